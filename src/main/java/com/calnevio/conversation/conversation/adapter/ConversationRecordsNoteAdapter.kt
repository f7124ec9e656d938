/*
 * Shows a list of notes as full-width ReplyItemView rows, each with its quote, a relative
 * timestamp and optional bubble colors. updateNotes replaces the whole list together with settings
 * shared by every row (owner flag, qid, bubble id, anonymity), then redraws everything.
 * onBindViewHolder passes those shared settings to NoteHolder.onBind and attaches long-click and
 * throttled click callbacks. Tapping the quote inside a row goes to OnNoteLayoutClickListener with
 * that note's Quote.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.NoteInfo
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isCollectionIndexInRange
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DateUtil
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.ReplyItemView

/**
 * NoteAdapter
 */
class ConversationRecordsNoteAdapter(private val context: Context,
                                     private val commentListener: OnNoteLayoutClickListener,
                                     private val onItemClickListener: (() -> Unit)? = null,
                                     private val onItemLongClickListener: (() -> Unit)? = null) :
        RecyclerView.Adapter<ConversationRecordsNoteAdapter.NoteHolder>() {
    /**
     * Filled only by updateNotes, so getItemCount is zero until then.
     */
    private val notes by lazy { mutableListOf<NoteInfo>() }
    /**
     * Assigned only in updateNotes; before that the list is empty, so no row binds and reads it.
     */
    private lateinit var qid: Qid
    /**
     * Resolved once, then used as the base text color that popTextColor adjusts with a 0.6 factor.
     */
    private val originalTextColor by lazy { UiUtil.getAttrColor(context, R.attr.title_color) }
    private var isSelf: Boolean = false
    private var bubbleId: Long = 0L
    private var isAnonymous: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder {
        val view =
                ReplyItemView(context).also {
                    it.layoutParams =
                            ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                }
        return NoteHolder(view)
    }

    /**
     * The list is copied into the adapter's own list, and the flags apply to all rows, so partial
     * updates are not supported.
     */
    fun updateNotes(notes: List<NoteInfo>, isAnonymous: Boolean, isSelf: Boolean, qid: Qid, bubbleId: Long) {
        this.notes.clear()
        this.notes.addAll(notes)

        this.isSelf = isSelf
        this.qid = qid
        this.bubbleId = bubbleId
        this.isAnonymous = isAnonymous
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notes.size
    }

    inner class NoteHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val replyItemView = view as ReplyItemView

        fun onBind(info: NoteInfo, isSelf: Boolean, qid: Qid, bubbleId: Long, commentListener: OnNoteLayoutClickListener) {
            val isSelfNote = ConversationHelper.isSelf(info.uid)
            replyItemView.setTheme(isSelfNote)
            val quote = NoteInfo.toQuote(info)
            replyItemView.setTheme(isSelf)
            replyItemView.bindQuote(quote, qid, false, false) { commentListener.onNoteClick(quote) }
            // Prefers the time carried inside a valid-size mid; otherwise falls back to the note's
            // createTime.
            val time = if (IdUtils.isValidMidSize(info.mid.size)) {
                val mid = Mid.parse(info.mid)
                mid.time
            } else {
                info.createTime
            }
            // Non-positive times set an empty string so a recycled row does not show the previous
            // row's time.
            if (time > 0L) {
                replyItemView.setExtra(DateUtil.formatDateTimeRelative(time))
            } else {
                replyItemView.setExtra("")
            }

            // Bubble colors apply only for a positive bubble id and a non-anonymous list, read
            // from the adapter's isAnonymous field.
            if (bubbleId > 0 && !isAnonymous) {
                BubbleWrapperCache.popBackgroundColor(bubbleId, isSelf, *replyItemView.getLineView())
                BubbleWrapperCache.popTextColor(bubbleId, isSelf, originalTextColor, 0.6f, *replyItemView.getTextView())
            }
        }
    }

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        // Skips positions outside the list instead of throwing.
        if (!notes.isCollectionIndexInRange(position)) {
            return
        }
        val noteInfo = notes[position]
        holder.onBind(noteInfo, isSelf, qid, bubbleId, commentListener)
        // Returning true consumes the long press so no click follows.
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.invoke()
            true
        }

        holder.itemView.forbidAccessibility()
        holder.itemView.setOnClickListener {
            val time = System.currentTimeMillis()
            // Ignores taps within 800 ms of the last accepted one: accepted at 1000, a tap at 1500
            // is dropped, one at 1900 fires; Checkable views are never throttled.
            if (time - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(time)
                onItemClickListener?.invoke()
            }
        }
    }

    /**
     * Receives the Quote built from the tapped note.
     */
    interface OnNoteLayoutClickListener {
        fun onNoteClick(quote: Quote)
    }
}
