/*
 * Shows a bottom sheet that lists the bag items fitting one equipment seat, chosen by the "type"
 * entry of param, and lets the player equip, swap or take off an item. initView sets the title,
 * sets up the list and registers itemBagObserver on the item bag LiveData. Each emission clears
 * the adapter and refills it from UserConfig.getItemBag(), keeping only items whose seat matches
 * typeToIndex; it then refreshes the texts and, after a short delay, may show a guide popup on the
 * first row. Equip clicks call NetApiGame, update the isEquipment flags of the rows on success and
 * post UpdateThingOperationSucceedEvent. Dismissing removes the observer and then invokes
 * dismissListener.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogEquipmentListLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemEquipmentListLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.event.UpdateThingOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.findAppCompatActivity
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.ItemHandlingDialog
import com.fennenex.lib_ganghood.widget.guide.AtViewClickListener
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * param must contain the key "type", because loadEquipList dereferences it with !!. A missing key
 * throws on the first bag emission, while the title code only falls back to an empty string.
 */
class EquipmentListDialog(
    context: Context = ActivityUtils.getTopActivity(),
    private val param: Map<String, EquipmentType>,
    private val dismissListener: (() -> Unit)? = null
) : BaseBindingBottomDialog<DialogEquipmentListLayoutBinding>(context) {

    /**
     * Read once at construction; it is null when param has no "type" entry.
     */
    private val equipmentType = param["type"]
    private var title: String = ""
    /**
     * Ignores the emitted value and rereads the whole bag through refreshList, so any change to
     * the bag rebuilds the list.
     */
    private val itemBagObserver = Observer<Any?> { res ->
        refreshList()
    }
    override fun getLayoutId(): Any = R.layout.dialog_equipment_list_layout

    private val equipmentAdapter by lazy {
        BaseAdapter<Backpack, ItemEquipmentListLayoutBinding>(R.layout.item_equipment_list_layout, ArrayList()).apply {
            // Runs for each bound row. isUpgrade and getEquipButtonText scan the adapter's full
            // data, so each row's badge and button text depend on which row is currently equipped.
            setOnBindFunction { itemBinding, position, data ->
                itemBinding.stateImage.isVisible = isUpgrade(data)
                itemBinding.root.singleClick {
                    // Tapping the row itself opens ItemHandlingDialog for that item, separately
                    // from the equip button.
                    ItemHandlingDialog(mData = data).show()
                }
                itemBinding.confirmButton.text = getEquipButtonText(data)
                itemBinding.confirmButton.singleClick {
                    onEquipClick(itemBinding, position, data)
                }
            }
        }
    }

    // True when nothing is equipped yet or the item beats the equipped one (level first, then quality)
    private fun isUpgrade(current: Backpack): Boolean {
        // findLast takes the last row whose bag data is marked isequip; if there is none, every
        // row counts as an upgrade.
        val withEquipment = equipmentAdapter.datas.findLast { it.itemData.isequip } ?: return true
        val level = current.itemData.level
        val equipLevel = withEquipment.itemData?.level ?: 0
        // Example: the equipped item is level 5, quality 2. A level 5, quality 3 item gives true,
        // and a level 5, quality 2 item gives false. A level 4, quality 9 item gives false,
        // because level alone decides when the levels differ.
        return if (level == equipLevel) {
            current.itemData.quality > (withEquipment.itemData?.quality ?: 0)
        } else {
            level > equipLevel
        }
    }

    /**
     * The equipped row, matched by id, gets the discharge text, other rows get replace, and with
     * nothing equipped every row gets equip. The check reads isequip from the bag data, not the
     * isEquipment flag that onEquipClick changes.
     */
    private fun getEquipButtonText(data: Backpack): String {
        return equipmentAdapter.datas.findLast { it.itemData.isequip }?.let {
            if (it.itemData.id == data.itemData.id) {
                StringUtils.getString(R.string.discharge)
            } else {
                StringUtils.getString(R.string.replace)
            }
        } ?: StringUtils.getString(R.string.equip)
    }

    override fun initView() {
        binding?.root?.apply {
            findViewById<ImageView>(R.id.dialog_title_left_image)?.apply {
                loadImage(R.mipmap.btn_p_arro)
                singleClick { dismiss() }
            }
            // updateDescribeText replaces the describe text set here once the bag arrives. An
            // unknown or missing type leaves the title empty.
            val titleText = when (param["type"]) {
                EquipmentType.WEAPON -> {
                    binding?.describeTv?.text =
                        context.getString(R.string.do_equipable) + context.getString(R.string.weapon)
                    context.getString(R.string.change_weapon)
                }
                EquipmentType.CLOTHING -> {
                    binding?.describeTv?.text =
                        context.getString(R.string.do_equipable) + context.getString(R.string.clothing)
                    context.getString(R.string.change_clothing)
                }
                EquipmentType.PANTS -> {
                    binding?.describeTv?.text =
                        context.getString(R.string.do_equipable) + context.getString(R.string.pants)
                    context.getString(R.string.change_pants)
                }
                EquipmentType.ORNAMENTS -> {
                    binding?.describeTv?.text =
                        context.getString(R.string.do_equipable) + context.getString(R.string.ornaments)
                    context.getString(R.string.change_ornaments)
                }
                EquipmentType.HIDDEN_WEAPON -> {
                    binding?.describeTv?.text =
                        context.getString(R.string.do_equipable) + context.getString(R.string.hidden_weapon)
                    context.getString(R.string.change_hidden_weapon)
                }
                EquipmentType.DRUG -> {
                    binding?.describeTv?.text =
                        context.getString(R.string.do_equipable) + context.getString(R.string.poison)
                    context.getString(R.string.change_poison)
                }
                else -> ""
            }
            setTitleText(titleText)
        }
        binding?.equipmentList?.apply {
            adapter = equipmentAdapter
            layoutManager = LinearLayoutManager(context)
            // Configures a divider of 1 dp in the bg_interval colour with zero margin.
            addItemDecoration(
                SpaceLineDecoration().apply {
                    setCorners(SpaceLineDecoration.CORNERS_LAST)
                    setOrientation(RecyclerView.HORIZONTAL)
                    setMargin(dpToPx(0))
                    setLine(context.resolveColor(R.color.bg_interval), dpToPx(1))
                }
            )
        }
        // The observer is registered with the activity as its owner, which can outlive this
        // dialog, so it has to be removed here. Otherwise later bag updates would keep refreshing
        // a dismissed dialog.
        setOnDismissListener {
            UserConfig.getItemBagLiveData().removeObserver(itemBagObserver)
            dismissListener?.invoke()
        }
        // Observing comes last, so the list, texts and dismiss listener are set before the first
        // emission. LiveData delivers a value it already holds once the owner is at least started.
        observeItemBag()
    }

    private fun observeItemBag() {
        // findAppCompatActivity()!! throws if no AppCompatActivity can be reached from the
        // dialog's context.
        UserConfig.getItemBagLiveData()
            .observe(context.findAppCompatActivity()!!, itemBagObserver)
    }

    private fun refreshList() {
        // Clearing first keeps the rows an exact copy of the current bag for this seat, so
        // repeated emissions add no duplicates.
        equipmentAdapter.clearData()
        val equipList = loadEquipList()
        equipmentAdapter.addDatas(equipList)
        updateDescribeText()
        // The 300 ms delay gives the RecyclerView time to lay out its rows. Before layout,
        // getChildAt(0) returns null and no popup is shown.
        binding?.equipmentList?.postDelayed({
            UserConfig.getGuidance()?.let {  handleTaskGuide(it) }
        }, 300)
    }

    private fun handleTaskGuide(data: Hall.guidanceRes) {
        for ((index, guideItem) in data.itemsList.withIndex()) {
            // Only guide steps with type 2 and index 3 apply here. Each matching step shows its
            // tips anchored on the first visible row, and tapping the popup reports the step id
            // through clickGuidance with no callback.
            if (guideItem.type == 2 && guideItem.index == 3) {
                binding?.equipmentList?.apply {
                    getChildAt(0)?.let {
                        GuidePopupUtils.getInstance().show(context, it, guideItem.tips, object : AtViewClickListener {
                            override fun onViewClick(view: View) {
                                NetApiGame.getInstance().clickGuidance(guideItem.id, null)
                            }
                        })
                    }
                }
            }
        }
    }


    enum class EquipmentType {
        WEAPON, CLOTHING, PANTS, ORNAMENTS, HIDDEN_WEAPON, DRUG
    }

    private fun setTitleText(value: String) {
        // The title field keeps the last value shown in the header.
        findViewById<TextView>(R.id.dialog_title_tv)?.text = value
        title = value
    }

    private fun onEquipClick(itemBinding: ItemEquipmentListLayoutBinding, position: Int, data: Backpack) {
        // The branch uses the local isEquipment flag. An equipped item is taken off by its seat
        // number; any other item is equipped by its id.
        if (data.isEquipment) {
            NetApiGame.getInstance().unequip(data.itemData.equipseat, object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    // After taking the item off, no row in this seat is equipped, so all flags are
                    // cleared before the rows are redrawn.
                    equipmentAdapter.datas.forEach {
                        it.isEquipment = false
                    }
                    equipmentAdapter.notifyDataSetChanged()
                    // Lets other EventBus subscribers react to the finished item operation.
                    EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                }

                // A failed request changes nothing here; the flags and rows stay as they were.
                override fun requestFailed(message: String) {

                }

            })
        } else {
            NetApiGame.getInstance().useEquip(data.itemData.id, object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    // Only one item per seat is marked, so every flag is cleared before the chosen
                    // one is marked. This branch runs only when data.isEquipment is false, so the
                    // toggle sets it to true.
                    equipmentAdapter.datas.forEach {
                        it.isEquipment = false
                    }
                    data.isEquipment = !data.isEquipment
                    equipmentAdapter.notifyDataSetChanged()
                    EventBus.getDefault().post(UpdateThingOperationSucceedEvent())
                }

                override fun requestFailed(message: String) {

                }

            })
        }
    }

    // Equip seat number that items of this type carry
    private fun typeToIndex(type: EquipmentType) = when (type) {
        // For example, WEAPON is seat 1, so loadEquipList keeps only bag items with equipseat 1.
        EquipmentType.WEAPON -> 1
        EquipmentType.CLOTHING -> 2
        EquipmentType.PANTS -> 3
        EquipmentType.ORNAMENTS -> 4
        EquipmentType.HIDDEN_WEAPON -> 5
        EquipmentType.DRUG -> 6
    }

    private fun loadEquipList(): List<Backpack> {
        val list = ArrayList<Backpack>()
        // A null bag or item list yields an empty list. Each kept item starts with isEquipment
        // copied from its isequip field.
        UserConfig.getItemBag()?.itemlistList?.forEach {
            if (it.equipseat == typeToIndex(equipmentType!!)) {
                list.add(Backpack(it, isEquipment = it.isequip))
            }
        }
        return list
    }

    private fun updateDescribeText() {
        // Uses the same mapping as initView, but an empty list shows tips_no_user_equipment
        // instead of the equipable text. It must run after addDatas so that isNotEmpty sees the
        // new rows.
        val titleText = when (param["type"]) {
            EquipmentType.WEAPON -> {
                binding?.describeTv?.text =
                    if (equipmentAdapter.datas.isNotEmpty()) context.getString(R.string.do_equipable) + context.getString(R.string.weapon)
                    else context.getString(R.string.tips_no_user_equipment)
                context.getString(R.string.change_weapon)
            }
            EquipmentType.CLOTHING -> {
                binding?.describeTv?.text =
                    if (equipmentAdapter.datas.isNotEmpty()) context.getString(R.string.do_equipable) + context.getString(R.string.clothing)
                    else context.getString(R.string.tips_no_user_equipment)
                context.getString(R.string.change_clothing)
            }
            EquipmentType.PANTS -> {
                binding?.describeTv?.text =
                    if (equipmentAdapter.datas.isNotEmpty()) context.getString(R.string.do_equipable) + context.getString(R.string.pants)
                    else context.getString(R.string.tips_no_user_equipment)
                context.getString(R.string.change_pants)
            }
            EquipmentType.ORNAMENTS -> {
                binding?.describeTv?.text =
                    if (equipmentAdapter.datas.isNotEmpty()) context.getString(R.string.do_equipable) + context.getString(R.string.ornaments)
                    else context.getString(R.string.tips_no_user_equipment)
                context.getString(R.string.change_ornaments)
            }
            EquipmentType.HIDDEN_WEAPON -> {
                binding?.describeTv?.text =
                    if (equipmentAdapter.datas.isNotEmpty()) context.getString(R.string.do_equipable) + context.getString(R.string.hidden_weapon)
                    else context.getString(R.string.tips_no_user_equipment)
                context.getString(R.string.change_hidden_weapon)
            }
            EquipmentType.DRUG -> {
                binding?.describeTv?.text =
                    if (equipmentAdapter.datas.isNotEmpty()) context.getString(R.string.do_equipable) + context.getString(R.string.poison)
                    else context.getString(R.string.tips_no_user_equipment)
                context.getString(R.string.change_poison)
            }
            else -> ""
        }
        setTitleText(titleText)
    }
}
