/*
 * Renders one coupon row and passes its button taps to a listener. A caller hands a CouponStatus,
 * a list index and display flags to bind. bind stores them, fills the title, description, time and
 * count texts, then picks a style and a button set for the status: use and send for not-used
 * coupons, recall for giving ones, and a disabled style with delete for expired or used ones. Each
 * button listener is set during bind but reads couponStatus and index only when tapped, so it
 * reports whatever was bound last. bind must run before any tap, because couponStatus is lateinit.
 */
package com.calnevio.base.coupon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.Coupon
import com.calnevio.base.utils.CouponStatus
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.calnevio.base.view.text.ObliqueTextView
import com.dorlarix.im.PbPayment

class CouponItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks fired by the row's buttons; delete and recall also receive the index given to
     * bind, so the caller can find the row.
     */
    interface OnEvent {
        fun onDelete(coupon: Coupon, index:Int)
        fun onUse(coupon: Coupon)
        fun onRecall(coupon: Coupon, index: Int)
        fun onSend(coupon: Coupon)
    }

    private lateinit var titleView: AppCompatTextView
    private lateinit var descView: AppCompatTextView
    private lateinit var timeView: AppCompatTextView
    private lateinit var useButton: AppCompatTextView
    private lateinit var sendButton: AppCompatTextView
    private lateinit var iconBackView: View
    private lateinit var iconView: AppCompatImageView
    private lateinit var newTagView: ObliqueTextView
    private lateinit var recallButton: AppCompatTextView
    private lateinit var deleteButton: AppCompatTextView
    private lateinit var desView: AppCompatTextView
    /**
     * Text colours of desView as inflated, captured once so bindStatusStyle can restore them after
     * applyDisabledStyle has replaced them.
     */
    private lateinit var desDefaultColors: ColorStateList

    private lateinit var couponStatus: CouponStatus
    /**
     * Position passed to bind and handed back unchanged in onDelete and onRecall.
     */
    private var index:Int = 0

    var onEvent: OnEvent? = null

    init {
        // With attachToRoot true, the inflated layout is added to this view and the returned view
        // is this view itself, so bindViews searches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.coupon_view, this, true)
        bindViews(view)
    }

    /**
     * Shows only the delete action and hides the others, so a view bound again after another state
     * ends up with a single button set.
     */
    private fun showDeleteButton() {
        useButton.visibility = View.GONE
        sendButton.visibility = View.GONE
        recallButton.visibility = View.GONE

        deleteButton.visibility = View.VISIBLE
        deleteButton.forbidAccessibility()
        deleteButton.setOnClickListener {
            val t = System.currentTimeMillis()
            // Taps within 800 ms of the last tap recorded on this button are dropped. After a tap
            // at 500, a tap at 1000 (gap 500) is ignored, while one at 1400 (gap 900) goes through
            // and becomes the new reference. All four buttons use the same guard.
            if (t - deleteButton.getLastClickTime() > 800 || deleteButton is Checkable) {
                deleteButton.setLastClickTime(t)
                // The coupon is read at tap time from the current couponStatus, not captured when
                // the listener was set.
                this.onEvent?.onDelete(couponStatus.getCoupon(), index)
            }
        }
    }

    private fun showRecallButton()
    {
        useButton.visibility = View.GONE
        sendButton.visibility = View.GONE
        deleteButton.visibility = View.GONE

        recallButton.visibility = View.VISIBLE

        recallButton.forbidAccessibility()
        recallButton.setOnClickListener {
            val t = System.currentTimeMillis()
            if (t - recallButton.getLastClickTime() > 800 || recallButton is Checkable) {
                recallButton.setLastClickTime(t)
                this.onEvent?.onRecall(couponStatus.getCoupon(), index)
            }
        }
    }

    private fun updateNotUsedButtons(showBuyNow: Boolean, fromType: Int)
    {
        // The use button is hidden whenever fromType is -1 and the genre is CG_UnDisabled, even if
        // showBuyNow is true; otherwise showBuyNow alone decides. Send is always shown in this
        // state.
        val showUseButton = if(fromType == -1 && couponStatus.getCoupon().userCoupon.genre == PbPayment.CouponGenre.CG_UnDisabled)
            false
        else showBuyNow

        useButton.visibility = if (showUseButton) View.VISIBLE else View.GONE
        sendButton.visibility = View.VISIBLE

        recallButton.visibility = View.GONE
        deleteButton.visibility = View.GONE

        useButton.forbidAccessibility()
        useButton.setOnClickListener {
            val t = System.currentTimeMillis()
            if (t - useButton.getLastClickTime() > 800 || useButton is Checkable) {
                useButton.setLastClickTime(t)
                this.onEvent?.onUse(couponStatus.getCoupon())
            }
        }

        sendButton.forbidAccessibility()
        sendButton.setOnClickListener {
            val t = System.currentTimeMillis()
            if (t - sendButton.getLastClickTime() > 800 || sendButton is Checkable) {
                sendButton.setLastClickTime(t)
                this.onEvent?.onSend(couponStatus.getCoupon())
            }
        }
    }

    /**
     * Fills the get_time string template with the value formatted as yyyy.MM.dd HH:mm;
     * formatUsedTime does the same with the used_time template.
     */
    private fun formatGetTime(seconds: Long): String {
        val time = seconds
        val pattern = "yyyy.MM.dd HH:mm"
        return String.format(
            UiUtil.instance.getString2(R.string.get_time),
            TimeUtils.millis2String(time, pattern)
        )
    }

    private fun formatUsedTime(seconds: Long): String {
        val time = seconds
        val pattern = "yyyy.MM.dd HH:mm"
        return String.format(
            UiUtil.instance.getString2(R.string.used_time),
            TimeUtils.millis2String(time, pattern)
        )
    }

    /**
     * Dates only, with no time of day, joined by a single hyphen with no spaces.
     */
    private fun formatTimeRange(start: Long, end: Long): String {
        val startStr = TimeUtils.millis2String(start, "yyyy.MM.dd")
        val endStr = TimeUtils.millis2String(end, "yyyy.MM.dd")
        return "${startStr}-${endStr}"
    }

    private fun bindViews(view: View) {
        descView = view.findViewById(R.id.conDescribe)
        titleView = view.findViewById(R.id.tvTitle)
        timeView = view.findViewById(R.id.tvTimes)
        useButton = view.findViewById(R.id.goUser)
        sendButton = view.findViewById(R.id.goSend)
        iconBackView = view.findViewById(R.id.viewBg)
        iconView = view.findViewById(R.id.imgMk)
        newTagView = view.findViewById(R.id.tagNew)
        recallButton = view.findViewById(R.id.goCancel)
        deleteButton = view.findViewById(R.id.goDelete)
        desView = view.findViewById(R.id.tvDes)
        desDefaultColors = desView.textColors
    }

    /**
     * Normal look: regular icon and background, a title that is white in dark mode and black
     * otherwise, and desView back to its inflated colours.
     */
    private fun bindStatusStyle() {
        iconView.setImageResource(couponStatus.getCoupon().icon.normalIconRes)
        iconBackView.setBackgroundResource(couponStatus.getCoupon().icon.normalBackgroundRes)
        titleView.setTextColor(
            if (UiUtil.instance.isDarkMode(AppManager.lastActivity ?: context)) Color.WHITE else Color.BLACK
        )
        desView.setTextColor(desDefaultColors)
    }

    /**
     * The disabled look takes its icon, its background and one colour for both title and desView
     * from the coupon itself.
     */
    private fun applyDisabledStyle() {
        iconView.setImageResource(couponStatus.getCoupon().icon.disabledIconRes)
        iconBackView.setBackgroundResource(couponStatus.getCoupon().icon.disabledBackgroundRes)
        titleView.setTextColor(couponStatus.getCoupon().textColor.disabledColor)
        desView.setTextColor(couponStatus.getCoupon().textColor.disabledColor)
    }

    private fun bindData() {
        titleView.text = couponStatus.getCoupon().name
        descView.text = couponStatus.getCoupon().description
        // Used coupons show the used time from etm. Otherwise, Exp and Normal coupons show the
        // range from ctm to etm, and any other coupon type shows the get time from ctm.
        val textTime = when (couponStatus) {
            is CouponStatus.Used -> formatUsedTime(couponStatus.getCoupon().userCoupon.etm)
            else ->
                if (couponStatus.getCoupon() is Coupon.Exp
                    || couponStatus.getCoupon() is Coupon.Normal
                )
                    formatTimeRange(
                        couponStatus.getCoupon().userCoupon.ctm,
                        couponStatus.getCoupon().userCoupon.etm
                    )
                else
                    formatGetTime(couponStatus.getCoupon().userCoupon.ctm)
        }
        timeView.text = textTime
        // The group count line appears only for GroupPretty coupons and is built from
        // detailV2.cap. It is hidden for all others, so text from an earlier bind does not stay
        // visible.
        if (couponStatus.getCoupon() is Coupon.GroupPretty) {
            desView.text =
                UiUtil.instance.formatGroupCount(couponStatus.getCoupon().detailV2.cap)
            desView.visibility = View.VISIBLE
        } else {
            desView.visibility = View.GONE
        }
    }

    private fun showExpiredState()
    {
        applyDisabledStyle()
        showDeleteButton()
    }

    private fun showGivingState() {
        bindStatusStyle()
        showRecallButton()
    }

    private fun showNotUsedState(showBuyNow: Boolean, fromType: Int) {
        bindStatusStyle()
        updateNotUsedButtons(showBuyNow, fromType)
    }

    private fun showUsedState() {
        applyDisabledStyle()
        showDeleteButton()
    }

    /**
     * Fields are assigned before bindData and the state handlers, because both read couponStatus
     * and index. Text is filled first, then the style and buttons follow from the status.
     */
    fun bind(couponStatus: CouponStatus, index: Int, showBuyNow: Boolean, fromType: Int) {
        this.couponStatus = couponStatus
        this.index = index

        bindData()

        // Expired and Used get the same disabled style with delete. Only NotUsed uses showBuyNow
        // and fromType; the other states ignore them.
        when (couponStatus) {
            is CouponStatus.NotUsed -> showNotUsedState(showBuyNow, fromType)
            is CouponStatus.Expired -> showExpiredState()
            is CouponStatus.Giving -> showGivingState()
            is CouponStatus.Used -> showUsedState()
        }
    }

}
