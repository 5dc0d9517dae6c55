/*
 * Backend stand-in: DrawProcessService (api/teacherWork/queryTypeList, queryListBySbu and
 * api/followPaint/*) from followpaint.json: the drawing-process videos by category, the
 * follow-drawing courses with their chapters, and each user's learning records (paintLearnLog:
 * courseId is the chapter, lessonId the course it belongs to, type 1 started and 2 finished).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class FollowPaint {
    /** Per user: chapter id to its state (1 practising, 2 done), and course id to the last chapter. */
    private static final Map<String, Map<Integer, Integer>> looks = new HashMap<>();
    private static final Map<String, Map<Integer, Integer>> lastVideos = new HashMap<>();

    static void register(Backend backend) {
        backend.onReset(() -> {
            looks.clear();
            lastVideos.clear();
        });
        backend.route("api/teacherWork/queryTypeList", request -> backend.seed("followpaint").getAsJsonObject().get("types"));
        backend.route("api/teacherWork/queryListBySbu", request -> {
            String subject = request.str("subject", "");
            JsonArray matching = new JsonArray();
            for (JsonElement video : backend.seed("followpaint").getAsJsonObject().getAsJsonArray("teacherVideos")) {
                if (subject.equals(video.getAsJsonObject().get("subject").getAsString())) {
                    matching.add(video);
                }
            }
            return Backend.page(matching, request.integer("pageNum", 1), request.integer("pageSize", 20), 1);
        });
        backend.route("api/followPaint/queryFollowPaint", request -> {
            JsonArray paints = new JsonArray();
            for (JsonElement paint : backend.seed("followpaint").getAsJsonObject().getAsJsonArray("paints")) {
                paint.getAsJsonObject().remove("chapters");
                paints.add(paint);
            }
            return Backend.page(paints, request.integer("pageNum", 1), request.integer("pageSize", 20), 1);
        });
        backend.route("api/followPaint/queryPaintById", request -> {
            JsonObject paint = paint(backend, request.integer("id", 0));
            if (paint == null) {
                return Backend.error("课程不存在");
            }
            JsonObject user = backend.accounts.userOf(request);
            String uid = user == null ? "" : user.get("uid").getAsString();
            JsonArray chapters = paint.getAsJsonArray("chapters");
            for (JsonElement chapter : chapters) {
                JsonObject entity = chapter.getAsJsonObject();
                entity.addProperty("parentId", paint.get("id").getAsInt());
                entity.addProperty("isLook", looks.getOrDefault(uid, Map.of()).getOrDefault(entity.get("id").getAsInt(), 0));
            }
            paint.remove("chapters");
            paint.add("chapterEntities", chapters);
            paint.addProperty("lastVideoId", lastVideos.getOrDefault(uid, Map.of()).getOrDefault(paint.get("id").getAsInt(), 0));
            return paint;
        });
        backend.route("api/followPaint/paintLearnLog", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            int chapterId = request.integer("courseId", 0);
            int paintId = request.integer("lessonId", 0);
            int type = request.integer("type", 0);
            JsonObject paint = paint(backend, paintId);
            boolean found = false;
            for (JsonElement chapter : paint == null ? new JsonArray() : paint.getAsJsonArray("chapters")) {
                found |= chapter.getAsJsonObject().get("id").getAsInt() == chapterId;
            }
            if (!found || (type != 1 && type != 2)) {
                return Backend.error("学习记录有误");
            }
            String uid = user.get("uid").getAsString();
            looks.computeIfAbsent(uid, k -> new HashMap<>()).merge(chapterId, type, Math::max);
            lastVideos.computeIfAbsent(uid, k -> new HashMap<>()).put(paintId, chapterId);
            return null;
        });
    }

    private static JsonObject paint(Backend backend, int id) {
        for (JsonElement paint : backend.seed("followpaint").getAsJsonObject().getAsJsonArray("paints")) {
            if (paint.getAsJsonObject().get("id").getAsInt() == id) {
                return paint.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user's state of a chapter (0 not started, 1 practising, 2 done), for tests. */
    public static int lookOf(String uid, int chapterId) {
        return looks.getOrDefault(uid, Map.of()).getOrDefault(chapterId, 0);
    }
}
