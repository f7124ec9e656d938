package com.calnevio.socket.client.timeout

/**
 * Receives the ITimeout whose timer expired. In the request classes, error code 1 is the one
 * reported as a timeout (4004).
 */
interface OnTimeoutListener {

    /**
     * Event callback when the request times out.
     */
    fun onTimeout(task: ITimeout)

}
