/*
 * Drives a group chat room: entering the room, listing its roles, sending text and voice messages,
 * replaying offline messages, and fetching the item bag and quick-message data. Most work goes
 * through NetApiGame callbacks or GangHoodClient. The room id for sending is read from UserConfig
 * each time a message is sent. Each sent message goes into JhMsgCache first, and only then is the
 * UI told about it on the main thread.
 */
package com.fennenex.lib_ganghood.ui.viewModel

import androidx.lifecycle.MutableLiveData
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhMsg
import com.calnevio.jh.PbjhScene
import com.calnevio.jh.PbjhUser
import com.calnevio.socket.direct.layer.NMessage
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.bean.ViewError
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.bean.NTextExtra
import com.fennenex.lib_ganghood.conversation.cache.JhMsgCache
import com.fennenex.lib_ganghood.conversation.impl.NMessageSender
import com.fennenex.lib_ganghood.conversation.message.NLiveMessageParser
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObservable
import com.fennenex.lib_ganghood.net.GangHoodClient
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.utils.postValueSafely
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

class GHConversationViewModel : JhBaseViewModel() {

    /**
     * Starts as an empty linked map rather than null, so observers can read it at once, and
     * entries keep the order they were added in.
     */
    val roleInfosLiveData = MutableLiveData<MutableMap<Long, PbjhUser.RoleInfo>>().also {
        it.value = linkedMapOf()
    }

    val enterRoomLiveData: MutableLiveData<ViewError> by lazy { MutableLiveData() }

    /**
     * Entering is two steps: first the chat id is set on NetApiGame, and
     * GangHoodClient.enterRoom() runs only if that succeeds. A callback failure and a thrown
     * exception both post a ViewError with code -1. A successful entry posts nothing here, so
     * observers of enterRoomLiveData only see errors.
     */
    fun enterRoom(roomId: Long) {
        launchOnIoTryCatch({
            NetApiGame.getInstance().setChatId(roomId, object : MsgResCallBack {
                override fun requestFailed(message: String) {
                    enterRoomLiveData.postValueSafely(ViewError(-1, message))
                }

                override fun requestSuccess(msgRes: Hall.msgRes) {
                    GangHoodClient.enterRoom()
                }
            })
        }, {
            enterRoomLiveData.postValueSafely(ViewError(-1, it.message))
        })
    }

    /**
     * Overload that passes the caller's callbacks straight to GangHoodClient.enterRoom and does
     * not post anything to enterRoomLiveData.
     */
    fun enterRoom(
        onSuccess: ((Long?, PbjhScene.SceneEnterQueryResponse?, Boolean, Any?) -> Unit)? = null,
        onError: ((Long, String, Any?, ByteArray?) -> Unit)? = null
    ) {
        launchOnIoTryCatch({
            GangHoodClient.enterRoom(onSuccess = onSuccess, onError = onError)
        }, {

        })
    }

    fun queryRoles(
        onSuccess: ((Long, PbjhScene.SceneRolesListQueryResponse?, Boolean?, Any?) -> Unit)? = null,
        onError: ((Long, String, Any?, ByteArray?) -> Unit)? = null
    ) {
        // Runs directly on the calling thread, with no coroutine launch, and reports only through
        // the given callbacks.
        GangHoodClient.queryRoomUserList(onSuccess = onSuccess, onError = onError)
    }

    fun onSendMsg(textExtra: NTextExtra) {
        launch {
            // A null result means the send failed and is handled in onSendResult.
            val msg = NMessageSender.sendText(UserConfig.roomId, textExtra)
            onSendResult(msg)
        }
    }

    fun onSendVoice(local: String, duration: Int) {
        launch {
            // Upload the local recording first; an empty address is sent when no listener is set
            val remote = AppGangHood.getListener()?.uploadFile(local, ".amr") ?: ""
            LogUtils.d("地址->$remote")
            // UserConfig.roomId is read only after the upload returns, so it is the room current
            // at that moment.
            val msg = NMessageSender.sendVoice(UserConfig.roomId, remote, local, duration)
            onSendResult(msg)
        }
    }

    /**
     * A null message shows a failure tip on the top activity and stops there. Otherwise the
     * message is cached before the main-thread notification, so a UI reacting to notifyIncoming
     * already finds it in JhMsgCache.
     */
    private suspend fun onSendResult(msg: NMessageContent?) {
        if (msg == null) {
            val activity = ActivityUtils.getTopActivity()
            RexToast.showTip(activity, StringUtils.getString(R.string.message_send_failure))
            return
        }
        JhMsgCache.addMessages(msg)
        switchMainThread {
            ChatUiObservable.notifyIncoming(msg)
        }
    }

    fun queryMsgOffline() {
        launchOnIoTryCatch(block = {
            val msgRes = GangHoodClient.getOfflineMessages().await()
            if (msgRes.code == 200L) {
                // A null response, or a null data list, simply replays nothing.
                val response = msgRes.data as PbjhMsg.SceneMsgOfflineQueryResponse?
                // Each offline entry is a raw message package fed through the live parser
                response?.dataList?.forEach { bs ->
                    val msgPackage = NMessage.MessagePackage(null, bs.toByteArray())
                    // Offline messages are handled exactly like live pushes, one package at a time
                    // and in list order.
                    NLiveMessageParser.receivePackage(msgPackage)

                }
            } else {
                // A non-200 code and a thrown exception show the same failure toast.
                ToastUtils.showShort(StringUtils.getString(R.string.tips_get_msg_offline_fail))
            }
        }, {
            ToastUtils.showShort(StringUtils.getString(R.string.tips_get_msg_offline_fail))
        })
    }

    /**
     * Fetches the item bag into UserConfig; a failure keeps the cached bag.
     */
    fun executeBackpackRequests() {
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(msgRes: Hall.msgRes) {
                UserConfig.setItemBag(msgRes.itembag)
            }

            override fun requestFailed(message: String) {}
        })
    }

    fun registerMsgCallBack(callBack: MsgResCallBack) {
        // The callback is handed to NetApiGame's quicks request as is; results reach the caller
        // only through it.
        NetApiGame.getInstance().quicks(callBack)
    }

}
