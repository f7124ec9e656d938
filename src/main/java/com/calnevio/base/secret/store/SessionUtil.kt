/*
 * Each call builds a new DRSessionStore to clear the address.
 */
package com.calnevio.base.secret.store

import org.whispersystems.libsignal.SignalProtocolAddress

object SessionUtil {

    fun clearSession(address: SignalProtocolAddress) {
        DRSessionStore().clearSession(address)
    }

}
