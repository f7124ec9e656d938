/*
 * Declares the client's HTTP endpoints as a Retrofit service interface. Retrofit turns each
 * annotated method into a request: the path comes from @GET or @POST, the payload from the @Body
 * RequestBody the caller has already encoded, and extra values from @Header parameters. Methods
 * come in two shapes. One returns a Call, which the caller runs with execute() or enqueue(); the
 * other takes a trailing Continuation, so Kotlin callers use it as a suspend function that yields
 * a Response wrapping the decoded message. A few methods take a full URL through @Url instead of a
 * fixed path, and the nested DefaultImpls fills in default arguments for the two upload methods,
 * using BatRetrofitClient for the default upload URL.
 */
package com.calnevio.base.http.api;

import androidx.annotation.WorkerThread;

import com.calnevio.base.bean.serialize.OppoAdCallBackBean;
import com.calnevio.base.http.BatRetrofitClient;
import com.dorlarix.im.PbAppeal;
import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbBubble;
import com.dorlarix.im.PbCdk;
import com.dorlarix.im.PbChatGroup;
import com.dorlarix.im.PbChum;
import com.dorlarix.im.PbCollect;
import com.dorlarix.im.PbEncrypt;
import com.dorlarix.im.PbFriend;
import com.dorlarix.im.PbGame;
import com.dorlarix.im.PbGroup;
import com.dorlarix.im.PbGroupCircle;
import com.dorlarix.im.PbGroupEx;
import com.dorlarix.im.PbHitNotify;
import com.dorlarix.im.PbHttp;
import com.dorlarix.im.PbImgSign;
import com.dorlarix.im.PbIssue;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbNews;
import com.dorlarix.im.PbNowTop;
import com.dorlarix.im.PbPay;
import com.dorlarix.im.PbPayment;
import com.dorlarix.im.PbQrCode;
import com.dorlarix.im.PbRepost;
import com.dorlarix.im.PbScorePacket;
import com.dorlarix.im.PbSfz;
import com.dorlarix.im.PbSignIn;
import com.dorlarix.im.PbSms;
import com.dorlarix.im.PbSticker;
import com.dorlarix.im.PbSys;
import com.dorlarix.im.PbUE;
import com.dorlarix.im.PbUser;
import com.dorlarix.im.PbUserCircle;
import com.dorlarix.im.PbUserEx;
import com.dorlarix.im.PbXid;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiMain {


    /**
     * The Continuation is the last parameter, so Retrofit treats this as a suspend function; the
     * Object returned is either the finished Response or the coroutine-suspended marker. An HTTP
     * error status does not throw here. It stays inside the Response, so callers check
     * isSuccessful() before trusting body(), which is null on failure, while network failures
     * surface as exceptions in the coroutine.
     */
    @POST("/user/signout")
    Object signOut(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSignOutQueryResponse>> continuation);


    @POST("/user/ue/mobile/update")
    @WorkerThread
    Call<PbUE.UEMobileInfoUpdateQueryResponse> updateMobileInfo(@Body RequestBody requestBody);


    /**
     * Same blocking Call shape as updateMobileInfo above, so it also belongs on a worker thread.
     * Unlike most paths here, there is no suspend twin for /user/ue/geo/update, so coroutine code
     * has to wrap the Call itself.
     */
    @POST("/user/ue/geo/update")
    @WorkerThread
    Call<PbUE.UEGeoLocationUpdateQueryResponse> updateUeGeo(@Body RequestBody requestBody);


    /**
     * Posts to the same /user/info path and decodes the same response type as getUserInfo below.
     * This variant suits blocking code on a worker thread, while getUserInfo serves coroutines, so
     * a change to the path or the response type has to be made in both.
     */
    @WorkerThread
    @POST("/user/info")
    Call<PbUser.UserInfoQueryResponse> fetchUserInfo(@Body RequestBody requestBody);

    /**
     * listLoginDevices and removeLoginDevice form a list-and-remove pair under /user/login/device,
     * each with its own PbUser reply class. addGuestLoginDevice, further down, adds to the same
     * device set but lives under /guest.
     */
    @POST("/user/login/device/list")
    Object listLoginDevices(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserDeviceInfoListQueryResponse>> continuation);


    @POST("/user/login/device/remove")
    Object removeLoginDevice(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserDeviceInfoRemoveQueryResponse>> continuation);

    /**
     * The only call that decodes a PbCdk reply. Its body is passed through untouched, so whatever
     * fields the exchange needs must already be in the RequestBody the caller built.
     */
    @POST("/user/cdkey/vip/exchange")
    Object exchangeCdkeyVip(@Body RequestBody requestBody, Continuation<? super Response<PbCdk.CdkVipExchangeQueryResponse>> continuation);


    @POST("/user/info")
    Object getUserInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserInfoQueryResponse>> continuation);


    /**
     * The /user/friend methods from here on decode PbFriend replies. The friend-tag calls further
     * down use PascalCase query names such as FriendTagCreateQuery as the last path segment
     * instead of slash-separated words, so those path strings must be copied exactly.
     */
    @POST("/user/friend/info/set")
    Object setFriendInfo(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendInfoSetQueryResponse>> continuation);


    @POST("/user/friend/list")
    Object listFriends(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendInfoListQueryResponse>> continuation);


    /**
     * applyFriend, replyFriendApply, listFriendApplies, countFriendApply and clearFriendApplies
     * all work on friend applications, each under /user/friend with a distinct reply class. The
     * list path carries a /v2 suffix while the count path is the single word applylistcount, so
     * the two cannot be derived from one another.
     */
    @POST("/user/friend/apply")
    Object applyFriend(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendApplyQueryResponse>> continuation);


    @POST("/user/friend/setname")
    Call<PbFriend.FriendModifyNameQueryResponse> fetchModifyFriendName(@Body RequestBody requestBody);


    @POST("/user/friend/apply/reply")
    Object replyFriendApply(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendApplyReplyQueryResponse>> continuation);


    @POST("/user/friend/applylist/v2")
    Object listFriendApplies(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendApplyInfoListQueryResponse>> continuation);


    /**
     * addFriend posts to /user/friend/add and decodes FriendAddQueryResponse, which is a separate
     * class from the FriendApplyQueryResponse returned by applyFriend, so the two replies cannot
     * be handled by the same parsing code.
     */
    @POST("/user/friend/add")
    Object addFriend(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendAddQueryResponse>> continuation);

    @POST("/user/friend/apply/clean")
    Object clearFriendApplies(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendApplyListClearQueryResponse>> continuation);


    /**
     * queryChatGroup posts to /user/chat/group itself. createChatGroup and the move, remove, order
     * and modify calls further down use sub-paths of it, and each decodes its own PbChatGroup
     * reply.
     */
    @POST("/user/chat/group")
    Object queryChatGroup(@Body RequestBody requestBody, Continuation<? super Response<PbChatGroup.ChatGroupQueryResponse>> continuation);


    @POST("/user/friend/applylistcount")
    Object countFriendApply(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendApplyInfoListCountQueryResponse>> continuation);


    /**
     * Two methods post to /user/msg/offline with one response type. This one suspends, while
     * fetchOfflineMsg, next, returns a Call; both forward the caller's body unchanged.
     */
    @POST("/user/msg/offline")
    Object getMsgOffline(@Body RequestBody requestBody, Continuation<? super Response<PbMsg.MsgOfflineQueryResponse>> continuation);


    @POST("/user/msg/offline")
    Call<PbMsg.MsgOfflineQueryResponse> fetchOfflineMsg(@Body RequestBody requestBody);


    /**
     * The reply class comes from PbUserEx, not PbUser, although the path sits under /user/info.
     * The last path segment is a PascalCase query name, as in the friend-tag calls.
     */
    @POST("/user/info/UserOnlineRoughInfosQuery")
    Object getUserOnlineRoughInfos(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserOnlineRoughInfosQueryResponse>> continuation);


    /**
     * Blocking twin of getGroupInfo, next; both decode GroupInfoQueryResponse from
     * /user/group/info.
     */
    @WorkerThread
    @POST("/user/group/info")
    Call<PbGroup.GroupInfoQueryResponse> queryGroupInfo(@Body RequestBody requestBody);

    @POST("/user/group/info")
    Object getGroupInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupInfoQueryResponse>> continuation);


    /**
     * fetchGroupInfos and getGroupInfos share /user/group/infos. The plural path decodes
     * GroupInfosQueryResponse, a different message from the single-group reply above, so code
     * switching between one group and several has to switch reply types as well.
     */
    @WorkerThread
    @POST("/user/group/infos")
    Call<PbGroup.GroupInfosQueryResponse> fetchGroupInfos(@Body RequestBody requestBody);


    @POST("/user/group/infos")
    Object getGroupInfos(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupInfosQueryResponse>> continuation);

    /**
     * createGroup, listGroups and joinGroup each post a distinct /user/group path and decode a
     * distinct PbGroup reply. modifyGroupAdminInfo, by contrast, sits under /user/group/admin and
     * returns GroupModifyInfoQueryResponse, whose name does not mention the admin segment.
     */
    @POST("/user/group/create")
    Object createGroup(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupCreateQueryResponse>> continuation);


    @POST("/user/group/list")
    Object listGroups(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupListQueryResponse>> continuation);


    @POST("/user/group/join")
    Object joinGroup(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupJoinQueryResponse>> continuation);


    @POST("/user/group/admin/info/modify")
    Object modifyGroupAdminInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupModifyInfoQueryResponse>> continuation);


    /**
     * Blocking form of the member list. getGroupMembers, near the end of the interface, posts to
     * the same path as a suspend call with the same response type.
     */
    @WorkerThread
    @POST("/user/group/member/list")
    Call<PbGroup.GroupMemberListQueryResponse> fetchGroupMembers(@Body RequestBody requestBody);


    /**
     * countGroupMembers returns only a count message, GroupMembersCountQueryResponse, which is
     * separate from the member list reply. A caller needing the total therefore does not have to
     * page through fetchGroupMembers.
     */
    @POST("/user/group/member/count")
    Object countGroupMembers(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMembersCountQueryResponse>> continuation);


    @POST("/user/info/phone/modify")
    Object modifyPhone(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserModifyPhoneQueryResponse>> continuation);

    @POST("/user/info/basic/modify")
    Object modifyBasicInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserBasicInfoModifyQueryResponse>> continuation);

    /**
     * Under /circle the reply class varies with the endpoint. Audit list and pass decode
     * PbGroupCircle types, /circle/user/list and /circle/user/create decode PbUserCircle types,
     * and /circle/user/join decodes a PbGroupCircle type, so the path alone does not tell which
     * message to expect.
     */
    @POST("/circle/audit/list")
    Object listCircleAudits(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleAuditListQueryResponse>> continuation);

    @POST("/circle/audit/pass")
    Object auditPassCircle(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleAuditQueryResponse>> continuation);

    @POST("/circle/user/list")
    Object listCircleUsers(@Body RequestBody requestBody, Continuation<? super Response<PbUserCircle.UserCircleListQueryResponse>> continuation);

    @POST("/circle/user/join")
    Object joinCircleUser(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleUserJoinQueryResponse>> continuation);

    @POST("/circle/user/create")
    Object createUserCircle(@Body RequestBody requestBody, Continuation<? super Response<PbUserCircle.UserCircleCreateQueryResponse>> continuation);

    @POST("/circle/classify/list")
    Object getCircleClassify(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleClassifyQueryResponse>> continuation);

    @POST("/circle/create")
    Object createCircle(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleCreateQueryResponse>> continuation);

    /**
     * listCircles, listCircleIdsPull, listLatestCircles, listHotCircles, recommendCircles and
     * listAllCircles all list circles. Each posts to its own /circle path and decodes its own
     * reply class, so a new listing variant needs its own method.
     */
    @POST("/circle/list")
    Object listCircles(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleListQueryResponse>> continuation);

    @POST("/circle/list/id/pull")
    Object listCircleIdsPull(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleIdsPullQueryResponse>> continuation);

    @POST("/circle/latest/list")
    Object listLatestCircles(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.LatestGroupCircleQueryResponse>> continuation);

    /**
     * Although it posts under /user/friend, this sits among the circle calls; it decodes
     * FriendModifyInfoStatusQueryResponse from PbFriend like the other friend calls.
     */
    @POST("/user/friend/modify/status")
    Object modifyFriendStatus(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendModifyInfoStatusQueryResponse>> continuation);

    @POST("/issue/chat/submit")
    Object submitIssueSign(@Body RequestBody requestBody, Continuation<? super Response<PbIssue.IssueSubmitSignQueryResponse>> continuation);

    @POST("/user/labels/hot")
    Object getHotLabels(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserHotLabelsQueryResponse>> continuation);

    /**
     * searchGroups and searchGroupCount mirror each other: one returns matches and the other the
     * number of matches, under /user/group/search and /user/group/search/count.
     */
    @POST("/user/group/search")
    Object searchGroups(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupSearchQueryResponse>> continuation);

    @POST("/user/group/search/count")
    Object searchGroupCount(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupSearchCountQueryResponse>> continuation);

    @POST("/user/group/labels/hot")
    Object getGroupHotLabels(@Body RequestBody requestBody, Continuation<? super Response<PbGroupEx.GroupHotLabelsQueryResponse>> continuation);

    @POST("/circle/info/set")
    Object setCircleInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleInfoSetQueryResponse>> continuation);

    @POST("/user/group/root/transfer")
    Object transferGroupRoot(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupRootTransferQueryResponse>> continuation);

    @POST("/user/group/admin/add")
    Object addGroupAdmin(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupAddAdminQueryResponse>> continuation);

    @POST("/user/group/admin/remove")
    Object removeGroupAdmin(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupRemoveAdminQueryResponse>> continuation);

    /**
     * listGroupLeaveUsers and leaveGroupRemove decode PbGroupEx types, as does modifyGroupLeave
     * further down. The other /user/group calls use PbGroup, so the leave set is the exception to
     * that pattern.
     */
    @POST("/user/group/leave/list")
    Object listGroupLeaveUsers(@Body RequestBody requestBody, Continuation<? super Response<PbGroupEx.GroupUserDelInfoListQueryResponse>> continuation);

    @POST("/user/group/leave/remove")
    Object leaveGroupRemove(@Body RequestBody requestBody, Continuation<? super Response<PbGroupEx.GroupUserDelRemoveQueryResponse>> continuation);


    @POST("/circle/top")
    Object getCircleTop(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleTopQueryResponse>> continuation);

    @POST("/circle/top/list")
    Object listCircleTop(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleTopListQueryResponse>> continuation);

    /**
     * User-circle comments, under /circle/user/comment, and group-circle comments, under
     * /circle/comment, are parallel sets with separate reply classes. Only the group side has the
     * multi-comment list and the comment-detail call that follow.
     */
    @POST("/circle/user/comment")
    Object createUserCircleComment(@Body RequestBody requestBody, Continuation<? super Response<PbUserCircle.UserCircleCommentCreateQueryResponse>> continuation);

    @POST("/circle/user/comment/list")
    Object listUserCircleComments(@Body RequestBody requestBody, Continuation<? super Response<PbUserCircle.UserCircleCommentListQueryResponse>> continuation);

    @POST("/circle/user/comment/delete")
    Object deleteUserCircleComment(@Body RequestBody requestBody, Continuation<? super Response<PbUserCircle.UserCircleCommentDeleteQueryResponse>> continuation);

    @POST("/circle/comment/create")
    Object createCircleComment(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleCommentCreateQueryResponse>> continuation);

    @POST("/circle/comment/list")
    Object listCircleComments(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleCommentListQueryResponse>> continuation);

    @POST("/circle/comment/delete")
    Object deleteCircleComment(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleCommentDeleteQueryResponse>> continuation);

    @POST("/circle/mult/comment/list")
    Object listCircleMultComments(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleMultCommentListQueryResponse>> continuation);

    @POST("/circle/comment/detail")
    Object getCircleCommentDetail(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleCommentDetailQueryResponse>> continuation);

    /**
     * Reviewing a join application decodes GroupJoinApplyReviewQueryResponse.
     * listGroupJoinApplyList, listGroupJoinApplies and rejectGroupApply further down handle the
     * same applications under /user/group/apply with their own replies.
     */
    @POST("/user/group/apply/review")
    Object reviewGroupJoinApply(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupJoinApplyReviewQueryResponse>> continuation);

    @POST("/user/cancel/collect/message")
    Object cancelCollectMessage(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.MessageCancelCollectQueryResponse>> continuation);

    /**
     * Blocking Call that decodes MessageCollectQueryResponse. collectCircle, further down, decodes
     * the same response type from /user/collect/circle, so a change to that message affects both
     * endpoints. cancelCollectMessage, just above, is the suspend-only undo.
     */
    @POST("/user/collect/message")
    Call<PbCollect.MessageCollectQueryResponse> collectMessage(@Body RequestBody requestBody);

    @POST("/circle/classify/data")
    Object listClassifyData(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleClassifyListQueryResponse>> continuation);

    @POST("/user/info/basic/card/modify")
    Object modifyBasicCardInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserBasicInfoModifyCardQueryResponse>> continuation);

    /**
     * The path is under /circle, but the reply class comes from PbUserEx, like the other user
     * score calls, such as listUserPubScores.
     */
    @POST("/circle/top/score/list")
    Object listUserScoreTop(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserScoreTopListQueryResponse>> continuation);

    @POST("/circle/report/reasons")
    Object getCircleReportReasons(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleReportReasonQueryResponse>> continuation);

    @POST("/circle/report")
    Object reportCircle(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleReportQueryResponse>> continuation);

    /**
     * createTopic, listLatestTopics and, further down, listHotTopics, listTopics and
     * listTopicRecommend all post under /topic, yet their reply classes live in PbGroupCircle.
     */
    @POST("/topic/create")
    Object createTopic(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.TopicCreateQueryResponse>> continuation);

    @POST("/topic/latest/list")
    Object listLatestTopics(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.TopicLatestListQueryResponse>> continuation);

    /**
     * validateEmailCode and sendEmailVerification post under /email and decode PbSms types.
     * sendGuestEmailVerification, further down, posts under /guest/email and decodes a PbUser
     * type, so the two send calls are not interchangeable.
     */
    @POST("/email/user/code/validate")
    Object validateEmailCode(@Body RequestBody requestBody, Continuation<? super Response<PbSms.UserEmailCodeValidateQueryResponse>> continuation);

    @POST("/email/sendverification")
    Object sendEmailVerification(@Body RequestBody requestBody, Continuation<? super Response<PbSms.SendEmailVerificationQueryResponse>> continuation);

    @POST("/appeal/phone/status")
    Object getAppealPhoneStatus(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealPhoneStatusQueryResponse>> continuation);

    @POST("/appeal/user/ip/loc")
    Object getUserIpLoc(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealUserLocationInfoQueryResponse>> continuation);

    /**
     * Under /moment the reply classes spread over PbMoment, PbBottle and PbSignIn. For example,
     * getMomentReportReasons decodes PbMoment while getMomentUserScore decodes PbBottle and
     * checkMomentUserName decodes PbSignIn, so the class must be read from each signature.
     */
    @POST("/moment/report/reason")
    Object getMomentReportReasons(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentReportReasonQueryResponse>> continuation);

    @POST("/moment/group/user/sign/date")
    Object getMomentGroupSignDate(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentGroupSignDateQueryResponse>> continuation);

    @POST("/moment/group/active/grade")
    Object getGroupActiveGrade(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentGroupActiveGradeQueryResponse>> continuation);

    @POST("/moment/user/score/list")
    Object listMomentUserScores(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentUserScoreListQueryResponse>> continuation);

    @POST("/moment/collect/xid/list")
    Object listCollectXids(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentCollectXidListQueryResponse>> continuation);

    @POST("/moment/collect/group/xid/list")
    Object getCollectGroupXidList(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentCollectGroupXidListQueryResponse>> continuation);

    /**
     * listMomentInviterList, listInviterDialScores and listInviterScores all read inviter data
     * under /moment/inviter. Each decodes its own PbBottle reply class.
     */
    @POST("/moment/inviter/list")
    Object listMomentInviterList(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentUserInviterListQueryResponse>> continuation);

    @POST("/moment/group/user/rank")
    Object getGroupActiveUserRank(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentGroupActiveUserRankQueryResponse>> continuation);

    @POST("/moment/complain/reason")
    Object getMomentComplainReasons(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentComplainReasonQueryResponse>> continuation);

    @POST("/moment/user/report")
    Object reportUser(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentUserReportQueryResponse>> continuation);

    @POST("/moment/user/score")
    Object getMomentUserScore(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentUserScoreQueryResponse>> continuation);

    @POST("/moment/user/undo/report")
    Object undoUserReport(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentUndoUserReportQueryResponse>> continuation);

    @POST("/moment/ban/reason")
    Object getMomentBanReasons(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentBanUserReasonQueryResponse>> continuation);

    @POST("/moment/user/name/exists")
    Object checkMomentUserName(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentUserNameExistsQueryResponse>> continuation);

    @POST("/moment/phone/check")
    Object checkMomentPhone(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentPhoneCheckQueryResponse>> continuation);

    /**
     * getRegionCountryCodes, sendServerSmsCode and verifyServerSmsCode share the /sms/server
     * prefix. The verify call decodes UserSmsCodeValidateQueryResponse, the same class that
     * validateAmazonSmsCode, further down, returns for a different path.
     */
    @POST("/sms/server/region/code")
    Object getRegionCountryCodes(@Body RequestBody requestBody, Continuation<? super Response<PbSms.RegionCountryCodeQueryResponse>> continuation);

    @POST("/sms/server/code/send")
    Object sendServerSmsCode(@Body RequestBody requestBody, Continuation<? super Response<PbSms.ServerSmsCodeSendQueryResponse>> continuation);

    @POST("/sms/server/code/verify")
    Object verifyServerSmsCode(@Body RequestBody requestBody, Continuation<? super Response<PbSms.UserSmsCodeValidateQueryResponse>> continuation);

    @POST("/moment/auto/destroy")
    Object autoDestroyMoment(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentAutoDestroyQueryResponse>> continuation);

    /**
     * Image verification calls, spread through the interface, post under /signature and decode
     * PbImgSign replies. Their paths mix case, as in img/rotate/Verify and pull/slideImg, and must
     * be copied exactly because URL paths are case-sensitive.
     */
    @POST("/signature/slideImg/validate")
    Object validateSlideImg(@Body RequestBody requestBody, Continuation<? super Response<PbImgSign.ValidateSlideImgQueryResponse>> continuation);

    @POST("/appeal/user/can/replace")
    Object canReplacePhone(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealSvipReplacePhoneQueryResponse>> continuation);

    /**
     * Uid is a primitive long, so Retrofit sends it on every call, turning the number into text
     * with toString(): 42 becomes the header value "42". It can never be left out, because a long
     * cannot be null. Retrofit binds parameters by annotation, so only the Continuation's position
     * is fixed.
     */
    @POST("/appeal/list")
    Object listAppeals(@Body RequestBody requestBody, @Header("Uid") long uid, Continuation<? super Response<PbAppeal.AppealListQueryResponse>> continuation);

    @POST("/moment/user/group/recommend/list")
    Object listMomentRecommendGroups(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentUserGroupRecommendListQueryResponse>> continuation);

    @POST("/user/account/UserEmailRestoreQuery")
    Object restoreUserEmail(@Body RequestBody body, Continuation<? super Response<PbUserEx.UserEmailRestoreQueryResponse>> continuation);

    @POST("/moment/register/device/verify")
    Object registerDeviceVerify(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentRegisterDeviceVerifyQueryResponse>> continuation);

    /**
     * unifiedPay, unifiedPayBubble, unifiedPayIdCdkey, unifiedOrderCoins and, further down,
     * unifiedOrderGroupXid each post to a distinct sub-path of /pay/unifiedorder and decode a
     * distinct PbPay reply. The endpoint is therefore chosen by which method is called, not by
     * anything in the body.
     */
    @POST("/pay/unifiedorder")
    Object unifiedPay(@Body RequestBody requestBody, Continuation<? super Response<PbPay.UnifiedpayQueryResponse>> continuation);

    /**
     * checkWxOrder and queryAliOrderCheck sit under /user/payment and decode PbPayment types,
     * while checkUnifiedOrder and prepayUnifiedOrder, further down, sit under /pay and decode
     * PbPay types.
     */
    @POST("/user/payment/wx/order/check")
    Object checkWxOrder(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.PayWxOrderCheckQueryResponse>> continuation);

    @POST("/user/payment/ali/order/check")
    Object queryAliOrderCheck(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.PayAliOrderCheckQueryResponse>> continuation);

    @POST("/pay/unifiedorder/bubble")
    Object unifiedPayBubble(@Body RequestBody requestBody, Continuation<? super Response<PbPay.UnifiedpayBubbleQueryResponse>> continuation);

    @POST("/pay/unifiedorder/idcdkey")
    Object unifiedPayIdCdkey(@Body RequestBody requestBody, Continuation<? super Response<PbPay.UnifiedpayIDCdkeyQueryResponse>> continuation);

    @POST("/pay/unifiedorder/coin/app")
    Object unifiedOrderCoins(@Body RequestBody requestBody, Continuation<? super Response<PbPay.UnifiedpayCoinsQueryResponse>> continuation);

    /**
     * zanCircle and zanUserCircle hit the group-circle and user-circle variants of the same
     * action. They return separate reply classes from PbGroupCircle and PbUserCircle.
     */
    @POST("/circle/zan")
    Object zanCircle(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleZanQueryResponse>> continuation);

    @POST("/circle/user/zan")
    Object zanUserCircle(@Body RequestBody requestBody, Continuation<? super Response<PbUserCircle.UserCircleZanQueryResponse>> continuation);

    @POST("/circle/hot/list")
    Object listHotCircles(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.HotGroupCircleQueryResponse>> continuation);

    @POST("/circle/delete")
    Object deleteCircle(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleDeleteQueryResponse>> continuation);

    @POST("/circle/msgs")
    Object getCircleMsgs(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleMsgsQueryResponse>> continuation);

    /**
     * doDailyTask, listDailyTasks and getDailyTaskTimes, further down, make up the daily-task set
     * under /moment. All three decode PbSignIn types.
     */
    @POST("/moment/do/task")
    Object doDailyTask(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentDoDailyTaskQueryResponse>> continuation);

    @POST("/moment/daily/task")
    Object listDailyTasks(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentDailyTaskListQueryResponse>> continuation);

    @POST("/moment/times")
    Object getMomentTimes(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentTimesQueryResponse>> continuation);

    @POST("/moment/notice/list")
    Object listMomentNotices(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentNoticeListQueryResponse>> continuation);

    /**
     * Fetching the security question sends the long Uid header after the body, while
     * setSecurityQuestion, next, sends no Uid at all. verifySecurityQuestion, further down, places
     * Uid before the body; the order makes no difference to the request Retrofit builds.
     */
    @POST("/moment/security/question")
    Object getSecurityQuestion(@Body RequestBody requestBody, @Header("Uid") long uid, Continuation<? super Response<PbBottle.MomentSecurityQuestionQueryResponse>> continuation);

    @POST("/moment/set/security/question")
    Object setSecurityQuestion(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentSetSecurityQuestionQueryResponse>> continuation);

    @POST("/moment/user/coupon/reverse")
    Object reverseUserCoupon(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentUserCouponReverseQueryResponse>> continuation);

    @POST("/pay/order/check")
    Object checkUnifiedOrder(@Body RequestBody requestBody, Continuation<? super Response<PbPay.UnifiedOrderCheckQueryResponse>> continuation);

    @GET
    Object fetchRawUrl(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Blocking variant of fetchRawUrl for worker threads. Because a Call runs once, fetching the
     * same URL again needs another call to this method or clone().
     */
    @GET
    @WorkerThread
    Call<ResponseBody> fetchUrl(@Url String url);

    @POST
    Object postRawUrl(@Url String url, @Body RequestBody requestBody, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * fetchStickerPackages has no suspend twin, so coroutine code must move the execute() call
     * onto a background dispatcher.
     */
    @POST("/user/sticker/package/list")
    @WorkerThread
    Call<PbSticker.StickerPackageListQueryResponse> fetchStickerPackages(@Body RequestBody requestBody);

    /**
     * listCollects, topCollect and searchCollects are suspend calls, while collectMessage and
     * modifyCollectMemo return Calls. Code handling favorites therefore deals with both calling
     * styles against the same /user/collect tree.
     */
    @POST("/user/collect/list")
    Object listCollects(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.CollectListQueryResponse>> continuation);


    @POST("/user/collect/top")
    Object topCollect(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.CollectMsgTopQueryResponse>> continuation);


    @POST("/user/collect/search")
    Object searchCollects(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.CollectSearchQueryResponse>> continuation);


    /**
     * Blocking form of /user/sticker/favorite/list; listFavoriteStickers, further down, is the
     * suspend twin with the same response type.
     */
    @WorkerThread
    @POST("/user/sticker/favorite/list")
    Call<PbSticker.StickerMyFavoriteListQueryResponse> fetchFavoriteStickers(@Body RequestBody requestBody);


    @POST("/user/collect/memo/modify")
    Call<PbCollect.CollectModifyMemoQueryResponse> modifyCollectMemo(@Body RequestBody requestBody);


    @POST("/moment/group/user/sign")
    Object signGroupUser(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentGroupUserSignQueryResponse>> continuation);


    /**
     * checkUserPhone posts under /user/info and decodes a PbUser type, whereas checkPhone, further
     * down, posts under /guest and decodes a PbUserEx type. The two cannot stand in for each
     * other.
     */
    @POST("/user/info/phone/check")
    Object checkUserPhone(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserPhoneCheckQueryResponse>> continuation);

    /**
     * verifyCollectPwd checks a password against the collect set, while setCollectPwd, further
     * down, sets it. Both sit under /user/collect and decode separate PbCollect replies.
     */
    @POST("/user/collect/verify")
    Object verifyCollectPwd(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.CollectPwdVerifyQueryResponse>> continuation);

    @POST("/user/collect/config")
    Object getCollectConfig(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.CollectConfigQueryResponse>> continuation);

    @POST("/moment/daily/task/times")
    Object getDailyTaskTimes(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentDailyTaskTimesQueryResponse>> continuation);

    @POST("/circle/score/giving")
    Object givingCircleScore(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleScoreGivingQueryResponse>> continuation);

    /**
     * The tag calls list, delete, create, edit and view circle tags. The edit call's reply class
     * is GroupCircleTagEditSortResponse, without the Query word its neighbours carry, so the exact
     * class name has to be kept.
     */
    @POST("/circle/tag/list")
    Object listCircleTags(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleTagListQueryResponse>> continuation);

    @POST("/circle/tag/delete")
    Object deleteCircleTag(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleTagDeleteQueryResponse>> continuation);

    @POST("/circle/tag/create")
    Object createCircleTag(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleTagCreateQueryResponse>> continuation);


    @POST("/circle/tag/edit")
    Object editCircleTagSort(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleTagEditSortResponse>> continuation);

    @POST("/circle/tag/view")
    Object viewCircleTag(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleViewTagQueryResponse>> continuation);

    @POST("/circle/user/all/list")
    Object listUserCircleAll(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.UserGroupCricleAllListQueryResponse>> continuation);

    /**
     * sendScorePacket starts the score-packet set. getScorePacketStatus, getScorePacketDetail and
     * getScorePacket, further down, use the same /circle/score/packet prefix, and each decodes its
     * own PbScorePacket reply.
     */
    @POST("/circle/score/packet/send")
    Object sendScorePacket(@Body RequestBody requestBody, Continuation<? super Response<PbScorePacket.ScorePacketSendQueryResponse>> continuation);

    @POST("/user/repost/HCListQuery")
    Object listHcPosts(@Body RequestBody requestBody, Continuation<? super Response<PbRepost.HCListQueryResponse>> continuation);

    /**
     * listHcPosts suspends, while createHcPost and queryHcPost return blocking Calls, so code
     * using all three has to handle both styles.
     */
    @WorkerThread
    @POST("/user/repost/HCCreateQuery")
    Call<PbRepost.HCCreateQueryResponse> createHcPost(@Body RequestBody requestBody);

    @WorkerThread
    @POST("/user/repost/HCPostQuery")
    Call<PbRepost.HCPostQueryResponse> queryHcPost(@Body RequestBody requestBody);

    /**
     * Posts to a caller-supplied full URL with signature and timestamp headers. The reply is
     * decoded into the serialized callback bean rather than a Pb message, so the Retrofit instance
     * needs a converter for that type. A null signature or timestamp makes Retrofit omit that
     * header.
     */
    @POST
    @WorkerThread
    Call<OppoAdCallBackBean> reportOppoAdCallback(@Url String url, @Header("signature") String signature, @Header("timestamp") String timestamp, @Body RequestBody requestBody);

    /**
     * queryChumStatus, createChum and removeChum make a query, add and remove set under
     * /user/chum. The add reply is named ChumAddQueryResponse even though the path segment is
     * create.
     */
    @POST("/user/chum/query")
    Object queryChumStatus(@Body RequestBody requestBody, Continuation<? super Response<PbChum.ChumStatusQueryResponse>> continuation);

    @POST("/user/chum/create")
    Object createChum(@Body RequestBody requestBody, Continuation<? super Response<PbChum.ChumAddQueryResponse>> continuation);

    @POST("/user/chum/remove")
    Object removeChum(@Body RequestBody requestBody, Continuation<? super Response<PbChum.ChumRemoveQueryResponse>> continuation);

    /**
     * The xid calls that follow read info, pay, create exchange orders and exchange. Each decodes
     * a PbXid type except getXidListSample, further down, which also uses PbXid but sits under
     * /user/xid/sample.
     */
    @POST("/user/xid/info")
    Object getXidInfo(@Body RequestBody requestBody, Continuation<? super Response<PbXid.XidInfoQueryResponse>> continuation);

    @POST("/user/pay/order")
    Object getPayOrderInfo(@Body RequestBody requestBody, Continuation<? super Response<PbXid.PayOrderInfoQueryResponse>> continuation);

    @POST("/user/xidgroup/pay")
    Object payXidGroup(@Body RequestBody requestBody, Continuation<? super Response<PbXid.PayXidGroupQueryResponse>> continuation);

    @POST("/user/xid/xch/order/new")
    Object createXchXidOrder(@Body RequestBody requestBody, Continuation<? super Response<PbXid.PayNewOrderXchXidQueryResponse>> continuation);

    /**
     * exchangeXidRetry and exchangeXid, further down, post to /user/xid/xch with the same
     * signature and response type, so either reaches the same endpoint.
     */
    @POST("/user/xid/xch")
    Object exchangeXidRetry(@Body RequestBody requestBody, Continuation<? super Response<PbXid.XidXchQueryResponse>> continuation);

    @POST("/game/center/list")
    Object listGameCenter(@Body RequestBody requestBody, Continuation<? super Response<PbGame.GameCenterListQueryResponse>> continuation);

    @POST("/moment/get/user/info")
    Object getMomentUserInfo(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentGetUserInfoQueryResponse>> continuation);

    /**
     * freezeGroupUserScore applies the freeze and getFreezeInfo reads its state from the /info
     * sub-path. Both decode PbMoment types.
     */
    @POST("/moment/group/user/score/freeze")
    Object freezeGroupUserScore(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentGroupUserScoreFreezeQueryResponse>> continuation);

    @POST("/moment/group/user/score/freeze/info")
    Object getFreezeInfo(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentGroupUserScoreFreezeInfoQueryResponse>> continuation);

    @POST("/moment/user/exposure")
    Object getMomentUserExposure(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentUserExposureQueryResponse>> continuation);

    @POST("/moment/inviter/dial/score/list")
    Object listInviterDialScores(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentInviterDialScoreListQueryResponse>> continuation);

    @POST("/moment/inviter/score/list")
    Object listInviterScores(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentUserInviterScoreListQueryResponse>> continuation);

    /**
     * listMomentBubbles posts under /moment and decodes a different class from listBubbles, which
     * posts under /operation. useBubble and getBubbleUsed act on the /operation set.
     */
    @POST("/moment/bubble/list")
    Object listMomentBubbles(@Body RequestBody requestBody, Continuation<? super Response<PbBubble.MomentBubbleListQueryResponse>> continuation);

    @POST("/operation/bubble/list")
    Object listBubbles(@Body RequestBody requestBody, Continuation<? super Response<PbBubble.BubbleListQueryResponse>> continuation);

    @POST("/operation/bubble/use")
    Object useBubble(@Body RequestBody requestBody, Continuation<? super Response<PbBubble.BubbleUseQueryResponse>> continuation);

    @POST("/operation/bubble/use/get")
    Object getBubbleUsed(@Body RequestBody requestBody, Continuation<? super Response<PbBubble.UserBubbleUsedQueryResponse>> continuation);

    /**
     * The lottery and prize calls from here down, such as getTimesPrize, getPrizeList and
     * listDialPrizes, decode PbSignIn types, while getScorePrizeList decodes PbBottle.
     */
    @POST("/moment/get/lottery/coupon")
    Object getLotteryTimes(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentGetLotteryTimesQueryResponse>> continuation);

    @POST("/circle/latest/info")
    Object getCircleLatestInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleLatestQueryResponse>> continuation);

    @POST("/moment/hide/config")
    Object getHideConfig(@Body RequestBody requestBody, Continuation<? super Response<PbNowTop.HideConfigQueryResponse>> continuation);

    @POST("/moment/dial/group")
    Object getMomentDialGroup(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentDialGroupQueryResponse>> continuation);

    @POST("/moment/get/times/prize")
    Object getTimesPrize(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentGetTimesPrizeQueryResponse>> continuation);

    @POST("/moment/times/prize/list ")
    Object getTimesPrizeList(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentTimesPrizeListQueryResponse>> continuation);

    @POST("moment/hit/notify/list")
    Object listHitNotifies(@Body RequestBody requestBody, Continuation<? super Response<PbHitNotify.HitNotifyQueryResponse>> continuation);

    @POST("/moment/user/coupon/info")
    Object getMomentUserCouponInfo(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentUserCouponInfoQueryResponse>> continuation);

    @POST("/moment/get/prize/list")
    Object getPrizeList(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentGetPrizeListQueryResponse>> continuation);

    @POST("/moment/user/sign")
    Object signInMoment(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentUserSignInQueryResponse>> continuation);

    /**
     * Posts under /guest, as do addGuestLoginDevice, switchGuestPasswords, getSysConfig and
     * getSignKeyInfo. Reply classes in this group come from PbUserEx, PbUser and PbSys.
     */
    @POST("/guest/phone/check")
    Object checkPhone(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.PhoneCheckQueryResponse>> continuation);

    @POST("/user/info/phone/set")
    Object setPhone(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSetPhoneQueryResponse>> continuation);

    @POST("/user/priv/set")
    Object setPriv(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserPrivSetQueryResponse>> continuation);

    @POST("/guest/login/device/add")
    Object addGuestLoginDevice(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserDeviceInfoAddQueryResponse>> continuation);

    /**
     * Carries a Modify-Auth header beside the body. verifySrp2 takes the same header, and
     * switchPasswords posts to /user/passwords/switch without it, decoding the same
     * UserPasswordsSwitchQueryResponse. A null modifyAuth makes Retrofit leave the header out.
     */
    @POST("/guest/passwords/switch")
    Object switchGuestPasswords(@Body RequestBody requestBody, @Header("Modify-Auth") String modifyAuth, Continuation<? super Response<PbUser.UserPasswordsSwitchQueryResponse>> continuation);

    @POST("/guest/config/info")
    Object getSysConfig(@Body RequestBody requestBody, Continuation<? super Response<PbSys.SysConfigQueryResponse>> continuation);

    /**
     * getSrp1Sign and getSrp2Signature both send the long Uid header. getUserSrp1 and verifySrp1,
     * further down, decode UserSrp1QueryResponse from other paths without that header.
     */
    @POST("/guest/srp/1")
    Object getSrp1Sign(@Body RequestBody requestBody, @Header("Uid") long uid, Continuation<? super Response<PbUser.UserSrp1SignQueryResponse>> continuation);

    @POST("/guest/srp/2/singature")
    Object getSrp2Signature(@Body RequestBody requestBody, @Header("Uid") long uid, Continuation<? super Response<PbUser.UserSrp2SingatureQueryResponse>> continuation);

    @POST("/signature/img/rotate/Verify")
    Object getRotateVerify(@Body RequestBody requestBody, Continuation<? super Response<PbImgSign.RotateVerifyQueryResponse>> continuation);

    /**
     * getQrCodeSign, getQrCodeUrl and checkQrCodeUrl share /user/qrcode as a prefix. Each decodes
     * its own PbQrCode type.
     */
    @POST("/user/qrcode")
    Object getQrCodeSign(@Body RequestBody requestBody, Continuation<? super Response<PbQrCode.QrCodeSignQueryResponse>> continuation);

    @POST("/moment/video")
    Object getMomentVideo(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentVideoQueryResponse>> continuation);

    @POST("/signature/pull/slideImg")
    Object getSlideImg(@Body RequestBody requestBody, Continuation<? super Response<PbImgSign.SlideImgQueryResponse>> continuation);

    @POST("/user/qrcode/url")
    Object getQrCodeUrl(@Body RequestBody requestBody, Continuation<? super Response<PbQrCode.QrCodeUrlQueryResponse>> continuation);

    @POST("/user/qrcode/url/check")
    Object checkQrCodeUrl(@Body RequestBody requestBody, Continuation<? super Response<PbQrCode.QrCodeUrlCheckQueryResponse>> continuation);

    /**
     * Creating a chat group uses the /new sub-path of the queryChatGroup endpoint. Its reply,
     * NewChatGroupQueryResponse, differs from the ChatGroupQueryResponse returned there.
     */
    @POST("/user/chat/group/new")
    Object createChatGroup(@Body RequestBody requestBody, Continuation<? super Response<PbChatGroup.NewChatGroupQueryResponse>> continuation);

    @POST("/user/login/info/online")
    Object getUserOnlineInfos(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserOnlineInfosQueryResponse>> continuation);

    @POST("/moment/continue/login/score")
    Object continueLoginScore(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentUserLoginScoreAddQueryResponse>> continuation);

    @POST("/signature/pull/machineVerifyImg")
    Object verifyMachineImg(@Body RequestBody requestBody, Continuation<? super Response<PbImgSign.MachineVerifyImgQueryResponse>> continuation);

    @POST("/signature/img/block/Verify")
    Object verifyImgBlock(@Body RequestBody requestBody, Continuation<? super Response<PbImgSign.BlockVerifyQueryResponse>> continuation);

    @POST("/guest/signkey/info")
    Object getSignKeyInfo(@Body RequestBody requestBody, Continuation<? super Response<PbSys.SysSignKeyQueryResponse>> continuation);

    @POST("/user/group/upgrade/mini")
    Object convertMiniGroup(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupConvertMiniToNormalQueryResponse>> continuation);

    @POST("/user/group/admin/silentuser")
    Object setAdminSilentUser(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupAdminSilentUserQueryResponse>> continuation);

    @POST("/circle/friend/list")
    Object listFriendCircles(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.FriendCirclesListQueryResponse>> continuation);

    /**
     * sendUnbindingCard and sendUnbindingCardWithResult, next, post to the same path and decode
     * the same type, one as a blocking Call and one as a suspend call, so a change to the path
     * belongs in both.
     */
    @WorkerThread
    @POST("moment/unbinding/card/send")
    Call<PbMoment.MomentUnBindingCardSendQueryResponse> sendUnbindingCard(@Body RequestBody requestBody);

    @WorkerThread
    @POST("moment/unbinding/card/send")
    Object sendUnbindingCardWithResult(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentUnBindingCardSendQueryResponse>> continuation);

    /**
     * complainMoment pairs with getMomentComplainReasons above. Both decode PbBottle types,
     * whereas reportUser and getMomentReportReasons decode PbMoment types.
     */
    @POST("/moment/complain")
    Object complainMoment(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentComplainQueryResponse>> continuation);

    /**
     * The path is under /moment, but the reply class comes from PbGroupCircle, as does
     * givingCircleScore's under /circle.
     */
    @POST("/moment/score/user/giving")
    Object givingUserScore(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.UserScoreGivingQueryResponse>> continuation);

    @POST("/circle/msg/nums")
    Object checkCircleMsgNums(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleMsgNumsQueryResponse>> continuation);

    @POST("/moment/score/prize/list")
    Object getScorePrizeList(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentScorePrizeListQueryResponse>> continuation);

    @POST("/moment/user/sign/info")
    Object getMomentUserSignInfo(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentUserSignInInfoQueryResponse>> continuation);

    @POST("/moment/score/exchange")
    Object exchangeMomentScore(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentScoreExchangeQueryResponse>> continuation);

    @POST("/pay/unifiedorder/groupXid")
    Object unifiedOrderGroupXid(@Body RequestBody requestBody, Continuation<? super Response<PbPay.UnifiedpayGroupXidQueryResponse>> continuation);

    @POST("/topic/hot/list")
    Object listHotTopics(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.TopicHotListQueryResponse>> continuation);

    @POST("/topic/list")
    Object listTopics(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.TopicListQueryResponse>> continuation);

    @POST("/topic/hot/recommend")
    Object listTopicRecommend(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.TopicRecommendListQueryResponse>> continuation);

    @POST("/user/xid/xch")
    Object exchangeXid(@Body RequestBody requestBody, Continuation<? super Response<PbXid.XidXchQueryResponse>> continuation);

    /**
     * createAppeal takes Uid as a long, like listAppeals, while createAppealIssues and
     * verifyAppealIssues, below, take it as a String. With the String form a null drops the
     * header; with the long form it is always sent.
     */
    @POST("/appeal/create")
    Object createAppeal(@Body RequestBody requestBody, @Header("Uid") long uid, Continuation<? super Response<PbAppeal.AppealCreateQueryResponse>> continuation);

    @POST("/appeal/replace/phone")
    Object replaceAppealPhone(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealReplacePhoneQueryResponse>> continuation);

    @POST("/appeal/user/frequent/device")
    Object getUserFrequentDevice(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.UserFrequentlyDeviceQueryResponse>> continuation);

    /**
     * Sends Uid and Tmp-Token as String headers ahead of the body. Either one left null is omitted
     * from the request.
     */
    @POST("/appeal/issues/create")
    Object createAppealIssues(@Header("Uid") String uid, @Header("Tmp-Token") String tmpToken, @Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealIssuesCreateQueryResponse>> continuation);

    @POST("/appeal/issues/verify")
    Object verifyAppealIssues(@Header("Uid") String uid, @Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealIssuesVerifyQueryResponse>> continuation);

    @POST("/appeal/verify/sign")
    Object verifyAppealSign(@Body RequestBody requestBody, @Header("Uid") long uid, Continuation<? super Response<PbAppeal.AppealVerifySignQueryResponse>> continuation);

    @POST("/appeal/user/svip/growing")
    Object appealSvipGrowing(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealUserSvipGrowingPointQueryResponse>> continuation);

    @POST("/appeal/client/evt")
    Object appealClientEvent(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.AppealClientEventQueryResponse>> continuation);

    /**
     * getVipOnlineInfoHidden and setVipOnlineInfoHidden are a read and write pair on one setting
     * under /user/vip/onlineinfo/hidden. Each decodes its own PbUserEx reply.
     */
    @POST("/user/vip/onlineinfo/hidden/get")
    Object getVipOnlineInfoHidden(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.VipGetOnlineInfoHiddenQueryResponse>> continuation);

    @POST("/user/vip/onlineinfo/hidden/set")
    Object setVipOnlineInfoHidden(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.VipSetOnlineInfoHiddenQueryResponse>> continuation);

    /**
     * bindInviter, listInvitees and countInvitationCost share /user/invitation. All three decode
     * PbUser types, unlike the /moment/inviter calls, which use PbBottle.
     */
    @POST("/user/invitation/bind")
    Object bindInviter(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserInvitationBindInviterQueryResponse>> continuation);

    @POST("/user/invitation/invitees")
    Object listInvitees(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserInvitationListMyInviteesQueryResponse>> continuation);

    @POST("/user/invitation/countcost")
    Object countInvitationCost(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserInvitationInviteeCountAndCostQueryResponse>> continuation);

    /**
     * The vote calls post under /user/vote, but their reply classes live in PbAppeal, not in a
     * vote-specific message file.
     */
    @POST("/user/vote/vote")
    Object voteVote(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.GroupVoteQueryResponse>> continuation);

    @POST("/user/vote/create")
    Object createVote(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.GroupVoteCreateQueryResponse>> continuation);

    @POST("/user/vote/finish")
    Object finishVote(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.GroupVoteFinishedQueryResponse>> continuation);

    @POST("/user/vote/info")
    Object getVoteInfo(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.GroupVoteInfoQueryResonse>> continuation);

    @POST("/user/vote/detail")
    Object getVoteDetail(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.VoteDetailQueryResponse>> continuation);

    /**
     * createFriendTag, setFriendPriInfo, removeFriendTag and, further down, updateFriendTag and
     * getFriendTagInfoList all end their paths in PascalCase query names under /user/friend.
     */
    @POST("/user/friend/FriendTagCreateQuery")
    Object createFriendTag(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendTagCreateQueryResponse>> continuation);

    @POST("/user/friend/FriendPriInfoSetQuery")
    Object setFriendPriInfo(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendPriInfoSetQueryResponse>> continuation);

    @POST("/user/friend/FriendTagRemoveQuery")
    Object removeFriendTag(@Body RequestBody requestBody, Continuation<? super Response<PbFriend.FriendTagRemoveQueryResponse>> continuation);

    @POST("/user/payment/user/coupon/num")
    Object getUserCouponNum(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.UserCouponNumQueryResponse>> continuation);

    @POST("/user/payment/user/coupon/viplist")
    Object listViplistCoupons(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.UserVipCouponListQueryResponse>> continuation);

    /**
     * getCouponDetail and getCouponItemInfo, further down, send the same request to
     * /user/payment/coupon/detail and decode the same reply type.
     */
    @POST("/user/payment/coupon/detail")
    Object getCouponDetail(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.CouponItemInfoQueryResponse>> continuation);

    @POST("/user/payment/user/coupon/use")
    Object useCoupon(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.NxCouponUseQueryResponse>> continuation);

    @POST("/user/payment/user/discount/coupon/list")
    Object listDiscountCoupons(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.CouponsDiscountListQueryResponse>> continuation);

    @POST("/user/payment/group/coupon/use")
    Object payGroupCouponUse(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.GroupXidCouponUseQueryResponse>> continuation);

    @POST("/user/payment/merge/vipcoupon/list")
    Object listMergeVipCoupons(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.MerageVipCouponListQueryResponse>> continuation);

    /**
     * listUserCoupons and listUserCouponItems, next, match in path, body and reply type.
     */
    @POST("/user/payment/user/coupon/list")
    Object listUserCoupons(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.CouponUserCouponListQueryResponse>> continuation);

    @POST("/user/payment/user/coupon/list")
    Object listUserCouponItems(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.CouponUserCouponListQueryResponse>> continuation);

    @POST("/user/coin/limit/check")
    Object checkCoinRechargeLimit(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.CoinRechargeLeftQueryResponse>> continuation);

    /**
     * getUserPubInfo, setUserScoreInfo, setPubSwitches and modifyUserPubBasicInfo decode PbUserEx
     * types. The last one ends its path in a PascalCase query name.
     */
    @POST("/user/pub/info")
    Object getUserPubInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserPubInfoQueryResponse>> continuation);

    @POST("/user/score/info/set")
    Object setUserScoreInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserScoreInfoSetQueryResponse>> continuation);


    @POST("/user/pub/switches/set")
    Object setPubSwitches(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserPubSwitchesSetQueryResponse>> continuation);

    @POST("/user/pub/UserPubBasicInfoModifyQuery")
    Object modifyUserPubBasicInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserPubBasicInfoModifyQueryResponse>> continuation);

    /**
     * getGroupNearby, applyGroupLocation and getGroupLocation, further down, all act on group
     * location under /user/group/location. Each decodes its own PbGroup reply.
     */
    @POST("/user/group/location/nearby")
    Object getGroupNearby(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupLocationNearbyQueryResponse>> continuation);

    @POST("/user/group/apply/list")
    Object listGroupJoinApplyList(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupJoinApplyListQueryResponse>> continuation);

    @POST("/user/group/apply/query")
    Object listGroupJoinApplies(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupJoinApplyQueryResponse>> continuation);

    @POST("/user/group/member/info")
    Object getGroupMemberInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMemberInfoQueryResponse>> continuation);

    /**
     * silentGroup mutes a whole group, while setAdminSilentUser, above, targets users. Both sit
     * under /user/group/admin with separate reply classes.
     */
    @POST("/user/group/admin/silent")
    Object silentGroup(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupAdminSilentGroupQueryResponse>> continuation);

    @POST("/user/group/admin/seti/onoff")
    Object setAdminIFlags(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupAdminSetIFlagsOnOffQueryResponse>> continuation);

    @POST("/user/payment/coupon/detail")
    Object getCouponItemInfo(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.CouponItemInfoQueryResponse>> continuation);

    @POST("/user/xid/sample")
    Object getXidListSample(@Body RequestBody requestBody, Continuation<? super Response<PbXid.XidListSampleQueryResponse>> continuation);

    /**
     * These three are the only paths that begin with /v2; they cover sign-up, the first srp step
     * and sign-in with a signature under /v2/guest/user. Each ends in a PascalCase query name and
     * decodes a PbUser type.
     */
    @POST("/v2/guest/user/UserSignUpQueryV0")
    Object signUpUser(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSignUpQueryResponse>> continuation);

    @POST("/v2/guest/user/UserSrp1Query")
    Object getUserSrp1(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSrp1QueryResponse>> continuation);

    @POST("/v2/guest/user/LoginWithSignQuery")
    Object loginWithSign(@Body RequestBody requestBody, Continuation<? super Response<PbUser.LoginWithSignQueryResponse>> continuation);

    @POST("/user/passwords/switch")
    Object switchPasswords(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserPasswordsSwitchQueryResponse>> continuation);

    @POST("/user/destroy")
    Object destroyUser(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserDestroyQueryResponse>> continuation);

    @POST("/user/passwords/set")
    Object setPasswords(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserPasswordsSetQueryResponse>> continuation);

    @POST("/user/priv/info")
    Object getUserPriv(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserPrivQueryResponse>> continuation);

    @POST("/user/coin/info")
    Object getUserCoinInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserCoinInfoQueryResponse>> continuation);

    @POST("/user/news/infos")
    Object getNewsInfos(@Body RequestBody requestBody, Continuation<? super Response<PbNews.NewsInfosQueryResponse>> continuation);

    /**
     * getChatRsaKey, getThirdOpenId and recordAdvertClick post under /issue/chat and decode
     * PbEncrypt types. getIssueChatNumList, further down, uses the same prefix but decodes a
     * PbIssue type and keeps a trailing slash in its path.
     */
    @POST("/issue/chat/crypto/key")
    Object getChatRsaKey(@Body RequestBody requestBody, Continuation<? super Response<PbEncrypt.ChatRsaKeyQueryResponse>> continuation);

    @POST("/issue/chat/third/openid")
    Object getThirdOpenId(@Body RequestBody requestBody, Continuation<? super Response<PbEncrypt.UserThirdOpenIdQueryResponse>> continuation);

    @POST("/issue/chat/advert/click")
    Object recordAdvertClick(@Body RequestBody requestBody, Continuation<? super Response<PbEncrypt.AdvertClickRecordQueryResponse>> continuation);

    @POST("/issue/chat/num/list/")
    Object getIssueChatNumList(@Body RequestBody requestBody, Continuation<? super Response<PbIssue.IssueGetQueryResponse>> continuation);

    @POST("/blind/user/sfz/auth")
    Object authSfz(@Body RequestBody requestBody, Continuation<? super Response<PbSfz.AuthSfzQueryResponse>> continuation);

    @POST("/blind/user/sfz/info")
    Object getAuthSfzInfo(@Body RequestBody requestBody, Continuation<? super Response<PbSfz.AuthSfzInfoQueryResponse>> continuation);

    @POST("/circle/score/packet/status")
    Object getScorePacketStatus(@Body RequestBody requestBody, Continuation<? super Response<PbScorePacket.ScorePacketStatusQueryResponse>> continuation);

    @POST("/circle/score/packet/detail")
    Object getScorePacketDetail(@Body RequestBody requestBody, Continuation<? super Response<PbScorePacket.ScorePacketDetailQueryResponse>> continuation);

    @POST("/circle/score/packet/get")
    Object getScorePacket(@Body RequestBody requestBody, Continuation<? super Response<PbScorePacket.ScorePacketGetQueryResponse>> continuation);

    @POST("/pay/safety/issue/status")
    Object getSafetyIssueStatus(@Body RequestBody requestBody, Continuation<? super Response<PbPay.SafetyIssueStatusQueryResponse>> continuation);

    @POST("/moment/do/dial")
    Object getDoDial(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentDoDialQueryResponse>> continuation);

    @POST("/moment/version/check")
    Object checkMomentVersion(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentVersionCheckQueryResponse>> continuation);

    @POST("/moment/ip")
    Object getMomentIp(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentIpQueryResponse>> continuation);

    @POST("/user/xid/pay")
    Object payXid(@Body RequestBody requestBody, Continuation<? super Response<PbXid.PayXidQueryResponse>> continuation);

    /**
     * getGroupMyRoles and getMomentGroupUser, next, decode the same GroupMyRolesQueryResponse from
     * different paths. getGroupMyRole, further down, uses a singular path and its own reply type.
     */
    @POST("/user/group/myroles")
    Object getGroupMyRoles(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMyRolesQueryResponse>> continuation);

    @POST("/moment/group/user")
    Object getMomentGroupUser(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMyRolesQueryResponse>> continuation);

    @POST("/user/group/upgrade/capacity")
    Object upgradeGroupCapacity(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupUpgradeCapacityQueryResponse>> continuation);

    @POST("/moment/official/groups")
    Object listOfficialGroups(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentOfficialGroupListQueryResponse>> continuation);

    @POST("/circle/recommend/list")
    Object recommendCircles(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.RecommendGroupCircleQueryResponse>> continuation);

    @POST("/user/group/myrole")
    Object getGroupMyRole(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMyRoleQueryResponse>> continuation);

    /**
     * listNewsTop, addNewsTop, updateNewsTop and removeNewsTop form a set of list, add, update and
     * delete calls under /moment/news/top, each with its own PbNowTop reply.
     */
    @POST("/moment/news/top/list")
    Object listNewsTop(@Body RequestBody requestBody, Continuation<? super Response<PbNowTop.NewsTopListQueryResponse>> continuation);

    @POST("/moment/news/top/add")
    Object addNewsTop(@Body RequestBody requestBody, Continuation<? super Response<PbNowTop.NewsTopAddQueryResponse>> continuation);

    @POST("/moment/news/top/update")
    Object updateNewsTop(@Body RequestBody requestBody, Continuation<? super Response<PbNowTop.NewsTopUpdateQueryResponse>> continuation);

    @POST("/moment/news/top/del")
    Object removeNewsTop(@Body RequestBody requestBody, Continuation<? super Response<PbNowTop.NewsTopDelQueryResponse>> continuation);

    @POST("/user/admin/group/info")
    Object getGroupAdminInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupAdminInfoQueryResponse>> continuation);

    @POST("/user/group/location/apply")
    Object applyGroupLocation(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupLocationApplyQueryResponse>> continuation);

    @POST("/user/group/location/info")
    Object getGroupLocation(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupLocationQueryResponse>> continuation);

    /**
     * The coupon paths mix version markers: vie and friend end in an upper-case V2, while
     * setEmailV2 ends in a lower-case v2 and modifyUserEmailV2 has v2 mid-path. They must be
     * copied exactly.
     */
    @POST("/moment/coupon/vie/V2")
    Object getCouponVie(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.CouponItemVieQueryResponse>> continuation);

    @POST("/moment/coupon/code")
    Object getCouponCode(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.CouponItemCodeQueryResponse>> continuation);

    /**
     * sendCouponToFriend and shareCouponToFriend, next, post to the same path with one reply type.
     * The first suspends; the second returns a blocking Call marked for worker threads.
     */
    @POST("/moment/coupon/friend/V2")
    Object sendCouponToFriend(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.CouponItemToFriendQueryResponse>> continuation);

    @POST("/moment/coupon/friend/V2")
    @WorkerThread
    Call<PbMoment.CouponItemToFriendQueryResponse> shareCouponToFriend(@Body RequestBody requestBody);

    @POST("/moment/dial/prize/list")
    Object listDialPrizes(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentDialPrizeListQueryResponse>> continuation);

    @POST("/moment/vip/to/svip")
    Object upgradeVipToSvip(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentVipToSvipQueryResponse>> continuation);

    @POST("/pay/user/can/purchase")
    Object canPurchase(@Body RequestBody requestBody, Continuation<? super Response<PbPayment.UserCanPurchaseQueryResponse>> continuation);

    @POST("/moment/vip/to/svip/log")
    Object getVipToSvipLog(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentVipToSvipLogQueryResponse>> continuation);

    @POST("/moment/coupon/recover")
    Object recoverMomentCoupon(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentCouponRecoverQueryResponse>> continuation);

    @POST("/moment/score/user/static")
    Object getMomentUserScoreStatic(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentUserScoreStaticQueryResponse>> continuation);

    /**
     * scoreContinueDial and scoreDial decode the same MomentScoreDialQueryResponse from two paths,
     * so one piece of code can read both replies.
     */
    @POST("/moment/score/continue/dial")
    Object scoreContinueDial(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentScoreDialQueryResponse>> continuation);

    @POST("/moment/score/dial")
    Object scoreDial(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentScoreDialQueryResponse>> continuation);

    @POST("/moment/coupon/remove")
    Object removeMomentCoupon(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentCouponRemoveQueryResponse>> continuation);

    @POST("/moment/group/msg/send")
    Object sendGroupMsg(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentGroupMsgSendQueryResponse>> continuation);

    @POST("/moment/group/content/report")
    Call<PbBottle.MomentGroupContentReportQueryReponse> reportGroupContent(@Body RequestBody requestBody);

    /**
     * reportMomentFile is marked for worker threads, while reportGroupContent, just above, is a
     * Call without that mark. Both hand back Calls that still have to run off the main thread if
     * executed.
     */
    @POST("/moment/report/file")
    @WorkerThread
    Call<PbMoment.MomentReportFileQueryResponse> reportMomentFile(@Body RequestBody requestBody);

    @POST("/user/group/report")
    Object reportGroup(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupReportQueryResponse>> continuation);

    @POST("/moment/report/exists")
    Object checkMomentReportExists(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentReportExistsQueryResponse>> continuation);

    /**
     * modifyPhoneByPasswd, modifyPhoneSrp, setEmailV2, modifyPhoneEmailMutual and
     * modifyUserEmailV2 change phone or email by different routes. Their replies come from both
     * PbUser and PbUserEx.
     */
    @POST("/user/modify/phone/passwd")
    Object modifyPhoneByPasswd(@Body RequestBody requestBody, Continuation<? super Response<PbUser.ModifyPhoneBypasswdQueryResponse>> continuation);

    @POST("/user/info/phone/srpmodify")
    Object modifyPhoneSrp(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserModifyPhoneSrpQueryResponse>> continuation);

    @POST("/user/info/email/set/v2")
    Object setEmailV2(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSetEmailV2QueryResponse>> continuation);

    @POST("/user/info/email/phone/modify")
    Object modifyPhoneEmailMutual(@Body RequestBody requestBody, Continuation<? super Response<PbUser.ModifyPhoneEmailMutualQueryResponse>> continuation);

    @POST("/user/info/v2/email/modify")
    Object modifyUserEmailV2(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserModifyEmailV2QueryResponse>> continuation);

    /**
     * searchGroupMembers and searchMembersInGroup, further down, send the same request to the same
     * path and decode the same reply type.
     */
    @POST("/user/group/member/search")
    Object searchGroupMembers(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMemberSearchQueryResponse>> continuation);

    /**
     * leaveGroupMember, setGroupMemberName, dismissLeaveGroup and rejectGroupApply each hit a
     * distinct /user/group path. Their reply classes are all PbGroup types, unlike the PbGroupEx
     * leave-list calls.
     */
    @POST("/user/group/member/leave")
    Object leaveGroupMember(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMemberLeaveQueryResponse>> continuation);

    @POST("/user/group/admin/member/setname")
    Object setGroupMemberName(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupModifyMemberNameQueryResponse>> continuation);

    @POST("/user/group/dismissleave")
    Object dismissLeaveGroup(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupDismissLeaveQueryResponse>> continuation);

    @POST("/user/group/apply/reject")
    Object rejectGroupApply(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.UserGroupApplyRejectQueryResponse>> continuation);

    @POST("/circle/user/info")
    Object getUserCircleInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.UserCircleInfoQueryResponse>> continuation);

    @POST("/circle/detail")
    Object getCircleDetail(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleDetailQueryResponse>> continuation);

    @POST("/circle/info")
    Object getCircleInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleInfoQueryResponse>> continuation);

    @POST("/user/chat/group/move")
    Object moveChatGroup(@Body RequestBody requestBody, Continuation<? super Response<PbChatGroup.MoveChatGroupQueryResponse>> continuation);

    @POST("/user/chat/group/remove")
    Object removeChatGroup(@Body RequestBody requestBody, Continuation<? super Response<PbChatGroup.RemoveChatGroupQueryResponse>> continuation);

    @POST("/user/chat/group/order")
    Object orderChatGroup(@Body RequestBody requestBody, Continuation<? super Response<PbChatGroup.OrderChatGroupQueryResponse>> continuation);

    @POST("/user/chat/group/modify")
    Object modifyChatGroup(@Body RequestBody requestBody, Continuation<? super Response<PbChatGroup.ModifyChatGroupQueryResponse>> continuation);

    @POST("/moment/collect/xid")
    Object collectXid(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentCollectXidQueryResponse>> continuation);

    @POST("/moment/collect/group/xid")
    Object collectGroupXid(@Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentCollectGroupXidQueryResponse>> continuation);

    @POST("/user/friend/FriendTagUpdateQuery")
    Object updateFriendTag(@Body RequestBody body, Continuation<? super Response<PbFriend.FriendTagUpdateQueryResponse>> continuation);

    @POST("/user/friend/FriendTagInfoListQuery")
    Object getFriendTagInfoList(@Body RequestBody body, Continuation<? super Response<PbFriend.FriendTagInfoListQueryResponse>> continuation);

    @POST("/user/friend/status")
    Object getFriendStatus(@Body RequestBody body, Continuation<? super Response<PbFriend.FriendStatusQueryResponse>> continuation);

    @POST("/user/friend/setname")
    Object modifyFriendName(@Body RequestBody body, Continuation<? super Response<PbFriend.FriendModifyNameQueryResponse>> continuation);

    @POST("/user/account/UserPasswordsRestoreQuery")
    Object restorePasswordsAccount(@Body RequestBody body, Continuation<? super Response<PbUser.UserPasswordsRestoreQueryResponse>> continuation);

    /**
     * Uses the same PascalCase query name as restorePasswordsAccount above, but under /guest and
     * with a long Uid header ahead of the body. Both decode UserPasswordsRestoreQueryResponse.
     */
    @POST("/guest/account/UserPasswordsRestoreQuery")
    Object restorePasswords(@Header("Uid") long uid, @Body RequestBody body, Continuation<? super Response<PbUser.UserPasswordsRestoreQueryResponse>> continuation);

    @POST("/moment/new/customer/service")
    Object getCustomerService(@Body RequestBody requestBody, Continuation<? super Response<PbNowTop.CustomerNewServiceJsonQueryResponse>> continuation);

    /**
     * Modify-Auth comes before the body here, unlike in switchGuestPasswords; Retrofit builds the
     * same request either way, so only Java callers see the difference.
     */
    @POST("/user/srp/2")
    Object verifySrp2(@Header("Modify-Auth") String modifyAuth, @Body RequestBody body, Continuation<? super Response<PbUser.UserSrp2QueryResponse>> continuation);

    @POST("/user/srp/1")
    Object verifySrp1(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSrp1QueryResponse>> continuation);

    @POST("/moment/bugs/token")
    Object getMomentBugToken(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentGetBugTokenQueryResponse>> continuation);

    @POST("/user/info/search")
    Object searchUsers(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSearchQueryResponse>> continuation);

    @POST("/user/group/leave/modify")
    Object modifyGroupLeave(@Body RequestBody requestBody, Continuation<? super Response<PbGroupEx.GroupUserDelModifyQueryResponse>> continuation);

    @POST("/circle/user/info/set")
    Object modifyUserCircleInfo(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.ModifyUserCircleInfoQueryResponse>> continuation);

    @POST("/user/collect/pwd")
    Object setCollectPwd(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.CollectPwdSetQueryResponse>> continuation);

    @POST("/moment/user/cancel/sfz")
    Object cancelUserSfz(@Body RequestBody requestBody, Continuation<? super Response<PbAppeal.CancelUserSfzQueryResponse>> continuation);

    @POST("/circle/video/id/pull")
    Object getHotVideos(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCircleHotVideoaPullQueryResponse>> continuation);

    /**
     * The v2 path decodes SmsAmaPhoneCodeNewQueryResponse, while sendAmazonPhoneCode, next,
     * decodes the older SmsAmaPhoneCodeQueryResponse, so the two replies must be read through
     * their own classes.
     */
    @POST("/sms/amazon/phone/code/v2")
    Object sendAmazonPhoneCodeV2(@Body RequestBody requestBody, Continuation<? super Response<PbSms.SmsAmaPhoneCodeNewQueryResponse>> continuation);

    @POST("/sms/amazon/phone/code")
    Object sendAmazonPhoneCode(@Body RequestBody requestBody, Continuation<? super Response<PbSms.SmsAmaPhoneCodeQueryResponse>> continuation);

    @POST("/sms/amazon/user/code/validate")
    Object validateAmazonSmsCode(@Body RequestBody requestBody, Continuation<? super Response<PbSms.UserSmsCodeValidateQueryResponse>> continuation);

    @POST("/user/sticker/favorite/list")
    Object listFavoriteStickers(@Body RequestBody requestBody, Continuation<? super Response<PbSticker.StickerMyFavoriteListQueryResponse>> continuation);

    @POST("/user/sticker/favorite/add")
    Object addFavoriteSticker(@Body RequestBody requestBody, Continuation<? super Response<PbSticker.StickerAddFavoriteQueryResponse>> continuation);

    @POST("/circle/all/list")
    Object listAllCircles(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.GroupCricleAllListQueryResponse>> continuation);

    @POST("/sms/app/click")
    Object reportAppClick(@Body RequestBody requestBody, Continuation<? super Response<PbGroupCircle.AppClickStaticQueryResponse>> continuation);

    @POST("/user/group/mini/addlist")
    Object addMiniGroupToList(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMiniAddToListQueryResponse>> continuation);

    /**
     * sendGuestEmailVerification and checkEmail sit under /guest/email. The first decodes a PbUser
     * type and the second a PbUserEx type.
     */
    @POST("/guest/email/sendverification")
    Object sendGuestEmailVerification(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserEmailSendVerificationQueryResponse>> continuation);

    @POST("/guest/email/check")
    Object checkEmail(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.EmailCheckQueryResponse>> continuation);

    @POST("/moment/nearby/group/report")
    Object reportNearbyGroup(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentNearbyGroupReportQueryResponse>> continuation);

    @POST("/moment/user/jar/get")
    @WorkerThread
    Call<PbMoment.MomentSpecialUserJarGetQueryResponse> fetchSpecialUserJar(@Body RequestBody requestBody);

    @POST("/pay/order/prepay")
    Object prepayUnifiedOrder(@Body RequestBody requestBody, Continuation<? super Response<PbPay.UnifiedOrderPrepayQueryResponse>> continuation);

    /**
     * The receipt check sits under /user/payment but decodes GooglePayQueryResponse from PbPay,
     * the file the /pay endpoints use.
     */
    @POST("/user/payment/google/inapp/receipt/check")
    Object checkGooglePayReceipt(@Body RequestBody requestBody, Continuation<? super Response<PbPay.GooglePayQueryResponse>> continuation);

    @POST("/user/extra/info/set")
    Object setUserExtraInfo(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserExtraInfoSetQueryResponse>> continuation);

    @POST("/user/info/switches/set")
    Object setUserSwitches(@Body RequestBody requestBody, Continuation<? super Response<PbUser.UserSetSwitchesQueryResponse>> continuation);

    /**
     * verifySecurityQuestion and verifySecurityQuestionCaptcha, next, share the reply type and the
     * leading long Uid header. They differ only in path.
     */
    @POST("/moment/verify/security/question")
    Object verifySecurityQuestion(@Header("Uid") long uid, @Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentVerifySecurityQuestionQueryResponse>> continuation);

    @POST("/moment/verify/security/question/captcha")
    Object verifySecurityQuestionCaptcha(@Header("Uid") long uid, @Body RequestBody requestBody, Continuation<? super Response<PbBottle.MomentVerifySecurityQuestionQueryResponse>> continuation);

    @POST("/user/pub/score/log")
    Object getScoreLog(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.ScoreLogInfoQueryResponse>> continuation);

    @POST("/user/pub/score/list")
    Object listUserPubScores(@Body RequestBody requestBody, Continuation<? super Response<PbUserEx.UserPubScoreListQueryResponse>> continuation);

    @POST("/user/group/mycountofcap")
    Object getGroupMyCountOfCap(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMyCountOfCapQueryResponse>> continuation);

    @POST("/user/collect/circle")
    Object collectCircle(@Body RequestBody requestBody, Continuation<? super Response<PbCollect.MessageCollectQueryResponse>> continuation);

    @POST("/user/group/member/list")
    Object getGroupMembers(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMemberListQueryResponse>> continuation);

    @POST("/user/group/member/search")
    Object searchMembersInGroup(@Body RequestBody requestBody, Continuation<? super Response<PbGroup.GroupMemberSearchQueryResponse>> continuation);

    @POST("/moment/user/exposure/times")
    Object getMomentUserExposureTimes(@Body RequestBody requestBody, Continuation<? super Response<PbSignIn.MomentUserExposureTimesQueryResponse>> continuation);

    @POST("/moment/pkg/info/check")
    Object checkPkgInfo(@Body RequestBody requestBody, Continuation<? super Response<PbMoment.MomentCheckPkgInfoQueryResponse>> continuation);

    @Multipart
    @POST
    Object uploadFile(@Header("needModifyUrl") String needModifyUrl, @Header("Files-Meta") String filesMeta, @Part MultipartBody.Part part, @Url String url, @Header("Accept") String accept, @Header("Tmp-Token") String tmpToken, @Header("X-ImBatAuth") String auth, @Header("Uid") long uid, Continuation<? super Response<PbHttp.UploadFileQueryResponse>> continuation);

    @Multipart
    @POST
    Call<PbHttp.UploadFileQueryResponse> uploadFileForUnique(@Header("needModifyUrl") String needModifyUrl, @Header("Files-Meta") String filesMeta, @Part MultipartBody.Part part, @Url String url, @Header("Accept") String accept, @Header("X-ImBatAuth") String auth);


    // Default-argument helpers; each set bit in mask replaces the matching argument with its default.
    final class DefaultImpls {

        /**
         * Mask bits follow parameter positions, counting needModifyUrl as bit 1: 8 is url, 16 is
         * Accept, 32 is Tmp-Token, 64 is X-ImBatAuth and 128 is Uid. Bits 1, 2 and 4 have no
         * default and change nothing. For example, mask 24 (8 + 16) sends to BatRetrofitClient's
         * file URL with Accept set to application/x-protobuf, keeping the given tokens and uid.
         */
        public static Object uploadFile$default(ApiMain apiMain, String needModifyUrl, String filesMeta, MultipartBody.Part part, String url, String accept, String tmpToken, String auth, long uid, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, which this helper cannot serve,
            // so it throws before any request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            // Each argument is picked on its own: mask 224 (32 + 64 + 128) blanks Tmp-Token and
            // X-ImBatAuth and sends Uid 0, while url and Accept stay as passed. The file URL
            // getter is called only when bit 8 is set.
            return apiMain.uploadFile(needModifyUrl, filesMeta, part, (mask & 8) != 0 ? BatRetrofitClient.Companion.getFileUrl() : url, (mask & 16) != 0 ? "application/x-protobuf" : accept, (mask & 32) != 0 ? "" : tmpToken, (mask & 64) != 0 ? "" : auth, (mask & 128) != 0 ? 0L : uid, continuation);
        }

        /**
         * The positions shift here because Tmp-Token and Uid are absent: 8 is url, 16 is Accept
         * and 32 is X-ImBatAuth. Bit 32 therefore means auth here but Tmp-Token in
         * uploadFile$default, so a mask built for one helper cannot be reused for the other.
         */
        public static Call uploadFileForUnique$default(ApiMain apiMain, String needModifyUrl, String filesMeta, MultipartBody.Part part, String url, String accept, String auth, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFileForUnique");
            }
            // With mask 56 (8 + 16 + 32), every argument that has a default is replaced: the file
            // URL, the protobuf Accept value and a blank X-ImBatAuth. Bits above 32 have no effect
            // in this helper.
            return apiMain.uploadFileForUnique(needModifyUrl, filesMeta, part, (mask & 8) != 0 ? BatRetrofitClient.Companion.getFileUrl() : url, (mask & 16) != 0 ? "application/x-protobuf" : accept, (mask & 32) != 0 ? "" : auth);
        }
    }


}
