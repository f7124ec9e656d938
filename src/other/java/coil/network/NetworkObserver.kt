/*
 * Defines the connectivity observer contract and a companion factory that builds one for a
 * context. The factory returns EmptyNetworkObserver when no ConnectivityManager is available, when
 * ACCESS_NETWORK_STATE is not granted, or when building a real observer throws. Otherwise it picks
 * NetworkObserverApi21 on API 21 and above and NetworkObserverApi14 below that.
 */
package coil.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import coil.util.Logger
import coil.util.log

internal interface NetworkObserver {

    fun a(): Boolean

    fun shutdown()

    fun interface Listener {

        /**
         * Notify the listener that the network connectivity state has changed.
         */
        @MainThread
        fun a(isOnline: Boolean)
    }

    companion object {
        private const val TAG = "NetworkObserver"

        /**
         * The platform-specific network observer.
         */
        fun a(context: Context, listener: Listener, logger: Logger?): NetworkObserver {
            val connectivityManager = context.getSystemService<ConnectivityManager>()
            if (connectivityManager == null ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Log priorities rise from VERBOSE to ERROR, so a logger at DEBUG (3) passes this
                // WARN (5) check while one at ERROR (6) stays silent.
                if (logger != null && logger.level <= Log.WARN) {
                    logger.log(TAG, Log.WARN, "Unable to register network observer.", null)
                }
                return EmptyNetworkObserver

            } else {
                return try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        NetworkObserverApi21(connectivityManager, listener)
                    } else {
                        NetworkObserverApi14(context, connectivityManager, listener)
                    }
                } catch (e: Exception) {
                    // The failure is wrapped with the original exception as its cause and is not
                    // rethrown, so callers always get an observer back.
                    logger?.log(TAG, RuntimeException("Failed to register network observer.", e))
                    EmptyNetworkObserver
                }
            }
        }
    }
}
