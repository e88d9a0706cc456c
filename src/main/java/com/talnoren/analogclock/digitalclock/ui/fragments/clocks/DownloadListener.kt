/*
 * Reports a FileDownloader task's progress in the loading dialog's message text and, once the
 * image file is downloaded, records its path and applies it. On completion the path goes into
 * WallpaperConfig or ClockSettings, depending on whether a live wallpaper is already set. The
 * loading dialog is then dismissed, and the fragment either starts the live-wallpaper flow or, in
 * AOD mode, only saves its attributes. On error or retry the loading dialog is replaced by a
 * try-again dialog whose two buttons get listeners built from the fragment and the new dialog, and
 * the retry button's listener also gets the same BackgroundImageData.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.binding.LoadingDialogBinding
import app.binding.TryAgainDialogBinding
import app.clock.customize.CustomizationClickListener3
import app.clock.customize.DialogClickListener2
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dialogs.BaseFragment
import app.ui.clicks.ClockFontClickListener
import app.ui.listeners.ClockCustomizationClickListener
import state.AppState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * binding and dialog belong to the loading dialog being updated; file is the download target whose
 * path is stored on completion; data is handed on to the try-again retry listeners.
 */
class DownloadListener(private val binding: LoadingDialogBinding, private val fragment: EmojiClockCustomizationFragment, private val dialog: Dialog, private val data: BackgroundImageData, private val file: File) : FileDownloadListener() {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun completed(task: BaseDownloadTask) {
        binding.messageText.text = fragment.getString(R.string.completed)
        // imagePath is set before the branch, so it changes whether or not a live wallpaper is
        // active.
        AppState.imagePath = file.path
        // With no live wallpaper set, the path goes to WallpaperConfig, otherwise to
        // ClockSettings; both branches clear the color-changed and picture-changed flags and set
        // backgroundPicAppBitmap to true.
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.backgroundColorChanged = false
            WallpaperConfig.backgroundPicChanged = false
            WallpaperConfig.clockLabel = file.path
            // This save runs later on the main thread, so backgroundPicAppBitmap below is set before it has
            // finished.
            CoroutineScope(Dispatchers.Main).launch { fragment.loadBitmap(file.path) }
            WallpaperConfig.backgroundPicAppBitmap = true
        } else {
            ClockSettings.backgroundColorChanged = false
            ClockSettings.backgroundPicChanged = false
            // In this branch the path is stored as customText and no bitmap load is launched.
            ClockSettings.customText = file.path
            ClockSettings.backgroundPicAppBitmap = true
        }
        // The loading dialog closes in both forAOD branches, before any apply step runs.
        BaseFragment.dismissSafely(dialog)
        // forAOD true skips the overlay and live-wallpaper steps entirely and only saves the
        // wallpaper attributes.
        if (!fragment.forAOD) {
            try {
                fragment.applyWithOverlayPermission()
                val activity = fragment.activity
                // setLiveWallpaper runs only when the fragment still has an activity, so
                // requireContext below has one to return.
                if (activity != null) {
                    val context = fragment.requireContext()
                    context.setLiveWallpaper(activity)
                }
            } catch (e: ActivityNotFoundException) {
                // ActivityNotFoundException is caught before the general Exception, so when no
                // activity can handle the launch the user sees the not-supported toast instead of
                // the generic one.
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                // Any other failure from the permission or apply calls shows the generic error
                // toast; the settings written above stay as they are.
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
            }
        } else fragment.saveWallpaperAttributes()
    }

    /**
     * Connection only changes the text; later progress callbacks overwrite it with byte counts.
     */
    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) { binding.messageText.text = fragment.getString(R.string.server_connected) }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun error(item: BaseDownloadTask, e: Throwable) {
        // onPending sets it back to visible.
        binding.messageText.visibility = View.GONE
        dismissAndShowDialog()
    }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun retry(task: BaseDownloadTask, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
        binding.messageText.visibility = View.GONE
        // A retry is handled like an error, but the try-again buttons get different listeners, set
        // in dismissAndShowDialog2.
        dismissAndShowDialog2()
    }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun dismissAndShowDialog2() {
        val f = fragment
        BaseFragment.dismissSafely(dialog)
        val inflate = TryAgainDialogBinding.inflate(f.layoutInflater)
        // This local dialog shadows the loading-dialog property, so every later use of dialog here
        // means the try-again dialog that the listeners receive.
        val dialog = Dialog(f.requireContext())
        dialog.setContentView(inflate.rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window2 = dialog.window
        if (window2 != null) window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        val window3 = dialog.window
        if (window3 != null) window3.setDimAmount(0.0f)

        inflate.reitray.setOnClickListener(ClockFontClickListener(fragment, dialog, data, 4))
        inflate.usedefualt.setOnClickListener(ClockCustomizationClickListener(10, fragment, dialog))
    }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun dismissAndShowDialog() {
        val f = fragment
        BaseFragment.dismissSafely(dialog)
        val inflate = TryAgainDialogBinding.inflate(f.layoutInflater)
        val retryDialog = Dialog(f.requireContext())
        retryDialog.setContentView(inflate.rootView)
        retryDialog.setCancelable(true)
        retryDialog.setCanceledOnTouchOutside(true)
        val window = retryDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val window2 = retryDialog.window
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        retryDialog.show()

        val windowf = retryDialog.window
        if (windowf != null) {
            windowf.setDimAmount(0.0f)
        }


        inflate.reitray.setOnClickListener(
            CustomizationClickListener3(f, retryDialog, data, 4)
        )


        inflate.usedefualt.setOnClickListener(
            DialogClickListener2(7, f, retryDialog)

        )
    }

    override fun warn(item: BaseDownloadTask) {}
    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) { binding.messageText.text = fragment.getString(R.string.download_paused) }
    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // Undoes the GONE set by a failure callback.
        binding.messageText.visibility = View.VISIBLE
        binding.messageText.text = fragment.getString(R.string.download_pending)
    }
    override fun progress(item: BaseDownloadTask, downloadedBytes: Int, totalBytes: Int) {
        // Shows downloaded and total size, for example "1 MB / 3 MB"; a NumberFormatException from
        // the conversion is printed, and the previous text stays.
        try { binding.messageText.text = "${ClockCatalog.bytesToMegabytes(downloadedBytes)} MB / ${ClockCatalog.bytesToMegabytes(totalBytes)} MB"
        } catch (e: NumberFormatException) { e.printStackTrace() }
    }
    override fun blockComplete(task: BaseDownloadTask) {}
    override fun started(task: BaseDownloadTask) { binding.messageText.text = fragment.getString(R.string.download_started) }
}
