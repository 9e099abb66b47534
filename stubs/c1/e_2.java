// Stand-in for androidx.sqlite.db.SupportSQLiteQuery (under a one-letter name): the SQL and how to bind its arguments.
package c1;

public interface e_2 {
    String b();

    void a(d_2 program);
}
