/*
 * Publishes a post: it uploads the picked pictures, or a video and its thumbnail, then builds a
 * JSON content payload and sends it through a circle, topic or personal-dynamic repository chosen
 * by isCircle()/isTopic(). createCircle picks the upload path from the first item's mime type.
 * Each upload path writes server paths and adjusted sizes back into the LocalMediaSelectBean
 * entries, and buildContentAndGenre reads them only after all uploads finish.
 * startCreateCircleWithSign runs the image captcha first and passes the resulting sign down the
 * same chain. Outcomes reach the UI through ldCircleCreate or errorLiveData, and getCircleInfo
 * separately loads the circle's info row into ldCircleInfo.
 */
package com.calnevio.conversation.circle.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.GroupCircleTagBean
import com.calnevio.base.bean.LocalMediaSelectBean
import com.calnevio.base.bean.VisibleRangeResultBean
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.bean.serialize.CircleMedia
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.bean.serialize.CircleSize
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.message.upload.compressor.FFmpegProcessor
import com.calnevio.conversation.R
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.config.PictureMimeType
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.VideoThumbnail
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VideoUtil
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbSign
import java.io.File

/**
 * 朋友圈或私圈
 */
class CircleDynamicCreateVM : CircleDynamicBaseVM() {
    /**
     * Read only by the isCircle/isTopic overrides at the end of the class; any value other than 0
     * or 2 makes both false, which routes creation to the personal dynamic branch.
     */
    var circleType = 0   // 0 朋友圈 2 话题
    var circleId2 = 0L
    var topic: PbGroupCircle.Topic? = null
        set(value) {
            field = value
            // Keeps circleId2 in step with the topic, so assigning null resets it to 0.
            circleId2 = field?.id ?: 0
        }
    var circleInfoTable: GroupCircleInfoTable? = null
    /**
     * Read by buildContentAndGenre to fill either the visible or the invisible uid list of the
     * content.
     */
    var visibleRange: VisibleRangeResultBean? = null  //已经选中的好友列表
    /**
     * The same string is the captcha tag in startCreateCircleWithSign and the key given to
     * successSaveCaptcha after every create call.
     */
    private val signAction = "startCreateCircleWithSign"
    /**
     * Receives true only after the server accepts the post; every failure goes to errorLiveData or
     * postApiError instead.
     */
    val ldCircleCreate by lazy { MutableLiveData<Boolean>() }
    val ldCircleInfo by lazy { MutableLiveData<GroupCircleInfoTable?>() }

    /**
     * 构建CircleContent并计算CircleGenre
     */
    private fun buildContentAndGenre(
        content: String,
        multipleList: MutableList<LocalMediaSelectBean>,
        willAnonymous: Boolean
    ): Pair<String, PbGroupCircle.CircleGenre> {
        // Stays CG_Text when the media list is empty.
        var circleGenre = PbGroupCircle.CircleGenre.CG_Text
        val circleContent = CircleContent().apply {
            headImage = SpUserHelper.avatar2
            username = SpUserHelper.nickname2
            text = content
            tm = ServerSync.getServerTime()
            address = keyword
            // Anonymous when the caller asks for it; otherwise only when the current topic has
            // type 1, and false when there is no topic.
            anonymous = if (willAnonymous) {
                true
            } else {
                topic?.type == 1
            }
            uid = SpUserHelper.getUid()
            topicStr = topic?.name ?: ""
        }
        val circleMedia = CircleMedia()
        // The first item alone decides the genre. For a video only the first bean's picUrl and
        // videoUrl are used and later items are ignored. For pictures every bean with a non-empty
        // picUrl becomes a CirclePicture carrying its stored height and width.
        multipleList.takeIf { it.isNotEmpty() }?.let {
            val media = it.first().localMedia
            if (PictureMimeType.isHasVideo(media.mimeType)) {
                circleMedia.apply {
                    val thumb = VideoThumbnail()
                    thumb.height = media.height
                    thumb.width = media.width
                    thumb.image = it.first().picUrl
                    video = it.first().videoUrl
                    videoThumbnail = thumb
                }
                circleGenre = PbGroupCircle.CircleGenre.CG_Video
            } else {
                multipleList.forEach { bean ->
                    val size = CircleSize(bean.localMedia.height, bean.localMedia.width)
                    if (!bean.picUrl.isEmptyString()) {
                        val circlePicture = CirclePicture(bean.picUrl, size)
                        circleMedia.pictures?.add(circlePicture)
                    }
                }
                circleGenre = PbGroupCircle.CircleGenre.CG_Pic
            }
        }
        circleContent.media = circleMedia
        // Group member uids are added first and individually picked uids after them, deduplicated
        // in insertion order. For example, groups holding {7, 9} and users {5, 7} give [7, 9, 5].
        // Type 1 writes them as visible, type 2 as invisible, and other types leave both unset.
        visibleRange?.let { visibleData ->
            val singleList = visibleData.users.map { it.uid }.toSet()
            val userOfGroup = LinkedHashSet<Long>().apply {
                visibleData.group.forEach {
                    it.table.uids?.uidList?.map { uid -> uid.uid }?.let { uid -> addAll(uid) }
                }
            }
            userOfGroup.addAll(singleList)
            if (visibleData.type == 1) {
                circleContent.visible = userOfGroup.toLongArray()
            } else if (visibleData.type == 2) {
                circleContent.invisible = userOfGroup.toLongArray()
            }
        }
        // The genre travels beside the JSON because createCircleDataNow passes it to the
        // repositories separately from the content.
        val dynamicContent = GsonUtils.toJson(circleContent)
        return dynamicContent to circleGenre
    }

    /**
     * 创建圈子
     */
    fun createCircle(
        text: String,
        list: MutableList<LocalMediaSelectBean>,
        tag: GroupCircleTagBean?,
        isSync: Boolean,
        isTop: Boolean,
        isComment: Boolean,
        sign: PbSign.Sign?,
        save: Boolean,
        willAnonymous: Boolean
    ) {
        // With no media the post is created at once as text only. Otherwise the upload path is
        // picked by whether the first item is a video.
        if (list.isEmpty()) {
            createCircleDataNow(
                buildContentAndGenre(text, list, willAnonymous),
                text, tag, isSync, isTop, isComment, sign, save, willAnonymous
            )
        } else {
            if (PictureMimeType.isHasVideo(list.first().localMedia.mimeType)) {
                updateVideoAndCreateCircle(
                    text,
                    list,
                    tag,
                    isSync,
                    isTop,
                    isComment,
                    sign,
                    save,
                    willAnonymous
                )
            } else {
                updatePicsAndCreateCircle(
                    text,
                    list,
                    tag,
                    isSync,
                    isTop,
                    isComment,
                    sign,
                    save,
                    willAnonymous
                )
            }
        }
    }

    /**
     * Uploads the images one by one on the IO dispatcher and posts only after the loop ends. The
     * first failed upload posts an error and abandons the whole post.
     */
    private fun updatePicsAndCreateCircle(
        text: String,
        list: MutableList<LocalMediaSelectBean>,
        tag: GroupCircleTagBean?,
        isShare: Boolean,
        isKeepTop: Boolean,
        canComment: Boolean,
        sign: PbSign.Sign?,
        onlyCircleSee: Boolean,
        isAnonymous: Boolean
    ) {
        launchOnIoTryCatch({
            var mediaPath: String
            for (bean in list) {
                mediaPath = bean.getLocalMediaPath()
                // For landscape images the size is recomputed from the file and stored back into
                // localMedia, so the CircleSize later built from it uses the adjusted values.
                if (bean.localMedia.width > bean.localMedia.height) {
                    //横向图片
                    val size = UiUtil.getImageSize(
                        bean.localMedia.width,
                        bean.localMedia.height,
                        mediaPath
                    )
                    bean.localMedia.width = size.first
                    bean.localMedia.height = size.second
                }
                // When the derived file does not exist the upload is skipped without error and
                // picUrl keeps its previous value. buildContentAndGenre then leaves the picture
                // out if that value is empty.
                val batFile = FileApiUtil.getBatFile(File(mediaPath))
                if (batFile.exists()) {
                    val result = fileRepo.uploadFile(
                        batFile,
                        "." + FileApiUtil.getFileExtension(batFile.absolutePath),
                        PbHttp.FileUsages.FU_Circle
                    )
                    val body = result?.body
                    val path = body?.realPath ?: ""
                    // A response counts as success only when the result is non-null, reports
                    // success and carries a non-empty realPath.
                    if (result != null && result.success() && !path.isEmptyString()) {
                        bean.picUrl = path
                    } else {
                        errorLiveData.postValue(
                            ViewError(
                                code = result?.code ?: 0,
                                error = UiUtil.getString(R.string.errorCode_fileUploadFail)
                            )
                        )
                        return@launchOnIoTryCatch
                    }
                }
            }
            // createCircleDataNow starts its own launchOnIoTryCatch, so the create request runs in
            // a separate job from these uploads.
            createCircleDataNow(
                buildContentAndGenre(text, list, isAnonymous),
                text, tag, isShare, isKeepTop, canComment, sign, onlyCircleSee, isAnonymous
            )
        }, {
            // Any exception thrown during the uploads is reported with code -10000 and the
            // exception message.
            errorLiveData.postValue(ViewError(code = -10000, error = "${it.message}"))
        })
    }

    /**
     * Compresses the video, uploads its first-frame thumbnail, then uploads the video, and creates
     * the post only after both succeed.
     */
    private fun updateVideoAndCreateCircle(
        text: String,
        list: MutableList<LocalMediaSelectBean>,
        tag: GroupCircleTagBean?,
        isShare: Boolean,
        isKeepTop: Boolean,
        canComment: Boolean,
        sign: PbSign.Sign?,
        onlyCircleSee: Boolean,
        isAnonymous: Boolean
    ) {
        launchOnIoTryCatch({
            val bean = list.first()
            val mediaPath = bean.getLocalMediaPath()
            val originalFile = File(mediaPath)
            val originalFileSize = originalFile.length()
            val cacheDir = UiUtil.getAppContext()
            var dest = FileApiUtil.getCreatedVideoDirPathForCompress(cacheDir)
            // FFmpegProcessor writes its output to dest. Its boolean result decides whether that
            // output is considered at all.
            val compressVideo = FFmpegProcessor().compressVideo(
                mediaPath,
                dest,
                bean.localMedia.isOriginal,
                bean.localMedia.width,
                bean.localMedia.height
            )

            if (compressVideo) {
                val compressedFile = File(dest)
                // The compressed output is kept only if it exists, is a regular file and is
                // smaller than the original. Otherwise dest is cleared so the original is sent.
                if (compressedFile.exists() && compressedFile.isFile && compressedFile.length() < originalFileSize) {
                    // 压缩文件存在且小于原文件，使用压缩后的文件路径
                } else {
                    dest = ""
                }
                // The size limit applies to the file that will be sent: over 104857600 bytes
                // (100 × 1024 × 1024, i.e. 100 MiB) aborts the post and deletes the compressed output.
                if ((if (TextUtils.isEmpty(dest)) originalFileSize else compressedFile.length()) > 104857600L) {
                    //压缩后仍超出最大发送限制
                    postViewError(
                        ViewError(
                            code = 0,
                            error = UiUtil.getString(R.string.file_too_big_no_upload)
                        )
                    )
                    compressedFile.delete()
                    return@launchOnIoTryCatch
                }
            } else {
                // If compression fails, the flow falls back to sending the original file.
                dest = ""
            }
            if (TextUtils.isEmpty(dest)) {
                //指发送原视频文件
                dest = mediaPath
            }
            //截取第一帧图片
            val videoThumbPath = VideoUtil.getVideoThumbPath(dest)
            // Same landscape size adjustment as for pictures, measured against the extracted
            // thumbnail.
            if (bean.localMedia.width > bean.localMedia.height) {
                //横向图片
                val size =
                    UiUtil.getImageSize(bean.localMedia.width, bean.localMedia.height, videoThumbPath)
                bean.localMedia.width = size.first
                bean.localMedia.height = size.second
            }
            // The thumbnail is uploaded before the video, and a failed thumbnail upload ends the
            // flow before the video is sent. If the derived file is missing, the thumbnail step is
            // skipped.
            val batFile = FileApiUtil.getBatFile(File(videoThumbPath))
            if (batFile.exists()) {
                val result = fileRepo.uploadFile(
                    batFile,
                    "." + FileApiUtil.getFileExtension(batFile.absolutePath),
                    PbHttp.FileUsages.FU_Circle
                )
                val body = result?.body
                val path = body?.realPath ?: ""
                if (result != null && result.success() && !path.isEmptyString()) {
                    bean.picUrl = path
                } else {
                    errorLiveData.postValue(
                        ViewError(
                            code = result?.code ?: 0,
                            error = UiUtil.getString(R.string.errorCode_fileUploadFail)
                        )
                    )
                    return@launchOnIoTryCatch
                }
            }

            // The video is uploaded by path, either the compressed output or the original. Its
            // realPath becomes videoUrl, and only then is the content built and the post created.
            val result = fileRepo.uploadFileByPath(
                dest,
                "." + FileApiUtil.getFileExtension(dest),
                PbHttp.FileUsages.FU_Circle
            )
            val body = result?.body
            val path = body?.realPath ?: ""
            if (result != null && result.success() && !path.isEmptyString()) {
                bean.videoUrl = path
                createCircleDataNow(
                    buildContentAndGenre(text, list, isAnonymous),
                    text, tag, isShare, isKeepTop, canComment, sign, onlyCircleSee, isAnonymous
                )
            } else {
                errorLiveData.postValue(
                    ViewError(
                        code = result?.code ?: 0,
                        error = UiUtil.getString(R.string.errorCode_fileUploadFail)
                    )
                )
            }
        }, {
            errorLiveData.postValue(ViewError(code = -10000, error = "${it.message}"))
        })
    }

    /**
     * Sends the prepared content through one of three repositories chosen by isCircle() and
     * isTopic(). Each branch posts true to ldCircleCreate on success or hands the result to
     * postApiError.
     */
    private fun createCircleDataNow(
        contentJsonAndType: Pair<String, PbGroupCircle.CircleGenre>,
        text: String,
        tag: GroupCircleTagBean?,
        isShare: Boolean,
        isKeepTop: Boolean,
        canComment: Boolean,
        sign: PbSign.Sign?,
        onlyCircleSee: Boolean,
        isAnonymous: Boolean
    ) {
        launchOnIoTryCatch({
            val dynamicContent = contentJsonAndType.first
            val circleGenre = contentJsonAndType.second
            if (isCircle()) {//普通创建朋友圈
                val result = groupCircleMainRepo.createCircle(
                    groupId,
                    dynamicContent,
                    circleGenre,
                    isShare,
                    isKeepTop,
                    canComment,
                    tag,
                    text,
                    sign,
                    onlyCircleSee,
                    isAnonymous,
                    rewardBalance,
                    score
                )
                // The circle and personal branches pass the server's times value, converted to
                // Int, to successSaveCaptcha along with signAction. The topic branch passes 0.
                if (result.successSaveCaptcha(
                        signAction,
                        result.body?.times
                            ?.toInt()
                    )
                ) {
                    //success
                    val body =
                        result.body!!
                    // The local share runs only when sharing was requested and the server returned
                    // a positive id. The shared bean reuses the same content JSON, the server's
                    // ctm and the tag string, which is empty when no tag was given.
                    if (isShare) {//同步朋友圈,则创建本地朋友圈消息
                        if (body.id > 0) {
                            val qid = Qid(3, groupId)
                            val circleId = body.id
                            val circleInfoId = groupId
                            val uid = SpUserHelper.getUid()
                            val ctm = body.ctm
                            val screen = tag?.tag?.tag ?: ""
                            shareCircle(
                                qid, CircleDynamicBean(
                                    id = circleId,
                                    uid = uid,
                                    gid = circleInfoId,
                                    createTm = ctm,
                                    tag = screen,
                                    originContentJson = dynamicContent
                                )
                            )
                        }
                    }
                    // Posted even when the share step was skipped because the id was not positive.
                    ldCircleCreate.postValue(true)
                } else {
                    postApiError(result)
                }
            } else { //话题或个人动态
                if (isTopic()) {
                    // Requires topic to be set whenever the topic branch is taken, because of the
                    // non-null assertion.
                    val result = topicRepo.createTopic(
                        topic!!.id,
                        dynamicContent,
                        text,
                        rewardBalance,
                        score,
                        circleGenre,
                        true,
                        true,
                        sign
                    )
                    if (result.successSaveCaptcha(signAction, 0)) {
                        //success
                        ldCircleCreate.postValue(true)
                    } else {
                        postApiError(result)
                    }
                } else {
                    //创建个人动态
                    val result = userDynamicRepo.createDynamic(
                        contentJsonAndType.first,
                        text,
                        rewardBalance, score,
                        sign
                    )
                    // The personal dynamic request sends no genre, tag or visibility flags, only
                    // the content JSON, text, reward values and sign.
                    if (result.successSaveCaptcha(
                            signAction,
                            result.body?.times
                                ?.toInt()
                        )
                    ) {
                        //success
                        ldCircleCreate.postValue(true)
                    } else {
                        postApiError(result)
                    }
                }
            }
        }, {
            errorLiveData.postValue(ViewError(code = -10000, error = "${it.message}"))
        })
    }

    /**
     * 验证码验证
     */
    fun startCreateCircleWithSign(
        text: String,
        list: MutableList<LocalMediaSelectBean>,
        tag: GroupCircleTagBean?,
        isShare: Boolean,
        isKeepTop: Boolean,
        canComment: Boolean,
        onlyCircleSee: Boolean,
        isAnonymous: Boolean
    ) {
        // The helper's onSuccess returns a sign that is passed into createCircle. onlyCircleSee
        // fills createCircle's save parameter. Cancelling posts an empty error instead of creating
        // anything.
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            uid = SpUserHelper.getUid(),//发送朋友圈使用的uid
            tag = signAction,
            onSuccess = {
                createCircle(
                    text,
                    list,
                    tag,
                    isShare,
                    isKeepTop,
                    canComment,
                    it,
                    onlyCircleSee,
                    isAnonymous
                )
            },
            onCancel = {
                sendEmptyError()
            })
    }

    /**
     * The groupId argument is not used; only circleType decides.
     */
    override fun isCircle(groupId: Long): Boolean {
        return circleType == 0
    }

    override fun isTopic(groupId: Long): Boolean {
        return circleType == 2
    }

    /**
     * Loads the info row for the current groupId on the IO dispatcher and posts it even when it is
     * null. Exceptions are dropped by the empty handler, so nothing is posted in that case.
     */
    fun getCircleInfo() {
        launchOnIoTryCatch({
            circleInfoTable = Dao.getGroupCircleInfoDao()?.getByGid(groupId)
            ldCircleInfo.postValue(circleInfoTable)
        }, {

        })
    }

}
