/*
 * Gives an activity's first content child a close button in the top-left corner if it has none
 * yet. A tap finishes the activity, ignoring repeats within 800 ms. The button is hidden six
 * seconds after it is added.
 */
package com.dorlarix.basic

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.UiUtil

private class HuaWeiChannelAdDisposer(private val activity: Activity) : () -> Unit {

  companion object {
    private fun hideCloseButton(ivClose: ImageView) {
      tryLogOrNull {
        ivClose.visibility = View.GONE
      }
    }
  }

  override fun invoke() {
    val contentView = activity.findViewById<View>(android.R.id.content)
    // Null when the content view is not a ViewGroup or has no children; in that case nothing is
    // added.
    val adRootView = (contentView as? ViewGroup)?.getChildAt(0)
    if (adRootView == null) {
      return
    }

    // The id lookup keeps repeated calls from adding a second button.
    if (adRootView is ViewGroup && adRootView.findViewById<ImageView>(R.id.adRewardClose) == null) {
      // create adRewardClose
      val ivClose = ImageView(activity).also {
        val adRewardClose = R.id.adRewardClose
        it.id = adRewardClose
        it.setImageResource(R.drawable.ic_btn_up_close_alpha)
        adRootView.addView(it)
        it.forbidAccessibility()

        // 800 毫秒内的重复点击忽略
        it.setOnClickListener { _ ->
          val currentTimeMillis = System.currentTimeMillis()
          if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
            it.setLastClickTime(currentTimeMillis)
            activity.finish()
          }
        }

        // position
        val swh = UiUtil.instance.dpIntToPx(36)
        // addView must come first: it gives the view its layout params, which are then cast and
        // resized to 36 dp.
        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = swh
        lp.height = swh
        lp.leftMargin = UiUtil.instance.dpIntToPx(15)
        lp.topMargin = UiUtil.instance.dpIntToPx(52)
        it.layoutParams = lp
      }

      // 6 秒后隐藏关闭按钮
      UiUtil.instance.postDelayed(6000L) {
        // The button is set to GONE but stays in the tree, so later calls still find the id and do
        // not recreate it.
        hideCloseButton(ivClose)
      }
    }
  }
}
