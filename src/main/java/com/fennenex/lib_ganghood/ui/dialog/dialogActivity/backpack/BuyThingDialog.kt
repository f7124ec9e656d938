/*
 * Bottom sheet for buying an item described by a Hall.sectitem. It shows the name, the cost and an
 * optional description, and lets the user pick a quantity capped by the item's maxnum. Confirming
 * closes the sheet and sends a buy request through NetApiGame with the item id and the chosen
 * count. On success it posts UpdateThingOperationSucceedEvent on the default EventBus so
 * subscribers can react. The other button only closes the sheet, and both buttons share the 800 ms
 * per-view click debounce.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import android.content.Context
import android.view.View
import android.widget.Checkable

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogBuyThingLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateThingOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BuyThingDialog(
    context: Context = ActivityUtils.getTopActivity(),
    private val mData: Hall.sectitem
) : BaseBindingBottomDialog<DialogBuyThingLayoutBinding>(context) {

    override fun getLayoutId() = R.layout.dialog_buy_thing_layout

    override fun initUI() {
        binding?.tvName?.text = mData.name
        binding?.tvCost?.text = "${mData.silver}两"

        // The description row is hidden when strdesc is null or empty, so no blank gap is left.
        // Its text is assigned either way.
        binding?.tvDesc?.visibility = if (mData.strdesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.tvDesc?.text = mData.strdesc

        binding?.mSelectNumberView?.apply {
            setTitle("购买数量：")
            // The picker's upper limit comes from the item, and the count starts at 1.
            maxNumber = mData.maxnum
            number = 1
        }

        binding?.toptv?.apply {
            forbidAccessibility(this)
            // Ignore repeated clicks within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    dismiss()
                    // The count is read after dismiss() and falls back to 1 if the binding or the
                    // picker is null. For example, a picker set to 3 sends buy(itemId, 3, ...).
                    val selectNum = binding?.mSelectNumberView?.number ?: 1
                    launch {
                        NetApiGame.getInstance().buy(mData.itemId, selectNum, object : MsgResCallBack {
                            override fun requestSuccess(msgRes: Hall.msgRes) {
                                EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                            }

                            override fun requestFailed(message: String) {

                            }
                        })
                    }
                }
            }
        }

        binding?.tv?.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    dismiss()
                }
            }
        }
    }
}
