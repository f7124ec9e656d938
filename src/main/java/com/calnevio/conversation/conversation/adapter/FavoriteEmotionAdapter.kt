/*
 * Shows the user's favorite emotions in a RecyclerView and works in two modes. Outside edit mode,
 * position 0 is an add button and every later position maps to emotions[position - 1]; taps go to
 * onAddClick or onEmotionClick. In edit mode the add cell is dropped, positions index the list
 * directly, and a checkbox is shown. Check changes are written back into each FavoriteEmotion and
 * reported through onItemCheckedChanged. Changing isEditMode unchecks everything and rebinds all
 * cells.
 */
package com.calnevio.conversation.conversation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.database.entity.EmotionTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.SimpleCheckBox

class FavoriteEmotionAdapter(
    private val context: Context,
    private val clickListener: OnFavoriteClickListener
) : RecyclerView.Adapter<FavoriteEmotionAdapter.FavoriteHolder>() {

    /**
     * 是否处于编辑模式
     */
    var isEditMode: Boolean = false
        set(value) {
            field = value
            // 清除所有选中状态
            emotions.filter {
                it.isChecked
            }.forEach { emotion ->
                emotion.isChecked = false
            }
            // A full refresh is needed because both the item count and the position-to-item
            // mapping change with the mode; for example, 3 emotions give 4 cells normally but 3 in
            // edit mode.
            notifyDataSetChanged()
        }

    /**
     * This list is shared by the holders and by callers: entry i is cell i in edit mode and cell i
     * + 1 otherwise.
     */
    val emotions: MutableList<FavoriteEmotion> by lazy {
        ArrayList<FavoriteEmotion>()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeEmotions(emotions: List<FavoriteEmotion>) {
        // removeAll matches entries with FavoriteEmotion.equals, which compares isChecked too, so
        // an entry whose check state differs from the passed object stays in the list.
        this.emotions.removeAll(emotions)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceEmotions(emotions: List<FavoriteEmotion>) {
        // When old items exist, the list is cleared and notified before the new items are added
        // and notified again; an empty list gets only the second notification.
        if (this.emotions.isNotEmpty()) {
            this.emotions.clear()
            notifyDataSetChanged()
        }
        this.emotions.addAll(emotions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (isEditMode) {
            emotions.size
        } else {
            // The extra cell is the add button at position 0, so an empty list still shows one
            // cell.
            emotions.size + 1
        }
    }

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteHolder {
        // Every cell, including the add button, uses this one layout, and viewType is ignored.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_add_favorite_emotion, parent, false)
        return FavoriteHolder(itemView)
    }

    inner class FavoriteHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView = view
        private val image: AppCompatImageView = view.findViewById(R.id.imgContent)
        private val checkBox: SimpleCheckBox = view.findViewById(R.id.checkbox)

        /**
         * Binds the image and checkbox, then installs both listeners again on each reuse of the
         * holder; any exception is logged and leaves the cell partly bound.
         */
        fun onBind(position: Int) {
            try {
                if (isEditMode) {
                    // 编辑模式
                    if (position >= 0 && position < emotions.size) {
                        val emotion = emotions[position]
                        checkBox.apply {
                            visibility = View.VISIBLE
                            isChecked = emotion.isChecked
                        }
                        loadImage(emotion.emotion)
                    } else {
                        // An out-of-range position returns here, before any listener is attached.
                        return
                    }
                } else {
                    // 非编辑模式
                    checkBox.visibility = View.GONE
                    if (position == 0) {
                        image.setImageResource(R.mipmap.btn_cb_adds)
                        LogUtil.logError("this==emotion ＋ position=$position view=$rootView")
                    } else {
                        // Cells after the add button shift down by one, so position 1 shows
                        // emotions[0].
                        loadImage(emotions[position - 1].emotion)
                        LogUtil.logError("this==emotion position=$position view=$rootView")
                    }
                }

                itemView.apply {
                    forbidAccessibility()
                    val itemView = this
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val currentTime = System.currentTimeMillis()
                            // A tap within 800 ms of the last recorded click is ignored unless the
                            // view is Checkable.
                            if (currentTime - itemView.getLastClickTime() > 800
                                || itemView is Checkable
                            ) {
                                itemView.setLastClickTime(currentTime)

                                // Taps in edit mode do nothing here, because selection goes
                                // through the checkbox; absoluteAdapterPosition is read at click
                                // time rather than bind time.
                                if (!isEditMode && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                                    // 非编辑模式
                                    if (absoluteAdapterPosition == 0) {
                                        // 添加
                                        clickListener.onAddClick()
                                    } else {
                                        clickListener.onEmotionClick(emotions[absoluteAdapterPosition - 1].emotion)
                                    }
                                }
                            }
                        }
                    })
                }

                checkBox.apply {
                    setOnCheckedChangeListener(object : SimpleCheckBox.OnCheckedChangeListener {
                        override fun onCheckedChanged(oldChecked: Boolean, newChecked: Boolean) {
                            if (!isEditMode) {
                                return
                            }
                            // In edit mode there is no add cell, so the adapter position indexes
                            // emotions directly; this stored state is what the next bind shows.
                            emotions[absoluteAdapterPosition].isChecked = newChecked
                            clickListener.onItemCheckedChanged(
                                absoluteAdapterPosition,
                                newChecked
                            )
                        }
                    })
                }
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }

        private fun loadImage(table: EmotionTable) {
            SimpleUtils.loadImage(
                context, table.url, image
            )
        }
    }

    interface OnFavoriteClickListener {
        fun onEmotionClick(emotion: EmotionTable)
        fun onItemCheckedChanged(position: Int, checked: Boolean)
        fun onAddClick()
    }

    /**
     * Pairs an emotion with its selection state; because equality includes isChecked, two wrappers
     * of the same emotion stop being equal once only one is checked.
     */
    class FavoriteEmotion(
        val emotion: EmotionTable,
        var isChecked: Boolean = false,
    ) {

        /**
         * 根据 emotion 和 isChecked 判断是否相等
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoriteEmotion) return false
            if (emotion != other.emotion) return false
            if (isChecked != other.isChecked) return false
            return true
        }

        override fun hashCode(): Int {
            var result = emotion.hashCode()
            // isChecked is folded in as 1 or 0, which matches equals, so equal objects get equal
            // hashes.
            result = 31 * result + if (isChecked) 1 else 0
            return result
        }

        override fun toString(): String {
            return "FavoriteEmotion(emotion=$emotion, isChecked=$isChecked)"
        }

    }
}
