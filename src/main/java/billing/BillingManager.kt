/*
 * Wraps a Play BillingClient as a singleton. Construction builds the client and connects, and a
 * successful setup loads product details and current purchases. The product ids are fixed once
 * from the IAP config: sku first, then skuList, with blanks dropped and duplicates removed.
 * Premium state starts from the stored flag. Each purchase query then sets it to whether any
 * purchased subscription matches a configured id, while purchase updates only ever turn it on.
 */
package billing

import android.app.Activity
import android.app.Application
import android.util.Log
import app.billing.flow.SwitchingFlowCollector
import app.remoteconfig.AdConfigProvider
import app.remoteconfig.RemoteConfigRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.elnetra.base.inapp.model.BillingModel
import iap.ConfigIap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * The app's Play Billing client. It asks for the products the IAP config names ([ConfigIap.sku]
 * and [ConfigIap.skuList], as subscriptions) and keeps the user premium, in [AppPreferences]
 * and [purchaseFlow], exactly while Play reports one of them purchased.
 */
@Singleton
class BillingManager @Inject constructor(
    application: Application,
    private val appPreferences: AppPreferences,
    val configProvider: RemoteConfigRepository,
) : PurchasesUpdatedListener {

    /**
     * With Main.immediate, work launched from the main thread runs at once instead of being
     * re-posted.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Read on every access. The cast throws ClassCastException when the repository is not an
     * AdConfigProvider.
     */
    private val iapConfig: ConfigIap get() = (configProvider as AdConfigProvider).getIapConfig()

    /**
     * For example, sku "pro" and skuList ["pro", "", "pro_year"] give ["pro", "pro_year"]. The
     * list is computed only once, at construction.
     */
    private val productIds: List<String> =
        (listOfNotNull(iapConfig.sku) + iapConfig.skuList).filter { it.isNotBlank() }.distinct()

    /** Details of each configured product, null until Play has sent them. */
    val productDetailsMap: Map<String, MutableStateFlow<ProductDetails?>> =
        productIds.associateWith { MutableStateFlow<ProductDetails?>(null) }

    /**
     * Seeded from the stored flag, so a premium state is known before Play answers.
     */
    private val purchased = MutableStateFlow(appPreferences.isPremium())

    /** Whether the user is premium. */
    val purchaseFlow: StateFlow<Boolean> = purchased.asStateFlow()

    /**
     * Both are aliases of purchaseFlow and show the same state.
     */
    val premiumFlow: StateFlow<Boolean> get() = purchaseFlow
    val user: StateFlow<Boolean> get() = purchaseFlow

    /**
     * With no subscriber, tryEmit drops the value. With subscribers, one value can wait in the
     * buffer for a slow collector instead of failing.
     */
    private val subscriptionPurchasedMutable = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** True each time a purchase made from the app has gone through. */
    val subscriptionPurchased: SharedFlow<Boolean> = subscriptionPurchasedMutable.asSharedFlow()

    private val restoreResultMutable = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The outcome of each [restore]: whether a purchase was found. */
    val restoreResult: SharedFlow<Boolean> = restoreResultMutable.asSharedFlow()

    /** The configured subscription ([ConfigIap.sku]) as shown on the IAP screen. */
    val subscriptionProduct: SharedFlow<BillingModel> = flow<BillingModel> {
        // Shared eagerly in scope with replay 1, so it starts at construction and a late
        // subscriber still gets the latest model.
        val sku = iapConfig.sku
        // The flow ends at once when sku is null or has no entry, for example when it was blank
        // and filtered out. Otherwise it follows the details StateFlow and never completes.
        val details = sku?.let { productDetailsMap[it] } ?: return@flow
        details.collect(SwitchingFlowCollector(this, sku, 1))
    }.shareIn(scope, SharingStarted.Eagerly, 1)

    /**
     * Declared before the init block because connect uses it; initializers run in source order.
     */
    private val client: BillingClient =
        BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    init {
        connect()
    }

    /**
     * onBillingServiceDisconnected does nothing, so after a disconnect the client stays down until
     * refresh calls connect again.
     */
    private fun connect() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Both queries run only after a successful setup. Any other response leaves
                    // the details null and the premium flag at its stored value.
                    queryProductDetails()
                    queryPurchases(fromRestore = false)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProductDetails() {
        if (productIds.isEmpty()) return
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // A failed query leaves the details as they were. An id that Play does not return stays
        // null, and an id Play returns that is not in the map is ignored.
        client.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            for (details in detailsList) {
                productDetailsMap[details.productId]?.value = details
            }
        }
    }

    /**
     * fromRestore only decides whether restoreResult gets an answer. A failed query reports false
     * on restore and leaves the premium state untouched.
     */
    private fun queryPurchases(fromRestore: Boolean) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                if (fromRestore) restoreResultMutable.tryEmit(false)
                return@queryPurchasesAsync
            }
            val owned = purchases.filter { isPremiumPurchase(it) }
            owned.forEach { acknowledge(it) }
            // Unlike onPurchasesUpdated, this also clears premium when no matching purchase comes
            // back.
            setPremium(owned.isNotEmpty())
            if (fromRestore) restoreResultMutable.tryEmit(owned.isNotEmpty())
        }
    }

    /** Asks Play again for the user's purchases. */
    fun refresh() {
        if (client.isReady) queryPurchases(fromRestore = false) else connect()
    }

    /** Looks the user's purchases up again and reports on [restoreResult]. */
    fun restore() {
        // Unlike refresh, this queries without checking isReady, and any non-OK answer is reported
        // as false.
        queryPurchases(fromRestore = true)
    }

    /**
     * Starts the purchase of [productId] from [activity]; false when its details have not come.
     * A subscription is bought with its first offer.
     */
    fun launchPurchase(activity: Activity, productId: String): Boolean {
        // An id outside the configured list has no entry, so it also gives false.
        val productDetails = productDetailsMap[productId]?.value
        if (productDetails == null) {
            Log.e("BillingManager", "ProductDetails not found for: $productId")
            return false
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: return false
            params.setOfferToken(offerToken)
        }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        // Returning true only means the flow was started; its outcome arrives later in
        // onPurchasesUpdated.
        scope.launch { client.launchBillingFlow(activity, flowParams) }
        return true
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled, failed and empty updates change nothing; in particular, they never clear
        // premium.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.d("BillingManager", "onPurchasesUpdated: ${billingResult.responseCode}")
            return
        }
        val owned = purchases.filter { isPremiumPurchase(it) }
        // Pending purchases and products that are not configured are ignored, so
        // subscriptionPurchased fires only for a completed configured purchase.
        if (owned.isEmpty()) return
        owned.forEach { acknowledge(it) }
        setPremium(true)
        subscriptionPurchasedMutable.tryEmit(true)
    }

    /** Opening documents handed over by other apps is free, so it needs no purchase. */
    fun deepLinkEnabled(): Boolean = true

    private fun isPremiumPurchase(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in productIds }

    private fun acknowledge(purchase: Purchase) {
        // Purchases that are already acknowledged are skipped. The result of an acknowledge call
        // is only logged, and nothing retries a failure.
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.acknowledgePurchase(params) { result ->
            Log.d("BillingManager", "acknowledgePurchase: ${result.responseCode}")
        }
    }

    /**
     * The only place the premium state is written: it updates the stored flag and the state flow
     * together. A StateFlow ignores a write of the same value.
     */
    private fun setPremium(isPremium: Boolean) {
        appPreferences.isUserPaidToRemoveAds = isPremium
        purchased.value = isPremium
    }

    companion object
}
