/*
 * Four quoting choices: empty separators, empty quotes, both, or neither.
 */
package app.csv;

public enum  QuoteOption {
    EMPTY_SEPARATORS,
    EMPTY_QUOTES,
    BOTH,
    NEITHER
}
