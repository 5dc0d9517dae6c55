/*
 * Backend stand-in: the RecommendService paths of the recommend tab (home.json): the home
 * carousel and trial classes, each user's study plan, the teacher videos (the drawing-process
 * videos of followpaint.json) and pictures, the student works, the live classes (their times are
 * set from the seed's minutes from now at each reset) with each user's reservations, the daily
 * lessons with each user's last lesson, and the picture tutorials (the picture lessons of
 * drawing.json).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Home {
    /** Per user: the live classes reserved. */
    private static final Map<String, Set<Integer>> reservations = new HashMap<>();
    /** Live class id to {startTime, endTime} in epoch ms. */
    private static final Map<Integer, long[]> liveTimes = new LinkedHashMap<>();
    /** Per user: the id of the daily lesson watched last. */
    private static final Map<String, Integer> lastLessons = new HashMap<>();

    static void register(Backend backend) {
        backend.onReset(() -> {
            reservations.clear();
            lastLessons.clear();
            liveTimes.clear();
            long now = System.currentTimeMillis();
            for (JsonElement live : seed(backend).getAsJsonArray("liveLessons")) {
                JsonObject lesson = live.getAsJsonObject();
                long start = now + lesson.get("startIn").getAsLong() * 60_000;
                liveTimes.put(lesson.get("id").getAsInt(), new long[]{start, start + lesson.get("length").getAsLong() * 60_000});
            }
        });
        backend.route("api/homePage/homePage", request -> {
            JsonObject home = new JsonObject();
            home.add("banners", seed(backend).get("homeBanners"));
            home.add("trialClass", seed(backend).get("trialClasses"));
            return home;
        });
        backend.route("api/homePage/trialClass", request -> seed(backend).get("trialClasses"));
        backend.route("api/homePage/userStudyPlan", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            JsonObject plan = seed(backend).getAsJsonObject("studyPlan");
            int total = plan.get("total").getAsInt();
            JsonElement learned = plan.getAsJsonObject("learned").get(user.get("uid").getAsString());
            int count = learned == null ? 0 : learned.getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("learnCount", count);
            answer.addProperty("totalCount", total);
            answer.addProperty("schedule", count * 100 / total);
            return answer;
        });
        backend.route("api/teacherWork/findRandomWorks", request -> {
            List<JsonElement> videos = new ArrayList<>();
            teacherVideos(backend).forEach(videos::add);
            Collections.shuffle(videos);
            JsonArray picked = new JsonArray();
            videos.stream().limit(seed(backend).get("randomWorks").getAsInt()).forEach(picked::add);
            return picked;
        });
        backend.route("api/teacherWork/queryList", request ->
                Backend.page(teacherVideos(backend), request.integer("pageNum", 1), request.integer("pageSize", 10), 1));
        backend.route("api/teacherWork/queryPictureList", request ->
                Backend.page(seed(backend).getAsJsonArray("pictures"), request.integer("pageNum", 1), request.integer("pageSize", 20), 1));
        backend.route("api/teacherWork/queryStuPictures", request -> seed(backend).get("studentWorks"));
        backend.route("api/livelesson/queryLiveLesson", request -> {
            // The class on now or coming next; when all have ended, the last one (its replay).
            JsonObject next = null;
            JsonObject last = null;
            long now = System.currentTimeMillis();
            for (JsonElement live : seed(backend).getAsJsonArray("liveLessons")) {
                if (!liveTimes.containsKey(live.getAsJsonObject().get("id").getAsInt())) {
                    continue;
                }
                JsonObject lesson = live(backend, live.getAsJsonObject(), request);
                long end = lesson.get("endTime").getAsLong();
                if (end > now && (next == null || end < next.get("endTime").getAsLong())) {
                    next = lesson;
                } else if (end <= now && (last == null || end > last.get("endTime").getAsLong())) {
                    last = lesson;
                }
            }
            return next != null ? next : last;
        });
        backend.route("api/livelesson/saveReserve", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            long[] times = liveTimes.get(request.integer("id", 0));
            if (times == null) {
                return Backend.error("直播课不存在");
            }
            if (times[1] <= System.currentTimeMillis()) {
                return Backend.error("直播已结束");
            }
            reservations.computeIfAbsent(user.get("uid").getAsString(), k -> new HashSet<>()).add(request.integer("id", 0));
            return null;
        });
        backend.route("api/livelesson/queryLiveLessonById", request -> {
            for (JsonElement live : seed(backend).getAsJsonArray("liveLessons")) {
                if (live.getAsJsonObject().get("id").getAsInt() == request.integer("id", 0)) {
                    JsonObject path = new JsonObject();
                    path.add("id", live.getAsJsonObject().get("id"));
                    path.add("liveUrl", live.getAsJsonObject().get("liveUrl"));
                    return path;
                }
            }
            return Backend.error("直播课不存在");
        });
        backend.route("api/microlesson/queryList", request ->
                Backend.page(seed(backend).getAsJsonArray("lessons"), request.integer("pageNum", 1), request.integer("pageSize", 20), 1));
        backend.route("api/microlesson/queryLessonLog", request -> {
            JsonObject user = backend.accounts.userOf(request);
            Integer id = user == null ? null : lastLessons.get(user.get("uid").getAsString());
            for (JsonElement lesson : seed(backend).getAsJsonArray("lessons")) {
                if (id != null && lesson.getAsJsonObject().get("id").getAsInt() == id) {
                    return lesson;
                }
            }
            return null;
        });
        backend.route("api/PictureTutorial/queryTutorial", request -> {
            // The picture lessons of drawing.json, as the level pages list them.
            JsonArray entities = new JsonArray();
            for (JsonElement picture : backend.seed("drawing").getAsJsonObject().getAsJsonArray("pictures")) {
                JsonObject entity = new JsonObject();
                for (String name : new String[]{"id", "title", "coverImage", "typeList", "level"}) {
                    entity.add(name, picture.getAsJsonObject().get(name));
                }
                entities.add(entity);
            }
            JsonObject tutorials = new JsonObject();
            tutorials.add("entityList", entities);
            return tutorials;
        });
    }

    private static JsonObject seed(Backend backend) {
        return backend.seed("home").getAsJsonObject();
    }

    /** The teacher videos: the drawing-process videos, without their category. */
    private static JsonArray teacherVideos(Backend backend) {
        JsonArray videos = backend.seed("followpaint").getAsJsonObject().getAsJsonArray("teacherVideos");
        videos.forEach(video -> video.getAsJsonObject().remove("subject"));
        return videos;
    }

    /** A live class as the app reads it: its times, and whether the asking user reserved it. */
    private static JsonObject live(Backend backend, JsonObject lesson, Backend.Request request) {
        long[] times = liveTimes.get(lesson.get("id").getAsInt());
        JsonObject user = backend.accounts.userOf(request);
        boolean reserved = user != null && reservations.getOrDefault(user.get("uid").getAsString(), Set.of()).contains(lesson.get("id").getAsInt());
        for (String name : new String[]{"startIn", "length", "liveUrl"}) {
            lesson.remove(name);
        }
        lesson.addProperty("startTime", times[0]);
        lesson.addProperty("endTime", times[1]);
        lesson.addProperty("isReserve", reserved ? 1 : 0);
        return lesson;
    }

    /** Records that the user opened a daily lesson (a type 2 course video). */
    static void watched(String uid, int type, int id) {
        if (type == 2) {
            lastLessons.put(uid, id);
        }
    }

    /** Moves a live class to other times (epoch ms), for tests. */
    public static void scheduleLive(int id, long startTime, long endTime) {
        liveTimes.put(id, new long[]{startTime, endTime});
    }

    /** Takes a live class off the schedule, for tests. */
    public static void cancelLive(int id) {
        liveTimes.remove(id);
    }

    /** Whether the user reserved the live class, for tests. */
    public static boolean reserved(String uid, int id) {
        return reservations.getOrDefault(uid, Set.of()).contains(id);
    }
}
