/*
 * Implemented by spans that track a pressed state and receive clicks; the view may be null.
 */
package com.calnevio.base.view.span

import android.view.View

interface TouchableSpan {

    /**
     * 用户点击span时置为true
     */
    fun setPressed(pressed: Boolean)

    fun onClick(view: View?)
}
