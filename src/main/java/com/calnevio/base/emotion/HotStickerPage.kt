/*
 * Grid page of hot stickers, filled from StickerUtils.loadHotStickers. It works like the fight
 * sticker page, except that it also passes the adapter a cell width derived from the screen width.
 * initialize must finish setting the adapter before showEmotionPanel runs, so the refreshed list
 * reaches the grid.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.calnevio.base.utils.StickerUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration

@SuppressLint("ViewConstructor")
class HotStickerPage(context: Context, private val listener: OnEmotionIconClickListener) :
  EmotionLayout(context) {
  private val emotions by lazy { arrayListOf<PicEmotion>() }
  // 状态 1：加载中，4：空，8：正常
  override fun showEmotionPanel() {
    updateState(1, true)
    tryLogOnly {
      StickerUtils.loadHotStickers { e ->
        updateState(1, false)
        if (e.isEmpty()) {
          updateState(4, true)
        } else {
          updateState(8, true)
          // The adapter holds this same list, so it is cleared and refilled rather than replaced.
          emotions.apply {
            clear()
            addAll(e)
          }
          adapter?.notifyDataSetChanged()
        }
      }
    }
  }

  override fun initialize() {
    overScrollMode = View.OVER_SCROLL_NEVER
    layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, COLUMN_NUMBER)
    val spacing = UiUtil.dpToPx(25F)
    addItemDecoration(GridSpaceItemDecoration(COLUMN_NUMBER, spacing, true))
    // The cell width leaves COLUMN_NUMBER + 1 gaps: one before each column and one after the last,
    // and integer division rounds it down. For example, with a 1080 px screen, 75 px spacing and 4
    // columns: (1080 − 375) / 4 = 176 px.
    adapter = StickerAdapter(context, emotions, listener, UiUtil.getScreenWidthPixels().minus(spacing * (COLUMN_NUMBER + 1)).div(
      COLUMN_NUMBER), COLUMN_NUMBER)
    showEmotionPanel()
  }

  /**
   * This is left empty, so detach and recycle keep the loaded list and the grid.
   */
  override fun release() {

  }
}
