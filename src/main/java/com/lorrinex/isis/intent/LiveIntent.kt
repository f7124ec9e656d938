/*
 * Pairs an Intent with an Int type and checks whether any activity can handle that Intent, using
 * the package manager of the initialized Isis app.
 */
package com.lorrinex.isis.intent

import android.content.Intent
import com.lorrinex.isis.Isis

data class LiveIntent(
  val intent: Intent,
  val type: Int
) {
  fun isIntentResolvable(): Boolean {
    val isis = Isis
    val context = if (isis.isAppInitialized()) isis.app else return false
    val packageManager = context.packageManager ?: return false
    val componentName =
      packageManager.queryIntentActivities(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)
    return componentName.isNotEmpty()
  }
}
