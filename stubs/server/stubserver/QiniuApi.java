package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the Qiniu upload service the
 * app's uploads (utils.qiniu through the real Qiniu SDK) go to. The upload token comes from the
 * app's server (/thirdpart/qiniu/getQiniuUploadToken); the upload host is a second HTTP server on
 * a free loopback port, set as the system property fbsp.qiniu ("host:port"), which utils.Constants
 * reads for the SDK's upload zone. It speaks the SDK's form upload (multipart POST to "/": token,
 * key, file, crc32) and its chunked upload (mkblk, bput, mkfile), and serves a stored file at
 * GET /<key>, as Qiniu's download domain does. A stored file is kept in the State list "uploads"
 * {key, size, hash, userId, bytes}; a seed gives its content as "base64".
 */
public class QiniuApi implements StubApi {
    static final long TOKEN_LIFETIME = 3600 * 1000;

    private static HttpServer upload;
    /** Chunked uploads in progress by context: the bytes of the block so far. */
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    @Override
    public void register() {
        // GetQiNiuToken / UserHeaderPackage: an upload token "<ak>:<sign>:<policy>" whose policy
        // (URL-safe Base64 of {scope, deadline}) the SDK reads; the server keeps it to check uploads.
        StubServer.route("/thirdpart/qiniu/getQiniuUploadToken", req -> {
            JSONObject policy = new JSONObject(true);
            policy.put("scope", "fbsp");
            policy.put("deadline", (System.currentTimeMillis() + TOKEN_LIFETIME) / 1000);
            String encoded = base64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
            // The middle part of the token is only a fresh id, not the HMAC-SHA1 signature of the
            // encoded policy that a real Qiniu token carries. Uploads are checked by looking the
            // token up among the issued ones and by its expiresAt, so the policy's scope and
            // deadline are never read back.
            String token = "fbsp-ak:" + req.state().nextId() + ":" + encoded;
            JSONObject issued = new JSONObject(true);
            issued.put("token", token);
            JSONObject user = req.user();
            issued.put("userId", user == null ? null : user.getString("userId"));
            issued.put("expiresAt", System.currentTimeMillis() + TOKEN_LIFETIME);
            req.state().list("qiniuTokens").add(issued);
            return token;
        });
        synchronized (QiniuApi.class) {
            if (upload == null)
                try {
                    upload = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    upload.createContext("/", this::serve);
                    upload.start();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
        }
        System.setProperty("fbsp.qiniu", "127.0.0.1:" + upload.getAddress().getPort());
    }

    /** The stored upload of that key, or null. */
    public static JSONObject stored(State state, String key) {
        return state.find("uploads", "key", key);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject body;
        try {
            byte[] content = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            State state = StubServer.state();
            if (exchange.getRequestMethod().equals("GET")) {
                download(exchange, state, path.substring(1));
                return;
            }
            synchronized (state) {
                if (path.equals("/") || path.isEmpty())
                    body = formUpload(state, exchange.getRequestHeaders().getFirst("Content-Type"), content);
                else
                    body = chunk(state, path, exchange.getRequestHeaders().getFirst("Authorization"), content);
            }
        } catch (UploadError e) {
            status = e.status;
            body = new JSONObject();
            body.put("error", e.getMessage());
        }
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The stored file of the key (GET /<key>), as Qiniu's download domain serves it. */
    static void download(HttpExchange exchange, State state, String key) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = bytes(stored(state, key));
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // The content type is guessed from the key's suffix, falling back to JPEG. Qiniu instead
        // serves the MIME type it recorded for the file at upload.
        exchange.getResponseHeaders().set("Content-Type", key.endsWith(".png") ? "image/png"
                : key.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The content of a stored upload: its bytes, or the Base64 text a seed gives. */
    static byte[] bytes(JSONObject upload) {
        if (upload == null)
            return null;
        if (upload.get("bytes") == null && upload.getString("base64") != null)
            upload.put("bytes", Base64.getDecoder().decode(upload.getString("base64")));
        return (byte[]) upload.get("bytes");
    }

    /** The URL the file of the key is downloaded from. */
    public static String url(String key) {
        return "http://" + System.getProperty("fbsp.qiniu") + "/" + key;
    }

    private JSONObject formUpload(State state, String contentType, byte[] content) {
        Map<String, byte[]> fields = multipart(contentType, content);
        JSONObject token = token(state, text(fields.get("token")));
        byte[] file = fields.get("file");
        if (file == null)
            throw new UploadError(400, "file is empty");
        if (fields.get("crc32") != null && Long.parseLong(text(fields.get("crc32"))) != crc32(file, 0, file.length))
            throw new UploadError(406, "crc32 not match");
        return store(state, token, text(fields.get("key")), file);
    }

    /** mkblk/<size>, bput/<ctx>/<offset>, mkfile/<size>[/key/<base64 key>][/...]. */
    private JSONObject chunk(State state, String path, String authorization, byte[] content) {
        if (authorization == null || !authorization.startsWith("UpToken "))
            throw new UploadError(401, "bad token");
        JSONObject token = token(state, authorization.substring(8));
        String[] parts = path.substring(1).split("/");
        switch (parts[0]) {
            case "mkblk": {
                String ctx = "ctx" + state.nextId();
                ByteArrayOutputStream block = new ByteArrayOutputStream();
                block.write(content, 0, content.length);
                blocks.put(ctx, block);
                return chunkAnswer(ctx, block, content);
            }
            case "bput": {
                ByteArrayOutputStream block = blocks.get(parts[1]);
                if (block == null || block.size() != Long.parseLong(parts[2]))
                    throw new UploadError(701, "invalid context or offset");
                block.write(content, 0, content.length);
                return chunkAnswer(parts[1], block, content);
            }
            case "mkfile": {
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                for (String ctx : new String(content, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream block = blocks.remove(ctx.trim());
                    if (block == null)
                        throw new UploadError(701, "invalid context");
                    byte[] bytes = block.toByteArray();
                    file.write(bytes, 0, bytes.length);
                }
                if (file.size() != Long.parseLong(parts[1]))
                    throw new UploadError(400, "file size not match");
                String key = null;
                for (int i = 2; i + 1 < parts.length; i += 2)
                    if (parts[i].equals("key"))
                        key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
                return store(state, token, key, file.toByteArray());
            }
            default:
                throw new UploadError(404, "no such api");
        }
    }

    private static JSONObject chunkAnswer(String ctx, ByteArrayOutputStream block, byte[] chunk) {
        JSONObject answer = new JSONObject(true);
        answer.put("ctx", ctx);
        answer.put("checksum", hash(chunk));
        answer.put("crc32", crc32(chunk, 0, chunk.length));
        answer.put("offset", block.size());
        answer.put("host", "http://" + System.getProperty("fbsp.qiniu"));
        return answer;
    }

    private static JSONObject token(State state, String token) {
        JSONObject issued = token == null ? null : state.find("qiniuTokens", "token", token);
        if (issued == null || issued.getLongValue("expiresAt") < System.currentTimeMillis())
            throw new UploadError(401, "bad token");
        return issued;
    }

    /** Keeps the file under its key (the content hash when none is given) and answers {key, hash}. */
    private static JSONObject store(State state, JSONObject token, String key, byte[] file) {
        String hash = hash(file);
        if (key == null || key.isEmpty())
            key = hash;
        JSONObject upload = stored(state, key);
        if (upload == null) {
            upload = new JSONObject(true);
            upload.put("key", key);
            state.list("uploads").add(upload);
        }
        upload.put("size", file.length);
        upload.put("hash", hash);
        upload.put("userId", token.getString("userId"));
        upload.put("bytes", file);
        JSONObject answer = new JSONObject(true);
        answer.put("key", key);
        answer.put("hash", hash);
        return answer;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] content) {
        Map<String, byte[]> fields = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0)
            throw new UploadError(400, "not a multipart form");
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(content, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(content, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(content, boundary, headersStart);
            if (headersEnd < 0 || next < 0)
                break;
            String headers = new String(content, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String field = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(content, headersEnd + 4, value, 0, value.length);
                fields.put(field, value);
            }
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static long crc32(byte[] bytes, int offset, int length) {
        CRC32 crc = new CRC32();
        crc.update(bytes, offset, length);
        return crc.getValue();
    }

    private static String hash(byte[] bytes) {
        try {
            // The hash is URL-safe Base64 of a plain SHA-1 digest. Qiniu's etag puts a prefix byte
            // before the digest, and for large files it hashes the per-block hashes instead.
            // Hashes from this stub therefore differ from Qiniu's for the same bytes.
            return base64(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) >= 0)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static class UploadError extends RuntimeException {
        final int status;

        UploadError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
