/*
 * Renders a list of QuoteStyle entries as selectable cards. Each bind first puts the text view
 * back to the style captured when its holder was created. Then, if the text equals one of four
 * string resources, it applies that quote's font, color, size or gradient. The selected quote,
 * matched by equality, gets the highlighted border and two visible buttons; the others get the
 * plain border with those buttons gone.
 */
package app.listeners

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClockCardBinding
import com.talnoren.analogclock.digitalclock.R
import app.quotes.QuoteStyle

class QuotesAdapter() : RecyclerView.Adapter<QuotesAdapter.QuoteViewHolder>() {

    val quotes = ArrayList<QuoteStyle>()
    /**
     * The selection is compared with ==, which calls equals, against each bound quote. The default
     * QuoteStyle() matches only a quote equal to it.
     */
    var selectedQuote: QuoteStyle = QuoteStyle()

    interface OnQuoteClickListener {
        fun onQuoteClick(position: Int)
    }

    var clickListener: OnQuoteClickListener? = null

    inner class QuoteViewHolder(val binding: ClockCardBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * These defaults are read once, from the freshly inflated view before any bind, and each
         * bind resets to them. Without that reset, a recycled holder would keep the gradient, font
         * or size of the quote it showed before.
         */
        val defaultTypeface = binding.card.typeface
        val defaultTextSize = binding.card.textSize
        val defaultTextColors = binding.card.textColors
    }

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        val currentQuote = quotes[position]
        var selected = false
        if (selectedQuote == currentQuote) {
            selected = true
        }
        holder.binding.apply {
            if (selected) {
                combinationcard.strokeColor = rootView.context.getColor(R.color.selectedcardviewborder)
                btnbuttonchange.visibility = View.VISIBLE
                buttond.visibility = View.VISIBLE
            } else {
                combinationcard.strokeColor = rootView.context.getColor(R.color.unselectedcardviewborder)
                btnbuttonchange.visibility = View.GONE
                buttond.visibility = View.GONE
            }
            card.text = currentQuote.text
            card.paint?.shader = null
            card.typeface = holder.defaultTypeface
            card.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
            card.setTextColor(holder.defaultTextColors)
            // Quotes are recognized by comparing their text with string resources for the current
            // locale, so a special style applies only when the stored text matches that string
            // exactly.
            val always_believe_quote = rootView.context.getString(R.string.always_believe_that_quote_list_frag)
            var something = currentQuote.text == always_believe_quote
            if (something) {
                try {
                    // If loading the font throws, the fallback font is used instead; the !! throws
                    // if that lookup also returns null.
                    card.typeface = ResourcesCompat.getFont(rootView.context, R.font.interbold)
                } catch (e: Exception) {
                    card.typeface = ResourcesCompat.getFont(rootView.context, R.font.productsansregular)!!
                }
                val paint = card.paint
                // The gradient runs from the origin to a box whose width is a fixed sample string
                // measured with the current paint and whose height is the text size in pixels.
                // Both values are taken before the size is set to 9dp below. CLAMP repeats the end
                // colors beyond that box.
                val width = paint.measureText("Tianjin, China")

                val textShader: Shader = LinearGradient(
                    0f, 0f, width, card.textSize, intArrayOf(
                        rootView.context.getColor(R.color.quote_color_1),
                        rootView.context.getColor(R.color.quote_color_2),
                        rootView.context.getColor(R.color.quote_color_3),
                        rootView.context.getColor(R.color.quote_color_4),
                        rootView.context.getColor(R.color.quote_color_5),
                    ), null, Shader.TileMode.CLAMP
                )
                card.paint?.shader = textShader
                card.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F)
            }else if (currentQuote.text == rootView.context.getString(R.string.know_your_worth_quote_list_frag)) {
                try {
                    card.typeface = ResourcesCompat.getFont(rootView.context, R.font.oswald)
                } catch (e: Exception) {
                    card.typeface = ResourcesCompat.getFont(rootView.context, R.font.productsansregular)!!
                }
                card.setTextColor(rootView.context.getColor(R.color.quote_color))
                card.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            }else if (currentQuote.text == rootView.context.getString(R.string.you_and_your_home_quote_list_frag)) {
            try {
                card.typeface = ResourcesCompat.getFont(rootView.context, R.font.oswald)
            } catch (e: Exception) {
                card.typeface = ResourcesCompat.getFont(rootView.context, R.font.productsansregular)!!
            }
            card.setTextColor(rootView.context.getColor(R.color.white))
            card.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        }
            else if (currentQuote.text == rootView.context.getString(R.string.protect_your_peace_quote_list_frag)) {
            try {
                card.typeface = ResourcesCompat.getFont(rootView.context, R.font.oswald)
            } catch (e: Exception) {
                card.typeface = ResourcesCompat.getFont(rootView.context, R.font.productsansregular)!!
            }
            card.setTextColor(rootView.context.getColor(R.color.white))
            card.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        }

            // The click listener is rebuilt on each bind, with mode 1 and the position as of this
            // bind.
            constraint.setOnClickListener(
                AlarmItemClickListener(
                    this@QuotesAdapter, position, 1
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ClockCardBinding =
            ClockCardBinding.inflate(inflater, parent, false)
        return QuoteViewHolder(binding)
    }

    override fun getItemCount(): Int = quotes.size
}
