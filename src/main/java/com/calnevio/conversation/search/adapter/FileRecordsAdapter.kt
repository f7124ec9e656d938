/*
 * Lists file-message search results grouped under header rows. Headers are plain text; each file
 * row gets an icon matched to the file extension, a relative time, a name with the keywords
 * colored, and a sender-and-size line. Each StickyEntity's position field supplies the view type
 * that onCreateViewHolder matches against MediaRecordAdapter's headerType and recordType.
 * setKeywords only stores the text, so rows already on screen keep their old highlighting until
 * they are rebound. A tap on a file row goes to the click listener with the row's current adapter
 * position and its entity.
 */
package com.calnevio.conversation.search.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.media.MediaRecordAdapter
import com.calnevio.conversation.search.media.StickyEntity
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.interfaces.OnItemClickedListener
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.adapter.SimpleViewHolder

class FileRecordsAdapter(
    private val context: Context,
    private val records: MutableList<StickyEntity<RecordSearchResult>>,
    private val clickListener: OnItemClickedListener<StickyEntity<RecordSearchResult>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved once, the first time a row is bound while the keywords are not empty.
     */
    private val keywordsColor: Int by lazy { UiUtil.instance.getColor(R.color.color_007EFA) }
    var keywords: String = ""
        private set

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class, not the view type; a header's root view is cast to
        // AppCompatTextView, so the header layout's root must be one.
        when (holder) {
            is SimpleViewHolder -> {
                (holder.itemView as AppCompatTextView).text = records[position].headName
            }

            is FileHolder -> {
                holder.bind(records[position])
                holder.itemView.setOnClickListener { notifyItemClicked(holder, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(MediaRecordAdapter) {
            return when (viewType) {
                headerType -> {
                    SimpleViewHolder(
                        LayoutInflater.from(context).inflate(
                            R.layout.item_media_record_header_layout,
                            parent,
                            false
                        )
                    )
                }

                recordType -> FileHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.view_search_file_item, parent, false)
                )

                else -> super.createViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the entity's position field, not a list index; it has to equal headerType or
        // recordType for a row to be created.
        return records[position].position
    }

    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    private fun notifyItemClicked(holder: RecyclerView.ViewHolder, view: View) {
        val fileHolder = holder as FileHolder
        // adapterPosition is NO_POSITION when the holder has left the adapter or the data changed
        // before the next layout; the tap is then dropped instead of indexing with -1.
        val position = fileHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        clickListener.onItemClicked(position, records[position])
    }

    inner class FileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fileIcon: AppCompatImageView = itemView.findViewById(R.id.fileIcon)
        private val timeView: AppCompatTextView = itemView.findViewById(R.id.tvTime)
        private val nameView: AppCompatTextView = itemView.findViewById(R.id.fileName)
        private val fromView: AppCompatTextView = itemView.findViewById(R.id.tvFrom)

        fun bind(record: StickyEntity<RecordSearchResult>) {
            // Returns without touching the views when the entity has no value, is not a
            // MessageContent, is not type 7, or has no original media.
            val content = record.value?.record ?: return
            if (content is MessageContent) {
                // only file messages are shown here
                if (content.type != 7) return
                val originalFile = content.mediaMeta?.media?.original ?: return
                fileIcon.setImageResource(
                    FileFormatUtils
                        .matchFormat(FileApiUtil.instance.getFileExtension(originalFile.name))
                        .icon
                )
                timeView.text = DateUtil.instance.formatRelativeDate(content.time)
                // With no keywords the plain file name is shown; otherwise UiUtil builds text with
                // keywordsColor applied to the matching parts.
                if (isEmptyString(keywords)) nameView.text = originalFile.name
                else nameView.text =
                    UiUtil.instance.matchingKeywordsColor(keywords, originalFile.name, keywordsColor)
                val uiUtil = UiUtil.instance
                val preFrom = uiUtil.getString2(R.string.from_str) + "  "
                val spannableString = SpannableStringBuilder(preFrom)
                if (ConversationHelper.instance.getSelfUid() == content.uid) {
                    spannableString.append(uiUtil.getString2(R.string.you_str))
                } else spannableString.append(record.value?.fromName ?: content.user?.showName.orEmpty())
                // length marks the end of the sender name, taken before the size is appended, so
                // the span covers only the name: if preFrom is 6 characters and the sender is Ann,
                // the span runs from 6 to 9 and the two spaces and the size stay uncolored.
                val length = spannableString.length
                spannableString.append("  ")
                    .append(FileApiUtil.instance.formatFileSize(originalFile.size, true))
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007EFA)),
                    preFrom.length,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // A transparent highlight color means pressing text in fromView shows no selection
                // tint.
                fromView.movementMethod = LinkMovementMethod.getInstance()
                fromView.highlightColor =
                    ContextCompat.getColor(context, android.R.color.transparent)
                fromView.text = spannableString
            }
        }
    }
}
