/*
 * Shows a round go-to-top button over a vertical list and hides it again with alpha fades. bind
 * attaches a scroll listener that, on drag and on idle, decides from the first completely visible
 * item whether to fade in, fade out, or queue a fade-out 2 seconds later through hideRunnable. The
 * four flags keep a show or hide from restarting while it runs or after it has finished, and each
 * one first cancels the other. A click scrolls to item 0 unless a listener takes over, and release
 * detaches everything.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.R
import com.dorlarix.basic.animator.ViewAnimator
import com.dorlarix.basic.ext.setOnSingleClickDefaults

class GotoTopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageFilterButton(context, attrs, defStyleAttr), View.OnClickListener {

    private var showAnimator: ViewAnimator? = null
    private var hideAnimator: ViewAnimator? = null

    private var recyclerView: RecyclerView? = null
    /**
     * Set only by bind for a vertical LinearLayoutManager, which is also the only case where
     * scrollListener is added, so the listener never reads it uninitialized.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private var listener: OnGoTopListener? = null

    private var showing = false
    private var hiding = false
    private var shown = false
    private var hidden = false


    init {
        setRoundPercent(1f)
        setBackgroundResource(R.drawable.ic_btn_goto_top)
        alpha = 0f
        visibility = View.GONE
        setOnSingleClickDefaults(this)
    }

    override fun onClick(v: View?) {
        hideAnimator?.cancel()
        visibility = View.GONE
        if (listener == null) {
            recyclerView?.scrollToPosition(0)
            return
        }
        listener?.onGoTop()
    }

    fun animateShow() {
        if (showing || shown) return

        showing = true

        hideAnimator?.cancel()
        // Drops a pending timed hide so it can't fade the button out right after this show.
        handler?.removeCallbacks(hideRunnable)
        showAnimator = ViewAnimator.of(this)
            .alpha(0f, 1f)
            .setStartDelay(100)
            .setStartAction { visibility = View.VISIBLE }
            .setEndAction {
                showing = false
                shown = true
                hidden = false
            }
            .start()
    }

    fun animateHide() {
        if (hiding || hidden) return

        hiding = true

        showAnimator?.cancel()
        hideAnimator = ViewAnimator.of(this)
            .alpha(1f, 0f)
            .setStartDelay(500)
            .setEndAction {
                hiding = false
                shown = false
                hidden = true
                visibility = View.GONE
            }
            .start()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    handler?.removeCallbacks(hideRunnable)
                    // Past position 1 the button fades in and a fade-out is queued for 2000 ms
                    // later, cancelled if another drag starts first; at positions 0 or 1 it fades
                    // out.
                    if (firstVisibleItem > 1) {
                        animateShow()
                        handler?.postDelayed(hideRunnable, 2000)
                    } else {
                        animateHide()
                    }
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible, which also takes this hide branch.
                    if (firstVisibleItem <= 1) {
                        handler?.removeCallbacks(hideRunnable)
                        animateHide()
                    } else if (firstVisibleItem > (recyclerView.adapter?.itemCount ?: 0) - 2) {
                        handler?.postDelayed(hideRunnable, 2000)
                    } else {
                        animateShow()
                        handler?.postDelayed(hideRunnable, 2000)
                    }
                }
            }
        }
    }

    private val hideRunnable = Runnable {
        animateHide()
    }

    /**
     * 绑定RecyclerView
     * @param view RecyclerView
     * @param listener 监听器
     */
    fun bind(view: RecyclerView, listener: OnGoTopListener?) {
        recyclerView = view
        this.listener = listener

        val layoutManager = view.layoutManager
        // For other layout managers the RecyclerView and listener are stored but no scroll
        // listener is added, so nothing fades the button in automatically.
        if (layoutManager !is LinearLayoutManager) return
        if (layoutManager.orientation != LinearLayoutManager.VERTICAL) return
        this.layoutManager = layoutManager
        view.addOnScrollListener(scrollListener)
    }

    fun release() {
        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null
        listener = null
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    interface OnGoTopListener {
        /**
         * 返回顶部.
         */
        fun onGoTop()
    }
}
