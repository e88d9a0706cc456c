/*
 * Plays a looping video as a live wallpaper, using a file path stored under "livewallpaperpath" in
 * the "TalnoRenPref" preferences. Each LiveEngine builds an ExoPlayer in onSurfaceCreated and
 * again in startPlayback, and it reads the path afresh before every build. The engine's player and
 * videoSurface are shared by all its callbacks, and onSurfaceCreated must run before
 * startPlayback, which needs the stored surface. When the wallpaper becomes visible outside
 * preview, the player is rebuilt; in preview, a paused player is resumed. Hiding the wallpaper
 * pauses the player, and destroying the surface stops, releases and clears it.
 */
package com.talnoren.analogclock.digitalclock.livewallpaperservice

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class LiveWallpaperService : WallpaperService() {

    /**
     * Holds the last path read from the preferences, or an empty string when the key is absent;
     * every engine overwrites it before building a player.
     */
    var wallpaperPath: String? = null

    /**
     * Lets the inner engine reach the service as the Context for preferences and for the ExoPlayer
     * builder.
     */
    val serviceContext: LiveWallpaperService = this


    override fun onCreate() {
        super.onCreate()
        val sharedPreferences =
            serviceContext.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
        // Only the value stored at creation; engines read the path again before each player build,
        // so a newly saved path is used.
        wallpaperPath = sharedPreferences.getString("livewallpaperpath", "")

    }

    override fun onCreateEngine(): WallpaperService.Engine {
        return LiveEngine()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


    inner class LiveEngine : WallpaperService.Engine(),
        SharedPreferences.OnSharedPreferenceChangeListener {
        var player: ExoPlayer? = null
        var videoSurface: SurfaceHolder? = null
        var preferences: SharedPreferences? = null
        /**
         * Registers the engine as a listener on the default preferences; onDestroy unregisters it
         * with `!!`, which relies on this call having set preferences first.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            preferences =
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
            // This listens on the default preferences. The path lives in "TalnoRenPref",
            // which this listener does not watch.
            preferences!!.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onDestroy() {
            super.onDestroy()
            preferences!!.unregisterOnSharedPreferenceChangeListener(this)
        }


        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)

            try {

                isPreview
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)

                val sharedPreferences =
                    serviceContext.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                wallpaperPath = sharedPreferences.getString("livewallpaperpath", "")

                // The holder is kept so that startPlayback can attach later players to the same
                // surface.
                videoSurface = holder

                // Every call builds a new player.
                player = ExoPlayer.Builder(serviceContext).build()
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(wallpaperPath))
                player?.setMediaItems(listOf(mediaItem))
                // The video loops.
                player?.repeatMode = Player.REPEAT_MODE_ALL
                player?.playWhenReady = true

                if (null != player) {
                    val surface = videoSurface!!.surface
                    player?.setVideoSurface(surface)
                }
                // Fills the whole surface and crops the overflowing edges instead of leaving bars.
                player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                // With playWhenReady already true, playback starts on its own once loading
                // finishes.
                player?.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Outside preview, becoming visible tears the player down and builds a fresh one, so
            // the video starts over from the beginning.
            if (visible) {
                if (player != null) {
                    val isPreview: Boolean = isPreview
                    if (!isPreview) {
                        try {
                            // stop the player
                            try {
                                // The stop runs in its own try so that a failure still lets the
                                // later release() call and the nulling run.
                                player!!.stop()
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                            if (player != null) {
                                player!!.release()
                            }

                            player = null
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                        // Runs after player has been nulled, so the new player replaces the
                        // released one and does not leak it.
                        startPlayback()
                    } else if (player!!.playbackState == Player.STATE_READY && !player!!.playWhenReady && player!!.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                        if (player != null) {
                            player!!.playWhenReady = true
                        }
                    }
                } else {
                    // No player exists, for example after onSurfaceDestroyed, so one is built on
                    // the stored surface.
                    startPlayback()
                }
            } else {
                try {
                    if (player != null) {
                        // Pauses only a player that is ready, playing and not suppressed; any
                        // other state is left as it is, and exceptions are dropped without
                        // logging.
                        if (player!!.playbackState == Player.STATE_READY && player!!.playWhenReady && player!!.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                            if (player != null) {
                                player!!.playWhenReady = false
                            }
                        }
                    }
                } catch (e2: Exception) {
                }
            }
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)

            // Stop, release and nulling run in that order, each step guarded on its own.
            if (player != null) {

                // stop the player
                try {
                    player!!.stop()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

                // release() has its own try, so a failure in the stop steps cannot skip it. player is
                // nulled either way.
                try {
                    if (player != null) {
                        player!!.release()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                // Clearing player makes the next visible event build a new player through
                // startPlayback instead of resuming this released one.
                player = null
            }
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        }

        /**
         * Builds and starts a player the same way onSurfaceCreated does. It overwrites player, so
         * callers release the old one first, and it needs videoSurface to have been set earlier.
         */
        fun startPlayback() {

            try {
                val sharedPreferences =
                    serviceContext.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                // Reading the path again here means a path saved since the last build takes
                // effect.
                wallpaperPath = sharedPreferences.getString("livewallpaperpath", "")

                // Every call builds a new player.
                player = ExoPlayer.Builder(serviceContext).build()
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(wallpaperPath))
                player?.setMediaItems(listOf(mediaItem))
                // The video loops.
                player?.repeatMode = Player.REPEAT_MODE_ALL
                player?.playWhenReady = true
                if (null != player) {
                    val surface = videoSurface!!.surface
                    player?.setVideoSurface(surface)
                }
                player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                player?.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
