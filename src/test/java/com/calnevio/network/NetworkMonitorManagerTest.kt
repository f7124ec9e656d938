package com.calnevio.network

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.network.monitor.NetworkMonitorManager
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.network.monitor.interfaces.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorManagerTest {

    class Receiver {
        val lost = mutableListOf<NetworkState>()
        val wifi = mutableListOf<NetworkState>()

        @NetworkMonitor(monitorFilter = [NetworkState.NONE])
        fun onLost(state: NetworkState) {
            lost += state
        }

        @NetworkMonitor(monitorFilter = [NetworkState.WIFI])
        fun onWifi(state: NetworkState) {
            wifi += state
        }
    }

    @Test
    fun lostNetworkReachesMatchingMethodsOnlyAfterJitter() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = NetworkMonitorManager.getInstance()
        manager.init(app, 1000L)
        val receiver = Receiver()
        manager.register(receiver)

        // The manager is one per process and may have been set up by an earlier test, so the
        // callback it registered is taken from the manager itself.
        val callback = NetworkMonitorManager::class.java.getDeclaredField("networkCallback")
            .apply { isAccessible = true }.get(manager) as ConnectivityManager.NetworkCallback
        callback.onLost(ShadowNetwork.newInstance(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<NetworkState>(), receiver.lost)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(NetworkState.NONE), receiver.lost)
        assertEquals(emptyList<NetworkState>(), receiver.wifi)
        manager.unregister(receiver)
    }
}
