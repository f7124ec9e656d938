/*
 * Runs KeepAliveLaunchAction for the given dialog and context inside tryLogOnly.
 */
package com.calnevio.base.utils

import android.content.Context
import com.lorrinex.isis.intent.LiveIntentDialog
import com.dorlarix.basic.ext.tryLogOnly

internal class KeepAliveAction(
    private val dialog: LiveIntentDialog,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        tryLogOnly(KeepAliveLaunchAction(dialog, context))
    }
}
