// Stand-in for androidx.room.RoomDatabase (under a one-letter name): compiles statements on an open SQLite database.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import c1.f_2;

public class h_2 {
    private final SQLiteDatabase database;

    public h_2(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Unlike Room, this compiles straight on the SQLiteDatabase without first checking that it is
     * open; the statement it returns offers only binds, close and h0, which runs
     * executeUpdateDelete.
     */
    public f_2 compileStatement(String sql) {
        final SQLiteStatement statement = database.compileStatement(sql);
        return new f_2() {
            @Override
            public int h0() {
                return statement.executeUpdateDelete();
            }

            @Override
            public void A(int index, byte[] value) {
                statement.bindBlob(index, value);
            }

            @Override
            public void R(int index) {
                statement.bindNull(index);
            }

            @Override
            public void h(int index, String value) {
                statement.bindString(index, value);
            }

            @Override
            public void p(int index, double value) {
                statement.bindDouble(index, value);
            }

            @Override
            public void u(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void close() {
                statement.close();
            }
        };
    }
}
