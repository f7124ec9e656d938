package com.dorlarix.basic.utils.audio

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.dorlarix.basic.R

/**
 * Animates a speaker icon while its audio plays: the white frames when [play]'s flag is true,
 * the black ones otherwise.
 */
class AudioPlayHandler {

    private var imageView: ImageView? = null

    fun play(imageView: ImageView, white: Boolean) {
        stop()
        this.imageView = imageView
        imageView.setImageResource(if (white) R.drawable.voice_animation_white else R.drawable.voice_animation_black)
        (imageView.drawable as? AnimationDrawable)?.start()
    }

    /** Stops the animation on its first frame. */
    fun stop() {
        (imageView?.drawable as? AnimationDrawable)?.run {
            stop()
            selectDrawable(0)
        }
        imageView = null
    }

    /** The same as [play]. */
    fun start(imageView: ImageView, white: Boolean) = play(imageView, white)

    /** The same as [play]. */
    fun startAnimation(imageView: ImageView, white: Boolean) = play(imageView, white)

    /** The same as [stop]. */
    fun stopAnimation() = stop()
}
