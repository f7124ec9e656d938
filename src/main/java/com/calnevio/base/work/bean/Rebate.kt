/*
 * Describes one coupon merge or split offer and builds the dialog text, icon and button for it.
 * The type code selects the branch in every text method: 0 and 3 share one branch, and 7 and 1002
 * each have their own. isExpType separates 3 from 0 inside that shared branch. Any other code
 * yields empty text and a default icon.
 */
package com.calnevio.base.work.bean

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryOrNull

data class Rebate(
    val id: Long = 0L,
    val type: Int = 0,
    val coupon: Int = 0,
    val targetCoupon: Int = 0,
    var num: Long = 0,
    val ids: List<Long>? = null,
    val mergeNum: Long = 0,
) {

    /**
     * Returns a CharSequence because the 1002 branch builds a styled span, while the other
     * branches return plain formatted strings.
     */
    fun dialogMsg(): CharSequence {
        val uiUtil = UiUtil.instance
        return when (type) {
            0, 3 -> {
                uiUtil.getFormattedString(
                    R.string.merge_coupon_discount_hint,
                    coupon,
                    if (isExpType()) {
                        uiUtil.getString2(R.string.exp_coupon)
                    } else {
                        uiUtil.getString2(R.string.merge_coupon_tag1)
                    }
                )
            }

            7 -> {
                uiUtil.getFormattedString(
                    R.string.dialog_coupon_num_lottery_sub,
                    mergeNum,
                    mergeNum
                )
            }

            1002 -> {
                // Integer division runs before the multiply. For example, coupon 10, targetCoupon
                // 3 and 2 ids give 10/3=3, then 3*2=6. A targetCoupon of 0 makes the division
                // throw inside tryOrNull, and a null result falls back to 0.
                val count = tryOrNull {
                    coupon / targetCoupon * (ids?.size ?: 0)
                } ?: 0
                // SpanUtils applies setForegroundColor to the segment appended just before it, so
                // only the two formatted counts are coloured and the quote marks stay plain.
                SpanUtils().append(uiUtil.getString2(R.string.str_coupon_split_exp1))
                    .append("“")
                    .append(
                        uiUtil.getFormattedString(
                            R.string.str_coupon_split_exp2,
                            (ids?.size ?: 0), coupon
                        )
                    )
                    .setForegroundColor(uiUtil.getColor(R.color.color_007EFA)).append("”")
                    .append(uiUtil.getString2(R.string.str_coupon_split_exp3))
                    .append("“")
                    .append(uiUtil.getFormattedString(R.string.str_coupon_split_exp2, count, targetCoupon))
                    .setForegroundColor(uiUtil.getColor(R.color.color_007EFA))
                    .append("”？")
                    .create()
            }

            else -> {
                ""
            }
        }
    }

    fun getIconRes(): Int {
        return when (type) {
            0, 3 -> {
                if (isExpType()) {
                    R.mipmap.icon_mk_exp
                } else {
                    R.mipmap.icon_mk_coul
                }
            }

            7 -> {
                R.mipmap.icon_voucher
            }

            else -> {
                R.mipmap.icon_mk_exp
            }
        }
    }

    /**
     * In the 0/3 branch the count is num divided by mergeNum as Long integer division. For
     * example, num 7 and mergeNum 3 give 2.
     */
    fun getDialogSuccessMsg(): String {
        val uiUtil = UiUtil.instance
        return when (type) {
            0, 3 -> {
                uiUtil.getFormattedString(
                    R.string.merge_exp_success,
                    (num / mergeNum).toInt(),
                    targetCoupon,
                    if (isExpType()) {
                        uiUtil.getString2(R.string.exp_coupon)
                    } else {
                        uiUtil.getString2(R.string.merge_coupon_tag1)
                    }
                )
            }

            7 -> {
                uiUtil.getFormattedString(
                    R.string.dialog_coupon_merge_success_msg,
                    mergeNum
                )
            }

            1002 -> {
                // Same count as in dialogMsg, so the success text matches the confirmation text.
                val count = tryOrNull {
                    coupon / targetCoupon * (ids?.size ?: 0)
                } ?: 0
                return uiUtil.getFormattedString(
                    R.string.str_coupon_split_success_content,
                    count,
                    targetCoupon
                )
            }

            else -> {
                ""
            }
        }
    }

    /**
     * For the non-exp case this uses coupon_dis, not the merge_coupon_tag1 label used in the
     * message methods.
     */
    fun getDialogSuccessTitle(): String {
        val uiUtil = UiUtil.instance
        return when (type) {
            0, 3 -> {
                uiUtil.getFormattedString(
                    R.string.merge_exp_success2,
                    if (isExpType()) {
                        uiUtil.getString2(R.string.exp_coupon)
                    } else {
                        uiUtil.getString2(R.string.coupon_dis)
                    }
                )
            }

            7 -> {
                uiUtil.getString2(R.string.dialog_coupon_merge_success_title)
            }

            1002 -> {
                uiUtil.getString2(R.string.str_coupon_split_success)
            }

            else -> {
                ""
            }
        }
    }

    fun getButtonTextRes(): Int {
        return if (type == 7) {
            R.string.coupon_merge_now
        } else {
            R.string.conform
        }
    }

    /**
     * Type 1002 needs only one unit, while the other types need at least mergeNum. For example,
     * num 5 with mergeNum 5 is enough.
     */
    fun isEnough(): Boolean {
        if (type == 1002) {
            return (num > 0)
        }
        return (num >= mergeNum)
    }

    /**
     * True for 3 and 1002, but the callers test it only in the 0/3 branches.
     */
    fun isExpType(): Boolean {
        return (type == 3 || type == 1002)
    }

    /**
     * Gives a new instance equal to this one except that ids is replaced by idList.
     */
    fun getRebateByIds(idList: List<Long>): Rebate {
        return Rebate(
            id = id,
            type = type,
            coupon = coupon,
            targetCoupon = targetCoupon,
            num = num,
            ids = idList,
            mergeNum = mergeNum
        )
    }
}
