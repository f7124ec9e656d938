/*
 * Declares the per-peer session and encryption contract. Its companion supplies the shared
 * protocol stores, addresses and ciphers that implementations build on. Both stores are created
 * lazily, once per process, and shared by every caller of getStore.
 */
package com.calnevio.base.secret

import androidx.annotation.IntDef
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ECCIdentityTable
import com.calnevio.base.secret.ISecreterManager.Companion.Secret
import com.calnevio.base.secret.secreter.ISecreter
import com.calnevio.base.secret.store.BatProtocolStore
import com.calnevio.base.secret.store.DRProtocolStore
import com.calnevio.base.secret.store.ECCProtocolStore
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg
import org.whispersystems.libsignal.IdentityKeyPair
import org.whispersystems.libsignal.SessionCipher
import org.whispersystems.libsignal.SignalProtocolAddress

interface ISecreterManager {

    var identityKeyPair: IdentityKeyPair?

    fun setSessionVersion(@Secret secret: Int, uid: Long, version: Long)
    fun queryUserSessionAsync(@Secret secret: Int, uid: Long)

    @WorkerThread
    fun decryptMessage(content: PbMsg.MsgMessageContent): DecryptedMessageContent

    @WorkerThread
    fun encryptMessage(qid: Qid, content: PbMsg.MsgMessageContent): EncryptedMessageContent
    fun checkSession(uid: Long)
    fun getSecreter(@Secret secret: Int): ISecreter
    fun getEccIdentity(uid: Long): ECCIdentityTable?
    fun putDrSessionCipher(uid: Long, sessionCipher: SessionCipher)
    fun putEccIdentity(uid: Long, identity: ECCIdentityTable)
    fun getSessionCipher(uid: Long): SessionCipher?
    fun getSessionVersion(@Secret secret: Int, uid: Long): Long

    @WorkerThread
    fun hasSession(@Secret secret: Int, uid: Long): Boolean

    @WorkerThread
    fun querySession(@Secret secret: Int, uid: Long): Boolean

    /** Drops what is kept in memory for the peer of the conversation key. */
    fun remove(key: Long)

    companion object {
        // Built on the pre-key DAO on first use; the lazy lock keeps concurrent first calls from
        // creating two stores.
        private val drStore: DRProtocolStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DRProtocolStore(Dao.getPreKeySignalDao()) }
        private val eccStore: ECCProtocolStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ECCProtocolStore() }

        // Only SIGNAL and ECC have a store. Any other value throws IllegalArgumentException, so
        // callers must filter secrets first.
        fun getStore(@Secret secret: Int): BatProtocolStore {
            return when (secret) {
                Secret.SIGNAL -> drStore
                Secret.ECC -> eccStore
                else -> throw IllegalArgumentException()
            }
        }

        // Uses the uid's decimal text with device id 1: uid 42 gives name "42" and device 1.
        fun newAddress(uid: Long): SignalProtocolAddress {
            return SignalProtocolAddress(uid.toString(), 1)
        }

        // Returns a new cipher on every call; ConversationSecreterManager caches the SIGNAL one
        // per uid.
        fun newCipher(@Secret secret: Int, uid: Long): SessionCipher {
            return SessionCipher(getStore(secret), newAddress(uid))
        }

        // SOURCE retention makes the IntDef a lint check only. Any Int is accepted at run time,
        // and the when blocks' else branches handle such values.
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(Secret.SIGNAL, Secret.ECC, Secret.NONE, Secret.MONITOR_TIMELY, Secret.MONITOR_DELAY)
        annotation class Secret {
            companion object {
                const val NONE = 0
                const val SIGNAL = 1
                const val ECC = 2
                const val MONITOR_TIMELY = 4
                const val MONITOR_DELAY = 8
            }
        }
    }
}
