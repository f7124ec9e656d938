/*
 * Appends one 6dp non-clickable dot per picture to picLayout, each with 3dp margins on every side,
 * then selects position 0 through the activity.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.LinearLayout
import com.dorlarix.basic.utils.UiUtil

class SetGuidePointLambda(private val picSize:Int,private val activity: CircleDynamicDetailBaseActivity):()->Unit{
    override fun invoke() {
        val margin = UiUtil.dpToPx(3f)
        val size = UiUtil.dpToPx(6f)
        for (i in 0 until picSize ){
            val guidePoint = View(activity)
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin,margin,margin,margin)
            guidePoint.layoutParams = params
            guidePoint.isClickable = false
            // Each dot gets a freshly generated id, so ids stay distinct even across repeated
            // calls.
            guidePoint.id = View.generateViewId()
            activity.picLayout.addView(guidePoint)

        }
        // Dots are appended rather than replacing existing children, so select(0) runs only after
        // all of them are in picLayout.
        activity.select(0)
    }
}
