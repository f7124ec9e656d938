package com.calnevio.base.config.quota

import com.dorlarix.basic.utils.SpUserHelper

/**
 * The moment comment quota: whether it must be fetched again and whether the quota banner ad shows.
 */
object CommentQuota {

    /** Set when the quota must be fetched again. */
    @JvmStatic
    var needRefresh = false

    /** The banner ad shows to users without a valid VIP. */
    @JvmStatic
    fun needShowAd(): Boolean = !SpUserHelper.isVip()
}
