/*
 * Reports whether the device has a connected active network, using the application context's
 * connectivity service; reading it needs the network-state permission.
 */
package com.calnevio.socket.direct.kit

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import com.calnevio.socket.direct.surface.NApiDelegate

internal object NetworkUtils {

    @get:RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    val isNetworkConnected: Boolean get() = activeNetworkInfo?.isConnected ?: false

    @get:RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    @Suppress("DEPRECATION")
    private val activeNetworkInfo
        get() = (NApiDelegate.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo
}
