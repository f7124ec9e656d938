/*
 * A dialog that lists the prizes from a multi-draw lottery. The header shows how many prizes were
 * won, and a quick adapter binds each prize's image, name and introduction into the list. The
 * close icon and the confirm button both only dismiss the dialog, and nothing is reported back to
 * the caller.
 */
package com.calnevio.user.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.calnevio.user.R
import com.calnevio.user.databinding.DialogLotteryComboBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.PrizeInfoBean
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog

/**
 * 抽奖获取连击结果
 */
class LotteryComboDialog(
    context: Context,
    private val list: List<PrizeInfoBean>
) :
    BaseDialog<DialogLotteryComboBinding>(context) {
    override fun initView(savedInstanceState: Bundle?) {
        // The count shown is the list size, so ten prizes format the header with 10.
        binding.tvLotteryResult.text =
            UiUtil.getFormattedString(R.string.lottery_result_combo_def, list.size)
        // toMutableList gives the adapter its own copy, so changes inside the adapter do not touch
        // the constructor's list.
        binding.rvLotteryResult.adapter = ResultAdapter(list.toMutableList())
        binding.ivClose.singleClick {
            dismiss()
        }

        binding.btnSure.singleClick {
            dismiss()
        }
    }

    inner class ResultAdapter(l: MutableList<PrizeInfoBean>) :
        BaseQuickAdapter<PrizeInfoBean, BaseViewHolder>(R.layout.item_lottery_result, l) {
        override fun convert(holder: BaseViewHolder, item: PrizeInfoBean) {
            holder.getView<ImageView>(R.id.ivResult)
                .setImageBitmap(
                    item.imgBitmap
                        ?: BitmapFactory.decodeResource(
                            UiUtil.getResources2(),
                            R.mipmap.icon_mk_bgift
                        )
                )
            holder.getView<TextView>(R.id.tvName).text =
                item.explainStr
            holder.getView<TextView>(R.id.tvIntroduce).text =
                item.introduceStr
        }
    }

    override fun createBinding(): DialogLotteryComboBinding {
        return DialogLotteryComboBinding.inflate(layoutInflater)
    }
}
