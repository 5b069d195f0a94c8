/*
 * Subclasses LanguageAdapter, passing every constructor argument straight to it and adding only
 * the drawable id of a radio-button state selector for rows to use.
 */
package app.language.flow

import com.elnetra.featurefirst.language.BaseLanguageActivity
import com.elnetra.featurefirst.language.LanguageAdapter
import ads.config.LanguageData
import app.resources2.DrawableIds
import app.threading.AppExecutors

class RadioLanguageAdapter(
    activity: BaseLanguageActivity,
    executors: AppExecutors,
    itemLanguageBackgroundStyle: LanguageData,
    isEnablePremium: Boolean,
    isSinglePlace: Boolean
) : LanguageAdapter(activity, executors, itemLanguageBackgroundStyle, isEnablePremium, isSinglePlace) {
    val selectorResId = DrawableIds.state_radio_button_selector
}
