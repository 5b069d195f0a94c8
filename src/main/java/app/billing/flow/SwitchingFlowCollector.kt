/*
 * Adapts one collected value into downstream emissions or a stored result, with the branch picked
 * by the fixed mode. Modes 0 and 1 filter or convert the value and emit to target as a collector.
 * Mode 2 forwards to target and shares a counter in extra. Any other mode treats target as a
 * predicate and writes the match into extra. Modes 2 and other end collection by throwing
 * AbortFlowException carrying this collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.flow

import com.android.billingclient.api.ProductDetails
import com.elnetra.base.inapp.model.BillingModel
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collector whose behaviour depends on [mode]:
 * 0 - forwards the entries of [extra] that match the collected set,
 * 1 - maps collected product details to a subscription product,
 * 2 - forwards values and aborts once the counter reaches its limit,
 * else - stores the first value accepted by the predicate and aborts.
 */
class SwitchingFlowCollector(
    @JvmField val target: Any?,
    @JvmField val extra: Serializable?,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Reorders its arguments into target, extra and mode 2, so the counter lands in extra and the
     * downstream in target.
     */
    constructor(counter: Ref.IntRef, downstream: FlowCollector<*>) : this(downstream, counter, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val values = value as Set<String>
                // Keeps the candidates from extra that also occur in the collected set. The set
                // preserves extra's order and collapses duplicates, e.g. extra [a, b, a] against
                // {a, c} gives {a}.
                val matches = buildSet {
                    for (candidate in extra as Array<String>) {
                        for (entry in values) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate, entry)) {
                                add(candidate)
                            }
                        }
                    }
                }.takeIf { it.isNotEmpty() }
                // An empty intersection emits nothing rather than an empty set.
                if (matches != null) {
                    (target as FlowCollector<Any?>).emit(matches)
                }
            }

            1 -> {
                val details = value as ProductDetails?
                var product: BillingModel.SubscriptionProduct? = null
                // A null value, no subscription offers, or an offer list with no first phase
                // leaves product null, so nothing is emitted.
                if (details != null) {
                    val offers = details.subscriptionOfferDetails
                    if (offers != null) {
                        val firstOffer = offers.getOrNull(0)
                        val productId = extra as String
                        val firstPhase = if (firstOffer != null) {
                            firstOffer.pricingPhases.pricingPhaseList.getOrNull(0)
                        } else {
                            null
                        }
                        // A zero-priced first phase counts as a trial. Its period becomes the
                        // trial period.
                        if (firstPhase != null && firstPhase.priceAmountMicros == 0L) {
                            // Free first phase: the paid price comes from the second offer
                            val trialPhase = offers.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                            if (trialPhase != null) {
                                // The price, formatted price and billing period come from the
                                // second offer's first phase, e.g. 4990000 micros there. The offer
                                // token still comes from the first offer. Without a second offer,
                                // nothing is emitted.
                                val paidPhase = offers.getOrNull(1)?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                                if (paidPhase != null) {
                                    product = BillingModel.SubscriptionProduct(
                                        productId,
                                        paidPhase.priceAmountMicros,
                                        paidPhase.formattedPrice,
                                        paidPhase.billingPeriod,
                                        trialPhase.billingPeriod,
                                        offers[0].offerToken
                                    )
                                }
                            }
                        } else {
                            // A priced first phase supplies every field, and the trial period is
                            // left null.
                            val phase = offers.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                            if (phase != null) {
                                product = BillingModel.SubscriptionProduct(
                                    productId,
                                    phase.priceAmountMicros,
                                    phase.formattedPrice,
                                    phase.billingPeriod,
                                    null,
                                    offers[0].offerToken
                                )
                            }
                        }
                    }
                }
                if (product != null) {
                    (target as FlowCollector<Any?>).emit(product)
                }
            }

            2 -> {
                // Increments the shared counter before the check, so a counter starting at 0
                // reaches 1 on the first value.
                val consumed = ++(extra as Ref.IntRef).element
                val downstream = target as FlowCollector<Any?>
                // At 1 or more, the value is still forwarded before the abort stops upstream. This
                // line is passed only while the counter stays below 1.
                if (consumed >= 1) {
                    downstream.emit(value)
                    throw AbortFlowException(this)
                }
                downstream.emit(value)
            }

            else -> {
                // Values the predicate rejects are dropped, and collection continues.
                if ((target as (Any?) -> Any?).invoke(value) as Boolean) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
