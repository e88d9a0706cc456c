package downloads

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One downloaded wallpaper file: its path, its title ("<id>_image", "<id>_livewallpaper" or the
 * file name) and a unique key (title plus the download time).
 */
@Keep
@Entity(tableName = "downloads")
data class DownloadRecord(
    val path: String,
    val title: String,
    @PrimaryKey val id: String
)
