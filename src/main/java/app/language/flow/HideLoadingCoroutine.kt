/*
 * After bannerDelaySeconds, shows the banner layout only while the native layout is not visible,
 * so this path never reveals both.
 */
package app.language.flow

import android.view.View
import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.delay
import views.ViewUtils

suspend fun BaseLanguageActivity.hideLoading() {
    delay(viewState.bannerDelaySeconds * 1000L)
    if (binding.nativeLayout.visibility != View.VISIBLE) {
        ViewUtils.show(binding.bannerLayout)
    }
}
