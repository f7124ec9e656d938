package com.calnevio.base.imp

/**
 * Receives clicks on a primary and a secondary action.
 */
interface OnMoreOperateClickListener {
    fun onPrimaryActionClicked()

    fun onSecondaryActionClicked()
}
