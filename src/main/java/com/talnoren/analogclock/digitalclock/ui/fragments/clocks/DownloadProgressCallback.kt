/*
 * Receives FileDownloader events for one background image download and mirrors them in the loading
 * dialog's message text. On completion it records the downloaded file's path, marks either
 * WallpaperConfig or ClockSettings as using a picture depending on
 * WallpaperUtils.liveWallpaperSet, and dismisses the loading dialog. It then either saves the edge
 * clock settings and starts the live wallpaper setup, or calls applyWallpaperFlow when the
 * fragment is for AOD. On error or retry it dismisses the loading dialog and shows a transparent
 * try-again dialog whose two buttons get listeners built from the fragment, that dialog, the image
 * data and the original loading dialog.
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
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.binding.LoadingDialogBinding
import app.binding.TryAgainDialogBinding
import app.ui.clicks.ClockFontClickListener
import app.ui.clicks.DialogClickListener
import app.ui.clicks.FontPickClickListener
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.clock.customize.CustomizationClickListener3
import app.dialogs.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState
import java.io.File

/**
 * binding and dialog belong to the loading dialog shown while downloading; file is the download
 * target whose path gets stored, and data is only handed to the retry button listeners.
 */
public final class DownloadProgressCallback(
    private val binding: LoadingDialogBinding,
    private val fragment: EdgeClockCustomizationFragment,
    private val dialog: Dialog,
    private val data: BackgroundImageData,
    private val file: File) : FileDownloadListener()
{
    /**
     * Nothing happens here; all completion work is done in completed.
     */
    override fun blockComplete(task: BaseDownloadTask) {}

    // Download finished: store the image path and apply it to the wallpaper
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun completed(task: BaseDownloadTask) {
        binding.messageText.text = fragment.getString(R.string.completed)

        val destinationPath = file.getPath()
        // AppState.picPath receives the path whichever branch below runs.
        AppState.picPath = destinationPath
        // The branch picks which settings object takes the picture: WallpaperConfig when no live
        // wallpaper is set, ClockSettings otherwise; both clear the color and picture-changed
        // flags and store the file path as text.
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.backgroundColorChanged = false
            WallpaperConfig.backgroundPicChanged = false
            WallpaperConfig.clockLabel = file.getPath()

            // Dispatchers.Main posts the block, so when called on the main thread backgroundPicAppBitmap is set
            // before the coroutine body starts.
            CoroutineScope(Dispatchers.Main).launch { EdgeDownloadCoroutine(fragment, file).run() }
            WallpaperConfig.backgroundPicAppBitmap = true


        } else {
            ClockSettings.backgroundColorChanged = false
            ClockSettings.backgroundPicChanged = false
            ClockSettings.customText = file.getPath()
            // In this branch no coroutine loads the bitmap; only the flags and path are updated.
            ClockSettings.backgroundPicAppBitmap = true

        }
        // The loading dialog is dismissed before the wallpaper steps, so it is already gone if
        // they fail.
        BaseFragment.dismissSafely(dialog)
        // For the non-AOD case the settings are saved first, then the live wallpaper setup starts
        // from the activity's application context; with no activity attached only the save runs.
        if (!fragment.isForAod) {
            try {

                    fragment.saveEdgeClockSettings()

                fragment.activity?.let {
                    it.applicationContext.setLiveWallpaper(it)
                }
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
            } catch (ex: Exception) {
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()

            }

        } else {
            // The AOD case hands off to the fragment's own flow instead of the live wallpaper
            // setup.
            fragment.applyWallpaperFlow()
        }


        Log.i("downloadedImage", "oncmpleted");

    }

    // Connected to the server
    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text = fragment.getString(R.string.server_connected)
    }

    // Download failed: offer a retry dialog
    @RequiresApi(33)
    override fun error(download: BaseDownloadTask, error: Throwable) {
        // The message text is hidden and the loading dialog dismissed because the try-again dialog
        // takes its place.
        binding.messageText.visibility = View.GONE
        BaseFragment.dismissSafely(dialog)
        val alertDialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val tryAgainDialog = Dialog(fragment.requireContext())
        tryAgainDialog.setContentView(alertDialogBinding.rootView)
        tryAgainDialog.setCancelable(true)
        tryAgainDialog.setCanceledOnTouchOutside(true)
        // The background is transparent, so only the inflated layout shows.
        tryAgainDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog spans the full width and is only as tall as its content.
        tryAgainDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tryAgainDialog.show()
        // The dim amount is set after show so the screen behind the dialog is not darkened.
        tryAgainDialog.window?.setDimAmount(0.0f)

        // The retry button gets DialogClickListener with the image data and code 2, the other
        // button ClockFontClickListener with both dialogs and code 3.
        alertDialogBinding.reitray.setOnClickListener(
            DialogClickListener(
                fragment,
                tryAgainDialog,
                data,
                2
            )
        )
        alertDialogBinding.usedefualt.setOnClickListener(
            ClockFontClickListener(fragment,
                tryAgainDialog,dialog, 3)
        )
    }


    // Download paused
    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text = fragment.getString(R.string.download_paused)
    }

    // Download pending
    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // Visibility is restored here because error and retry hide the message text.
        binding.messageText.visibility=View.VISIBLE
        binding.messageText.text =  fragment.getString(R.string.download_pending)
    }

    // Download progress, shown in megabytes
    override fun progress(
        download: BaseDownloadTask,
        downloadedBytes: Int,
        totalBytes: Int
    ) {
        try {
            // Both byte counts go through ClockCatalog.bytesToMegabytes; a NumberFormatException
            // is only printed, leaving the previous text shown.
            binding.messageText.text = "${ClockCatalog.bytesToMegabytes(downloadedBytes)} MB / ${ClockCatalog.bytesToMegabytes(totalBytes)} MB"




        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
    }

    // Offers a retry dialog
    @RequiresApi(33)
    override fun retry(task: BaseDownloadTask, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
        // Same dialog setup as in error, but the buttons get FontPickClickListener with the image
        // data and CustomizationClickListener3 with both dialogs, each with code 3.
        binding.messageText.visibility = View.GONE
        BaseFragment.dismissSafely(dialog)
        val alertDialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val tryAgainDialog = Dialog(fragment.requireContext())
        tryAgainDialog.setContentView(alertDialogBinding.rootView)
        tryAgainDialog.setCancelable(true)
        tryAgainDialog.setCanceledOnTouchOutside(true)
        tryAgainDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tryAgainDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tryAgainDialog.show()
        tryAgainDialog.window?.setDimAmount(0.0f)

        alertDialogBinding.reitray.setOnClickListener(
            FontPickClickListener(
                fragment,
                tryAgainDialog,
                data,
                3
            )
        )
        alertDialogBinding.usedefualt.setOnClickListener(
            CustomizationClickListener3(fragment, tryAgainDialog,dialog, 3)
        )
    }

    // Download started
    override fun started(task: BaseDownloadTask) {
        binding.messageText.text = fragment.getString(R.string.download_started)
    }

    /**
     * Warnings are ignored and leave the message text unchanged.
     */
    override fun warn(download: BaseDownloadTask) {

    }
}
