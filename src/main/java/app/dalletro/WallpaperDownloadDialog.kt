/*
 * Downloads a wallpaper into a folder under the public Downloads directory and shows its progress
 * in dialogs; the file is either a live-wallpaper video or a still image. showDownloadDialog
 * chooses the target file and shows a small wait dialog. It then starts a FileDownloader task
 * whose listener swaps the wait dialog for a progress dialog on the first progress event, updates
 * the bar, and on completion records the file through the view model. The flags showDialogOnce and
 * downloadActive and the static progressDialog carry state between the method and the listener
 * callbacks. A failed download can open an error dialog whose retry button calls
 * showDownloadDialog again with the same arguments.
 */
package app.dalletro

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.ads.BlockAppOpenAd
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import downloads.DownloadRecord
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.databinding.DialogboxDownloadingprogressBinding
import com.talnoren.analogclock.digitalclock.databinding.DilaogboxDownloadingFailedDatetimeaheadBinding
import com.talnoren.analogclock.digitalclock.databinding.DilaogboxDownloadingfailedBinding
import app.binding.LoadingDialogBinding
import app.binding.NoInternetDialogBinding
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds per-download state; each showDownloadDialog call resets showDialogOnce and may reassign
 * downloadedFile and timestamp, so one instance can serve repeated calls.
 */
class WallpaperDownloadDialog {
    /**
     * Millisecond time string set when a target file is chosen; it is appended to the last field
     * of the DownloadRecord, and for a video that would clash with an existing one it is also put
     * in the file name.
     */
    private var timestamp = ""
    /**
     * True until the first progress callback swaps the wait dialog for the progress dialog; that
     * callback or the cancel button clears it, so the swap happens at most once per call.
     */
    private var showDialogOnce = true
    /**
     * completed and error act only while this is false; every assignment in this class sets it to
     * false.
     */
    var downloadActive = false
    /**
     * Target of the current download; it is lateinit, so showDownloadDialog must assign it before
     * the cancel button or any listener callback reads it.
     */
    lateinit var downloadedFile: File

    companion object {
        /**
         * Shared wait dialog; it is static, so each showDownloadDialog call replaces the instance
         * that an earlier call created.
         */
        lateinit var progressDialog: Dialog

        /**
         * Dismisses only a showing dialog and swallows any exception, so callbacks can call it
         * repeatedly, or after the window is gone, without crashing.
         */
        fun dismissDialog(myDialog: Dialog) {
            try {
                if (myDialog.isShowing) {
                    Log.i("hangissue", "dismsminss dialog")
                    myDialog.dismiss()
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * When insti is true the still image (_image.jpg) is fetched, and when it is false the live
     * video (_livewallpaper.mp4) is fetched; callbackDownloaded runs on success and callbackCancel
     * runs when the user presses cancel.
     */
    fun showDownloadDialog(
        backgroundImageData: BackgroundImageData,
        callbackDownloaded: () -> Unit,
        callbackCancel: () -> Unit,
        insti: Boolean,
        context: Context,
        layoutInflater: LayoutInflater,
        mViewModel: DownloadsListViewModel
    ) {
        // Reset so that the first progress event of this call shows the progress dialog again.
        showDialogOnce = true
        val sdCard: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path

        // myDialog10 holds the progress bar, the percent text and the cancel button; it stays
        // hidden until bytes start arriving.
        val loadingDialogBinding = DialogboxDownloadingprogressBinding.inflate(layoutInflater)
        val myDialog10 = Dialog(context)
        myDialog10.setContentView(loadingDialogBinding.root)
        myDialog10.setCancelable(false)
        myDialog10.setCanceledOnTouchOutside(false)
        myDialog10.window?.setDimAmount(0f)
        myDialog10.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog10.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // progressDialog is the wait dialog shown from the start until the first progress event or
        // an end callback.
        val binding = LoadingDialogBinding.inflate(layoutInflater)
        progressDialog = Dialog(context)
        progressDialog.setContentView(binding.root)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.window?.setDimAmount(0f)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every download goes to Downloads/Live Clock Wallpaper; mkdirs creates missing parents,
        // and its result is not checked.
        val folder = File(sdCard, "Live Clock Wallpaper")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // Only the image file name decides whether anything is downloaded; if that file exists,
        // the final else just shows a toast, even when a video was requested.
        val existingFile = File(folder.path, backgroundImageData.id + "_image.jpg")
        if (!existingFile.exists()) {
            if (!insti) {
                val existinfFile1 = File(folder.path, backgroundImageData.id + "_livewallpaper.mp4")
                if (existinfFile1.exists()) {
                    // keep the earlier video and save the new one under a timestamped name
                    timestamp = System.currentTimeMillis().toString()
                    // Example: for id 42 with 42_livewallpaper.mp4 already present, the new target
                    // becomes 42_<millis>_livewallpaper.mp4.
                    downloadedFile = File(folder.path, backgroundImageData.id + "_${timestamp}_livewallpaper.mp4")
                } else {
                    timestamp = System.currentTimeMillis().toString()
                    downloadedFile = File(folder.path, backgroundImageData.id + "_livewallpaper.mp4")
                }
            } else {
                if (File(folder.path, backgroundImageData.id + "_image.jpg").exists()) {
                    Toast.makeText(context, context.getString(R.string.file_already_downloaded), Toast.LENGTH_SHORT).show()
                    callbackDownloaded.invoke()
                } else {
                    timestamp = System.currentTimeMillis().toString()
                    downloadedFile = File(folder.path, backgroundImageData.id + "_image.jpg")
                }
            }
            Log.i("hangissue", " bfore image exits=" + downloadedFile.exists())
            // Cancel pauses the task by the id FileDownloader derives from the URL and path, the
            // same pair passed to create and setPath below, then clears that task's stored data
            // and file.
            loadingDialogBinding.canxcel.setOnClickListener {
                // Clearing showDialogOnce keeps a late progress event from reopening the progress
                // dialog after cancel.
                showDialogOnce = false
                downloadActive = false
                myDialog10.dismiss()
                progressDialog.dismiss()
                val taskId = FileDownloadUtils.generateId(backgroundImageData.wallpaper_path, downloadedFile.absolutePath)
                FileDownloader.getImpl().pause(taskId)
                FileDownloader.getImpl().clear(taskId, downloadedFile.absolutePath)
                callbackCancel.invoke()
            }
            // Without a network only the no-internet dialog appears, and neither callback is
            // invoked.
            if (isNetworkAvailable(context)) {
                Log.i("hangissue", "network ")
                Log.i("hangissue", backgroundImageData.id)

                downloadActive = false
                // The wait dialog is shown before the task starts and stays up until the first
                // progress event or an end callback closes it.
                progressDialog.show()
                loadingDialogBinding.progressbar.progress = 0
                val downloadListenerImage = object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFar: Int, total: Int) {
                        Log.i("hangissue", "pending")
                    }

                    @SuppressLint("SetTextI18n")
                    override fun progress(baseDownloadTask: BaseDownloadTask, soFar: Int, total: Int) {
                        Log.i("hangissue", "progres")

                        Log.i("hangissue", "showDialogOnce=$showDialogOnce")

                        // The swap happens once: the wait dialog closes and the progress dialog
                        // opens.
                        if (showDialogOnce) {
                            Log.i("hangissue", "pleasewaitidismiss")
                            dismissDialog(progressDialog)
                            myDialog10.show()
                            showDialogOnce = false
                        }
                        // Calling this on every event costs nothing, because dismissDialog skips
                        // dialogs that are not showing.
                        dismissDialog(progressDialog)

                        // The bar follows the bytes received against the total, and the text
                        // shows soFar*100/total. When the total is unknown (0 or less), the bar
                        // and text are left as they are.
                        if (total > 0) {
                            loadingDialogBinding.progressbar.max = total
                            loadingDialogBinding.progressbar.progress = soFar
                            // soFar is widened to Long before the multiply; with Int, 30,000,000
                            // bytes times 100 gives 3,000,000,000, which is past Int's
                            // 2,147,483,647, whereas 1,500,000 of 3,000,000 bytes correctly yields
                            // 50%.
                            loadingDialogBinding.downloadpercent.text = (soFar.toLong() * 100 / total).toString() + "%"
                        }
                        Log.i("hangissue", loadingDialogBinding.progressbar.max.toString() + "")
                        Log.i("hangissue", "status" + baseDownloadTask.status)
                    }

                    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFar: Int, total: Int) {
                        Log.i("hangissue", "conncyte")
                    }

                    override fun blockComplete(task: BaseDownloadTask) {
                        Log.i("hangissue", "blockomcpke")
                    }

                    // A pause, including one caused by the cancel button, clears the stored task
                    // keyed by the numeric value of the id and closes both dialogs; no caller
                    // callback runs here.
                    override fun paused(task: BaseDownloadTask, soFar: Int, total: Int) {
                        Log.i("hangissue", "pauses")
                        val downloader = FileDownloader.getImpl()
                        downloader.clear(backgroundImageData.id.toInt(), downloadedFile.absolutePath)
                        downloadActive = false
                        dismissDialog(progressDialog)
                        dismissDialog(myDialog10)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun completed(task: BaseDownloadTask) {
                        Log.i("hangissue", "completed")

                        Log.i("hangissue", "after image exuits=" + downloadedFile.exists())
                        dismissDialog(progressDialog)
                        if (!downloadActive) {
                            // Fills the bar in case the last progress event reported less than the
                            // total.
                            loadingDialogBinding.progressbar.progress = loadingDialogBinding.progressbar.max
                            loadingDialogBinding.downloadpercent.text = (loadingDialogBinding.progressbar.progress * 100 / loadingDialogBinding.progressbar.max).toString() + "%"
                            callbackDownloaded.invoke()
                            // The delay keeps the full bar visible briefly; the dismiss switches
                            // to Main because dialogs must be touched on the main thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(300)
                                withContext(Dispatchers.Main)
                                {
                                    dismissDialog(myDialog10)
                                }
                            }
                            Toast.makeText(context, context.resources.getString(R.string.savedto), Toast.LENGTH_SHORT).show()
                            if (!insti)
                                // The record's second field is the id plus _livewallpaper or
                                // _image, and the third field appends timestamp; for example, id
                                // 42 with timestamp 123 gives 42_livewallpaper123.
                                mViewModel.insert(
                                    (DownloadRecord(
                                        downloadedFile.path, backgroundImageData.id + "_livewallpaper",
                                        backgroundImageData.id + "_livewallpaper" + timestamp
                                    ))
                                )
                            else
                                mViewModel.insert(
                                    (DownloadRecord(
                                        downloadedFile.path, backgroundImageData.id + "_image",
                                        backgroundImageData.id + "_image" + timestamp
                                    ))
                                )
                            // Marks the passed data object, so callers holding it can see that the
                            // download finished.
                            backgroundImageData.isDownloaded = true
                        }
                    }

                    // On failure both dialogs close, and either the clock-related dialog or the
                    // generic failure dialog opens; only the generic one offers retry.
                    override fun error(baseDownloadTask: BaseDownloadTask, ex: Throwable) {

                        Log.i("hangissue", "eroror")
                        Log.i("hangissue", downloadActive.toString())

                        if (!downloadActive) {
                            dismissDialog(myDialog10)
                            dismissDialog(progressDialog)
                            Log.i("hangissue", "errormessadee" + ex.message)
                            Log.i("hangissue", "error$ex")
                            // certificate validation fails when the device date/time is off
                            if (ex.message.equals(
                                    "Chain validation failed",
                                    ignoreCase = false
                                )
                            ) {
                                val customAlertDialogBinding = DilaogboxDownloadingFailedDatetimeaheadBinding.inflate(layoutInflater)
                                val myDialog = Dialog(context)
                                myDialog.setContentView(customAlertDialogBinding.root)
                                myDialog.setCancelable(true)
                                myDialog.setCanceledOnTouchOutside(true)
                                myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                myDialog.window?.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Each error and no-internet dialog is shown only while
                                // BlockAppOpenAd.isBlocked is false; otherwise it is built but
                                // never displayed, and its buttons are never wired.
                                if (!BlockAppOpenAd.isBlocked) {
                                    myDialog.show()
                                    myDialog.window?.setDimAmount(0f)
                                    customAlertDialogBinding.cancel.setOnClickListener {
                                        myDialog.dismiss()
                                    }
                                }
                            } else {
                                val customAlertDialogBinding = DilaogboxDownloadingfailedBinding.inflate(layoutInflater)
                                val myDialog = Dialog(context)
                                myDialog.setContentView(customAlertDialogBinding.root)
                                myDialog.setCancelable(true)
                                myDialog.setCanceledOnTouchOutside(true)
                                myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                myDialog.window?.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                if (!BlockAppOpenAd.isBlocked) {
                                    myDialog.show()
                                    myDialog.window?.setDimAmount(0f)
                                    customAlertDialogBinding.retry.setOnClickListener {
                                        myDialog.dismiss()
                                        // Retry re-enters with the same callbacks, view model and
                                        // flags, so a later success or cancel still reaches the
                                        // original caller.
                                        showDownloadDialog(
                                            backgroundImageData,
                                            callbackDownloaded,
                                            callbackCancel,
                                            insti,
                                            context,
                                            layoutInflater,
                                            mViewModel
                                        )
                                    }
                                    customAlertDialogBinding.cancel.setOnClickListener {
                                        myDialog.dismiss()
                                    }
                                }
                            }
                            downloadActive = false
                        }
                        // The wait dialog is closed here even when the branch above was skipped.
                        dismissDialog(progressDialog)
                        Log.i("hangissue", "status cANCEWL" + baseDownloadTask.status)
                        Log.i("hangissue", "donwloadimage exxixts" + downloadedFile.exists())
                    }

                    // FileDownloader calls warn when a task with the same id is already pending or
                    // running; here the progress dialog closes and the stored data for the numeric
                    // id is cleared.
                    override fun warn(baseDownloadTask: BaseDownloadTask) {
                        Log.i("hangissue", "wanr")
                        Log.i("hangissue", "wanr spfar" + baseDownloadTask.smallFileSoFarBytes)
                        Log.i("hangissue", "wanr totl" + baseDownloadTask.smallFileTotalBytes)
                        dismissDialog(myDialog10)
                        downloadActive = false
                        val downloader = FileDownloader.getImpl()
                        downloader.clear(
                            backgroundImageData.id.toInt(),
                            downloadedFile.absolutePath
                        )
                    }



                    override fun started(task: BaseDownloadTask) {
                        Log.i("hangissue", "strtr")
                    }

                    // On each automatic retry both dialogs close and the stored task data is
                    // cleared; myDialog10 reappears only if no progress event has arrived yet,
                    // because showDialogOnce gates it.
                    override fun retry(task: BaseDownloadTask, ex: Throwable?, retryingTimes: Int, soFar: Int) {
                        Log.i("hangissue", "rerty")
                        dismissDialog(progressDialog)
                        dismissDialog(myDialog10)
                        val downloader = FileDownloader.getImpl()
                        downloader.clear(
                            backgroundImageData.id.toInt(),
                            downloadedFile.absolutePath
                        )
                    }
                }

                // create only builds the task; the path and the listener must be set before start
                // queues it.
                val downloadManager = FileDownloader.getImpl().create(backgroundImageData.wallpaper_path)
                downloadManager.setPath(downloadedFile.absolutePath)
                downloadManager.setListener(downloadListenerImage)
                downloadManager.start()
            } else {
                val customAlertDialogBinding = NoInternetDialogBinding.inflate(layoutInflater)
                val myDialog = Dialog(context)
                myDialog.setContentView(customAlertDialogBinding.rootView)
                myDialog.setCancelable(true)
                myDialog.setCanceledOnTouchOutside(true)
                myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                myDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The dialog's cancel text only closes it; the Wi-Fi text closes it and then opens
                // the system Wi-Fi settings screen.
                if (!BlockAppOpenAd.isBlocked) {
                    myDialog.show()
                    myDialog.window?.setDimAmount(0f)
                    customAlertDialogBinding.cancelText.setOnClickListener {
                        myDialog.dismiss()
                    }
                    customAlertDialogBinding.wifiSettingsText.setOnClickListener {
                        myDialog.dismiss()
                        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                }
            }
        } else
            Toast.makeText(context, context.getString(R.string.file_already_downloaded), Toast.LENGTH_SHORT).show()
    }
}
