/*
 * Shows the SVIP center: the avatar and ID row, the current badge, and either progress toward the
 * next grade or, at the top grade, the honor license state. initData binds the cached profile and
 * registers for "me_refresh_vip". initObservers shows loading and requests the VIP points, and the
 * ldUserVipPoint observer dismisses loading and redraws through updateGradeView. Each bus event
 * requests the points again, which redraws the same way. All displayed values are read from
 * SpUserHelper, so the request only matters through the values it leaves there.
 */
package com.calnevio.user.activity.vip

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.model.UserViewModel
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySvipCenterBinding
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper

/**
 * SVIP中心
 */
@Route(path = "/user/SvipCenterActivity")
class SvipCenterActivity : BaseMvvmActivity<ActivitySvipCenterBinding>(), BusProxy.OnBusEvent {
    @InjectVm
    private lateinit var vm: UserViewModel
    /**
     * Indexed by grade: entry g is the point floor of grade g and entry g+1 is the next target, so
     * the nine entries cover grades 0 to 8.
     */
    private val gradeThresholds = arrayOf(100, 300, 600, 1000, 1500, 2100, 2800, 3600, 4500)

    override fun createBinding(): ActivitySvipCenterBinding {
        return ActivitySvipCenterBinding.inflate(layoutInflater)
    }

    override fun isShortEdgesEnabled(): Boolean {
        return true
    }

    override fun isDarkStatusBar(): Boolean {
        return true
    }

    private fun updateGradeView() {
        // The grade is stored in the high nibble of the official flags.
        val nowGrade = SpUserHelper.getHighNibble(SpUserHelper.official)
        binding.tvName.bindData(
            SpUserHelper.nickname,
            SpUserHelper.prettyExpireTime,
            SpUserHelper.vipExpireTime,
            color = SpUserHelper.colorSetInt,
            flags = SpUserHelper.official
        )
        SimpleUtils.loadSvipBadge(nowGrade, binding.ivNowGrade)
        val svipPoint = SpUserHelper.svipPoint
        //更新SVIP积分
        binding.tvMyPint.text = SpanUtils()
            .append(getString(R.string.svip_up_point))
            .append("：")
            .append(svipPoint.toString())
            .setForegroundColor(getColor(R.color.color_B38B41))
            .create()
        // A grade outside 0..8 skips every progress and honor view update and leaves them as the
        // layout set them.
        if (nowGrade in gradeThresholds.indices) {
            // Grade 8 is the last index and has no next threshold, so it shows the honor license
            // section instead of progress.
            if (nowGrade == gradeThresholds.size - 1) {
                //SVIP 9级，没有升级进度
                binding.groupUpgrade.visibility = View.GONE
                val vipHonorStatus = SpUserHelper.getVipHonorStatus()
                if (vipHonorStatus == VipHonorStatus.GD_VIP) {
                    //已点亮金钻
                    binding.groupUpHonor.visibility = View.GONE
                    binding.groupTop.visibility = View.VISIBLE
                } else {
                    //未点亮
                    val quality = when (vipHonorStatus) {
                        VipHonorStatus.NONE -> {
                            getString(R.string.vip_gold)
                        }
                        VipHonorStatus.G_VIP -> {
                            getString(R.string.vip_plat)
                        }
                        VipHonorStatus.P_VIP -> {
                            getString(R.string.vip_diam)
                        }
                        VipHonorStatus.D_VIP -> {
                            getString(R.string.vip_gold_diamond)
                        }
                        else -> ""
                    }
                    binding.tvGoLightHonor.text = getString(
                        R.string.svip9_go_light_honor_license_def,
                        quality
                    )
                    binding.groupUpHonor.visibility = View.VISIBLE
                    binding.groupTop.visibility = View.GONE
                }
                // The early return keeps the progress code from reading index nowGrade + 1, which
                // is past the end at grade 8.
                return
            }
            binding.groupUpgrade.visibility = View.VISIBLE
            //更新下一等级信息
            if (nowGrade < gradeThresholds.size - 1) {
                //加载下一等级勋章
                val tGrade = nowGrade + 1
                SimpleUtils.loadSvipBadge(tGrade, binding.ivNextGrade)
            }
            //计算距离下一等级积分
            if (nowGrade < gradeThresholds.size) {
                // Example: grade 2 with 800 points gives ne 1000, cu 600, area 400, uNeed 200, so
                // the bar shows 100 - 200/400*100 = 50.
                val ne = gradeThresholds[nowGrade + 1]//下一阶段积分
                val cu: Int = gradeThresholds[nowGrade]//当前阶段积分
                val area: Int = ne - cu//这一段区间的积分
                val uNeed = ne - SpUserHelper.svipPoint //距离升级到下一阶段差的积分

                //计算进度条显示的位置
                val result = (100 - uNeed.toFloat() / area.toFloat() * 100).toInt()
                // Clamped to 0..100: points below the floor push result negative, and points past
                // ne push it above 100.
                val pp = when {
                    result < 0 -> 0
                    result > 100 -> 100
                    else -> result
                }
                binding.progressView.setProgress(pp)
                //计算 GuidelineBegin 的值
                val guideX = (pp.toFloat() / 100.0f) * binding.progressView.width
                binding.guideProgressIcon.setGuidelineBegin(
                    guideX.toInt() + getDimensionSize(72)
                )
                binding.tvNeedPoint.text = getString(R.string.distance_up_need_def, uNeed)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        loadingDialog?.show()
        vm.getUserVipPoint()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openWebView(HttpConstant.privilegeComparedUrl)
        }
        binding.tvUserCoupon.forbidAccessibility()
        binding.tvUserCoupon.setOnClickListener {
            val current = System.currentTimeMillis()
            // Ignores clicks within 800 ms of the last one, using the time stored on the view.
            if (current - binding.tvUserCoupon.getLastClickTime() > 800 || binding.tvUserCoupon is Checkable) {
                binding.tvUserCoupon.setLastClickTime(current)
                ArouterUtils.openUserCoupon(type = 1)
            }
        }
        binding.btnGotoLight.forbidAccessibility()
        // Uses the same 800 ms click guard as the coupon button.
        binding.btnGotoLight.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - binding.btnGotoLight.getLastClickTime() > 800 || binding.btnGotoLight is Checkable) {
                binding.btnGotoLight.setLastClickTime(current)
                ArouterUtils.openRaffleBenefits()
            }
        }
    }

    override fun initData() {
        val vipTime = SpUserHelper.vipExpireTime
        //更新头像框
        binding.ivAvatar.bindUser(
            SpUserHelper.avatar ?: "",
            SpUserHelper.nickname,
            SpUserHelper.uid,
            vipTime
        )
        binding.tvId.bindData(
            getString(R.string.bat_id_format, SpUserHelper.batIdx), SpUserHelper.prettyExpireTime,
            vipTime, color = SpUserHelper.colorSetInt
        )
        // Paired with the unregister in onDestroy.
        BusProxy.register(this, "me_refresh_vip")
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this, {
            dismissLoadingDialog()
            toastError(it)
        })
        // Loading is dismissed on both success and error, so the dialog from initObservers never
        // stays up.
        vm.ldUserVipPoint.observe(this, {
            dismissLoadingDialog()
            updateGradeView()
        })
    }

    override fun onDestroy() {
        BusProxy.unregister(this)
        super.onDestroy()
    }

    /**
     * The tag and data are ignored, so any event delivered here triggers a refresh.
     */
    override fun onEvent(tag: String, data: Any?) {
        vm.getUserVipPoint()
    }
}
