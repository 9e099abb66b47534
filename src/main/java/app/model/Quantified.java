/*
 * Gives access to an entry's amount as a plain int.
 */
package app.model;

public interface Quantified {
    int getAmount();
}
