/*
 * Runs the launch screen and decides whether the open-screen ad is shown before the app opens.
 * initData applies the stored night mode, fixes the phone-state permission flag once, and
 * subscribes to the "open_screen_ad_finish" bus event. onCreate either fades in theme artwork and
 * tries the ad 1500 ms after the fade starts, or tries it at once. showOpenScreenAd either hands
 * off to OpenScreenAdActivity, leaving onEvent to call launchApp when the finish event arrives, or
 * calls launchApp directly. onDestroy unsubscribes and cancels the fade.
 */
package com.dorlarix.fennenex.act

import android.content.Intent
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.calnevio.base.BatApplication2
import com.calnevio.base.broadcast.NotificationUnmarshalReceiver
import com.calnevio.base.intent.share.FileShareProcessReceiver
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.TopicZip
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.animator.ViewAnimator
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.NotAllowedChecker
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.fennenex.databinding.ActivityAdOpenScreenBinding

/**
 * 启动页
 */
@Route(path = "/app/SplashActivity")
class SplashActivity : BaseMvvmActivity<ActivityAdOpenScreenBinding>(), BusProxy.OnBusEvent {
    //加载区域的渐现动画
    private var animator: ViewAnimator? = null

    //启动APP
    private fun launchApp() {
        processIntent()
        ArouterUtils.launchApp()
        // lockAfterLaunch works as a one-shot flag: it is cleared as soon as openFingerVerify is
        // called, so later launches skip verification until something sets it again.
        if (BatApplication2.lockAfterLaunch) ArouterUtils.openFingerVerify().also { BatApplication2.lockAfterLaunch = false }
        // Finishing after both screens are opened takes the splash out of the back stack.
        finish()
    }

    override fun isFullscreen(): Boolean = false

    override fun isDarkStatusBar(): Boolean = true

    //处理启动器的意图 : 文件分享和通知
    private fun processIntent() {
        NotificationUnmarshalReceiver.storeConversationIntent(intent)
        FileShareProcessReceiver.captureConversationShare(intent)
    }


    override fun initData() {
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(this)
        // 在Android 10以下的设备上
        if (!SdkVersionUtil.isAndroid10OrLater()) {
            //如果模式为跟随系统,改为强制白天
            SpHoldHelper.apply {
                // Only before Android 10 is a stored 0 (follow system) turned into 2, so the
                // branch below picks MODE_NIGHT_NO; for example, a stored 0 becomes 2 before
                // currMode is read.
                if (applyDarkMode == 0) {
                    applyDarkMode = 2
                }
            }
        }
        //处理APP模式
        //APP当前的模式
        val currMode = SpHoldHelper.applyDarkMode
        // A stored value other than 0, 1 or 2 matches no branch, so the default night mode stays
        // as it was.
        when (currMode) {
            0 -> {
                // 跟随系统
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            1 -> {
                // 强制暗黑
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            2 -> {
                // 强制白天
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

        }
        //检查是否固定获取检查手机状态权限
        if (!SpHoldHelper.isFixedPhoneStatePermission) {
            //不得获取手机状态权限
            SpHoldHelper.isRequirePhoneStatePermission = false
            //已经固定
            SpHoldHelper.isFixedPhoneStatePermission = true
        }
        //注册开屏广告播放完成的消息
        BusProxy.instance.register(this, "open_screen_ad_finish")
    }

    override fun createBinding(): ActivityAdOpenScreenBinding =
        ActivityAdOpenScreenBinding.inflate(layoutInflater)

    // 检查是否有内容的方法
    private fun hasTopicContent(): Boolean {
        val topicZip = TopicZip
        val topicImagePath = topicZip.getTopicImagePath()
        val topicImagePathLand = topicZip.getTopicImagePath(false)
        // Theme content counts as present if either path is non-empty, whether from the default
        // call or the call with false.
        return topicImagePath.isNotEmpty() || topicImagePathLand.isNotEmpty()
    }

    //显示开屏广告
    private fun showOpenScreenAd(isAdRequest: Boolean) {
        with(AdProxy) {
            // The ad is shown only when ads are not suppressed, their interval has elapsed and both
            // SpHoldHelper flags hold; otherwise it falls through to launchApp.
            if (!isAdSuppressed() && isAdIntervalElapsed()) {
                //是否显示过应用引导页 && 是否同意了隐私协议
                with(SpHoldHelper) {
                    if (isShowAppGuide && isShowProtocolNoticeDialog) {
                        //预先处理启动意图
                        processIntent()
                        //准备播放启动广告
                        val openScreenActivity =
                            Intent(this@SplashActivity, OpenScreenAdActivity::class.java)
                        // "extra_data" is true on the delayed path that starts from the fade, and
                        // false when onCreate finds no theme content.
                        openScreenActivity.putExtra(
                            "extra_data",
                            isAdRequest
                        )
                        startActivity(openScreenActivity)
                        //无切换动画
                        overridePendingTransition(0, 0)
                        // Returning here skips launchApp. The app is opened later by onEvent,
                        // which calls launchApp when "open_screen_ad_finish" arrives, so
                        // processIntent runs a second time at that point.
                        return
                    }
                }
            }
        }
        //不显示开屏广告,直接打开app
        launchApp()
    }

    //延迟展示开屏广告
    private fun scheduleOpenScreenAd(activity: SplashActivity) {
        // The 1500 ms delay equals the fade duration set in onCreate. Because the delay starts
        // when the fade starts, the ad attempt comes as the fade ends.
        UiUtil.instance.postDelayed(1500) {
            showAdAfterDelay(activity)
        }
    }

    //延迟执行后显示广告
    private fun showAdAfterDelay(activity: SplashActivity) {
        activity.showOpenScreenAd(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BatApplication.setPrivacyAgreed(false)
        super.onCreate(savedInstanceState)
        //检查是否有主题素材
        if (hasTopicContent()) {
            // 设置透明度为0
            binding.loadGroup.alpha = 0f
            //有素材,使用主题素材展示启动页
            TopicZip.displayCustomSplashStyle(binding.loadGroup, binding.iconLogo, binding.iconDescription)
            // The start listener schedules the ad, so the 1500 ms wait and the 1500 ms alpha rise
            // from 0 to 1 run side by side.
            animator = ViewAnimator.of(binding.loadGroup).alpha(0f, 1f)//渐现view
                .setDuration(1500).setInterpolator(DecelerateInterpolator())
                .setStartListener {
                    scheduleOpenScreenAd(this)
                }.start()
        } else {
            //展示原生的启动页
            showOpenScreenAd(false)
        }

    }


    override fun onDestroy() {
        // Unregistering here stops a late finish event from calling launchApp after this activity
        // is destroyed.
        BusProxy.instance.unregister(this)
        animator?.apply {
            setStopListener(null)
        }?.cancel()
        animator = null
        super.onDestroy()
    }

    /**
     * Only the "open_screen_ad_finish" tag is acted on, and data is ignored.
     */
    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "open_screen_ad_finish" -> {
                //播放完毕,打开app
                launchApp()
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // When NotAllowedChecker invokes this callback, the splash finishes without calling
        // launchApp.
        NotAllowedChecker.addOn(this) {
            finish()
        }
    }
}
