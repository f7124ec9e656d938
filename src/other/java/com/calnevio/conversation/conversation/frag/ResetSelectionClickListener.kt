/*
 * Debounced click handler that resets the selection in the fragment's selectable text helper, if
 * one exists.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.lastClickTime

/**
 * [targetView]对应的点击事件监听者
 * @param targetView 点击target
 * @param delayMillis 间隔时间（ms)
 */
class ResetSelectionClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        val currentClickTime = System.currentTimeMillis()

        // A click is accepted only after more than delayMillis since targetView's last accepted
        // click, or always for a Checkable target.
        if (currentClickTime - targetView.lastClickTime > delayMillis
            || targetView is Checkable
        ) {

            targetView.lastClickTime = currentClickTime

            fragment.selectableTextHelper?.resetSelection()
        }

    }

}
