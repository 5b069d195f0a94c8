/*
 * Builds an activity's view binding on the first property read, caches it in the inherited value,
 * and on that first read registers application-wide activity lifecycle callbacks. When the
 * recorded activity is destroyed, the cached binding is dropped and the callbacks unregister
 * themselves.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import binding.BindingProperty

import androidx.viewbinding.ViewBinding

import kotlin.reflect.KProperty

internal class ActivityBindingDelegate<in A : Activity, out T : ViewBinding>(
    factory: (A) -> T
) : BindingProperty<A, T>(factory) {
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    private var activity: Activity? by WeakReferenceDelegate<Activity>(null)

    override fun getValue(
        thisRef: A,
        property: KProperty<*>
    ): T {
        // Uses the factory only on a cache miss, such as the first read or a read after
        // onActivityDestroyed cleared the value.
        var viewBinding = value
        if (viewBinding == null) {
            viewBinding = factory(thisRef)
            value = viewBinding
        }

        // A non-null callback field means registration already happened, so repeated reads add no
        // duplicate callbacks.
        if (lifecycleCallbacks != null) {
            return viewBinding
        }
        // Recorded because application callbacks fire for every activity, and onActivityDestroyed
        // needs to single out this one.
        activity = thisRef

        // Clears the binding once the owning activity is destroyed
        lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // Reference identity picks out exactly the activity that first read the property,
                // not an equal-looking one.
                if (this@ActivityBindingDelegate.activity === activity) {
                    value = null
                    // Unregistering from inside the callback stops further notifications to this
                    // object.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        }.also(thisRef.application::registerActivityLifecycleCallbacks)

        return viewBinding
    }
}
