/*
 * Turns a thrown error into a ServiceConfigErrorRunnable, which reports code -99 with the error's
 * message to the optional failure consumer.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.bean.ViewError

/**
 * 在主线程回调配置加载失败
 */
internal fun onServiceConfigError(fail: Consumer<ViewError>?, e: Throwable) {
    UiUtil.runOnMainThread(ServiceConfigErrorRunnable(fail, e))
}
