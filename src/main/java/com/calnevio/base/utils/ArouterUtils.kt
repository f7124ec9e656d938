/*
 * Gathers the app's screen navigation into one singleton object. Nearly every method builds an
 * ARouter postcard for a route path, attaches extras under string keys that the target screens
 * read, and calls navigation(): either plainly, or with an Activity and a request code so that a
 * result comes back to the caller. Many functions are aliases that forward to one opener under
 * another name. Larger payloads such as message lists, bulk user lists and note messages travel
 * through BusProxy sticky posts made before navigation, and protobuf objects are sent as byte
 * arrays. Some openers read stored state (SpHoldHelper, SpUserHelper, login state) to choose a
 * route, trim the activity stack with AppManager first, or wait for a permission callback.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.calnevio.base.bean.CircleDetailExtra
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.Contacts
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.EnterSingle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.constants.Router
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.calnevio.base.proxy.BaseProxy
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.isNullOrEmpty
import com.calnevio.utils.thread.ThreadUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.Sticky
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaCard
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.bean.serialize.ShareBatGameBean
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.bean.serialize.UserModelList
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbGame
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbShare
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbSignIn
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

/**
 * A singleton that extends BaseProxy and declares no mutable state of its own apart from the self
 * references, so every caller shares the same ARouter instance and the stored preferences the
 * openers read.
 */
object ArouterUtils : BaseProxy() {


    /** This object, for callers that write `ArouterUtils.instance`. */
    @JvmField
    val instance: ArouterUtils = this

    /** This object, for callers that write `ins` or `getInstance()`. */
    val ins: ArouterUtils get() = this
    fun getInstance(): ArouterUtils = this

    // The helpers below open screens the functions further down already open, under the names
    // other callers use.
    fun openBuyVip() = openVipMain()
    fun toVipPage() = openVipMain()
    fun openWeb(url: String) = openWebPage(url)
    fun openWebLink(url: String) = openWebPage(url)
    fun toWeb(url: String) = openWebPage(url)
    fun openInviteRule(url: String) = openWebPage(url)
    /**
     * A null title becomes the empty string, which is also openWebPage's own default, so
     * WebActivity always receives a non-null titleName.
     */
    fun jumpToWebPage(url: String, title: String?) = openWebPage(url, title ?: "")
    /**
     * Starts the protocol page for a result with openWebPrivateProtocol's default request code
     * 4651, so the caller's onActivityResult has to test that value.
     */
    fun openAgreement(activity: Activity) = openWebPrivateProtocol(activity)
    /**
     * Goes through jumpToSingleChatById, which wraps the uid in a type-1 Conversation and opens it
     * from a launchOnIoTryCatchPrintTrack block rather than on the calling thread.
     */
    fun openSingleChat(uid: Long) = jumpToSingleChatById(uid)
    fun toCustomerService() = openCustomServer()
    fun openGrade() = openGradeMain()
    fun openGradeRanking() = openGradeRankingList()
    fun openAutoReply() = openAutomaticResponse()
    fun openGame(center: PbGame.GameCenter) = openBatGame(center)
    fun openGameCenter(center: PbGame.GameCenter) = openBatGame(center)
    fun openGroupInfo(gid: Long) = openGroupDetail(gid)
    fun openGroupCard(gid: Long) = openGroupDetail(gid)
    fun toReport(data: ByteArray) = openGroupCircleReport(data)
    fun openCircleSelect(activity: Activity, requestCode: Int) = openUserJoinedCircleList(activity, requestCode)
    fun openCreateTag(gid: Long) = openGroupCircleTagCreate(gid)
    fun openGroupCircleCreateTopic(topicId: Long) = openGroupCircleCreateByTopic(topicId)
    /**
     * Routes through jumpToCircleTagCenter, which hands the same three values to the package-level
     * function of that name inside launchOnIoTryCatchPrintTrack.
     */
    fun toTopicDetail(gid: Long, tag: String, tagId: Long) = jumpToCircleTagCenter(gid, tag, tagId)
    fun openTopicSelect(activity: Activity, selectId: Long, requestCode: Int) = openTopicSelectList(activity, selectId, requestCode)
    /** The contact pages' search: their type (24 contacts, 25 secret contacts) is the local contact search's enter type. */
    fun jumpToSearch(activity: Activity, searchIcon: View, type: Int) = openContactSearch(activity, searchIcon, code = type)
    /**
     * No search icon is passed, so openAddFriendsSearch skips the shared-element transition and
     * never casts the context to Activity.
     */
    fun startUserAdd(context: Context, keyword: String) = openAddFriendsSearch(context, inputStr = keyword)
    /**
     * Without an activity and an icon, the user search starts with the plain navigation() call and
     * no transition.
     */
    fun openSearchKeyByFriend(query: String) = openAddFriendsUserSearch(inputStr = query)
    fun openSearchKeyByGroup(query: String) = openAddFriendsGroupSearch(inputStr = query)
    /**
     * All three selection aliases accept Any?. openSelectContacts returns silently for anything
     * that is not a live Activity or an attached Fragment.
     */
    fun toSelectMember(context: Any?, enterData: SelectedEnterData) = openSelectContacts(context, enterData)
    fun toSelectUser(context: Any?, enterData: SelectedEnterData) = openSelectContacts(context, enterData)
    fun toSelectedEnter(context: Any?, enterData: SelectedEnterData) = openSelectContacts(context, enterData)
    fun openStatusChooser(activity: Activity, nowStatus: String) = openChooseStatus(activity, nowStatus)
    /**
     * When mContext is null the editor opens without a result; otherwise enter.type becomes the
     * request code.
     */
    fun navigateToEdit(mContext: Activity? = null, enter: EditEnter) = openEditText(mContext, enter)
    /** The discount merge page, which CouponFragment's "Merge discount" button opens too. */
    fun openCouponList() = openMergeRebate(0)
    fun openCouponByType(type: Int) = openAllCoupon(type)
    fun toCouponPage(type: Int) = openAllCoupon(type)
    fun openUserCoupon(type: Int) = openAllCoupon(type)
    fun navigateMergeType(mergeType: Int) = openMergeRebate(mergeType)
    fun openLocationSelect(activity: Activity) = openLocationNew(activity)
    fun openSelectLocation(activity: Activity) = openLocationNew(activity)
    /**
     * The address argument is fixed to the empty string, so NavigationMapActivity receives an
     * empty location_route.
     */
    fun toLocationDetail(latitude: Double, longitude: Double, name: String) = openNavigationMap(latitude, longitude, name, "")
    /**
     * Copies the list into a new ArrayList because forwardMessages takes an ArrayList and posts it
     * as the sticky forward payload. Adding or removing items in the caller's list afterwards does
     * not change the posted list.
     */
    fun forwardMessagesToChat(items: List<MessageContent>, excludeGid: Long, excludeUid: Long) =
        forwardMessages(ArrayList(items), excludeGid, excludeUid)
    /**
     * Forwards with excludeGid and excludeUid both 0 and with the file helper allowed by
     * forwardMessages' default.
     */
    fun forwardSingleMessageToChat(items: List<MessageContent>) = forwardMessages(ArrayList(items))
    fun openMessageForward(items: ArrayList<MessageContent>, excludeGid: Long, excludeUid: Long) =
        forwardMessages(items, excludeGid, excludeUid)
    fun openChangePhone() = openChangePhoneStyle()
    /**
     * The user pages live in ArouterUser; these aliases only decide which arguments its
     * jumpUserInfo receives.
     */
    fun jumpUserInfo(uid: Long, searchType: Int) = ArouterUser.jumpUserInfo(uid, searchType)
    fun openUserPage(uid: Long, searchType: Int) = ArouterUser.jumpUserInfo(uid, searchType)
    fun navigateToUser(uid: Long, isFriend: Boolean, requestCode: Int) = ArouterUser.jumpUserInfo(uid, requestCode)
    fun openProfile(uid: Long) = ArouterUser.jumpUserInfo(uid)
    fun jumpUserCircle(uid: Long) = openUserDynamicCircle(uid)
    fun toUserCirclePage(uid: Long) = openUserDynamicCircle(uid)
    fun toAddFriendPage(uid: Long, searchType: Int) = openAddFriendsSendMsg(uid, searchType)
    /**
     * Every group-member alias ends in openGroupSeeMember with its default search type 512. That
     * opener sends the current user's own uid to their own page instead of the member page.
     */
    fun openGroupMemberInfo(gid: Long, uid: Long) = openGroupSeeMember(gid, uid)
    fun openGroupMemberDetail(gid: Long, uid: Long) = openGroupSeeMember(gid, uid)
    fun goToGroupMemberInfo(gid: Long, uid: Long) = openGroupSeeMember(gid, uid)
    fun toGroupMemberInfo(groupId: Long, userId: Long) = openGroupSeeMember(groupId, userId)
    fun openUserProfile(gid: Long, uid: Long) = openGroupSeeMember(gid, uid)
    fun openUserInfoFromChat(gid: Long, uid: Long) = openGroupSeeMember(gid, uid)
    /**
     * The avatar previews keep the defaults type 0, gid -1 and canET false unless the caller gives
     * them, and all of them reach jumpToSingPicturePreview.
     */
    fun jumpToSinglePicturePreview(context: Context, view: View?, avatar: String, type: Int = 0, gid: Long = -1, canET: Boolean = false) =
        jumpToSingPicturePreview(context, view, avatar, type, gid, canET)
    fun openAvatarPreview(context: Context, view: View?, avatar: String, type: Int = 0, gid: Long = -1, canET: Boolean = false) =
        jumpToSingPicturePreview(context, view, avatar, type, gid, canET)
    fun openImagePreview(context: Context, view: View?, avatar: String) = jumpToSingPicturePreview(context, view, avatar)
    /**
     * The list viewers open at index pos. openShowPicMore returns early on an empty list, and
     * since no view is passed here it opens without a transition.
     */
    fun openPicMore(context: Activity, list: List<PictureBean>, pos: Int) = openShowPicMore(context, list, pos)
    fun openPictureList(context: Activity, list: List<PictureBean>, pos: Int) = openShowPicMore(context, list, pos)
    fun startPicturePreview(context: Activity, list: List<PictureBean>, pos: Int) = openShowPicMore(context, list, pos)
    fun openFav() = openCollect()
    fun openGroupSearch(context: Activity, searchIcon: View, extra: GroupListExtra) = openSearchGroupList(context, searchIcon, extra)
    /**
     * With isShow true, openContactGroupOrGuide shows the guide animation when the add-friends
     * flag is not set. The no-argument form passes isShow false, so it always opens the
     * add-contact page.
     */
    fun openGuideHome(isShow: Boolean) = openContactGroupOrGuide(isShow)
    fun openFriendsOrGroupList() = openContactGroupOrGuide()
    fun openJoinTypeSetting(gid: Long, context: Activity, requestCode: Int) = openGroupJoinStyle(gid, context, requestCode)
    fun openMidDetail(msg: ByteArray) = openForwardChatRecord(msg)
    fun openForwardDetail(msg: ByteArray) = openForwardChatRecord(msg)

    /** The moments of [tag]; tagOnly searches the tag alone, times is the moment count shown. */
    fun openTag(tag: String, tagOnly: Boolean, times: Long) {
        // times is narrowed with toInt(), which keeps only the low 32 bits. Any count up to
        // 2,147,483,647 passes unchanged, but 3,000,000,000 would arrive as -1,294,967,296.
        ARouter.getInstance().build("/moment/MomentHotTopicActivity").withString("moment_enter_type", tag)
            .withBoolean("moment_search_tag_only_tag", tagOnly).withInt("moment_topic_info_times", times.toInt())
            .navigation()
    }

    fun toTopicDetail(tag: String, tagOnly: Boolean, times: Long) = openTag(tag, tagOnly, times)
    fun navigateToTopic(tag: String, tagOnly: Boolean, times: Long) = openTag(tag, tagOnly, times)

    /** The say-hi detail; the screen hands back the updated bean with result code 111. */
    fun goSayHiDetail(activity: Activity, bean: SayHiBean, handOut: Boolean) {
        // The bean is written into the intent as a Parcelable copy, so changes made on the detail
        // screen reach the caller only through the returned result, not through the bean object
        // held here.
        ARouter.getInstance().build("/moment/SayHiMomentInfoActivity").withParcelable("bean", bean)
            .withBoolean("nearby_handle_is_hand_out", handOut).navigation(activity, 111)
    }

    /** The chat of group [gid]. */
    fun openGroupChat(gid: Long) {
        // Builds a fresh type-3 Conversation from the gid alone. openGroupConversation and the
        // group branch of gotoConversationRecordDetail use the same route and the same extra key.
        ARouter.getInstance().build("/conversation/GroupConversationActivity")
            .withParcelable("conversation", Conversation(type = 3, id = gid)).navigation()
    }

    /** The main screen on tab [index] (extra "main_tab_index"); 0 is the message tab. */
    fun openMainTab(index: Int) {
        ARouter.getInstance().build("/app/MainActivity").withInt("main_tab_index", index).navigation()
    }

    fun toMainTab(index: Int) = openMainTab(index)
    fun openMessageTab() = openMainTab(0)

    fun openMainHome() {
        ARouter.getInstance().build("/app/MainActivity").navigation()
    }

    /** The nearby chat room whose serialized info is [groupInfo]. */
    fun openNearbyChatRoom(groupInfo: ByteArray) {
        // The room info arrives already serialized, so this opener does no encoding; the screen
        // has to parse groupInfo itself.
        ARouter.getInstance().build("/conversation/NearbyChatRoomActivity").withByteArray("groupInfo", groupInfo).navigation()
    }

    /** Picks a nearby-chat background; [backgroundUri] is the current one, the pick comes back as "extra_data". */
    fun openNcBackground(activity: Activity, backgroundUri: String, requestCode: Int) {
        // The current background travels under common_enterData, and the request code is whatever
        // the caller chooses.
        ARouter.getInstance().build("/conversation/NcBackgroundActivity").withString("common_enterData", backgroundUri)
            .navigation(activity, requestCode)
    }

    fun openBottleInfoSetting(activity: Activity, requestCode: Int) {
        ARouter.getInstance().build("/conversation/BottleInfoSettingActivity").navigation(activity, requestCode)
    }

    // The moment screens, at the paths of Router.ModuleMoment.
    fun goStarList() = openRoute("/moment/MessageStarActivity")
    /**
     * These paths go through openRoute. They do not start with a web scheme, so they take its
     * non-web branch and reach ARouter.build unchanged.
     */
    fun goAtMeList() = openRoute("/moment/MessageAtMineActivity")
    fun goCommentList() = openRoute("/moment/MessageCommentActivity")
    fun goMyMoment() = openRoute("/moment/MomentMineActivity")
    fun toMomentMessage() = openRoute("/moment/SayHiListActivity")

    fun toMomentMineDetail(type: Int) {
        ARouter.getInstance().build("/moment/MomentMineDetailActivity").withInt("moment_enter_type", type).navigation()
    }

    fun toMomentSearch(activity: Activity, searchIcon: View) {
        // The transition options come from searchIcon and the shared search_transition_name
        // string. They take effect because navigation is given the activity rather than no
        // context.
        val options = UiUtil.makeTransitionOptionsByRes(activity, searchIcon, R.string.search_transition_name)
        ARouter.getInstance().build("/moment/MomentSearchActivity").withOptionsCompat(options).navigation(activity)
    }

    /** A new moment with [tags] chosen already. */
    fun navigateWithMomentTags(tags: MutableList<MomentTagBean>) {
        // The labels are copied into an ArrayList because withParcelableArrayList accepts only
        // that type.
        ARouter.getInstance().build("/moment/CreateMomentActivity")
            .withParcelableArrayList("moment_create_labels", ArrayList(tags)).navigation()
    }

    /** The moment [momentId]; [targetId] is the comment to scroll to, 0 for none. */
    fun openMomentDetail(momentId: Long, targetId: Long = 0) {
        ARouter.getInstance().build("/moment/MomentDetailActivity").withLong("momentId", momentId)
            .withLong("targetId", targetId).navigation()
    }

    fun toAllTopics() {
        ARouter.getInstance().build("/moment/MomHotTopicActivity").navigation()
    }
    /**
     * Only qid.id is used, so the chat always opens as a type-1 Conversation through
     * jumpToSingleChatById, whatever else the Qid holds.
     */
    fun openSingleChat(qid: Qid) = jumpToSingleChatById(qid.id)
    fun openFindPsdSettingWithSign(activity: Activity, sign: String, requestCode: Int, enterType: Int) =
        openFindPsdSetting(activity, sign, requestCode, enterType)
    /** The phone check; its sign comes back to the caller under requestCode (without isLogin, the code as entered, as verify_sign_co). */
    fun openVerify(activity: Activity, enterType: Int, requestCode: Int, isLogin: Boolean) =
        openPhoneVerify(activity, requestCode, enterType = enterType, isNeedVerify = isLogin)
    /**
     * prettyNumGrade keeps openPrettyNumSquareDetail's default of -1.
     */
    fun openPrettyNumPage(enterType: String, configBean: PrettyNumConfigBean, enterTypeBuyExchange: PrettyNumEnterType) =
        openPrettyNumSquareDetail(enterType, configBean, enterTypeBuyExchange)

    /** The merge record list; the screen reads no extra, so limit is not passed on. */
    fun openMergeCouponList(limit: Int) {
        ARouter.getInstance().build("/user/MergeCouponRecordActivity").navigation()
    }

    /**
     * Reports false for the given id to the conversation processor's record observable.
     * openGroupApplyDetail calls this after opening the group page, and posts the call to the UI
     * thread.
     */
    private fun markConversationRead(gid: Long) {
        with(ConversationMessageProcessor.getInstance()) {
            recordObservable.onRecordStateChanged(Qid.ofId(gid), false)
        }
    }

    /**
     * Opens the single-picture preview for avatar. The shared-element options are built inside
     * tryLogOnly because context is cast to Activity there: a non-Activity context throws, the
     * error is only logged, and options stays null. With options, the preview starts from context
     * so that the transition can run; without them, navigation() is called with no context. type
     * defaults to 0, gid to -1 and canET to false.
     */
    fun jumpToSingPicturePreview(
        context: Context,
        view: View?,
        avatar: String,
        type: Int = 0,
        gid: Long = -1,
        canET: Boolean = false
    ) {
        // Declared as a var so that the tryLogOnly lambda below can assign it.
        var options: ActivityOptionsCompat? = null
        tryLogOnly {
            options = view?.let {
                UiUtil.makeTransitionOptionsByRes(context as Activity, it, R.string.search_transition_name)
            }
        }
        val arouter = ARouter.getInstance().build("/conversation/ImgPreviewActivity")
            .withString("img_preview_path", avatar)
            .withInt("img_preview_type", type)
            .withLong("group_detail_gid", gid)
            .withBoolean("img_preview_can_et", canET)
        // Copied into a val because a local var that a lambda captures and modifies cannot be
        // smart-cast to non-null, so the null check runs on this copy.
        val compat = options
        if (compat != null) {
            arouter.withOptionsCompat(compat)
            arouter.navigation(context)
        } else {
            arouter.navigation()
        }
    }

    /**
     * Opens whatever Conversation it receives without checking its type. jumpToSingleChatByBas and
     * jumpToSingleChatById reach the single chat through this method.
     */
    fun openConversation(conversation: Conversation) {
        ARouter.getInstance().build("/conversation/SingleConversationActivity")
            .withParcelable("conversation", conversation)
            .navigation()
    }

    fun jumpToSingleChatByBas(con: Conversation) {
        // Runs the open inside launchOnIoTryCatchPrintTrack, inherited from BaseProxy, rather than
        // on the calling thread.
        launchOnIoTryCatchPrintTrack {
            openConversation(con)
        }
    }

    /**
     * The package-level function is named in full because inside this object the bare name
     * jumpSingleChatByBas would resolve to this member, which would then call itself without end.
     */
    fun jumpSingleChatByBas(uid: Long) {
        launchOnIoTryCatchPrintTrack {
            // A friend with a password (bas) opens the password page first.
            com.calnevio.base.utils.jumpSingleChatByBas(uid)
        }
    }

    fun openSingleSecretConversation(conversation: Conversation) {
        // A conversation whose isValidType is false is dropped without opening anything.
        if (!conversation.isValidType) return

        // The unread count is zeroed on the caller's own object before it is parcelled, so the
        // caller also sees 0 afterwards.
        conversation.unreadCount = 0
        ARouter.getInstance().build("/conversation/SingleSecretConversationActivity")
            .withParcelable("conversation", conversation).navigation()
    }

    /** openVipMain under the name other callers use. */
    fun openVipCenter(activity: Activity? = null) = openVipMain(activity)

    fun openVipPage(type: Int = 10) = openVipMain(type = type)

    fun goToVipPage() = openVipMain()

    fun openVip() = openVipMain()

    /**
     * Without an activity the VIP page opens plainly. With an activity, type is both the
     * enter-type extra and the request code, so with the default 10 the caller gets its result
     * under request code 10.
     */
    fun openVipMain(activity: Activity? = null, type: Int = 10) {
        if (activity == null) {
            ARouter.getInstance().build("/user/VipMainActivity").withInt("VIP_MAIN_ENTER_TYPE", type).navigation()
        } else {
            ARouter.getInstance().build("/user/VipMainActivity").withInt("VIP_MAIN_ENTER_TYPE", type)
                .navigation(activity, type)
        }
    }

    fun openSecretMain(joinChat: Boolean) {
        ARouter.getInstance().build("/conversation/SecretMainActivity")
            .withBoolean("secret_tab_ischat", joinChat).navigation()
    }

    fun openSecretPassword(setFlag: Boolean = true) {
        ARouter.getInstance().build("/conversation/SecretPasswordActivity")
            .withBoolean("secret_password_type", setFlag).navigation()
    }

    fun openInputSecret(conversation: Conversation, bas: String) {
        // The stack is trimmed to the root and exempt activities before the route is built, so the
        // secret input screen opens on that reduced stack.
        AppManager.finishAllExceptRootAndExempt()
        ARouter.getInstance().build("/user/InputSecretActivity")
            .withParcelable("conversation", conversation)
            .withString("SECRET_STR", bas).navigation()
    }

    /**
     * Opens the unlock-or-destroy input for a result. The sign is added only when it is non-null,
     * so the screen must treat a missing sign key as the no-sign case. requestCode defaults to 0.
     */
    fun openUnlockDestroyInputWithSign(
        activity: Activity,
        type: String,
        requestCode: Int = 0,
        sign: ByteArray? = null
    ) {
        val build = ARouter.getInstance().build("/user/UnlockDestroyInputActivity")
            .withString("extra_login_unlock_destroy_type", type)
        if (sign != null) {
            build.withByteArray("sign", sign)
        }
        build.navigation(activity, requestCode)
    }

    fun openUnlockDestroyInput(activity: Activity) {
        // Uses the fixed type pwd_input. withTransition(0, 0) passes zero enter and exit animation
        // resources, and the activity serves as the context only: no request code is given, so no
        // result comes back.
        ARouter.getInstance().build("/user/UnlockDestroyInputActivity")
            .withString("extra_login_unlock_destroy_type", "pwd_input")
            .withTransition(0, 0)
            .navigation(activity)
    }

    fun openFriendsLabelsInfo(contxt: Context, label: Long) {
        // contxt is cast to Activity, so a non-Activity context throws ClassCastException here.
        // The result comes back under request code 1011.
        ARouter.getInstance().build("/conversation/FriendsLabelsInfoActivity")
            .withLong("conversation_id", label).navigation(contxt as Activity, 1011)
    }

    fun openFriendsLabels() {
        ARouter.getInstance().build("/conversation/FriendsLabelsActivity").navigation()
    }

    fun openFriendsLabelsSave(
        isCreate: Boolean,
        uids: Uids? = null,
        labels: String = "",
        gId: Long = 0
    ) {
        // uids may be null and is then put as a null Parcelable. For the create case, labels
        // defaults to an empty string and gId to 0.
        ARouter.getInstance().build("/conversation/FriendsLabelsSaveActivity")
            .withParcelable("extra_data", uids)
            .withBoolean("labels_is_create", isCreate)
            .withString("labels_edit_name", labels)
            .withLong("labels_edit_id", gId)
            .navigation()
    }

    fun openFriendsCleanList(type: Int) {
        ARouter.getInstance().build("/conversation/FriendsCleanListActivity")
            .withInt("CLEAN_FRIENDS_TYPE", type).navigation()
    }

    fun openFriendsClean() {
        ARouter.getInstance().build("/conversation/FriendsCleanActivity").navigation()
    }

    fun openAccountSecurity(checkInfo: PbUser.UserLoginStatusInfo) {
        // The protobuf travels as its serialized bytes, so the screen has to parse checkInfo back
        // into a UserLoginStatusInfo.
        ARouter.getInstance().build("/user/AccountSecurityActivity")
            .withByteArray("checkInfo", checkInfo.toByteArray())
            .navigation()
    }

    /**
     * Opens the group list for a result. A Fragment goes through Router.startForResult so that the
     * result returns to the fragment, and an Activity uses navigation with the request code. Any
     * other object, including a plain non-Activity Context, opens nothing. The extra defaults to
     * GroupListExtra(1).
     */
    fun openGroupList(
        context: Any,
        requestCode: Int = 0,
        extra: GroupListExtra = GroupListExtra(1)
    ) {
        val arouter = ARouter.getInstance().build("/conversation/GroupListActivity")
            .withParcelable("common_enterData", extra)
        if (context is Fragment) {
            Router.startForResult(context, arouter, requestCode)
        } else if (context is Activity) {
            arouter.navigation(context, requestCode)
        }
    }

    /**
     * Opens contact selection for a result under request code 10. Nothing opens for a finishing or
     * destroyed Activity, for a Fragment with no context, or for null or any other type. For a
     * fragment, its host activity starts the page, so the result arrives at that activity.
     */
    fun openSelectContacts(context: Any?, enterData: SelectedEnterData) {
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) return
        } else if (context is Fragment) {
            if (context.context == null) return
        } else {
            return
        }
        // A fragment cannot be used as an activity; its host activity starts the page instead
        val activity = if (context is Fragment) context.requireActivity() else context as Activity
        ARouter.getInstance().build("/conversation/SelectContactsActivity")
            .withParcelable("selected_enterData", enterData)
            .navigation(activity, 10)
    }

    /**
     * The user list is posted as a sticky bus event under BUS_BULK_DATA_LIST before the screen
     * starts, so it is already available when the new screen subscribes. The route itself carries
     * no extras.
     */
    fun openBulkAssistantCreate(users: UserModelList) {
        BusProxy.postSticky("BUS_BULK_DATA_LIST", users)
        ARouter.getInstance().build("/conversation/BulkAssistantCreateActivity").navigation()
    }

    /**
     * Copies the defaults into an ArrayList for the Parcelable list extra. An empty input still
     * sends an empty list rather than no extra.
     */
    fun openSelectFriendGroup(defaultSelect: List<FriendLabelsTable>) {
        val arrayList = arrayListOf<FriendLabelsTable>()
        arrayList.addAll(defaultSelect)
        ARouter.getInstance().build("/conversation/SelectFriendGroupActivity")
            .withParcelableArrayList("defaultSelect", arrayList).navigation()
    }

    /**
     * Reuses FriendsLabelsActivity in choice mode: onlyChoice true, a maxLimit and the contacts
     * already selected. The result returns under request code 0x9999.
     */
    fun openFriendsLabelsChoice(activity: Activity, maxLimit: Int, selectedContacts: java.util.ArrayList<Contacts>) {
        ARouter.getInstance().build("/conversation/FriendsLabelsActivity").withBoolean("onlyChoice", true)
            .withInt("maxLimit", maxLimit)
            .withParcelableArrayList("selected", selectedContacts)
            .navigation(activity, 0x9999)
    }

    /**
     * The message is posted as a sticky event before navigation. The note id goes as raw bytes
     * under extra_data and isCreate as an int under extra_length; the screen reads them by those
     * keys.
     */
    fun openGroupNoteDetail(gid: Long, noteId: ByteArray, isCreate: Int, messageContent: MessageContent, isGroupProtect: Boolean) {
        BusProxy.postSticky("st_group_note_msg_co", messageContent)
        ARouter.getInstance().build("/conversation/GroupNoteDetailActivity").withLong("group_detail_gid", gid)
            .withByteArray("extra_data", noteId)
            .withInt("extra_length", isCreate)
            .withBoolean("isGroupProtect", isGroupProtect)
            .navigation()
    }

    fun openGroupMemberRestricted(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupMemberRestrictedActivity")
            .withLong("group_detail_gid", gid)
            .navigation()
    }

    fun openBuyGroupCapUpCard(){
        ARouter.getInstance().build("/user/BuyGroupCapUpCardActivity")
            .navigation()
    }

    /**
     * Opens a group member's page unless uid equals SpUserHelper.getUid(); in that case
     * ArouterUser.jumpCurrentUser shows the user's own page. searchTyep defaults to 512 and is
     * sent as STRANGE_SEARCH_TYPE.
     */
    fun openGroupSeeMember(gid: Long, uid: Long, searchTyep: Int = 512) {
        if (uid != SpUserHelper.getUid()) {
            ARouter.getInstance().build("/conversation/GroupSeeMemberActivity")
                .withLong("group_detail_gid", gid)
                .withInt("STRANGE_SEARCH_TYPE", searchTyep)
                .withLong(
                    "group_see_member_id", uid
                )
                .navigation()
        } else {
            ArouterUser.jumpCurrentUser()
        }
    }

    fun openGroupMembers(groupId: Long, isAdmin: Int, isOwner: Boolean) {
        ARouter.getInstance().build("/conversation/GroupMembersActivity").withLong("group_detail_gid", groupId)
            .withBoolean("group_detail_ishelp", isOwner)
            .withInt("group_see_member_admin", isAdmin)
            .navigation()
    }

    /**
     * Does nothing when gid is 0 or below. Otherwise it trims the activity stack and then opens
     * the group chat for a result under request code 10. Any exception in these steps is logged
     * and swallowed, so the caller gets no signal of failure.
     */
    fun openGroupConversation(
        mContext: Activity,
        gid: Long,
        isValidGpApp: Boolean
    ) {
        if (gid <= 0) return
        try {
            AppManager.finishAllExceptRootAndExempt()
            val conversationBean = Conversation(
                type = 3,
                id = gid
            )
            ARouter.getInstance().build("/conversation/GroupConversationActivity")
                .withParcelable("conversation", conversationBean)
                .navigation(mContext, 10)
        } catch (e: Exception) {
            LogUtil.e(e)
        }

    }

    /**
     * Opens friend selection. With a positive requestCode, a fragment starts the page for the
     * fragment's result; failing that, an activity starts it for the activity's result. A fragment
     * wins when both are given. A requestCode of 0 or less, or no host at all, falls back to
     * navigation(), and no result returns.
     */
    fun openSelectFriend(
        extras: SelectFriendsExtras,
        requestCode: Int = 0,
        fragment: Fragment? = null,
        activity: Activity? = null
    ) {
        val arouter = ARouter.getInstance().build("/conversation/SelectFriendActivity")
            .withParcelable("conversation_id", extras)
        if (fragment != null && requestCode > 0) {
            Router.startForResult(fragment, arouter, requestCode)
        } else if (activity != null && requestCode > 0) {
            arouter.navigation(activity, requestCode)
        } else {
            arouter.navigation()
        }
    }

    /**
     * model.type doubles as the request code, so each BigEditData type is also the code the caller
     * checks. ARouter starts a request code below 0 without a result.
     */
    fun openEditSend(context: Activity, model: BigEditData) {
        ARouter.getInstance().build("/conversation/EditSendActivity").withParcelable(
            "common_enterData", model
        ).navigation(context, model.type)
    }

    fun openWelfare() {
        ARouter.getInstance().build("/conversation/WelfareActivity").navigation()
    }

    fun openBottle() {
        ARouter.getInstance().build("/conversation/DriftbottleMainActivity").navigation()
    }

    fun openScoreRanking() {
        ARouter.getInstance().build("/user/ScoreRankingListActivity").navigation()
    }

    fun openNearbyChat() {
        ARouter.getInstance().build("/conversation/NearbyChatRoomListActivity").navigation()
    }

    fun openNearbyChatCreate() {
        ARouter.getInstance().build("/conversation/NearbyChatCreateActivity").navigation()
    }

    /** The answer screen of a drift bottle (the extras DriftbottleAnswerActivity reads). */
    fun openDriftbottleAnswer(bottle: com.calnevio.base.model.bean.serialize.Bottle?, fromUid: Long, bid: Long, targetName: String) {
        // bottle may be null and is then put as a null Parcelable, next to the sender uid, the
        // bottle id and the display name.
        ARouter.getInstance().build("/conversation/DriftbottleAnswerActivity")
            .withParcelable("bottle_entity", bottle)
            .withLong("bottle_chat_uid", fromUid)
            .withLong("bottle_id", bid)
            .withString("bottle_answer_name", targetName)
            .navigation()
    }

    fun openNearbyPerson() {
        ARouter.getInstance().build("/moment/PeopleNearbyActivity").navigation()
    }

    fun openSearch() {
        ARouter.getInstance().build("/conversation/GlobalSearchActivity").navigation()
    }

    fun openAddFriends() {
        ARouter.getInstance().build("/conversation/AddFriendsSearchActivity").navigation()
    }

    /**
     * Opens the action of a server-driven entry: a web address in WebActivity, anything else as a
     * route path.
     */
    fun openRoute(action: String) {
        if (action.startsWith("http://") || action.startsWith("https://")) {
            openWebPage(action)
        } else {
            ARouter.getInstance().build(action).navigation()
        }
    }

    /**
     * Asks AppUtils whether the package with this fixed name is installed; it opens nothing.
     */
    fun isAlipayInstalled(): Boolean = AppUtils.isAppInstalled("com.eg.android.AlipayGphone")

    fun openEditingMaterials(gid: Long, type: Int = 0) {
        ARouter.getInstance().build("/conversation/EditingMaterialsActivity").withLong(
            "group_detail_gid",
            gid
        ).withInt("editsendact_enter_type", type).navigation()
    }

    /**
     * With an activity, the editor starts for a result under enter.type, and ARouter starts a
     * negative type without a result. Without an activity, it opens plainly.
     */
    fun openEditText(mContext: Activity? = null, enter: EditEnter) {
        if (mContext != null) {
            ARouter.getInstance().build("/user/EditTextActivity").withParcelable("ETYPE_DATA", enter)
                .navigation(mContext, enter.type)
        } else {
            ARouter.getInstance().build("/user/EditTextActivity").withParcelable("ETYPE_DATA", enter)
                .navigation()
        }

    }

    fun openGroupTipEt(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupTipEtActivity").withLong("group_detail_gid", gid)
            .navigation()
    }

    fun openGroupTip(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupTipActivity").withLong("group_detail_gid", gid)
            .navigation()
    }

    fun openGroupNearbyEt(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupNearbyEtActivity")
            .withLong("group_detail_gid", gid).navigation()
    }

    fun openNameColor() {
        ARouter.getInstance().build("/user/NameColorActivity").navigation()
    }

    fun openAutomaticResponse(state: String = "") {
        ARouter.getInstance().build("/user/AutomaticResponseActivity").withString("extra_data", state)
            .navigation()
    }

    /**
     * The request code arrives in the parameter named REQUEST_CODE_255; no fixed code is used
     * here.
     */
    fun openColorSelect(activity: Activity, gid: Long, REQUEST_CODE_255: Int) {
        ARouter.getInstance().build("/user/ColorSelectActivity").withLong("group_detail_gid", gid)
            .navigation(activity, REQUEST_CODE_255)
    }

    fun openGroupSilentSetting(groupId: Long) {
        ARouter.getInstance().build("/conversation/GroupSilentSettingActivity")
            .withLong("group_detail_gid", groupId).navigation()
    }

    /**
     * Opens the directed search with request_return true, the shared search transition and the
     * directed type. It always reports back under request code 109.
     */
    fun openDirectedSearch(con: Activity, searchIcon: View, type: Int) {
        val options = UiUtil.makeTransitionOptionsByRes(con, searchIcon, R.string.search_transition_name)
        ARouter.getInstance().build("/conversation/DirectedSearchActivity")
            .withBoolean("request_return", true)
            .withOptionsCompat(options)
            .withInt("directed", type)
            .navigation(con, 109)
    }

    /**
     * The request code defaults to 121, and the filter goes as the GroupListExtra parcelable under
     * common_enterData.
     */
    fun openSearchGroupList(context: Activity, searchIcon: View, extra: GroupListExtra, requestCode: Int = 121) {
        val options = UiUtil.makeTransitionOptionsByRes(context, searchIcon, R.string.search_transition_name)
        ARouter.getInstance().build("/conversation/SearchGroupListActivity").withParcelable("common_enterData", extra).withOptionsCompat(options).navigation(context, requestCode)
    }

    /**
     * enterType is both the search_local_enter_type extra and the request code. The uid parameter
     * is written under the group_detail_gid key and defaults to -1.
     */
    fun openSearchLocalGroup(context: Activity, searchIcon: View, selects: String? = null, uid: Long = -1, enterType: Int = 0) {
        val options = UiUtil.makeTransitionOptionsByRes(context, searchIcon, R.string.search_transition_name)
        ARouter.getInstance().build("/conversation/SearchLocalGroupActivity").withLong("group_detail_gid", uid)
            .withString("search_local_selected_data", selects)
            .withInt("search_local_enter_type", enterType)
            .withOptionsCompat(options).navigation(context, enterType)
    }

    fun openGlobalSearch(context: Activity, view: View){
        val options = UiUtil.makeTransitionOptionsByRes(context, view, R.string.search_transition_name)
        ARouter.getInstance().build("/conversation/GlobalSearchActivity").withOptionsCompat(options).navigation(context)
    }

    /**
     * code, 24 by default, is both the enter-type extra and the request code, so a caller passing
     * 25 gets its result under 25. groupName may be null.
     */
    fun openContactSearch(context: Activity, searchIcon: View, groupName: String? = null, code: Int = 24, gid: Long = 0) {
        val options = UiUtil.makeTransitionOptionsByRes(context, searchIcon, R.string.search_transition_name)
        ARouter.getInstance().build("/conversation/ContactSearchActivity").withString(
            "search_local_selected_data", groupName
        ).withInt(
            "search_local_enter_type", code
        ).withLong("group_detail_gid", gid).withOptionsCompat(options)
            .navigation(context, code)
    }

    fun openSearchGroupTip(lable: String) {
        ARouter.getInstance().build("/conversation/SearchGroupTipActivity")
            .withString("group_search_txt", lable)
            .navigation()
    }

    fun openSearchIp(ip: String){
        ARouter.getInstance().build("/conversation/SearchIpActivity").withString("ipName", ip).navigation()
    }

    /**
     * Starts with context as given. Only when searchIcon is present is context cast to Activity
     * for the transition, so an icon together with a non-Activity context throws
     * ClassCastException. isDirectSend defaults to true.
     */
    fun openAddFriendsSearch(context: Context, searchIcon: View? = null, inputStr: String = "", isDirectSend: Boolean= true) {
        val arouter = ARouter.getInstance().build("/conversation/AddFriendsSearchActivity")
                .withString("net_search_key", inputStr)
                .withBoolean("group_user_search_type", isDirectSend)
        if (null != searchIcon) {
            arouter.withOptionsCompat(UiUtil.makeTransitionOptionsByRes(context as Activity, searchIcon, R.string.search_transition_name))
        }
        arouter.navigation(context)
    }

    fun openAddFriendsGroupSearch(
        activity: Activity? = null, inputStr: String, searchIcon: View? = null
    ) {
        // The transitioned start needs both an activity and an icon; if either is missing, the
        // screen opens plainly.
        if (activity != null && searchIcon != null) {
            ARouter.getInstance().build("/conversation/AddFriendsGroupSearchActivity")
                .withString("group_search_input_txt", inputStr).withOptionsCompat(
                    UiUtil.makeTransitionOptionsByRes(
                        activity,
                        searchIcon,
                        R.string.search_transition_name
                    )
                ).navigation(activity)
        } else {
            ARouter.getInstance().build("/conversation/AddFriendsGroupSearchActivity")
                .withString("group_search_input_txt", inputStr).navigation()
        }
    }

    fun openAddFriendsUserSearch(
        activity: Activity? = null, inputStr: String, searchIcon: View? = null
    ) {
        // Follows the same rule as the group search: the transition needs both an activity and an
        // icon.
        if (activity != null && searchIcon != null) {
            ARouter.getInstance().build("/conversation/AddFriendsUserSearchActivity")
                .withString("net_search_key", inputStr).withOptionsCompat(
                    UiUtil.makeTransitionOptionsByRes(
                        activity,
                        searchIcon,
                        R.string.search_transition_name
                    )
                ).navigation(activity)
        } else {
            ARouter.getInstance().build("/conversation/AddFriendsUserSearchActivity")
                .withString("net_search_key", inputStr).navigation()
        }
    }

    /**
     * searchType defaults to 257 and gid to -1. The uid travels under conversation_id.
     */
    fun openAddFriendsSendMsg(uid: Long, searchType: Int = 257, gid: Long = -1) {
        ARouter.getInstance().build("/conversation/AddFriendsSendMsgActivity")
            .withLong("conversation_id", uid)
            .withLong("group_detail_gid", gid)
            .withInt("STRANGE_SEARCH_TYPE", searchType)
            .navigation()
    }

    /**
     * Opens a user's dynamic detail with enterType fixed to cir_user_dy. The optional extra and
     * bean go as nullable Parcelables.
     */
    fun openUserDynamicDetail(
        webUserId: Long,
        groupCircleId: Long,
        detailExtra: CircleDetailExtra? = null,
        bean: CircleDynamicBean? = null,
        isAutoShowSoftInput: Boolean = false
    ) {
        ARouter.getInstance().build("/conversation/UserDynamicDetailActivity").withLong("groupCircleId", groupCircleId)
            .withLong("userId", webUserId).withParcelable("detailExtra", detailExtra)
            .withParcelable("groupCircleDetailBean", bean)
            .withBoolean("isAutoShowSoftInput", isAutoShowSoftInput)
            .withString("enterType", "cir_user_dy").navigation()
    }

    fun openUserDynamicCircle(uid: Long, gid: Long = 0L) {
        ARouter.getInstance().build("/conversation/UserDynamicCircleActivity")
            .withLong("uid", uid)
            .withLong("gid", gid)
            .navigation()
    }

    /**
     * Opens one circle post with enterType _main by default. latitude and longitude default to 0.0
     * and go out as doubles next to the nullable detail extras.
     */
    fun openGroupCircleDetail(
        groupId: Long,
        groupCircleId: Long,
        detailExtra: CircleDetailExtra? = null,
        bean: CircleDynamicBean? = null,
        isAutoShowSoftInput: Boolean = false,
        enterType: String = "_main",
        latitude: Double = 0.0,
        longitude: Double = 0.0
    ) {
        ARouter.getInstance().build("/conversation/GroupCircleDetailActivity")
            .withLong("groupCircleId", groupCircleId)
            .withLong("group_detail_gid", groupId)
            .withParcelable("detailExtra", detailExtra).withParcelable("groupCircleDetailBean", bean)
            .withBoolean("isAutoShowSoftInput", isAutoShowSoftInput)
            .withString("enterType", enterType).withDouble("latitude", latitude)
            .withDouble("longitude", longitude).navigation()
    }

    /** openGroupCircleDetail under the names other callers use; source is the enter type. */
    fun openCircleDetail(
        groupId: Long,
        circleId: Long,
        detailExtra: CircleDetailExtra? = null,
        bean: CircleDynamicBean? = null,
        isAutoShowSoftInput: Boolean = false,
        source: String = "_main",
        balance: Double = 0.0,
        score: Double = 0.0
    ) = openGroupCircleDetail(groupId, circleId, detailExtra, bean, isAutoShowSoftInput, source, balance, score)

    /** openCircleDetail under the name other callers use. */
    fun toCircleDetail(
        groupId: Long,
        circleId: Long,
        detailExtra: CircleDetailExtra? = null,
        bean: CircleDynamicBean? = null,
        isAutoShowSoftInput: Boolean = false,
        source: String = "_main",
        balance: Double = 0.0,
        score: Double = 0.0
    ) = openCircleDetail(groupId, circleId, detailExtra, bean, isAutoShowSoftInput, source, balance, score)

    /**
     * Only the bean is named, so detailExtra stays null and every other value keeps
     * openGroupCircleDetail's defaults.
     */
    fun startCircleDetail(gid: Long, circleId: Long, dynamicBean: CircleDynamicBean? = null) =
        openGroupCircleDetail(gid, circleId, bean = dynamicBean)

    /** The detail of the circle bean; switchGidGoneImgFlag opens it with the soft input shown. */
    fun jumpToCircleDetail(
        groupId: Long,
        circleId: Long,
        bean: CircleDynamicBean? = null,
        switchGidGoneImgFlag: Boolean = false,
        type: String = "_main",
        balance: Double = 0.0,
        score: Double = 0.0
    ) = openGroupCircleDetail(groupId, circleId, null, bean, switchGidGoneImgFlag, type, balance, score)

    fun openGroupSlient(groupId: Long) {
        ARouter.getInstance().build("/conversation/GroupSlientActivity").withLong("group_detail_gid", groupId)
            .navigation()
    }

    fun openGroupCircleMain(groupId: Long) {
        ARouter.getInstance().build("/conversation/GroupCircleMainActivity")
            .withLong("group_detail_gid", groupId).navigation()
    }

    /**
     * Returns without opening anything when qid is null. gid defaults to -1.
     */
    fun openReport(qid: Qid?, gid: Long = -1) {
        if (qid == null) return
        ARouter.getInstance().build("/conversation/ReportActivity").withParcelable("conversation_qid", qid)
            .withLong("group_detail_gid", gid)
            .navigation()
    }

    fun openReportChatHistorySelected(qid: Qid, broadType: Int) {
        ARouter.getInstance().build("/conversation/ReportChatHistorySelectedActivity").withParcelable("conversation_qid", qid)
            .withInt("REPORT_SELECTED_NUM", broadType)
            .navigation()
    }

    /**
     * Reuses the chat-history selection screen with REPORT_TYPE 102, the uid under conversation_id
     * and the list of local paths, and starts it for the caller's result.
     */
    fun openReportChatHistory(activity: Activity, qid: Qid, requestCode: Int, localList: ArrayList<String>, uid: Long) {
        ARouter.getInstance().build("/conversation/ReportChatHistorySelectedActivity").withParcelable("conversation_qid", qid)
            .withInt("REPORT_TYPE", 102)
            .withLong("conversation_id", uid)
            .withStringArrayList("extra_data", localList)
            .navigation(activity, requestCode)
    }

    /**
     * The request code is fixed at 188.
     */
    fun openPersonalScreenShot(activity: Activity, qid: Qid, localList: ArrayList<String>) {
        ARouter.getInstance().build("/conversation/PersonalScreenShotActivity")
            .withParcelable("conversation_qid", qid)
            .withStringArrayList("extra_data", localList)
            .navigation(activity, 188)
    }

    /** The detail page of a group, as openGroupApplyDetail. */
    fun openGroupDetail(groupId: Long) = openGroupApplyDetail(groupId)

    fun jumpGroupDetail(groupId: Long) = openGroupApplyDetail(groupId)

    /**
     * Opens the group detail, then posts markConversationRead for the same id to the UI thread. If
     * building or navigating throws, the exception is logged and the read mark is never posted.
     */
    fun openGroupApplyDetail(groupId: Long, isForceId: Boolean = false) {
        try {
            ARouter.getInstance().build("/conversation/GroupApplyDetailActivity")
                .withLong("group_detail_gid", groupId)
                .withBoolean("isForceId", isForceId)
                .navigation()
            ThreadUtils.runOnUiThread {
                markConversationRead(groupId)
            }
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    fun openGroupApplyList(context: Activity, groupId: Long, requestCode: Int) {
        ARouter.getInstance().build("/conversation/GroupApplyListActivity")
            .withLong("group_detail_gid", groupId).navigation(context, requestCode)
    }

    /**
     * Opens the join-style settings for a result. joinType defaults to 4369, and problem and
     * answer default to empty strings; all are sent under their extra keys.
     */
    fun openGroupJoinStyle(
        gid: Long,
        context: Activity,
        requestCode: Int,
        joinType: Int = 4369,
        problem: String = "",
        answer: String = ""
    ) {
        ARouter.getInstance().build("/conversation/GroupJoinStyleActivity")
            .withLong("group_detail_gid", gid)
            .withInt("JT_RESULT_VALUE", joinType)
            .withString("CREATE_GROUP_PROBLEM", problem)
            .withString("CREATE_GROUP_ANSWER", answer)
            .navigation(context, requestCode)
    }

    fun openCircleVideo(bean: CircleDynamicBean) {
        ARouter.getInstance().build("/conversation/CircleVideoActivity")
            .withParcelable("bean", bean).navigation()
    }

    fun openWebPrivateProtocol(activity: Activity, requestCode: Int = 4651) {
        ARouter.getInstance().build("/base/WebPrivateProtocolActivity").navigation(activity, requestCode)
    }

    fun openFindPsdEtCode() {
        ARouter.getInstance().build("/user/FindPsdEtCodeActivity").navigation()
    }

    /**
     * Opens the new-password page for a result. smsSendType defaults to 2, and the verification
     * value goes under verifyCode.
     */
    fun openFindPsdSetting(
        activity: Activity, verifyCode: String, requestCode: Int, enterType: Int,
        smsSendType: Int = 2,
    ) {
        ARouter.getInstance().build(
            "/user/FindPsdSettingActivity"
        ).withString("verifyCode", verifyCode).withInt(
            "smsSendType", smsSendType
        ).withInt("enterType", enterType).navigation(activity, requestCode)
    }

    /**
     * The sign is attached only when isNullOrEmpty reports it neither null nor empty, so an empty
     * array opens the page as if no sign were given.
     */
    fun openPhoneEmail(type: Int, sign: ByteArray? = null) {
        val arouter = ARouter.getInstance().build("/user/PhoneEmailActivity")
            .withInt("enterType", type)
        if (!sign.isNullOrEmpty()) {
            arouter.withByteArray("sign", sign)
        }
        arouter.navigation()
    }

    /**
     * Sends enter type 100 with request code 0 on the same PhoneEmailActivity route that
     * openPhoneEmail and openPhoneEmailUnbind use.
     */
    fun openPhoneEmailChange(activity: Activity) {
        ARouter.getInstance().build("/user/PhoneEmailActivity").withInt("enterType", 100)
            .navigation(activity, 0)
    }

    fun openPhoneEmailRemember(type: Int) {
        ARouter.getInstance().build("/user/PhoneEmailRememberActivity").withInt("enterType", type)
            .navigation()
    }

    fun openPhoneEmailUnbind() {
        ARouter.getInstance().build("/user/PhoneEmailActivity").withInt("enterType", 101)
            .navigation()
    }

    /**
     * Opens the banned-account page. verifyNum and pwd default to empty strings and zone to -1;
     * uid is always sent.
     */
    fun openAccountBanned(
        uid: Long,
        enterType: String,
        verifyNum: String = "",
        zone: Int = -1,
        pwd: String = "",
    ) {
        ARouter.getInstance().build("/user/AccountBannedActivity").withString("enterType", enterType)
            .withString("banPwd", pwd).withString("verifyNum", verifyNum)
            .withInt("banZone", zone).withLong("uid", uid).navigation()
    }

    fun openAccountAppeal(batId: String) {
        ARouter.getInstance().build("/user/AccountAppealActivity").withString("batId", batId).navigation()
    }

    fun openAccountAppealResult(batId: String) {
        ARouter.getInstance().build("/user/AccountAppealResultActivity").withString("batId", batId).navigation()
    }

    /**
     * Picks a remembered-login page from stored values, checking in a fixed order. A saved login
     * index opens the id login page; failing that, a saved phone opens the remember page with
     * enter type 101; failing that, a saved email opens it with 301. Returns true when a page was
     * opened and false when all three are empty, which lets launchApp fall back to the login
     * choice.
     */
    fun handleLoginRedirect(): Boolean {
        when {
            !SpHoldHelper.lastLoginIndex.isEmptyText() -> {
                openIdLoginRemember()
                return true
            }
            !SpHoldHelper.lastLoginPhone.isEmptyText() -> {
                openPhoneEmailRemember(101)
                return true
            }
            !SpHoldHelper.lastLoginEmail.isEmptyText() -> {
                openPhoneEmailRemember(301)
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun openIdLoginRemember() {
        ARouter.getInstance().build("/user/IdLoginRemActivity").navigation()
    }

    /** openGroupCircleManageList under the name other callers use. */
    fun openCircleManageList(circles: ArrayList<GroupCircleInfoTable>, isGroup: Boolean, type: PbGroupCircle.CircleTopicType) =
        openGroupCircleManageList(circles, isGroup, type)

    /**
     * The topic-type enum goes as a Serializable extra and the circle rows as a Parcelable list.
     */
    fun openGroupCircleManageList(
        circles: ArrayList<GroupCircleInfoTable>,
        isManage: Boolean,
        type: PbGroupCircle.CircleTopicType
    ) {
        ARouter.getInstance().build("/conversation/CircleManageListActivity")
            .withParcelableArrayList("circles", circles)
            .withBoolean("isManage", isManage)
            .withSerializable("type", type)
            .navigation()
    }

    fun openGroupCircleTagCreate(gId: Long) {
        ARouter.getInstance().build("/conversation/GroupCircleTagCreateActivity")
            .withLong("group_detail_gid", gId)
            .navigation()
    }

    fun openTagUserList(tag: String) {
        ARouter.getInstance().build("/conversation/TagUserListActivity")
            .withString("tag", tag)
            .navigation()
    }

    fun openGroupCircleTagManager(gId: Long) {
        ARouter.getInstance().build("/conversation/GroupCircleTagManagerActivity")
            .withLong("group_detail_gid", gId).navigation()
    }

    fun openGroupCircleReport(byteArray: ByteArray) {
        ARouter.getInstance().build("/conversation/GroupCircleReportActivity")
            .withByteArray("CIRCLE_REPORT_DATA", byteArray)
            .navigation()
    }

    /**
     * Adds the qid only when one is given, so for the unfiltered list the screen sees no qid key
     * at all.
     */
    fun openCollect(qid: Qid? = null) {
        val arouter = ARouter.getInstance().build("/user/CollectionActivity")
        if (qid != null) {
            arouter.withParcelable("qid", qid)
        }
        arouter.navigation()
    }

    /**
     * Unlike openCollect, this puts the qid even when it is null.
     */
    fun openCollectionSearch(context: Activity, qid: Qid?, requestCode: Int) {
        ARouter.getInstance().build("/user/CollectionSearchActivity")
            .withParcelable("qid", qid)
            .navigation(context, requestCode)
    }

    /**
     * gid goes under conversation_id and collectId under CIRCLE_COLLECT_MID, while collectType
     * serves as the request code.
     */
    fun openCollectCircleDetail(context: Activity, collectId: Long, gid: Long, pcontent: String, collectType: Int) {
        ARouter.getInstance().build("/user/CollectCircleDetail").withLong("conversation_id", gid)
            .withString("CIRCLE_COLLECT_DETAIL_DATA", pcontent)
            .withLong("CIRCLE_COLLECT_MID", collectId).navigation(context, collectType)
    }

    /**
     * Opens a forwarded chat record from its serialized message. The collect data is added only
     * when present. With an activity, the page starts for a result under collectType, which
     * defaults to 1.
     */
    fun openForwardChatRecord(msg: ByteArray, activity: Activity?=null, collectSerializable: CollectSerializable?=null,collectType: Int = 1) {
        val arouter = ARouter.getInstance().build("/conversation/ForwardChatRecordActivity")
            .withByteArray("FORWARD_CHAT_RECORD", msg)
        if (collectSerializable != null) {
            arouter.withSerializable("collectSerializable", collectSerializable)
        }
        if (activity != null) {
            arouter.navigation(activity, collectType)
        } else {
            arouter.navigation()
        }
    }

    /**
     * collectType is sent as the type extra, and collectType1, default 55, is the request code.
     */
    fun openCollectInputPwd(collectType: Int, activity: Activity, collectType1: Int = 55) {
        ARouter.getInstance().build("/user/CollectInputPwdActivity").withInt("type", collectType)
            .navigation(activity, collectType1)
    }

    fun openScoreLottery() {
        ARouter.getInstance().build("/user/ScoreLotteryActivity").navigation()
    }

    fun openPrizeBeans() {
    }

    fun openSvipCenter() {
        ARouter.getInstance().build("/user/SvipCenterActivity").navigation()
    }

    fun openFindStyle(gid: Long, context: Activity, requestCode: Int) {
        ARouter.getInstance().build("/conversation/FindStyleActivity").withLong(
            "group_detail_gid",
            gid
        ).navigation(context, requestCode)
    }

    fun openReportAdvice() {
        ARouter.getInstance().build("/conversation/ReportAdviceActivity").navigation()
    }

    /**
     * Shows the guide animation of type 0 only when isShow is true and
     * SpUserHelper.isShowAddFriends() is false; every other combination opens the add-contact
     * page. Both routes carry showRootGroup.
     */
    fun openContactGroupOrGuide(isShow: Boolean = false, showRootGroup: Boolean = false) {
        if (!SpUserHelper.isShowAddFriends() && isShow) {
            ARouter.getInstance().build("/base/AnimationGuideActivity").withInt("guide_animation_type", 0)
                .withBoolean("SEARCH_ROOT_ONLY_GROUP", showRootGroup).navigation()
        } else {
            ARouter.getInstance().build("/conversation/AddContactGroupActivity")
                .withBoolean("SEARCH_ROOT_ONLY_GROUP", showRootGroup).navigation()
        }
    }

    fun openGuideAnimationCircle(groupId: Long, isAdmin: Int) {
        ARouter.getInstance().build("/base/AnimationGuideActivity").withInt("guide_animation_type", 5)
            .withLong("group_detail_gid", groupId).withInt("CIRCLE_MYSELF_ADMIN", isAdmin).navigation()
    }

    fun openIntegralActivity() {
        ARouter.getInstance().build("/base/INTEGRAL_ACTIVITY").navigation()
    }

    /**
     * userBean may be null, which sends a null Parcelable.
     */
    fun openGradeMain(userBean: UserTable?=null) {
        ARouter.getInstance().build("/user/GradeMainActivity").withParcelable("userDatabase",userBean).navigation()
    }

    fun openGradeRankingList() {
        ARouter.getInstance().build("/user/GradeRankingListActivity").navigation()
    }

    fun openUserJoinedCircleList(activity: Activity, requestCode: Int) {
        ARouter.getInstance().build("/conversation/UserJoinedCircleListActivity").navigation(
            activity, requestCode
        )
    }

    /**
     * Defaults to request code 40 and selectId 0, with isGoContent false.
     */
    fun openTopicSelectList(
        activity: Activity,
        selectId: Long = 0L,
        requestCode: Int = 40,
        isGoContent: Boolean = false
    ) {
        ARouter.getInstance().build("/conversation/TopicSelectListActivity")
            .withLong("selectId", selectId)
            .withBoolean("isGoContent", isGoContent)
            .navigation(activity, requestCode)
    }

    /**
     * Opens the conversation a message id belongs to. Group chats open at once. A single chat is
     * first looked up on an IO thread for its secret step; on a failure the page opens directly.
     */
    /** gotoConversationRecordDetail under the name other callers use. */
    fun openConversationRecordDetail(midBytes: ByteArray) = gotoConversationRecordDetail(midBytes)

    /**
     * Parses the message id, derives the chat id from it, and carries the message hash in the
     * Conversation so that the chat can open at that message. Group ids open and return at once.
     * Other ids hand off to the two-argument gotoConversationRecordDetail, and any throwable goes
     * to gotoConversationRecordDetailError.
     */
    fun gotoConversationRecordDetail(midBytes: ByteArray) {
        val mid = Mid.parse(midBytes)
        val uid = ConversationHelper.getChatId(mid)
        // The message hash is carried in appointRecord.
        val conversation = Conversation(
            type = mid.idType,
            id = uid,
            appointRecord = mid.hash
        )
        // The group test uses the id type parsed from the message id, not a lookup of the chat.
        if (ConversationHelper.isGroupChat(mid.idType)) {
            ARouter.getInstance().build("/conversation/GroupConversationActivity")
                .withParcelable("conversation", conversation).navigation()
            return
        }
        // Both lambdas capture the same conversation. The overload called inside takes different
        // parameters, so this is not a recursive call to this method.
        CoroutineTaskHelper.runIoThreadTryCatch({
            gotoConversationRecordDetail(uid, conversation)
        }, { e: Throwable ->
            gotoConversationRecordDetailError(e, conversation)
        })
    }

    /**
     * With secret true, the activity stack is trimmed before opening. A type-1 chat then opens and
     * the record state for uid is reported as false; an exception in either step is only logged.
     */
    fun jumpToSingleChat(uid: Long, secret: Boolean) {
        if (secret) {
            AppManager.finishAllExceptRootAndExempt()
        }
        try {
            val conversationBean = Conversation(type = 1, id = uid)
            ARouter.getInstance().build("/conversation/SingleConversationActivity")
                .withParcelable("conversation", conversationBean).navigation()
            ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(
                Qid.ofId(uid), false
            )
        } catch (e: Exception) {
            LogUtil.e(e)
        }

    }

    fun jumpToSingleChatById(uid: Long) {
        jumpToSingleChatByBas(Conversation(type = 1, id = uid))
    }

    fun jumpToCircleTagCenter(gid: Long, tag: String, tagId: Long) {
        launchOnIoTryCatchPrintTrack {
            // Named in full for the same reason as jumpSingleChatByBas: inside this object the
            // bare name would call this member again.
            com.calnevio.base.utils.jumpToCircleTagCenter(gid, tag, tagId)
        }
    }

    /** gotoSystemWeb under the name other callers use. */
    fun openSystemWeb(activity: Activity, url: String?) = gotoSystemWeb(activity, url)

    /**
     * Hands the url to any app that handles ACTION_VIEW. Uri.parse throws on a null url, and
     * startActivity throws ActivityNotFoundException when no app can take the intent; both happen
     * inside tryLogOnly.
     */
    fun gotoSystemWeb(activity: Activity, url: String?) {
        tryLogOnly {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun openShowPicVideo(
        url: String,
        type: Int
    ) {
        ARouter.getInstance().build("/base/ShowPicVideoSingleActivity")
            .withString("url", url)
            .withInt("type", type)
            .navigation()
    }

    /**
     * @param gid 群id
     */
    fun openGroupActiveList(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupActiveListActivity")
            .withLong("group_detail_gid", gid)
            .navigation()
    }
    fun openGroupActiveSetting(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupActiveSettingActivity")
            .withLong("group_detail_gid", gid)
            .navigation()
    }
    fun openGroupActiveGrade(groupDb: GroupInfoTable) {
        ARouter.getInstance().build("/conversation/GroupActiveGradeActivity")
            .withParcelable("groupDb", groupDb)
            .navigation()
    }
    fun openActiveActivity(enterType:Int,gid:Long){
        // Chooses the route by gid. Exactly -1 opens the user activity page; any other value,
        // including 0, opens the group page. Both pages receive the gid and the style.
        ARouter.getInstance().build(if(gid==-1L)"/conversation/UserActiveActivity" else "/conversation/GroupActiveActivity")
            .withLong("group_detail_gid",gid)
            .withInt("user_active_style",enterType)
            .navigation()
    }
    /**
     * The default of -1 is the same value that makes openActiveActivity choose the user page.
     */
    fun openUserActiveStyle(groupId: Long = -1) {
        ARouter.getInstance().build("/conversation/UserActiveStyleActivity")
            .withLong("group_detail_gid", groupId)
            .navigation()
    }
    /**
     * Every web alias ends here. titleName defaults to empty.
     */
    fun openWebPage(url: String, titleName: String = "") {
        ARouter.getInstance().build("/base/WebActivity").withString("url", url)
            .withString("titleName", titleName).navigation()
    }

    /** openWebPage under the names other callers use. */
    fun openWebUrl(url: String) = openWebPage(url)

    fun openWebView(url: String) = openWebPage(url)

    fun openUrl(url: String) = openWebPage(url)

    /**
     * Rule types 14, 15 and 16 open fixed pages. Any other type opens the general rules address
     * and appends ?id= with the converted id only when that id is positive. For example, a
     * converted id of 7 gives ?id=7, while 0 or a negative value opens the bare address. The
     * conversion runs for every type but is used only in the last branch.
     */
    fun openCouponRules(rulesType: Int) {
        val rulesId = CouponHelper.convertCouponType(rulesType)
        when (rulesType) {
            14 -> {
                openWebPage("https://www.app.example/lotteryRules/lsrules.html")
            }
            15 -> {
                openWebPage("https://www.app.example/lotteryRules/cucrules.html")
            }
            16 -> {
                openWebPage("https://www.app.example/crules/rangeGradeCardDes.html")
            }
            else -> {
                openWebPage(HttpConstant.couponRulesUrl + if (rulesId > 0) "?id=$rulesId" else "")
            }
        }

    }

    /**
     * Uses the same base as openCouponRules, with a fixed ?id=10 and an empty title.
     */
    fun openWebHelpPage() {
        ARouter.getInstance().build("/base/WebActivity")
            .withString("url", HttpConstant.couponRulesUrl + "?id=10")
            .withString("titleName", "").navigation()
    }

    /**
     * Sets no titleName extra, unlike openWebPage.
     */
    fun openWebHomeUrl() {
        ARouter.getInstance().build("/base/WebActivity").withString("url", HttpConstant.helpCenterUrl)
            .navigation()
    }

    fun openPayCoupon(selectType: Int = 1) {
        ARouter.getInstance().build("/base/PayCouponActivity").withInt("selectMax", selectType).navigation()
    }

    /**
     * Sends the QR bytes and the bean, either of which may be null. A non-null, non-finishing
     * activity starts the page for a result under request code 1; otherwise the page opens without
     * a result.
     */
    fun openWebLoginDispose(bean: WebOnlineBean? = null, qrCode: ByteArray? = null, activity: Activity? = null) {
        val arouter = ARouter.getInstance().build("/user/WebLoginDisposeActivity").withByteArray("qrCode", qrCode)
            .withSerializable("bean", bean)
        if (activity != null && !activity.isFinishing) {
            arouter.navigation(activity, 1)
        } else arouter.navigation()
    }

    fun openIdLogin(activity: Activity){
        ARouter.getInstance().build("/user/IdLoginActivity").navigation(activity,0)
    }

    /**
     * Clears the stored appeal text and time first, so launchApp's banned-account branch no longer
     * matches. It then finishes every activity and opens the id login page.
     */
    fun backToIdLogin() {
        SpHoldHelper.appealTextTo = ""
        SpHoldHelper.appealTimeUser = 0L
        AppManager.finishAllActivity()
        ARouter.getInstance().build("/user/IdLoginActivity").navigation()
    }

    fun openFindPsdGetCode(smsType: Int) {
        ARouter.getInstance().build("/user/FindPsdGetCodeActivity").withInt("enterType",smsType).navigation()
    }

    fun openLoginChoose() {
        ARouter.getInstance().build("/user/LoginChooseActivity").navigation()
    }

    fun openBatGame(bean: PbGame.GameCenter) {
        ARouter.getInstance().build("/user/BatGameActivity")
            .withByteArray("gameBean", bean.toByteArray()).navigation()
    }

    /**
     * An alias of openShare with the parameters renamed; batx is sent as xid.
     */
    fun shareBatUser(
        uid: Long,
        batx: String,
        showName: String,
        avatar: String,
        isGroup: Boolean = false,
        prettyExpire: Long = 0
    ) {
        openShare(uid, batx, showName, avatar, isGroup, prettyExpire)
    }

    /**
     * prettyExpire defaults to 0 and is sent as prettyExpireTm, next to the id, name, avatar and
     * group flag.
     */
    fun openShare(
        guid: Long,
        xid: String,
        name: String,
        avatar: String,
        isGroup: Boolean,
        prettyExpire:Long = 0L
    ) {
        ARouter.getInstance().build("/user/ShareActivity").withLong("guid", guid).withString("xid", xid).withString("name", name)
            .withBoolean("isGroup", isGroup).withString("avatar", avatar)
            .withLong("prettyExpireTm", prettyExpire).navigation()
    }

    fun openRaffleBenefits() {
        ARouter.getInstance().build("/base/RaffleBenefitsActivity").navigation()
    }

    fun openCircleLottery(prizeType: PbSignIn.MomentDialGroup, onlySee: Boolean = false) {
        ARouter.getInstance().build("/user/CircleLotteryActivity")
            .withSerializable("prizeType", prizeType)
            .withBoolean("lotteryOnlySee", onlySee).navigation()
    }

    /**
     * Builds a ShareCouponGift protobuf, setting coupon and detail only when they are present, and
     * forwards its bytes as ShareContent type 1 to a single-target share. isNeedGroup is false
     * only for an unbinding-card coupon. A null coupon gives a null genre, which differs from that
     * value, so groups stay allowed.
     */
    fun shareCouponGift(coupon: PbPayment.CouponUserCoupon?, detail: PbPayment.CouponItemDetail?) {
        val bytes =
            PbPayment.ShareCouponGift.newBuilder().apply {
                coupon?.let { setCoupon(it) }
                detail?.let { setDetail(it) }
            }.build()
                .toByteArray()
        ARouter.getInstance().build("/conversation/ForwardActivity").withBoolean("is_share", true).withBoolean(
            "is_single", true
        ).withBoolean("is_have_file_help", false).withBoolean(
            "is_forward_merge", false
        ).withBoolean(
            "isNeedGroup", coupon?.genre != PbPayment.CouponGenre.CG_UnBinding_Card
        ).withParcelable(
            "request_forward", ShareContent(
                1, bytes
            )
        ).navigation()

    }

    /**
     * Opens multi-select friend picking for the bulk assistant. The three limits come from the
     * common, vip and svip tiers of the service config, falling back to 3, 5 and 7; only the svip
     * read is wrapped in tryOrNull. No fragment or activity is passed, so openSelectFriend uses
     * its plain navigation() branch.
     */
    fun gotoCreateBulkAssistantSelect(isCreate: Boolean) {
        openSelectFriend(
            SelectFriendsExtras(
                id = 0L,
                type = 2,
                multipleChoice = true,
                limits = intArrayOf(
                    ServiceConfigProxy.groupTrans?.common?.batchFriends
                        ?: 3, ServiceConfigProxy.groupTrans?.vip?.batchFriends
                        ?: 5, tryOrNull {
                        ServiceConfigProxy.groupTrans?.svip?.batchFriends
                    } ?: 7,
                ),
                showGroup = false,
                resultCode = 114,
                showFriendGroup = isCreate,
            ), requestCode = 113
        )
    }

    fun openUserTagsEdit(
        activity: Activity,
        list: java.util.ArrayList<UserTagBean>,
        REQUEST_CODE_1107: Int
    ) {
        ARouter.getInstance().build("/user/UserTagsEditActivity")
            .withParcelableArrayList(
                "userTagList", list
            )
            .navigation(activity, REQUEST_CODE_1107)
    }

    /**
     * Chooses the first screen. When the stored appeal time is non-zero and the appeal text is
     * non-empty, the banned page opens. Otherwise, if the guide has already been shown, a
     * logged-in session with a positive user id opens the main screen, or else handleLoginRedirect
     * is tried and the login choice opens when it returns false. If the guide has not been shown,
     * the guide opens.
     */
    fun launchApp(){
        if(SpHoldHelper.appealTimeUser!=0L&& !SpHoldHelper.appealTextTo.isEmptyText()){
            ARouter.getInstance().build("/user/AccountBannedActivity").navigation()
        }else if(SpHoldHelper.isShowAppGuide()){
            if (ApiDelegate.isLoggedIn() && BasicConstants.userId > 0L){
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }else if(!handleLoginRedirect()){
                ARouter.getInstance().build("/user/LoginChooseActivity").navigation()
            }
        }else{
            ARouter.getInstance().build("/app/GuideActivity").navigation()
        }
    }
    fun openDefaultSingleConversation(){
        val conversationBean = Conversation(type = 2, id = 200L)
        ARouter.getInstance().build("/conversation/SingleConversationActivity").withParcelable("conversation", conversationBean).navigation()
    }

    /**
     * Starts the location picker under request code 107; isSingleChat defaults to false.
     */
    fun openLocationNew(con: Activity,isSingleChat:Boolean=false){
        ARouter.getInstance().build("/conversation/LocationNewActivity").withBoolean("intent_to_location_is_chat",isSingleChat).navigation(con,107)
    }

    fun openNavigationMap(latitude:Double,longitude:Double,name:String,address:String){
        ARouter.getInstance().build("/conversation/NavigationMapActivity").withDouble("latitude",latitude).withDouble("longitude",longitude).withString("location_name",name).withString("location_route",address).navigation()
    }
    fun openSeeSomeoneMsg(gid:Long,uid:Long){
        ARouter.getInstance().build("/conversation/SeeSomeoneMsgActivity").withLong("se_som_msg_gid",gid).withLong("se_som_msg_uid",uid).navigation()
    }
    /**
     * Shares a user's card by building a sent message locally, with a fresh message id, its 64-bit
     * hash as the key and the server time. The card shows the user's batId when isAllowedWithVip
     * is false for their switches and vip, and a hidden-id string otherwise. The one-message list
     * is posted sticky before ForwardActivity opens, and the activity is told to read it from the
     * bus.
     */
    fun shareUserCard(user: UserTable) {
        val mid = IdUtils.nextMidBytes
        val hash = IdUtils.hash64(mid)
        val time = ServerSync.getServerTime()
        val showBatX = if (!com.dorlarix.basic.utils.SpUserHelper.isAllowedWithVip(user.switches, user.vip)) {
            user.batId
        } else {
            UiUtil.getString(R.string.hide_batId_with_start)
        }
        val userCard = MetaCard(
            user.uid, ApiDelegate.getUid(), time, showBatX, user.showName, user.avatar, 1
        )
        val meta = MediaMeta(card = userCard)
        val ctx = MessageContent(
            uid = user.uid, user = user, mid = mid, key = hash,
            time = time, type = 6,
            direction = MsgDirection.SENT.ordinal,
            mediaMeta = meta
        )
        BusProxy.postSticky("merge_forward_data", listOf(ctx))
        ARouter.getInstance().build("/conversation/ForwardActivity")
            .withBoolean("forward_merge_data_bus", true)
            .withBoolean("is_forward_merge", false).navigation()
    }

    /**
     * Serializes the game share as a protobuf, with flags 1 for a horizontal screen and 0
     * otherwise. The bytes are wrapped in ShareContent with id 3, and forwarding opens with
     * is_single false.
     */
    fun shareBatGame(share: ShareBatGameBean) {
        val bytes = PbShare.SEGameShare.newBuilder().setTid(share.gameId).setDescription(
            share.desc
        ).setIcon(share.icon).setFlags(if (share.isHorizontalScreen) 1 else 0)
            .setTitle(share.title).setUrl(share.url).build().toByteArray()
        val uploadMetaData = ShareContent()
        uploadMetaData.id = 3
        uploadMetaData.meta = bytes

        ARouter.getInstance().build("/conversation/ForwardActivity").withBoolean("is_share", true)
            .withBoolean(
                "is_single", false
            ).withBoolean("is_forward_merge", false).withParcelable(
                "request_forward", uploadMetaData
            ).navigation()
    }

    /**
     * Builds a Topic from the bean, using type 1 for anonymous and 0 otherwise, and opens its
     * content page.
     */
    fun shareCircleTopic(circleBean: CircleDynamicBean){
        val topic = PbGroupCircle.Topic.newBuilder()
            .setId(circleBean.maskedGid)
            .setName(circleBean.topicStr)
            .setType(if(circleBean.isAnonymous){1}else{0})
            .build()
        openTopicContent(topic)
    }
    /**
     * The topic travels as its serialized bytes under topicArray.
     */
    fun openTopicContent(topic: PbGroupCircle.Topic) {
        ARouter.getInstance().build("/conversation/TopicContentActivity").withByteArray("topicArray",topic.toByteArray()).navigation()
    }
    fun openInviteUserList(isRebate: Boolean) {
        ARouter.getInstance().build("/user/InviteUserListActivity").withBoolean("invite_user_list_isRebate",isRebate).navigation()
    }

    fun openSelectCoupon(conversationType: Int, uid: Long) {
        ARouter.getInstance().build("/base/SelectCouponActivity").withInt("conversationType",conversationType).withLong("sendUid",uid).navigation()
    }

    /**
     * type defaults to -1 and gid to 0, sent as coupon_type and coupon_gid.
     */
    fun openAllCoupon(type: Int = -1, gid:Long=0) {
        ARouter.getInstance().build("/user/AllCouponActivity").withLong("coupon_gid",gid).withInt("coupon_type",type).navigation()
    }

    /**
     * Clears BasicConstants.mainFlag before asking for the camera permission. The camera screen
     * opens only from the granted callback.
     */
    fun gotoCamera(con: Activity, isFriendsScan: Boolean) {
        BasicConstants.mainFlag = false
        ScanUtils.requestPermissionTakePhoto(con) {
            ARouter.getInstance().build("/conversation/CameraActivity").navigation(con)
        }
    }

    /** The picture picker (result 188) for an avatar ([isHead]: a round crop) or a background, after the storage permission. */
    fun jumpToAlbum(con: Activity, isHead: Boolean) {
        // A finishing or destroyed activity skips the request entirely, so no prompt or picker
        // starts from that activity.
        if (!con.isFinishing && !con.isDestroyed) {
            PermissionHelper.requestStoragePermission(
                UiUtil.getString(R.string.read_cd_permission_hint),
                JumpToAlbumActivityAction(con, isHead),
                { AlbumPermissionDeniedHint(it.toMutableList()) },
                { AlbumAlwaysPermissionDenied(con)(it.toMutableList()) },
                false
            )
        }
    }

    /** The picker's camera (result 909), after the camera permission. */
    fun openCameraScan(con: Activity, isHead: Boolean) {
        // Clears mainFlag first, as gotoCamera does, before the camera permission request.
        BasicConstants.mainFlag = false
        ScanUtils.requestPermissionTakePhoto(con, GotoCameraAction(con, isHead))
    }

    /**
     * Asks for the storage permission on a live activity. When granted, the album opens with
     * isSingle; a plain denial does nothing; the third callback sends the user to the app
     * settings.
     */
    fun jumpToAlbumActivity(con: Activity, isSingle: Boolean) {
        if (!con.isFinishing && !con.isDestroyed) {
            PermissionHelper.requestStoragePermission(
                UiUtil.getString(R.string.read_cd_permission_hint),
                {
                    ARouter.getInstance().build("/base/AlbumActivity")
                        .withBoolean("isSingle", isSingle)
                        .navigation(con)
                },
                {},
                { PermissionHelper.goIntentSetting(con) },
                false
            )
        }
    }

    fun openGroupPrettySquare(selectGroup: GroupInfoTable?) {
        ARouter.getInstance().build("/user/GroupPrettySquareActivity")
            .withParcelable(
                "extra_select_group", selectGroup
            )
            .navigation()
    }

    fun openGroupPrettySquareDetail(type: PrettyNumEnterType, selectGroup: GroupInfoTable?, prettyGrade: Int) {
        ARouter.getInstance().build("/user/GroupPrettySquareDetailActivity")
            .withSerializable("enterType", type)
            .withParcelable("extra_select_group", selectGroup)
            .withInt("prettyGrade", prettyGrade)
            .navigation()
    }

    /**
     * The enter type and the exchange option go as Serializable extras, and the group goes as a
     * nullable Parcelable.
     */
    fun openGroupPrettyDetail(
        type: PrettyNumEnterType,
        selectGroup: GroupInfoTable?,
        gxid: String,
        xchs: PrettyNumConfigBean.Xchs?
    ) {
        ARouter.getInstance().build("/user/GroupPrettyDetailActivity")
            .withSerializable("enterType", type)
            .withParcelable("extra_select_group", selectGroup)
            .withSerializable("xchsBean", xchs)
            .withString("gxid", gxid)
            .navigation()
    }

    fun openPrettyNumMain() {
        ARouter.getInstance().build("/user/PrettyNumMainActivity").navigation()
    }

    fun openPrettyNumDetail(
        xid: String,
        prettyBean: PrettyNumConfigBean?,
        xchBean: PrettyNumConfigBean.Xchs?,
        enterType: PrettyNumEnterType,
        used: Boolean
    ) {
        ARouter.getInstance().build("/user/PrettyNumDetailActivity").withString("batId", xid).withParcelable(
            "configBean", prettyBean
        ).withSerializable("xchBean", xchBean).withBoolean("prettyNumUsed", used).withSerializable(
            "enterType",
            enterType
        ).navigation()
    }

    fun openPrettyNumSquare(type: PrettyNumEnterType) {
        ARouter.getInstance().build("/user/PrettyNumSquareActivity").withSerializable(
            "enterType",
            type
        ).navigation()
    }

    /**
     * prettyNumGrade defaults to -1, and the enter type string goes under entryType.
     */
    fun openPrettyNumSquareDetail(
        enterType: String,
        configBean: PrettyNumConfigBean,
        enterTypeBuyExchange: PrettyNumEnterType,
        prettyNumGrade:Int = -1
    ) {
        ARouter.getInstance().build("/user/PrettyNumSquareDetailActivity").withString(
            "entryType", enterType
        ).withParcelable("prettyNumConfigBean", configBean).withSerializable(
            "enterTypeBuyExchange", enterTypeBuyExchange
        ).withInt("prettyNumGrade", prettyNumGrade).navigation()
    }

    fun openMyPretty() {
        ARouter.getInstance().build("/user/MyPrettyActivity").navigation()
    }

    /**
     * Defaults to request code 4523, an empty status and goSet false.
     */
    fun openChooseStatus(activity: Activity, nowStatus: String = "", REQUEST_CODE_4523: Int = 4523, goSet: Boolean = false) {
        ARouter.getInstance().build("/user/ChooseStatusActivity").withString("extra_data", nowStatus).withBoolean("goSet", goSet).navigation(activity, REQUEST_CODE_4523)
    }

    fun openBatShop() {
        ARouter.getInstance().build("/user/BatShopActivity").navigation()
    }

    fun openBalanceRecharge() {
        ARouter.getInstance().build("/user/BalanceRechargeActivity").navigation()
    }

    fun openBubbleDetail(bubble: BubbleTable) {
        ARouter.getInstance().build("/user/BubbleDetailActivity").withParcelable("bubbleBean", bubble).navigation()
    }

    fun openVerifyLoginPwd(activity: Activity, requestCode: Int) {
        ARouter.getInstance().build("/user/VerifyLoginPwdActivity").navigation(activity, requestCode)
    }

    fun openSearchSecretRecord(context: Activity, searchIcon: View) {
        val options = UiUtil.makeTransitionOptionsByRes(context, searchIcon, R.string.search_transition_name)
        ARouter.getInstance().build("/conversation/SearchSecretRecordActivity").withOptionsCompat(options).navigation(context)
    }

    fun openSearchUserById(searchStr: String) {
        ARouter.getInstance().build("/conversation/SearchUserByIdActivity").withString("net_search_key", searchStr).navigation()
    }

    fun openNotificationCenter() {
        ARouter.getInstance().build("/conversation/NotificationCenterActivity").navigation()
    }

    fun openTextMagnifier(text: String) {
        ARouter.getInstance().build("/conversation/TextMagnifierActivity").withString("extra_data", text).navigation()
    }

    fun openEnvelopesSend(gid: Long) {
        ARouter.getInstance().build("/conversation/EnvelopesSendActivity").withLong("group_detail_gid", gid).navigation()
    }

    /**
     * The qid is put under the conversation key, next to the packet id and the sender id.
     */
    fun openEnvelopeDetail(packetId: Long, sendUid: Long, qid: Qid) {
        ARouter.getInstance().build("/conversation/EnvelopeDetailActivity")
            .withParcelable("conversation", qid)
            .withLong("RP_ID", packetId)
            .withLong("RP_SEND_UID", sendUid)
            .navigation()
    }

    fun openChatBackground(conversationId: Long, conversationType: Int, enterType: String = "") {
        ARouter.getInstance().build("/conversation/ChatBackgroundActivity")
            .withInt("conversation_type", conversationType)
            .withLong("conversation_id", conversationId)
            .withString("enterType", enterType)
            .navigation()
    }

    /**
     * With an activity, the setting starts for a result under request code 124; without one, it
     * opens without a result.
     */
    fun openGroupMuteSetting(activity: Activity? = null, enter: EnterSingle) {
        val arouter = ARouter.getInstance().build("/conversation/GroupMuteSettingActivity")
            .withParcelable("extra_data", enter)
        if (activity != null) {
            arouter.navigation(activity, 124)
        } else {
            arouter.navigation()
        }
    }

    /**
     * When SpUserHelper.isShowSecretCreate() is false, the guide animation of type 2 opens.
     * Otherwise the secret password page opens with its default flag true.
     */
    fun openInitialGuide() {
        if (!SpUserHelper.isShowSecretCreate()) {
            ARouter.getInstance().build(
                "/base/AnimationGuideActivity"
            ).withInt("guide_animation_type", 2).navigation()
        } else {
            openSecretPassword()
        }
    }

    fun openVisibleRange(type: Int) {
        ARouter.getInstance().build("/conversation/VisibleRangeActivity").withInt("enterType", type).navigation()
    }

    /**
     * Opens phone verification for a result. The phone, zone, email and uid defaults are read from
     * SpUserHelper anew on each call, since Kotlin evaluates default arguments at call time.
     * smsUseType travels as its protobuf number.
     */
    fun openPhoneVerify(
        activity: Activity,
        requestCode: Int = 100,
        phone: String = SpUserHelper.getPhone2(),
        zone: Int = SpUserHelper.getPhoneZone2(),
        titleStr: String = "",
        enterType: Int = 103,
        email: String = SpUserHelper.getEmail2(),
        tempUid: Long = SpUserHelper.getUid(),
        isNeedVerify: Boolean = true,
        smsUseType: PbTypes.SmsUsageType = PbTypes.SmsUsageType.SUT_None
    ) {
        ARouter.getInstance().build("/user/PhoneVerifyActivity").withInt("smsUseType", smsUseType.number).withString(
            "titleStr", titleStr
        ).withString("phone", phone).withInt("zone", zone).withString(
            "email", email
        ).withInt("enterType", enterType).withLong("tempUid", tempUid)
            .withBoolean("isNeedVerify", isNeedVerify).navigation(activity, requestCode)
    }

    fun openChangePhoneVerifyOld() {
        ARouter.getInstance().build("/user/ChangePhoneVerifyOldActivity").navigation()
    }

    /**
     * Null old values become an empty phone and zone 0.
     */
    fun openChangePhoneStyle(old_phone: String? = null, old_zone: Int? = null) {
        ARouter.getInstance().build("/user/ChangePhoneStyleActivity").withString(
            "modify_old_phone", old_phone ?: ""
        ).withInt("modify_old_zone", old_zone ?: 0).navigation()
    }

    fun openApplyExchangePhone(oldPhone: String, oldZone: Int, changeStyle: Int) {
        ARouter.getInstance().build("/user/ApplyExchangePhoneActivity").withString(
            "modify_old_phone", oldPhone
        ).withInt("modify_old_zone", oldZone).withInt("modify_change_style", changeStyle)
            .navigation()
    }

    fun openModifyPhoneByVerifyLoginPwd(sign: ByteArray) {
        ARouter.getInstance().build("/user/ModifyPhoneByVerifyLoginPwdActivity").withByteArray(
            "sign", sign
        ).navigation()
    }

    fun openPhoneNumBinded(type: String) {
        ARouter.getInstance().build("/user/PhoneNumBindedActivity").withString("enterType", type)
            .navigation()
    }

    fun openPhoneEmailEachOtherModifyBySign(sign: ByteArray, enterType: Int) {
        ARouter.getInstance().build("/user/PhoneEmailEachOtherModifyBySignActivity").withByteArray(
            "sign", sign
        ).withInt("enterType", enterType).navigation()
    }

    /**
     * Attaches the old sign bytes only when a sign is given. The security type always goes as a
     * Serializable, and the request code defaults to 124.
     */
    fun openSetSecurityQuestion(activity: Activity, modifyOldSign: PbSign.Sign?, REQUEST_CODE_SET_SECURITY_QUESTION: Int = 124, type: PbBottle.SecurityType = PbBottle.SecurityType.SecurityNone) {
        val arouter = ARouter.getInstance().build("/user/SetSecurityQuestionActivity")
        if (modifyOldSign != null) {
            arouter.withByteArray("modifySign", modifyOldSign.toByteArray())
        }
        arouter.withSerializable("setQuesType", type).navigation(activity, REQUEST_CODE_SET_SECURITY_QUESTION)
    }

    fun openForgetPwdSetNew(sign: ByteArray, uid: Long) {
        ARouter.getInstance().build("/user/ForgetPwdSetNewActivity").withByteArray("questionSign", sign).withLong("uid", uid).navigation()
    }

    fun openUserSetting() {
        ARouter.getInstance().build("/user/UserSettingActivity").navigation()
    }

    fun openPhoneEmailModify2(sign: PbSign.Sign, enterType: String) {
        ARouter.getInstance().build("/user/PhoneEmailModify2Activity").withString("enterType", enterType)
            .withByteArray("EmailModify2_oldSign", sign.toByteArray()).navigation()
    }

    fun openFingerVerify() {
        ARouter.getInstance().build("/user/FingerVerifyActivity").withTransition(0, 0).navigation()
    }

    fun openPeopleApprove() {
        ARouter.getInstance().build("/user/PeopleApproveActivity").navigation()
    }

    /**
     * The media list goes with the share flag to MainActivity rather than to a separate share
     * screen.
     */
    fun openMainShare(mediaList: java.util.ArrayList<String>) {
        ARouter.getInstance().build("/app/MainActivity")
            .withBoolean("conversation_share", true)
            .withStringArrayList("conversation_share_data", mediaList).navigation()
    }

    /**
     * Records the try-it-out event before opening the game list.
     */
    fun openBatGameList() {
        UMEvent.onTryItOut()
        ARouter.getInstance().build("/base/BatGameListActivity").navigation()
    }

    fun openPhoneEmailBind() {
        ARouter.getInstance().build("/user/PhoneEmailActivity").withInt("enterType", 301).navigation()
    }

    /**
     * Sends enterType 0 with the gid and role. openGroupCircleCreateByTopic uses the same route
     * with enterType 2 and a topic id instead.
     */
    fun openGroupCircleCreate(gid: Long, userRole: Int) {
        ARouter.getInstance().build("/conversation/GroupCircleCreateActivity").withLong("gid", gid).withInt("userRole", userRole).withInt("enterType", 0).navigation()
    }

    fun openGroupCircleCreateByTopic(topicId: Long = 0L) {
        ARouter.getInstance().build("/conversation/GroupCircleCreateActivity").withInt("enterType", 2).withLong("topicId", topicId).navigation()
    }

    fun openMyGroupCircle() {
        ARouter.getInstance().build("/conversation/MyGroupCircleActivity").withBoolean("isNotWebEnter", true).navigation()
    }

    fun openGroupCircleMessage() {
        ARouter.getInstance().build("/conversation/GroupCircleMessageActivity").navigation()
    }

    fun openGroupCircleSearch(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupCircleSearchActivity")
            .withLong("group_detail_gid", gid).navigation()
    }

    fun openGroupCircleSetting(groupId: Long, isAdmin: Int) {
        ARouter.getInstance().build("/conversation/GroupCircleSetting")
            .withLong("group_detail_gid", groupId).withInt("group_mem_admin", isAdmin).navigation()
    }

    fun openGroupCircleManager(groupId: Long) {
        ARouter.getInstance().build("/conversation/GroupCircleManagerActivity")
            .withLong("group_detail_gid", groupId).navigation()
    }

    fun openCustomServer() {
        ARouter.getInstance().build("/conversation/CustomServerActivity").navigation()
    }

    fun openSecretChatSetting(conversationId: Long) {
        ARouter.getInstance().build("/conversation/SecretChatSettingActivity")
            .withLong("conversation_id", conversationId).navigation()
    }

    /**
     * isGroup is sent under sticky_is_admin, and sticky may be null.
     */
    fun openGroupMessageTop(groupId: Long, isGroup: Boolean, sticky: Sticky?) {
        ARouter.getInstance().build("/conversation/GroupMessageTopActivity")
            .withParcelable("group_msg_top_sticky", sticky)
            .withLong("group_detail_gid", groupId)
            .withBoolean("sticky_is_admin", isGroup).navigation()
    }

    fun openSetCirclePrivacy() {
        ARouter.getInstance().build("/user/SetCirclePrivacyActivity").navigation()
    }

    fun openGroupNotification() {
        ARouter.getInstance().build("/conversation/GroupNotificationActivity").navigation()
    }

    /**
     * The option is widened to Long, and the vote id ByteString is copied out to a byte array.
     */
    fun openVoteUserList(groupId: Long, vid: ByteString, option: Int) {
        ARouter.getInstance().build("/conversation/VoteUserListActivity")
            .withLong("group_detail_gid", groupId)
            .withLong("group_vote_option", option.toLong())
            .withByteArray("group_vote_vid", vid.toByteArray()).navigation()
    }

    fun openSettingGroupManager(groupId: Long, isSuper: Boolean = false) {
        ARouter.getInstance().build("/conversation/SettingGroupManagerActivity")
            .withLong("group_detail_gid", groupId)
            .withBoolean("GROUP_ADMIN_ISSUPER", isSuper).navigation()
    }

    fun openManagementGroup(gId: Long, isAdmin: Int) {
        ARouter.getInstance().build("/conversation/ManagementGroupActivity")
            .withLong("group_detail_gid", gId)
            .withInt("group_see_member_admin", isAdmin).navigation()
    }

    fun openMergeRebate(mergeType:Int = 0) {
        ARouter.getInstance().build("/user/MergeRebateActivity").withInt("merge_coupon_type",mergeType).navigation()
    }

    fun openCircleFind(){
        ARouter.getInstance().build("/conversation/CircleFindActivity").navigation()
    }

    /** forwardMessages under the name other callers use. */
    fun openForwardMessages(items: ArrayList<MessageContent>) = forwardMessages(items)

    /**
     * Posts the items as a sticky bus event before opening ForwardActivity, which
     * forward_merge_data_bus tells to read them from the bus. is_forward_merge is false here,
     * unlike in forwardMergeMessages. The excluded group and user default to 0.
     */
    fun forwardMessages(items: ArrayList<MessageContent>, excludeGid: Long = 0, excludeUid: Long = 0, is_have_file_help: Boolean = true) {
        BusProxy.postSticky("merge_forward_data", items)
        ARouter.getInstance().build("/conversation/ForwardActivity")
            .withBoolean("is_have_file_help", is_have_file_help)
            .withLong("excludeGid", excludeGid).withLong("excludeUid", excludeUid)
            .withBoolean("forward_merge_data_bus", true).withBoolean(
                "is_forward_merge", false
            ).navigation()
    }

    /**
     * Returns on an empty list before anything is posted. Otherwise it posts the same way as
     * forwardMessages, but sets is_forward_merge true and sends no is_have_file_help extra.
     */
    fun forwardMergeMessages(chosenItems: List<MessageContent>, excludeGid: Long = 0, excludeUid: Long = 0) {
        //多选或者单独转发一条合并转发消息
        if (chosenItems.isEmpty()) return
        BusProxy.postSticky("merge_forward_data", chosenItems)
        ARouter.getInstance().build("/conversation/ForwardActivity")
            .withLong("excludeGid", excludeGid)
            .withLong("excludeUid", excludeUid)
            .withBoolean("forward_merge_data_bus", true)
            .withBoolean("is_forward_merge", true).navigation()
    }

    /**
     * Shows pictures starting at index pos, which is not checked against the list size. An empty
     * list opens nothing. The list is copied into an ArrayList for the Parcelable extra. With
     * currentView, the page starts from context with the shared search transition; without it, the
     * page opens plainly.
     */
    fun openShowPicMore(
        context: Activity,
        list: List<PictureBean>,
        pos: Int = 0,
        currentView: View? = null
    ) {
        if (list.isEmpty()) return
        val pics = ArrayList<PictureBean>()
        pics.addAll(list)
        val arouter = ARouter.getInstance().build("/base/ShowPicMoreActivity")
            .withInt("currentItem", pos).withParcelableArrayList(
                "pics", pics
            )
        if (currentView != null) {
            arouter.withOptionsCompat(UiUtil.makeTransitionOptionsByRes(context, currentView, R.string.search_transition_name))
                .navigation(context)
        } else {
            arouter.navigation()
        }
    }

    /**
     * Parcelable options for friend selection, sent as an extra by openSelectFriend. limits is an
     * IntArray, so equals and hashCode are written out to compare it by content; the generated
     * data-class versions would compare the array by identity.
     */
    data class SelectFriendsExtras(
        val id: Long,
        val type: Int,
        val multipleChoice: Boolean,
        val limits: IntArray,
        val showGroup: Boolean,
        val resultCode: Int,
        val showFriendGroup: Boolean = false,
        val isNeedFileHelper: Boolean = false
    ) : Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Each boolean is one
         * byte, with any non-zero value meaning true, and a null array becomes an empty one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.createIntArray() ?: IntArray(0),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SelectFriendsExtras

            if (id != other.id) return false
            if (type != other.type) return false
            if (multipleChoice != other.multipleChoice) return false
            if (!limits.contentEquals(other.limits)) return false
            if (showGroup != other.showGroup) return false
            if (resultCode != other.resultCode) return false
            if (showFriendGroup != other.showFriendGroup) return false
            return isNeedFileHelper == other.isNeedFileHelper
        }

        /**
         * Combines the fields with the multiplier 31 and uses contentHashCode for limits, so two
         * objects that are equal under equals also hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + type
            result = 31 * result + multipleChoice.hashCode()
            result = 31 * result + limits.contentHashCode()
            result = 31 * result + showGroup.hashCode()
            result = 31 * result + resultCode
            result = 31 * result + showFriendGroup.hashCode()
            result = 31 * result + isNeedFileHelper.hashCode()
            return result
        }

        /**
         * A field added here must be read at the same position in the Parcel constructor;
         * otherwise every later field is read out of place.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeInt(type)
            parcel.writeByte(if (multipleChoice) 1 else 0)
            parcel.writeIntArray(limits)
            parcel.writeByte(if (showGroup) 1 else 0)
            parcel.writeInt(resultCode)
            parcel.writeByte(if (showFriendGroup) 1 else 0)
            parcel.writeByte(if (isNeedFileHelper) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that the companion compiles to the static CREATOR field that Android
         * requires of a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<SelectFriendsExtras> {
            override fun createFromParcel(parcel: Parcel): SelectFriendsExtras {
                return SelectFriendsExtras(parcel)
            }

            override fun newArray(size: Int): Array<SelectFriendsExtras?> {
                return arrayOfNulls(size)
            }
        }
    }
}
