/*
 * Backend stand-in: the discover area of SocialService (social.json): the works feed with likes,
 * details, comments and posts; the commissions; the daily check-ins by day. Also DubService's
 * upload token and the picture storage (Qiniu) upload host, which takes a form upload (token, key,
 * file) at its root and keeps the file under the key.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class Social {
    private final Backend backend;
    private JsonArray works;
    private JsonArray comments;
    private JsonArray clockDays;
    private JsonArray clockWorks;
    /** Work ids each user likes. */
    private final Map<String, Set<Integer>> likes = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private int nextId;
    private static Social current;

    static void register(Backend backend) {
        new Social(backend);
    }

    private Social(Backend backend) {
        this.backend = backend;
        current = this;
        backend.onReset(() -> {
            JsonObject seed = backend.seed("social").getAsJsonObject();
            works = seed.getAsJsonArray("works");
            comments = seed.getAsJsonArray("comments");
            clockDays = seed.getAsJsonArray("clockDays");
            clockWorks = seed.getAsJsonArray("clockWorks");
            likes.clear();
            uploadTokens.clear();
            nextId = 1000;
        });
        backend.route("api/find/queryList", request -> {
            JsonArray page = Backend.page(works, request.integer("pageNum", 1), request.integer("pageSize", 20), 1);
            JsonArray list = new JsonArray();
            for (JsonElement work : page) {
                list.add(view(work.getAsJsonObject(), backend.accounts.userOf(request)));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        backend.route("api/find/queryDraft", request -> {
            JsonObject data = new JsonObject();
            data.add("list", Backend.page(backend.seed("social").getAsJsonObject().getAsJsonArray("drafts"),
                    request.integer("pageNum", 1), request.integer("pageSize", 20), 1));
            return data;
        });
        backend.route("api/find/queryWorksById", request -> {
            JsonObject work = find(works, request.integer("worksId", 0));
            if (work == null) {
                return Backend.error("作品不存在");
            }
            work.addProperty("viewCount", work.get("viewCount").getAsInt() + 1);
            return view(work, backend.accounts.userOf(request));
        });
        backend.route("api/find/delWork", request -> {
            JsonObject user = backend.accounts.userOf(request);
            JsonObject work = find(works, request.integer("worksId", 0));
            if (user == null) {
                return Backend.error("请先登录");
            } else if (work == null || !uid(user).equals(work.get("userId").getAsString())) {
                return Backend.error("只能删除自己的作品");
            }
            works.remove(work);
            return null;
        });
        backend.route("api/find/insertWorks", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            JsonObject body = request.json().getAsJsonObject();
            JsonArray pictures = body.has("worksImg") ? body.getAsJsonArray("worksImg") : new JsonArray();
            String text = body.has("introduction") ? body.get("introduction").getAsString().trim() : "";
            if (text.isEmpty() && pictures.size() == 0) {
                return Backend.error("请输入文字或者选择图片");
            }
            JsonObject work = new JsonObject();
            work.addProperty("id", ++nextId);
            work.addProperty("userId", uid(user));
            work.addProperty("nickName", user.get("nickName").getAsString());
            work.addProperty("userIcon", user.get("icon").getAsString());
            work.addProperty("vip", user.get("isMembers").getAsInt());
            work.addProperty("viewCount", 0);
            work.addProperty("createTime", System.currentTimeMillis());
            work.addProperty("introduction", text);
            work.add("worksImg", pictures);
            work.addProperty("likeCount", 0);
            work.addProperty("templateType", body.get("templateType").getAsInt());
            work.addProperty("workId", body.get("workId").getAsInt());
            work.add("remark", new JsonArray());
            works.add(work);
            moveToFront(works, work);
            return view(work, user);
        });
        backend.route("api/explain/likeWork", request -> {
            JsonObject user = backend.accounts.userOf(request);
            JsonObject work = find(works, request.integer("workId", 0));
            if (user == null) {
                return Backend.error("请先登录");
            } else if (work == null) {
                return Backend.error("作品不存在");
            }
            Set<Integer> liked = likes.computeIfAbsent(uid(user), k -> new HashSet<>());
            int id = work.get("id").getAsInt();
            boolean nowLiked = liked.add(id);
            if (!nowLiked) {
                liked.remove(id);
            }
            work.addProperty("likeCount", work.get("likeCount").getAsInt() + (nowLiked ? 1 : -1));
            JsonObject data = new JsonObject();
            data.addProperty("type", nowLiked ? 1 : 0);
            data.addProperty("likeNum", work.get("likeCount").getAsInt());
            data.addProperty("workId", id);
            return data;
        });
        backend.route("api/videoComment/list", request -> {
            int workId = request.integer("workId", 0);
            JsonArray ofWork = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject comment = comments.get(i).getAsJsonObject();
                if (comment.get("workId").getAsInt() == workId) {
                    ofWork.add(commentView(comment));
                }
            }
            return Backend.page(ofWork, request.integer("page", 1), request.integer("size", 20), 1);
        });
        backend.route("api/videoComment/comment", request -> {
            JsonObject user = backend.accounts.userOf(request);
            String content = request.str("content", "").trim();
            int type = request.integer("type", 1);
            int fid = request.integer("fid", 0);
            JsonObject parent = type == 2 ? find(comments, fid) : null;
            int workId = type == 2 ? (parent == null ? 0 : parent.get("workId").getAsInt()) : fid;
            if (user == null) {
                return Backend.error("请先登录");
            } else if (content.isEmpty()) {
                return Backend.error("请输入评论内容");
            } else if (find(works, workId) == null) {
                return Backend.error(type == 2 ? "评论不存在" : "作品不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", ++nextId);
            comment.addProperty("workId", workId);
            comment.addProperty("uid", uid(user));
            comment.addProperty("content", content);
            comment.addProperty("createTime", System.currentTimeMillis());
            comment.addProperty("parentId", parent == null ? 0 : fid);
            comments.add(comment);
            return commentView(comment);
        });
        backend.route("api/videoComment/delCommentById", request -> {
            JsonObject user = backend.accounts.userOf(request);
            JsonObject comment = find(comments, request.integer("commentId", 0));
            if (user == null) {
                return Backend.error("请先登录");
            } else if (comment == null || comment.get("workId").getAsInt() != request.integer("workId", 0)
                    || !uid(user).equals(comment.get("uid").getAsString())) {
                return Backend.error("只能删除自己的评论");
            }
            comments.remove(comment);
            return null;
        });
        backend.route("api/find/uploadToken", request -> {
            if (backend.accounts.userOf(request) == null) {
                return Backend.error("请先登录");
            }
            String token = "upload-" + UUID.randomUUID();
            uploadTokens.add(token);
            return token;
        });
        backend.route("", this::upload);
        registerClocks();
    }

    private void registerClocks() {
        backend.route("api/studentwork/queryStuTotal", request -> {
            Set<String> students = new HashSet<>();
            for (JsonElement work : clockWorks) {
                students.add(work.getAsJsonObject().get("uid").getAsString());
            }
            return students.size();
        });
        backend.route("api/studentwork/queryDateTotal", request -> {
            JsonArray page = Backend.page(clockDays, request.integer("pageNum", 1), request.integer("pageSize", 10), 1);
            JsonArray answer = new JsonArray();
            for (JsonElement element : page) {
                JsonObject day = element.getAsJsonObject();
                List<JsonObject> ofDay = clocksOf(day.get("id").getAsInt(), Long.MAX_VALUE);
                JsonObject item = new JsonObject();
                item.addProperty("id", day.get("id").getAsInt());
                item.addProperty("pushDate", day.get("pushDate").getAsLong());
                item.addProperty("pushTotal", ofDay.size());
                JsonArray first = new JsonArray();
                ofDay.stream().limit(6).forEach(first::add);
                item.add("studentWorks", first);
                answer.add(item);
            }
            return answer;
        });
        backend.route("api/studentwork/queryStuPictureList", request -> {
            JsonArray answer = new JsonArray();
            clocksOf(request.integer("parentId", 0), Long.parseLong(request.str("time", "0"))).stream()
                    .limit(6).forEach(answer::add);
            return answer;
        });
        backend.route("api/studentwork/queryIsUpLoad", request -> {
            JsonObject user = backend.accounts.userOf(request);
            if (user == null) {
                return Backend.error("请先登录");
            }
            return todaysClock(uid(user)) == null;
        });
        backend.route("api/studentwork/addStuWorks", request -> {
            JsonObject user = backend.accounts.userOf(request);
            JsonObject body = request.json().getAsJsonObject();
            if (user == null) {
                return Backend.error("请先登录");
            } else if (todaysClock(uid(user)) != null) {
                return Backend.error("今天已经打卡了");
            } else if (!body.has("workUrl") || body.get("workUrl").getAsString().isEmpty()) {
                return Backend.error("请上传图片");
            }
            long now = System.currentTimeMillis();
            JsonObject day = clockDays.size() > 0 ? clockDays.get(0).getAsJsonObject() : null;
            if (day == null || day.get("pushDate").getAsLong() != startOfDay(now)) {
                day = new JsonObject();
                day.addProperty("id", ++nextId);
                day.addProperty("pushDate", startOfDay(now));
                clockDays.add(day);
                moveToFront(clockDays, day);
            }
            JsonObject work = new JsonObject();
            work.addProperty("id", ++nextId);
            work.addProperty("parentId", day.get("id").getAsInt());
            work.addProperty("uid", uid(user));
            work.addProperty("stuName", user.get("nickName").getAsString());
            work.addProperty("stuImg", user.get("icon").getAsString());
            work.addProperty("createTime", now);
            work.addProperty("workUrl", body.get("workUrl").getAsString());
            work.addProperty("orgUrl", body.get("workUrl").getAsString());
            clockWorks.add(work);
            JsonObject data = new JsonObject();
            data.add("workEntity", work);
            return data;
        });
        backend.route("api/studentwork/deleteStuWorks", request -> {
            JsonObject user = backend.accounts.userOf(request);
            JsonObject work = find(clockWorks, request.integer("id", 0));
            if (user == null) {
                return Backend.error("请先登录");
            } else if (work == null || !uid(user).equals(work.get("uid").getAsString())) {
                return Backend.error("只能删除自己的打卡");
            }
            clockWorks.remove(work);
            return null;
        });
    }

    /** The check-ins of a day made before the time, newest first. */
    private List<JsonObject> clocksOf(int dayId, long before) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : clockWorks) {
            JsonObject work = element.getAsJsonObject();
            if (work.get("parentId").getAsInt() == dayId && work.get("createTime").getAsLong() < before) {
                result.add(work);
            }
        }
        result.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return result;
    }

    private JsonObject todaysClock(String uid) {
        long today = startOfDay(System.currentTimeMillis());
        for (JsonElement element : clockWorks) {
            JsonObject work = element.getAsJsonObject();
            if (uid.equals(work.get("uid").getAsString()) && startOfDay(work.get("createTime").getAsLong()) == today) {
                return work;
            }
        }
        return null;
    }

    private static long startOfDay(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Adds another area's seed works (lesson homework) after the feed's own; run from that area's reset. */
    static void addWorks(JsonArray more) {
        current.works.addAll(more);
    }

    /** The works that match, in feed order (newest first), as the signed-in user sees them. */
    static JsonArray worksWhere(Predicate<JsonObject> which, JsonObject user) {
        JsonArray matching = new JsonArray();
        for (JsonElement work : current.works) {
            if (which.test(work.getAsJsonObject())) {
                matching.add(current.view(work.getAsJsonObject(), user));
            }
        }
        return matching;
    }

    /** A work as the signed-in user sees it: with their like and the comment count. */
    private JsonObject view(JsonObject work, JsonObject user) {
        JsonObject view = work.deepCopy();
        int id = work.get("id").getAsInt();
        view.addProperty("likeFlag", user != null && likes.getOrDefault(uid(user), Set.of()).contains(id) ? 1 : 0);
        int count = 0;
        for (JsonElement comment : comments) {
            count += comment.getAsJsonObject().get("workId").getAsInt() == id ? 1 : 0;
        }
        view.addProperty("commentCount", count);
        return view;
    }

    private JsonObject commentView(JsonObject comment) {
        JsonObject view = comment.deepCopy();
        view.add("user", author(comment.get("uid").getAsString()));
        JsonObject parent = find(comments, comment.get("parentId").getAsInt());
        if (parent != null) {
            JsonObject parentView = new JsonObject();
            parentView.addProperty("content", parent.get("content").getAsString());
            parentView.add("user", author(parent.get("uid").getAsString()));
            view.add("parentComment", parentView);
        }
        return view;
    }

    private JsonObject author(String uid) {
        JsonObject user = backend.accounts.user(uid);
        JsonObject author = new JsonObject();
        author.addProperty("nickName", user == null ? "用户" + uid : user.get("nickName").getAsString());
        author.addProperty("icon", user == null ? "" : user.get("icon").getAsString());
        author.addProperty("vip", user == null ? 0 : user.get("isMembers").getAsInt());
        return author;
    }

    private static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static void moveToFront(JsonArray items, JsonObject item) {
        items.remove(item);
        JsonArray rest = items.deepCopy();
        while (items.size() > 0) {
            items.remove(0);
        }
        items.add(item);
        items.addAll(rest);
    }

    /** The upload host: a multipart form with token, key and file; answers {key, hash}. */
    private Object upload(Backend.Request request) {
        Map<String, byte[]> parts = multipart(request);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        // This stub rejects a form without a key. Qiniu's form upload treats the key as optional
        // and, when the token's policy names no key, stores the file under its hash.
        if (!"POST".equals(request.method) || !uploadTokens.contains(token) || !parts.containsKey("file") || key.isEmpty()) {
            return new Backend.Reply(401, "application/json", "{\"error\":\"bad token or form\"}".getBytes(StandardCharsets.UTF_8));
        }
        Files.put(backend, key, parts.get("file"));
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        // The hash returned here is the hex form of Java's Arrays.hashCode over the file bytes.
        // Qiniu instead answers a form upload with the file's content etag, derived from SHA-1, so
        // a hash computed by a Qiniu client tool will not match this one.
        answer.addProperty("hash", Integer.toHexString(Arrays.hashCode(parts.get("file"))));
        return Backend.bytes("application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, byte[]> multipart(Backend.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = request.contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + request.contentType.substring(at + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String field = headers.substring(name + 6, headers.indexOf('"', name + 6));
                parts.put(field, Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
