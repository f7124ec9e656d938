/*
 * Shows the outcome of a dice or rock-paper-scissors guess. playAnimation picks the frame set and
 * the time per frame, builds a one-shot AnimationDrawable from three shuffled passes over those
 * frames, and schedules a callback shortly before it ends. That callback runs the caller's
 * listener, stops the animation and puts the static result image in the view. getResultResource
 * returns the same result image. Result values are 1-based indexes into the frame arrays.
 */
package com.calnevio.base.utils

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.calnevio.base.BatApplication
import com.calnevio.base.R
import com.calnevio.base.ext.tryLogged
import com.calnevio.utils.thread.ThreadUtils

/**
 * 竞猜动画辅助类
 */
object GuessAnimationHelper {
    // 骰子类型和石头-剪刀-布类型
    const val TYPE_DICE = 1
    const val TYPE_ROCK_PAPER_SCISSORS = 2

    private val DICE_FRAMES = arrayOf(
        R.mipmap.set_dice_1,
        R.mipmap.set_dice_2,
        R.mipmap.set_dice_3,
        R.mipmap.set_dice_4,
        R.mipmap.set_dice_5,
        R.mipmap.set_dice_6,
    )

    private val ROCK_PAPER_SCISSORS_FRAMES = arrayOf(
        R.mipmap.set_shitou,
        R.mipmap.set_jianzi,
        R.mipmap.set_bu
    )

    /**
     * 获取结果图片资产
     */
    @DrawableRes
    fun getResultResource(type: Int, resultValue: Int): Int {
        // Any type other than TYPE_DICE uses the rock-paper-scissors frames. resultValue must be
        // 1..6 for dice and 1..3 otherwise; for example, dice value 4 maps to index 3.
        return if (TYPE_DICE == type) {
            DICE_FRAMES[resultValue - 1]
        } else {
            ROCK_PAPER_SCISSORS_FRAMES[resultValue - 1]
        }
    }

    // 使用动画播放动画效果
    fun playAnimation(imageView: ImageView, type: Int, resultValue: Int, endListener: () -> Unit) {
        // Both types total 2700 ms: dice is 18 frames × 150 ms, and rock-paper-scissors is 9
        // frames × 300 ms.
        val duration = if (TYPE_DICE == type) 150 else 300
        val resource = if (TYPE_DICE == type) DICE_FRAMES else ROCK_PAPER_SCISSORS_FRAMES
        playShuffledAnimation(imageView, resource, duration, resource[resultValue - 1], endListener)
    }

    private fun playShuffledAnimation(
        imageView: ImageView,
        resourceArray: Array<Int>,
        frameDuration: Int,
        @DrawableRes result: Int,
        endListener: () -> Unit
    ) {
        val shuffledArray = mutableListOf<Int>()
        val resultValueArray = mutableListOf<Int>()
        resultValueArray.addAll(resourceArray)

        // 3个序列连接起来
        var index = 0
        // Each pass holds every frame once in random order, so a frame can repeat where two passes
        // meet, and the last frame shown need not be the result.
        do {
            resultValueArray.shuffle()
            shuffledArray.addAll(resultValueArray)
            resultValueArray.clear()
            resultValueArray.addAll(resourceArray)
            index++
        } while (index < 3)

        val animation = createAnimation(shuffledArray.toTypedArray(), frameDuration)
        imageView.setImageDrawable(animation)

        // 动画需要多长时间来播放
        index = 0
        // Sums the duration of every frame; if no drawable could be loaded, the sum stays 0.
        val numberOfFrames = animation.numberOfFrames
        if (numberOfFrames > 0) {
            var time = 0
            do {
                index += 1
                time += animation.getDuration(index - 1)
            } while (index < numberOfFrames)
            // From here index holds the total duration in ms. The finish callback below fires 150
            // ms earlier, at 2550 ms for both types.
            index = time
        }

        // 动画将要结束
        ThreadUtils
            .postToUiThreadDelayed(
                index - 150L,
                // 这里提前结束
                {
                    finishAnimation(
                        endListener,
                        animation,
                        imageView,
                        result
                    )
                })

        animation.start()
    }

    // 完成动画
    private fun finishAnimation(
        endListener: () -> Unit,
        animation: AnimationDrawable,
        imageView: ImageView,
        @DrawableRes result: Int
    ) {
        tryLogged {
            // The listener runs before the animation is stopped and the view is switched to the
            // real result frame.
            endListener()
            animation.stop()
            imageView.setImageResource(result)
        }
    }

    // 创建只播放一次的逐帧动画
    private fun createAnimation(resArray: Array<Int>, frameDuration: Int): AnimationDrawable {
        val animationDrawable = AnimationDrawable()
        for (res in resArray) {
            // Frames whose drawable cannot be loaded are skipped rather than failing.
            ContextCompat.getDrawable(BatApplication.getInstance(), res)?.apply {
                animationDrawable.addFrame(this, frameDuration)
            }
        }
        // One-shot, so the sequence plays once and holds its last frame instead of looping.
        animationDrawable.isOneShot = true
        return animationDrawable
    }
}
