/*
 * Generates a user's identity key, seven one-time pre-keys and a signed pre-key with libsignal,
 * uploads them to the server and stores them locally only after the server accepts them.
 * uploadSignedKeys is the shared end point: generateAndUploadSignedKeys calls it once, while
 * backgroundUpdateSecretKey reaches it through retryBackgroundUpdate for up to three attempts. The
 * persisted SpHoldHelper.isUploadKeyFailed flag links the two paths: it is set after three failed
 * background attempts, cleared after a successful upload, and checked before any background
 * attempt starts. hasSignedKeys reports whether local state already holds both an identity and a
 * signed pre-key.
 */
package com.calnevio.base.secret

import com.calnevio.base.database.Dao
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.secret.store.IdentityKeyUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.EncodeUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.GeneratedKeyEntity
import com.dorlarix.basic.bean.serialize.SignedPreKeyEntity
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMsg
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import org.whispersystems.libsignal.ecc.Curve
import org.whispersystems.libsignal.state.PreKeyRecord
import org.whispersystems.libsignal.state.SignedPreKeyRecord

object SignedUtil {

    /**
     * Retries with the same generated keys each time, so the server sees one key set across all
     * attempts; the counter lives in a shared IntRef so each recursive call sees the count.
     */
    private suspend fun retryBackgroundUpdate(retryCount: Ref.IntRef, entity: GeneratedKeyEntity) {
        val result = uploadSignedKeys(entity)
        if (result) return
        retryCount.element++
        if (retryCount.element >= 3) {
            SpHoldHelper.isUploadKeyFailed = true
            return
        }
        retryBackgroundUpdate(retryCount, entity)
    }

    fun backgroundUpdateSecretKey() {
        val retryCount = Ref.IntRef()
        CoroutineTaskHelper.runIoThread {
            // Runs only after an earlier upload failed; when the flag is false, no keys are
            // generated or sent.
            if (!SpHoldHelper.isUploadKeyFailed) return@runIoThread
            val generatedKey = generateSignedKeys()
            retryBackgroundUpdate(retryCount, generatedKey)
        }
    }

    suspend fun generateAndUploadSignedKeys(): Boolean {
        val generatedKey = generateSignedKeys()
        return uploadSignedKeys(generatedKey)
    }

    /**
     * 生成identity秘钥对、pre key和signed pre key
     */
    fun generateSignedKeys(): GeneratedKeyEntity {
        val application = BatApplication.instance
        val userId = SpUserHelper.uid
        IdentityKeyUtil.generateIdentity(application, userId)


        //生成pre key
        val preKeys = ArrayList<PreKeyRecord>()
        // Pre-key IDs are fixed, so every generation produces IDs 100 to 106 for its seven keys.
        val preKeyStartId = 100
        for (i in 0 until 7) {
            val key = Curve.generateKeyPair()
            val preKey = PreKeyRecord(preKeyStartId + i, key)
            preKeys.add(preKey)
        }

        //签名生成signed pre key
        val signedKeyPair = Curve.generateKeyPair()
        val identityKeyPair = IdentityKeyUtil.getIdentityKeyPair(application, userId)
        val accountKey = identityKeyPair.publicKey
        val idKey = accountKey.serialize()//序列化后的公钥
        // The identity private key signs the serialized signed pre-key public key, which lets
        // peers check that the signed pre-key belongs to this identity.
        val signature =
            Curve.calculateSignature(identityKeyPair.privateKey, signedKeyPair.publicKey.serialize())
        //生成签名ID并取服务器时间
        val id = Random.nextInt(10 * 1024)
        val onLineTime = ServerSync.getServerTime()
        val signedKey = SignedPreKeyRecord(id, onLineTime, signedKeyPair, signature)

        val signedPreKeyEntity = SignedPreKeyEntity(
            signedKey.id,
            EncodeUtils.base64Encode2String(signedKey.keyPair.publicKey.serialize()),
            EncodeUtils.base64Encode2String(signedKey.signature)
        )
        return GeneratedKeyEntity(idKey, preKeys, signedPreKeyEntity, signedKey, accountKey)

    }

    fun hasSignedKeys(): Boolean {
        val application = BatApplication.instance
        val userId = SpUserHelper.uid
        // Signed pre-keys are read from store 1, the same store that uploadSignedKeys writes them
        // to.
        val dRStore = ISecreterManager.getStore(1)
        val isEmpty = dRStore.loadSignedPreKeys().isEmpty()
        val hasPrimaryKey = IdentityKeyUtil.hasIdentity(application, userId)
        return hasPrimaryKey && !isEmpty
    }


    /**
     * 一次性上传，identity秘钥、pre key、signed pre key
     */
    suspend fun uploadSignedKeys(generatedKey: GeneratedKeyEntity): Boolean {
        // The deferred carries the IO-thread result back to the suspended caller, which waits for
        // it at the end.
        val deferred = CompletableDeferred<Boolean>()
        CoroutineTaskHelper.runIoThread {
            val updateMsgResponse =
                MsgApi.getInstance().updateMsgKeys(generatedKey)
            LogUtil.logInfo("==> upload response:" + updateMsgResponse)
            // A response counts as failed unless its code is 200 and it carries data; no local
            // state has changed yet.
            if (updateMsgResponse.code != 200L || updateMsgResponse.data == null) {
                deferred.complete(false)
                return@runIoThread//上传失败直接返回
            }

            // The version returned by the first call is passed to createPreKeys and later saved as
            // the signed-key and session version.
            val ver =
                (checkNotNull(updateMsgResponse.data) as PbMsg.MsgDRMsgKeysUpdateQueryResponse).ver
            val userId = SpUserHelper.uid

            val createPreKeysResponse =
                MsgApi.getInstance().createPreKeys(ver, generatedKey)
            LogUtil.logInfo("==> create response:" + createPreKeysResponse)
            if (createPreKeysResponse.code != 200L || createPreKeysResponse.data == null) {
                deferred.complete(false)
                return@runIoThread//上传失败直接返回
            }

            //上传成功，保存在本地
            Dao.dRPreKeyDao?.deleteAll()
            Dao.eCCPreKeyDao?.deleteAll()
            for (preKey in generatedKey.preKeys) {
                ISecreterManager.getStore(1).storePreKey(preKey.id, preKey)
            }

            val secretManager = ISecreterManager.Companion
            secretManager.getStore(
                1
            ).storeSignedPreKey(
                generatedKey.signatureRecord.id,
                generatedKey.signatureRecord
            )
            secretManager.getStore(1)
                .saveIdentity(secretManager.newAddress(userId), generatedKey.identityKey)
            // The identity is saved in both store 1 and store 2 under the user's own address.
            secretManager.getStore(
                2
            ).saveIdentity(secretManager.newAddress(userId), generatedKey.identityKey)

            //保存当前签名版本号
            secretManager.getStore(1).setSignedKeyVersion(userId, ver)

            SpHoldHelper.isUploadKeyFailed = false
            //更新会话版本号并重置身份密钥对
            val processor = ConversationMessageProcessor.getInstance()
            processor.secretManager.setSessionVersion(1, userId, ver)
            // Clearing the cached identity key pair makes the processor stop using the pair that
            // was cached before the upload.
            processor.secretManager.identityKeyPair = null
            deferred.complete(true)
        }
        return deferred.await()
    }

}
