package app.backup.restore;

/**
 * Receiver of import progress that an ImportStep may hold. No step reports to one yet.
 */
public class ImportReporter {
}
