/*
 * Shows the privacy policy in a WebView and returns an agreement result to the caller. initData
 * sets pageTitle, wires the listeners, configures the WebView and loads the policy URL. Each
 * finished page load hides the progress bar, updates the title and calls startCountdown, which
 * shows the agreement group and runs a 3-second timer. The next button is enabled only while the
 * checkbox is checked and no timer is running, so countDownTimer acts as shared state read by the
 * checkbox listener and cleared by the timer's onFinish. Tapping next with the box checked sets
 * RESULT_OK with an "isAgree" extra and finishes.
 */
package com.calnevio.base.view.act

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.databinding.ActivityShowWebPriProtocolBinding
import com.calnevio.utils.expand.forbidAccessibility
import com.calnevio.utils.expand.tryIgnore
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.view.components.GeneralTitleBar

/**
 * Registered with ARouter under this path string, which does not match the class name.
 */
@Route(path = "/base/WebPrivateProtocolActivity")
class WebPrivacyProtocolActivity :
    BaseActivity<ActivityShowWebPriProtocolBinding>() {
    // 倒计时计时器
    private var countDownTimer: CountDownTimer? = null


    // 页面标题
    private var pageTitle: String = ""

    /**
     * The title bar's left button follows the same rule as onBackPressed: it steps back through
     * WebView history first and closes the screen only when there is no history.
     */
    private fun initListener() {
        binding.titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(clickType: Int) {
                when (clickType) {
                    // 返回图标
                    GeneralTitleBar.LEFT_BUTTON_CLICK -> {
                        // 返回
                        if (binding.web != null && binding.web.canGoBack()) {
                            binding.web.goBack()
                        } else {
                            finish()
                        }
                    }
                }
            }
        })
        // 同意复选框点击监听
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.nextText.isEnabled = isChecked && countDownTimer == null
        }

        // 下一步点击监听
        val nextText = binding.nextText
        nextText.forbidAccessibility()
        nextText.setOnClickListener {
            // 防止 800ms 内重复点击
            val lastClickTime = nextText.getTag(1766613352) as? Long ?: 0L
            val currentTime = System.currentTimeMillis()
            // Example: clicks at 1000 ms and 1500 ms differ by 500, which is not over 800, so the
            // second is ignored, while a click at 1900 ms passes. A Checkable view skips the
            // throttle entirely.
            if (currentTime - lastClickTime > 800 || nextText is Checkable) {
                // The time is recorded before the checkbox test, so a click that only shows the
                // toast still starts a new 800 ms window.
                nextText.setTag(1766613352, currentTime)
                if (!binding.agreeCheckBox.isChecked) {
                    showToast(R.string.please_read_and_agree_protocol)
                } else {
                    // 返回已同意结果
                    setResult(RESULT_OK, Intent().apply {
                        // This is always true here, because this branch runs only when the box is
                        // checked.
                        putExtra("isAgree", binding.agreeCheckBox.isChecked)
                    })
                    finish()
                }
            }
        }
    }

    /**
     * 更新标题
     */
    private fun updateTitle(title: String) {
        // A non-empty pageTitle always takes priority, and the web page title is only a fallback.
        // Because initData fills pageTitle from a string resource before loading, page titles show
        // only if that resource is empty.
        if (!pageTitle.isEmptyText()) {
            binding.titleBar.setTitleText(pageTitle)
        } else if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitleText(title)
        }
    }

    /**
     * 显示同意框并开始倒计时
     */
    fun startCountdown() {
        // 显示同意框
        binding.groupAgree.visibility = View.VISIBLE

        // 开始3秒倒计时
        countDownTimer?.cancel()
        // Cancelling and dropping any earlier timer means each finished page load restarts the
        // 3-second countdown instead of running two timers at once.
        countDownTimer = null
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: at 2999 ms left, 2999/1000 = 2 and adding 1 shows "(3s)". At 1998 ms it
                // shows "(2s)", and at 998 ms it shows "(1s)".
                val seconds = (millisUntilFinished / 1000).toInt() + 1
                binding.nextText.text = String.format("%s (%ds)", getString(R.string.next_step), seconds)
            }

            override fun onFinish() {
                binding.nextText.text = getString(R.string.next_step)
                // The button is enabled only if the box is checked at this moment. Clearing
                // countDownTimer next lets later checkbox changes enable the button through its
                // listener.
                binding.nextText.isEnabled = binding.agreeCheckBox.isChecked
                countDownTimer = null
            }
        }
        countDownTimer?.start()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun initData() {

        // This must be set before the page loads so that updateTitle already prefers it on the
        // first title callback.
        pageTitle = getString(R.string.privacy_proto)
        initListener()
        // 设置webView内容混合模式
        binding.web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 设置使用硬件加速
        binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 设置js可用
        binding.web.settings.javaScriptEnabled = true
        // 设置文件可访问
        binding.web.settings.allowFileAccess = true
        // js 设置 允许js弹窗
        binding.web.settings.javaScriptCanOpenWindowsAutomatically = true
        // 清除缓存
        binding.web.clearCache(true)
        // webViewClient
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(web: WebView, s: String) {
                super.onPageFinished(web, s)
                // The check stops callbacks that arrive while the activity is finishing from
                // touching its views.
                if (isFinishing || binding.progressBar == null) {
                    return
                }
                binding.progressBar.visibility = View.GONE
                // A null page title becomes empty, which changes nothing unless pageTitle is set.
                // The countdown then starts again on every finished load, including back
                // navigation.
                updateTitle(web.title ?: "")

                // 显示同意框并开始倒计时
                startCountdown()
            }

            override fun onPageStarted(web: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(web, url, favicon)
                if (isFinishing || binding.progressBar == null) {
                    return
                }
                binding.progressBar.visibility = View.VISIBLE
            }

            // Returning the default result lets the WebView load every navigation itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // webChromeClient
        binding.web.webChromeClient = object : WebChromeClient() {
            // These hold the full-screen view between onShowCustomView and onHideCustomView. The
            // view is added to and removed from the window's decor view.
            private var customViewCallback: CustomViewCallback? = null
            private var customView: View? = null
            override fun onHideCustomView() {
                customView?.let { (window.decorView as ViewGroup).removeView(it) }
                customView = null
                binding.web.visibility = View.VISIBLE
                super.onHideCustomView()
            }

            override fun onProgressChanged(web: WebView, newProgress: Int) {
                super.onProgressChanged(web, newProgress)
                if (isFinishing || binding.progressBar == null) {
                    return
                }
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(web: WebView, title: String) {
                super.onReceivedTitle(web, title)
                if (isFinishing) {
                    return
                }
                updateTitle(title)
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?
            ) {
                // The WebView is hidden while the custom view covers the whole decor view.
                // onHideCustomView makes it visible again.
                binding.web.visibility = View.GONE
                if (view != null) {
                    (window.decorView as ViewGroup).addView(
                        view,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                    customView = view
                }
                // The callback is stored even when the view is null.
                customViewCallback = callback
                super.onShowCustomView(view, callback)
            }
        }


        // 加载网页
        binding.web.loadUrl(HttpConstant.privacyPolicyUrl)
    }

    override fun onBackPressed() {
        if (binding.web != null && binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape switches the window to full screen and portrait switches it back. Other
        // orientation values leave the flags unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 当前为横屏
                // 全屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                // 当前为竖屏
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before the WebView is destroyed, so no later tick or finish
        // writes to views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        tryIgnore { binding.web?.destroy() }

        super.onDestroy()
    }

    /**
     * The layout is inflated with the activity's own layoutInflater.
     */
    override fun createBinding(): ActivityShowWebPriProtocolBinding {
        return ActivityShowWebPriProtocolBinding.inflate(layoutInflater)
    }
}
