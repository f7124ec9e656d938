/*
 * Shows a bulletin in a bottom dialog and makes the user wait before confirming. doSomething fills
 * the title, a time formatted from bean.id as epoch millis, and the content with clickable links
 * into the views of the layout named by getLayoutId. It then locks the confirm button for
 * bean.clock seconds behind a countdown label. The dialog cannot be cancelled, so only the confirm
 * button closes it.
 */
package com.calnevio.base.view.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.BulletinBean
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.TimeUtils

class BulletinDialog(activity: Activity, private val bean: BulletinBean) : BaseBottomDialog(activity) {
    private fun startCountdown() {
        // Converts seconds to milliseconds, for example a clock of 5 gives 5000.
        val millisInFuture = bean.clock.toLong() * 1000L
        val countDownIntervalInMillis: Long = 1000

            object : CountDownTimer(millisInFuture, countDownIntervalInMillis) {

                override fun onTick(millisUntilFinished: Long) {
                    // The button is disabled again on each tick, and the label rounds up: 4300 ms
                    // left shows 5s.
                    findViewById<Button>(R.id.btnSure).isEnabled = false
                    findViewById<Button>(R.id.btnSure).text =
                        UiUtil.getString(R.string.got_it) + "(" + (millisUntilFinished / 1000 + 1) + "s)"
                }

                /**
                 * With a clock of 0 or less, CountDownTimer calls onFinish at once, so the button
                 * is enabled right away.
                 */
                override fun onFinish() {
                    findViewById<Button>(R.id.btnSure).isEnabled = true
                    findViewById<Button>(R.id.btnSure).text = UiUtil.getString(R.string.got_it)
                }
            }.start()
    }

    override fun getLayoutId(): Int{
        return R.layout.dialog_bulletin
    }

    override fun doSomething(){
        findViewById<TextView>(R.id.tvTitle).setText(bean.title)
        findViewById<TextView>(R.id.tvTime).setText(TimeUtils.millis2String(bean.id, "yyyy-MM-dd HH:mm:ss"))
        findViewById<TextView>(R.id.tvContent).setText(bean.content)
        // LinkMovementMethod makes the links inside the content respond to taps.
        findViewById<TextView>(R.id.tvContent).setMovementMethod(LinkMovementMethod.getInstance())
        startCountdown()
        // The back key and outside touches do not close the dialog.
        setCancelable(false)

        findViewById<Button>(R.id.btnSure).forbidAccessibility()
        findViewById<Button>(R.id.btnSure).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastClickTime: Long = it!!.getLastClickTime()
            // Taps within 800 ms of the last accepted tap are ignored, but Checkable views always
            // pass.
            if (currentTime - lastClickTime > (800) || it is Checkable) {
                it.setLastClickTime(currentTime)
                dismiss()
            }
        }
    }
}
