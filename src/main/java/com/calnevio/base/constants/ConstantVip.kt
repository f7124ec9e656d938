/*
 * Turns VIP tier codes and the user's stored status into display data. buildVipCenters pairs each
 * tag type with a title resource and, for the four paid tiers, a formatted requirement text.
 * getVipDescription and getVipScale both read SpUserHelper at call time, so each result follows
 * the current stored status rather than a cached copy. Both check the honor status first and fall
 * back to the basic VIP status only when the honor status is none of the five listed tiers.
 */
package com.calnevio.base.constants

import com.calnevio.base.R
import com.calnevio.base.bean.VipHonorStatus
import com.calnevio.base.bean.VipStatus
import com.dorlarix.basic.bean.VipCenter
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil

object ConstantVip {
    /**   首页跳转的入口
     */
    const val VIP_MAIN_ENTER_TYPE = "VIP_MAIN_ENTER_TYPE"
    /**
     * The tag types run from 11 to 17 without gaps, and this default sits just below that range.
     */
    const val DEFAULT_VIP_TYPE = 10

    const val SVIP_TAG_TYPE = 11

    // VIP 标簽
    const val VIP_TAG_TYPE = 12
    //金冠標籤
    const val GOLD_VIP_TYPE = 13
    //白金標籤
    const val PLAT_VIP_TYPE = 14
    //钻石标签
    const val DIAMOND_VIP_TYPE = 15
    //金冠鑽石標籤
    const val GOLD_DIAMOND_VIP_TYPE = 16
    //黑鑽標籤
    const val BLACK_DIAMOND_VIP_TYPE = 17


    const val CHAT_ENTER_TYPE = 6

    //VIP中心页面
    fun buildVipCenters(): List<VipCenter> {
            // A new list is built on every call, so callers never share an instance.
            val result:MutableList<VipCenter> = ArrayList()
            // The first two entries use the two-argument constructor and carry no requirement
            // text; the four entries after them each pass a formatted string.
            result.add(VipCenter(SVIP_TAG_TYPE, R.string.center_svip_tag))
            result.add(VipCenter(VIP_TAG_TYPE, R.string.center_vip_tag))
            // The figure passed into the format doubles at each tier: 500, 1000, 2000 and then
            // 4000. BLACK_DIAMOND_VIP_TYPE is not added to this list at all.
            result.add(VipCenter(GOLD_VIP_TYPE, R.string.vip_gold,
                UiUtil.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 500)))
            result.add(VipCenter(PLAT_VIP_TYPE, R.string.vip_plat,
                UiUtil.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 1000)))
            result.add(VipCenter(DIAMOND_VIP_TYPE, R.string.vip_diam,
                UiUtil.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 2000)))
            result.add(VipCenter(GOLD_DIAMOND_VIP_TYPE, R.string.vip_gold_diamond,
            UiUtil.getFormattedString(R.string.consume_some_lottery_times_to_receive_format, 4000)))
            return result
    }

    //vip特权文字描述
    fun getVipDescription(): String {
            // The honor status wins over vipStatus. For example, P_VIP with vipStatus SVIP
            // produces the platinum wording, not "SVIP".
            return when (SpUserHelper.vipHonorStatus) {
                VipHonorStatus.G_VIP -> UiUtil.getFormattedString(R.string.vip_enjoyment_permission_, UiUtil.getString2(R.string.vip_gold))
                VipHonorStatus.P_VIP -> UiUtil.getFormattedString(R.string.vip_enjoyment_permission_, UiUtil.getString2(R.string.vip_plat))
                VipHonorStatus.D_VIP -> UiUtil.getFormattedString(R.string.vip_enjoyment_permission_, UiUtil.getString2(R.string.vip_diam))
                VipHonorStatus.GD_VIP -> UiUtil.getFormattedString(R.string.vip_enjoyment_permission_, UiUtil.getString2(R.string.vip_gold_diamond))
                VipHonorStatus.BD_VIP -> UiUtil.getFormattedString(R.string.vip_enjoyment_permission_, UiUtil.getString2(R.string.vip_black_diamond))
                else -> when (SpUserHelper.vipStatus) {
                    // SVIP inserts the literal "SVIP", and any other status, including having no
                    // VIP, inserts "VIP". Both are fixed strings, not string resources.
                    VipStatus.SVIP ->
                        UiUtil.getFormattedString(R.string.vip_enjoyment_permission_, "SVIP")
                    else -> UiUtil.getFormattedString(R.string.vip_enjoyment_permission_, "VIP")
                }
            }
    }

    // 当前VIP等级对应的倍率
    fun getVipScale(): String {
        // Uses the same precedence as getVipDescription, so G_VIP gives "1.8" even when vipStatus
        // is SVIP. Values are display strings, not numbers.
        return when (SpUserHelper.vipHonorStatus) {
            // The scale grows with the tier, from 1.8 for gold up to 3.1 for black diamond. The
            // fallbacks below give 1.5 and 1.3.
            VipHonorStatus.G_VIP -> "1.8"
            VipHonorStatus.P_VIP -> "2.2"
            VipHonorStatus.D_VIP -> "2.5"
            VipHonorStatus.GD_VIP -> "2.8"
            VipHonorStatus.BD_VIP -> "3.1"
            else -> when (SpUserHelper.vipStatus) {
                // Only SVIP gets "1.5". Every other basic status, including no VIP at all, falls
                // through to "1.3".
                VipStatus.SVIP -> {
                    "1.5"
                }
                else -> {
                    "1.3"
                }
            }
        }
    }
}
