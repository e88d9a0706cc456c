package models

/**
 * One device image folder of the gallery screen: its name, the path of its cover image (the
 * newest one) and how many images it holds.
 */
data class FolderInfo(val name: String, val path: String, val count: Int)
