/*
 * Reports whether the calling thread is the one bound to the main Looper, by comparing the two
 * threads by identity.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;

public abstract class MainThread {
    static {
        new Handler(Looper.getMainLooper());
        Charset.forName("UTF-8");
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
