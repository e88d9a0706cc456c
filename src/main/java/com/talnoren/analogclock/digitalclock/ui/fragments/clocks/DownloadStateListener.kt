/*
 * Reports a FileDownloader task's progress in a loading dialog, then applies the finished image
 * file to the text clock. The progress callbacks only rewrite the dialog's message until
 * completed, error or retry arrives. On completion, the file path goes into WallpaperConfig when
 * no live wallpaper is set, and into ClockSettings otherwise. The fragment then saves its state
 * and sets the live wallpaper, or, in AOD mode, it requests overlay permission. On error or retry,
 * the loading dialog closes and a try-again dialog opens with a retry button and a default button.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import app.ui.clicks.AnalogOptionClickListener
import app.ui.clicks.ClockOptionClickListener
import app.ui.clicks.FragmentClickListener2
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.clock.customize.FontColorClickListener
import app.binding.LoadingDialogBinding
import app.binding.TryAgainDialogBinding
import app.dialogs.dismissSafely
import app.dalletro.setLiveWallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState
import java.io.File

/**
 * Binding and dialog belong to the loading dialog that is already showing. Data is the chosen
 * image record passed on to the retry listeners, and file is the local file whose path is stored
 * on completion.
 */
class DownloadStateListener(
    private val binding: LoadingDialogBinding,
    private val fragment: TextClockCustomizationFragment,
    private val dialog: Dialog,
    private val data: BackgroundImageData,
    private val file: File
) : FileDownloadListener() {

    /**
     * Nothing is needed here, because completed handles the finished file.
     */
    override fun blockComplete(task: BaseDownloadTask) {

    }

    override fun completed(task: BaseDownloadTask) {
        binding.messageText.text =
            fragment.getString(R.string.completed)
        // The path is recorded app-wide before the branch, so it is set whichever settings object
        // is updated.
        AppState.imagePath = file.path
        // Only one settings object is updated, WallpaperConfig when no live wallpaper is active
        // and ClockSettings otherwise. Both branches clear the color and picture change flags and
        // then mark the picture as an app bitmap.
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.backgroundColorChanged = false
            WallpaperConfig.backgroundPicChanged = false
            WallpaperConfig.clockLabel = file.path
            // The coroutine is launched without being awaited, so the flag below, the dialog
            // dismissal and the save step may run before the bitmap has loaded.
            CoroutineScope(Dispatchers.Main).launch {
                fragment.loadBitmap(file.path)
            }
            WallpaperConfig.backgroundPicAppBitmap = true
        } else {
            ClockSettings.backgroundColorChanged = false
            ClockSettings.backgroundPicChanged = false
            ClockSettings.customText = file.path
            ClockSettings.backgroundPicAppBitmap = true
        }
        // The loading dialog closes before saving, so any toast below appears without it.
        dialog.dismissSafely()
        // Outside AOD mode, the state is saved and the live wallpaper is applied. If the fragment
        // has no activity, the wallpaper step is silently skipped.
        if (!fragment.forAOD) {
            try {
                fragment.saveCurrentTextClockState()
                fragment.activity?.let {
                    it.applicationContext.setLiveWallpaper(it)
                }
            } catch (e: ActivityNotFoundException) {
                // ActivityNotFoundException gets the unsupported-device message, and any other
                // exception gets the generic error message.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.sorry_some_error_occurred),
                    Toast.LENGTH_LONG
                ).show()
            }

        } else {
            // AOD mode skips the wallpaper step and hands saving to the overlay permission flow.
            fragment.requestOverlayPermissionAndSave()
        }

    }

    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text =
            fragment.getString(R.string.server_connected)
    }

    /**
     * The loading message is hidden and the loading dialog closed first. If the fragment is
     * detached, nothing more happens, because inflating and requireContext need an attached
     * fragment.
     */
    override fun error(task: BaseDownloadTask, e: Throwable) {
        binding.messageText.visibility = View.GONE
        dialog.dismissSafely()
        if (!fragment.isAdded) return


        // The local dialog built here shadows the loading-dialog property, which the code below
        // reaches as this.dialog.
        val dialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val dialog = Dialog(fragment.requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        // The dim amount is set to zero after show, so the screen behind the dialog is not
        // darkened.
        dialog.window?.setDimAmount(0f)

        // Retry gets the new dialog, the image data and code 4. Use-default below gets both
        // dialogs and code 5.
        dialogBinding.reitray.setOnClickListener(
            AnalogOptionClickListener(
                fragment,
                dialog,
                data,
                4
            )
        )

        dialogBinding.usedefualt.setOnClickListener(
            FragmentClickListener2(
                fragment,
                dialog,
                this.dialog,
                5
            )
        )
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text =
            fragment.getString(R.string.download_paused)
    }

    /**
     * Pending is the only callback that makes the message visible again after error or retry has
     * hidden it.
     */
    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.visibility = View.VISIBLE
        val string = fragment.getString(R.string.download_pending)
        binding.messageText.text = string
    }

    /**
     * The message shows downloaded and total megabytes as "x MB / y MB". A NumberFormatException
     * during conversion is only logged, and the previous text stays.
     */
    override fun progress(task: BaseDownloadTask, downloadedBytes: Int, totalBytes: Int) {
        try {
            binding.messageText.text = ClockCatalog.bytesToMegabytes(downloadedBytes).toString() + " MB / " + ClockCatalog.bytesToMegabytes(
                    totalBytes
                ) + " MB"
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Each retry from the downloader is handled like an error: the loading dialog closes and a
     * try-again dialog opens. Here the retry button uses FontColorClickListener with code 5, and
     * the default button uses ClockOptionClickListener with code 4.
     */
    override fun retry(task: BaseDownloadTask, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
        binding.messageText.visibility = View.GONE
        dialog.dismissSafely()
        if (!fragment.isAdded) return

        val dialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val dialog = Dialog(fragment.requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
        dialog.window?.setDimAmount(0f)

        dialogBinding.reitray.setOnClickListener(
            FontColorClickListener(
                fragment,
                dialog,
                data,
                5
            )
        )

        dialogBinding.usedefualt.setOnClickListener(
            ClockOptionClickListener(
                fragment,
                dialog,
                this.dialog,
                4
            )
        )
    }

    override fun started(task: BaseDownloadTask) {
        binding.messageText.text =
            fragment.getString(R.string.download_started)
    }

    /**
     * Warnings are ignored and leave the dialog text unchanged.
     */
    override fun warn(task: BaseDownloadTask) {

    }
}
