/*
 * Backend stand-in: MeService and VipService (me.json and the users): the user's detail (a
 * membership past its end time reads as expired; the counts follow what the user did), profile edits (nickname, sex, avatar upload),
 * the messages (a page that was viewed is read; the badge counts the unread), sign-out, the
 * homework list with delete, and the VIP centre. VIP codes are always refused: only a test's own
 * call to Accounts.makeVip makes a member.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Me {
    private static JsonObject data;
    private static int nextId;

    static void register(Backend backend) {
        backend.onReset(() -> {
            data = backend.seed("me").getAsJsonObject();
            nextId = 10000;
        });
        backend.route("api/user/getUser", request -> signedIn(backend, request, Me::detail));
        backend.route("api/user/getPushHomeWork", request -> signedIn(backend, request, user -> {
            JsonObject count = new JsonObject();
            count.addProperty("pushNum", unread(user));
            return count;
        }));
        backend.route("api/user/getPushMessage", request -> signedIn(backend, request, user -> {
            int parentType = request.integer("parentType", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement message : data.getAsJsonArray("messages")) {
                JsonObject m = message.getAsJsonObject();
                if (m.get("to").equals(user.get("uid")) && m.get("type").getAsInt() == request.integer("type", 1)
                        && (parentType == 0 || m.get("parentType").getAsInt() == parentType)) {
                    mine.add(m);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
            int size = request.integer("perPage", 20);
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, (request.integer("page", 1) - 1) * size); i < Math.min(mine.size(), request.integer("page", 1) * size); i++) {
                page.add(mine.get(i).deepCopy());
                mine.get(i).addProperty("status", 1);
            }
            return page;
        }));
        backend.route("api/user/logoutUser", request -> signedIn(backend, request, user -> {
            backend.accounts.signOut(request.token);
            return null;
        }));
        backend.route("api/user/updateImageAndNikeName", request -> signedIn(backend, request, user -> {
            Map<String, byte[]> parts = Social.multipart(request);
            if (parts.containsKey("file")) {
                user.addProperty("icon", Files.put(backend, "avatar_" + user.get("uid").getAsString() + "_" + (++nextId) + ".jpg", parts.get("file")));
                return profile(user);
            }
            String nickName = request.str("nikeName", "").trim();
            if (nickName.isEmpty()) {
                return Backend.error("昵称不能为空");
            } else if (nickName.length() > 16) {
                return Backend.error("昵称最多16个字");
            }
            user.addProperty("nickName", nickName);
            return null;
        }));
        backend.route("api/user/updateUserSex", request -> signedIn(backend, request, user -> {
            int sex = request.integer("sex", 0);
            if (sex != 1 && sex != 2) {
                return Backend.error("性别有误");
            }
            user.addProperty("sex", sex);
            return profile(user);
        }));
        backend.route("api/videoUserWork/userList", request -> signedIn(backend, request, user -> {
            JsonArray mine = new JsonArray();
            for (JsonElement record : data.getAsJsonArray("records")) {
                if (record.getAsJsonObject().get("uid").equals(user.get("uid"))) {
                    mine.add(record);
                }
            }
            return Backend.page(mine, request.integer("page", 1), request.integer("size", 20), 1);
        }));
        backend.route("api/videoUserWork/del/*", request -> signedIn(backend, request, user -> {
            String id = request.path.substring("api/videoUserWork/del/".length());
            JsonArray records = data.getAsJsonArray("records");
            for (int i = 0; i < records.size(); i++) {
                JsonObject record = records.get(i).getAsJsonObject();
                if (record.get("id").getAsString().equals(id) && record.get("uid").equals(user.get("uid"))) {
                    records.remove(i);
                    return null;
                }
            }
            return Backend.error("作业不存在");
        }));
        backend.route("api/members/getMembersInfo", request -> data.get("members"));
        backend.route("api/members/activateCode", request -> signedIn(backend, request, user -> {
            JsonElement code = request.json().getAsJsonObject().get("code");
            return code == null || code.isJsonNull() || code.getAsString().trim().isEmpty()
                    ? Backend.error("激活码不能为空") : Backend.error("激活码无效或已被使用");
        }));
    }

    private static Object signedIn(Backend backend, Backend.Request request, Function<JsonObject, Object> answer) {
        JsonObject user = backend.accounts.userOf(request);
        return user == null ? Backend.error("请先登录") : answer.apply(user);
    }

    /**
     * The user's detail as getUser and the sign-in answer it: the counts come from what the user did (their works in
     * the feed and the lessons, the likes on them, their collection).
     */
    static JsonObject detail(JsonObject user) {
        JsonObject detail = user.deepCopy();
        detail.remove("phone");
        if (detail.get("isMembers").getAsInt() == 1 && detail.get("endTime").getAsLong() < System.currentTimeMillis()) {
            detail.addProperty("isMembers", 0);
            detail.addProperty("isOldMembers", 1);
        }
        JsonArray works = Social.worksWhere(work -> work.get("userId").equals(user.get("uid")), null);
        int likes = 0;
        for (JsonElement work : works) {
            likes += work.getAsJsonObject().get("likeCount").getAsInt();
        }
        detail.addProperty("worksCnt", works.size());
        detail.addProperty("likeNum", likes);
        detail.addProperty("collectNum", Drawing.collected(user));
        detail.addProperty("pushMsgCnt", unread(user));
        return detail;
    }

    private static int unread(JsonObject user) {
        int count = 0;
        for (JsonElement message : data.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("to").equals(user.get("uid")) && message.getAsJsonObject().get("status").getAsInt() == 0) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        profile.add("icon", user.get("icon"));
        profile.add("nickName", user.get("nickName"));
        profile.add("sex", user.get("sex"));
        return profile;
    }

    /** Others comment on or like the user's works: that many new unread messages. */
    public static synchronized void deliver(String uid, int count, String content) {
        for (int i = 0; i < count; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", ++nextId);
            message.addProperty("to", uid);
            message.addProperty("type", 1);
            message.addProperty("status", 0);
            message.addProperty("parentType", 3);
            message.addProperty("parentId", 1);
            message.addProperty("nickName", "画画的小熊");
            message.addProperty("icon", "{base}files/avatar_1006.png");
            message.addProperty("content", content);
            message.addProperty("createTime", System.currentTimeMillis());
            data.getAsJsonArray("messages").add(message);
        }
    }

    /** Whether the user's homework with this id is still kept. */
    public static boolean hasRecord(int id) {
        for (JsonElement record : data.getAsJsonArray("records")) {
            if (record.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }
}
