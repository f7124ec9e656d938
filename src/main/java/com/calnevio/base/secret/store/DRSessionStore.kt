package com.calnevio.base.secret.store

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.DRSessionTable
import org.whispersystems.libsignal.SignalProtocolAddress
import org.whispersystems.libsignal.state.SessionRecord
import org.whispersystems.libsignal.state.SessionStore

/**
 * Double-ratchet sessions in the dh_session table, one row per address and device. Address names
 * are uids, so they must parse as Long.
 */
class DRSessionStore : SessionStore {

    private val lock = Any()

    /** A missing row, empty stored bytes or a null DAO all yield a fresh SessionRecord. */
    override fun loadSession(address: SignalProtocolAddress): SessionRecord {
        synchronized(lock) {
            val row = Dao.getDRSessionDao()?.findByAddressAndDevice(address.name.toLong(), address.deviceId)
            return if (row == null || row.record.isEmpty()) SessionRecord() else SessionRecord(row.record)
        }
    }

    override fun getSubDeviceSessions(name: String): MutableList<Int> {
        synchronized(lock) {
            return Dao.getDRSessionDao()?.getDeviceIds(name.toLong())?.toMutableList() ?: ArrayList()
        }
    }

    override fun storeSession(address: SignalProtocolAddress, record: SessionRecord) {
        synchronized(lock) {
            Dao.getDRSessionDao()?.insertBlocking(DRSessionTable(address.name.toLong(), address.deviceId, record.serialize()))
        }
    }

    /** Only a stored session with a sender chain at protocol version 3 counts, as in ECCSessionStore. */
    override fun containsSession(address: SignalProtocolAddress): Boolean {
        synchronized(lock) {
            val row = Dao.getDRSessionDao()?.findByAddressAndDevice(address.name.toLong(), address.deviceId)
            if (row == null || row.record.isEmpty()) return false
            val state = SessionRecord(row.record).sessionState
            return state.hasSenderChain() && state.sessionVersion == 3
        }
    }

    override fun deleteSession(address: SignalProtocolAddress) {
        synchronized(lock) {
            Dao.getDRSessionDao()?.deleteByAddressAndDevice(address.name.toLong(), address.deviceId)
        }
    }

    override fun deleteAllSessions(name: String) {
        synchronized(lock) {
            Dao.getDRSessionDao()?.deleteByAddress(name.toLong())
        }
    }

    /** Drops the stored session of this address and device. */
    fun clearSession(address: SignalProtocolAddress) = deleteSession(address)
}
