/*
 * Binds local search results into contact rows: avatar, gender and age, a styled name, and a
 * subtitle. When the search text is all digits the subtitle shows the matched id; otherwise it
 * shows the nickname. The mode field decides whether a delete icon or a selection icon appears.
 * Taps on the row and on the delete icon are throttled to one per 800 ms and passed on through the
 * listener fields.
 */
package com.calnevio.base.work.search

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.R
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.base.work.bean.LocalSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.components.GenderAgeView

class SearchContactsAdapter : BaseQuickAdapter<LocalSearch, BaseViewHolder>(R.layout.item_search_contacts) {

    /**
     * Receives the row's uid when the row is tapped; while it is null, taps do nothing.
     */
    var uidClickListener: ((uid: Long) -> Unit)? = null
    /**
     * Receives the user and the adapter position at tap time when the delete icon is tapped in
     * mode 1.
     */
    var deleteListener: ((u: UserTable, position: Int) -> Unit)? = null

    // 1-删除联系人 2-选择联系人
    var mode: Int = 0

    override fun convert(holder: BaseViewHolder, item: LocalSearch) {
        val conversationAvatarView = holder.getView<ConversationAvatarView>(R.id.imgHead)
        val genderAgeView = holder.getView<GenderAgeView>(R.id.tvGender)
        val imgDel = holder.getView<AppCompatImageView>(R.id.imgDel)
        val vipNameView = holder.getView<PrettyVipNameView>(R.id.tvNames)

        val userDb = item.userDb
        val searchTag = item.searchTag

        conversationAvatarView.loadUserAvatar(userDb, 0)
        SimpleUtils.instance.showGenderAge(userDb.birthday, userDb.userGender(), genderAgeView)

        vipNameView.bindDataWithBytes(
            name = item.displayName(),
            prettyExpired = userDb.prettyExpireTm,
            vipExpireTm = userDb.vip,
            showPrettyFlag = true,
            showVipIcon = true,
            userBytes = userDb.sets,
            flags = userDb.official,
            showOnlyIcon = userDb.isUni,
            showSfzIcon = userDb.isVefSfz
        )

        // The subtitle's name colour comes from the pretty-id expiry, VIP status and stored user
        // colour, with the theme's title colour also passed in.
        val tvNickName = holder.getView<TextView>(R.id.tvNickName)
        val uiUtil = UiUtil.instance
        val isVipValid = SpUserHelper.instance.isVipValid(userDb.prettyExpireTm)
        val vipStatus = SpUserHelper.instance.getVipStatus(userDb.vip)
        val userColor = UserHelper.instance.parseUserColor(userDb.sets)
        val titleColor = uiUtil.getThemeColor(context, R.attr.title_color)
        UserHelper.instance
            .setNameColor(context, tvNickName, isVipValid, vipStatus, userColor, titleColor)

        // A digit-only search is treated as an id search. The subtitle reads the id label and a
        // colon, then either the hide-id text, when isAllowedWithVip holds for the user's switches
        // and VIP, or the id with the search text coloured.
        if (SimpleUtils.instance.isAllDigits(searchTag)) {
            val matchingKeywords = if (SpUserHelper.instance.isAllowedWithVip(userDb.switches, userDb.vip)) {
                uiUtil.getString2(R.string.hide_batId_with_start)
            } else {
                uiUtil.matchingKeywordsColor(
                    searchTag, userDb.batId, uiUtil.getColor(R.color.color_007EFA)
                )
            }
            holder.setText(
                R.id.tvNickName,
                SpannableStringBuilder(uiUtil.getString2(R.string.bat_id))
                    .append(":")
                    .append(matchingKeywords)
            )
        } else {
            // Any other search shows the nickname through the alias format string.
            holder.setText(
                R.id.tvNickName, String.format(uiUtil.getString2(R.string.alias_format), userDb.nickname)
            )
        }

        // Modes other than 1 and 2 leave imgDel's visibility and image unchanged.
        when (mode) {
            1 -> {
                imgDel.visibility = View.VISIBLE
                imgDel.forbidAccessibility()
                imgDel.setOnClickListener {
                    val lastClick = System.currentTimeMillis()
                    // Taps within 800 ms of the last recorded one are dropped unless the view is
                    // Checkable.
                    if (lastClick - imgDel.getLastClickTime() > 800 || imgDel is Checkable) {
                        imgDel.setLastClickTime(lastClick)
                        // layoutPosition is read when the tap happens, so it gives the row's
                        // current place rather than its place at bind time.
                        deleteListener?.invoke(userDb, holder.layoutPosition)
                    }
                }
            }

            // The icon only mirrors item.isChecked, and this mode sets no click listener on it
            // here.
            2 -> {
                imgDel.visibility = View.VISIBLE
                imgDel.setImageResource(
                    if (item.isChecked) R.mipmap.btn_add_seleted else R.mipmap.btn_add_selete
                )
            }
        }

        holder.itemView.run {
            forbidAccessibility()
            setOnClickListener {
                val lastClick = System.currentTimeMillis()
                // Uses the same throttle as the delete icon: after a tap that fired at time t, a
                // tap at t+500 ms is dropped and one at t+900 ms fires.
                if (lastClick - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(lastClick)
                    uidClickListener?.invoke(userDb.uid)
                }
            }
        }
    }
}
