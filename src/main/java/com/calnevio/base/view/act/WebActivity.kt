/*
 * Hosts a WebView that loads the URL passed in the launch intent and connects page scripts to
 * native actions. initData reads the extras, wires the toolbar buttons, configures the WebView and
 * exposes this activity under three script names and two helper objects under two more. It then
 * installs the page clients and a download listener, and only after that loads the page. The
 * WebViewClient sends payment, app-launch and other non-http(s) links out as intents, and the
 * WebChromeClient drives the progress bar, the title and the swap to a fullscreen video container.
 * onDestroy calls the two helper objects, removes all five script names and destroys the WebView.
 */
package com.calnevio.base.view.act

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.util.Consumer

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.databinding.ActivityShowWebBinding
import com.calnevio.base.ifeatures.BatGameInterface
import com.calnevio.base.ifeatures.BatWebInterface
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.dialog.ShareBottomDialog
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.tryIgnore
import com.calnevio.utils.thread.ThreadUtils
import com.orhanobut.logger.Logger
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.BottomMoreDialog
import com.dorlarix.im.PbGame

import java.util.Locale

/**
 * Registered with ARouter under this path, so other screens open it by route rather than by class.
 */
@Route(path = "/base/WebActivity")
class WebActivity : BaseActivity<ActivityShowWebBinding>() {

    companion object

    private var url = ""
    /**
     * When non-empty, this always wins over any title the page reports; see applyTitle.
     */
    private var titleName = ""
    private var entryType: Int = 0
    /**
     * Created on the first invite and reused after that; onDestroy dismisses it and clears it.
     */
    private var shareDialog: ShareBottomDialog? = null

    /**
     * Used for both registering and removing webInterface, so the two calls cannot drift apart.
     */
    private val jsInterfaceName = "batWebJs"

    /**
     * Built with an empty GameCenter message; first touched when initData registers it under
     * "bat".
     */
    private val gameInterface: BatGameInterface by lazy {
        BatGameInterface(this, binding.web, PbGame.GameCenter.newBuilder().build())
    }
    private val webInterface: BatWebInterface by lazy {
        BatWebInterface(this, binding.web)
    }

    override fun createBinding() = ActivityShowWebBinding.inflate(layoutInflater)


    /**
     * ivClose always finishes, leftImage walks back through page history first, and ivMore opens a
     * dialog whose callback reloads the page.
     */
    private fun initListener() {
        binding.ivClose.forbidAccessibility()
        binding.ivClose.singleClick {
            finish()
        }

        binding.leftImage.forbidAccessibility()
        binding.leftImage.singleClick {
            // Steps back one page while history exists and closes only when there is none, the
            // same rule onBackPressed uses.
            if (binding.web != null && binding.web.canGoBack())
                binding.web.goBack()
            else
                finish()
        }
        binding.ivMore.forbidAccessibility()
        binding.ivMore.singleClick {
            BottomMoreDialog(this, Consumer {
                binding.web.reload()
            }, url).show()
        }
    }




    private fun isAppLaunchUrl(url: String): Boolean {
        val lowerUrl = url.lowercase(Locale.getDefault())
        return lowerUrl.contains("platformapi/startapp") ||
                (Build.VERSION.SDK_INT > 23 && lowerUrl.contains("platformapi") && lowerUrl.contains("startapp"))
    }

    /**
     * Called from both onPageFinished and onReceivedTitle. With titleName empty, a null or empty
     * page title leaves the current text in place.
     */
    private fun applyTitle(title: String?) {
        /**
         *处理业务设置的标题与WebView标题冲突的问题
         */
        if (!titleName.isEmptyStr()) {
            binding.titleText.text = titleName
        } else if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
    }


    /**
     * Page scripts can call this and the other bridge methods of this activity under any of its
     * three names. Bridge calls arrive on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    fun answer() {
        ArouterUtils.openSetSecurityQuestion(this, null)
        finish()
    }

    /**
     * Example: "3600" parses and is stored; "0", "-5" or "abc" store nothing, because a parse
     * failure is swallowed by tryIgnore. In every case the "safe_answer_finish" event is still
     * posted.
     */
    @JavascriptInterface
    fun appVip(vipTmStr: String) {
        LogUtil.instance.d("this== vipTmStr=$vipTmStr")
        tryIgnore {
            val parseLong = vipTmStr.toLong()
            if (parseLong > 0L) {
                SpUserHelper.instance.setVipTime(parseLong)
            }
        }
        BusProxy.instance.post("safe_answer_finish")
    }

    @JavascriptInterface
    fun intent(routePath: String) {
        tryLogOrNull {
            navigateTo(routePath)
        }
    }

    @JavascriptInterface
    fun close() {
        finish()
    }

    /**
     * The dialog is built and shown on the UI thread because bridge calls run off the main thread.
     */
    @JavascriptInterface
    fun invite() {
        ThreadUtils.instance.runOnUiThreadBlocking {
            showShareDialog()
        }
    }

    /**
     * The user fields are read from SpUserHelper only when the dialog is first built. Later calls
     * show that same instance.
     */
    private fun showShareDialog() {
        if (shareDialog == null) {
            val spUserHelper = SpUserHelper.instance
            shareDialog = ShareBottomDialog(
                this,
                spUserHelper.getUserId(),
                spUserHelper.getBatIdx2(),
                spUserHelper.getNickname2(),
                spUserHelper.getAvatar2(),
                ShareView.QrType.USER.ordinal
            )
        }
        shareDialog?.show()
    }

    @JavascriptInterface
    fun person() {
        navigateTo("/user/InviteNewUserDataActivity")
    }

    @SuppressLint(value = ["JavascriptInterface", "SetJavaScriptEnabled"])
    override fun initData() {
        // Here intent is the activity's launch Intent, not the intent(routePath) bridge method.
        // Missing extras become "" and 0.
        val intent = intent
        if (intent != null) {
            url = intent.getStringExtra("url").orEmpty()
            titleName = intent.getStringExtra("titleName").orEmpty()
            entryType = intent.getIntExtra("entryType", 0)
        }
        initListener()
        /**
         * 设置webview允许https访问http的图片等资源
         */
        binding.web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.web.settings.javaScriptEnabled = true
        binding.web.settings.allowFileAccess = true
        binding.web.settings.javaScriptCanOpenWindowsAutomatically = true


        // The same methods become reachable as test.answer(), androidWake.answer() and so on. Each
        // name here is removed again in onDestroy.
        binding.web.addJavascriptInterface(this, "test")
        binding.web.addJavascriptInterface(this, "androidWake")
        binding.web.addJavascriptInterface(this, "androidAnswer")
        binding.web.addJavascriptInterface(gameInterface, "bat")
        binding.web.addJavascriptInterface(webInterface, jsInterfaceName)


        //清除WebView缓存
        binding.web.clearCache(true)
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                if (!isFinishing && binding.progressBar != null) {
                    binding.progressBar.visibility = View.GONE
                    // Shown only when there is history, since leftImage already closes the screen
                    // when there is none.
                    binding.ivClose.visibility =
                        if (webView.canGoBack()) View.VISIBLE else View.GONE
                    // A null page title becomes "", which applyTitle ignores unless titleName is
                    // set.
                    applyTitle(webView.title ?: "")
                }
            }

            override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                if (!isFinishing && binding.progressBar != null) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                /**
                 * 支付宝等第三方支付跳转支持
                 */
                if (url == null || url.isEmpty() || view == null) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                try {
                    if (url.startsWith("weixin://wap/pay?")) {
                        // 调起微信
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        return true
                    }
                    if (url.contains("alipays://platformapi")) {
                        val alipaysIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(alipaysIntent)
                        return true
                    }
                    // 唤起支付宝
                    if (isAppLaunchUrl(url)) {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the component makes the parsed intent resolve by action, data
                        // and category instead of by a class named inside the URI.
                        intent.component = null
                        startActivity(intent)
                        return true
                    } else {
                        // 返回 true 表示拦截，返回 false 表示不拦截 webview 正常加载
                        return !url.startsWith("http://") && !url.startsWith("https://")
                    }
                } catch (e: Exception) {
                    // Also reached when no app handles the intent. Returning true keeps the
                    // WebView from trying to load the unknown scheme itself.
                    Logger.e("open app failed: $url")
                    return true
                }
                return false
            }


        }
        binding.web.webChromeClient = object : WebChromeClient() {
            // Set on each onShowCustomView call.
            private var customViewCallback: CustomViewCallback? = null

            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                if (!isFinishing && binding.progressBar != null) {
                    binding.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                if (isFinishing) return
                applyTitle(title)
            }

            //播放视频时切换屏幕为全屏
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Flips the current orientation: portrait becomes landscape, and the same call on
                // hide flips back.
                updateOrientationForVideo(this@WebActivity)
                binding.web.visibility = View.GONE
                binding.flVideoContainer.visibility = View.VISIBLE
                // The WebView stays hidden while the video view sits in flVideoContainer;
                // onHideCustomView reverses this and empties the container.
                binding.flVideoContainer.addView(view)
                customViewCallback = callback
                super.onShowCustomView(view, callback)
            }

            //结束播放视频切换回竖屏
            override fun onHideCustomView() {
                updateOrientationForVideo(this@WebActivity)
                binding.web.visibility = View.VISIBLE
                binding.flVideoContainer.visibility = View.GONE
                binding.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }
        }

        /*
         * 设置下载监听器，使用系统浏览器下载
         * */
        binding.web.setDownloadListener { url, _, _, _, _ ->
            if (url.isEmptyStr()) return@setDownloadListener
            // checkNotNull only narrows the type, because the empty check above already returned
            // for empty URLs.
            downloadByBrowser(checkNotNull(url))
        }

        //加载网页
        binding.web.loadUrl(url)

        //起始地址是file:///时隐藏掉更多按钮
        if (url.startsWith("file:///")) {
            // Local file pages hide the more button.
            binding.ivMore.visibility = View.GONE
        }
    }

    /**
     * Opens the given URL with ACTION_VIEW from a page script; a parse or launch failure is
     * dropped.
     */
    @JavascriptInterface
    fun getAllStandard(url: String) {
        try {
            Logger.e("url===$url")
            val alipaysIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(alipaysIntent)
        } catch (e: Exception) {

        }
    }

    override fun onBackPressed() {
        if (binding.web != null && binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Landscape swaps the window into fullscreen and portrait swaps it back; any other orientation
     * leaves the flags as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 检查屏幕的方向
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * The dialog is dismissed while the window still exists. Script names are removed before
     * destroy, and destroy runs inside tryIgnore so super.onDestroy is still reached.
     */
    override fun onDestroy() {
        shareDialog?.dismiss()
        shareDialog = null
        gameInterface.showFullScreenAd()
        webInterface.requestInterstitialAd()
        binding.web.removeJavascriptInterface("test")
        binding.web.removeJavascriptInterface("androidWake")
        binding.web.removeJavascriptInterface("androidAnswer")
        binding.web.removeJavascriptInterface("bat")
        binding.web.removeJavascriptInterface(jsInterfaceName)
        tryIgnore {
            binding.web.destroy()
        }
        super.onDestroy()
    }

    /**
     * Hands the download URL to whichever app handles ACTION_VIEW; failures are ignored.
     */
    private fun downloadByBrowser(url: String) {
        tryIgnore {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Any orientation other than portrait, including undefined, maps to portrait.
     */
    private fun updateOrientationForVideo(activity: WebActivity) {
        activity.apply {
            requestedOrientation =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
        }
    }

}
