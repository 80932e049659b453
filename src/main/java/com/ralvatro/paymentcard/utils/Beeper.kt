/*
 * Plays one, two or three short tones on the music stream at volume 100, with every later step
 * posted to the main looper. Each beep gets its own ToneGenerator, and the previous one is
 * released before the next one starts. In the multi-beep paths, Ref.ObjectRef holders carry the
 * current generator and handler through the chained callbacks. Each tone lasts 200 ms, and the
 * next step runs 30 ms after the tone's scheduled end.
 */
package com.ralvatro.paymentcard.utils

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref

internal class Beeper {

    companion object {

        /**
         * Release is posted 50 ms after the tone's scheduled end, so with the default 200 the
         * generator is freed at 250 ms. Handler(Looper.getMainLooper()) posts to the main thread
         * from whichever thread calls this.
         */
        fun once(duration: Int = 200) {
            val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            tone.startTone(ToneGenerator.TONE_DTMF_0, duration)
            Handler(Looper.getMainLooper()).postDelayed({ releaseOnceTone(tone) }, (duration + 50).toLong())
        }

        /**
         * Timeline: the first tone starts at 0 ms, and playTwiceTone releases it and starts the
         * second at 230 ms. releaseTwiceTone then frees the second generator at 460 ms.
         */
        fun twice() {

            // A shared holder is used because playTwiceTone swaps in a new generator, and the
            // later release callback must see that new one, not the first.
            val tone: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
            tone.element = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            val duration = 200
            (tone.element as ToneGenerator).startTone(0, duration)
            val handler: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
            handler.element = Handler(Looper.getMainLooper())
            (handler.element as Handler).postDelayed(
                { playTwiceTone(tone, duration, handler) }, (duration + 30).toLong())
        }

        private fun releaseTwiceTone(tone: Ref.ObjectRef<Any?>) {
            (tone.element as ToneGenerator).release()
        }

        /**
         * Releasing before creating the next generator means at most one generator from this chain
         * is alive at a time.
         */
        private fun playTwiceTone(
            tone: Ref.ObjectRef<Any?>, duration: Int,
            handler: Ref.ObjectRef<Any?>
        ) {
            (tone.element as ToneGenerator).release()

            tone.element = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            val duration1 = duration
            (tone.element as ToneGenerator).startTone(0, duration1)

            handler.element = Handler(Looper.getMainLooper())
            (handler.element as Handler).postDelayed(
                { releaseTwiceTone(tone) },
                (duration1 + 30).toLong()
            )
        }

        /**
         * Timeline: tones start at 0, 230 and 460 ms, and the last generator is released at 690
         * ms.
         */
        fun thrice() {

            val tone: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
            tone.element = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            val duration = 200
            (tone.element as ToneGenerator).startTone(0, duration)
            val handler: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
            handler.element = Handler(Looper.getMainLooper())
            (handler.element as Handler).postDelayed(
                { playThriceTone(tone, duration, handler) }, (duration + 30).toLong())
        }

        private fun releaseThriceTone(tone: Ref.ObjectRef<Any?>) {
            (tone.element as ToneGenerator).release()
        }

        /**
         * This is the middle step of thrice: it replaces the first generator with a new one and
         * hands the same holders on to playThriceFinalTone.
         */
        private fun playThriceTone(
            tone: Ref.ObjectRef<Any?>, duration: Int,
            handler: Ref.ObjectRef<Any?>) {
            (tone.element as ToneGenerator).release()

            tone.element = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            val duration1 = duration
            (tone.element as ToneGenerator).startTone(0, duration1)

            handler.element = Handler(Looper.getMainLooper())
            (handler.element as Handler).postDelayed(
                { playThriceFinalTone(tone, duration1, handler) },
                (duration1 + 30).toLong()
            )
        }

        /**
         * This is the last step of thrice: it plays the third tone and posts releaseThriceTone so
         * the final generator is freed.
         */
        private fun playThriceFinalTone(
            tone: Ref.ObjectRef<Any?>, duration: Int,
            handler: Ref.ObjectRef<Any?>
        ) {
            (tone.element as ToneGenerator).release()

            tone.element = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            val duration1 = duration
            (tone.element as ToneGenerator).startTone(0, duration1)

            handler.element = Handler(Looper.getMainLooper())
            (handler.element as Handler).postDelayed(
                { releaseThriceTone(tone) },
                (duration1 + 30).toLong()
            )
        }

        private fun releaseOnceTone(tone: ToneGenerator) {
            tone.release()
        }
    }
}
