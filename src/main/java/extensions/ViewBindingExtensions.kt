package extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lifecycle.ActivityBindingDelegate
import lifecycle.FragmentBindingDelegate
import fb.ActivityViews

/** Binding made by [factory] from the activity, kept until the activity is destroyed. */
internal fun <A : Activity, T : ViewBinding> A.viewBinding(
    factory: (A) -> T
): ActivityBindingDelegate<A, T> = ActivityBindingDelegate(factory)

/** Binding bound by [bind] to the view [rootView] gives (the activity's own layout). */
internal fun <A : Activity, T : ViewBinding> A.viewBinding(
    bind: (View) -> T,
    rootView: (A) -> View = ActivityViews::getContentView
): ActivityBindingDelegate<A, T> = ActivityBindingDelegate { bind(rootView(it)) }

/** Binding made by [factory] from the fragment, kept until the fragment is detached. */
internal fun <F : Fragment, T : ViewBinding> F.viewBinding(
    factory: (F) -> T
): FragmentBindingDelegate<F, T> = FragmentBindingDelegate(factory)

/** Binding bound by [bind] to the view [rootView] gives (the fragment's view). */
internal fun <F : Fragment, T : ViewBinding> F.viewBinding(
    bind: (View) -> T,
    rootView: (F) -> View = Fragment::requireView
): FragmentBindingDelegate<F, T> = FragmentBindingDelegate { bind(rootView(it)) }
