/*
 * Feeds each shared-flow value to a case-0 ViewPdfAdAction; collecting a SharedFlow only ends when
 * the coroutine is cancelled.
 */
package app.editor2

import com.artifex.sonui.editor.BaseOfficeReaderActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun backAdCoroutine(
    state: SharedFlow<Any?>,
    activity: BaseOfficeReaderActivity,
) {
    val collector = ViewPdfAdAction(activity = activity, caseIndex = 0)
    state.collect(collector)
}
