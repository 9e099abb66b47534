// Stand-in for the Google Drive v3 service (www.googleapis.com/drive/v3), which is out of reach
// here: a small HTTP server on loopback (127.0.0.1) that the real Drive client
// (com.google.api.services.drive.Drive) talks to when its root URL points here. Files live in a
// local folder, one sub-folder per signed-in account (see DriveAccount). It serves what the client
// sends for files.create (metadata only, or with media: multipart, simple or resumable upload),
// files.list (q, spaces, orderBy, pageSize, pageToken, fields), files.get (metadata, or alt=media
// with byte ranges), files.update (metadata and/or media) and files.delete. Requests must carry the
// local bearer token of the stand-in GoogleAccountCredential.
//
// start(dir) starts it on a free port, sets the system property "drive.rootUrl" (which the app
// reads where it builds the Drive client) to "http://127.0.0.1:<port>/" and returns the port;
// stop() stops it and clears the property.
package stubs.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class LocalDriveServer {
    /** The system property the app reads for the Drive client's root URL. */
    public static final String ROOT_URL_PROPERTY = "drive.rootUrl";

    private static final String FILES_PATH = "/drive/v3/files";
    private static final String UPLOAD_PATH = "/upload/drive/v3/files";
    private static final String DOWNLOAD_PATH = "/download/drive/v3/files";
    private static final String TOKEN_PREFIX = "Bearer local:";
    private static final String DEFAULT_FILE_FIELDS = "kind,id,name,mimeType";
    private static final String DEFAULT_LIST_FIELDS = "kind,nextPageToken,incompleteSearch,files(kind,id,name,mimeType)";

    private static LocalDriveServer running;

    private final File dir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, DriveAccount> accounts = new HashMap<>();
    private final Map<String, UploadSession> sessions = new HashMap<>();

    /** One resumable upload in progress. */
    private static final class UploadSession {
        final DriveAccount account;
        final String fileId; // null for files.create
        final JsonObject metadata;
        final String mediaType;
        final Map<String, String> params;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        UploadSession(DriveAccount account, String fileId, JsonObject metadata, String mediaType,
                      Map<String, String> params) {
            this.account = account;
            this.fileId = fileId;
            this.metadata = metadata;
            this.mediaType = mediaType;
            this.params = params;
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
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) {
                method = override.toUpperCase(Locale.ROOT);
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            byte[] body = body(exchange);
            DriveAccount account = account(exchange);

            if (path.equals(FILES_PATH)) {
                if (method.equals("GET")) {
                    sendJson(exchange, 200, list(account, params), params.get("fields"), DEFAULT_LIST_FIELDS);
                    return;
                }
                if (method.equals("POST")) {
                    JsonObject file = account.create(json(body), null, null);
                    sendJson(exchange, 200, file, params.get("fields"), DEFAULT_FILE_FIELDS);
                    return;
                }
            } else if (path.startsWith(FILES_PATH + "/") || path.startsWith(DOWNLOAD_PATH + "/")) {
                String id = path.substring(path.lastIndexOf('/') + 1);
                if (method.equals("GET")) {
                    if ("media".equals(params.get("alt"))) {
                        download(exchange, account, id);
                    } else {
                        sendJson(exchange, 200, account.get(id), params.get("fields"), DEFAULT_FILE_FIELDS);
                    }
                    return;
                }
                if (method.equals("PATCH")) {
                    JsonObject file = account.update(id, json(body), null, params.get("addParents"),
                            params.get("removeParents"));
                    sendJson(exchange, 200, file, params.get("fields"), DEFAULT_FILE_FIELDS);
                    return;
                }
                if (method.equals("DELETE")) {
                    account.delete(id);
                    send(exchange, 204, null, null);
                    return;
                }
            } else if (path.equals(UPLOAD_PATH) || path.startsWith(UPLOAD_PATH + "/")) {
                String id = path.equals(UPLOAD_PATH) ? null : path.substring(UPLOAD_PATH.length() + 1);
                if (params.containsKey("upload_id") && method.equals("PUT")) {
                    resumeUpload(exchange, account, params.get("upload_id"), body);
                    return;
                }
                if ((id == null && method.equals("POST")) || (id != null && method.equals("PATCH"))) {
                    upload(exchange, account, id, params, body);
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

    private static JsonObject list(DriveAccount account, Map<String, String> params) throws DriveException {
        List<String> spaces = Arrays.asList(params.getOrDefault("spaces", "drive").split("\\s*,\\s*"));
        for (String space : spaces) {
            if (!space.equals("drive") && !space.equals(DriveAccount.APP_DATA_ALIAS) && !space.equals("photos")) {
                throw new DriveException(400, "invalid", "Invalid Value");
            }
        }
        DriveQuery query = params.containsKey("q") ? DriveQuery.parse(params.get("q")) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject file : account.files()) {
            if (spaces.contains(file.getAsJsonArray("spaces").get(0).getAsString())
                    && (query == null || query.matches(file, account))) {
                found.add(file);
            }
        }
        if (params.containsKey("orderBy")) {
            Collections.sort(found, order(params.get("orderBy")));
        }
        int pageSize = intParam(params, "pageSize", 100);
        int offset = intParam(params, "pageToken", 0);
        if (pageSize < 1 || pageSize > 1000 || offset < 0) {
            throw new DriveException(400, "invalid", "Invalid Value");
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        if (offset + pageSize < found.size()) {
            result.addProperty("nextPageToken", String.valueOf(offset + pageSize));
        }
        result.addProperty("incompleteSearch", false);
        JsonArray files = new JsonArray();
        for (JsonObject file : found.subList(Math.min(offset, found.size()), Math.min(offset + pageSize, found.size()))) {
            files.add(file);
        }
        result.add("files", files);
        return result;
    }

    private static Comparator<JsonObject> order(String orderBy) throws DriveException {
        Comparator<JsonObject> order = null;
        for (String key : orderBy.split(",")) {
            String[] words = key.trim().split("\\s+");
            if (words.length > 2 || (words.length == 2 && !words[1].equalsIgnoreCase("desc"))) {
                throw new DriveException(400, "invalid", "Invalid Value");
            }
            Comparator<JsonObject> one;
            switch (words[0]) {
                case "name":
                case "name_natural":
                    one = Comparator.comparing(file -> text(file, "name"), String.CASE_INSENSITIVE_ORDER);
                    break;
                case "createdTime":
                    one = Comparator.comparing(file -> text(file, "createdTime"));
                    break;
                case "modifiedTime":
                case "modifiedByMeTime":
                case "viewedByMeTime":
                case "recency":
                    one = Comparator.comparing(file -> text(file, "modifiedTime"));
                    break;
                case "folder":
                    one = Comparator.comparing(file -> !DriveAccount.FOLDER_MIME_TYPE.equals(text(file, "mimeType")));
                    break;
                case "starred":
                    one = Comparator.comparing(file -> !Boolean.parseBoolean(text(file, "starred")));
                    break;
                case "quotaBytesUsed":
                    one = Comparator.comparing(file -> Long.parseLong(text(file, "quotaBytesUsed").isEmpty()
                            ? "0" : text(file, "quotaBytesUsed")));
                    break;
                default:
                    throw new DriveException(400, "invalid", "Invalid Value");
            }
            if (words.length == 2) {
                one = one.reversed();
            }
            order = order == null ? one : order.thenComparing(one);
        }
        return order;
    }

    /** files.create / files.update with media: uploadType multipart, media or resumable. */
    private void upload(HttpExchange exchange, DriveAccount account, String id, Map<String, String> params,
                        byte[] body) throws DriveException, IOException {
        String uploadType = params.getOrDefault("uploadType", "");
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject metadata;
        byte[] content;
        String mediaType;
        switch (uploadType) {
            case "multipart": {
                String boundary = MultipartRelated.boundary(contentType);
                if (boundary == null) {
                    throw DriveException.badRequest("Multipart upload needs a multipart/related body");
                }
                List<MultipartRelated.Part> parts = MultipartRelated.parse(body, boundary);
                if (parts.size() != 2) {
                    throw DriveException.badRequest("Multipart upload needs exactly two parts, not " + parts.size());
                }
                metadata = json(parts.get(0).body);
                content = parts.get(1).body;
                mediaType = parts.get(1).headers.get("content-type");
                break;
            }
            case "media":
                metadata = null;
                content = body;
                mediaType = contentType;
                break;
            case "resumable": {
                String uploadId = UUID.randomUUID().toString().replace("-", "");
                synchronized (sessions) {
                    sessions.put(uploadId, new UploadSession(account, id, json(body),
                            exchange.getRequestHeaders().getFirst("X-Upload-Content-Type"), params));
                }
                String host = exchange.getRequestHeaders().getFirst("Host");
                if (host == null) {
                    host = "127.0.0.1:" + server.getAddress().getPort();
                }
                String query = exchange.getRequestURI().getRawQuery();
                exchange.getResponseHeaders().set("Location", "http://" + host + exchange.getRequestURI().getRawPath()
                        + "?" + (query == null ? "" : query + "&") + "upload_id=" + uploadId);
                send(exchange, 200, null, null);
                return;
            }
            default:
                throw DriveException.badRequest("Invalid uploadType: " + uploadType);
        }
        JsonObject file = id == null
                ? account.create(metadata, content, mediaType)
                : account.update(id, metadata, content, params.get("addParents"), params.get("removeParents"));
        sendJson(exchange, 200, file, params.get("fields"), DEFAULT_FILE_FIELDS);
    }

    /**
     * One PUT of a resumable upload, with Content-Range "bytes first-last/total" ("*" for a total
     * not known yet, "*" /total for no bytes). Answers 308 with the Range received so far until the
     * total has arrived, then stores the file and answers with it.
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
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        long total;
        synchronized (session) {
            if (range == null) {
                session.received.write(body);
                total = session.received.size();
            } else {
                String spec = range.trim();
                if (!spec.startsWith("bytes ") || spec.indexOf('/') < 0) {
                    throw DriveException.badRequest("Invalid Content-Range: " + range);
                }
                String positions = spec.substring(6, spec.indexOf('/')).trim();
                String totalText = spec.substring(spec.indexOf('/') + 1).trim();
                try {
                    total = totalText.equals("*") ? -1 : Long.parseLong(totalText);
                    if (!positions.equals("*")) {
                        long first = Long.parseLong(positions.substring(0, positions.indexOf('-')));
                        long last = Long.parseLong(positions.substring(positions.indexOf('-') + 1));
                        if (last - first + 1 != body.length || first > session.received.size()) {
                            throw DriveException.badRequest("Content-Range does not match the body: " + range);
                        }
                        int skip = (int) (session.received.size() - first);
                        if (skip < body.length) {
                            session.received.write(body, skip, body.length - skip);
                        }
                    }
                } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                    throw DriveException.badRequest("Invalid Content-Range: " + range);
                }
            }
            if (total < 0 || session.received.size() < total) {
                if (session.received.size() > 0) {
                    exchange.getResponseHeaders().set("Range", "bytes=0-" + (session.received.size() - 1));
                }
                send(exchange, 308, null, null);
                return;
            }
        }
        synchronized (sessions) {
            sessions.remove(uploadId);
        }
        byte[] content = session.received.toByteArray();
        JsonObject file = session.fileId == null
                ? account.create(session.metadata, content, session.mediaType)
                : account.update(session.fileId, session.metadata, content, session.params.get("addParents"),
                        session.params.get("removeParents"));
        sendJson(exchange, 200, file, session.params.get("fields"), DEFAULT_FILE_FIELDS);
    }

    /** files.get alt=media, honouring a "Range: bytes=first-[last]" header. */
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
                String spec = range.trim().substring("bytes=".length());
                first = Long.parseLong(spec.substring(0, spec.indexOf('-')).trim());
                String lastText = spec.substring(spec.indexOf('-') + 1).trim();
                if (!lastText.isEmpty()) {
                    last = Math.min(last, Long.parseLong(lastText));
                }
            } catch (RuntimeException e) {
                throw DriveException.badRequest("Invalid Range: " + range);
            }
            if (first >= size || first > last) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                throw new DriveException(416, "requestedRangeNotSatisfiable", "Request range not satisfiable");
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + size);
        }
        byte[] bytes = new byte[(int) (last - first + 1)];
        try (RandomAccessFile file = new RandomAccessFile(content, "r")) {
            file.seek(first);
            file.readFully(bytes);
        }
        send(exchange, partial ? 206 : 200, mimeType, bytes);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject value, String fields,
                                 String defaultFields) throws DriveException, IOException {
        JsonElement answer = FieldMask.parse(fields == null || fields.trim().isEmpty() ? defaultFields : fields)
                .apply(value);
        send(exchange, status, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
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
        if (e.status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"https://accounts.google.com/\"");
        }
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
            JsonElement value = JsonParser.parseString(text);
            if (!value.isJsonObject()) {
                throw DriveException.badRequest("The request body is not a JSON object");
            }
            return value.getAsJsonObject();
        } catch (JsonParseException e) {
            throw DriveException.badRequest("Invalid JSON payload received. " + e.getMessage());
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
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

    private static int intParam(Map<String, String> params, String name, int defaultValue) throws DriveException {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new DriveException(400, "invalid", "Invalid Value");
        }
    }

    private static String text(JsonObject file, String field) {
        JsonElement value = file.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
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
