/*
 * Writes one entity by letting a subclass bind it to the statement from a(), then calling h0 on
 * it.
 */
package app.db;

import androidx.room.h_2;

import c1.f_2;

import app.db.d_2;

public abstract class EntityWriter extends d_2 {
    public EntityWriter(h_2 db) {
        super(db);
    }

    public final void write(Object entity) {
        f_2 stmt = a();
        try {
            bind(stmt, entity);
            stmt.h0();
        } finally {
            // Runs even if bind or h0 throws, so f is called with the statement whatever happens.
            f(stmt);
        }
    }

    protected abstract void bind(f_2 statement, Object entity);
}
