package com.dorlarix.basic.view.rv

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

/**
 * 列表滑动的时候暂停图片加载
 * */
class PauseLoadImageListener(
    private val glideRequestManager: RequestManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Idle resumes loading. Dragging and settling both pause it, so it stays paused through a
        // fling until scrolling stops.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> glideRequestManager.resumeRequests()
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> glideRequestManager.pauseRequests()
            else -> {}
        }
    }
}
