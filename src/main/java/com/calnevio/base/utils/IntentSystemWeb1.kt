/*
 * Returns a deferred action; only when it is invoked is the path handed to the system as an
 * ACTION_VIEW intent started from the activity.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

internal inline fun intentSystemWeb1(path: String, activity: Activity): () -> Unit {
    return {
        Intent().let {
            it.action = Intent.ACTION_VIEW
            it.data = Uri.parse(path)
            activity.startActivity(it)
        }
    }
}
