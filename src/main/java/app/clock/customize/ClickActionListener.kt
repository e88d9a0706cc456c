/*
 * Routes clicks from several clock-customization screens through one listener whose integer action
 * code picks a branch, casting the stored target to the type that branch expects. The branches
 * close sheets and dialogs, open the add-text dialog and hand its buttons to other listeners,
 * toggle the picture clock's background selection, navigate, and apply a gallery image. For the
 * gallery case the picked Uri goes through resolvePath, and the resulting path is written into
 * AppState and into either ClockSettings or WallpaperConfig before the screen is popped.
 * resolvePath matches document Uris by provider authority and other Uris by scheme, and on one
 * platform release copies the content into app storage to get a path.
 */
package app.clock.customize

import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.navigation.fragment.findNavController
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.MutualListFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeMenuFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import app.binding.AddTextDialogBinding
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState
import app.ui.clicks.DialogClickListener
import app.ui.clicks.SwitchClickListener
import app.dialogs.ChangeGalleryBackgroundCoroutine
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.getDataColumn
import app.dalletro.getDriveFilePath
import app.dalletro.isDriveDocument
import app.dalletro.withTryCatch

/**
 * Each branch casts target without a check, so the action code and target type must be paired as
 * the branches expect, or a ClassCastException is thrown at click time. For example, action 2
 * needs a BottomSheetBehavior, and any code outside 0 to 9 needs an AlertDialog.
 */
class ClickActionListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The reset work lives in DigitalResetStateAction and is passed to withTryCatch as its
            // block.
            0 -> (target as DigitalClockCustomizationFragment).apply {
                withTryCatch(block = DigitalResetStateAction(this))
            }
            1 -> (target as EdgeClockCustomizationFragment).apply {
                hideBottomSheet()
                // Clearing both fields after hiding the sheet means the next click starts with no
                // icon or label recorded as selected.
                selectedIcon = null
                selectedLabel = null
            }
            2 -> (target as BottomSheetBehavior<*>).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
            3 -> (target as MutualListFragment).apply {
                // The window's transparent background and full-width, wrap-content layout mean the
                // inflated root card is what shows on screen.
                val alertDialog = AlertDialog.Builder(context).create()
                val bindingAlertDialog: AddTextDialogBinding = AddTextDialogBinding.inflate(
                    layoutInflater
                )
                alertDialog.setView(bindingAlertDialog.rootCard)
                alertDialog.setCancelable(true)
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                alertDialog.show()
                // The buttons are wired after show: OK goes to DialogClickListener with code 3,
                // cancel to ClockCustomizationClickListener with code 9 and this dialog, and close
                // to SwitchClickListener with code 2. What each one does lives in those listeners.
                bindingAlertDialog.okButton.setOnClickListener(
                    DialogClickListener(
                        bindingAlertDialog,
                        this,
                        alertDialog,
                        3
                    )
                )
                bindingAlertDialog.cancelButton.setOnClickListener(
                    ClockCustomizationClickListener(
                        9,
                        this,
                        alertDialog
                    )
                )
                bindingAlertDialog.closeButton.setOnClickListener(
                    SwitchClickListener(
                        bindingAlertDialog,
                        2
                    )
                )
                logEvent("textClock_list_add_text_action")
            }
            4 -> (target as NeonClockCustomizationFragment).apply {
                // The clicked view must be an ImageFilterView, or the cast throws.
                setFaceGrad2Color(view as ImageFilterView, "#2EA464")
            }
            5 -> (target as PictureClockSingleCustomizationFragment).apply {
                // A second click on the already selected background turns the selection off and
                // returns before anything is logged or shown.
                if (selectedView == binding.backgroundIcon) {
                    resetSelection()
                    selectedView = null
                    selectedLabel = null
                    return
                }
                logEvent("picture_clock_style_customize_background")
                binding.backgroundText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.mygreen
                    )
                )
                binding.backgroundIcon.setImageResource(R.drawable.vectorgreen)
                // The toggle-off case has already returned, so this reset runs unless another
                // selected view shares the background icon's id. A null selectedView compares
                // unequal, so it also leads to a reset.
                if ((selectedView?.id == binding.backgroundIcon.id).not()) resetSelection()
                selectedView = binding.backgroundIcon
                selectedLabel = binding.backgroundText
                // The image options open only after the background icon and label are recorded as
                // the selection.
                showImageOptions()
            }
            6 -> (target as PictureSelectionPictureClockFragment).apply {
                logEvent("picture_clock_back")
                // The event is logged before leaving, so it is recorded even though the fragment
                // then goes back.
                onBackPressed()
            }
            7 -> (target as GalleryImagesFragment).apply {
                // With no photoUri, only a toast is shown and nothing in AppState or the wallpaper
                // settings changes.
                if (photoUri == null) {
                    activity?.apply {
                        Toast.makeText(
                            this, getString(R.string.select_image), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Nothing is applied when resolvePath returns null, for example for a scheme or
                    // authority it does not handle.
                    val imagePath = resolvePath(
                        requireContext(), photoUri!!
                    ) ?: return
                    Log.i("path", imagePath)
                    // A gallery pick replaces a saved or listed app image, so their flags and path
                    // are cleared.
                    AppState.galleryPath = imagePath
                    AppState.isSavedImage = false
                    AppState.isSelected = true
                    AppState.savedImagePath = ""
                    AppState.isAppImage = false
                    // The choice goes to one of two holders: ClockSettings when the live-wallpaper
                    // flag is set, otherwise WallpaperConfig plus the background coroutine. In
                    // both cases the image path is stored in the text field, customText or
                    // clockLabel.
                    if (WallpaperUtils.liveWallpaperSet) {
                        ClockSettings.apply {
                            backgroundColorChanged = false; backgroundPicChanged = true; customText = imagePath; backgroundPicAppBitmap =
                            false
                        }
                    } else {
                        WallpaperConfig.apply {
                            backgroundColorChanged = false
                            backgroundPicChanged = true
                            clockLabel = imagePath
                        }
                        // Dispatchers.Main dispatches instead of running inline, so
                        // ChangeGalleryBackgroundCoroutine starts after this click handler
                        // returns. By then backgroundPicAppBitmap has been set false and
                        // popBackStack has run. The scope is created here and is not tied to the
                        // fragment.
                        CoroutineScope(Dispatchers.Main).launch {
                            ChangeGalleryBackgroundCoroutine(
                                this@apply, imagePath
                            ).run()
                        }
                        WallpaperConfig.backgroundPicAppBitmap = false
                    }
                    // The pending-apply flag is set in both branches before the screen is popped.
                    AppState.isPendingApply = true
                    findNavController().popBackStack()
                }
                // Logged whether or not an image was picked, unless its path cannot be resolved.
                logEvent("gallery_screen_apply_action")
            }
            8 -> (target as HomeMenuFragment).apply {
                logEvent(
                    "home_settings_clicked"
                )
                // Opens the settings destination with no arguments after logging the click.
                findNavController().navigate(R.id.settingsFragment, null)
            }
            9 -> (target as SettingsFragment).apply {
                logEvent(
                    "settings_privacy_policy"
                )
                // Android throws ActivityNotFoundException from startActivity when no installed
                // app handles the VIEW intent for this Uri.
                startActivity(
                    Intent(
                        "android.intent.action.VIEW", Uri.parse(
                            privacyPolicyUrl
                        )
                    )
                )
            }
            else -> (target as AlertDialog).dismiss()
        }
    }

    /**
     * Returns a filesystem path for the Uri, or null when no branch matches or a lookup yields
     * nothing. Each branch writes data, and two of them return early: the downloads name lookup
     * and the failed copy.
     */
    private fun resolvePath(context: Context, photoUri: Uri): String? {
        var data: String? = null
        if (DocumentsContract.isDocumentUri(context, photoUri)) {
            when {
                "com.android.externalstorage.documents" == photoUri.authority -> {
                    // A document id such as "primary:DCIM/a.jpg" splits into type "primary" and
                    // relative path "/DCIM/a.jpg". With "primary:a:b" only "/a" is kept. An id
                    // with no colon leaves one element, and split[1] then throws
                    // ArrayIndexOutOfBoundsException.
                    val split = DocumentsContract.getDocumentId(
                        photoUri
                    ).split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    val relativePath = "/" + split[1]
                    var exists = false
                    if ("primary".equals(
                            type, ignoreCase = true
                        )
                    ) {
                        // For the primary volume the candidate is the external storage directory
                        // plus the relative path, kept only if File.exists confirms it.
                        data = Environment.getExternalStorageDirectory().toString() + relativePath
                        exists = File(data).exists()
                    }
                    // A non-primary volume or a missing file falls back to the SECONDARY_STORAGE
                    // and then the EXTERNAL_STORAGE environment variables. The last candidate is
                    // kept whether or not it exists, and an unset variable makes Kotlin
                    // concatenate the text "null" in front of the path.
                    if (!exists) {
                        data = System.getenv("SECONDARY_STORAGE") + relativePath
                        if (!File(data).exists()) {
                            data = System.getenv("EXTERNAL_STORAGE") + relativePath
                            File(data).exists()
                        }
                    }
                    if (data === "") data = null
                }
                "com.android.providers.downloads.documents" == photoUri.authority -> {
                    var cursor: Cursor? = null
                    try {
                        // The display name alone is joined to the external Download folder and
                        // returned. Whether the file exists there is not checked.
                        cursor = context.contentResolver.query(
                            photoUri, arrayOf("_display_name"), null, null, null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val fileName = cursor.getString(
                                0
                            )
                            val path: String = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                            if (!TextUtils.isEmpty(path)) return path
                        }
                    } finally {
                        // The finally block closes the cursor on the early return too.
                        cursor?.close()
                    }
                    val id = DocumentsContract.getDocumentId(photoUri)
                    data = if (!TextUtils.isEmpty(id)) {
                        if (id.startsWith("raw:")) id.replaceFirst(
                            "raw:", ""
                        ) else {
                            val contentUriPrefixesToTry =
                                arrayOf(
                                    "content://downloads/public_downloads", "content://downloads/my_downloads"
                                )
                            // Only the first prefix is queried.
                            try {
                                context.getDataColumn(
                                    ContentUris.withAppendedId(
                                        Uri.parse(
                                            contentUriPrefixesToTry[0]
                                        ), id.toLong()
                                    ), null, null
                                )
                            } catch (e: NumberFormatException) {
                                // A non-numeric id makes toLong throw NumberFormatException, and
                                // the Uri path is then used after stripping a leading
                                // "/document/raw:" or "raw:".
                                val host =
                                    photoUri.path!!.replaceFirst(
                                        Regex("^/document/raw:"),
                                        ""
                                    )
                                host.replaceFirst(
                                    Regex("^raw:"), ""
                                )
                            }
                        }
                    } else null
                }
                "com.android.providers.media.documents" == photoUri.authority -> {
                    // An id like "image:1234" selects the Images content Uri and queries "_id=?"
                    // with "1234". An unrecognized type passes a null content Uri to
                    // getDataColumn, and an id with no colon makes split[1] throw.
                    val docId = DocumentsContract.getDocumentId(
                        photoUri
                    )
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    val contentUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.apply {
                            Log.v(
                                "helloMyContent", toString()
                            )
                        }
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    data = context.getDataColumn(contentUri, selection, selectionArgs)
                }
                // Drive documents are resolved through getDriveFilePath, and any other document
                // authority leaves data null.
                photoUri.isDriveDocument -> data = context.getDriveFilePath(photoUri)
            }
        } else {
            // Uris that are not documents are handled by scheme, so content and file Uris are the
            // only ones that can produce a path here.
            when {
                "content".equals(photoUri.scheme, ignoreCase = true) -> {
                    when {
                        "com.google.android.apps.photos.content" == photoUri.authority -> {
                            // For the photos content authority, the last path segment is taken as
                            // the path itself.
                            data = photoUri.lastPathSegment
                        }
                        photoUri.isDriveDocument -> {
                            data = context.getDriveFilePath(photoUri)
                        }
                        // Only on exactly the N release is the content copied into the app files
                        // directory, under the display name's final component, and that copy's
                        // path is returned. A file with the same name there is overwritten,
                        // because FileOutputStream truncates it.
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.N -> {
                            val returnCursor = context.contentResolver.query(
                                photoUri, null, null, null, null
                            )
                            // A null cursor throws NullPointerException at the !!.
                            val nameIndex = returnCursor!!.getColumnIndex(
                                "_display_name"
                            )
                            val sizeIndex = returnCursor.getColumnIndex(
                                "_size"
                            )
                            returnCursor.moveToFirst()
                            val name = returnCursor.getString(
                                nameIndex
                            )
                            val size = returnCursor.getLong(
                                sizeIndex
                            ).toString()
                            returnCursor.close()
                            val file = File(
                                context.filesDir, File(name).name
                            )
                            var inputStream: InputStream? = null
                            var outputStream: FileOutputStream? = null
                            try {
                                inputStream = context.contentResolver.openInputStream(
                                    photoUri
                                )
                                outputStream = FileOutputStream(
                                    file
                                )
                                var read: Int
                                // The buffer is available() capped at 1 MiB. For example, 300000
                                // available bytes gives a 300000-byte buffer, while 5000000 gives
                                // 1048576.
                                val maxBufferSize = 1 * 1024 * 1024
                                val bytesAvailable = inputStream!!.available()
                                val bufferSize = bytesAvailable.coerceAtMost(maxBufferSize)
                                // A zero-length buffer would never read anything and loop forever.
                                val buffers = ByteArray(if (bufferSize > 0) bufferSize else maxBufferSize)
                                // The loop reads until read returns -1 and writes only the bytes
                                // actually read into the buffer each time.
                                while (inputStream.read(buffers).also {
                                        read = it
                                    } != -1) {
                                    outputStream.write(
                                        buffers, 0, read
                                    )
                                }
                                Log.e(
                                    "File Size", "Size " + file.length()
                                )
                                inputStream.close()
                                outputStream.close()
                                Log.e(
                                    "File Path", "Path " + file.path
                                )
                                Log.e(
                                    "File Size", "Size " + file.length()
                                )
                            } catch (e: Exception) {
                                // Copy failures are logged, the partial or empty copy is deleted and
                                // null is returned.
                                Log.e(
                                    "Exception", e.message
                                )
                                file.delete()
                                return null
                            } finally {
                                inputStream?.close()
                                outputStream?.close()
                            }
                            // The copy's path is returned only when the copy finished without an
                            // exception.
                            data = file.path
                        }
                        else -> {
                            // Other content Uris are resolved by getDataColumn with no selection.
                            data = context.getDataColumn(
                                photoUri, null, null
                            )
                        }
                    }
                }
                "file".equals(photoUri.scheme, ignoreCase = true) -> {
                    data = photoUri.path
                }
            }
        }
        // Any other scheme, such as http, reaches here with data still null.
        return data
    }
}
