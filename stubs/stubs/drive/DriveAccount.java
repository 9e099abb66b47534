// Part of the stand-in for the Google Drive v3 service (see LocalDriveServer): one account's Drive,
// kept in a local folder. Each file is meta/<id>.json (its Drive metadata) plus data/<id> (its
// content). The account's root ("My Drive") and its appDataFolder have fixed ids kept in
// folders.json.
package stubs.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class DriveAccount {
    static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    static final String ROOT_ALIAS = "root";
    static final String APP_DATA_ALIAS = "appDataFolder";

    private static final List<String> WRITABLE_FIELDS = Arrays.asList("name", "mimeType", "description",
            "appProperties", "properties", "starred", "trashed", "createdTime", "modifiedTime");
    private static final DateTimeFormatter TIME_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final String ID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final File metaDir;
    private final File dataDir;
    private final String rootId;
    private final String appDataId;

    DriveAccount(File dir) throws IOException {
        metaDir = new File(dir, "meta");
        dataDir = new File(dir, "data");
        if (!metaDir.isDirectory() && !metaDir.mkdirs() || !dataDir.isDirectory() && !dataDir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File folders = new File(dir, "folders.json");
        JsonObject ids;
        if (folders.isFile()) {
            ids = JsonParser.parseString(new String(readAll(folders), StandardCharsets.UTF_8)).getAsJsonObject();
        } else {
            ids = new JsonObject();
            ids.addProperty(ROOT_ALIAS, newId());
            ids.addProperty(APP_DATA_ALIAS, newId());
            writeAll(folders, ids.toString().getBytes(StandardCharsets.UTF_8));
        }
        rootId = ids.get(ROOT_ALIAS).getAsString();
        appDataId = ids.get(APP_DATA_ALIAS).getAsString();
    }

    /** "root" and "appDataFolder" stand for the account's two top folders. */
    String resolve(String idOrAlias) {
        if (ROOT_ALIAS.equals(idOrAlias)) {
            return rootId;
        }
        if (APP_DATA_ALIAS.equals(idOrAlias)) {
            return appDataId;
        }
        return idOrAlias;
    }

    synchronized JsonObject get(String idOrAlias) throws DriveException {
        String id = resolve(idOrAlias);
        if (id.equals(rootId) || id.equals(appDataId)) {
            JsonObject folder = new JsonObject();
            folder.addProperty("kind", "drive#file");
            folder.addProperty("id", id);
            folder.addProperty("name", id.equals(rootId) ? "My Drive" : "Application Data");
            folder.addProperty("mimeType", FOLDER_MIME_TYPE);
            folder.add("spaces", spaces(id.equals(rootId) ? "drive" : APP_DATA_ALIAS));
            return folder;
        }
        JsonObject file = read(id);
        if (file == null) {
            throw DriveException.notFound(idOrAlias);
        }
        file.add("spaces", spaces(spaceOf(file)));
        return file;
    }

    /** Every stored file (not the two top folders), oldest first. */
    synchronized List<JsonObject> files() throws DriveException {
        List<JsonObject> files = new ArrayList<>();
        String[] names = metaDir.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".json")) {
                    JsonObject file = read(name.substring(0, name.length() - 5));
                    if (file != null) {
                        file.add("spaces", spaces(spaceOf(file)));
                        files.add(file);
                    }
                }
            }
        }
        Collections.sort(files, (a, b) -> {
            int byTime = a.get("createdTime").getAsString().compareTo(b.get("createdTime").getAsString());
            return byTime != 0 ? byTime : a.get("id").getAsString().compareTo(b.get("id").getAsString());
        });
        return files;
    }

    /** "appDataFolder" when the file lies (at any depth) in the app data folder, else "drive". */
    synchronized String spaceOf(JsonObject file) throws DriveException {
        Set<String> seen = new HashSet<>();
        JsonObject current = file;
        while (current != null && current.has("parents") && current.getAsJsonArray("parents").size() > 0) {
            String parent = current.getAsJsonArray("parents").get(0).getAsString();
            if (parent.equals(appDataId)) {
                return APP_DATA_ALIAS;
            }
            if (parent.equals(rootId) || !seen.add(parent)) {
                break;
            }
            current = read(parent);
        }
        return "drive";
    }

    synchronized JsonObject create(JsonObject request, byte[] content, String mediaType) throws DriveException {
        JsonObject file = new JsonObject();
        String id = newId();
        String now = now();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", "Untitled");
        file.addProperty("createdTime", now);
        file.addProperty("modifiedTime", now);
        file.addProperty("starred", false);
        file.addProperty("trashed", false);
        copyWritable(request, file);
        file.add("parents", parents(request, Collections.singletonList(rootId)));
        if (!file.has("mimeType")) {
            file.addProperty("mimeType", mediaType != null ? mediaType : "application/octet-stream");
        }
        boolean folder = FOLDER_MIME_TYPE.equals(file.get("mimeType").getAsString());
        if (folder && content != null) {
            throw DriveException.badRequest("A folder cannot have content.");
        }
        if (!folder) {
            store(file, content == null ? new byte[0] : content);
        }
        write(file);
        return get(id);
    }

    synchronized JsonObject update(String idOrAlias, JsonObject request, byte[] content, String addParents,
                                   String removeParents) throws DriveException {
        String id = resolve(idOrAlias);
        JsonObject file = read(id);
        if (file == null) {
            throw DriveException.notFound(idOrAlias);
        }
        boolean modifiedTimeGiven = request != null && request.has("modifiedTime");
        copyWritable(request, file);
        if (request != null && request.has("parents")) {
            throw new DriveException(403, "fieldNotWritable",
                    "The resource body includes fields which are not directly writable.");
        }
        if (addParents != null || removeParents != null) {
            List<String> parents = new ArrayList<>();
            for (JsonElement parent : file.getAsJsonArray("parents")) {
                parents.add(parent.getAsString());
            }
            for (String parent : split(removeParents)) {
                parents.remove(resolve(parent));
            }
            for (String parent : split(addParents)) {
                String parentId = resolve(parent);
                checkFolder(parentId, parent);
                if (!parents.contains(parentId)) {
                    parents.add(parentId);
                }
            }
            if (parents.size() > 1) {
                throw new DriveException(403, "cannotAddParent", "Increasing the number of parents is not allowed.");
            }
            JsonArray array = new JsonArray();
            for (String parent : parents) {
                array.add(parent);
            }
            file.add("parents", array);
        }
        if (content != null) {
            if (FOLDER_MIME_TYPE.equals(file.get("mimeType").getAsString())) {
                throw DriveException.badRequest("A folder cannot have content.");
            }
            store(file, content);
        }
        if (!modifiedTimeGiven) {
            file.addProperty("modifiedTime", now());
        }
        write(file);
        return get(id);
    }

    /** Deletes the file for good; a folder takes all its descendants with it. */
    synchronized void delete(String idOrAlias) throws DriveException {
        String id = resolve(idOrAlias);
        if (id.equals(rootId) || id.equals(appDataId)) {
            throw new DriveException(403, "insufficientFilePermissions",
                    "The user does not have sufficient permissions for this file.");
        }
        JsonObject file = read(id);
        if (file == null) {
            throw DriveException.notFound(idOrAlias);
        }
        if (FOLDER_MIME_TYPE.equals(file.get("mimeType").getAsString())) {
            for (JsonObject child : files()) {
                for (JsonElement parent : child.getAsJsonArray("parents")) {
                    if (parent.getAsString().equals(id)) {
                        delete(child.get("id").getAsString());
                        break;
                    }
                }
            }
        }
        new File(dataDir, id).delete();
        if (!new File(metaDir, id + ".json").delete()) {
            throw new DriveException(500, "internalError", "Cannot delete " + id);
        }
    }

    synchronized File content(String idOrAlias) throws DriveException {
        JsonObject file = get(idOrAlias);
        if (FOLDER_MIME_TYPE.equals(file.get("mimeType").getAsString())) {
            throw new DriveException(403, "fileNotDownloadable",
                    "Only files with binary content can be downloaded.");
        }
        return new File(dataDir, file.get("id").getAsString());
    }

    private JsonArray parents(JsonObject request, List<String> defaults) throws DriveException {
        List<String> given = new ArrayList<>();
        if (request != null && request.has("parents") && !request.get("parents").isJsonNull()) {
            for (JsonElement parent : request.getAsJsonArray("parents")) {
                given.add(parent.getAsString());
            }
        }
        if (given.size() > 1) {
            throw new DriveException(403, "cannotAddParent", "Increasing the number of parents is not allowed.");
        }
        JsonArray parents = new JsonArray();
        for (String parent : given.isEmpty() ? defaults : given) {
            String parentId = resolve(parent);
            checkFolder(parentId, parent);
            parents.add(parentId);
        }
        return parents;
    }

    private void checkFolder(String parentId, String given) throws DriveException {
        if (parentId.equals(rootId) || parentId.equals(appDataId)) {
            return;
        }
        JsonObject parent = read(parentId);
        if (parent == null) {
            throw DriveException.notFound(given);
        }
        if (!FOLDER_MIME_TYPE.equals(parent.get("mimeType").getAsString())) {
            throw DriveException.badRequest("The parent " + given + " is not a folder.");
        }
    }

    private static void copyWritable(JsonObject request, JsonObject file) throws DriveException {
        if (request == null) {
            return;
        }
        for (String field : WRITABLE_FIELDS) {
            if (request.has(field)) {
                JsonElement value = request.get(field);
                if (value.isJsonNull()) {
                    file.remove(field);
                } else if (field.endsWith("Time")) {
                    file.addProperty(field, time(value.getAsString()));
                } else {
                    file.add(field, value.deepCopy());
                }
            }
        }
    }

    /** An RFC 3339 date-time in the one form this store keeps (UTC, milliseconds). */
    private static String time(String value) throws DriveException {
        try {
            return TIME_FORMAT.format(OffsetDateTime.parse(value).toInstant());
        } catch (DateTimeParseException e) {
            throw DriveException.badRequest("Invalid value for time: " + value);
        }
    }

    private void store(JsonObject file, byte[] content) throws DriveException {
        String id = file.get("id").getAsString();
        try {
            writeAll(new File(dataDir, id), content);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest(content)) {
                hex.append(String.format("%02x", b));
            }
            file.addProperty("size", String.valueOf(content.length));
            file.addProperty("quotaBytesUsed", String.valueOf(content.length));
            file.addProperty("md5Checksum", hex.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new DriveException(500, "internalError", "Cannot store " + id + ": " + e.getMessage());
        }
    }

    private JsonObject read(String id) throws DriveException {
        if (!isValidId(id)) {
            return null;
        }
        File meta = new File(metaDir, id + ".json");
        if (!meta.isFile()) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(readAll(meta), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new DriveException(500, "internalError", "Cannot read " + id + ": " + e.getMessage());
        }
    }

    private void write(JsonObject file) throws DriveException {
        JsonObject stored = file.deepCopy();
        stored.remove("spaces");
        String id = file.get("id").getAsString();
        try {
            writeAll(new File(metaDir, id + ".json"), stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new DriveException(500, "internalError", "Cannot write " + id + ": " + e.getMessage());
        }
    }

    private static boolean isValidId(String id) {
        if (id.isEmpty()) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            if (ID_CHARS.indexOf(id.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    private static JsonArray spaces(String space) {
        JsonArray spaces = new JsonArray();
        spaces.add(space);
        return spaces;
    }

    private static String newId() {
        StringBuilder id = new StringBuilder("1");
        for (int i = 0; i < 32; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static String now() {
        return TIME_FORMAT.format(Instant.now());
    }

    static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return LocalDriveServer.readAll(in);
        }
    }

    private static void writeAll(File file, byte[] bytes) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes);
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
        }
    }
}
