/*
 * Opens an SMS composer addressed to the stored number through an smsto: URI.
 */
package com.calnevio.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class SmsNumberAction(private val ctx: Context, private val number: String) : () -> Unit {
    override fun invoke() {
        // Unlike CallNumberAction, no FLAG_ACTIVITY_NEW_TASK is set on this intent.
        ctx.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
    }
}
