package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the fragment's lifecycle scope, on its default (main) dispatcher. */
fun Fragment.launchDefault(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
