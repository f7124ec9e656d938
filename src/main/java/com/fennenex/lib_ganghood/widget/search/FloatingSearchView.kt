package com.fennenex.lib_ganghood.widget.search

import android.content.Context
import android.util.AttributeSet

/**
 * The search bar as laid out in a screen: a [SearchLayout].
 */
class FloatingSearchView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : SearchLayout(context, attributeSet, defStyleAttr)
