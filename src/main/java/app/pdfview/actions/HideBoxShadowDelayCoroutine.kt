/*
 * After a three-second pause, hides the box shadow layout in the activity's container; if the
 * coroutine is cancelled during the delay, the shadow stays visible.
 */
package app.pdfview.actions

import com.elnetra.featuremain.customviews.boxshadow.BoxShadowLayout
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import views.ViewUtils

public class HideBoxShadowDelayCoroutine(private val activity: BasePdfViewerActivity) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        delay(3000L)
        ViewUtils.hide(activity.binding.container.boxShadow as BoxShadowLayout)
    }
}
