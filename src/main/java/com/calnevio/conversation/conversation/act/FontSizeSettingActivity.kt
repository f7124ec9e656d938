/*
 * Lets the user choose the chat message font size on a FontSettingView and previews it on a sample
 * sent message and a sample received message. initData fills the preview with the current server
 * time, the user's own nickname and avatar, a fixed received-side nickname and icon, and sets the
 * picker to the stored size. Each position change is applied to all six preview views and kept in
 * selectedFontSize. The title bar's non-left action writes that value to SpHoldHelper and
 * FontSizeHelper.currentSize only when it differs from the stored size.
 */
package com.calnevio.conversation.conversation.act

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySettingFontSizeBinding
import com.calnevio.conversation.view.components.FontSettingView
import com.calnevio.conversation.view.components.FontSizeHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.utils.AbsUiUtil
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import java.util.Date

@Route(path = "/conversation/FontSizeSettingActivity")
class FontSizeSettingActivity : BaseActivity<ActivitySettingFontSizeBinding>() {

    /**
     * -1 marks that no position has been picked on this page; the save step treats it as nothing
     * to store, so closing without touching the picker leaves the stored size unchanged.
     */
    private var selectedFontSize: Int = -1

    override fun createBinding(): ActivitySettingFontSizeBinding {
        return ActivitySettingFontSizeBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()
        binding.fontSetting.setChangeCallbackListener(object : FontSettingView.OnChangeCallbackListener {
            override fun onPositionChanged(position: Int) {
                // The picker position itself is the size value: the same integer goes to every
                // preview view and is later stored as msgTextSize, with no mapping in between.
                selectedFontSize = position
                binding.sendTime.setFontSize(position)
                binding.sendContent.setFontSize(position)
                binding.sendTag.setNicknameTextSize(position)
                binding.receivedTime.setFontSize(position)
                binding.receivedContent.setFontSize(position)
                binding.receivedTag.setNicknameTextSize(position)
            }
        })

        binding.titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.NoDoubleClickedListener {
            override fun onTitleBarClick(clickType: Int) {
                // The left button closes the page and discards any unsaved selection.
                if (clickType == GeneralTitleBar.LEFT_BUTTON_CLICK) {
                    finish()
                } else {
                    // Any other title bar action stores a changed font size before closing
                    SpHoldHelper.let {
                        // Example: stored size is 2 and the user moves to 3 and then back to 2, so
                        // selectedFontSize is 2 and equals the stored value; nothing is written,
                        // no toast shows, and the page just closes.
                        if (selectedFontSize != -1 && it.msgTextSize != selectedFontSize) {
                            it.msgTextSize = selectedFontSize
                            // Sets the in-memory current size along with the persisted one, so the
                            // two agree after saving.
                            FontSizeHelper.currentSize = selectedFontSize
                            showToast(R.string.setting_success)
                            finish()
                        } else {
                            finish()
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        // One timestamp feeds the weekday header and both message times, so the preview shows
        // matching times.
        val time = ServerSync.serverTime
        val uiUtil: AbsUiUtil = UiUtil

        binding.tvDate.text = DateUtil.getWeekdayName(Date(time))
        binding.sendTime.setTextColor(uiUtil.getColor(R.color.color_329E0F))
        binding.sendTime.text = DateUtil.formatDateTime(time)
        binding.sendTag.bindUser(SpUserHelper.nickname2, false, VipStatus.NONE, null)
        AvatarLoader.createBuilder(this)
            .setConversationType(1)
            .setConversationId(SpUserHelper.userId)
            .setPath(SpUserHelper.avatar2)
            .setNickname(SpUserHelper.nickname2)
            .into(binding.sendFace)

        binding.receivedTime.setTextColor(uiUtil.getThemeColor(this, R.attr.subtitle_color))
        binding.receivedTime.text = DateUtil.formatDateTime(time)
        binding.receivedContent.setTextColor(uiUtil.getThemeColor(this, R.attr.title_color))
        binding.receivedTag.bindUser("XXX", false, VipStatus.NONE, null)
        binding.receivedFace.setImageResource(R.mipmap.icon_news_notice)

        // The picker opens at the size that is already stored, not at a fixed default.
        binding.fontSetting.defaultPosition = SpHoldHelper.msgTextSize
    }
}
