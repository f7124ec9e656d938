package com.calnevio.base.constants

import com.calnevio.socket.direct.bean.NInternetAddress

class InnerConfig: NearbyRoomConfig {
    /** The host of the address setting below. */
    override val baseUrl: String
        get() = "http://${address.host}"

    /**
     * The room server; it defaults to this machine, and callers replace it to point elsewhere.
     * The last argument is false here, while OuterConfig passes true.
     */
    override var address: NInternetAddress = NInternetAddress("127.0.0.1",10180,1,false)
    override val appId: String
        get() = "6928"
    override val pid: String
        get() = "YOUR_INNER_PID"
}
