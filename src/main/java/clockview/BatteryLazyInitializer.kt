package clockview

import android.content.Context
import android.os.BatteryManager
import android.view.View

/**
 * Looks up the battery service from the clock view's context. Handed to lazy, so it runs once per
 * view.
 */
class BatteryLazyInitializer(private val view: View) : () -> BatteryManager {

    override fun invoke(): BatteryManager {
        return view.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
}
