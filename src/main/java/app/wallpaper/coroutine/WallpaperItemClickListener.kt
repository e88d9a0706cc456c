/*
 * Routes adapter actions on the live wallpaper list to the fragment that owns it. A download needs
 * storage permission, then opens the download dialog for the item at the tapped position. Setting
 * a wallpaper logs an event and navigates to the preview screen with the model as an argument. Any
 * other action type is ignored.
 */
package app.wallpaper.coroutine

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.LiveWallpaperFragment
import app.dalletro.WallpaperDownloadDialog
import app.listeners.WallpaperAdapter2.WallpaperActionListener
import app.actions.ActionType

class WallpaperItemClickListener(
    private val fragment: LiveWallpaperFragment
) : WallpaperActionListener {

    override fun onWallpaperAction(
        position: Int,
        action: ActionType,
        model: BackgroundImageData,
        callbackComplete: () -> Unit,
        callbackCancel: () -> Unit,
    ) {
        // apply makes the fragment the receiver, so items, activity, layoutInflater and
        // downloadsViewModel below are the fragment's own members.
        fragment.apply {
            when (action) {
                ActionType.DOWNLOAD -> {
                    if (hasStoragePermission()) {
                        // The dialog gets items[position] rather than model, so position must
                        // index the fragment's current items list.
                        val data: BackgroundImageData = items[position]
                        // Without an activity no dialog opens, but the callbacks below are still
                        // stored.
                        activity?.let { context ->
                            WallpaperDownloadDialog().showDownloadDialog(
                                backgroundImageData = data,
                                callbackDownloaded = callbackComplete,
                                callbackCancel = callbackCancel,
                                insti = false,
                                context = context,
                                layoutInflater = layoutInflater,
                                mViewModel = downloadsViewModel.value
                            )
                        }
                        // Keeps the complete and cancel callbacks on the fragment as onFirstLoad
                        // and onEmpty, replacing whatever an earlier tap set.
                        onFirstLoad = callbackComplete
                        onEmpty = callbackCancel
                    } else {
                        // This tap only asks for permission. No dialog opens and neither callback
                        // runs here.
                        requestMediaPermission()
                    }
                }

                ActionType.SET_WALLPAPER -> {
                    logEvent("wallpaper_live_selected")
                    val bundle = Bundle().apply {
                        // Passes still=false along with the model under "backgroundimagedatalive".
                        // putParcelable requires the model to be Parcelable.
                        putBoolean("still", false)
                        putParcelable("backgroundimagedatalive", model)
                    }
                    findNavController().navigate(
                        R.id.viewStaticLiveWallpaperFragment,
                        bundle
                    )
                }

                else -> {}
            }
        }
    }

}
