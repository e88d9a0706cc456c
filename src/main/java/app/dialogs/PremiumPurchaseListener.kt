/*
 * Reacts to billing results on the premium screen by restarting the app into MainActivity when a
 * purchase succeeds or when any purchase is fetched. Both paths start MainActivity with no
 * transition, close the task's activities with finishAffinity and then end the process with
 * exitProcess(0).
 */
package app.dialogs

import android.content.Intent
import app.billing.PurchaseCallback
import com.android.billingclient.api.Purchase
import com.funsol.iap.billing.model.ErrorType
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.others.PremiumFragment
import kotlin.system.exitProcess

class PremiumPurchaseListener(
    private val fragment: PremiumFragment
) : PurchaseCallback {
    /**
     * If the fragment is detached, activity is null and the purchase is acknowledged here with no
     * restart.
     */
    override fun onPurchaseSuccess(purchase: Purchase) {
        val activity = fragment.activity ?: return
        val intent = Intent(
            activity,
            MainActivity::class.java
        )
        activity.startActivity(intent)
        // Passing 0 for both animation resources turns off the enter and exit transition.
        activity.overridePendingTransition(
            0,
            0
        )
        // exitProcess never returns, so no code after this call runs, including anything the
        // caller planned after the callback.
        activity.finishAffinity()
        exitProcess(0)
    }

    /**
     * An empty list leaves the premium screen as it is; any non-empty list, even one purchase,
     * restarts the app the same way as onPurchaseSuccess.
     */
    override fun onPurchasesFetched(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            val activity = fragment.activity ?: return
            val intent = Intent(
                activity,
                MainActivity::class.java
            )
            activity.startActivity(intent)
            activity.overridePendingTransition(
                0,
                0
            )
            activity.finishAffinity()
            exitProcess(0)
        }
    }

    override fun onError(error: ErrorType) {
        when (error) {
            ErrorType.CLIENT_NOT_READY -> {}
            ErrorType.CLIENT_DISCONNECTED -> {}
            ErrorType.PRODUCT_NOT_EXIST -> {}
            ErrorType.BILLING_ERROR -> {}
            ErrorType.USER_CANCELED -> {}
            ErrorType.SERVICE_UNAVAILABLE -> {}
            ErrorType.BILLING_UNAVAILABLE -> {}
            ErrorType.ITEM_UNAVAILABLE -> {}
            ErrorType.DEVELOPER_ERROR -> {}
            ErrorType.ERROR -> {}
            ErrorType.ITEM_ALREADY_OWNED -> {}
            ErrorType.ITEM_NOT_OWNED -> {}
            ErrorType.SERVICE_DISCONNECTED -> {}
            ErrorType.ACKNOWLEDGE_ERROR -> {}
            ErrorType.ACKNOWLEDGE_WARNING -> {}
            ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND -> {}
            ErrorType.CONSUME_ERROR -> {}
        }
    }

    override fun onPurchaseRestored(purchase: Purchase) {
    }

}
