/*
 * Mutable prize record in which only type has no default, so every construction must pass it.
 */
package com.calnevio.base.bean

import android.graphics.Bitmap

import com.dorlarix.im.PbSignIn

/**
 * The data class copy is shallow, so copies share the same Bitmap instance.
 */
data class PrizeInfoBean (
        var id: Long = 0L,
        var imgBitmap: Bitmap? = null,
        var explainStr: String = "",
        var exp: Long = 0L,
        // 奖品类型
        var type: PbSignIn.MomentWelfareType,
        var prizeCount: Int = 0,
        // 是否显示优惠券个数
        var isShowPrizeCount: Boolean = false,
        // 关于优惠券的介绍
        var introduceStr: String = ""
                  )
