/*
 * Bundles what a preview entry carries: an image resource id, a name, and an optional background,
 * occasion and view type string, with value-based equality and hashing over all five.
 */
package app.clock.model

import app.dalletro.Occasion
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

class ClockPreview (
    val image : Int = 0,
    val name: String = "",
    val background : BackgroundImageData? = null,
    val event : Occasion? = null,
    val viewType : String? = null,
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClockPreview) return false

        if (image != other.image) return false
        if (name != other.name) return false
        if (background != other.background) return false
        // event is compared by value, like the other fields. hashCode stays consistent,
        // since equal events yield equal hashes.
        if (event != other.event) return false
        if (viewType != other.viewType) return false

        return true
    }

    /**
     * Null fields add 0, so an instance built wholly from defaults hashes to 0: image 0, empty
     * name 0 and three nulls.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (viewType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClockPreview(image=$image, name=$name, background=$background, event=$event, viewType=$viewType)"
    }


}
