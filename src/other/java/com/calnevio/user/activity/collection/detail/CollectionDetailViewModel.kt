/*
 * Backs a screen that shows one saved message. initCollect decodes the item's JSON details and
 * looks up the matching local conversation row. After that, buildMessageContent, openCollect and
 * startAudio read that state. Those calls depend on collect, msgDetail and mid, which are lateinit
 * and are set only inside initCollect's request block. For audio items, the view model registers
 * itself as a download listener. startAudio either replays a cached file or asks for a download,
 * and onAudioDownloaded plays the file only when the task matches this item. deleteCollect calls
 * the repository and reports through deleteResultLive or the error stream.
 */
package com.calnevio.user.activity.collection.detail

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.FileRecord
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.CollectionMsgDetail
import com.calnevio.base.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.bean.serialize.MetaLocation
import com.calnevio.base.bean.serialize.MetaMediaInfo
import com.calnevio.base.conversation.ConversationIdResolver
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.entity.ConversationGroupDatabase
import com.calnevio.base.database.entity.ConversationSingleDatabase
import com.calnevio.base.media.AudioManager
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.AudioController
import com.calnevio.base.utils.AvatarHelper
import com.calnevio.base.utils.audio.AudioPlayer
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ErrorEvent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.u
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbTypes
import java.io.File

class CollectionDetailViewModel : BaseViewModel(), AudioManager.AudioDownloadListener {
    /**
     * Built once on first use: lazy calls RepositoryFactory's invoke a single time and keeps the
     * result.
     */
    private val repository by lazy(RepositoryFactory)
    private val deleted = MutableLiveData<Boolean>()
    val deleteResultLive: LiveData<Boolean> = deleted

    private val loading = MutableLiveData<Boolean>()
    val loadingLive:LiveData<Boolean> = loading


    /**
     * Set by the onPlay callback and cleared by onComplete or stopAudio; stopAudio does nothing
     * while it is false.
     */
    private var playing = false
    private var audioPlayer:AudioPlayer? = null
    private lateinit var collect: CollectSerializable
    private lateinit var msgDetail:CollectionMsgDetail
    private lateinit var mid: ByteArray
    private var isGroup = false
    private var singleConversation: ConversationSingleDatabase? = null
    private var groupConversation:ConversationGroupDatabase? = null
    /**
     * Set only after a matching download succeeds; once it is set, startAudio replays this file
     * instead of downloading again.
     */
    private var audioFile:File? = null
    /**
     * Held from startAudio; playAudioFile does nothing while this is still null.
     */
    private var context:Context? = null
    private lateinit var ivAudio: AppCompatImageView

    /**
     * Each builder passes its own leading constant to MetaMediaInfo and fills only the fields its
     * kind uses; only file meta takes a size, which comes from collect.size.
     */
    private fun buildFileMeta(detail: CollectionMsgDetail, size: Long) = MediaMeta(
        null,
        MetaMediaInfo(
            7,
            0, 0, 0,
            null, null, detail.media, null,
            MetaFileInfo(size, detail.media, detail.name)
        )
    )

    /**
     * Location data goes into MetaLocation, and the media info uses only its single-argument form.
     */
    private fun buildLocationMeta(detail: CollectionMsgDetail) = MediaMeta(
        MetaLocation(detail.latitude, detail.longitude, detail.name, detail.addr),
        MetaMediaInfo(5)
    )

    private fun buildPicMeta(detail: CollectionMsgDetail) = MediaMeta(
        null,
        MetaMediaInfo(
            2,
            detail.width, detail.height, 0, null, null, detail.media
        )
    )

    /**
     * Same layout as the picture meta, except that detail.thumb is added.
     */
    private fun buildVideoMeta(detail: CollectionMsgDetail) = MediaMeta(
        null,
        MetaMediaInfo(
            3,
            detail.width, detail.height, 0, detail.thumb, null, detail.media
        )
    )

    /**
     * onPlay creates a fresh AudioPlayer each time and starts it on ivAudio, so ivAudio must
     * already be set, as startAudio does; onError passes the message to u.i and leaves playing
     * unchanged.
     */
    private fun playAudioFile(path: String) {
        context?.let {
            AudioController.play(it, path, object : AudioController.PlayCallback {
                override fun onPlay() {
                    audioPlayer = AudioPlayer()
                    audioPlayer?.start(ivAudio, false)
                    playing = true
                }

                override fun onComplete() {
                    playing = false
                    audioPlayer?.stop()
                }

                override fun onError(message: String) {
                    u.i(message)
                }
            })
        }
    }

    /**
     * Needs initCollect to have finished. The conversation id is resolved from the raw mid bytes,
     * and any type outside the five handled, such as audio, gets only the ordinal type with no
     * text or media meta.
     */
    fun buildMessageContent(): MessageContent {
        val messageContent = MessageContent(
            collect.suid,
            null,
            mid,
            (ConversationIdResolver.resolve(mid)),
            true,
            mstType = collect.type.ordinal
        )
        when (collect.type) {
            PbTypes.MsgTypes.MT_Text -> {
                messageContent.text = msgDetail.text
            }
            PbTypes.MsgTypes.MT_Location -> {
                messageContent.mediaMeta = buildLocationMeta(msgDetail)
            }
            PbTypes.MsgTypes.MT_Pic -> {
                messageContent.mediaMeta = buildPicMeta(msgDetail)
            }
            PbTypes.MsgTypes.MT_Video -> {
                messageContent.mediaMeta = buildVideoMeta(msgDetail)
            }
            PbTypes.MsgTypes.MT_File -> {
                messageContent.mediaMeta = buildFileMeta(msgDetail,collect.size)
            }

        }
        return messageContent
    }

    fun deleteCollect(id:Long){
        launchRequest({
            val resp = repository.deleteCollect(id)
            // Only code 200 counts as success; any other code is forwarded together with the
            // response's error text.
            if (resp.code == 200){
                deleted.i(true)
            }else{
                errorLiveData().i( ErrorEvent(resp.code,resp.error))
            }

        },{
            // The second block sends the fixed code -91 and no response detail.
            errorLiveData().i(ErrorEvent(-91))
        })
    }

    fun initCollect(cs: CollectSerializable) {
        // isGroup and the audio listener are set at once, before the request block runs; only
        // MST_Group counts as group, and every other source type uses the single-conversation
        // table.
        isGroup = cs.stype == PbCollect.MsgSrcTypes.MST_Group
        if (cs.type == PbTypes.MsgTypes.MT_Audio){
            // Paired with the removal in onCleared.
            AudioManager.addOnAudioDownListener(this)
        }
        loading.i(true)
        launchRequest ({
            // The lateinit fields become readable only once this block runs; if the JSON cannot be
            // parsed, msgDetail stays unset.
            collect = cs
            msgDetail = GsonUtils.fromJson(collect.details, CollectionMsgDetail::class.java)
            mid = collect.id.toByteArray()
            // A missing row leaves the conversation field null, and openCollect then falls back to
            // msgDetail.media.
            if (!isGroup){
                val db = AppDatabase.DatabaseHolder.singleConversationDao()
                singleConversation = db.findByMid(ConversationIdResolver.resolve(mid))
            }else{
                val db = AppDatabase.DatabaseHolder.groupConversationDao()
                groupConversation = db.findByMid(ConversationIdResolver.resolve(mid))
            }
            loading.i(false)
        },{
            // The second block clears the loading flag and reports the fixed code 9090.
            loading.i(false)
            errorLiveData().i(ErrorEvent(9090))
        })
    }

    /**
     * Takes the type and size from the argument but reads msgDetail, mid and the conversation rows
     * stored by initCollect.
     */
    fun openCollect(collect: CollectSerializable) {
        when (collect.type) {
            PbTypes.MsgTypes.MT_File -> {
                // Uses the matching conversation row's local file path when there is one; a null
                // row or a null path falls through to the media URL.
                val path = if (isGroup) groupConversation?.fileLocal else singleConversation?.fileLocal
                val localPath = if (path != null) path else msgDetail.media
                // 3 is used for group sources and 1 for single sources.
                val fileType = if (isGroup) 3 else 1
                val mediaMeta = MetaFileInfo(collect.size, msgDetail.media, msgDetail.name)
                val fileRecord = FileRecord(fileType, mid, ConversationIdResolver.resolve(mid),
                    mediaMeta, localPath, "")
                ARouter.getInstance()
                    .build("/conversation/FileDetailActivity")
                    .withParcelable("conversation_meta", fileRecord)
                    .navigation()
            }
            PbTypes.MsgTypes.MT_Pic, PbTypes.MsgTypes.MT_Video -> {
                // 打开图片或视频详情
                ARouter.getInstance()
                    .build("/base/ShowPicVideoSingleActivity")
                    .withString("url", msgDetail.media)
                    .withInt("type", if (collect.type == PbTypes.MsgTypes.MT_Pic) 2 else 4).navigation()
            }
            PbTypes.MsgTypes.MT_Location -> {
               // 位置信息详情
                ArouterUtils.toLocationDetail(msgDetail.latitude,msgDetail.longitude,msgDetail.name)
            }
        }
    }
    override fun onCleared() {
        AudioManager.removeOnAudioDownListener(this)
        super.onCleared()
    }

    fun startAudio(context: Context, ivAudio: AppCompatImageView) {
        this.context = context
        this.ivAudio = ivAudio
        // Stops any current playback first, so a repeat tap restarts the audio instead of
        // overlapping it.
        stopAudio()
        if (audioFile != null){
            playAudioFile(audioFile!!.path)
        }else{
            // The task carries the full URL of the media and the resolved conversation id;
            // playback starts later, in onAudioDownloaded.
            val task = AudioManager.AudioTask(AvatarHelper.getFullUrl(msgDetail.media),"",collect.mid,
                ConversationIdResolver.resolve(mid))
            AudioManager.download(task)
        }
    }
    override fun onAudioDownloadStart(task: AudioManager.AudioTask) {

    }

    override fun onAudioDownloaded(
        success: Boolean,
        task: AudioManager.AudioTask,
        file: File?
    ) {
        if (success){
            file?.let {
                // Only a task whose messageId equals this item's resolved id is cached and played;
                // failed or null-file results are ignored.
                if (task.messageId == ConversationIdResolver.resolve(mid)){
                    audioFile = file
                    playAudioFile(file.path)
                }
            }
        }
    }

    override fun onAudioProgress(task: AudioManager.AudioTask, progress: Int) {

    }

    fun stopAudio() {
        if (playing){
            // Stops and releases the controller, then stops the player's animation on ivAudio.
            AudioController.stop()
            AudioController.release()
            audioPlayer?.stop()
            playing = false
        }
    }
}
