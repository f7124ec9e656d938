package com.calnevio.base

import androidx.test.core.app.ApplicationProvider

/**
 * The app's own database and network steps, as they run once the protocol notice is agreed; the
 * other modules (reports, push) stay off, so no other test meets them.
 */
fun agreeToTheNotice() {
    val app = ApplicationProvider.getApplicationContext<BatApplication2>()
    app.initDatabase()
    app.initNetwork()
}
