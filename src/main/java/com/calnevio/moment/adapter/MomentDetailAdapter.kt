/*
 * Binds a list of top-level comments, each able to hold a nested RecyclerView of sub-replies, and
 * forwards every tap to one CommentClickListener. Each row is bound through CommentViewHolder,
 * whose shared base bind fills the avatar, name, content, like, hi, reply and delete views, while
 * applyPayloads decides whether a partial update can stop early. Callers change a comment's
 * sub-reply list and then call a notify method, which posts a payload object to the parent row.
 * CommentViewHolder then updates its inner SubReplyAdapter by position instead of rebinding
 * everything. Expand taps either ask the listener to load more sub-replies or toggle the comment's
 * isExpanded flag with a string payload.
 */
package com.calnevio.moment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.components.GenderAgeView
import com.calnevio.base.view.wight.PrettyVipNameView
import com.calnevio.moment.R
import com.calnevio.moment.adapter.bean.CommentBean
import com.calnevio.moment.components.MomentTextContentView
import com.calnevio.socket.client.surface.ApiDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Header rows count in RecyclerView positions but not in data, so every lookup from a holder
 * subtracts headerLayoutCount and every notify from a data index adds it back.
 */
class MomentDetailAdapter :
    BaseQuickAdapter<CommentBean, MomentDetailAdapter.CommentViewHolder>(R.layout.view_moment_comment_layout) {

    /**
     * Read once when the adapter is created, and every self check in bind compares against this
     * value, so a later change of the logged-in id is not seen by this adapter instance.
     */
    private val currentUserId = ApiDelegate.getUid()

    /**
     * Sub-reply callbacks also receive the enclosing top-level comment, so the receiver can find
     * the sub-list to change before calling one of the notify methods below.
     */
    interface CommentClickListener {
        fun onAvatarClick(userId: Long, userDatabase: UserTable?)
        fun onLikeClick(comment: CommentBean)
        fun onSubLikeClick(parentComment: CommentBean, commentBean: CommentBean)
        fun onHiClick(comment: CommentBean)
        fun onSubHiClick(parentComment: CommentBean, subReplyItem: CommentBean)
        fun onDeleteClick(comment: CommentBean)
        fun onSubDeleteClick(parentComment: CommentBean, subReplyItem: CommentBean)
        fun onCommentClick(comment: CommentBean, view: View)
        fun onSubReplyClick(parentComment: CommentBean, subReplyItem: CommentBean, view: View)
        fun onExpandClick(comment: CommentBean, lastSubComment: CommentBean?)
    }

    /**
     * Compared with currentUserId to decide delete-button visibility on every row; it stays 0
     * until setParentId is called.
     */
    private var parentId: Long = 0
    private var commentClickListener: CommentClickListener? = null

    /**
     * These payloads carry a position inside a comment's sub-reply list, not an adapter position;
     * CommentViewHolder.applyPayloads matches on the class to choose the partial update.
     */
    class ExpandPayload(val position: Int, val count: Int, val isExpand: Boolean)
    class InsertPayload(val position: Int, val count: Int)
    class RemovePayload(val position: Int)
    class LikePayload(val position: Int)

    /**
     * commentPosition goes to RecyclerView unchanged, so it must be an adapter position with
     * header rows included, while subPosition indexes the sub-reply list. The reply must already
     * be gone from the comment's list, since the handler notifies the removal and then checks
     * whether the list is empty.
     */
    fun notifySubReplyRemoved(commentPosition: Int, subPosition: Int) {
        notifyItemChanged(commentPosition, RemovePayload(subPosition))
    }

    /**
     * Inserted items must already be in comment.subComments. When count equals the list size the
     * handler rebuilds the sub-adapter, and otherwise it reports an insert starting at
     * subPosition.
     */
    fun notifySubRepliesInserted(commentPosition: Int, subPosition: Int, count: Int) {
        notifyItemChanged(commentPosition, InsertPayload(subPosition, count))
    }

    /**
     * The sub-reply at subPosition is refreshed with a PAYLOAD_LIKE payload, and the parent row
     * also gets a full rebind because the LikePayload branch does not return true.
     */
    fun notifyLikeChanged(commentPosition: Int, subPosition: Int) {
        notifyItemChanged(commentPosition, LikePayload(subPosition))
    }

    /**
     * Sent when a load of sub-replies finishes; it hides the loading spinner, a count of 0 leaves
     * the list untouched, and isExpand picks the arrow and label.
     */
    fun notifyExpandChanged(commentPosition: Int, subPosition: Int, count: Int, isExpand: Boolean) {
        notifyItemChanged(commentPosition, ExpandPayload(subPosition, count, isExpand))
    }

    fun setParentId(id: Long) {
        parentId = id
    }

    fun setOnCommentAdapterClickListener(onCommentClickListener: CommentClickListener) {
        this.commentClickListener = onCommentClickListener
    }

    /**
     * Full binds pass an empty payload list, which makes applyPayloads return false after its
     * setup steps, so bind runs every section.
     */
    override fun convert(holder: CommentViewHolder, item: CommentBean) {
        convert(holder, item, emptyList())
    }

    /**
     * Listeners are set again on every bind, payload binds included. Each one looks up its comment
     * at click time, so a recycled or moved holder reports the row it currently shows.
     */
    override fun convert(holder: CommentViewHolder, item: CommentBean, payloads: List<Any>) {
        holder.bind(item, payloads)
        bindClickListeners(holder)
    }

    private fun getCommentByHolder(holder: CommentViewHolder): CommentBean {
        // Converts the holder's adapter position to a data index. A holder with no position (-1)
        // gives -1 minus the header count, which fails the range check and throws, as an empty
        // list also does.
        val safePosition = { h: CommentViewHolder -> h.absoluteAdapterPosition - headerLayoutCount }
        val list = data
        if (list.isNullOrEmpty()) throw IllegalArgumentException()
        val position = safePosition(holder)
        if (position !in list.indices) throw IndexOutOfBoundsException()
        return list[position]
    }

    private fun bindClickListeners(holder: CommentViewHolder) {
        holder.avatarView.singleClick {
            val item = getCommentByHolder(holder)
            commentClickListener?.onAvatarClick(item.userId, item.userInfo)
        }
        holder.likeIcon.singleClick {
            commentClickListener?.onLikeClick(getCommentByHolder(holder))
        }
        holder.hiIcon.singleClick {
            commentClickListener?.onHiClick(getCommentByHolder(holder))
        }
        holder.deleteButton.singleClick {
            commentClickListener?.onDeleteClick(getCommentByHolder(holder))
        }
        holder.replyButton.singleClick {
            commentClickListener?.onCommentClick(getCommentByHolder(holder), holder.itemView)
        }
        // Chooses between fetching and toggling. Loading is requested when hasMore is set, or when
        // subCommentCount is positive but nothing is loaded; e.g. hasMore false, subCommentCount 3
        // and empty subComments show the spinner and call onExpandClick with a null last item.
        holder.expandTextView.singleClick {
            val safePosition = { h: CommentViewHolder -> h.absoluteAdapterPosition - headerLayoutCount }
            val position = safePosition(holder)
            val comment = data[position]

            if (comment.hasMore ||
                (!comment.hasMore && comment.subCommentCount > 0 && (comment.subComments
                    .isNullOrEmpty()))
            ) {
                holder.showLoading()
                commentClickListener?.onExpandClick(comment, comment.subComments?.lastOrNull())
            } else {
                // With everything loaded, the tap toggles isExpanded: a collapsed comment with
                // loaded replies opens, and every other case, including one already open, closes.
                // The index gets headerLayoutCount added back because notifyItemChanged takes
                // adapter positions.
                if (!comment.isExpanded && !comment.subComments.isNullOrEmpty()) {
                    comment.isExpanded = true
                    notifyItemChanged(position + headerLayoutCount, "PAYLOAD_OPEN_SUB")
                } else {
                    comment.isExpanded = false
                    notifyItemChanged(position + headerLayoutCount, "PAYLOAD_CLOSE_SUB")
                }
            }
        }

        // Taps on a comment from a user that ConversationHelper reports as ignored do nothing;
        // other row taps act like the reply button.
        holder.itemView.singleClick {
            val item = getCommentByHolder(holder)

            if (ConversationHelper.isIgnoredUser(item.userId)) return@singleClick

            commentClickListener?.onCommentClick(item, holder.itemView)
        }
    }

    /**
     * isSubReply false selects the longer reply-name limit in the base bind.
     */
    inner class CommentViewHolder(view: View) : CommentBaseViewHolder(view, false) {

        private val subRepliesView: RecyclerView = itemView.findViewById(R.id.subList)
        val expandTextView: AppCompatTextView = itemView.findViewById(R.id.tvExpand)
        private val loadingProgress: ProgressBar = itemView.findViewById(R.id.loadingProgress)

        /**
         * Created lazily in applyPayloads and kept across rebinds of this holder; its
         * parentComment and subReplies are repointed when the holder shows another comment.
         */
        private var subReplyAdapter: SubReplyAdapter? = null

        /**
         * The steps before the payload check run on every bind, full or partial, and reset
         * visibility from the comment's current fields. Returning true tells bind that the payload
         * was handled and the remaining fields need no refresh.
         */
        override fun applyPayloads(
            comment: CommentBean,
            payloads: List<Any>
        ): Boolean {
            subRepliesView.isNestedScrollingEnabled = false
            // The expand text shows whenever subCommentCount is positive, and the inner list shows
            // only when sub-replies are loaded. With none loaded the adapter's list is cleared, so
            // a recycled holder does not show another comment's replies.
            expandTextView.isVisible = comment.subCommentCount > 0
            if (comment.subComments.isNullOrEmpty()) {
                subRepliesView.isVisible = false
                subReplyAdapter?.subReplies = null
            } else {
                subRepliesView.isVisible = true
            }
            // Each of the three branches sets the counted expand label with a down arrow; e.g.
            // subCommentCount 4 gives expand_more_reply formatted with 4. When none holds, the
            // label keeps the text it already had.
            if (comment.hasMore) {
                updateExpandText(true, comment.subCommentCount, true)
            } else if (!comment.hasMore && comment.subCommentCount > 0 && !comment.subComments.isNullOrEmpty()) {
                updateExpandText(true, comment.subCommentCount, true)
            } else if (!comment.isExpanded && !comment.subComments.isNullOrEmpty()) {
                updateExpandText(true, comment.subCommentCount, true)
            }

            // 初始设置子评论列表

            if (comment.showSubList) {
                // The sub-reply adapter is built at most once per holder here; a holder rebound to
                // another comment gets that comment's replies. Later list changes reach it through
                // the Expand, Insert and Remove payloads.
                if (subReplyAdapter == null || subRepliesView.adapter == null) {
                    // Both assignments leave subReplies pointing at comment.subComments itself, so
                    // items later added to or removed from that list are seen by the adapter and
                    // only need the matching notify call.
                    subReplyAdapter = SubReplyAdapter(comment).apply {
                        subReplies = null
                        subReplies = comment.subComments
                        subRepliesView.adapter = this
                        notifyDataSetChanged()
                    }
                    // The newly shown list takes the place of the expand control until a payload
                    // or a later bind shows it again.
                    expandTextView.isVisible = false
                } else if (subReplyAdapter!!.parentComment !== comment) {
                    subReplyAdapter!!.parentComment = comment
                    subReplyAdapter!!.subReplies = comment.subComments
                    subReplyAdapter!!.notifyDataSetChanged()
                }
            }

            // Without payloads this is a full bind: the setup above stays, and bind continues with
            // every field.
            if (payloads.isNullOrEmpty()) {
                return false
            }
            // Only the first payload decides the branch; RecyclerView can deliver several merged
            // payloads, and the rest are not read.
            val first = payloads.first()
            if (first is String) {
                when (first) {
                    "PAYLOAD_LIKE" -> {
                        // The like icon and count were already refreshed in bind before this call,
                        // so nothing else is needed.
                        return true
                    }

                    "PAYLOAD_CLOSE_SUB" -> {
                        // Closing hides the list but keeps its items and adapter, so reopening
                        // only flips visibility. The label returns to the counted expand text.
                        subRepliesView.isVisible = false
                        updateExpandText(true, comment.subCommentCount, true)
                        return true
                    }

                    "PAYLOAD_OPEN_SUB" -> {
                        // Opening shows the loaded list and switches the label to collapse_reply
                        // with the up arrow.
                        subRepliesView.isVisible = true
                        expandTextView.isVisible = !comment.subComments.isNullOrEmpty()
                        updateExpandText(false, comment.subCommentCount, false)
                        return true
                    }
                }
            } else if (first is ExpandPayload) {
                // Ends the loading state that showLoading started in the expand click handler,
                // before any other outcome.
                showExpandText()
                subRepliesView.isVisible = !comment.subComments.isNullOrEmpty()
                // A load that returned nothing stops here and leaves the label as it was.
                if (first.count == 0) {
                    return true
                }

                subRepliesView.isVisible = true
                // isExpand true keeps a down arrow with the count-free expand label, and false
                // shows the collapse label.
                updateExpandText(first.isExpand, comment.subCommentCount, false)

                if (subReplyAdapter == null || subRepliesView.adapter == null) {
                    subReplyAdapter = SubReplyAdapter(comment).apply {
                        subRepliesView.adapter = this
                        subReplies = null
                        subReplies = comment.subComments
                        notifyDataSetChanged()
                    }
                } else {
                    // == compares list contents, so a shared list with the new items appended
                    // passes and only the range is announced; a different list resets the adapter
                    // entirely.
                    if (subReplyAdapter!!.subReplies == comment.subComments) {
                        subReplyAdapter!!.notifyItemRangeInserted(
                            first.position,
                            first.count
                        )
                    } else {
                        subReplyAdapter!!.parentComment = comment
                        subReplyAdapter!!.subReplies = null
                        subReplyAdapter!!.subReplies = comment.subComments
                        subReplyAdapter!!.notifyDataSetChanged()
                    }
                }
                return true
            } else if (first is InsertPayload) {
                // Unlike ExpandPayload, this branch leaves the spinner state untouched.
                subRepliesView.isVisible = !comment.subComments.isNullOrEmpty()
                if (first.count == 0) {
                    return true
                }

                subRepliesView.isVisible = true
                // While hasMore is set the expand label stays; otherwise the row shows the
                // collapse label.
                if (!comment.hasMore) {
                    updateExpandText(false, comment.subCommentCount, false)
                }

                // The adapter is rebuilt when the inserted count equals the whole list size; e.g.
                // count 1 with a one-item list after the first reply rebuilds it, while count 1
                // into a five-item list only announces the inserted position.
                if (subReplyAdapter == null || subRepliesView.adapter == null || first.count == (comment.subComments?.size ?: 0)) {
                    subReplyAdapter = SubReplyAdapter(comment).apply {
                        subRepliesView.adapter = this
                        subReplies = null
                        subReplies = comment.subComments
                        notifyDataSetChanged()
                    }
                } else {
                    if (subReplyAdapter!!.subReplies == comment.subComments) {
                        // A count of 1 at position 2 marks only item 2 as new; larger counts
                        // announce the whole range from that position.
                        if (first.count == 1) {
                            subReplyAdapter!!.notifyItemInserted(first.position)
                        } else {
                            subReplyAdapter!!.notifyItemRangeInserted(
                                first.position,
                                first.count
                            )
                        }
                    } else {
                        subReplyAdapter!!.parentComment = comment
                        subReplyAdapter!!.subReplies = comment.subComments
                        subReplyAdapter!!.notifyDataSetChanged()
                    }
                }
                return true
            } else if (first is RemovePayload) {
                // Without an adapter nothing is shown yet, so the payload is only consumed. Once
                // the last sub-reply is gone, the expand control is hidden too.
                subReplyAdapter?.run {
                    notifyItemRemoved(first.position)
                    if (comment.subComments.isNullOrEmpty()) {
                        expandTextView.isVisible = false
                    }
                }
                return true
            } else if (first is LikePayload) {
                // Only the sub-reply row is refreshed here, but there is no return, so the method
                // ends with false and bind also refreshes every field of the parent row.
                subReplyAdapter?.notifyItemChanged(first.position, "PAYLOAD_LIKE")
            }

            return false
        }

        /**
         * Paired with showLoading, so after either call only one of the expand text and the
         * spinner is visible.
         */
        private fun showExpandText() {
            expandTextView.isVisible = true
            loadingProgress.isVisible = false
        }

        fun showLoading() {
            expandTextView.isVisible = false
            loadingProgress.isVisible = true
        }

        /**
         * setCompoundDrawables draws with each drawable's own bounds, so both are sized first: a
         * 25 by 1 dp line on the left and an 8 by 5 dp arrow on the right. isExpand true gives the
         * down arrow and an expand label, counted only when isInit is true; false gives the up
         * arrow and collapse_reply whatever isInit is.
         */
        private fun updateExpandText(
            isExpand: Boolean,
            commentCount: Int,
            isInit: Boolean
        ) {
            val drawableLeftLine = ContextCompat.getDrawable(context, R.drawable.ic_line_np).apply {
                this?.setBounds(0, 0, UiUtil.dpToPx(25f), UiUtil.dpToPx(1f))
            }
            val drawableRightIcon =
                ContextCompat.getDrawable(
                    context,
                    if (!isExpand) R.drawable.ic_btn_np_up else R.drawable.ic_btn_np_down
                )
                    .apply {
                        this?.setBounds(0, 0, UiUtil.dpToPx(8f), UiUtil.dpToPx(5f))
                    }
            expandTextView.setCompoundDrawables(
                drawableLeftLine,
                null,
                drawableRightIcon,
                null
            )

            expandTextView.text = if (!isExpand) {
                ResourceUtils.getString(R.string.collapse_reply)
            } else {
                if (isInit) UiUtil.getFormattedString(
                    R.string.expand_more_reply,
                    commentCount
                ) else ResourceUtils.getString(R.string.expand_more_reply_not_count)
            }
        }
    }

    /**
     * Uses the shorter reply-name limit. Its only partial update is PAYLOAD_LIKE, which stops
     * right after the like views that bind sets first.
     */
    inner class SubReplyViewHolder(view: View) :
        CommentBaseViewHolder(view, true) {
        override fun applyPayloads(
            comment: CommentBean,
            payloads: List<Any>
        ): Boolean {
            if (payloads.isNullOrEmpty()) {
                return false
            }
            val first = payloads.first()
            if (first is String) {
                when (first) {
                    "PAYLOAD_LIKE" -> {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * parentComment goes to every sub-reply callback, so the listener can tell which top-level
     * list the tapped reply belongs to.
     */
    inner class SubReplyAdapter(var parentComment: CommentBean) :
        RecyclerView.Adapter<SubReplyViewHolder>() {
        /**
         * Starts empty but can be set to null; getItemCount then reports 0 and binds are skipped.
         */
        var subReplies: ArrayList<CommentBean>? = arrayListOf()

        /**
         * Delegates with an empty payload list so a plain bind always runs the full base bind.
         */
        override fun onBindViewHolder(holder: SubReplyViewHolder, position: Int) {
            onBindViewHolder(holder, position, arrayListOf())
        }

        override fun onBindViewHolder(
            holder: SubReplyViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A null list binds nothing and leaves the holder's old views in place.
            val item = subReplies?.get(position)
            item?.let {
                holder.bind(item, payloads)
                bindClickListeners(holder)
            }
        }

        override fun getItemCount(): Int {
            return subReplies?.size ?: 0
        }

        /**
         * The inner list has no header rows, so the holder position is the list index; empty lists
         * and stale positions throw.
         */
        private fun getSubCommentByHolder(holder: SubReplyViewHolder): CommentBean {
            val list = subReplies
            if (list.isNullOrEmpty()) throw IllegalArgumentException()
            val position = holder.absoluteAdapterPosition
            if (position !in list.indices) throw IndexOutOfBoundsException()
            return list[position]
        }

        private fun bindClickListeners(holder: SubReplyViewHolder) {
            holder.avatarView.singleClick {
                val item = getSubCommentByHolder(holder)
                commentClickListener?.onAvatarClick(item.userId, item.userInfo)
            }
            holder.likeIcon.singleClick {
                commentClickListener?.onSubLikeClick(parentComment, getSubCommentByHolder(holder))
            }
            holder.hiIcon.singleClick {
                commentClickListener?.onSubHiClick(parentComment, getSubCommentByHolder(holder))
            }
            holder.deleteButton.singleClick {
                commentClickListener?.onSubDeleteClick(parentComment, getSubCommentByHolder(holder))
            }
            holder.replyButton.singleClick {
                commentClickListener?.onSubReplyClick(parentComment, getSubCommentByHolder(holder), holder.itemView)
            }
            // Tapping a sub-reply row replies to it, like the reply button, except for replies
            // from users that ConversationHelper reports as ignored.
            holder.itemView.singleClick {
                val item = getSubCommentByHolder(holder)

                if (ConversationHelper.isIgnoredUser(item.userId)) return@singleClick

                commentClickListener?.onSubReplyClick(parentComment, item, holder.itemView)
            }
        }

        /**
         * Inflates with the outer adapter's context, which this inner class can reach.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubReplyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.view_moment_sub_comment_layout, parent, false)
            return SubReplyViewHolder(view)
        }

    }

    /**
     * Holds the views shared by top-level comments and sub-replies; bind fills them, and
     * subclasses hook in through applyPayloads.
     */
    abstract inner class CommentBaseViewHolder(view: View, private val isSubReply: Boolean) :
        BaseViewHolder(view) {
        val avatarView: RoundedImageView = itemView.findViewById(R.id.avatarView)
        val likeIcon: AppCompatImageView = itemView.findViewById(R.id.imgLike)
        private val likeCountView: AppCompatTextView = itemView.findViewById(R.id.tvLikeCount)
        val hiIcon: AppCompatImageView = itemView.findViewById(R.id.imgHi)
        private val hiTextView: AppCompatTextView = itemView.findViewById(R.id.tvHi)
        private val nameView: AppCompatTextView = itemView.findViewById(R.id.commentName)
        private val genderAgeView: GenderAgeView = itemView.findViewById(R.id.commentAge)
        private val prettyNameView: PrettyVipNameView = itemView.findViewById(R.id.prettyView)
        private val replyNameView: AppCompatTextView = itemView.findViewById(R.id.replyNameItem)
        private val contentView: MomentTextContentView = itemView.findViewById(R.id.contentView)
        private val timeView: AppCompatTextView = itemView.findViewById(R.id.tvTime)
        val replyButton: AppCompatTextView = itemView.findViewById(R.id.btnReply)
        val deleteButton: AppCompatTextView = itemView.findViewById(R.id.btnDelete)

        private fun isSelfUser(userId: Long): Boolean {
            return currentUserId == userId
        }

        /**
         * Returning true from an override ends bind right after the like views are refreshed.
         */
        open fun applyPayloads(comment: CommentBean, payloads: List<Any>) = false

        /**
         * The like icon and count are set before the payload check, so every bind, partial ones
         * included, shows the current like state.
         */
        fun bind(comment: CommentBean, payloads: List<Any>) {
            if (comment.isLiked) {
                likeIcon.setImageResource(R.drawable.ic_btn_co_liked)
            } else {
                likeIcon.setImageResource(R.drawable.ic_btn_co_like)
            }
            likeCountView.text = comment.likeCountText

            if (applyPayloads(comment, payloads)) {
                return
            }

            // Without user info the avatar is loaded by userId with queryIfNoAvatar set, and the
            // name falls back to the unKnow string further down.
            val userDatabase = comment.userInfo
            if (userDatabase != null) {
                SimpleUtils.loadAvatar(context, userDatabase.avatar, userDatabase.showName, avatarView, userDatabase.uid)
            } else {
                SimpleUtils.loadAvatar(context, "", "", avatarView, comment.userId, queryIfNoAvatar = true)
            }

            // The reply label needs both a nonzero replyUserId and a name. Names over the limit
            // (10 characters for top-level comments, 5 for sub-replies) are cut with an ellipsis,
            // so a 12-character name shows its first 10 characters plus … at top level and its
            // first 5 plus … in a sub-reply.
            if (comment.replyUserId != 0L && comment.replyUserName.isNotEmpty()) {
                replyNameView.isVisible = true
                replyNameView.text =
                    comment.replyUserName
                        .let { if (it.length > if (!isSubReply) 10 else 5) it.substring(0, if (!isSubReply) 10 else 5) + "…" else it }
            } else {
                replyNameView.isVisible = false
            }

            if (userDatabase != null) {
                nameView.text = userDatabase.showName
                // The name color takes whether prettyExpireTm is still valid, the VIP status and
                // colors parsed from sets, with the theme's title_bar_text_color as the last
                // argument.
                UserHelper.setNameColor(
                    context, nameView,
                    SpUserHelper.isPrettyExpireValid(userDatabase.prettyExpireTm),
                    SpUserHelper.getVipStatus(userDatabase.vip),
                    UserHelper.parseUserColor(userDatabase.sets),
                    UiUtil.getThemeColor(context, R.attr.title_bar_text_color)
                )

                val birthdayNum: Long
                val gender: Int
                // The user's own rows show a birthday and gender stored in SpUserHelper rather than
                // the stored profile values.
                if (isSelfUser(userDatabase.uid)) {
                    birthdayNum = SpUserHelper.birthday
                    gender = SpUserHelper.gender
                } else {
                    birthdayNum = userDatabase.birthday
                    gender = userDatabase.userGender()
                }

                SimpleUtils.showGenderAge(birthdayNum, gender, genderAgeView)
                // The pretty-name badge is shown only when no reply label is shown.
                if (replyNameView.isVisible == false) {
                    prettyNameView.isVisible = true
                    prettyNameView.applyName(
                        "",
                        userDatabase.prettyExpireTm,
                        userDatabase.vip,
                        true,
                        true
                    )
                } else {
                    prettyNameView.isVisible = false
                }
            } else {
                nameView.text = ResourceUtils.getString(R.string.unKnow)
            }

            // 内容
            contentView.setTextIsSelectable(true)
            // Mentioned users are mapped to AppointUser name and uid pairs for highlighting; a
            // null or empty list highlights nothing.
            if (comment.appointUsers.isNullOrEmpty()) {
                contentView.highlightAppointUsers(
                    comment.content,
                    emptyList()
                )
            } else {
                contentView.highlightAppointUsers(
                    comment.content,
                    comment.appointUsers!!.map { AppointUser(it.name, it.uid) })
            }

            // flags and 2 is evaluated before <=, so the hi controls show only for other users'
            // comments whose flags have bit value 2 clear: flags 1 gives 0 and shows them, and
            // flags 3 gives 2 and hides them.
            if (!isSelfUser(comment.userId) && comment.flags and 2 <= 0) {
                hiTextView.isVisible = true
                hiIcon.isVisible = true
                // hasSaidHi picks the sent state with its fixed color; otherwise the prompt is
                // drawn in the theme's small_title_color.
                if (comment.hasSaidHi) {
                    hiIcon.setImageResource(R.mipmap.btn_co_hied)
                    hiTextView.text = ResourceUtils.getString(R.string.said_hi)
                    hiTextView.setTextColor(ResourceUtils.getColor(R.color.color_007EFA))
                } else {
                    hiIcon.setImageResource(R.mipmap.btn_co_hi)
                    hiTextView.text = ResourceUtils.getString(R.string.say_hi)
                    hiTextView.setTextColor(
                        UiUtil.getThemeColor(
                            context,
                            R.attr.small_title_color
                        )
                    )
                }
            } else {
                hiTextView.isVisible = false
                hiIcon.isVisible = false
            }

            timeView.text = SimpleUtils.formatTimeAgo(comment.createTime)
            // Same pattern with bit value 1: replying is offered on other users' comments when
            // that bit is clear. Delete shows when the current user wrote the comment or matches
            // parentId.
            replyButton.isVisible = !isSelfUser(comment.userId) && comment.flags and 1 <= 0
            deleteButton.isVisible =
                isSelfUser(parentId) || isSelfUser(comment.userId)
        }
    }
}
