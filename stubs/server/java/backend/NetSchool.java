/*
 * Backend stand-in: the net school's MyCourseService (api/netSchool/*) from netschool.json: each
 * student's study info, class courses, booked 1v1 lessons (which can be cancelled before they
 * start) and unpaid orders, the signed contracts (signing adds one), and the recommended courses.
 * Start times are written in hours from the reset.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NetSchool {
    private static JsonObject data;
    private static long resetTime;

    static void register(Backend backend) {
        backend.onReset(() -> {
            data = backend.seed("netschool").getAsJsonObject();
            resetTime = System.currentTimeMillis();
        });
        backend.route("api/netSchool/contract/judgeUserContracts", request -> signedIn(backend, request, uid -> {
            JsonArray contracts = new JsonArray();
            if (data.getAsJsonObject("contracts").has(uid)) {
                JsonObject contract = new JsonObject();
                contract.add("photoAdress", data.getAsJsonObject("contracts").get(uid));
                contracts.add(contract);
            }
            return contracts;
        }));
        backend.route("api/netSchool/contract/sign", request -> signedIn(backend, request, uid -> {
            if (data.getAsJsonObject("contracts").has(uid)) {
                return Backend.error("合同已签署");
            }
            data.getAsJsonObject("contracts").addProperty(uid, "{base}files/contract_" + uid + ".jpg");
            return null;
        }));
        backend.route("api/netSchool/my/studyInfo", request -> signedIn(backend, request, uid -> {
            JsonObject user = backend.accounts.user(uid);
            JsonObject info = student(uid).deepCopy();
            info.remove("notPaidOrders");
            info.add("icon", user.get("icon"));
            info.add("nickName", user.get("nickName"));
            JsonArray answer = new JsonArray();
            answer.add(info);
            return answer;
        }));
        backend.route("api/netSchool/my/classes", request -> signedIn(backend, request, uid -> {
            JsonArray classes = new JsonArray();
            for (JsonElement lesson : list("classes", uid)) {
                JsonObject course = new JsonObject();
                course.add("lessons", timed(lesson));
                classes.add(course);
            }
            return classes;
        }));
        backend.route("api/netSchool/my/oneByOne", request -> signedIn(backend, request, uid -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement lesson : list("oneByOne", uid)) {
                lessons.add(timed(lesson));
            }
            return lessons;
        }));
        backend.route("api/netSchool/my/cancelOneByOne", request -> signedIn(backend, request, uid -> {
            JsonArray lessons = list("oneByOne", uid);
            int lessonId = request.integer("lessonId", 0);
            for (int i = 0; i < lessons.size(); i++) {
                JsonObject lesson = timed(lessons.get(i));
                if (lesson.get("lessonId").getAsInt() == lessonId) {
                    if (lesson.get("startDate").getAsLong() <= System.currentTimeMillis()) {
                        return Backend.error("课程已开始，无法取消");
                    }
                    lessons.remove(i);
                    return null;
                }
            }
            return Backend.error("没有找到这节预约");
        }));
        backend.route("api/netSchool/center/recommend", request -> data.get("recommend"));
        backend.route("api/netSchool/order/notPayCount", request -> signedIn(backend, request,
                uid -> student(uid).has("notPaidOrders") ? student(uid).get("notPaidOrders") : 0));
    }

    private interface ForUser {
        Object answer(String uid);
    }

    private static Object signedIn(Backend backend, Backend.Request request, ForUser forUser) {
        JsonObject user = backend.accounts.userOf(request);
        return user == null ? Backend.error("请先登录") : forUser.answer(user.get("uid").getAsString());
    }

    private static JsonObject student(String uid) {
        JsonObject students = data.getAsJsonObject("students");
        return students.has(uid) ? students.getAsJsonObject(uid) : new JsonObject();
    }

    private static JsonArray list(String name, String uid) {
        JsonObject lists = data.getAsJsonObject(name);
        if (!lists.has(uid)) {
            lists.add(uid, new JsonArray());
        }
        return lists.getAsJsonArray(uid);
    }

    /** A copy of the lesson with its start time in ms. */
    private static JsonObject timed(JsonElement lesson) {
        JsonObject copy = lesson.getAsJsonObject().deepCopy();
        copy.addProperty("startDate", resetTime + (long) (copy.remove("startInHours").getAsDouble() * 3600_000L));
        return copy;
    }

    /** Moves a student's lesson (class or 1v1) to start the given ms from now, for tests. */
    public static void startIn(String name, String uid, int id, long ms) {
        for (JsonElement lesson : list(name, uid)) {
            JsonObject entry = lesson.getAsJsonObject();
            if ((entry.has("id") ? entry.get("id") : entry.get("lessonId")).getAsInt() == id) {
                entry.addProperty("startInHours", (System.currentTimeMillis() + ms - resetTime) / 3600_000.0);
            }
        }
    }
}
