/*
 * Contract for server settings. Since address is a var, every implementation must allow it to be
 * reassigned.
 */
package com.calnevio.base.constants

import com.calnevio.socket.direct.bean.NInternetAddress

interface NearbyRoomConfig {

    /** 请求Host地址 */
    val baseUrl: String

    /** 目标地址 */
    var address: NInternetAddress

    /** po数据的AppId */
    val appId: String

    /** po数据的Pid */
    val pid: String
}
