/*
 * Callback that receives a clicked item view and its position.
 */
package com.calnevio.base.view.rv

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
