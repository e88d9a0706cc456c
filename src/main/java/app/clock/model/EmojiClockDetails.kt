/*
 * Describes an emoji clock style: name, category, an emojiPath Int, time background and text
 * colors, a circle flag, a boundary color and four float sizes. Equality goes field by field, and
 * the hash folds the same fields with factor 31.
 */
package app.clock.model

class EmojiClockDetails(

    val name:String="",
    val category:Int=0,
    val emojiPath:Int=0,
    val timeBackground:Int=0,
    val timeTextColor:Int=0,
    val isCircle : Boolean=false,
    val boundaryColor: Int=0,
    val dateFontSize: Float=0f,
    val timeFontSize: Float=0f,
    val boxesSize: Float=0f,
    val outerBoxCorners: Float=0f


) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiClockDetails) return false

        if (name != other.name) return false
        if (category != other.category) return false
        if (emojiPath != other.emojiPath) return false
        if (timeBackground != other.timeBackground) return false
        if (timeTextColor != other.timeTextColor) return false
        if (isCircle != other.isCircle) return false
        if (boundaryColor != other.boundaryColor) return false
        // The four float fields use compareTo, so sizes that are both NaN count as equal, in line
        // with Float.hashCode.
        if (dateFontSize.compareTo(other.dateFontSize) != 0) return false
        if (timeFontSize.compareTo(other.timeFontSize) != 0) return false
        if (boxesSize.compareTo(other.boxesSize) != 0) return false
        if (outerBoxCorners.compareTo(other.outerBoxCorners) != 0) return false

        return true
    }

    /**
     * Worked case: flipping isCircle shifts the hash by 31^5 = 28,629,151 (modulo Int wrap), since
     * five more fields are folded in after it.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + category
        result = 31 * result + emojiPath
        result = 31 * result + timeBackground
        result = 31 * result + timeTextColor
        result = 31 * result + (if (isCircle) 1 else 0)
        result = 31 * result + boundaryColor
        result = 31 * result + dateFontSize.hashCode()
        result = 31 * result + timeFontSize.hashCode()
        result = 31 * result + boxesSize.hashCode()
        result = 31 * result + outerBoxCorners.hashCode()
        return result
    }

    /**
     * Floats print with Kotlin's default formatting, so a size of 0f appears as 0.0.
     */
    override fun toString(): String {
        return "EmojiClockDetails(name=$name, category=$category, emojiPath=$emojiPath, timeBackground=$timeBackground, timeTextColor=$timeTextColor, isCircle=$isCircle, boundaryColor=$boundaryColor, dateFontSize=$dateFontSize, timeFontSize=$timeFontSize, boxesSize=$boxesSize, outerBoxCorners=$outerBoxCorners)"
    }


}
