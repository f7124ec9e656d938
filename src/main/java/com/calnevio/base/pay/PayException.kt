/*
 * Carries a PayError as a throwable whose message is that error's exception text, plus a helper
 * that shows a toast for an error.
 */
package com.calnevio.base.pay

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class PayException(val error: PayError) : Throwable(error.exception) {
    companion object {
        /**
         * Shows one toast per error; NONE, CONTEXT, UNSUPPORT and UNKOWN reach the else branch and
         * get the generic unknown-error string.
         */
        fun showErrorToast(error: PayError) {

            when (error) {
                PayError.INTERNAL -> UiUtil.showToast(R.string.pay_err_internel)

                PayError.DENIED -> UiUtil.showToast(R.string.pay_err_denied)

                PayError.CANCEL -> UiUtil.showToast(R.string.pay_err_denied)

                PayError.REPEAT -> UiUtil.showToast(R.string.pay_err_repeat)

                PayError.PAYING -> UiUtil.showToast(R.string.pay_err_paying)

                PayError.FAILED -> UiUtil.showToast(R.string.pay_failed)

                else -> UiUtil.showToast(R.string.pay_unknow_err)
            }

        }
    }
}
