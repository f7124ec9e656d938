/*
 * A round "go to top" button fades in while a vertical list is scrolled past its first items, and
 * fades out near the top or after a pause. attachToRecyclerView registers a scroll listener that
 * reads the first fully visible position whenever the scroll state changes, then calls show or
 * hide and posts a delayed auto-hide. Four flags track the fade in progress and the settled state,
 * so repeated calls are ignored. A click either hands off to the listener or jumps to position
 * zero.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.animator.ViewAnimator

class GotoTopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageFilterButton(context, attrs, defStyleAttr), View.OnClickListener {
    private var showAnimator: ViewAnimator? = null
    private var hideAnimator: ViewAnimator? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set only for a vertical LinearLayoutManager, and the scroll listener that reads it is
     * registered only in that case.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private var listener: OnGoTopListener? = null

    private var showing = false
    private var hiding = false
    private var shown = false
    /**
     * Starts false although the view begins GONE, so the first hide() still runs its fade.
     */
    private var hidden = false

    init {
        setRoundPercent(1f)
        setBackgroundResource(R.drawable.ic_btn_goto_top)

        setAlpha(0f)
        setVisibility(GONE)

        setOnClickListener(this)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                handler?.removeCallbacks(autoHideRunnable)
                // The button appears only from position 2 onward, so dragging with item 1 at the
                // top hides it.
                if (firstVisibleItem > 1) {
                    show()
                    handler?.postDelayed(autoHideRunnable, 2000)
                } else {
                    hide()
                }

            } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                if (firstVisibleItem <= 1) {
                    handler?.removeCallbacks(autoHideRunnable)
                    hide()
                } else if (firstVisibleItem <= ((recyclerView.adapter?.itemCount
                        ?: 0) - 2)
                ) {
                    show()
                    handler?.postDelayed(autoHideRunnable, 2000)
                } else {
                    // Near the end of the list, the button is not shown again, but an auto-hide is
                    // still scheduled.
                    handler?.postDelayed(autoHideRunnable, 2000)
                }
            }

        }
    }

    // Hides the button again after a pause in scrolling.
    private val autoHideRunnable = Runnable {
        hide()
    }

    fun hide() {
        if (hiding || hidden) return
        hiding = true
        showAnimator?.cancel()
        hideAnimator = ViewAnimator.animate(this)
            .alpha(1f, 0f)
            .setDuration(500)
            .setStopListener {
                hiding = false
                shown = false
                hidden = true
                visibility = View.GONE
            }.start()
    }

    fun show() {
        if (showing || shown) return
        showing = true
        hideAnimator?.cancel()
        // Drops a pending auto-hide so that an older timer cannot cut this fade-in short.
        handler?.removeCallbacks(autoHideRunnable)
        showAnimator = ViewAnimator.animate(this)
            .alpha(0f, 1f)
            .setDuration(100)
            .setStartListener {
                // The view stays GONE until the fade actually starts.
                visibility = View.VISIBLE
            }
            .setStopListener {
                showing = false
                shown = true
                hidden = false
            }.start()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, onGoTopListener: OnGoTopListener? = null) {
        this.recyclerView = recyclerView
        this.listener = onGoTopListener

        val lm = recyclerView.layoutManager
        // Other layout managers leave the button inert, though the list and listener are still
        // stored.
        if (lm !is LinearLayoutManager) return
        if (lm.orientation != LinearLayoutManager.VERTICAL) return

        layoutManager = lm
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onClick(v: View?) {
        hideAnimator?.cancel()
        // Hides at once without a fade.
        visibility = View.GONE
        if (listener != null) {
            listener?.onGoTop()
        } else recyclerView?.scrollToPosition(0)
    }

    fun detach() {
        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null
        listener = null
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    interface OnGoTopListener {
        fun onGoTop()
    }
}
