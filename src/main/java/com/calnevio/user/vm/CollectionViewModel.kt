/*
 * A view model for a screen of saved (collected) messages. It pages and searches the collection
 * list, resolving each item's sender and source group into CollectionMsgBean values posted through
 * collectionLiveData, and it handles actions on one item: opening its detail, playing its audio,
 * adding a memo, pinning and deleting. initCollect must run before playAudio or openDetail, since
 * both read collect, msgDetail, mid and the conversation row that initCollect loads on the IO
 * thread. Audio either plays a cached file directly or is queued with AudioFetcher, and
 * onDownloadFinished plays the result once its key matches the hash of mid.
 */
package com.calnevio.user.vm

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Constants
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.message.task.CollectMessageTask
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.proxy.collect.CollectOperateObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.repository.CollectionRepository
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.FileRecord
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.CollectionMsgDetail
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VoiceController
import com.dorlarix.basic.utils.audio.AudioPlayHandler
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbCollect.BatCollect
import com.dorlarix.im.PbCollect.MsgSrcTypes
import com.dorlarix.im.PbTypes.MsgTypes
import com.dorlarix.im.PbTypes.MsgTypes.MT_File
import com.dorlarix.im.PbTypes.MsgTypes.MT_Map
import com.dorlarix.im.PbTypes.MsgTypes.MT_None
import com.dorlarix.im.PbTypes.MsgTypes.MT_Pic
import com.dorlarix.im.PbTypes.MsgTypes.MT_Video
import java.io.File
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
class CollectionViewModel : BaseViewModel(), AudioFetcher.OnAudioDownListener {
    private val rep: CollectionRepository by lazy { CollectionRepository() }
    /**
     * The Boolean tells whether the list replaces the current one (a refresh) or is appended; a
     * null list means nothing was loaded, either because the result was empty or because the
     * request failed.
     */
    val collectionLiveData by lazy { MutableLiveData<Pair<Boolean, List<CollectionMsgBean>?>>() }
    /**
     * Set only on a refresh, so later paging calls keep using the filter from the last refresh.
     */
    private var msgType = MsgTypes.MT_None
    private var group = false
    private var audioHandler: AudioPlayHandler? = null
    lateinit var collect: CollectSerializable
        private set
    lateinit var msgDetail: CollectionMsgDetail
        private set
    val delCollectLiveData by lazy { MutableLiveData<Long>() }
    /**
     * The bytes of collect.id; hash64 of these bytes is the shared key for the conversation
     * lookup, the audio task and the file record.
     */
    private lateinit var mid: ByteArray
    private var singleTable: ConversationSingleTable? = null
    private var groupTable: ConversationGroupTable? = null
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    fun initCollect(cs: CollectSerializable) {
        group = cs.stype == MsgSrcTypes.MST_Group
        if (cs.type == MsgTypes.MT_Audio) {
            // Only audio collections listen for downloads; onCleared removes the listener.
            AudioFetcher.addOnAudioDownListener(this)
        }
        _loadingState.postValue(true)
        launchOnIoTryCatch({
            // These lateinit fields are assigned inside the background block, so reading collect
            // or msgDetail before it runs throws UninitializedPropertyAccessException.
            collect = cs
            msgDetail = GsonUtils.fromJson(collect.details, CollectionMsgDetail::class.java)
            mid = collect.id.toByteArray()
            // Only one of singleTable and groupTable is filled, chosen by the source type;
            // openDetail reads the matching one for a local file path.
            if (!group) {
                singleTable = Dao.conversationSingleDao?.getUnburnedByHash(IdUtils.hash64(mid))
            } else {
                groupTable = Dao.conversationGroupDao?.getByHashAsync(IdUtils.hash64(mid))
            }
            _loadingState.postValue(false)
        }, {
            errorLiveData.postValue(ViewError(9090))
        })
    }

    /**
     * A mid of 0 means refresh; any other value is the cursor for the next page of 10.
     */
    fun obtainCollectionList(mid: Long = 0L, msgTypes: MsgTypes = MT_None) {
        val isRefresh = mid == 0L
        if (isRefresh) {
            msgType = msgTypes
        }
        launchOnIoTryCatch({
            val body = mutableListOf<BatCollect>()
            // The call with false is made on every load; on a refresh, a second call with true is
            // added in front. For example, 3 items from the true call and 10 from the false call
            // give 13, with the 3 first.
            rep.getCollectionList(mid, msgType, 10, Constants.selectedTag, false).body?.dataList?.takeIf { it.isNotEmpty() }?.let {
                body.addAll(it)
            }
            if (isRefresh) {
                rep.getCollectionList(mid, msgType, 10, Constants.selectedTag, true).body?.dataList?.takeIf { it.isNotEmpty() }?.let {
                    body.addAll(0, it)
                }
            }
            if (body.isEmpty()) {
                collectionLiveData.postLiveDataValue(Pair(isRefresh, null))
                return@launchOnIoTryCatch
            }
            // Users are queried in one batch for all senders, while groups are fetched only for
            // items whose source is a group.
            val userMap = UserQuerier.queryUsers(body.map { it.suid })
            val groupMap = GroupCache.gets(body.filter { it.stype == MsgSrcTypes.MST_Group }.map { it.sgid })
            collectionLiveData.postLiveDataValue(Pair(isRefresh, body.map {
                var circle = CircleContent()
                // For typeValue 53, the media field of the details JSON is parsed into
                // CircleContent; a parse failure is only logged, and the empty CircleContent
                // stays.
                if (it.typeValue == 53) {
                    tryLogOnly {
                        val circleJson = JSONObject(it.details).getString("media")
                        circle = GsonUtils.fromJson(circleJson, CircleContent::class.java)
                    }
                }
                // If the sender is unknown, the VIP check gets 0 for both switches and vip.
                val sug = userMap[it.suid]
                CollectionMsgBean(
                    sug,
                    it,
                    if (it.stype == MsgSrcTypes.MST_Group) groupMap[it.sgid] else null,
                    SpUserHelper.isAllowedWithVip(sug?.switches ?: 0L, sug?.vip ?: 0L),
                    circle
                )
            }))
        }, {
            // Failure posts the same shape as an empty result, with the same refresh flag.
            collectionLiveData.postLiveDataValue(Pair(isRefresh, null))
            handleException(it)
        })
    }

    /**
     * Set when playback starts and cleared when it completes or is stopped; stopPlayback does
     * nothing while it is false.
     */
    private var playing = false
    private var ivAudio: AppCompatImageView? = null
    private var context: Context? = null

    /**
     * 播放语音，本地没有文件时先下载
     */
    fun playAudio(context: Context, ivAudio: AppCompatImageView) {
        this.context = context
        this.ivAudio = ivAudio
        // Stops any previous playback before starting again.
        stopPlayback()
        // audioFile is kept from an earlier successful download in this view model, so a second
        // tap plays it without downloading.
        audioFile?.let { playAudioFile(it.path) } ?: run {
            val mediaUrl = FileApiUtil.resolveAvatarUrl(msgDetail.media)
            val audioTask = AudioFetcher.AudioTask(
                mediaUrl,
                "",
                collect.mid,
                IdUtils.hash64(mid)
            )
            // The result arrives asynchronously in onDownloadFinished, keyed by hash64(mid).
            AudioFetcher.enqueue(audioTask, SpUserHelper.uid)
        }
    }

    private var audioFile: File? = null

    private fun playAudioFile(file: String) {
        // Without a stored context nothing plays.
        context?.let { context ->
            VoiceController.play(context, file, object : VoiceController.OnPlayAudioListener {
                override fun onStart() {
                    // Each start creates a new handler that animates ivAudio.
                    audioHandler = AudioPlayHandler()
                    ivAudio?.let { audioHandler?.play(it, false) }
                    playing = true
                }

                override fun onComplete() {
                    playing = false
                    audioHandler?.stop()
                }

                // Errors are only logged, and playing keeps its value.
                override fun onError(message: String?) {
                    LogUtils.i(message)
                }
            })
        }
    }

    /**
     * Queue and progress events are ignored; only completion is handled.
     */
    override fun onDownloadQueued(task: AudioFetcher.AudioTask) {

    }

    override fun onDownloadProgress(task: AudioFetcher.AudioTask, progress: Int) {

    }

    override fun onDownloadFinished(
        success: Boolean,
        task: AudioFetcher.AudioTask,
        result: File?
    ) {
        if (success && result != null) {
            val taskId = task.key
            // The listener is global, so finished downloads for other items also arrive here; only
            // the one whose key equals hash64(mid) is kept and played.
            if (taskId == IdUtils.hash64(mid)) {
                audioFile = result
                playAudioFile(result.path)
            }
        }
    }

    fun stopPlayback() {
        if (playing) {
            VoiceController.stop()
            VoiceController.release()
            audioHandler?.stop()
            playing = false
        }
    }


    /**
     * The type comes from the argument, but media, name and coordinates come from msgDetail set by
     * initCollect.
     */
    fun openDetail(collect: CollectSerializable) {
        when (collect.type) {
            MT_Pic, MT_Video -> ArouterUtils.openShowPicVideo(
                msgDetail.media,
                if (collect.type == MT_Pic) 2 else 4
            )

            MT_File -> {
                // Prefers the locally saved file path from the conversation row and falls back to
                // the remote media value when there is none.
                val media = (if (group) groupTable?.fileLocal
                else singleTable?.fileLocal) ?: msgDetail.media
                val fileRecord = FileRecord(
                    if (group) 3 else 1,
                    mid,
                    IdUtils.hash64(mid),
                    MetaFileInfo(collect.size, msgDetail.media, msgDetail.name),
                    media,
                    ""
                )
                ARouter.getInstance()
                    .build("/conversation/FileDetailActivity")
                    .withParcelable("conversation_meta", fileRecord)
                    .withSerializable("conver_file_colle", collect)
                    .navigation()
            }

            MT_Map -> {
                ArouterUtils.openNavigationMap(msgDetail.latitude, msgDetail.longitude, msgDetail.name, msgDetail.addr)
            }

            else -> {}
        }
    }

    override fun onCleared() {
        // Unregisters the download listener and drops the Context and view references held in
        // fields.
        AudioFetcher.removeOnAudioDownListener(this)
        context = null
        ivAudio = null
        super.onCleared()
    }

    /**
     * 收藏备注
     */
    fun addMemo(memo: String) {
        launchOnIoTryCatch({
            val uid = SpUserHelper.uid
            // This local mid shadows the field. The memo becomes a new sent message of type 51,
            // carrying the text both as textMsgContent and as bytes.
            val mid = com.calnevio.base.message.IdUtils.newMid()
            val content = MessageContent(
                uid = uid,
                user = UserCache.getUserSync(uid),
                mid = mid.original,
                key = mid.hash,
                type = 51,
                direction = MsgDirection.SENT.ordinal,
                sendStatus = 0,
                textMsgContent = memo,
                originalContent = memo.toByteArray()
            )
            // Runs CollectMessageTask on a separate executor with memo set, so the send is not
            // tied to this coroutine.
            AsyncTaskExecutors.unboundedExecutor.execute(CollectMessageTask(content, memo = true))
        }, {
            UiUtil.instance.showResourceToast(R.string.collect_fail)
            LogUtils.d("报错-->$it")
        })
    }

    /**
     * 消息置顶
     */
    fun collectTop(mid: Long, id: ByteString, top: Boolean) {
        launchOnIoTryCatch({
            // top is the current state, and the request sends its inverse; for example, top = true
            // sends false and, on success, broadcasts postTopChanged(mid, false).
            val result = rep.setMsgTop(mid, id, !top)
            if (result.success()) {
                CollectOperateObservable.postTopChanged(mid, !top)
            } else postApiError(result)
        }, {
            handleException(it)
        })
    }

    /**
     * 删除消息
     */
    fun delete(id: Long) {
        launchOnIoTryCatch({
            // On success the deletion is broadcast, a toast shown and the id posted to
            // delCollectLiveData, then the local circle-collect rows for that id are removed.
            val reps = rep.deleteCollect(id)
            if (reps.success()) {
                CollectOperateObservable.postCollectDeleted(id)
                UiUtil.instance.showResourceToast(R.string.delete_success)
                delCollectLiveData.postLiveDataValue(id)
                // 删除收藏发圈数据
                Dao.circleCollectDao?.deleteByCollId(id)
            } else {
                postApiError(reps)
            }
        }, {
            handleException(it)
        })
    }

    /**
     * Search results are always posted as a refresh that replaces the list.
     */
    fun searchCollection(key: String) {
        launchOnIoTryCatch({
            val response = rep.search(key)
            // A null body or an empty list posts null, the same as a failure.
            response.body?.dataList?.takeIf { it.isNotEmpty() }?.let { list ->
                val userMap = UserQuerier.queryUsers(list.map { it.suid })
                val groupMap = GroupCache.gets(list.filter { it.stype == MsgSrcTypes.MST_Group }.map { it.sgid })
                collectionLiveData.postLiveDataValue(Pair(true, list.map {
                    var circle = CircleContent()
                    if (it.typeValue == 53) {
                        tryLogOnly {
                            val circleJson = JSONObject(it.details).getString("media")
                            circle = GsonUtils.fromJson(circleJson, CircleContent::class.java)
                        }
                    }
                    val sug = userMap[it.suid]
                    CollectionMsgBean(
                        sug,
                        it,
                        if (it.stype == MsgSrcTypes.MST_Group) groupMap[it.sgid] else null,
                        SpUserHelper.isAllowedWithVip(sug?.switches ?: 0L, sug?.vip ?: 0L),
                        circle
                    )
                }))
            } ?: run { collectionLiveData.postLiveDataValue(Pair(true, null)) }
        }, {
            // Unlike the other actions, a search failure is not passed to handleException.
            collectionLiveData.postLiveDataValue(Pair(true, null))
        })
    }
}
