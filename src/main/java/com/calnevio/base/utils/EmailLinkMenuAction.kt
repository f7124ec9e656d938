/*
 * Handles a choice in the mail-link menu by its numeric id. Id 0 runs EmailLinkOpenAction with
 * EmailLinkFailedAction as the tryLogOrDefault default, id 1 runs the copy under tryLogOnly, and
 * any other id does nothing.
 */
package com.calnevio.base.utils

import android.content.Context
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrDefault
import com.dorlarix.basic.view.dialog.MenuDialog

internal class EmailLinkMenuAction(
    private val mailAddress: String,
    private val ctx: Context,
) : (MenuDialog.Companion.Menu) -> Unit {
    override fun invoke(menu: MenuDialog.Companion.Menu) {
        when (menu.id) {
            0 ->
                tryLogOrDefault(EmailLinkOpenAction(mailAddress, ctx), EmailLinkFailedAction)
            1 -> tryLogOnly(EmailCopyAction(ctx, mailAddress))
        }
    }
}
