// Part of the stand-in for the Google Drive v3 service (see LocalDriveServer): splits a
// multipart/related request body (a multipart upload: JSON metadata part, then media part) into
// its parts, each with its headers.
package stubs.drive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MultipartRelated {
    static final class Part {
        /** Header names in lower case. */
        final Map<String, String> headers;
        final byte[] body;

        Part(Map<String, String> headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    private MultipartRelated() {
    }

    /** The boundary parameter of a multipart Content-Type, or null. */
    static String boundary(String contentType) {
        if (contentType == null) {
            return null;
        }
        for (String parameter : contentType.split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("boundary")) {
                String value = pair[1].trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    static List<Part> parse(byte[] body, String boundary) throws DriveException {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = startsWith(body, 0, first) ? 0 : indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw DriveException.badRequest("Malformed multipart body");
        }
        pos += pos == 0 && startsWith(body, 0, first) ? first.length : delimiter.length;
        List<Part> parts = new ArrayList<>();
        while (true) {
            if (startsWith(body, pos, new byte[] {'-', '-'})) {
                return parts;
            }
            int lineEnd = indexOf(body, new byte[] {'\r', '\n'}, pos);
            if (lineEnd < 0) {
                throw DriveException.badRequest("Malformed multipart body");
            }
            int start = lineEnd + 2;
            int end = indexOf(body, delimiter, start - 2);
            if (end < 0) {
                throw DriveException.badRequest("Multipart body has no closing boundary");
            }
            parts.add(part(Arrays.copyOfRange(body, start, Math.max(start, end))));
            pos = end + delimiter.length;
        }
    }

    private static Part part(byte[] raw) throws DriveException {
        Map<String, String> headers = new HashMap<>();
        int bodyStart;
        if (startsWith(raw, 0, new byte[] {'\r', '\n'})) {
            bodyStart = 2;
        } else {
            int headersEnd = indexOf(raw, new byte[] {'\r', '\n', '\r', '\n'}, 0);
            if (headersEnd < 0) {
                throw DriveException.badRequest("Malformed multipart part");
            }
            String text = new String(raw, 0, headersEnd, StandardCharsets.ISO_8859_1);
            for (String line : text.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            bodyStart = headersEnd + 4;
        }
        return new Part(headers, Arrays.copyOfRange(raw, bodyStart, raw.length));
    }

    private static boolean startsWith(byte[] data, int offset, byte[] prefix) {
        if (offset + prefix.length > data.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[offset + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(0, from); i + pattern.length <= data.length; i++) {
            if (startsWith(data, i, pattern)) {
                return i;
            }
        }
        return -1;
    }
}
