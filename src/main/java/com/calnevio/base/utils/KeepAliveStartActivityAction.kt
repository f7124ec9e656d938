/*
 * Starts the activity held in the dialog's intent wrapper directly; unlike CallNumberAction, it
 * sets no new-task flag.
 */
package com.calnevio.base.utils

import android.content.Context
import com.lorrinex.isis.intent.LiveIntentDialog

internal class KeepAliveStartActivityAction(private val context: Context, private val dialog: LiveIntentDialog) : () -> Unit {
    override fun invoke() {
        context.startActivity(dialog.intent.intent)
    }
}
