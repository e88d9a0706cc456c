/*
 * Reports a FileDownloader transfer of a background image into file on the loading dialog, then
 * applies the image. The library calls pending, started, connected, progress and paused, and each
 * of these only updates the loading text. When the download finishes, completed stores file's path
 * in AppState and in either WallpaperConfig or ClockSettings. It then closes the loading dialog
 * and either starts the live-wallpaper flow or takes the overlay-permission path on fragment.
 * error and retry both close the loading dialog and build the same try-again dialog, and they
 * differ only in the listeners attached to its two buttons.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.graphics.drawable.ColorDrawable
import android.widget.Toast

import androidx.annotation.RequiresApi

import app.binding.LoadingDialogBinding
import app.binding.TryAgainDialogBinding
import app.clock.customize.DigitalClockDialogClickListener
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dialogs.BaseFragment.Companion.dismissSafely
import app.dalletro.setLiveWallpaper
import app.listeners.ViewClickDispatcher
import app.ui.clicks.ClockFontClickListener
import app.ui.listeners.DialogClickListener

import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import state.AppState


import java.io.File

/**
 * loadingBinding and dialog belong to the loading dialog that is already showing, and data is
 * passed only to the retry button's listener in error and retry.
 */
class DownloadCallback(
    private val loadingBinding: LoadingDialogBinding,
    private val fragment: DigitalClockCustomizationFragment,
    private val dialog: Dialog,
    private val data: BackgroundImageData,
    private val file: File
) : FileDownloadListener() {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun completed(task: BaseDownloadTask) {
        loadingBinding.messageText.text = fragment.getString(R.string.completed)
        // This is set before the branch, so AppState records the path whichever config object
        // receives it.
        AppState.imagePath = file.path

        // With no live wallpaper set yet, WallpaperConfig takes the path in clockLabel; otherwise
        // ClockSettings takes it in customText. Both branches clear the two changed flags and set
        // backgroundPicAppBitmap.
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.apply {
                backgroundColorChanged = false
                backgroundPicChanged = false
                clockLabel = file.path
                // launch returns without waiting, so the assignment below and the rest of
                // completed do not wait for DigitalDownloadCoroutine to finish.
                CoroutineScope(Dispatchers.Main).launch { DigitalDownloadCoroutine(fragment, file).run() }
                backgroundPicAppBitmap = true
            }
        } else {
            ClockSettings.apply {
                backgroundColorChanged = false
                backgroundPicChanged = false
                customText = file.path
                backgroundPicAppBitmap = true
            }
        }
        // The loading dialog is closed before the wallpaper or permission flow starts.
        dismissSafely(dialog)
        // For the always-on display the overlay permission is asked instead of the wallpaper
        // picker.
        if (!fragment.forAOD) {
            // Attributes are saved before setLiveWallpaper is called. If the fragment has no
            // activity, let skips the call without an error.
            try {
                Log.i("dfsdfs", "sdfsd")
                fragment.saveWallpaperAttributes()
                fragment.activity?.let { it.applicationContext.setLiveWallpaper(it) }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(
                    R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
            }
        } else {
            fragment.applyWithOverlayPermission()
        }

        Log.i("downloadedImage", "oncmpleted")
    }

    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        loadingBinding.messageText.text = fragment.getString(R.string.server_connected)
    }

    /**
     * Called when the download fails. The try-again dialog can be dismissed with back or by a
     * touch outside it.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun error(task: BaseDownloadTask, e: Throwable) {
        loadingBinding.messageText.visibility = View.GONE
        dismissSafely(dialog)
        val binding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val retryDialog = Dialog(fragment.requireContext())
        retryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        retryDialog.setContentView(binding.rootView)
        retryDialog.setCancelable(true)
        retryDialog.setCanceledOnTouchOutside(true)
        // A transparent window background, full width and wrapped height let the layout's own
        // shape show through.
        retryDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retryDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        retryDialog.show()
        // The dim amount is applied after show(), so the screen behind the dialog stays undimmed.
        retryDialog.window?.setDimAmount(0f)
        // The retry button gets ViewClickDispatcher with the fragment, this dialog, data and 5.
        // The other button gets DialogClickListener with 5.
        binding.reitray.setOnClickListener(
            ViewClickDispatcher(
                fragment,
                retryDialog,
                data,
                5
            )
        )
        binding.usedefualt.setOnClickListener(DialogClickListener(fragment, retryDialog, 5))
    }

    /**
     * Takes no action, so the loading text keeps its last value.
     */
    override fun blockComplete(task: BaseDownloadTask) {
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        loadingBinding.messageText.text = fragment.getString(R.string.download_paused)
    }

    /**
     * Making the text visible matters here because error and retry hide it.
     */
    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        loadingBinding.messageText.visibility = View.VISIBLE
        loadingBinding.messageText.text = fragment.getString(R.string.download_pending)
    }

    /**
     * Example: with 2,500,000 of 5,000,000 bytes done, the text reads "<bytesToMegabytes(2500000)>
     * MB / <bytesToMegabytes(5000000)> MB". A NumberFormatException is printed and leaves the
     * previous text unchanged.
     */
    override fun progress(task: BaseDownloadTask, downloaded: Int, total: Int) {
        try {
            loadingBinding.messageText.text = "${ClockCatalog.bytesToMegabytes(downloaded)} MB / ${ClockCatalog.bytesToMegabytes(total)} MB"
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Takes no action, and the loading dialog stays as it is.
     */
    override fun warn(task: BaseDownloadTask) {

    }
    /**
     * Sets up the same dialog as error, but its buttons get ClockFontClickListener and
     * DigitalClockDialogClickListener, each with 1.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun retry(task: BaseDownloadTask, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
        loadingBinding.messageText.visibility = View.GONE
        dismissSafely(dialog)
        val binding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val retryDialog = Dialog(fragment.requireContext())
        retryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        retryDialog.setContentView(binding.rootView)
        retryDialog.setCancelable(true)
        retryDialog.setCanceledOnTouchOutside(true)
        retryDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retryDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        retryDialog.show()
        retryDialog.window?.setDimAmount(0f)
        binding.reitray.setOnClickListener(ClockFontClickListener(fragment, retryDialog, data, 1))
        binding.usedefualt.setOnClickListener(DigitalClockDialogClickListener(fragment, retryDialog, 1))
    }

    override fun started(task: BaseDownloadTask) {
        loadingBinding.messageText.text = fragment.getString(R.string.download_started)
    }
}
