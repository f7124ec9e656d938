/*
 * Paging adapter for contact search results. Each row gets an avatar, an optional gender and age
 * view, a strip of label chips rebuilt from userLabels, a styled nickname, and an ID line in
 * tvNickName. In that ID line the search term is highlighted, or a fixed hidden-ID text is shown
 * when isAllowedWithVip allows it. Rows are matched by uid and compared by UserSearch equality.
 */
package com.calnevio.base.work.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil

import com.calnevio.base.R
import com.calnevio.base.paging.BasePagingDataAdapter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.base.work.bean.UserSearch
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.components.GenderAgeView

/**
 * 搜索联系人
 */
class PagingUserAdapter : BasePagingDataAdapter<UserSearch>(DIFF_CALLBACK) {

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserSearch>() {
            override fun areItemsTheSame(oldItem: UserSearch, newItem: UserSearch): Boolean {
                return oldItem.userDb.uid == newItem.userDb.uid
            }

            override fun areContentsTheSame(oldItem: UserSearch, newItem: UserSearch): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * 显示Age和性别
     */
    private var showGenderAge: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.item_search_contacts
    }

    override fun convert(data: UserSearch, position: Int, holder: BaseViewHolder) {
        holder.itemView.forbidAccessibility()

        val user = data.userDb

        val imgHeadView = holder.getView<ConversationAvatarView>(R.id.imgHead)
        val llLables = holder.getView<LinearLayout>(R.id.llLables)
        val tvGender = holder.getView<GenderAgeView>(R.id.tvGender)
        val tvNickname = holder.getView<PrettyVipNameView>(R.id.tvNames)

        imgHeadView.loadUserAvatar(user, position)

        if (showGenderAge){
            SimpleUtils.showGenderAge(user.birthday, user.userGender(), tvGender)
        }

        // The label strip is cleared on every bind so that chips from a recycled row do not add
        // up. When userLabels is null, the strip stays empty.
        llLables.removeAllViews()
        data.userLabels?.forEach {
            // Each label inflates its own small chip layout with no parent and is then added to
            // the strip.
            val lableBinding = View.inflate(holder.itemView.context, R.layout.item_only_lable_small, null)
            lableBinding.findViewById<AppCompatTextView>(R.id.tvLableName).text = it
            llLables.addView(lableBinding)
        }

        tvNickname.bindDataWithBytes(user.showName, user.prettyExpireTm, user.vip, true,
                true, false, false, false, user.sets, false, user.official,
                true, user.isUni, showSfzIcon = user.isVefSfz)

        // The view with id tvNickName holds the ID line. Its color is set from VIP validity, VIP
        // type and the user's color setting, with the theme title_color passed as the fallback.
        holder.getView<TextView>(R.id.tvNickName).run {
            val isVip = SpUserHelper.isVipValid(user.prettyExpireTm)
            val vipType = SpUserHelper.getVipStatus(user.vip)
            val useColor = UserHelper.parseUserColor(user.sets)

            //钻石用户的名称颜色特殊处理
            UserHelper.setNameColor(holder.itemView.context, this, isVip, vipType, useColor, UiUtil.getThemeColor(holder.itemView.context, R.attr.title_color))

            // An empty batId falls back to the numeric uid, so a user with uid 123 and no batId is
            // shown and matched as "123".
            val idStr = user.batId.ifEmpty { user.uid.toString() }
            // When isAllowedWithVip is true, the fixed hide_batId_with_start text replaces the ID,
            // so searchTag is not highlighted at all.
            val watermarkTag: CharSequence = if (SpUserHelper.isAllowedWithVip(user.switches, user.vip)) {
                UiUtil.getString2(R.string.hide_batId_with_start)
            } else {
                UiUtil.matchingKeywordsColor(data.searchTag, idStr, UiUtil.getColor(R.color.color_007EFA))
            }

            // The final text is the bat_id label followed by ":" and then either the hidden-ID
            // text or the highlighted ID.
            val text = SpannableStringBuilder(UiUtil.getString2(R.string.bat_id)).append(":").append(watermarkTag)
            holder.setText(R.id.tvNickName, text)
        }
    }
}
