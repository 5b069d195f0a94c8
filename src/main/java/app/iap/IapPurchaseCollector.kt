/*
 * Turns the IAP screen's flow values into UI changes. One collector class serves every flow, and
 * the fixed eventId picks the branch. Callers bind 0 to the RESUMED Boolean flow and 1, 2 and 3 to
 * the CREATED product, state and subscription flows. Each branch casts value to the type it
 * expects, so pairing a mode with the wrong flow throws ClassCastException.
 */
package app.iap

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.action.BackClickAction
import app.ads.events.FullScreenAdEvent
import billing.format.BillingTextFormatter
import billing.format.BillingTextFormatter.colorizeSpans
import billing.format.BillingTextFormatter.formatProductPeriod
import app.resid.R
import snackbar.SnackbarBuilder
import com.elnetra.base.inapp.model.BillingModel
import com.elnetra.featuremain.ui.iap.IapActivity
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the IAP screen's flows; [eventId] selects which flow's values are handled.
 */
class IapPurchaseCollector(private val activity: IapActivity, private val eventId: Int) :
    FlowCollector<Any?> {
    /**
     * Silences lint's format-string check for the getString calls with arguments below.
     */
    @SuppressLint("StringFormatInvalid")
    override suspend fun emit(value: Any?) {
        when (eventId) {
            // The emitted value is ignored, and the refresh is launched so emit returns without
            // waiting.
            0 ->
                activity.lifecycleScope.launch { IapDelayedRefresh(activity).run() }
            1 -> {
                // Any model is logged, but only subscription products change the screen, and other
                // models are dropped.
                val model = value as BillingModel
                Log.d("BillingManager", "flowSub1Year3DaysFree: $model")
                if (model is BillingModel.SubscriptionProduct) {
                    val product = model as BillingModel.SubscriptionProduct
                    // priceText is used both as a format argument and as the text to colour, so
                    // the highlighted span matches the price shown.
                    val priceText = product.formatProductPeriod(activity)
                    // Monthly price derived from the formatted price and priceAmountMicros, shown
                    // as the price after the trial.
                    val formattedPriceAfterFreeTrial = BillingTextFormatter.formatMonthlyPrice(
                        activity,
                        product.formattedPrice,
                        product.priceAmountMicros
                    )
                    val freePeriod = product.freeBillingPeriod
                    // A free billing period switches the button to the free-trial label and adds
                    // the trial length to the subtitle, while without one the text only upgrades
                    // with price.
                    if (freePeriod != null) {
                        val freeDuration =
                            BillingTextFormatter.formatBillingPeriod(activity, freePeriod).lowercase(Locale.ROOT)
                        activity.binding.btnContinue.text =
                            activity.getString(R.string.iap_start_free_trial)
                        activity.binding.subTitle.text =
                            activity.colorizeSpans(
                                activity.getString(
                                    R.string.iap_free_trial_then_price,
                                    freeDuration,
                                    priceText,
                                    formattedPriceAfterFreeTrial
                                ), *arrayOf(
                                    Pair(priceText, R.color.neutral_light_primary)
                                )
                            )
                    } else {
                        activity.binding.btnContinue.text = activity.getString(R.string.iap_upgrade_now)
                        activity.binding.subTitle.text =
                            activity.colorizeSpans(
                                activity.getString(
                                    R.string.iap_price_only,
                                    priceText,
                                    formattedPriceAfterFreeTrial
                                ), *arrayOf(
                                    Pair(priceText, R.color.neutral_light_primary)
                                )
                            )
                    }
                }
            }

            2 -> {
                // false is only logged, and true launches the purchased handler in the lifecycle
                // scope.
                val isSubscribed = value as Boolean
                Log.d("BillingManager", "billingDataSource.subscriptionPurchased: $isSubscribed")
                if (isSubscribed) {
                    activity.lifecycleScope.launch { IapOnSubscriptionPurchased(activity) }
                }
            }

            // true shows the success snackbar at its default position and then calls
            // onSubscriptionSuccessful, while false shows the restore-failed message with an icon
            // and an 80dp vertical offset.
            3 -> if (value as Boolean) {
                SnackbarBuilder(
                    activity,
                    activity.binding.root
                ).apply {
                    messageView.text = activity.getString(R.string.iap_subscription_successful)
                    setTextSize(R.dimen._14dp)
                    snackbar.show()
                }
                activity.onSubscriptionSuccessful()
            } else {
                SnackbarBuilder(
                    activity,
                    activity.binding.root
                ).apply {
                    messageView.text = activity.getString(R.string.iap_restore_failed)
                    setTextSize(R.dimen._14dp)
                    messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_subscribe_failed, 0, 0, 0)
                    setPosition(
                        gravity = 49,
                        vOffset = activity.resources.getDimensionPixelSize(R.dimen._80dp)
                    )
                    snackbar.show()
                }
            }

            // Purchase-failed snackbar placed with 24dp side margins and an 80dp top margin
            // instead of a vOffset.
            4 -> { SnackbarBuilder(
                activity,
                activity.binding.root
            ).apply {
                messageView.text = activity.getString(R.string.iap_subscription_failed)
                setTextSize(R.dimen._14dp)
                messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_subscribe_failed, 0, 0, 0)
                setPosition(
                    gravity = 49
                )
                setMargins(
                    activity.resources.getDimensionPixelSize(R.dimen._24dp),
                    activity.resources.getDimensionPixelSize(R.dimen._80dp),
                    activity.resources.getDimensionPixelSize(R.dimen._24dp),
                    0
                )
                snackbar.show()
            }
            }

            // Same layout as mode 4, but with the billing service error message.
            5 -> { SnackbarBuilder(
                activity,
                activity.binding.root
            ).apply {
                messageView.text = activity.getString(R.string.iap_billing_flow_service_error)
                setTextSize(R.dimen._14dp)
                messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_subscribe_failed, 0, 0, 0)
                setPosition(
                    gravity = 49
                )
                setMargins(
                    activity.resources.getDimensionPixelSize(R.dimen._24dp),
                    activity.resources.getDimensionPixelSize(R.dimen._80dp),
                    activity.resources.getDimensionPixelSize(R.dimen._24dp),
                    0
                )
                snackbar.show()
            }
            }

            else -> activity.handleAdClick(
                value as FullScreenAdEvent,
                "back_in_iap",
                BackClickAction(activity, 9)
            )
        }
        return
    }
}
