/*
 * Same guide bubble as CustomBubbleAttachPopup, but it uses
 * jh_custom_horizontal_bubble_attach_popup and 10 dp corners, and it clears the layout background
 * after setting the text.
 */
package com.fennenex.lib_ganghood.widget.guide

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.util.XPopupUtils

class CustomHorizontalBubbleAttachPopup(context: Context, val content: String) : CustomAttachPopup(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.jh_custom_horizontal_bubble_attach_popup
    }

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(ColorUtils.getColor(R.color.color_007EFF))
        setBubbleRadius(XPopupUtils.dp2px(getContext(), 10f))
        // 阴影颜色
        setBubbleShadowColor(Color.BLACK)
        // The layout must contain tv_content, or this call fails on a null view.
        findViewById<AppCompatTextView>(R.id.tv_content).setText(content)
        // Leaves the bubble colour as the only backdrop behind the text.
        getPopupImplView().setBackgroundResource(0)
    }

    override fun onTargetClicked() {
    }
}
