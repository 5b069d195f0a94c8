/*
 * Starts a purchase of the product whose key remote config names, but only when the billing
 * manager already holds details for that key.
 */
package app.iap

import app.billing.flow.ProductPurchaseFlow
import app.remoteconfig.AdConfigProvider
import app.tools.ActivityActionHandler
import billing.BillingManager

class RemoteConfigPurchaseCheck(
    private val viewModel: IapViewModel,
) {
    suspend fun run() {
        val rcIapProduct: String = (viewModel.remoteConfigRepository.get() as AdConfigProvider).getIapConfig().key
        val billingManager = viewModel.billingManager as BillingManager
        // A missing key yields null, and the safe-call chain then skips building and launching the
        // purchase flow.
        billingManager.productDetailsMap[rcIapProduct]
            ?.let {
                ProductPurchaseFlow(
                    productDetailsHolder = it,
                    iapProduct = rcIapProduct,
                    buyTab = 2,
                )
            }
            ?.let {
                it.purchase(ActivityActionHandler(viewModel, 1))
            }
    }
}
