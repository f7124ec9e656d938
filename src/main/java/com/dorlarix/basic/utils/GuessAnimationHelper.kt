/*
 * Plays a short frame animation in an ImageView for a dice roll (type 1) or a rock-paper-scissors
 * hand (any other type), then shows the chosen result frame. startAnimation picks the frame set,
 * per-frame time and result image; start builds three shuffled rounds of the frames into a
 * one-shot AnimationDrawable, and a delayed UI-thread task calls the listener and swaps in the
 * result just before the animation ends.
 */
package com.dorlarix.basic.utils

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOnly

object GuessAnimationHelper {

    private val diceFrames = arrayOf(
        R.mipmap.set_dice_1,
        R.mipmap.set_dice_2,
        R.mipmap.set_dice_3,
        R.mipmap.set_dice_4,
        R.mipmap.set_dice_5,
        R.mipmap.set_dice_6
    )

    private val rpsFrames = arrayOf(
        R.mipmap.set_shitou,
        R.mipmap.set_jianzi,
        R.mipmap.set_bu
    )

    /**
     * index is 1-based; values above the frame count clamp to the last frame, while values below 1
     * fall outside the array and throw.
     */
    @DrawableRes
    fun getFrameRes(type: Int, index: Int): Int {
        val frameList = if (1 == type) {
            diceFrames
        } else {
            rpsFrames
        }
        val i = if (index > frameList.size) {
            frameList.size
        } else {
            index
        }
        return frameList[i - 1]
    }

    fun startAnimation(
        imageView: ImageView,
        type: Int,
        index: Int,
        endListener: () -> Unit
    ) {
        //单次播放时间
        val duration = if (1 == type) {
            150
        } else {
            300
        }
        val frameList = if (1 == type) {
            diceFrames
        } else {
            rpsFrames
        }
        // Uses the same 1-based clamping as getFrameRes, so for dice an index of 9 shows the sixth
        // face.
        val result = frameList[if (index > frameList.size) frameList.size - 1 else index - 1]
        start(imageView, frameList, duration, result, endListener)
    }

    private fun buildAnimation(frames: Array<Int>, duration: Int): AnimationDrawable {
        val animation = AnimationDrawable()
        // Frames whose drawable cannot be loaded are skipped, which also shortens the total time
        // start computes.
        frames.forEach { frame ->
            ContextCompat.getDrawable(BatApplication.getInstance(), frame)?.let {
                animation.addFrame(it, duration
                ) //设置帧画面播放时间
            }
        }
        animation.isOneShot = true
        return animation
    }

    private fun start(
        imageView: ImageView,
        frames: Array<Int>,
        duration: Int,
        @DrawableRes result: Int,
        endListener: () -> Unit
    ) {
        val allFrames = mutableListOf<Int>()
        val buffer = mutableListOf<Int>()
        buffer.addAll(frames)
        // Each round is a fresh shuffle of the full frame set, so dice play 18 frames and
        // rock-paper-scissors 9.
        for (i in 0 until 3) {
            buffer.shuffle()
            allFrames.addAll(buffer)
            buffer.clear()
            buffer.addAll(frames)
        }
        val animation = buildAnimation(allFrames.toTypedArray(), duration)
        imageView.setImageDrawable(animation)
        var animationDuration = 0
        for (i in 0 until animation.numberOfFrames) {
            animationDuration += animation.getDuration(i)
        }
        // Total time is the sum of frame durations, so dice give 18 × 150 = 2700 ms and the result
        // is posted at 2550 ms, one dice frame before the end.
        ThreadUtils.instance.postToUiThreadDelayed(animationDuration - 150L) {
            postResult(endListener, animation, imageView, result)
        }
        animation.start()
    }

    private fun postResult(
        endListener: () -> Unit,
        animation: AnimationDrawable,
        imageView: ImageView,
        result: Int
    ) {
        // The listener runs before the animation stops and the result image is set; an exception
        // in any step is only logged and skips the steps after it.
        tryLogOnly {
            endListener.invoke()
            animation.stop()
            imageView.setImageResource(result)
        }
    }
}
