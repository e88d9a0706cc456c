/*
 * Supplies the BatteryManager system service, looked up through the given clock view's Context
 * each time it is invoked.
 */
package app.clock.face

import android.content.Context
import android.os.BatteryManager
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock

class BatteryManagerSupplier(val clock: CustomAnalogClock) : () -> BatteryManager {

    override fun invoke(): BatteryManager {
        return clock.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
}
