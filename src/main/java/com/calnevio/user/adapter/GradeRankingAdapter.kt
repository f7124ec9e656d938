/*
 * Binds leaderboard rows: rank badge, user identity, score and a tap callback. Each row comes from
 * a GradeRankingBean. The periodType passed to the constructor decides whether a row shows the
 * grade badge or the score gained in the period. A tap passes the whole bean to itemClickListener,
 * but only when the row has a user. Every visual property is set in both branches of each
 * condition, so recycled rows do not keep stale images or text.
 */
package com.calnevio.user.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.isVisible
import com.calnevio.base.bean.GradeRankingBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.wight.BatGradeView
import com.dorlarix.im.PbUserEx

class GradeRankingAdapter(  private val periodType: PbUserEx.PeriodTypes ) :
    BaseQuickAdapter<GradeRankingBean, BaseViewHolder>(R.layout.item_ranking) {

    private var scoreConfig: ScoreGradeConfig? = null

    public var itemClickListener: ((GradeRankingBean) -> Unit)? = null

    fun setScoreConfig(scoreConfig: ScoreGradeConfig?) {
        this.scoreConfig = scoreConfig
    }


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GradeRankingBean) {
        val tvRankingNum = holder.getView<TextView>(R.id.tvRankingNum)
        val ivHead = holder.getView<ConversationAvatarView>(R.id.ivHead)
        val tvName = holder.getView<PrettyVipNameView>(R.id.tvName)
        val tvGradeNum = holder.getView<TextView>(R.id.tvGradeNum)
        val tvBatId = holder.getView<TextView>(R.id.tvBatId)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        val gradeView = holder.getView<BatGradeView>(R.id.gradeView)

        val parentItem = holder.getView<View>(R.id.parentItem)
        val tvPretty = holder.getView<TextView>(R.id.tvPretty)


        // Ranks 1 to 3 show a medal image with no text. Any other rank shows its number, and the
        // background is set to null to remove a medal left by a recycled row.
        when(item.rank){
            1 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top1)
            }
            2 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top2)
            }
            3 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top3)
            }
            else -> {
                tvRankingNum.text=item.rank.toString()
                tvRankingNum.background = null
            }
        }

        //用户信息
        val user = item.userTable
        // Without a user the row shows the default avatar and the "unknown" string, and hides the
        // pretty tag and the ID.
        if(user == null){
            val unKnown = UiUtil.getString2(R.string.unKnow)
            ivHead.setAvatar(R.mipmap.img_main_default)
            tvName.bindData(unKnown,0,0)
            tvPretty.isVisible = false
            tvBatId.isVisible = false
        }else{
            ivHead.loadUserAvatar(user, 0)
            tvName.bindUser(user, false, true)
            tvPretty.isVisible = SpUserHelper.isVipValid(user.prettyExpireTm)
            // Adds 1 to the multiplier from SimpleUtils.getScoreMultiplier before showing it. A
            // multiplier of 0 is therefore displayed as 1.
            tvName.setExpUpTimes(SimpleUtils.getScoreMultiplier(user.vip,user.official,user.prettyExpireTm)+1)
            //ID
            if(SpUserHelper.isAllowedWithVip(user.switches,user.vip)){
                tvBatId.isVisible = true
                tvBatId.text = "ID:" + UiUtil.getString2(R.string.hide_batId_with_start)
            }else{
                tvBatId.isVisible = true
                tvBatId.text = "ID:" + user.batId
            }

        }

        // The score is clamped by ScoreGradeUtils before it is used for both the grade text and
        // the grade view.
        val score = ScoreGradeUtils.clampedScore(item.scoreInfo.score)
        tvGradeNum.text = UiUtil.getFormattedString(R.string.grade_num_def, score)
        if(periodType != PbUserEx.PeriodTypes.PeriodTypeNone){ //展示周、月、总等展示提升值
            // The period increase is truncated to an Int, so 12.9 is shown as "+12".
            tvScore.text = "+" + item.scoreInfo.`val`.toInt()
        }else{
            tvScore.text = ""
            // Only the no-period list sets the grade badge, and it shows the clamped score.
            gradeView.setGrade(score,false)
        }

        parentItem.forbidAccessibility()
        parentItem.setOnClickListener {
            val now = System.currentTimeMillis()
            // Ignores taps within 800 ms of the last accepted one unless the view is Checkable.
            // Rows with a null user never call the listener.
            if (now - parentItem.getLastClickTime() > 800 || parentItem is Checkable) {
                parentItem.setLastClickTime(now)
                item.userTable?.let {
                    itemClickListener?.invoke(item)
                }
            }
        }
    }


}
