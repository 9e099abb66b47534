// Stand-in for androidx.room.SharedSQLiteStatement (under a one-letter name): one compiled statement reused while it is free.
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.h_2;
import c1.f_2;

public abstract class d_2 {
    private final h_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private f_2 statement;

    public d_2(h_2 database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    protected abstract String createQuery();

    /** Acquires the statement: the shared one when it is free, else a new one. */
    public f_2 a() {
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.compileStatement(createQuery());
            }
            return statement;
        }
        return database.compileStatement(createQuery());
    }

    /** Releases a statement that a() gave out. */
    public void f(f_2 released) {
        if (released == statement) {
            inUse.set(false);
        } else {
            released.close();
        }
    }
}
