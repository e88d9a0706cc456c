/*
 * Describes one background image, either a server entry with wallpaper and thumbnail paths or a
 * bundled drawable picked by its resource id. It is Parcelable by hand, so it can travel in
 * bundles and intents. writeToParcel and CREATOR must keep the same field order.
 */
package com.talnoren.analogclock.digitalclock.retrofit.model.category

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One wallpaper of the server's category list (Gson reads the JSON keys into these names), or a
 * bundled background when wallpaper_drawable holds a drawable id.
 */
@Keep
data class BackgroundImageData(
    val id: String = "",
    val wallpaper_path: String = "",
    val thumbnail_path: String = "",
    val name: String = "",
    val wallpaper_drawable: Int = 0,
    var isDownloaded: Boolean = false,
    val event: app.dalletro.Occasion? = null
) : Parcelable {

    /**
     * Builds a bundled background: every field not given keeps its default, so the paths and name
     * are empty, isDownloaded is false and event is null.
     */
    constructor(id: String, resourceId: Int) : this(id, wallpaper_drawable = resourceId)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(wallpaper_path)
        dest.writeString(thumbnail_path)
        dest.writeString(name)
        dest.writeInt(wallpaper_drawable)
        // The flag is stored as 1 or 0, and createFromParcel turns it back into a Boolean by
        // comparing with 1.
        dest.writeInt(if (isDownloaded) 1 else 0)
        // The event travels as its enum name, or as null when there is none.
        dest.writeString(event?.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackgroundImageData> {
            // Reads in write order: four strings, two ints, one string. A null string becomes ""
            // for the text fields. The event goes through valueOf, which throws
            // IllegalArgumentException for a name the enum does not have.
            override fun createFromParcel(source: Parcel) = BackgroundImageData(
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readInt(), source.readInt() == 1,
                source.readString()?.let { app.dalletro.Occasion.valueOf(it) }
            )

            override fun newArray(size: Int) = arrayOfNulls<BackgroundImageData>(size)
        }
    }
}
