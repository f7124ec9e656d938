package com.dorlarix.basic.view.wight.imgcode

interface SwipeStatusCallback {
    fun onProgress(progress: Int)
    /**
     * The swipe ended at status (the bar's progress, or 0 for a tap on a reset bar) after
     * timestamp ms over distance image pixels; the rotate view passes 0 and 0f for the last two.
     */
    fun onSwipeTrackUpdate(status: Int, timestamp: Long, distance: Float)
    fun onStop()
    /**
     * The loading and error notices have empty defaults, so implementers may skip them.
     */
    fun onError() {}
    fun showLoading() {}
    fun hideLoading() {}
}
