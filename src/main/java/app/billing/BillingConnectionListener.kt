/*
 * Handles the result of connecting to Google Play Billing. On a successful setup it builds two
 * product-details queries, one from the subscription keys and one from the in-app keys held on
 * BillingManager's companion, and appends each returned list to the shared productDetailsList. It
 * then starts a purchase restore on the IO dispatcher and reports setup finished to the connection
 * listener on the main thread. A disconnect is only logged and forwarded to that listener. The
 * class keeps no state of its own; everything it reads or writes lives on BillingManager.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.funsol.iap.billing.model.ErrorType
import com.android.billingclient.api.BillingClientStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingConnectionListener(val helper: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any response code other than OK does nothing here: no queries, no restore and no
        // onSetupFinished callback.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            helper.log("Connected to Google Play")
            val keys = BillingManager.subsKeys.value

            // Fetch Subscriptions from Google Play
            val list = mutableListOf<QueryProductDetailsParams.Product>()
            // Each subscription key becomes one Product typed "subs". An empty key set still sends
            // a query, with an empty product list.
            keys.forEach { key ->
                helper.log("keys List ${keys.size} $key")
                val subsKeys = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(key)
                    .setProductType("subs")
                    .build()
                list.add(subsKeys)
            }
            val params = QueryProductDetailsParams.newBuilder()
            params.setProductList(list)
            val queryProductDetailsParams = params.build()
            if (BillingManager.billingClient != null){
                // The details arrive later on the callback and are added to the end of
                // productDetailsList. Nothing here clears that list first, and the BillingResult
                // passed to the callback is not checked.
                BillingManager.billingClient!!.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    { _, details -> BillingManager.productDetailsList.addAll(details) }
                )
            } else {
                helper.log("Billing client null while fetching All Products")
                // A missing client is reported to purchaseCallback, if one is set, as
                // SERVICE_DISCONNECTED. The in-app query below still runs.
                BillingManager.purchaseCallback?.onError(
                    ErrorType.SERVICE_DISCONNECTED)
            }

            // Fetch In-App products from Google Play
            val inAppKeys = BillingManager.inAppKeys.value
            val inAppList = mutableListOf<QueryProductDetailsParams.Product>()
            // This mirrors the subscription loop, but each Product is typed "inapp", so both kinds
            // of details end up in the same shared list.
            inAppKeys.forEach { key ->
                helper.log("in-App keys List ${inAppKeys.size} $key")
                val inAppBuilder = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(key)
                    .setProductType("inapp")
                    .build()
                inAppList.add(inAppBuilder)
            }
            val inAppParams = QueryProductDetailsParams.newBuilder()
            inAppParams.setProductList(inAppList)
            val inAppQueryParams = inAppParams.build()

            if (BillingManager.billingClient != null) {
                BillingManager.billingClient?.queryProductDetailsAsync(
                    inAppQueryParams,
                    { _, details -> BillingManager.productDetailsList.addAll(details) }
                )
            } else {
                helper.log("Billing client null while fetching All In-App Products")
                BillingManager.purchaseCallback?.onError(
                    ErrorType.SERVICE_DISCONNECTED)
            }

            // The restore is launched in a new scope that is not tied to any lifecycle. It does
            // not wait for either details query, so it can run before productDetailsList is
            // filled.
            CoroutineScope(Dispatchers.IO).launch {
                helper.restorePurchases()
            }
            // onSetupFinished is also fired without waiting for the queries, and it runs on the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                BillingManager.connectionListener?.onSetupFinished()
            }
        }
    }

    /**
     * No reconnect is attempted here; the listener is only told on the main thread.
     */
    override fun onBillingServiceDisconnected() {
        helper.log("Fail to connect with Google Play")
        CoroutineScope(Dispatchers.Main).launch {
            BillingManager.connectionListener?.onDisconnected()
        }
    }
}
