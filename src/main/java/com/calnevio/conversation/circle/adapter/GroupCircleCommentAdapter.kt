/*
 * Binds a list of top-level circle comments, each with a nested list of secondary comments and
 * controls to fold, unfold and load more of them. The comment beans carry the shared state:
 * isUnfold, commentCount and listSecondaryComment are read by convert and changed by the click
 * handlers and by the add, remove and refresh methods. Those methods find the row's visible holder
 * and patch its nested adapter in place, and fall back to notifyDataSetChanged when the row has no
 * holder. All user actions are forwarded to one OnCommentClickListener, which also supplies the
 * current uid and the current dynamic.
 */
package com.calnevio.conversation.circle.adapter

import android.widget.Checkable
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.bean.CircleCommentBean
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.GroupCircleUserView
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

/**
 * The layout is item_group_circle_comment and the adapter starts with no data. Adapter positions
 * are the data index plus headerLayoutCount throughout.
 */
class GroupCircleCommentAdapter : BaseQuickAdapter<CircleCommentBean, BaseViewHolder>(
    R.layout.item_group_circle_comment, null
) {

    /**
     * Receives every click from both list levels and supplies the uid and dynamic used in binding;
     * when it is null, clicks do nothing and the uid falls back to 0.
     */
    var listener: OnCommentClickListener? = null

    /**
     * isPutAway true is the folded look: the open icon and open_more_comment text, with the nested
     * list and the load-more row hidden. False shows the list, the put_away text and the load-more
     * row only if hasMoreSecondaryComments. hasChildComment only controls whether the fold toggle
     * itself is visible.
     */
    fun updateCommentState(
        holder: BaseViewHolder,
        isPutAway: Boolean,
        hasMoreSecondaryComments: Boolean,
        hasChildComment: Boolean = true
    ) {
        val rvCommentSec = holder.getView<RecyclerView>(R.id.rvCommentSec)
        val tvLoadSecondaryComment = holder.getView<TextView>(R.id.tvLoadSecondaryComment)
        val tvOpenMoreComment = holder.getView<TextView>(R.id.tvOpenMoreComment)
        tvOpenMoreComment.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isPutAway) R.mipmap.icon_com_open else R.mipmap.icon_com_pa,
            0
        )
        val textTvOpenMoreComment = if (isPutAway) {
            R.string.open_more_comment
        } else {
            R.string.put_away
        }
        tvOpenMoreComment.isVisible = hasChildComment
        tvOpenMoreComment.text = UiUtil.getString2(textTvOpenMoreComment)
        rvCommentSec.isVisible = !isPutAway
        tvLoadSecondaryComment.isVisible =
            if (isPutAway) false else hasMoreSecondaryComments
    }

    /**
     * A nested adapter is created only when the nested RecyclerView has none. Otherwise the
     * attached one is reused. Its listener is rebound to this comment and holder on every call.
     */
    private fun getOrCreateSecAdapter(
        holder: BaseViewHolder,
        recyclerView: RecyclerView,
        comment: CircleCommentBean
    ): GroupCircleCommentSecAdapter {
        // The cast with a nullable target yields null when no adapter is attached, so a fresh
        // nested adapter is created in that case.
        return ((recyclerView.adapter as GroupCircleCommentSecAdapter?) ?: GroupCircleCommentSecAdapter()).also { adapter ->
            if (recyclerView.adapter !== adapter) {
                recyclerView.adapter = adapter
            }
            // 设置adapter的监听器，用于处理回复列表的点击事件
            adapter.listener = object : GroupCircleCommentSecAdapter.OnSecCommentClickListener {

                override fun onAvatarClick(user: UserTable) {
                    listener?.onAvatarClick(user.uid)
                }

                override fun onItemClick(secComment: CircleCommentSecBean, position: Int) {
                    // 回复的当前的评论
                    listener?.onSecCommentClick(holder, comment, secComment, position)
                }

                // A long press on a secondary comment is reported as a reply to it.
                override fun onItemLongClick(secComment: CircleCommentSecBean, position: Int) {
                    listener?.onSecCommentReplyClick(comment, secComment, position)
                }

                override fun getCurrentUid(): Long {
                    // Falls back to 0 when no outer listener is set.
                    return listener?.getCurrentUid() ?: 0L
                }

                override fun getDynamic(): CircleDynamicBean? {
                    return listener?.getDynamic()
                }
            }
        }
    }

    /**
     * Inserts a new secondary comment at the top of a comment's reply list, unfolds that comment
     * and raises commentCount by one. An unknown bean is ignored.
     */
    fun addSecComment(commentBean: CircleCommentBean, commentSecBean: CircleCommentSecBean) {
        val index = data.indexOf(commentBean)
        LogUtil.logError("==this==  index=${index}" )
        if (index < 0) {
            return
        }
        // Headers come before the data rows, so the header count is added to get the row's adapter
        // position.
        val parentPosition = index + headerLayoutCount
        // If no holder is found by adapter position, the code also tries layout position, which
        // can still find a holder when the two differ.
        var holder = recyclerView.findViewHolderForAdapterPosition(parentPosition)
        if (holder == null) {
            holder = recyclerView.findViewHolderForLayoutPosition(parentPosition)
        }
        LogUtil.logError("==this==  holder=${holder}" )
        // With no visible row, only the bean is updated and the full rebind lets convert draw it
        // unfolded.
        if (holder == null) {
            commentBean.isUnfold = true
            commentBean.commentCount = commentBean.commentCount + 1
            commentBean.listSecondaryComment.add(0,commentSecBean)
            notifyDataSetChanged()
            return
        }
        // A holder of another type at this position is left untouched.
        if (holder !is BaseViewHolder) {
            return
        }
        val rvCommentSec = holder.getView<RecyclerView>(R.id.rvCommentSec)
        val wasFolded = !commentBean.isUnfold
        if (wasFolded) {
            // The load-more check runs before the count and list change. For example, 2 loaded of
            // 5 gives 2 < 5, so the load-more row is shown.
            updateCommentState(
                holder,
                false,
                commentBean.listSecondaryComment.size < commentBean.commentCount
            )
            commentBean.isUnfold = true
            LogUtil.logError("==this==  去展开")
        }
        commentBean.commentCount = commentBean.commentCount + 1
        commentBean.listSecondaryComment.add(0,commentSecBean)
        val adapter = getOrCreateSecAdapter(holder, rvCommentSec, commentBean)
        // A folded row's nested adapter may hold stale or no data, so it gets the whole list; an
        // unfolded one only needs the new item put at index 0.
        if (wasFolded) {
            adapter.setList(commentBean.listSecondaryComment)
        } else {
            adapter.addData(0,commentSecBean)
        }
        LogUtil.logError("==this==  adapter.data.size=${adapter.data.size}" )
    }

    /**
     * Appends a page of loaded secondary comments to a comment and shows them in its nested list.
     * commentCount is not changed here.
     */
    fun addSecComments(commentBean: CircleCommentBean, list: List<CircleCommentSecBean>) {
        val index = data.indexOf(commentBean)
        if (index < 0) {
            return
        }
        val parentPosition = index + headerLayoutCount
        var holder = recyclerView.findViewHolderForAdapterPosition(parentPosition)
        if (holder == null) {
            holder = recyclerView.findViewHolderForLayoutPosition(parentPosition)
        }
        if (holder == null) {
            commentBean.listSecondaryComment.addAll(list)
            notifyDataSetChanged()
            return
        }
        if (holder !is BaseViewHolder) {
            return
        }
        val rvCommentSec = holder.getView<RecyclerView>(R.id.rvCommentSec)
        val tvLoadSecondaryComment = holder.getView<TextView>(R.id.tvLoadSecondaryComment)
        // The emptiness check must happen before addAll, because it decides whether the nested
        // adapter is filled from scratch or appended to.
        val isEmpty = commentBean.listSecondaryComment.isEmpty()
        commentBean.listSecondaryComment.addAll(list)
        // The load-more row follows the bean's hasMoreSecondaryComments after the page is added.
        tvLoadSecondaryComment.isVisible = commentBean.hasMoreSecondaryComments
        val adapter = getOrCreateSecAdapter(holder, rvCommentSec, commentBean)
        if (isEmpty) {
            // On a first load the page is the whole list, so setList(list) matches
            // listSecondaryComment.
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
    }

    /**
     * Binds one comment row. The fold state drawn here comes from item.isUnfold, and the reply
     * list is bound only when the row is unfolded.
     */
    override fun convert(holder: BaseViewHolder, item: CircleCommentBean) {
        val vu = holder.getView<GroupCircleUserView>(R.id.viewUser)
        val tvContent = holder.getView<TextView>(R.id.tvCommentContent)
        val tvTime = holder.getView<TextView>(R.id.tvTime1)

        val rvCommentSec = holder.getView<RecyclerView>(R.id.rvCommentSec)
        val tvLoadSecondaryComment = holder.getView<TextView>(R.id.tvLoadSecondaryComment)
        val tvOpenMoreComment = holder.getView<TextView>(R.id.tvOpenMoreComment)
        val tvHotCommTag = holder.getView<TextView>(R.id.tvHotCommTag)
        // With the animator off, nested list changes redraw without item animations.
        rvCommentSec.itemAnimator = null
        // The hot tag shows only on the first data row and only when that comment has at least 5
        // likes.
        val isShowHot = item.likeCount >= 5 && holder.adapterPosition - headerLayoutCount == 0
        tvHotCommTag.isVisible = isShowHot
        vu.setAvatarSize(35)
        // The anonymous id argument is the dynamic's uid only when the dynamic is anonymous and
        // this comment was written by the dynamic's author; otherwise it is 0.
        vu.bindData(
            item.postUser?.uid ?: 0L,
            item.postUser?.avatar ?: "",
            item.postUser?.showName ?: "",
            item.postUser?.prettyExpireTm ?: 0L,
            item.postUser?.vip ?: 0L,
            item.postUser?.isUni ?: false,
            listener?.getCurrentUid() ?: 0L,
            0L,
            "",
            true,
            item.isLike,
            4,
            false,
            listener?.getDynamic()
                ?.takeIf { it.isAnonymous && item.uid == it.uid }?.uid ?: 0L,
            "",
            false,
            nicknameColor = UserHelper.parseUserColor(item.postUser?.sets),
            official = item.postUser?.official ?: 0L
        )

        tvContent.text = EmoticonHandler.findEmoticons(
            context,
            item.content,
            tvContent.textSize.toInt()
        )
        // Builds text such as the relative time followed by " · " and the IP address, and leaves
        // out the separator when the address is empty.
        val builder = SimpleUtils.formatTimeAgo(item.ctm).let { StringBuilder(it) }
        if (!item.ipAddress.isEmptyText()) {
            builder.append(" · ").append(item.ipAddress)
        }
        tvTime.text = builder
        // A comment with no replies hides the fold toggle, the load-more row and the nested list,
        // whatever its isUnfold value.
        if (item.commentCount <= 0) {
            tvOpenMoreComment.isGone = true
            tvLoadSecondaryComment.isGone = true
            rvCommentSec.isGone = true
        } else {
            tvOpenMoreComment.isVisible = true
            if (item.isUnfold) {
                updateCommentState(holder, false, item.hasMoreSecondaryComments)
                val adapter = getOrCreateSecAdapter(holder, rvCommentSec, item)
                adapter.setList(item.listSecondaryComment)
            } else {
                updateCommentState(holder, true, item.hasMoreSecondaryComments)
            }
        }

        tvLoadSecondaryComment.forbidAccessibility()
        // Clicks within 800 ms of the last one are ignored unless the view is Checkable.
        tvLoadSecondaryComment.setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - view.getLastClickTime() > 800L || view is Checkable) {
                view.setLastClickTime(currentTime)
                // With no loaded replies there is nothing to page from, so the row hides itself
                // instead of asking for more.
                if (item.listSecondaryComment.isEmpty()) {
                    view.isGone = true
                } else {
                    // The first loaded reply is handed to the listener as the marker for the next
                    // page.
                    val moreComment = item.listSecondaryComment.firstOrNull()
                    listener?.onLoadMoreClick(item, moreComment)
                }
            }
        }

        tvOpenMoreComment.forbidAccessibility()
        // Flips isUnfold first and then draws the state that matches the old value; repeated
        // clicks within 300 ms are dropped.
        tvOpenMoreComment.setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - view.getLastClickTime() > 300L || view is Checkable) {
                view.setLastClickTime(currentTime)
                val isUnfold = item.isUnfold
                item.isUnfold = !item.isUnfold
                if (isUnfold) {
                    // 之前是展开状态的
                    updateCommentState(holder, true, item.hasMoreSecondaryComments)
                } else {
                    // Unfolding with nothing loaded shows the empty expanded state, hides
                    // load-more and asks the listener for the first page with a null marker.
                    if (item.listSecondaryComment.isEmpty()) {
                        // 首次加载评论数据
                        updateCommentState(holder, false, false)
                        listener?.onLoadMoreClick(item, null)
                    } else {
                        // When replies are already loaded, rebinding the row lets convert take its
                        // unfolded branch and fill the nested adapter.
                        notifyItemChanged(data.indexOf(item) + headerLayoutCount)
                    }
                }
            }
        }

        holder.itemView.apply {
            forbidAccessibility()
            setOnClickListener { view ->
                val currentTime = System.currentTimeMillis()
                if (currentTime - view.getLastClickTime() > 800L || view is Checkable) {
                    view.setLastClickTime(currentTime)
                    // The position passed is the data index, without the header offset.
                    listener?.onCommentItemClick(
                        holder,
                        item,
                        data.indexOf(item)
                    )
                }
            }
        }
        vu.setOnCircleHeadClickListener(object : GroupCircleUserView.OnCircleHeadClickListener {
            override fun onAvatarClick(userId: Long) {
                // The avatar click is forwarded only if some comment in the list has an author
                // with that uid.
                val findUser = data.find { it.postUser?.uid == userId }
                if (findUser != null && findUser.postUser != null) {
                    listener?.onAvatarClick(userId)
                }
            }

            override fun onLikeClick() {
                // A like tap is reported with the comment and its data index; the like state
                // itself is redrawn later through refreshComment.
                listener?.onCommentContentClick(item, data.indexOf(item))
            }
        })


    }

    /**
     * Removes a secondary comment from a visible row's nested list. A null bean instead removes
     * the whole top-level comment from this adapter.
     */
    fun removeSecComment(comBean: CircleCommentBean, bean: CircleCommentSecBean?) {
        if (bean == null) {
            remove(comBean)
            return
        }
        val index = data.indexOf(comBean)
        if (index < 0) {
            return
        }
        val parentPosition = index + headerLayoutCount
        var holder = recyclerView.findViewHolderForAdapterPosition(parentPosition)
        if (holder == null) {
            holder = recyclerView.findViewHolderForLayoutPosition(parentPosition)
        }
        // If no row is visible, only a full rebind happens; this method does not change the bean's
        // reply list on this path.
        if (holder == null) {
            notifyDataSetChanged()
            return
        }
        if (holder !is BaseViewHolder) {
            return
        }

        val rvCommentSec = holder.getView<RecyclerView>(R.id.rvCommentSec)
        val adapter = rvCommentSec.adapter
        if (adapter !is GroupCircleCommentSecAdapter) {
            return
        }
        adapter.remove(bean)
        // 都为空了，就不显示回复列表了
        if (adapter.data.isEmpty()) {
            updateCommentState(holder, true, false,false)
        }
    }

    /**
     * Redraws a comment after a change. A null bean updates only the like state of the top-level
     * comment; otherwise only that secondary comment's row in the nested list is rebound.
     */
    fun refreshComment(comBean: CircleCommentBean,bean: CircleCommentSecBean?) {
        val index = data.indexOf(comBean)
        if (index < 0) {
            return
        }
        val parentPosition = index + headerLayoutCount
        var holder = recyclerView.findViewHolderForAdapterPosition(parentPosition)
        if (holder == null) {
            holder = recyclerView.findViewHolderForLayoutPosition(parentPosition)
        }
        if (holder == null) {
            notifyDataSetChanged()
            return
        }
        if (holder !is BaseViewHolder) {
            return
        }

        if(bean==null){
            val vu = holder.getView<GroupCircleUserView>(R.id.viewUser)
            vu.setIsLike(comBean.isLike)

        }else{
            val rvCommentSec = holder.getView<RecyclerView>(R.id.rvCommentSec)
            val adapter = rvCommentSec.adapter
            if (adapter !is GroupCircleCommentSecAdapter) {
                return
            }
            val indexSec = adapter.data.indexOf(bean)
            if (indexSec < 0) {
                return
            }
            // The nested adapter may have its own headers, so its header count is added to the
            // data index.
            adapter.notifyItemChanged(indexSec+ adapter.headerLayoutCount)

        }
    }

    /**
     * Callbacks from the comment rows and their nested reply lists. The same listener also
     * provides the uid and dynamic used during binding.
     */
    interface OnCommentClickListener {

        fun onAvatarClick(userId: Long)

        /**
         * 回复的当前的评论
         */
        fun onSecCommentClick(
            holder: BaseViewHolder,
            comment: CircleCommentBean,
            secComment: CircleCommentSecBean,
            position: Int
        )

        /**
         * 回复谁
         */
        fun onSecCommentReplyClick(
            comment: CircleCommentBean,
            secComment: CircleCommentSecBean,
            position: Int
        )

        /**
         * 点击二次评论
         */
        fun onCommentItemClick(
            holder: BaseViewHolder,
            comment: CircleCommentBean,
            position: Int
        )

        /**
         * 加载更多 或 展开评论，加载评论
         * @param comment 当前的一级评论
         * @param moreComment 当前的二级评论-用于记录偏移量。null为1次加载
         */
        fun onLoadMoreClick(comment: CircleCommentBean, moreComment: CircleCommentSecBean?)

        /**
         * 点赞自己的评论
         */
        fun onCommentContentClick(comment: CircleCommentBean, position: Int)

        /**
         * Used in binding for the user view and by the nested adapter; convert passes 0 when no
         * listener is set.
         */
        fun getCurrentUid(): Long
        
        /**
         * 获取当前动态实体
         */
        fun getDynamic(): CircleDynamicBean?
    }
}
