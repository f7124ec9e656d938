/*
 * Holds one mutable TCP server address, which starts as null until something sets it.
 */
package com.calnevio.socket.client.kit

import com.calnevio.socket.client.bean.InternetAddress

object TcpConfig {
    var address: InternetAddress? = null
}
