/*
 * File helpers: one reduces a path to its last name part, the other reads a whole file into a
 * UTF-8 string.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileUtils {

    /**
     * The last part of a path, so "/cache/info.json" gives "info.json".
     */
    public static String normalizeName(String path) {
        return new File(path).getName();
    }

    /**
     * The whole file as UTF-8 text.
     */
    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies up to 8192 bytes per read, writing only the bytes actually read, since a read
            // may fill the buffer partly.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            // Closes the stream even when a read or the decoding throws.
            in.close();
        }
    }
}
