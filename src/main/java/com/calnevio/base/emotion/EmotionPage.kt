/*
 * Builds one emotion panel page by picking a content view from the numeric type. It then layers a
 * centered loading indicator and a centered empty-state block over that view in a RelativeLayout.
 * Both overlays start hidden and are handed to the content view with bindEmotionView under state 1
 * (loading) and state 4 (empty), so the content view decides which one shows. Construction ends
 * with setEmotionVisible and then initialize on the content view; in the sticker pages, initialize
 * starts the load.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.view.LoadingView

@SuppressLint("ViewConstructor")
class EmotionPage(context: Context, val listener: OnEmotionIconClickListener, val type: Int, animated: Boolean) : RelativeLayout(context) {
  /**
   * This is initialized during construction, before init runs. createEmotionView reads type, which
   * as a constructor property is already set by then.
   */
  val emotionView = createEmotionView()
  init {
    val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    (emotionView as View).layoutParams = params
    // This is added first, so the overlays added after it draw above it.
    addView(emotionView as View)
    // 占位状态
    val loadingView = LoadingView(context)
    val loadingParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    loadingParams.addRule(CENTER_IN_PARENT)
    addView(loadingView, loadingParams)

    // 空状态
    val emptyLayout = initEmptyLayout(context)

    val emptyLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    emptyLayoutParams.addRule(CENTER_IN_PARENT)
    addView(emptyLayout, emptyLayoutParams)

    // 默认全部隐藏
    loadingView.visibility = View.GONE
    emptyLayout.visibility = View.GONE
    
    // 状态 1：加载中，4：空
    emotionView.apply {
      // Binding must happen before initialize, because initialize can change state at once: the
      // sticker pages call showEmotionPanel from it, which sets state 1.
      bindEmotionView(1, loadingView)
      bindEmotionView(4, emptyLayout)
      setEmotionVisible(animated)
      initialize()
    }
  }


  /**
   * Codes 2054 through 2058 all share TgStickerPage, which receives the code to tell them apart.
   * Any other code throws IllegalArgumentException, so the adapter's types array must hold only
   * these values.
   */
  private fun createEmotionView(): EmotionStateView {
    return when (type) {
      2050 -> HotStickerPage(context, listener)
      2051 -> LikeEmotionPage(context, listener)
      2049 -> BigEmotionPage(context, listener)
      2052 -> FightStickerPage(context, listener)
      2053 -> LovelyEmotionPage(context, listener)
      2054, 2055, 2056, 2057, 2058 -> {
        TgStickerPage(type, context, listener)
      }
      2048 -> DefaultEmotionRecentlyPage(context, listener)
      else -> throw IllegalArgumentException()
    }
  }

  /**
   * The empty-state block is an 80dp tinted circle at the top, a 45dp icon centered on it, and a
   * 12sp hint text below.
   */
  private fun initEmptyLayout(context: Context): ViewGroup {
    val layout = ConstraintLayout(context)
    val bgCircle = View(context)
    val bgImage = AppCompatImageView(context)
    val tvState = AppCompatTextView(context)
    val emptyBg = bgCircle.apply {
      // IDs are generated before the params are built, because imageParams and tvParams constrain
      // to emptyBg.id.
      id = View.generateViewId()
      setBackgroundResource(R.drawable.circle_blue_alpha_6)
    }

    val emptyFg = bgImage.apply {
      setBackgroundResource(R.mipmap.btn_cb_unnet)
      id = View.generateViewId()
    }

    val tv = tvState.apply {
      id = View.generateViewId()
      setTextColor(ResHelper.getThemeAttrValue(context, R.attr.subtitle_color))
      textSize = 12F
      setText(R.string.not_data_reload)
    }

    val bgSize = UiUtil.dpToPx(80F)
    val bgParams = ConstraintLayout.LayoutParams(bgSize, bgSize).apply {
      topToTop = ConstraintSet.PARENT_ID
      startToStart = ConstraintSet.PARENT_ID
      endToEnd = ConstraintSet.PARENT_ID
    }
    val fgSize = UiUtil.dpToPx(45F)
    val imageParams = ConstraintLayout.LayoutParams(fgSize, fgSize).apply {
      topToTop = emptyBg.id
      startToStart = emptyBg.id
      endToEnd = emptyBg.id
      // Pinning all four edges to the circle centers the 45dp icon inside the 80dp circle, leaving
      // 17.5dp on each side.
      bottomToBottom = emptyBg.id
    }

    val tvParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      bottomToBottom = ConstraintSet.PARENT_ID
      startToStart = ConstraintSet.PARENT_ID
      endToEnd = ConstraintSet.PARENT_ID
      // The text's top hangs from the circle's bottom and its bottom from the parent's. With
      // wrap_content height, this puts the text 12dp below the circle.
      topToBottom = emptyBg.id
      topMargin = UiUtil.dpToPx(12F)
    }
    layout.addView(emptyBg, bgParams)
    // The icon is added after the circle so it draws on top of it.
    layout.addView(emptyFg, imageParams)
    layout.addView(tv, tvParams)

    return layout
  }
}
