/*
 * Bundles a PbXid.XidIdInfo with an optional PrettyNumConfigBean.Xchs and a show-price flag into
 * one immutable item, whose equality and hashing cover all three.
 */
package com.dorlarix.basic.bean

import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.im.PbXid

class PrettyNumSquareItemBean(val info: PbXid.XidIdInfo,
                              val xchs: PrettyNumConfigBean.Xchs?,
                              val isShowPrice: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrettyNumSquareItemBean) return false

        if (info != other.info) return false
        if (xchs != other.xchs) return false
        if (isShowPrice != other.isShowPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        // A null xchs counts as 0 in the hash, and equals treats two null xchs values as matching.
        result = 31 * result + (xchs?.hashCode() ?: 0)
        result = 31 * result + (if (isShowPrice) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PrettyNumSquareItemBean(info=$info, xchs=$xchs, isShowPrice=$isShowPrice)"
    }

}
