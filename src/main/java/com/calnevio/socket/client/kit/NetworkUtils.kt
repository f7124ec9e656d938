/*
 * Reports whether the device has a connected active network, using the connectivity service of the
 * SDK's app context.
 */
package com.calnevio.socket.client.kit

import android.Manifest.permission
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission
import com.calnevio.socket.client.surface.SocketApi

/**
 *网络工具类
 */
object NetworkUtils {

    /**
     * Null when the system service is not a ConnectivityManager or when there is no active
     * network; read again on each access.
     */
    private val activeNetwork: NetworkInfo?
        @RequiresPermission(permission.ACCESS_NETWORK_STATE)
        get() = (SocketApi.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    /**
     * 网络是否可用
     */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    fun isNetworkConnected(): Boolean {
        val info = activeNetwork
        // No network info counts as not connected.
        return info?.isConnected ?: false
    }


}
