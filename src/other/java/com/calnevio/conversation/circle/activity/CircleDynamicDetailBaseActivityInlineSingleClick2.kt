/*
 * Toggles the comment box between the soft keyboard and the emoji panel when the emoji button is
 * clicked, using the same time-based throttle as the other single-click listeners. When the
 * keyboard is up it stops window resizing, hides the keyboard, sizes the emoji panel to the
 * recorded keyboard height and switches the icon. Otherwise it picks a resize mode from the
 * panel's visibility and shows the keyboard again. The activity's isSoftInputShown flag decides
 * which branch runs, and each branch flips it at its end.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

class CircleDynamicDetailBaseActivityInlineSingleClick2(
    private val targetView: View,
    private val intervalMs: Long,
    private val activity: CircleDynamicDetailBaseActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - targetView.getLastClickTime() > intervalMs || targetView is Checkable) {
            targetView.setLastClickTime(currentTime)
            // Set before the branch choice, so it is already true when the scroll check below
            // reads it.
            activity.isEmojiShown = true
            if (activity.isSoftInputShown) {
                // 当前是输入法弹出的状态
                // 设置软键盘显示模式，软键盘不会影响 activity 中 view 高度改变
                activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                // The mode is switched to ADJUST_NOTHING before the keyboard is hidden, so the
                // window does not resize while the emoji panel takes the keyboard's place.
                UiUtil.hideSoftInput(activity.findViewById<EditText>(R.id.etComment))

                // 让表情布局的高度直接和输入法高度相同
                val layoutParams = activity.findViewById<FrameLayout>(R.id.fLayoutEmoji).layoutParams
                // When keyboardHeight is 0 the panel keeps its current height; layoutParams is
                // reassigned only when the height differs, so a stored 840 over a 600 panel causes
                // one relayout and a later click with 840 causes none.
                if (activity.keyboardHeight != 0) {
                    // 表情高度就是使用记录下来的键盘高度
                    if (layoutParams.height != activity.keyboardHeight) {
                        layoutParams.height = activity.keyboardHeight
                        activity.findViewById<FrameLayout>(R.id.fLayoutEmoji).layoutParams = layoutParams
                    }
                }
                // resetInput runs first; the scroll to the selected comment is then posted on the
                // list with a 100 ms delay instead of running inside this click.
                activity.resetInput()
                if (activity.selectedCommentBean != null && activity.isEmojiShown) {
                    activity.findViewById<RecyclerView>(R.id.rvDetail)
                        .postDelayed(CircleDynamicDetailBaseActivityScrollToLastRunnable(activity), 100)
                }
                activity.findViewById<AppCompatImageView>(R.id.ivEmoji).setImageResource(R.mipmap.btn_chat_key)
                activity.isSoftInputShown = false
            } else {
                // With the emoji panel still visible, ADJUST_NOTHING keeps the window from
                // resizing as the keyboard opens over it; with the panel hidden, ADJUST_RESIZE
                // lets the layout shrink to fit above the keyboard.
                if (activity.findViewById<FrameLayout>(R.id.fLayoutEmoji).visibility == View.VISIBLE) {
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                } else {
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
                //显示软键盘
                activity.findViewById<AppCompatImageView>(R.id.ivEmoji).setImageResource(R.mipmap.btn_chat_emoj)
                // The flag is set right after the show request, so the next click takes the hide
                // branch even if the keyboard has not yet finished appearing.
                UiUtil.showSoftInput(activity.findViewById<EditText>(R.id.etComment))
                activity.isSoftInputShown = true
            }
        }
    }
}
