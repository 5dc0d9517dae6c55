/*
 * Backend stand-in: the users (users.json) and sign-in. Signing in with a phone number hands out
 * a token that later requests carry in their "token" header; a number the seed does not know
 * becomes a new user. No user is VIP: only a test's own call to makeVip can make one.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Accounts {
    private final Backend backend;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    Accounts(Backend backend) {
        this.backend = backend;
        backend.onReset(() -> {
            users.clear();
            tokens.clear();
            for (JsonElement user : backend.seed("users").getAsJsonArray()) {
                users.put(user.getAsJsonObject().get("uid").getAsString(), user.getAsJsonObject());
            }
        });
        backend.route("api/user/login", request -> {
            String phone = request.str("phone", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return Backend.error("请输入正确的手机号");
            }
            JsonObject answer = new JsonObject();
            String token = signIn(phone);
            answer.addProperty("token", token);
            answer.add("user", Me.detail(userOf(token)));
            return answer;
        });
    }

    /** Signs the phone's user in (creating the user if new) and returns the new token. */
    public synchronized String signIn(String phone) {
        JsonObject user = null;
        for (JsonObject candidate : users.values()) {
            if (phone.equals(candidate.get("phone").getAsString())) {
                user = candidate;
            }
        }
        if (user == null) {
            user = new JsonObject();
            String uid = String.valueOf(2000 + users.size());
            user.addProperty("uid", uid);
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(7));
            user.addProperty("icon", "");
            user.addProperty("sex", 0);
            user.addProperty("createTime", System.currentTimeMillis());
            user.addProperty("isMembers", 0);
            user.addProperty("isOldMembers", 0);
            user.addProperty("endTime", 0);
            users.put(uid, user);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("uid").getAsString());
        return token;
    }

    /** The signed-in user of a token, or null. */
    public synchronized JsonObject userOf(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** The signed-in user of a request, or null. */
    public JsonObject userOf(Backend.Request request) {
        return userOf(request.token);
    }

    public synchronized JsonObject user(String uid) {
        return users.get(uid);
    }

    /** Sign out: the token no longer names anyone. */
    public synchronized void signOut(String token) {
        tokens.remove(token);
    }

    /** For a test's own call only: makes the user a member until the given time. */
    public synchronized void makeVip(String uid, long endTime) {
        JsonObject user = users.get(uid);
        user.addProperty("isMembers", 1);
        user.addProperty("endTime", endTime);
    }
}
