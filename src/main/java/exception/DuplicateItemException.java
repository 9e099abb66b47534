package exception;

/**
 * Thrown when a record cannot be stored because it is a duplicate or its data is not set.
 * Unchecked: callers catch it around calls that do not declare it.
 */
public class DuplicateItemException extends RuntimeException {

    private DuplicateItemException(String message) {
        super(message);
    }

    public DuplicateItemException(String message, Class source, int id) {
        super(message + " (" + source.getSimpleName() + ", id=" + id + ")");
    }

    public static DuplicateItemException forRecord(Object record, String message) {
        return new DuplicateItemException(message + ": " + record);
    }

    public static DuplicateItemException forRecordWithDetail(Object record, String message, String detail) {
        return new DuplicateItemException(message + ": " + record + ", " + detail);
    }

    public static DuplicateItemException withMessage(String message) {
        return new DuplicateItemException(message);
    }
}
