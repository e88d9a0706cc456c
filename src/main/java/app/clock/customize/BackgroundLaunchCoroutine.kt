/*
 * Second step of the background setup: launches BackgroundSettingCoroutine as a child of the
 * received scope, so it inherits that scope's context and cancellation.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackgroundLaunchCoroutine(
    private val fragment: AnalogCustomizationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = BackgroundSettingCoroutine(fragment))
    }
}
