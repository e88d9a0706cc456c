/*
 * Pairs a clock text with a name. The background color is fixed to Color.BLACK for every instance,
 * so only the two constructor values can make instances differ.
 */
package app.clock.model

import android.graphics.Color

class TextClock (
    val clockText : String = "",
    val name: String = "",
) {
    val clockbackgroundColor: Int=Color.BLACK

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextClock) return false

        if (clockText != other.clockText) return false
        if (name != other.name) return false
        if (clockbackgroundColor != other.clockbackgroundColor) return false

        return true
    }

    /**
     * An all-default instance hashes to -16777216: both empty strings give 0, leaving only
     * Color.BLACK.
     */
    override fun hashCode(): Int {
        var result = clockText.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + clockbackgroundColor
        return result
    }

    override fun toString(): String {
        return "TextClock(clockText=$clockText, name=$name, clockbackgroundColor=$clockbackgroundColor)"
    }


}
