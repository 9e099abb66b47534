package app.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import reader.LineReader;

/**
 * Reads the CSV that app.ui.CsvWriter writes: comma-separated fields, each plain or in double
 * quotes with inner quotes doubled, one row per line. A quoted field may run over several lines.
 * QuoteOption says which empty fields come back as null.
 */
public class CsvReader {
    private final LineReader lineReader;
    private final QuoteOption nullFields;
    private final Reader source;

    public CsvReader(Reader reader, QuoteOption nullFields) {
        this.source = reader;
        this.lineReader = new LineReader(new BufferedReader(reader), false);
        this.nullFields = nullFields;
    }

    /**
     * The next row's fields, or null at the end of the input.
     */
    public String[] readNext() throws IOException {
        String line = lineReader.readLine();
        if (line == null) {
            return null;
        }

        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean inQuotes = false;
        boolean quoted = false;

        while (true) {
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (inQuotes) {
                    if (c == '"') {
                        if (i + 1 < line.length() && line.charAt(i + 1) == '"') {
                            field.append('"');
                            i++;
                        } else {
                            inQuotes = false;
                        }
                    } else {
                        field.append(c);
                    }
                } else if (c == '"') {
                    inQuotes = true;
                    quoted = true;
                } else if (c == ',') {
                    fields.add(toValue(field, quoted));
                    field = new StringBuilder();
                    quoted = false;
                } else {
                    field.append(c);
                }
            }

            if (!inQuotes) {
                break;
            }

            // The line break belongs to the quoted value; the row goes on in the next line.
            line = lineReader.readLine();
            if (line == null) {
                throw new IOException("Unterminated quoted field");
            }
            field.append('\n');
        }

        fields.add(toValue(field, quoted));
        return fields.toArray(new String[0]);
    }

    private String toValue(StringBuilder field, boolean quoted) {
        if (field.length() == 0) {
            boolean emptyIsNull = quoted
                    ? nullFields == QuoteOption.EMPTY_QUOTES || nullFields == QuoteOption.BOTH
                    : nullFields == QuoteOption.EMPTY_SEPARATORS || nullFields == QuoteOption.BOTH;
            if (emptyIsNull) {
                return null;
            }
        }
        return field.toString();
    }

    public void close() throws IOException {
        source.close();
    }
}
