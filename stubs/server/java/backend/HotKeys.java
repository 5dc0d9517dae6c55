/*
 * Backend stand-in: the shortcut keys of DrawingService (api/hotKey/*), from hotkeys.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HotKeys {

    static void register(Backend backend) {
        backend.route("api/hotKey/queryHotKeyListByType", request -> {
            String type = request.str("type", "");
            JsonArray matching = new JsonArray();
            for (JsonElement key : backend.seed("hotkeys").getAsJsonArray()) {
                if (type.equalsIgnoreCase(key.getAsJsonObject().get("hotKeyLabel").getAsString())) {
                    matching.add(key);
                }
            }
            return list(matching, request.integer("pageNum", 1), request.integer("pageSize", 20));
        });
        backend.route("api/hotKey/queryHotKeyList", request -> {
            String text = request.str("desc", "").trim();
            JsonArray matching = new JsonArray();
            for (JsonElement key : backend.seed("hotkeys").getAsJsonArray()) {
                if (!text.isEmpty() && key.toString().contains(text)) {
                    matching.add(key);
                }
            }
            return list(matching, request.integer("pageNum", 1), request.integer("pageSize", 20));
        });
        backend.route("api/hotKey/queryHotKeyById", request -> {
            int id = request.integer("id", 0);
            for (JsonElement key : backend.seed("hotkeys").getAsJsonArray()) {
                if (key.getAsJsonObject().get("id").getAsInt() == id) {
                    return key;
                }
            }
            return Backend.error("快捷键不存在");
        });
    }

    private static JsonObject list(JsonArray all, int page, int size) {
        JsonObject data = new JsonObject();
        data.add("list", Backend.page(all, page, size, 1));
        data.addProperty("total", all.size());
        return data;
    }
}
