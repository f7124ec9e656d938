package com.calnevio.advertising.utils

object AdDataCallback {
    interface DataCallbackListener {
        /**
         * Values the host supplies on request.
         */
        val isVip: Boolean
        val lastTime: Long
        val userLevel: Int
        val coinBalance: Int
        fun onLoginRequired()
        fun launchMiniProgram(miniId: String, miniPath: String)
    }

    //通过接口返回吧
    var listener: DataCallbackListener? = null
}
