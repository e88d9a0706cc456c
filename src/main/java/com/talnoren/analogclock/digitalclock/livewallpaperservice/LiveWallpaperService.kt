package com.talnoren.analogclock.digitalclock.livewallpaperservice

import a6.b0_2
import a6.i1
import a6.m0_2
import a6.w_2
import a6.z_2

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import java.util.Collections

import videosurface.VideoSurface

import y7.a_2
import y7.o_2

class LiveWallpaperService : WallpaperService() {

    var wallpaperPath: String? = null

    val serviceContext: LiveWallpaperService = this


    override fun onCreate() {
        super.onCreate()
        val sharedPreferences =
            serviceContext.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
        // The path is read again in onSurfaceCreated and startPlayback, so each new player uses
        // the latest stored value.
        wallpaperPath = sharedPreferences.getString("livewallpaperpath", "")

    }

    override fun onCreateEngine(): WallpaperService.Engine {
        // Each engine owns its own player and surface state.
        return LiveEngine()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


    inner class LiveEngine : WallpaperService.Engine(),
        SharedPreferences.OnSharedPreferenceChangeListener {
        var player: i1? = null
        var videoSurface: VideoSurface? = null
        var preferences: SharedPreferences? = null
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
            // This is non-null once onCreate has run.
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

                // Only this method assigns videoSurface. startPlayback reuses it and needs this to
                // have run first, or its !! throws into the catch.
                videoSurface = VideoSurface(holder)

                val builder = w_2(serviceContext)
                // builder.q is checked before being set, so every player gets a freshly created
                // builder.
                a_2.d(!builder.q)
                builder.q = true

                player = i1(builder)
                val mediaItem: m0_2 =
                    m0_2.a_2().apply { b = Uri.parse(wallpaperPath) }
                        .a()
                player?.d(listOf(mediaItem))
                player?.q()
                val playerImpl: b0_2 = player!!.e
                // The guard skips message 11 and the listener notification when r is already 2.
                if (playerImpl.r != 2) {
                    playerImpl.r = 2
                    playerImpl.g.i.obtainMessage(11, 2, 0).a()
                    val listenerEvent = z_2()
                    val listeners: o_2 = playerImpl.h
                    listeners.b(8, listenerEvent)
                    playerImpl.s()
                    listeners.a()
                }
                player?.setPlayWhenReady(true)

                if (null != player) {
                    val surface = videoSurface!!.surface
                    player?.q()
                    player?.n(surface)
                    player?.k(-1, -1)
                }
                player?.q()
                player?.q = 2
                player?.m(2, 4, 2)
                if (player != null) {
                    player!!.o()
                }
                player?.q()
                val playWhenReady: Boolean = player!!.getPlayWhenReady()
                val playerCommand = player!!.i.e(2, playWhenReady)
                // The second argument is 2 only when playWhenReady is true and playerCommand is
                // not 1. Otherwise it is 1.
                player!!.p(playerCommand, if (playWhenReady && playerCommand != 1) 2 else 1, playWhenReady)
                val impl = player!!.e
                val playbackInfo = impl.A
                if (playbackInfo.e == 1) {
                    var updatedInfo = playbackInfo.e(null)
                    updatedInfo = if (updatedInfo.a.p()) updatedInfo.f(4) else updatedInfo.f(2)
                    impl.s_2++
                    impl.g.i.obtainMessage(0).a()
                    impl.t(updatedInfo, 1, 1, false, 5, -9223372036854775807L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                if (player != null) {
                    val isPreview: Boolean = isPreview
                    // Outside preview, showing the wallpaper always discards the current player
                    // and builds a new one through startPlayback.
                    if (!isPreview) {
                        try {
                            // stop the player
                            try {
                                val currentPlayer = player!!
                                currentPlayer.q()
                                val playWhenReady: Boolean = currentPlayer.getPlayWhenReady()
                                currentPlayer.i.e(1, playWhenReady)
                                // The steps run in their own try so that a failure still lets the
                                // later l() call and the nulling run.
                                currentPlayer.e.r(null)
                                currentPlayer.w = Collections.emptyList()
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                            if (player != null) {
                                player!!.l()
                            }

                            // player is cleared even if the calls above threw, so startPlayback
                            // never reuses it.
                            player = null
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                        startPlayback()
                    } else if (player!!.getPlaybackState() == 3 && player!!.getPlayWhenReady() && player!!.b() == 0) {
                        if (player != null) {
                            player!!.setPlayWhenReady(true)
                        }
                    }
                } else {
                    // No player exists, for example after onSurfaceDestroyed, so a new one is
                    // built.
                    startPlayback()
                }
            } else {
                // Hiding only clears play-when-ready. The player is kept, and any exception is
                // ignored.
                try {
                    if (player != null) {
                        if (player!!.getPlaybackState() == 3 && player!!.getPlayWhenReady() && player!!.b() == 0) {
                            if (player != null) {
                                player!!.setPlayWhenReady(false)
                            }
                        }
                    }
                } catch (e2: Exception) {
                }
            }
        }

        /**
         * Size or format changes do not touch the player.
         */
        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)

            if (player != null) {

                // stop the player
                try {
                    val currentPlayer = player!!
                    currentPlayer.q()
                    val playWhenReady: Boolean = currentPlayer.getPlayWhenReady()
                    currentPlayer.i.e(1, playWhenReady)
                    currentPlayer.e.r(null)
                    currentPlayer.w = Collections.emptyList()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

                // l() has its own try, so a failure in the stop steps cannot skip it. player is
                // nulled either way.
                try {
                    if (player != null) {
                        player!!.l()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                player = null
            }
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        }

        /**
         * This repeats the onSurfaceCreated setup but keeps the existing videoSurface.
         */
        fun startPlayback() {

            try {
                val sharedPreferences =
                    serviceContext.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                wallpaperPath = sharedPreferences.getString("livewallpaperpath", "")

                val builder = w_2(serviceContext)
                a_2.d(!builder.q)
                builder.q = true

                player = i1(builder)
                val mediaItem: m0_2 =
                    m0_2.a_2().apply { b = Uri.parse(wallpaperPath) }
                        .a()
                player?.d(listOf(mediaItem))
                player?.q()
                val playerImpl: b0_2 = player!!.e
                if (playerImpl.r != 2) {
                    playerImpl.r = 2
                    playerImpl.g.i.obtainMessage(11, 2, 0).a()
                    val listenerEvent = z_2()
                    val listeners: o_2 = playerImpl.h
                    listeners.b(8, listenerEvent)
                    playerImpl.s()
                    listeners.a()
                }
                player?.setPlayWhenReady(true)
                if (null != player) {
                    val surface = videoSurface!!.surface
                    player?.q()
                    player?.n(surface)
                    player?.k(-1, -1)
                }
                player?.q()
                player?.q = 2
                player?.m(2, 4, 2)
                if (player != null) {
                    player!!.o()
                }
                player?.q()
                val playWhenReady: Boolean = player!!.getPlayWhenReady()
                val playerCommand = player!!.i.e(2, playWhenReady)
                player!!.p(playerCommand, if (playWhenReady && playerCommand != 1) 2 else 1, playWhenReady)
                val impl = player!!.e
                val playbackInfo = impl.A
                if (playbackInfo.e == 1) {
                    var updatedInfo = playbackInfo.e(null)
                    updatedInfo = if (updatedInfo.a.p()) updatedInfo.f(4) else updatedInfo.f(2)
                    impl.s_2++
                    impl.g.i.obtainMessage(0).a()
                    impl.t(updatedInfo, 1, 1, false, 5, -9223372036854775807L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
