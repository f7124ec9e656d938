/*
 * Supplies the bulk-assistant selection count from the svip countsNums list in the service config,
 * indexed by the stored csHelpVersion.
 */
package com.calnevio.base.utils

import com.calnevio.base.proxy.ServiceConfigProxy
import com.dorlarix.basic.utils.SpUserHelper

internal object BulkAssistantSelectCount : () -> Int? {
    override fun invoke(): Int? {
        val vipEditions = ServiceConfigProxy.instance.groupTrans
        if (vipEditions != null) {
            // getOrNull returns null for an index out of range, and a missing config or list also
            // falls through to the default of 7.
            vipEditions.svip.countsNums?.getOrNull(SpUserHelper.instance.csHelpVersion.toInt())?.let {
                return it
            }
        }
        return 7
    }
}
