/*
 * Callback for a denied album permission that ignores the denied list and only shows the
 * read_cd_permission_hint toast.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.R

internal object AlbumPermissionDeniedHint : (MutableList<String>) -> Unit {
    override fun invoke(it: MutableList<String>) {
        UiUtil.instance.showToast(R.string.read_cd_permission_hint)
    }
}
