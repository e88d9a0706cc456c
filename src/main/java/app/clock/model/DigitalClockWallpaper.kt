/*
 * Pairs a clock image resource id and a number with an optional background image, comparing and
 * hashing all three by value.
 */
package app.clock.model

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

class DigitalClockWallpaper(
    val clockImage : Int = 0,
    val clockNumber : Int = 0,
    val clockbackground:BackgroundImageData?=null,
)
{
    /**
     * Returns the same reference the clockbackground property holds, null included.
     */
    fun getclockbackgroundValue(): BackgroundImageData? {
        return clockbackground
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DigitalClockWallpaper) return false

        if (clockImage != other.clockImage) return false
        if (clockNumber != other.clockNumber) return false
        if (clockbackground != other.clockbackground) return false

        return true
    }

    /**
     * With all defaults the hash is 0, since both ints are 0 and the null background adds 0.
     */
    override fun hashCode(): Int {
        var result = clockImage.hashCode()
        result = 31 * result + clockNumber.hashCode()
        result = 31 * result + (clockbackground?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DigitalClockWallpaper(clockImage=$clockImage, clockNumber=$clockNumber, clockbackground=$clockbackground)"
    }

}
