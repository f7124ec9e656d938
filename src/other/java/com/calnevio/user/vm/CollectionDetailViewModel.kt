/*
 * Backs the detail screen for one saved message. initCollect parses the item's JSON details,
 * derives the message id bytes and looks up the matching local conversation row. play either
 * replays a cached audio file or queues a download, and onDownloadFinished starts playback when
 * the finished task matches this item. openDetail routes file, map, picture and video items to
 * other screens, and delete reports success through deleteResult. initCollect's IO block must
 * finish before play or openDetail, since both read the lateinit fields it sets.
 */
package com.calnevio.user.vm

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.FileRecord
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.CollectionMsgDetail
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.fetcher.AudioFetcher
import com.calnevio.base.message.IdUtils
import com.calnevio.base.repository.CollectionDetailRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.VoiceController
import com.calnevio.base.utils.audio.AudioPlayHandler
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ViewError
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbTypes
import java.io.File

@SuppressLint("StaticFieldLeak")
class CollectionDetailViewModel : BaseViewModel(), AudioFetcher.OnAudioDownListener {

    /**
     * Created on first use, so a view model that never deletes never builds a repository.
     */
    private val rep by lazy { CollectionDetailRepository() }

    /**
     * Only ever posted true; failures go through sendError or postThrowableError instead.
     */
    private val deleteResultData = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> get() = deleteResultData

    /**
     * Posted true when initCollect starts and false after the lookup succeeds; if that block
     * throws, only error 9090 is posted.
     */
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingData

    /**
     * Reading this or msgDetail before initCollect's IO block has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collect: CollectSerializable
        private set

    lateinit var msgDetail: CollectionMsgDetail
        private set

    /**
     * Bytes of collect.id; IdUtils decodes them into the key used both for the database lookup and
     * for matching download tasks.
     */
    private lateinit var mid: ByteArray
    private var isGroup = false  // 1:群聊,0:单聊

    // 对应消息记录
    private var singleTable: ConversationSingleTable? = null
    private var groupTable: ConversationGroupTable? = null

    /**
     * Once a download succeeds, later play calls reuse this file instead of downloading again.
     */
    private var audioFile: File? = null
    /**
     * True from onStart until onComplete or stopPlayback; onError leaves it unchanged.
     */
    private  var  isPlaying= false
    /**
     * Held for the download callback, which plays into this context and view; cleared in
     * onCleared.
     */
    private var context: Context? = null
    private var ivAudio: AppCompatImageView? = null
    private var playHandler: AudioPlayHandler? = null


    override fun onDownloadQueued(task: AudioFetcher.AudioTask) {
    }

    override fun onDownloadProgress(task: AudioFetcher.AudioTask, progress: Int) {
    }

    override fun onDownloadFinished(success: Boolean, task: AudioFetcher.AudioTask, file: File?) {
        // The listener receives every AudioFetcher download, so the key check keeps only the task
        // built in play, whose key is the same decodeMid(mid).
        if (success && file != null && task.keyValue == IdUtils.instance.decodeMid(mid)) {
            audioFile = file
            //播放
            playAudio(file.path)
        }
    }

    private fun playAudio(path: String) {
        // With no context, because play was never called, nothing is played.
        context?.let {
            VoiceController.play(it, path, object : VoiceController.OnPlayAudioListener {
                override fun onStart() {
                    // A fresh handler per start; stopPlayback stops the previous one.
                    playHandler = AudioPlayHandler()
                    playHandler?.start(ivAudio, false)
                    isPlaying = true
                }

                override fun onComplete() {
                    isPlaying = false
                    playHandler?.stop()
                }

                override fun onError(message: String?) {
                    LogUtils.l(message)
                }
            })
        }
    }

    /**
     * 删除收藏
     */
    fun delete(id: Long) {
        launchOnIoTryCatchFinally(
            {
                val response = rep.deleteCollect(id)

                if (response.code == 200) {
                    deleteResultData.postValue(true)
                } else {
                    sendError(response.code, response.error)
                }
            },
            {
                postThrowableError(it)
            }
        )
    }

    /**
     * 应用收藏详情
     */
    fun initCollect(cs: CollectSerializable) {
        isGroup = (cs.stype == PbCollect.MsgSrcTypes.MST_Group)   // 1:群聊,0:单聊
        // Only audio items register, but onCleared removes the listener unconditionally.
        if (cs.type == PbTypes.MsgTypes.MT_Audio) {
            AudioFetcher.instance.addOnAudioDownListener(this)
        }
        this.loadingData.postValue(true)
        launchOnIoTryCatchFinally({
            this.collect = cs
            // details holds a JSON string describing the saved message.
            this.msgDetail = GsonUtils.fromJson(collect.details, CollectionMsgDetail::class.java)
            this.mid = collect.id.toByteArray()

            // 查找当前消息的本地路径
            if (!isGroup) {
                // Single chats use findPlainByHash and groups use findByHash, both keyed by the
                // decoded mid.
                singleTable = Dao.instance.singleConversationDao()?.findPlainByHash(IdUtils.instance.decodeMid(mid))
            } else {
                groupTable = Dao.instance.groupConversationDao()?.findByHash(IdUtils.instance.decodeMid(mid))
            }

            this.loadingData.postValue(false)
        }, {
            errorLiveData.postValue(ViewError(9090))
        })
    }

    /**
     * 播放音频 或 下载完成后播放
     */
    fun play(context: Context, ivAudio: AppCompatImageView) {
        this.context = context
        this.ivAudio = ivAudio
        // Stops any current playback first, so a repeated tap restarts audio instead of
        // overlapping it.
        stopPlayback()
        if (audioFile != null) {
            playAudio(audioFile!!.path)
        } else {
            // The media value is resolved to a URL before queuing; the finished file arrives in
            // onDownloadFinished.
            val url = FileApiUtil.instance.resolveAvatarUrl(msgDetail.media)
            val task = AudioFetcher.AudioTask(url, "", collect.mid, IdUtils.instance.decodeMid(mid))
            AudioFetcher.instance.enqueueTask(task)
        }
    }

    /**
     * 查看文件/视频/图片/地图 详情
     */
    fun openDetail(collect: CollectSerializable) {
        when (collect.type) {
            PbTypes.MsgTypes.MT_File -> {

                // Prefers the conversation row's local path and falls back to the media value when
                // there is no row or no path.
                val fileLocal = if (isGroup) {
                    groupTable?.fileLocal
                } else {
                    singleTable?.fileLocal
                } ?: msgDetail.media

                // convType is 3 for groups and 1 for single chats.
                val record = FileRecord(
                    convType = if (isGroup) 3 else 1,
                    messageId = mid,
                    convKey = IdUtils.instance.decodeMid(mid),
                    fileInfo = MetaFileInfo(collect.size, msgDetail.media, name = msgDetail.name),
                    fileLocal,
                    ""
                )
                ARouter.getInstance().build("/conversation/FileDetailActivity")
                    .withParcelable("conversation_meta", record)//转给文件详情
                    .withSerializable("conver_file_colle", collect)
                    .navigation()
            }
            PbTypes.MsgTypes.MT_Map -> {
                ArouterUtils.instance.openNavigationMap(
                    msgDetail.latitude,
                    msgDetail.longitude,
                    msgDetail.name,
                    msgDetail.addr
                )
            }
            PbTypes.MsgTypes.MT_Pic,
            PbTypes.MsgTypes.MT_Video -> {
                // Passes 2 for pictures and 4 for videos; other message types match no branch and
                // nothing opens.
                ArouterUtils.instance.openPicVideoSingle(msgDetail.media,if (collect.type == PbTypes.MsgTypes.MT_Pic)2 else 4)
            }
        }

    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        // When nothing is playing this is a no-op, so play can call it safely every time.
        if (isPlaying) {
            //新的播放替换之前的播放
            VoiceController.stop()
            VoiceController.release()
            playHandler?.stop()
            isPlaying =  false
        }
    }

    override fun onCleared() {
        // Unregisters from the shared fetcher and drops the view references so the cleared model
        // is not kept alive.
        AudioFetcher.instance.removeOnAudioDownListener(this)
        this.context = null
        this.ivAudio = null
        super.onCleared()
    }

}
