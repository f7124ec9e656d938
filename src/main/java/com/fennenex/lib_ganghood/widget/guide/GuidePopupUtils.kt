/*
 * Keeps at most one guide popup open through a lazily created shared instance. Each show closes
 * the current popup, then builds a CustomBubbleAttachPopup anchored to the view. The popup has no
 * dimmed background, passes touches through, closes on outside taps and ignores back presses. The
 * callback is attached afterwards, and dismiss clears the stored reference.
 */
package com.fennenex.lib_ganghood.widget.guide

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class GuidePopupUtils private constructor() {
    private var popupView: BasePopupView? = null

    fun dismiss() {
        popupView?.dismiss()
        popupView = null
    }

    fun show(
        context: Context,
        view: View,
        content: String,
        callback: AtViewClickListener
    ): BasePopupView? {
        // Closes any earlier guide first, so a new one never stacks on top of it.
        dismiss()
        popupView = XPopup.Builder(context)
            .hasShadowBg(false)
            .isTouchThrough(true)
            .dismissOnTouchOutside(true)
            .atView(view)
            .isCenterHorizontal(true)
            .dismissOnBackPressed(false)
            .isRequestFocus(false)
            .asCustom(CustomBubbleAttachPopup(context, content))
            .show()

        // Attaches the callback so an accepted tap reports the target view.
        if (popupView is CustomAttachPopup) {
            (popupView as CustomAttachPopup).setListener(callback)
        }

        return popupView
    }


    companion object {
        private var instance: GuidePopupUtils? = null

        /**
         * Double-checked creation; the lock is taken only while no instance exists yet.
         */
        fun getInstance(): GuidePopupUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = GuidePopupUtils()
                    }
                }
            }
            return instance?: throw  RuntimeException("guidePopupUtils is null")
        }
    }
}
