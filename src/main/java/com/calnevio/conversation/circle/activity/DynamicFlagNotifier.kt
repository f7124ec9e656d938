/*
 * Function object that forwards a dynamic bean to CircleObservable's flag-changed notification,
 * always passing false as the second argument.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.proxy.circle.CircleObservable

object DynamicFlagNotifier:((CircleDynamicBean) -> Unit){
    override fun invoke(bean: CircleDynamicBean) {
        CircleObservable.notifyDynamicFlagChanged(bean, false)
    }
}
