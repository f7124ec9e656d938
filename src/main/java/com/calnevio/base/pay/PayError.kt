package com.calnevio.base.pay

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

/**
 * exception becomes the message of PayException. Resource-backed texts are read once when the enum
 * loads, so a later locale change does not update them.
 */
enum class PayError(val exception: String) {
    NONE("none"), // none error.
    INTERNAL(UiUtil.getString2(R.string.pay_unknow_err)), // interal error.
    CONTEXT("Activity must be null."), // inalid context error.
    DENIED(UiUtil.getString2(R.string.pay_err_denied)), // send denied error.
    CANCEL(UiUtil.getString2(R.string.pay_cancel)), //cancel error.
    REPEAT(UiUtil.getString2(R.string.pay_err_repeat)), // repeat error.
    PAYING(UiUtil.getString2(R.string.pay_err_paying)), // still income paying state.
    FAILED(UiUtil.getString2(R.string.pay_failed)), // failed.
    UNSUPPORT("unsupport error."), //unsupport sdk error.
    UNKOWN("Unkonw error.") // other error.
}
