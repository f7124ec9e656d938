/*
 * Switches the comment box between the soft keyboard and the emoji panel, with the same per-view
 * tap throttle as the other listeners here. The shared activity flag isKeyboardShown chooses the
 * branch, and each branch flips it at its end. keyboardHeight sizes the emoji panel, and each
 * branch swaps the image on ivEmoji.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

class EmojiToggleClickListener(
    private val target: View,
    private val delayMillis: Long,
    private val activity: CircleDynamicDetailBaseActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Checkable targets skip the time-gap check.
        if (currentTimeMillis - target.getLastClickTime() > delayMillis
            || target is Checkable
        ) {
            target.setLastClickTime(currentTimeMillis)
            // The comment flag is set before the branch, so both directions mark it.
            activity.setCommentFlag(true)
            if (activity.isKeyboardShown) {
                // Keyboard is up: hide it and show the emoji panel at the keyboard's height
                activity.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
                // ADJUST_NOTHING is set before hiding the keyboard so the window is not resized
                // while the keyboard goes away.
                UiUtil.hideSoftInput(activity.binding.etComment)
                val layoutParams = activity.binding.fLayoutEmoji.layoutParams
                // When keyboardHeight is 0 the panel keeps its current height; otherwise the
                // layout params are reassigned only when the height actually differs, avoiding a
                // needless relayout.
                if (activity.keyboardHeight != 0) {
                    if (layoutParams.height != activity.keyboardHeight) {
                        layoutParams.height = activity.keyboardHeight
                        activity.binding.fLayoutEmoji.layoutParams = layoutParams
                    }
                }
                activity.hideCommentInput()
                // A scroll to the target comment is posted only when one exists and
                // isCommentDisabled() is true, and it runs 100 ms later, after the input changes.
                if (activity.commentBean!=null&&activity.isCommentDisabled()){
                    activity.binding.rvDetail.postDelayed(ScrollToCommentRunnable(activity),100)
                }
                activity.binding.ivEmoji.setImageResource(R.mipmap.btn_chat_key)
                activity.isKeyboardShown=false
            } else {
                // With the keyboard down, the panel's visibility picks the mode: while the emoji
                // panel is visible the window is not resized, otherwise ADJUST_RESIZE shrinks the
                // window for the keyboard.
                val showEmoji = activity.binding.fLayoutEmoji.visibility == View.VISIBLE
                if (showEmoji) {
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                } else {
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
                activity.binding.ivEmoji.setImageResource(R.mipmap.btn_chat_emoj)
                UiUtil.showSoftInput(activity.binding.etComment)
                // The flag is set by hand rather than observed, so the next tap takes the other
                // branch.
                activity.isKeyboardShown=true
            }
        }
    }
}
