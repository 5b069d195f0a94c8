/*
 * Runs backAdCoroutine while target is at least CREATED, so the case-0 collector receives values
 * until repeatOnLifecycle cancels it on destruction.
 */
package app.editor2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun readerCreatedCoroutine(
    target: BaseOfficeReaderActivity,
    state: SharedFlow<Any?>,
    activity: BaseOfficeReaderActivity,
) {
    target.repeatOnLifecycle(Lifecycle.State.CREATED) {
        backAdCoroutine(state = state, activity = activity)
    }
}
