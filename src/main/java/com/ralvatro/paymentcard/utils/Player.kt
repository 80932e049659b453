/*
 * Plays a sound resource on a new thread for each call. The file-level player holds the most
 * recent MediaPlayer, so each play overwrites it, and every player releases itself on completion.
 * speed returns 1.0f for any resource and is used only when no speed is given.
 */
package com.ralvatro.paymentcard.utils

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams

private var player: MediaPlayer? = null

object Player {
    private fun runPlayback(speed: Float?, res: Int, context: Context) {

        val playbackParams = PlaybackParams()
        playbackParams.speed = speed ?: speed(res)
        // MediaPlayer.create returns null when creation fails, and the safe calls below then do
        // nothing.
        player = MediaPlayer.create(context, res)
        player?.playbackParams = playbackParams
        player?.setVolume(100f, 100f)
        player?.setOnCompletionListener { it.release() }
        player?.start()
    }

    fun play(
        context: Context,
        res: Int,
        speed: Float? = null
    ) {
        Thread {
            runPlayback(speed, res, context)
        }.start()
    }

    private fun speed(res: Int): Float {
        return when (res) {
            else -> 1.0f
        }
    }
}
