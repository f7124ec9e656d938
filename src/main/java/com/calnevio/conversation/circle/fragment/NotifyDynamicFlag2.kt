/*
 * Singleton function that hands each bean to CircleObservable.notifyDynamicFlagChanged with the
 * flag argument always false.
 */
package com.calnevio.conversation.circle.fragment

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.proxy.circle.CircleObservable

internal object NotifyDynamicFlag2 : (CircleDynamicBean) -> Unit {
    override fun invoke(bean: CircleDynamicBean) {
        CircleObservable.notifyDynamicFlagChanged(bean, false)
    }
}
