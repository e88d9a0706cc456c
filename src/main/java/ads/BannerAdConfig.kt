/*
 * Holds the host activity, an optional banner view and the banner log tag.
 */
package ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView

class BannerAdConfig(
    activity: FragmentActivity
) {
    val activity: Activity = activity
    var adView: AdView? = null
    val logTag: String = "banner_ad_log"
}
