/*
 * Renders a group vote chat message. bind decodes the vote from the message's raw content once and
 * caches it on the message, then picks one of two layouts by comparing server time with the vote
 * end time. A finished vote shows a summary with the winning options highlighted, and taps open
 * the vote details. An open vote lists its options through the inner VoteAdapter, whose check
 * boxes edit a bit mask in the message's selfVote. initViews must run before bind because every
 * view field is lateinit, and the vote field that bind writes is what the adapter reads when it
 * converts rows.
 */
package com.calnevio.conversation.conversation.holder

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.GroupVoteManager
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.getThemeColor
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbRepost
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope

/**
 * Declares message type 55 with the holder_vote layout and marks the item as clickable and
 * long-clickable; bind attaches the matching click and long-click listeners itself.
 */
@ConversationClickable(clickable = true, longClickable = true)
@ConversationGeneralLayout(layoutName = "holder_vote")
@ConversationContentType(msgTypes = [55])
class VoteMsgHolder(
    glideManager: RequestManager,
    itemView: View,
    coroutineScope: CoroutineScope,
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    private lateinit var parentVoteLayout: ConstraintLayout
    private lateinit var voteTagOne: TextView
    private lateinit var voteTagTwo: TextView
    private lateinit var voteEndTime: TextView
    private lateinit var voteTheme: TextView
    private lateinit var voteRecycler: RecyclerView
    private lateinit var nextButton: TextView
    private lateinit var overlayView: View
    /**
     * Decoded vote of the current bind; VoteAdapter reads it from its rows and skips rendering
     * until bind has assigned it.
     */
    private lateinit var vote: PbRepost.GroupVoteContent

    /**
     * Resolves the vote views from itemView once; every later access in bind and setItemClick
     * relies on these assignments having happened.
     */
    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)

        parentVoteLayout = itemView.findViewById(R.id.cLayoutParentVote)
        voteTagOne = itemView.findViewById(R.id.tvVoteTag1)
        voteTagTwo = itemView.findViewById(R.id.tvVoteTag2)
        voteEndTime = itemView.findViewById(R.id.tvVoteEndTm)
        voteTheme = itemView.findViewById(R.id.tvVoteTheme)
        voteRecycler = itemView.findViewById(R.id.rvVote)
        nextButton = itemView.findViewById(R.id.tvNext)
        overlayView = itemView.findViewById(R.id.viewOverRv)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bind(
        payload: MessagePayload,
        position: Int,
        tags: MutableList<Any>
    ) {
        super.bind(payload, position, tags)

        // The bubble background follows the message direction and is set before the try block, so
        // it applies even if decoding throws.
        parentVoteLayout.setBackgroundResource(
            if (isSelfMessage) R.drawable.conversation_bubble_sent else R.drawable.conversation_bubble_received
        )

        try {
            // Parses the protobuf only when no cached copy exists, so rebinding a recycled row
            // reuses the stored GroupVoteContent instead of decoding originalContent again; a
            // parse failure is caught and logged below.
            if (payload.message.voteContent == null) {
                payload.message.voteContent = PbRepost.GroupVoteContent.parseFrom(
                    payload.message.originalContent
                )
            }

            vote = payload.message.voteContent!!

            // Backfills voteId from the vote's vid bytes only when it is missing, so an existing
            // id is never overwritten.
            if (payload.message.voteId.isNullOrEmpty()) {
                payload.message.voteId = vote.vid.toByteArray()
            }

            // Uses server-synchronized time rather than device time; the vote counts as over once
            // that time reaches etm, so etm equal to the current server millis already means over.
            val isOver = ServerSync.getServerMillsTime() >= vote.etm
            if (!isOver) {
                // Only an open vote is handed to GroupVoteManager.addVote; finished votes are not
                // registered here.
                GroupVoteManager.addVote(vote)
            }

            // This return leaves bind itself, before any vote view is filled and before the
            // long-click listener at the end is set.
            if (vote.itemsList.isEmpty()) return

            // Bit 0x01 of switch controls voteTagTwo; options equal to 1 selects the single-choice
            // label and any other value the multiple-choice one.
            voteTagTwo.isVisible = (vote.switch and 1L) > 0
            voteTagOne.text = getContext().getString(
                if (vote.options == 1) R.string.single_choose else R.string.multiple_choice
            )
            voteEndTime.text =
                getContext().getString(R.string.end_def, TimeUtils.millis2String(vote.etm, "yyyy-MM-dd HH:mm"))
            val colorPrimary = ContextCompat.getColor(getContext(), R.color.color_007EFA)
            // Finished vote: the option list is hidden and the title line becomes a result
            // sentence.
            if (isOver) {
                voteRecycler.isVisible = false

                // items with the highest vote count
                val allLastVotesList = mutableListOf<PbRepost.GroupVoteItem>()
                val subVotesList = vote.itemsList
                // One pass keeps every option tied for the highest nums: a larger count clears the
                // list, an equal count appends. For nums 3, 5, 5, 2 the list ends as the two
                // options with 5.
                subVotesList.forEach {
                    if (allLastVotesList.isEmpty()) {
                        allLastVotesList.add(it)
                    } else {
                        // Comparing with last() is enough because all entries in the list always
                        // share the same count.
                        if (allLastVotesList.last().nums < it.nums) {
                            allLastVotesList.clear()
                            allLastVotesList.add(it)
                        } else if (allLastVotesList.last().nums == it.nums) {
                            allLastVotesList.add(it)
                        }
                    }
                }

                // without participants only the vote title is highlighted
                if (vote.total > 0) {
                    val mostSb = StringBuilder()
                    allLastVotesList.forEach {
                        mostSb.append(it.option).append("、")
                    }
                    // Drops the trailing separator, so options A and B give "A、B、" and then "A、B";
                    // the list is never empty here because items was checked non-empty above.
                    val mostItemStr = mostSb.toString().substring(0, mostSb.length - 1)

                    val finish = getContext().getString(
                        R.string.vote_finish_content_def,
                        vote.vote,
                        vote.total,
                        mostItemStr
                    )
                    val ssb = SpannableString(finish)
                    val voteName = vote.vote
                    // indexOf finds the first occurrence in the formatted sentence, so each span
                    // covers the first place the vote title or the winner string appears.
                    val startI1 = finish.indexOf(voteName)
                    val mostStartIndex = finish.indexOf(mostItemStr)
                    ssb.setSpan(
                        ForegroundColorSpan(colorPrimary),
                        startI1,
                        startI1 + vote.vote.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    ssb.setSpan(
                        ForegroundColorSpan(colorPrimary),
                        mostStartIndex,
                        mostStartIndex + mostItemStr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    voteTheme.text = ssb
                } else {
                    val finish = getContext().getString(
                        R.string.vote_finish_no_join_def,
                        vote.vote
                    )
                    val ssb = SpannableString(finish)
                    val voteName = vote.vote
                    val startI1 = finish.indexOf(voteName)
                    ssb.setSpan(
                        ForegroundColorSpan(colorPrimary),
                        startI1,
                        startI1 + vote.vote.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    voteTheme.text = ssb
                }

                nextButton.setTextColor(colorPrimary)
                nextButton.setText(R.string.see_detail)
                // Finished votes hide the overlay and send taps on the layout and on nextButton to
                // onVoteDetailsClick.
                setItemClick(payload, false)
            } else {
                voteTheme.text = vote.vote
                voteRecycler.isVisible = true
                // Reuses the adapter across binds and only swaps its data; a mutable copy of
                // itemsList is passed either way.
                if (voteRecycler.adapter != null) {
                    (voteRecycler.adapter as VoteAdapter).setList(vote.itemsList.toMutableList())
                } else {
                    voteRecycler.adapter = VoteAdapter(vote.itemsList.toMutableList())
                }

                // isSet is true when the vote's uid equals the own uid; on the voted path it
                // decides whether taps still open details.
                val isSet = vote.uid == ConversationHelper.getSelfUid()
                val isVoted = payload.message.isSelfVoteFlag()
                when {
                    // When isSelfVoteFlag() is true, the button shows the participant total in
                    // subtitle color, and only with isSet do taps still open details with the
                    // overlay shown.
                    isVoted -> {
                        nextButton.setTextColor(UiUtil.getAttrColor(getContext(), R.attr.subtitle_color))
                        nextButton.text = getContext().getString(R.string.user_join_aready_def, vote.total)
                        if (isSet) {
                            setItemClick(payload, true)
                        } else {
                            // Listeners are cleared because the holder is reused for other
                            // messages, and handlers from an earlier bind would otherwise stay
                            // attached.
                            nextButton.setOnClickListener(null)
                            overlayView.setOnClickListener(null)
                            parentVoteLayout.setOnClickListener(null)
                        }

                    }

                    (vote.switch and 0x02L) > 0 && vote.uid == ConversationHelper.getSelfUid() -> {
                        // Reached when bit 0x02 of switch is set and vote.uid is the own uid, with
                        // no own vote flagged; rows render read-only in VoteAdapter and taps open
                        // details with the overlay shown.
                        nextButton.setTextColor(colorPrimary)
                        nextButton.setText(R.string.see_detail)
                        setItemClick(payload, true)

                    }

                    else -> {
                        // With the overlay hidden and the layout click cleared, only nextButton
                        // reacts, reporting onVoteClick with this payload.
                        overlayView.isVisible = false
                        nextButton.isEnabled = true
                        nextButton.setTextColor(colorPrimary)
                        nextButton.setText(R.string.vote_at_once)
                        nextButton.apply {
                            forbidAccessibility(this)
                            setOnClickListener {
                                // ignore repeated taps within 800 ms
                                val currentTimeMillis = System.currentTimeMillis()
                                // A tap passes when more than 800 ms have elapsed since the time
                                // stored for this view, or when the view is Checkable; the stored
                                // time is updated only on a passing tap.
                                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                                    setLastClickTime(this, currentTimeMillis)
                                    onItemEventListener?.onVoteClick(payload)
                                }
                            }
                        }
                        parentVoteLayout.setOnClickListener(null)
                    }

                }
            }
        } catch (e: Exception) {
            LogUtil.e(e)
        }

        // Set after the try block so that a caught exception still leaves long-click active; it
        // reports the position and the layout, and returning true consumes the event.
        parentVoteLayout.setOnLongClickListener {
            onItemEventListener?.onContentViewClick(position, parentVoteLayout, this)
            true
        }
    }

    /**
     * All attached routes report onVoteDetailsClick. isSet controls whether the overlay is shown and
     * also clickable.
     */
    private fun setItemClick(data: MessagePayload, isSet: Boolean) {
        // Overlay visibility mirrors isSet; with false the overlay is hidden and its listener is
        // left untouched.
        overlayView.isVisible = isSet

        parentVoteLayout.apply {
            forbidAccessibility(this)
            setOnClickListener {
                // ignore repeated taps within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    onItemEventListener?.onVoteDetailsClick(data)
                }
            }
        }

        nextButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    onItemEventListener?.onVoteDetailsClick(data)
                }
            }
        }

        // The overlay listener is attached only when the overlay is visible.
        if (isSet) {
            overlayView.apply {
                forbidAccessibility(this)
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                        setLastClickTime(this, currentTimeMillis)
                        onItemEventListener?.onVoteDetailsClick(data)
                    }
                }
            }
        }
    }

    /**
     * Renders GroupVoteItem rows and reads the outer holder's vote and payload, so the rows depend
     * on bind having run; items keeps the list passed to the constructor for the index loops
     * below.
     */
    inner class VoteAdapter(list: MutableList<PbRepost.GroupVoteItem>) :
        BaseQuickAdapter<PbRepost.GroupVoteItem, BaseViewHolder>(
            R.layout.item_vote,
            list
        ) {
        private val items: List<PbRepost.GroupVoteItem> = list

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: PbRepost.GroupVoteItem) {

            // The isInitialized check on the outer lateinit property prevents an
            // UninitializedPropertyAccessException if rows convert before bind assigned vote.
            if (!this@VoteMsgHolder::vote.isInitialized) return
            // The position comes from the item's place in the adapter data; a negative result
            // means the item was not found, and convert ends without touching the row.
            val position = getItemPosition(item).apply {
                if (this < 0) return
            }
            val cbVote = holder.getView<CheckBox>(R.id.cbVote)
            val tvVoteNum = holder.getView<TextView>(R.id.tvVoteNum)

            cbVote.isChecked = payload.message.isVoteOptionSelected(position)
            // Rows are read-only when isSelfVoteFlag() is true, or when bit 0x02 is set and
            // vote.uid is the own uid. The check drawable is removed, the box is disabled and
            // counts are shown; selected options get the selected_tag prefix and the primary
            // color.
            if (payload.message.isSelfVoteFlag() ||
                (vote.switch and 0x02L) > 0 && vote.uid == ConversationHelper.getSelfUid()
            ) {
                // 设置此套餐消息的投票者 不可修改投票
                cbVote.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                cbVote.isEnabled = false
                if (payload.message.isVoteOptionSelected(position)) {
                    cbVote.text = context.getString(R.string.selected_tag) + item.option
                    cbVote.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_007EFA
                        )
                    )
                    tvVoteNum.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_007EFA
                        )
                    )
                } else {
                    cbVote.text = item.option
                    cbVote.setTextColor(cbVote.getThemeColor(R.attr.subtitle_color))
                    tvVoteNum.setTextColor(cbVote.getThemeColor(R.attr.subtitle_color))
                }
                tvVoteNum.isVisible = true
                tvVoteNum.text = context.getString(R.string.vote_count_def, item.nums)
            } else {
                // Editable rows restore the check drawable, hide the counts and show plain option
                // text, which undoes any read-only styling left on a recycled row.
                cbVote.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.selector_check_gou_circle_gray_15,
                    0,
                    0,
                    0
                )
                cbVote.isEnabled = true
                tvVoteNum.isVisible = false
                cbVote.text = item.option
                cbVote.setTextColor(UiUtil.getAttrColor(getContext(), R.attr.title_bar_text_color))
            }

            // Setting the listener replaces the one from any earlier convert, so it always
            // captures this row's position.
            cbVote.setOnCheckedChangeListener { buttonView, isChecked ->
                // only react to changes made by the user
                if (!buttonView.isPressed) return@setOnCheckedChangeListener

                // each option is one bit of selfVote
                val vindex = 2.0.pow(position.toDouble()).toLong()
                // Unchecking toggles this option's bit with xor; position 2 gives vindex 4, so
                // selfVote 6 becomes 2.
                if (!isChecked) {
                    payload.message.selfVote = payload.message.selfVote xor vindex
                } else {
                    // Single choice clears the first set bit found among items, then sets the new
                    // one. With selfVote 1 and position 2 it goes 1, 0, 4, and row 0 is redrawn
                    // through notifyItemChanged.
                    if (vote.options == 1) {
                        // single choice: clear the previously selected option first
                        var resetPosition = -1
                        for (index in this.items.indices) {
                            if (payload.message.isVoteOptionSelected(index)) {
                                payload.message.selfVote =
                                    payload.message.selfVote xor 2.0.pow(index.toDouble()).toLong()
                                resetPosition = index
                                break
                            }
                        }
                        payload.message.selfVote = payload.message.selfVote xor vindex
                        if (resetPosition >= 0) notifyItemChanged(resetPosition)
                        LogUtil.logError("this== selfVote=${payload.message.selfVote}  resetPosition=$resetPosition")
                        return@setOnCheckedChangeListener
                    } else {
                        // Multiple choice counts the bits currently set among items and allows a
                        // new one only below vote.options. With options 2 and bits 0 and 1 set, a
                        // third check is reverted.
                        var num = 0
                        for (index in this.items.indices) {
                            if (payload.message.isVoteOptionSelected(index)) {
                                num++
                            }
                        }
                        if (num >= vote.options) {
                            // selection limit reached, undo the check
                            cbVote.isChecked = false
                        } else {
                            payload.message.selfVote = payload.message.selfVote xor vindex
                        }
                    }
                }
            }
        }
    }
}
