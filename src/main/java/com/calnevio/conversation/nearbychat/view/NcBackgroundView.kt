/*
 * Shows six chat background images in a three-column grid, lets one be picked and reports the pick
 * as a background name through a listener. Setup reads the showUse attribute, installs the grid
 * and adapter, and fills the list with every entry unselected. bindBackground then stores the
 * listener and marks the entry matching a given name; until it runs, picks are not reported.
 * Selection lives both in each entry's isSelected flag and in the adapter's selectedPosition, and
 * taps redraw only the checkmarks through a payload. With showUse on, taps just move the checkmark
 * and each row's use button reports; with it off, a tap that changes the selection reports at
 * once.
 */
package com.calnevio.conversation.nearbychat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.ext.isCollectionIndexInRange
import com.calnevio.base.ext.setGridLayoutManager
import com.calnevio.base.ext.setRecyclerAdapter
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.utils.expand.forbidAccessibility
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.JvmOverloads

/**
 * Ignores clicks that follow the previous accepted click within [interval] ms;
 * checkable views always pass. The last click time is kept in a view tag.
 */
private inline fun <T : View> T.setThrottledClickListener(
    interval: Long = 800L,
    crossinline block: (T) -> Unit
) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(1766613352) as? Long
        // A missing tag counts as 0, so the first click always passes; with interval 800, an
        // accepted click at 1000 means a click at 1500 is dropped (500 is not above 800) and one
        // at 1900 passes.
        if (now - (last ?: 0L) > interval || this is Checkable) {
            setTag(1766613352, now)
            block(this)
        }
    }
}

class NcBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // Intentionally empty.
    fun preload() {}

    /**
     * isSelected is mutable and is written by both bindBackground and the adapter's click
     * handling.
     */
    data class NearbyBackground(
        var imgResId: Int = 0,
        var isSelected: Boolean = false
    )

    inner class NcBackgroundAdapter :
        BaseQuickAdapter<NearbyBackground, BaseViewHolder>(R.layout.item_nearby_chat_background) {
        /**
         * Passed to notifyItemChanged so the payload convert can update just the checkmark instead
         * of rebinding the row.
         */
        private val payloadKey = 101

        /**
         * -1 means no row is tracked yet; it is set whenever a selected entry is bound, fully or
         * partially.
         */
        private var selectedPosition = -1
        override fun convert(holder: BaseViewHolder, item: NearbyBackground) {
            val imgBg = holder.getView<AppCompatImageView>(R.id.imgBg)
            val btnUse = holder.getView<AppCompatTextView>(R.id.btnUse)

            holder.setImageResource(R.id.imgBg, item.imgResId)
            holder.setGone(R.id.checkBox, !item.isSelected)
            btnUse.isVisible = showUse

            // Recording the bound selected row lets a later tap know which row to clear.
            if (item.isSelected) {
                selectedPosition = holder.absoluteAdapterPosition
            }

            imgBg.forbidAccessibility()
            imgBg.setThrottledClickListener(800L) {
                val absoluteAdapterPosition = holder.absoluteAdapterPosition
                // Skips taps whose position is not a valid index into data, such as NO_POSITION
                // (-1) on a holder that is being removed.
                if (data.isCollectionIndexInRange(absoluteAdapterPosition)) {
                    // The first pick with nothing tracked redraws the picked row's checkmark and
                    // reports it as any other pick does.
                    if (selectedPosition < 0) {
                        selectedPosition = absoluteAdapterPosition
                        data[absoluteAdapterPosition].isSelected = true
                        notifyItemChanged(absoluteAdapterPosition, payloadKey)
                        if (!showUse) {
                            listener?.invoke(SimpleUtils.instance.mapCroomBgToNearbyName(item.imgResId))
                        }
                    }else if (selectedPosition != absoluteAdapterPosition) {
                        data[selectedPosition].isSelected = false
                        data[absoluteAdapterPosition].isSelected = true
                        notifyItemChanged(selectedPosition, payloadKey)
                        notifyItemChanged(absoluteAdapterPosition, payloadKey)
                        if (!showUse) {
                            listener?.invoke(SimpleUtils.instance.mapCroomBgToNearbyName(item.imgResId))
                        }
                    }
                }
            }

            btnUse.forbidAccessibility()
            btnUse.setThrottledClickListener(800L) {
                // Reports this row's background whether or not it is the selected one.
                listener?.invoke(SimpleUtils.instance.mapCroomBgToNearbyName(item.imgResId))
            }
        }

        /**
         * Touches only checkmark visibility; the image and click listeners stay as the full
         * convert set them.
         */
        override fun convert(
            holder: BaseViewHolder, item: NearbyBackground, payloads: List<Any>
        ) {
            val checkBox = holder.getView<AppCompatImageView>(R.id.checkBox)
            tryLogged {
                payloads.forEach { payload ->
                    if ((payload as Int) == payloadKey) {
                        checkBox.isVisible = item.isSelected
                        if (item.isSelected) {
                            selectedPosition = holder.absoluteAdapterPosition
                        }
                    }
                }
            }
        }

        fun findSelectedResId(): Int {
            // Returns 0 when no entry is selected.
            return data.firstOrNull { it.isSelected }?.imgResId ?: 0
        }
    }

    private var listener: ((bgResName:String) -> Unit)? = null
    private var showUse = false
    private val mAdapter by lazy { NcBackgroundAdapter() }
    /**
     * List order fixes grid order: the first id fills the top-left cell.
     */
    private val resIds by lazy {
        listOf(
            R.mipmap.croom_bg_1,
            R.mipmap.croom_bg_3,
            R.mipmap.croom_bg_4,
            R.mipmap.croom_bg_5,
            R.mipmap.croom_bg_6,
            R.mipmap.croom_bg_7,
        )
    }

    init {
        // The attribute is read only when attrs are given, as with XML inflation; otherwise
        // showUse stays false.
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.NcBackgroundView)
            showUse = array.getBoolean(R.styleable.NcBackgroundView_showUse, false)
            array.recycle()
        }

        this.setGridLayoutManager(spanCount = 3).setRecyclerAdapter(mAdapter)

        // Every entry starts unselected, so selectedPosition stays -1 until a selected entry is
        // bound.
        mAdapter.setList(resIds.map {
            NearbyBackground(imgResId = it)
        })
    }

    fun bindBackground(
        background: String = "nb://nearby_chat_bg_1",
        listener: ((bgResName:String) -> Unit)? = null
    ) {
        this.listener = listener
        val nbResId = FileApiUtil.instance.getNbBackgroundResId(background)
        // The list holds these mapped ids, so the match below compares against the mapped id
        // rather than nbResId.
        val selectedResId = SimpleUtils.instance.mapNearbyBgToCroom(nbResId)
        for (e in mAdapter.data) {
            // If no entry matches, every entry ends unselected.
            e.isSelected = e.imgResId == selectedResId
        }
        // A full rebind reruns the full convert, which shows the new checkmark and records its
        // position.
        mAdapter.notifyDataSetChanged()
    }
}
