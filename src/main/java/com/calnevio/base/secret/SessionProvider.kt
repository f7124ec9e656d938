/*
 * Fetches a peer's key material over the message API in two blocking steps and turns it into a
 * Session. The first request gets the keys info, whose version selects the pre-key in the second.
 * Each request's callback stores its result and notifies a lock that the caller waits on for up to
 * 9000. A missing result at either step, a failed decode or a thrown exception yields null.
 */
package com.calnevio.base.secret

import androidx.annotation.WorkerThread
import com.calnevio.base.imp.MsgApi
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.serialize.SignedPreKeyEntity
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.im.PbMsg
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.ecc.Curve
import org.whispersystems.libsignal.ecc.ECPublicKey

object SessionProvider {

    @WorkerThread
    fun getSession(uid: Long): Session? {
        val lockIdentity = Object()
        val identityProvider = IdentityProvider()
        identityProvider.queryIdentity(uid, lockIdentity)
        // On timeout or error keysInfo stays null, and the method returns null without asking for
        // a pre-key.
        FeatureUtil.waitLock(lockIdentity, 9000)
        val keysInfo: PbMsg.MsgDRMsgKeysInfo = identityProvider.keysInfo ?: return null
        val lockPreKey = Object()
        val preKeyProvider = PreKeyProvider()
        // Passing keysInfo.ver ties the pre-key to the same key version that becomes
        // Session.version.
        preKeyProvider.queryPreKey(uid, keysInfo.ver, lockPreKey)
        FeatureUtil.waitLock(lockPreKey, 9000)
        val preKeyInfo: PbMsg.MsgDRPreKeyInfo = preKeyProvider.preKeyInfo ?: return null

        val session = try {
            // toInt keeps only the low 32 bits of the uid.
            val registrationId = uid.toInt()
            val preKeyId: Int = preKeyInfo.tid.toInt()
            val preKeyPublic: ECPublicKey = Curve.decodePoint(preKeyInfo.key.toByteArray(), 0) ?: return null
            // The signed field holds UTF-8 JSON for the signed pre-key, whose publicKey is
            // base64-decoded on the next line.
            val signedPreKeyEntity: SignedPreKeyEntity = GsonUtils.fromJson(keysInfo.signed.toStringUtf8(),
                    SignedPreKeyEntity::class.java) ?: return null
            val signedPreKeyPublicKey: ECPublicKey = Curve.decodePoint(EncodeUtils.base64Decode(signedPreKeyEntity.publicKey), 0) ?: return null
            val identityKey = IdentityKey(keysInfo.identity.toByteArray(), 0)
            Session(registrationId, keysInfo.ver, preKeyId, preKeyPublic, signedPreKeyEntity, signedPreKeyPublicKey, identityKey)
        } catch (e: Exception) {
            LogUtil.e(e)
            return null
        }
        return session
    }

    private class IdentityProvider {
        var keysInfo: PbMsg.MsgDRMsgKeysInfo? = null
            private set

        fun queryIdentity(uid: Long, lock: Any) {
            MsgApi.getInstance().getMsgKeys(uid, object : OnRequestCallback<PbMsg.MsgDRMsgKeysGetQueryResponse> {
                public override fun onResponse(code: Long, response: PbMsg.MsgDRMsgKeysGetQueryResponse?, flag: Boolean, extra: Any?) {
                    if (200L == code && response != null) {
                        // Only a 200 code with a response sets keysInfo, taking the first entry of
                        // the keys list.
                        keysInfo = response.keysList?.firstOrNull()
                    }
                    // Notified on both success and error, so the waiting thread wakes without
                    // running out the timeout.
                    FeatureUtil.notifyLock(lock)
                }

                public override fun onError(code: Long, msg: String, extra: Any?, object1: ByteArray?) {
                    LogUtil.logError("==> Query user(uid=$uid) identity info failed. code:$code, msg:$msg")
                    FeatureUtil.notifyLock(lock)
                }
            })
        }
    }

    private class PreKeyProvider {
        var preKeyInfo: PbMsg.MsgDRPreKeyInfo? = null
            private set

        fun queryPreKey(uid: Long, version: Long, lock: Any) {
            MsgApi.getInstance().getPreKeys(uid, version, object : OnRequestCallback<PbMsg.MsgDRPreKeyGetQueryResponse> {
                public override fun onResponse(code: Long, response: PbMsg.MsgDRPreKeyGetQueryResponse?, flag: Boolean, extra: Any?) {
                    if (200L == code && response != null) {
                        // As with keysInfo, only a 200 code with a response sets preKeyInfo, and
                        // the lock is notified either way.
                        preKeyInfo = response.key
                    }
                    FeatureUtil.notifyLock(lock)
                }

                public override fun onError(code: Long, msg: String, extra: Any?, object1: ByteArray?) {
                    LogUtil.logError("==> Query user(uid=$uid) prekey info failed. code:$code, msg:$msg")
                    FeatureUtil.notifyLock(lock)
                }
            })
        }
    }
}
