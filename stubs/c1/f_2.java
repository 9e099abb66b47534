// Stand-in for androidx.sqlite.db.SupportSQLiteStatement (under a one-letter name): h0 runs the statement and returns the rows changed.
package c1;

public interface f_2 extends d_2 {
    int h0();
}
