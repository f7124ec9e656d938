package com.calnevio.base.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

/**
 * 优惠券 数量 的view
 */
class CouponNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val numberView: TextView
    private val nameView: TextView
    private val iconView: AppCompatImageView
    var count: Long = 0
        private set

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_coupon_number, this, true)

        numberView = root.findViewById(R.id.number)
        nameView = root.findViewById(R.id.couponName)
        iconView = root.findViewById(R.id.ivCoupon)

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CouponNumberView)
        val nameStr = typeArray.getString(R.styleable.CouponNumberView_cnv_coupon_type) ?: ""
        iconView.setImageResource(
            typeArray.getResourceId(
                R.styleable.CouponNumberView_cnv_coupon_icon,
                R.mipmap.icon_mk_cou
            )
        )
        nameView.text = nameStr
        typeArray.recycle()
    }

    /**
     * 设置优惠券
     * @param icon 优惠券图标
     * @param name 优惠券名称
     */
    fun bindCoupon(icon: Int, name: Int) {
        iconView.setImageResource(icon)
        nameView.text = UiUtil.getString2(name)
    }

    fun showCount(count: Long, isShow: Boolean = true) {
        this.count = count
        numberView.text = count.toString()
        numberView.isVisible = isShow
    }

}
