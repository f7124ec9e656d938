/*
 * Posts the throwable to the main thread, where the optional failure consumer receives it as a
 * ViewError.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.bean.ViewError

fun obtainJsonConfigFailure(fail: Consumer<ViewError>?, e: Throwable) {
    UiUtil.instance.runOnMainThread(ConfigThrowableRunnable(fail, e))
}
