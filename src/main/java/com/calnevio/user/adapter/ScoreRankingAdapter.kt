/*
 * Displays a score leaderboard in which a row's rank comes from the item's index in the adapter's
 * data list. convert sets the rank badge, then the user's avatar, name and ID, or placeholders
 * when no user is attached. It then shows the clamped grade and the score value, and wires a
 * throttled click that hands the item to itemClickListener.
 */
package com.calnevio.user.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.bean.GradeRankingBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.wight.BatGradeView
import com.dorlarix.im.PbUserEx

/**
 * @功能:成绩排行榜
 */
class ScoreRankingAdapter(private val periodType: PbUserEx.PeriodTypes) :
    BaseQuickAdapter<GradeRankingBean, BaseViewHolder>(R.layout.item_ranking) {
    /**
     * Invoked with the tapped item, and only for rows that have a userTable.
     */
    var itemClickListener: ((GradeRankingBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: GradeRankingBean) {
        // indexOf returns the first element equal to item, so the rank follows equality, not the
        // holder's position. A result of -1 means the item is not in data, and the row is left as
        // it was.
        val position = data.indexOf(item)
        if (position == -1) return

        val tvRankingNum: TextView = holder.getView(R.id.tvRankingNum)
        val ivHead: ConversationAvatarView = holder.getView(R.id.ivHead)
        val tvName: PrettyVipNameView = holder.getView(R.id.tvName)
        val tvGradeNum: TextView = holder.getView(R.id.tvGradeNum)
        val tvScore: TextView = holder.getView(R.id.tvScore)
        val parentItem: View = holder.getView(R.id.parentItem)
        val tvBatId: TextView = holder.getView(R.id.tvBatId)
        val tvPretty: TextView = holder.getView(R.id.tvPretty)
        val gradeView: BatGradeView = holder.getView(R.id.gradeView)

        // Indexes 0 to 2 show a medal background with no text. From index 3 on, the text is
        // position + 1, so index 3 shows "4", and the background is cleared so a recycled medal
        // does not linger.
        when (position) {
            0 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top1)
            }
            1 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top2)
            }
            2 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top3)
            }
            else -> {
                tvRankingNum.text = (position + 1).toString()
                tvRankingNum.background = null
            }
        }
        // Without a user the row shows the unknown-name string and default avatar, and clears the
        // ID text and hides the pretty badge so recycled values do not remain.
        if (item.userTable == null) {
            val defName = UiUtil.instance.getString2(R.string.unKnow)
            ivHead.setAvatar(R.mipmap.img_main_default)
            tvName.bindData(defName, 0L, 0L)
            tvBatId.text = ""
            tvPretty.visibility = View.GONE
        } else {
            ivHead.loadUserAvatar(item.userTable!!, 0)
            tvName.bindUser(item.userTable, false, true)
            tvPretty.visibility =
                if (SpUserHelper.instance.isVipValid(item.userTable!!.prettyExpireTm)) View.VISIBLE else View.GONE
            // When isAllowedWithVip returns true, the real batId is replaced by the hidden-ID
            // string. Both branches set the view visible explicitly.
            if (SpUserHelper.instance.isAllowedWithVip(item.userTable!!.switches, item.userTable!!.vip)) {
                tvBatId.visibility = View.VISIBLE
                tvBatId.text = "ID:" + UiUtil.instance.getString2(R.string.hide_batId_with_start)
            } else {
                tvBatId.visibility = View.VISIBLE
                tvBatId.text = "ID:" + item.userTable!!.batId
            }
        }
        // The label and the grade view both use the clamped value, so they always agree.
        val gradeNum = ScoreGradeUtils.clampedScore(item.scoreInfo.score)
        tvGradeNum.text = UiUtil.instance.getFormattedString(R.string.grade_num_def, gradeNum)
        gradeView.setGrade(gradeNum, true)
        val scoreNum = item.scoreInfo.`val`
        // The check uses the integer part. Values above 10000 are shown in units of ten thousand
        // with one decimal and a "w" suffix: 25000 becomes formatOneDecimal(2.5) + "w". Exactly
        // 10000 prints "10000".
        if (scoreNum.toInt() > 10000) {
            tvScore.text = SimpleUtils.formatOneDecimal(scoreNum / 10000.0) + "w"
        } else {
            tvScore.text = scoreNum.toInt().toString()
        }
        // The click is bound to the parentItem view inside the row, not to holder.itemView.
        val itemView = parentItem
        itemView.forbidAccessibility()
        itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastTime = itemView.getLastClickTime()
            // 防止快速重复点击，Checkable 视图不受间隔限制
            if (currentTime - lastTime > 800L || itemView is Checkable) {
                itemView.setLastClickTime(currentTime)
                // Taps on rows without a user pass the throttle and update the click time, but are
                // not forwarded.
                item.userTable?.let {
                    itemClickListener?.invoke(item)
                }
            }
        }
    }
}
