/*
 * Binds each second-level comment row in a circle post's thread: the user header, the comment text
 * with an optional reply prefix and emoticons, and a time line with location. Context about the
 * post and the viewing user is pulled from the listener on every bind, so the listener should be
 * set before rows are bound. Without it, the publisher uid and current uid fall back to 0 and no
 * anonymity masking happens. Row taps, avatar taps and like taps all go to that same listener,
 * with the position looked up in the current data at tap time.
 */
package com.calnevio.conversation.circle.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.GroupCircleUserView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.hasContent
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class GroupCircleCommentSecAdapter : BaseQuickAdapter<CircleCommentSecBean, BaseViewHolder>(R.layout.item_circle_comment_secondary) {




    var listener: OnSecCommentClickListener? = null

    /**
     * Callbacks for row events, plus two getters that give convert the enclosing post and the
     * viewing user's uid.
     */
    interface OnSecCommentClickListener{
        fun onItemClick(food: CircleCommentSecBean, position: Int)
        fun onItemLongClick(food: CircleCommentSecBean, position: Int)
        fun onAvatarClick(userTable: UserTable)
        fun getDynamic(): CircleDynamicBean?
        fun getCurrentUid(): Long
    }


    override fun convert(holder: BaseViewHolder, item: CircleCommentSecBean) {
        val viewUser = holder.getView<GroupCircleUserView>(R.id.viewUser2)
        val tvMsg = holder.getView<TextView>(R.id.tvCommentContent2)
        val tvTime = holder.getView<TextView>(R.id.tvTime2)


        val defaultNameColor = UiUtil.getThemeColor(context, R.attr.subtitle_color)
        viewUser.setAvatarSize(35)
        viewUser.setNameDefaultColor(defaultNameColor)

        // getDynamic is called twice per bind; a null listener or null post gives uid 0 and not
        // anonymous.
        val publishUid = listener?.getDynamic()?.uid ?: 0L
        val dynamicAnonymous = listener?.getDynamic()?.isAnonymous == true
        // Only the publisher's own comments on an anonymous post get a nonzero mosaicUid: if the
        // post is anonymous with uid 42, a comment by uid 42 passes 42 and any other comment
        // passes 0.
        val hidePublisher = if(dynamicAnonymous && item.uid == publishUid)  publishUid else 0L
        viewUser.bindData(
            item.postUser?.uid ?: 0L,
            item.postUser?.avatar ?: "",
            item.postUser?.showName ?: "",
            item.postUser?.prettyExpireTm ?: 0L,
            item.postUser?.vip ?: 0L,
            item.postUser?.isUni == true,
            listener?.getCurrentUid() ?: 0L,
            0L,
            showLike = true,
            isLiked = item.isLike,
            displayTime = 4,
            showVisibleRangeTag = false,
            mosaicUid = hidePublisher,
            nicknameColor = UserHelper.parseUserColor(item.postUser?.sets),
            official = item.postUser?.official ?: 0L
        )

        var contentSpannable: CharSequence = item.content
        // The reply prefix is built only when level1ComUid is nonzero, differs from tid, and
        // commentUser is present; otherwise the raw content is shown unchanged.
        if(item.level1ComUid != 0L && item.level1ComUid != item.tid){
            if (item.commentUser != null) {

                //回复的用户是楼主（发布动态的人），且是匿名，则显示作者
                if(dynamicAnonymous && publishUid == item.tid){
                    val nickName2 = SimpleUtils.getAnonymousName(publishUid)
                    contentSpannable = UiUtil.getString2(R.string.reply)+" "+nickName2+"："+item.content
                }else {
                    val nameColor = UserHelper.getVipNameColor(
                        context,
                        item.commentUser!!.isPretty(),
                        SpUserHelper.getVipStatus(item.commentUser!!.vip),
                        UserHelper.parseUserColor(item.commentUser!!.sets),
                        defaultNameColor
                    )
                    // A name color that resolves to pure white is replaced by the theme subtitle
                    // color.
                    val colorFinal = if (nameColor != Color.WHITE) {
                        nameColor
                    } else {
                        defaultNameColor
                    }
                    val nickName1 = item.commentUser!!.showName
                    val shortText = UiUtil.getString2(R.string.reply) + " " + nickName1 + "：" + item.content
                    // The span covers the first occurrence of the nickname in the built text. If
                    // the reply string were "Reply", with name "Ann" and content "hi", the text is
                    // "Reply Ann：hi" and the span runs from 6 to 9.
                    val startIndex = shortText.indexOf(nickName1)
                    val ss: SpannableString = SpannableString(shortText)
                    ss.setSpan(
                        ForegroundColorSpan(colorFinal), startIndex,
                        startIndex + nickName1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    contentSpannable = ss
                }

            }
        }

        //表情
        tvMsg.text = EmoticonHandler.findEmoticons(context, contentSpannable, tvMsg.textSize.toInt())

        // The time line is the relative time, with " · " and ipAddress appended only when
        // ipAddress has content.
        val timeAgo = SimpleUtils.formatTimeAgo(item.ctm)
        val senderLocationBuilder = StringBuilder(timeAgo)
        if (item.ipAddress.hasContent()) {
            senderLocationBuilder.append(" · ")
            senderLocationBuilder.append(item.ipAddress)
        }
        tvTime.text = senderLocationBuilder


        holder.itemView.run {
            forbidAccessibility(this)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap within 800 ms of the last tap recorded on this row view is dropped
                    // unless the view is Checkable; the timestamp is stored on the view itself.
                    if (currentTimeMillis - this@run.getLastClickTime() > 800 || this@run is Checkable) {
                        this@run.setLastClickTime(currentTimeMillis)
                        // indexOf runs at tap time, so the position reflects the list as it is
                        // then, and it is -1 if the item is no longer in it.
                        listener?.onItemClick(item, data.indexOf(item))
                        return
                    }
                }
            })
        }

        viewUser.setOnCircleHeadClickListener(object : GroupCircleUserView.OnCircleHeadClickListener{
            override fun onAvatarClick(uid: Long) {
                // Avatar taps on a comment without a postUser are ignored.
                if (item.postUser == null) return
                listener?.onAvatarClick(item.postUser!!)
            }
            // Like taps are reported through onItemLongClick with the item's current index.
            override fun onLikeClick() {
                listener?.onItemLongClick(item, data.indexOf(item))
            }
        })


    }


}
