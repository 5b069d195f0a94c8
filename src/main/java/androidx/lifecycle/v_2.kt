/*
 * Holds an activity callback that passes each created activity to U_2.a_2.b, and a shared flag
 * that starts as false.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

public object v_2 {
    public class a_2 : EmptyActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            U_2.a_2.b(activity)
        }
    }

    @JvmField
    public val initialized: AtomicBoolean = AtomicBoolean(false)
}
