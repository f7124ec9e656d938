/*
 * Binds the activity's flat list of date headers and media records to a grid, inflating a text row
 * for headers and a thumbnail cell for records. Each entry's view type is read from the entity
 * itself, so the list order built by the activity decides where headers appear. Record cells are
 * lifecycle-aware holders. They are marked created when built, started on each bind and destroyed
 * when recycled, and window attach and detach events are passed on to them. Thumbnail taps are
 * turned back into a list position and forwarded to the click listener.
 */
package com.calnevio.conversation.search.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.interfaces.OnItemClickedListener
import com.dorlarix.basic.view.LifecycleViewHolder
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.stickyitem.FullSpanUtil

/**
 * records is the same list instance the activity rebuilds; the adapter never copies it, so it
 * relies on the activity calling notifyDataSetChanged after each change.
 */
class MediaRecordAdapter(
    private val context: Context,
    private val records: List<StickyEntity<RecordSearchResult>>,
    private val clickListener: OnItemClickedListener<StickyEntity<RecordSearchResult>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val recordViewType = 1
        private const val headerViewType = 2

        val recordType: Int
            get() {
                return recordViewType
            }

        val headerType: Int
            get() {
                return headerViewType
            }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The header view type is registered with FullSpanUtil here, and each attached holder is
        // passed to it in onViewAttachedToWindow.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, headerViewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows bind only the entity's date name; the header layout's root must be an
        // AppCompatTextView for this cast to work.
        if (holder is SimpleViewHolder) {
            (holder.itemView as AppCompatTextView).text = records[position].headName
        } else if (holder is MediaRecordHolder) {
            val recordValue = records[position]
            holder.bind(recordValue)
            // The listener is replaced on each bind. The position is looked up at click time
            // rather than captured here, so later changes to the list do not leave a stale index.
            holder.thumbImage.setOnClickListener {
                onRecordClicked(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_media_record_header_layout, parent, false)
            return SimpleViewHolder(view)
        } else if (viewType == recordViewType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_media_record_layout, parent, false)
            return MediaRecordHolder(view)
        }
        return super.createViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        FullSpanUtil.onViewAttachedToWindow(holder, this, headerViewType)
        if (holder is MediaRecordHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MediaRecordHolder) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is MediaRecordHolder) {
            holder.markDestroyed()
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun getItemViewType(position: Int): Int {
        // The entity's position field carries the view type that the activity passed as its second
        // constructor argument, either headerType or recordType.
        return records[position].position
    }

    inner class MediaRecordHolder(item: View) : LifecycleViewHolder(item) {
        val thumbImage: AppCompatImageView = item.findViewById(R.id.thumbImage)
        private val durationText: AppCompatTextView = item.findViewById(R.id.tvDuration)
        init {
            markCreated()
        }

        /**
         * Binding stops early for header entries, for rows not yet converted to MessageContent,
         * and for types other than 2 or 3, leaving the cell's views unchanged.
         */
        fun bind(record: StickyEntity<RecordSearchResult>) {
            markStarted()
            val result = record.value ?: return
            val msgContent = result.record ?: return
            if (msgContent !is MessageContent) {
                return
            }
            if (msgContent.type != 2 && msgContent.type != 3) {
                return
            }
            val path = if (msgContent.type == 2) {
                durationText.visibility = View.GONE
                // Type 2 uses the local file path when it is non-empty and otherwise falls back to
                // the helper's image thumbnail path.
                if (!msgContent.fileLocal.isEmptyText()) msgContent.fileLocal else ConversationHelper.getImageThumbPath(msgContent)
            }
            else {
                durationText.visibility = View.VISIBLE
                val thumbPath = ConversationHelper.getVideoThumbPath(msgContent)
                val duration = msgContent.mediaMeta?.media?.duration ?: 0
                // A duration of zero or less, or missing metadata, shows 00:00. Otherwise the
                // value is split by 60 into two-digit fields, so 125 gives 02:05. Minutes are not
                // capped, so 3600 gives 60:00.
                if (duration <= 0) {
                    durationText.text = "00:00"
                } else {
                    val durationMinute = duration / 60
                    durationText.text = "%02d:%02d".format(durationMinute, duration % 60)
                }
                thumbPath
            }
            SimpleUtils.loadImage(context, path, thumbImage)
        }
    }

    private fun onRecordClicked(holder: RecyclerView.ViewHolder) {
        // adapterPosition is NO_POSITION when the holder no longer maps to a valid item, such as
        // during a pending update; such taps are dropped.
        val position = (holder as MediaRecordHolder).adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        clickListener.onItemClicked(position, records[position])
    }
}
