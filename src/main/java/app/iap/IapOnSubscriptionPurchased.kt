/*
 * A suspend wrapper that hands a completed purchase to the IAP activity's
 * onSubscriptionSuccessful.
 */
package app.iap

import com.elnetra.featuremain.ui.iap.IapActivity

/** A purchase went through: the IAP screen's work is done. */
suspend fun IapOnSubscriptionPurchased(activity: IapActivity) {
    activity.onSubscriptionSuccessful()
}
