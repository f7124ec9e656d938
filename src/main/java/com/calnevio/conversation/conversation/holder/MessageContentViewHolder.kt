/*
 * Base holder for conversation items. It stores the payload on bind and keeps a selection flag. It
 * also holds an optional item event listener, which recycle drops. isSelfMessage compares the
 * stored payload's sender uid with ApiDelegate.uid, so it depends on bind having run.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.conversation.conversation.adapter.OnItemEventListener
import com.calnevio.socket.client.surface.ApiDelegate
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.CoroutineScope

/**
 * 消息item单独类型的基类
 */
abstract class MessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : RecyclerView.ViewHolder(itemView) {
    private var isSelected = false
    protected lateinit var payload: MessagePayload
    lateinit var holderView: View
    protected var onItemEventListener: OnItemEventListener? = null

    /**
     * 初始化
     */
    abstract fun initViews(isSent: Boolean)

    /**
     * 绑定
     */
    open fun setView(view: View){
        holderView = view
    }

    open fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        // Overrides must call super.bind before reading isSelfMessage, since that property reads
        // this field.
        this.payload = payload
    }

    open fun onViewAttachedToWindow() {}

    /**
     * 视图从窗口移除
     */
    open fun onViewDetachedFromWindow() {}

    /**
     * 回收
     */
    open fun recycle() {
        // Dropping the listener keeps a recycled holder from dispatching events for its previous
        // item.
        onItemEventListener = null
    }

    /**
     * 设置选中状态
     */
    open fun setSelectedState(isSelected: Boolean, animate: Boolean) {
        this.isSelected = isSelected
    }

    /**
     * 是否是自己发的消息
     */
    protected val isSelfMessage: Boolean
        get() {
            // Before the first bind the payload is unset; returning false avoids reading an
            // uninitialized lateinit property.
            if (!this::payload.isInitialized) {
                return false
            }
            return payload.message.uid == ApiDelegate.uid
        }

    fun setItemEventListener(listener: OnItemEventListener?) {
        onItemEventListener = listener
    }

}
