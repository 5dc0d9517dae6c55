/*
 * Backend stand-in: the online dictionary of MeService (api/knowledgeWord/KorTrans), from the
 * word list in dictionary.json. type 1 translates Chinese to Korean, type 2 Korean to Chinese; a
 * text the list does not hold is answered as unknown.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Dictionary {

    static void register(Backend backend) {
        backend.route("api/knowledgeWord/KorTrans", request -> {
            String content = request.str("content", "").trim();
            int from = request.integer("type", 1) == 2 ? 1 : 0;
            for (JsonElement pair : backend.seed("dictionary").getAsJsonArray()) {
                if (pair.getAsJsonArray().get(from).getAsString().equals(content)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("text", pair.getAsJsonArray().get(1 - from).getAsString());
                    return data;
                }
            }
            return Backend.error("词典中没有收录“" + content + "”");
        });
    }
}
