// Stand-in for the Google Drive v3 service (www.googleapis.com/drive/v3), which is out of reach
// here: a small HTTP server on loopback (127.0.0.1) that the real Drive client
// (com.google.api.services.drive.Drive) talks to when its root URL points here. Files live in a
// local folder, one sub-folder per signed-in account (see DriveAccount). It serves what the app's
// calls send: files.create with media (the client's default resumable upload), files.list
// (spaces, pageToken), files.get alt=media (with the byte range the client's downloader asks for)
// and files.delete. Answers carry whole resources (the fields parameter is not applied). Requests
// must carry the local bearer token of the stand-in GoogleAccountCredential.
//
// start(dir) starts it on a free port, sets the system property "drive.rootUrl" (which the app
// reads where it builds the Drive client) to "http://127.0.0.1:<port>/" and returns the port;
// stop() stops it and clears the property.
package stubs.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Unlike Drive, only the routes matched in handle are served. Any other method or path, including
 * a files.get without alt=media, gets 404 notFound, and an unexpected runtime exception becomes
 * 500 internalError.
 */
public final class LocalDriveServer {
    /** The system property the app reads for the Drive client's root URL. */
    public static final String ROOT_URL_PROPERTY = "drive.rootUrl";

    private static final String FILES_PATH = "/drive/v3/files";
    private static final String UPLOAD_PATH = "/upload/drive/v3/files";
    private static final String TOKEN_PREFIX = "Bearer local:";
    private static final int PAGE_SIZE = 100;

    private static LocalDriveServer running;

    private final File dir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, DriveAccount> accounts = new HashMap<>();
    private final Map<String, UploadSession> sessions = new HashMap<>();

    /** One resumable upload in progress. */
    private static final class UploadSession {
        final DriveAccount account;
        final JsonObject metadata;
        final String mediaType;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        UploadSession(DriveAccount account, JsonObject metadata, String mediaType) {
            this.account = account;
            this.metadata = metadata;
            this.mediaType = mediaType;
        }
    }

    private LocalDriveServer(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "LocalDriveServer");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server (stopping one started before) on 127.0.0.1, keeping files under dir, and
     * points the "drive.rootUrl" system property at it. Returns the port.
     */
    public static synchronized int start(File dir) throws IOException {
        stop();
        running = new LocalDriveServer(dir);
        int port = running.server.getAddress().getPort();
        System.setProperty(ROOT_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        return port;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
            System.clearProperty(ROOT_URL_PROPERTY);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            byte[] body = body(exchange);
            DriveAccount account = account(exchange);

            if (path.equals(FILES_PATH) && method.equals("GET")) {
                sendJson(exchange, list(account, params));
                return;
            }
            if (path.startsWith(FILES_PATH + "/")) {
                String id = path.substring(FILES_PATH.length() + 1);
                if (method.equals("GET") && "media".equals(params.get("alt"))) {
                    download(exchange, account, id);
                    return;
                }
                if (method.equals("DELETE")) {
                    account.delete(id);
                    send(exchange, 204, null, null);
                    return;
                }
            }
            if (path.equals(UPLOAD_PATH)) {
                if (method.equals("POST") && "resumable".equals(params.get("uploadType"))) {
                    startUpload(exchange, account, body);
                    return;
                }
                if (method.equals("PUT") && params.containsKey("upload_id")) {
                    resumeUpload(exchange, account, params.get("upload_id"), body);
                    return;
                }
            }
            throw new DriveException(404, "notFound", "Not Found: " + method + " " + path);
        } catch (DriveException e) {
            sendError(exchange, e);
        } catch (RuntimeException e) {
            sendError(exchange, new DriveException(500, "internalError", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /**
     * Unlike Drive, the token is not verified. Any non-empty name between "Bearer local:" and the
     * next colon selects that account's folder, and the folder is created on first use. Scopes are
     * ignored, so the appDataFolder space needs no drive.appdata scope.
     */
    private DriveAccount account(HttpExchange exchange) throws DriveException, IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith(TOKEN_PREFIX)) {
            throw new DriveException(401, "authError", "Request had invalid authentication credentials.");
        }
        String rest = authorization.substring(TOKEN_PREFIX.length());
        int end = rest.indexOf(':');
        String name = end < 0 ? rest : rest.substring(0, end);
        if (name.isEmpty()) {
            throw new DriveException(401, "authError", "Request had invalid authentication credentials.");
        }
        synchronized (accounts) {
            DriveAccount account = accounts.get(name);
            if (account == null) {
                account = new DriveAccount(new File(dir, name.replaceAll("[^A-Za-z0-9@._-]", "_")));
                accounts.put(name, account);
            }
            return account;
        }
    }

    /** files.list: the files of the given spaces, a page at a time; the page token is an offset. */
    private static JsonObject list(DriveAccount account, Map<String, String> params) throws DriveException {
        // Unlike Drive, q, orderBy and pageSize are ignored: pages hold PAGE_SIZE files in
        // createdTime order, and a file matches on its first space only. With 250 files, page one
        // gives nextPageToken "100", page two gives "200", and page three holds the last 50 with
        // no token.
        List<String> spaces = Arrays.asList(params.getOrDefault("spaces", "drive").split("\\s*,\\s*"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject file : account.files()) {
            if (spaces.contains(file.getAsJsonArray("spaces").get(0).getAsString())) {
                found.add(file);
            }
        }
        int offset;
        try {
            offset = Integer.parseInt(params.getOrDefault("pageToken", "0"));
        } catch (NumberFormatException e) {
            throw DriveException.badRequest("Invalid pageToken");
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        if (offset + PAGE_SIZE < found.size()) {
            result.addProperty("nextPageToken", String.valueOf(offset + PAGE_SIZE));
        }
        JsonArray files = new JsonArray();
        for (JsonObject file : found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE_SIZE, found.size()))) {
            files.add(file);
        }
        result.add("files", files);
        return result;
    }

    /** files.create with uploadType=resumable: keeps the metadata and answers the session URL. */
    private void startUpload(HttpExchange exchange, DriveAccount account, byte[] body)
            throws DriveException, IOException {
        String uploadId = UUID.randomUUID().toString().replace("-", "");
        synchronized (sessions) {
            sessions.put(uploadId, new UploadSession(account, json(body),
                    exchange.getRequestHeaders().getFirst("X-Upload-Content-Type")));
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        exchange.getResponseHeaders().set("Location", "http://" + host + exchange.getRequestURI().getRawPath()
                + "?" + exchange.getRequestURI().getRawQuery() + "&upload_id=" + uploadId);
        send(exchange, 200, null, null);
    }

    /**
     * One PUT of a resumable upload, with Content-Range "bytes first-last/total" (the range "*" for
     * no bytes). Answers 308 with the Range received so far until the total has arrived, then
     * stores the file and answers with it.
     */
    private void resumeUpload(HttpExchange exchange, DriveAccount account, String uploadId, byte[] body)
            throws DriveException, IOException {
        UploadSession session;
        synchronized (sessions) {
            session = sessions.get(uploadId);
        }
        if (session == null || session.account != account) {
            throw new DriveException(404, "notFound", "No upload session " + uploadId);
        }
        // Unlike Drive, only the total after "/" is read. Each body is appended in arrival order
        // whatever its first-last offsets say, so a PUT that repeats bytes already received adds
        // them again.
        String range = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range"));
        long total;
        try {
            total = Long.parseLong(range.substring(range.indexOf('/') + 1).trim());
        } catch (NumberFormatException e) {
            throw DriveException.badRequest("Invalid Content-Range: " + range);
        }
        synchronized (session) {
            session.received.write(body);
            if (session.received.size() < total) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (session.received.size() - 1));
                send(exchange, 308, null, null);
                return;
            }
        }
        synchronized (sessions) {
            sessions.remove(uploadId);
        }
        sendJson(exchange, account.create(session.metadata, session.received.toByteArray(), session.mediaType));
    }

    /** files.get alt=media, honouring the downloader's "Range: bytes=first-last" header. */
    private static void download(HttpExchange exchange, DriveAccount account, String id)
            throws DriveException, IOException {
        String mimeType = account.get(id).get("mimeType").getAsString();
        File content = account.content(id);
        long size = content.length();
        long first = 0;
        long last = size - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && size > 0;
        if (partial) {
            try {
                // Unlike Drive, only the form "bytes=first-last" is accepted. An open range such
                // as "bytes=5-" or a suffix range such as "bytes=-5" fails to parse and gets 400
                // badRequest instead of the bytes.
                String spec = range.trim().substring("bytes=".length());
                first = Long.parseLong(spec.substring(0, spec.indexOf('-')).trim());
                last = Math.min(last, Long.parseLong(spec.substring(spec.indexOf('-') + 1).trim()));
            } catch (RuntimeException e) {
                throw DriveException.badRequest("Invalid Range: " + range);
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + size);
        }
        byte[] bytes = new byte[(int) Math.max(0, last - first + 1)];
        try (RandomAccessFile file = new RandomAccessFile(content, "r")) {
            file.seek(first);
            file.readFully(bytes);
        }
        send(exchange, partial ? 206 : 200, mimeType, bytes);
    }

    private static void sendJson(HttpExchange exchange, JsonObject value) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", value.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange exchange, DriveException e) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", e.getMessage());
        detail.addProperty("domain", "global");
        detail.addProperty("reason", e.reason);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", e.status);
        error.addProperty("message", e.getMessage());
        error.add("errors", errors);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        send(exchange, e.status, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (body == null || body.length == 0 && status != 200) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The request body; the client gzips the metadata it sends. */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.trim().equalsIgnoreCase("gzip")) {
            in = new GZIPInputStream(in);
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static JsonObject json(byte[] body) throws DriveException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw DriveException.badRequest("Invalid JSON payload received. " + e.getMessage());
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    try {
                        params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
