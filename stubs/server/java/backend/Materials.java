/*
 * Backend stand-in: MaterialService (materials.json): the levels with their type tags, the
 * material sets by level and type, the pictures of a set, a picture's detail with its tags, and
 * the download of an original. A picture belongs to the sets its tags name. A user who is not a
 * member gets the originals of three different pictures; a member gets every one. Downloads
 * reported by the app are counted into the picture's download number.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Materials {
    /** Originals a user who is not a member may download. */
    private static final int FREE_DOWNLOADS = 3;

    private final Backend backend;
    private JsonObject seed;
    /** Picture ids whose original each user has been given. */
    private final Map<String, Set<Integer>> downloads = new HashMap<>();

    static void register(Backend backend) {
        new Materials(backend);
    }

    private Materials(Backend backend) {
        this.backend = backend;
        backend.onReset(() -> {
            seed = backend.seed("materials").getAsJsonObject();
            downloads.clear();
        });
        backend.route("api/materialsort/queryTypes", request -> seed.get("types"));
        backend.route("api/homePage/queryByLevel", request -> {
            String level = request.str("level", "");
            String type = request.str("materialType", "");
            JsonArray matching = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("sets")) {
                JsonObject set = element.getAsJsonObject().deepCopy();
                if ((level.isEmpty() || level.equals(set.get("level").getAsString()))
                        && (type.isEmpty() || type.equals(set.get("type").getAsString()))) {
                    set.addProperty("quantity", picturesOf(set.get("id").getAsInt()).size());
                    matching.add(set);
                }
            }
            return list(Backend.page(matching, request.integer("pageNum", 1), request.integer("pageSize", 20), 1));
        });
        backend.route("api/homePage/queryByType", request -> {
            int setId = request.integer("typeId", 0);
            if (find("sets", setId) == null) {
                return Backend.error("素材不存在");
            }
            JsonArray cells = new JsonArray();
            for (JsonElement element : picturesOf(setId)) {
                JsonObject picture = element.getAsJsonObject();
                JsonObject cell = new JsonObject();
                cell.addProperty("id", picture.get("id").getAsInt());
                cell.addProperty("photoOrgImgurl", original(picture));
                cell.addProperty("photoImgUrl", "{base}files/material_" + picture.get("id").getAsInt() + ".jpg");
                cell.addProperty("isVideo", picture.get("video").getAsInt());
                cell.addProperty("photoWidth", picture.get("w").getAsInt());
                cell.addProperty("photoHeight", picture.get("h").getAsInt());
                cells.add(cell);
            }
            return list(Backend.page(cells, request.integer("pageNum", 1), request.integer("pageSize", 20), 1));
        });
        backend.route("api/photo/queryDetailsById", request -> {
            JsonObject picture = find("pictures", request.integer("id", 0));
            return picture == null ? Backend.error("素材不存在") : detail(picture);
        });
        backend.route("api/photo/restrictDownload", request -> {
            JsonObject user = backend.accounts.userOf(request);
            JsonObject picture = find("pictures", request.integer("id", 0));
            if (user == null) {
                return Backend.error("请先登录");
            } else if (picture == null) {
                return Backend.error("素材不存在");
            }
            Set<Integer> given = downloads.computeIfAbsent(user.get("uid").getAsString(), k -> new HashSet<>());
            int id = picture.get("id").getAsInt();
            boolean allowed = isMember(user) || given.contains(id) || given.size() < FREE_DOWNLOADS;
            if (allowed) {
                given.add(id);
            }
            JsonObject data = new JsonObject();
            data.addProperty("orgUrl", allowed ? original(picture) : "");
            return data;
        });
        backend.route("api/homePage/updateDownload", request -> {
            JsonObject picture = find("pictures", request.integer("id", 0));
            if (picture == null) {
                return Backend.error("素材不存在");
            }
            picture.addProperty("downloadNum", picture.get("downloadNum").getAsInt() + 1);
            return null;
        });
    }

    /** A picture's detail: its tags (one per set, at its coordinates), its sets and its lesson. */
    private JsonObject detail(JsonObject picture) {
        JsonObject data = new JsonObject();
        int id = picture.get("id").getAsInt();
        data.addProperty("photoIntroduction", picture.get("intro").getAsString());
        data.addProperty("photoOrgImgurl", original(picture));
        data.addProperty("photoWidth", picture.get("w").getAsInt());
        data.addProperty("photoHeight", picture.get("h").getAsInt());
        data.addProperty("downloadNum", picture.get("downloadNum").getAsInt());
        data.addProperty("videoUrl", picture.get("video").getAsInt() == 1 ? "{base}files/material_video_" + id + ".mp4" : "");
        JsonArray coordinates = new JsonArray();
        JsonArray materials = new JsonArray();
        for (JsonElement element : picture.getAsJsonArray("tags")) {
            JsonObject tag = element.getAsJsonObject();
            JsonObject set = find("sets", tag.get("set").getAsInt());
            JsonObject coordinate = new JsonObject();
            coordinate.addProperty("id", set.get("id").getAsInt());
            coordinate.addProperty("name", set.get("title").getAsString());
            coordinate.add("x", tag.get("x"));
            coordinate.add("y", tag.get("y"));
            coordinates.add(coordinate);
            JsonObject material = new JsonObject();
            for (String key : new String[]{"id", "title", "introduction", "imgUrl"}) {
                material.add(key, set.get(key));
            }
            material.addProperty("quantity", picturesOf(set.get("id").getAsInt()).size());
            materials.add(material);
        }
        data.add("coordinates", coordinates);
        data.add("materials", materials);
        data.add("explainImageEntity", find("explains", picture.get("explain").getAsInt()));
        return data;
    }

    /** The pictures that carry a tag of the set. */
    private JsonArray picturesOf(int setId) {
        JsonArray pictures = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("pictures")) {
            for (JsonElement tag : element.getAsJsonObject().getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("set").getAsInt() == setId) {
                    pictures.add(element);
                    break;
                }
            }
        }
        return pictures;
    }

    private static String original(JsonObject picture) {
        return "{base}files/material_" + picture.get("id").getAsInt() + "_org.jpg";
    }

    private static boolean isMember(JsonObject user) {
        return user.get("isMembers").getAsInt() == 1 && user.get("endTime").getAsLong() > System.currentTimeMillis();
    }

    private JsonObject find(String items, int id) {
        for (JsonElement item : seed.getAsJsonArray(items)) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }
}
