package com.calnevio.base.constants

import com.dorlarix.basic.utils.AddressUtils
import com.calnevio.socket.client.bean.NetAddress
import com.calnevio.socket.direct.bean.NInternetAddress

class OuterConfig: NearbyRoomConfig {

    /**
     * Resolved once at construction; baseUrl and appId both read from it.
     */
    private val netAddress: NetAddress = AddressUtils.getMomentAddress(AddressUtils.MomentAddressType.MOMENT)

    override val baseUrl: String
        get() = netAddress.host

    /**
     * Does not come from netAddress; the room server defaults to this machine, and callers
     * replace it to point elsewhere.
     */
    override var address: NInternetAddress = NInternetAddress("127.0.0.1",10180,1,true)

    /**
     * appId is the port as text, for example port 8080 gives "8080".
     */
    override val appId: String
        get() = netAddress.port.toString()

    override val pid: String
        get() = "YOUR_OUTER_PID"
}
