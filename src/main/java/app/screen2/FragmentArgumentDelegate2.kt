package app.screen2

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import oc.F0_2

class FragmentArgumentDelegate2 {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        val name = property.name
        // Reads the argument stored under the property's own name, so renaming the property breaks
        // reads of existing bundles.
        val value = thisRef.arguments?.get(name)
        return value
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        // Creates and attaches an empty arguments bundle on first write so later reads find the
        // stored value.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        F0_2.j(property.name, value, arguments)
    }
}
