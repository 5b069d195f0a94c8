/*
 * Sealed choice of billing result: a one-time product with only its display price, a subscription
 * with its id, price amount, billing periods, optional free period and offer token, or None.
 */
package com.elnetra.base.inapp.model

import kotlinx.parcelize.Parcelize

sealed class BillingModel {
    @Parcelize
    data class OneTimePurchaseProduct(
        val formattedPrice: String,
    ) : BillingModel()

    @Parcelize
    data class SubscriptionProduct(
        val productId: String,
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val billingPeriod: String,
        val freeBillingPeriod: String?,
        val offerToken: String,
    ) : BillingModel()

    @Parcelize
    object None : BillingModel()
}
