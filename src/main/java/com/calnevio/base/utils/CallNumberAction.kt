/*
 * Opens the dialer with the stored number filled in, leaving the user to place the call.
 */
package com.calnevio.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class CallNumberAction(private val ctx: Context, private val number: String) : () -> Unit {
    override fun invoke() {
        // FLAG_ACTIVITY_NEW_TASK lets this start work when ctx is not an Activity, such as an
        // application context.
        ctx.startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$number")
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        )
    }
}
