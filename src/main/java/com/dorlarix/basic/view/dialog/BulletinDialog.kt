/*
 * Shows a bulletin's title, timestamp and linkified content in a bottom dialog that cannot be
 * cancelled. The only way to close it is the confirm button, which stays disabled until a
 * countdown of bean.clock seconds ends. initViews fills the text, starts the timer, turns off
 * cancelling and sets up a click handler that ignores repeat taps.
 */
package com.dorlarix.basic.view.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.BulletinBean
import com.dorlarix.basic.databinding.DialogBulletinBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil

class BulletinDialog(
    activity: Activity,
    private val bean: BulletinBean,
) : BaseBottomDialog<DialogBulletinBinding>(activity) {

    override fun createBinding(): DialogBulletinBinding {
        return DialogBulletinBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleText.text = bean.title
        // bean.id is read as epoch milliseconds and formatted as a date-time.
        binding.timeText.text = TimeUtils.millis2String(bean.id, "yyyy-MM-dd HH:mm:ss")
        binding.contentText.text = bean.content
        // LinkMovementMethod makes links inside the content clickable.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        startCountdown()

        // Back presses and outside taps cannot close the dialog, so the confirm button is the only
        // exit.
        setCancelable(false)

        binding.sureButton.apply {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val nowTime = System.currentTimeMillis()
                    val lastTime = lastClickTime
                    // Taps within 800ms of the last recorded click are ignored.
                    if (nowTime - lastTime > 800 || this@apply is Checkable) {
                        lastClickTime = nowTime
                        dismiss()
                    }
                }
            })
        }
    }

    private fun startCountdown() {
        // Converts the clock value from seconds to milliseconds. A clock of 0 makes the timer
        // finish at once and enables the button.
        val time = bean.clock * 1000L
        object : CountDownTimer(time, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.sureButton.apply {
                    isEnabled = false
                    // Whole seconds are shown rounded up, so 4999ms left shows as 5s and 999ms
                    // shows as 1s.
                    text =
                        UiUtil.instance.getString2(R.string.got_it) + "(" + (millisUntilFinished / 1000 + 1) + "s" + ")"
                }
            }

            override fun onFinish() {
                binding.sureButton.apply {
                    isEnabled = true
                    text = UiUtil.instance.getString2(R.string.got_it)
                }
            }

        }.start()
    }

}
