/*
 * Backend stand-in: DrawingService's lesson paths (api/explain/*) from drawing.json: the course
 * series with their chapters and lessons (type 0 details), the picture lessons by level (type 1
 * details) with each user's collection, the classmates' homework of a lesson (works of the
 * discover feed with templateType 0 for video lessons, 1 for picture lessons, workId = lesson),
 * the signed-in user's homework, and each user's learnt lessons (api/userlearn/userLearnLog).
 * Also the like of a course video (api/teacherWork/updateLikeById, kept by Recommend).
 * Member-only lessons are served to members only.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Drawing {
    /** The fields of a lesson that only its detail carries, not its catalog row. */
    private static final String[] DETAIL = {"videoUrl", "courseUrl", "isHomeWork", "courseTitle", "description",
            "homeWorkSubTitle", "homeWorkTitle", "homeWorkDescription", "imageUrls", "imageList"};
    /** Per user: the picture lessons collected (in order) and the lessons learnt. */
    private static final Map<String, Set<Integer>> collects = new HashMap<>();
    private static final Map<String, Set<Integer>> learnt = new HashMap<>();

    static void register(Backend backend) {
        backend.onReset(() -> {
            collects.clear();
            learnt.clear();
            Social.addWorks(seed(backend).getAsJsonArray("works"));
        });
        backend.route("api/explain/courseList", request -> seed(backend).get("courses"));
        backend.route("api/explain/explainVideo", request -> {
            JsonObject user = backend.accounts.userOf(request);
            for (JsonElement element : seed(backend).getAsJsonArray("series")) {
                JsonObject series = element.getAsJsonObject();
                if (series.get("type").getAsInt() == request.integer("type", -1)) {
                    for (JsonObject catalog : catalogs(series)) {
                        for (String name : DETAIL) {
                            catalog.remove(name);
                        }
                        catalog.addProperty("islearn", of(learnt, user).contains(catalog.get("id").getAsInt()) ? 1 : 0);
                    }
                    return series;
                }
            }
            return Backend.error("课程不存在");
        });
        backend.route("api/explain/explainDetail", request -> {
            int id = request.integer("fid", 0);
            int type = request.integer("type", 0);
            JsonObject user = backend.accounts.userOf(request);
            JsonObject lesson = null;
            int nextId = 0;
            if (type == 0) {
                for (JsonElement series : seed(backend).getAsJsonArray("series")) {
                    List<JsonObject> catalogs = catalogs(series.getAsJsonObject());
                    for (int i = 0; i < catalogs.size(); i++) {
                        if (catalogs.get(i).get("id").getAsInt() == id) {
                            lesson = catalogs.get(i);
                            nextId = i + 1 < catalogs.size() ? catalogs.get(i + 1).get("id").getAsInt() : 0;
                        }
                    }
                }
            } else {
                lesson = picture(backend, id);
            }
            if (lesson == null) {
                return Backend.error("课程不存在");
            } else if (lesson.get("isMember").getAsInt() == 1 && (user == null || user.get("isMembers").getAsInt() != 1)) {
                return Backend.error("该课程为会员专属，请先开通VIP");
            }
            JsonObject detail = new JsonObject();
            for (String name : DETAIL) {
                if (lesson.has(name)) {
                    detail.add(name, lesson.get(name));
                }
            }
            detail.addProperty("nextId", nextId);
            detail.addProperty("total", lessonWorks(type, id, user).size());
            detail.addProperty("isCollect", type == 1 && of(collects, user).contains(id) ? 1 : 0);
            detail.add("trialClass", seed(backend).get("trialClass"));
            return detail;
        });
        backend.route("api/explain/jobs", request -> Backend.page(
                lessonWorks(request.integer("type", 0), request.integer("fid", 0), backend.accounts.userOf(request)),
                request.integer("page", 1), request.integer("size", 20), 1));
        backend.route("api/explain/getHomeWorks", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            JsonArray mine = Social.worksWhere(work -> work.get("workId").getAsInt() != 0
                    && work.get("userId").getAsString().equals(user.get("uid").getAsString()), user);
            return Backend.page(mine, request.integer("page", 1), request.integer("size", 20), 1);
        });
        backend.route("api/explain/explainImageText", request -> {
            int level = request.integer("level", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement picture : seed(backend).getAsJsonArray("pictures")) {
                JsonObject row = picture.getAsJsonObject();
                if (level == 0 || (level == 4 ? row.get("isMember").getAsInt() == 1 : row.get("level").getAsInt() == level)) {
                    rows.add(pictureRow(row, backend.accounts.userOf(request)));
                }
            }
            return Backend.page(rows, request.integer("page", 1), request.integer("size", 20), 1);
        });
        backend.route("api/explain/addCollect", request -> {
            JsonObject user = backend.accounts.userOf(request);
            int id = request.integer("id", 0);
            if (user == null) {
                return Backend.error("请先登录");
            } else if (picture(backend, id) == null) {
                return Backend.error("课程不存在");
            }
            Set<Integer> mine = collects.computeIfAbsent(user.get("uid").getAsString(), k -> new LinkedHashSet<>());
            boolean collected = mine.add(id);
            if (!collected) {
                mine.remove(id);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("type", collected ? 1 : 0);
            answer.addProperty("workId", id);
            return answer;
        });
        backend.route("api/explain/knCollectList", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            List<Integer> ids = new ArrayList<>(of(collects, user));
            JsonArray rows = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                rows.add(pictureRow(picture(backend, ids.get(i)), user));
            }
            return Backend.page(rows, request.integer("page", 1), request.integer("size", 20), 1);
        });
        backend.route("api/userlearn/userLearnLog", request -> {
            JsonObject user = backend.accounts.userOf(request);
            int id = request.integer("courseId", 0);
            if (user == null) {
                return Backend.error("请先登录");
            }
            for (JsonElement series : seed(backend).getAsJsonArray("series")) {
                for (JsonObject catalog : catalogs(series.getAsJsonObject())) {
                    if (catalog.get("id").getAsInt() == id) {
                        learnt.computeIfAbsent(user.get("uid").getAsString(), k -> new LinkedHashSet<>()).add(id);
                        return null;
                    }
                }
            }
            return Backend.error("课程不存在");
        });
        backend.route("api/teacherWork/updateLikeById", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            JsonObject answer = Recommend.toggleLike(backend, user.get("uid").getAsString(),
                    request.integer("type", 0), request.integer("worksId", 0));
            return answer == null ? Backend.error("视频不存在") : answer;
        });
    }

    private static JsonObject seed(Backend backend) {
        return backend.seed("drawing").getAsJsonObject();
    }

    /** How many picture lessons the user has collected. */
    static int collected(JsonObject user) {
        return of(collects, user).size();
    }

    private static Set<Integer> of(Map<String, Set<Integer>> perUser, JsonObject user) {
        return user == null ? Set.of() : perUser.getOrDefault(user.get("uid").getAsString(), Set.of());
    }

    /** The lessons of a series, chapter after chapter. */
    private static List<JsonObject> catalogs(JsonObject series) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement chapter : series.getAsJsonArray("chapters")) {
            for (JsonElement catalog : chapter.getAsJsonObject().getAsJsonArray("catalogs")) {
                all.add(catalog.getAsJsonObject());
            }
        }
        return all;
    }

    private static JsonObject picture(Backend backend, int id) {
        for (JsonElement picture : seed(backend).getAsJsonArray("pictures")) {
            if (picture.getAsJsonObject().get("id").getAsInt() == id) {
                return picture.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject pictureRow(JsonObject picture, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String name : new String[]{"id", "title", "coverImage", "typeList", "isMember", "level"}) {
            row.add(name, picture.get(name));
        }
        row.addProperty("isCollect", of(collects, user).contains(picture.get("id").getAsInt()) ? 1 : 0);
        return row;
    }

    /** Homework of a lesson: jobs type 0 lists video-lesson posts (templateType 0), 1 picture-lesson posts. */
    private static JsonArray lessonWorks(int type, int lessonId, JsonObject user) {
        return Social.worksWhere(work -> work.get("workId").getAsInt() == lessonId
                && work.get("templateType").getAsInt() == type, user);
    }
}
