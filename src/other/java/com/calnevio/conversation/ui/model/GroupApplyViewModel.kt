/*
 * Decides whether the current user may join a group and then submits the join request.
 * applyJoinGroup checks the group's jt value, and for some values jtv, and either posts an error
 * through showError or opens a signing step through ASign. That step hands its PbSign.Sign to
 * applyWithExamine or applyWithNoExamine, which call GroupApi. Success posts idx paired with true
 * to resultLiveData, and failures post to errorLiveData. A 426 reply for a group whose genre is 1
 * requests a captcha and, if that works, reopens the same signing step, so one join can pass
 * through ASign several times.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.s
import com.calnevio.base.http.api.GroupApi
import com.calnevio.base.security.sign.ASign
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.ScoreFormatter
import com.calnevio.base.utils.UserSyncer
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ErrorEvent
import com.calnevio.conversation.R
import com.blankj.utilcode.util.u
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUserEx

class GroupApplyViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by every request this view model makes.
     */
    private val apiService by lazy { GroupApi() }

    /**
     * Receives the idx carried through the join flow, paired with true, when a join or an
     * application succeeds; no code here posts false.
     */
    val resultLiveData by lazy {
        s<Pair<Int, Boolean>>()
    }

    /**
     * 申请加入群
     * gpInfo 群信息
     */
    fun applyJoinGroup(gpInfo: PbGroup.GroupInfoQueryResponse) {
        launchRequest({
            // Each listed jt value leads to exactly one outcome: a fixed error string, the
            // reviewed path or the unreviewed path; unlisted values get the generic join-type
            // error.
            when (gpInfo.group.jt) {
                0, 0x1000 -> showError(-91, ResourceUtils.stringResources.getString(R.string.jt_none))
                0x1100 -> showError(-91, ResourceUtils.stringResources.getString(R.string.jt_join_root))
                // Only these two values take the reviewed path, and they pass idx 1, while every
                // other success path here passes idx 0.
                0x1122, 0x1222 ->
                    showExamineCaptcha(gpInfo, 1)
                0x11111 -> {
                    // jtv picks the membership rule: 1 accepts VIP or SVIP users, 2 only SVIP
                    // users, and any other value shows -91 with an empty message.
                    when (gpInfo.group.jtv) {
                        1.toLong() -> {
                            if (RandomNameUtils.isVipOrSvip()) {
                                showNoExamineCaptcha(gpInfo, 0)
                            } else {
                                showError(
                                    -91,
                                    ResourceUtils.stringResources.getString(R.string.jt_join_vip_or_svip)
                                )
                            }
                        }
                        2.toLong() -> {
                            if (RandomNameUtils.isSvip()) {
                                showNoExamineCaptcha(gpInfo, 0)
                            } else {
                                showError(-91, ResourceUtils.stringResources.getString(R.string.jt_join_svip))
                            }
                        }
                        else -> {
                            showError(-91, "")
                        }
                    }
                }
                0x21111 -> {
                    // Fetches the current user's public info so their score can be compared with
                    // the threshold that ScoreFormatter derives from jtv.
                    val pr = apiService.getUserPubInfo(RandomNameUtils.userId)
                    if (pr.success()) {
                        val pubInfo = (pr.body!! as PbUserEx.UserPubInfoQueryResponse)
                        val score = pubInfo.data.score
                        val levelScore = ScoreFormatter.levelScore(gpInfo.group.jtv)
                        // The test is strictly greater, so if levelScore is 100, a score of 100 is
                        // refused with the formatted threshold and 101 passes.
                        if (score.toFloat() > levelScore) {
                            showNoExamineCaptcha(gpInfo, 0)
                        } else {
                            showError(
                                -91,
                                ResourceUtils.stringResources.formatString(
                                    R.string.jt_join_leve,
                                    levelScore
                                )
                            )
                        }
                    } else {
                        // A failed lookup shows the server's own code and error rather than -91.
                        showError(pr.code, pr.error)
                    }
                }
                0x1110 -> showError(-91, ResourceUtils.stringResources.getString(R.string.jt_join_member))
                0x1111 -> showNoExamineCaptcha(gpInfo, 0)
                else -> showError(-91, ResourceUtils.stringResources.getString(R.string.error_code_joinGroupType))
            }
        }, {
            // Any exception thrown by the checks above is shown as -91 with the text from
            // errorMessage.
            showError(-91, errorMessage(it))
        })
    }

    /**
     * 申请加入群-需要验证
     */
    private fun showExamineCaptcha(gpInfo: PbGroup.GroupInfoQueryResponse, idx: Int) {
        // The same action tag goes to ASign and to the apply call, so the captcha handling later
        // works on the same action; cancelling only calls onCancel.
        ASign("applyJtGroupWithExamineWithCaptcha", {
            applyWithExamine(gpInfo, idx, "applyJtGroupWithExamineWithCaptcha", it)
        }, {
            onCancel()
        })
    }

    /**
     * 申请入群-无需验证
     */
    private fun showNoExamineCaptcha(
        gpInfo: PbGroup.GroupInfoQueryResponse,
        idx: Int
    ) {
        // This step is also reopened from applyWithNoExamine when a captcha has to be retried.
        ASign("applyJtGroupWithNoExamineWithCaptcha", {
            applyWithNoExamine(gpInfo, idx, "applyJtGroupWithNoExamineWithCaptcha", it)
        }, {
            onCancel()
        })
    }

    /**
     * 申请加入群-无需验证-申请加群
     */
    private fun applyWithNoExamine(
        gpInfo: PbGroup.GroupInfoQueryResponse,
        idx: Int,
        actionTag: String,
        s: PbSign.Sign
    ) {
        launchRequest({
            // The applicant list holds only the current user, and the role is built from the same
            // id and nickname.
            val apply = ArrayList<PbTypes.IdName>()
            val group = PbTypes.IdName.newBuilder()
                .setId(RandomNameUtils.userId)
                .setName(RandomNameUtils.nickname)
                .build()
            apply.add(group)

            val role = PbTypes.GroupRole.newBuilder()
                .setId(RandomNameUtils.userId)
                .setName(RandomNameUtils.nickname)
                .build()

            // Joins directly with a role, unlike applyWithExamine, which sends an application for
            // review without one.
            val applyJoin = apiService.joinGroup(gpInfo.group.gid, apply, role, s)

            // captchaN is null when the reply has no body; successSaveCaptcha receives it together
            // with the action tag and decides the success branch.
            val resultBody = applyJoin.body as PbGroup.GroupJoinQueryResponse?

            if (applyJoin.successSaveCaptcha(actionTag, resultBody?.captchaN)) {

                val resJoin = applyJoin.body as PbGroup.GroupJoinQueryResponse?

                if (resJoin == null || !resJoin.hasGroup()) {
                    // A successful reply that carries no group is reported with the reply code and
                    // the no-body message, and nothing is saved.
                    LiveDataUtils.update(
                        errorLiveData, ErrorEvent(
                            applyJoin.code,
                            ResourceUtils.stringResources.getString(R.string.errorCode_noBody)
                        )
                    )
                    return@launchRequest
                }

                // The group is stored through UserSyncer before resultLiveData is updated.
                UserSyncer.saveGroup(resJoin.group)
                u.s("成功加入群")
                LiveDataUtils.update(resultLiveData, idx to true)
                return@launchRequest
            }

            when {

                // This case must come before the plain 426 case, which would otherwise catch every
                // 426 reply.
                applyJoin.code == 426 && gpInfo.group.genre == 1 -> {
                    //请求验证码
                    val pr = apiService.requestCaptcha(gpInfo.group.gid)

                    // pr.first tells whether the captcha request worked; if it did, the signing
                    // step opens again with the same idx, otherwise pr.second holds the error
                    // event.
                    if (pr.first) {
                        showNoExamineCaptcha(gpInfo, idx)
                        return@launchRequest
                    }
                    LiveDataUtils.update(errorLiveData, pr.second!!)

                }

                applyJoin.code == 426 -> {
                    LiveDataUtils.update(errorLiveData, ErrorEvent(applyJoin.code, applyJoin.error))
                }

                // Other failures that need an image captcha for this action tag restart the
                // signing step.
                applyJoin.isNeedImgCaptcha(actionTag) -> {
                    showNoExamineCaptcha(gpInfo, idx)
                }

                else -> {
                    LiveDataUtils.update(errorLiveData, ErrorEvent(applyJoin.code, applyJoin.error))
                }
            }

        }, {
            // Exceptions here become code -10000 with the exception's message, not the -91 used by
            // applyJoinGroup.
            this.errorLiveData.i(ErrorEvent(-10000, "${it.message}"))
        })

    }

    /**
     * 申请加入群-需要验证-申请群
     */
    private fun applyWithExamine(
        gpInfo: PbGroup.GroupInfoQueryResponse,
        idx: Int,
        actionTag: String,
        s: PbSign.Sign
    ) {
        // Success here means only that the application is waiting for review, so no group is
        // saved.
        launchRequest({
            val applyList = ArrayList<PbTypes.IdName>()
            val applyInfo = PbTypes.IdName.newBuilder()
                .setId(RandomNameUtils.userId)
                .setName(RandomNameUtils.nickname)
                .build()

            applyList.add(applyInfo)

            val gid = gpInfo.group.gid
            val queryResponse = apiService.applyJoinWithExamine(gid, applyList, s)

            val resultBody = queryResponse.body as PbGroup.GroupJoinApplyQueryResponse?

            if (queryResponse.successSaveCaptcha(actionTag, resultBody?.captchaN)) {
                //加入群成功等待审核
                u.s("加入群成功等待审核")
                resultLiveData.i(idx to true)
                return@launchRequest
            }

            when {
                // The 426 and captcha handling matches applyWithNoExamine, but it retries through
                // showExamineCaptcha.
                queryResponse.code == 426 && gpInfo.group.genre == 1 -> {
                    val pr = apiService.requestCaptcha(gpInfo.group.gid)

                    if (pr.first) {
                        showExamineCaptcha(gpInfo, idx)
                        return@launchRequest
                    }
                    errorLiveData.i(pr.second)
                }
                queryResponse.code == 426 -> {
                    errorLiveData.i(ErrorEvent(queryResponse.code, queryResponse.error))
                }
                // Any other failure that needs an image captcha for this action tag reopens the
                // reviewed signing step.
                queryResponse.isNeedImgCaptcha(actionTag) -> {
                    showExamineCaptcha(gpInfo, idx)
                }
                else -> {
                    errorLiveData.i(ErrorEvent(queryResponse.code, queryResponse.error))
                }
            }

        }, {
            this.errorLiveData.i(ErrorEvent(-10000, "${it.message}"))
        })

    }

}
