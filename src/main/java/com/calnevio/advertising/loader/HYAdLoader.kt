/*
 * Fetches a splash-screen ad on the IO thread, shows its image in a container the caller supplies,
 * and turns a shake, a tap or a timeout into observer callbacks. The shared `timer` gives the
 * whole load five seconds. While it is non-null, failed fetches retry every 300 ms. The first ad
 * accepted on the main thread cancels the timer and sets it to null, so any later result is
 * dropped. Once the ad is shown, a second five-second countdown ends it unless the user shakes the
 * device or taps the hand icon, which goes through handleAdClick. `lastResponseId` links clicking
 * back to loading, so a response that was already clicked is not shown again.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.calnevio.advertising.AdConstance
import com.calnevio.advertising.R
import com.calnevio.advertising.activity.AdWebActivity
import com.calnevio.advertising.entity.HYAdResponse
import com.calnevio.advertising.http.AdRepository
import com.calnevio.advertising.listener.AdLoader
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.calnevio.advertising.utils.AdDataCallback
import com.calnevio.advertising.utils.AdTools
import com.calnevio.advertising.utils.SensorManagerHelper
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.forbidAccessibility
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * As a singleton, `timer` and `lastResponseId` are shared by every caller, so a new load replaces
 * the load window of an earlier one.
 */
object HYAdLoader : AdLoader {

    /**
     * Created on first use by a fetch or a tracker report.
     */
    private val repository by lazy { AdRepository() }
    /**
     * Load-window timer; null means the window is over (timed out or an ad was accepted), and each
     * asynchronous step checks it before acting.
     */
    private var timer: CountDownTimer? = null
    /**
     * Holds the id of the last response whose click was accepted; starts empty.
     */
    private var lastResponseId = ""

    fun loadOpenScreenAd(
        activity: Activity,
        fillViewGroup: ViewGroup,
        topCoverView: View?,
        onAdObserver: OnOpenScreenAdObserver
    ) {
        // Cancels a still-running window from an earlier call so its onFinish does not fire; the
        // field is then replaced by this call's timer.
        timer?.cancel()
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            // If no ad is accepted within 5000 ms, setting the field to null makes fetches and
            // retries still in flight stop, and the observer gets onNoAd.
            override fun onFinish() {
                timer = null
                onAdObserver.onNoAd()
            }
        }
        timer?.start()
        loadOpenScreenAdOnly(activity, fillViewGroup, topCoverView, onAdObserver)
    }

    private fun loadOpenScreenAdOnly(
        activity: Activity,
        fillViewGroup: ViewGroup,
        topCoverView: View?,
        onAdObserver: OnOpenScreenAdObserver
    ) {
        CoroutineTaskHelper.runIoThreadTryCatch({
            val result = repository.fetchAd(AdConstance.getRequest())
            LogUtil.logX("广告== 返回json=" + GsonUtils.toJson(result))
            // The window ended during the fetch; onNoAd was already sent by the timer, so the
            // result is dropped.
            if (timer == null) return@runIoThreadTryCatch
            // A response with the same id as the last clicked one ends the load with onNoAd
            // instead of being shown again; a null result never matches because the id starts as a
            // string.
            if (lastResponseId == result?.id) {
                CoroutineTaskHelper.switchMain {
                    // Checked again because the timer can finish between the IO-thread check and
                    // this block running.
                    if (timer == null) return@switchMain
                    timer?.cancel()
                    timer = null
                    onAdObserver.onNoAd()
                }
                return@runIoThreadTryCatch
            }
            val adm = result?.ad?.adm
            // For example, a response with `result` false is fetched again after 300 ms for as
            // long as the window is open.
            if (result == null || !result.result || adm == null) {
                if (timer != null) {
                    delay(300)
                    loadOpenScreenAdOnly(activity, fillViewGroup, topCoverView, onAdObserver)
                } else {
                    CoroutineTaskHelper.switchMain {
                        val message = result?.msg ?: ""
                        onAdObserver.loadAdError(-90, message)
                        LogUtil.logX("广告== 拉取失败=$message")
                    }
                }
            } else {
                CoroutineTaskHelper.switchMain {
                    // Checked again after the thread switch; cancelling and clearing the timer
                    // here stops the load timeout, so onNoAd cannot follow the ad being accepted.
                    if (timer == null) return@switchMain
                    timer?.cancel()
                    timer = null
                    onAdObserver.onAdTypeSelected(6)
                    val mAdm = adm
                    val rootView = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_open_screen, null)
                    fillViewGroup.addView(rootView)
                    val ivImage = rootView.findViewById<ImageView>(R.id.iv)
                    Glide.with(activity).load(mAdm.imgurl).into(ivImage)
                    val bgDown = rootView.findViewById<View>(R.id.bgDown)
                    val tvCountDown = rootView.findViewById<TextView>(R.id.tvCountDown)
                    val ivHandShake = rootView.findViewById<ImageView>(R.id.ivHandShake)
                    val sensorManagerHelper = SensorManagerHelper(activity)
                    // Hides the optional cover once the ad view has been added.
                    topCoverView?.visibility = View.GONE
                    // Display countdown, separate from the load window; reaching zero unregisters
                    // the shake sensor and reports onNoAd.
                    val countDownTimer: CountDownTimer = object : CountDownTimer(5000, 1000) {
                        override fun onFinish() {
                            sensorManagerHelper.unregister()
                            LogUtil.logX("广告==  倒计时结束 onAdObserver="+onAdObserver)
                            onAdObserver.onNoAd()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // If the activity is going away, it stops the sensor and the countdown
                            // without notifying the observer.
                            if (activity.isDestroyed || activity.isFinishing) {
                                sensorManagerHelper.unregister()
                                cancel()
                                return
                            }
                            // For example, 4600 ms left gives 4.6, which rounds to 5.
                            tvCountDown.setText(
                                (millisUntilFinished / 1000f).roundToInt().toString()
                            )
                        }
                    }
                    countDownTimer.start()
                    // Impression trackers fire once, as soon as the ad is shown.
                    reportAdBack(mAdm.imptrackers, "曝光")
                    sensorManagerHelper.setOnShakeListener(object :
                        SensorManagerHelper.OnShakeListener {
                        override fun onShake() {
                            sensorManagerHelper.unregister()
                            countDownTimer.cancel()
                            handleAdClick(activity, result, onAdObserver)
                        }
                    })

                    ivHandShake.forbidAccessibility()
                    ivHandShake.setOnClickListener {
                        val currentTime = System.currentTimeMillis()
                        // view tag key holding the last click time
                        val oldTime = ivHandShake.getTag(1766613352) as? Long ?: 0L
                        // A tap within 800 ms of the last accepted tap is ignored unless the view
                        // is Checkable; the time of the last accepted tap is stored in the view's
                        // tag.
                        if (currentTime - oldTime > 800 || it is Checkable) {
                            //click without double-click event
                            ivHandShake.setTag(1766613352, currentTime)
                            sensorManagerHelper.unregister()
                            countDownTimer.cancel()
                            handleAdClick(activity, result, onAdObserver)
                        }
                    }

                    bgDown.forbidAccessibility()
                    // This view skips the ad: it stops the shake sensor and the countdown and
                    // reports onNoAd without firing click trackers.
                    bgDown.setOnClickListener {
                        val currentTime = System.currentTimeMillis()
                        val oldTime = bgDown.getTag(1766613352) as? Long ?: 0L
                        if (currentTime - oldTime > 800 || it is Checkable) {
                            //click without double-click event
                            bgDown.setTag(1766613352, currentTime)
                            sensorManagerHelper.unregister()
                            countDownTimer.cancel()
                            onAdObserver.onNoAd()
                        }
                    }
                }
            }
        }, {
            // An exception in the IO block is reported with code -99 and its message, or an empty
            // string if it has none.
            onAdObserver.loadAdError(-99, it.message ?: "")
            LogUtil.logX("广告== error=" + it.message)
        })
    }

    /**
     * Called only with a response whose ad and adm were non-null when it was accepted, which the
     * `!!` below rely on.
     */
    private fun handleAdClick(
        activity: Activity, response: HYAdResponse,
        observer: OnOpenScreenAdObserver
    ) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val adm = response.ad!!.adm!!
        // Without click trackers, the click ends the ad and opens nothing.
        if (adm.clicktrackers.isNullOrEmpty()) {
            observer.onNoAd()
            return
        }
        // A second accepted click on the same response ends the ad instead of opening the target
        // again.
        if (lastResponseId == response.id) {
            //防止连点
            observer.onNoAd()
        } else {
            //valid click
            lastResponseId = response.id
            reportAdBack(adm.clicktrackers, "点击")
            // Most branches fall back to onNoAd when opening fails; action 1 with an empty ldp and
            // action 7 send nothing further to the observer.
            when (response.ad!!.action) {
                1 -> {
                    if (adm.ldp.isNotEmpty()) {
                        val intent = Intent(activity, AdWebActivity::class.java)
                        intent.putExtra("adUrl", adm.ldp)
                        activity.startActivity(intent)
                    }
                }
                3, 4 -> {
                    if (!AdTools.openAppInMarket(activity, response.ad!!.bundle))
                        observer.onNoAd()
                }
                2 -> {
                    if (!AdTools.openBrowser(activity, adm.ldp))
                        observer.onNoAd()
                }
                7 -> {
                    val callback = AdDataCallback.listener
                    callback?.onEvent(adm.wxminiuser, adm.wxminipath)
                }
                5 -> {
                    // Start trackers fire before the deeplink is opened, then success trackers or
                    // failure trackers fire depending on whether it opened.
                    if (adm.deeplink.isNotEmpty()) {
                        reportAdBack(adm.deeplinkstarts, "开始唤醒")
                        if (AdTools.openUri(activity, adm.deeplink)) {
                            reportAdBack(adm.deeplinktrackers, "唤醒成功")
                        } else {
                            reportAdBack(adm.deeplinkfails, "唤醒失败")
                            observer.onNoAd()
                        }
                    }
                }
                else -> {
                    if (!AdTools.openBrowser(activity, adm.ldp))
                        observer.onNoAd()
                }
            }
        }
    }

    /**
     * Fire-and-forget on the IO thread: each URL is reported with the tag, and a null list reports
     * nothing.
     */
    private fun reportAdBack(urls: List<String>?, tag: String) {
        CoroutineTaskHelper.runIoThread {
            urls?.forEach { repository.reportHYBack(it, tag) }
        }
    }
}
