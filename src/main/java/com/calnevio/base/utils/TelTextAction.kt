package com.calnevio.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class TelTextAction(
    private val ctx: Context,
    private val number: String,
) : () -> Unit {
    override fun invoke() {
        // ACTION_SENDTO opens the messaging app with the number filled in; nothing is sent.
        with(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(this)
        }
    }
}
