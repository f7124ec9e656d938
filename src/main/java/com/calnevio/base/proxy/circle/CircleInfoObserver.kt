/*
 * Declares the callbacks through which circle events reach listeners. Every method has an empty
 * default body, so an implementer overrides only the events it cares about.
 */
package com.calnevio.base.proxy.circle

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.im.PbGroupCircle.GroupCircleTag

interface CircleInfoObserver {

    fun onGroupInfo(info: GroupCircleInfoTable) {}

    fun onTag(tag: GroupCircleTag) {}

    fun onCircleRemoved(circleId: Long) {}

    fun onTagsChanged(tags: List<GroupCircleTag?>) {}

    fun onAppointHint(appointList: ArrayList<Appoint>, hint: String) {}

    fun onReset() {}

    fun onDynamicUpdated(item: CircleDynamicBean) {}

    /**
     * The delay flag arrives unchanged from the wait argument of CircleObservable's notify
     * methods.
     */
    fun onDynamicStateChanged(bean: CircleDynamicBean, delay: Boolean) {}

    fun onCircleStateChanged(circleId: Long, delay: Boolean) {}

    fun onDynamicFlagChanged(circleBean: CircleDynamicBean, like: Boolean) {}

    fun onLoaded() {}

}
