/*
 * A ConstraintLayout that draws a chat bubble background, picking the sent or received style from
 * its orientation attribute. setBubbleId finds a bubble bitmap in BubbleWrapperCache, right away
 * when it is cached and otherwise through SimpleAsyncTask. A nine-patch bitmap becomes a
 * NinePatchDrawable, which is kept in cachedDrawable for reuse. The stored bubbleId lets a late
 * async result be dropped if the view has since been bound to another bubble. A missing, failed or
 * non-nine-patch bitmap falls back to the default resource.
 */
package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.bubble.BubbleWrapperCache
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.basic.utils.NinePatchChunk

class ConversationPopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** 1: Received，2: Sent */
    private var orientation = 1

    /** 当前绑定的气泡ID */
    private var bubbleId: Long = 0

    /** 缓存的NinePatchDrawable */
    private var cachedDrawable: NinePatchDrawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ConversationPopLayout)
        // An absent attribute gives 1, the received style; this must be read before
        // setDefaultBackground below, because the default resource depends on isSent().
        orientation = array.getInt(R.styleable.ConversationPopLayout_orientation, 1)

        array.recycle()
        setDefaultBackground()
    }

    private fun setNinePatchDrawable(bitmap: Bitmap) {
        val chunk = bitmap.ninePatchChunk
        // A null chunk means the bitmap carries no nine-patch data at all.
        if (chunk == null) {
            // 不是 Nine-Patch，使用默认背景
            setDefaultBackground()
            return
        }

        if (NinePatch.isNinePatchChunk(chunk)) {
            // 解析 Nine-Patch chunk 以获取 padding
            val patchChunk = NinePatchChunk.parse(chunk)
            // 无法获取 padding 时使用空矩形
            val padding = patchChunk?.padding ?: Rect()

            // The drawable is cached only on success, so a failed load leaves cachedDrawable null
            // and the next call with the same id loads again.
            cachedDrawable = NinePatchDrawable(resources, bitmap, chunk, padding, null)
            background = cachedDrawable
        } else {
            // 不是合法的 Nine-Patch
            LogUtil.i("-->Bubble bitmap is not nine patch")
            setDefaultBackground()
        }
    }

    /** 设置气泡背景（通过ID） */
    fun setBubbleId(bubbleId: Long) {
        // Zero or negative means no bubble. The stored bubbleId is reset so pending loads are
        // ignored.
        if (bubbleId <= 0) {
            // 清除气泡，使用默认背景
            this.bubbleId = 0
            setDefaultBackground()

            return
        }

        // 判断是否重复设置同一个气泡
        if (bubbleId == this.bubbleId && cachedDrawable != null) {
            // 同一气泡，直接使用缓存
            background = cachedDrawable
            return
        }

        this.bubbleId = bubbleId
        // Cleared before the lookup so the same-id shortcut can never reuse the previous bubble's
        // drawable.
        cachedDrawable = null

        // 先检查缓存
        val cachedBitmap = BubbleWrapperCache.getCachedBitmap(bubbleId, isSent())

        if (cachedBitmap != null) {
            setNinePatchDrawable(cachedBitmap)
        } else {
            // 缓存未命中，异步加载
            SimpleAsyncTask.instance
                .run({
                    // The lambda uses the bubbleId parameter captured for this call; the callback
                    // compares it with the field to detect a newer binding.
                    BubbleWrapperCache.getBubbleBitmap(
                        bubbleId, this@ConversationPopLayout.isSent()
                    )
                }) { bmp: Bitmap? ->
                    if (bubbleId != this@ConversationPopLayout.bubbleId) {
                        // The view now shows another bubble; this result is out of date.
                    } else if (bmp != null) {
                        setNinePatchDrawable(bmp)
                    } else {
                        // 加载失败，使用默认背景
                        setDefaultBackground()
                    }
                }
        }
    }

    private fun isSent(): Boolean {
        // Only 2 means sent; any other value, including unexpected ones, is treated as received.
        return 2 == this.orientation
    }

    fun clearBackground() {
        // Leaves bubbleId and cachedDrawable untouched, so calling setBubbleId again with the same
        // id restores the cached drawable without reloading.
        background = null
    }

    fun setDefaultBackground() {
        val isSent = isSent()

        setBackgroundResource(if (isSent) R.drawable.conversation_bubble_sent else R.drawable.conversation_bubble_received)
    }

    companion object
}
