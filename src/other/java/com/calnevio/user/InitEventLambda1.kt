/*
 * Routes a click code to a page: codes 0 and 1 call openMyPretty and code 2 opens the me-entry
 * page; other codes and both flags are ignored.
 */
package com.calnevio.user

import com.calnevio.base.utils.ArouterUtils

internal class InitEventLambda1 private constructor() : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(code: Int, ingBreak: Boolean, netOk: Boolean) {
        when (code) {
            0, 1 -> ArouterUtils.instance.openMyPretty()
            2 -> ArouterUtils.instance.openMeEntryPage()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = InitEventLambda1()
    }
}
