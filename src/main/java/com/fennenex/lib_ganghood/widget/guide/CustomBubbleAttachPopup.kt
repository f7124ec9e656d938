/*
 * Shows the given text in a blue bubble with 5 dp corners and a black shadow, using
 * jh_custom_bubble_attach_popup. Positioning, the highlight hole and click handling all come from
 * CustomAttachPopup.
 */
package com.fennenex.lib_ganghood.widget.guide

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.util.XPopupUtils

/**
 * 气泡
 */
class   CustomBubbleAttachPopup(context: Context, val content: String) : CustomAttachPopup(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.jh_custom_bubble_attach_popup
    }

    override fun onCreate() {
        super.onCreate()


        // Removes the inflated layout's own background, leaving the bubble colour as the visible
        // backdrop.
        getPopupImplView().setBackgroundResource(0)
        setBubbleBgColor(ColorUtils.getColor(R.color.color_007EFF))
        setBubbleRadius(XPopupUtils.dp2px(getContext(), 5f))
        // 阴影颜色
        setBubbleShadowColor(Color.BLACK)

        // The layout must contain tv_content, or this call fails on a null view.
        findViewById<AppCompatTextView>(R.id.tv_content).setText(content)



    }

    override fun onTargetClicked() {

    }
}
