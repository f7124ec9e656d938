/*
 * Runs the chosen avatar menu entry, matched by its string resource id. Appoint and reward run as
 * coroutines on the view model. The three moderation entries open a confirmation dialog whose
 * confirm callback is a small action object. The two recall entries first check that the stored
 * VIP expiry is valid and show a buy-VIP dialog when it is not.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.MenuDialog
import com.calnevio.conversation.R

internal class AvatarMenuClickHandler(
    private val message: MessageContent,
    private val fragment: GroupConversationFragment,
    private val position: Int
) : Function1<MenuDialog.Companion.Menu, Unit> {

    override fun invoke(menu: MenuDialog.Companion.Menu) {
        // The when has no else branch, so any unlisted id does nothing.
        when (menu.id) {
            R.string.appoint_somebody -> {
                // processAppoint is suspending, so it needs this coroutine launcher, which also
                // catches its errors.
                fragment.viewModel.launchOnUiTryCatchPrintTrack { fragment.processAppoint(message) }
            }
            R.string.only_view_somebody_records -> {
                GroupConversationFragment.openMessageDetail(position, fragment, message.uid, fragment.conversation.id)
            }
            R.string.remove_group -> {
                // The old confirm dialog is closed before the shared field is replaced, so that
                // only one stays referenced.
                fragment.confirmDialog?.dismiss()
                fragment.confirmDialog = fragment.createConfirmDialog(
                    UiUtil.getString2(R.string.are_you_sure_del_this_member),
                    RemoveMemberAction(fragment, message)
                )
                fragment.confirmDialog?.show()
            }
            R.string.recall_ta_all_msgs -> {
                // Both recall entries are gated here, not when the menu is built, so non-VIP
                // admins still see them.
                if (SpUserHelper.isVipValid(SpUserHelper.vipExpireTime)) {
                    fragment.confirmDialog?.dismiss()
                    fragment.confirmDialog = fragment.createConfirmDialog(
                        UiUtil.getString2(R.string.recall_member_all_msg),
                        RecallAllMsgsAction(fragment, message)
                    )
                    fragment.confirmDialog?.show()
                } else {
                    fragment.secondTipsDialog?.dismiss()
                    fragment.secondTipsDialog = DialogUtils.createBuyVipDialog(fragment.requireContext())
                    fragment.secondTipsDialog?.show()
                }
            }
            R.string.remove_and_recall_ta_all_msgs -> {
                if (SpUserHelper.isVipValid(SpUserHelper.vipExpireTime)) {
                    fragment.confirmDialog?.dismiss()
                    fragment.confirmDialog = fragment.createConfirmDialog(
                        UiUtil.getString2(R.string.remove_group_and_recall_msg),
                        RemoveAndRecallAction(fragment, message)
                    )
                    fragment.confirmDialog?.show()
                } else {
                    fragment.secondTipsDialog?.dismiss()
                    fragment.secondTipsDialog = DialogUtils.createBuyVipDialog(fragment.requireContext())
                    fragment.secondTipsDialog?.show()
                }
            }
            R.string.reward_ta -> {
                fragment.viewModel.launchOnUiTryCatchPrintTrack { fragment.processReward(message) }
            }
        }
    }
}
