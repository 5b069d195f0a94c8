/*
 * Clears its FragmentBindingDelegate's binding when its own fragment detaches, unregisters itself,
 * and nulls the delegate's shared fields so the next read registers anew.
 */
package lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class FragmentDetachListener(
    private val owner: FragmentBindingDelegate<*, *>,
    fragment: Fragment
) : FragmentManager.FragmentLifecycleCallbacks() {
    private val fragment: Fragment? by WeakReferenceDelegate(fragment)

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        // The manager reports every fragment it holds, so identity filters out the others.
        if (fragment === f) {
            owner.apply {
                value = null
                observer?.let { parentManager?.unregisterFragmentLifecycleCallbacks(it) }
                parentManager = null
                observer = null
            }
        }
    }
}
