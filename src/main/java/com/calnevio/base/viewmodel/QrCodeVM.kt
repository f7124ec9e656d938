/*
 * Approves a web login from a scanned QR code. It reads the QR payload and builds a protobuf
 * bundle with the user's identity key pair, a fresh temporary key pair, a random token and nonce,
 * and up to twenty recent conversations. The bundle is encrypted with a key agreed between a new
 * ephemeral private key and the public key taken from the QR code, then sent through the web
 * repository. On success the temporary key pair is stored Base64-encoded and ldWebLoginResult
 * becomes true; otherwise a web kick-out starts and an error is posted to errorLiveData.
 */
package com.calnevio.base.viewmodel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.http.repository.QrCodeRepository
import com.calnevio.base.http.repository.WebRepository
import com.calnevio.base.secret.store.IdentityKeyUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.google.protobuf.ByteString
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.CipherUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbQrCode
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import org.whispersystems.curve25519.Curve25519

class QrCodeVM : BaseViewModel() {
    private val ldQrCode by lazy { MutableLiveData<String>() }
    /*网页登录结果*/
    val ldWebLoginResult by lazy { MutableLiveData<Boolean>() }
    /**
     * Both repositories are built lazily, on first use.
     */
    private val qrResp by lazy { QrCodeRepository() }
    private val webResp by lazy { WebRepository() }

    private fun getWebRepository():WebRepository {
        return webResp
    }

    /*允许登录*/
    fun qrScanAllowLogin(
        qrCode: PbQrCode.QrCode
    ) {
        // Work runs on the IO dispatcher; any exception thrown here goes to the trailing lambda,
        // which shows a toast for code -14001 with the exception message.
        launchOnIoTryCatch({
            // The QR code's qc bytes hold a serialized UserWSQrCodeLoginQrCode, which supplies the
            // peer public key (pub) and the key echoed back in the bundle.
            val usWsQrLoginQrCode = PbUser.UserWSQrCodeLoginQrCode.parseFrom(qrCode.code.qc)
            // Loads the identity key pair for the current uid, or creates one if none exists.
            val keyPair = IdentityKeyUtil.getOrCreateKeyPair(
                UiUtil.instance.getAppContext(), SpUserHelper.instance.uid
            )

            // keyPair1 only serves this exchange: its private half encrypts, and its public half
            // is sent in clear in eccInfo so the receiver can derive the same key.
            val keyPair1 = Curve25519.getInstance("best").generateKeyPair()
            // keyPair2 is the temporary pair sent inside the encrypted bundle and persisted only
            // when the server accepts.
            val keyPair2 = Curve25519.getInstance("best").generateKeyPair()
            val publicKey = usWsQrLoginQrCode.pub.toByteArray()

            val privateKey = keyPair1.privateKey
            // Both agreement keys must be exactly 32 bytes; otherwise -14001 is posted with an
            // empty message and nothing is sent.
            if (privateKey.size!=32) {
                errorLiveData.postValue(
                    ViewError(
                        -14001,
                        ""
                    )
                )
                return@launchOnIoTryCatch
            }
            if (publicKey.size != 32) {
                errorLiveData.postValue(
                    ViewError(
                        -14001,
                        ""
                    )
                )
                return@launchOnIoTryCatch
            }
            // token2 is placed inside the encrypted bundle and is also passed in clear to
            // allowQrCodeLogin.
            val token2 = SimpleUtils.randomString(32)
            val nonce = SimpleUtils.randomString(32)
            val chatHistoryList = getChatHistoryList()
            // For mpub, copyOfRange(1, 33) drops the first byte of the serialized identity public
            // key and keeps the next 32 bytes, so a 33-byte serialization gives a 32-byte key.
            val userWsQrCodeLoginEccData = PbUser.UserWSQrCodeLoginEccData.newBuilder()
                .setUid(SpUserHelper.instance.uid)
                .setKey(usWsQrLoginQrCode.key)
                .setToken2(token2)
                .setNonce(nonce)
                .setMpriv(ByteString.copyFrom(keyPair.privateKey.serialize()))
                .setMpub(
                    ByteString.copyFrom(
                        keyPair.publicKey.publicKey.serialize().copyOfRange(1, 33)
                    )
                )
                .setMprivtmp(ByteString.copyFrom(keyPair2.privateKey))
                .setMpubtmp(ByteString.copyFrom(keyPair2.publicKey)).addAllContacts(chatHistoryList)
                .build()
            // An encryption failure is reported the same way as a bad key length: -14001 with an
            // empty message.
            val encryptData = try {
                CipherUtil.encryptWithAgreedKey(
                    publicKey,
                    keyPair1.privateKey,
                    userWsQrCodeLoginEccData.toByteArray()
                )
            } catch (e: Exception) {
                errorLiveData.postValue(
                    ViewError(
                        -14001,
                        ""
                    )
                )
                return@launchOnIoTryCatch
            }
            val eccInfo = PbUser.UserWSQrCodeLoginEccInfo.newBuilder()
                .setUid(SpUserHelper.instance.uid)
                .setPub(ByteString.copyFrom(keyPair1.publicKey))
                .setData(ByteString.copyFrom(encryptData))
                .build()

            getWebRepository().allowQrCodeLogin(
                qrCode,
                token2, eccInfo,
                object : OnRequestCallback<PbUser.UserWSQrCodeAllowLoginQueryResponse> {
                    override fun onResponse(
                        requestId: Long,
                        response: PbUser.UserWSQrCodeAllowLoginQueryResponse?,
                        isFinal: Boolean,
                        extra: Any?
                    ) {
                        // Only n == 1 counts as accepted; a null response or any other value takes
                        // the else branch.
                        if (response?.n == 1L) {
                            val weTePubKey = keyPair2.publicKey
                            val weTePriKey = keyPair2.privateKey

                            val shl = SpHoldHelper.instance
                            shl.weTePubKey = Base64.encodeToString(weTePubKey, Base64.DEFAULT)
                            shl.weTePriKey = Base64.encodeToString(weTePriKey, Base64.DEFAULT)
                            ldWebLoginResult.postValue(true)
                            // save pub key & private key
                        } else {
                            // The kick-out runs in its own coroutine, so the error is posted
                            // without waiting for it.
                            launchOnIoTryCatchPrintTrack {
                                getWebRepository().kickOutWeb()
                            }
                            errorLiveData.postValue(
                                ViewError(
                                    -99,
                                    UiUtil.instance.getString2(R.string.please_repeat)
                                )
                            )
                        }
                    }

                    override fun onError(
                        errorCode: Long,
                        msg: String,
                        extra: Any?,
                        errorData: ByteArray?
                    ) {
                        // The message stays empty when errorData is null or cannot be parsed,
                        // because tryLogOrNull swallows the parse failure.
                        var errorMsg = ""
                        if (errorData != null) {
                            tryLogOrNull {
                                errorMsg = PbTypes.ErrorResponse.parseFrom(errorData)?.err ?: ""
                            }
                        }
                        errorLiveData.postValue(ViewError(errorCode.toInt(), "" + errorMsg))
                    }
                })
        }) { t ->
            UiUtil.instance.showToast(SimpleUtils.getErrorMessage(-14001, t.message + ""))
        }
    }

    /**
     * Collects conversations of type 1 or 3, sorts them newest first by lastTimestamp, keeps at
     * most 20, and maps each to a UserContactInfo with an id type and an avatar looked up from
     * cache. A missing DAO yields an empty list.
     */
    private suspend fun getChatHistoryList(): List<PbUser.UserContactInfo> {
        val chatList = ArrayList<ConversationListTable>()
        val conversationListDao = Dao.getConversationListDao()

        val dirtyList = conversationListDao?.getAllConversations() ?: emptyList()
        for (c in dirtyList) {
            if (c.type == 1 || c.type == 3) {
                chatList.add(c)
            }
        }

        /*按timestamp降序排列*/
        if (chatList.size > 1) {
            // Sorting before clipping makes the 20 kept entries the most recent ones.
            chatList.sortByDescending { it.lastTimestamp }
        }
        //最多取前20条会话
        val contactInfoList = ArrayList<PbUser.UserContactInfo>()
        // With 35 matching conversations, for example, subList keeps indices 0 to 19.
        val chatListClip = if (chatList.size > 20) {
            chatList.subList(0, 20)
        } else {
            chatList
        }
        for (table in chatListClip) {
            /*id idt name avatar*/
            val idTypes: PbTypes.IdTypes
            val avatar: String
            // Type 1 maps to a user id and every other kept row (type 3) maps to a group id; the
            // avatar is empty when the cache has no entry.
            if (table.type == 1) {
                idTypes = PbTypes.IdTypes.IT_Uid
                val user = UserCache.getOrLoad(table.id)
                avatar = user?.avatar ?: ""
            } else {
                idTypes = PbTypes.IdTypes.IT_Group
                val group = GroupCache.instance.getFromMemoryOrDisk(table.id)
                avatar = group?.groupAvatar ?: ""
            }

            val contactInfo = PbUser.UserContactInfo.newBuilder()
                .setId(table.id)
                .setIdt(idTypes)
                .setName(table.nickname)
                .setAvatar(avatar)
                .build()
            contactInfoList.add(contactInfo)
        }
        return contactInfoList;
    }

}
