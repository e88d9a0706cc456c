package app.clock.customize

import app.listeners.QuotesAdapter
import app.model.QuoteStyle
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

internal class TextQuotePickListener(private val fragment: TextClockCustomizationFragment) :
    QuotesAdapter.OnQuoteClickListener {
    /**
     * position indexes quotesList directly, so it must be in range and the item must be a
     * QuoteStyle. A quote without its own color resets it, so an earlier quote's color never
     * carries over.
     */
    override fun onQuoteClick(position: Int) {
        fragment.binding.quoteClock.setQuoteText(
            (fragment.quotesList[position] as QuoteStyle).text
        )
        fragment.binding.quoteClock.setQuoteFont(
            (fragment.quotesList[position] as QuoteStyle).font
        )
        if ((fragment.quotesList[position] as QuoteStyle).hasTextColor) {
            fragment.binding.quoteClock.setQuoteTextColor(
                (fragment.quotesList[position] as QuoteStyle).textColor
            )
        } else {
            fragment.binding.quoteClock.resetQuoteTextColor()
        }
    }
}
