/*
 * Long-click listener whose onLongClick ignores the view, so long presses do nothing.
 */
package com.calnevio.base.utils

import android.view.View
import com.calnevio.base.view.imgshow.OnLongClickListener

private class PictureViewLongClickListener : OnLongClickListener {
    override fun onLongClick(view: View) {

    }

}
