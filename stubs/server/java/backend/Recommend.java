/*
 * Backend stand-in: the RecommendService paths that several screens share (recommend.json): the
 * banners of each place (type), the follow-drawing courses of the home row, the beginner courses,
 * the advanced-class lessons, a course video's page (queryWorksById) and the chapter log
 * (microChapterLog: courseId is the chapter, lessonId the course). Likes of course videos (made
 * through api/teacherWork/updateLikeById) and each user's last chapter live here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Recommend {
    /** The seed lists a course video is looked up in: "file:array". */
    static final String[] VIDEO_SOURCES = {"recommend:videos", "followpaint:teacherVideos", "home:lessons"};
    /** Per like key ("3:<id>" for type 0 videos, "4:<id>" for the others): the users who like it. */
    private static final Map<String, Set<String>> likes = new HashMap<>();
    private static final Map<String, Integer> views = new HashMap<>();
    /** Per user: course id to the chapter logged last. */
    private static final Map<String, Map<Integer, Integer>> lastChapters = new HashMap<>();

    static void register(Backend backend) {
        backend.onReset(() -> {
            likes.clear();
            views.clear();
            lastChapters.clear();
        });
        backend.route("api/homePage/queryBannerList", request -> {
            int type = request.integer("type", 0);
            JsonArray banners = new JsonArray();
            for (JsonElement banner : seed(backend).getAsJsonArray("banners")) {
                if (banner.getAsJsonObject().get("type").getAsInt() == type) {
                    banners.add(banner);
                }
            }
            return banners;
        });
        backend.route("api/followPaint/queryHomeShow", request -> {
            JsonArray shown = new JsonArray();
            for (JsonElement paint : backend.seed("followpaint").getAsJsonObject().getAsJsonArray("paints")) {
                if (shown.size() < seed(backend).get("homeShow").getAsInt()) {
                    paint.getAsJsonObject().remove("chapters");
                    shown.add(paint);
                }
            }
            return shown;
        });
        backend.route("api/novicecourse/queryIntroductoryCourse", request -> seed(backend).get("newClasses"));
        backend.route("api/teacherWork/queryClassLesson", request -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement id : seed(backend).getAsJsonArray("classLessons")) {
                JsonObject video = video(backend, 0, id.getAsInt());
                JsonObject row = new JsonObject();
                for (String name : new String[]{"id", "type", "workDesc", "videoCover", "teacherImg", "isVip"}) {
                    row.add(name, video.get(name));
                }
                lessons.add(row);
            }
            return lessons;
        });
        backend.route("api/teacherWork/queryWorksById", request -> {
            int type = request.integer("type", 0);
            JsonObject video = video(backend, type, request.integer("worksId", 0));
            if (video == null) {
                return Backend.error("视频不存在");
            }
            JsonObject user = backend.accounts.userOf(request);
            String uid = user == null ? "" : user.get("uid").getAsString();
            if (user != null) {
                Home.watched(uid, type, video.get("id").getAsInt());
            }
            String key = likeKey(type, video.get("id").getAsInt());
            video.addProperty("viewingTotal", video.get("viewingTotal").getAsInt() + views.merge(key, 1, Integer::sum));
            video.addProperty("likeFlag", likes.getOrDefault(key, Set.of()).contains(uid) ? 1 : 0);
            video.addProperty("likeTotal", video.get("likeTotal").getAsInt() + likes.getOrDefault(key, Set.of()).size());
            video.addProperty("lastVideoId", lastChapters.getOrDefault(uid, Map.of()).getOrDefault(video.get("id").getAsInt(), 0));
            if (!video.has("workUrl")) {
                video.addProperty("workUrl", "{base}files/teacher_video_" + video.get("id").getAsInt() + ".mp4");
            }
            if (!video.has("teacherName")) {
                video.addProperty("teacherName", "绘画老师");
            }
            return video;
        });
        backend.route("api/teacherWork/microChapterLog", request -> {
            int chapterId = request.integer("courseId", 0);
            int courseId = request.integer("lessonId", 0);
            JsonObject course = video(backend, 0, courseId);
            boolean found = false;
            for (JsonElement chapter : course == null || !course.has("classVideoEntity") ? new JsonArray() : course.getAsJsonArray("classVideoEntity")) {
                found |= chapter.getAsJsonObject().get("id").getAsInt() == chapterId;
            }
            if (!found) {
                return Backend.error("章节不存在");
            }
            JsonObject user = backend.accounts.userOf(request);
            if (user != null) {
                lastChapters.computeIfAbsent(user.get("uid").getAsString(), k -> new HashMap<>()).put(courseId, chapterId);
            }
            return null;
        });
    }

    private static JsonObject seed(Backend backend) {
        return backend.seed("recommend").getAsJsonObject();
    }

    /** A fresh copy of the course video of that type and id from the seed lists, or null. */
    static JsonObject video(Backend backend, int type, int id) {
        for (String source : VIDEO_SOURCES) {
            String[] parts = source.split(":");
            for (JsonElement video : backend.seed(parts[0]).getAsJsonObject().getAsJsonArray(parts[1])) {
                JsonObject object = video.getAsJsonObject();
                if (object.get("id").getAsInt() == id && object.get("type").getAsInt() == type) {
                    return object;
                }
            }
        }
        return null;
    }

    /** The like target kind the app sends: 3 for type 0 videos, 4 for the others. */
    static String likeKey(int type, int id) {
        return (type == 0 ? 3 : 4) + ":" + id;
    }

    /**
     * Turns the user's like of a course video (kind 3 or 4 as the app sends it) on or off; returns
     * the answer {type (1 liked, 0 not), likeNum, workId}, or null when no such video exists.
     */
    static JsonObject toggleLike(Backend backend, String uid, int kind, int id) {
        JsonObject video = kind == 3 ? video(backend, 0, id) : null;
        for (int type = 1; video == null && kind == 4 && type <= 2; type++) {
            video = video(backend, type, id);
        }
        if (video == null || (kind != 3 && kind != 4)) {
            return null;
        }
        Set<String> users = likes.computeIfAbsent(kind + ":" + id, k -> new HashSet<>());
        boolean liked = users.add(uid);
        if (!liked) {
            users.remove(uid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", liked ? 1 : 0);
        answer.addProperty("likeNum", video.get("likeTotal").getAsInt() + users.size());
        answer.addProperty("workId", id);
        return answer;
    }
}
