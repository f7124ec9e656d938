/*
 * Fills a speed-up comparison chart from per-tier multiplier increments and the user's expiry
 * times. Each tier's label shows 1 plus its increment. The user's active honor tier, or else their
 * VIP/SVIP tier, is highlighted and adds its increment to a running total. The avatar is anchored
 * over that tier's column once the next layout pass finishes. A valid pretty expiry adds the
 * pretty increment too. The combined total and a "+"-joined list of the contributing tiers are
 * written to the summary text.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.bean.VipHonorStatus
import com.calnevio.base.bean.VipStatus
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import kotlinx.android.synthetic.main.view_bat_upgrade_exp_v2.view.*

class BatUpgradeExceptionViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bat_upgrade_exp_v2, this)
    }

    // Every multiplier argument is an increment over the base of 1. For example, vipD = 0.5 gives
    // a "1.5" label.
    fun updateSpeedupTimes(
        uid: Long,
        name: String,
        avatar: String,
        prettyExpireTm: Long,
        vipExpireTm: Long,
        pretty: Double,
        vip: Double,
        svip: Double,
        vipG: Double,
        vipP: Double,
        vipD: Double,
        vipGD: Double,
        vipBD: Double
    ) {
        //默认x1
        viewPretty.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + pretty}")
        viewVip.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + vip}")
        viewSVip.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + svip}")

        viewVipG.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + vipG}")
        viewVipP.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + vipP}")
        viewVipD.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + vipD}")

        viewVipGD.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + vipGD}")
        viewVipBD.text = UiUtil.getFormattedString(R.string.times_str_def, "${1 + vipBD}")

        // These are assigned in every branch of the when below, which lets them be vals.
        val iconRes: Int
        val selectedTimesView: AppCompatTextView
        var totalTimes = 1.0

        val colorSelected = UiUtil.getColor(R.color.color_007EFA)

        // Both statuses come from the same VIP expiry time. The honor status is checked first, and
        // the plain VIP status is only used when no honor tier matches.
        val vipHonorStatus = SpUserHelper.resolveVipHonorStatus(vipExpireTm)
        val vipStatus = SpUserHelper.resolveVipStatus(vipExpireTm)

        val relyOnStr = SpannableStringBuilder()

        when (vipHonorStatus) {
            VipHonorStatus.G_VIP -> {
                textView5.setTextColor(colorSelected)
                iconRes = R.mipmap.img_hy_3a
                totalTimes += vipG
                selectedTimesView = viewVipG
                relyOnStr.append(UiUtil.getString2(R.string.vip_gold))
            }
            VipHonorStatus.P_VIP -> {
                textView6.setTextColor(colorSelected)
                iconRes = R.mipmap.img_hy_4a
                totalTimes += vipP
                selectedTimesView = viewVipP
                relyOnStr.append(UiUtil.getString2(R.string.vip_plat))
            }
            VipHonorStatus.D_VIP -> {
                textView7.setTextColor(colorSelected)
                iconRes = R.mipmap.img_hy_5a
                relyOnStr.append(UiUtil.getString2(R.string.vip_diam))
                totalTimes += vipD
                selectedTimesView = viewVipD
            }
            VipHonorStatus.GD_VIP -> {
                textViewGD.setTextColor(colorSelected)
                iconRes = R.mipmap.img_hy_6a
                relyOnStr.append(UiUtil.getString2(R.string.vip_gold_diamond))
                totalTimes += vipGD
                selectedTimesView = viewVipGD
            }
            VipHonorStatus.BD_VIP -> {
                textViewBD.setTextColor(colorSelected)
                // The GD and BD tiers share the same icon.
                iconRes = R.mipmap.img_hy_6a
                relyOnStr.append(UiUtil.getString2(R.string.vip_black_diamond))
                totalTimes += vipBD
                selectedTimesView = viewVipBD
            }
            else -> {
                when (vipStatus) {
                    VipStatus.VIP -> {
                        textView3.setTextColor(colorSelected)
                        iconRes = R.mipmap.img_hy_1a
                        totalTimes += vip
                        selectedTimesView = viewVip
                        relyOnStr.append(UiUtil.getString2(R.string.vip_upper_str))
                    }

                    VipStatus.SVIP -> {
                        textView4.setTextColor(colorSelected)
                        iconRes = R.mipmap.img_hy_2a
                        relyOnStr.append(UiUtil.getString2(R.string.svip_upper_str))
                        totalTimes += svip
                        selectedTimesView = viewSVip
                    }

                    else -> {
                        // With no tier, the total stays at the base 1.0 and the avatar anchors
                        // over viewNo.
                        textView1.setTextColor(colorSelected)
                        iconRes = R.mipmap.img_hy_0a
                        selectedTimesView = viewNo
                    }
                }
            }
        }

        // The constraints are changed after the chosen view has been laid out. The listener
        // removes itself on the first callback, so it runs once per call to this method.
        selectedTimesView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                selectedTimesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // This pins the avatar horizontally to the chosen column and puts its bottom on
                // the guideline.
                val paramsVip = ivAvatar.layoutParams as LayoutParams
                paramsVip.leftToLeft = selectedTimesView.id
                paramsVip.rightToRight = selectedTimesView.id
                paramsVip.bottomToTop = guideLineBottom.id
                ivAvatar.layoutParams = paramsVip
                selectedTimesView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, iconRes)
                selectedTimesView.setTextColor(colorSelected)
                SimpleUtils.loadAvatar(this@BatUpgradeExceptionViewV2.context, avatar, name, ivAvatar, uid)

            }
        })

        // The pretty increment is added on top of any tier. For example, vipD = 0.5 and pretty =
        // 0.2 give 1.0 + 0.5 + 0.2 = 1.7.
        if (SpUserHelper.isPrettyExpireValid(prettyExpireTm)) {
            totalTimes += pretty
            textView2.setTextColor(colorSelected)
            viewPretty.setTextColor(colorSelected)
            viewPretty.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.img_hy_1a_p)

            SimpleUtils.loadAvatar(context, avatar, name, ivAvatarPretty, uid)

            // The "+" only joins two names; it is never added in front of the pretty name when it
            // stands alone.
            if (relyOnStr.isNotEmpty()) {
                relyOnStr.append("+")
            }
            relyOnStr.append(UiUtil.getString2(R.string.pretty_num_str))
        }

        // With neither a tier nor pretty, the summary cites the not-VIP string in place of the
        // tier list.
        if (relyOnStr.isEmpty()) {
            relyOnStr.append(UiUtil.getString2(R.string.not_vip_cannot_))
        }

        // The total is formatted by formatMoney, while each column label uses the Double's default
        // text form.
        tvSpeedup.text = UiUtil.getFormattedString(
            R.string.your_speedup_times_def, SimpleUtils.formatMoney(totalTimes),
            relyOnStr.toString()
        )
    }
}
