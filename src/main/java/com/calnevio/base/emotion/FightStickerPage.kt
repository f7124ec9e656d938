/*
 * Grid page of fight stickers, filled from StickerUtils.loadFightStickers. initialize sets up the
 * grid and adapter, then calls showEmotionPanel, which shows loading. When the callback arrives,
 * it hides loading and switches to the empty state or to the normal state with the new list.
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
class FightStickerPage(context: Context, private val listener: OnEmotionIconClickListener) :
  EmotionLayout(context) {
    private val emotions by lazy { arrayListOf<PicEmotion>() }
    // 状态 1：加载中，4：空，8：正常
    override fun showEmotionPanel() {
      updateState(1, true)
      tryLogOnly {
        StickerUtils.loadFightStickers { e ->
          updateState(1, false)
          if (e.isEmpty()) {
            updateState(4, true)
          } else {
            updateState(8, true)
            // The list is refilled in place because the adapter holds this same instance.
            // Assigning a new list would leave the grid showing old data.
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
      // The adapter is set before showEmotionPanel runs, so notifyDataSetChanged has an adapter to
      // reach.
      adapter = StickerAdapter(context, emotions, listener, COLUMN_NUMBER)
      showEmotionPanel()
    }

    /**
     * There is nothing to free here, even though the page adapter calls this on detach and
     * recycle.
     */
    override fun release() {

    }
  }
