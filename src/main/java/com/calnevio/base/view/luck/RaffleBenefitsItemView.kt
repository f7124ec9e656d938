/*
 * Shows one raffle benefit row with an icon, name, cost hint, count and a receive button, and
 * reports taps to a listener. bindData picks one of three looks from isOpen and count, then sets
 * the help icon and the texts. Taps reach a listener only through onReceiveClick, which is read
 * when the tap happens, so it can be set before or after binding.
 */
package com.calnevio.base.view.luck

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.CouponHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class RaffleBenefitsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val icon: AppCompatImageView
    private val nameView: AppCompatTextView
    private val countHintView: AppCompatTextView
    private val receiveView: AppCompatTextView
    private val countView: AppCompatTextView
    private val helpView: AppCompatImageView
    /**
     * Read at tap time, not at bind time; while it is null, taps on receive or help do nothing.
     */
    var onReceiveClick:OnEvent?=null
    init {
        val v = LayoutInflater.from(context).inflate(R.layout.view_raffle_benefits, this, true)
        icon = v.findViewById(R.id.icIcon)
        nameView = v.findViewById(R.id.tvName)
        countHintView = v.findViewById(R.id.tvCountHint)
        receiveView = v.findViewById(R.id.tvReceive)
        countView = v.findViewById(R.id.tvCount)
        helpView = v.findViewById(R.id.ivHelp)
    }

    /**
     * Receivable look: the count is shown, the button is blue with white text, and the name uses
     * the title color. A tap reports this exact benefits object to onReceiveClick.
     */
    private fun canReceiveLogic(benefits: RaffleBenefits) {
        countView.visibility = VISIBLE
        receiveView.visibility = VISIBLE
        receiveView.setTextColor(Color.WHITE)
        receiveView.setBackgroundResource(R.drawable.corners_blue_16dp)
        receiveView.text = UiUtil.getString2(R.string.receive)
        nameView.setTextColor(UiUtil.getThemeColor(context,R.attr.title_color))
        receiveView.singleClick {
            onReceiveClick?.onReceive(benefits)
        }
    }

    /**
     * Unavailable look: the count is hidden and the button stays gray with the receive label. Its
     * text is black in dark mode and white otherwise, and the name is dimmed to the subtitle
     * color.
     */
    private fun showUnavailable() {
        countView.visibility = GONE
        receiveView.visibility = VISIBLE
        receiveView.setTextColor(if (UiUtil.isDarkMode(context)) Color.BLACK else Color.WHITE)
        receiveView.setBackgroundResource(R.drawable.corners_gray_16dp)
        receiveView.text = UiUtil.getString2(R.string.receive)
        // A row bound receivable before keeps no receive tap.
        receiveView.setOnClickListener(null)
        nameView.setTextColor(UiUtil.getThemeColor(context,R.attr.subtitle_color))
    }

    /**
     * Used while the item is not open: the same gray look as unavailable, but with the waiting
     * label and no tap handler.
     */
    private fun showOpening(benefits: RaffleBenefits) {
        countView.visibility = GONE
        receiveView.visibility = VISIBLE
        receiveView.setTextColor(if (UiUtil.isDarkMode(context)) Color.BLACK else Color.WHITE)
        receiveView.text = UiUtil.getString2(R.string.open_just_moment)
        receiveView.setBackgroundResource(R.drawable.corners_gray_16dp)
        receiveView.setOnClickListener(null)
        nameView.setTextColor(UiUtil.getThemeColor(context,R.attr.subtitle_color))
    }

    @SuppressLint("SetTextI18n")
    fun bindData(item: RaffleBenefits) {
        //不同状态下的ui
        when {
            // Only open items with a count above zero are receivable. For example, isOpen true
            // with count 0 gives the unavailable look, and isOpen false gives the opening look
            // whatever the count. The icon flag passed to CouponHelper is true only in the
            // receivable case.
            item.isOpen -> {
                if (item.count > 0) {
                    //可领取
                    icon.setImageResource(CouponHelper.instance.getCouponIconRes(item.type, true))
                    canReceiveLogic(item)
                } else {
                    //不可用
                    showUnavailable()
                    icon.setImageResource(CouponHelper.instance.getCouponIconRes(item.type, false))
                }
            }
            else -> {
                //开奖中
                icon.setImageResource(CouponHelper.instance.getCouponIconRes(item.type, false))
                showOpening(item)
            }
        }
        //帮助
        helpView.visibility = if (isClaimableType(item.type)) VISIBLE else GONE
        // A listener is attached only when the help icon shows. A hidden icon keeps whatever
        // listener an earlier bind left, but a gone view takes no taps.
        if (helpView.visibility == VISIBLE) {
            helpView.singleClick {
                onReceiveClick?.onHelpClick(item)
            }
        }
        nameView.text = item.name
        countHintView.text = String.format(UiUtil.getString2(R.string.receive_count_hint), item.consumeCount)
        // Set in every state, though it is visible only when receivable; a count of 3 shows as x3.
        countView.text = "x" + item.count
    }

    /**
     * Only type values 8, 9, 10 and 19 get the help icon.
     */
    private fun isClaimableType(type: Int): Boolean {
        return when (type) {
            8, 9, 10, 19 -> true
            else -> false
        }
    }

    interface OnEvent{
         fun onReceive(benefits: RaffleBenefits)
         fun onHelpClick(benefits: RaffleBenefits)
    }

    data class RaffleBenefits(val name: String, val count: Int, val id: Long, val consumeCount: Int, val type: Int, val isOpen: Boolean) {

    }
}
