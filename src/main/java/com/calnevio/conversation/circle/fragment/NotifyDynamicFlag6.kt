/*
 * Callable singleton that forwards every bean to CircleObservable.notifyDynamicFlagChanged, fixing
 * the second argument to false.
 */
package com.calnevio.conversation.circle.fragment

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.proxy.circle.CircleObservable

internal object NotifyDynamicFlag6 : (CircleDynamicBean) -> Unit {
    override fun invoke(bean: CircleDynamicBean) {
        CircleObservable.notifyDynamicFlagChanged(bean, false)
    }
}
