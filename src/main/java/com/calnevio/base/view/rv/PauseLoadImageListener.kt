package com.calnevio.base.view.rv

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
        // Idle calls R(). Dragging and settling both call P(), so P() stays in effect through a
        // fling until scrolling stops.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> glideRequestManager.R()
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> glideRequestManager.P()
            else -> {}
        }
    }
}
