/*
 * Holds one mutable Context field; StartupBuilder keeps an instance of it.
 */
package app.startup;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
