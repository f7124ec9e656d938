/*
 * Holds one subscription: the object to call, the reflected method, and the states that trigger
 * it.
 */
package com.calnevio.network.monitor

import com.calnevio.network.monitor.enums.NetworkState
import java.lang.reflect.Method

class NetworkStateReceiverMethod(
        //监听者，可能是接收网络变化的类，例如Activity、Service等
        var receiver: Any? = null,
        //回调方法
        var method: Method? = null,
        //网络状态
        var filter: Array<NetworkState>? = null
)
