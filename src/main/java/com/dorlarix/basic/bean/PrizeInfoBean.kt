/*
 * Describes one prize: an id, an optional bitmap, explanation and introduction text, an exp value,
 * a PbSignIn.MomentWelfareType, and a count with a flag for whether to show it. Only type has no
 * default, so callers must always supply it. Every other property is mutable. All eight take part
 * in equals, hashCode and toString.
 */
package com.dorlarix.basic.bean

import android.graphics.Bitmap

import com.dorlarix.im.PbSignIn

class PrizeInfoBean constructor(var id: Long = 0,
                                var imgBitmap: Bitmap? = null,
                                var explainStr: String = "",
                                var exp: Long = 0,
                                val type: PbSignIn.MomentWelfareType,
                                var prizeCount: Int = 0,
                                var isShowPrizeCount: Boolean = false,
                                var introduceStr: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeInfoBean) return false

        if (id != other.id) return false
        // The bitmap takes part through Bitmap's own equals and hashCode, and a null bitmap hashes
        // as 0.
        if (imgBitmap != other.imgBitmap) return false
        if (explainStr != other.explainStr) return false
        if (exp != other.exp) return false
        if (type != other.type) return false
        if (prizeCount != other.prizeCount) return false
        if (isShowPrizeCount != other.isShowPrizeCount) return false
        if (introduceStr != other.introduceStr) return false

        return true
    }

    override fun hashCode(): Int {
        // The Long fields are folded in through their hashCode, which mixes both 32-bit halves,
        // while the Int prizeCount is added directly.
        var result = id.hashCode()
        result = 31 * result + (imgBitmap?.hashCode() ?: 0)
        result = 31 * result + explainStr.hashCode()
        result = 31 * result + exp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + prizeCount
        result = 31 * result + (if (isShowPrizeCount) 1 else 0)
        result = 31 * result + introduceStr.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrizeInfoBean(id=$id, imgBitmap=$imgBitmap, explainStr=$explainStr, exp=$exp, type=$type, prizeCount=$prizeCount, isShowPrizeCount=$isShowPrizeCount, introduceStr=$introduceStr)"
    }

}
