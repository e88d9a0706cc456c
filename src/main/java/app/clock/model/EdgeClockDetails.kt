/*
 * Describes an edge clock style as a name, a category and three groups of text styling, for time,
 * date and battery. Each group has a text color, a background color, a background resource, a
 * float font size and an Int font value. equals walks every field and hashCode folds the same
 * fields with factor 31, so the two stay in step. A field added to one must be added to the other,
 * or equal instances could hash apart.
 */
package app.clock.model

/**
 * category defaults to 1 while every other number defaults to zero, so a bare EdgeClockDetails()
 * differs from one built with category = 0.
 */
class EdgeClockDetails(
    val name:String="",
    val category:Int=1,

    val timeTextColor:Int=0,
    val timeBackground:Int=0,
    val timeBackgroundResource:Int=0,
    val timeFontsize:Float=0.0f,
    val timeFontname:Int=0,

    val dateTextColor:Int=0,
    val dateBackground:Int=0,
    val dateBackgroundResource:Int=0,
    val dateFontsize:Float=0.0f,
    val dateFontname:Int=0,

    val bateryfontsize:Float=0.0f,
    val bateryfontname:Int=0,
    val bateryTextColor:Int=0,
    val batteryBackgroundColor:Int=0,
    val batteryBackgroundResource:Int=0,


    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdgeClockDetails) return false

        if (name != other.name) return false
        if (category != other.category) return false
        if (timeTextColor != other.timeTextColor) return false
        if (timeBackground != other.timeBackground) return false
        if (timeBackgroundResource != other.timeBackgroundResource) return false
        // Float sizes go through compareTo rather than ==, so NaN matches NaN and 0.0f differs
        // from -0.0f, matching how Float.hashCode treats those values.
        if (timeFontsize.compareTo(other.timeFontsize) != 0) return false
        if (timeFontname != other.timeFontname) return false
        if (dateTextColor != other.dateTextColor) return false
        if (dateBackground != other.dateBackground) return false
        if (dateBackgroundResource != other.dateBackgroundResource) return false
        if (dateFontsize.compareTo(other.dateFontsize) != 0) return false
        if (dateFontname != other.dateFontname) return false
        if (bateryfontsize.compareTo(other.bateryfontsize) != 0) return false
        if (bateryfontname != other.bateryfontname) return false
        if (bateryTextColor != other.bateryTextColor) return false
        if (batteryBackgroundColor != other.batteryBackgroundColor) return false
        if (batteryBackgroundResource != other.batteryBackgroundResource) return false

        return true
    }

    override fun hashCode(): Int {
        // Each Int is added as its raw value, which is what Int.hashCode would return anyway, so
        // no hashCode call is needed for them.
        var result = name.hashCode()
        result = 31 * result + category
        result = 31 * result + timeTextColor
        result = 31 * result + timeBackground
        result = 31 * result + timeBackgroundResource
        result = 31 * result + timeFontsize.hashCode()
        result = 31 * result + timeFontname
        result = 31 * result + dateTextColor
        result = 31 * result + dateBackground
        result = 31 * result + dateBackgroundResource
        result = 31 * result + dateFontsize.hashCode()
        result = 31 * result + dateFontname
        result = 31 * result + bateryfontsize.hashCode()
        result = 31 * result + bateryfontname
        result = 31 * result + bateryTextColor
        result = 31 * result + batteryBackgroundColor
        result = 31 * result + batteryBackgroundResource
        return result
    }

    override fun toString(): String {
        return "EdgeClockDetails(name=$name, category=$category, timeTextColor=$timeTextColor, timeBackground=$timeBackground, timeBackgroundResource=$timeBackgroundResource, timeFontsize=$timeFontsize, timeFontname=$timeFontname, dateTextColor=$dateTextColor, dateBackground=$dateBackground, dateBackgroundResource=$dateBackgroundResource, dateFontsize=$dateFontsize, dateFontname=$dateFontname, bateryfontsize=$bateryfontsize, bateryfontname=$bateryfontname, bateryTextColor=$bateryTextColor, batteryBackgroundColor=$batteryBackgroundColor, batteryBackgroundResource=$batteryBackgroundResource)"
    }


}
