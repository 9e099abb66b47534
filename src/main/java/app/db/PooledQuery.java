/*
 * Holds a query string with its bound arguments in per-type arrays, and recycles instances through
 * a static pool keyed by capacity. obtain reuses the smallest pooled instance that fits or
 * allocates a new one. The bind methods record a type and a value per 1-based index, and a replays
 * those bindings onto another binder. release returns the instance to the pool, which is trimmed
 * once it grows past 15 entries.
 */
package app.db;

import c1.d_2;
import c1.e_2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PooledQuery implements e_2, d_2 {
    /**
     * Holds one instance per capacity: put under an existing key replaces the earlier entry.
     * Access is guarded by synchronizing on the map itself.
     */
    static final TreeMap<Integer, PooledQuery> pool = new TreeMap<>();

    private volatile String query;
    final int capacity;
    int argCount;
    // Bind type per argument: 1 null, 2 long, 3 double, 4 string, 5 blob
    private final int[] bindTypes;
    final long[] longArgs;
    final double[] doubleArgs;
    final String[] stringArgs;
    final byte[][] blobArgs;

    private PooledQuery(int maxArgCount) {
        capacity = maxArgCount;
        // Arrays get one extra slot because indices start at 1; slot 0 is never read by a.
        bindTypes = new int[maxArgCount + 1];
        longArgs = new long[maxArgCount + 1];
        doubleArgs = new double[maxArgCount + 1];
        stringArgs = new String[maxArgCount + 1];
        blobArgs = new byte[maxArgCount + 1][];
    }

    public static PooledQuery obtain(String query, int argCount) {
        synchronized (pool) {
            // Takes the smallest capacity at or above argCount: with pooled capacities 2 and 8, a
            // request for 3 takes the 8 one and removes it from the pool.
            Map.Entry<Integer, PooledQuery> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                PooledQuery result = entry.getValue();
                result.init(query, argCount);
                return result;
            }
        }

        PooledQuery acquired = new PooledQuery(argCount);
        acquired.init(query, argCount);
        return acquired;
    }

    private static void prunePool() {
        if (pool.size() > 15) {
            // Keeps 10 entries, dropping the largest capacities first: at 16 entries, 6 are
            // removed.
            int toPrune = pool.size() - 10;
            Iterator<Integer> iter = pool.descendingKeySet().iterator();
            while (toPrune-- > 0) {
                iter.next();
                iter.remove();
            }
        }
    }

    @Override
    public void A(int index, byte[] value) {
        bindTypes[index] = 5;
        blobArgs[index] = value;
    }

    @Override
    public void R(int index) {
        bindTypes[index] = 1;
    }

    @Override
    public void a(d_2 program) {
        for (int i = 1; i <= argCount; ++i) {
            // A slot with type 0, never bound, matches no case and is skipped.
            switch (bindTypes[i]) {
                case 5:
                    program.A(i, blobArgs[i]);
                    break;

                case 4:
                    program.h(i, stringArgs[i]);
                    break;

                case 3:
                    program.p(i, doubleArgs[i]);
                    break;

                case 2:
                    program.u(i, longArgs[i]);
                    break;

                case 1:
                    program.R(i);
                    break;
            }
        }
    }

    @Override
    public String b() {
        return query;
    }

    @Override
    public void close() {
        return;
    }

    void init(String query, int argCount) {
        this.query = query;
        this.argCount = argCount;
    }

    @Override
    public void h(int index, String value) {
        bindTypes[index] = 4;
        stringArgs[index] = value;
    }

    @Override
    public void p(int index, double value) {
        bindTypes[index] = 3;
        doubleArgs[index] = value;
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            prunePool();
        }
    }

    @Override
    public void u(int index, long value) {
        bindTypes[index] = 2;
        longArgs[index] = value;
    }
}
