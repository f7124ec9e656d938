/*
 * Shows a banner for a pinned message in a conversation. show() stores the message id, the sticky
 * and the pinned flag, makes the banner visible, records the sticky as not closed on a background
 * executor and renders its text with emoticons. Tapping the banner opens the pinned-message screen
 * with the stored values. The close button calls dismiss, which hides the banner and marks the
 * sticky closed in the database off the main thread.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.StickyMessageTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.databinding.ComponentTopMessageLayoutBinding
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.bean.Sticky
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil

class StickyMessageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: ComponentTopMessageLayoutBinding
    private var sticky: Sticky? = null
    private var pinned = false
    /**
     * Stays -1 until show() is called, so a banner tap before then passes -1, false and a null
     * sticky.
     */
    private var messageId = -1L

    init {
        val inflater = LayoutInflater.from(context)
        binding = ComponentTopMessageLayoutBinding.inflate(inflater, this, true)

        forbidAccessibility(this)
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Taps that come within 800 ms of the previously accepted tap are ignored.
            if (currentTimeMillis - lastClickTime > 800L || this is Checkable) {
                lastClickTime = currentTimeMillis

                ArouterUtils.openGroupMessageTop(messageId, pinned, sticky)
            }
        }

        // btnClose is nullable in the binding, so the close handler is wired only when the
        // inflated layout contains that view.
        binding.btnClose?.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = currentTimeMillis

                    dismiss()
                }
            }
        }
        binding.topMessage.setUseCache(false)
    }

    fun onHidden() {}

    fun dismiss() {
        isVisible = false
        // The id is read on the calling thread before the task is queued, so the task marks the
        // sticky that was shown at dismiss time even if show() replaces it first; it is 0 when
        // nothing was shown.
        val closedId = sticky?.id?:0
        AsyncTaskExecutors.boundedExecutor.execute {
            markStickyClosed(closedId)
        }
        onHidden()
    }

    /**
     * Returns 0 while no sticky has been shown.
     */
    val stickyId: Long get() = sticky?.id?:0

    /**
     * 更新置顶消息内容
     */
    fun show(messageId: Long, sticky: Sticky, pinned: Boolean) {
        this.messageId = messageId
        this.sticky = sticky
        this.pinned = pinned

        isVisible = true

        // The row is written with closed set to false; when the Dao is unavailable, nothing is
        // stored.
        AsyncTaskExecutors.boundedExecutor.execute {
            Dao.getStickyMessageDao()?.insert2(
                StickyMessageTable(
                    sticky.id,
                    false
                )
            )

        }

        val content = sticky.content

        val text = UiUtil.collapseBlankLines(content)

        binding.topMessage.apply {
            isSelected = true

            // Emoticon images are sized from the text size in pixels, truncated to an int.
            this.text = EmoticonHandler.findEmoticons(context, text, textSize.toInt())
        }

    }

    private fun deleteStickyMessage(widget: ConstraintLayout) {
        markStickyClosed(sticky?.id?:0)
    }

    /**
     * Runs on the executor thread that dismiss queues it on; it does nothing when the Dao is
     * unavailable.
     */
    private fun markStickyClosed(id: Long) {
        Dao.getStickyMessageDao()?.markClosed(id)
    }

}
