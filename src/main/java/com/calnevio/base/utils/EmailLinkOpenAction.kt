package com.calnevio.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class EmailLinkOpenAction(
    private val mailAddress: String,
    private val ctx: Context,
) : () -> Unit {
    override fun invoke() {
        // Opens the mail app with mailAddress as the recipient.
        with(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mailAddress"))) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(this)
        }
    }
}
