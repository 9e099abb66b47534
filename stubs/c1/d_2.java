// Stand-in for androidx.sqlite.db.SupportSQLiteProgram (under a one-letter name): bind slots of a compiled statement.
package c1;

import java.io.Closeable;

public interface d_2 extends Closeable {
    void A(int index, byte[] value);

    void R(int index);

    void h(int index, String value);

    void p(int index, double value);

    void u(int index, long value);

    @Override
    void close();
}
