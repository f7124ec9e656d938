/*
 * Runs a bottom-sheet dialog where the player picks two make options, chooses material tiers and
 * sends a make-equipment request. The option pickers are EquipMakeSelectDialog instances tagged
 * with type 1 or 2. Their results arrive through TranslateInfoSucceedEvent on the main thread and
 * go to processTranslateData, which stores the chosen indexes and fetches make info once both
 * option texts are filled. The fetched info fills five material rows, and updateMaterialSelection
 * keeps the checked tiers consistent, setting selectedLevel and the five percentage texts.
 * EquipInfoDetail separately turns an itemdata into multi-line stat text.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.calnevio.jh.Hall.itemdata
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogEquipmentMakeLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleMakeMaterialListBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.event.TranslateInfoSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.CommonRewardDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.EquipType
import com.fennenex.lib_ganghood.widget.QualityColor
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EquipMakeDialog(context: Context = ActivityUtils.getTopActivity()) : BaseBindingBottomDialog<DialogEquipmentMakeLayoutBinding>(context) {
    override fun getLayoutId(): Any {
        return R.layout.dialog_equipment_make_layout
    }

    /**
     * Zero-based index of the type-1 option and of the type-2 option; -1 means not chosen yet, and
     * the make button refuses to send while either is -1.
     */
    private var firstIndex = -1
    private var secondIndex = -1
    /**
     * Set only by a successful getMakeEquipInfo; updateMaterialSelection reads its pro lists, so
     * it must not run before that first success.
     */
    private lateinit var makeEquipInfo:Hall.getmakeequipinfoRes
    /**
     * Highest checked material tier (1 to 5), or -1 when no make info is loaded.
     */
    private var selectedLevel = -1

    override fun initUI() {
        binding?.root?.apply {

            findViewById<ImageView?>(R.id.dialog_title_left_image)?.apply {
                loadImage(this, R.mipmap.btn_p_arro)
                forbidAccessibility(this)
                setOnClickListener {
                    // Ignores taps that come within 800 ms of the previous accepted tap on the
                    // same view, unless the view is Checkable.
                    if (System.currentTimeMillis() - getLastClickTime(this) > 800 || this is Checkable) {
                        setLastClickTime(this, System.currentTimeMillis())
                        dismiss()
                    }
                }
            }
            findViewById<TextView?>(R.id.dialog_title_tv)?.apply {
                text = context.getString(R.string.make_equip)
            }
        }
        binding?.actionTv?.apply {
            forbidAccessibility(this)
            setOnClickListener {
                if (System.currentTimeMillis() - getLastClickTime(this) > 800 || this is Checkable) {
                    setLastClickTime(this, System.currentTimeMillis())

                    if(firstIndex == -1 || secondIndex == -1){
                        RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.equip_select_equip_level_tips))
                        return@setOnClickListener
                    }

                    if(selectedLevel == -1){
                        RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.equip_select_make_material_tips))
                        return@setOnClickListener
                    }

                    // Indexes are converted before sending: firstIndex 0 goes as 1, and
                    // secondIndex 2 goes as (2 + 1) * 10 = 30. The five booleans are the checked
                    // states of the tier rows in list order. selectedLevel is not -1 only after
                    // updateMaterialSelection has run on a filled list.
                    NetApiGame.getInstance().makeEquip(firstIndex + 1,
                        (secondIndex + 1) * 10,
                        materialAdapter.datas[0].checked,
                        materialAdapter.datas[1].checked,
                        materialAdapter.datas[2].checked,
                        materialAdapter.datas[3].checked,
                        materialAdapter.datas[4].checked,
                        object : MsgResCallBack {
                            override fun requestFailed(message: String) {
                                // An empty map changes no index, but if both option texts are
                                // filled it fetches make info again, so owned counts and rows are
                                // rebuilt after either outcome.
                                processTranslateData(mutableMapOf())
                            }

                            override fun requestSuccess(msgRes: Hall.msgRes) {
                                processTranslateData(mutableMapOf())
                                // The reward dialog is coloured by the made item's quality and
                                // shows its name followed by its level and "级".
                                val dialog = CommonRewardDialog(
                                    this@EquipMakeDialog.context,
                                    QualityColor.colorForQuality(msgRes.makeequip.quality),
                                    this@EquipMakeDialog.context.resources.getString(R.string.congratulations_make_success),
                                    msgRes.makeequip.equipname + " " + msgRes.makeequip.level + "级"
                                )
                                dialog.show()
                            }
                        })
                }
            }
        }
        binding?.apply {
            equipmentList.apply {
                adapter = materialAdapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SpaceLineDecoration().apply {
                    setCorners(SpaceLineDecoration.CORNERS_LAST)
                    setOrientation(RecyclerView.HORIZONTAL)
                    setMargin(dpToPx(0))
                    setLine(context.resolveColor(R.color.bg_interval), dpToPx(1))
                })
            }
            bottomLayout.apply {
                forbidAccessibility(this)
                setOnClickListener {
                    if (System.currentTimeMillis() - getLastClickTime(this) > 800 || this is Checkable) {
                        setLastClickTime(this, System.currentTimeMillis())
                        // Type 1 results are written by processTranslateData into priceTv and
                        // firstIndex.
                        EquipMakeSelectDialog(mutableMap = mutableMapOf<String, Any>("type" to 1)).show()
                    }
                }
            }
            topLayout.apply {
                forbidAccessibility(this)
                setOnClickListener {
                    if (System.currentTimeMillis() - getLastClickTime(this) > 800 || this is Checkable) {
                        setLastClickTime(this, System.currentTimeMillis())
                        // Type 2 results go to levelTv and secondIndex.
                        EquipMakeSelectDialog(mutableMap = mutableMapOf<String, Any>("type" to 2)).show()
                    }
                }
            }
        }

        onInitComplete()
    }

    private fun onInitComplete(){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTranslateInfoSucceed(event: TranslateInfoSucceedEvent) {
        processTranslateData(event.translateInfo)
    }

    private fun processTranslateData(data: Map<String, Any?>){
        // A map without a "data" value only triggers the refetch check below. Otherwise "type"
        // must equal the Int 1 or 2, and "index" is cast to Int, so a missing or non-Int index
        // throws.
        if(data.get("data") != null){
            if(data.get("type") == 1){
                binding?.priceTv?.text = data.get("data").toString()
                firstIndex = data.get("index") as Int
            }else if(data.get("type") == 2){
                binding?.levelTv?.text = data.get("data").toString()
                secondIndex = data.get("index") as Int
            }
        }
        // The refetch depends on the two text views being non-empty, not on the stored indexes.
        if(!binding?.priceTv?.text.isNullOrEmpty() && !binding?.levelTv?.text.isNullOrEmpty()){

            // Uses the same index encoding as the make request, for example indexes 0 and 0 become
            // 1 and 10.
            NetApiGame.getInstance().getMakeEquipInfo(firstIndex + 1, (secondIndex +1) * 10, object : MsgResCallBack{
                override fun requestFailed(message: String) {
                    // Without make info for the current choices, no tier can be picked.
                    selectedLevel = -1
                    binding?.root?.post {
                        materialAdapter.clearData()
                        materialAdapter.notifyDataSetChanged()
                    }

                }

                override fun requestSuccess(msgRes: Hall.msgRes) {
                        makeEquipInfo = msgRes.getmakeequipinfo
                        binding?.timeTv?.text = makeEquipInfo.usemon.toString()
                        materialAdapter.clearData()
                        // Each row takes element 1 of its tier's material list as the required
                        // count and the matching own count as the owned count. Levels 1 to 5
                        // follow the order white, green, blue, pur, ora, which is also the order
                        // of the booleans sent by makeEquip.
                        materialAdapter.addData(EquipMaterialModel(makeEquipInfo.whiteName, makeEquipInfo.whitematList.get(1),
                            makeEquipInfo.ownWhiteCount, 1))
                        materialAdapter.addData(EquipMaterialModel(makeEquipInfo.greenName, makeEquipInfo.greenmatList.get(1),
                            makeEquipInfo.ownGreenCount, 2))
                        materialAdapter.addData(EquipMaterialModel(makeEquipInfo.blueName, makeEquipInfo.bluematList.get(1),
                            makeEquipInfo.ownBlueCount, 3))
                        materialAdapter.addData(EquipMaterialModel(makeEquipInfo.purName, makeEquipInfo.purmatList.get(1),
                            makeEquipInfo.ownPurCount, 4))
                        materialAdapter.addData(EquipMaterialModel(makeEquipInfo.oraName, makeEquipInfo.oramatList.get(1),
                            makeEquipInfo.ownOraCount, 5))
                    // Acts as a request to check the first tier, which also sets selectedLevel and
                    // the percentage texts for the new data.
                    updateMaterialSelection(true, materialAdapter.datas[0])

                }

            })
        }
    }

    private val materialAdapter by lazy {
        BaseAdapter<EquipMaterialModel, ItemRecycleMakeMaterialListBinding>(R.layout.item_recycle_make_material_list,
            mutableListOf()).apply {
            // Rebinding sets isChecked in code. The isPressed filter below keeps those
            // programmatic changes from re-entering updateMaterialSelection, so only user touches
            // do.
            setOnBindFunction { itemBingding, itemView, data ->
                itemBingding.switchView.isChecked = data.checked
                itemBingding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                    if(buttonView.isPressed) {
                        updateMaterialSelection(isChecked, data)
                    }


                }
            }
        }
    }

    /**
     * Keeps the checked rows contiguous from the lowest tier. Checking a tier succeeds only if
     * that tier and every lower tier own at least the required count; then all lower tiers are
     * checked too. Unchecking a tier unchecks all higher ones. Example with required 5 per tier
     * and owned 10, 10, 3: checking tier 2 also checks tier 1, while checking tier 3 fails because
     * 3 < 5 and leaves it unchecked.
     */
    private fun updateMaterialSelection(isChecked: Boolean, currentData: EquipMaterialModel) {
        // An empty list means no make info, so nothing is updated and selectedLevel keeps its
        // value.
        if (materialAdapter.datas.isEmpty()) {
            return
        }
        currentData.checked = isChecked
        var canCheck = isChecked
        if (isChecked) {
            //首先判断其选中数量是否充足，然后判断比他级别低的数是否充足，如果充足则让他原本没有选择的选中
            if (currentData.ownNum < currentData.num) {
                canCheck = false
            }
            if (canCheck) {
                materialAdapter.datas.forEach { itemData ->
                    if (itemData.level <= currentData.level && itemData.ownNum < itemData.num) {
                        canCheck = false
                    }
                }
            }
            if (canCheck) {
                materialAdapter.datas.forEach { itemData ->
                    if (!itemData.checked && itemData.level < currentData.level) {
                        itemData.checked = true
                    }
                }
            } else {
                currentData.checked = false
            }

        } else {
            materialAdapter.datas.forEach { itemData ->
                if (itemData.checked && itemData.level > currentData.level) {
                    itemData.checked = false
                }
            }
        }
        // Starts from the first row even when it is unchecked and picks the highest checked level.
        var maxLevelItem = materialAdapter.datas[0]
        materialAdapter.datas.forEach {
            if (it.checked && it.level > maxLevelItem.level) {
                maxLevelItem = it
            }
        }
        if (currentData.checked && currentData.level > maxLevelItem.level) {
            maxLevelItem = currentData
        }
        // When nothing above the first tier is checked, the first tier is set checked whatever its
        // owned count, so the selected level never drops below it.
        if (maxLevelItem.level == materialAdapter.datas[0].level) {
            maxLevelItem.checked = true
        }
        selectedLevel = maxLevelItem.level
        // Redraws every row, since the steps above may have changed several checked states at
        // once.
        materialAdapter.notifyDataSetChanged()

        //更新当前预计装备级别的
        val equipLevelProps = when(maxLevelItem.level){
            1-> makeEquipInfo.whiteproList
            2-> makeEquipInfo.greenproList
            3-> makeEquipInfo.blueproList
            4-> makeEquipInfo.purproList
            5-> makeEquipInfo.oraproList
            else -> null
        }
        // Entries 0 to 4 of the chosen list go, in order, to typeTv, statusTv, nameTv, countTv and
        // descTv, each with "%" appended.
        listOf(binding?.typeTv,binding?.statusTv,binding?.nameTv,binding?.countTv,binding?.descTv).forEachIndexed { index, textView ->
            textView?.text = if(equipLevelProps == null) "0%" else equipLevelProps.get(index).toString() + "%"
        }
    }


    data class EquipMaterialModel(
        val name: String = "",
        // 需要的
        val num: Int = 0,
        // 拥有的
        val ownNum: Int = 0,
        // 级别
        val level: Int = 0,
        // 是否选中
        var checked: Boolean = false
    ) {

        /**
         * 显示文案
         */
        fun getDisplayText(): String {
            // Prints the required count before the owned count, for example name：5/12 for 5
            // required and 12 owned.
            return "$name：$num/$ownNum"
        }
    }

    /**
     * 装备详情
     */
    object EquipInfoDetail {


        /**
         * 构建装备基础信息
         */
        fun buildBasicInfo(itemData: itemdata): StringBuilder {
            // Each line is added only when its value is positive or its list is non-empty, so an
            // item with all zero values gives an empty builder.
            val sb = StringBuilder("")
            if(itemData.level > 0){
                sb.append("等级:    Lv${itemData.level}\n")
            }
            if(itemData.maxhp > 0){
                sb.append("耐久:    ${itemData.equiphp}/${itemData.maxhp}\n")
            }
            if(itemData.basicProList.isNotEmpty()){
                // basicProList holds pairs of type code then value. Only even indexes start a
                // line, so [1, 20, 3, 50] yields two lines: the label of code 1 with +20 and the
                // label of code 3 with +50.
                for(i in 0 ..<itemData.basicProList.size){
                    if(i % 2 == 0){
                        sb.append("${toEquipType(itemData.basicProList[i]).content}:    +${itemData.basicProList[i + 1]}\n")
                    }
                }
            }
            if(itemData.lucky > 0){
                // Added last and without a trailing newline, unlike the lines before it.
                sb.append("幸运:    +${itemData.lucky}")
            }
            return sb
        }

        /**
         * 构建装备加成信息
         */
        fun buildCombatStats(itemData: itemdata): StringBuilder {
            // Stats that are zero or negative are left out. Crit multiple and injury get a "%"
            // suffix, and the other stats are shown as plain numbers.
            val sb = StringBuilder("")
            if(itemData.atk > 0){
                sb.append("攻击:" + " " + "+${itemData.atk}\n")
            }
            if(itemData.def > 0){
                sb.append("防御:" + " " + "+${itemData.def}\n")
            }
            if(itemData.hp > 0){
                sb.append("血量:" + " " + "+${itemData.hp}\n")
            }
            if(itemData.mp > 0){
                sb.append("内力:" + " " + "+${itemData.mp}\n")
            }
            if(itemData.hit > 0){
                sb.append("命中:" + " " + "+${itemData.hit}\n")
            }
            if(itemData.miss > 0){
                sb.append("闪避:" + " " + "+${itemData.miss}\n")
            }
            if(itemData.crit > 0){
                sb.append("暴击:" + " " + "+${itemData.crit}\n")
            }
            if(itemData.critMultiple > 0){
                sb.append("暴伤:" + " " + "+${itemData.critMultiple}%\n")
            }
            if(itemData.injury > 0){
                sb.append("增伤:" + " " + "+${itemData.injury}%\n")
            }
            return sb
        }

        /**
         * 将类型代码转换为装备类型
         */
        fun toEquipType(type: Int): EquipType {
            // Maps codes 1 to 10 onto EquipType entries; any other code, including 0, gives
            // EquipType.none.
            return when (type) {
                1 -> EquipType.atk
                2 -> EquipType.def
                3 -> EquipType.hp
                4 -> EquipType.mp
                5 -> EquipType.hit
                6 -> EquipType.miss
                7 -> EquipType.crit
                8 -> EquipType.critMul
                9 -> EquipType.injury
                10 -> EquipType.noinjury
                else -> {
                    EquipType.none
                }
            }
        }
    }
}
