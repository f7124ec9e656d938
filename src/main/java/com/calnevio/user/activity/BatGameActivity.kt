/*
 * Hosts a web game in a full-screen WebView, described by a GameCenter protobuf passed as the
 * byte-array extra "gameBean". onCreate parses that extra and sets orientation, the display-cutout
 * mode and keep-screen-on before the base class runs. initData configures the WebView and exposes
 * BatGameInterface to page scripts as "bat", and initListeners installs the clients and loads the
 * game URL. After that, pause, resume, back, finish and destroy are forwarded to the page through
 * BatGameInterface, each gated on gameCenter being non-null.
 */
package com.calnevio.user.activity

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
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.ifeatures.BatGameInterface
import com.calnevio.base.utils.UiUtil
import com.calnevio.image.edit.util.StatusBarUtil
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityBatGameWebBinding
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.interfaces.OnMoreOperateClickListener
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.im.PbGame.GameCenter
import com.dorlarix.im.PbGame.GameScreenType

@Route(path = "/user/BatGameActivity")
class BatGameActivity : BaseActivity<ActivityBatGameWebBinding>() {

    private var shotScreen = false
    private var gameCenter: GameCenter?=null
    /**
     * Created on first access and dereferences gameCenter with !!, so every use site first checks
     * that a game was parsed.
     */
    private val batGameInterface: BatGameInterface by lazy {
        BatGameInterface(this, binding.web,gameCenter!!)
    }

    /**
     * Both buttons of the more-operate control only forward to the page through the interface;
     * neither closes the activity here.
     */
    private val moreOperateListener = object : OnMoreOperateClickListener {
        override fun onPrimaryClick() {
            batGameInterface.notifyBackPress()
        }

        override fun onSecondaryClick() {
            batGameInterface.notifyWebShare()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The title-bar back goes through onBackPressed, so it reaches the game the same way the
        // system back key does.
        setupTitleBarListeners(binding.titleBar, { onBackPressed()}, {  }, {  })
        binding.titleBar.setRightVisible(false)
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(web: WebView, s: String) {
                super.onPageFinished(web, s)
                // The isFinishing check stops callbacks that arrive while the activity closes from
                // touching its views; a null page title becomes an empty string.
                if (!isFinishing && binding.progressBar != null) {
                    binding.progressBar.visibility = View.GONE
                    binding.titleBar.setTitleText(web.title?:"")
                }
            }

            override fun onPageStarted(web: WebView, s: String, bitmap: Bitmap?) {
                super.onPageStarted(web, s, bitmap)
                if (!isFinishing && binding.progressBar != null) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }

            // URLs with either payment scheme go to an external app through a VIEW intent, and
            // true is returned so the WebView does not load them. If no app can take the intent,
            // startActivity throws and a toast is shown instead. Other non-empty URLs return false
            // and load in the WebView; an empty URL or a null view falls back to the default.
            override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
                if (!s.isNullOrEmpty() && view != null) {
                    if (s.startsWith("weixin://wap/pay?")) {
                        try {
                            val ali = Intent()
                            ali.action = "android.intent.action.VIEW"
                            ali.data = Uri.parse(s)
                            startActivity(ali)
                        } catch (e: java.lang.Exception) {
                            showToast(R.string.uninstall_wx)
                        }
                        return true
                    } else if (s.contains("alipays://platformapi")) {
                        try {
                            val alipays = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                            startActivity(alipays)
                        } catch (e: java.lang.Exception) {
                            showToast(R.string.uninstall_ali_pay)
                        }
                        return true
                    } else {
                        return false
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, s)
                }
            }
        }

        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(web: WebView, newProgress: Int) {
                super.onProgressChanged(web, newProgress)
                if (!isFinishing && binding.progressBar != null) {
                    binding.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(web: WebView, title: String) {
                super.onReceivedTitle(web, title)
                if (!isFinishing) {
                    binding.titleBar.setTitleText(title)
                }
            }
        }
        // With no parsed game this loads an empty URL.
        binding.web.loadUrl(gameCenter?.url?:"")
        binding.moreOperate.setOnMoreOperateClickListener(moreOperateListener)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        StatusBarUtil.setupStatusBar(this)
        // Without a game, the WebView is left unconfigured and no "bat" interface is added, so the
        // lazy interface is never created.
        if(gameCenter==null){
            showToast(R.string.data_error)
            return
        }
        UiUtil.instance.hideSystemUi(window)
        binding.web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.web.settings.javaScriptEnabled = true
        binding.web.settings.allowFileAccess = true
        binding.web.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.web.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Page scripts reach batGameInterface under the name "bat"; onDestroy removes it under the
        // same name.
        binding.web.addJavascriptInterface(batGameInterface, "bat")
        binding.moreOperate.visibility=View.VISIBLE
    }

    override fun finish() {
        if (gameCenter != null) batGameInterface.callOnQuit()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val gameBean = intent.getByteArrayExtra("gameBean")
        // A missing or empty extra leaves gameCenter null, which every later step treats as no
        // game.
        if(!gameBean.isNullOrEmpty()){
            gameCenter = GameCenter.parseFrom(gameBean)
        }
        tryLogOrNull {
            // Example: a ShotScreen game gives landscape, while any other type, or no game at all
            // (null compared with ShotScreen), gives portrait.
            shotScreen = gameCenter?.screen == GameScreenType.ShotScreen
            requestedOrientation =
                (if (!shotScreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            val lp = window.attributes
            // API 30 and up uses the ALWAYS cutout mode, API 28 and 29 use SHORT_EDGES, and older
            // releases keep the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = lp
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The WebView loses its history, script interface and resources, is destroyed and
        // detached; any exception here is swallowed, so the steps below still run.
        try {
            binding.web?.let {
                it.freeMemory()
                it.clearHistory()
                it.removeJavascriptInterface("bat")
                it.destroy()
                binding.contentLayout.removeView(it)
            }
        } catch (e: java.lang.Exception) {
        }
        if (gameCenter != null) batGameInterface.showFullScreenAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (gameCenter != null) batGameInterface.notifyPause()
    }

    override fun onResume() {
        super.onResume()
        if (gameCenter != null) batGameInterface.notifyResume()
    }

    override fun createBinding() = ActivityBatGameWebBinding.inflate(layoutInflater)

    override fun isDarkStatusBar()=true

    override fun isFullscreen()=true

    override fun isPortraitLocked()=false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // With a game loaded, back is only reported to the page and the activity stays open;
        // without one it closes normally.
        if (gameCenter != null) batGameInterface.notifyBackPress() else super.onBackPressed()
    }
}
