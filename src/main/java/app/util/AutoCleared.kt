/*
 * Provides a property delegate that drops its value whenever a view of the host fragment is
 * destroyed. At the fragment's onCreate it starts watching viewLifecycleOwnerLiveData. For each
 * new view lifecycle it adds an observer whose onDestroy clears the value. A value set in
 * onViewCreated therefore lives until the matching onDestroyView, and reading it after that throws
 * until it is set again.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that holds its value for the current view only: it is cleared when the
 * view is destroyed, and reading it while cleared throws.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so every view the fragment creates is seen.
                // A null owner, meaning there is no view, is passed over by the safe calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Runs after onDestroyView, so getValue throws from then until
                            // setValue is called for the next view.
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/** A property cleared with each view of this fragment; see [AutoClearedValue]. */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
