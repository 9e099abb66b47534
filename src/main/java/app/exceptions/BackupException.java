package app.exceptions;

import app.util.ErrorType;

/**
 * Raised by backup export and import. The error type tells the pages which message to show;
 * without one it is GENERAL.
 */
public class BackupException extends Exception {
    private ErrorType errorType = ErrorType.GENERAL;

    public BackupException(String message) {
        super(message);
    }

    public BackupException(String message, ErrorType errorType) {
        super(message);
        this.errorType = errorType;
    }

    public BackupException(Throwable cause, String message) {
        super(message, cause);
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
