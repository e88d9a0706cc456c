/*
 * Holds the full look of a neon clock: numeral font, color and dial size, border styling kept as
 * lists, face color, shape and two gradient colors with a radius, hand and pivot colors, and date
 * and battery settings. Every parameter has a default, so NeonClockDetails() yields a complete
 * style with white numerals on a red face. equals and hashCode cover all 27 properties in the same
 * order, with lists compared and hashed by content.
 */
package app.clock.model

import android.graphics.Color
import com.talnoren.analogclock.digitalclock.R

/**
 * The six border properties are independent lists, each defaulting to a single entry, and the
 * class accepts them at any length, including empty.
 */
class NeonClockDetails(
    val clockName: String = "neon1",
    val numbersFontSize: Float = 10.0f,
    val numbersColor: Int = Color.WHITE,
    val numbersFont: Int = R.font.postnobillsjaffnasemibold,
    val numbersDialSize: Int = 100,
    val borderColor: List<Int> = listOf(Color.WHITE),
    val borderSize: List<Float> = listOf(10f),
    val borderShape: List<String> = listOf("circle"),
    val borderGrad1: List<Int> = listOf(Color.RED),
    val borderGrad2: List<Int> = listOf(Color.GREEN),
    val isColorBorder: List<Boolean> = listOf(true),
    val faceColor: Int = Color.RED,
    val faceShape: String = "circle",
    val faceGrad1: Int = Color.RED,
    val faceGrad2: Int = Color.BLACK,
    val radiusGrad: Float = 5.0f,
    val isColorFace: Boolean = true,
    val hourHandColor: Int = Color.BLACK,
    val minHandColor: Int = Color.BLACK,
    val secHandColor: Int = Color.BLACK,
    val pivotCircleColor: Int = Color.BLACK,
    val isShowDate: Boolean = true,
    val dateColor: Int = Color.BLACK,
    val dateFont: Int = R.font.productsansregular,
    val mydateFormat: String = "dd-MMM-yyyy",
    val isShowBattery: Boolean = true,
    val batteryColor: Int = Color.WHITE
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NeonClockDetails) return false

        if (clockName != other.clockName) return false
        // numbersFontSize and radiusGrad go through compareTo, so NaN equals NaN and 0.0f is not
        // equal to -0.0f, in line with Float.hashCode.
        if (numbersFontSize.compareTo(other.numbersFontSize) != 0) return false
        if (numbersColor != other.numbersColor) return false
        if (numbersFont != other.numbersFont) return false
        if (numbersDialSize != other.numbersDialSize) return false
        // List equality is by element and order: listOf(Color.RED, Color.GREEN) against
        // listOf(Color.GREEN, Color.RED) makes two instances unequal. Floats in borderSize are
        // compared as boxed values, which also treats NaN as equal to NaN.
        if (borderColor != other.borderColor) return false
        if (borderSize != other.borderSize) return false
        if (borderShape != other.borderShape) return false
        if (borderGrad1 != other.borderGrad1) return false
        if (borderGrad2 != other.borderGrad2) return false
        if (isColorBorder != other.isColorBorder) return false
        if (faceColor != other.faceColor) return false
        if (faceShape != other.faceShape) return false
        if (faceGrad1 != other.faceGrad1) return false
        if (faceGrad2 != other.faceGrad2) return false
        if (radiusGrad.compareTo(other.radiusGrad) != 0) return false
        if (isColorFace != other.isColorFace) return false
        if (hourHandColor != other.hourHandColor) return false
        if (minHandColor != other.minHandColor) return false
        if (secHandColor != other.secHandColor) return false
        if (pivotCircleColor != other.pivotCircleColor) return false

        if (isShowDate != other.isShowDate) return false
        if (dateColor != other.dateColor) return false
        if (dateFont != other.dateFont) return false
        // mydateFormat is compared as plain text, so two patterns spelled differently count as
        // different even if they would format a date alike.
        if (mydateFormat != other.mydateFormat) return false

        if (isShowBattery != other.isShowBattery) return false
        if (batteryColor != other.batteryColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clockName.hashCode()
        result = 31 * result + numbersFontSize.hashCode()
        // Color ints and font resource ids are added as raw values; Color.BLACK, for example,
        // contributes -16777216 (0xFF000000) at its step of the fold.
        result = 31 * result + numbersColor
        result = 31 * result + numbersFont
        result = 31 * result + numbersDialSize
        // List.hashCode is itself a factor-31 fold over the elements, so the default
        // listOf(Color.WHITE) hashes to 31 + (-1) = 30, since Color.WHITE is -1.
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + borderSize.hashCode()
        result = 31 * result + borderShape.hashCode()
        result = 31 * result + borderGrad1.hashCode()
        result = 31 * result + borderGrad2.hashCode()
        result = 31 * result + isColorBorder.hashCode()
        result = 31 * result + faceColor
        result = 31 * result + faceShape.hashCode()
        result = 31 * result + faceGrad1
        result = 31 * result + faceGrad2
        result = 31 * result + radiusGrad.hashCode()
        result = 31 * result + (if (isColorFace) 1 else 0)
        result = 31 * result + hourHandColor
        result = 31 * result + minHandColor
        result = 31 * result + secHandColor
        result = 31 * result + pivotCircleColor

        result = 31 * result + (if (isShowDate) 1 else 0)
        result = 31 * result + dateColor
        result = 31 * result + dateFont
        result = 31 * result + mydateFormat.hashCode()

        result = 31 * result + (if (isShowBattery) 1 else 0)
        result = 31 * result + batteryColor

        return result
    }

    /**
     * The text is built by concatenation in the same field order as equals, with each list printed
     * through its own toString as [a, b].
     */
    override fun toString(): String {
        return "NeonClockDetails(clockName=$clockName," +
                " numbersFontSize=$numbersFontSize, " +
                "numbersColor=$numbersColor, " +
                "numbersFont=$numbersFont, " +
                "numbersDialSize=$numbersDialSize, " +
                "borderColor=$borderColor, " +
                "borderSize=$borderSize, " +
                "borderShape=$borderShape, " +
                "borderGrad1=$borderGrad1, " +
                "borderGrad2=$borderGrad2, " +
                "isColorBorder=$isColorBorder, " +
                "faceColor=$faceColor, " +
                "faceShape=$faceShape, " +
                "faceGrad1=$faceGrad1, " +
                "faceGrad2=$faceGrad2, " +
                "radiusGrad=$radiusGrad, " +
                "isColorFace=$isColorFace, " +
                "hourHandColor=$hourHandColor, " +
                "minHandColor=$minHandColor, " +
                "secHandColor=$secHandColor, " +
                "pivotCircleColor=$pivotCircleColor, " +
                "isShowDate=$isShowDate, " +
                "dateColor=$dateColor, " +
                "dateFont=$dateFont, " +
                "mydateFormat=$mydateFormat, " +
                "isShowBattery=$isShowBattery, " +
                "batteryColor=$batteryColor" +
                ")"
    }

}
