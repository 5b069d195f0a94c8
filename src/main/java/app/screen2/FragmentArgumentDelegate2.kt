package app.screen2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentArgumentDelegate2<T : Any> {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val name = property.name
        // Reads the argument stored under the property's own name, so renaming the property breaks
        // reads of existing bundles.
        val value = thisRef.arguments?.get(name)
        @Suppress("UNCHECKED_CAST")
        return value as T?
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches an empty arguments bundle on first write so later reads find the
        // stored value.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(property.name to value))
    }
}
