/*
 * Binds one score record per row: the time from ctm, the score with its sign, and a text line. A
 * non-empty des is shown as is. Otherwise the text is picked from origin, the score's sign and
 * fid. isNewDateGroup compares neighbouring titles so the list can tell where a group starts.
 */
package com.calnevio.base.view.luck

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ScoreDetail
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.UiUtil

/**
 * 积分记录 列表数据
 */
class IntegralAdapter : BaseQuickAdapter<ScoreDetail, BaseViewHolder>(R.layout.item_integral) {

    override fun convert(holder: BaseViewHolder, item: ScoreDetail) {
        val mTv = holder.getView<AppCompatTextView>(R.id.tvInfo)
        holder.setText(R.id.tvTime, TimeUtils.millis2String(item.data.ctm))
        // Positive scores get an explicit plus, negatives keep their own minus, and zero shows as
        // "0".
        holder.setText(R.id.tvCount, if(item.data.score > 0) "+${item.data.score}" 
            else "${item.data.score}")
        if (!item.data.des.isEmptyString()) {
            holder.setText(R.id.tvInfo, item.data.des)
        } else {
            // Origin 13 picks a string by sign and origin 9 uses one fixed string. Any other
            // origin uses the draw deduction text when negative; otherwise, fid above 0 chooses
            // between the two credit texts.
            when (item.data.origin) {
                13L -> {
                    mTv.text = if (item.data.score < 0)
                        UiUtil.getString2(R.string.reward_points_del) 
                    else UiUtil.getString2(R.string.reward_points_received)
                }
                9L -> mTv.setText(R.string.system_give_score)
                else -> {
                    mTv.text = if (item.data.score < 0)
                        UiUtil.getString2(R.string.inte_out_by_draw)
                    else UiUtil.getString2(if(item.data.fid > 0) R.string.apply_user_toadd_score 
                    else R.string.int_in_by_consumer)
                }
            }
        }
    }

    fun isNewDateGroup(position:Int): Boolean{
        // Row 0 always starts a group. For titles A, A, B, rows 0 and 2 return true and row 1
        // returns false.
        return position == 0 || (data.size > 1 && data[position].title != data[position -1].title)
    }
}
