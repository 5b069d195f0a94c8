/*
 * Thin fragment extensions that wrap parent lookup, navigation, actions, and split-state
 * collection launched through launchOnLifecycle.
 */
package split.page

import androidx.fragment.app.Fragment
import lifecycle.launchOnLifecycle

internal fun SplitPageFragment.parentOwner(): Fragment {
    return requireParentFragment()
}

internal fun SplitPageFragment.onNavigateUp() {
    navigateUp()
}

internal fun SplitPageFragment.startSplitStateCollection() {
    launchOnLifecycle {
        collectSplitState()
    }
}

internal fun SplitPageFragment.onAction() {
    handleAction()
}
