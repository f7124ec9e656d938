/*
 * Hosts one game page in a full-screen WebView. The game is a PbGame.GameCenter that onCreate
 * parses from the "gameBean" byte-array extra before the base lifecycle starts. The game's screen
 * type picks landscape or portrait. initData sets up the WebView and exposes gameInterface to page
 * scripts as "bat", and initListeners wires page progress, payment-scheme redirects and the load
 * of the game URL. Leaving goes through finish, which tells gameInterface the game quit; onDestroy
 * then tears the WebView down and calls showFullScreenAd.
 */
package com.calnevio.base.view.act

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.ifeatures.BatGameInterface
import com.dorlarix.basic.interfaces.OnMoreOperateClickListener
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.components.BatWebView
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.wight.GameMoreOperateView
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.im.PbGame
import com.calnevio.image.edit.util.StatusBarUtil

@Route(path = "/base/BatGameActivity")
class BatGameActivity : BaseActivity<ViewBinding>() {
    private var lastBackPressTime: Long = 0
    private var shotScreen: Boolean = false
    private var gameCenter: PbGame.GameCenter? = null
    /**
     * Built on first use with gameCenter!!, so it must only be touched once gameCenter is
     * non-null. initData, finish and onDestroy each check that before reaching it.
     */
    private val gameInterface by lazy { BatGameInterface(this, findViewById<BatWebView>(R.id.web), gameCenter!!) }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_bat_game_web, null) }

    override fun initListeners() {
        super.initListeners()
        setupTitleBarListeners(findViewById<GeneralTitleBar>(R.id.titleBar), { onBackPressed() }, {}, {})
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(false)

        // Progress and title updates are skipped once the activity is finishing, so late callbacks
        // from the page do not touch a closing screen.
        findViewById<BatWebView>(R.id.web).webViewClient = object : WebViewClient() {
            override fun onPageFinished(web: WebView, s: String) {
                super.onPageFinished(web, s)
                if (isFinishing) return
                if (findViewById<ProgressBar>(R.id.progressBar) != null) {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    findViewById<GeneralTitleBar>(R.id.titleBar).setTitleText(web.title ?: "")
                }
            }

            override fun onPageStarted(web: WebView, s: String, bitmap: Bitmap?) {
                super.onPageStarted(web, s, bitmap)
                if (isFinishing) return
                if (findViewById<ProgressBar>(R.id.progressBar) != null) {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                }
            }

            // Returning true stops the WebView from loading the URL itself, and payment links are
            // handed to an external app instead. Every other URL returns false, so the WebView
            // loads it normally. A null or empty URL, or a null view, gets the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url.isNullOrEmpty() || view == null) {
                    return super.shouldOverrideUrlLoading(view, url)
                } else if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        showToast(R.string.uninstall_wx)
                    }
                    return true
                } else if (url.contains("alipays://platformapi")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        showToast(R.string.uninstall_ali_pay)
                    }
                    return true
                }
                return false
            }
        }

        findViewById<BatWebView>(R.id.web).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(web: WebView, progress: Int) {
                super.onProgressChanged(web, progress)
                if (isFinishing) return
                if (findViewById<ProgressBar>(R.id.progressBar) != null) {
                    findViewById<ProgressBar>(R.id.progressBar).progress = progress
                }
            }

            override fun onReceivedTitle(web: WebView, title: String) {
                super.onReceivedTitle(web, title)
                if (isFinishing) return
                findViewById<GeneralTitleBar>(R.id.titleBar).setTitleText(title)
            }
        }
        // A missing gameCenter or URL falls back to loading an empty string.
        findViewById<BatWebView>(R.id.web).loadUrl(gameCenter?.url?:"")

        findViewById<GameMoreOperateView>(R.id.moreOperate).setOnMoreOperateClickListener(listener)
    }

    override fun finish() {
        // Notifies the page's interface before the activity closes. Both the double back press and
        // the secondary button of the more-operate view end here.
        if (gameCenter != null) gameInterface.callOnQuit()
        super.finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        StatusBarUtil.setupStatusBar(this)
        // Without a parsed game there is nothing to show, so only the toast appears and the
        // JavaScript bridge is never added.
        if (gameCenter==null){
            showToast(R.string.data_error)
            return
        }

        UiUtil.hideSystemUi(window)
        val webView: BatWebView = findViewById(R.id.web)
        // Compatibility mode lets an HTTPS game page load some HTTP subresources instead of
        // blocking all mixed content.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // 设置WebView支持JavaScript
        webView.settings.javaScriptEnabled = true
        // 设置WebView支持文件访问
        webView.settings.allowFileAccess = true
        // 允许JS自动打开窗口
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Page scripts reach gameInterface through the global name "bat". onDestroy removes the
        // same name before destroying the WebView.
        webView.addJavascriptInterface(gameInterface, "bat")
        findViewById<GameMoreOperateView>(R.id.moreOperate).visibility = View.VISIBLE
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    override fun isPortraitLocked(): Boolean {
        return false
    }

    override fun isDarkStatusBar(): Boolean {
        return true
    }

    private val listener = object : OnMoreOperateClickListener {
        override fun onPrimaryClick() {

        }

        override fun onSecondaryClick() {
            finish()
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val webView: BatWebView? = findViewById(R.id.web)
        // Goes back through the game's page history first, and the double-press exit applies only
        // when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            // 两次返回间隔小于2秒才退出
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                finish()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                showToast(R.string.click_double_to_close)
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // A null or empty extra leaves gameCenter null, which initData reports as a data error.
        val gameBean = intent.getByteArrayExtra("gameBean")
        if (!gameBean.isNullOrEmpty()) {
            gameCenter = PbGame.GameCenter.parseFrom(gameBean)
        }
        // Orientation, cutout mode and keep-screen-on are applied before super.onCreate runs.
        tryOrNullLogged {
            // A null gameCenter compares false here, so the screen falls back to portrait.
            shotScreen=gameCenter?.screen == PbGame.GameScreenType.ShotScreen
            requestedOrientation = if (shotScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val lp = window.attributes
            // API 30 and up may draw into any cutout, and API 28–29 only along the short edges.
            // Older versions keep the default layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = lp
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Detaches the bridge, destroys the WebView and removes it from the layout. Any failure
        // during cleanup is ignored, so the steps below still run.
        try {
            val webView: BatWebView = findViewById(R.id.web)
            webView?.let {
                webView.freeMemory()
                webView.clearHistory()
                webView.removeJavascriptInterface("bat")
                webView.destroy()
                findViewById<ConstraintLayout>(R.id.cLayout).removeView(webView)
            }
        } catch (e: Exception) { }
        // Runs after the WebView is destroyed, and only when the screen had a game.
        if (gameCenter != null) gameInterface.showFullScreenAd()
        super.onDestroy()
    }
}
