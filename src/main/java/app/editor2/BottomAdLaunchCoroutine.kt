/*
 * Runs viewPdfBottomAdCoroutine while target is at least CREATED; repeatOnLifecycle cancels that
 * collection when target drops below CREATED and returns once target is destroyed.
 */
package app.editor2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun bottomAdLaunchCoroutine(
    target: BaseOfficeReaderActivity,
    state: SharedFlow<Any?>,
    activity: BaseOfficeReaderActivity,
) {
    target.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewPdfBottomAdCoroutine(state = state, activity = activity)
    }
}
