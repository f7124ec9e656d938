package com.calnevio.base.secret.store

import com.calnevio.base.database.Dao
import com.calnevio.base.database.dao.DRPreKeyDao
import com.calnevio.base.database.entity.DRIdentityTable
import com.calnevio.base.database.entity.DRPreKeyTable
import com.calnevio.base.database.entity.DRSignedPreKeyTable
import com.calnevio.base.secret.Base64
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.SpUserHelper
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.IdentityKeyPair
import org.whispersystems.libsignal.InvalidKeyIdException
import org.whispersystems.libsignal.SignalProtocolAddress
import org.whispersystems.libsignal.ecc.Curve
import org.whispersystems.libsignal.ecc.ECKeyPair
import org.whispersystems.libsignal.state.IdentityKeyStore
import org.whispersystems.libsignal.state.PreKeyRecord
import org.whispersystems.libsignal.state.SessionStore
import org.whispersystems.libsignal.state.SignedPreKeyRecord

/**
 * The double-ratchet (Secret.SIGNAL) store: identities, pre-keys, signed pre-keys and sessions in
 * the dh_* tables. Keys are kept as Base64 strings; address names are uids. Each table is looked
 * up in the database open now, the logged-in user's; the pre-key table given when the store was
 * made belongs to the user of that time.
 */
class DRProtocolStore(preKeyDao: DRPreKeyDao?) : BatProtocolStore,
    SessionStore by DRSessionStore() {

    private val preKeyDao: DRPreKeyDao? get() = Dao.getPreKeySignalDao()

    /** This user's own identity, as generated into preferences by SignedUtil. */
    override fun getIdentityKeyPair(): IdentityKeyPair =
        IdentityKeyUtil.getIdentityKeyPair(BatApplication.instance, SpUserHelper.uid)

    /** The registration id is the uid, as SessionProvider builds it for the other side. */
    override fun getLocalRegistrationId(): Int = SpUserHelper.uid.toInt()

    /**
     * Keeps the stored version of the address. Returns true when a different key was replaced.
     */
    override fun saveIdentity(address: SignalProtocolAddress, identityKey: IdentityKey): Boolean {
        val dao = Dao.getDRIdentityDao() ?: return false
        val old = dao.findByAddress(address.name.toLong())
        val keyId = Base64.encodeBytes(identityKey.serialize())
        dao.insertBlocking(DRIdentityTable(address.name.toLong(), keyId, old == null, System.currentTimeMillis(), version = old?.version ?: 0L))
        return old != null && old.keyId != keyId
    }

    /** Identities are taken as the server hands them out. */
    override fun isTrustedIdentity(address: SignalProtocolAddress, identityKey: IdentityKey, direction: IdentityKeyStore.Direction): Boolean = true

    override fun getIdentity(address: SignalProtocolAddress): IdentityKey? =
        Dao.getDRIdentityDao()?.findByAddress(address.name.toLong())?.toIdentityRecord()?.identityKey

    override fun loadSessionVersion(uid: Long): Long = Dao.getDRIdentityDao()?.findVersionByAddress(uid) ?: 0L

    override fun storeSessionVersion(uid: Long, version: Long) {
        val dao = Dao.getDRIdentityDao() ?: return
        dao.findByAddress(uid)?.let { dao.updateBlocking(it.copy(version = version)) }
    }

    override fun loadPreKey(preKeyId: Int): PreKeyRecord {
        val row = preKeyDao?.findByKeyId(preKeyId) ?: throw InvalidKeyIdException("No such prekey: $preKeyId")
        return PreKeyRecord(preKeyId, keyPair(row.publicKey, row.privateKey))
    }

    override fun storePreKey(preKeyId: Int, record: PreKeyRecord) {
        preKeyDao?.insertBlocking(DRPreKeyTable(preKeyId, encode(record.keyPair.privateKey.serialize()), encode(record.keyPair.publicKey.serialize())))
    }

    override fun containsPreKey(preKeyId: Int): Boolean = preKeyDao?.findByKeyId(preKeyId) != null

    override fun removePreKey(preKeyId: Int) {
        preKeyDao?.let { dao -> dao.findByKeyId(preKeyId)?.let { dao.deleteBlocking(it) } }
    }

    override fun loadSignedPreKey(signedPreKeyId: Int): SignedPreKeyRecord {
        val row = Dao.getDRSignedPreKeyDao()?.getByKeyId(signedPreKeyId)
            ?: throw InvalidKeyIdException("No such signed prekey: $signedPreKeyId")
        return signedRecord(row)
    }

    override fun loadSignedPreKeys(): List<SignedPreKeyRecord> =
        Dao.getDRSignedPreKeyDao()?.getAll()?.map { signedRecord(it) } ?: emptyList()

    override fun storeSignedPreKey(signedPreKeyId: Int, record: SignedPreKeyRecord) {
        Dao.getDRSignedPreKeyDao()?.insertBlocking(
            DRSignedPreKeyTable(
                signedPreKeyId, encode(record.keyPair.privateKey.serialize()),
                encode(record.keyPair.publicKey.serialize()), encode(record.signature), record.timestamp
            )
        )
    }

    override fun containsSignedPreKey(signedPreKeyId: Int): Boolean =
        Dao.getDRSignedPreKeyDao()?.getByKeyId(signedPreKeyId) != null

    override fun removeSignedPreKey(signedPreKeyId: Int) {
        Dao.getDRSignedPreKeyDao()?.removeSignedPreKey(signedPreKeyId)
    }

    private fun signedRecord(row: DRSignedPreKeyTable) =
        SignedPreKeyRecord(row.keyId, row.timestamp, keyPair(row.publicKey, row.privateKey), Base64.decode(row.signature))

    companion object {
        internal fun encode(bytes: ByteArray): String = Base64.encodeBytes(bytes)

        /** Rebuilds a key pair from its Base64 public and private halves. */
        internal fun keyPair(publicKey: String, privateKey: String) =
            ECKeyPair(Curve.decodePoint(Base64.decode(publicKey), 0), Curve.decodePrivatePoint(Base64.decode(privateKey)))
    }
}
