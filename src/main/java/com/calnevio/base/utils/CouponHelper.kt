/*
 * Maps coupon kinds to display resources and codes. It turns protobuf coupon genres into icons and
 * message tags, and integer tab or type codes into titles, names, icon and name pairs and server
 * codes, plus status values and animation asset names. Every method is a lookup on its arguments
 * except the grade-card path: getCouponIcon calls getGradeIconData, which calls getGradeByCid to
 * read a cid's grade from the ExchangeVipBean held in ServiceConfigProxy.configFileMap.
 * getMyCouponTitle, getCouponResource and convertCouponType share one 0 to 16 index, while
 * getCouponIconRes has its own numbering, so each code belongs only to its own scheme.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.serialize.ExchangeVipBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.coupon.Resource
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbPayment

object CouponHelper {


    /** This object, for callers that write `CouponHelper.instance`. */
    @JvmField
    val instance: CouponHelper = this

    /**
     * 获取优惠券图标
     * @param type
     * @param vipLevel VIP 类型
     * @param cid 保级卡类型
     * @return
     */
    fun getCouponIcon(type: PbPayment.CouponGenre, vipLevel: String?, cid: String): Int {
        // Only CG_Vip and CG_Grade look past the genre: vipLevel matters only for CG_Vip, and cid
        // only for CG_Grade. CG_None and any genre not listed get the generic coupon icon.
        return when (type) {
            PbPayment.CouponGenre.CG_Score -> R.mipmap.icon_mk_exp

            PbPayment.CouponGenre.CG_Nx_U -> R.mipmap.icon_mk_iddh

            PbPayment.CouponGenre.CG_Vip -> {
                // When Coupon.isSvip(vipLevel) is true the SVIP icon is used, otherwise the
                // exchange-code icon.
                if (Coupon.isSvip(vipLevel)) {
                    R.mipmap.icon_mk_svip
                } else {
                    R.mipmap.icon_mk_dhm
                }
            }

            PbPayment.CouponGenre.CG_Recover -> R.mipmap.icon_mk_relist

            PbPayment.CouponGenre.CG_Modify -> R.mipmap.icon_mk_mod

            PbPayment.CouponGenre.CG_UnDisabled -> R.mipmap.icon_jie

            PbPayment.CouponGenre.CG_LotteryTimes -> R.mipmap.icon_vouchers

            PbPayment.CouponGenre.CG_Nx_G -> R.mipmap.icon_groups

            PbPayment.CouponGenre.CG_Name_Uni -> R.mipmap.icon_mk_na

            PbPayment.CouponGenre.CG_UnBinding_Card -> R.mipmap.icon_mk_change

            PbPayment.CouponGenre.CG_Exposure -> R.mipmap.icon_mk_expos

            PbPayment.CouponGenre.CG_UserRecommend -> R.mipmap.icon_mk_tj

            // Both recommend genres share one icon, so the icon alone cannot tell user and group
            // recommend cards apart.
            PbPayment.CouponGenre.CG_GroupRecommend -> R.mipmap.icon_mk_tj

            PbPayment.CouponGenre.CG_UserNxService -> R.mipmap.icon_lfw

            PbPayment.CouponGenre.CG_GroupCap -> R.mipmap.icon_mk_qrl

            PbPayment.CouponGenre.CG_Grade -> {
                // Uses the grade-specific icon from the config lookup, e.g. a cid configured with
                // grade 30 gives IconData.Grade30, and an unknown cid gives IconData.GradeDefault.
                getGradeIconData(cid).normalIconRes
            }

            else -> R.mipmap.icon_mk_coul
        }
    }


    /**
     * 获取优惠劵标题
     *
     * @param tab
     * @return
     */
    fun getMyCouponTitle(tab: Int): Int = when (tab) {
        // Tab indices follow the same order as getCouponResource (e.g. 4 is the relist card in
        // both), and any index outside 0 to 16 falls back to the generic my_coupon title.
        0 -> R.string.my_disount_coupon //优惠券
        1 -> R.string.my_exchange_code //兑换码
        2 -> R.string.my_id_coupon //身份标识兑换券
        3 -> R.string.my_exp_coupon //经验兑换券
        4 -> R.string.my_re_list_coupon   //续费待审券
        5 -> R.string.my_modify_coupon      //改备注卡
        6 -> R.string.my_relieve_ban_card  //解封卡
        7 -> R.string.count_coupon_myself // 次数卡
        8 -> R.string.group_pretty_coupon // 群靓标卡券
        9 -> R.string.uni_name_myself // 唯一标识卡
        10 -> R.string.my_modify_bind_card // 改绑卡
        11 -> R.string.my_exposure_card // 曝光卡
        12 -> R.string.my_reco_user_card // 用户推荐卡
        13 -> R.string.my_reco_group_card // 群组推荐卡
        14 -> R.string.pretty_service_coupon // 靓号服务卡
        15 -> R.string.group_cap_card // 群容量卡
        16 -> R.string.grade_card // 保级卡
        else -> R.string.my_coupon

    }

    /**
     * @param type
     * @return
     */
    fun getMessageTypeText(type: PbPayment.CouponGenre) = when (type) {
        // CG_None gets the plain coupons tag, while a genre missing from this list gets
        // tag_unknown_coupon instead of a blank.
        PbPayment.CouponGenre.CG_None -> R.string.message_type_coupons

        PbPayment.CouponGenre.CG_Score -> R.string.message_type_coupons_exp

        PbPayment.CouponGenre.CG_Nx_U -> R.string.message_type_coupons_id

        PbPayment.CouponGenre.CG_Vip -> R.string.message_type_coupons_vip

        PbPayment.CouponGenre.CG_Recover -> R.string.message_type_coupons_relist

        PbPayment.CouponGenre.CG_Modify -> R.string.message_type_coupons_modify

        PbPayment.CouponGenre.CG_UnDisabled -> R.string.bat_rel_ban_coupon

        PbPayment.CouponGenre.CG_LotteryTimes -> R.string.bat_count_coupon

        PbPayment.CouponGenre.CG_Nx_G ->
            R.string.group_pretty_exchange_coupon

        PbPayment.CouponGenre.CG_Name_Uni -> R.string.message_type_uni

        PbPayment.CouponGenre.CG_UnBinding_Card -> R.string.modify_bind_card_tag

        PbPayment.CouponGenre.CG_Exposure -> R.string.exposure_card2

        PbPayment.CouponGenre.CG_UserRecommend -> R.string.reco_user_card_tag

        PbPayment.CouponGenre.CG_GroupRecommend -> R.string.reco_group_card_tag

        PbPayment.CouponGenre.CG_UserNxService -> R.string.pretty_service_coupon_tag

        PbPayment.CouponGenre.CG_GroupCap -> R.string.group_cap_card_tag

        PbPayment.CouponGenre.CG_Grade -> R.string.grade_card_tag

        else -> R.string.tag_unknown_coupon
    }


    /**
     * 优惠券状态
     * @param index
     * @return
     */
    fun getCouponStatus(index: Int): PbBottle.CouponStatusType {
        // Only 1 and 2 map to a real status; 0, negatives and any other index give CST_None.
        return when (index) {
            1 -> PbBottle.CouponStatusType.CST_Used //已经使用
            2 -> PbBottle.CouponStatusType.CST_Expire //已经过期
            else -> PbBottle.CouponStatusType.CST_None
        }
    }

    /**
     * 获取保级卡等级
     * @param cid 优惠券类型
     * @return
     */
    fun getGradeByCid(cid: String): Int {
        // The config map is keyed by bean class and holds the loaded bean in second; the safe cast
        // gives null when the entry is missing or of another type, which leads to -1 below.
        val gradeList = ServiceConfigProxy.configFileMap[ExchangeVipBean::class.java]?.second as? ExchangeVipBean
        // indexOfFirst gives -1 when no configured card has this cid, and the elvis covers a
        // missing config or card list.
        val index = gradeList?.listGradeCardConfig?.indexOfFirst {
            cid == it.cid
        } ?: -1
        // -1 means no grade is known; getGradeIconData turns it into the default icon.
        return if (index == -1) {
            index
        } else {
            // A matching entry whose grade is null also yields -1.
            gradeList?.listGradeCardConfig?.get(index)?.grade ?: -1
        }
    }


    /**
     * 保级卡类型
     * @param cid
     * @return
     */
    fun getGradeIconData(cid: String): IconData {
        // Only grades 30, 60 and 90 have their own icons; -1 and every other grade, e.g. 45, fall
        // to GradeDefault.
        return when (getGradeByCid(cid)) {
            30 -> IconData.Grade30
            60 -> IconData.Grade60
            90 -> IconData.Grade90
            else -> IconData.GradeDefault
        }
    }

    /**
     * 获取优惠券名称
     * @param couponType 优惠券类型
     * @return 优惠券名称
     */
    fun getCouponNameRes(couponType: Int): Int {
        // Only 0 and 7 have their own names; every other code, including the merged codes 1000 to
        // 1002, reads as an experience coupon.
        return when (couponType) {
            0 -> R.string.coupon_dis
            7 -> R.string.count_coupon
            else -> R.string.exp_coupon
        }
    }

    /**
     * 获取合并优惠卷文本
     */
    fun getMergeTextRes(couponType: Int): Int {
        // 1002 is the split experience coupon type, the same code getCouponResource labels
        // disassemble_exp_coupon; any code other than 0, 7 and 1002 gets the experience merge
        // text.
        return when (couponType) {
            0 -> R.string.merge_discount
            7 -> R.string.coupon_num_get
            1002 -> R.string.disassemble_exp_coupon
            else -> R.string.merge_exp
        }
    }

    /**
     * 规范化优惠券类型
     * @param couponType
     * @return
     */
    fun normalizeCouponType(couponType: Int): Int {
        // Folds the split experience type into plain experience type 3, e.g. 1002 gives 3 while 7
        // stays 7, so later lookups treat both alike.
        return when (couponType) {
            1002 -> {
               3
            }
            else -> couponType
        }
    }

    /**
     * 获取优惠券图标
     */
    fun getCouponIconRes(couponType: Int, usable: Boolean): Int {
        // Codes here follow their own numbering (5 is the exchange code, 6 experience, 7
        // identity), not the tab index; usable picks the normal icon, otherwise the alternate one.
        return when (couponType) {
            //兑换码
            5 -> {
                if (usable) R.mipmap.icon_mk_dhm else R.mipmap.icon_mk_udhm
            }
            //经验兑换券
            6 -> {
                if (usable) R.mipmap.icon_mk_exp else R.mipmap.icon_mk_uexp
            }
            //身份标识兑换券
            7 -> {
                if (usable) R.mipmap.icon_mk_iddh else R.mipmap.icon_mk_uiddh
            }
            //金额兑换券
            8 -> {
                // Codes 8, 9, 10 and 19 show the same icon whatever usable is.
                R.mipmap.icon_mk_gold
            }

            9 -> R.mipmap.icon_mk_plat

            10 -> R.mipmap.icon_mk_diam


            //续费待审券
            11 -> {
                if (usable) R.mipmap.icon_mk_relist else R.mipmap.icon_mk_relisth
            }
            //改备注卡
            12 -> {
                if (usable) R.mipmap.icon_mk_mod else R.mipmap.icon_mk_modh
            }
            //解封卡
            13 -> {
                if (usable) R.mipmap.icon_jie else R.mipmap.icon_jie_1
            }
            //唯一标识卡
            16 -> {
                if (usable) R.mipmap.icon_mk_na else R.mipmap.icon_mk_una
            }
            // 改绑卡
            17 -> {
                if (usable) R.mipmap.icon_mk_change else R.mipmap.icon_mk_cg
            }

            19 -> R.mipmap.icon_mk_goldi

            // 曝光卡
            20 -> {
                if (usable) R.mipmap.icon_mk_expos else R.mipmap.icon_mk_exposb
            }

            // 推荐卡
            21, 22 -> {
                if (usable) R.mipmap.icon_mk_tj else R.mipmap.icon_mk_tjg
            }

            // Code 25 resolves exactly as the else branch does.
            25 -> {
                if (usable) R.mipmap.icon_mk_coul else R.mipmap.icon_mk_ucou
            }
            else -> {
                if (usable) R.mipmap.icon_mk_coul else R.mipmap.icon_mk_ucou
            }
        }
    }

    /**
     * 获取卡券资源
     */
    fun getCouponResource(couponType: Int): Resource {
        // Returns the icon and name pair for a tab index 0 to 16 or a merged type 1000 to 1002. An
        // unknown code gives icon id 0 with app_name, so callers must check the icon before
        // loading it.
        return when (couponType) {
            0 -> {
                Resource(R.mipmap.icon_mk_cou, R.string.coupon_dis)
            }

            1 -> {
                Resource(R.mipmap.icon_mk_dhm, R.string.vip_coupon)
            }

            2 -> {
                Resource(R.mipmap.icon_mk_iddh, R.string.id_coupon_sort)
            }

            3 -> {
                Resource(R.mipmap.icon_mk_exp, R.string.exp_coupon)
            }

            4 -> {
                Resource(R.mipmap.icon_mk_relist, R.string.relist_card)
            }

            5 -> {
                Resource(R.mipmap.icon_mk_mod, R.string.modify_card)
            }

            6 -> {
                Resource(R.mipmap.icon_jie, R.string.relieve_ban_card)
            }

            7 -> {
                Resource(R.mipmap.icon_voucher, R.string.count_coupon)
            }

            8 -> {
                Resource(R.mipmap.icon_groups, R.string.group_pretty_coupon)
            }

            9 -> {
                Resource(R.mipmap.icon_mk_na, R.string.uni_name)
            }

            // 改绑卡
            10 -> {
                Resource(R.mipmap.icon_mk_change, R.string.modify_bind_card)
            }

            // 曝光卡
            11 -> {
                Resource(R.mipmap.icon_mk_expos, R.string.exposure_card)
            }

            // 用户推荐卡
            12 -> {
                Resource(R.mipmap.icon_mk_tj, R.string.reco_user_card)
            }

            // 群聊推荐卡
            13 -> {
                Resource(R.mipmap.icon_mk_tj, R.string.reco_group_card)
            }
            // 靓号服务卡
            14 -> {
                Resource(R.mipmap.icon_lfw, R.string.pretty_service_coupon)
            }
            // 群组容量卡
            15 -> {
                Resource(R.mipmap.icon_mk_qrl, R.string.group_cap_card)
            }
            // 保级卡
            16 -> {
                // The grade card uses one fixed icon here, not the per-grade icon that
                // getGradeIconData picks.
                Resource(R.mipmap.kq_2dj, R.string.grade_card)
            }
            //合并后的优惠券
            1000 -> {
                Resource(R.mipmap.icon_discount, R.string.merge_discount)
            }

            1001 -> {
                Resource(R.mipmap.icon_exp, R.string.merge_exp)
            }

            1002 -> {
                Resource(R.mipmap.icon_fjex, R.string.disassemble_exp_coupon)
            }
            //默认应用程序名称
            else -> {
                Resource(0, R.string.app_name)
            }
        }
    }

    /**
     * 转换优惠券类型 -> 服务器格式
     */
    fun convertCouponType(type: Int): Int = when (type) {
        // Converts a tab index into the server's type code; the order is not kept, e.g. 4 gives 8
        // and 16 gives 18. Indices 14 and 15 are not listed and, like any unknown index, give 0.
        0 -> 1
        1 -> 2
        2 -> 5
        3 -> 3
        4 -> 8
        5 -> 9
        6 -> 7
        7 -> 4
        8 -> 6
        9 -> 10
        10 -> 12 // 改绑卡
        11 -> 13 // 曝光卡
        12 -> 16 // 用户推荐卡
        13 -> 17 // 群聊推荐卡
        16 -> 18 // 保级卡

        else -> 0
    }

    /**
     * 获取动画文件名
     */
    fun getLottieFileName(level: Int): String = when (level) {
        // Levels 1 to 6 select an animation asset by name; any other level, including 0, gets the
        // add-friends animation.
        1 -> "lottie_msg_group.zip" //群发信息
        2 -> "lottie_secret_friends.zip" //秘密情缘
        3 -> "lottie_coupon_normal.zip" //优惠券
        4 -> "message_group_create.zip" //创建群
        5 -> "lottie_circle_guide.zip" //圈子引导
        6 -> "jifenjiangli_orange.zip" // 我的积分，兑换码赠送经验
        else -> "lottie_add_friends.zip"

    }
}
