package com.calnevio.base

import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.http.LocalServer
import com.calnevio.socket.client.service.ClientService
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
    val component = ComponentName(app, ClientService::class.java)
    val service = Robolectric.buildService(ClientService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
    app.initDatabase()
    app.initNetwork()
}
