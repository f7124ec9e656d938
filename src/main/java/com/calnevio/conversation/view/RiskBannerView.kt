/*
 * Shows a one-line risk notice with a close button. showRiskBanner picks the text from a grade,
 * and showGroupRiskBanner also starts a ten-second countdown that calls the close callback when it
 * runs out. The ids already closed by the user are kept in a companion list that every instance
 * shares, so a later show call for the same id returns at once. Only a tap on the close button
 * adds an id to that list.
 */
package com.calnevio.conversation.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.calnevio.utils.resource.ResHelper

class RiskBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {
    /**
     * Only showGroupRiskBanner creates this countdown, and cancelTimer clears it.
     */
    private var recordTimer: RecordCountDownTimer? = null
    private val messageView: ConversationFontSizeTextView
    private val closeButton: View
    private var closedCallback: (() -> Unit)? = null
    /**
     * Holds the user or group id of the current banner, so a tap on close can record it.
     */
    private var uid: Long = 0L
    /**
     * Ten seconds, which is converted to milliseconds when the countdown is built.
     */
    private val timerDurationMs = 10 * 1000

    /**
     * Cancelling first stops onFinish from calling the callback again after the close.
     */
    override fun onClick(v: View?) {
        if (v?.id == closeButton.id) {
            cancelTimer()
            addUid(uid)
            closedCallback?.invoke()
        }
    }

    private inner class RecordCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
        }

        /**
         * Does not record the id, so a group banner that closes on its own can be shown again.
         */
        override fun onFinish() {
            closedCallback?.invoke()
        }
    }

    /**
     * For example, grade 2 gives the level-2 text, while 0, 4 or any other value falls back to the
     * level-1 text.
     */
    private fun getRiskLevelText(grade: Int): String {
        return when (grade) {
            1 -> UiUtil.getString2(R.string.risk_level_1)
            2 -> UiUtil.getString2(R.string.risk_level_2)
            3 -> UiUtil.getString2(R.string.risk_level_3)
            else -> UiUtil.getString2(R.string.risk_level_1)
        }
    }

    fun cancelTimer() {
        recordTimer?.cancel()
        recordTimer = null
    }

    /**
     * A closed id returns here before the callback or text is replaced.
     */
    fun showRiskBanner(uid: Long, grade: Int, closed: () -> Unit) {
        if (containsUid(uid)) {
            return
        }
        this.uid = uid
        closedCallback = closed
        val riskText = getRiskLevelText(grade)
        messageView.text = riskText
    }

    fun showGroupRiskBanner(gid: Long, closed: () -> Unit) {
        if (containsUid(gid)) {
            return
        }
        this.uid = gid
        closedCallback = closed
        messageView.text = UiUtil.getString2(R.string.bat_risk_notice)
        // For example, a call at 0 s and another at 4 s leave one countdown, which closes at 14 s.
        cancelTimer()
        recordTimer = RecordCountDownTimer(timerDurationMs.toLong(), 1000)
        recordTimer?.start()
    }

    fun reset() {

    }

    companion object {
        /**
         * Lives in the companion object, so it outlasts each view and is shared by all of them.
         */
        private var shownUids: MutableList<Long> = ArrayList()
        fun containsUid(uid: Long): Boolean {
            return shownUids.contains(uid)
        }

        fun addUid(uid: Long) {
            // Keeps each id in the list once.
            if (shownUids.contains(uid)) return
            shownUids.add(uid)
        }
    }

    init {
        setBackgroundColor(ResHelper.getThemeAttrValue(context, R.attr.risk_banner_color))
        val textView = ConversationFontSizeTextView(context)
        textView.apply {
            val padding = UiUtil.dpToPx(11f)
            val paddingTopBottom = UiUtil.dpToPx(5f)
            gravity = Gravity.CENTER
            setPadding(
                padding,
                paddingTopBottom,
                padding,
                paddingTopBottom
            )
            setTextColor(UiUtil.getColor(R.color.color_B48E5A))
            setType(257)
            id = generateViewId()
        }
        messageView = textView

        closeButton = AppCompatImageView(context).apply {
            id = generateViewId()
            background = ResHelper.getThemeDrawable(context, R.attr.input_clean_icon)
            setOnClickListener(this@RiskBannerView)
        }
        // A width of 0 with both side constraints makes the text fill the space up to the close
        // button.
        val textLp = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToStart = closeButton.id
        }
        // Centres the button vertically at the end edge.
        val closeBtnLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        addView(messageView, textLp)
        addView(closeButton, closeBtnLp)
    }
}
