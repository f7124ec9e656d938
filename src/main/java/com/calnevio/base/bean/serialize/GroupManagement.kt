/*
 * Turns a review outcome, given as a boolean or a status code, into a localized approved or
 * rejected label.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

fun getOpinionString(isAgree: Boolean): String {
    return UiUtil.instance.getString2(if (isAgree) R.string.approved else R.string.rejected)
}

/**
 * Every status except GmStatus.APPROVED, unknown codes included, reads as rejected.
 */
fun getOpinionString(status: Int): String {
    return UiUtil.instance.getString2(if (GmStatus.APPROVED.value == status) R.string.approved else R.string.rejected)
}
