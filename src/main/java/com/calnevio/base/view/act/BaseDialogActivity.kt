/*
 * Manages TipsDialog confirmations for blocking a friend, deleting group chat history, leaving or
 * dissolving a group, and removing a member. The block, history and remove-member dialogs are
 * built on first use and then reused, while the exit dialog is rebuilt on every call. onDestroy
 * closes each stored dialog and drops its reference before the parent activity is destroyed.
 */
package com.calnevio.base.view.act

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.view.dialog.TipsDialog

abstract class BaseDialogActivity<T : ViewBinding> : BaseMvvmActivity<T>() {

    private var outGroupDialog: TipsDialog? = null
    private var outGroupFunction: (() -> Unit)? = null
    private var delGroupChatHistoryDialog: TipsDialog? = null
    private var exitGroupDialog: TipsDialog? = null
    private var blackFriendDialog: TipsDialog? = null

    fun showBlackFriendDialog(
        @StringRes res: Int = R.string.jt_back_member_content,
        callback: (() -> Unit)? = null,
        cancelCallback: (() -> Unit)? = null,
    ) {
        // The dialog is built on the first call only, and later calls show that same dialog. It
        // therefore keeps the res and callbacks it was first built with.
        if (blackFriendDialog == null) blackFriendDialog = DialogUtils.createBlackFriendDialog(
            this, res, { callback?.invoke() }, { cancelCallback?.invoke() }
        )
        blackFriendDialog?.show()
    }

    fun showDelGroupChatHistoryDialog(callback: () -> Unit) {
        // This follows the same build-once pattern, so the callback from the first call is the one
        // that runs.
        if (delGroupChatHistoryDialog == null) delGroupChatHistoryDialog =
            DialogUtils.createDelGroupNoteDialog(this) { callback() }
        delGroupChatHistoryDialog?.show()
    }

    /** 出群 */
    fun showExitGroupDialog(role: Int, callback: ((Boolean) -> Unit)) {
        // The root role gets the dissolve wording and callback(true); every other role gets the
        // delete-and-exit wording and callback(false). Because the dialog is rebuilt each time,
        // the role and callback of the current call are the ones used.
        if (GroupMemberType.isRoot(role)) { // 群主
            exitGroupDialog = TipsDialog.BUILD.create(this)
                .titleRes(R.string.dissolve_the_group)
                .messageRes(R.string.dissolve_the_group_and_sure)
                .leftButtonRes(R.string.cancel)
                .rightButtonRes(R.string.sure, listener = { callback(true) })
                .build()

        } else {
            exitGroupDialog = TipsDialog.BUILD.create(this)
                .titleRes(R.string.del_and_exit)
                .messageRes(R.string.del_and_exit_and_sure)
                .leftButtonRes(R.string.cancel)
                .rightButtonRes(R.string.sure, listener = { callback(false) })
                .build()
        }
        exitGroupDialog?.show()
    }

    fun showOutGroupDialog(function: (() -> Unit)?) {
        // Built once; its Sure runs the function of the latest call.
        outGroupFunction = function
        if (outGroupDialog == null) {
            outGroupDialog = TipsDialog.BUILD.create(this)
                .titleRes(R.string.del_from_the_group)
                .message(UiUtil.getString2(R.string.are_you_sure_del_this_member))
                .leftButtonRes(R.string.cancel, UiUtil.getColor(R.color.color_007EFA))
                .rightButtonRes(R.string.sure, UiUtil.getColor(R.color.color_007EFA), listener = { outGroupFunction?.invoke() })
                .build()
        }
        outGroupDialog?.show()
    }

    /**
     * Each dialog is closed and set to null so none outlives the activity.
     * BaseBottomDialogActivity reaches this only after dismissing its own sheet.
     */
    override fun onDestroy() {
        outGroupDialog?.close()
        outGroupDialog = null
        delGroupChatHistoryDialog?.close()
        delGroupChatHistoryDialog = null
        exitGroupDialog?.close()
        exitGroupDialog = null
        blackFriendDialog?.close()
        blackFriendDialog = null
        super.onDestroy()
    }
}
