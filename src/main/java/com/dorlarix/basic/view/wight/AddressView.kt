/*
 * Shows a location label with a pin icon and an optional close icon, in one of three states: the
 * where_you_are placeholder, the wait_located_end message, or a real address. setAddress chooses
 * between the placeholder and the address, and showLocating sets the waiting text. The close icon
 * resets the label to the placeholder before telling the listener. Text and close taps go to an
 * OnAddressClickListener set through setOnAddressClickListener; until one is set, taps only change
 * the label.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewAddressBinding
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.ext.isEmptyAddress
import com.dorlarix.basic.ext.singleClick

/**
 * 地址字样控件
 */
class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: OnAddressClickListener? = null
    private val binding = ViewAddressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if(null != attrs) {
            context.obtainStyledAttributes(attrs, R.styleable.AddressView).let {
                // The adv_needBox attribute defaults to false; when true it adds a background
                // drawable and dpToPx(7F) of padding on the left and right, none vertically.
                if (it.getBoolean(R.styleable.AddressView_adv_needBox, false)) {
                    setBackgroundResource(R.drawable.bg_corners_40dp_stroke_2dp_gray)
                    setPadding(dpToPx(7F), 0, dpToPx(7F), 0)
                }
                it.recycle()
            }
        }
        // Resets to the same state setAddress uses for an empty address, then calls onCloseClick,
        // so the listener sees the label already cleared.
        binding.ivClose.singleClick {
            binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rd_pos_blk, 0, 0, 0)
            binding.tvAddress.setText(R.string.where_you_are)
            binding.ivClose.visibility = View.GONE
            listener?.onCloseClick()
        }
        binding.tvAddress.singleClick { listener?.onTextClick() }
    }

    fun setAddress(address: String, showClose: Boolean = false) {
        if (isEmptyAddress(address)) {
            binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rd_pos_blk, 0, 0, 0)
            binding.tvAddress.setText(R.string.where_you_are)
            binding.ivClose.visibility = View.GONE
        }else {
            // The close icon only appears next to a real address, and only when the caller passes
            // showClose as true.
            binding.ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
            binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rd_position, 0, 0, 0)
            binding.tvAddress.text = address
        }
    }

    fun showLocating() {
        binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rd_pos_blk, 0, 0, 0)
        binding.tvAddress.setText(R.string.wait_located_end)
        binding.ivClose.visibility = View.GONE
    }

    fun setOnAddressClickListener(listener: OnAddressClickListener) {
        this.listener = listener
    }

    /** 地址字样点击 */
    interface OnAddressClickListener {
        /** 地址字样点击 - 文字 */
        fun onTextClick()
        /** 地址字样点击 - 关闭icon */
        fun onCloseClick()
    }
}
