/*
 * On each click, the imageList entry at the clicked position becomes the fragment's selectedImage,
 * replacing any earlier pick.
 */
package app.dialogs

import app.listeners.WallpaperAdapter3
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment

class FromAppImagesSelectionListener(fromAppImages: FromAppImagesFragment) : WallpaperAdapter3.OnItemSelectedListener {
    val fromAppImages1 = fromAppImages

    override fun onItemClick(position: Int) {

        fromAppImages1.selectedImage = fromAppImages1.imageList[position]
    }

}
