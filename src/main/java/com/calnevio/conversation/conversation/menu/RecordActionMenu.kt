/*
 * Builds a vertical action popup for one conversation record, or returns null when no action
 * applies. getRecordActionMenu reads the record's type flags and its pinned and muted state, and
 * picks which of the five entries in actionMenus to show and in what order. buildActionPopup then
 * styles the popup, adds one Action per entry with the entry's action code as its id, and forwards
 * each tap to the caller's listener. The caller can therefore tell which toggle was tapped by the
 * action id alone.
 */
package com.calnevio.conversation.conversation.menu

import android.content.Context
import androidx.annotation.AttrRes
import com.calnevio.base.bean.RecordPayload
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.OnActionClickListener
import com.dorlarix.basic.view.pop.Popups
import com.dorlarix.basic.view.pop.VerticalActionPopup

/**
 * A single shared object; actionMenus is filled once and only read afterwards.
 */
object RecordActionMenu {

    /** The object itself, for callers that write RecordActionMenu.instance. */
    val instance: RecordActionMenu = this

    /**
     * action becomes the Action id seen by the click listener; menuResId is the label's string
     * resource.
     */
    data class ActionMenu(val action: Int, val menuResId: Int)

    // 1-置顶 2-取消置顶 3-免打扰 4-取消免打扰 5-删除
    private val actionMenus = mutableMapOf<Int, ActionMenu>().apply {
        put(1, ActionMenu(1, R.string.setting_top))
        put(2, ActionMenu(2, R.string.cancel_top))
        put(3, ActionMenu(3, R.string.setting_mute))
        put(4, ActionMenu(4, R.string.cancel_mute))
        put(5, ActionMenu(5, R.string.delete))
    }

    fun buildActionPopup(
        context: Context,
        payload: RecordPayload,
        actionOnClickListener: OnActionClickListener<VerticalActionPopup>
    ): VerticalActionPopup? {

        // The array order becomes the row order in the popup.
        val actions = getRecordActionMenu(payload)

        // A null return means there is nothing to show, so callers must check for it before
        // displaying.
        if (actions.isEmpty()) {
            return null
        }

        return Popups
            .createVerticalActionPopup(context)
            .setAnimStyle(0)
            .setOutsideTouchable(true)
            .arrow(false)
            .setArrowDirection(4)
            .actionWidth(UiUtil.dp2px(80f))
            .bgColor(UiUtil.getColor(R.color.color_282A2A))
            .borderColor(UiUtil.getColor(R.color.color_282A2A))
            .contentBgColorAttr(R.attr.title_bar_background_color)
            .popupGravity(0)
            .shadowElevation(UiUtil.dp2px(10f), 0.5f)
            .edgeProtection(UiUtil.dp2px(10f))
            //设置弹出位置的偏移
            .offsetX(-UiUtil.dp2px(25f))
            .offsetY(-UiUtil.dp2px(25f))
            .apply {
                actions.forEach {
                    addAction(
                        createAction(
                            it.action,
                            R.attr.title_bar_text_color,
                            UiUtil.getString2(it.menuResId)
                        ).setListener { popup, action, i ->
                            actionOnClickListener.onClick(
                                popup as VerticalActionPopup,
                                action,
                                i
                            )
                        }
                    )
                }
            }
            .actionPadding(UiUtil.dp2px(20f))
            .setActionHeight(UiUtil.dp2px(50f))
            .actionCount(actions.size)
    }

    /**
     * Each row uses the theme's title-bar text color and 16sp text; the id ties a tap back to its
     * ActionMenu.
     */
    private fun createAction(actionId: Int, @AttrRes attrId: Int, text: CharSequence): Action {
        return Action()
            .setActionId(actionId)
            .textColorAttr(attrId)
            .text(text)
            .setGravity(8388739)
            .textSizeSp(16)
    }

    private fun getRecordActionMenu(record: RecordPayload): Array<ActionMenu> {

        // Delete is looked up once and appended last in every branch.
        val deleteAction = actionMenus[5]
        // Checked first, so a record with any of these flags gets delete only, even if it is also
        // flagged as a friend or a group.
        if (record.isServiceConversation
            || record.isHelperConversation
            || record.isSpecialGroup
            || record.isPrivateConversation
            || record.isNoticeConversation
        ) {
            if (deleteAction != null) {
                return arrayOf(deleteAction)
            } else {
                return arrayOf()
            }
        }

        // Friend chats get a mute toggle and delete but no pin; for example, isMute true gives
        // actions 4 then 5.
        if (record.isFriendConversation) {
            val muteAction =
                if (record.isMute) actionMenus[4] else actionMenus[3]

            val actions = mutableListOf<ActionMenu>()
            if (muteAction != null) {
                actions.add(muteAction)
            }
            if (deleteAction != null) {
                actions.add(deleteAction)
            }
            return actions.toTypedArray()
        }

        // Group and broadcast chats get a pin toggle and delete; for example, isTop true gives 2
        // then 5.
        if (record.isGroupConversation
            || record.isBroadcastConversation
        ) {
            val topAction =
                if (record.isTop) actionMenus[2] else actionMenus[1]

            val actions = mutableListOf<ActionMenu>()

            if (topAction != null) {
                actions.add(topAction)
            }
            if (deleteAction != null) {
                actions.add(deleteAction)
            }

            return actions.toTypedArray()

        } else {
            // Every other record gets pin, mute, then delete; for example, isTop false and isMute
            // true gives 1, 4, 5.
            val topAction =
                if (record.isTop) actionMenus[2] else actionMenus[1]
            val muteAction =
                if (record.isMute) actionMenus[4] else actionMenus[3]

            val actions = mutableListOf<ActionMenu>()

            if (topAction != null) {
                actions.add(topAction)
            }
            if (muteAction != null) {
                actions.add(muteAction)
            }
            if (deleteAction != null) {
                actions.add(deleteAction)
            }

            return actions.toTypedArray()
        }
    }


}
