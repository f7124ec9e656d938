/*
 * Passes a changed group circle record to the shared CircleObservable's group-info-changed
 * notification.
 */
package com.calnevio.base.database.kit

import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleObservable

internal fun notifyCircleInfo(circle: GroupCircleInfoTable) {
    CircleObservable.instance.notifyGroupInfoChanged(circle)
}
