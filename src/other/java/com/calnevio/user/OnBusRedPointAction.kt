/*
 * Sets the version item's red point from an event payload. It is shown only for a
 * VersionCheckResultEntity that needs an update and hidden for anything else or null.
 */
package com.calnevio.user

import com.calnevio.base.bean.VersionCheckResultEntity

class OnBusRedPointAction(
    private val meFragment: MeFragment,
    private val data: Any?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return meFragment.binding.itemVersion?.run {
            this.setRedPointShow((data as? VersionCheckResultEntity)?.isNeedUpdate ?: false)
        }
    }
}
