package com.fennenex.lib_ganghood.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * space dp between the items of a horizontal list.
 */
class HorizontalItemDecoration(space: Int, context: Context) : RecyclerView.ItemDecoration() {

    private val spacePx = SizeUtils.dp2px(space.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacePx
    }
}
