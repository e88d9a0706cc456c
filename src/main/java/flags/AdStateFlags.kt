package flags

/**
 * Flags of the ads in flight: app-open ad showing and its last dismissal, interstitial loading and
 * showing, and the gates the alarm and clock screens use around their ads.
 */
object AdStateFlags {
    @JvmField var isShowing: Boolean = false
    @JvmField var lastDismissTime: Long = 0L
    @JvmField var isInterstitialLoading: Boolean = false
    @JvmField var isShowingAd: Boolean = false
    @JvmField var isAdDisabled: Boolean = false
    @JvmField var lastInterstitialTime: Long = 0L
    @JvmField var adShown: Boolean = false
    @JvmField var awaitingPermission: Boolean = false
    @JvmField var fetchAds: Boolean = false
}
