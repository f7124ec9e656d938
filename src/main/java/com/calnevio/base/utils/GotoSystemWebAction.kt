/*
 * Action that opens the given path with an ACTION_VIEW intent from the activity.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

internal class GotoSystemWebAction(private val path: String, private val activity: Activity) :
    () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // If no app handles the parsed Uri, startActivity throws ActivityNotFoundException.
        intent.data = Uri.parse(path)
        activity.startActivity(intent)
    }
}
