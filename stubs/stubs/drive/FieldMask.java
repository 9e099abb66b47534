// Part of the stand-in for the Google Drive v3 service (see LocalDriveServer): the "fields"
// request parameter (partial response), e.g. "nextPageToken, files(id, name, modifiedTime)",
// "files/id" or "*", applied to a JSON answer.
package stubs.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class FieldMask {
    /** Field name to the mask of its sub-fields; a null mask keeps the whole value. */
    private final Map<String, FieldMask> fields = new LinkedHashMap<>();
    private boolean all;

    private FieldMask() {
    }

    static FieldMask parse(String spec) throws DriveException {
        Parser parser = new Parser(spec);
        FieldMask mask = parser.list();
        if (parser.pos != spec.length()) {
            throw invalid(spec);
        }
        return mask;
    }

    JsonElement apply(JsonElement value) {
        if (all) {
            return value;
        }
        if (value.isJsonArray()) {
            JsonArray result = new JsonArray();
            for (JsonElement element : value.getAsJsonArray()) {
                result.add(apply(element));
            }
            return result;
        }
        if (!value.isJsonObject()) {
            return value;
        }
        JsonObject object = value.getAsJsonObject();
        JsonObject result = new JsonObject();
        for (Map.Entry<String, FieldMask> field : fields.entrySet()) {
            JsonElement fieldValue = object.get(field.getKey());
            if (fieldValue != null) {
                result.add(field.getKey(), field.getValue() == null ? fieldValue : field.getValue().apply(fieldValue));
            }
        }
        return result;
    }

    private void add(String name, FieldMask sub) {
        if (fields.containsKey(name)) {
            FieldMask existing = fields.get(name);
            if (existing == null || sub == null) {
                fields.put(name, null);
            } else {
                existing.all |= sub.all;
                for (Map.Entry<String, FieldMask> field : sub.fields.entrySet()) {
                    existing.add(field.getKey(), field.getValue());
                }
            }
        } else {
            fields.put(name, sub);
        }
    }

    private static DriveException invalid(String spec) {
        return new DriveException(400, "invalidParameter", "Invalid field selection " + spec);
    }

    private static final class Parser {
        private final String spec;
        private int pos;

        Parser(String spec) {
            this.spec = spec;
        }

        FieldMask list() throws DriveException {
            FieldMask mask = new FieldMask();
            do {
                skipSpaces();
                path(mask);
                skipSpaces();
            } while (consume(','));
            return mask;
        }

        /** One "a", "a/b/c", "a(b,c)" or "*" entry, added to mask. */
        private void path(FieldMask mask) throws DriveException {
            if (consume('*')) {
                mask.all = true;
                return;
            }
            String name = name();
            skipSpaces();
            if (consume('/')) {
                FieldMask sub = new FieldMask();
                skipSpaces();
                path(sub);
                mask.add(name, sub);
            } else if (consume('(')) {
                FieldMask sub = list();
                if (!consume(')')) {
                    throw invalid(spec);
                }
                mask.add(name, sub);
            } else {
                mask.add(name, null);
            }
        }

        private String name() throws DriveException {
            int start = pos;
            while (pos < spec.length() && (Character.isLetterOrDigit(spec.charAt(pos)) || spec.charAt(pos) == '_')) {
                pos++;
            }
            if (start == pos) {
                throw invalid(spec);
            }
            return spec.substring(start, pos);
        }

        private boolean consume(char c) {
            if (pos < spec.length() && spec.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void skipSpaces() {
            while (pos < spec.length() && spec.charAt(pos) == ' ') {
                pos++;
            }
        }
    }
}
