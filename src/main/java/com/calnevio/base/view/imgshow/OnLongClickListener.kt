/*
 * Long-press callback that receives the pressed view and returns nothing, so it cannot consume the
 * event.
 */
package com.calnevio.base.view.imgshow

import android.view.View

interface OnLongClickListener {
    fun onLongClick(view: View)
}
