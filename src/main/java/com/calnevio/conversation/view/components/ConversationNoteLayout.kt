/*
 * Shows a vertical stack of note rows, one ReplyItemView per NoteInfo, reusing rows between calls.
 * setNotes stores the list and display settings (theme, qid, bubble id, hidden flag) in fields,
 * then createOrReuseNoteView makes the child count and visibility match the list, and bindNote
 * fills each row with its quote, time text and bubble colors. Because qid is lateinit, setNotes is
 * the only entry point that can bind rows. Row clicks, long clicks and quote clicks are forwarded
 * to the listener set through setNoteLayoutClickListener.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calnevio.base.bean.serialize.NoteInfo
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.bubble.BubbleWrapperCache
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil

class ConversationNoteLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	init {
		orientation = VERTICAL
	}

	/**
	 * Resolved from the title_color theme attribute on first use, then passed to the bubble cache
	 * as the base text color.
	 */
	private val originalTextColor: Int by lazy {
		UiUtil.getAttrColor(context, R.attr.title_color)
	}
	/**
	 * Cleared and refilled on every setNotes call, so it holds only the latest list.
	 */
	private val notes by lazy { mutableListOf<NoteInfo>() }
	private var isDarkTheme: Boolean = false
	/**
	 * Assigned in setNotes before any bindNote call; reading it earlier would throw.
	 */
	private lateinit var qid: Qid
	/**
	 * Zero or less means no bubble, and bindNote then skips the bubble tinting.
	 */
	private var bubbleId: Long = 0L
	private var isBubbleHidden: Boolean = false
	private var clickListener: OnNoteLayoutClickListener? = null

	/**
	 * Rows are never removed here, only hidden. For example, with 3 rows and notesCount 1, rows 2
	 * and 3 become GONE; with notesCount 5, all 3 become VISIBLE and two new rows are appended.
	 */
	private fun createOrReuseNoteView(notesCount: Int) {
		// Remove non-ReplyItemView children first.
		val childCount = childCount
		childCount.takeIf { it > 0 }?.run {
			// Views are collected first and removed afterwards, so removal does not shift the
			// indexes still being scanned.
			mutableListOf<View>().also { views ->
				for (index in 0 until childCount) {
					getChildAt(index).takeIf { it !is ReplyItemView }?.let {v->
						views.add(v)
					}
				}
				views.takeIf { list ->
					list.isNotEmpty()
				}?.run {
					forEach {
						removeView(it)
					}
				}
			}
		}

		if (notesCount <= getChildCount()) {
			repeat(getChildCount()) {
				getChildAt(it).visibility = if (it + 1 <= notesCount) VISIBLE else GONE
			}
		} else {
			repeat(getChildCount()) {
				getChildAt(it).visibility = VISIBLE
			}
			for (index in getChildCount() until notesCount) {
				ReplyItemView(context).apply {
					id = View.generateViewId()
					val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT)
					// Only rows after the first get the 5dp gap, so the stack has no space above
					// its first row.
					if (index > 0) {
						layoutParams.topMargin = UiUtil.dp2px(5f)
					}
					this@ConversationNoteLayout.addView(this, layoutParams)
					visibility = VISIBLE
					forbidAccessibility()
					// The handler reads clickListener when the click happens, so a listener set
					// after the rows exist still receives it.
					singleClick {
						clickListener?.onNoteClicked()
					}
					setOnLongClickListener {
						clickListener?.onNoteLongClicked()
						// Returning true consumes the long press, so no normal click follows it.
						true
					}
				}
			}
		}
	}

	private fun bindNote(noteView: ReplyItemView, noteInfo: NoteInfo, flagMarked: Boolean, forRequest: Boolean) {
		noteView.setTheme(ConversationHelper.instance.isSelf(noteInfo.uid))
		val quote = NoteInfo.toQuote(noteInfo)
		noteView.setTheme(isDarkTheme)
		noteView.bindQuote(quote, qid, false, forRequest) { view ->
			clickListener?.onQuoteClicked(quote)
		}
		// The time comes from the Mid bytes when their length is valid; otherwise it falls back to
		// createTime. A value of 0 or less shows empty extra text.
		val timestampValue = if (IdUtils.isValidLength(noteInfo.mid.size)) {
			Mid.fromBytes(noteInfo.mid).time
		} else {
			noteInfo.createTime
		}
		if (timestampValue > 0) {
			noteView.setExtra(DateUtil.formatDateTime(timestampValue))
		} else {
			noteView.setExtra("")
		}
		// Tints the row's line views and text views from the bubble cache; the text uses the
		// original color with a 0.6 factor.
		if (bubbleId > 0 && !isBubbleHidden) {
			BubbleWrapperCache.apply {
				popBackgroundColor(bubbleId, isDarkTheme, *noteView.getLineView())
				popTextColor(bubbleId, isDarkTheme, originalTextColor, 0.6f, 
					*noteView.getTextView()
				)
			}
		}
	}

	fun setNotes(notes: MutableList<NoteInfo>, hiddenBubble: Boolean, isDark: Boolean, qid: Qid, bubbleId: Long,
		flagMarked: Boolean, forRequest: Boolean
	) {
		this.notes.clear()
		this.notes.addAll(notes)
		isDarkTheme = isDark
		this.qid = qid
		this.bubbleId = bubbleId
		isBubbleHidden = hiddenBubble
		createOrReuseNoteView(notes.size)
		// After createOrReuseNoteView, every index below notes.size holds a ReplyItemView; the
		// takeIf only guards the cast.
		notes.forEachIndexed { index, element ->
			getChildAt(index).takeIf {
				it is ReplyItemView
			}?.let {
				bindNote(it as ReplyItemView, element, flagMarked, forRequest)
			}
		}
	}

	fun setNoteLayoutClickListener(l: OnNoteLayoutClickListener?) {
		this.clickListener = l
	}

	interface OnNoteLayoutClickListener {
		fun onQuoteClicked(quote: Quote)
		fun onNoteClicked()
		fun onNoteLongClicked()
	}
}
