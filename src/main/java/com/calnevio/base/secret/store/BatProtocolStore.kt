package com.calnevio.base.secret.store

import org.whispersystems.libsignal.state.SignalProtocolStore

/**
 * A signal protocol store that also keeps, per uid, the key version the server gave with the
 * identity (stored beside the identity row).
 */
interface BatProtocolStore : SignalProtocolStore {
    /** 0 when no identity row is stored for the uid. */
    fun loadSessionVersion(uid: Long): Long
    fun storeSessionVersion(uid: Long, version: Long)

    /** The version of this user's own uploaded signed keys, kept like a session version. */
    fun setSignedKeyVersion(uid: Long, version: Long) = storeSessionVersion(uid, version)
}
