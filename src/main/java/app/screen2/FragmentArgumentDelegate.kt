/*
 * Property delegate that stores a fragment property in the fragment's arguments Bundle, keyed by
 * the property's name. A read returns null when there are no arguments or the key is absent.
 * Writing null removes the key, and any write creates the Bundle if it is missing.
 */
package app.screen2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.extensions.putBundleValue
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T> {

    operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T? {
        val key = property.name
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.get(key) as? T
    }

    operator fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T?
    ) {
        val bundle = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        val key = property.name
        when (value) {
            null -> bundle.remove(key)
            else -> putBundleValue(key, value, bundle)
        }
    }
}
