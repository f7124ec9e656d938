/*
 * Callback for an item click that also receives the previously clicked position.
 */
package com.calnevio.base.view.rv

import android.view.View

interface OnItemLastClickListener {
    fun onItemLastClick(view: View, newPosition: Int, lastPosition: Int)
}
