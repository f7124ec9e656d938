/*
 * Adds and removes a group's sticky message through MessageStickyRepository on IO coroutines. On
 * success it notifies GroupObservable and posts a "sticky_changed" bus event on the main thread,
 * then flags success through a LiveData. Failures are reported through sendError or handleError
 * and never through these LiveData, which only ever receive true. sendStickyMessage does not call
 * the repository: it sends the content as a text message and posts a bus event.
 */
package com.calnevio.conversation.ui.group.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.proxy.group.GroupObservable
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.repositories.MessageStickyRepository
import com.dorlarix.basic.bean.Sticky
import com.dorlarix.basic.bean.StickyBus
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 群置词 viewModel
 */
class GroupTopMsgViewModel: BaseViewModel() {


    private val mMessageStickyRepository by lazy { MessageStickyRepository() }

    /**
     * 置词
     * @param gid 群id
     * @param content 置词内容
     * @param ownerId 操作者
     */
    fun addStickyMsg(gid: Long, content: String, ownerId: Long) {
        launchOnIoTryCatchWithDefaults({
            val response = mMessageStickyRepository.addStickyMsg(gid, ownerId, content)
            if (response.success()) {
                // A successful response with an empty data list is still treated as a failure and
                // is reported with the response's own code and error.
                if (response.body!!.dataList.size < 1) {
                    sendError(response.code, response.error)
                } else {
                    // Only the first element is used, and its id, uid and content feed the
                    // notification and the bus event in place of the request arguments.
                    val data = response.body!!.dataList.get(0)
                    switchMainThread {
                        GroupObservable.notifyMessage(data.content, data.id, data.uid)
                        val sticky = Sticky(data.id, data.uid, data.content)
                        BusProxy.post("sticky_changed", StickyBus(1, sticky), true)
                    }
                    postLiveDataValue(msgTopLiveData, true)
                }
            } else {
                sendError(response.code, response.error)
            }
        }, {
            // Thrown exceptions are reported with the fixed code -91 and a message built by
            // toErrorMessage.
            sendError(-91, toErrorMessage(it))
        })
    }

    fun deleteStickyMsg(gid: Long, msgId: Long) {
        launchOnIoTryCatchWithDefaults({
           val response = mMessageStickyRepository.deleteStickyMsg(gid, msgId)
           if (!response.success()) {
               sendError(response.code, response.error)
           } else {
               switchMainThread {
                   // Clearing is signalled with empty content, id 0 and the current user's id from
                   // SpUserHelper, not with the msgId passed in.
                   GroupObservable.notifyMessage("", 0, SpUserHelper.getUserId())
                   // The bus event carries 2 and no sticky, while addStickyMsg posts 1 with the
                   // new Sticky.
                   BusProxy.post("sticky_changed", StickyBus(2, null), true)
               }
               postLiveDataValue(clearMsgTopLiveData, true)
           }
        }, { handleError(it) })
    }

    /**
     * 撤回置顶
     */
    val clearMsgTopLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 置顶
     */
    val msgTopLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 发送消息
     * @param gid 群id
     * @param uid 操作者
     * @param content 置词内容
     */
    fun sendStickyMessage(gid: Long, uid: Long, content: String) {
        MessageSender.sendText(SendInfo(3, gid, 0), TextExtra(content, null))
        // Unlike the add and delete paths, this post leaves out the third argument and runs on the
        // caller's thread, not inside switchMainThread.
        BusProxy.post("sticky_changed", StickyBus(2))
    }
}
