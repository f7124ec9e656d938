/*
 * Debounced click handler that forwards an accepted click to the fragment's onRecordsDetached.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.dorlarix.basic.ext.lastClickTime

/**
 * [targetView]对应的点击事件监听者
 * @param targetView 点击target
 * @param delayMillis 间隔时间（ms)
 */
class RecordsDetachedClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {

    override fun onClick(v: View) {

        val currentClickTime = System.currentTimeMillis()

        // Accepts the click when more than delayMillis has elapsed since targetView's last
        // accepted click, for example 400 ms after a click stamped at 0 with delayMillis 300;
        // Checkable targets always pass.
        if (currentClickTime - targetView.lastClickTime > delayMillis
            || targetView is Checkable
        ) {

            targetView.lastClickTime = currentClickTime

            val tv = targetView as AppCompatTextView

            fragment.onRecordsDetached()
        }

    }

}
