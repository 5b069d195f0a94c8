// Stand-in for Play Billing's BillingClient (not served here). It answers unpaid: details for each asked product (a subscription gets one offer at the fixed plain price below, the only price the screen needs), no purchases, every purchase flow ends USER_CANCELED; only setPurchasedProductsForTest, called by tests, makes a product owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    static final long PRICE_AMOUNT_MICROS = 119_990_000L;
    static final String FORMATTED_PRICE = "$119.99";
    static final String BILLING_PERIOD = "P1Y";

    private static final Map<String, Purchase> testPurchases = new LinkedHashMap<>();

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Tests only: makes the given products owned from now on (an empty call clears them). */
    public static void setPurchasedProductsForTest(String... productIds) {
        synchronized (testPurchases) {
            testPurchases.clear();
            for (String productId : productIds) {
                testPurchases.put(productId, new Purchase(productId, "test-token-" + productId));
            }
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds, on the main thread; onBillingServiceDisconnected is never called here.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * No call here checks ready, while Play Billing answers SERVICE_DISCONNECTED before a
     * connection is set up.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            List<ProductDetails.SubscriptionOfferDetails> offers = null;
            if (ProductType.SUBS.equals(product.productType)) {
                ProductDetails.PricingPhase phase =
                        new ProductDetails.PricingPhase(PRICE_AMOUNT_MICROS, FORMATTED_PRICE, BILLING_PERIOD);
                offers = Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(
                        "offer-" + product.productId,
                        new ProductDetails.PricingPhases(Collections.singletonList(phase))));
            }
            details.add(new ProductDetails(product.productId, product.productType, offers));
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /**
     * No purchase screen opens; the outcome comes only from the test products.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        synchronized (testPurchases) {
            for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
                Purchase purchase = testPurchases.get(item.productDetails.getProductId());
                if (purchase != null) {
                    bought.add(purchase);
                }
            }
        }
        handler.post(() -> {
            if (bought.isEmpty()) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
            }
        });
        return result(BillingResponseCode.OK);
    }

    /**
     * The asked product type is ignored, so every test purchase answers both inapp and subs
     * queries, unlike Play Billing.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned;
        synchronized (testPurchases) {
            owned = new ArrayList<>(testPurchases.values());
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    /**
     * Answers OK even when no purchase holds the token.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases.values()) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                }
            }
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Play Billing's build throws unless this was called; here it does nothing.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    /**
     * Lacks some Play Billing codes, such as FEATURE_NOT_SUPPORTED and ITEM_NOT_OWNED.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {}
    }
}
