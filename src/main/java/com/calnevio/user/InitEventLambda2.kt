/*
 * Routes a click code to a page: code 3 opens the web help page and code 4 calls
 * openPeopleApprove; other codes and both flags are ignored.
 */
package com.calnevio.user

import com.calnevio.base.utils.ArouterUtils

internal class InitEventLambda2 private constructor() : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(code: Int, ingBreak: Boolean, netOk: Boolean) {
        when (code) {
            3 -> ArouterUtils.instance.openWebHelpPage()
            4 -> ArouterUtils.instance.openPeopleApprove()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = InitEventLambda2()
    }
}
