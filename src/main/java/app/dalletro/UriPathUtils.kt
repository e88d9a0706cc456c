package app.dalletro

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Reads the _data column (the file path) of the first row that the content resolver returns for
 * uri; null when there is no row or no such column.
 */
fun Context.getDataColumn(uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    if (uri == null) {
        return null
    }
    contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex("_data")
            if (index >= 0) {
                return cursor.getString(index)
            }
        }
    }
    return null
}

/**
 * Copies a Google Drive document into the cache folder and returns the copy's path.
 */
fun Context.getDriveFilePath(uri: Uri): String? {
    var name = "drive_image"
    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (index >= 0 && cursor.moveToFirst()) {
            name = File(cursor.getString(index)).name
        }
    }
    val file = File(cacheDir, name)
    val input = contentResolver.openInputStream(uri) ?: return null
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file.path
}

/**
 * True for documents of the Google Drive storage provider.
 */
val Uri.isDriveDocument: Boolean
    get() = authority == "com.google.android.apps.docs.storage" ||
            authority == "com.google.android.apps.docs.storage.legacy"
