/*
 * Renders a mixed search result list in which each SearchUserGroupEntity picks its row layout by
 * item type: tag headers, footers, users, groups, recommended groups and ranked users. convert
 * switches on the holder's view type and reads either groupData or userData from the entity,
 * returning early when that part is null. Rows are recycled, so the group and user branches clear
 * their label containers before refilling them and set visibility both ways where they toggle it.
 * Only btnJoin is registered for child clicks, so joining or messaging is handled by whoever
 * listens for child clicks on this adapter.
 */
package com.calnevio.conversation.ui.search.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.conversation.R
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GenderAgeView

class SearchMainAdapter : BaseMultiItemQuickAdapter<SearchUserGroupEntity, BaseViewHolder>() {
    init {
        addChildClickViewIds(R.id.btnJoin)
        // Type 2 has a layout but no branch in convert, so its footer row is shown exactly as
        // inflated.
        addItemType(1, R.layout.include_tag_header)
        addItemType(2, R.layout.include_footer_more)
        addItemType(3, R.layout.item_search_contacts)
        addItemType(4, R.layout.item_paging_group)
        addItemType(10, R.layout.item_paging_recommend_group)
        addItemType(11, R.layout.item_user_rank)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SearchUserGroupEntity) {
        val itemView = holder.itemView
        itemView.forbidAccessibility()
        when (holder.itemViewType){
            // tag header
            1 ->{
                holder.setText(R.id.tvHeader, item.tagName)
            }
            // group / recommended group
            4, 10 -> {
                val searchGroup = item.groupData ?: return
                val groupInfo = searchGroup.groupDb
                val imgHead = holder.getView<ConversationAvatarView>(R.id.imgHead)
                val llLables = holder.getView<LinearLayout>(R.id.llLables)
                val btnJoin = holder.getView<AppCompatTextView>(R.id.btnJoin)
                val tvSubm = holder.getView<AppCompatTextView>(R.id.tvSubm)
                val tvGroupName = holder.getView<PrettyVipNameView>(R.id.tvGroupName)
                val groupName = if (groupInfo.groupName.isEmpty()) UiUtil.instance.getString2(R.string.unKnow) else groupInfo.groupName
                // The button is hidden when role is null. When it is shown, hasRole() chooses
                // between the send message and join texts.
                btnJoin.visibility = if(searchGroup.role == null) View.GONE else View.VISIBLE
                btnJoin.setText(if (searchGroup.hasRole()) R.string.send_message else R.string.join)
                holder.setText(R.id.tvId, UiUtil.instance.getFormattedString(R.string.bat_id_format2, groupInfo.xid))
                tvGroupName.bindName(groupName, groupInfo.prettyExpireTm, groupInfo.official, groupInfo.getGroupNameColor())
                tvGroupName.setGrade(searchGroup.level)
                if (groupInfo.intro.isNotEmpty()) {
                    tvSubm.visibility = View.VISIBLE
                    tvSubm.text = SimpleUtils.removeWhitespace(groupInfo.intro)
                } else tvSubm.visibility = View.GONE
                val tvNum = holder.getView<TextView>(R.id.tvNum)
                tvNum.setText(searchGroup.memberNum.toString())

                //隐藏群成员人数
                tvNum.isGone = searchGroup.memberNum <= 0 || searchGroup.groupDb.isHideGroupMemberCount()

                imgHead.loadGroupAvatar(groupInfo.gid, groupInfo.groupAvatar)
                // Cleared first because a recycled row still holds the labels of its previous
                // item. The container is also hidden when the label list is null or empty.
                llLables.removeAllViews()
                llLables.isVisible = !searchGroup.groupLabels.isNullOrEmpty()
                searchGroup.groupLabels?.forEach { s ->
                    val view = View.inflate(context, R.layout.item_only_lable_small, null)
                    view.findViewById<AppCompatTextView>(R.id.tvLableName).text = s
                    llLables.addView(view)
                }
            }
            // user
            3 -> {
                val searchgRoup = item.userData ?: return
                val userInfo = searchgRoup.userDb
                val userHead = holder.getView<ConversationAvatarView>(R.id.imgHead)
                val llLables = holder.getView<LinearLayout>(R.id.llLables)
                val tvGender =  holder.getView<GenderAgeView>(R.id.tvGender)
                //头像
                userHead.loadUserAvatar(userInfo, holder.absoluteAdapterPosition)
                SimpleUtils.showGenderAge(userInfo.birthday, userInfo.userGender(), tvGender)
                //标签
                llLables.removeAllViews()
                searchgRoup.userLabels?.forEach { s ->
                    val view = View.inflate(context, R.layout.item_only_lable_small, null)
                    view.findViewById<AppCompatTextView>(R.id.tvLableName).text = s
                    llLables.addView(view)
                }
                //vip
                val tvNames = holder.getView<PrettyVipNameView>(R.id.tvNames)
                // Here the fourth argument is true, while the rank branch passes false with
                // otherwise the same arguments.
                tvNames.bindDataWithBytes(userInfo.showName, userInfo.prettyExpireTm, userInfo.vip,
                    true, true,
                    userBytes = userInfo.sets, flags = userInfo.official, showOnlyIcon = userInfo.isUni,
                    showSfzIcon = userInfo.isVefSfz)
                //nick
                UserHelper.instance.setNameColor(context, holder.getView<TextView>(R.id.tvNickName),
                    isPretty = SpUserHelper.instance.isVipValid(userInfo.prettyExpireTm),
                    vipStatus = SpUserHelper.instance.getVipStatus(userInfo.vip),
                    nmColor = UserHelper.instance.parseUserColor(userInfo.sets),
                    defaultColor = UiUtil.instance.getThemeColor(context, R.attr.title_color))
                //id
                var idStr: CharSequence = userInfo.batId.ifEmpty { userInfo.uid.toString() }
                idStr = when {
                    SpUserHelper.instance.isAllowedWithVip(userInfo.switches, userInfo.vip) -> UiUtil.instance.getString2(R.string.hide_batId_with_start)
                    else ->  UiUtil.instance.matchingKeywordsColor(searchgRoup.searchTag, idStr.toString(), UiUtil.instance.getColor(R.color.color_007EFA))
                }
                val bId = SpannableStringBuilder(UiUtil.instance.getString2(R.string.bat_id)).append(":").append(idStr)
                holder.setText(R.id.tvNickName, bId)
            }
            // user rank
            11 -> {
                // Ranked users reuse userData but show grade, experience and a pretty badge
                // instead of labels, gender and a nickname color.
                val searchgRoup = item.userData ?: return
                val userInfo = searchgRoup.userDb
                val userHead = holder.getView<ConversationAvatarView>(R.id.imgHead)
                //头像
                userHead.loadUserAvatar(userInfo, holder.absoluteAdapterPosition)
                //vip
                val tvNames = holder.getView<PrettyVipNameView>(R.id.tvNames)
                tvNames.bindDataWithBytes(userInfo.showName, userInfo.prettyExpireTm, userInfo.vip,
                    false, true,
                    userBytes = userInfo.sets, flags = userInfo.official, showOnlyIcon = userInfo.isUni,
                    showSfzIcon = userInfo.isVefSfz)
                //GradeNum
                val tvGradeNum = holder.getView<TextView>(R.id.tvGradeNum)
                // Grade text appears only for a positive grade, and a grade of 0 or below hides
                // the view.
                if (userInfo.grade > 0){
                    tvGradeNum.visibility = View.VISIBLE
                    tvGradeNum.text = UiUtil.instance.getFormattedString(R.string.grade_num_def, userInfo.grade)
                }else {
                    tvGradeNum.visibility = View.GONE
                }
                //id
                val tvBatId = holder.getView<TextView>(R.id.tvBatId)
                // Uses the same hide rule as the user branch, but batId is shown as is, with no
                // uid fallback and no keyword coloring.
                tvBatId.text = "ID:" + if (SpUserHelper.instance.isAllowedWithVip(userInfo.switches, userInfo.vip)) UiUtil.instance.getString2(R.string.hide_batId_with_start) else userInfo.batId
                //pretty
                holder.getView<TextView>(R.id.tvPretty).visibility = if(SpUserHelper.instance.isVipValid(userInfo.prettyExpireTm)) View.VISIBLE else View.GONE
                //exp
                holder.setText(R.id.tvExp, "+" + NumberUtils.format(item.todayExp, 0, true))
            }
        }
    }

}
