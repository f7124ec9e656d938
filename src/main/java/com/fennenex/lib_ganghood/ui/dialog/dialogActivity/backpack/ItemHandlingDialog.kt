/*
 * Shows a bottom dialog of actions for one backpack item. Only the buttons whose use type appears
 * in the set computed from the item's fields are visible. Some actions send a game request
 * directly; on success they post an update event and close the dialog. Others close this dialog
 * and open a follow-up dialog for the chosen operation. About 300 ms after setup, stored guidance
 * may place a guide popup on the use button.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import android.content.Context
import android.view.View
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogItemHandlingLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateThingOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.OperationEquipConfirmDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.OperationEquipDialog
import com.fennenex.lib_ganghood.widget.guide.AtViewClickListener
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * The default context is the top activity at the moment the dialog is constructed.
 */
class ItemHandlingDialog(
    context: Context = ActivityUtils.getTopActivity(),
    private val mData: BackpackDialog.Backpack
): BaseBindingBottomDialog<DialogItemHandlingLayoutBinding>(context) {

    override fun getLayoutId(): Any = R.layout.dialog_item_handling_layout

    override fun initView() {
        // Hands the item to the layout binding; every binding access is null-safe, so nothing
        // happens if the binding is absent.
        binding?.backpack = mData
        handleBtnVisiable()
    }

    private fun handleBtnVisiable() {
        // The item's display type, equip flag, health values and type decide which actions apply.
        // Tags not in the returned set are set to GONE, so they take no layout space rather than
        // leaving a gap.
        val validTags = mData.getUseTypes(
            mData.itemData.showType, mData.itemData.isequip,
            mData.itemData.equiphp, mData.itemData.maxhp, mData.itemData.cfgmaxhp,
            mData.itemData.type)
        binding?.tagFirst?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.assemble)) View.VISIBLE else View.GONE
        binding?.tagTenth?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.use)) View.VISIBLE else View.GONE
        binding?.tagNinth?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.unload)) View.VISIBLE else View.GONE
        binding?.tagFourth?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.present)) View.VISIBLE else View.GONE
        binding?.tagSixth?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.repair)) View.VISIBLE else View.GONE
        binding?.tagEighth?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.recover)) View.VISIBLE else View.GONE
        binding?.tagFifth?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.strengthen)) View.VISIBLE else View.GONE
        binding?.tagSeventh?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.breakdown)) View.VISIBLE else View.GONE
        binding?.tagThird?.visibility = if (validTags.contains(BackpackDialog.EquipUseType.dice)) View.VISIBLE else View.GONE

        //装备
        binding?.tagFirst?.singleClick {
            // Equips by item id. On success the posted event asks listeners to refresh the
            // backpack before the dialog closes. Failure does nothing, so the dialog stays open
            // with no message.
            NetApiGame.getInstance().useEquip(mData.itemData.id, object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    EventBus.getDefault().post(UpdateThingOperationSucceedEvent()) //更新背包数据
                    this@ItemHandlingDialog.dismiss()
                }

                override fun requestFailed(message: String) {}
            })
        }
        //卸装
        binding?.tagNinth?.singleClick {
            // Unequipping is addressed by the item's equip seat, not by its id.
            NetApiGame.getInstance().unequip(mData.itemData.equipseat, object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    EventBus.getDefault().post(UpdateThingOperationSucceedEvent()) //更新背包数据
                    this@ItemHandlingDialog.dismiss()
                }

                override fun requestFailed(message: String) {
                }
            })
        }
        //使用
        binding?.tagTenth?.singleClick {
            // This dialog closes first, then the use dialog opens on the current top activity.
            dismiss()
            UseDialog(ActivityUtils.getTopActivity(), mData.itemData).show()
        }
        //赠送
        binding?.tagFourth?.singleClick {
            // Gifting sends no request; it only shows a toast and keeps the dialog open.
            showToast(context.resources.getString(R.string.function_development))
        }
        //修理
        binding?.tagSixth?.singleClick {
            // Repair, recover, strengthen and resolve share one pattern: close this dialog and
            // open the confirm dialog with the matching operation type and the same item.
            dismiss()
            OperationEquipConfirmDialog(
                type = OperationEquipDialog.EquipmentOperationType.REPAIR,
                equip = mData.itemData
            ).show()
        }
        //恢复
        binding?.tagEighth?.singleClick {
            dismiss()
            OperationEquipConfirmDialog(
                type = OperationEquipDialog.EquipmentOperationType.RESUME,
                equip = mData.itemData
            ).show()
        }
        //强化
        binding?.tagFifth?.singleClick {
            // The level check happens before any dialog change. For example, uplev 10 shows the
            // max-strength tip and this dialog stays open, while uplev 9 goes on to the strengthen
            // confirmation.
            if (mData.itemData.uplev >= 10) {
                RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.tips_strength_max))
            } else {
                dismiss()
                OperationEquipConfirmDialog(
                    type = OperationEquipDialog.EquipmentOperationType.STRENGTHEN,
                    equip = mData.itemData
                ).show()
            }
        }
        //分解
        binding?.tagSeventh?.singleClick {
            dismiss()
            OperationEquipConfirmDialog(
                type = OperationEquipDialog.EquipmentOperationType.RESOLVE,
                equip = mData.itemData
            ).show()
        }
        //丢弃
        binding?.tagThird?.singleClick {
            // This button, shown for the dice use type, deletes the item by id. On success it
            // refreshes and closes the same way as equipping.
            NetApiGame.getInstance().delItem(mData.itemData.id, object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                    this@ItemHandlingDialog.dismiss()
                }

                override fun requestFailed(message: String) {
                }
            })
        }
        //取消
        binding?.tagSecond?.singleClick { dismiss() }
        //指引
        binding?.tagTenth?.postDelayed({ loadTaskGuide() }, 300)
    }

    private fun loadTaskGuide() {
        // Without stored guidance there is no popup.
        val res = UserConfig.getGuidance() ?: return
        handleTaskGuide(res)
    }

    private fun handleTaskGuide(data: Hall.guidanceRes) {
        for (item in data.itemsList) {
            // Only entries with type 3 and index 4 apply. Each matching entry makes its own show
            // call anchored on the use button with that entry's tips.
            if (item.type == 3 && 4 == item.index) {
                binding?.tagTenth?.apply {
                    GuidePopupUtils.getInstance().show(context, this, item.tips, object: AtViewClickListener {
                        override fun onViewClick(view: View) {
                            // Tapping the guided view reports that entry's id; the null callback
                            // means the server response is not handled here.
                            NetApiGame.getInstance().clickGuidance(item.id, null)
                        }
                    })
                }
            }
        }
    }
}
