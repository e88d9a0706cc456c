/*
 * Logs each already-owned in-app purchase by its first product id and passes it, in list order, to
 * processPurchase on BillingManager's companion.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun logInAppPurchases(
    purchases: List<Purchase>,
    billingHelper: BillingManager
) {
    for (purchase in purchases) {
        // first() throws if a purchase carries no product ids.
        val productId = purchase.products.first()
        val msg = "IN-APP item already buy founded item:$productId"
        billingHelper.log(msg)

        BillingManager.Companion.processPurchase(
            billingHelper,
            purchase
        )
    }
}
