package app.actions

/**
 * What a tap on a wallpaper grid item asks for.
 */
enum class ActionType { DOWNLOAD, PREVIEW, SET_WALLPAPER }
