/*
 * Tracks a FileDownloader task for a picture clock background and reports it in a loading dialog,
 * whose message text is rewritten by the stage and progress callbacks. On completion the file path
 * goes into AppState and into ClockSettings or WallpaperConfig, chosen by whether a live wallpaper
 * is set. The dialog then closes, and either the wallpaper is applied or, when isForAod, the
 * selection finishes. Errors and retries swap the loading dialog for a try-again dialog.
 */
package app.clock.customize

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.os.Build
import android.view.View
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.binding.LoadingDialogBinding
import app.binding.TryAgainDialogBinding
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import app.listeners.DialogClickListener
import state.AppState
import app.ui.listeners.ClockCustomizationClickListener
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * binding and dialog belong to the loading dialog. url and index are only handed to the try-again
 * listeners, and downloadedImage is the file whose path is stored on completion.
 */
class PictureDownloadCallback(
    private val binding: LoadingDialogBinding,
    private val fragment: PictureClockSingleCustomizationFragment,
    private val dialog: Dialog,
    private val url: String,
    private val index: Int,
    private val downloadedImage: File
) : FileDownloadListener() {

    override fun blockComplete(task: BaseDownloadTask) {}

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun completed(task: BaseDownloadTask) {
        binding.messageText.text = fragment.getString(R.string.completed)
        AppState.backgroundPath = downloadedImage.path
        // Both branches clear the colour and picture change flags, store the path and set
        // backgroundPicAppBitmap. Only the WallpaperConfig branch also applies the path to the
        // fragment.
        if (WallpaperUtils.liveWallpaperSet) {
            ClockSettings.backgroundColorChanged = false
            ClockSettings.backgroundPicChanged = false
            ClockSettings.customText = downloadedImage.path
            ClockSettings.backgroundPicAppBitmap = true
        } else {
            WallpaperConfig.backgroundColorChanged = false
            WallpaperConfig.backgroundPicChanged = false
            WallpaperConfig.clockLabel = downloadedImage.path
            // launch on Dispatchers.Main queues applyPicturePath instead of running it inline. It
            // can therefore run after backgroundPicAppBitmap is set below and after the dialog
            // closes.
            CoroutineScope(Dispatchers.Main).launch {
                fragment.applyPicturePath(downloadedImage.path)
            }
            WallpaperConfig.backgroundPicAppBitmap = true
        }
        dialog.dismiss()
        // When isForAod is false, prepareWallpaper runs before setLiveWallpaper. When it is true,
        // the wallpaper is left alone and finishSelection is called.
        if (!fragment.isForAod) {
            try {
                fragment.prepareWallpaper()
                fragment.activity?.let { activity ->
                    activity.applicationContext.setLiveWallpaper(activity)
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
            }
        } else {
            fragment.finishSelection()
        }
    }

    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text = fragment.getString(R.string.server_connected)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun error(task: BaseDownloadTask, e: Throwable) {
        // The local dialog declared below shadows the loading dialog field. This dismiss closes
        // the loading dialog, and the later calls act on the new cancellable, full-width,
        // transparent, undimmed try-again dialog.
        binding.messageText.visibility = View.GONE
        dialog.dismiss()
        val dialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val dialog = Dialog(fragment.requireContext())
        dialog.setContentView(dialogBinding.rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        dialog.window?.setDimAmount(0.0f)

        // reitray gets a DialogClickListener with url, index and the flag 1. usedefualt gets a
        // ClockCustomizationClickListener holding only the new dialog and fragment.
        val dismissClickListener = DialogClickListener(dialog, fragment, url, index, 1)
        dialogBinding.reitray.setOnClickListener(dismissClickListener)

        val closeListener = ClockCustomizationClickListener(dialog, fragment)
        dialogBinding.usedefualt.setOnClickListener(closeListener)
    }

    override fun started(task: BaseDownloadTask) {
        binding.messageText.text = fragment.getString(R.string.download_started)
    }

    override fun progress(task: BaseDownloadTask, downloaded: Int, total: Int) {
        try {
            // Any NumberFormatException from the megabyte conversion is printed, and the previous
            // message stays.
            val downloadedMb = ClockCatalog.bytesToMegabytes(downloaded)
            val totalMb = ClockCatalog.bytesToMegabytes(total)
            binding.messageText.text = "$downloadedMb MB / $totalMb MB"
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // Pending turns the message back to visible, since error and retry hide it.
        binding.messageText.visibility = View.VISIBLE
        binding.messageText.text = fragment.getString(R.string.download_pending)
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        binding.messageText.text = fragment.getString(R.string.download_paused)
    }

    override fun warn(task: BaseDownloadTask) {}

    override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
        // Builds the same try-again dialog as error, except that reitray gets a
        // DialogDismissClickListener without the flag.
        binding.messageText.visibility = View.GONE
        dialog.dismiss()
        val dialogBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
        val dialog = Dialog(fragment.requireContext())
        dialog.setContentView(dialogBinding.rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        dialog.window?.setDimAmount(0.0f)

        val dismissClickListener = DialogDismissClickListener(dialog, fragment, url, index)
        dialogBinding.reitray.setOnClickListener(dismissClickListener)

        val colorListener = ClockCustomizationClickListener(dialog, fragment)
        dialogBinding.usedefualt.setOnClickListener(colorListener)
    }
}
