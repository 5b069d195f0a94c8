/*
 * Returns a lambda that runs the selected action only when it is invoked, so intent extras are
 * read at call time.
 */
package app.iap

import app.hilt.IapDialogClickListener
import app.web.IapDialogModel
import app.resid.R
import com.elnetra.featuremain.ui.iap.IapActivity

/**
 * Intent flags and click actions of the IAP screen, picked by [actionId].
 */
fun IapMenuAction(activity: IapActivity, actionId: Int): () -> Any = {
    when (actionId) {
        // Gives false when the intent or the extra is missing.
        0 -> {
            activity.intent?.getBooleanExtra("KEY_IS_FROM_USER", false) ?: false
        }

        1 -> {
            activity.intent?.getBooleanExtra("KEY_IS_SHOW_BEFORE_PERMISSION", false) ?: false
        }

        2 -> {
            activity.onCloseClick()
        }

        // Opens the terms page in a detail fragment, and its click listener is built with mode 2.
        3 -> {
            val dialogModel = IapDialogModel.newInstance(
                activity.getString(R.string.iap_terms_of_use),
                activity.getString(R.string.link_terms_of_use)
            )
            dialogModel.clickListener = IapDialogClickListener(dialogModel, 2)
            activity.showDetailFragment(dialogModel)
        }

        else -> {
            val dialogModel = IapDialogModel.newInstance(
                activity.getString(R.string.menu_item_policy),
                activity.getString(R.string.link_policy)
            )
            dialogModel.clickListener = IapDialogClickListener(dialogModel, 1)
            activity.showDetailFragment(dialogModel)
        }
    }
}
