package com.calnevio.conversation.conversation.impl

import android.util.LongSparseArray
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil

/**
 * 会话图片加载完成时，UI 刷新的消息总线。
 */
object ConversationImageLoadedBus {

    /**
     * 图片信息，用于内容更新
     */
    data class ImageRecord(
         val type: Int,
         val id: Long,
         val hash: Long,
         val path: String,
         val isOriginal: Boolean
    )

    /**
     * 图片加载完成监听器
     */
    interface OnLoadedListener {
        /**
         * @param image 完成加载的图片
         */
        fun onImageLoaded(image: ImageRecord)
    }

    /**
     * 所有待通信会话的 ID 集合，以提供精准的消息分发。
     */
    private val conversations: LongSparseArray<MutableList<OnLoadedListener>>
        by lazy { LongSparseArray<MutableList<OnLoadedListener>>() }

    /**
     * 添加图片加载监听器
     *
     * @param type 聊天类型
     * @param id 目标 ID
     * @param listener 事件监听器
     */
    fun addListener(type: Int, id: Long, listener: OnLoadedListener) {
        // Listeners are keyed by the checksum of type and id, so every conversation that yields
        // the same checksum shares one list.
        synchronized(conversations) {
            val cid = Qid.CREATOR.calcChecksum(type, id)
            val listeners = conversations[cid]
            if (listeners == null) {
                conversations.put(cid, mutableListOf(listener))
            } else {
                // A listener that is already registered for this conversation is not added again,
                // so each publish calls it only once.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            }
        }
    }

    /**
     * 发布图片
     *
     * @param image 发布的图片
     */
    fun publish(image: ImageRecord) {
        synchronized(conversations) {
            // The list is copied under the lock later on the main thread, and the listeners are
            // called on that copy after the lock has been released.
            UiUtil.runOnMainThread {
                synchronized(conversations) {
                    conversations[Qid.CREATOR.calcChecksum(image.type, image.id)]?.toList()
                }?.forEach {
                    it.onImageLoaded(image)
                }
            }
        }
    }

    /**
     * 移除图片加载完成监听器
     *
     * @param type 聊天类型
     * @param id 目标 ID
     * @param listener 事件监听器
     */
    fun removeListener(type: Int, id: Long, listener: OnLoadedListener) {
        synchronized(conversations) {
            // The emptied list stays under its key and is reused by the next addListener for the
            // same conversation.
            conversations[Qid.CREATOR.calcChecksum(type, id)]?.remove(listener)
        }
    }
}
