package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.CoroutineScope

public class SaveBrightnessCoroutine(private val activity: BasePdfViewerActivity, private val brightness: Int
) {
    /**
     * The percentage is stored as a fraction, for example 40 becomes 0.4.
     */
    public suspend operator fun invoke(scope: CoroutineScope) {
        // A percentage of zero or less is stored as a tiny non-zero value.
        activity.preferences.brightness = if (brightness > 0) brightness.toFloat() / 100.0f else 0.00001f
    }
}
