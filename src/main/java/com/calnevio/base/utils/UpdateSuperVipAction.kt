/*
 * Parameterless callback that opens the VIP main screen through ArouterUtils.
 */
package com.calnevio.base.utils

internal object UpdateSuperVipAction : () -> Unit {
    override fun invoke() {
        ArouterUtils.openVipMain()
    }
}
