/*
 * Handles two group flows: the current user joining a group, and the user pulling other users into
 * a group. applyJoinGroup first checks the joined-group limit, then picks a path from the join
 * style. One path joins directly through applyImgCode and applyNotVerification. The other sends an
 * approval request through applyVefImgCode and applyVerification, and each is gated by the
 * image-captcha helper. pullUserToGroup checks the caller's role, chooses apply or join, and sends
 * the user list page by page through pullUserToGroupResult. A 426 response can trigger a group
 * conversion and a retry, and results reach the UI through the LiveData fields and
 * sendError/postViewError.
 */
package com.calnevio.base.work.model.group

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GmMeteConverter
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GroupAddLimit
import com.calnevio.base.bean.serialize.GroupAddLimitChild
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.paging.GConfig
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.convert.GroupConvert
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.setOrPostValue
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import kotlin.math.min

/**
 * 进群申请页面的ViewModel
 */
class GpApplyViewModel : BaseViewModel() {

    /**
     * Created once on first use and shared by every request in this ViewModel.
     */
    private val mGpRep: GroupRepository by lazy {
        GroupRepository()
    }

    /**
     * Set to true after a pull that went through the approval path, and to false after a direct
     * pull.
     */
    val pullUserLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Carries true plus the caller's action. It is sent with postValue, so it can be set from the
     * IO coroutine.
     */
    val inviteMeToGroupIAgreeLiveData: MutableLiveData<Pair<Boolean, Int>> by lazy {
        MutableLiveData<Pair<Boolean, Int>>()
    }

    val ldRefuseInviteGroup: MutableLiveData<Pair<GmStatus, Int>> by lazy {
        MutableLiveData<Pair<GmStatus, Int>>()
    }

    /**
     * First is true when the join went through the approval request and false when the user joined
     * directly; second is the group id; third is the isMini flag.
     */
    val ldInviteInGroupSuc: MutableLiveData<Triple<Boolean, Long, Boolean>> by lazy {
        MutableLiveData<Triple<Boolean, Long, Boolean>>()
    }

    /**
     * Set to true only when a direct join fails with code 406, just before the error itself is
     * sent.
     */
    val answerFailLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 拉人入群
     * @param gid 群id
     * @param type 类型，为1时超出上限会尝试转大群
     * @param list 用户列表
     * @param invite 是否走申请方式
     */
    private suspend fun pullUserToGroupResult(gid: Long, type: Int,
                                              list: MutableList<UserTable>, invite: Boolean,
                                              sign: PbSign.Sign? = null): Pair<ViewError, MutableList<PbTypes.IdTagName>> {
        // Code 200 means every page succeeded; callers compare against 200 rather than reading the
        // id list.
        var err = ViewError(200)
        val errList = mutableListOf<PbTypes.IdTagName>()
        //邀请入群时限制数量
        val inviteMax = GConfig.getCreateMaxMem2()
        // Page number for paginate, with pages of inviteMax users. For example, 25 users and
        // inviteMax 10 give pages of 10, 10 and 5, and the loop returns after the short third
        // page. An exact multiple ends when paginate yields a null or empty page.
        var index = 0
        while (true) {
            val subList = SimpleUtils.paginate(list, index,
                inviteMax) // 每次取出一页，满页时继续请求下一页
            if (null == subList || subList.isEmpty()) {
                return Pair(err, errList)
            }
            val req = GroupConvert.toIdNames(subList)
            val res = if (invite) {
                // 在此轮群申请可开启验证状态时无需图片验证码 answer=null
                mGpRep.inviteFriendsInGroupApply(gid, req, null, "", 0L, false, sign)
            } else {
                // 在此轮群申请可开启验证状态时无需图片验证码 answer=null
                mGpRep.inviteFriendsInGroupJoin(gid, req, null, "", false, sign)
            }

            // Failed ids from every successful page build up in the same errList, so the caller
            // gets the union across pages.
            if (res.success()) {
                GroupHelpUtils.collectFailedIds(res.body, errList)
                // 满页时继续请求下一页
                if (subList.size != inviteMax)
                    return Pair(err, errList)
                index++
            } else if (res.code == 426) {
                // 此轮邀请或者加群超出群最大上限，
                if (type == 1) {
                    // A null result from small2Big means the conversion succeeded. index is not
                    // advanced, so the same page is sent again to the converted group.
                    val bigErr = mGpRep.small2Big(gid)
                    if (bigErr != null) {
                        return Pair(bigErr, errList)
                    }
                    // 自动转大群成功，继续循环
                } else {
                    // Without type 1, the first 426 stops the loop with a fixed limit message, and
                    // ids collected from earlier pages are kept.
                    err = ViewError(res.code,
                        UiUtil.getString2(R.string.group_mem_add_arrive_max))
                    return Pair(err, errList)
                }
            } else {
                // Any other failure stops the loop, but failed ids from this response are still
                // merged so the error tip can list them.
                err = ViewError(res.code, res.error)
                GroupHelpUtils.collectFailedIds(res.body, errList)
                return Pair(err, errList)
            }
        }
    }

    /**
     * 检查自己是否可加入新群
     * @return true 表示已达上限不可加入，false表示可加入
     */
    private suspend fun checkGroupCountLimit(): Boolean {
        // 计算用户等级
        val grade = ScoreGradeUtils.floorScore(SpUserHelper.exp.toDouble())
        // The limit only applies when shouldShowTipCount is true for the user's grade; otherwise
        // joining is never blocked here.
        val useAds = SimpleUtils.shouldShowTipCount(grade)
        if (!useAds) {
            return false
        }
        // 服务器配置的群限制
        val service = ServiceConfigProxy.configFileMap[GroupAddLimit::class.java]?.second as? GroupAddLimit

        // gt starts at 100 and becomes the largest tier count. ct starts at 0 and becomes the
        // count of the tier matching the grade.
        var gt = 100
        var ct = 0
        val list = service?.GroupAddLimit
        // With no configured tiers there is no limit.
        if (list.isNullOrEmpty()) {
            return false
        }
        val max =
            list.maxByOrNull { it.count } // 最大群数量
        gt = max?.count ?: gt
        // Takes the first tier whose inclusive grade range holds the grade. For example, grade 5
        // with tiers 1..4 and 5..9 matches the second tier.
        val tmp = list.run {
            var find: GroupAddLimitChild? = null
            for (item in this) {
                if (grade in item.grade_min..item.grade_max) {
                    find = item
                    break
                }
            }
            find
        }
        // 用户能加入的群数量
        ct = tmp?.count ?: ct
        // The server's dataCount is used as the number of groups already joined, with a page size
        // of min(gt, 100). A missing body counts as 0.
        val count = mGpRep.obtainGroupList(0, 0, min(gt, 100)).body?.dataCount ?: 0
        // Reaching the tier count blocks the join, and the 412 error is sent here. For example, a
        // tier count of 10 with 10 groups joined is blocked.
        if (count >= ct) {
            sendError(412,
                UiUtil.getString2(R.string.group_count_limit))
            return true
        }
        return false
    }

    /**
     * jt selects the join path. jtv is the VIP requirement (1 for any VIP level, 2 for SVIP) or
     * the grade threshold. inviterId is only forwarded for style 1052962.
     */
    fun applyJoinGroup(gid: Long, isMini: Boolean, jt: Int, jtv: Long, answer: String, inviterId: Long = -1L) {
        launchOnIoTryCatch({
            // When the limit check returns true its error was already sent, so nothing else runs.
            if (checkGroupCountLimit()) return@launchOnIoTryCatch
            when (jt) {
                // Styles 4369 and 1052961 join directly through applyImgCode; 4386, 4642 and
                // 1052962 go through the approval request.
                4369 -> {
                    applyImgCode(gid, isMini, answer)
                }
                4386, 4642 -> {
                    applyVefImgCode(gid, isMini, answer, -1)
                }
                1052962 -> {
                    applyVefImgCode(gid, isMini, answer, inviterId)
                }
                1052961 -> {
                    applyImgCode(gid, isMini, answer)
                }
                69905 -> {//会员进群
                    if (jtv == 1L) {//VIP或者SVIP
                        if (SpUserHelper.getVipLevelCode() > 0) {
                            //当前是VIP或者SVIP
                            applyImgCode(gid, isMini, answer)
                        } else {
                            sendError(-91, UiUtil.getString2(R.string.jt_join_vip_or_svip))
                        }
                    } else if (jtv == 2L) {//SVIP
                        if (SpUserHelper.getVipLevelCode() == 2) {
                            //当前是SVIP
                            applyImgCode(gid, isMini, answer)
                        } else {
                            sendError(-91, UiUtil.getString2(R.string.jt_join_svip))
                        }
                    } else {
                        // A jtv other than 1 or 2 is rejected with an empty message.
                        sendError(-91, "")
                    }
                }
                135441 -> {//等级进群
                    // The user's own score is fetched, scaled with sqrtScale, and compared with
                    // gradeOf(jtv). A success response is assumed to carry a body.
                    val userRes = mGpRep.obtainUserGradeInfo(SpUserHelper.uid)
                    if (userRes.success()) {
                        val info = userRes.body!!.data
                        val score = ScoreGradeUtils.sqrtScale(info.score)
                        val grade = ScoreGradeUtils.gradeOf(jtv)
                        if (score >= grade) {
                            applyImgCode(gid, isMini, answer)
                        } else {
                            sendError(-91,
                                UiUtil.getFormattedString(R.string.jt_join_leve, grade))
                        }
                    } else {
                        sendError(userRes.code, userRes.error)
                    }
                }
                else -> {
                    // Any other style is rejected with that style's description text.
                    sendError(-91, GroupHelpUtils.getJoinStyleText(jt))
                }
            }
        }, {
            // Exceptions from any branch above are reported as -91 with the converted message.
            sendError(-91, toErrorMessage(it))
        })
    }

    /**
     * 被邀请人邀请同意或者拒绝拉到群的请求
     * meta:邀请消息
     */
    fun inviteMeToGroupIAgreeOrDecline(meta: GmMeteConverter, action: Int) {
        // Only posts the success pair with the given action; meta is not read here.
        launchOnIoTryCatch({
            //操作成功的通知界面修改UI
            inviteMeToGroupIAgreeLiveData.postValue(Pair(true, action))
        }, {
            sendError(-99, toErrorMessage(it))
        })
    }

    /**
     * 拉人入群
     * @param gid 群ID
     * @param jt 目标群进群风格
     * @param type 类型
     * @param list 用户列表
     */
    fun pullUserToGroup(gid: Long, jt: Int, type: Int, list: MutableList<UserTable>) {
        launchOnIoTryCatch({
            // The role must be known first, because getJoinFlags derives the path from both the
            // join style and the role.
            val roleRes = mGpRep.queryMyRole(gid)
            if (!roleRes.success()) {
                sendError(roleRes.code, roleRes.error)
                return@launchOnIoTryCatch
            }
            val role = roleRes.body!!.roleValue
            // Role 0 means the caller is not a member. It is reported with roleRes.code, which
            // here comes from a successful query.
            if (0 == role) {
                sendError(roleRes.code,
                    UiUtil.getString2(R.string.you_not_in_group_can_not_invite))
                return@launchOnIoTryCatch
            }
            // GJF_Apply sends invitations that need approval, GJF_Join adds users directly, and
            // any other flag is rejected.
            val invite = GroupConvert.getJoinFlags(jt, role)
            when (invite) {
                PbGroup.GroupJoinFlags.GJF_Apply -> {
                    // 本人无权直接拉人入群，需要管理员或群主通过
                    val result = pullUserToGroupResult(gid, type, list, true)
                    if (result.first.code != 200) {
                        sendError(result.first.code,
                            TipsUtils.getGroupCreateErrorTip(result.second, result.first))
                    } else {
                        // On the apply path the notice only receives the failed ids; the join path
                        // also passes the full list and the role.
                        NotificationHelper.sendNoticeByPullUserToGroupError(gid, result.second)
                        pullUserLiveData.setOrPostValue(true)
                    }
                }
                PbGroup.GroupJoinFlags.GJF_Join -> {
                    // 本人可以直接的拉特定人入群，无需管理员或群主通过
                    val result = pullUserToGroupResult(gid, type, list, false)
                    if (result.first.code != 200) {
                        sendError(result.first.code,
                            TipsUtils.getGroupCreateErrorTip(result.second, result.first))
                    } else {
                        NotificationHelper.sendNoticeByPullUserToGroupSuccessAndError(gid, list, role, result.second)
                        switchMainThread {
                        }
                        pullUserLiveData.setOrPostValue(false)
                    }
                }
                else -> {
                    // Unsupported flags are reported with -19001 and the style text.
                    sendError(-19001,
                        GroupHelpUtils.getJoinStyleText(jt))
                }
            }
            // 离线时间更新为服务器时间后1秒
            val sTime = 1000 + ServerSync.getServerTime()
            LargeGroupOfflineCountTable.updateLastTime(gid, sTime, false)
        }, {
            sendError(-99, toErrorMessage(it))
        })
    }

    /**
     * The helper decides whether to show a captcha for this tag. Its first callback continues with
     * the obtained sign; the other sends an empty error.
     */
    private fun applyImgCode(gid: Long, isMini: Boolean, answer: String) {
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(SpUserHelper.uid,
            "applyNotVerification",
            { sign ->
                applyNotVerification(gid, isMini, "applyNotVerification", sign, answer)
            }, { sendEmptyError() })
    }

    private fun applyNotVerification(gid: Long, isMini: Boolean, tag: String, sign: PbSign.Sign?, answer: String) {
        launchOnIoTryCatch({
            // The request list holds only the current user, with their uid and nickname.
            val l = mutableListOf<PbTypes.IdName>()
            val uid = SpUserHelper.uid
            l.add(PbTypes.IdName.newBuilder().setId(uid)
                .setName(SpUserHelper.nickname).build())
            // The captcha sign from the helper is passed here, unlike the pull path, which sends
            // null.
            val result = mGpRep.inviteFriendsInGroupJoin(gid, l, sign, answer, false)
            // The success check is given the tag and the body's captchaN.
            if (result.successWithZeroSaveCaptcha(tag, result.body?.captchaN)) {
                // 刷新群列表信息
                val body = result.body
                // The local group record is updated and success posted only when the body carries
                // the group; otherwise the join is treated as a missing-body error.
                if (body != null && body.hasGroup()) {
                    GroupDbHelper.updateGroupInfo(body.group)
                    ldInviteInGroupSuc.setOrPostValue(Triple(false, gid, isMini))
                } else {
                    // 没有群信息按错误处理
                    sendError(result.code,
                        UiUtil.getString2(R.string.errorCode_noBody))
                }
            } else if (result.code == 426) {
                // 此轮邀请或者加群超出群最大上限，
                if (isMini) {
                    // For mini groups, a successful conversion restarts the whole flow from
                    // applyImgCode, so a captcha may be asked for again. A failed conversion is
                    // assumed to carry a ViewError.
                    val res = mGpRep.groupMini2Big(gid)
                    if (!res.first) {
                        postViewError(res.second!!)
                    } else {
                        applyImgCode(gid, isMini, answer)
                    }
                } else {
                    sendError(result.code, result.error)
                }
                // 普通群不自动转大群
            } else {
                // A response that asks for a captcha restarts the flow with the same tag.
                if (result.isNeedImgCaptcha(tag)) {
                    applyImgCode(gid, isMini, answer)
                } else {
                    // Code 406 sets the answer-failure flag before the general error is sent.
                    if (result.code == 406) {
                        answerFailLiveData.setOrPostValue(true)
                    }
                    sendError(result.code, result.error)
                }
            }
        }, {
            // "" + it.message turns a null message into the text "null".
            postViewError(ViewError(-10000, "" + it.message))
        })
    }

    /**
     * Same gating as applyImgCode but with its own tag, and inviterId is kept for the request and
     * any retry.
     */
    private fun applyVefImgCode(gid: Long, isMini: Boolean, answer: String, inviterId: Long = -1L) {
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(SpUserHelper.uid,
                "applyVefImgCode",
                { sign ->
                    applyVerification(gid, isMini, "applyVefImgCode", sign, answer, inviterId)
                }, { sendEmptyError() })
    }

    private fun applyVerification(gid: Long, isMini: Boolean, tag: String, sign: PbSign.Sign?, answer: String, inviterId: Long) {
        launchOnIoTryCatch({
            val l = mutableListOf<PbTypes.IdName>()
            val uid = SpUserHelper.uid
            l.add(PbTypes.IdName.newBuilder().setId(uid)
                    .setName(SpUserHelper.nickname).build())
            // inviterId is -1 unless the join style supplied one through applyJoinGroup.
            val result = mGpRep.inviteFriendsInGroupApply(gid, l, sign, answer, inviterId, false)
            // Success posts first = true and, unlike the direct join, does not update the local
            // group record.
            if (result.successWithZeroSaveCaptcha(tag, result.body?.captchaN)) {
                ldInviteInGroupSuc.setOrPostValue(Triple(true, gid, isMini))
            } else if (result.code == 426) {
                // 此轮邀请或者加群超出群最大上限，
                if (isMini) {
                    // A successful conversion re-runs the approval flow from the captcha step;
                    // otherwise the conversion error is posted.
                    val res = mGpRep.groupMini2Big(gid)
                    if (res.first) {
                        // 转大群成功后重新申请
                        applyVefImgCode(gid, isMini, answer, inviterId)
                    } else {
                        postViewError(res.second!!)
                    }
                } else {
                    sendError(result.code, result.error)
                }
                // 普通群不自动转大群
            } else {
                // A captcha request restarts the approval flow with the same tag and inviter.
                if (result.isNeedImgCaptcha(tag)) {
                    applyVefImgCode(gid, isMini, answer, inviterId)
                } else {
                    sendError(result.code, result.error)
                }
            }
        }, {
            // Exceptions here go through sendError, while the direct-join path uses postViewError
            // with the same code.
            sendError(-10000, "" + it.message)
        })
    }
}
