/*
 * Renders one coupon row as a ConstraintLayout, either as a static header picked by the XML
 * attribute mcv_type or as a live entry bound from a Rebate. The init block reads the attribute
 * and calls setDataByType, which hides the counters and the button and fills fixed texts. setData
 * fills the name, limit and count texts for coupon types 0, 3, 7 and 1002, and then wires the
 * merge button with an 800 ms click guard and an enabled state taken from isEnough.
 * setSubByVoucher later refreshes the subtitle that the type-7 header starts at zero.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.databinding.ViewMergeCouponBinding
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.work.bean.Rebate
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryOrNull

class MergeCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view. It is
     * declared above init so that binding exists before setDataByType runs there.
     */
    private val binding: ViewMergeCouponBinding = ViewMergeCouponBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        if (attrs != null) {
            val s = context.obtainStyledAttributes(
                attrs, R.styleable.MergeCouponView
            )
            // A value of 0, whether set or defaulted, skips setDataByType. The type-0 header
            // branch there is therefore reachable only by calling it from code.
            val type = s.getInt(R.styleable.MergeCouponView_mcv_type, 0)
            if (type != 0) {
                setDataByType(type)
            }
            // Releases the TypedArray once the single attribute has been read.
            s.recycle()
        }
    }

    /**
     * A type outside the four branches leaves every text and image as it was, but the click
     * listener and the enabled state below are still applied.
     */
    fun setData(coupon: Rebate, onClick: (() -> Unit)?) {
        when (coupon.type) {
//            返利
            0 -> {
                binding.couponNumTag.text =
                    UiUtil.instance.getFormattedString(R.string.merge_rebate_coupon_num, coupon.coupon)
                binding.couponNameText.text = UiUtil.instance.getFormattedString(
                    R.string.merge_rebate_coupon_name,
                    coupon.targetCoupon
                )
                binding.couponSubText.text =
                    UiUtil.instance.getFormattedString(
                        R.string.merge_rebate_coupon_limit,
                        coupon.targetCoupon, coupon.mergeNum, coupon.coupon, coupon.targetCoupon
                    )
//                num/mergeNum
                binding.couponNum.text = SpanUtils().append(coupon.num.toString())
                    .setForegroundColor(UiUtil.instance.getColor(R.color.color_007FFA)).append("/").append(coupon.mergeNum.toString()).create()

                binding.tagImage.setImageResource(R.mipmap.icon_mk_coul)
            }
//            体验
            3 -> {
                binding.couponNumTag.text =
                    UiUtil.instance.getFormattedString(R.string.merge_exp_coupon_num, coupon.coupon)
                binding.couponNameText.text = UiUtil.instance.getFormattedString(
                    R.string.merge_exp_coupon_name,
                    coupon.targetCoupon
                )
                binding.couponSubText.text =
                    UiUtil.instance.getFormattedString(
                        R.string.merge_exp_coupon_limit,
                        coupon.mergeNum, coupon.coupon, coupon.targetCoupon
                    )
//                num/mergeNum
                binding.couponNum.text = SpanUtils().append(coupon.num.toString())
                    .setForegroundColor(UiUtil.instance.getColor(R.color.color_007FFA)).append("/").append(coupon.mergeNum.toString()).create()

                binding.tagImage.setImageResource(R.mipmap.icon_mk_exp)
            }
//            抽奖
            7 -> {
                // The lottery entry shows no count tag and no progress figure. The name and limit
                // texts are built from mergeNum alone.
                binding.btnMerge.setText(R.string.exchange)
                binding.couponNumTag.visibility = View.GONE
                binding.couponNum.visibility = View.GONE
                binding.couponNameText.text = UiUtil.instance.getFormattedString(
                    R.string.coupon_num_lottery,
                    coupon.mergeNum
                )
                binding.couponSubText.text = UiUtil.instance.getFormattedString(
                    R.string.coupon_num_lottery_sub,
                    coupon.mergeNum, coupon.mergeNum
                )
                binding.tagImage.setImageResource(R.mipmap.icon_voucher)
            }
//            拆分
            1002 -> {
                // The split entry relabels the button and shows the owned count as "N张" instead of
                // a num/mergeNum ratio.
                binding.btnMerge.setText(R.string.str_dismantle)

                binding.couponNumTag.text =
                    UiUtil.instance.getFormattedString(R.string.merge_exp_coupon_num, coupon.coupon)
                binding.couponNameText.text = UiUtil.instance.getFormattedString(
                    R.string.merge_exp_coupon_name,
                    coupon.coupon
                )
//                除法出错（如 targetCoupon 为 0）时取 0
                val left = tryOrNull { coupon.coupon / coupon.targetCoupon } ?: 0
                binding.couponSubText.text =
                    UiUtil.instance.getFormattedString(
                        R.string.str_coupon_split_exp, left,
                        coupon.targetCoupon
                    )
//                6张
                binding.couponNum.text = SpanUtils().append(coupon.num.toString() + "张")
                    .setForegroundColor(UiUtil.instance.getColor(R.color.color_007FFA)).create()

                binding.tagImage.setImageResource(R.mipmap.icon_mk_exp)
            }
        }
        // Each call replaces the listener, so only the latest onClick fires. The last-click time
        // is stored on the button itself, so it carries over when the view is bound again.
        binding.btnMerge.let {
            forbidAccessibility(it)
            it.setOnClickListener(View.OnClickListener { _ ->
                val current: Long = System.currentTimeMillis()
                val lastClickTime: Long = getLastClickTime(it)
                // 大于800毫秒才有效
                if (current - lastClickTime > 800 || it is Checkable) {
                    setLastClickTime(it, current)
                    onClick?.invoke()
                }
            })
        }
        // The enabled flag and the background are set from the same value, so a disabled button
        // always shows the gray drawable and an enabled one the blue drawable.
        val isEnough = coupon.isEnough()
        binding.btnMerge.isEnabled = isEnough
        binding.btnMerge.setBackgroundResource(if (isEnough) R.drawable.bg_corners_blue_25dp else R.drawable.bg_corners_gray_25dp)
    }

    /**
     * Header mode: the count tag, count and button are hidden here, and nothing in this class
     * makes them visible again.
     */
    fun setDataByType(type: Int) {
        binding.couponNumTag.visibility = View.GONE
        binding.couponNum.visibility = View.GONE
        binding.btnMerge.visibility = View.GONE
        when (type) {
//            返利
            0 -> {
                binding.tagImage.setImageResource(R.mipmap.icon_discount)
                binding.couponNameText.setText(R.string.merge_discount)
                binding.couponSubText.setText(R.string.merge_coupon_max_scroe)
            }
//            体验
            3 -> {
                binding.tagImage.setImageResource(R.mipmap.icon_exp)
                binding.couponNameText.setText(R.string.merge_exp)
                binding.couponSubText.setText(R.string.merge_exp_coupon_max_scroe)
            }
//            拆分
            1002 -> {
                binding.tagImage.setImageResource(R.mipmap.icon_exp)
                binding.couponNameText.setText(R.string.disassemble_exp_coupon)
                binding.couponSubText.setText(R.string.split_exp_coupon_max_scroe)
            }

            7 -> {
                binding.tagImage.setImageResource(R.mipmap.icon_vouchers)
                binding.couponNameText.setText(R.string.coupon_num_get)
                // The voucher header starts at a count of 0 until setSubByVoucher supplies the
                // real number.
                binding.couponSubText.text =
                    UiUtil.instance.getFormattedString(R.string.coupon_num_current, 0)
            }
        }
        // The unit is pixels, so the size passed must already be in px.
        binding.couponSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(14f).toFloat())
    }

    /**
     * Uses the same coupon_num_current string as the type-7 header. It rewrites only the subtitle
     * text, so the 14sp size set by setDataByType stays in place.
     */
    fun setSubByVoucher(couponNum: Int) {
        binding.couponSubText.text =
            UiUtil.instance.getFormattedString(R.string.coupon_num_current, couponNum)
    }
}
