/*
 * Acts on a tap from the still wallpaper grid by running the chosen branch with the fragment as
 * receiver. This makes lifecycleScope, activity, layoutInflater, downloadsViewModel and
 * findNavController the fragment's own.
 */
package app.wallpaper.coroutine

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.actions.ActionType
import app.dalletro.WallpaperDownloadDialog
import app.listeners.WallpaperAdapter
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.StillWallpaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Routes taps on the still wallpaper grid: PREVIEW opens viewStaticLiveWallpaperFragment with the
 * item, DOWNLOAD saves it (a bundled drawable is rendered to a file, a server image is downloaded
 * through the download dialog, which also records it).
 */
class StillWallpaperItemClickListener(private val fragment: StillWallpaperFragment) :
    WallpaperAdapter.DownloadListener {

    override fun performAction(
        position: Int,
        action: ActionType,
        data: BackgroundImageData,
        onDone: () -> Any?,
        onStart: () -> Any?
    ) {
        fragment.apply {
            // Only DOWNLOAD and PREVIEW act. Any other action type returns without calling onDone
            // or onStart.
            when (action) {
                ActionType.DOWNLOAD -> {
                    // A nonzero drawable id marks a bundled image. Its save runs on Dispatchers.IO
                    // inside the fragment's lifecycleScope, and onStart is never called on this
                    // path.
                    if (data.wallpaper_drawable != 0) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            downloadingWallpaper(data, this@apply) { onDone() }
                        }
                    } else {
                        // With no host activity nothing is shown and neither callback runs.
                        activity?.let { context ->
                            WallpaperDownloadDialog().showDownloadDialog(
                                data, { onDone() }, { onStart() }, true, context, layoutInflater, downloadsViewModel
                            )
                        }
                    }
                }

                ActionType.PREVIEW -> {
                    logEvent("wallpaper_still_selected")
                    // The keys are plain strings, so the receiving screen has to read exactly
                    // these names.
                    val bundle = Bundle().apply {
                        putBoolean("still", true)
                        putParcelable("backgroundimagedatastill", data)
                    }
                    findNavController().navigate(R.id.viewStaticLiveWallpaperFragment, bundle)
                }

                else -> {}
            }
        }
    }
}
