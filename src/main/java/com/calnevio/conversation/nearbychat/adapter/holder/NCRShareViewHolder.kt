/*
 * Shows the result of a dice or rock-paper-scissors share message in imgGuess. Each bind chooses
 * between playing an animation through GuessAnimationHelper and setting the static result image.
 * The choice depends on the message's recordRead flag and on whether the view's current drawable
 * is an AnimationDrawable. The animation's completion callback sets recordRead to true, so a later
 * bind of the same message shows the static result instead.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.graphics.drawable.AnimationDrawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.GuessAnimationHelper
import com.calnevio.conversation.R
import com.dorlarix.im.PbShare

/**
 *@desc   附近人页面：分享消息样式
 */
class NCRShareViewHolder(view: View) : NCRBasicViewHolder(view) {

    /**
     * Assigned at the start of every bind, before any early return.
     */
    private lateinit var imgGuess: AppCompatImageView

    override fun bind(data: MessagePayload) {
        resetChatBackground()
        imgGuess = getView(R.id.imgGuess)

        // When there is no share content or no parsed message, it returns without touching
        // imgGuess visibility.
        val share = data.message.shareContent ?: return
        val msgClass = share.obtainMessage() ?: return
        // Share id 8 is handled only when the parsed message is an RGDice.
        if (8 == share.id && msgClass is PbShare.RGDice) {

            //骰子
            imgGuess.visibility = View.VISIBLE
            // The static result is shown only when the message is already read and no
            // AnimationDrawable is currently set. In every other case the animation plays.
            if (data.message.recordRead && imgGuess.drawable.let { it as? AnimationDrawable } == null) {
                imgGuess.setImageResource(
                    GuessAnimationHelper.getResultResource(
                        1, msgClass.rd
                    )
                )
                return
            }
            GuessAnimationHelper.playAnimation(
                imgGuess, 1, msgClass.rd
            ) {
                // Marks the message read once the animation finishes.
                data.message.recordRead = true
            }
            return
        } else if (9 == share.id && msgClass is PbShare.RGRockPaperScissors) {
            //石头剪刀布
            imgGuess.visibility = View.VISIBLE
            // The same rule in inverted form: the animation plays when the message is unread or an
            // AnimationDrawable is present.
            if (!data.message.recordRead || imgGuess.drawable.let { it as? AnimationDrawable } != null) {
                GuessAnimationHelper.playAnimation(
                    imgGuess, 2, msgClass.rd
                ) {
                    data.message.recordRead = true
                }
            } else {
                imgGuess.setImageResource(
                    GuessAnimationHelper.getResultResource(
                        2, msgClass.rd
                    )
                )
            }
            return
        }
        // Other share ids leave the view as it is.
        return

    }
}
