/*
 * Keeps one process-wide list of CircleInfoObserver instances and fans each circle event out by
 * calling the matching callback on every registered observer, in registration order. Registration
 * goes by equality, so the same observer is not added twice, and it stays in the list until
 * removeObserver is called. Every notification runs synchronously on the caller's thread.
 */
package com.calnevio.base.proxy.circle

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbGroupCircle.GroupCircleTag
import java.util.Vector

object CircleObservable {

    /** The object itself, for callers that write CircleObservable.instance. */
    @JvmField
    val instance: CircleObservable = this

    /**
     * Entries are typed nullable, so each dispatch uses a safe call, although addObserver only
     * ever inserts non-null observers.
     */
    private val observers by lazy { Vector<CircleInfoObserver?>() }

    fun addObserver(observer: CircleInfoObserver) {
        if (!observers.contains(observer))
            observers.add(observer)
    }

    fun notifyGroupInfoChanged(info: GroupCircleInfoTable) {
        observers.forEach {
            it?.onGroupInfo(info)
        }
    }

    fun notifyAppointHint(appointList: ArrayList<Appoint>, hint: String) =
        observers.forEach { it?.onAppointHint(appointList, hint) }

    fun notifyTagUpdated(tag: GroupCircleTag) {
        observers.forEach {
            it?.onTag(tag)
        }
    }

    fun notifyTagsChanged(tags: List<GroupCircleTag>) {
        observers.forEach {
            it?.onTagsChanged(tags)
        }
    }

    fun notifyReset() {
        observers.forEach {
            it?.onReset()
        }
    }

    fun notifyDynamicUpdated(bean: CircleDynamicBean) {
        // The like notice for this dynamic's gid and id is recorded through SpHoldHelper before
        // any observer runs.
        SpHoldHelper.addCircleNoticeLike(bean.gid, bean.id)
        observers.forEach { it?.onDynamicUpdated(bean) }
    }

    /**
     * The wait argument reaches observers as their delay parameter.
     */
    fun notifyDynamicStateChanged(bean: CircleDynamicBean, wait: Boolean) =
        observers.forEach { it?.onDynamicStateChanged(bean, wait) }

    fun notifyCircleStateChanged(circleId: Long, wait: Boolean) =
        observers.forEach { it?.onCircleStateChanged(circleId, wait) }

    fun notifyDynamicFlagChanged(circleBean: CircleDynamicBean, like: Boolean) =
        observers.forEach { it?.onDynamicFlagChanged(circleBean, like) }

    fun notifyCircleRemoved(circleId: Long) =
        observers.forEach { it?.onCircleRemoved(circleId) }

    fun notifyLoaded() = observers.forEach {
        it?.onLoaded()
    }

    fun removeObserver(observer: CircleInfoObserver) {
        observers.remove(observer)
    }
}
