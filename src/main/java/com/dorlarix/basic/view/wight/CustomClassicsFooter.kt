package com.dorlarix.basic.view.wight

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * The load-more footer handed to the refresh layouts (the library's classic footer).
 */
class CustomClassicsFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsFooter(context, attrs)
