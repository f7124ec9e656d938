/*
 * Encrypts message content for a peer with a Curve25519 key pair and the peer's stored identity
 * key via CipherUtil. The ephemeral public key and the ciphertext are packed into
 * MsgMetaMultiEndsEC, inside a type-0 MCDoubleRatchet wrapper in mc. Peer identities come from the
 * manager's cache, then from eCCIdentityDao, then from a synchronous session query; encryption
 * drops to the manager's type-0 secreter when none is found or anything throws. Decryption treats
 * messages sent from the own uid differently from others: own messages use the recipient's
 * identity key, while others use the account's identity key pair held in manager.identityKeyPair.
 * Handled failures return false with code 2 or 3.
 */
package com.calnevio.base.secret.secreter

import android.util.Base64
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.IgnoreUserTable
import com.calnevio.base.secret.ISecreterManager
import com.calnevio.base.secret.SignedUtil
import com.calnevio.base.secret.store.IdentityKeyUtil
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.BatApplication
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.utils.CipherUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbMeta.MCDoubleRatchet
import com.dorlarix.im.PbMeta.MsgMetaInfo
import com.dorlarix.im.PbMeta.MsgMetaMultiEndsEC
import com.dorlarix.im.PbMsg.MsgMessageContent
import org.whispersystems.curve25519.Curve25519

/**
 * Keeps no state itself; cached identities and the identity key pair live in manager.
 */
class ECCSecreter(private val manager: ISecreterManager) : ISecreter {
    override fun encrypt(
        tid: Long,
        content: MsgMessageContent
    ): EncryptedMessageContent {
        // Loads the local key pair, or generates a Curve25519 pair and stores both halves
        // Base64-encoded in SpHoldHelper; this call uses the generated pair directly.
        var keyPair: Pair<ByteArray, ByteArray>? = CipherUtil.loadKeyPair()
        if (keyPair == null) {
            val curve25519 = Curve25519.getInstance(Curve25519.BEST)
            val kp = curve25519.generateKeyPair()
            keyPair = Pair<ByteArray, ByteArray>(kp.publicKey, kp.privateKey)
            SpHoldHelper.weTePubKey = Base64.encodeToString(kp.publicKey, Base64.DEFAULT)
            SpHoldHelper.weTePriKey = Base64.encodeToString(kp.privateKey, Base64.DEFAULT)
        }
        // Looks up the identity in this order: the manager cache, then the DAO. After that comes
        // querySession, which is called a second time if the first returns false, and each
        // successful query is followed by another DAO read.
        var identity = manager.getEccIdentity(tid)
        if (identity == null) {
            identity = Dao.eCCIdentityDao?.findIdentity(tid)
        }
        if (identity == null) {
            val hasUser = manager.querySession(2, tid)
            if (hasUser) {
                identity = Dao.eCCIdentityDao?.findIdentity(tid)
            } else {
                val success = manager.querySession(2, tid)
                if (success) {
                    identity = Dao.eCCIdentityDao?.findIdentity(tid)
                }
            }
        }
        // Without an identity, the message goes out through the type-0 secreter.
        if (identity == null) {
            return encryptPlain(tid, content)
        }
        manager.putEccIdentity(tid, identity)
        // A stored version of zero or less falls back to the identity's own version: stored 0 with
        // identity.version 7 gives 7, and stored 4 gives 4. This value is returned in
        // EncryptedMessageContent, while verb in mm always carries identity.version.
        val selfPublicKey = manager.getSessionVersion(2, tid)
        val remotePublicKey = if (0L >= selfPublicKey) {
            identity.version
        } else {
            selfPublicKey
        }

        return try {
            val identityKey = identity.toIdentityRecord().identityKey
            // The private half of the local pair is passed as the salt argument. The public half
            // travels as ephemeralKey, which decrypt reads back for messages from others.
            val salt = keyPair.second
            val contentBytes = content.mc.toByteArray()
            val encryptContents = CipherUtil.encryptWithSalt(identityKey.serialize(), salt, contentBytes)
            val ratchetContent = MsgMetaMultiEndsEC.newBuilder()
                .setEphemeralKey(ByteString.copyFrom(keyPair.first))
                .setEncryptedMessage(ByteString.copyFrom(encryptContents))
                .build()

            val ratchet = MCDoubleRatchet.newBuilder()
                .setType(0)
                .setData(ratchetContent.toByteString())
                .build()
                .toByteString()
            // Repacks mt with 2 and keeps the original message type.
            val mt = IdUtils.packMt(2, IdUtils.decodeMt(content.mt).msgType)
            val metaInfo = MsgMetaInfo.parseFrom(content.mm).toBuilder()
                .setVera(manager.getSessionVersion(2, ApiDelegate.getUid()))
                .setVerb(identity.version)
                .build()
            val encryptedContent =  content.toBuilder().setMt(mt)
                .setMm(metaInfo.toByteString())
                .setMc(ratchet)
                .build()
            // Any exception, including one from a malformed mm, sends the content through the
            // type-0 secreter instead.
            EncryptedMessageContent(2, encryptedContent, remotePublicKey)
        } catch (e: Exception) {
            LogUtil.logDebugThrowable(e)
            encryptPlain(tid, content)
        }
    }

    /**
     * An empty mid gives code 3. Otherwise a non-self sender who is marked ignored is un-ignored,
     * as in DRSecreter.decrypt.
     */
    override fun decrypt(content: MsgMessageContent): DecryptedMessageContent {
        if (content.mid.isEmpty) {
            return DecryptedMessageContent(
                false,
                content,
                3
            )
        }
        val mid = Mid.parse(content.mid.toByteArray())
        if (!ConversationHelper.isSelf(mid.fid)) {
            if (ConversationHelper.isIgnoredUser(mid.fid)) {
                IgnoreUserTable.update(mid.fid, false)
                ConversationHelper.setIgnoreUser(mid.fid, false)
            }
        }
        // Own messages need the identity key of the recipient, mid.tid, so a session for that id
        // is ensured first.
        val isSelfMsg = mid.fid == ApiDelegate.getUid()
        var remotePublicKey: ByteArray? = null
        var keyPair: Pair<ByteArray, ByteArray>? = null
        if (isSelfMsg) {
            // Parsed outside the try, so a malformed mm throws out of decrypt here.
            val metaInfo = MsgMetaInfo.parseFrom(content.mm)
            try {
                val hasSession = manager.hasSession(2, mid.tid)
                if (hasSession) {
                    // A verb at or below the stored version needs nothing more. A newer verb
                    // requires a successful synchronous query; otherwise an async query is started
                    // and code 3 is returned.
                    if (metaInfo.verb <= manager.getSessionVersion(2, mid.tid)) {
                        //noop
                    } else {
                        if (!manager.querySession(2, mid.tid)) {
                            manager.queryUserSessionAsync(
                                2,
                                mid.tid
                            )
                            return DecryptedMessageContent(
                                false,
                                content,
                                3
                            )
                        }
                    }
                } else {
                    // With no session at all, the same pattern applies: synchronous query first,
                    // then async query and code 3.
                    if (manager.querySession(2, mid.tid)) {
                        //noop
                    } else {
                        manager.queryUserSessionAsync(2, mid.tid)
                        return DecryptedMessageContent(
                            false,
                            content,
                            3
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the session checks are only logged; the DAO lookup below still
                // decides the outcome.
                LogUtil.logDebugThrowable(e)
            }
            // The recipient's identity must be in the DAO; otherwise an async query is started and
            // code 3 is returned.
            val identity = Dao.eCCIdentityDao?.findIdentity(mid.tid)
            if (identity == null) {
                manager.queryUserSessionAsync(2, mid.tid)
                return DecryptedMessageContent(
                    false,
                    content,
                    3
                )
            }
            remotePublicKey = identity.toIdentityRecord().identityKey.serialize()
            // The stored local pair may be null here, in which case the identity key pair below is
            // used.
            keyPair = CipherUtil.loadKeyPair()
        }

        // Messages from others, and own messages without a stored pair, use the account's identity
        // key pair, cached in manager.identityKeyPair after the first load. A load failure starts
        // a background key update and returns 3.
        if (keyPair == null) {
            try {
                //identity key pair
                val pair =
                    manager.identityKeyPair ?: IdentityKeyUtil.getIdentityKeyPair(BatApplication.instance, ApiDelegate.getUid())
                    .also {
                        manager.identityKeyPair = it
                    }
                keyPair = Pair(pair.publicKey.serialize(), pair.privateKey.serialize())
            } catch (e: Exception) {
                SignedUtil.backgroundUpdateSecretKey()
                return DecryptedMessageContent(
                    false,
                    content,
                    3
                )
            }
        }
        // Parsed outside the try, so a malformed mc throws out of decrypt rather than returning a
        // code.
        val multiEnds =
            MsgMetaMultiEndsEC.parseFrom(MCDoubleRatchet.parseFrom(content.mc).data)
        return try {
            // The own private key is always the second argument. For own messages, the recipient's
            // identity key fills both the first and third arguments. For others, the first is the
            // sender's ephemeral key and the third is the own public key.
            val decryptedContents = CipherUtil.decryptWithSalt(
                if (isSelfMsg) checkNotNull(remotePublicKey) else multiEnds.ephemeralKey.toByteArray(),
                keyPair.second,
                if (isSelfMsg) checkNotNull(remotePublicKey) else keyPair.first,
                multiEnds.encryptedMessage.toByteArray()
            )
            val decryptedContent = content.toBuilder().setMc(ByteString.copyFrom(decryptedContents))
            DecryptedMessageContent(true, decryptedContent.build(), -1)
        } catch (e: Exception) {
            // Returns code 2 either way; this branch only decides whether a background key update
            // starts. The update starts when vera is nonzero and the local version for the other
            // party is at or below it: vera 5 with local 5 starts it, local 6 does not. A
            // malformed mm gives 3.
            try {
                val otherTid = if (isSelfMsg) mid.tid else mid.fid
                val metaInfo =
                    MsgMetaInfo.parseFrom(content.mm)
                val localVersion = manager.getSessionVersion(
                    2,
                    otherTid
                )
                if (0L != metaInfo.vera && localVersion <= metaInfo.vera) {
                    SignedUtil.backgroundUpdateSecretKey()
                    DecryptedMessageContent(
                        false,
                        content,
                        2
                    )
                } else {
                    DecryptedMessageContent(
                        false,
                        content,
                        2
                    )
                }
            } catch (ex: Exception) {
                DecryptedMessageContent(
                    false,
                    content,
                    3
                )
            }
        }
    }

    private fun encryptPlain(tid: Long, content: MsgMessageContent): EncryptedMessageContent {
        val secreter = manager.getSecreter(0)
        return secreter.encrypt(tid, content)
    }
}
