/*
 * Holds a Handler bound to the main Looper, created once per instance.
 */
package app.work;

import android.os.Handler;
import android.os.Looper;

import threading.HandlerFactory;

public class MainThreadHolder {
    public final Handler mainHandler = HandlerFactory.create(Looper.getMainLooper());
}
