/*
 * Starts the activity carried by the dialog's intent by handing a KeepAliveStartActivityAction for
 * the same context and dialog to tryLogged.
 */
package com.calnevio.base.utils

import android.content.Context
import com.calnevio.base.ext.tryLogged
import com.lorrinex.isis.intent.LiveIntentDialog

internal class KeepAliveDialogAction(private val context: Context, private val dialog: LiveIntentDialog) : () -> Unit {
    override fun invoke() {
        tryLogged(KeepAliveStartActivityAction(context, dialog))
    }

}
