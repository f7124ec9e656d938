/*
 * Shows an ad landing page in a WebView, taking the address from the "adUrl" intent extra and
 * closing at once when it is missing or empty. onCreate binds the views and calls setupWebView,
 * which configures the WebView, installs the page and Chrome clients and then loads the address.
 * Those clients keep the progress bar and title in step with loading. Back presses from the system
 * or the left header view first step back through the page history and only finish the activity
 * when there is none.
 */
package com.calnevio.advertising.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calnevio.advertising.R

class AdWebActivity : AppCompatActivity() {

    private lateinit var web: WebView
    private lateinit var ivLeft: View
    private lateinit var tvTitle: TextView
    private lateinit var progressBar: ProgressBar

    private var url = ""

    /**
     * Walks back one page while the WebView has history, so the activity closes only from the
     * first loaded page.
     */
    override fun onBackPressed() {
        if (web.canGoBack()) web.goBack() else finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_web)

        // A missing extra becomes an empty string, so both the null and the empty case end up in
        // the same early finish below.
        url = intent.getStringExtra("adUrl") ?: ""
        if (url.isEmpty()) {
            // Returns before any view is looked up or any page is loaded.
            finish()
            return
        }

        web = findViewById(R.id.web)
        ivLeft = findViewById(R.id.ivLeft)
        tvTitle = findViewById(R.id.tvTitle)
        progressBar = findViewById(R.id.progressBar)

        // The header view reuses the same back logic instead of always closing.
        ivLeft.setOnClickListener { onBackPressed() }

        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        setupWebView()

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = web.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(true)

        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // This client shows the progress bar when a page starts and hides it when loading
        // finishes.
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Callbacks can still arrive after finish has been requested, so UI updates are
                // skipped then.
                if (isFinishing) {
                    return
                }
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (isFinishing) {
                    return
                }
                progressBar.visibility = View.GONE
                // A page with no title gets an empty header rather than keeping an older title.
                tvTitle.text = view.title ?: ""
            }

        }
        web.webChromeClient = object : WebChromeClient() {
            // newProgress is the loading percentage, 0 to 100, fed straight into the progress bar.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (isFinishing) {
                    return
                }
                progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (isFinishing) {
                    return
                }
                tvTitle.text = title
            }
        }
        // Loading comes last, after both clients are installed, so the first page's callbacks
        // reach them.
        web.loadUrl(url)
    }


}
