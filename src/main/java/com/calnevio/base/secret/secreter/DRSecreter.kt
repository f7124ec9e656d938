/*
 * Encrypts and decrypts message content with a libsignal SessionCipher kept per peer id, storing
 * the serialized ciphertext and its libsignal type in an MCDoubleRatchet wrapper in the content's
 * mc field. Both directions first make sure a session exists through the manager: hasSession, then
 * a synchronous querySession, and otherwise an async query. They then reuse the peer's cached
 * cipher, or create one and cache it with putDrSessionCipher. Encryption falls back to the
 * manager's type-0 secreter when no session can be found or when both the first attempt and the
 * retry throw. Decryption returns DecryptedMessageContent with a success flag and an integer code
 * chosen at the step that failed.
 */
package com.calnevio.base.secret.secreter

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.database.entity.IgnoreUserTable
import com.calnevio.base.secret.ISecreterManager
import com.calnevio.base.secret.SignedUtil
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.expand.isNullOrEmpty
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbMeta.MCDoubleRatchet
import com.dorlarix.im.PbMeta.MsgMetaInfo
import com.dorlarix.im.PbMsg.MsgMessageContent
import kotlin.jvm.internal.Ref
import org.whispersystems.libsignal.DuplicateMessageException
import org.whispersystems.libsignal.InvalidKeyException
import org.whispersystems.libsignal.InvalidKeyIdException
import org.whispersystems.libsignal.InvalidMessageException
import org.whispersystems.libsignal.InvalidVersionException
import org.whispersystems.libsignal.LegacyMessageException
import org.whispersystems.libsignal.NoSessionException
import org.whispersystems.libsignal.SessionCipher
import org.whispersystems.libsignal.UntrustedIdentityException
import org.whispersystems.libsignal.protocol.CiphertextMessage
import org.whispersystems.libsignal.protocol.PreKeySignalMessage
import org.whispersystems.libsignal.protocol.SignalMessage

/**
 * Holds no state of its own; ciphers, sessions and versions all live in manager, so every call for
 * the same peer shares them.
 */
class DRSecreter(private val manager: ISecreterManager) : ISecreter {
    /**
     * Returns the parsed message with -1, or null with a code: 14 for InvalidMessageException, or
     * 16 when that exception's message contains "Unknown version: ". LegacyMessageException leaves
     * the initial 15, because its catch does not assign err.
     */
    private fun parseSignalMessage(cipher: ByteArray): Pair<SignalMessage?, Int> {
        var msg: SignalMessage? = null
        var err = 15
        try {
            msg = SignalMessage(cipher)
            err = -1
        } catch (e: InvalidMessageException) {
            err = 14
            e.message?.let {
                if (it.contains("Unknown version: ")) {
                    err = 16
                }
            }
        } catch (e: LegacyMessageException) {
            //IGNORED.
        }
        return Pair(msg, err)
    }

    /**
     * Uses the same pattern as parseSignalMessage: -1 on success, 17 for InvalidVersionException
     * and 18 for LegacyMessageException. InvalidMessageException leaves the initial 19 unchanged.
     */
    private fun parsePreKeyMessage(cipher: ByteArray): Pair<PreKeySignalMessage?, Int> {
        var msg: PreKeySignalMessage? = null
        var err = 19
        try {
            msg = PreKeySignalMessage(cipher)
            err = -1
        } catch (e: InvalidVersionException) {
            err = 17
        } catch (e: LegacyMessageException) {
            err = 18
        } catch (e: InvalidMessageException) {
            //IGNORED.
        }
        return Pair(msg, err)
    }

    /**
     * Delegates to the manager's type-0 secreter; every fallback path in encrypt and
     * encryptWithFallback ends here.
     */
    private fun encryptPlain(tid: Long, content: MsgMessageContent): EncryptedMessageContent {
        val secreter = manager.getSecreter(0)
        return secreter.encrypt(tid, content)
    }

    @WorkerThread
    private fun decryptRatchetMessage(
        mid: Mid,
        content: MsgMessageContent
    ): DecryptedMessageContent {
        var err = -1
        // A cached cipher for the sender skips the session checks entirely; the checks below run
        // only when no cipher is cached.
        var sessionCipher = manager.getSessionCipher(mid.fid)
        if (sessionCipher == null) {
            val hasUser = manager.hasSession(1, mid.fid)
            val querySession = if (hasUser) {
                false
            } else {
                manager.querySession(1, mid.fid)
            }
            // With no local session and a failed synchronous query, an async query is started and
            // code 1 is returned with the content untouched.
            if (!hasUser && !querySession) {
                manager.queryUserSessionAsync(1, mid.fid)
                LogUtil.logError("not session")
                return DecryptedMessageContent(
                    false,
                    content,
                    1
                )
            }
            sessionCipher = ISecreterManager.newCipher(
                1,
                mid.fid
            )
            // Caches the new cipher, so later messages from this sender take the cached path
            // above.
            manager.putDrSessionCipher(mid.fid, sessionCipher)
        }
        var ratchetContent: MCDoubleRatchet
        try {
            // mc must hold an MCDoubleRatchet wrapper; a parse failure logs the mc size and
            // returns code 4.
            ratchetContent = MCDoubleRatchet.parseFrom(content.mc)
        } catch (e: Exception) {
            LogUtil.logDebugThrowable(e)
            LogUtil.logError("mc size:" + content.mc.size())
            err = 4
            return DecryptedMessageContent(false, content, err)
        }

        // An empty ciphertext gives code 6 before the meta info is even read.
        return if (ratchetContent.data == null || ratchetContent.data.isEmpty) {
            err = 6
            LogUtil.logError("cipherContent is empty")
            DecryptedMessageContent(false, content, err)
        } else {
            val metaInfo = try {
                // mm carries MsgMetaInfo; a parse failure here also maps to code 4.
                MsgMetaInfo.parseFrom(content.mm)
            } catch (e: Exception) {
                LogUtil.logDebugThrowable(e)
                err = 4
                return DecryptedMessageContent(false, content, err)
            }

            // Raises the stored session version for the sender to the message's vera when vera is
            // higher, and never lowers it. For example, stored 3 with vera 5 stores 5, while
            // stored 5 with vera 3 keeps 5.
            if (manager.getSessionVersion(1, mid.fid) < metaInfo.vera) {
                ISecreterManager.getStore(1)
                    .storeSessionVersion(mid.fid, metaInfo.vera)
            }
            // Re-reads the version after the possible update, so in the examples above the flag is
            // true in the first case and false in the second. The flag decides whether a failed
            // decrypt requests a new session.
            val isVersionSame =
                manager.getSessionVersion(1, mid.fid) == metaInfo.vera
            var ciphertextMessage: CiphertextMessage
            // Picks the parser by the wrapper's type. Any parser code other than -1 is returned
            // unchanged, and an unknown type gives 13.
            when (ratchetContent.type) {
                CiphertextMessage.WHISPER_TYPE -> {
                    val (cipherMessage, code) = parseSignalMessage(ratchetContent.data.toByteArray())
                    if (-1 != code || cipherMessage == null) {
                        return DecryptedMessageContent(false, content, code)
                    }
                    ciphertextMessage = cipherMessage
                }
                CiphertextMessage.PREKEY_TYPE -> {
                    val (cipherMessage, code) = parsePreKeyMessage(ratchetContent.data.toByteArray())
                    if (-1 != code || cipherMessage == null) {
                        return DecryptedMessageContent(false, content, code)
                    }
                    ciphertextMessage = cipherMessage
                }
                else -> {
                    return DecryptedMessageContent(
                        false,
                        content,
                        13
                    )
                }
            }
            return decryptSessionMessage(
                sessionCipher,
                ciphertextMessage,
                mid,
                content,
                isVersionSame
            )
        }
    }

    /**
     * Decrypts through the cipher's callback form and captures non-empty plaintext. Success is
     * judged only by whether plaintext was captured, so err only shapes the failure result.
     */
    private fun decryptSessionMessage(
        cipher: SessionCipher,
        ciphertextMessage: CiphertextMessage,
        mid: Mid,
        content: MsgMessageContent,
        versionSame: Boolean
    ): DecryptedMessageContent {
        // 21 remains when InvalidKeyException is thrown, because that catch does not assign err.
        var err = 21
        // Ref.ObjectRef lets the decrypt lambda write the plaintext, which is then read after the
        // try block.
        val decryptContent = Ref.ObjectRef<ByteArray>()
        try {
            when (ciphertextMessage) {
                is SignalMessage -> {
                    cipher.decrypt(ciphertextMessage) {
                        if (!it.isNullOrEmpty()) {
                            decryptContent.element = it
                        }
                    }
                }
                is PreKeySignalMessage -> {
                    cipher.decrypt(ciphertextMessage) {
                        if (!it.isNullOrEmpty()) {
                            decryptContent.element = it
                        }
                    }
                }
                else -> return DecryptedMessageContent(
                    false,
                    content,
                    13
                )
            }
            // Reached only when decrypt did not throw; if the plaintext is empty, the failure
            // branch still runs, now with code -1.
            err = -1
        } catch (e: InvalidMessageException) {
            // Each libsignal exception maps to its own code: 7 through 11 here, 20 for
            // InvalidKeyIdException and 12 for any other exception.
            err = 7
        } catch (e: DuplicateMessageException) {
            err = 8
        } catch (e: LegacyMessageException) {
            err = 9
        } catch (e: NoSessionException) {
            err = 10
        } catch (e: UntrustedIdentityException) {
            err = 11
        } catch (e: InvalidKeyIdException) {
            err = 20
            // A "No such key:" message flags the key upload as failed in SpHoldHelper and starts
            // SignedUtil.backgroundUpdateSecretKey.
            if (e.message?.contains("No such key:") == true) {
                SpHoldHelper.setUploadKeyFailed(true)
                SignedUtil.backgroundUpdateSecretKey()
            }
        } catch (e: InvalidKeyException) {
            //invalid key.
        } catch (e: Exception) {
            LogUtil.logDebugThrowable(e)
            err = 12
        }
        return if (!decryptContent.element.isNullOrEmpty()) {
            val decryptedContent = decryptContent.element
            // On success only mc is replaced with the plaintext; mt, mm and every other field of
            // content are kept.
            val builder = content.toBuilder().setMc(ByteString.copyFrom(decryptedContent))
            DecryptedMessageContent(true, builder.build())
        } else {
            LogUtil.logInfo("==> isVersionSame:$versionSame")
            // An async session query is sent only when the stored version equals the message's
            // vera; on a mismatch the failure is returned without one.
            if (versionSame) {
                manager.queryUserSessionAsync(
                    1,
                    mid.fid
                )
            }
            DecryptedMessageContent(false, content, err)
        }
    }

    /**
     * Needs a session for tid. Without one, and with a failed synchronous query, it starts an
     * async query and sends through the type-0 secreter instead.
     */
    override fun encrypt(
        tid: Long,
        content: MsgMessageContent
    ): EncryptedMessageContent {
        val hasSession = manager.hasSession(1, tid)
        val querySession = if (hasSession) {
            false
        } else {
           manager.querySession(1, tid)
        }
        if (!hasSession && !querySession) {
            manager.queryUserSessionAsync(1, tid)
            return encryptPlain(tid, content)
        }
        // Reuses the cached cipher for tid, or creates one and caches it.
        var sessionCipher = manager.getSessionCipher(tid)
        if (sessionCipher == null) {
            sessionCipher = ISecreterManager.newCipher(
                1,
                tid
            )
            manager.putDrSessionCipher(tid, sessionCipher)
            manager.getSessionVersion(1, tid)
        }
        // Keeps only the message type from mt; encryptWithSession repacks it with 1.
        val contentType = IdUtils.decodeMt(content.mt).msgType
        return encryptWithFallback(tid, contentType, sessionCipher, content)
    }

    /**
     * Tries the given cipher once. On any exception it re-runs querySession and retries with
     * whatever cipher the manager then holds. It falls back to plain encryption if the query
     * fails, no cipher is cached, or the retry throws as well.
     */
    private fun encryptWithFallback(
        tid: Long,
        contentType: Int,
        sessionCipher: SessionCipher,
        content: MsgMessageContent
    ): EncryptedMessageContent {
        try {
            return encryptWithSession(tid, contentType, sessionCipher, content)
        } catch (e: Exception) {
            LogUtil.logDebugThrowable(e)
        }
        if (!manager.querySession(1, tid)) {
            return encryptPlain(tid, content)
        }
        val retryCipher = manager.getSessionCipher(tid) ?: return encryptPlain(tid, content)
        return try {
            encryptWithSession(tid, contentType, retryCipher, content)
        } catch (e: Exception) {
            encryptPlain(tid, content)
        }
    }

    /**
     * Encrypts only the mc bytes. In the parsed mm, vera is set to the version stored for the own
     * uid and verb to the one stored for tid. The result carries 1 and the peer's version. Any
     * exception here, including one from a malformed mm, reaches the retry in encryptWithFallback.
     */
    private fun encryptWithSession(
        tid: Long,
        contentType: Int,
        sessionCipher: SessionCipher,
        content: MsgMessageContent
    ): EncryptedMessageContent {
        val ciphertextMessage = sessionCipher.encrypt(content.mc.toByteArray())
        val mt = IdUtils.packMt(1, contentType)
        val ratchetContent = MCDoubleRatchet.newBuilder()
            .setType(ciphertextMessage.type)
            .setData(ByteString.copyFrom(ciphertextMessage.serialize()))
            .build().toByteString()
        val selfTid = ApiDelegate.getUid()
        val senderVersion =
            manager.getSessionVersion(1, selfTid)
        val receivedVersion =
            manager.getSessionVersion(1, tid)
        val metaInfo = MsgMetaInfo.parseFrom(content.mm).toBuilder()
            .setVera(senderVersion).setVerb(receivedVersion)
            .build()
        val encryptedContent = content.toBuilder().setMt(mt)
            .setMm(metaInfo.toByteString()).setMc(ratchetContent)
            .build()
        return EncryptedMessageContent(
            1,
            encryptedContent,
            receivedVersion
        )
    }

    /**
     * An empty mid yields code 5 without any parsing. Otherwise, a sender other than self who is
     * marked ignored has the flag cleared in both IgnoreUserTable and ConversationHelper before
     * decryption.
     */
    override fun decrypt(content: MsgMessageContent): DecryptedMessageContent {
        if (content.mid.isEmpty) {
            return DecryptedMessageContent(
                false,
                content,
                5
            )
        }
        val mid = Mid.parse(content.mid.toByteArray())
        if (!ConversationHelper.isSelf(mid.fid)) {
            if (ConversationHelper.isIgnoredUser(mid.fid)) {
                IgnoreUserTable.update(mid.fid, false)
                ConversationHelper.setIgnoreUser(mid.fid, false)
            }
        }
        // Any exception escaping decryptRatchetMessage triggers an async session query and returns
        // code 1.
        return try {
            decryptRatchetMessage(mid, content)
        } catch (e: Exception) {
            LogUtil.logDebugThrowable(e)
            manager.queryUserSessionAsync(1, mid.fid)
            DecryptedMessageContent(
                false,
                content,
                1
            )
        }
    }
}
