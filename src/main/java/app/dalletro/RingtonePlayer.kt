/*
 * Plays a sound from a Uri through one shared MediaPlayer, which is reused across calls and
 * released on stop. play resets any existing player, sets attributes and source, prepares
 * synchronously and then starts. A background coroutine then polls the player until playback ends
 * or stop clears the flag. stop clears the flag first so the poller exits, then releases and drops
 * the player, so the next play builds a fresh one.
 */
package app.dalletro

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object  RingtonePlayer{
    @JvmField var  mediaPlayer:MediaPlayer? = null
    private var isPlaying =  false

    fun play(context: Context?, url:Uri?, loop:Boolean = false){
        if (context !=null && url!=null){
            // reset returns a reused player to its idle state, so setDataSource can be called on
            // it again.
            if (mediaPlayer ==null) {
                mediaPlayer = MediaPlayer()
            } else {
                mediaPlayer!!.reset()
            }
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            // Failures here and in prepare are logged and end the call before start.
            try {
                mediaPlayer?.setDataSource(context, url)

            } catch (e: Exception) {
                Log.i("TAG", "error setting datasource", e)
                return

            }

            try {
                mediaPlayer?.prepare()
            } catch (e: Exception) {
                Log.i("TAG", "error preparing media player", e)
                return

            }

            // A looping player keeps reporting that it is playing, so the poller runs until stop
            // is called.
            if (loop) {
                mediaPlayer?.setLooping(true)
            }
            mediaPlayer?.start()

            // This must be set before the poller launches, or its loop would exit at once.
            isPlaying = true

            // Polls the player until playback ends
            CoroutineScope(Dispatchers.IO).launch{
                while (isPlaying){
                    try {
                        val media = mediaPlayer?.isPlaying
                        if (media!!){
                            isPlaying = true
                            withContext(Dispatchers.Main){
                            }
                        } else {
                            isPlaying = false
                        }


                    }catch (e: Exception){

                    }
                }

            }
        }
    }


    fun stop() {
        isPlaying = false
        try {
            mediaPlayer?.apply {
                reset()
                release()
                mediaPlayer = null
            }
        }catch (e:Exception){

        }
    }




}
