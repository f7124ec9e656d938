/*
 * Builds and shows a bottom menu of actions for another member's message after a long press on its
 * avatar, then sends the chosen entry to the fragment's handlers. Each entry uses its string
 * resource id as its action id, so the click callback picks the action by comparing ids. Which
 * entries appear depends on whether the sender is the current user, on the anonymity of both
 * sides, and on the caller's role compared with the sender's adminType. Removing and recalling go
 * through a confirm dialog kept in the fragment's secondTipsDialog, and recalling also needs a
 * valid VIP.
 */
package com.calnevio.conversation.conversation.frag

import android.view.Gravity
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.MenuDialog
import com.dorlarix.basic.view.dialog.MenuDialog.Companion.Menu

/**
 * adminType is the sender's member role, compared with the caller's role; position is only passed
 * on when opening the sender's records.
 */
private class AvatarLongClickMenuAction(
	private val message: MessageContent,
	private val conversationFragment: GroupConversationFragment,
	private val adminType: Int,
	private val position: Int
) {

	fun invoke() {
		val uiUtil = UiUtil.instance
		val colorPrimary = uiUtil.getColor(R.color.color_007FFA)
		val colorError = uiUtil.getColor(R.color.color_F04B3C)
		val menuList = mutableListOf<Menu>()
		val conversationHelper = ConversationHelper
		// Appointing is offered only for other users, and only when both the view model's
		// anonymousId and the message's anonymousHash are 0.
		if (!conversationHelper.isSelf(message.uid)) {
			if (conversationFragment.viewModel.anonymousId == 0L && message.anonymousHash == 0L) {
				menuList.add(
					Menu(
						uiUtil.getString2(R.string.appoint_somebody),
						R.string.appoint_somebody,
						colorPrimary
					)
				)
			}
		}
		// Rewarding has the same anonymity check but no self check, so it also shows on the user's
		// own messages.
		if (conversationFragment.viewModel.anonymousId == 0L && message.anonymousHash == 0L) {
			menuList.add(
				Menu(
					uiUtil.getString2(R.string.reward_ta),
					R.string.reward_ta,
					colorPrimary
				)
			)
		}
		// Filtering by sender uses hasAnonymousInfo instead of the anonymity ids and is hidden for
		// the user's own messages.
		if (!conversationHelper.isSelf(message.uid) && !message.hasAnonymousInfo()) {
			menuList.add(
				Menu(
					uiUtil.getString2(R.string.only_view_somebody_records),
					R.string.only_view_somebody_records,
					colorPrimary
				)
			)
		}
		// Management options only when the current user outranks the member
		if (conversationFragment.isRoot() || (conversationFragment.isAdmin() && GroupMemberType.isMember(adminType)) ||
			(conversationFragment.isSuperAdmin() && !GroupMemberType.isRootOrSuperAdmin(
				adminType
			))
		) {
			menuList.add(
				Menu(
					uiUtil.getString2(R.string.remove_group),
					R.string.remove_group,
					colorError
				)
			)
			menuList.add(
				Menu(
					uiUtil.getString2(R.string.recall_ta_all_msgs),
					R.string.recall_ta_all_msgs,
					colorPrimary
				)
			)

			menuList.add(
				Menu(
					uiUtil.getString2(R.string.remove_and_recall_ta_all_msgs),
					R.string.remove_and_recall_ta_all_msgs,
					colorError
				)
			)
		}
		// With no entries, for example an anonymous message of the user's own with no management
		// rights, no dialog opens.
		if (menuList.isNullOrEmpty()) return
		// The earlier menu is dismissed before its reference is overwritten, so it is not left
		// showing without a handle.
		conversationFragment.menuDialog?.dismiss()
		conversationFragment.menuDialog =
			MenuDialog.createBuilder(conversationFragment.requireContext())
				.setCancelMenu(
					Menu(
						uiUtil.getString2(R.string.cancel),
						R.string.cancel,
						colorPrimary
					)
				).setGravity(Gravity.BOTTOM).setShowTitle(false)
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.setCornerGravity(MenuDialog.Companion.CornerGravity.ALL)
				.setMenus(menuList!!.toTypedArray(), { menu ->
					val actionId = menu.id
					if (actionId == R.string.appoint_somebody) {
						conversationFragment.viewModel.launchOnUiTryCatchPrintTrack { conversationFragment.processAppoint(message) }
					} else if (actionId == R.string.only_view_somebody_records) {
						openMessageDetailFor(
							position,
							conversationFragment,
							conversationFragment.conversation.id,
							message.uid
						)
					} else if (actionId == R.string.remove_group) {
						conversationFragment.secondTipsDialog?.dismiss()
						conversationFragment.secondTipsDialog =
							conversationFragment.createConfirmDialog(
								uiUtil.getString2(R.string.are_you_sure_del_this_member)
							) {
								// When the message has no user, an empty nickname is passed, along
								// with whether the caller is root.
								conversationFragment.viewModel.adminKickOutMember(
									message.uid,
									message?.user?.nickname ?: "",
									conversationFragment.isRoot()
								)
							}
						conversationFragment.secondTipsDialog?.show()
					} else if (actionId == R.string.recall_ta_all_msgs) {
						// VIP status is checked on tap, not while building the menu, so non-VIP
						// users still see the entry and get the buy-VIP dialog instead.
						if (SpUserHelper.isVipValid(SpUserHelper.vipExpireTime)) {
							conversationFragment.secondTipsDialog?.dismiss()
							conversationFragment.secondTipsDialog =
								conversationFragment.createConfirmDialog(
									uiUtil.getString2(
										R.string.recall_member_all_msg
									)
								) {
									// The last flag separates a plain recall (false) from
									// remove-and-recall (true, below); the first argument is false
									// here, while the bilateral recall path passes the caller's
									// admin flag.
									conversationFragment.sendGroupRole(
										false,
										message.uid,
										message?.user?.nickname ?: "",
										false
									)
								}
							conversationFragment.secondTipsDialog?.show()
						} else {
							conversationFragment.tipsDialog?.dismiss()
							conversationFragment.tipsDialog = DialogUtils
								.createBuyVipDialog(conversationFragment.requireContext())
							conversationFragment.tipsDialog?.show()
						}
					} else if (actionId == R.string.remove_and_recall_ta_all_msgs) {
						if (SpUserHelper.isVipValid(SpUserHelper.vipExpireTime)) {
							conversationFragment.secondTipsDialog?.dismiss()
							conversationFragment.secondTipsDialog =
								conversationFragment.createConfirmDialog(
									uiUtil.getString2(
										R.string.remove_group_and_recall_msg
									)
								) {
									conversationFragment.sendGroupRole(
										false,
										message.uid,
										message?.user?.nickname ?: "",
										true
									)
								}
							conversationFragment.secondTipsDialog?.show()
						} else {
							conversationFragment.tipsDialog?.dismiss()
							conversationFragment.tipsDialog = DialogUtils
								.createBuyVipDialog(conversationFragment.requireContext())
							conversationFragment.tipsDialog?.show()
						}
					} else if (actionId == R.string.reward_ta) {
						conversationFragment.viewModel.launchOnUiTryCatchPrintTrack { conversationFragment.processReward(message) }
					}
				}).build()
		// The dialog is built only when at least one entry exists, so show is reached only in that
		// case.
		conversationFragment.menuDialog?.show()
	}


}
