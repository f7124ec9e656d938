/*
 * Binds coupon rows for a payment screen, showing each coupon's icon and a name chosen by its
 * genre, and handles taps that toggle selection. With maxCount above 1 several rows can be checked
 * up to that limit; otherwise tapping a row makes it the only checked one. A tap first passes a
 * time throttle, then a check that the coupon exists, that its start time has passed on the server
 * clock, and that SimpleUtils.isBit1Set is false for its flags. selectionChecker can veto the
 * change before selectionListener is told.
 */
package com.calnevio.base.view.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.CouponHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.socket.client.kit.ServerSync
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbPayment
import org.json.JSONObject

class PayCouponAdapter(val maxCount: Int = 1) :
    BaseQuickAdapter<PayCouponBean, BaseViewHolder>(R.layout.item_select_pay_coupon) {
    // selectionChecker 参数为点击后的目标选中状态和当前项
    // 返回值表示是否允许切换该项的选中状态
    var selectionChecker: ((Boolean, PayCouponBean) -> Boolean)? = null
    /**
     * Invoked after every tap that gets past the throttle and the coupon checks, even when
     * selectionChecker refused the toggle.
     */
    var selectionListener: ((PayCouponBean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: PayCouponBean) {
        val tvCouponName = holder.getView<TextView>(R.id.tvCouponName)
        val cb = holder.getView<CheckBox>(R.id.cbSelect)
        val ivCouponIcon = holder.getView<AppCompatImageView>(R.id.imageView)
        val realPids = CouponHelper.getCouponIcon(item.couponUser?.genre ?: PbPayment.CouponGenre.CG_None,
            item.couponData?.detail?.pidsList?.firstOrNull() ?: "",
            item.couponData?.cid ?: ""
        )
        ivCouponIcon.setImageResource(realPids)
        // A row with neither coupon part is the "don't use a coupon" entry; the click handler
        // returns early for it because couponUser is null, so a tap never changes its checked
        // state.
        if (item.couponData == null && item.couponUser == null) {
            tvCouponName.text = UiUtil.instance.getString2(R.string.not_use_coupon)
        } else if (item.couponUser?.genre == PbPayment.CouponGenre.CG_Nx_U) {
            // optString gives "" when the key is absent, so the fallback to the detail name only
            // applies when the detail text is not valid JSON.
            val s = try {
                JSONObject(item.couponUser!!.detail).optString("xid", "")
            } catch (e: Exception) {
                item.couponData?.detail?.name ?: ""
            }
            tvCouponName.text =
                UiUtil.instance.getFormattedString(R.string.id_coupon_format, s)
        } else if (item.couponUser?.genre == PbPayment.CouponGenre.CG_LotteryTimes) {
            val s = try {
                JSONObject(item.couponUser!!.detail).optString("lotteryTimes", "")
            } catch (e: Exception) {
                item.couponData?.detail?.name ?: ""
            }
            tvCouponName.text =
                UiUtil.instance.getFormattedString(R.string.coupon_num_lottery_str, s)
        } else if (item.couponUser?.genre == PbPayment.CouponGenre.CG_Nx_G) {
            val s = try {
                JSONObject(item.couponUser!!.detail).optString("xid", "")
            } catch (e: Exception) {
                item.couponData?.detail?.name ?: ""
            }
            tvCouponName.text =
                UiUtil.instance.getFormattedString(R.string.group_coupon_format, s)
        } else {
            val name = item.couponData?.detail?.name ?: ""
            tvCouponName.text = name
        }

        cb.isChecked = item.isChecked
        // In single-select mode the checked row's box is disabled, so it can only be unchecked by
        // tapping another row.
        cb.isEnabled = !(maxCount <= 1 && item.isChecked)

        holder.getView<View>(R.id.cLayoutItem).apply {
            forbidAccessibility()
            setOnClickListener {
                val cTime = System.currentTimeMillis()
                // 800ms 内的重复点击忽略
                if (cTime - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = cTime
                    val cLayout = this as ConstraintLayout
                    if (item.couponUser == null) {
                        return@setOnClickListener
                    }
                    //判断是否在可使用时间范围内
                    if (item.couponUser!!.gtm > ServerSync.getServerTime()) {
                        UiUtil.instance.showToast(R.string.coupon_cant_use)
                        return@setOnClickListener
                    }
                    if (SimpleUtils.isBit1Set(item.couponUser!!.flags)) {
                        UiUtil.instance.showToast(R.string.this_coupon_cannot_give)
                        return@setOnClickListener
                    }
                    if (maxCount > 1) {
                        if (!item.isChecked) {
                            //大于1的情况为可多选，每次需判断数量
                            val curCount = data.count() { it.isChecked }
                            if (curCount >= maxCount) {
                                UiUtil.instance.showToast(UiUtil.instance.getFormattedString(
                                    R.string.max_choose_count_def,
                                    maxCount
                                ))
                                return@setOnClickListener
                            }
                        }
                        // Without a checker nothing toggles here, whereas single-select defaults
                        // to allowing the change.
                        val canChecked = selectionChecker?.invoke(!item.isChecked, item) ?: false
                        if (canChecked) {
                            item.isChecked = !item.isChecked
                            notifyDataSetChanged()
                        }
                    } else {
                        //单选时已选中的项再次点击不处理
                        if (item.isChecked) {
                            return@setOnClickListener
                        }
                        val canChecked = selectionChecker?.invoke(!item.isChecked, item) ?: true
                        if (canChecked) {
                            item.couponUser?.let { coupon ->
                                coupon.gtm
                                // Clears every other row so exactly the tapped item stays checked;
                                // notifyDataSetChanged then rebinds all rows so their checkboxes
                                // and enabled states match.
                                data.forEach {
                                    it.isChecked = it == item
                                }
                                cb.isEnabled = false
                            }
                            notifyDataSetChanged()
                        }
                    }
                    selectionListener?.invoke(item)
                }
            }
        }
    }
}
