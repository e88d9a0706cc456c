/*
 * Holds the settings for one analog clock design: drawable resource ids for the face and three
 * hands, plus display toggles. equals and hashCode are written by hand over every property. Each
 * hashCode step multiplies the running total by 31 before adding the next field, so equal
 * instances always give equal hashes.
 */
package app.clock.model

import com.talnoren.analogclock.digitalclock.R

/**
 * showSec, showDate and smoothSeconds are var yet feed equals and hashCode. Changing one while the
 * instance sits in a HashSet, or serves as a HashMap key, leaves it filed under its old hash.
 */
class ClockDetails(
    val modelName: String = "clock1",
    val clockFace: Int = R.drawable.clock1correcteddot,
    val hourHand: Int = R.drawable.clock1_needle_hour,
    val minHand: Int = R.drawable.clock1_needle_minute,
    val secHand: Int = R.drawable.clock1_needle_second,
    val hourOnTop: Boolean = false,
    var showSec: Boolean = true,
    var showDate: Boolean = true,
    var smoothSeconds: Boolean = false,
) {
    /**
     * clockType and design are fixed for every instance, so they never make two instances unequal.
     * Only the constructor values can.
     */
    val clockType: String = "analog"
    val design: String = "design"

    /**
     * Two instances built from the same arguments are equal even though they are separate objects;
     * the identity check only short-cuts comparing an instance with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClockDetails) return false

        if (modelName != other.modelName) return false
        if (clockType != other.clockType) return false
        if (design != other.design) return false
        if (clockFace != other.clockFace) return false
        if (hourHand != other.hourHand) return false
        if (minHand != other.minHand) return false
        if (secHand != other.secHand) return false
        if (hourOnTop != other.hourOnTop) return false
        if (showSec != other.showSec) return false
        if (showDate != other.showDate) return false
        if (smoothSeconds != other.smoothSeconds) return false

        return true
    }

    /**
     * Booleans add 1 or 0 and Ints add their own value, and sums past Int range wrap silently.
     * Worked case: switching showSec from true to false lowers the hash by 31 × 31 = 961, because
     * two more multiply steps follow it.
     */
    override fun hashCode(): Int {
        var result = modelName.hashCode()
        result = 31 * result + clockType.hashCode()
        result = 31 * result + design.hashCode()
        result = 31 * result + clockFace.hashCode()
        result = 31 * result + hourHand.hashCode()
        result = 31 * result + minHand.hashCode()
        result = 31 * result + secHand.hashCode()
        result = 31 * result + (if (hourOnTop) 1 else 0)
        result = 31 * result + (if (showSec) 1 else 0)
        result = 31 * result + (if (showDate) 1 else 0)
        result = 31 * result + (if (smoothSeconds) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ClockDetails(modelName=$modelName, clockType=$clockType, design=$design, clockFace=$clockFace, hourHand=$hourHand, minHand=$minHand, secHand=$secHand, hourOnTop=$hourOnTop, showSec=$showSec, showDate=$showDate, smoothSeconds=$smoothSeconds)"
    }

}
