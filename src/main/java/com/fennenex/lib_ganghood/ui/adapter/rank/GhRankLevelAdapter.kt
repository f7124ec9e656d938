/*
 * Binds each ranked user record to one row of the level leaderboard, taking the rank from the
 * row's list position rather than from the item. The first three positions get medal artwork on
 * the rank badge and the avatar, and later rows get a plain number. Each row then gets the avatar,
 * a level badge coloured by sex, a sect tag, a nickname with an optional title tinted by the
 * justice value, and a level line. Each new holder registers the row container for child clicks,
 * so taps on a row reach the adapter's child-click listener.
 */
package com.fennenex.lib_ganghood.ui.adapter.rank

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 侠士排行适配器
 */
class GhRankLevelAdapter :
    BaseQuickAdapter<Hall.rankuser, BaseViewHolder>(R.layout.item_gh_rank_level) {
    override fun convert(holder: BaseViewHolder, item: Hall.rankuser) {
        val viewRanking = holder.getView<AppCompatTextView>(R.id.view_ranking)
        val viewHead = holder.getView<AppCompatImageView>(R.id.view_head)
        val viewHeadLevel = holder.getView<AppCompatTextView>(R.id.view_head_level)
        val viewTitleAndBlood = holder.getView<LifeTagView>(R.id.view_title_and_blood)
        val viewNickname = holder.getView<AppCompatTextView>(R.id.view_nickname)
        val viewContent = holder.getView<AppCompatTextView>(R.id.view_content)
        // The rank is the adapter position, so the list must already be sorted when it is set.
        // Every branch sets both text and background because holders are recycled: without the
        // clearing, a reused top-three row would keep its medal or a medal row would show an old
        // number. For example, position 3 shows "4" with no background.
        when (holder.layoutPosition) {
            0 -> {
                viewRanking.text = ""
                viewRanking.setBackgroundResource(R.mipmap.gh_img_top01)
                viewHead.setBackgroundResource(R.mipmap.gh_img_utip1)
            }
            1 -> {
                viewRanking.text = ""
                viewRanking.setBackgroundResource(R.mipmap.gh_img_top02)
                viewHead.setBackgroundResource(R.mipmap.gh_img_utip2)
            }
            2 -> {
                viewRanking.text = ""
                viewRanking.setBackgroundResource(R.mipmap.gh_img_top03)
                viewHead.setBackgroundResource(R.mipmap.gh_img_utip3)
            }
            else -> {
                viewRanking.text = (holder.layoutPosition + 1).toString()
                viewRanking.setBackgroundResource(0)
                viewHead.setBackgroundResource(0)
            }
        }
        // 加载相关头像
        viewHead.loadImage(FileApiUtils.resolvePath(item.logo), isCircle = true)
        // 处理相关头
        val headLevel = "Lv${item.level}"
        // Only sex 1 gets the male badge background; every other value, including 0, gets the
        // female one.
        if (item.sex == 1) {
            viewHeadLevel.setBackgroundResource(R.drawable.bg_grade_man)
        } else {
            viewHeadLevel.setBackgroundResource(R.drawable.bg_grade_woman)
        }
        viewHeadLevel.text = headLevel
        viewHeadLevel.visibility = if (headLevel.isNotEmpty()) View.VISIBLE else View.GONE
        // title and 血条
        viewTitleAndBlood.setPercent(1f)
        // The percent is a fixed 1f for every row. An empty sect shows the placeholder, and any
        // other sect is wrapped in brackets, so sect "X" shows "[X]".
        viewTitleAndBlood.setText(if (item.sect.isEmpty()) {
            "暂无门派"
        } else {
            "[${item.sect}]"
        })
        // 处理标题和名称
        val str = if (!item.title.isNullOrEmpty()) {
            "[${item.title}] ${item.nickname}"
        } else {
            item.nickname
        }
        // A non-empty title is put in brackets before the nickname, so title "A" and nickname "B"
        // give "[A] B"; a null or empty title leaves just the nickname.
        viewNickname.text = str
        // UserConfig maps the justice value to a colour resource id, and ColorUtils turns that id
        // into the colour int.
        viewNickname.setTextColor(ColorUtils.getColor(UserConfig.getColorForState(item.justice)))

        // The content line repeats the level in a dotted form, so level 12 shows "Lv.12" here and
        // "Lv12" on the badge.
        viewContent.text = "Lv.${item.level}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Registered before super creates the holder, so the click binding set up for that holder
        // covers mContainer.
        addChildClickViewIds(R.id.mContainer)
        return super.onCreateViewHolder(parent, viewType)
    }

}
