/*
 * Shows emotion icons in a seven-column grid that uses RecyclerView. The adapter loads the emotion
 * list lazily and pads it with seven blank cells. Taps on real icons are passed to the click
 * listener.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.emotion.Emotion
import com.dorlarix.basic.emotion.EmotionData
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.components.SquareImageView
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration

@SuppressLint("ViewConstructor")
@Deprecated(
    "Add recently features",
    ReplaceWith("DefaultEmotionRecentlyPage")
)
internal class DefaultEmotionPage protected constructor() : EmotionLayout(null) {

    private lateinit var iconClickListener: OnEmotionIconClickListener

    override fun initialize() {
        // The column count is set before the layout manager and the spacing decoration, because
        // both read it when they are built; the spacing is 15 dp converted to pixels.
        COLUMN_NUMBER = 7
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, COLUMN_NUMBER)
        addItemDecoration(
            GridSpaceItemDecoration(
                COLUMN_NUMBER, UiUtil.dpToPx(15f), true
            )
        )
        adapter = EmotionAdapter(context,iconClickListener)
    }


    class EmotionAdapter(
        private val context: Context?,
        private val listener: OnEmotionIconClickListener
    ) : RecyclerView.Adapter<SimpleViewHolder>() {
        /**
         * The list is fetched on first access, which is usually the first getItemCount call.
         */
        private val emotions: ArrayList<Emotion> by lazy { EmotionData.getEmotionList() }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            // Throws if the adapter was built with a null context.
            val icon: SquareImageView = SquareImageView(context!!)
            icon.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return SimpleViewHolder(icon)
        }


        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val icon = holder.itemView as SquareImageView
            // For example, with 20 emotions the count is 27, so positions 20 to 26 are blank.
            // Clearing the drawable stops a recycled view from still showing an old icon.
            if (position >= emotions.size) {
                icon.setImageDrawable(null)
                return
            }
            icon.setImageResource(emotions[position].icon)
            icon.setOnClickListener { v: View? -> onEmotionClick(holder, this, v) }
        }


        // Seven extra empty cells follow the emotions
        override fun getItemCount(): Int {
            return emotions.size + 7
        }

        companion object {

            private fun onEmotionClick(
                holder: SimpleViewHolder, adapter: EmotionAdapter, v: View?
            ) {
                // The position is read at tap time. A holder that is no longer bound reports a
                // negative value, and a recycled blank cell that kept an old listener reports a
                // position past the list, so both taps are ignored.
                val pos = holder.absoluteAdapterPosition
                if (pos < 0 || pos >= adapter.emotions.size) {
                    return
                }

                adapter.listener.onEmotionClick(adapter.emotions[pos])
            }
        }
    }

    override fun showEmotionPanel() {

    }
}
