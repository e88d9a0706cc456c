/*
 * Contract for billing outcomes: a new purchase, a restored purchase, a fetched purchase list, or
 * a failure given as an ErrorType.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.funsol.iap.billing.model.ErrorType

interface PurchaseCallback {
    fun onPurchaseSuccess(purchase: Purchase)
    fun onPurchaseRestored(purchase: Purchase)
    fun onPurchasesFetched(purchases: List<Purchase>)
    fun onError(errorType: ErrorType)
}
