package app.common;

/**
 * Declaration order fixes ordinal values, so reordering changes them for any code using ordinal().
 */
public enum MoveCopyMode {
    /** Multiple move mode */
    MULTIPLE_MOVE,
    /** Multiple copy mode */
    MULTIPLE_COPY,
    /** Single element move mode */
    SINGLE_MOVE,
    /** Single element copy mode */
    SINGLE_COPY
}
