package com.dorlarix.basic.view.components

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView, inflatable from XML; callers use only the WebView members.
 */
class BatWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
