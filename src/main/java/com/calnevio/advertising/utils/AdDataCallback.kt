package com.calnevio.advertising.utils

/**
 * Holds one process-wide listener through which the host supplies the reward counts and opens
 * mini-programs; setting a new one replaces the old.
 */
object AdDataCallback {
    interface DataCallbackListener {

        fun onEvent(miniId: String, miniPath: String)

        //最大的次数
        val maxAdCount: Int

        //当前次数
        val adCount: Int

        fun onComplete()
    }

    //通过接口返回吧
    var listener: DataCallbackListener? = null
        private set

    /**
     * Passing null clears the listener.
     */
    fun setListener(listener: DataCallbackListener?) {
        this.listener = listener
    }
}
