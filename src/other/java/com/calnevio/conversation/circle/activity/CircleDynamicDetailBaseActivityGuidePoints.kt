/*
 * Builds one small dot view per picture inside the activity's layoutGroupPics row, then asks the
 * activity to select index 0. The dots are plain non-clickable views with generated ids.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.LinearLayout
import com.calnevio.base.utils.UiUtil

internal class CircleDynamicDetailBaseActivityGuidePoints(
    private val picSize: Int,
    private val activity: CircleDynamicDetailBaseActivity,
) : () -> Unit {
    public override operator fun invoke() {
        // Both sizes are converted from dp, so each dot is 6dp square with a 3dp margin on every
        // side; a picSize of 3 adds three such dots.
        val dSpace = UiUtil.dpToPx(3f)
        val size = UiUtil.dpToPx(6f)
        if (picSize > 0) {
            for (i in 0 until picSize) {
                val view = View(activity)
                val params = LinearLayout.LayoutParams(size, size)
                params.setMargins(dSpace, dSpace, dSpace, dSpace)
                view.layoutParams = params
                view.isClickable = false
                view.id = View.generateViewId()
                activity.layoutGroupPics.addView(view)
            }
        }
        // This runs even when picSize is zero or negative, so select(0) is called with no dots
        // added.
        activity.select(0)
    }
}
