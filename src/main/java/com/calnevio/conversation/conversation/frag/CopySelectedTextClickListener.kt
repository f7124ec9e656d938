/*
 * Debounced click handler that copies the selected text to the clipboard, confirms with a toast
 * and then dismisses the selection.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil

/**
 * [targetView]对应的点击事件监听者
 * @param targetView 点击target
 * @param delayMillis 间隔时间（ms)
 */
class CopySelectedTextClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        val currentClickTime = System.currentTimeMillis()

        // Same gate as the other listeners: more than delayMillis since targetView's last accepted
        // click, or a Checkable target.
        if (currentClickTime - targetView.lastClickTime > delayMillis
            || targetView is Checkable
        ) {

            targetView.lastClickTime = currentClickTime

            fragment.selectableTextHelper?.selectedText?.let {
                // No helper, no selection or an empty selection does nothing, and the selection
                // stays shown.
                if (it.isNotEmpty()) {
                    UiUtil.instance.copyToClipboard(fragment.requireConversationActivity(), it)

                    fragment.showToast(R.string.ok_copy_it)

                    fragment.dismissSelectableText()
                }
            }
        }

    }

}
