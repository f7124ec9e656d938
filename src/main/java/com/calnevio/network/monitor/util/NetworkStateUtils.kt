/*
 * Reads the device's current connection from ConnectivityManager. getNetworkState maps the active
 * network to WIFI, CELLULAR or NONE, and hasInternetAccess reports whether that network is usable.
 * Both branch on API level, using the deprecated NetworkInfo below Android M and
 * NetworkCapabilities from M up. Both turn any exception into the "nothing" answer.
 */
package com.calnevio.network.monitor.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.calnevio.network.monitor.enums.NetworkState

/**
 *
 * Package:     com.calnevio.network.monitor.util
 * Description: 网络状态工具
 *
 */
internal object NetworkStateUtils {
    fun getNetworkState(context: Context?): NetworkState {
        return try {
            // A null context, or a service that is missing or is not a ConnectivityManager, leaves
            // the state at NONE instead of failing.
            val service = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
            val connectivityManager = service as? ConnectivityManager
            var state: NetworkState = NetworkState.NONE
            connectivityManager?.let {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    val info = it.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    if (info != null && info.isConnected) {
                        state = when (info.type) {
                            ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                            ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
                            else -> NetworkState.NONE
                        }
                    }
                    // This returns from the let block only, so the M-and-up branch below is
                    // skipped and the state set above is returned.
                    return@let
                }
                it.activeNetwork?.let { network ->
                    val networkCapabilities = it.getNetworkCapabilities(network)
                    if (networkCapabilities != null) {
                        // Wi-Fi is checked first, so a network that reports both Wi-Fi and
                        // cellular transports maps to WIFI. Any other transport gives NONE.
                        state = when {
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                            else -> NetworkState.NONE
                        }
                    }
                }
            }
            state
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkState.NONE
        }
    }

    fun hasInternetAccess(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                return connectivityManager?.activeNetworkInfo?.isConnected == true
            }
            connectivityManager?.activeNetwork?.let { network ->
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    // Both capabilities are required: INTERNET says the network should reach the
                    // internet, and VALIDATED says the system has confirmed that it does. Below M,
                    // only the connected flag is checked.
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && 
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            }
            return false
        }catch (e: Exception){
            e.printStackTrace()
            return false
        }
    }

}
