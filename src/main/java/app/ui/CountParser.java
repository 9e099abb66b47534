package app.ui;

import android.os.Handler;
import android.os.Looper;

public abstract class CountParser {

    public interface Callback {
        void onFinished();
    }

    /**
     * Runs the callback on the main thread after the given delay in milliseconds.
     */
    public static void runDelayed(int delayMillis, final Callback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onFinished();
            }
        }, delayMillis);
    }

    /**
     * Counts the names in a text with one name per line; blank lines are not counted.
     */
    public static int parseCount(String text) {
        int count = 0;
        for (String line : text.split("\\n")) {
            if (!line.trim().isEmpty()) {
                count++;
            }
        }
        return count;
    }
}
