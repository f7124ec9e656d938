/*
 * Serves as a shared base ViewModel for circle dynamic screens. Subclasses set fields such as
 * groupId, circleId and userId, then call its methods to like, collect, delete, reward and save
 * the media of dynamics, load circle and topic tags, and check group membership. Each network or
 * database action runs in a background coroutine through the launchOnIoTryCatch helpers and
 * reports back by posting to one of the lazily created LiveData fields that the UI observes, while
 * failed calls go to sendError or handleException. Several methods default their gid to groupId,
 * so groupId should be set before they are called, and admin and rooter are filled in
 * asynchronously and only hold real values once those coroutines finish.
 */
package com.calnevio.conversation.circle.vm

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.CircleCollectTable
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.base.work.repository.GroupCircleInfoRepository
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.repository.GroupCircleMainRepository
import com.calnevio.conversation.circle.repository.TopicRepository
import com.calnevio.conversation.circle.repository.UserDynamicRepository
import com.calnevio.conversation.repositories.ScoreRewardRepository
import com.calnevio.conversation.ui.model.BaseShareViewModel
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.logger.LogUtil
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbTypes
import java.io.File

/**
 * 圈子动态基类
 *
 */
open class CircleDynamicBaseVM : BaseShareViewModel() {
    // 圈子id
    var groupId: Long = 0
    var circleId: Long = 0 // 圈子动态
    var circleBean: CircleDynamicBean?=null
    /**
     * Set by getUserAdmin from the member cache, falling back to 0 when no member is found, and
     * stays 0 until that coroutine completes.
     */
    var admin = 0
    /**
     * Filled by obtainRooter from CircleCache and left at 0 while groupId is 0.
     */
    var rooter: Long = 0L

    //圈子主题
    var circleTag: String = ""
    var userId: Long = 0

    // 积分
    var score: Double = 0.0
    var  rewardBalance: Double = 0.0

    var keyword: String = ""

    /**
     * giveCircleScore posts (true, null) on success, (false, error) when the server rejects the
     * call, and null when the call throws, so observers can tell the three outcomes apart.
     */
    val circleRewardLiveData by lazy { MutableLiveData<Pair<Boolean, ViewError?>?>() }
    /**
     * Each value pairs the checked gid with the membership result from checkSelfGroupInside.
     */
    val selfGroupInsideLiveData by lazy { MutableLiveData<Pair<Long, Boolean>>() }
    val deleteCircleLiveData by lazy { MutableLiveData<CircleDynamicBean>() }
    /**
     * An empty string signals a failed or cancelled save, and any other value is the saved file
     * path for a video or the value returned by saveBitmapToAlbum for an image.
     */
    val ldSaveVideoOrPic by lazy { MutableLiveData<String>() }
    val likeCircleLiveData by lazy { MutableLiveData<CircleDynamicBean>() }
    val circleTagDelLiveData by lazy { MutableLiveData<Long>() }
    val ldCircleCollectDispose by lazy { MutableLiveData<CircleDynamicBean>() }
    val tagsLiveData by lazy { MutableLiveData<List<PbGroupCircle.GroupCircleTag>>() }
    //话题列表
    val topicTagsLiveData by lazy { MutableLiveData<List<PbGroupCircle.Topic>>() }
    /**
     * obtainCircleTags clears this list and refills it on every successful load.
     */
    val circleTags by lazy { mutableListOf<PbGroupCircle.GroupCircleTag>() }

    private val scoreRewardRep by lazy { ScoreRewardRepository() }
    private val repInfo by lazy { GroupCircleInfoRepository() }
    protected val groupCircleMainRepo by lazy { GroupCircleMainRepository() }
    protected val topicRepo by lazy { TopicRepository() }//话题
    protected val userDynamicRepo by lazy { UserDynamicRepository() }//用户动态
    protected val groupRepo by lazy { GroupRepository() }
    protected val fileRepo by lazy { FileRepository() }

    /**
     * 保存圈子视频或图片到手机
     */
    fun saveCircleMedia(activity: Activity,bean: CircleDynamicBean,imgBitmap: Bitmap?) {
        // Without storage permission, the method asks for it and returns; on grant it calls itself
        // with the same arguments, so the save restarts from the top, and on a permanent denial it
        // posts an empty string and opens the permission settings.
        if (!PermissionHelper.isStorageGranted()) {
            PermissionHelper.requestStoragePermission(onGranted = {
                saveCircleMedia(activity,bean,imgBitmap)
            }, onDenied = {}, onDeniedForever = {
                postLiveDataValue(ldSaveVideoOrPic, "")
                PermissionHelper.openManufacturerPermissionSettings(activity)
            })
            return
        }
        // Type 4 is handled as a video and downloaded into the public Movies directory, while
        // every other type saves the bitmap passed in.
        if (bean.type == 4) {
            if (bean.videoPath.isEmptyString()) {
                postLiveDataValue(ldSaveVideoOrPic, "")
                return
            }
            val dirPath: String? = FileApiUtil.getPublicDirPath(Environment.DIRECTORY_MOVIES)
            if (dirPath == null) {
                postLiveDataValue(ldSaveVideoOrPic, "")
                return
            }
            // The name joins the dynamic id and the user id with an underscore, so each pair
            // maps to its own file.
            val filePath = (dirPath + File.separator + "bat_" + bean.id + "_" +
                SpUserHelper.getUid() + ".mp4");
            val file = File(filePath)
            LogUtil.logError("this== filePath=$filePath")
            // A readable file already at this path is reused without downloading, so saving the
            // same dynamic again as the same user posts the path at once.
            if (file.exists() && file.canRead()) {
                postLiveDataValue(ldSaveVideoOrPic, filePath)
            } else {
                // The stored videoPath is resolved to a full URL before the download starts.
                val url: String = FileApiUtil.resolveAvatarUrl(bean.videoPath)
                DownloadUtil.startSimpleDownload(url, filePath, object : DownloadUtil.OnDownloadListener {
                    override fun onStart(download: Download) {
                        // The path is posted when the download completes, not when it starts.
                    }

                    override fun onProgress(download: Download) {}
                    override fun onComplete(download: Download) {
                        postLiveDataValue(ldSaveVideoOrPic, filePath)
                    }
                    override fun onError(
                        download: Download?,
                        error: Errors,
                        e: Throwable?,
                    ) {
                        postLiveDataValue(ldSaveVideoOrPic, "")
                    }
                })
            }
         } else {
            // A null or recycled bitmap cannot be written, so the save is reported as failed.
            if (imgBitmap == null || imgBitmap.isRecycled) {
                postLiveDataValue(ldSaveVideoOrPic, "")
                return
            }
            // The current time in milliseconds is appended to the fixed prefix, so repeated saves
            // of the same image get different names.
            val saveUri =
                FileApiUtil.saveBitmapToAlbum(
                    activity,
                    "FenneNex" + System.currentTimeMillis(),
                    imgBitmap
                )
            ldSaveVideoOrPic.postValue(saveUri)
        }
    }

    /**
     * Gid是否属于群员
     */
    suspend fun isInsideGroup(gid: Long): Boolean {
        // A null body or a null role gives false; otherwise the role's protobuf enum number must
        // be above 0, so a role numbered 0 counts as outside.
        val group = groupRepo.queryMyRole(gid).body?.role
        return group != null && group.number > 0
    }

    /**
     * 批量判断自己是否属于各个群组，不用每次循环一个一个去判断
     */
    suspend fun selfGroupsInsideSuspend(gids: List<Long>): Map<Long, Boolean> {
        // An empty list returns at once and sends no request.
        if (gids.isEmpty()) return mapOf()
        val response = groupRepo.obtainGroupMyRoles(gids)
        val mapInside = HashMap<Long, Boolean>()
        // When the request fails, the map comes back empty, and any gid absent from the response
        // has no entry, so callers see absent keys rather than false.
        if (response.successExt()) {
            val groupMyRoles = response.body!! as PbGroup.GroupMyRolesQueryResponse
            groupMyRoles.rolesList.forEach {
                // Every role except GR_Guest counts as inside, and if a gid appears twice in the
                // response, the later entry wins.
                mapInside[it.gid] = it.role != PbTypes.GroupRoles.GR_Guest
            }
        }
        return mapInside
    }

    /**
     * 传入圈子id获取圈子动态，没找到则返回null
     */
    fun findCircleById(cid: Long, list: List<CircleDynamicBean>): CircleDynamicBean? {
        if (list.isEmpty()) return null
        // A linear scan returns the first match, so with duplicate ids the earliest bean in the
        // list is returned.
        for (circle in list) {
            if (circle.id == cid) return circle
        }
        return null
    }

    /**
     * 加载用户权限
     */
    fun getUserAdmin(gid: Long = groupId, callBack: (() -> Unit)? = null) {
        // Runs on the IO coroutine, and the callback is invoked there after admin is assigned, not
        // on the main thread.
        launchOnIoTryCatchPrintTrack {
            admin =
                GroupMemberCache.getGroupMember(gid, SpUserHelper.getUid(), true)?.admin
                    ?: 0
            callBack?.invoke()
        }
    }

    /**
     * 圈子积分
     */
    fun giveCircleScore(cid: Long, gid: Long, score: Long) {
        // The second lambda receives thrown exceptions and posts null, unlike the server-error
        // branch, which posts false with a ViewError.
        launchOnIoTryCatch({
            val response = scoreRewardRep.circleScoreGive(cid,gid,score)
            if (response.success()){
                postLiveDataValue(circleRewardLiveData, Pair(true, null))
            }else{
                val viewError=ViewError(response.code,
                    response.error)
                postLiveDataValue(circleRewardLiveData, Pair(false, viewError))
            }
        },{
            postLiveDataValue(circleRewardLiveData, null)
        })
    }

    /**
     *删除圈子标签
     */
    fun groupCircleTagDelete(gid: Long, tid: Long) {
        launchOnIoTryCatch({
            val response = groupCircleMainRepo.deleteGroupCircleTag(gid, tid)
            if (response.success()) {
                // The deleted tag id is posted so observers can remove that tag from their own
                // lists.
                postLiveDataValue(circleTagDelLiveData, tid)
            } else {
                sendError(response.code, response.error)
            }
        }, {
            handleException(it)
        })
    }

    /**
     * 圈子id是否属于非话题
     */
    open fun isCircle(gid: Long = groupId): Boolean {
        // A zero or negative gid is never a circle, and a positive gid for which isTopic holds is
        // a topic, not a circle.
        return gid > 0 && !isTopic(gid)
    }


    /**
     * 圈子id是否属于话题
     */
    open fun isTopic(gid: Long = groupId): Boolean {
        return CircleDynamicBean.CREATOR.isMaskSet(gid)
    }

    /**
     * 点赞朋友圈消息
     */
    fun likeCircleDynamic(bean: CircleDynamicBean) {
        launchOnIoTryCatch({
            // A gid that is neither circle nor topic, for example 0, is liked through the user
            // dynamic repository instead of the circle one.
            val response = if (isCircle(bean.gid) || isTopic(bean.gid)) {
                // A negative bean.gid, which reaches this branch only when isTopic accepts it, is
                // replaced by this ViewModel's groupId.
                val gid = if (bean.gid >= 0) bean.gid else groupId
                groupCircleMainRepo.likeComment(gid, bean.isLiked, bean.id,0)
            } else userDynamicRepo.toggleLike(bean.isLiked, bean.id,0)
            // disposeSimpleResult returning false ends the coroutine, so observers receive
            // nothing; on success the bean is posted unchanged, with isLiked still holding the
            // value that was sent.
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatch
            postLiveDataValue(likeCircleLiveData, bean)
        }, {
            handleException(it)
        })
    }

    /**
     * 获取圈子标签
     */
    fun obtainCircleTags() {
        launchOnIoTryCatch({
            val response = groupCircleMainRepo.queryGroupCircleTags(groupId)
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatch
            // tagsLiveData is posted the same circleTags instance, so observers hold this list and see it
            // change when it is cleared and refilled.
            circleTags.clear()
            val tagList =
                (response.body!! as PbGroupCircle.GroupCircleTagListQueryResponse).tagsList
            circleTags.addAll(tagList)
            tagsLiveData.postValue(circleTags)
        }, {
            handleException(it)
        })
    }

    fun obtainRooter(){
        launchOnIoTryCatchPrintTrack {
            // A groupId of 0 means no circle has been set, so the cache lookup is skipped and
            // rooter keeps its value.
            if (groupId==0L) return@launchOnIoTryCatchPrintTrack
            rooter=CircleCache.getCircleRootId(groupId)
        }
    }

    /**
     * 获取话题标签
     */
    fun obtainTopicTags() {
        launchOnIoTryCatch({
            val response = topicRepo.obtainTopicTags()
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatch
            val data = (response.body!! as PbGroupCircle.TopicListQueryResponse).dataList
            // The response's own list is posted directly, unlike obtainCircleTags, which copies
            // the tags into circleTags.
            postLiveDataValue(topicTagsLiveData, data)
        }, {
            handleException(it)
        })
    }

    /**
     * 是否属于群组
     */
    fun checkSelfGroupInside(gid: Long = groupId, callBack: Consumer<Boolean>? = null) {
        launchOnIoTryCatch({
            val response = groupRepo.queryMyRole(gid).body?.role
            val res = response != null && response.number > 0
            // The callback is moved to the main thread, while the LiveData is posted from the IO
            // coroutine; both use the same role-number rule as isInsideGroup.
            switchMainThread {
                callBack?.accept(res)
            }
            postLiveDataValue(selfGroupInsideLiveData, Pair(gid, res))
        }, {
            handleException(it)
        })
    }

    /**
     * 朋友圈收藏
     */
    fun collectDispose(bean: CircleDynamicBean) {
        launchOnIoTryCatch({
            // A bean already marked as collected means this call removes the collection, which
            // needs the collect id from the local table.
            if (bean.isCollect) {
                val circleCollectDao = Dao.getCircleCollectDao()
                // Without a DAO, or without a local row for this gid and id, no request is sent;
                // the bean is only marked uncollected and posted.
                if (circleCollectDao == null) {
                    bean.isCollect = false
                    ldCircleCollectDispose.postValue(bean)
                    return@launchOnIoTryCatch
                }
                val circleCollect = circleCollectDao.getByGidAndCid(bean.gid, bean.id)
                if (circleCollect == null) {
                    bean.isCollect = false
                    ldCircleCollectDispose.postValue(bean)
                    return@launchOnIoTryCatch
                }
                // The local row is deleted and the bean posted as uncollected whatever
                // cancelCollect returns.
                userDynamicRepo.cancelCollect(circleCollect.collId)
                Dao.getCircleCollectDao()?.deleteByGidAndCid(bean.gid, bean.id)
                bean.isCollect = false
                ldCircleCollectDispose.postValue(bean)
                return@launchOnIoTryCatch
            }
            val gid = bean.gid
            val cid = bean.id
            val senderId = bean.uid
            // A zero gid, dynamic id or sender id stops the collect before any request and posts a
            // data-error ViewError.
            if (gid == 0L || cid == 0L || senderId == 0L) {
                postViewError(ViewError(
                    -10000, UiUtil.getString2(
                        R.string.data_error)))
                return@launchOnIoTryCatch
            }
            // The dynamic's text goes into the query as its UTF-8 bytes, together with the sender
            // and the group as the message source.
            val messageCollectQuery = PbCollect.MessageCollectQuery.newBuilder()
                .setMete(ByteString.copyFrom(bean.text.toByteArray()))
                .setMtValue(53)
                .setUid(senderId)
                .setSt(PbCollect.MsgSrcTypes.MST_Group)
                .setGid(gid).build()
            val response = repInfo.groupCircleCollect(messageCollectQuery)
            if (response.success()) {
                // The bean is flagged and posted before the local row is stored, so observers see
                // the collect succeed even when no DAO is available to record it.
                bean.isCollect = true
                postLiveDataValue(ldCircleCollectDispose, bean)
                val circleCollectDao = Dao.getCircleCollectDao()
                if (circleCollectDao != null) {
                    // The response carries no collect id, so the dynamic's id is stored for cancelCollect.
                    val collectId = cid
                    val circleCollect = CircleCollectTable(gid,cid, collectId)
                    circleCollectDao.insertSuspend(circleCollect)
                }
            } else {
                sendError(response.code, response.error)
            }
        }, {
            handleException(it)
        })
    }

    /**
     * Deletes the dynamic through the circle repository, passing isAuditCircle along, and on
     * success posts the same bean so observers can drop it from their lists; failures are reported
     * by disposeSimpleResult or handleException.
     */
    fun deleteCircleDynamic(circle: CircleDynamicBean,isAuditCircle:Boolean) {
        launchOnIoTryCatch({
            val response = groupCircleMainRepo.deleteGroupCircle(circle.gid, circle.id,isAuditCircle)
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatch
            deleteCircleLiveData.postValue(circle)
        }, {
            handleException(it)
        })
    }
}
