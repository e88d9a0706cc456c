package app.ads

/**
 * While isBlocked is true, the wallpaper download's failure and no-network dialogs are not shown.
 */
object BlockAppOpenAd {
    @JvmField
    var isBlocked: Boolean = false
}
