/*
 * Binds a list of CollectionMsgBean entries to two row layouts and keeps the list ordered as
 * entries are pinned, edited or removed. Type 53 rows are drawn here from the circle, user and
 * group fields. The other registered types share item_collection and hand the whole bean to
 * CollectionItemView. The mutators find an entry by collect.mid, take it out with remove and put
 * it back with addData, so the adapter's own data list alone holds the order. findMinMid reads
 * that same list to report the smallest mid among entries whose top fails isBit0Set.
 */
package com.calnevio.user.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.base.view.collection.CollectionItemView
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.CollectionMsgDetail
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class CollectionAdapter : BaseMultiItemQuickAdapter<CollectionMsgBean, BaseViewHolder>() {
    init {
        // Only type 53 gets its own layout; the eight other codes all share item_collection and
        // reach the else branch of convert.
        addItemType(53, R.layout.item_collect_circle)
        addItemType(1, R.layout.item_collection)
        addItemType(5, R.layout.item_collection)
        addItemType(7, R.layout.item_collection)
        addItemType(4, R.layout.item_collection)
        addItemType(3, R.layout.item_collection)
        addItemType(2, R.layout.item_collection)
        addItemType(52, R.layout.item_collection)
        addItemType(51, R.layout.item_collection)
    }

    override fun convert(holder: BaseViewHolder, item: CollectionMsgBean) {
        forbidAccessibility(holder.itemView)
        // The row background below reads isTop from this converted copy, while the list helpers
        // further down test item.collect.top through isBit0Set.
        val collect = CollectSerializable.copyToProto(item.collect)
        if (holder.itemViewType == 53) {
            holder.getView<ConstraintLayout>(R.id.itemRoot)
                ?.setBackgroundResource(if (collect.isTop) R.drawable.shape_item_collect_top else R.drawable.shape_item_collect)
            item.user?.let {
                holder.getView<ConversationAvatarView>(R.id.imgHead).loadUserAvatar(it, 0)
                holder.getView<PrettyVipNameView>(R.id.tvName)
                    .bindData(it.showName, 0, 0)
            }
            val contentTV = holder.getView<AppCompatTextView>(R.id.tvContent)
            holder.setText(R.id.ctm, DateUtil.formatDate((item.circle?.tm) ?: 0))
            val content = item.circle?.text ?: ""
            contentTV.text = EmoticonHandler.findEmoticons(
                context, content, contentTV.textSize.toInt()
            )
            // With a group the line reads groupName, the group_single_str text, " ID:" and xid in
            // parentheses, then 20 spaces and the collect time; a null groupName or xid becomes an
            // empty string.
            val builder = item.group?.run {
                SpanUtils()
                    .append(groupName ?: "")
                    .append("(").append(UiUtil.getString2(R.string.group_single_str))
                    .append(" ID:").append(xid ?: "")
                    .append(")")
                    .appendSpace(20)
                    .append(DateUtil.formatDate(item.collect.ctm))
                    .create()
            } ?: let {
                // Without a group the line starts with the user's showName, or is empty when there
                // is no user.
                val showName = item.user?.showName ?: ""
                SpanUtils().append(showName).apply {
                    item.user?.let { user ->
                        if (!SpUserHelper.isAllowedWithVip(user.switches, user.vip)) {
                            append("(Bat ID:").append(user.batId ?: "").append(")")
                        }
                    }
                }.appendSpace(20)
                    .append(DateUtil.formatDate(item.collect.ctm))
                    .create()
            }
            holder.setText(R.id.tvBottom, builder)

            val img = item.circle
            val imgView = holder.getView<AppCompatImageView>(R.id.imgView)
            // The first picture wins; with no pictures a video thumbnail is shown together with
            // the video tag; with neither, both views are hidden. Every branch sets the image
            // visibility and the tag explicitly, because a reused holder may still show the
            // previous row's state.
            if (img?.media?.pictures.isNullOrEmpty()) {
                if (img?.media?.videoThumbnail?.image.isNullOrEmpty()) {
                    imgView.visibility = View.GONE
                    holder.setGone(R.id.imgVideoTag, true)
                } else {
                    imgView.visibility = View.VISIBLE
                    SimpleUtils.loadImage(
                        holder.itemView.context,
                        img?.media?.videoThumbnail?.image ?: "",
                        imgView,
                        roundDp = 6
                    )
                    holder.setGone(R.id.imgVideoTag, false)
                }
            } else {
                imgView.visibility = View.VISIBLE
                SimpleUtils.loadImage(
                    holder.itemView.context,
                    img?.media?.pictures?.get(0)?.path ?: "",
                    imgView,
                    roundDp = 6
                )
                holder.setGone(R.id.imgVideoTag, true)
            }
        } else {
            holder.getView<CollectionItemView>(R.id.collectionView).bind(item)
        }
    }

    /**
     * With the default needLoadMore = true this always returns 0. Otherwise it returns the
     * smallest mid among entries whose top fails isBit0Set, or 0 for an empty list or when every
     * entry passes. For example, mids 9 (top set), 7 and 4 give 4.
     */
    fun findMinMid(needLoadMore: Boolean = true): Long {
        return when {
            needLoadMore -> {
                0
            }

            data.isEmpty() -> {
                0
            }

            else -> {
                data.filter {
                    !SimpleUtils.isBit0Set(it.collect.top)
                }.minByOrNull {
                    it.collect.mid
                }?.collect?.mid ?: 0
            }
        }
    }

    /**
     * An unknown mid does nothing. A found entry is removed first, so the index searches below run
     * on the list without it.
     */
    fun setTopByMid(mid: Long, top: Boolean) {
        val bean = data.firstOrNull {
            it.collect.mid == mid
        }
        if (bean != null) {
            remove(bean)
            if (top) {
                bean.collect = bean.collect.toBuilder().setTop(1).build()
                addData(0, bean)
            } else {
                // Example: after removal the list is pinned 12, then 10, then 6, and mid 8 is
                // unpinned. The first unpinned entry with a smaller mid is 6 at index 2, so 8 goes
                // in at 2 and the order becomes 12, 10, 8, 6.
                bean.collect = bean.collect.toBuilder().setTop(0).build()
                // Put it before the first unpinned item with a smaller mid, else after the last unpinned one,
                // else right after the pinned ones
                val normalIndex = tryOrNull {
                    data.indexOfFirst {
                        it.collect.mid < mid && !SimpleUtils.isBit0Set(it.collect.top)
                    }
                } ?: -1
                if (normalIndex < 0) {
                    val innerLastPosition = tryOrNull {
                        data.indexOfLast {
                            !SimpleUtils.isBit0Set(it.collect.top)
                        }
                    } ?: -1
                    if (innerLastPosition < 0) {
                        val topLast = tryOrNull {
                            data.indexOfLast {
                                SimpleUtils.isBit0Set(it.collect.top)
                            }
                        } ?: -1
                        // When the list is empty after removal, both searches give -1 and the
                        // entry goes in at index 0.
                        addData(if (topLast >= 0) topLast + 1 else 0, bean)
                    } else {
                        addData(innerLastPosition + 1, bean)
                    }
                } else {
                    addData(normalIndex, bean)
                }
            }
        }
    }

    /**
     * Replaces the text inside the JSON stored in collect.details. The whole block runs inside
     * tryLogOnly, and an unknown mid simply returns from it.
     */
    fun changeMemo(mid: Long, memo: String) {
        tryLogOnly {
            val item = data.firstOrNull {
                it.collect.mid == mid
            } ?: return@tryLogOnly
            val detail = GsonUtils.fromJson(item.collect.details, CollectionMsgDetail::class.java)
            // Equal text ends the call with no reorder and no change to ctm.
            if (detail.text == memo) {
                return@tryLogOnly
            } else {
                detail.text = memo
            }
            remove(item)
            // A changed memo also stamps ctm with the server time and moves the entry to index 0,
            // whatever its top value.
            item.collect = item.collect.toBuilder()
                .setDetails(
                    GsonUtils.toJson(
                        detail
                    )
                )
                .setCtm(ServerSync.getServerTime())
                .build()
            addData(0, item)
        }
    }

    /**
     * Only the first entry with this mid is removed; an unknown mid is ignored.
     */
    fun removeByMid(mid: Long) {
        data.firstOrNull { it.collect.mid == mid }?.let {
            remove(it)
        }
    }
}
