/*
 * Feeds a RecyclerView one EmotionPage per entry of types, using each type code as the view type
 * so every code gets its own holder. Created pages are kept in a SparseArray keyed by type, which
 * releaseAll and reloadPage walk. Holders release their page content when detached or recycled.
 * Binding does nothing, since each page starts loading during its own construction.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView

class EmotionPageAdapter(private val context: Context, private val animated: Boolean, val types: Array<Int>, private val listener: OnEmotionIconClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Pages are keyed by view type. A second page created for the same type replaces the first
   * entry, so releaseAll and reloadPage reach only the latest one.
   */
  private val pages by lazy {
    SparseArray<EmotionPage>()
  }

  @Synchronized
  fun releaseAll() {
    pages.forEach { _, v -> v.emotionView.release()}
    pages.clear()
  }

  @Synchronized
  fun reloadPage(type: Int) {
    // forEach is inline, so return exits reloadPage at the first match. If no page of that type
    // has been created yet, nothing happens.
    pages.forEach { key, value ->
      if (key == type) {
        value.emotionView.showEmotionPanel()
        return
      }
    }
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val emotionPage = EmotionPage(context, listener, viewType, animated)
    // This copies the parent's width and height params, so a MATCH_PARENT parent yields full-size
    // pages. parent.layoutParams must already be set at this point.
    emotionPage.layoutParams = RecyclerView.LayoutParams(parent.layoutParams.width, parent.layoutParams.height)
    val emotionHolder = EmotionHolder(emotionPage)
    pages.put(viewType, emotionPage)
    return emotionHolder
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    (holder as? EmotionHolder)?.page?.emotionView?.release()
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    (holder as? EmotionHolder)?.page?.emotionView?.release()
  }
  override fun getItemCount(): Int {
    return types.size
  }

  override fun getItemViewType(position: Int): Int {
    return types[position]
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  }

  class EmotionHolder(val page: EmotionPage) : RecyclerView.ViewHolder(page)
}
