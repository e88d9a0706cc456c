/*
 * Turns one click into one of five actions, chosen by the integer type and carried out on a target
 * cast to the class that action needs. Type 0 shows the alarm-label editor of an AddAlarmFragment
 * in an AlertDialog. Type 1 closes a Dialog. Type 2 logs an event and opens the premium screen.
 * Type 3 starts a purchase for the plan on the PremiumFragment's current page. Any other type
 * shares the app through a chooser.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.graphics.drawable.ColorDrawable
import androidx.navigation.fragment.NavHostFragment
import app.billing.BillingManager
import com.android.billingclient.api.BillingFlowParams
import com.funsol.iap.billing.model.ErrorType
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.PremiumFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment

/**
 * Fragment and Dialog both implement View.OnCreateContextMenuListener, so this one field can hold
 * either; if type does not match the target's real class, the cast in onClick throws
 * ClassCastException.
 */
class DispatchClickListener(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        if (type == 0) {
            val f = target as AddAlarmFragment
            val dialog: AlertDialog = AlertDialog.Builder(f.context).create()

            // The same card view is reused on every click, and a View can have only one parent, so
            // it is detached from the previous dialog first; setView would otherwise fail when the
            // dialog attaches it.
            if (f.bind.card.parent != null) {
                (f.bind.card.parent as ViewGroup).removeView(f.bind.card)
            }
            dialog.setView(f.bind.card)
            dialog.setCancelable(true)

            // A transparent window background lets the card's own shape show, and the layout
            // widens the dialog to full screen width.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
            // The field is filled only when a label was saved before; with an empty label it keeps
            // whatever text it already has.
            if (f.alarmLabel.isNotEmpty()) {
                f.bind.editText.setText(f.alarmLabel)
            }
            // These listeners are set again each time the dialog opens, so they close over the
            // newest dialog instance rather than an old one.
            f.bind.imageView.setOnClickListener {
                f.bind.editText.text.clear()
            }
            f.bind.titleText.setOnClickListener {
                // Confirming stores the typed text on the fragment and shows it on the
                // addCustomAlarm button; the textView listener below closes the dialog without
                // saving.
                f.alarmLabel = f.bind.editText.text.toString()
                f.binding.addCustomAlarm.text = f.alarmLabel
                dialog.dismiss()
            }
            f.bind.textView.setOnClickListener {
                dialog.dismiss()
            }
        } else if (type == 1) {
            val i = target as Dialog
            i.dismiss()
        } else if (type == 2) {
            val f = target as AlwaysOnDisplayFragment
            f.logEvent("hs_aod_tab_premium_action")
            val navController = NavHostFragment.findNavController(f)
            navController.navigate(
                R.id.premiumFragment, null
            )
        } else if (type == 3) {
            val f = target as PremiumFragment
            // Page 0 buys the one-time lifetime product, page 1 the yearly plan and page 2 the
            // monthly plan; any other page, or a fragment with no activity, does nothing.
            when (f.currentPage) {
                0 -> {
                    f.activity?.let {
                        f.logEvent("premium_lifetime_clicked")
                        val buy = BillingManager(it)
                        // billingClient and billingListener are read from BillingManager's
                        // companion rather than from the new instance, so the check depends on
                        // shared state.
                        if (BillingManager.billingClient != null) {
                            val productDetails = buy.getProductDetail("lclifetime", "inapp")
                            if (productDetails != null) {
                                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                                val flowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(listOf(productDetailsParams))
                                    .build()
                                BillingManager.billingClient!!.launchBillingFlow(it, flowParams)
                                buy.logMessage("Buying IN-APP : " + "lclifetime")
                            } else {
                                // When the product details are null, the error goes to the
                                // listener instead of opening a purchase screen.
                                BillingManager.billingListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
                                buy.logMessage("Billing client can not launch billing flow because IN-APP product details are missing")
                            }
                        } else {
                            buy.logMessage("Billing client null while purchases IN-APP")
                            // With no billing client, a disconnected-service error is reported and
                            // nothing is launched.
                            BillingManager.billingListener?.onBillingError(ErrorType.SERVICE_DISCONNECTED)
                        }
                    }
                }

                1 -> {
                    f.activity?.let {
                        f.logEvent("premium_yearly_clicked")
                        Log.d("MySpecialTag", "Yearly")
                        // The subscription pages pass only a product id, and launchPurchase
                        // handles the rest of the flow.
                        BillingManager(it).launchPurchase(it, "yearly-live")
                    }
                }

                2 -> {
                    f.activity?.let {
                        f.logEvent("premium_monthly_clicked")
                        Log.d("MySpecialTag", "Monthly")
                        BillingManager(it).launchPurchase(it, "monthly-live")
                    }
                }
            }
        } else {
            val f = target as SettingsFragment
            f.logEvent("settings_share_app")
            // Any exception thrown while building or starting the chooser is caught and ignored,
            // so a failed share just does nothing.
            try {
                val i = android.content.Intent(android.content.Intent.ACTION_SEND)
                i.setType("text/plain")
                i.putExtra(android.content.Intent.EXTRA_TITLE, f.getString(R.string.app_name))
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, f.getString(R.string.app_name))
                // The link ends with the running app's own package name, so it names whichever
                // build is installed.
                i.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + f.requireContext().applicationContext.packageName
                )
                f.startActivity(android.content.Intent.createChooser(i, "Share via"))
            } catch (e:Exception) {
            }
        }
    }
}
