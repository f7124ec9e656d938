/*
 * A scrolling emotion picker page that stacks a recently-used title, a seven-column grid of recent
 * emotions, an all-emotions title and a seven-column grid of every emotion. Call setEmotionVisible
 * before initialize, because initialize reads recentlyEnabled once to decide whether the recent
 * section appears and whether taps in the full grid are recorded. Recent entries are read from
 * RecentlyEmotionTable in a SimpleAsyncTask. In the second callback they are mapped to Emotion
 * objects and written into the shared recentlyEmotions list, which RecentlyAdapter holds by
 * reference. showRecently then shows or hides the section. A tap in either grid goes to the
 * listener and may update the table.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.RecentlyEmotionTable
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.emotion.Emotion
import com.dorlarix.basic.emotion.EmotionData
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.components.SquareImageView
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration

@SuppressLint("ViewConstructor")
internal class DefaultEmotionRecentlyPage(
    context: Context,
    private val iconClickListener: OnEmotionIconClickListener
) : NestedScrollView(context), EmotionStateView {

    /**
     * Fifteen dp in pixels. It is the title start margin, half of it is the recent title's top
     * margin, and it is the grid spacing.
     */
    private val margin by lazy { UiUtil.dpToPx(15F) }
    private var loadingView: View? = null
    private var emptyView: View? = null

    /**
     * Changed only by setEmotionVisible. It is read by initialize and showEmotionPanel, and is
     * passed once into EmotionAdapter as recentMode.
     */
    private var recentlyEnabled = false
    /**
     * This same list instance is handed to RecentlyAdapter, so reloads clear and refill it in
     * place instead of replacing it.
     */
    private val recentlyEmotions = arrayListOf<Emotion>()
    private lateinit var recentlyAdapter: RecentlyAdapter

    /**
     * Assigned in initialize; showRecently touches them inside tryLogOnly.
     */
    private lateinit var recentlyTitle: View
    private lateinit var recentlyList: View
    private lateinit var allTitle: View

    /**
     * Reloads the recent row each time the panel is shown, and does nothing while the recent
     * section is disabled.
     */
    override fun showEmotionPanel() {
        if (!recentlyEnabled) return
        loadRecentlyEmotions()
    }

    /**
     * State 1 only stores the loading view. State 4 makes the empty view inaccessible and makes a
     * tap on it retry through showEmotionPanel. Other states are ignored.
     */
    override fun bindEmotionView(state: Int, view: View) {
        when (state) {
            1 -> loadingView = view
            4 -> {
                emptyView = view
                view.forbidAccessibility()
                view.singleClick { showEmotionPanel() }
            }
        }
    }

    override fun initialize() {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        addView(container, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        val recentlyTitle = AppCompatTextView(context)
        recentlyTitle.setTextColor(ResHelper.getThemeAttrValue(context, R.attr.small_title_color))
        recentlyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        recentlyTitle.text = UiUtil.getString2(R.string.recently_used)
        val recentlyParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        recentlyParams.setMargins(margin, margin / 2, 0, 0)
        this.recentlyTitle = recentlyTitle
        container.addView(recentlyTitle, recentlyParams)

        val recentlyList = RecyclerView(context)
        // Nested scrolling is off so the outer NestedScrollView scrolls both grids together.
        recentlyList.isNestedScrollingEnabled = false
        recentlyList.overScrollMode = View.OVER_SCROLL_NEVER
        recentlyList.addItemDecoration(GridSpaceItemDecoration(7, margin, true))
        recentlyList.layoutManager = GridLayoutManager(context, 7)
        recentlyAdapter = RecentlyAdapter(context, recentlyEmotions, iconClickListener)
        recentlyList.adapter = recentlyAdapter
        this.recentlyList = recentlyList
        container.addView(recentlyList, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        val allTitle = AppCompatTextView(context)
        allTitle.setTextColor(ResHelper.getThemeAttrValue(context, R.attr.small_title_color))
        allTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        allTitle.text = UiUtil.getString2(R.string.all_emotion)
        this.allTitle = allTitle
        val allParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        allParams.marginStart = margin
        container.addView(allTitle, allParams)

        // When enabled, the load starts before the views are made visible; if it yields no known
        // emotions, showRecently hides the section again.
        if (!recentlyEnabled) {
            recentlyTitle.visibility = View.GONE
            recentlyList.visibility = View.GONE
            allTitle.visibility = View.GONE
        } else {
            loadRecentlyEmotions()
            recentlyTitle.visibility = View.VISIBLE
            recentlyList.visibility = View.VISIBLE
            allTitle.visibility = View.VISIBLE
        }

        val allEmotionList = RecyclerView(context)
        allEmotionList.isNestedScrollingEnabled = false
        allEmotionList.overScrollMode = View.OVER_SCROLL_NEVER
        allEmotionList.addItemDecoration(GridSpaceItemDecoration(7, margin, true))
        allEmotionList.layoutManager = GridLayoutManager(context, 7)
        // recentlyEnabled is copied here, so a later setEmotionVisible call does not change
        // whether full-grid taps are recorded.
        allEmotionList.adapter = EmotionAdapter(context, recentlyEnabled, iconClickListener)
        container.addView(allEmotionList, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    /**
     * Queries at most 14 rows. If none come back, seven default rows (second arguments 100 to 106)
     * are built and inserted. When the Dao is null the insert is skipped, but the defaults are
     * still returned and shown.
     */
    private fun loadRecentlyEmotions() {
        SimpleAsyncTask.run({
            val recentlyEmotions = RecentlyEmotionTable.queryRecently(14).toMutableList()
            if (recentlyEmotions.isNullOrEmpty()) {
                recentlyEmotions.add(RecentlyEmotionTable("[cryface]", 100))
                recentlyEmotions.add(RecentlyEmotionTable("[like]", 101))
                recentlyEmotions.add(RecentlyEmotionTable("[wipesweat]", 102))
                recentlyEmotions.add(RecentlyEmotionTable("[ok]", 103))
                recentlyEmotions.add(RecentlyEmotionTable("[thank]", 104))
                recentlyEmotions.add(RecentlyEmotionTable("[euler]", 105))
                recentlyEmotions.add(RecentlyEmotionTable("[toosmile]", 106))
                Dao.recentlyEmotionDao?.insertAll(recentlyEmotions)
            }
            return@run recentlyEmotions
        }, {
            // Keys that EmotionData cannot resolve are dropped. For example, 14 rows with 2
            // unknown keys give 12 icons.
            recentlyEmotions.clear()
            it.forEach { item ->
                val emotion = EmotionData.findEmotion(item.emotionKey) ?: return@forEach
                recentlyEmotions.add(emotion)
            }
            showRecently()
        })
    }

    /**
     * An empty list also hides the all-emotions title, leaving only the full grid.
     */
    private fun showRecently() {
        tryLogOnly {
            if (recentlyEmotions.isEmpty()) {
                recentlyTitle.visibility = View.GONE
                recentlyList.visibility = View.GONE
                allTitle.visibility = View.GONE
            } else {
                recentlyTitle.visibility = View.VISIBLE
                recentlyList.visibility = View.VISIBLE
                allTitle.visibility = View.VISIBLE
                recentlyAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only stores the flag; it takes effect at the next initialize or showEmotionPanel.
     */
    override fun setEmotionVisible(visible: Boolean) {
        recentlyEnabled = visible
    }

    override fun release() {
        super.release()
    }

    /**
     * items is the page's recentlyEmotions list, so showRecently refreshes it with
     * notifyDataSetChanged.
     */
    private class RecentlyAdapter(
        private val context: Context,
        private var items: List<Emotion>,
        private val listener: OnEmotionIconClickListener,
    ) : RecyclerView.Adapter<SimpleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val imageView = SquareImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            return SimpleViewHolder(imageView)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val imageView = holder.itemView as SquareImageView
            if (position >= items.size) {
                imageView.setImageDrawable(null)
                return
            }
            imageView.setImageResource(items[position].icon)
            // The position is read from the holder at tap time, not captured at bind time, so a
            // recycled holder reports its current item.
            imageView.setOnClickListener { onItemClick(holder, this) }
        }

        /**
         * absoluteAdapterPosition is -1 when the holder is no longer bound, hence the range check.
         * The table is updated, but the recent grid is not reloaded until the next
         * loadRecentlyEmotions.
         */
        private fun onItemClick(holder: SimpleViewHolder, adapter: RecentlyAdapter) {
            val position = holder.absoluteAdapterPosition
            if (position < 0 || position >= adapter.items.size) return
            adapter.listener.onEmotionClick(adapter.items[position])
            RecentlyEmotionTable.update(adapter.items[position].name)
        }
    }

    private class EmotionAdapter(
        private val context: Context,
        private val recentMode: Boolean,
        private val listener: OnEmotionIconClickListener
    ) : RecyclerView.Adapter<SimpleViewHolder>() {
        private val emotions by lazy { EmotionData.emotionList }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val imageView = SquareImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            return SimpleViewHolder(imageView)
        }

        /**
         * Seven extra cells add one blank row at the bottom; for example, 100 emotions give 107
         * items, with positions 100 to 106 empty.
         */
        override fun getItemCount() = emotions.size + 7 // 末尾额外填充7个空白格

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val imageView = holder.itemView as SquareImageView
            // Padding cells get no image, and taps on them are ignored by the range check in
            // onItemClick.
            if (position >= emotions.size) {
                imageView.setImageDrawable(null)
                return
            }
            imageView.setImageResource(emotions[position].icon)
            imageView.setOnClickListener { onItemClick(holder, this) }
        }

        private fun onItemClick(holder: SimpleViewHolder, adapter: EmotionAdapter) {
            val position = holder.absoluteAdapterPosition
            if (position < 0 || position >= adapter.emotions.size) return
            listener.onEmotionClick(emotions[position])
            // Full-grid taps are recorded as recent use only when the page was initialized with
            // the recent section enabled.
            if (recentMode) {
                RecentlyEmotionTable.update(emotions[position].name)
            }
        }

    }
}
