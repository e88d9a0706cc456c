/*
 * Holds the settings for one text clock, with a default for every field: the quote's text, a solid
 * color and two gradient colors, font, size, alignment and bold number, plus show flags, colors
 * and fonts for date, day and time.
 */
package app.clock.model

import android.graphics.Color
import com.talnoren.analogclock.digitalclock.R

/**
 * As a data class, equality and copy() cover every field; only quote is var, so it alone can
 * change on an existing instance.
 */
data class TextClockDetail (
    val name: String = "text1",
    var quote: String = "Quote",
    val isQuoteColor: Boolean = false,
    val quoteColor: Int = Color.WHITE,
    val quoteGrad1: Int = Color.BLACK,
    val quoteGrad2: Int = Color.WHITE,
    val quoteFontname: Int = R.font.productsansregular,
    val quoteTextsize: Float = 15f,
    val quoteAlignment: String = "left",
    val quoteBoldNumber: Int = 1,
    val isShowDate: Boolean = true,
    val isShowDay: Boolean = true,
    val dateColor: Int = Color.BLACK,
    val dateFont: Int = R.font.poppins,
    val dateFormat: String = "MMM dd  yyyy",
    val isShowTime: Boolean = true,
    val timeColor: Int = Color.BLACK,
    val timeFont: Int = R.font.poppins,
    val is24timeFormat: Boolean = true,
    val dayColor: Int = Color.RED,
    val dayFont: Int = R.font.poppins,
    val isShowBattery: Boolean = false,
    val isTimeSpeaker: Boolean = false,
    val autoChangeColorQuote: Boolean = false
)
