/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit generates the
 * implementation, and each method becomes one request. Almost every method POSTs a caller-built
 * RequestBody to a fixed path. The reply is decoded into a generated Pb message class from
 * com.dorlarix.im by whatever converter the Retrofit instance was built with. Suspend methods hand
 * back a Response that the caller inspects for status and body, while Call methods return
 * single-use handles that the caller must execute or enqueue. A handful of methods take an @Url
 * instead of a path, for multipart uploads, raw downloads and posts to arbitrary addresses.
 * Several paths are declared under two method names, one suspending and one blocking, so a path
 * change has to be mirrored in both.
 */
package com.calnevio.base.http.api

import androidx.annotation.WorkerThread

import com.calnevio.base.bean.serialize.OppoAdCallBackBean
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbBubble
import com.dorlarix.im.PbCdk
import com.dorlarix.im.PbChatGroup
import com.dorlarix.im.PbChum
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbEncrypt
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbGame
import com.dorlarix.im.PbGeo
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbHitNotify
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbImgSign
import com.dorlarix.im.PbIssue
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbNews
import com.dorlarix.im.PbNowTop
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbQrCode
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbScorePacket
import com.dorlarix.im.PbSfz
import com.dorlarix.im.PbSignIn
import com.dorlarix.im.PbSms
import com.dorlarix.im.PbSticker
import com.dorlarix.im.PbSupport
import com.dorlarix.im.PbSys
import com.dorlarix.im.PbUE
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserCircle
import com.dorlarix.im.PbUserEx
import com.dorlarix.im.PbXid

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Retrofit.create builds a dynamic proxy for this interface, and no method has a body, so all
 * request shape lives in the annotations. A path with a leading slash is resolved from the base
 * URL's scheme, host and port, dropping any path the base URL has. A path without one is resolved
 * against the base URL's own path. Adding an endpoint needs only a new method here, but its return
 * type must be one the configured converter can decode.
 */
interface ApiMain {

    /**
     * The appeal calls pass the account's Uid as a header, and Retrofit writes the Long with
     * toString, so 12345L goes out as Uid: 12345. A suspend function returning Response does not
     * throw on HTTP error codes. A 4xx or 5xx arrives as a Response whose isSuccessful is false
     * and whose body() is null. Connection failures and converter failures are thrown from the
     * suspension point instead.
     */
    @POST("/appeal/create")
    suspend fun createAppeal(
        @Body body: RequestBody,
        @Header("Uid") uid: Long
    ): Response<PbAppeal.AppealCreateQueryResponse>

    @POST("/appeal/list")
    suspend fun listAppeals(
        @Body body: RequestBody,
        @Header("Uid") uid: Long
    ): Response<PbAppeal.AppealListQueryResponse>

    @POST("/appeal/verify/sign")
    suspend fun verifyAppealSign(
        @Body body: RequestBody,
        @Header("Uid") uid: Long
    ): Response<PbAppeal.AppealVerifySignQueryResponse>

    /**
     * Here Uid is typed as String, unlike the Long Uid of the appeal calls above, so the caller
     * controls the exact text sent. Retrofit binds parameters by their annotations rather than
     * their position, so listing the header before the body changes nothing on the wire.
     */
    @POST("/appeal/issues/verify")
    suspend fun verifyAppealIssues(
        @Header("Uid") header: String,
        @Body body: RequestBody
    ): Response<PbAppeal.AppealIssuesVerifyQueryResponse>

    /**
     * This call and replaceAppealPhone declare no header parameters, unlike the Uid-carrying
     * appeal calls above. The request carries only the body plus whatever the shared client adds.
     * canReplacePhone, further down, decodes its own AppealSvipReplacePhoneQueryResponse and is a
     * separate endpoint.
     */
    @POST("/appeal/phone/status")
    suspend fun getAppealPhoneStatus(@Body body: RequestBody): Response<PbAppeal.AppealPhoneStatusQueryResponse>

    @POST("/appeal/replace/phone")
    suspend fun replaceAppealPhone(@Body body: RequestBody): Response<PbAppeal.AppealReplacePhoneQueryResponse>

    @POST("/appeal/issues/create")
    suspend fun createAppealIssues(
        @Header("Uid") uid: String,
        @Header("Tmp-Token") token: String,
        @Body body: RequestBody
    ): Response<PbAppeal.AppealIssuesCreateQueryResponse>


    /**
     * Guest path returning a PbSys message. Like getSysConfig it declares no header parameter, so
     * the body is the only per-call input.
     */
    @POST("/guest/signkey/info")
    suspend fun getSignKeyInfo(@Body body: RequestBody): Response<PbSys.SysSignKeyQueryResponse>


    @POST("/user/account/UserPasswordsRestoreQuery")
    suspend fun restorePasswordsAccount(@Body body: RequestBody): Response<PbUser.UserPasswordsRestoreQueryResponse>

    /**
     * Guest email verification. sendEmailVerification posts to /email/sendverification and decodes
     * a PbSms type rather than this PbUser type, so the two replies cannot be parsed with the same
     * class even though the paths differ only by the /guest prefix.
     */
    @POST("/guest/email/sendverification")
    suspend fun sendGuestEmailVerification(@Body body: RequestBody): Response<PbUser.UserEmailSendVerificationQueryResponse>

    /**
     * The guest phone and email checks both decode PbUserEx messages and declare no headers.
     * checkUserPhone and checkMomentPhone hit different paths (/user/info/phone/check and
     * /moment/phone/check) and decode their own types.
     */
    @POST("/guest/phone/check")
    suspend fun checkPhone(@Body body: RequestBody): Response<PbUserEx.PhoneCheckQueryResponse>

    @POST("/guest/email/check")
    suspend fun checkEmail(@Body body: RequestBody): Response<PbUserEx.EmailCheckQueryResponse>

    /**
     * Unlike getUserSrp1 and signUp, this guest call carries the account's Uid as a header as well
     * as the body.
     */
    @POST("/guest/srp/1")
    suspend fun getSrp1Sign(
        @Body body: RequestBody,
        @Header("Uid") uid: Long
    ): Response<PbUser.UserSrp1SignQueryResponse>

    /**
     * signUp and signUpUser, at /v2/guest/user/UserSignUpQueryV0, decode the same
     * UserSignUpQueryResponse type, so one reply handler can serve both. The request bodies they
     * accept are built by the caller and are not constrained by this interface.
     */
    @POST("/guest/user/signup")
    suspend fun signUp(@Body body: RequestBody): Response<PbUser.UserSignUpQueryResponse>

    /**
     * Versioned guest login path. The leading slash means the /v2 segment is resolved from the
     * host root and is not appended to any path carried by the base URL.
     */
    @POST("/v2/guest/user/LoginWithSignQuery")
    suspend fun loginWithSign(@Body body: RequestBody): Response<PbUser.LoginWithSignQueryResponse>

    @POST("/guest/config/info")
    suspend fun getSysConfig(@Body body: RequestBody): Response<PbSys.SysConfigQueryResponse>

    /**
     * Takes the same Long Uid header as getSrp1Sign.
     */
    @POST("/guest/srp/2/singature")
    suspend fun getSrp2Signature(
        @Body body: RequestBody,
        @Header("Uid") uid: Long
    ): Response<PbUser.UserSrp2SingatureQueryResponse>

    /**
     * Modify-Auth is a required String, so the header is sent on every call with exactly the text
     * passed, including an empty string. Retrofit would omit it only for null, which this non-null
     * parameter type rules out.
     */
    @POST("/user/srp/2")
    suspend fun verifySrp2(
        @Header("Modify-Auth") authHeader: String,
        @Body body: RequestBody
    ): Response<PbUser.UserSrp2QueryResponse>

    /**
     * Same endpoint suffix and response type as restorePasswordsAccount, but under /guest and
     * with a Uid header. The two are separate endpoints and are not interchangeable.
     */
    @POST("/guest/account/UserPasswordsRestoreQuery")
    suspend fun restorePasswords(
        @Header("Uid") uid: Long,
        @Body body: RequestBody
    ): Response<PbUser.UserPasswordsRestoreQueryResponse>

    @POST("/v2/guest/user/UserSrp1Query")
    suspend fun getUserSrp1(@Body body: RequestBody): Response<PbUser.UserSrp1QueryResponse>

    /**
     * Parses into the same response type as getUserSrp1 under a different path. A change to that
     * message affects both calls.
     */
    @POST("/user/srp/1")
    suspend fun verifySrp1(@Body body: RequestBody): Response<PbUser.UserSrp1QueryResponse>

    @POST("/v2/guest/user/UserSignUpQueryV0")
    suspend fun signUpUser(@Body body: RequestBody): Response<PbUser.UserSignUpQueryResponse>

    /**
     * This prepay call and payAliOrderCheck form a pair under /user/payment: one prepays an order,
     * the other queries it. prepayWxOrder and payWxOrderCheck repeat the same shape under another
     * segment, with their own reply types.
     */
    @POST("/user/payment/ali/order/prepay")
    suspend fun prepayAliOrder(@Body body: RequestBody): Response<PbPayment.PayAliTradePrepayQueryResponse>
    @POST("/user/payment/ali/order/check")
    suspend fun payAliOrderCheck(@Body body: RequestBody): Response<PbPayment.PayAliOrderCheckQueryResponse>

    /**
     * The log call and upgradeVipToSvip both sit under /moment/vip/to/svip but decode messages
     * from different generated classes, PbBottle here and PbSignIn there. A change to either reply
     * has to be made in the matching class.
     */
    @POST("/moment/vip/to/svip/log")
    suspend fun getVipToSvipLog(@Body body: RequestBody): Response<PbBottle.MomentVipToSvipLogQueryResponse>

    /**
     * The card variant and modifyBasicInfo are separate endpoints with separate reply types. Code
     * that reads one reply cannot reuse the parser of the other.
     */
    @POST("/user/info/basic/card/modify")
    suspend fun modifyBasicCardInfo(@Body body: RequestBody): Response<PbUser.UserBasicInfoModifyCardQueryResponse>

    @POST("/user/info/basic/modify")
    suspend fun modifyBasicInfo(@Body body: RequestBody): Response<PbUser.UserBasicInfoModifyQueryResponse>

    @POST("/moment/complain/reason")
    suspend fun getMomentComplainReasons(@Body body: RequestBody): Response<PbBottle.MomentComplainReasonQueryResponse>

    @POST("/moment/report/file")
    @WorkerThread
    fun reportMomentFile(@Body body: RequestBody): Call<PbMoment.MomentReportFileQueryResponse>

    /**
     * The /operation/bubble calls (use, list, use/get) decode PbBubble types. listMomentBubbles
     * posts to /moment/bubble/list with a reply type of its own, so the two bubble lists are not
     * interchangeable.
     */
    @POST("/operation/bubble/use")
    suspend fun useBubble(@Body body: RequestBody): Response<PbBubble.BubbleUseQueryResponse>

    /**
     * Circle comments come in two families. The /circle/comment paths (list, create, delete,
     * detail, and the mult list) decode PbGroupCircle types, while the /circle/user/comment paths
     * decode PbUserCircle types. The path segment decides which reply class applies.
     */
    @POST("/circle/comment/list")
    suspend fun listCircleComments(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleCommentListQueryResponse>

    @POST("/moment/bottle/clear")
    suspend fun clearMomentBottle(@Body body: RequestBody): Response<PbBottle.MomentBottleClearQueryResponse>


    @POST("/user/pub/score/list")
    suspend fun getPubScoreList(@Body body: RequestBody): Response<PbUserEx.UserPubScoreListQueryResponse>

    @POST("/moment/collect/xid/list")
    suspend fun listCollectXids(@Body body: RequestBody): Response<PbMoment.MomentCollectXidListQueryResponse>

    /**
     * The v2 code request decodes the distinct SmsAmaPhoneCodeNewQueryResponse type. Moving a
     * caller between the two paths therefore also changes the reply class it must read.
     */
    @POST("/sms/amazon/phone/code/v2")
    suspend fun sendAmazonPhoneCodeV2(@Body body: RequestBody): Response<PbSms.SmsAmaPhoneCodeNewQueryResponse>

    @POST("/sms/amazon/phone/code")
    suspend fun sendAmazonPhoneCode(@Body body: RequestBody): Response<PbSms.SmsAmaPhoneCodeQueryResponse>

    @POST("/moment/version/check")
    suspend fun checkMomentVersion(@Body body: RequestBody): Response<PbMoment.MomentVersionCheckQueryResponse>

    /**
     * The /moment/call endpoints (call, call/undeal, call/deal, call/list) each decode a separate
     * PbMoment reply type. None of them shares a parser with another.
     */
    @POST("/moment/call/undeal")
    suspend fun getUndealCalls(@Body body: RequestBody): Response<PbMoment.MomentCallUnDealQueryResponse>

    @POST("/moment/inviter/list")
    suspend fun listMomentInviterList(@Body body: RequestBody): Response<PbBottle.MomentUserInviterListQueryResponse>

    @POST("/user/pub/info")
    suspend fun getUserPubInfo(@Body body: RequestBody): Response<PbUserEx.UserPubInfoQueryResponse>

    @POST("/moment/call")
    suspend fun callMoment(@Body body: RequestBody): Response<PbMoment.MomentCallQueryResponse>

    @POST("/user/friend/status")
    suspend fun getFriendStatus(@Body body: RequestBody): Response<PbFriend.FriendStatusQueryResponse>

    @POST("/moment/msg/list")
    suspend fun getMomentMsgList(@Body body: RequestBody): Response<PbMoment.MomentMyMsgListQueryResponse>

    @POST("/moment/bottle/reply/list")
    suspend fun getBottleReplyList(@Body body: RequestBody): Response<PbBottle.MomentBottleReplyListQueryResponse>

    @POST("/moment/call/deal")
    suspend fun dealMomentCall(@Body body: RequestBody): Response<PbMoment.MomentCallDealQueryResponse>

    @POST("/moment/dial/prize/list")
    suspend fun listDialPrizes(@Body body: RequestBody): Response<PbSignIn.MomentDialPrizeListQueryResponse>

    @POST("/moment/daily/task/times")
    suspend fun getDailyTaskTimes(@Body body: RequestBody): Response<PbSignIn.MomentDailyTaskTimesQueryResponse>

    @POST("/moment/msg/count")
    suspend fun getMomentMsgCount(@Body body: RequestBody): Response<PbMoment.MomentMyMsgCountQueryResponse>

    @POST("/moment/hot/tags")
    suspend fun getHotTags(@Body body: RequestBody): Response<PbMoment.MomentHotTagsListQueryResponse>

    @POST("/moment/get/prize/list")
    suspend fun getPrizeList(@Body body: RequestBody): Response<PbSignIn.MomentGetPrizeListQueryResponse>

    @POST("/moment/dial/group")
    suspend fun getMomentDialGroup(@Body body: RequestBody): Response<PbSignIn.MomentDialGroupQueryResponse>

    @POST("/circle/topic/room/close")
    suspend fun closeTopicRoom(@Body body: RequestBody): Response<PbGroupCircle.TopicRoomCloseQueryResponse>

    @POST("/moment/register/device/verify")
    suspend fun registerDeviceVerify(@Body body: RequestBody): Response<PbBottle.MomentRegisterDeviceVerifyQueryResponse>

    @POST("/circle/tag/list")
    suspend fun listCircleTags(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleTagListQueryResponse>

    @POST("/moment/bubble/list")
    suspend fun listMomentBubbles(@Body body: RequestBody): Response<PbBubble.MomentBubbleListQueryResponse>

    @POST("/moment/ip")
    suspend fun getMomentIp(@Body body: RequestBody): Response<PbMoment.MomentIpQueryResponse>

    @POST("/moment/bottle/identity")
    suspend fun getBottleIdentity(@Body body: RequestBody): Response<PbBottle.MomentBottleIdentityQueryResponse>

    @POST("/moment/news/top/del")
    suspend fun removeNewsTop(@Body body: RequestBody): Response<PbNowTop.NewsTopDelQueryResponse>

    /**
     * Blocking Call under /user/ue, like updateMobileInfo. updateGeoLocation posts to
     * /user/geo/UpdateLocation and decodes a PbGeo type, so it is a different endpoint from this
     * one.
     */
    @POST("/user/ue/geo/update")
    @WorkerThread
    fun updateUeGeo(@Body body: RequestBody): Call<PbUE.UEGeoLocationUpdateQueryResponse>

    /**
     * Suspending twin of addStickerFavoriteSync. Both post to this path and decode
     * StickerAddFavoriteQueryResponse, so a path change must be made in both.
     */
    @POST("/user/sticker/favorite/add")
    suspend fun addStickerFavorite(@Body body: RequestBody): Response<PbSticker.StickerAddFavoriteQueryResponse>

    /**
     * Same endpoint and response as fetchOfflineMsg, which returns a Call instead of suspending. A
     * path change must be made in both.
     */
    @POST("/user/msg/offline")
    suspend fun getMsgOffline(@Body body: RequestBody): Response<PbMsg.MsgOfflineQueryResponse>

    @POST("/user/info/email/phone/modify")
    suspend fun modifyPhoneEmailMutual(@Body body: RequestBody): Response<PbUser.ModifyPhoneEmailMutualQueryResponse>

    /**
     * Same endpoint and response as generateValidationImgCodeAlt. A path change must be made in both.
     */
    @POST("/signature/validation/imgcode")
    suspend fun generateValidationImgCode(@Body body: RequestBody): Response<PbImgSign.SignatureGenerateValidationQueryResponse>

    @POST("/moment/tags/search")
    suspend fun searchMomentTags(@Body body: RequestBody): Response<PbMoment.MomentSearchTagsListQueryResponse>


    @POST("/moment/bottle/active")
    suspend fun activateMomentBottle(@Body body: RequestBody): Response<PbBottle.MomentBottleActiveQueryResponse>

    /**
     * The chat-group endpoints (query, new, modify, remove, move, order) all live under
     * /user/chat/group and decode PbChatGroup types. Each has its own reply message.
     */
    @POST("/user/chat/group")
    suspend fun queryChatGroup(@Body body: RequestBody): Response<PbChatGroup.ChatGroupQueryResponse>

    @POST("/moment/bottle/list")
    suspend fun getMomentBottleList(@Body body: RequestBody): Response<PbBottle.MomentBottleListQueryResponse>

    /**
     * The captcha variant and verifySecurityQuestion share
     * MomentVerifySecurityQuestionQueryResponse, so one handler can read either reply. Both
     * require the Long Uid header, as getSecurityQuestion does further down.
     */
    @POST("/moment/verify/security/question/captcha")
    suspend fun verifySecurityQuestionCaptcha(
        @Header("Uid") uid: Long,
        @Body body: RequestBody
    ): Response<PbBottle.MomentVerifySecurityQuestionQueryResponse>

    @POST("/user/friend/FriendTagInfoListQuery")
    suspend fun listFriendTagInfos(@Body body: RequestBody): Response<PbFriend.FriendTagInfoListQueryResponse>

    @POST("/moment/verify/security/question")
    suspend fun verifySecurityQuestion(
        @Header("Uid") uid: Long,
        @Body body: RequestBody
    ): Response<PbBottle.MomentVerifySecurityQuestionQueryResponse>

    @POST("/signature/img/rotate/Verify")
    suspend fun getRotateVerify(@Body body: RequestBody): Response<PbImgSign.RotateVerifyQueryResponse>

    @POST("/user/apns/set/token")
    suspend fun setApnsToken(@Body body: RequestBody): Response<PbUser.UserApnsSetTokenQueryResponse>

    @POST("/moment/ad/tags")
    suspend fun getAdTags(@Body body: RequestBody): Response<PbBottle.MomentAdTagsQueryResponse>

    /**
     * Setting the question declares no Uid header, unlike the get and verify calls for security
     * questions. The caller's identity must therefore reach this endpoint some other way than a
     * parameter here.
     */
    @POST("/moment/set/security/question")
    suspend fun setSecurityQuestion(@Body body: RequestBody): Response<PbBottle.MomentSetSecurityQuestionQueryResponse>

    @POST("/user/apns/set/quiet")
    suspend fun setApnsQuiet(@Body body: RequestBody): Response<PbUser.UserApnsSetQuietQueryResponse>

    @POST("/user/chum/query")
    suspend fun queryChumStatus(@Body body: RequestBody): Response<PbChum.ChumStatusQueryResponse>

    /**
     * setCollectPwd and verifyCollectPwd, at /user/collect/verify, are separate endpoints with
     * separate PbCollect reply types.
     */
    @POST("/user/collect/pwd")
    suspend fun setCollectPwd(@Body body: RequestBody): Response<PbCollect.CollectPwdSetQueryResponse>

    /**
     * The coupon lists are separate endpoints with distinct reply types: the discount list, the
     * viplist, the merged vip list and the user list. The user list alone is declared twice, as
     * listUserCoupons and listUserCouponItems.
     */
    @POST("/user/payment/user/discount/coupon/list")
    suspend fun listDiscountCoupons(@Body body: RequestBody): Response<PbPayment.CouponsDiscountListQueryResponse>

    /**
     * The xid payment calls (order info, xid/pay, xidgroup/pay, xch/order/new) each decode their
     * own PbXid type. Only /user/xid/xch is declared twice.
     */
    @POST("/user/pay/order")
    suspend fun getPayOrderInfo(@Body body: RequestBody): Response<PbXid.PayOrderInfoQueryResponse>

    @POST("/moment/vip/to/svip")
    suspend fun upgradeVipToSvip(@Body body: RequestBody): Response<PbSignIn.MomentVipToSvipQueryResponse>

    @POST("/user/qrcode/url/check")
    suspend fun checkQrCodeUrl(@Body body: RequestBody): Response<PbQrCode.QrCodeUrlCheckQueryResponse>

    @POST("/user/qrcode/url")
    suspend fun getQrCodeUrl(@Body body: RequestBody): Response<PbQrCode.QrCodeUrlQueryResponse>

    @POST("/user/cdkey/vip/exchange")
    suspend fun exchangeCdkeyVip(@Body body: RequestBody): Response<PbCdk.CdkVipExchangeQueryResponse>

    @POST("/user/xid/sample")
    suspend fun getXidSample(@Body body: RequestBody): Response<PbXid.XidListSampleQueryResponse>

    @POST("/moment/nearby/group/report")
    suspend fun reportNearbyGroup(@Body body: RequestBody): Response<PbMoment.MomentNearbyGroupReportQueryResponse>

    @POST("/user/sticker/package/list")
    @WorkerThread
    fun fetchStickerPackages(@Body body: RequestBody): Call<PbSticker.StickerPackageListQueryResponse>

    /**
     * Destroys the account and decodes UserDestroyQueryResponse. signOut, at /user/signout, is a
     * separate endpoint with its own reply type.
     */
    @POST("/user/destroy")
    suspend fun destroyUser(@Body body: RequestBody): Response<PbUser.UserDestroyQueryResponse>

    @POST("/moment/zan")
    suspend fun zanMoment(@Body body: RequestBody): Response<PbMoment.MomentZanQueryResponse>

    @POST("/circle/audit/list")
    suspend fun listCircleAudits(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleAuditListQueryResponse>

    @POST("/moment/notice/list")
    suspend fun listMomentNotices(@Body body: RequestBody): Response<PbMoment.MomentNoticeListQueryResponse>

    @POST("/user/group/leave/remove")
    suspend fun leaveGroupRemove(@Body body: RequestBody): Response<PbGroupEx.GroupUserDelRemoveQueryResponse>

    @POST("/user/group/admin/member/setname")
    suspend fun setGroupMemberName(@Body body: RequestBody): Response<PbGroup.GroupModifyMemberNameQueryResponse>

    @POST("/circle/user/zan")
    suspend fun zanUserCircle(@Body body: RequestBody): Response<PbUserCircle.UserCircleZanQueryResponse>

    /**
     * This path has no leading slash, so it is resolved against the base URL's own path. With a
     * base URL whose path is /api/, it becomes /api/moment/unbinding/card/send, while /moment/zan
     * stays /moment/zan. It shares its path and reply type with sendUnbindingCard, so a path
     * change must be made in both.
     */
    @POST("moment/unbinding/card/send")
    @WorkerThread
    suspend fun sendUnbindingCardWithResult(@Body body: RequestBody): Response<PbMoment.MomentUnBindingCardSendQueryResponse>

    @POST("/moment/bugs/token")
    suspend fun getMomentBugToken(@Body body: RequestBody): Response<PbMoment.MomentGetBugTokenQueryResponse>

    @POST("/user/geo/GeoExit")
    suspend fun exitGeo(@Body body: RequestBody): Response<PbGeo.GeoExitQueryResponse>

    /**
     * The phone endpoints are distinct: set, modify, srpmodify, check, and modify/phone/passwd.
     * Each decodes its own reply type, split between PbUser and PbUserEx.
     */
    @POST("/user/info/phone/set")
    suspend fun setPhone(@Body body: RequestBody): Response<PbUser.UserSetPhoneQueryResponse>

    @POST("/circle/user/info/set")
    suspend fun modifyUserCircleInfo(@Body body: RequestBody): Response<PbGroupCircle.ModifyUserCircleInfoQueryResponse>

    @POST("/moment/inviter/score/list")
    suspend fun listInviterScores(@Body body: RequestBody): Response<PbBottle.MomentUserInviterScoreListQueryResponse>

    @POST("/circle/audit/pass")
    suspend fun auditPassCircle(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleAuditQueryResponse>

    @POST("/circle/classify/list")
    suspend fun getCircleClassify(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleClassifyQueryResponse>

    /**
     * The unified order check. The /pay/unifiedorder family (plain, bubble, idcdkey, groupXid,
     * coin/app) and /pay/order/prepay each decode their own PbPay type.
     */
    @POST("/pay/order/check")
    suspend fun unifiedOrderCheck(@Body body: RequestBody): Response<PbPay.UnifiedOrderCheckQueryResponse>

    /**
     * Also written without a leading slash. It therefore follows the base-path resolution of the
     * unbinding-card calls rather than the host-root resolution of the other /moment paths.
     */
    @POST("moment/hit/notify/list")
    suspend fun listHitNotifies(@Body body: RequestBody): Response<PbHitNotify.HitNotifyQueryResponse>

    @POST("/topic/list")
    suspend fun listTopics(@Body body: RequestBody): Response<PbGroupCircle.TopicListQueryResponse>

    @POST("/sms/amazon/user/code/validate")
    suspend fun validateUserSmsCode(@Body body: RequestBody): Response<PbSms.UserSmsCodeValidateQueryResponse>

    @POST("/user/friend/list")
    suspend fun listFriends(@Body body: RequestBody): Response<PbFriend.FriendInfoListQueryResponse>

    @POST("/moment/new/customer/service")
    suspend fun getCustomerService(@Body body: RequestBody): Response<PbNowTop.CustomerNewServiceJsonQueryResponse>

    @POST("/email/sendverification")
    suspend fun sendEmailVerification(@Body body: RequestBody): Response<PbSms.SendEmailVerificationQueryResponse>

    @POST("/moment/report")
    suspend fun reportMoment(@Body body: RequestBody): Response<PbMoment.MomentReportQueryResponse>

    @POST("/topic/hot/list")
    suspend fun listHotTopics(@Body body: RequestBody): Response<PbGroupCircle.TopicHotListQueryResponse>

    @POST("/moment/bottle/get/v2")
    suspend fun getMomentBottleV2(@Body body: RequestBody): Response<PbBottle.MomentBottleGetV2QueryResponse>

    @POST("/user/invitation/invitees")
    suspend fun listInvitees(@Body body: RequestBody): Response<PbUser.UserInvitationListMyInviteesQueryResponse>

    @POST("/user/passwords/set")
    suspend fun setPasswords(@Body body: RequestBody): Response<PbUser.UserPasswordsSetQueryResponse>

    @POST("/user/payment/user/coupon/use")
    suspend fun useCoupon(@Body body: RequestBody): Response<PbPayment.NxCouponUseQueryResponse>

    @POST("/user/group/admin/seti/onoff")
    suspend fun setAdminIFlags(@Body body: RequestBody): Response<PbGroup.GroupAdminSetIFlagsOnOffQueryResponse>

    /**
     * Returns a Call with no thread annotation, so the caller chooses between execute and enqueue.
     * The reply class is spelled MomentGroupContentReportQueryReponse, and references must use
     * that spelling.
     */
    @POST("/moment/group/content/report")
    fun reportGroupContent(@Body body: RequestBody): Call<PbBottle.MomentGroupContentReportQueryReponse>

    @POST("/circle/user/comment/delete")
    suspend fun deleteUserCircleComment(@Body body: RequestBody): Response<PbUserCircle.UserCircleCommentDeleteQueryResponse>

    @POST("/user/group/labels/hot")
    suspend fun getGroupHotLabels(@Body body: RequestBody): Response<PbGroupEx.GroupHotLabelsQueryResponse>

    @POST("/circle/comment/create")
    suspend fun createCircleComment(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleCommentCreateQueryResponse>

    @POST("/moment/times/prize/list")
    suspend fun getTimesPrizeList(@Body body: RequestBody): Response<PbSignIn.MomentTimesPrizeListQueryResponse>

    @POST("/user/friend/FriendTagUpdateQuery")
    suspend fun updateFriendTag(@Body body: RequestBody): Response<PbFriend.FriendTagUpdateQueryResponse>

    @POST("/user/geo/LeaveMessage")
    suspend fun leaveGeoMessage(@Body body: RequestBody): Response<PbGeo.GeoUserLeaveMessageQueryResponse>

    @POST("/moment/get/times/prize")
    suspend fun getTimesPrize(@Body body: RequestBody): Response<PbSignIn.MomentGetTimesPrizeQueryResponse>

    @POST("/user/group/location/info")
    suspend fun getGroupLocation(@Body body: RequestBody): Response<PbGroup.GroupLocationQueryResponse>

    @POST("/user/group/myrole")
    suspend fun getGroupMyRole(@Body body: RequestBody): Response<PbGroup.GroupMyRoleQueryResponse>

    @POST("/user/info/switches/set")
    suspend fun setUserSwitches(@Body body: RequestBody): Response<PbUser.UserSetSwitchesQueryResponse>

    @POST("/user/group/admin/silentuser")
    suspend fun setAdminSilentUser(@Body body: RequestBody): Response<PbGroup.GroupAdminSilentUserQueryResponse>

    @POST("/pay/safety/issue/status")
    suspend fun getSafetyIssueStatus(@Body body: RequestBody): Response<PbPay.SafetyIssueStatusQueryResponse>

    @POST("/moment/collect/group/xid")
    suspend fun collectGroupXid(@Body body: RequestBody): Response<PbBottle.MomentCollectGroupXidQueryResponse>

    @POST("/user/xid/pay")
    suspend fun payXid(@Body body: RequestBody): Response<PbXid.PayXidQueryResponse>

    @POST("/user/group/location/nearby")
    suspend fun getGroupNearby(@Body body: RequestBody): Response<PbGroup.GroupLocationNearbyQueryResponse>

    @POST("/user/sayhi/SayHiInfoList")
    suspend fun getSayHiInfoList(@Body body: RequestBody): Response<PbGeo.SayHiInfoListQueryResponse>

    @POST("/user/xidgroup/pay")
    suspend fun payXidGroup(@Body body: RequestBody): Response<PbXid.PayXidGroupQueryResponse>

    @POST("/user/group/admin/info/modify")
    suspend fun modifyGroupAdminInfo(@Body body: RequestBody): Response<PbGroup.GroupModifyInfoQueryResponse>

    @POST("/user/payment/user/coupon/viplist")
    suspend fun listViplistCoupons(@Body body: RequestBody): Response<PbPayment.UserVipCouponListQueryResponse>

    @POST("/moment/user/sign")
    suspend fun signInMoment(@Body body: RequestBody): Response<PbSignIn.MomentUserSignInQueryResponse>

    @POST("/signature/pull/slideImg")
    suspend fun pullSlideImg(@Body body: RequestBody): Response<PbImgSign.SlideImgQueryResponse>

    @POST("/user/collect/search")
    suspend fun searchCollects(@Body body: RequestBody): Response<PbCollect.CollectSearchQueryResponse>

    @POST("/user/collect/bulking")
    suspend fun bulkCollect(@Body body: RequestBody): Response<PbCollect.CollectBulkingQueryResponse>

    @POST("/user/priv/set")
    suspend fun setPriv(@Body body: RequestBody): Response<PbUser.UserPrivSetQueryResponse>

    @POST("/user/chat/group/modify")
    suspend fun modifyChatGroup(@Body body: RequestBody): Response<PbChatGroup.ModifyChatGroupQueryResponse>


    @POST("/user/chat/group/remove")
    suspend fun removeChatGroup(@Body body: RequestBody): Response<PbChatGroup.RemoveChatGroupQueryResponse>



    @Multipart
    @POST
    suspend fun uploadFile(
        @Header("needModifyUrl") fullUrl: String,
        @Header("Files-Meta") filesMeta: String,
        @Part file: MultipartBody.Part,
        @Url url: String = BatRetrofitClient.fileUrl,
        @Header("Accept") headerAccept: String = "application/x-protobuf",
        @Header("Tmp-Token") appeal: String = "",
        @Header("X-ImBatAuth") sign: String = "",
        @Header("Uid") did: Long = 0
    ): Response<PbHttp.UploadFileQueryResponse>


    @POST("/moment/inviter/dial/score/list")
    suspend fun listInviterDialScores(@Body body: RequestBody): Response<PbBottle.MomentInviterDialScoreListQueryResponse>

    @POST("/signature/img/block/Verify")
    suspend fun verifyImgBlock(@Body body: RequestBody): Response<PbImgSign.BlockVerifyQueryResponse>

    @POST("/user/group/search")
    suspend fun searchGroups(@Body body: RequestBody): Response<PbGroup.GroupSearchQueryResponse>

    @POST("/moment/coupon/code")
    suspend fun getCouponCode(@Body body: RequestBody): Response<PbMoment.CouponItemCodeQueryResponse>

    /**
     * Blocking Call with no thread annotation. collectCircle posts to /user/collect/circle but
     * decodes the same MessageCollectQueryResponse, so both replies can share one handler.
     */
    @POST("/user/collect/message")
    fun collectMessage(@Body body: RequestBody): Call<PbCollect.MessageCollectQueryResponse>

    @POST("/issue/chat/third/openid")
    suspend fun getThirdOpenId(@Body body: RequestBody): Response<PbEncrypt.UserThirdOpenIdQueryResponse>

    @POST("/user/group/leave/modify")
    suspend fun modifyGroupLeave(@Body body: RequestBody): Response<PbGroupEx.GroupUserDelModifyQueryResponse>

    @POST("/moment/collect/group/xid/list")
    suspend fun getCollectGroupXidList(@Body body: RequestBody): Response<PbBottle.MomentCollectGroupXidListQueryResponse>

    @POST("/user/group/root/transfer")
    suspend fun transferGroupRoot(@Body body: RequestBody): Response<PbGroup.GroupRootTransferQueryResponse>

    @POST("/blind/user/sfz/auth")
    suspend fun authSfz(@Body body: RequestBody): Response<PbSfz.AuthSfzQueryResponse>

    @POST("/signature/slideImg/validate")
    suspend fun validateSlideImgAlt(@Body body: RequestBody): Response<PbImgSign.ValidateSlideImgQueryResponse>

    @POST("/user/collect/verify")
    suspend fun verifyCollectPwd(@Body body: RequestBody): Response<PbCollect.CollectPwdVerifyQueryResponse>

    @POST("/user/cancel/collect/message")
    suspend fun cancelCollectMessage(@Body body: RequestBody): Response<PbCollect.MessageCancelCollectQueryResponse>

    @POST("/user/group/admin/remove")
    suspend fun removeGroupAdmin(@Body body: RequestBody): Response<PbGroup.GroupRemoveAdminQueryResponse>

    /**
     * Creates a new xch order. The plain /user/xid/xch exchange is declared twice, as exchangeXid
     * and xidExchange, with XidXchQueryResponse.
     */
    @POST("/user/xid/xch/order/new")
    suspend fun createXchXidOrder(@Body body: RequestBody): Response<PbXid.PayNewOrderXchXidQueryResponse>

    @POST("/user/group/dismissleave")
    suspend fun dismissLeaveGroup(@Body body: RequestBody): Response<PbGroup.GroupDismissLeaveQueryResponse>

    @POST("/user/group/admin/silent")
    suspend fun silentGroup(@Body body: RequestBody): Response<PbGroup.GroupAdminSilentGroupQueryResponse>

    @POST("/user/group/upgrade/capacity")
    suspend fun upgradeGroupCapacity(@Body body: RequestBody): Response<PbGroup.GroupUpgradeCapacityQueryResponse>

    @POST("/moment/collect/xid")
    suspend fun collectXid(@Body body: RequestBody): Response<PbMoment.MomentCollectXidQueryResponse>

    @POST("/user/group/admin/add")
    suspend fun addGroupAdmin(@Body body: RequestBody): Response<PbGroup.GroupAddAdminQueryResponse>

    @POST("/circle/info")
    suspend fun getCircleInfo(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleInfoQueryResponse>

    @POST("/circle/tag/edit")
    suspend fun editCircleTagSort(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleTagEditSortResponse>

    @POST("/moment/msg/delete")
    suspend fun deleteMomentMsg(@Body body: RequestBody): Response<PbMoment.MomentMsgDeleteQueryResponse>

    /**
     * The path is under /sms, but the reply type comes from PbGroupCircle. The path decides which
     * endpoint is hit, and the declared class decides how its reply is parsed.
     */
    @POST("/sms/app/click")
    suspend fun reportAppClick(@Body body: RequestBody): Response<PbGroupCircle.AppClickStaticQueryResponse>

    @POST("/user/pub/score/log")
    suspend fun getScoreLogInfo(@Body body: RequestBody): Response<PbUserEx.ScoreLogInfoQueryResponse>

    @POST("/user/info/UserOnlineRoughInfosQuery")
    suspend fun getUserOnlineRoughInfos(@Body body: RequestBody): Response<PbUserEx.UserOnlineRoughInfosQueryResponse>

    @POST("/moment/score/user/giving")
    suspend fun givingUserScore(@Body body: RequestBody): Response<PbGroupCircle.UserScoreGivingQueryResponse>

    /**
     * Blocking twin of listFavoriteStickers. Same path and response type, so a path change must
     * be made in both.
     */
    @POST("/user/sticker/favorite/list")
    @WorkerThread
    fun fetchFavoriteStickers(@Body body: RequestBody): Call<PbSticker.StickerMyFavoriteListQueryResponse>

    @POST("/user/group/search/count")
    suspend fun searchGroupCount(@Body body: RequestBody): Response<PbGroup.GroupSearchCountQueryResponse>

    @POST("/pay/unifiedorder")
    suspend fun unifiedPay(@Body body: RequestBody): Response<PbPay.UnifiedpayQueryResponse>

    @POST("/circle/score/packet/status")
    suspend fun getScorePacketStatus(@Body body: RequestBody): Response<PbScorePacket.ScorePacketStatusQueryResponse>

    @POST("/operation/bubble/list")
    suspend fun listBubbles(@Body body: RequestBody): Response<PbBubble.BubbleListQueryResponse>

    @POST("/user/geo/LocationNearbyList")
    suspend fun getLocationNearbyList(@Body body: RequestBody): Response<PbGeo.GeoLocationNearbyListQueryResponse>

    @POST("/user/group/member/count")
    suspend fun countGroupMembers(@Body body: RequestBody): Response<PbGroup.GroupMembersCountQueryResponse>

    @POST("/pay/unifiedorder/bubble")
    suspend fun unifiedPayBubble(@Body body: RequestBody): Response<PbPay.UnifiedpayBubbleQueryResponse>

    @POST
    suspend fun postUrl(@Url url: String): Response<ResponseBody>

    @POST
    suspend fun postRawUrl(
        @Url url: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @POST("/user/xid/info")
    suspend fun getXidInfo(@Body body: RequestBody): Response<PbXid.XidInfoQueryResponse>

    @POST("/moment/user/exposure")
    suspend fun getMomentUserExposure(@Body body: RequestBody): Response<PbSignIn.MomentUserExposureQueryResponse>

    @POST("/user/friend/FriendTagCreateQuery")
    suspend fun createFriendTag(@Body body: RequestBody): Response<PbFriend.FriendTagCreateQueryResponse>

    @POST("/user/geo/UpdateLocation")
    suspend fun updateGeoLocation(@Body body: RequestBody): Response<PbGeo.GeoUpdateLocationQueryResponse>

    @POST("/user/group/infos")
    suspend fun getGroupInfos(@Body body: RequestBody): Response<PbGroup.GroupInfosQueryResponse>

    @POST("/user/vip/onlineinfo/hidden/get")
    suspend fun getVipOnlineInfoHidden(@Body body: RequestBody): Response<PbUserEx.VipGetOnlineInfoHiddenQueryResponse>

    /**
     * The trailing slash is part of the path sent. /issue/chat/num/list and /issue/chat/num/list/
     * are different URLs.
     */
    @POST("/issue/chat/num/list/")
    suspend fun getIssueChatNumList(@Body body: RequestBody): Response<PbIssue.IssueGetQueryResponse>

    @POST("/moment/delete")
    suspend fun deleteMoment(@Body body: RequestBody): Response<PbMoment.MomentDeleteQueryResponse>

    @POST("/user/group/create")
    suspend fun createGroup(@Body body: RequestBody): Response<PbGroup.GroupCreateQueryResponse>

    @POST("/issue/chat/crypto/key")
    suspend fun getChatRsaKey(@Body body: RequestBody): Response<PbEncrypt.ChatRsaKeyQueryResponse>

    @POST("/signature/pull/machineVerifyImg")
    suspend fun verifyMachineImg(@Body body: RequestBody): Response<PbImgSign.MachineVerifyImgQueryResponse>

    @POST("/circle/user/all/list")
    suspend fun listUserCircleAll(@Body body: RequestBody): Response<PbGroupCircle.UserGroupCricleAllListQueryResponse>

    @POST("/moment/daily/task")
    suspend fun listDailyTasks(@Body body: RequestBody): Response<PbSignIn.MomentDailyTaskListQueryResponse>

    @POST("/circle/score/giving")
    suspend fun giveCircleScore(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleScoreGivingQueryResponse>

    @POST("/user/chat/group/move")
    suspend fun moveChatGroup(@Body body: RequestBody): Response<PbChatGroup.MoveChatGroupQueryResponse>

    /**
     * Sends the same Modify-Auth header as verifySrp2, here placed after the body. switchPasswords posts
     * to the /user path without this header and shares the response type.
     */
    @POST("/guest/passwords/switch")
    suspend fun switchGuestPasswords(
        @Body body: RequestBody,
        @Header("Modify-Auth") authHeader: String
    ): Response<PbUser.UserPasswordsSwitchQueryResponse>

    @POST("/circle/create")
    suspend fun createCircle(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleCreateQueryResponse>

    @POST("/moment/coupon/remove")
    suspend fun removeMomentCoupon(@Body body: RequestBody): Response<PbBottle.MomentCouponRemoveQueryResponse>

    @POST("/moment/complain")
    suspend fun complainMoment(@Body body: RequestBody): Response<PbBottle.MomentComplainQueryResponse>

    @POST("/circle/list/id/pull")
    suspend fun listCircleIdsPull(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleIdsPullQueryResponse>

    @POST("/moment/bottle/reply")
    suspend fun replyMomentBottle(@Body body: RequestBody): Response<PbBottle.MomentBottleReplyQueryResponse>

    @POST("/user/sayhi/SayHiInfoCount")
    suspend fun getSayHiInfoCount(@Body body: RequestBody): Response<PbGeo.SayHiInfoCountQueryResponse>

    @POST("/moment/comment/remove")
    suspend fun removeMomentComment(@Body body: RequestBody): Response<PbMoment.MomentCommentRemoveQueryResponse>

    @POST("/user/payment/user/coupon/list")
    suspend fun listUserCoupons(@Body body: RequestBody): Response<PbPayment.CouponUserCouponListQueryResponse>

    /**
     * Suspending twin of fetchFavoriteStickers. Same path and response type.
     */
    @POST("/user/sticker/favorite/list")
    suspend fun listFavoriteStickers(@Body body: RequestBody): Response<PbSticker.StickerMyFavoriteListQueryResponse>

    @POST("/circle/tag/create")
    suspend fun createCircleTag(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleTagCreateQueryResponse>

    @POST("/moment/user/report")
    suspend fun reportUser(@Body body: RequestBody): Response<PbMoment.MomentUserReportQueryResponse>

    @POST("/circle/comment/delete")
    suspend fun deleteCircleComment(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleCommentDeleteQueryResponse>

    @POST("/moment/report/exists")
    suspend fun checkMomentReportExists(@Body body: RequestBody): Response<PbMoment.MomentReportExistsQueryResponse>

    @POST("/user/group/leave/list")
    suspend fun listGroupLeaveUsers(@Body body: RequestBody): Response<PbGroupEx.GroupUserDelInfoListQueryResponse>

    @POST("/user/payment/merge/vipcoupon/list")
    suspend fun listMergeVipCoupons(@Body body: RequestBody): Response<PbPayment.MerageVipCouponListQueryResponse>

    @POST("/circle/user/info")
    suspend fun getUserCircleInfo(@Body body: RequestBody): Response<PbGroupCircle.UserCircleInfoQueryResponse>

    @POST("/circle/mult/comment/list")
    suspend fun listCircleMultComments(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleMultCommentListQueryResponse>

    @POST("/moment/score/dial")
    suspend fun scoreDial(@Body body: RequestBody): Response<PbSignIn.MomentScoreDialQueryResponse>

    @POST("/user/group/report")
    suspend fun reportGroup(@Body body: RequestBody): Response<PbGroupCircle.GroupReportQueryResponse>

    /**
     * The v2 and v3 moment lists decode different messages, MomentListQueryResponse and
     * MomentListV3QueryResponse. Moving a caller to v3 changes the reply class it reads.
     */
    @POST("/moment/list/v2")
    suspend fun getMomentListV2(@Body body: RequestBody): Response<PbMoment.MomentListQueryResponse>

    @POST("/signature/pull/imgcode")
    suspend fun pullImgCode(@Body body: RequestBody): Response<PbImgSign.ImgCodeQueryResponse>

    @POST("/user/score/info/set")
    suspend fun setUserScoreInfo(@Body body: RequestBody): Response<PbUserEx.UserScoreInfoSetQueryResponse>

    @POST("/pay/unifiedorder/idcdkey")
    suspend fun unifiedPayIdCdkey(@Body body: RequestBody): Response<PbPay.UnifiedpayIDCdkeyQueryResponse>

    @POST("/user/payment/group/coupon/use")
    suspend fun payGroupCouponUse(@Body body: RequestBody): Response<PbPayment.GroupXidCouponUseQueryResponse>

    @POST("/user/friend/FriendPriInfoSetQuery")
    suspend fun setFriendPriInfo(@Body body: RequestBody): Response<PbFriend.FriendPriInfoSetQueryResponse>

    @POST("/moment/user/score")
    suspend fun getMomentUserScore(@Body body: RequestBody): Response<PbBottle.MomentUserScoreQueryResponse>

    @POST("/circle/friend/list")
    suspend fun listFriendCircles(@Body body: RequestBody): Response<PbGroupCircle.FriendCirclesListQueryResponse>

    @POST("/moment/coupon/friend/V2")
    suspend fun sendCouponToFriend(@Body body: RequestBody): Response<PbMoment.CouponItemToFriendQueryResponse>

    @POST("/moment/get/lottery/coupon")
    suspend fun getLotteryTimes(@Body body: RequestBody): Response<PbSignIn.MomentGetLotteryTimesQueryResponse>

    @POST("/topic/latest/list")
    suspend fun listLatestTopics(@Body body: RequestBody): Response<PbGroupCircle.TopicLatestListQueryResponse>

    @POST("/issue/chat/submit")
    suspend fun submitIssueSign(@Body body: RequestBody): Response<PbIssue.IssueSubmitSignQueryResponse>

    @POST("/circle/info/set")
    suspend fun setCircleInfo(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleInfoSetQueryResponse>

    @POST("/circle/msgs")
    suspend fun getCircleMsgs(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleMsgsQueryResponse>

    @POST("/user/group/apply/review")
    suspend fun reviewGroupJoinApply(@Body body: RequestBody): Response<PbGroup.GroupJoinApplyReviewQueryResponse>

    @POST("/user/geo/GeoUser")
    suspend fun getGeoUserInfo(@Body body: RequestBody): Response<PbGeo.GeoUserInfoQueryResponse>

    @POST("/user/group/mini/addlist")
    suspend fun addGroupMiniList(@Body body: RequestBody): Response<PbGroup.GroupMiniAddToListQueryResponse>

    /**
     * Belongs to the /circle/user/comment family: list, create and delete all decode PbUserCircle
     * types rather than PbGroupCircle ones.
     */
    @POST("/circle/user/comment/list")
    suspend fun listUserCircleComments(@Body body: RequestBody): Response<PbUserCircle.UserCircleCommentListQueryResponse>

    @POST("/user/login/info/online")
    suspend fun getUserOnlineInfos(@Body body: RequestBody): Response<PbUser.UserOnlineInfosQueryResponse>

    @POST("/topic/hot/recommend")
    suspend fun listTopicRecommend(@Body body: RequestBody): Response<PbGroupCircle.TopicRecommendListQueryResponse>

    @POST("/circle/score/packet/send")
    suspend fun sendScorePacket(@Body body: RequestBody): Response<PbScorePacket.ScorePacketSendQueryResponse>

    @POST("/moment/do/task")
    suspend fun doDailyTask(@Body body: RequestBody): Response<PbSignIn.MomentDoDailyTaskQueryResponse>

    @POST("/circle/delete")
    suspend fun deleteCircle(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleDeleteQueryResponse>

    @POST("/user/info")
    suspend fun getUserInfo(@Body body: RequestBody): Response<PbUser.UserInfoQueryResponse>

    @GET
    suspend fun fetchRawUrl(@Url url: String): Response<ResponseBody>

    @POST("/moment/auto/destroy")
    suspend fun autoDestroyMoment(@Body body: RequestBody): Response<PbMoment.MomentAutoDestroyQueryResponse>

    @POST("/user/invitation/bind")
    suspend fun bindInviter(@Body body: RequestBody): Response<PbUser.UserInvitationBindInviterQueryResponse>

    /**
     * Blocking twin of sendCouponToFriend, with the same /V2 path and reply type. URL paths are
     * case-sensitive, so both copies must keep the uppercase V.
     */
    @POST("/moment/coupon/friend/V2")
    @WorkerThread
    fun shareCouponToFriend(@Body body: RequestBody): Call<PbMoment.CouponItemToFriendQueryResponse>

    @POST("/moment/user/coupon/info")
    suspend fun getMomentUserCouponInfo(@Body body: RequestBody): Response<PbMoment.MomentUserCouponInfoQueryResponse>

    @POST("/user/group/location/apply")
    suspend fun applyGroupLocation(@Body body: RequestBody): Response<PbGroup.GroupLocationApplyQueryResponse>

    @POST("/circle/latest/list")
    suspend fun listLatestCircles(@Body body: RequestBody): Response<PbGroupCircle.LatestGroupCircleQueryResponse>

    @POST("/moment/comment/add")
    suspend fun addMomentComment(@Body body: RequestBody): Response<PbMoment.MomentCommentAddQueryResponse>

    @POST("/moment/coupon/recover")
    suspend fun recoverMomentCoupon(@Body body: RequestBody): Response<PbBottle.MomentCouponRecoverQueryResponse>

    @POST("/moment/user/coupon/reverse")
    suspend fun reverseUserCoupon(@Body body: RequestBody): Response<PbBottle.MomentUserCouponReverseQueryResponse>

    @POST("/topic/create")
    suspend fun createTopic(@Body body: RequestBody): Response<PbGroupCircle.TopicCreateQueryResponse>

    @POST("/circle/report/reasons")
    suspend fun getCircleReportReasons(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleReportReasonQueryResponse>

    @POST("/signature/pull/imgcode")
    suspend fun pullImgCodeAlt(@Body body: RequestBody): Response<PbImgSign.ImgCodeQueryResponse>

    @POST("/pay/unifiedorder/groupXid")
    suspend fun unifiedPayGroupXid(@Body body: RequestBody): Response<PbPay.UnifiedpayGroupXidQueryResponse>

    @POST("/email/user/code/validate")
    suspend fun validateEmailCode(@Body body: RequestBody): Response<PbSms.UserEmailCodeValidateQueryResponse>

    @POST("/circle/user/create")
    suspend fun createUserCircle(@Body body: RequestBody): Response<PbUserCircle.UserCircleCreateQueryResponse>

    @POST("/user/group/join")
    suspend fun joinGroup(@Body body: RequestBody): Response<PbGroup.GroupJoinQueryResponse>

    @POST("/moment/user/score/list")
    suspend fun listMomentUserScores(@Body body: RequestBody): Response<PbBottle.MomentUserScoreListQueryResponse>

    @POST("/user/support/report")
    suspend fun reportSupport(@Body body: RequestBody): Response<PbSupport.SupportReportQueryResponse>

    @POST("/circle/classify/data")
    suspend fun listClassifyData(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleClassifyListQueryResponse>

    @POST("/circle/score/packet/get")
    suspend fun getScorePacket(@Body body: RequestBody): Response<PbScorePacket.ScorePacketGetQueryResponse>

    /**
     * Adding a login device is a guest path, while listing and removing devices sit under /user.
     * All three decode PbUser device-info types.
     */
    @POST("/guest/login/device/add")
    suspend fun addGuestLoginDevice(@Body body: RequestBody): Response<PbUser.UserDeviceInfoAddQueryResponse>

    @POST("/moment/official/groups")
    suspend fun listOfficialGroups(@Body body: RequestBody): Response<PbBottle.MomentOfficialGroupListQueryResponse>

    /**
     * Decodes the same MomentScoreDialQueryResponse as scoreDial, so one handler serves both. Only
     * the path differs.
     */
    @POST("/moment/score/continue/dial")
    suspend fun scoreContinueDial(@Body body: RequestBody): Response<PbSignIn.MomentScoreDialQueryResponse>

    @POST("/moment/bottle/coupon/get")
    suspend fun getBottleCoupon(@Body body: RequestBody): Response<PbBottle.MomentBottleCouponGetQueryResponse>

    @POST("/moment/bottle/throw")
    suspend fun throwMomentBottle(@Body body: RequestBody): Response<PbBottle.MomentBottleThrowQueryResponse>

    @POST("/user/login/device/list")
    suspend fun listLoginDevices(@Body body: RequestBody): Response<PbUser.UserDeviceInfoListQueryResponse>

    @POST("/user/payment/wx/order/check")
    suspend fun payWxOrderCheck(@Body body: RequestBody): Response<PbPayment.PayWxOrderCheckQueryResponse>

    @POST("/moment/score/user/static")
    suspend fun getMomentUserScoreStatic(@Body body: RequestBody): Response<PbBottle.MomentUserScoreStaticQueryResponse>

    @POST("/user/chum/remove")
    suspend fun removeChum(@Body body: RequestBody): Response<PbChum.ChumRemoveQueryResponse>

    /**
     * getMomentGroupUser, under /moment/group/user, decodes the same GroupMyRolesQueryResponse as
     * this call. getGroupMyRole, in the singular, decodes GroupMyRoleQueryResponse.
     */
    @POST("/user/group/myroles")
    suspend fun getGroupMyRoles(@Body body: RequestBody): Response<PbGroup.GroupMyRolesQueryResponse>

    @POST("/moment/list/v3")
    suspend fun getMomentListV3(@Body body: RequestBody): Response<PbMoment.MomentListV3QueryResponse>

    @POST("/circle/user/list")
    suspend fun getCircleUserList(@Body body: RequestBody): Response<PbUserCircle.UserCircleListQueryResponse>

    /**
     * Same endpoint and response as xidExchange.
     */
    @POST("/user/xid/xch")
    suspend fun exchangeXid(@Body body: RequestBody): Response<PbXid.XidXchQueryResponse>

    @POST("/circle/user/join")
    suspend fun joinCircleUser(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleUserJoinQueryResponse>

    @POST("/moment/get/user/info")
    suspend fun getMomentUserInfo(@Body body: RequestBody): Response<PbBottle.MomentGetUserInfoQueryResponse>

    @POST("/user/collect/config")
    suspend fun getCollectConfig(@Body body: RequestBody): Response<PbCollect.CollectConfigQueryResponse>

    @POST("/blind/user/sfz/info")
    suspend fun getAuthSfzInfo(@Body body: RequestBody): Response<PbSfz.AuthSfzInfoQueryResponse>

    @POST("/user/apns/info/all/v2")
    suspend fun getApnsInfoAll(@Body body: RequestBody): Response<PbUser.UserApnsInfoAllV2QueryResponse>

    @POST("/moment/call/list")
    suspend fun getMomentCallList(@Body body: RequestBody): Response<PbMoment.MomentCallListQueryResponse>


    /**
     * A /circle path whose reply type comes from PbUserEx, not PbGroupCircle.
     */
    @POST("/circle/top/score/list")
    suspend fun listUserScoreTop(@Body body: RequestBody): Response<PbUserEx.UserScoreTopListQueryResponse>

    @POST("/user/friend/info/set")
    suspend fun setFriendInfo(@Body body: RequestBody): Response<PbFriend.FriendInfoSetQueryResponse>

    @POST("/pay/unifiedorder/coin/app")
    suspend fun unifiedPayCoins(@Body body: RequestBody): Response<PbPay.UnifiedpayCoinsQueryResponse>

    /**
     * The circle lists (recommend, hot, latest, all, plain list, friend list) are distinct
     * endpoints. Each decodes its own PbGroupCircle reply type.
     */
    @POST("/circle/recommend/list")
    suspend fun recommendCircles(@Body body: RequestBody): Response<PbGroupCircle.RecommendGroupCircleQueryResponse>

    @POST("/user/friend/modify/status")
    suspend fun modifyFriendStatus(@Body body: RequestBody): Response<PbFriend.FriendModifyInfoStatusQueryResponse>

    @POST("/user/group/list")
    suspend fun listGroups(@Body body: RequestBody): Response<PbGroup.GroupListQueryResponse>

    @POST("/user/friend/setname")
    suspend fun modifyFriendName(@Body body: RequestBody): Response<PbFriend.FriendModifyNameQueryResponse>

    /**
     * Shares GroupMyRolesQueryResponse with getGroupMyRoles at /user/group/myroles, although the
     * two paths differ.
     */
    @POST("/moment/group/user")
    suspend fun getMomentGroupUser(@Body body: RequestBody): Response<PbGroup.GroupMyRolesQueryResponse>

    @POST("/circle/hot/list")
    suspend fun listHotCircles(@Body body: RequestBody): Response<PbGroupCircle.HotGroupCircleQueryResponse>

    @POST("/user/collect/list")
    suspend fun listCollects(@Body body: RequestBody): Response<PbCollect.CollectListQueryResponse>

    /**
     * Same endpoint and response as getCouponDetail.
     */
    @POST("/user/payment/coupon/detail")
    suspend fun getCouponItemInfo(@Body body: RequestBody): Response<PbPayment.CouponItemInfoQueryResponse>

    @POST("/moment/coupon/vie/V2")
    suspend fun getCouponVie(@Body body: RequestBody): Response<PbMoment.CouponItemVieQueryResponse>

    @POST("/circle/top")
    suspend fun getCircleTop(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleTopQueryResponse>

    @POST("/circle/top/list")
    suspend fun listCircleTop(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleTopListQueryResponse>

    @POST("/moment/create/v2")
    suspend fun createMomentV2(@Body body: RequestBody): Response<PbMoment.MomentCreateV2QueryResponse>

    @POST("/user/group/mycountofcap")
    suspend fun getGroupMyCountOfCap(@Body body: RequestBody): Response<PbGroup.GroupMyCountOfCapQueryResponse>

    @POST("/moment/hot/moments")
    suspend fun getHotMoments(@Body body: RequestBody): Response<PbMoment.MomentHotCommentsQueryResponse>

    @POST("/user/friend/applylistcount")
    suspend fun getFriendApplyCount(@Body body: RequestBody): Response<PbFriend.FriendApplyInfoListCountQueryResponse>

    @POST("/moment/search")
    suspend fun searchMoments(@Body body: RequestBody): Response<PbMoment.MomentSearchListQueryResponse>

    @POST("/moment/times")
    suspend fun getMomentTimes(@Body body: RequestBody): Response<PbMoment.MomentTimesQueryResponse>

    /**
     * Same multipart request as uploadFile, but without the Tmp-Token and Uid headers. It returns
     * a Call, so it can be cancelled or executed outside a coroutine. The default fileUrl is
     * still evaluated on every call.
     */
    @Multipart
    @POST
    fun uploadFileForUnique(
        @Header("needModifyUrl") fullUrl: String,
        @Header("Files-Meta") filesMeta: String,
        @Part part: MultipartBody.Part,
        @Url url: String = BatRetrofitClient.fileUrl,
        @Header("Accept") headerAccept: String = "application/x-protobuf",
        @Header("X-ImBatAuth") sign: String = "",
    ): Call<PbHttp.UploadFileQueryResponse>

    @GET
    @WorkerThread
    fun downloadFile(@Url url: String): Call<ResponseBody>

    /**
     * Posts to a caller-given URL with signature and timestamp headers passed as Strings. Nothing
     * here computes them, so the caller supplies both values. The reply decodes into a bean from
     * com.calnevio.base.bean.serialize rather than a Pb message, which needs a converter that can
     * produce that class.
     */
    @POST
    @WorkerThread
    fun postAdCallback(
        @Url url: String,
        @Header("signature") signatureCode: String,
        @Header("timestamp") timeStamp: String,
        @Body body: RequestBody
    ): Call<OppoAdCallBackBean>

    @POST("/user/sticker/favorite/add")
    @WorkerThread
    fun addStickerFavoriteSync(@Body body: RequestBody): Call<PbSticker.StickerAddFavoriteQueryResponse>

    /**
     * Same endpoint and response as listUserCoupons. A path change must be made in both.
     */
    @POST("/user/payment/user/coupon/list")
    suspend fun listUserCouponItems(@Body body: RequestBody): Response<PbPayment.CouponUserCouponListQueryResponse>

    @POST("/user/login/device/remove")
    suspend fun removeLoginDevice(@Body body: RequestBody): Response<PbUser.UserDeviceInfoRemoveQueryResponse>

    /**
     * Blocking twin of getUserInfo. Both post to /user/info and decode UserInfoQueryResponse.
     */
    @POST("/user/info")
    @WorkerThread
    fun fetchUserInfo(@Body body: RequestBody): Call<PbUser.UserInfoQueryResponse>

    /**
     * Blocking twin of getGroupMembers. Same path and response type.
     */
    @POST("/user/group/member/list")
    @WorkerThread
    fun fetchGroupMembers(@Body body: RequestBody): Call<PbGroup.GroupMemberListQueryResponse>

    /**
     * getUserPriv reads from /user/priv/info, and setPriv writes through /user/priv/set. Each
     * decodes its own PbUser type.
     */
    @POST("/user/priv/info")
    suspend fun getUserPriv(@Body body: RequestBody): Response<PbUser.UserPrivQueryResponse>

    @POST("/user/payment/coupon/detail")
    suspend fun getCouponDetail(@Body body: RequestBody): Response<PbPayment.CouponItemInfoQueryResponse>

    @POST("/issue/chat/advert/click")
    suspend fun recordAdvertClick(@Body body: RequestBody): Response<PbEncrypt.AdvertClickRecordQueryResponse>

    @POST("/user/ue/mobile/update")
    @WorkerThread
    fun updateMobileInfo(@Body body: RequestBody): Call<PbUE.UEMobileInfoUpdateQueryResponse>

    /**
     * The v2 comments list and getMomentCommentsList decode different messages
     * (MomentCommentsListsV2QueryResponse and MomentCommentsListsQueryResponse).
     */
    @POST("/moment/comments/list/v2")
    suspend fun getMomentCommentsListV2(@Body body: RequestBody): Response<PbMoment.MomentCommentsListsV2QueryResponse>

    @POST("/user/friend/applylist")
    suspend fun getFriendApplyList(@Body body: RequestBody): Response<PbFriend.FriendApplyInfoListQueryResponse>

    @POST("/moment/user/sign/info")
    suspend fun getMomentUserSignInfo(@Body body: RequestBody): Response<PbSignIn.MomentUserSignInInfoQueryResponse>

    @POST("/user/invitation/countcost")
    suspend fun countInvitationCost(@Body body: RequestBody): Response<PbUser.UserInvitationInviteeCountAndCostQueryResponse>

    @POST("/user/collect/circle")
    suspend fun collectCircle(@Body body: RequestBody): Response<PbCollect.MessageCollectQueryResponse>

    @POST("/circle/detail")
    suspend fun getCircleDetail(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleDetailQueryResponse>

    @POST("/circle/user/comment")
    suspend fun createUserCircleComment(@Body body: RequestBody): Response<PbUserCircle.UserCircleCommentCreateQueryResponse>

    @POST("/moment/bottle/create")
    suspend fun createMomentBottle(@Body body: RequestBody): Response<PbBottle.MomentBottleCreateQueryResponse>

    @POST("/moment/user/name/exists")
    suspend fun checkMomentUserNameExists(@Body body: RequestBody): Response<PbSignIn.MomentUserNameExistsQueryResponse>

    @POST("/user/pub/UserPubBasicInfoModifyQuery")
    suspend fun modifyUserPubBasicInfo(@Body body: RequestBody): Response<PbUserEx.UserPubBasicInfoModifyQueryResponse>

    @POST("/moment/one")
    suspend fun getMomentOne(@Body body: RequestBody): Response<PbMoment.MomentOneQueryResponse>

    /**
     * Blocking Call for the repost query. listHcPosts below suspends instead.
     */
    @POST("/user/repost/HCPostQuery")
    @WorkerThread
    fun queryHcPost(@Body body: RequestBody): Call<PbRepost.HCPostQueryResponse>

    @POST("/moment/news/top/update")
    suspend fun updateNewsTop(@Body body: RequestBody): Response<PbNowTop.NewsTopUpdateQueryResponse>

    @POST("/user/qrcode")
    suspend fun getQrCodeSign(@Body body: RequestBody): Response<PbQrCode.QrCodeSignQueryResponse>

    @POST("/user/friend/add")
    suspend fun addFriend(@Body body: RequestBody): Response<PbFriend.FriendAddQueryResponse>

    @POST("/circle/video/id/pull")
    suspend fun getHotVideos(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleHotVideoaPullQueryResponse>

    @POST("/user/chum/create")
    suspend fun createChum(@Body body: RequestBody): Response<PbChum.ChumAddQueryResponse>

    @POST("/user/friend/apply/clean")
    suspend fun clearFriendApplies(@Body body: RequestBody): Response<PbFriend.FriendApplyListClearQueryResponse>

    @POST("/user/news/infos")
    suspend fun getNewsInfos(@Body body: RequestBody): Response<PbNews.NewsInfosQueryResponse>

    @POST("/moment/score/prize/list")
    suspend fun getScorePrizeList(@Body body: RequestBody): Response<PbBottle.MomentScorePrizeListQueryResponse>

    @POST("/user/collect/memo/modify")
    fun modifyCollectMemo(@Body body: RequestBody): Call<PbCollect.CollectModifyMemoQueryResponse>

    /**
     * Blocking twin of getGroupInfos, on the plural /user/group/infos path. queryGroupInfo below
     * uses the singular /user/group/info and decodes GroupInfoQueryResponse.
     */
    @POST("/user/group/infos")
    @WorkerThread
    fun queryGroupInfos(@Body body: RequestBody): Call<PbGroup.GroupInfosQueryResponse>

    @POST("/moment/continue/login/score")
    suspend fun continueLoginScore(@Body body: RequestBody): Response<PbBottle.MomentUserLoginScoreAddQueryResponse>

    @POST("/circle/all/list")
    suspend fun listAllCircles(@Body body: RequestBody): Response<PbGroupCircle.GroupCricleAllListQueryResponse>

    @POST("/moment/phone/check")
    suspend fun checkMomentPhone(@Body body: RequestBody): Response<PbBottle.MomentPhoneCheckQueryResponse>

    @POST("/user/modify/phone/passwd")
    suspend fun modifyPhoneByPasswd(@Body body: RequestBody): Response<PbUser.ModifyPhoneBypasswdQueryResponse>

    @POST("/user/group/member/info")
    suspend fun getGroupMemberInfo(@Body body: RequestBody): Response<PbGroup.GroupMemberInfoQueryResponse>

    @POST("/user/coin/info")
    suspend fun userCoinInfo(@Body body: RequestBody): Response<PbUser.UserCoinInfoQueryResponse>

    @POST("/user/group/info")
    @WorkerThread
    fun queryGroupInfo(@Body body: RequestBody): Call<PbGroup.GroupInfoQueryResponse>

    @POST("/user/group/apply/list")
    suspend fun getGroupApplyList(@Body body: RequestBody): Response<PbGroup.GroupJoinApplyListQueryResponse>

    /**
     * Call-returning twin of getMsgOffline with no thread annotation. The path and response
     * type are shared.
     */
    @POST("/user/msg/offline")
    fun fetchOfflineMsg(@Body body: RequestBody): Call<PbMsg.MsgOfflineQueryResponse>

    @POST("/user/sayhi/SayHiInfoClearAll")
    suspend fun clearAllSayHiInfo(@Body body: RequestBody): Response<PbGeo.SayHiInfoClearAllQueryResponse>

    @POST("/user/group/upgrade/mini")
    suspend fun convertMiniGroup(@Body body: RequestBody): Response<PbGroup.GroupConvertMiniToNormalQueryResponse>

    @POST("/user/chat/group/new")
    suspend fun createChatGroup(@Body body: RequestBody): Response<PbChatGroup.NewChatGroupQueryResponse>

    @POST("/user/group/member/list")
    suspend fun getGroupMembers(@Body body: RequestBody): Response<PbGroup.GroupMemberListQueryResponse>

    @POST("/moment/ban/reason")
    suspend fun getMomentBanReasons(@Body body: RequestBody): Response<PbMoment.MomentBanUserReasonQueryResponse>

    @POST("/user/passwords/switch")
    suspend fun switchPasswords(@Body body: RequestBody): Response<PbUser.UserPasswordsSwitchQueryResponse>

    /**
     * Blocking Call for creating a repost. queryHcPost and listHcPosts cover the other
     * /user/repost paths, with their own reply types.
     */
    @POST("/user/repost/HCCreateQuery")
    @WorkerThread
    fun createHcPost(@Body body: RequestBody): Call<PbRepost.HCCreateQueryResponse>

    /**
     * No leading slash, so this path resolves relative to the base URL's path. It is the blocking
     * twin of sendUnbindingCardWithResult.
     */
    @POST("moment/unbinding/card/send")
    @WorkerThread
    fun sendUnbindingCard(@Body body: RequestBody): Call<PbMoment.MomentUnBindingCardSendQueryResponse>

    @POST("/circle/score/packet/detail")
    suspend fun getScorePacketDetail(@Body body: RequestBody): Response<PbScorePacket.ScorePacketDetailQueryResponse>

    @POST("/circle/tag/delete")
    suspend fun deleteCircleTag(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleTagDeleteQueryResponse>

    @POST("/user/info/phone/check")
    suspend fun checkUserPhone(@Body body: RequestBody): Response<PbUser.UserPhoneCheckQueryResponse>

    @POST("/user/sayhi/SayHiInfoModifyStatus")
    suspend fun modifySayHiStatus(@Body body: RequestBody): Response<PbGeo.SayHiInfoModifyStatusQueryResponse>

    @POST("/circle/list")
    suspend fun listCircles(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleListQueryResponse>

    @POST("/user/sayhi/SayHi")
    suspend fun sayHi(@Body body: RequestBody): Response<PbGeo.SayHiQueryResponse>

    @POST("/moment/group/msg/send")
    suspend fun sendGroupMsg(@Body body: RequestBody): Response<PbBottle.MomentGroupMsgSendQueryResponse>

    @POST("/user/payment/user/coupon/num")
    suspend fun getUserCouponNum(@Body body: RequestBody): Response<PbPayment.UserCouponNumQueryResponse>

    /**
     * Requires the Long Uid header, like the two verify calls for security questions.
     */
    @POST("/moment/security/question")
    suspend fun getSecurityQuestion(
        @Body body: RequestBody,
        @Header("Uid") uid: Long
    ): Response<PbBottle.MomentSecurityQuestionQueryResponse>

    @POST("/user/friend/FriendTagRemoveQuery")
    suspend fun removeFriendTag(@Body body: RequestBody): Response<PbFriend.FriendTagRemoveQueryResponse>

    @POST("/pay/order/prepay")
    suspend fun unifiedOrderPrepay(@Body body: RequestBody): Response<PbPay.UnifiedOrderPrepayQueryResponse>

    @POST("/user/admin/group/info")
    suspend fun getGroupAdminInfo(@Body body: RequestBody): Response<PbGroup.GroupAdminInfoQueryResponse>

    @POST("/moment/zan/list")
    suspend fun getMomentZanList(@Body body: RequestBody): Response<PbMoment.MomentZanListQueryResponse>

    @POST("/moment/score/exchange")
    suspend fun exchangeMomentScore(@Body body: RequestBody): Response<PbBottle.MomentScoreExchangeQueryResponse>

    @POST("/circle/msg/nums")
    suspend fun checkCircleMsgNums(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleMsgNumsQueryResponse>

    @POST("/user/info/phone/modify")
    suspend fun modifyPhone(@Body body: RequestBody): Response<PbUser.UserModifyPhoneQueryResponse>

    @POST("/user/vip/onlineinfo/hidden/set")
    suspend fun setVipOnlineInfoHidden(@Body body: RequestBody): Response<PbUserEx.VipSetOnlineInfoHiddenQueryResponse>

    @POST("/circle/latest/info")
    suspend fun getCircleLatestInfo(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleLatestQueryResponse>

    @POST("/moment/news/top/list")
    suspend fun listNewsTop(@Body body: RequestBody): Response<PbNowTop.NewsTopListQueryResponse>

    @POST("/moment/do/dial")
    suspend fun getDoDial(@Body body: RequestBody): Response<PbSignIn.MomentDoDialQueryResponse>

    @POST("/user/labels/hot")
    suspend fun getHotLabels(@Body body: RequestBody): Response<PbUser.UserHotLabelsQueryResponse>

    @POST("/moment/comment/detail")
    suspend fun getMomentCommentDetail(@Body body: RequestBody): Response<PbMoment.MomentCommentDetailQueryResponse>

    @POST("/user/friend/apply")
    suspend fun applyFriend(@Body body: RequestBody): Response<PbFriend.FriendApplyQueryResponse>

    @POST("/user/payment/wx/order/prepay")
    suspend fun prepayWxOrder(@Body body: RequestBody): Response<PbPayment.PayNewWxOrderPrepayQueryResponse>

    @POST("/moment/user/exposure/times")
    suspend fun listMomentUserExposureTimes(@Body body: RequestBody): Response<PbSignIn.MomentUserExposureTimesQueryResponse>

    @POST("/user/pub/switches/set")
    suspend fun setPubSwitches(@Body body: RequestBody): Response<PbUserEx.UserPubSwitchesSetQueryResponse>

    @POST("/signature/validation/imgcode")
    suspend fun generateValidationImgCodeAlt(@Body body: RequestBody): Response<PbImgSign.SignatureGenerateValidationQueryResponse>

    @POST("/circle/comment/detail")
    suspend fun getCircleCommentDetail(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleCommentDetailQueryResponse>

    @POST("/game/center/list")
    suspend fun listGameCenter(@Body body: RequestBody): Response<PbGame.GameCenterListQueryResponse>

    /**
     * zanCircle, at /circle/zan, decodes a PbGroupCircle type, while zanUserCircle, at
     * /circle/user/zan, decodes a PbUserCircle type.
     */
    @POST("/circle/zan")
    suspend fun zanCircle(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleZanQueryResponse>

    @POST("/user/repost/HCListQuery")
    suspend fun listHcPosts(@Body body: RequestBody): Response<PbRepost.HCListQueryResponse>

    @POST("/moment/hide/config")
    suspend fun getHideConfig(@Body body: RequestBody): Response<PbNowTop.HideConfigQueryResponse>

    /**
     * The v2 email set, setEmail and modifyUserEmailV2 are three distinct endpoints, and their
     * reply types are not interchangeable.
     */
    @POST("/user/info/email/set/v2")
    suspend fun setEmailV2(@Body body: RequestBody): Response<PbUser.UserSetEmailV2QueryResponse>

    @POST("/operation/bubble/use/get")
    suspend fun getBubbleUsed(@Body body: RequestBody): Response<PbBubble.UserBubbleUsedQueryResponse>

    @POST("/user/info/email/set")
    suspend fun setEmail(@Body body: RequestBody): Response<PbUser.UserSetEmailQueryResponse>

    @POST("/user/group/member/leave")
    suspend fun leaveGroupMember(@Body body: RequestBody): Response<PbGroup.GroupMemberLeaveQueryResponse>

    @POST("/moment/comments/list")
    suspend fun getMomentCommentsList(@Body body: RequestBody): Response<PbMoment.MomentCommentsListsQueryResponse>

    @POST("/moment/report/reason")
    suspend fun getMomentReportReasons(@Body body: RequestBody): Response<PbMoment.MomentReportReasonQueryResponse>

    @POST("/user/signout")
    suspend fun signOut(@Body body: RequestBody): Response<PbUser.UserSignOutQueryResponse>

    @POST("/signature/slideImg/validate")
    suspend fun validateSlideImg(@Body body: RequestBody): Response<PbImgSign.ValidateSlideImgQueryResponse>

    @POST("/user/account/UserEmailRestoreQuery")
    suspend fun restoreUserEmail(@Body body: RequestBody): Response<PbUserEx.UserEmailRestoreQueryResponse>

    @POST("/user/xid/xch")
    suspend fun xidExchange(@Body body: RequestBody): Response<PbXid.XidXchQueryResponse>

    /**
     * Suspending twin of queryGroupInfo.
     */
    @POST("/user/group/info")
    suspend fun getGroupInfo(@Body body: RequestBody): Response<PbGroup.GroupInfoQueryResponse>

    @POST("/user/account/UserPhoneRestoreQuery")
    suspend fun queryAccountPhoneRestore(@Body body: RequestBody): Response<PbUserEx.UserPhoneRestoreQueryResponse>

    @POST("/circle/tag/view")
    suspend fun viewCircleTag(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleViewTagQueryResponse>

    @POST("/user/group/apply/query")
    suspend fun listGroupJoinApplies(@Body body: RequestBody): Response<PbGroup.GroupJoinApplyQueryResponse>

    /**
     * Call-returning twin of modifyFriendName with no thread annotation. The path and response type
     * are shared.
     */
    @POST("/user/friend/setname")
    fun fetchModifyFriendName(@Body body: RequestBody): Call<PbFriend.FriendModifyNameQueryResponse>

    @POST("/user/info/v2/email/modify")
    suspend fun modifyUserEmailV2(@Body body: RequestBody): Response<PbUserEx.UserModifyEmailV2QueryResponse>

    @POST("/moment/news/top/add")
    suspend fun addNewsTop(@Body body: RequestBody): Response<PbNowTop.NewsTopAddQueryResponse>

    @POST("/user/info/search")
    suspend fun searchUsers(@Body body: RequestBody): Response<PbUser.UserSearchQueryResponse>

    @POST("/circle/report")
    suspend fun reportCircle(@Body body: RequestBody): Response<PbGroupCircle.GroupCircleReportQueryResponse>

    @POST("/user/info/phone/srpmodify")
    suspend fun modifyPhoneSrp(@Body body: RequestBody): Response<PbUserEx.UserModifyPhoneSrpQueryResponse>

    @POST("/user/chat/group/order")
    suspend fun orderChatGroup(@Body body: RequestBody): Response<PbChatGroup.OrderChatGroupQueryResponse>

    @POST("/moment/video")
    suspend fun getMomentVideo(@Body body: RequestBody): Response<PbMoment.MomentVideoQueryResponse>

    @POST("/user/friend/apply/reply")
    suspend fun replyFriendApply(@Body body: RequestBody): Response<PbFriend.FriendApplyReplyQueryResponse>

    /**
     * The v2 applylist decodes the same FriendApplyInfoListQueryResponse as getFriendApplyList at
     * /user/friend/applylist. getFriendApplyCount returns a count type instead.
     */
    @POST("/user/friend/applylist/v2")
    suspend fun listFriendApplies(@Body body: RequestBody): Response<PbFriend.FriendApplyInfoListQueryResponse>

    @POST("/appeal/user/ip/loc")
    suspend fun getUserIpLoc(@Body body: RequestBody): Response<PbAppeal.AppealUserLocationInfoQueryResponse>

    @POST("/moment/group/user/sign/date")
    suspend fun getMomentGroupSignDate(@Body body: RequestBody): Response<PbMoment.MomentGroupSignDateQueryResponse>

    @POST("/moment/group/active/grade")
    suspend fun getGroupActiveGrade(@Body body: RequestBody): Response<PbMoment.MomentGroupActiveGradeQueryResponse>

    @POST("/moment/group/user/rank")
    suspend fun getGroupActiveUserRank(@Body body: RequestBody): Response<PbMoment.MomentGroupActiveUserRankQueryResponse>

    @POST("/moment/user/undo/report")
    suspend fun undoUserReport(@Body body: RequestBody): Response<PbMoment.MomentUndoUserReportQueryResponse>

    /**
     * Region codes, send and verify make up the /sms/server set. Verify decodes the same
     * UserSmsCodeValidateQueryResponse as validateUserSmsCode, so one handler can read both
     * replies.
     */
    @POST("/sms/server/region/code")
    suspend fun getRegionCountryCodes(@Body body: RequestBody): Response<PbSms.RegionCountryCodeQueryResponse>

    @POST("/sms/server/code/send")
    suspend fun sendServerSmsCode(@Body body: RequestBody): Response<PbSms.ServerSmsCodeSendQueryResponse>

    @POST("/sms/server/code/verify")
    suspend fun verifyServerSmsCode(@Body body: RequestBody): Response<PbSms.UserSmsCodeValidateQueryResponse>

    @POST("/appeal/user/can/replace")
    suspend fun canReplacePhone(@Body body: RequestBody): Response<PbAppeal.AppealSvipReplacePhoneQueryResponse>

    @POST("/moment/user/group/recommend/list")
    suspend fun listMomentRecommendGroups(@Body body: RequestBody): Response<PbMoment.MomentUserGroupRecommendListQueryResponse>

    @POST("/user/collect/top")
    suspend fun topCollect(@Body body: RequestBody): Response<PbCollect.CollectMsgTopQueryResponse>

    @POST("/moment/group/user/sign")
    suspend fun signGroupUser(@Body body: RequestBody): Response<PbMoment.MomentGroupUserSignQueryResponse>

    @POST("/moment/group/user/score/freeze")
    suspend fun freezeGroupUserScore(@Body body: RequestBody): Response<PbMoment.MomentGroupUserScoreFreezeQueryResponse>

    @POST("/moment/group/user/score/freeze/info")
    suspend fun getFreezeInfo(@Body body: RequestBody): Response<PbMoment.MomentGroupUserScoreFreezeInfoQueryResponse>

    @POST("/appeal/user/frequent/device")
    suspend fun getUserFrequentDevice(@Body body: RequestBody): Response<PbAppeal.UserFrequentlyDeviceQueryResponse>

    @POST("/appeal/user/svip/growing")
    suspend fun appealSvipGrowing(@Body body: RequestBody): Response<PbAppeal.AppealUserSvipGrowingPointQueryResponse>

    @POST("/appeal/client/evt")
    suspend fun appealClientEvent(@Body body: RequestBody): Response<PbAppeal.AppealClientEventQueryResponse>

    /**
     * The vote endpoints sit under /user/vote, but their reply types live in PbAppeal.
     * getVoteInfo's type is spelled GroupVoteInfoQueryResonse, and references must match that
     * spelling.
     */
    @POST("/user/vote/vote")
    suspend fun voteVote(@Body body: RequestBody): Response<PbAppeal.GroupVoteQueryResponse>

    @POST("/user/vote/create")
    suspend fun createVote(@Body body: RequestBody): Response<PbAppeal.GroupVoteCreateQueryResponse>

    @POST("/user/vote/finish")
    suspend fun finishVote(@Body body: RequestBody): Response<PbAppeal.GroupVoteFinishedQueryResponse>

    @POST("/user/vote/info")
    suspend fun getVoteInfo(@Body body: RequestBody): Response<PbAppeal.GroupVoteInfoQueryResonse>

    @POST("/user/vote/detail")
    suspend fun getVoteDetail(@Body body: RequestBody): Response<PbAppeal.VoteDetailQueryResponse>

    /**
     * The coin limit check and userCanPurchase, at /pay/user/can/purchase, both decode PbPayment
     * types.
     */
    @POST("/user/coin/limit/check")
    suspend fun checkCoinRechargeLimit(@Body body: RequestBody): Response<PbPayment.CoinRechargeLeftQueryResponse>

    @POST("/pay/user/can/purchase")
    suspend fun userCanPurchase(@Body body: RequestBody): Response<PbPayment.UserCanPurchaseQueryResponse>

    /**
     * The only method for /user/group/member/search. It decodes GroupMemberSearchQueryResponse.
     */
    @POST("/user/group/member/search")
    suspend fun searchGroupMembersCopy(@Body body: RequestBody): Response<PbGroup.GroupMemberSearchQueryResponse>

    @POST("/user/group/apply/reject")
    suspend fun rejectGroupApply(@Body body: RequestBody): Response<PbGroup.UserGroupApplyRejectQueryResponse>

    @POST("/moment/user/cancel/sfz")
    suspend fun cancelUserSfz(@Body body: RequestBody): Response<PbAppeal.CancelUserSfzQueryResponse>

    @POST("/moment/user/jar/get")
    @WorkerThread
    fun fetchSpecialUserJar(@Body body: RequestBody): Call<PbMoment.MomentSpecialUserJarGetQueryResponse>

    /**
     * Despite the /user/payment prefix, this call decodes a PbPay type, like the unifiedorder
     * calls, rather than a PbPayment one.
     */
    @POST("/user/payment/google/inapp/receipt/check")
    suspend fun googlePay(@Body body: RequestBody): Response<PbPay.GooglePayQueryResponse>

    @POST("/user/extra/info/set")
    suspend fun setUserExtraInfo(@Body body: RequestBody): Response<PbUser.UserExtraInfoSetQueryResponse>

    /**
     * Like the other suspend endpoints, a non-2xx reply surfaces only through isSuccessful, so it
     * must be checked before body() is read.
     */
    @POST("/moment/pkg/info/check")
    suspend fun checkMomentPkgInfo(@Body body: RequestBody): Response<PbMoment.MomentCheckPkgInfoQueryResponse>
}
