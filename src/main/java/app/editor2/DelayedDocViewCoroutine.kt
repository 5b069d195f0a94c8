/*
 * After three seconds, calls V(false) on T()'s result if it is non-null, then hides U()'s result.
 */
package app.editor2

import views.hide
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import kotlinx.coroutines.delay

suspend fun delayedDocViewCoroutine(activity: BaseOfficeReaderActivity) {
    delay(3000)
    activity.T()?.V(false)
    activity.U().hide()
}
