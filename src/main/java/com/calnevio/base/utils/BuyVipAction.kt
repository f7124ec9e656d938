/*
 * Parameterless callback that opens the VIP main screen through ArouterUtils.
 */
package com.calnevio.base.utils

internal object BuyVipAction : () -> Unit {
    override fun invoke() {
        ArouterUtils.openVipMain()
    }
}
