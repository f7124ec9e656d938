/*
 * Shows the emotion picker, a panel whose RecyclerView lays the loaded emotions out in SPAN_COUNT
 * columns. Nothing appears until setupEmotionGrid installs the grid, 15dp spacing and an adapter
 * over EmotionData's shared list. Taps on an icon go to the given listener with that Emotion. A
 * trailing row of blank cells ignores taps.
 */
package com.fennenex.lib_ganghood.emotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.SimpleViewHolder
import com.fennenex.lib_ganghood.widget.SquareImageView
import com.fennenex.lib_ganghood.widget.decoration.NGridSpaceItemDecoration
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.SizeUtils

class NConversationEmotionLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: OnEmotionIconClickListener? = null

    init {
        inflate(context, R.layout.jh_conversation_emotion_view, this)
        minimumHeight = context.resources.getDimension(R.dimen.input_menu_extra_height).toInt()
        SkinManager.applySkin(this)
    }

    /**
     * Each call adds one more spacing decoration on top of earlier ones and replaces the adapter.
     */
    fun setupEmotionGrid(
            onClickListener: OnEmotionIconClickListener,
            vararg types: Int,
    ) {
        this.listener = onClickListener
        findViewById<RecyclerView>(R.id.rvEmotion).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            addItemDecoration(NGridSpaceItemDecoration(SPAN_COUNT, SizeUtils.dp2px(15f), true))
            adapter = EmotionAdapter(context, onClickListener)
        }
    }

    fun release() {
    }

    private class EmotionAdapter(
            private val context: Context?,
            private val listener: OnEmotionIconClickListener
    ) : RecyclerView.Adapter<SimpleViewHolder>() {
        /**
         * Takes the shared list itself, so icons loaded later can appear, but nothing tells the
         * adapter to refresh when they do.
         */
        private val emotions: ArrayList<Emotion> by lazy { EmotionData.emotions }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            return SimpleViewHolder(
                    SquareImageView(context!!).apply {
                        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
            )
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val iv = holder.itemView as SquareImageView
            // Trailing padding cells beyond the emotion list stay empty.
            if (position >= emotions.size) {
                // A recycled cell may still show an older icon and keeps its earlier click
                // listener, which the range check in onEmotionClick turns into a no-op.
                iv.setImageDrawable(null)
                return
            } else {
                iv.setImageResource(emotions[position].iconResId)
            }
            // Capturing the holder lets the click read the cell's current adapter position.
            iv.setOnClickListener { onEmotionClick(holder, this, it) }
        }

        private fun onEmotionClick(
                holder: SimpleViewHolder,
                adapter: EmotionAdapter,
                view: View,
        ) {
            val position = holder.adapterPosition
            // Rejects NO_POSITION (-1) and padding cells; with 10 emotions, a tap on cell 12
            // returns here.
            if(position < 0 || position > adapter.emotions.size - 1) {
                return
            }
            adapter.listener.onEmotionIconLongClick(adapter.emotions[position])
        }

        override fun getItemCount(): Int {
            // With 10 emotions there are 17 items, and cells 10 to 16 are blank; before loading
            // finishes only the 7 blank cells exist.
            return emotions.size + SPAN_COUNT
        }

    }
}
