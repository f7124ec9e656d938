/*
 * Shows an open-screen ad through AdProxy, optionally with custom splash branding, and closes
 * itself after an 8-second timer unless an ad has loaded. The activity is its own ad listener: a
 * loaded ad stops the timer from closing the screen, and an ad close or any ad event finishes it.
 * finish takes effect once, saving the show time and posting a bus event. Back presses are ignored
 * until the timer has run out.
 */
package com.dorlarix.fennenex.act

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.TopicZip
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.interfaces.ad.OnOpenScreenAdListener
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.fennenex.R
import com.dorlarix.fennenex.databinding.ActivityAdOpenScreenBinding

@Route(path = "/app/OpenScreenAdAdActivity")
class OpenScreenAdActivity: BaseActivity<ActivityAdOpenScreenBinding>(), OnOpenScreenAdListener {

    /**
     * Set when the 8 s timer ends; back only finishes the screen after that.
     */
    private var timeUp = false
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cleared when an ad loads, leaving the close to the ad callbacks instead of the timer.
     */
    private var allowFinish = true

    private fun shouldShowAd(): Boolean {
        // Custom styling needs the "extra_data" intent flag and at least one non-empty topic image
        // path, main or logo.
        if (!intent.getBooleanExtra("extra_data", false)) return false
        val imagePath = TopicZip.getTopicImagePath()
        val logoImagePath = TopicZip.getTopicImagePath(false)
        return imagePath.isNotEmpty() || logoImagePath.isNotEmpty()
    }

    override fun initEvent() {
        super.initEvent()
        binding.closeAdText.setOnClickListener { onSkipClick(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.adGroup.visibility = View.VISIBLE
        if (shouldShowAd()) {
            TopicZip.displayCustomSplashStyle(binding.loadGroup, binding.iconLogo, binding.iconDescription)
        }
        // Runs 8000 ms in total; the 1000 ms ticks do nothing.
        countDownTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                timeUp = true
                if (allowFinish) {
                    finish()
                }
            }
        }.start()
        // The platform name returned by the ad call is appended to the close-ad label.
        val platform = AdProxy.showOpenScreenAd(this, binding.adLayout, binding.loadGroup, this)
        binding.closeAdText?.text = getString(R.string.open_vip_close_ad) + platform
    }

    override fun finish() {
        // The timer, back press and ad callbacks can all call finish, and this guard makes the
        // time save and bus post happen once.
        if (isFinishing) return
        SpHoldHelper.openScreenAdShowTime = System.currentTimeMillis()
        BusProxy.post("open_screen_ad_finish")
        super.finish()
    }

    override fun onBackPressed() {
        if (timeUp) {
            finish()
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        AdProxy.closeAd(this)
        super.onDestroy()
    }

    override fun isDarkStatusBar(): Boolean {
        return true
    }

    private fun onSkipClick(v: View) {
        // Tapping the close text only sets this flag and does not close the screen.
        Constants.enabled = true
    }

    override fun createBinding(): ActivityAdOpenScreenBinding {
        return ActivityAdOpenScreenBinding.inflate(layoutInflater)
    }

    override fun onOpenScreenAdLoaded() {
        allowFinish = false
    }

    override fun onOpenScreenAdClosed() {
        finish()
    }

    /**
     * Finishes on any ad event, whatever its type or data.
     */
    override fun onAdEvent(type: Int, msg: String, data: Any?) {
        finish()
    }
}
