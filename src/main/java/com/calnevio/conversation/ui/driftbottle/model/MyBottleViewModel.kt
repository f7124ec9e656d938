/*
 * Lets the user reply to a drift bottle and page through a bottle's replies, running network work
 * in IO coroutines and reporting results through LiveData. answerQuestion uploads the audio first
 * when the reply is an audio bottle. It then serializes a Bottle built from the stored bottle
 * profile to JSON and sends it, writes the reply into the local bottle list, posts a bus event on
 * the main thread and publishes the message. getBottleMsgAnswer keeps offset and cursor between
 * calls: a fresh load resets the cursor, and a load-more derives it from the offset of the
 * previous page. Failures are reported through errorLiveData.
 */
package com.calnevio.conversation.ui.driftbottle.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.model.bean.serialize.Bottle
import com.calnevio.base.model.bean.serialize.BottleChangeType
import com.calnevio.base.model.bean.serialize.BottleChatEvent
import com.calnevio.base.model.bean.serialize.BottleChatMsg
import com.calnevio.base.model.bean.serialize.BottleIdentity
import com.calnevio.base.model.bean.serialize.UploadFileResponseBean
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.ui.driftbottle.repository.BottleRepository
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.im.PbBottle.BottleType
import com.dorlarix.im.PbHttp

class MyBottleViewModel : BaseViewModel() {

    //回答/答复
    val mAnswerLiveData by lazy { MutableLiveData<Pair<Boolean, BottleChatMsg>>() }
    /**
     * The Boolean tells whether the result belongs to a load-more. The list is null when there is
     * no earlier page or the request threw, and otherwise holds the page, which may be empty.
     */
    val mBottleMsgAnswerListLiveData by lazy { MutableLiveData<Pair<Boolean, MutableList<BottleChatMsg>?>>() }

    private val bottleRep by lazy { BottleRepository() }
    private val fileRep by lazy { FileRepository() }

    /**
     * Set only from the offset of the last page that contained data.
     */
    private var offset = 0    //列表分页
    /**
     * The value -1 is what a fresh load sends to the reply-list request.
     */
    private var cursor = -1  //列表定位的数据ID


    /**
     * 回复瓶子
     */
    fun answerQuestion(
        id: Long, bottleType: BottleType,
        content: String = "", audioLocalPath: String = "", audioTime: Long = 0L
    ) {
        launchOnIoTryCatchFinally(tryBlock = {
            var audioUrl = ""
            //语音内容
            if (audioLocalPath.isNotEmpty() && bottleType == BottleType.Audio) {
                // uploadAudio returns an empty string on any failed upload, so an empty URL stops
                // the reply with error -11000 before anything is sent.
                audioUrl = uploadAudio(audioLocalPath)
                if (audioUrl.isEmpty()) {
                    errorLiveData.setValueSafely(ViewError(-11000, ""))
                    return@launchOnIoTryCatchFinally
                }
            }
            val bottle = buildBottle(bottleType,content,audioUrl,audioTime)

            val json = GsonUtils.toJson(bottle)
            val res = bottleRep.bottleReply(id, json)
            if (200 != res.code) {
                // A non-200 reply returns here without touching the local list or mAnswerLiveData.
                errorLiveData.postValue(ViewError(res.code, res.error))
                return@launchOnIoTryCatchFinally
            }

            val msg = BottleChatMsg(
                SpUserHelper.instance.uid2,
                SpUserHelper.instance.bottleNickname2, SpUserHelper.instance.bottleAvatar2,
                audioUrl,audioTime, content,ServerSync.currentServerTime(), false)

            val notifyItem = DbConverter.updateBottleListDb(id, msg)
            switchMainThread {
                // Posted from the main thread; the event carries whatever updateBottleListDb
                // returned for this bottle id.
                BusProxy.instance.post(
                    "bus_bottle_chat_item_change",
                    BottleChatEvent(notifyItem, BottleChangeType.CHANGE)
                )
            }
            mAnswerLiveData.setValueSafely(Pair(true, msg))

        }, catchBlock = { throwable ->
            errorLiveData.postValue(ViewError(-91, throwable.toErrorMessage()))
        })
    }


    /**
     * 加载瓶子消息的回答/回复
     */
    fun getBottleMsgAnswer(isLoadMore: Boolean, bid: Long) {
        launchOnIoTryCatchFinally(tryBlock = {
            if (isLoadMore) {
                // For example, a previous offset of 30 gives cursor 15. An offset of 0 means no
                // page with data has set it, so null is posted and no request is made.
                cursor = offset - 15
                if (offset == 0) {
                    mBottleMsgAnswerListLiveData.postValue(Pair(isLoadMore, null))
                    return@launchOnIoTryCatchFinally
                }
            } else {
                // A refresh always asks from -1, whatever was loaded before.
                cursor = -1
            }

            val data = bottleRep.bottleReplyList(bid, cursor)
            val dataAll = ArrayList<BottleChatMsg>()
            val body = data.body
            if (200 == data.code && body != null) {
                // With dataCount 0 the offset stays as it was and an empty list is posted.
                if (body.dataCount > 0) {
                    body.dataList.map {
                        // The path and identity fields hold JSON strings; a null or empty one
                        // falls back to empty strings and an audio time of 0.
                        val bottle: Bottle? =
                            if (!it.path.isNullOrEmpty()) GsonUtils.fromJson(it.path, Bottle::class.java) else null
                        val bottleIdentity: BottleIdentity? =
                            if (!it.identity.isNullOrEmpty()) GsonUtils.fromJson(
                                it.identity,
                                BottleIdentity::class.java
                            ) else null
                        dataAll.add(
                            BottleChatMsg(
                                it.uid,
                                bottleIdentity?.nickName ?: "", bottleIdentity?.avator ?: "",
                                bottle?.audio ?: "", bottle?.audioTime ?: 0L,
                                bottle?.content ?: "",
                                it.createdAt, false, it.id
                            )
                        )
                    }
                    // Only a page with data moves the offset, which the next load-more uses.
                    offset = body.offset.toInt()
                }
            }
            mBottleMsgAnswerListLiveData.postValue(Pair(isLoadMore, dataAll))
        }, catchBlock = {
            mBottleMsgAnswerListLiveData.postValue(Pair(isLoadMore, null))
            errorLiveData.postValue(ViewError(-91, it.toErrorMessage()))
        })
    }

    /**
     * Uploads the file with the ".amr" extension and the FU_Moment usage. It returns realPath, or
     * an empty string when the response is null, is not 200 or has no body.
     */
    suspend fun uploadAudio(pathLocal: String): String {
        var audioUrl = ""
        val res =
            fileRep.uploadFileByPath(pathLocal, ".amr", PbHttp.FileUsages.FU_Moment)
        if (res?.code == 200 && res.body != null) {
            val url = (res.body as UploadFileResponseBean?)?.realPath
            audioUrl = url ?: ""
        }
        return audioUrl
    }

    /**
     * Nickname and avatar always come from SpUserHelper, not from the caller; the type is stored
     * as its protobuf number.
     */
    private fun buildBottle(bottleType: BottleType,content: String = "",
                            audioUrl: String = "", audioTime: Long = 0L): Bottle {
       return  Bottle(
            bottleType.number, SpUserHelper.instance.bottleNickname2,
            SpUserHelper.instance.bottleAvatar2, content = content, audio = audioUrl,
            audioTime = audioTime
        )
    }
}
