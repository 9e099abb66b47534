// Stand-in for kotlin.coroutines.intrinsics (kotlin stdlib under a one-letter name): the suspended marker, intercepted, createCoroutineUnintercepted.
package c4;

import b4.d_2;
import i4.p_2;

public final class b_2 {
    private b_2() {
    }

    /** The marker a suspending call returns when it has suspended. */
    public static Object c() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** No dispatcher intercepts here, so the continuation runs as it is. */
    public static d_2 b(d_2 continuation) {
        return continuation;
    }

    /** A continuation that runs block(receiver, completion) when resumed and hands a direct result to completion. */
    public static d_2 a(final p_2 block, final Object receiver, final d_2 completion) {
        return new d_2() {
            @Override
            public void resumeWith(Object result) {
                if (result instanceof y3.n_2.Failure) {
                    completion.resumeWith(result);
                    return;
                }
                Object value;
                try {
                    value = block.invoke(receiver, completion);
                } catch (Throwable e) {
                    completion.resumeWith(y3.n_2.a(e));
                    return;
                }
                if (value != c()) {
                    completion.resumeWith(value);
                }
            }
        };
    }
}
