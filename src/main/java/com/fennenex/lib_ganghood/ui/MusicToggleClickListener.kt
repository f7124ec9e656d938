/*
 * Throttles clicks and, on each accepted click, flips the global UserConfig.music_open_or_close
 * flag. When the flag turns on, it starts the looping song and the rotate animation on imageView.
 * When it turns off, it releases the player and cancels the animation. The flag and the player
 * stay in step only while the flag is changed alongside them.
 */
package com.fennenex.lib_ganghood.ui

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.utils.MediaPlayerUtils

/**
 * 处理快速点击的View点击事件
 *
 *
 */
internal class MusicToggleClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val imageView: AppCompatImageView,
    private val activity: GHConversationActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.getTag(R.id.avoid_rapid_click_interval) as? Long
        // A click is accepted only after strictly more than intervalMillis since target's stored
        // stamp, with a missing stamp counting as 0. A Checkable target always passes.
        if (currentTime - (lastTime ?: 0L) > intervalMillis || target is Checkable) {
            target.setTag(R.id.avoid_rapid_click_interval, currentTime)
            target as AppCompatImageView
            // The flag is flipped before the check, so the branch follows the new value: true
            // becomes false and releases the player.
            UserConfig.music_open_or_close = !UserConfig.music_open_or_close
            if (UserConfig.music_open_or_close) {
                // The song is played with true as the second argument, the same call
                // EnterRoomSucceedAction makes.
                MediaPlayerUtils.getInstance()
                    .playResource(MediaPlayerUtils.getInstance().getSongResId(), true)
                imageView.startAnimation(activity.rotateAnimation)
            } else {
                MediaPlayerUtils.getInstance().releasePlayer()
                // If rotateAnimation is null, cancel is skipped.
                activity.rotateAnimation?.cancel()
            }
        }
    }
}
