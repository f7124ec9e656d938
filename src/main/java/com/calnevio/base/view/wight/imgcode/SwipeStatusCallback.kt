package com.calnevio.base.view.wight.imgcode

interface SwipeStatusCallback {
    fun onSwipeProgress(progress: Int)
    /**
     * This view always passes 0 and 0f for swipeTime and swipeX.
     */
    fun onSwipeFinished(progress: Int, swipeTime: Long, swipeX: Float)
    fun onCancel2()
    fun onError()
    fun showLoading()
    /**
     * Empty default, so implementers may skip it.
     */
    fun hideLoading() {}
}
