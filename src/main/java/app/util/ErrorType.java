/*
 * Kinds of error the app tells apart.
 */
package app.util;

public enum ErrorType {
	GENERAL, SD_CARD_IS_NOT_MOUNTED, IMPORT_FROM_THIS_VERSION_NOT_SUPPORTED, BACKUP_FILES_VALIDATION_ERROR
}
