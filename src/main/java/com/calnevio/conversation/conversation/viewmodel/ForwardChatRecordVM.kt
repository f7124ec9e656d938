/*
 * Turns a forwarded chat-record message into display rows for a screen, and deletes a collected
 * record. loadForward resolves the payload first. When src is non-blank, it reads the local file
 * for that src, or downloads it, then parses it as a MsgMessageForword. When src is blank, it uses
 * the given message directly. obtainData then builds a time-label row plus one row per message on
 * an IO coroutine and posts them to ldDisposeData. Failures on each path go to errorLiveData with
 * a numeric code, and a successful deletion posts its mid to ldDeleteCollect.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.ForwardChatRecordBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.message.MessageParser
import com.calnevio.base.repository.CollectionDetailRepository
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMsg.MsgMessageForword
import java.io.File

class ForwardChatRecordVM : BaseViewModel() {

    /**
     * Receives the built rows, or an empty list when the forward holds no messages.
     */
    val ldDisposeData: MutableLiveData<List<ForwardChatRecordBean>> by lazy { MutableLiveData<List<ForwardChatRecordBean>>() }

    /**
     * Receives the mid given to deleteCollectChatRecord, only when disposeSimpleResult accepts the
     * repository result.
     */
    val ldDeleteCollect: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }

    private fun obtainData(data: MsgMessageForword) {
        // Returning early on an empty list keeps first() and last() below from throwing.
        if (data.msgsList.isEmpty()) {
            ldDisposeData.postValue(ArrayList())
            return
        }
        launchOnIoTryCatch({
            // Each sender id is the fid parsed from the message mid, and UserCache.gets resolves
            // them all in one call for the lookup by fid below.
            val userIds = data.msgsList.map {
                val msgId = IdUtils.parseMid(it.msg.mid.toByteArray())
                msgId.fid
            }
            val users = UserCache.gets(userIds)

            val records = ArrayList<ForwardChatRecordBean>()
            // The label uses the dates of the first and last message: one date when both fall on
            // the same day, otherwise "start-end" in yyyy.MM.dd form.
            val startTime =
                IdUtils.parseMid(data.msgsList.first().msg.mid.toByteArray()).let {
                    TimeUtils.millis2String(it.time, "yyyy.MM.dd")
                }
            val endTime = IdUtils.parseMid(data.msgsList.last().msg.mid.toByteArray()).let {
                TimeUtils.millis2String(it.time, "yyyy.MM.dd")
            }
            val timeLabel = if (startTime == endTime) {
                startTime
            } else {
                "$startTime-$endTime"
            }
            // The leading row carries only the time label, with no user or content.
            records.add(ForwardChatRecordBean(null, null, false, timeLabel))

            data.msgsList.forEach { msgContent ->
                val msgId = IdUtils.parseMid(msgContent.msg.mid.toByteArray())
                val result = MessageParser.parseMsgContentToResult(msgContent.msg, true)
                val user = users[msgId.fid]
                // When org.flags equals 4, the sender's nickname is masked in place on the cached
                // user object, with a null nickname treated as empty.
                val isGroup = data.org.flags == 4
                if (isGroup && user != null) {
                    user.nickname = ConversationHelper.maskName(user.nickname ?: "")
                }

                val content =
                    result.db.toMessageContent(true)
                records.add(ForwardChatRecordBean(user, content, isGroup))
            }

            ldDisposeData.postValue(records)
        }, {
            // Code -10000 carries the exception text.
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * Holds the last payload parsed from a file; it is set only on the non-blank src paths.
     */
    var forward: MsgMessageForword? = null
    /**
     * tryCount counts reloads after a bad local file is deleted. Calls with 0 to 3 proceed and a
     * call with 4 posts the error, so there are at most four attempts.
     */
    fun loadForward(data: MsgMessageForword, tryCount: Int = 0) {
        if (tryCount > 3) {
            errorLiveData.postValue(ViewError(-11111, UiUtil.getString2(R.string.data_error)))
            return
        }
        if (!data.src.isBlankString()) {
            val file = File(FileApiUtil.getFileLocalPath(data.src))
            if (file.exists()) {
                try {
                    val d = file.readBytes()
                    forward = MsgMessageForword.parseFrom(d)
                    // A parsed payload with blank src and no messages counts as unusable, so the
                    // file is deleted and the reload finds it missing and downloads it again.
                    if (forward!!.src.isBlankString() && forward!!.msgsList.isEmpty()) {
                        if (file.delete()) {
                            loadForward(data, tryCount + 1)
                        } else {
                            errorLiveData.postValue(
                                ViewError(
                                    -11111,
                                    UiUtil.getString2(R.string.data_error)
                                )
                            )
                        }
                    } else {
                        obtainData(forward!!)
                    }
                } catch (e: Exception) {
                    // A parse failure follows the same delete-and-reload path, and an undeletable
                    // file ends with the error instead.
                    if (file.delete()) {
                        loadForward(data, tryCount + 1)
                    } else {
                        errorLiveData.postValue(
                            ViewError(
                                -11111,
                                UiUtil.getString2(R.string.data_error)
                            )
                        )
                    }
                }
            } else {
                // The download target is the same local path, so a later call reads the cached
                // file instead of downloading again.
                DownloadUtil.startSimpleDownload(
                    data.src, file.path, object : DownloadUtil.OnDownloadListener {
                        override fun onComplete(download: Download) {
                            try {
                                // A parse failure here deletes the file and reports the error
                                // without a reload.
                                forward = MsgMessageForword.parseFrom(file.readBytes())
                                obtainData(forward!!)
                            } catch (e: Exception) {
                                file.delete()
                                errorLiveData.postValue(
                                    ViewError(-11111, UiUtil.getString2(R.string.data_error))
                                )
                            }
                        }

                        // Download failures use code -99.
                        override fun onError(download: Download?, error: Errors, e: Throwable?) {
                            errorLiveData.postValue(
                                ViewError(
                                    -99,
                                    UiUtil.getString2(R.string.download_fail)
                                )
                            )
                        }

                        override fun onProgress(download: Download) {}

                        override fun onStart(download: Download) {

                        }

                    })
            }
        } else {
            // With blank src the message carries its records inline, so it is used as is.
            obtainData(data)
        }
    }

    /**
     * Runs on an IO coroutine with a new repository per call, and exceptions post code -10000.
     */
    fun deleteCollectChatRecord(mid: Long) {
        launchOnIoTryCatch({
            val repo = CollectionDetailRepository()
            val result = repo.deleteCollect(mid)
            if (disposeSimpleResult(result)) {
                ldDeleteCollect.postValue(mid)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }
}
