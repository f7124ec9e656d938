/*
 * A compound view that shows a coupon icon, a coupon name and an optional count. The constructor
 * inflates the layout into itself, takes the three child views and fills the name and icon from
 * XML attributes. Callers can replace the icon and name later with setIconAndName, and setCount
 * stores the number and shows or hides its label.
 */
package com.calnevio.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.user.R
import com.dorlarix.basic.utils.UiUtil

class CouponNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val countView: TextView
    private val nameView: TextView
    private val iconView: AppCompatImageView
    /**
     * Readable from outside but changed only through setCount, so it always matches the last value
     * passed there, even when the label is hidden.
     */
    var count: Long = 0L
        private set

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_coupon_number, this, true)
        countView = view.findViewById(R.id.number)
        nameView = view.findViewById(R.id.couponName)
        iconView = view.findViewById(R.id.ivCoupon)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CouponNumberView)
        // A missing name attribute gives an empty name.
        val name = typeArray.getString(R.styleable.CouponNumberView_cnv_coupon_type).orEmpty()
        // Falls back to a default icon when the layout does not set one.
        val iconId = typeArray.getResourceId(
            R.styleable.CouponNumberView_cnv_coupon_icon, R.mipmap.icon_mk_cou
        )
        iconView.setImageResource(iconId)
        nameView.text = name
        typeArray.recycle()
    }

    fun setIconAndName(iconRedId: Int, nameId: Int) {
        iconView.setImageResource(iconRedId)
        nameView.text = UiUtil.instance.getString2(nameId)
    }

    /**
     * The count is stored and written to the label in every case; showCount only decides
     * visibility, and GONE also frees the label's space.
     */
    fun setCount(count: Long, showCount: Boolean) {
        this.count = count
        countView.text = count.toString()
        countView.visibility = if (showCount) View.VISIBLE else View.GONE

    }
}
