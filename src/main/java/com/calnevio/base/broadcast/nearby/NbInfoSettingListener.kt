/*
 * Callbacks reporting a new nearby background, labels or name, each as a string.
 */
package com.calnevio.base.broadcast.nearby

interface NbInfoSettingListener {

  fun onBackgroundChanged(background: String)

  fun onLabelsChanged(labels: String)

  fun onNameChanged(name: String)
}
