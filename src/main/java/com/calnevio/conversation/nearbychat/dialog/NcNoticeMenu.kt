/*
 * Wraps a popup that shows a chat-room announcement next to an anchor view. The constructor builds
 * the popup and its text view once. showAt then opens the popup and fills in the text, and dismiss
 * closes it.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.pop.Popup
import com.dorlarix.basic.view.pop.Popups
import com.calnevio.conversation.R

/**
 * 群公告卡片提示
 */
internal class NcNoticeMenu(
    private val context: Context
) {

    private var popup: Popup? = null
    private var introView: AppCompatTextView? = null

    init {
        // 创建弹窗
        initPopup()
    }

    /**
     * 初始化弹窗
     */
    private fun initPopup() {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.menu_nc_notice, null)
        // Kept so that showAt can change the text without inflating the layout again.
        introView = contentView.findViewById(R.id.tvIntro)

        this.popup = Popups.createPopup(context, -1)
            .setContentView(contentView)
            .setBackgroundColorAttr(R.attr.dialog_background_color)
            .setDividerHeight(UiUtil.dpToPx(0.5f))
            .setDividerColorAttr(R.attr.dialog_divider_color)
            .setShowDivider(true)
            .setDividerPadding(0)
            .setPopupHeight(UiUtil.dpToPx(83f))
    }


    /**
     * 关闭弹窗
     */
    fun dismiss() {
        this.popup?.dismiss()
    }

    /**
     * 显示弹窗
     */
    fun showAt(anchor: View, announcement: String) {
        // An empty announcement opens nothing and leaves any popup that is already showing
        // unchanged.
        if (announcement.isEmpty()) return
        this.popup?.show(anchor)
        // The text is set after show, so the popup opens around the old text and then updates.
        this.introView?.text = announcement
    }
}
