package com.calnevio.base.constants

import com.calnevio.socket.direct.bean.NInternetAddress

class InnerConfig: NearbyRoomConfig {
    override val baseUrl: String
        get() = "http://10.10.1.99"

    /**
     * Uses the same host as baseUrl; the last argument is false here, while OuterConfig passes
     * true.
     */
    override var address: NInternetAddress = NInternetAddress("10.10.1.99",10180,1,false)
    override val appId: String
        get() = "6928"
    override val pid: String
        get() = "YOUR_INNER_PID"
}
