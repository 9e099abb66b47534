// Part of the stand-in for the Google Drive v3 service (see LocalDriveServer): an API error with
// the HTTP status and reason that the server reports in Drive's JSON error form.
package stubs.drive;

final class DriveException extends Exception {
    final int status;
    final String reason;

    DriveException(int status, String reason, String message) {
        super(message);
        this.status = status;
        this.reason = reason;
    }

    static DriveException notFound(String id) {
        return new DriveException(404, "notFound", "File not found: " + id + ".");
    }

    static DriveException badRequest(String message) {
        return new DriveException(400, "badRequest", message);
    }
}
