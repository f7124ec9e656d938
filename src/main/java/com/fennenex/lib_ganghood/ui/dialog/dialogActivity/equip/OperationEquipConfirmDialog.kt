/*
 * A bottom-sheet dialog that confirms one operation on a single equipment item: strengthen,
 * repair, restore or decompose. On opening, it asks the server for the item's operation info and
 * fills its labels with the cost, the rewards and a description that fit the chosen operation.
 * Submitting calls the matching server request. On success, it closes itself and either posts an
 * UpdateThingOperationSucceedEvent or, for strengthening, reloads the item bag and shows a reward
 * dialog. All server work runs through NetApiGame callbacks, so both the labels and the dismissal
 * happen later, after the responses arrive.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip

import android.content.Context

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogOperationEquipConfirmLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateThingOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.CommonRewardDialog
import com.fennenex.lib_ganghood.widget.QualityColor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

import org.greenrobot.eventbus.EventBus

/**
 * The context defaults to the current top activity, so callers can leave it out; type picks which
 * of the four branches submitData and fillContent take.
 */
class OperationEquipConfirmDialog(
    context: Context = ActivityUtils.getTopActivity(),
    val type: OperationEquipDialog.EquipmentOperationType,
    val equip: Hall.itemdata
) : BaseBindingBottomDialog<DialogOperationEquipConfirmLayoutBinding>(context) {

    /**
     * Wires both buttons before starting the info request, and the labels stay empty until that
     * request's success callback calls fillContent.
     */
    override fun initUI() {
        binding?.submitText?.apply {
            forbidAccessibility()
            singleClick {
                submitData()
            }
        }

        binding?.cancelText?.apply {
            forbidAccessibility()
            singleClick {
                dismiss()
            }
        }

        loadResumeInfo()
    }

    /**
     * Only the four listed types send a request, and any other type does nothing. On a failed
     * request the dialog simply stays open.
     */
    private fun submitData() {
        when (type) {
            OperationEquipDialog.EquipmentOperationType.STRENGTHEN -> {
                NetApiGame.getInstance().itemStrengthen(equip.id, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        dismiss()

                        // After a successful strengthen, the bag is fetched again and stored in
                        // UserConfig before the reward dialog reads the item through
                        // UserConfig.getItemById.
                        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
                            override fun requestSuccess(begRes: Hall.msgRes) {
                                UserConfig.setItemBag(begRes.itembag)
                                // The reward dialog looks up the item by the id returned from the
                                // strengthen response, not by equip.id. Its colour comes from that
                                // item's quality, and its title line is the name plus "+uplev".
                                CommonRewardDialog(
                                    context,
                                    QualityColor.colorForQuality(UserConfig.getItemById(res.itemstrengthen.itemid).quality),
                                    context.resources.getString(R.string.congratulations_strength_success),
                                    "${UserConfig.getItemById(res.itemstrengthen.itemid).name} +${res.itemstrengthen.uplev}\n",
                                    "${EquipMakeDialog.EquipInfoDetail.buildBasicInfo(UserConfig.getItemById(res.itemstrengthen.itemid)).toString()}\n${EquipMakeDialog.EquipInfoDetail.buildCombatStats(UserConfig.getItemById(res.itemstrengthen.itemid))}"
                                ).show()
                            }

                            // If the bag reload fails, listeners still get the update event, but
                            // no reward dialog is shown.
                            override fun requestFailed(message: String) {
                                EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                            }

                        })
                    }

                    override fun requestFailed(message: String) {
                    }
                })
            }

            OperationEquipDialog.EquipmentOperationType.REPAIR -> {
                NetApiGame.getInstance().repairEquip(equip.id, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                        dismiss()
                    }

                    override fun requestFailed(message: String) {
                    }

                })
            }

            OperationEquipDialog.EquipmentOperationType.RESUME -> {
                NetApiGame.getInstance().resumeEquipMaxHp(equip.id, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                        dismiss()
                    }

                    override fun requestFailed(message: String) {
                    }

                })
            }

            OperationEquipDialog.EquipmentOperationType.RESOLVE -> {
                NetApiGame.getInstance().decomposeEquip(equip.id, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                        dismiss()
                    }

                    override fun requestFailed(message: String) {
                    }

                })
            }

            else -> {

            }
        }
    }

    /**
     * Fetches the cost and reward data for this item regardless of type, and fillContent then
     * reads only the fields that belong to the current type.
     */
    private fun loadResumeInfo() {
        NetApiGame.getInstance().resumeEquipInfo(equip.id, object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                fillContent(type, equip, res.resumeequipinfo)
            }

            override fun requestFailed(message: String) {
            }

        })
    }

    /**
     * The parameters shadow the dialog's own type and equip properties, and loadResumeInfo passes
     * those properties in. Five builders collect the texts and are written to the binding at the
     * end, so an unhandled type clears every label to empty.
     */
    private fun fillContent(
        type: OperationEquipDialog.EquipmentOperationType,
        equip: Hall.itemdata,
        res: Hall.resumeequipinfoRes
    ) {
        val nameTitleText = StringBuilder()
        val nameText = StringBuilder()
        val contentTitleText = StringBuilder()
        val contentText = StringBuilder()
        val descText = StringBuilder()

        when (type) {
            OperationEquipDialog.EquipmentOperationType.STRENGTHEN -> {
                nameTitleText.append("强化：")

                nameText.append(equip.name)

                contentTitleText.append("强化所需")

                contentText.append("消耗银两：${res.enhMon}\n")
                // The success chance line appears only when enhPro is above zero; otherwise only
                // the silver cost is shown.
                if (res.enhPro > 0) {
                    contentText.append("成功概率：${res.enhPro}%\n")
                }

                descText.append("强化说明：强化装备能够增加装备的基础属性，强化越高增加的基础属性越高。")
            }

            OperationEquipDialog.EquipmentOperationType.REPAIR -> {
                nameTitleText.append("修理：")

                nameText.append(equip.name)

                contentTitleText.append("修理所需")

                contentText.append("消耗银两：${res.fixMon}")

                descText.append("修理说明：修理装备能够恢复装备耐久，耐久归零装备属性加成会失效。")
            }

            OperationEquipDialog.EquipmentOperationType.RESUME -> {
                nameTitleText.append("修复：")

                nameText.append(equip.name)

                contentTitleText.append("修复所需")

                // the list holds pairs of item id and count
                var i = 0
                // Walks the flat list two entries at a time. For example, [1001, 3, 1002, 5]
                // yields one line for item 1001 with count 3 and another for item 1002 with count
                // 5, if both ids appear in itemlistList.
                while (i < res.fixTopList.size) {
                    val id = res.fixTopList[i]
                    val num = res.fixTopList[i + 1]
                    for (itemtoname in res.itemlistList) {
                        // A null id, or an entry whose tid differs, is skipped, so an id with no
                        // matching entry adds no line at all.
                        if (id == null || itemtoname.tid != id) {
                            continue
                        }
                        val tName = itemtoname.name
                        contentText.append("$tName：x $num\n")
                        // Stops at the first entry with a matching tid, so duplicate tids in
                        // itemlistList print only once.
                        break
                    }
                    i += 2
                }

                descText.append("修复说明：当前耐久会恢复至耐久上限，如果耐久上限归零装备会消失。")
            }

            OperationEquipDialog.EquipmentOperationType.RESOLVE -> {
                nameTitleText.append("分解：")

                nameText.append(equip.name)

                contentTitleText.append("分解获得")

                // the list holds pairs of item id and count
                var i = 0
                // Decompose rewards use the same paired layout as the restore costs above, with an
                // id followed by its count, each resolved to a name through itemlistList.
                while (i < res.resoRewList.size) {
                    val id = res.resoRewList[i]
                    val num = res.resoRewList[i + 1]
                    for (itemtoname in res.itemlistList) {
                        if (id == null || itemtoname.tid != id) {
                            continue
                        }
                        val tName = itemtoname.name
                        contentText.append("$tName：x $num\n")
                        break
                    }
                    i += 2
                }

                descText.append("分解说明：分解装备后，该装备将不可恢复。分解后的道具，将会直接存放到你的背包里。")
            }

            else -> {

            }
        }

        binding?.nameTitleText?.text = nameTitleText
        // The item name is the only styled text, shown in the colour that QualityColor maps from
        // the equipment's quality.
        SpanUtils.with(binding?.nameText)
            .append(nameText)
            .setForegroundColor(ColorUtils.getColor(QualityColor.colorForQuality(equip.quality)))
            .create()
        binding?.contentTitleText?.text = contentTitleText
        binding?.contentText?.text = contentText
        binding?.descText?.text = descText
    }

    /**
     * Supplies the layout resource that the base dialog inflates into the binding that this class
     * reads.
     */
    override fun getLayoutId(): Any {
        return R.layout.dialog_operation_equip_confirm_layout
    }
}
