/*
 * Base of the read-only view-binding delegates. Subclasses build the binding from the owner with
 * factory and keep it in value, where null means it is not built yet.
 */
package binding

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * View-binding property: [factory] makes the binding for its owner, [value] caches it until the
 * owner's lifecycle clears it.
 */
abstract class BindingProperty<in R, out T : ViewBinding>(
    protected val factory: (R) -> T
) : ReadOnlyProperty<R, T> {
    var value: @UnsafeVariance T? = null
}
