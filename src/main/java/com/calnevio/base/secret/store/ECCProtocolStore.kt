package com.calnevio.base.secret.store

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ECCIdentityTable
import com.calnevio.base.database.entity.ECCPreKeyTable
import com.calnevio.base.database.entity.ECCSignedPreKeyTable
import com.calnevio.base.secret.Base64
import com.calnevio.base.secret.store.DRProtocolStore.Companion.encode
import com.calnevio.base.secret.store.DRProtocolStore.Companion.keyPair
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.SpUserHelper
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.IdentityKeyPair
import org.whispersystems.libsignal.InvalidKeyIdException
import org.whispersystems.libsignal.SignalProtocolAddress
import org.whispersystems.libsignal.state.IdentityKeyStore
import org.whispersystems.libsignal.state.PreKeyRecord
import org.whispersystems.libsignal.state.SessionStore
import org.whispersystems.libsignal.state.SignedPreKeyRecord

/**
 * The ECC (Secret.ECC) store: the same as [DRProtocolStore] over the ecc_* tables, with sessions in
 * [ECCSessionStore].
 */
class ECCProtocolStore : BatProtocolStore, SessionStore by ECCSessionStore() {

    override fun getIdentityKeyPair(): IdentityKeyPair =
        IdentityKeyUtil.getIdentityKeyPair(BatApplication.instance, SpUserHelper.uid)

    override fun getLocalRegistrationId(): Int = SpUserHelper.uid.toInt()

    /**
     * Keeps the stored version of the address. Returns true when a different key was replaced.
     */
    override fun saveIdentity(address: SignalProtocolAddress, identityKey: IdentityKey): Boolean {
        val dao = Dao.getECCIdentityDao() ?: return false
        val old = dao.findIdentity(address.name.toLong())
        val keyId = encode(identityKey.serialize())
        dao.insertBlocking(ECCIdentityTable(address.name.toLong(), keyId, old == null, System.currentTimeMillis(), version = old?.version ?: 0L))
        return old != null && old.keyId != keyId
    }

    /** Identities are taken as the server hands them out. */
    override fun isTrustedIdentity(address: SignalProtocolAddress, identityKey: IdentityKey, direction: IdentityKeyStore.Direction): Boolean = true

    override fun getIdentity(address: SignalProtocolAddress): IdentityKey? =
        Dao.getECCIdentityDao()?.findIdentity(address.name.toLong())?.toIdentityRecord()?.identityKey

    override fun loadSessionVersion(uid: Long): Long = Dao.getECCIdentityDao()?.findVersion(uid) ?: 0L

    override fun storeSessionVersion(uid: Long, version: Long) {
        val dao = Dao.getECCIdentityDao() ?: return
        dao.findIdentity(uid)?.let { dao.updateBlocking(it.copy(version = version)) }
    }

    override fun loadPreKey(preKeyId: Int): PreKeyRecord {
        val row = Dao.getECCPreKeyDao()?.getPreKey(preKeyId) ?: throw InvalidKeyIdException("No such prekey: $preKeyId")
        return PreKeyRecord(preKeyId, keyPair(row.publicKey, row.privateKey))
    }

    override fun storePreKey(preKeyId: Int, record: PreKeyRecord) {
        Dao.getECCPreKeyDao()?.insertBlocking(ECCPreKeyTable(preKeyId, encode(record.keyPair.privateKey.serialize()), encode(record.keyPair.publicKey.serialize())))
    }

    override fun containsPreKey(preKeyId: Int): Boolean = Dao.getECCPreKeyDao()?.getPreKey(preKeyId) != null

    override fun removePreKey(preKeyId: Int) {
        Dao.getECCPreKeyDao()?.removePreKey(preKeyId)
    }

    override fun loadSignedPreKey(signedPreKeyId: Int): SignedPreKeyRecord {
        val row = Dao.getECCSignedPreKeyDao()?.getSignedPreKey(signedPreKeyId)
            ?: throw InvalidKeyIdException("No such signed prekey: $signedPreKeyId")
        return signedRecord(row)
    }

    override fun loadSignedPreKeys(): List<SignedPreKeyRecord> =
        Dao.getECCSignedPreKeyDao()?.getAllSignedPreKeys()?.map { signedRecord(it) } ?: emptyList()

    override fun storeSignedPreKey(signedPreKeyId: Int, record: SignedPreKeyRecord) {
        Dao.getECCSignedPreKeyDao()?.insertBlocking(
            ECCSignedPreKeyTable(
                signedPreKeyId, encode(record.keyPair.privateKey.serialize()),
                encode(record.keyPair.publicKey.serialize()), encode(record.signature), record.timestamp
            )
        )
    }

    override fun containsSignedPreKey(signedPreKeyId: Int): Boolean =
        Dao.getECCSignedPreKeyDao()?.getSignedPreKey(signedPreKeyId) != null

    override fun removeSignedPreKey(signedPreKeyId: Int) {
        Dao.getECCSignedPreKeyDao()?.removeSignedPreKey(signedPreKeyId)
    }

    private fun signedRecord(row: ECCSignedPreKeyTable) =
        SignedPreKeyRecord(row.keyId, row.timestamp, keyPair(row.publicKey, row.privateKey), Base64.decode(row.signature))
}
