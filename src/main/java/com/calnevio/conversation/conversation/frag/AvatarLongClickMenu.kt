/*
 * Builds the bottom menu shown when a group member's avatar is long-pressed. Entries depend on who
 * sent the message, on anonymity and on the viewer's role, and clicks go to
 * AvatarMenuClickHandler. Each Menu carries its string resource id as its id, and the handler
 * switches on that id.
 */
package com.calnevio.conversation.conversation.frag

import android.view.Gravity
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.MenuDialog
import com.calnevio.base.view.dialog.MenuDialog.Companion.Menu
import com.calnevio.conversation.R

internal fun GroupConversationFragment.showAvatarLongClickMenu(
    message: MessageContent,
    tAdmin: Int,
    position: Int
) {
    val colorBlue = UiUtil.getColor(R.color.color_007FFA)
    val colorRed = UiUtil.getColor(R.color.color_F04B3C)

    val menus = mutableListOf<Menu>()

    // Appoint and reward need viewModel.anonymousId == 0 and a non-anonymous message. Appoint also
    // excludes the current user.
    if (!ConversationHelper.isSelf(message.uid) && viewModel.anonymousId == 0L && message.anonymousHash == 0L) {
        val menu = Menu(UiUtil.getString2(R.string.appoint_somebody), R.string.appoint_somebody, colorBlue)
        menus.add(menu)
    }
    if (viewModel.anonymousId == 0L && message.anonymousHash == 0L) {
        val menu = Menu(UiUtil.getString2(R.string.reward_ta), R.string.reward_ta, colorBlue)
        menus.add(menu)
    }
    // Unlike the two entries above, this one tests hasAnonymousInfo() instead of the raw anonymous
    // ids.
    if (!ConversationHelper.isSelf(message.uid) && !message.hasAnonymousInfo()) {
        val menu = Menu(
            UiUtil.getString2(R.string.only_view_somebody_records),
            R.string.only_view_somebody_records,
            colorBlue
        )
        menus.add(menu)
    }
    // && binds tighter than ||, so root always gets the moderation entries, while an admin gets
    // them only when tAdmin marks the target as a plain member.
    if (isRoot() || isAdmin() && GroupMemberType.isMember(tAdmin)) {
        val removeGroup = Menu(UiUtil.getString2(R.string.remove_group), R.string.remove_group, colorRed)
        menus.add(removeGroup)
        val recallAllMsgs =
            Menu(UiUtil.getString2(R.string.recall_ta_all_msgs), R.string.recall_ta_all_msgs, colorBlue)
        menus.add(recallAllMsgs)
        val removeRecallAllMsgs = Menu(
            UiUtil.getString2(R.string.remove_and_recall_ta_all_msgs),
            R.string.remove_and_recall_ta_all_msgs,
            colorRed
        )
        menus.add(removeRecallAllMsgs)
    }

    // When no entry applies, no dialog opens, not even one holding only Cancel.
    if (menus.isEmpty()) return

    // Any earlier menu is dismissed before the field is overwritten, so it is not left on screen
    // with no reference.
    menuDialog?.dismiss()
    // Cancel is added through setMenu, apart from the items, so it never reaches the click
    // handler; position is passed along for the records view.
    menuDialog = MenuDialog.create(requireContext())
        .setMenu(Menu(UiUtil.getString2(R.string.cancel), R.string.cancel, colorBlue))
        .setGravity(Gravity.BOTTOM)
        .setLimitWidth(false)
        .setHasSpace(true)
        .setTranslationBackground(true)
        .setCornerGravity(MenuDialog.Companion.CornerGravity.ALL)
        .setItems(menus.toTypedArray(), AvatarMenuClickHandler(message, this, position))
        .build()
    menuDialog?.show()
}
