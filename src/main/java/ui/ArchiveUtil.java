package ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * File and zip helpers for backups. A backup archive is flat: each file is stored under its own
 * name, without folders.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ArchiveUtil {

    public static void writeText(String text, File file) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }

    /**
     * Copies the file into the folder under the same name, replacing a file already there.
     */
    public static void copyFileTo(File file, String dirPath) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            copy(in, new File(dirPath, file.getName()));
        } finally {
            in.close();
        }
    }

    /**
     * Extracts every file entry into destDir and returns the written paths. A file that is not a
     * zip archive raises an IOException.
     */
    public static ArrayList unzip(String zipFilePath, String destDir) throws IOException {
        ArrayList paths = new ArrayList();
        ZipFile zipFile = new ZipFile(zipFilePath);
        try {
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                // Only the entry's own name is kept, so no entry can be written outside destDir.
                File target = new File(destDir, new File(entry.getName()).getName());
                InputStream in = zipFile.getInputStream(entry);
                try {
                    copy(in, target);
                } finally {
                    in.close();
                }
                paths.add(target.getPath());
            }
        } finally {
            zipFile.close();
        }
        return paths;
    }

    public static void zip(List files, String destPath) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(destPath));
        try {
            for (Object o : files) {
                File file = new File((String) o);
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    pipe(in, out);
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        } finally {
            out.close();
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            pipe(in, out);
        } finally {
            out.close();
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
