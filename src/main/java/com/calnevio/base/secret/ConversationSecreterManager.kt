/*
 * Keeps per-peer encryption state in memory and sends each message to a secreter chosen by the
 * encrypt type decoded from its mt. Session checks look first at the cached DR cipher or ECC
 * identity, then at the protocol store and its saved version. When no session exists, querySession
 * fetches the peer's keys through SessionProvider, builds the session in the store, saves its
 * version and refills the caches. remove clears all four maps for one peer.
 */
package com.calnevio.base.secret

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ECCIdentityTable
import com.calnevio.base.secret.ISecreterManager.Companion.Secret
import com.calnevio.base.secret.secreter.DRSecreter
import com.calnevio.base.secret.secreter.ECCSecreter
import com.calnevio.base.secret.secreter.ISecreter
import com.calnevio.base.secret.secreter.MonitorSecreter
import com.calnevio.base.secret.secreter.NoneSecreter
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.EncodeUtils
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg
import org.whispersystems.libsignal.IdentityKeyPair
import org.whispersystems.libsignal.SessionCipher
import org.whispersystems.libsignal.state.PreKeyBundle
import java.util.concurrent.ConcurrentHashMap

class ConversationSecreterManager : ISecreterManager {

    @get:Synchronized
    @set:Synchronized
    override var identityKeyPair: IdentityKeyPair? = null

    @Volatile
    private var drSecreter: ISecreter? = null

    @Volatile
    private var eccSecreter: ISecreter? = null

    @Volatile
    private var noneSecreter: ISecreter? = null

    private val drSessionCiphers: ConcurrentHashMap<Long, SessionCipher> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConcurrentHashMap() }
    /**
     * Versions by uid for SIGNAL here and for ECC in the next map. getSessionVersion caches a
     * value loaded from the store only when it is above 0.
     */
    private val drSessionVersions: ConcurrentHashMap<Long, Long> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConcurrentHashMap() }
    private val eccSessionVersions: ConcurrentHashMap<Long, Long> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConcurrentHashMap() }
    /**
     * ECC identity rows found in the database. An entry here makes hasSession report an ECC
     * session at once.
     */
    private val eccOthersIdentity: ConcurrentHashMap<Long, ECCIdentityTable> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConcurrentHashMap() }
    /**
     * Uids with a fetch in flight, guarded by locking on the list itself, so queryUserSessionAsync
     * launches only one fetch per uid.
     */
    private val querySessionList: MutableList<Long> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { mutableListOf() }

    /**
     * Checks only SIGNAL, off the caller's thread. querySession for SIGNAL also installs the ECC
     * session, so one call covers both.
     */
    override fun checkSession(uid: Long) {
        CoroutineTaskHelper.launch {
            if (hasSession(Secret.SIGNAL, uid)) return@launch
            val queryResult = querySession(Secret.SIGNAL, uid)
            LogUtil.logInfo("==> query user session:$queryResult")
        }
    }

    @WorkerThread
    override fun decryptMessage(content: PbMsg.MsgMessageContent): DecryptedMessageContent {
        return getSecreter(IdUtils.decodeMt(content.mt).encryptType).decrypt(content)
    }

    @WorkerThread
    override fun encryptMessage(
        qid: Qid,
        content: PbMsg.MsgMessageContent
    ): EncryptedMessageContent {
        return getSecreter(IdUtils.decodeMt(content.mt).encryptType).encrypt(qid.id, content)
    }

    /**
     * The key is a conversation key: type in the top 16 bits, the peer uid below.
     */
    @Synchronized
    override fun remove(key: Long) {
        // Keeps the low 48 bits. For a key with type 3 in the top 16 bits and uid 42 below, ((3
        // shl 48) or 42) and the mask gives 42.
        val uid = key and 0xFFFFFFFFFFFFL
        drSessionCiphers.remove(uid)
        drSessionVersions.remove(uid)
        eccSessionVersions.remove(uid)
        eccOthersIdentity.remove(uid)
    }

    @Synchronized
    override fun getEccIdentity(uid: Long): ECCIdentityTable? {
        return eccOthersIdentity[uid]
    }

    override fun getSecreter(@Secret secret: Int): ISecreter {
        return when (secret) {
            Secret.SIGNAL -> {
                // Double-checked creation: the volatile read skips the lock once the field is set,
                // and the second read under the lock keeps two threads from each creating one. The
                // ECC and none branches work the same way.
                drSecreter ?: synchronized(this) { drSecreter ?: DRSecreter(this).also { drSecreter = it } }
            }
            Secret.ECC -> {
                eccSecreter ?: synchronized(this) { eccSecreter ?: ECCSecreter(this).also { eccSecreter = it } }
            }
            // Monitor secreters are built anew on each call with the given secret. Any other
            // value, NONE included, gets the shared NoneSecreter.
            Secret.MONITOR_TIMELY,
            Secret.MONITOR_DELAY -> MonitorSecreter(secret)
            else -> noneSecreter ?: synchronized(this) { noneSecreter ?: NoneSecreter().also { noneSecreter = it } }
        }
    }

    @Synchronized
    override fun getSessionCipher(uid: Long): SessionCipher? {
        return drSessionCiphers[uid]
    }

    @Synchronized
    override fun putDrSessionCipher(uid: Long, sessionCipher: SessionCipher) {
        drSessionCiphers[uid] = sessionCipher
    }

    @Synchronized
    override fun putEccIdentity(uid: Long, identity: ECCIdentityTable) {
        eccOthersIdentity[uid] = identity
    }

    @WorkerThread
    override fun getSessionVersion(@Secret secret: Int, uid: Long): Long {
        // Other secrets give 0 without touching the store. For SIGNAL and ECC, a missing entry is
        // loaded from the store, and a 0 is not cached, so it is reloaded on every call.
        val version = when (secret) {
            Secret.SIGNAL -> {
                drSessionVersions[uid]
            }
            Secret.ECC -> {
                eccSessionVersions[uid]
            }
            else -> 0L
        } ?: ISecreterManager.getStore(secret).loadSessionVersion(uid).also {
            if (it > 0) setSessionVersion(secret, uid, it)
        }
        return version
    }

    /**
     * Once past the fast paths, secret must be SIGNAL or ECC, because getStore throws for any
     * other value. A session counts only if the store holds one and its version is above 0.
     */
    override fun hasSession(@Secret secret: Int, uid: Long): Boolean {
        if (Secret.SIGNAL == secret && getSessionCipher(uid) != null) return true
        if (Secret.ECC == secret && getEccIdentity(uid) != null) return true
        val hasSession = ISecreterManager.getStore(secret).containsSession(ISecreterManager.newAddress(uid))
                && getSessionVersion(secret, uid) > 0
        if (Secret.SIGNAL == secret && hasSession) {
            putDrSessionCipher(uid, ISecreterManager.newCipher(secret, uid))
        }
        if (hasSession) getSessionVersion(secret, uid)
        return hasSession
    }

    /**
     * Deduplicates by uid only: while a SIGNAL fetch for uid 42 is in flight, an ECC request for
     * 42 is dropped.
     */
    override fun queryUserSessionAsync(@Secret secret: Int, uid: Long) {
        synchronized(querySessionList) {
            if (querySessionList.contains(uid)) return
            querySessionList.add(uid)
        }
        CoroutineTaskHelper.launch {
            querySession(secret, uid)
            synchronized(querySessionList) { querySessionList.remove(uid) }
        }
    }

    @WorkerThread
    override fun querySession(@Secret secret: Int, uid: Long): Boolean {
        // Returns false when no session is fetched or a step throws. A secret other than SIGNAL or
        // ECC returns true without installing anything.
        return try {
            val session = SessionProvider.getSession(uid) ?: return false
            LogUtil.logInfo("==> Session:$session")
            if (Secret.SIGNAL == secret) {
                installSession(Secret.SIGNAL, uid, session)
                installSession(Secret.ECC, uid, session)
            } else if (Secret.ECC == secret) {
                installSession(Secret.ECC, uid, session)
            }
            true
        } catch (e: Exception) {
            LogUtil.e(e)
            false
        }
    }

    @WorkerThread
    private fun installSession(@Secret secret: Int, uid: Long, session: Session) {
        // Device id 1 matches the address built by newAddress.
        val preKeyBundle = PreKeyBundle(
                session.registrationId, // registrationId
                1, // deviceId
                session.preKeyId, // preKeyId
                session.preKeyPublic,
                session.signedPreKeyEntity.keyId,// signedPreKeyId
                session.signedPreKeyPublicKey, //signedPreKey
                EncodeUtils.base64Decode(session.signedPreKeyEntity.signature), // signedPreKeySignature
                session.identityKey
        )
        val address = ISecreterManager.newAddress(uid)
        // The version is stored and cached only after processPreKeyBundle returns, so if building
        // the session throws, this call records no version.
        ISecreterManager.getStore(secret).saveIdentity(address, session.identityKey)
        NoSignatureSessionBuilder(ISecreterManager.getStore(secret), address)
                .processPreKeyBundle(preKeyBundle)
        ISecreterManager.getStore(secret).storeSessionVersion(uid, session.version)
        setSessionVersion(secret, uid, session.version)

        if (Secret.SIGNAL == secret) {
            putDrSessionCipher(uid, ISecreterManager.newCipher(secret, uid))
        } else if (Secret.ECC == secret) {
            // Without the DAO or the row, no ECC identity is cached, and hasSession for ECC then
            // relies on the store check.
            val identity: ECCIdentityTable = Dao.getEccIdentityDao()?.findIdentity(uid) ?: return
            putEccIdentity(uid, identity)
        }
    }

    @Synchronized
    override fun setSessionVersion(@Secret secret: Int, uid: Long, version: Long) {
        when (secret) {
            Secret.SIGNAL -> drSessionVersions[uid] = version
            Secret.ECC -> eccSessionVersions[uid] = version
        }
    }

}
