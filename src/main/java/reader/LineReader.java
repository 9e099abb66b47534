/*
 * Reads one line at a time, either through BufferedReader.readLine or character by character when
 * manualRead is set.
 */
package reader;

import java.io.BufferedReader;
import java.io.IOException;

public class LineReader {
    private final BufferedReader reader;
    private final boolean manualRead;

    public LineReader(BufferedReader reader, boolean manualRead) {
        this.reader = reader;
        this.manualRead = manualRead;
    }

    private String readCharByChar() throws IOException {
        StringBuilder sb = new StringBuilder(1024);
        int c;
        while ((c = reader.read()) > -1) {
            char ch = (char) c;
            if (ch == '\n') break;
            sb.append(ch);
        }
        // In manual mode a line ends only at '\n', so a '\r' stays in the text. An empty line
        // returns null, just like the end of input.
        return sb.length() > 0 ? sb.toString() : null;
    }

    public String readLine() throws IOException {
        return manualRead ? readCharByChar() : reader.readLine();
    }
}
