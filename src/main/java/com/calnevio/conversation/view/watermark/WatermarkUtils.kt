/*
 * Overlays a watermark on a container. attach builds a WatermarkLayout from a WatermarkConfig and
 * adds it as the container's last child, matching the parent's size in both directions.
 */
package com.calnevio.conversation.view.watermark

import android.content.Context
import android.view.ViewGroup
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.UiUtil

object WatermarkUtils {

    private fun createLayoutParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    fun attach(context: Context, viewGroup: ViewGroup, config: WatermarkConfig) {
        // As the last child it is drawn after, and so above, the existing children.
        viewGroup.addView(WatermarkLayout(context, config), createLayoutParams())
    }

    data class WatermarkConfig constructor(
        val content: CharSequence,
        val row: Int = 5,
        val column: Int = 3,
        val color: Int = UiUtil.instance.getColor(R.color.color_ADB2BA_40),
        val textSP: Float = 16f
    )


}
