package com.calnevio.socket.direct.timeout

interface OnTimeoutListener {
    /**
     * Called when a task expires and for every task dropped by clearAll.
     */
    fun onTimeout(task: ITimeout)
}
