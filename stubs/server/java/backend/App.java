/*
 * Backend stand-in: the app shell's services (app.json): InitService (app configuration, festival
 * activity, WeChat entries, version check, online-class status), MainService (start-up and home
 * popup ads, reports of user actions, events and WeChat template results, install channels) and
 * LoginService's net-school token. The version check compares the newest release with the
 * version this build is ("current", versionCode 19); a test may publish a newer one. The reports
 * are kept in order for a test to read. Times are written in days or hours from the reset.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class App {
    private static JsonObject data;
    private static long resetTime;
    private static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    static void register(Backend backend) {
        backend.onReset(() -> {
            data = backend.seed("app").getAsJsonObject();
            resetTime = System.currentTimeMillis();
            reports.clear();
        });
        backend.route("api/app/getAppConfig", request -> {
            JsonObject config = data.getAsJsonObject("config").deepCopy();
            JsonObject user = backend.accounts.userOf(request);
            JsonObject extend = new JsonObject();
            extend.addProperty("isGet", user != null && data.getAsJsonArray("getUsers").contains(user.get("uid")) ? "1" : "0");
            config.add("userExtend", extend);
            return config;
        });
        backend.route("api/app/getFestivalAd", request -> data.get("festival"));
        backend.route("api/app/getWxConfig", request -> data.get("wx"));
        backend.route("api/app/checkVersion", request -> {
            JsonArray releases = data.getAsJsonArray("releases");
            JsonObject newest = releases.get(releases.size() - 1).getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("needUpate", newest.get("versionCode").getAsInt()
                    > data.getAsJsonObject("current").get("versionCode").getAsInt() ? 1 : 0);
            answer.add("appVersion", newest);
            return answer;
        });
        backend.route("api/user/getOnlineStatus", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            JsonObject hours = data.getAsJsonObject("onlineStatus").getAsJsonObject(user.get("uid").getAsString());
            JsonObject status = new JsonObject();
            status.addProperty("startTime", hours == null ? 0 : resetTime + hours.get("startInHours").getAsLong() * 3600_000);
            status.addProperty("endTime", hours == null ? 0 : resetTime + hours.get("endInHours").getAsLong() * 3600_000);
            status.addProperty("onlineStatus", 0);
            return status;
        });
        backend.route("api/user/getInterWebToken", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", "school-" + user.get("uid").getAsString() + "-" + Integer.toHexString(request.token.hashCode()));
            return token;
        });
        backend.route("api/window/getSingleWindow", request -> {
            JsonElement window = data.getAsJsonObject("singleWindows").get(request.str("type", ""));
            return window == null ? Backend.error("暂无广告") : window;
        });
        backend.route("api/window/getWindow", request -> {
            JsonArray shown = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement window : data.getAsJsonArray("windows")) {
                JsonObject w = window.getAsJsonObject();
                if (now >= resetTime + w.get("startInDays").getAsLong() * 86400_000 && now <= resetTime + w.get("endInDays").getAsLong() * 86400_000) {
                    shown.add(w);
                }
            }
            return shown;
        });
        backend.route("api/userAction/save", request -> report(backend, request, "userAction type=" + request.str("type", "")));
        backend.route("api/event/report", request -> request.str("eventName", "").isEmpty()
                ? Backend.error("事件名不能为空") : report(backend, request, "event " + request.str("eventName", "")));
        backend.route("api/wx/templateMessage", request -> {
            JsonObject body = request.json().getAsJsonObject();
            if (!body.has("openId") || body.get("openId").isJsonNull() || body.get("openId").getAsString().isEmpty()) {
                return Backend.error("未获取到微信用户");
            }
            return report(backend, request, "template " + body);
        });
        backend.route("api/channel/saveChannelSell", request -> {
            String channel = request.str("channelId", "");
            if (channel.isEmpty()) {
                return Backend.error("渠道不能为空");
            }
            return report(backend, request, "channel " + channel + "/" + request.str("sellId", ""));
        });
        backend.route("api/channel/getChannelByUuid", request -> {
            JsonElement channel = data.getAsJsonObject("channels").get(request.str("uuid", ""));
            return channel == null ? Backend.error("未找到渠道") : channel;
        });
    }

    private static Object report(Backend backend, Backend.Request request, String what) {
        JsonObject user = backend.accounts.userOf(request);
        reports.add(what + " by " + (user == null ? "guest" : user.get("uid").getAsString()));
        return null;
    }

    /** What the report endpoints got since the reset, e.g. "userAction type=0 by guest". */
    public static List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** Publishes a newer release, as the team does when it ships one (url null: the release's file). */
    public static synchronized void release(String version, int versionCode, int forcibly, String description, String url) {
        JsonObject release = new JsonObject();
        release.addProperty("appVersion", version);
        release.addProperty("versionCode", versionCode);
        release.addProperty("url", url != null ? url : "{base}files/ytPaintClient_" + version + ".apk");
        release.addProperty("decription", description);
        release.addProperty("forcibly", forcibly);
        data.getAsJsonArray("releases").add(release);
    }

    /** The install page was opened on a device with this key, from the channel's link. */
    public static synchronized void landingVisit(String uuid, String channelId, String sellId) {
        JsonObject channel = new JsonObject();
        channel.addProperty("channelId", channelId);
        channel.addProperty("sellId", sellId);
        data.getAsJsonObject("channels").add(uuid, channel);
    }
}
