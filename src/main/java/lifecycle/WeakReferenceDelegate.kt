/*
 * Reads go through the current WeakReference, so the owner never keeps the value from being
 * collected.
 */
package lifecycle

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/** Property delegate that holds its value weakly, so it reads null once the value is collected. */
internal class WeakReferenceDelegate<T>(value: T?) {
    private var reference = WeakReference(value)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Setting null, or a new value, replaces the reference outright.
        reference = WeakReference(value)
    }
}
