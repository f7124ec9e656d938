/*
 * Bottom dialog that confirms using one backpack item. It shows the item name, or a no-item text
 * when the name is missing, and a quantity selector fixed at 1. One text only closes the dialog.
 * The other sends a useItem request with the item id. On success it posts user-info and
 * item-operation events and then plays a sound chosen by the type of the used item in the
 * response. An id of 0 blocks the request entirely.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import android.content.Context
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogUseLayoutBinding
import com.fennenex.lib_ganghood.event.UpDateUserInfoSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateThingOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.utils.SoundPoolUtils
import org.greenrobot.eventbus.EventBus

class UseDialog(context: Context, val itemData: Hall.itemdata) : BaseBindingBottomDialog<DialogUseLayoutBinding>(context) {

    override fun getLayoutId(): Any {
        return R.layout.dialog_use_layout
    }

    override fun initUI() {
        binding?.selectNumberView?.apply {
            this.title = "使用数量："
            // With both max and start set to 1, the selected quantity stays at 1.
            this.maxNumber = 1
            this.number = 1
        }
        // A null or empty name, for example "", falls back to the R.string.no_available_thing
        // text.
        binding?.tvName?.text = if (itemData.name.isNullOrEmpty()) context.resources.getString(R.string.no_available_thing) else itemData.name
        binding?.willUseTv?.apply {
            this.forbidAccessibility()
            // Cancel path: it closes the dialog without any request.
            this.singleClick {
                dismiss()
            }
        }
        binding?.tvInfo?.apply {
            this.forbidAccessibility()
            this.singleClick {
                // For id 0 the click returns before dismiss(), so the dialog stays open and
                // nothing is sent.
                if (itemData.id == 0) return@singleClick
                dismiss()
                NetApiGame.getInstance().useItem(itemData.id, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        //更新用户信息
                        EventBus.getDefault().post(UpDateUserInfoSucceedEvent())
                        //更新物品操作成功
                        EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                        //播放音效
                        SoundPoolUtils.getInstance().play(
                            SoundPoolUtils.getInstance().getSoundIdByType(
                                res.useitem.type
                            )
                        )
                    }

                    // On failure nothing is posted and no sound plays.
                    override fun requestFailed(message: String) {

                    }

                })
            }
        }
    }

}
