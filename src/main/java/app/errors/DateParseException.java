package app.errors;

/**
 * Thrown when a date text cannot be parsed.
 */
public class DateParseException extends Exception {

    public DateParseException(String message) {
        super(message);
    }
}
