/*
 * Displays a list of quote texts, each in a row with its own background color. updateData swaps
 * the whole list and redraws it. Each bind first restores the text view's captured default style.
 * Then, if the quote equals one of four localized string resources, it applies a specific font and
 * size plus either a color or a gradient shader. Each row click gets an ItemClickListener2 built
 * from the adapter and the row position.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.clock.model.TextClock
import com.talnoren.analogclock.digitalclock.R
import java.util.ArrayList

class QuoteAdapter
    (context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: QuoteClickListener? = null
    val context: Context = context
    val quotes = ArrayList<TextClock>()

    // Copies items into the adapter's own list, so later changes to the caller's list do not show
    // until the next call.
    fun updateData(items: List<TextClock>) {
        quotes.clear()
        quotes.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return quotes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = this.quotes[position]
        (holder as QuoteViewHolder).binding.titlest.text = text.clockText
        // Shader, typeface, color and size are reset to the holder's defaults first. Without this,
        // a recycled row that showed a styled quote would keep that style for a plain one.
        holder.binding.titlest.paint.shader = null
        holder.binding.titlest.typeface = holder.defaultTypeface
        holder.binding.titlest.setTextColor(holder.defaultTextColors)
        // textSize reports pixels, so the default is restored in PX. Restoring it as DIP would
        // scale it a second time.
        holder.binding.titlest.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
        holder.binding.rootView.animation = AnimationUtils.loadAnimation(
            holder.binding.rootView.context,
            R.anim.recyclerivew_anim
        )
        val coloredText = context.getString(R.string.always_believe_that_quote_list_frag)
        // Matching is exact string equality with the current locale's resource. A quote that
        // differs in any character, including whitespace, gets no special style.
        if (text.clockText == coloredText) {
            // If the font resource fails to load, the fallback font is used, and the !! there
            // throws if that one is null too.
            try {
                val typeface: Typeface? = ResourcesCompat.getFont(
                    context,
                    R.font.interbold
                )
                holder.binding.titlest.typeface = typeface
            } catch (e: Exception) {
                val typeface = ResourcesCompat.getFont(
                    context,
                    R.font.productsansregular
                )!!
                holder.binding.titlest.typeface = typeface
            }

            val paint: TextPaint = holder.binding.titlest.paint
            // The gradient runs diagonally from the origin to (width of a fixed sample string,
            // current text size), with its five colors spaced evenly. It is measured with the new
            // typeface but before the size changes to 19dp, and CLAMP makes glyphs past the end
            // take the last color.
            val width = paint.measureText("Tianjin, China")

            val textShader: Shader = LinearGradient(
                0f, 0f, width, holder.binding.titlest.textSize,
                intArrayOf(
                    Color.parseColor("#F97C3C"),
                    Color.parseColor("#FDB54E"),
                    Color.parseColor("#FFC000"),
                    Color.parseColor("#2EA464"),
                    Color.parseColor("#DE3730"),
                ), null, Shader.TileMode.CLAMP
            )

            // The paint's shader overrides the text color when drawing until the next bind clears
            // it.
            holder.binding.titlest?.paint?.shader = textShader
            holder.binding.titlest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
        } else {
            val coloredText2 = context.getString(R.string.know_your_worth_quote_list_frag)
            if (text.clockText == coloredText2) {
                // This quote and the two below share the same font choice and the 21dp size, and
                // differ only in color.
                try {
                    val typeface: Typeface? = ResourcesCompat.getFont(
                        context,
                        R.font.oswald
                    )
                    holder.binding.titlest.typeface = typeface
                } catch (e: Exception) {
                    val typeface = ResourcesCompat.getFont(
                        context,
                        R.font.productsansregular
                    )!!
                    holder.binding.titlest.typeface = typeface
                }
                holder.binding.titlest.setTextColor(Color.parseColor("#DE6B00"))
                holder.binding.titlest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
            } else {
                val coloredText4 = context.getString(R.string.you_and_your_home_quote_list_frag)
                if (text.clockText == coloredText4) {
                    try {
                        val typeface: Typeface? = ResourcesCompat.getFont(
                            context,
                            R.font.oswald
                        )
                        holder.binding.titlest.typeface = typeface
                    } catch (e: Exception) {
                        val typeface = ResourcesCompat.getFont(
                            context,
                            R.font.productsansregular
                        )!!
                        holder.binding.titlest.typeface = typeface
                    }
                    holder.binding.titlest.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.binding.titlest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
                } else {
                    val coloredText5 = context.getString(R.string.protect_your_peace_quote_list_frag)
                    if (text.clockText == coloredText5) {
                        try {
                            val typeface: Typeface? = ResourcesCompat.getFont(
                                context,
                                R.font.oswald
                            )
                            holder.binding.titlest.typeface = typeface
                        } catch (e: Exception) {
                            val typeface = ResourcesCompat.getFont(
                                context,
                                R.font.productsansregular
                            )!!
                            holder.binding.titlest.typeface = typeface
                        }
                        holder.binding.titlest.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.binding.titlest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
                    }
                }
            }
        }
        // The background is set on every bind, so no color carries over between recycled rows.
        holder.binding.imags.setBackgroundColor(text.clockbackgroundColor)
        // A new listener is set on each bind, carrying the position the row has at that bind.
        holder.itemView.setOnClickListener(ItemClickListener2(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView adds the view itself.
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.text_clock_list_item,
            parent, false
        )
        val itemBinding = ImageTextBinding.bind(inflate)
        return QuoteViewHolder(itemBinding)
    }

    interface QuoteClickListener {
        fun onQuoteClick(textClock: TextClock)
    }

    // The defaults are read once, at construction from the freshly inflated layout, before any
    // bind changes the text view. These are the values onBindViewHolder restores.
    inner class QuoteViewHolder(val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        val defaultTypeface: Typeface? = binding.titlest.typeface
        val defaultTextColors = binding.titlest.textColors
        val defaultTextSize: Float = binding.titlest.textSize
    }
}
