/*
 * When invoked, sets click handlers on five views of the digital clock fragment's binding. Each
 * handler gets the fragment, and four also get an integer action code.
 */
package app.clock.customize

import app.dalletro.setThrottledClickListener
import app.speech.ActionClickListener
import app.ui.click.ClickHandler
import app.ui.clicks.ClickDispatcher2
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalSetupLambda(val fragment: DigitalClockCustomizationFragment):
    Function0<Unit> {

    override fun invoke() {
        fragment.binding.rowLayout.setOnClickListener(ClickHandler(fragment, 3))
        fragment.binding.container.setOnClickListener(
            ActionClickListener(
                fragment,
                3
            )
        )
        fragment.binding.footerLayout.setOnClickListener(ClickDispatcher2(fragment, 1))
        fragment.binding.toolbarLayout.setOnClickListener( DigitalFragmentClickListener(
            fragment,
            1
        ))
         // The title uses the throttled click helper, while the other four views use plain
         // setOnClickListener.
         fragment.binding.titleText.setThrottledClickListener(DigitalOpenAction(fragment))

    }
}
