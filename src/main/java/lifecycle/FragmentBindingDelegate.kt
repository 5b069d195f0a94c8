/*
 * Builds a fragment's view binding on first read, caches it, and registers a
 * FragmentDetachListener on the fragment's parent FragmentManager so that detaching clears the
 * cache. The parentManager and observer fields are shared with that listener, which resets them.
 */
package lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import binding.BindingProperty

import androidx.viewbinding.ViewBinding

import kotlin.reflect.KProperty

internal class FragmentBindingDelegate<in F : Fragment, out T : ViewBinding>(
    factory: (F) -> T
) : BindingProperty<F, T>(factory) {
    var parentManager: FragmentManager? = null
    var observer: FragmentDetachListener? = null

    override fun getValue(
        thisRef: F,
        property: KProperty<*>
    ): T {
        var viewBinding = value
        if (viewBinding == null) {
            viewBinding = factory(thisRef)
            value = viewBinding
        }

        // A non-null observer means a listener is already registered, so repeated reads only
        // return the binding.
        if (observer != null) {
            return viewBinding
        }
        // parentFragmentManager throws when the fragment is not attached, so the first read must
        // happen while it is attached.
        parentManager = thisRef.parentFragmentManager

        FragmentDetachListener(this, thisRef)
            .also { parentManager?.registerFragmentLifecycleCallbacks(it, false) }
            .also { observer = it }

        return viewBinding
    }
}
