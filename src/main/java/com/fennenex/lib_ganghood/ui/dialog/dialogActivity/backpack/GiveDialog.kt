/*
 * Bottom dialog for one backpack item that shows its name, a quantity selector and two clickable
 * texts. initUI reads the item passed to the constructor and wires the views of the base class's
 * binding. One text only closes the dialog. The other closes it, sends a useItem request with the
 * item id, and on success posts events so that other screens refresh.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import android.content.Context
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogGiveLayoutBinding
import com.fennenex.lib_ganghood.event.UpDateUserInfoSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateThingOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import org.greenrobot.eventbus.EventBus

class GiveDialog(context: Context, val itemData: Hall.itemdata) : BaseBindingBottomDialog<DialogGiveLayoutBinding>(context) {

    override fun getLayoutId(): Any {
        return R.layout.dialog_give_layout
    }

    override fun initUI() {
        // The selector starts at 1 and is capped at 10.
        binding?.selectNumberView?.apply {
            this.title = "赠送数量："
            this.maxNumber = 10
            this.number = 1
        }
        binding?.nameText?.text = itemData.name
        binding?.firstInfoText?.apply {
            this.forbidAccessibility()
            // Cancel path: it only closes the dialog and sends no request.
            this.singleClick {
                dismiss()
            }
        }
        binding?.secondInfoText?.apply {
            this.forbidAccessibility()
            this.singleClick {
                // The dialog closes before the request starts, so the result is never shown here.
                dismiss()
                NetApiGame.getInstance().useItem(itemData.id, object : MsgResCallBack {
                    // Two separate events are posted, one to refresh the user info and one to
                    // refresh the item state. Subscribers of either event react independently.
                    override fun requestSuccess(res: Hall.msgRes) {
                        //更新用户信息
                        EventBus.getDefault().post(UpDateUserInfoSucceedEvent())
                        //更新物品操作成功
                        EventBus.getDefault().post(UpdateThingOperationSucceedEvent())

                    }

                    // A failed request is dropped with no message and no event.
                    override fun requestFailed(message: String) {

                    }

                })
            }
        }
    }
}
