/*
 * Starts a coroutine and, if starting throws, hands the failure to the completion before
 * rethrowing it. Both start methods wrap their work in try/catch and pass any throwable to
 * resumeWithException. The default variant only chooses whether onCancellation is passed on.
 */
package app.coroutine;

import b4.d_2;

import i4.l_2;
import i4.p_2;

import w4.k_2;

import y3.m_2;
import y3.n_2;
import y3.s_2;

public abstract class CoroutineStarter {
    /**
     * Calls completion.resumeWith with a result built from the exception, then throws it. The
     * catch rethrows it unchecked, so the caller still sees the original throwable. If resumeWith
     * itself throws, that throwable propagates instead.
     */
    private static final void resumeWithException(d_2 completion, Throwable exception) {
        try {
            completion.resumeWith(m_2.a(n_2.a(exception)));
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void startCoroutine(d_2 coroutine, d_2 completion) {
        try {
            d_2 intercepted = c4.b_2.b(coroutine);
            k_2.c(intercepted, m_2.a(s_2.a), null, 2, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static final void startCoroutineWithReceiver(p_2 block, Object receiver, d_2 completion, l_2 onCancellation) {
        try {
            d_2 intercepted = c4.b_2.b(c4.b_2.a(block, receiver, completion));
            k_2.b(intercepted, m_2.a(s_2.a), onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static void startCoroutineWithReceiverDefault(p_2 block, Object receiver, d_2 completion, l_2 onCancellation, int mask, Object unused) {
        // Bit 4 of mask drops onCancellation: mask 4 passes null, mask 0 passes the given one. The
        // last parameter is ignored.
        startCoroutineWithReceiver(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
