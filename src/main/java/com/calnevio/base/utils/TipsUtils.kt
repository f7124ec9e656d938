/*
 * Builds the rich-text explanations shown when a user reaches a group, broadcast or friend limit,
 * and shows them in a dialog owned by a BaseMvvmActivity. showErrorTip is the main path: it turns
 * an ErrorTip into a title resource, a message and a choice of buttons (upgrade prompt or a single
 * acknowledge button). Messages come from server config held by ServiceConfigProxy or from JSON
 * caps stored in SpUserHelper. Each builder appends to one SpanUtils chain, where a style call
 * such as setBold styles the text appended just before it. showNoticeDialog and showErrorTip share
 * the activity's vipTipsDialog field and dismiss whatever it holds before showing their own
 * dialog.
 */
package com.calnevio.base.utils

import android.app.Activity
import com.calnevio.base.bean.serialize.GroupAddLimit
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.view.act.BaseMvvmActivity
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbTypes
import org.json.JSONArray

object TipsUtils {

    /**
     * Chooses the generated message for a tip; any tip not listed, GROUP_PULL_USER included,
     * yields an empty string, so its dialog shows only the caller's content.
     */
    private fun getTipMessage(tip: ErrorTip?): CharSequence {
        return when (tip) {
            ErrorTip.BULK_NUM -> getTipMessageByTrans()
            ErrorTip.APPLY_GROUP -> getTipMessageByApplyGroup()
            // Passes false to get the multi-line tier list rather than the one-line summary.
            ErrorTip.BULK_USER_MAX -> getTipMessageByBulkFriends(false)
            ErrorTip.LIMIT_USER_MYSELF -> getTipMessageByLimitUserMyself()
            ErrorTip.APPLY_GROUP_FULL -> UiUtil.instance.getString2(R.string.this_group_full_msg)
            ErrorTip.LIMIT_USER_OTHER -> UiUtil.instance.getString2(R.string.add_user_limit_other)
            else -> ""
        }
    }


    /**
     * Lists the group-count limit for each user grade range, then the limits beyond the last
     * grade, for VIP and for SVIP, and ends with a grey notice line.
     */
    private fun getTipMessageByApplyGroup(): CharSequence {
        val n = UiUtil.instance
        // configFileMap is keyed by the config class and holds a pair; the parsed object is the
        // pair's second value, and the safe cast gives null if it is missing or of another type.
        val config = ServiceConfigProxy.instance
            .configFileMap[GroupAddLimit::class.java]
            ?.second as? GroupAddLimit

        val list = config?.GroupAddLimit  //群分级配置
        val span = SpanUtils()
            .append(n.getString2(R.string.apply_group_limit_explain))
            .append("\n")
        // A null or empty list adds no grade lines and also skips the "more" line below.
        list?.forEach {
            span.append(
                n.getFormattedString(
                    R.string.apply_group_limit_grade,
                    it.grade_min,
                    it.grade_max,
                    it.count
                )
            ).append("\n")
        }
        //最高等级用户可申请的最大群数量，依赖"申请群分级"的最后一阶段
        val localConfig = ServiceConfigProxy.instance.groupConfig
        // countsMax is read by position: element 0 is the cap above the top grade, 1 is VIP, and 2
        // through the last form the SVIP range.
        val applyConfig = localConfig?.user

        if (!list.isNullOrEmpty()) {
            // Uses the last grade range's upper bound as the threshold, so the list is expected to
            // be ordered by grade.
            span.append(
                n.getFormattedString(
                    R.string.apply_group_limit_grade_more,
                    list.last().grade_max,
                    applyConfig?.countsMax?.firstOrNull() ?: 0
                )
            ).append("\n")
        }

        // Each get is wrapped in tryOrNull with an elvis fallback, so a short countsMax prints 0
        // instead of failing. For example, [50, 80, 100, 150, 200] gives 50 for the top grade, 80
        // for VIP and "100-200" for SVIP.
        span.append(
            n.getFormattedString(
                R.string.apply_group_limit_grade_svip,
                "VIP",
                "${tryOrNull{ applyConfig?.countsMax?.get(1) } ?: 0}"
            )
        ).append("\n")
        val svip1 = tryOrNull{ applyConfig?.countsMax?.get(2) } ?: 0
        val last = tryOrNull{ applyConfig?.countsMax?.last() } ?: 0
        span.append(
            n.getFormattedString(
                R.string.apply_group_limit_grade_svip,
                "SVIP",
                "$svip1-$last"
            )
        ).append("\n")

        // setForegroundColor follows this append, so only the ban notice is grey.
        span.append(n.getString2(R.string.group_with_ban)).setForegroundColor(
            n.getColor(R.color.color_7F7F7F)
        )
        return span.create()
    }

    private fun getTipMessageByTrans(): CharSequence {
        val n = UiUtil.instance
        // Without groupTrans config, a plain fallback string replaces the whole breakdown.
        val trans = ServiceConfigProxy.instance.groupTrans ?: return n.getString2(R.string.broad_count_over_time)

        // setBold follows only the header append, so the tier lines stay regular weight.
        val span = SpanUtils()
            .append(n.getString2(R.string.description_of_the_number_of_batches))
            .setBold()
            .append("\n")
        // One line per tier showing batchTimes: general user, then VIP, then SVIP.
        span.append(
            n.getFormattedString(
                R.string.group_send_num_limmit,
                n.getString2(R.string.general_user),
                trans.common.batchTimes
            )
        ).append("\n")

        span.append(
            n.getFormattedString(
                R.string.group_send_num_limmit,
                "VIP",
                trans.vip.batchTimes
            )
        ).append("\n")

        span.append(
            n.getFormattedString(
                R.string.group_send_num_limmit,
                "SVIP",
                trans.svip.batchTimes
            )
        ).append("\n")
        return span.create()
    }

    /**
     * Builds the friend-cap list from two JSON arrays cached in SpUserHelper: VIP tiers first,
     * then honor tiers.
     */
    private fun getTipMessageByLimitUserMyself(): CharSequence {
        val n = UiUtil.instance
        val span = SpanUtils().append(n.getString2(R.string.limit_user_myself_sub)).append("\n")
        // Each array is parsed inside its own tryOrNull, so a missing or malformed value drops
        // that section but keeps the header and the other section.
        tryOrNull {
            val vipArray = JSONArray(SpUserHelper.instance.VIP_FRIENDS_CAPS)
            // Index 0 is the general user, index 1 is VIP, and every later index is SVIP level
            // index - 1.
            for (index in 0..<vipArray.length()) {
                if (index == 0) {
                    span.append(
                        n.getFormattedString(
                            R.string.limit_user_cofig,
                            n.getString2(R.string.general_user),
                            vipArray[index]
                        )
                    ).append("\n")
                } else {
                    when (index) {
                        1 -> span.append(
                            n.getFormattedString(
                                R.string.limit_user_cofig,
                                "VIP",
                                vipArray[index]
                            )
                        ).append("\n")

                        else -> {
                            val level = index - 1
                            span.append(
                                n.getFormattedString(
                                    R.string.limit_user_cofig,
                                    "SVIP$level",
                                    vipArray[index]
                                )
                            )
                            // SVIP entries are placed two to a line. An odd level is followed by
                            // "、" (or by a newline if it is the last entry), and an even level
                            // ends the line. Six values give SVIP1、SVIP2 on one line and
                            // SVIP3、SVIP4 on the next.
                            if (level%2 == 0){
                                span.append("\n")
                            } else {
                                if (index < vipArray.length()-1) {
                                    span.append("、")
                                } else {
                                    span.append("\n")
                                }
                            }
                        }
                    }
                }
            }
        }
        tryOrNull {
            val honorArray = JSONArray(SpUserHelper.instance.HONOR_FRIENDS_CAPS)
            for (index in 0..<honorArray.length()){
                // Only the first three indices have their own label; index 3 and above all reuse
                // the gold-diamond label.
                val msg = when (index) {
                    0 -> n.getString2(R.string.vip_gold)
                    1 -> n.getString2(R.string.vip_plat)
                    2 -> n.getString2(R.string.vip_diam)
                    else -> n.getString2(R.string.vip_gold_diamond)
                }
                span.append(
                    n.getFormattedString(
                        R.string.limit_user_cofig,
                        msg,
                        honorArray[index]
                    )
                )
                // The shift is one step off the SVIP case. Index 0 gives level -1, and -1 % 2 is
                // -1 in Kotlin, so it takes the separator branch. Labels therefore pair as 0、1
                // then 2、3. An odd-count array ends without a newline because this branch adds
                // nothing after the last entry.
                val level = index - 1
                if (level%2 == 0){
                    span.append("\n")
                } else {
                    if (index < honorArray.length()-1) {
                        span.append("、")
                    }
                }
            }
        }
        return span.create()
    }

    /**
     * Title for each tip. Unlisted tips fall back to the generic notice title.
     */
    private fun getTipTitle(tip: ErrorTip?): Int {
        return when (tip) {
            ErrorTip.BULK_NUM -> R.string.group_send_limmit
            ErrorTip.APPLY_GROUP -> R.string.apply_group_limit
            ErrorTip.BULK_USER_MAX -> R.string.group_send_tip_title
            ErrorTip.LIMIT_USER_MYSELF -> R.string.limit_user_myself
            ErrorTip.APPLY_GROUP_FULL -> R.string.this_group_full
            ErrorTip.GROUP_PULL_USER -> R.string.add_group_reminder
            ErrorTip.LIMIT_USER_OTHER -> R.string.add_user_tip
            else -> R.string.audio_notice
        }
    }

    /**
     * Decides whether the dialog offers an upgrade button. The test depends on the tip: not SVIP
     * for broadcasts, VIP level below 8 for group applications and bulk-friend limits, and not
     * GD_VIP for the personal friend limit.
     */
    private fun shouldShowUpgrade(tip: ErrorTip?): Boolean {
        return when (tip) {
            ErrorTip.BULK_NUM -> SpUserHelper.instance.getVipStatus() != VipStatus.SVIP
            ErrorTip.APPLY_GROUP, ErrorTip.BULK_USER_MAX -> SpUserHelper.instance.getVipLevel() < 8
            ErrorTip.LIMIT_USER_MYSELF -> SpUserHelper.instance.getVipHonorStatus() != VipHonorStatus.GD_VIP
            else -> false
        }
    }

    /**
     * 获取创建群组时，错误提醒TIPs
     */
    fun getGroupCreateErrorTip(
        hasError: List<PbTypes.IdTagName>?,
        viewError: ViewError?
    ): CharSequence {
        // Groups the failed members by exact tag value and writes one bold reason line per
        // non-empty group, followed by the members' names. Groups appear in this order: not
        // friends, rejecting invitations, not found, join limit, group-count limit.
        val n = UiUtil.instance
        val span = SpanUtils()
        var haveError = false
        val notFriends = hasError?.filter { it.tag == 2L }
        val rejects = hasError?.filter { it.tag == 8L }
        val notFounds = hasError?.filter { it.tag == 1L }
        // Tags 16 and 32 share one join-limit line. An entry whose tag matches none of the listed
        // values appears in no line.
        val notVipsGrades =  hasError?.filter { it.tag == 16L || it.tag == 32L}
        val notGroupCounts =  hasError?.filter { it.tag == 4L}

        tryLogOnly {
            if (!notFriends.isNullOrEmpty()) {
                haveError = true
                // Names are joined with "、", with no separator after the last name.
                val notFriendNames = StringBuffer("")
                for (u in notFriends.indices) {
                    notFriendNames.append(notFriends[u].name)
                    if (u < notFriends.size - 1) notFriendNames.append("、")
                }
                span.append("${n.getString2(R.string.str_because)}“${n.getString2(R.string.not_your_friend)}”${n.getString2(R.string.create_group_fail_tip)}")
                    .setBold()
                    .append(notFriendNames.toString())
                    .append("\n")
            }
            if (!rejects.isNullOrEmpty()) {
                haveError = true
                val rejectAll = StringBuffer("")
                for (u in rejects.indices) {
                    rejectAll.append(rejects[u].name)
                    if (u < rejects.size - 1) rejectAll.append("、")
                }
                span.append("${n.getString2(R.string.str_because)}“${n.getString2(R.string.reject_all_group_invitation)}”${n.getString2(R.string.create_group_fail_tip)}")
                    .setBold()
                    .append(rejectAll.toString())
                    .append("\n")
            }
            if (!notFounds.isNullOrEmpty()) {
                haveError = true
                val notFound = StringBuffer("")
                for (u in notFounds.indices) {
                    notFound.append(notFounds[u].name)
                    if (u < notFounds.size - 1) notFound.append("、")
                }
                span.append("${n.getString2(R.string.str_because)}“${n.getString2(R.string.non_existent)}”${n.getString2(R.string.create_group_fail_tip)}")
                    .setBold()
                    .append(notFound.toString())
                    .append("\n")
            }

            if (!notVipsGrades.isNullOrEmpty()) {
                haveError = true
                val notVips = StringBuffer("")
                for (u in notVipsGrades.indices) {
                    notVips.append(notVipsGrades[u].name)
                    if (u < notVipsGrades.size - 1) notVips.append("、")
                }
                span.append("${n.getString2(R.string.str_because)}“${n.getString2(R.string.group_join_limit)}”${n.getString2(R.string.create_group_fail_tip)}")
                    .setBold()
                    .append(notVips.toString())
                    .append("\n")
            }

            if (!notGroupCounts.isNullOrEmpty()) {
                haveError = true
                val notCounts = StringBuffer("")
                for (u in notGroupCounts.indices) {
                    notCounts.append(notGroupCounts[u].name)
                    if (u < notGroupCounts.size - 1) notCounts.append("、")
                }
                span.append("${n.getString2(R.string.str_because)}“${n.getString2(R.string.group_num_limit)}”${n.getString2(R.string.create_group_fail_tip)}")
                    .setBold()
                    .append(notCounts.toString())
                    .append("\n")
            }
        }

        val tips = span.create()
        // If no group produced text, the server's view error message is returned instead, or an
        // empty string when that is null too.
        return if (haveError) tips else viewError?.error ?: ""
    }


    /**
     * With needBottom true, gives a one-line summary: general, VIP and the SVIP first-to-last
     * range. With false, lists each tier on its own line; getTipMessage uses this form.
     */
    fun getTipMessageByBulkFriends(needBottom: Boolean = true): CharSequence {
        val n = UiUtil.instance
        // Without groupTrans config, a fixed over-limit string is returned in either mode.
        val trans = ServiceConfigProxy.instance.groupTrans ?: return n.getString2(R.string.over_broad_num)

        val span = SpanUtils()
        if (needBottom) {
            span.append(n.getString2(R.string.explain_str)+":")
                .setBold()
                .append(
                    n.getFormattedString(
                        R.string.group_count_limit_short,
                        trans.common.batchFriends,
                        trans.vip.batchFriends,
                        trans.svip.countsNums?.first() ?: 0,
                        trans.svip.countsNums?.last() ?: 0
                    )
                )
        } else {
            span.append(
                n.getFormattedString(
                    R.string.gs_hint,
                    n.getString2(R.string.general_user),
                    trans.common.batchFriends
                )
            ).append("\n")
            span.append(
                n.getFormattedString(R.string.gs_hint, "VIP", trans.vip.batchFriends)
            ).append("\n")
            // SVIP level is index + 1, and levels pair two per line: odd levels get "、" unless
            // they are last, even levels end the line. For [200, 300, 400] this gives SVIP1、SVIP2
            // on one line and SVIP3 with no trailing newline.
            trans.svip.countsNums?.forEachIndexed { u, count ->
                val level = u + 1
                span.append(
                    n.getFormattedString(
                        R.string.gs_hint,
                        "SVIP$level",
                        count
                    )
                )
                if (level%2==0) {
                    span.append("\n")
                } else {
                    if (u < (trans.svip.countsNums?.size ?: 0) - 1)
                    span.append("、")
                }
            }
        }
        return span.create()
    }

    /**
     * Shows a confirm dialog with the notice title. function is handed to the dialog as its
     * callback. Unlike showErrorTip, this runs on the caller's thread.
     */
    fun showNoticeDialog(activity: Activity?, hint:CharSequence, function:(()->Unit)?) {
        // The dialog slot exists only on BaseMvvmActivity, so any other activity or null shows
        // nothing.
        if (activity !is BaseMvvmActivity<*>) return
        //先把前一个弹窗移除
        activity.vipTipsDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Stored back in the shared field so the next call to either method can dismiss it.
        activity.vipTipsDialog = DialogUtils.instance.createConfirmDialog(
            activity,
            UiUtil.instance.getString2(R.string.notice_soft),
            hint,
            function
        )
        activity.vipTipsDialog?.show()
    }

    /**
     * 这边使用的话用 Activity 弹弹窗，
     * 使用了 BaseMvvmActivity
     */
    fun showErrorTip(
        context: Activity?,
        tip: ErrorTip? = null,
        content: CharSequence = ""
    ) {
        // Everything, including the activity check, runs on the UI thread, so callers may call
        // this from any thread.
        ThreadUtils.runOnUiThread {
            if (context !is BaseMvvmActivity<*>) return@runOnUiThread
            val builder = TipsDialog.builder.create(context)
                .titleRes(getTipTitle(tip))
                .message(if (content.isEmpty()) getTipMessage(tip) else content)
            val n = UiUtil.instance
            if (shouldShowUpgrade(tip)) {
                // The upgrade variant has two buttons: close, and an upgrade button that opens the
                // VIP page with argument 6.
                builder.leftButtonRes(R.string.close, n.getColor(R.color.color_007EFA))
                    .rightButtonRes(
                        R.string.to_upgrade,
                        n.getColor(R.color.color_007EFA),
                        listener = {
                            ArouterUtils.instance.openVipMain(context, 6)
                        })
            } else {
                builder.knowButtonRes(R.string.got_it, n.getColor(R.color.color_007EFA))
            }

            // Any dialog still showing from an earlier tip or notice is dismissed before the new
            // one replaces it in the field.
            context.vipTipsDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            context.vipTipsDialog = builder.build()
            context.vipTipsDialog?.show()
        }
    }
}
