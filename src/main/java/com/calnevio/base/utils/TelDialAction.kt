/*
 * Opens the dialer with the number prefilled through an ACTION_DIAL tel: URI.
 */
package com.calnevio.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class TelDialAction(
    private val ctx: Context,
    private val number: String,
) : () -> Unit {
    override fun invoke() {
        with(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) {
            // Assigning flags replaces them, and NEW_TASK lets a context that is not an Activity
            // start it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(this)
        }
    }
}
