/*
 * A direct-share chooser service for API 23 and later that offers no targets, because
 * onGetChooserTargets always returns a new empty list.
 */
package com.calnevio.base.intent.share

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Build
import android.service.chooser.ChooserTarget
import android.service.chooser.ChooserTargetService
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
internal class FileShareTargetService : ChooserTargetService() {
    override fun onGetChooserTargets(
        componentName: ComponentName?,
        intentFilter: IntentFilter?
    ): MutableList<ChooserTarget> {
        return arrayListOf<ChooserTarget>()
    }
}
