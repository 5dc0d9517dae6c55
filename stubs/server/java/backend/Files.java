/*
 * Backend stand-in: the files that the seed data's URLs name ("{base}files/<name>") and the files
 * that uploads stored. Pictures without a file of their own get the placeholder picture.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Files {
    private static final Map<String, byte[]> uploaded = new HashMap<>();

    static void register(Backend backend) {
        backend.onReset(uploaded::clear);
        backend.route("files/*", request -> {
            String name = request.path.substring("files/".length());
            byte[] data = uploaded.get(name);
            if (data == null) {
                data = resource(name);
            }
            if (data == null && isPicture(name)) {
                data = resource("placeholder.png");
            }
            if (data == null) {
                data = ("stand-in file " + name).getBytes(StandardCharsets.UTF_8);
            }
            return Backend.bytes(contentType(name), data);
        });
    }

    /** Keeps an uploaded file and returns the url it is served under. */
    public static String put(Backend backend, String name, byte[] data) {
        uploaded.put(name, data);
        return backend.baseUrl() + "files/" + name;
    }

    private static boolean isPicture(String name) {
        return name.matches("(?i).*\\.(png|jpe?g|gif|webp)");
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (isPicture(lower)) {
            return "image/jpeg";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        } else if (lower.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static byte[] resource(String name) {
        try (InputStream in = Files.class.getResourceAsStream("/data/files/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
