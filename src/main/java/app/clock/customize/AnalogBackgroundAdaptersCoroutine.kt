/*
 * Starts the background-adapter setup on the fragment's lifecycleScope instead of the scope passed
 * in.
 */
package app.clock.customize

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlinx.coroutines.CoroutineScope

class AnalogBackgroundAdaptersCoroutine(
    private val fragment: AnalogCustomizationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The received scope is not used, so this launch is cancelled when the fragment's
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch(block = BackgroundLaunchCoroutine(fragment))
    }
}
