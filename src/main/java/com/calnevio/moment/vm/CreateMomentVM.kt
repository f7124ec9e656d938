/*
 * Builds and publishes a moment post: submitMoment picks a path from mediaType, which
 * updateMediaType sets from the picture list, the video path or the audio path, in that priority.
 * The picture, video and audio paths upload their files through FileRepository inside
 * launchOnUiTryCatch, store the returned real paths in private fields, and call createNow only
 * when every upload succeeds. createNow reads those fields through obtainContentJson, assembles
 * the Content payload from user profile values in SpUserHelper, and sends it to MomentRepository2
 * with tags, mentioned users, location, visibility and flag bits. Success goes to
 * createResultLiveData; upload failures post -11000, thrown errors post -10000, and a rejected
 * creation posts the server's code to errorLiveData.
 */
package com.calnevio.moment.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.BatApplication
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.http.repository.UserRepository
import com.dorlarix.basic.compressor.Compressor
import com.calnevio.base.message.upload.compressor.FFmpegProcessor
import com.calnevio.base.model.bean.serialize.Content
import com.calnevio.base.model.bean.serialize.Media
import com.calnevio.base.model.bean.serialize.PicLocalMedia
import com.calnevio.base.model.bean.serialize.Picture
import com.calnevio.base.model.bean.serialize.Size
import com.calnevio.base.model.bean.serialize.UploadFileResponseBean
import com.dorlarix.basic.bean.serialize.VideoThumbnail
import com.dorlarix.basic.utils.FileApiUtil
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.TextFormatUtils
import com.calnevio.base.utils.cache.CacheUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.calnevio.moment.R
import com.calnevio.moment.repository.MomentRepository2
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.im.PbHttp.FileUsages
import com.dorlarix.im.PbMoment.MomentCreateV2QueryResponse
import com.dorlarix.im.PbMoment.MomentGender
import com.dorlarix.im.PbMoment.MomentType
import com.dorlarix.im.PbMoment.MomentVisibleType
import com.dorlarix.im.PbUserEx.UserPubInfoQueryResponse
import java.io.File
import java.util.ArrayList
import java.util.Calendar

class CreateMomentVM : BaseViewModel() {
    /**
     * These tags are the values of mediaType; createNow maps them to MomentType, and
     * obtainContentJson uses them to choose which uploaded fields go into Media.
     */
    private val typePicture = "PICTURE"
    private val typeAudio = "AUDIO"
    private val typeVideo = "VIDEO"
    private val typeText = "TEXT"

    /**
     * Stays TEXT until updateMediaType runs, so skipping that call after choosing media makes
     * submitMoment post plain text.
     */
    private var mediaType = typeText

    /**
     * Used both as the extension of the uploaded audio file and as Media.audioType in the payload.
     */
    private val audioType: String = ".amr"

    /**
     * Read only by createNow, together with cannotComment, when it builds the flag bits.
     */
    var cannotSayHi = false

    var cannotComment = false

    /**
     * Sent unchanged as the location to createMoment, so it stays 0.0 when never set.
     */
    var lat = 0.0
    var lng = 0.0

    var audioTime = 0f
    var audioPath = ""
    /**
     * Holds the server path from uploadAudioMoment for obtainContentJson; resetAudio clears it.
     */
    private var uploadedAudio = ""

    /**
     * In createNow, each entry becomes a MomentNoticeUserEntry that carries its nickname and uid.
     */
    val appointUsers: MutableList<UserTable> = emptyList<UserTable>().toMutableList()
    private val tags: MutableList<String> = mutableListOf()

    /**
     * obtainContentJson pairs entry i with uploaded URL i to take that picture's width and height.
     */
    val pictureList = ArrayList<PicLocalMedia>()

    var videoPath = ""
    var thumbPath = ""
    /**
     * uploadedVideo and uploadedThumb hold the server paths from uploadMomentVideo until
     * obtainContentJson reads them.
     */
    private var uploadedVideo = ""
    private var uploadedThumb = ""
    var videoDuration = 0L
    /**
     * When it is 0, uploadMomentVideo fills it from the file length before it decides on
     * compression.
     */
    var videoSize = 0L
    var thumbWidth = 0
    var thumbHeight = 0
    /**
     * These repositories are built on first use; httpRepo carries every file upload, and
     * apiService only the grade lookup in obtainContentJson.
     */
    private val momentRepo by lazy { MomentRepository2() }
    private val httpRepo by lazy { FileRepository() }
    private val apiService by lazy { UserRepository() }

    var visibleType: MomentVisibleType = MomentVisibleType.AllVisible

    var displayName = ""
        set(value) {
            // Null or empty input is replaced by the null_str resource, so an assignment never
            // leaves the field empty.
            field = if (value.isNullOrEmpty()) {
                ResourceUtils.getString(R.string.null_str)
            } else {
                value
            }

        }

    fun removePicture(pic: PicLocalMedia) {
        // The list changes only when some entry shares pic's id.
        if (pictureList.any { it.id == pic.id }) {
            pictureList.remove(pic)
        }
    }

    private fun uploadAudioMoment(
        displayName: String,
        content: String,
        src: String
    ) {
        launchOnUiTryCatch({
            val apiResponse =
                httpRepo.uploadFileByPath(src, audioType, FileUsages.FU_Moment)
            // Success needs both a 200 code and a body; otherwise the post stops and -11000 with
            // the server error, or an empty string, is posted.
            if (apiResponse?.code == 200 && apiResponse.body != null) {
                uploadedAudio =
                    (apiResponse.body as? UploadFileResponseBean)?.realPath ?: ""
                createNow(displayName, content)
            } else {
                errorLiveData.postValue(
                    ViewError(
                        -11000, apiResponse?.error
                            ?: ""
                    )
                )
            }
        }, { t: Throwable ->
            errorLiveData.postValue(
                ViewError(
                    -10000, t.message
                        ?: ""
                )
            )
        })
    }

    private val uploadedPictureUrls = ArrayList<String>()

    private fun uploadMomentImage(
        displayName: String,
        content: String,
        pictureList: List<PicLocalMedia>
    ) {
        launchOnUiTryCatch({
            // Cleared first so that URLs from an earlier attempt are not counted toward this one.
            uploadedPictureUrls.clear()
            pictureList.forEach { pic ->
                if (FileApiUtil.isGifUrl(pic.path)) {
                    pic.pictureType = ".gif"
                    return@forEach
                }
                val file = File(pic.path)
                if (file.exists() && file.isFile) {
                    val compressedFile = Compressor.compress(
                        UiUtil.getContext(), file,
                        null
                    )
                    // pathCompress is set only when the compressed file exists; otherwise the loop
                    // below uploads the original path.
                    if (compressedFile.exists()) pic.pathCompress =
                        compressedFile.path
                }
            }
            // Uploads run one after another in list order, which keeps uploadedPictureUrls
            // index-aligned with pictureList.
            for (pic in pictureList) {
                val src = if (pic.pathCompress.isNullOrEmpty()) pic.path
                    ?: "" else pic.pathCompress
                val type = if (TextUtils.isEmpty(pic.pictureType)) {
                    ".jpg"
                } else {
                    pic.pictureType
                }
                val apiResponse =
                    httpRepo.uploadFileByPath(src, type, FileUsages.FU_Moment)
                // A non-200 response and a missing realPath both give an empty path.
                val path = if (apiResponse?.code == 200) {
                    (apiResponse.body as? UploadFileResponseBean)?.realPath ?: ""
                } else {
                    ""
                }
                // The first failed picture ends the coroutine with -11000; URLs uploaded before it
                // stay in the list, but createNow is not reached.
                if (TextUtils.isEmpty(path)
                ) {
                    errorLiveData.postValue(
                        ViewError(
                            -11000, apiResponse?.error
                                ?: ""
                        )
                    )
                    return@launchOnUiTryCatch
                }
                uploadedPictureUrls.add(path)
                // createNow runs only after the last upload; with three pictures, for example, the
                // third success brings the count to 3.
                if (uploadedPictureUrls.size == pictureList.size) {
                    createNow(displayName, content)
                }
            }
        }, { t: Throwable ->
            errorLiveData.postValue(
                ViewError(
                    -10000, t.message
                        ?: ""
                )
            )
        })
    }

    private fun uploadMomentVideo(
        displayName: String,
        content: String,
        thumbSrc: String,
        videoSrc: String
    ) {
        launchOnUiTryCatch({
            val file = File(videoSrc)
            var fileTemp = videoSrc
            if (videoSize == 0L) {
                videoSize = file.length()
            }
            // videos of 1 to 10 seconds above 20 MB are compressed before uploading
            if (videoDuration in 1000..10000 && videoSize > 20971520) {
                // A null file from createVideoFile gives an empty path, which the checks below
                // turn into a fallback to the source.
                fileTemp = FileApiUtil.createVideoFile(BatApplication.getContext())?.path ?: ""
                // Sizes of 0 keep the video's own resolution.
                if (FFmpegProcessor().compressVideoSync(videoSrc, fileTemp, false, 0, 0)) {
                    val videoTemp = File(fileTemp)
                    // The compressed copy is dropped unless it is a real file strictly smaller
                    // than the source: 30 MB down to 24 MB is kept, while 30 MB up to 31 MB falls
                    // back to the original.
                    if (!videoTemp.exists() || !videoTemp.isFile || videoTemp.length() >= videoSize) {
                        fileTemp = ""
                    }
                } else {
                    fileTemp = ""
                }
            }
            // A failed or rejected compression leaves fileTemp empty, and this step restores the
            // source path.
            if (TextUtils.isEmpty(fileTemp)) {
                fileTemp = videoSrc
            }

            // The thumbnail uploads first as .jpg; if it fails, the video is never sent.
            val resp =
                httpRepo.uploadFileByPath(thumbSrc, ".jpg", FileUsages.FU_Moment)
            if (resp?.code == 200 && resp.body != null) {
                uploadedThumb = (resp.body as? UploadFileResponseBean)?.realPath ?: ""
            } else {
                errorLiveData.postValue(
                    ViewError(
                        -11000, resp?.error
                            ?: ""
                    )
                )
                return@launchOnUiTryCatch
            }

            val apiResponse =
                httpRepo.uploadFileByPath(fileTemp, ".mp4", FileUsages.FU_Moment)
            if (apiResponse?.code == 200 && apiResponse.body != null) {
                uploadedVideo = (apiResponse.body as? UploadFileResponseBean)?.realPath ?: ""
                createNow(displayName, content)
            } else {
                // On failure only a compressed copy is deleted, and the user's source video stays
                // in place.
                if (fileTemp != videoSrc) {
                    val videoTemp = File(fileTemp)
                    if (videoTemp.exists()){
                        videoTemp.delete()
                    }
                }
                errorLiveData.postValue(
                    ViewError(
                        -11000, apiResponse?.error
                            ?: ""
                    )
                )
            }
        }, { t: Throwable ->
            errorLiveData.postValue(
                ViewError(
                    -10000, t.message
                        ?: ""
                )
            )
        })
    }

    private fun createNow(postName: String, content: String) =
        launchOnUiTryCatch({
            // The same formatted text goes into the JSON content and into the plain text argument.
            val newContent = TextFormatUtils.format(content).toString()
            val contentJson = obtainContentJson(postName, newContent)
            // Gender 1 maps to MALE and 2 to FEMALE; any other value, -1 included, becomes
            // UN_USE_GENDER.
            val gender = when (SpUserHelper.gender) {
                1 -> MomentGender.MALE
                2 -> MomentGender.FEMALE
                else -> MomentGender.UN_USE_GENDER
            }
            val muts = appointUsers.map {
                com.dorlarix.im.PbMoment.MomentNoticeUserEntry.newBuilder().setName(it.nickname)
                    .setUid(it.uid).build()
            }
            // Flag bits: 2 marks cannot-say-hi and 1 marks cannot-comment, so both together give 3 and neither
            // gives 0.
            var flag = 0
            if (cannotSayHi) flag = 2
            if (cannotComment) flag = flag or (1)

            // This mapping must agree with the branch that submitMoment took, because
            // obtainContentJson reads the uploaded fields of that type.
            val momentType = when (mediaType) {
                typePicture -> MomentType.IMG
                typeVideo -> MomentType.VIDEO
                typeAudio -> MomentType.AUDIO
                else -> MomentType.TEXT
            }

            val result = momentRepo.createMoment(
                GsonUtils.toJson(contentJson),
                newContent,
                contentJson.postName,
                lat,
                lng,
                momentType,
                gender,
                muts,
                tags,
                visibleType,
                flag
            )
            // On failure, string concatenation turns a null error into the text null before it
            // goes to errorLiveData with the server's code.
            if (result.successExt()) {
                createResultLiveData.postValue(result.body)
            } else {
                errorLiveData.postValue(ViewError(result.code, result.error + ""))
            }

        }, { t: Throwable ->
            errorLiveData.postValue(ViewError(-10000, t.message + ""))
        })

    /**
     * Exposes the TEXT tag so that callers can compare it with getMediaType.
     */
    val textType: String
        get() = typeText

    /**
     * Receives the server response after createMoment succeeds.
     */
    val createResultLiveData: MutableLiveData<MomentCreateV2QueryResponse> by lazy { MutableLiveData<MomentCreateV2QueryResponse>() }

    /**
     * Suspends because of the grade lookup, and it must run after the uploads for mediaType have
     * finished, since it reads their results.
     */
    internal suspend fun obtainContentJson(
        postName: String,
        content: String
    ): Content {
        val user_nickname = SpUserHelper.nickname
        var display = ""
        // An empty postName falls back to the stored nickname.
        if (!TextUtils.isEmpty(postName)) {
            display = postName
        } else {
            display = user_nickname
        }
        val user_gender = SpUserHelper.gender.toLong()
        // An unknown gender of -1 is sent as 0.
        val gender = if (user_gender == -1L) 0L else user_gender

        val url_avatar = SpUserHelper.avatar
        var media = Media()

        if (mediaType == typePicture) {
            // Pictures and video are attached only while isDaytime holds; at other hours media
            // stays an empty Media(), while audio is attached at any hour.
            if (isDaytime()) {
                val list: java.util.ArrayList<Picture> = java.util.ArrayList()
                // The list is built only when every picture has an uploaded URL; note that Size
                // takes the height first.
                if (uploadedPictureUrls.size == pictureList.size) {
                    for (i in uploadedPictureUrls.indices) {
                        val l = pictureList[i]
                        val size = Size(l.height.toFloat(), l.width.toFloat())
                        list.add(Picture(uploadedPictureUrls[i], size))
                    }
                }
                media.pictures = list
                media.videoThumbnail = VideoThumbnail()
            }

        } else if (mediaType == typeVideo) {
            if (isDaytime()) {
                media.video = uploadedVideo
                media.videoThumbnail = VideoThumbnail(uploadedThumb, thumbWidth, thumbHeight)
            }

        } else if (mediaType == typeAudio) {
            media.audio = uploadedAudio
            media.audioType = audioType
            media.audioTime = audioTime.toDouble()
            media.videoThumbnail = VideoThumbnail()
        }

        var score = SpUserHelper.exp
        // A cached score of 0 triggers a server lookup; a successful answer is cached in
        // SpUserHelper.exp, while a failure or exception leaves the score at 0.
        if (score == 0f) {
            try {
                var resp = apiService.queryUserGrade(SpUserHelper.uid)
                if (resp?.success() == true) {
                    score = (resp.body!! as UserPubInfoQueryResponse).data?.score?.toFloat() ?: 0f
                    SpUserHelper.exp = score
                }
            } catch (e: Exception) {
            }
        }

        var sex = SpUserHelper.gender
        var sexType = 2
        // A sex of -1 is sent as 0 with sexType 1; any known value is sent as is with sexType 2.
        if (sex == -1) {
            sex = 0
            sexType = 1
        }
        val isAnchor = SpUserHelper.prettyExpireTime
        val hasHead = SpUserHelper.vipExpireTime
        val contentJson = Content(
            gender,
            url_avatar,
            media,
            display,
            content,
            "",
            score.toDouble(),
            isAnchor,
            hasHead,
            sex,
            sexType
        )

        return contentJson
    }

    fun submitMoment(postName: String, content: String, tags: List<MomentTagBean>) {
        // Tags are replaced rather than appended, so resubmitting does not duplicate them.
        this.tags.clear()
        tags.map { it.tag }.let {
            this.tags.addAll(it)
        }
        // This relies on an earlier updateMediaType call; each media branch calls createNow itself
        // once its uploads succeed.
        when (mediaType) {
            typePicture -> {
                uploadMomentImage(postName, content, pictureList)
            }

            typeVideo -> {
                uploadMomentVideo(postName, content, thumbPath, videoPath)
            }

            typeAudio -> {
                uploadAudioMoment(postName, content, audioPath)
            }

            else -> {
                createNow(postName, content)
            }
        }
    }

    fun updateMediaType() {
        when {
            // The checks run in the order pictures, video, audio, text, so when both pictures and
            // a video path are set, only the pictures are posted.
            pictureList.size > 0 -> mediaType = typePicture
            !TextUtils.isEmpty(videoPath) -> mediaType = typeVideo
            !TextUtils.isEmpty(audioPath) -> mediaType = typeAudio
            else -> mediaType = typeText
        }
    }

    fun getMediaType(): String {
        return mediaType
    }

    fun resetAudio() {
        audioPath = ""
        // Clearing the server path as well keeps a later audio post from reusing the old upload.
        uploadedAudio = ""
        audioTime = 0f
    }

    fun resetVideo() {
        videoPath = ""
        uploadedVideo = ""
        thumbPath = ""
        uploadedThumb = ""
        videoDuration = 0L
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        CacheUtils.clearCache()
    }

    /**
     * 当前时间是否在 7:00 - 23:00 的时间段内
     */
    fun isDaytime(): Boolean {
        // Hours 7 through 22 count, so 22:59 is daytime and 23:00 is not.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return hour in 7..22
    }
}
