/*
 * Shows the signed-in user's VIP header using values read from SpUserHelper: the display name and
 * ID line, avatar, gender and age, the VIP and SVIP badges, the pretty-number tag and a row of
 * honor badges. updateVipInfo runs once from init and can be called again to refresh. Each call
 * reads every value fresh and only writes to views, so the view keeps no state of its own. The
 * binding is inflated and attached to this layout before init runs, and updateVipInfo relies on
 * that.
 */
package com.calnevio.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.StrUtils
import com.calnevio.user.R
import com.calnevio.user.databinding.ViewVipCenterHeaderBinding
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class VipCenterHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * This is declared above init because Kotlin runs property initializers and init blocks in
     * source order. If it were moved below init, it would still be unset when updateVipInfo runs.
     */
    private val binding: ViewVipCenterHeaderBinding =
        ViewVipCenterHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        updateVipInfo()
    }


    fun updateVipInfo() {
        val spHelper = SpUserHelper
        // One expiry value feeds both name lines and the isVipValid check that colors the pretty
        // tag, so all three stay in agreement.
        val time = spHelper.prettyExpireTime
        val vipExpireTime = spHelper.getVipExpireTime2()
        val expireTime = vipExpireTime
        val colorSetInt = spHelper.colorSetInt
        val refColorSetInt = colorSetInt
        // Bit 1 of the official flags hides the unique-name mark.
        val hasNameColor = SimpleUtils.hasBit1(spHelper.official)
        val isNotUniShow = hasNameColor
        binding.tvName.bindData(
            StrUtils.getUserDisplayName(),
            time,
            expireTime,
            false,
            false,
            color = colorSetInt,
            flags = spHelper.official
        )
        // This is applied after bindData. The name has already been bound with its color and the
        // full official flags.
        binding.tvName.setNotUniShow(isNotUniShow)

        binding.tvBatId.bindData(
            UiUtil.instance.getFormattedString(R.string.bat_id_format, spHelper.batIdx),
            time,
            vipExpireTime,
            false,
            false,
            false,
            false,
            color = refColorSetInt
        )

        binding.avatarView.bindUser(
            spHelper.avatar,
            spHelper.nickname,
            spHelper.getUid(),
            spHelper.getVipExpireTime2()
        )
        SimpleUtils.showGenderAge(
            spHelper.birthday,
            spHelper.gender,
            binding.genderView
        )
        // Only one badge is highlighted. The matching badge gets its own background and text
        // color, and the other one is set to gray with white text. Any other status turns both
        // gray.
        when (spHelper.getVipStatus()) {
            VipStatus.VIP -> {
                binding.vipView.setBackgroundResource(R.drawable.corners_bubble_vip)
                binding.vipView.setTextColor(UiUtil.instance.getColor(R.color.color_bubble_vip))
                binding.svipView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                binding.svipView.setTextColor(UiUtil.instance.getColor(R.color.white))
            }

            VipStatus.SVIP -> {
                binding.svipView.setBackgroundResource(R.drawable.corners_bubble_svip)
                binding.svipView.setTextColor(UiUtil.instance.getColor(R.color.color_bubble_svip))
                binding.vipView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                binding.vipView.setTextColor(UiUtil.instance.getColor(R.color.white))
            }

            else -> {
                binding.svipView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                binding.svipView.setTextColor(UiUtil.instance.getColor(R.color.white))

                binding.vipView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                binding.vipView.setTextColor(UiUtil.instance.getColor(R.color.white))
            }
        }
        // The tag is red when isVipValid accepts the pretty-number expiry, and gray otherwise.
        val validVip = spHelper.isVipValid(time)
        if (validVip) {
            binding.tagPrettyView.setBackgroundResource(R.drawable.bg_corners_red_2dp)
        } else {
            binding.tagPrettyView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
        }
        // Each branch shows a leading run of honor badges and hides the next one. For example,
        // D_VIP shows gold and platinum and hides diamond. Badges a branch does not name keep the
        // visibility they already had from the layout or an earlier call. In the else case, every
        // badge keeps its visibility.
        when (spHelper.getVipHonorStatus()) {
            VipHonorStatus.G_VIP -> {
                binding.tvGlodeVip.visibility = GONE
            }

            VipHonorStatus.P_VIP -> {
                binding.tvGlodeVip.visibility = VISIBLE
                binding.tvPlat.visibility = GONE
            }

            VipHonorStatus.D_VIP -> {
                binding.tvGlodeVip.visibility = VISIBLE
                binding.tvPlat.visibility = VISIBLE
                binding.tvDiam.visibility = GONE
            }

            VipHonorStatus.GD_VIP -> {
                binding.tvGlodeVip.visibility = VISIBLE
                binding.tvPlat.visibility = VISIBLE
                binding.tvDiam.visibility = VISIBLE
                binding.tvGoldDiam.visibility = GONE
            }

            VipHonorStatus.BD_VIP -> {
                binding.tvGlodeVip.visibility = VISIBLE
                binding.tvPlat.visibility = VISIBLE
                binding.tvDiam.visibility = VISIBLE
                binding.tvGoldDiam.visibility = VISIBLE
                binding.tvBlackDiam.visibility = GONE
            }

            else -> {

            }
        }
        // Labels are set on every call, each with a trailing space. tvBlackDiam gets no text here.
        binding.vipView.text = "${"VIP "}"
        binding.svipView.text = "${"SVIP "}"
        binding.tvGlodeVip.text = "${context.getString(R.string.gold)} "
        binding.tvPlat.text = "${context.getString(R.string.platinum)} "
        binding.tvDiam.text = "${context.getString(R.string.diamond)} "
        binding.tvGoldDiam.text = "${context.getString(R.string.gold_diam)} "
    }
}
