/*
 * All state lives in the companion object (client, listeners, product details, keys and
 * purchases), so every instance reads and writes the same data. The constructor builds and
 * connects the client only once. Purchases enter activePurchases in two ways: the
 * purchases-updated listener appends new ones, and fetchActivePurchases replaces the whole list.
 * isPremium checks that list against subsKeys and inAppKeys. restorePurchases chains fetching,
 * acknowledging and reporting to purchaseCallback.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.funsol.iap.billing.model.ErrorType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Google Play billing for the premium products. One client is shared by every instance; it
 * connects on first use (BillingConnectionListener queries the products and restores purchases).
 * Premium holds only while Play reports a purchase of one of the keys; with no store the client
 * never becomes ready and the app stays unpaid.
 */
class BillingManager(context: Context) {

    /**
     * Later instances reuse the existing client, and their context is ignored. The application
     * context keeps the shared client from holding an Activity.
     */
    init {
        if (billingClient == null) {
            val client = BillingClient.newBuilder(context.applicationContext)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
            billingClient = client
            client.startConnection(BillingConnectionListener(this))
        }
    }

    fun log(message: String) {
        Log.d("BillingManager", message)
    }

    fun logMessage(message: String) = log(message)

    /**
     * Matches both the product id and the type, and returns null until product details have been
     * loaded into the list.
     */
    fun getProductDetail(productId: String, productType: String): ProductDetails? =
        productDetailsList.firstOrNull { it.productId == productId && it.productType == productType }

    /** The first offer of a subscription whose base plan is basePlanId. */
    fun getProductPriceInfo(basePlanId: String): PriceInfo? {
        // Products are scanned in list order, and the first one that has an offer for this base
        // plan wins. An offer with an empty pricing phase list is skipped, and the price is taken
        // from its first phase.
        for (details in productDetailsList) {
            val offer = details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId } ?: continue
            val phase = offer.pricingPhases.pricingPhaseList.firstOrNull() ?: continue
            return PriceInfo(details.productId, phase.formattedPrice)
        }
        return null
    }

    fun getInappPriceInfo(productId: String): PriceInfo? {
        // Only a one-time-purchase offer yields a price; the result is null when details are not
        // loaded or the product has no such offer.
        val offer = getProductDetail(productId, BillingClient.ProductType.INAPP)?.oneTimePurchaseOfferDetails ?: return null
        return PriceInfo(productId, offer.formattedPrice)
    }

    /** Starts the purchase flow for a subscription base plan. */
    fun launchPurchase(activity: Activity, basePlanId: String) {
        val client = billingClient
        // When the client is missing or not ready, the listener hears SERVICE_DISCONNECTED and no
        // flow starts.
        if (client == null || !client.isReady) {
            log("Billing client not ready while purchasing $basePlanId")
            billingListener?.onBillingError(ErrorType.SERVICE_DISCONNECTED)
            return
        }
        // The flow is launched for the first product offering this base plan, and the method
        // returns right after.
        for (details in productDetailsList) {
            val offer = details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId } ?: continue
            val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offer.offerToken)
                .build()
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
            log("Buying subscription : $basePlanId")
            return
        }
        // Reached only when no loaded product has an offer for this base plan.
        billingListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
    }

    /** Reads the owned subscriptions and in-app products from Play into activePurchases. */
    suspend fun fetchActivePurchases() {
        // With no client, the previous purchase list is left as it is. A client that is not ready
        // clears the list, so isPremium becomes false.
        val client = billingClient ?: return
        if (!client.isReady) {
            log("Billing client not ready: no purchases")
            activePurchases.value = emptyList()
            return
        }
        val owned = mutableListOf<Purchase>()
        // Subscriptions and in-app products are queried in turn. A type whose query does not
        // return OK adds nothing, so the result can hold just one type.
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            val result = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) owned += result.purchasesList
        }
        // The list is replaced, not appended to, so purchases no longer owned drop out.
        activePurchases.value = owned
    }

    suspend fun restorePurchases() {
        fetchActivePurchases()
        // Each fetched purchase goes through processPurchase, and the callback then receives the
        // full fetched list.
        activePurchases.value.forEach { processPurchase(this, it) }
        purchaseCallback?.onPurchasesFetched(activePurchases.value)
    }

    /** True when Play reported a purchase of one of the subscription or in-app keys. */
    fun isPremium(): Boolean = activePurchases.value.any { purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.any { it in subsKeys.value || it in inAppKeys.value }
    }

    /**
     * The price is Play's formatted string, ready for display as it is.
     */
    data class PriceInfo(val productId: String, val price: String)

    interface BillingErrorListener {
        fun onBillingError(errorType: ErrorType)
    }

    interface ConnectionListener {
        fun onSetupFinished()

        fun onDisconnected()
    }

    companion object {
        @JvmField var billingClient: BillingClient? = null
        var billingListener: BillingErrorListener? = null
        var connectionListener: ConnectionListener? = null
        var purchaseCallback: PurchaseCallback? = null
        var connected = false
        /**
         * Filled outside this class. While both key lists are empty, isPremium is false whatever
         * Play reports.
         */
        val subsKeys = MutableStateFlow(mutableListOf<String>())
        val inAppKeys = MutableStateFlow(mutableListOf<String>())
        @JvmField val purchaseHistory = MutableStateFlow(mutableListOf<PurchaseHistoryRecord>())
        val activePurchases = MutableStateFlow(listOf<Purchase>())
        @JvmField val productDetailsList = mutableListOf<ProductDetails>()

        @JvmStatic
        fun getProductDetailsList(): List<ProductDetails> = productDetailsList

        /**
         * Successful purchases are appended, so isPremium sees them before the next fetch. Each
         * one is passed to onPurchaseSuccess, and acknowledging them is left to processPurchase.
         */
        private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                activePurchases.value = activePurchases.value + purchases
                purchases.forEach { purchaseCallback?.onPurchaseSuccess(it) }
            } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                purchaseCallback?.onError(ErrorType.USER_CANCELED)
            } else {
                purchaseCallback?.onError(ErrorType.BILLING_ERROR)
            }
        }

        /** Acknowledges a purchased item that Play has not yet seen acknowledged. */
        fun processPurchase(helper: BillingManager, purchase: Purchase) {
            // Pending and already acknowledged purchases are skipped, and nothing is sent while
            // billingClient is null.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) return
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(params) { result ->
                helper.log("Acknowledged ${purchase.products}: ${result.responseCode}")
            }
        }
    }
}
