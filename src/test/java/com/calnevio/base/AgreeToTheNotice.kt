package com.calnevio.base

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.service.ClientService
import com.calnevio.socket.client.surface.SocketApi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's own database and network steps, as they run once the protocol notice is agreed, with
 * the addresses on the local server; the other modules (reports, push) stay off, so no other test
 * meets them. Robolectric binds no service by itself: the socket's service, which the network step
 * starts, is bound as Android would bind it.
 */
fun agreeToTheNotice() {
    LocalServer.server
    val app = ApplicationProvider.getApplicationContext<BatApplication2>()
    bindClientService(app)
    app.initDatabase()
    app.initNetwork()
}

/** The socket's service the test before bound; the tests of a run share one class loader. */
private var serviceBefore: ClientService? = null

/**
 * Binds a new socket service for [app]. The socket the test before left open is closed first and
 * its close seen out: closed later, it would time out this test's requests, whose timeouts are
 * kept app-wide.
 */
fun bindClientService(app: Application): ClientService {
    serviceBefore?.let { before ->
        if (SocketApi.isConfigured()) SocketApi.requireConfig().clientApi.setConnectEnabled(false)
        before.disconnect()
        idleUntil(5_000) { before.getState() == ConnectSate.DISCONNECTION }
        idleUntil(500) { false }
    }
    val component = ComponentName(app, ClientService::class.java)
    val service = Robolectric.buildService(ClientService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
    serviceBefore = service
    return service
}
