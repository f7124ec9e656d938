/*
 * Mutable holder for an XidIdInfo, an optional Xchs and a price flag that stays hidden unless set.
 */
package com.calnevio.base.bean

import com.calnevio.base.model.bean.serialize.PrettyNumConfigBean
import com.dorlarix.im.PbXid

data class PrettyNumSquareItemBean(
    var info: PbXid.XidIdInfo,
    var xchs: PrettyNumConfigBean.Xchs?,
    var isShowPrice: Boolean = false
) {

    /**
     * A zero or negative id fails this check.
     */
    fun hasValidId(): Boolean = info.id > 0

}
