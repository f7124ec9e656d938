/*
 * Fills a speed-up comparison panel for one user: each tier label shows its bonus plus one as a
 * multiplier. The tiers stored for uidLong decide which labels are highlighted, which labels get a
 * badge and an avatar, and what the combined multiplier is. setUserSpeedupTimes is the only entry
 * point. It starts vipSpeedUpTime at 1.0, adds each applicable bonus, builds a "+"-joined tier
 * description in msg, and writes both into speedUpText. Avatar placement waits for a one-shot
 * global layout listener. Nothing resets colors or drawables left by an earlier call.
 */
package com.dorlarix.basic.view.wight

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.databinding.ViewBatUpgradeExpV2Binding
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class BatUpgradeExceptionViewV2 @JvmOverloads constructor(
    context: Context, attrSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrSet, defStyleAttr) {
    /**
     * attachToParent is true, so the inflated views become direct children of this
     * ConstraintLayout and can be re-constrained against each other below.
     */
    private val binding = ViewBatUpgradeExpV2Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Each *Add argument is a bonus above 1x. uidLong keys the stored tier lookups, while userId,
     * name and avatar only feed avatar loading. vipUTime gates the pretty-number bonus, and the
     * high nibble of svipMsg gives the SVIP level.
     */
    @SuppressLint("SetTextI18n")
    fun setUserSpeedupTimes(
        userId: Long,
        name: String,
        avatar: String,
        vipUTime: Long,
        uidLong: Long,
        svipMsg: Long,
        prettyAdd: Double,
        vipAdd: Double,
        svipAdd: Double,
        gVipAdd: Double,
        pVipAdd: Double,
        dVipAdd: Double,
        gDVipAdd: Double,
        bDVipAdd: Double
    ) {
        // These labels print bonus + 1 through Double string templates, so they are unformatted;
        // only svipText goes through formatOneDecimal. For example, prettyAdd 0.2 shows as 1.2.
        binding.prettyText.text =
            UiUtil.instance.getFormattedString(R.string.times_str_def, "${prettyAdd + 1}")
        binding.vipText.text =
            UiUtil.instance.getFormattedString(R.string.times_str_def, "${vipAdd + 1}")
        binding.vipGText.text =
            UiUtil.instance.getFormattedString(R.string.times_str_def, "${gVipAdd + 1}")
        binding.vipPText.text =
            UiUtil.instance.getFormattedString(R.string.times_str_def, "${pVipAdd + 1}")
        binding.vipDText.text =
            UiUtil.instance.getFormattedString(R.string.times_str_def, "${dVipAdd + 1}")
        binding.vipGdText.text =
            UiUtil.instance.getFormattedString(R.string.times_str_def, "${gDVipAdd + 1}")
        binding.vipBdText.text =
            UiUtil.instance.getFormattedString(R.string.times_str_def, "${bDVipAdd + 1}")
        val selectColor = UiUtil.instance.getColor(R.color.color_007EFA)
        val hStatus =  SpUserHelper.instance.getVipHonorStatus(uidLong)
        val vipStatus = SpUserHelper.instance.getVipStatus(uidLong)
        val msg = SpannableStringBuilder()
        // The -1 stays only when honorView is null, and the resource id is read only through
        // honorView, so it is never applied as a drawable.
        var vipHResId: Int = -1
        var vipSpeedUpTime = 1.0
        var honorView: AppCompatTextView? = null
        // At most one honor tier applies, and its name is appended first, so it leads the
        // description. GD_VIP and BD_VIP share the same badge image.
        when (hStatus) {
            VipHonorStatus.G_VIP -> {
                binding.text5.setTextColor(selectColor)
                vipHResId = R.mipmap.img_hy_3a
                vipSpeedUpTime += gVipAdd
                msg.append(UiUtil.instance.getString2(R.string.vip_gold))
                honorView = binding.vipGText
            }

            VipHonorStatus.P_VIP -> {
                binding.text6.setTextColor(selectColor)
                vipHResId = R.mipmap.img_hy_4a
                vipSpeedUpTime += pVipAdd
                msg.append(UiUtil.instance.getString2(R.string.vip_plat))
                honorView = binding.vipPText
            }

            VipHonorStatus.D_VIP -> {
                binding.text7.setTextColor(selectColor)
                vipHResId = R.mipmap.img_hy_5a
                msg.append(UiUtil.instance.getString2(R.string.vip_diam))
                vipSpeedUpTime += dVipAdd
                honorView = binding.vipDText
            }

            VipHonorStatus.GD_VIP -> {
                binding.textGD.setTextColor(selectColor)
                vipHResId = R.mipmap.img_hy_6a
                msg.append(UiUtil.instance.getString2(R.string.vip_gold_diamond))
                vipSpeedUpTime += gDVipAdd
                honorView = binding.vipGdText
            }

            VipHonorStatus.BD_VIP -> {
                binding.textBD.setTextColor(selectColor)
                vipHResId = R.mipmap.img_hy_6a
                msg.append(UiUtil.instance.getString2(R.string.vip_black_diamond))
                vipSpeedUpTime += bDVipAdd
                honorView = binding.vipBdText
            }

            else -> honorView = null
        }

        // If the nibble is 3, the label reads svip4 and svipCurAdd = svipAdd + 0.3.
        val num = SpUserHelper.instance.getHighNibble(svipMsg)
        // SVIP 每升一级加速倍数增加 0.1
        val svipCurAdd = svipAdd + num / 10f
        var vipResId: Int = -1
        // vipT is the label that receives avatarVip and a badge. Users with neither VIP nor SVIP
        // still get one, on noText with img_hy_0a, but their multiplier is unchanged.
        var vipT: AppCompatTextView = when (vipStatus) {
            VipStatus.VIP -> {
                binding.text3.setTextColor(selectColor)
                vipSpeedUpTime += vipAdd
                vipResId = R.mipmap.img_hy_1a
                // The separator goes in only when an honor name already precedes, so the
                // description never starts with "+".
                if (msg.isNotEmpty()) {
                    msg.append("+")
                }
                msg.append(UiUtil.instance.getString2(R.string.vip_upper_str))
                binding.vipText
            }

            VipStatus.SVIP -> {
                val msgSvip = "svip${num + 1}"
                binding.text4.setTextColor(selectColor)
                vipSpeedUpTime += svipCurAdd
                vipResId = R.mipmap.img_hy_2a
                if (msg.isNotEmpty()) {
                    msg.append("+")
                }
                msg.append(UiUtil.instance.getString2(R.string.svip_upper_str))
                    .append("${num + 1}")
                binding.text4.text = msgSvip
                binding.svipText
            }

            else -> {
                binding.text1.setTextColor(selectColor)
                vipResId = R.mipmap.img_hy_0a
                binding.noText
            }
        }
        // Written for every tier, not only SVIP, using the user's current level. For example,
        // svipAdd 0.5 at nibble 2 gives 1.7.
        binding.svipText.text = UiUtil.instance.getFormattedString(
            R.string.times_str_def,
            UiUtil.instance.formatOneDecimal(svipCurAdd + 1)
        )
        // The listener removes itself on its first layout pass, so the placement runs once per
        // call. Each call registers a fresh listener.
        vipT.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                vipT.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // This centers avatarVip horizontally on the chosen label and stacks it above
                // guideBottom.
                var params = binding.avatarVip.layoutParams as ConstraintLayout.LayoutParams
                params.leftToLeft = vipT.id
                params.rightToRight = vipT.id
                params.bottomToTop = binding.guideBottom.id
                binding.avatarVip.layoutParams = params
                vipT.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    vipResId
                )
                vipT.setTextColor(selectColor)
                BasicInvoke.instance.call.setUserAvatar(
                    context,
                    avatar,
                    name,
                    binding.avatarVip,
                    userId,
                    true
                )
            }

        })
        // The honor avatar uses binding.avatar, separate from avatarVip, so a user with both an
        // honor tier and a VIP tier shows two avatars.
        honorView?.let { honorT ->
            honorT.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    honorT.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val params = binding.avatar.layoutParams as ConstraintLayout.LayoutParams
                    params.leftToLeft = honorT.id
                    params.rightToRight = honorT.id
                    params.bottomToTop = binding.guideBottom.id
                    binding.avatar.layoutParams = params
                    honorT.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, vipHResId)
                    honorT.setTextColor(selectColor)
                    BasicInvoke.instance.call.setUserAvatar(
                        context,
                        avatar,
                        name,
                        binding.avatar,
                        userId,
                        true
                    )
                }

            })
        }
        // The pretty-number bonus counts only when isVipValid accepts vipUTime. Its name is
        // appended last in the description.
        if (SpUserHelper.instance.isVipValid(vipUTime)) {
            vipSpeedUpTime += prettyAdd
            BasicInvoke.instance.call.setUserAvatar(
                context,
                avatar,
                name,
                binding.avatarPretty,
                userId,
                true
            )
            binding.text2.setTextColor(selectColor)
            binding.prettyText.setTextColor(selectColor)
            binding.prettyText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.mipmap.img_hy_1a_p
            )
            if (msg.isNotEmpty()) {
                msg.append("+")
            }
            msg.append(UiUtil.instance.getString2(R.string.pretty_num_str))
        }
        // This fallback text appears only when no tier matched; the multiplier then stays at 1.0.
        if (msg.isEmpty()) {
            msg.append(UiUtil.instance.getString2(R.string.not_vip_cannot_))
        }
        // Example: P_VIP with pVipAdd 0.3, plus VIP with vipAdd 0.2, plus a valid pretty bonus of
        // 0.1, gives 1.0 + 0.3 + 0.2 + 0.1 = 1.6, shown as "1.60" with honor, VIP and pretty names
        // joined by "+".
        binding.speedUpText.text = UiUtil.instance.getFormattedString(
            R.string.your_speedup_times_def,
            UiUtil.instance.formatTwoDecimals(vipSpeedUpTime),
            msg.toString()
        )
    }
}
