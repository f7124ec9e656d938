/*
 * Shows the user's score earned today as a list, topped by a header row with the total and, for
 * privileged users, a second header with the bonus part. initData builds both headers from the
 * same item layout, adds the bonus header only when the user holds a pretty number or a VIP tier,
 * then requests the JSON config. The config observer in initViews then requests today's score, and
 * the score observer fills the headers and the list. An "exp_refresh" bus event re-requests the
 * score while a ScoreGradeConfig is loaded.
 */
package com.calnevio.user.activity.grade

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.TodayScoreAdapter
import com.calnevio.user.databinding.ActivityTodayScoreDetailListBinding
import com.calnevio.user.vm.GradeVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.isNullOrEmptyString
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbUserEx

@Route(path = "/user/TodayScrollDetailListActivity")
class TodayScoreDetailListActivity :
    BaseMvvmActivity<ActivityTodayScoreDetailListBinding>(), BusProxy.OnBusEvent {
    private lateinit var tvSumName: TextView
    private lateinit var tvSumScore: TextView
    private lateinit var tvBuffsName: TextView
    private lateinit var tvBuffsScore: TextView
    /**
     * Set only in initData when the bonus header is added; the score observer reads it so it
     * writes the bonus score only when that header is shown.
     */
    private var hasBuff = false
    @InjectVm
    private lateinit var vm: GradeVM

    private val adapter by lazy { TodayScoreAdapter() }
    /**
     * Both headers inflate the same layout, so their inner views are found separately in initData.
     */
    private val headSum by lazy { LayoutInflater.from(this).inflate(R.layout.item_today_score, null) }
    private val headBuff by lazy { LayoutInflater.from(this).inflate(R.layout.item_today_score, null) }

    override fun createBinding() = ActivityTodayScoreDetailListBinding.inflate(layoutInflater)

    /**
     * Ignores the tag and payload. It reloads only when the config map holds a ScoreGradeConfig as
     * the pair's second value, which passes an extra argument of 2000 to the request.
     */
    override fun onEvent(tag: String, o: Any?) {
        val configPair = ServiceConfigProxy.instance.configFileMap[ScoreGradeConfig::class.java]
        if (configPair?.second is ScoreGradeConfig) {
            vm.obtainUserTodayScoreAndScale(SpUserHelper.getUid(), 2_000L)
        }
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openWebView(HttpConstant.shareUrl)
        }
        // Routes a tapped score row by its eid; any eid not listed here does nothing.
        adapter.itemClickListener = {
            when (it.eid) {
                PbUserEx.ScoreEids.ScoreInvitation, PbUserEx.ScoreEids.ScoreInvitationNormal -> {
                    navigateTo("/user/InviteNewUserDataActivity")
                }

                PbUserEx.ScoreEids.ScoreFriendAdd, PbUserEx.ScoreEids.ScoreGroupJoin -> {
                    ArouterUtils.openFriendsOrGroupList()
                }

                PbUserEx.ScoreEids.ScoreExchange -> {
                    ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.EXCHANGE)
                }

                PbUserEx.ScoreEids.ScoreSignInScore, PbUserEx.ScoreEids.ScoreDailyTask -> {
                    ArouterUtils.openWelfare()
                }

                else -> {

                }
            }
        }
    }

    override fun initData() {
        tvSumName = headSum.findViewById(R.id.tvScoreName)
        tvSumScore = headSum.findViewById(R.id.tvScore)
        tvBuffsName = headBuff.findViewById(R.id.tvScoreName)
        tvBuffsScore = headBuff.findViewById(R.id.tvScore)
        tvSumName.setTextColor(getColor(R.color.color_007EFA))
        tvSumScore.setTextColor(getColor(R.color.color_007EFA))
        tvBuffsName.setTextColor(getColor(R.color.color_007EFA))
        tvBuffsScore.setTextColor(getColor(R.color.color_007EFA))
        // Inflated with a null parent, the headers have no layout params of their own, so full
        // width and a 45dp height are set explicitly.
        headSum.layoutParams = createHeadLayoutParams()
        headBuff.layoutParams = createHeadLayoutParams()
        binding.rvScore.layoutManager = LinearLayoutManager(this)
        binding.rvScore.adapter = adapter
        tvSumName.text = getString(R.string.today_got_exp)
        adapter.addHeaderView(headSum)

        // Builds the bonus label from up to two parts joined by "/", for example pretty number
        // plus gold VIP.
        val sb = StringBuilder()
        if (SpUserHelper.isVipValid(SpUserHelper.official)) {
            // 靓号将排在Buff的最前面
            sb.append(getString(R.string.pretty_num_str))
        }
        val vipHonor = SpUserHelper.getVipHonorStatus(SpUserHelper.userRegisterTm)
        // A VIP honor status takes precedence; the plain SVIP/VIP status is used only when no
        // honor matches, and otherwise the part is empty.
        val vipStr = when (vipHonor) {
            VipHonorStatus.BD_VIP -> {
                getString(R.string.vip_black_diamond)
            }

            VipHonorStatus.D_VIP -> {
                getString(R.string.vip_diam)
            }

            VipHonorStatus.G_VIP -> {
                getString(R.string.vip_gold)
            }

            VipHonorStatus.GD_VIP -> {
                getString(R.string.vip_gold_diamond)
            }

            VipHonorStatus.P_VIP -> {
                getString(R.string.vip_plat)
            }

            else -> {
                when (SpUserHelper.getVipStatus()) {
                    VipStatus.SVIP -> {
                        getString(R.string.svip_upper_str)
                    }

                    VipStatus.VIP -> {
                        getString(R.string.vip_upper_str)
                    }

                    else -> {
                        ""
                    }
                }
            }
        }
        if (!vipStr.isNullOrEmptyString()) {
            if (sb.isNotEmpty()) {
                sb.append("/")
            }
            sb.append(vipStr)
        }
        val tempStrBuff = sb.toString()
        // Only a label longer than one character adds the bonus header, so a user with neither
        // part gets the total header alone.
        if (tempStrBuff.length > 1) {
            hasBuff = true
            tvBuffsName.text = getString(R.string.exp_more_def, tempStrBuff)
            adapter.addHeaderView(headBuff)
        }
        // The dialog is dismissed by the score or error observer, whichever fires first.
        loadingDialog?.show()
        vm.obtainJsonConfig()
        BusProxy.register(this, "exp_refresh")
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        // Each config load triggers the score request, so the config must arrive before scores are
        // shown.
        vm.ldConfig.observe(this) {
            vm.obtainUserTodayScoreAndScale(SpUserHelper.getUid())
        }
        vm.ldTodaySoreDetail.observe(this) {
            dismissLoadingDialog()
            // The result is a triple: item list, total score, and base score.
            tvSumScore.text = SimpleUtils.formatOneDecimal(it.second)
            if (hasBuff) {
                // The bonus is the total minus the base; for example, a total of 12.5 and a base
                // of 10 gives 2.5.
                tvBuffsScore.text = SimpleUtils.formatOneDecimal(it.second - it.third)
            }
            // Each result replaces the whole list rather than appending to it, so a bus-driven
            // reload refreshes rows without duplicating them.
            adapter.setNewInstance(it.first.toMutableList())
        }
    }

    override fun onDestroy() {
        // Unregistering here stops bus events from reaching a destroyed activity and its view
        // model.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    private fun createHeadLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(45f))
    }
}
