/*
 * Dispatches a phone-number link menu choice, keyed by the menu's string resource id. The choices
 * are dial, text, copy, user search, group search, or saving the number as a friend remark for the
 * given user. Dial and text pass their failure actions as tryLogOrDefault defaults, and copy and
 * group search run under tryLogOnly.
 */
package com.calnevio.base.utils

import android.content.Context
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.task.FriendModifyRemarkTask
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrDefault
import com.dorlarix.basic.view.dialog.MenuDialog

internal class TelLinkMenuAction(
    private val number: String,
    private val user: UserTable,
    private val ctx: Context,
) : (MenuDialog.Companion.Menu) -> Unit {
    override fun invoke(menu: MenuDialog.Companion.Menu) {
        // Ids with no branch fall through with no effect.
        when (menu.id) {
            R.string.menu_call -> tryLogOrDefault(TelDialAction(ctx, number), TelDialFailedAction)
            R.string.menu_text -> tryLogOrDefault(TelTextAction(ctx, number), TelTextFailedAction)
            R.string.copy -> tryLogOnly(TelCopyAction(ctx, number))
            R.string.search_user -> ArouterUtils.openSearchUserById(number)
            R.string.search_group -> tryLogOnly(TelSearchGroupAction(number))
            // The remark task is handed to the unbounded executor rather than run inline.
            R.string.notes_added_to_friend -> AsyncTaskExecutors.unboundedExecutor.execute(FriendModifyRemarkTask(number, user))
        }
    }
}
