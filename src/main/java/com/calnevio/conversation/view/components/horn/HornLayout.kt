/*
 * Shows at most three stacked banners for group message payloads and queues the rest in a FIFO
 * queue. receiveHorn either queues a payload or schedules showHorn on the main thread. showHorn
 * builds a GroupHornView on the IO thread, which needs the sender's group member data. It then
 * adds the view on the main thread and shifts the views already shown. Each shown view is posted
 * to a Handler as a Runnable for 20 seconds. Expiry and removeHorns both remove views and pull the
 * next queued payload. clear5 and destroy cancel the pending runnables, and destroy also cancels
 * the coroutine task.
 */
package com.calnevio.conversation.view.components.horn

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.conversation.R
import com.calnevio.utils.concurrent.FIFOQueue
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.ext.tryLogOnly
import kotlinx.coroutines.cancel

class HornLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), OnHornListener {
    /**
     * Payloads waiting for a free slot. removeHorns locks on this object while it iterates, and
     * the rest of the code uses addLastSafe and pollSafe.
     */
    private val queue by lazy { FIFOQueue<MessagePayload>() }

    private var hornClickListener: OnHornClickListener? = null

    /**
     * Views now on screen, in the order they were added. A view's index here sets its vertical
     * position when removeHorns lays the views out again.
     */
    private val views = mutableListOf<GroupHornView>()

    /**
     * Filled lazily by ensureHandler so that postDelayed and removeCallbacks use the same Handler.
     * destroy resets it to null.
     */
    private var handler: Handler? = null

    private val marginSize by lazy {
        context.resources.getDimension(R.dimen.dp_15).toInt()
    }

    /** The group chat's current anonymous id (0 = none), set by the chat screens. */
    private var anonymous: Long = 0

    fun setAnonymous(anonymousId: Long) {
        anonymous = anonymousId
    }

    private fun createLayoutParams(): LayoutParams {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = marginSize
        layoutParams.marginEnd = marginSize
        return layoutParams
    }

    /**
     * Single task used for every main-thread and IO hop. destroy cancels it, so show work still
     * pending is dropped.
     */
    private val mainTask by lazy { CoroutineTaskHelper.createTask() }

    fun receiveHorn(messagePayload: MessagePayload) {
        // The duplicate check against shown views runs only below three views. It runs before the
        // asynchronous work, so it only sees views that were already added.
        if (views.size >= 3) {
            //未做去重
            queue.addLastSafe(messagePayload)
        } else {
            val find = views.find { it.hashTag == messagePayload.message.key }
            if (find != null) {
                return
            }
            mainTask.runMainThread {
                showHorn(messagePayload)
            }
        }
    }

    private suspend fun showHorn(messagePayload: MessagePayload) {
        // Makes the layout visible before the view exists, because the view is built later on the
        // IO thread.
        show()
        mainTask.runIoThread {
            // A null result means no cached member was found. The payload is then dropped, not
            // queued.
            val groupHornView = createHornView(messagePayload)?:return@runIoThread
            mainTask.runMainThread {
                // The size is read again on the main thread because another showHorn may have
                // added a view in the meantime. With one view shown, that view animates to the
                // last Y and the new one animates in. With three views, the payload goes back to
                // the queue.
                when (views.size) {
                    0 -> {
                        addView(groupHornView, createLayoutParams())
                        groupHornView.animateShow()
                        addHornView(groupHornView)
                    }

                    1 -> {
                        addView(groupHornView, createLayoutParams())
                        views.first().animateToLastY()
                        groupHornView.animateShow()
                        addHornView(groupHornView)
                    }

                    2 -> {
                        addView(groupHornView, createLayoutParams())
                        views.first().animateToLastY()
                        views.last().animateToLastY()
                        groupHornView.animateShow()
                        addHornView(groupHornView)
                    }

                    else -> queue.addLastSafe(messagePayload)
                }
            }
        }
    }

    private suspend fun createHornView(payload: MessagePayload): GroupHornView? {
        val conversationId = payload.conversationId
        val content = payload.message
        val uid = content.uid
        val member = GroupMemberCache.getGroupMemberBundle(conversationId, uid)
        if (member == null) return null

        val hornView = GroupHornView(context)
        hornView.setContent(
            payload,
            member,
            onHornListener = this
        )
        return hornView
    }

    private fun addHornView(groupHornView: GroupHornView) {
        val handler = ensureHandler()
        // The view itself is the Runnable, so removeCallbacks(view) in removeHorns and clear5
        // cancels exactly this post.
        handler.postDelayed(groupHornView, 20_000)
        views.add(groupHornView)
    }

    fun removeHorns(vararg hashTag: Long) {
        //先删除列表中的数据
        synchronized(queue) {
            hashTag.forEach {
                // For each key, only the first queued payload with that key is removed.
                val iterator = queue.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.message.key == it) {
                        iterator.remove()
                        break
                    }
                }
            }
        }
        //再删除界面中的数据
        var hasChange = false
        hashTag.forEach {
            for (view in views) {
                if (view.hashTag == it) {
                    view.clearAnimator()
                    ensureHandler().removeCallbacks(view)
                    // Removing from views inside the for loop only works because break follows
                    // right after.
                    views.remove(view)
                    removeView(view)
                    hasChange = true
                    break
                }
            }
        }
        if (hasChange) {
            if (views.isEmpty()) {
                showNextPayload()
            } else {
                //还有数据
                views.forEach {
                    it.clearAnimator()
                    it.animateBounce()
                }
                //重新排列剩余视图的位置
                views.forEachIndexed { index, groupHornView ->
                    val targetY = index * (groupHornView.getSafeHeight() + groupHornView.marginSize)
                    groupHornView.animateTo(targetY.toFloat())
                }
                // Fills the freed slots from the queue, one payload per call.
                if (views.size < 3) {
                    showNextPayload()
                }
            }
        }
    }

    /**
     * Removes the view only after its hide animation ends.
     */
    override fun onHornExpired(hash: Long, view: GroupHornView) {
        view.animateHide {
            removeHornView(view, this@HornLayout)
        }
    }

    private fun removeHornView(hornView: GroupHornView, hornLayout: HornLayout) {
        hornView.clearAnimator()
        hornLayout.removeView(hornView)
        hornLayout.views.remove(hornView)
        // Hides the layout only when nothing is queued and nothing is shown. Otherwise it shows
        // the next payload.
        if (hornLayout.queue.isEmpty()) {
            if (hornLayout.views.isEmpty()) {
                hide()
            }
        } else {
            showNextPayload()
        }
    }

    /**
     * Takes one payload at a time. With an empty queue and no views shown, the layout is hidden.
     */
    private fun showNextPayload() {
        val messagePayload = queue.pollSafe()
        if (messagePayload == null) {
            if (views.isEmpty()) {
                hide()
            }
        } else {
            mainTask.runMainThread {
                showHorn(messagePayload)
            }
        }
    }

    private fun hide() {
        if (visibility != View.VISIBLE) {
            return
        }
        visibility = View.GONE
    }

    private fun show() {
        if (visibility == View.VISIBLE) {
            return
        }
        visibility = View.VISIBLE
    }

    /**
     * Empties the queue, cancels every pending expiry and removes all views. It leaves the
     * visibility unchanged.
     */
    fun clear5() {
        queue.clear()
        if (views.isEmpty()) {
            return
        }
        views.forEach {
            it.clearAnimator()
            ensureHandler().removeCallbacks(it)
        }
        views.clear()
        removeAllViews()
    }

    private fun ensureHandler(): Handler {
        if (handler == null) {
            // getHandler() returns null while the view is detached, so the code falls back to a
            // main-looper Handler. That Handler is then kept until destroy.
            handler = getHandler() ?: Handler(Looper.getMainLooper())
        }
        return checkNotNull(handler)
    }

    fun destroy() {
        clear5()
        handler = null
        hornClickListener = null
        tryLogOnly {
            mainTask.cancel()
        }
    }

    override fun onHornClicked(messagePayload: MessagePayload) {
        // Passes on only the message key of the clicked payload.
        hornClickListener?.onHornClick(messagePayload.message.key)
    }

    fun setOnHornClickListener(onHornListener: OnHornClickListener) {
        hornClickListener = onHornListener
    }

    companion object {
        fun interface OnHornClickListener {
            fun onHornClick(hashTag: Long)
        }
    }
}
