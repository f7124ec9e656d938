/*
 * Persists libsignal session records through the ECC session DAO, keyed by the address name parsed
 * as a Long plus the device id. Every method holds the same per-instance lock, so its calls on one
 * store don't interleave. When the DAO is null, loads return a fresh empty SessionRecord, lookups
 * report nothing, and writes or deletes do nothing.
 */
package com.calnevio.base.secret.store

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ECCSessionTable
import org.whispersystems.libsignal.SignalProtocolAddress
import org.whispersystems.libsignal.state.SessionRecord
import org.whispersystems.libsignal.state.SessionStore

class ECCSessionStore : SessionStore {

    /**
     * Per-instance monitor, so two ECCSessionStore objects don't block each other.
     */
    private val lock = Any()

    override fun loadSession(address: SignalProtocolAddress): SessionRecord {
        synchronized(lock) {

            // name.toLong() throws NumberFormatException when the address name isn't numeric; this
            // holds in every method here.
            val record = Dao.getECCSessionDao()
                ?.getSession(address.name.toLong(), address.deviceId)
                ?.let {
                    // An empty stored blob counts as no session, so a new record is returned
                    // instead of parsing zero bytes.
                    if (it.record.isEmpty()) {
                        return SessionRecord()
                    }
                    return SessionRecord(it.record)
                }
            return record ?: SessionRecord()
        }
    }

    override fun getSubDeviceSessions(name: String): MutableList<Int?> {
        synchronized(lock) {
            // Elements are widened to Int? to match the interface; a null DAO gives an empty list.
            return Dao.getECCSessionDao()?.getDevices(name.toLong())?.toMutableList<Int?>() ?: ArrayList()
        }
    }

    override fun storeSession(address: SignalProtocolAddress, record: SessionRecord) {
        synchronized(lock) {
            val session = ECCSessionTable(address.name.toLong(), address.deviceId, record.serialize())
            Dao.getECCSessionDao()?.insert(session)
        }
    }

    override fun containsSession(address: SignalProtocolAddress): Boolean {
        synchronized(lock) {
            Dao.getECCSessionDao()?.apply {
                val session = this.getSession(address.name.toLong(), address.deviceId)
                session?.let {
                    // An empty blob counts as no session, matching loadSession.
                    if (it.record.isEmpty()) return false
                    val sessionRecord = SessionRecord(it.record)
                    // only sessions with a sender chain at protocol version 3 count
                    return sessionRecord.sessionState.hasSenderChain() && sessionRecord.sessionState.sessionVersion == 3
                }
                return false
            }
            // Reached only when the DAO itself is null.
            return false
        }
    }

    override fun deleteAllSessions(name: String) {
        synchronized(lock) {
            // Removes the rows for every device under this address.
            Dao.getECCSessionDao()?.deleteByAddress(name.toLong())
        }
    }

    override fun deleteSession(address: SignalProtocolAddress) {
        synchronized(lock) {
            Dao.getECCSessionDao()?.deleteByAddressAndDevice(address.name.toLong(), address.deviceId)
        }
    }
}
