package app.screen2

import androidx.fragment.app.Fragment
import app.coroutines.ScreenType

/** Adds a detail screen on top of the host's current child screen. */
fun BaseScreenFragment.addDetailChildFragment(fragment: Fragment, type: ScreenType = ScreenType.DETAIL) =
    addChildFragment(fragment, type)

/** Replaces the host's current child screen. */
fun BaseScreenFragment.replaceChildScreen(fragment: Fragment, type: ScreenType? = null) =
    replaceChildFragment(fragment, type)
