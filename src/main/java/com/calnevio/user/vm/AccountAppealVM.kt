/*
 * View model for the account-ban appeal screens. It fetches the ban reason and logs in to the
 * appeal service by SMS code or by SRP password proof, with an image captcha first. It uploads the
 * selected media, submits the appeal and pages through past appeals. Every repository call passes
 * SpHoldHelper.appealTimeUser. loginGetTempToken stores the appeal token in
 * SpHoldHelper.appealTextTo, and appealCreate reads it when it builds its upload target, so a
 * login has to finish before uploads carry the token. Results go out through the LiveData fields
 * and failures through errorLiveData.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.AppealResultBean
import com.calnevio.base.bean.serialize.AppealResultReplyBean
import com.calnevio.base.http.repository.FileAppeal
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.work.model.BaseFileViewModel
import com.calnevio.user.repository.AppealRepository
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.user.repository.RegisterLoginRepository
import com.calnevio.user.repository.SecurityPrivacyRepository
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AppealCreate
import com.dorlarix.basic.bean.serialize.AppealVideo
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.basic.utils.VideoUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbAppeal.AppealSignType
import com.dorlarix.im.PbHttp.FileUsages
import com.dorlarix.im.PbMoment.MomentBanUserReasonQueryResponse
import com.dorlarix.im.PbMoment.MomentUserReportType
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbTypes.SmsUsageType
import com.dorlarix.im.PbUser.UserPasswordSwitches
import com.dorlarix.im.PbUser.UserSrp1SignQueryResponse
import com.dorlarix.im.PbUser.UserSrp2SingatureQueryResponse

class AccountAppealVM : BaseFileViewModel() {
    /**
     * Start of the next page to request. It only changes inside synchronized(this), and it moves
     * forward only after the current generation delivers a page.
     */
    private var offset:Long = 0
    // Incremented on every refresh so that pages requested before it are dropped.
    private var listGeneration = 0
    /**
     * Serves as both the page size requested and the step that offset advances by; after two
     * delivered pages offset is 40.
     */
    val pageSize = 20
    //step hold
    var banXid: String = ""


    /**
     * Each repository is built on first use and then kept for the life of this view model.
     */
    private val repRegister: RegisterLoginRepository by lazy {
        RegisterLoginRepository()
    }
    private val repPhone: PhoneEmailRepository by lazy {
        PhoneEmailRepository()
    }
    private val repAppeal: AppealRepository by lazy {
        AppealRepository()
    }
    private val repSecurity: SecurityPrivacyRepository by lazy {
        SecurityPrivacyRepository()
    }

    val appealCreateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val ldBanReason: MutableLiveData<MomentBanUserReasonQueryResponse> by lazy { MutableLiveData<MomentBanUserReasonQueryResponse>() }
    val ldAppealLogin: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Triple of (whether this page came from a refresh, the response's freeze flag, the parsed
     * appeal rows).
     */
    val ldAppealList: MutableLiveData<Triple<Boolean, Boolean, List<AppealResultBean>>> by lazy { MutableLiveData<Triple<Boolean, Boolean, List<AppealResultBean>>>() }

    /**
     * A video entry is added only when both the cover URL and the video URL are non-empty; with no
     * video uploaded, the videos list is empty.
     */
    private fun buildAppealCreate(images: List<String>, videoCover:String, video:String): AppealCreate {
        return AppealCreate(images, if(videoCover.isEmptyString() || video.isEmptyString()) emptyList() else listOf(AppealVideo(videoCover, video)))
    }

    /**
     * Uploads run one after another: video cover, then video, then each image. The first failed
     * upload posts its error and returns, so no appeal is created. The uploaded URLs are then
     * serialized to JSON and sent as the appeal's path.
     */
    fun appealCreate(content: String, localList: List<LocalMedia>) {
        launchOnIoTryCatchWithDefaults({
            var images = mutableListOf<String>()
            var videoCover = ""
            var video = ""
            // Upload target built from the appeal address plus "/appeal/upload", carrying the
            // token stored by loginGetTempToken.
            val fileAppeal = FileAppeal(AddressUtils.formatAppealAddress() + "/appeal/upload", SpHoldHelper.appealTextTo, SpHoldHelper.appealTimeUser)
            if (localList.isNotEmpty()) {
                // Only the first video-typed item is used; any later videos are ignored.
                val videoMedia = localList.firstOrNull {
                    PictureMimeType.isHasVideo(it.mimeType)
                }
                if (videoMedia != null) {
                    val videoPath = MediaSelectorUtil.getMediaPath(videoMedia)
                    // An empty media path skips the video without an error, and the images are
                    // still uploaded.
                    if (!videoPath.isEmptyString()) {
                        // The thumbnail is uploaded before the video, so a failed cover upload
                        // means the video is never sent.
                        val coverPath = VideoUtil.getVideoThumbPath(videoPath)
                        val upCoverResult =
                            uploadFile(coverPath, ".jpg", FileUsages.FU_Report, fileAppeal)
                        if (upCoverResult.second != null) {
                            postViewError(upCoverResult.second!!)
                            return@launchOnIoTryCatchWithDefaults
                        }
                        videoCover = upCoverResult.first

                        val upVideoResult =
                            uploadFile(videoPath, ".mp4", FileUsages.FU_Report, fileAppeal)
                        if (upVideoResult.second != null) {
                            postViewError(upVideoResult.second!!)
                            return@launchOnIoTryCatchWithDefaults
                        }
                        video = upVideoResult.first
                    }
                }
                // Filtering by image mime type leaves the video item out of this loop.
                val imagePaths = localList.filter {
                    PictureMimeType.isHasImage(it.mimeType)
                }.map {
                    MediaSelectorUtil.getMediaPath(it)
                }
                for(path in imagePaths){
                    val upImgResult = uploadFile(path, ".jpg", FileUsages.FU_Report, fileAppeal)
                    if (upImgResult.second != null) {
                        postViewError(upImgResult.second!!)
                        return@launchOnIoTryCatchWithDefaults
                    }
                    images.add(upImgResult.first)
                }
            }

            // The JSON string is what loadAppealList later parses back from each row's path.
            val path = GsonUtils.toJson(buildAppealCreate(images, videoCover, video))
            LogUtils.d("path:$path")

            val result = repAppeal.createAppeal(content, path, SpHoldHelper.appealTimeUser)
            if (result.success()) {
                // The bus event is posted before appealCreateLiveData, so bus listeners learn of
                // the commit first.
                BusProxy.post("bus_appeal_post_commit")
                postLiveDataValue(appealCreateLiveData, true)
            } else {
                postLiveDataValue(errorLiveData, ViewError(result.code, "${result.error}"))
            }
        }) {
            // Only thrown exceptions reach this handler; failed uploads and server errors report
            // through errorLiveData and do not post false here.
            postLiveDataValue(appealCreateLiveData,false)
            postThrowable(it)
        }
    }


    fun obtainBanReason() {
        launchOnIoTryCatchWithDefaults({
            // Queries the ban reason with the user report type. When the result helper returns
            // false it has already dealt with the failure, so the method just returns.
            val result =  repRegister.obtainBanReason(SpHoldHelper.appealTimeUser, MomentUserReportType.U_TYPE)
            if (!disposeSimpleResultWithDefaults(result, true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            // banXid is set before the response is posted, so observers of ldBanReason can already
            // read it.
            banXid = result.body!!.xid
            ldBanReason.postValue(result.body!!)
        }) {
            postThrowable(it)
        }
    }
    /*
    登录成功获取appeal-web-token
    */
    fun loginGetTempTokenCatch(sign: Sign, type: AppealSignType) {
        // Any exception from the token exchange is reported as code -10000 carrying the exception
        // message.
        launchOnIoTryCatchWithDefaults({
            loginGetTempToken(sign, type)
        }) {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        }
    }

    /**
     * Shared last step of both login paths: the sign is verified against the appeal service for
     * the given type. On failure the server's code and error are posted. On success the token is
     * saved for later uploads and ldAppealLogin gets true.
     */
    private suspend fun loginGetTempToken(sign: Sign, type: AppealSignType) {
        val result =
            repAppeal.verifyAppealSign(sign, type, SpHoldHelper.appealTimeUser)
        if (!result.successExt()) {
            errorLiveData.postValue(ViewError(result.code, "${result.error}"))
            return
        }
        SpHoldHelper.appealTextTo = result.body!!.token
        ldAppealLogin.postValue(true)
    }

    /*
    (1)登录方案1: 验证登录手机号 + 获取sign
    */
    fun verifyPhoneAndAppealLogin(phone: String, zone: Int, code: String, smsSendType: Int) {
        // The SMS check returns a pair: raw sign bytes in first, or, when first is null, a
        // ViewError in second.
        launchOnIoTryCatchWithDefaults({
            val result = repPhone.verifySmsGetSignNew(
                zone,
                phone,
                code,
                smsSendType,
                SmsUsageType.SUT_None,
                SpHoldHelper.appealTimeUser
            )
            if (result.first == null) {
                postViewError(result.second as ViewError)
                return@launchOnIoTryCatchWithDefaults
            }
            // The bytes are parsed as a protobuf Sign before being exchanged for the appeal token.
            val signPb = Sign.parseFrom(result.first)
            loginGetTempToken(signPb, AppealSignType.Phone)
        }) {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        }
    }
    /*
   (2)登录方案2: 验证登录 密码
    */
    fun verifyPwdAndAppealLogin(pwd:String){
        // Resets the captcha attempt count under the same key that showImageVerifyIfNeeded uses,
        // so each password attempt starts from zero.
        HttpImageCaptchaHelper.setAttemptCount("verifyPwdAndAppealLogin", 0)
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            SpHoldHelper.appealTimeUser,"verifyPwdAndAppealLogin",
            onSuccess = { sign ->
                if (sign == null) {
                    // A captcha success without a sign is reported as -99 with an empty message;
                    // cancelling sends an empty error instead.
                    errorLiveData.postValue(ViewError(-99, ""))
                } else {
                    verifyPwdAndAppealLoginWithSign(pwd,sign)
                }
            },
            onCancel = {
                sendEmptyError()
            }
        )
    }

    /**
     * SRP password login. The handshake id goes out with the captcha sign, and the server answers
     * with r, used as serverB. The client proof is computed from the password and sent with
     * serverB, and the signature sign returned is exchanged for the appeal token.
     */
    private fun verifyPwdAndAppealLoginWithSign(pwd:String,sign: Sign){
        launchOnIoTryCatchWithDefaults({
            val usageType = UserPasswordSwitches.UPS_Login
            // 所有步骤共享同一个 client
            val client = SrpUtil.createClient()
            // Step 1: Handshake
            val clientId = client.createHandshake()
            val result =
                repSecurity.srpStep1Outer(
                    SrpUtil.toBytes(clientId),
                    usageType,
                    sign,
                    SpHoldHelper.appealTimeUser
                )
            // Step 1 is judged by HTTP-style code 200 alone, while step 2 uses successExt.
            if (result.code != 200) {
                errorLiveData.postValue(ViewError(result.code, result.error))
                return@launchOnIoTryCatchWithDefaults
            }

            val srp1QueryResponse =
                result.body as UserSrp1SignQueryResponse? ?: run {
                    errorLiveData.postValue(ViewError(-10001, ""))
                    return@launchOnIoTryCatchWithDefaults
                }

            if (srp1QueryResponse.r == null) {
                errorLiveData.postValue(ViewError(-10001, ""))
                return@launchOnIoTryCatchWithDefaults
            }
            val serverB = srp1QueryResponse.r

            // Step 2: Compute response
            val srpProof = SrpUtil.computeSessionKeyFromResult(pwd, client, clientId, serverB)
            // Step 3: Verify password & get sign
            val resultStep2 = repSecurity.verifyPwdGetSign(
                srpProof,
                usageType,
                serverB,
                SpHoldHelper.appealTimeUser
            )
            if (!resultStep2.successExt()) {
                errorLiveData.postValue(ViewError(resultStep2.code, resultStep2.error))
                return@launchOnIoTryCatchWithDefaults
            }
            val signatureSign = (resultStep2.body as UserSrp2SingatureQueryResponse?)?.signatureSign
            if (signatureSign == null) {
                errorLiveData.postValue(ViewError(-99, "sing=null"))
                return@launchOnIoTryCatchWithDefaults
            }
            // The non-null signatureSign is exchanged for a token under the Password sign type.
            loginGetTempToken(resultStep2.body!!.signatureSign,AppealSignType.Password)
        }) {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        }
    }

    /**
     * Refresh resets offset to 0 and bumps the generation, and the offset and generation are
     * snapshotted together under the lock. Example: a page at offset 40 is in flight when a
     * refresh bumps generation 1 to 2. The old response then fails the generation check, is
     * dropped, and cannot push offset to 60.
     */
    fun loadAppealList(isRefresh:Boolean){
        val requestOffset: Long
        val generation: Int
        synchronized(this) {
            if(isRefresh) {
                offset = 0
                listGeneration++
            }
            requestOffset = offset
            generation = listGeneration
        }
        launchOnIoTryCatchWithDefaults({
            val response = repAppeal.listAppeals(requestOffset, pageSize, SpHoldHelper.appealTimeUser)
            if(!disposeSimpleResultWithDefaults(response, true)){
                return@launchOnIoTryCatchWithDefaults
            }
            val appealResult = mutableListOf<AppealResultBean>()

            // A row whose path or reply JSON fails to parse is only logged. Its media falls back
            // to empty image and video lists, and its reply stays null.
            for(d in response.body!!.dataList){
                var pics: AppealCreate? = null
                tryLogOnly {
                    pics = GsonUtils.getGson().fromJson(d.path, AppealCreate::class.java)
                }
                var replyPic: AppealResultReplyBean? = null
                tryLogOnly {
                    replyPic = GsonUtils.getGson().fromJson(d.reply, AppealResultReplyBean::class.java)
                }
                appealResult.add(
                    AppealResultBean(
                        d.ctm,
                        d.content, pics
                            ?: AppealCreate(emptyList(), emptyList()),
                        d.rtm,
                        replyPic))
            }

            // Checking the generation, posting and advancing happen under one lock, so a refresh
            // cannot slip in between them.
            synchronized(this@AccountAppealVM) {
                if (generation != listGeneration) return@launchOnIoTryCatchWithDefaults
                ldAppealList.postValue(Triple(isRefresh, response.body!!.freeze,appealResult))
                // The offset advances by the full pageSize whatever number of rows came back.
                offset = requestOffset + pageSize
            }
        }){
            // Exceptions are reported as -10000 with their message, and offset stays unchanged.
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        }
    }
}
