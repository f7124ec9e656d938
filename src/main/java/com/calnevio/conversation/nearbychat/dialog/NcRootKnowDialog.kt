/*
 * A centred, non-cancelable notice dialog. Its acknowledge button starts disabled and dimmed while
 * a five-second countdown shows the seconds left in the label. When the countdown finishes, the
 * button is enabled and the plain label returns. A click dismisses the dialog, cancels the timer
 * and then calls the optional consumer with an empty string. Because of setCancelable(false), back
 * presses and outside touches do not close it.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.conversation.R
import com.calnevio.utils.expand.forbidAccessibility

class NcRootKnowDialog(context: Context, private val knowClickListener: Consumer<Any>? = null) :
    BaseDialog(context) {


    /**
     * 5000 ms in total, ticking every 1000 ms as set in initView.
     */
    private val countdownMillis = 5 * 1000
    private var countDownTimer: RecordCountDownTimer? = null
    private lateinit var knowButton: AppCompatTextView


    /**
     * A disabled button is drawn at 40% opacity; an enabled one is fully opaque.
     */
    private fun setKnowButtonEnabled(enable: Boolean) {
        knowButton.isEnabled = enable
        knowButton.alpha = if (enable) 1f else 0.4f
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_nc_root_know
    }

    override fun initView(savedInstanceState: Bundle?) {
        knowButton = findViewById(R.id.btnKnow)
        setKnowButtonEnabled(false)

        // The timer starts as soon as the view is set up, and cancelAndDismiss is the only place
        // that stops it early.
        countDownTimer = RecordCountDownTimer(countdownMillis.toLong(), 1000)
        countDownTimer?.start()

        knowButton.forbidAccessibility();
        // A disabled view does not deliver clicks, so this listener only fires after onFinish. The
        // 800 ms check then drops quick repeat taps.
        knowButton.setOnClickListener(View.OnClickListener { view ->
            // ignore repeated clicks within 800 ms
            val now = System.currentTimeMillis()
            val lastClick = view.getTag(1766613352) as? Long
            if (now - (lastClick ?: 0L) > 800L || view is Checkable) {
                view.setTag(1766613352, now)
                cancelAndDismiss()

                // The consumer is notified after the dialog is dismissed and always receives "".
                knowClickListener?.accept("");
            }
        })
    }

    /**
     * Cancelling stops further ticks from touching the button, and nulling the field makes any
     * later call skip the timer.
     */
    fun cancelAndDismiss() {
        dismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setWindowAnimations(R.style.AnimationDialogStyle)
        super.onCreate(savedInstanceState)
        // Called after super.onCreate.
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // replaces any earlier dismiss listener with a no-op
        setOnDismissListener {
        }
        val window = window ?: return

        val attrs = window.attributes
        attrs.dimAmount = 0.5f
        attrs.gravity = Gravity.CENTER
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attrs
    }

    private inner class RecordCountDownTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer(millisInFuture, countDownInterval) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division plus one rounds up. For example, 4980 ms gives 4 + 1 = 5 and shows
            // "(5s)", and 999 ms gives 1, so the label runs from 5 down to 1 and never shows 0.
            val s = millisUntilFinished /1000 + 1
            knowButton.text =(UiUtil.getString2(R.string.i_konw)) +
                    "(" +  s + "s)"
        }

        override fun onFinish() {
            setKnowButtonEnabled(true)
            // The plain label returns, without the seconds suffix.
            knowButton.text=(UiUtil.getString2(R.string.i_konw))
        }

    }
}
