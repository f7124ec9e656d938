/*
 * Shows an address line with a location icon and an optional close button, inflated from a layout
 * and optionally drawn inside a rounded box chosen by a styled attribute. setAddress,
 * showDefaultAddress and showLocating each set the icon, the text and the close-button visibility
 * together, and a blank address falls back to the same "where you are" state as
 * showDefaultAddress. Tapping the close button resets the view to that state and then notifies the
 * registered listener, while tapping the text only notifies it. Both taps are throttled to one per
 * 800 ms by a last-click time stored on each view.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.dpToPx
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setLastClickTime

class AddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // The views of the layout (formerly kotlinx synthetics).
    private val ivClose: android.widget.ImageView get() = findViewById(R.id.ivClose)
    /**
     * These getters run findViewById on every access, so they only work after the layout has been
     * inflated in init.
     */
    private val tvAddress: android.widget.TextView get() = findViewById(R.id.tvAddress)

    /**
     * Only one listener is kept and setting a new one replaces it; until one is set, taps still
     * change the views but nobody is notified.
     */
    private var addressClickListener: OnAddressClickListener? = null

    init {
        // Inflating with this view as the root attaches the layout's children here, which the
        // lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_address_, this)
        attrs?.apply {
            val typeArray = context.obtainStyledAttributes(this, R.styleable.AddressView)
            // The attribute defaults to false, so without it the view gets neither the box
            // background nor the extra padding.
            val needBox = typeArray.getBoolean(R.styleable.AddressView_adv_needBox, false)
            if (needBox) {
                setBackgroundResource(R.drawable.bg_corners_40dp_stroke_2dp_gray)
                // Only horizontal padding of 7dp is added; top and bottom padding are set to zero.
                setPadding(dpToPx(7F), 0, dpToPx(7F), 0)
            }
            typeArray.recycle()
        }

        ivClose.forbidAccessibility()
        ivClose.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // With a last click at 1000 ms, a tap at 1500 ms (500 ms later) is ignored and one at
            // 1900 ms (900 ms later) is accepted; views implementing Checkable skip this check.
            if (currentTime - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(currentTime)
                (it as AppCompatImageView).let {img ->
                    tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_rd_pos_blk, 0, 0, 0
                    )
                    // The view is reset before the listener is called, so the listener already
                    // sees the default state.
                    tvAddress.setText(R.string.where_you_are)
                    ivClose.visibility = GONE
                    addressClickListener?.onCloseClick()
                }

            }
        }

        tvAddress.forbidAccessibility()
        tvAddress.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(currentTime)
                (it as TextView).let { txt ->
                    addressClickListener?.onAddressClick()
                }
            }
        }
    }

    fun setAddress(address: String, showClose: Boolean = false) {
        // A blank address such as "   " shows the default text and hides the close button,
        // whatever showClose says.
        if (address.isNullOrBlank()) {
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_rd_pos_blk, 0, 0, 0
            )
            tvAddress.setText(R.string.where_you_are)
            ivClose.visibility = GONE
        } else {
            // showClose only takes effect for a non-blank address.
            ivClose.visibility = if (showClose) VISIBLE else GONE
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_rd_position, 0, 0, 0
            )
            tvAddress.text = address
        }
    }

    fun showDefaultAddress() {
        tvAddress.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.icon_rd_pos_blk, 0, 0, 0
        )
        tvAddress.setText(R.string.where_you_are)
        ivClose.visibility = GONE
    }

    /**
     * Uses the same icon as the default state, but different text, and hides the close button.
     */
    fun showLocating() {
        tvAddress.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.icon_rd_pos_blk, 0, 0, 0
        )
        tvAddress.setText(R.string.wait_located_end)
        ivClose.visibility = GONE
    }

    fun setOnAddressClickListener(listener: OnAddressClickListener) {
        addressClickListener = listener
    }

    interface OnAddressClickListener {
        fun onAddressClick()
        fun onCloseClick()
    }

}
