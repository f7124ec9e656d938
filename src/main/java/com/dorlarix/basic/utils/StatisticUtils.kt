package com.dorlarix.basic.utils

import com.calnevio.logger.LogUtil

/**
 * Login statistics. No analytics SDK sits below base, so each report is only logged.
 */
object StatisticUtils {

    /** Reports a login of account [id]; [type] names the way the user logged in. */
    fun reportLogin(id: String, type: Int) = LogUtil.i("login statistic: id=$id type=$type")

    /** Records the uid of a newly registered account. */
    fun recordUid(uid: Long) = LogUtil.i("register statistic: uid=$uid")
}
