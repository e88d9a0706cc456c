/*
 * Follows a FileDownloader task that fetches a background image for AnalogCustomizationFragment.
 * Each callback writes a status line into the loading dialog's message text. On completion, the
 * file path goes into AppState and into either WallpaperConfig or ClockSettings, the bitmap is
 * decoded, and the wallpaper is applied or permission is checked. On error or retry, the loading
 * dialog is swapped for a try-again dialog. Most of this work is skipped unless the fragment is
 * still attached and the nav controller is still at analogCustomizationFragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ActionClickListener
import app.ui.clicks.FontPickClickListener
import app.ui.clicks.StyleClickListener
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.clock.customize.CustomizationClickListener3
import app.binding.LoadingDialogBinding
import app.binding.TryAgainDialogBinding
import app.dialogs.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.showToast
import app.dalletro.setLiveWallpaper
import java.io.File

class DownloadStatusListener(
    private val binding: LoadingDialogBinding,
    private val fragment: AnalogCustomizationFragment,
    private val loadingDialog: Dialog,
    private val backgroundImage: BackgroundImageData,
    private val downloadedFile: File
) : FileDownloadListener() {

    override fun blockComplete(task: BaseDownloadTask) {
        Log.d("DownloadProgress", "warn: error from blockComplete")
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun completed(task: BaseDownloadTask) {
        Log.d("DownloadProgress", "warn: error from completed " + WallpaperConfig.clockLabel)
        // Touch is turned back on before the attachment check, so it is restored even when the
        // fragment has already left.
        fragment.isTouchEnabled = true
        binding.messageText.text = fragment.getString(R.string.completed)

        // findNavController needs an attached fragment inside a nav host, so these checks come
        // first. If either check fails, the downloaded file is not used and this listener does not
        // dismiss the loading dialog.
        if (fragment.isAdded && fragment.view != null) {
            if (fragment.findNavController().currentDestination?.id == R.id.analogCustomizationFragment) {
                val imagePath = downloadedFile.path
                AppState.imagePath = imagePath

                // Dispatchers.Main posts the launch, so decodeBitmap runs after the rest of this
                // method, including the settings updates and the wallpaper apply below. The scope
                // is not tied to the fragment's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.decodeBitmap(downloadedFile.path)
                }

                // The path goes to WallpaperConfig.clockLabel when no live wallpaper is set, and
                // to ClockSettings.customText otherwise. In both cases the color and picture
                // change flags are cleared and the AppBitmap flag is set.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = false
                    WallpaperConfig.clockLabel = downloadedFile.path
                    WallpaperConfig.backgroundPicAppBitmap = true
                } else {
                    ClockSettings.backgroundColorChanged = false
                    ClockSettings.backgroundPicChanged = false
                    ClockSettings.customText = downloadedFile.path
                    ClockSettings.backgroundPicAppBitmap = true
                }

                BaseFragment.dismissSafely(loadingDialog)

                // Stops tickPlayer and re-applies the fragment's current clockSize before the
                // wallpaper is applied.
                fragment.tickPlayer.stop()
                fragment.updateClockSize(fragment.clockSize)

                // In the non-AOD path, the clock state is saved before the live wallpaper is set.
                // ActivityNotFoundException must be caught before Exception because it is a
                // subclass; it shows the unsupported-device toast, and any other failure shows the
                // generic error toast.
                if (!fragment.isForAod) {
                    try {
                        fragment.saveClockState()
                        fragment.activity?.let { activity ->
                            activity.applicationContext.setLiveWallpaper(activity)
                        }
                    } catch (e: ActivityNotFoundException) {
                        fragment.showToast(fragment.getString(R.string.sorry_your_device_is_not_supported))
                    } catch (e: Exception) {
                        fragment.showToast(fragment.getString(R.string.sorry_some_error_occurred))
                    }
                } else {
                    fragment.checkPermissionAndApply()
                }

            }
        }
    }

    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text = fragment.getString(R.string.server_connected)
        Log.d("DownloadProgress", "warn: error from connected")
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun error(task: BaseDownloadTask, e: Throwable) {
        Log.d("DownloadProgress", "warn: error from download")
        // Unlike completed and retry, this checks only isAdded, not whether the fragment has a
        // view.
        if (fragment.isAdded) {
            if (fragment.findNavController().currentDestination?.id == R.id.analogCustomizationFragment) {
                // The loading dialog is closed first, so only the try-again dialog is on screen.
                BaseFragment.dismissSafely(loadingDialog)
                val dialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
                // The try-again dialog can be cancelled by back or an outside touch. It spans the
                // full width and wraps its height.
                val dialog = Dialog(fragment.requireContext()).apply {
                    setContentView(dialogBinding.rootView)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    // The window background is transparent, so only the layout
                    // itself is drawn.
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    show()
                    // The dim amount is set to zero after show, so the screen behind the dialog is
                    // not darkened.
                    window?.setDimAmount(0.0f)
                }

                // The retry button gets a FontPickClickListener with the try-again dialog, the
                // background image and 1. The default button gets a CustomizationClickListener3
                // with both dialogs and 0.
                dialogBinding.reitray.setOnClickListener(
                    FontPickClickListener(
                        this@DownloadStatusListener.fragment,
                        dialog,
                        this@DownloadStatusListener.backgroundImage,
                        1
                    )
                )
                dialogBinding.usedefualt.setOnClickListener(
                    CustomizationClickListener3(
                        this@DownloadStatusListener.fragment,
                        dialog,
                        this@DownloadStatusListener.loadingDialog,
                        0
                    )
                )
            }
        }
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text = fragment.getString(R.string.download_paused)
        Log.d("DownloadProgress", "warn: error from paused")
    }

    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // This makes the message visible again, since retry hides it.
        binding.messageText.visibility = View.VISIBLE
        binding.messageText.text = fragment.getString(R.string.download_pending)
        Log.d("DownloadProgress", "warn: error from pending")
    }

    override fun progress(task: BaseDownloadTask, currentOffset: Int, totalLength: Int) {
        try {
            // Bytes received come first, then total. A NumberFormatException from the conversion
            // keeps the previous text.
            binding.messageText.text = ClockCatalog.bytesToMegabytes(currentOffset).toString() + " MB / " + ClockCatalog.bytesToMegabytes(totalLength) + " MB"
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Logs the raw byte counts, not the megabyte values shown in the dialog.
        Log.d("DownloadProgress", "warn: error from progress $currentOffset, $totalLength")
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun retry(task: BaseDownloadTask, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
        Log.d("DownloadProgress", "warn: error from retry")
        // The message is hidden even when the fragment is gone and no try-again dialog follows.
        binding.messageText.visibility = View.GONE
        if (fragment.isAdded && fragment.view != null) {
            if (fragment.findNavController().currentDestination?.id == R.id.analogCustomizationFragment) {
                BaseFragment.dismissSafely(loadingDialog)
                val dialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
                val dialog = Dialog(fragment.requireContext()).apply {
                    setContentView(dialogBinding.rootView)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    show()
                    window?.setDimAmount(0.0f)
                }

                // This builds the same try-again dialog as error, but wires different listeners: a
                // StyleClickListener without an int argument, and an ActionClickListener with 1.
                dialogBinding.reitray.setOnClickListener(
                    StyleClickListener(
                        this@DownloadStatusListener.fragment,
                        dialog,
                        this@DownloadStatusListener.backgroundImage
                    )
                )
                dialogBinding.usedefualt.setOnClickListener(
                    ActionClickListener(
                        this@DownloadStatusListener.fragment,
                        dialog,
                        this@DownloadStatusListener.loadingDialog,
                        1
                    )
                )
            }
        }
    }

    override fun started(task: BaseDownloadTask) {
        binding.messageText.text = fragment.getString(R.string.download_started)
        Log.d("DownloadProgress", "warn: error from started")
    }

    /**
     * Only logs; the dialog text is left unchanged.
     */
    override fun warn(task: BaseDownloadTask) {
        Log.d("DownloadProgress", "warn: warning from download")
    }
}
