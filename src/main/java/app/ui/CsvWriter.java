/*
 * Accumulates CSV text in a single buffer. addValue and addText write double-quoted fields,
 * addColumn writes unquoted ones, and each field after the first gets a leading comma. A header
 * writer filled with addColumn takes whole rows from other writers through addRow, which puts each
 * row on a new line.
 */
package app.ui;

public class CsvWriter {
    private StringBuilder buffer = new StringBuilder();
    private int plainCount = 0;
    private int quotedCount = 0;

    /**
     * Doubles every double quote, so a"b becomes a""b; null becomes an empty field.
     */
    private static String escapeCsv(String value) {
        return (value != null) ? value.replaceAll("\"", "\"\"") : "";
    }

    public void addValue(int number) {
        if (buffer.length() > 0)
            buffer.append(",");

        buffer.append("\"");
        buffer.append(number);
        buffer.append("\"");
        quotedCount++;
    }

    public void addText(String value) {
        if (buffer.length() > 0)
            buffer.append(",");

        buffer.append("\"");
        buffer.append(escapeCsv(value));
        buffer.append("\"");
        quotedCount++;
    }

    public void addColumn(String value) {
        if (buffer.length() > 0)
            buffer.append(",");

        buffer.append(escapeCsv(value));
        plainCount++;
    }

    public void addRow(CsvWriter data) {
        if (buffer.length() > 0)
            buffer.append("\n");

        buffer.append(data.toString());
        // Throws unless the row's quoted field count equals this writer's column count.
        AssertHelper.check(data.quotedCount, plainCount);
    }

    public int getColumns() {
        return plainCount;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
