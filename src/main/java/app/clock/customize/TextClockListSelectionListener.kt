/*
 * Quote-list listener that opens the text clock customization screen for the tapped clock. The
 * clock's name and the list fragment's AOD flag go into the navigation arguments.
 */
package app.clock.customize

import android.os.Bundle
import app.clock.model.TextClock
import app.listeners.QuoteAdapter
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment

class TextClockListSelectionListener(private val fragment: TextClockListFragment) :
    QuoteAdapter.QuoteClickListener {

    override fun onQuoteClick(item: TextClock) {
        // The keys "clockName" and "forAOD" carry the item's name and the fragment's isForAOD
        // value, read when the click happens.
        val args = Bundle().apply {
            putString("clockName", item.name)
            putBoolean("forAOD", fragment.isForAOD)
        }
        fragment.navigateToFragment(null, R.id.textClockCustomizationFragment, args)

    }

}
