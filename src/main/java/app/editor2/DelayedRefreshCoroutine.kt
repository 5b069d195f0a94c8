/*
 * Waits 50 ms, then calls show() on U()'s result.
 */
package app.editor2

import views.show
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import kotlinx.coroutines.delay

suspend fun delayedRefreshCoroutine(activity: BaseOfficeReaderActivity) {
    delay(50)
    activity.U().show()
}
