/*
 * Shows a bottom dialog listing backpack equipment that qualifies for one operation (strengthen,
 * resolve or repair), lets the user narrow that list by quality or level through a sliding
 * classify panel, and sends the ids of the checked items to the server. All item data is read from
 * UserConfig's item bag: refreshBackpack reloads the full eligible list and clears the filters,
 * while the classify builders and filteredBackpacks derive views of the same bag through
 * filterAvailable. The fields showClassifyList, showQualityMode, showLevelMode and showEquipList
 * are shared state that links the header clicks, the classify list, the panel animation and the
 * item list. Bag updates reach the dialog through a LiveData observer that is registered in
 * onStart and initEvent and removed in onStop, and each update calls refreshBackpack.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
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
import com.fennenex.lib_ganghood.databinding.DialogOperationEquipLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemEquipmentOperationClassifyLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemEquipmentOperationListLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.findAppCompatActivity
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.CommonRewardDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils

class OperationEquipDialog(
    context: Context = ActivityUtils.getTopActivity(),
    param: Map<String, EquipmentOperationType>
) : BaseBindingBottomDialog<DialogOperationEquipLayoutBinding>(context) {

    /**
     * One row of the classify panel: classify is the quality or level value it filters on, or -1
     * for the row that shows everything, and data holds the eligible items in that group.
     */
    data class EquipClassify(
        val classify: Int,
        val name: String,
        val data: List<BackpackDialog.Backpack>,
        var isSelect: Boolean = false
    ) {
        /**
         * Row text is the name plus the group size, so a name N with 3 items reads "N(3)".
         */
        val label: String get() = "$name(${data.size})"
    }

    /**
     * Null when the map has no "type" key; filterAvailable then treats it like any non-repair
     * type, and initUI falls back to the strengthen titles.
     */
    private val operationType: EquipmentOperationType? = param["type"]
    private var showRightTitle = ""
    private var showTitle = ""
    /**
     * Here -1 means no classify panel has been opened since the last reload that found it closed.
     */
    private var showClassifyList = -1
    /**
     * -1 means no quality filter; any other value is the quality that filteredBackpacks keeps.
     */
    private var showQualityMode = -1
    /**
     * -1 means no level filter; any other value is the level that filteredBackpacks keeps.
     */
    private var showLevelMode = -1
    /**
     * Flipped only in the animation end callbacks of togglePanel, so it reflects the panel state
     * after the last finished animation.
     */
    private var showEquipList = false

    /**
     * The payload is ignored; onItemBagChanged reloads straight from UserConfig.
     */
    private val itemBagObserver = Observer<Hall.itembagRes> { onItemBagChanged(it) }

    /**
     * Feeds equipList, the sliding panel. Its rows are rebuilt by buildQualityClassify or
     * buildLevelClassify each time a header is tapped.
     */
    private val backpackClassifyAdapter: BaseAdapter<EquipClassify, ItemEquipmentOperationClassifyLayoutBinding> by lazy {
        BaseAdapter<EquipClassify, ItemEquipmentOperationClassifyLayoutBinding>(
            R.layout.item_equipment_operation_classify_layout, ArrayList()
        ).apply {
            val activity = this@OperationEquipDialog
            setOnBindFunction { bingding, position, data ->
                val rootView = bingding.root
                rootView.forbidAccessibility()
                rootView.setOnClickListener {
                    val newTime = System.currentTimeMillis()
                    // Taps within 800 ms of the last accepted one are dropped: an accepted tap at
                    // 1000 ms blocks one at 1500 ms but not one at 1900 ms. Views that implement
                    // Checkable skip this check.
                    if (newTime - rootView.getLastClickTime() > 800 || rootView is Checkable) {
                        rootView.setLastClickTime(newTime)
                        activity.onClassifySelected(bingding, position, data)
                    }
                }
            }
        }
    }

    /**
     * Feeds secondList, the item list whose rows carry the select checkbox; submitSelected reads
     * the select flags of its datas.
     */
    private val backpackAdapter: BaseAdapter<BackpackDialog.Backpack, ItemEquipmentOperationListLayoutBinding> by lazy {
        BaseAdapter<BackpackDialog.Backpack, ItemEquipmentOperationListLayoutBinding>(
            R.layout.item_equipment_operation_list_layout, ArrayList()
        ).apply {
            val activity = this@OperationEquipDialog
            setOnBindFunction { bingding, position, data ->
                bingding.checkBox.isChecked = data.select
                activity.bindItemClick(bingding, position, data)
            }
        }
    }

    /**
     * Keeps items whose equipseat is 1 to 4. For REPAIR an item is kept when equiphp is below
     * maxhp, equipped or not; for every other type, null included, it is kept only when it is not
     * equipped. An equipped item with equiphp 30 and maxhp 100 passes for REPAIR and fails for
     * RESOLVE. Null input gives an empty list.
     */
    private fun filterAvailable(data: List<Hall.itemdata>?): List<BackpackDialog.Backpack> {
        return ArrayList<BackpackDialog.Backpack>().apply {
            (data ?: ArrayList()).forEach {
                if (it.equipseat == 1 || it.equipseat == 2 || it.equipseat == 3 || it.equipseat == 4) {
                    if (operationType == EquipmentOperationType.REPAIR) {
                        if (it.equiphp < it.maxhp) {
                            this += BackpackDialog.Backpack(it)
                        }
                    } else {
                        if (!it.isequip) {
                            this += BackpackDialog.Backpack(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the panel with an "all" row (classify -1) and then one row per distinct level among
     * eligible items, in HashMap iteration order, which is not sorted. The row that matches
     * showLevelMode is marked selected.
     */
    private fun buildLevelClassify() {
        val bag = UserConfig.getItemBag() ?: return
        // Keyed by level, so duplicate levels collapse into a single row.
        val list = HashMap<Int, String>().apply {
            filterAvailable(bag.itemlistList).forEach {
                put(it.itemData.level, levelName(it.itemData.level))
            }
        }
        backpackClassifyAdapter.clearData()
        backpackClassifyAdapter.addData(
            EquipClassify(
                -1, levelName(0), filterAvailable(bag.itemlistList), showLevelMode == -1
            )
        )
        for (key in list.keys) {
            backpackClassifyAdapter.addData(
                EquipClassify(
                    key, list[key] ?: continue, backpacksByLevel(key), showLevelMode == key
                )
            )
        }
    }

    /**
     * Builds new Backpack wrappers, separate from the objects held by backpackAdapter, so changing
     * a select flag in one does not reach the other.
     */
    private fun backpacksByLevel(level: Int): List<BackpackDialog.Backpack> {
        return ArrayList<BackpackDialog.Backpack>().apply {
            filterAvailable(UserConfig.getItemBag()?.itemlistList).forEach {
                if (it.itemData.level == level) {
                    this += BackpackDialog.Backpack(it.itemData)
                }
            }
        }
    }

    /**
     * The quality counterpart of backpacksByLevel; it feeds the per-quality rows of the panel.
     */
    private fun backpacksByQuality(quality: Int): List<BackpackDialog.Backpack> {
        return ArrayList<BackpackDialog.Backpack>().apply {
            filterAvailable(UserConfig.getItemBag()?.itemlistList).forEach {
                if (it.itemData.quality == quality) {
                    this += BackpackDialog.Backpack(it.itemData)
                }
            }
        }
    }

    /**
     * Applies both filters together. With showQualityMode 3 and showLevelMode 20, only eligible
     * items of quality 3 at level 20 remain. With both at -1 it returns every eligible item.
     */
    private fun filteredBackpacks(): List<BackpackDialog.Backpack> {
        return ArrayList<BackpackDialog.Backpack>().apply {
            filterAvailable(UserConfig.getItemBag()?.itemlistList).forEach {
                this += BackpackDialog.Backpack(it.itemData)
            }
            // Elements are removed through the iterator so the list can shrink while it is being
            // walked.
            if (showQualityMode != -1) {
                val iterator = listIterator()
                while (iterator.hasNext()) {
                    val other = iterator.next()
                    if (other.itemData.quality != showQualityMode) {
                        iterator.remove()
                    }
                }
            }
            if (showLevelMode != -1) {
                val iterator = listIterator()
                while (iterator.hasNext()) {
                    val other = iterator.next()
                    if (other.itemData.level != showLevelMode) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Same layout as buildLevelClassify, but grouped by quality, and the selected row follows
     * showQualityMode.
     */
    private fun buildQualityClassify() {
        val bag = UserConfig.getItemBag() ?: return
        val list = HashMap<Int, String>().apply {
            filterAvailable(bag.itemlistList).forEach {
                put(it.itemData.quality, qualityName(it.itemData.quality))
            }
        }
        backpackClassifyAdapter.clearData()
        backpackClassifyAdapter.addData(
            EquipClassify(
                -1, qualityName(0), filterAvailable(bag.itemlistList), showQualityMode == -1
            )
        )
        for (key in list.keys) {
            backpackClassifyAdapter.addData(
                EquipClassify(
                    key, list[key] ?: continue, backpacksByQuality(key), showQualityMode == key
                )
            )
        }
    }

    /**
     * Collects the ids of the checked rows. With none checked it shows a tip and sends nothing.
     * Only RESOLVE and REPAIR make a request; STRENGTHEN, RESUME and a null type fall through
     * without any action.
     */
    private fun submitSelected() {
        val data = ArrayList<Int>().apply {
            backpackAdapter.datas.forEach {
                if (it.select) {
                    this += it.itemData.id
                }
            }
        }
        if (data.isEmpty()) {
            RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.tips_select_least_one))
            return
        }
        when (operationType) {
            EquipmentOperationType.RESOLVE -> NetApiGame.getInstance().moreDecomposeEquip(
                data, object : MsgResCallBack {
                    // On success the select-all box is cleared and the list is reloaded from the
                    // bag, which also clears both filters.
                    override fun requestSuccess(res: Hall.msgRes) {
                        binding?.selectAllCheckBox?.isChecked = false
                        refreshBackpack()
                        if (res.moredecomposeequip.listList.isNotEmpty()) {
                            // Builds one "namexcount" line per returned item, with no trailing
                            // newline: entries A with count 2 and B with count 5 give "Ax2\nBx5".
                            val rewardText = StringBuilder().apply {
                                res.moredecomposeequip.listList.forEachIndexed { index, decomposeitem ->
                                    append("${decomposeitem.name}x${decomposeitem.count}")
                                    if (index != res.moredecomposeequip.listList.size - 1) {
                                        append("\n")
                                    }
                                }
                            }
                            CommonRewardDialog(context, contentText = rewardText.toString()).show()
                        }
                    }

                    // A failed request changes nothing: the selection and the list stay as they
                    // were.
                    override fun requestFailed(message: String) {
                    }
                })
            EquipmentOperationType.REPAIR -> NetApiGame.getInstance().allRepairEquip(
                data, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        binding?.selectAllCheckBox?.isChecked = false
                        refreshBackpack()
                    }

                    override fun requestFailed(message: String) {
                    }
                }
            )
            else -> {}
        }
    }

    /**
     * Returns without touching the views when the bag is null. Otherwise it replaces the list with
     * every eligible item and writes that total into both header labels.
     */
    private fun refreshBackpack() {
        val bag = UserConfig.getItemBag() ?: return
        // The divider is shown only when nothing qualifies.
        binding?.divider?.visibility = if (filterAvailable(bag.itemlistList).isEmpty()) View.VISIBLE else View.GONE
        backpackAdapter.clearData()
        backpackAdapter.replaceDatas(filterAvailable(bag.itemlistList))
        // 所有品质
        binding?.subtitleText?.text = "所有品质(${filterAvailable(bag.itemlistList).size})"
        // 所有等级
        binding?.titleText?.text = "所有等级(${filterAvailable(bag.itemlistList).size})"
        // Every reload of the bag clears both filters. It also closes the classify mode unless the
        // panel is open, so the titles match the unfiltered list just loaded.
        showQualityMode = -1
        showLevelMode = -1
        if (binding?.equipList?.visibility != View.VISIBLE) showClassifyList = -1
    }

    private fun initEvent() {
        // The observer is tied to the activity's lifecycle and is also removed when this dialog
        // stops. The !! throws if the context does not resolve to an AppCompatActivity.
        UserConfig.getItemBagLiveData().observe(findAppCompatActivity(context)!!, itemBagObserver)
        // The quality header sets mode 1 and rebuilds the panel rows; onClassifySelected later
        // reads that mode to decide which filter a picked row sets.
        binding?.subtitleText?.let {
            val activity = this@OperationEquipDialog
            it.forbidAccessibility()
            it.setOnClickListener { view ->
                val newTime = System.currentTimeMillis()
                if (newTime - it.getLastClickTime() > 800 || it is Checkable) {
                    it.setLastClickTime(newTime)
                    activity.run {
                        togglePanel()
                        showClassifyList = 1
                        buildQualityClassify()
                    }
                }
            }
        }
        // The level header does the same with mode 2 and level rows.
        binding?.titleText?.let {
            val activity = this@OperationEquipDialog
            it.forbidAccessibility()
            it.setOnClickListener { view ->
                val newTime = System.currentTimeMillis()
                if (newTime - it.getLastClickTime() > 800 || it is Checkable) {
                    it.setLastClickTime(newTime)
                    activity.run {
                        togglePanel()
                        showClassifyList = 2
                        buildLevelClassify()
                    }
                }
            }
        }
    }

    /**
     * Called for each LiveData emission while the observer is active.
     */
    private fun onItemBagChanged(data: Hall.itembagRes) {
        refreshBackpack()
    }

    private fun onSelectAllChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a real tap on the box changes all rows. When the box is set in code, for example
        // from bindItemClick or after a submit, isPressed is false, so the rows keep their own
        // flags.
        if (!buttonView.isPressed) {
            return
        }
        backpackAdapter.datas.forEach {
            it.select = isChecked
        }
        backpackAdapter.notifyDataSetChanged()
    }

    /**
     * Wires the row tap, which flips the item's select flag and keeps the select-all box in step
     * with the whole list.
     */
    private fun bindItemClick(
        itemBingding: ItemEquipmentOperationListLayoutBinding, position: Int, data: BackpackDialog.Backpack
    ) {
        val rootView = itemBingding.root
        rootView.forbidAccessibility()
        rootView.setOnClickListener {
            val newTime = System.currentTimeMillis()
            if (newTime - rootView.getLastClickTime() > 800 || rootView is Checkable) {
                rootView.setLastClickTime(newTime)
                // The flag lives on the model object in backpackAdapter.datas, which is the list
                // that submitSelected reads.
                data.select = !data.select
                // The select-all box is checked only when every item is selected
                var allChecked = true
                for (other in backpackAdapter.datas) {
                    if (!other.select) {
                        allChecked = false
                    }
                }
                // Setting the box here does not select or clear every row, because
                // onSelectAllChanged ignores changes that are not pressed.
                binding?.selectAllCheckBox?.isChecked = allChecked
                // Redraws only this row; position is the one captured when the row was bound.
                backpackAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Any mode other than 1 is treated as the level filter. The filter that was not picked keeps
     * its value, so the list shows items that match both filters.
     */
    private fun onClassifySelected(
        itemBingding: ItemEquipmentOperationClassifyLayoutBinding, position: Int, data: EquipClassify
    ) {
        if (showClassifyList == 1) {
            showQualityMode = data.classify
            // The label shows the count for this group alone, not the count left after both
            // filters are combined.
            binding?.subtitleText?.text = data.label
        } else {
            showLevelMode = data.classify
            binding?.titleText?.text = data.label
        }
        togglePanel()
        // The box is cleared because the rows shown change, and the new Backpack objects come in
        // with their own select flags.
        binding?.selectAllCheckBox?.isChecked = false
        backpackAdapter.clearData()
        backpackAdapter.replaceDatas(filteredBackpacks())
    }

    /**
     * Keeps the text and writes it into the title bar view if the layout has one.
     */
    private fun showRightTitle(title: String) {
        showRightTitle = title
        findViewById<TextView>(R.id.dialog_title_right_tv)?.text = title
    }

    private fun showTitle(title: String) {
        showTitle = title
        findViewById<TextView>(R.id.dialog_title_tv)?.text = title
    }

    /**
     * Picks its branch from showEquipList, which changes only when an animation ends, so a call
     * made while an animation is still running takes the same branch as the call before it.
     */
    private fun togglePanel() {
        if (showEquipList) {
            ObjectAnimator.ofFloat(binding?.bottomDivider, "alpha", 1f, 0f).start()
            // Hiding slides the panel up by 245 dp and fades the divider out; both views become
            // GONE only in onAnimationEnd, so the slide stays visible until it finishes.
            ObjectAnimator.ofFloat(binding?.equipList, "translationY", 0f, (-245).dpToPx()).apply {
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding?.equipList?.visibility = View.GONE
                        binding?.bottomDivider?.visibility = View.GONE
                        showEquipList = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        } else {
            // Showing makes both views visible first so the slide down from -245 dp and the fade
            // in can be seen.
            binding?.equipList?.visibility = View.VISIBLE
            binding?.bottomDivider?.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(binding?.bottomDivider, "alpha", 0f, 1f).start()
            ObjectAnimator.ofFloat(binding?.equipList, "translationY", (-245).dpToPx(), 0f).apply {
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        showEquipList = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        }
    }

    /**
     * Values 1 to 5 get their own label; anything else, including the 0 used for the "all" row,
     * gets the all-qualities label.
     */
    private fun qualityName(mQuality: Int): String {
        when (mQuality) {
            1 -> return "白色品质"
            2 -> return "绿色品质"
            3 -> return "蓝色品质"
            4 -> return "紫色品质"
            5 -> return "橙色品质"
            else -> return "所有品质"
        }
    }

    /**
     * Only levels 1 and 10 to 100 in steps of 10 have their own label; every other value gets the
     * all-levels label.
     */
    private fun levelName(level: Int): String {
        when (level) {
            1 -> return "1级"
            10 -> return "10级"
            20 -> return "20级"
            30 -> return "30级"
            40 -> return "40级"
            50 -> return "50级"
            60 -> return "60级"
            70 -> return "70级"
            80 -> return "80级"
            90 -> return "90级"
            100 -> return "100级"
            else -> return "所有等级"
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.dialog_operation_equip_layout
    }

    /**
     * Sets up the title bar, the two lists and the layouts shown for each operation type and user
     * level. The select-all listener is attached here, and onSelectAllChanged filters out the
     * changes made in code.
     */
    override fun initUI() {
        binding?.root?.let {
            val activity = this@OperationEquipDialog
            it.findViewById<ImageView>(R.id.dialog_title_left_image)?.let { view ->
                view.loadImage(R.mipmap.btn_p_arro)
                view.forbidAccessibility()
                view.setOnClickListener { view ->
                    val newTime = System.currentTimeMillis()
                    if (newTime - (view as ImageView).getLastClickTime() > 800 || view is Checkable) {
                        view.setLastClickTime(newTime)
                        activity.run {
                            dismiss()
                        }
                    }
                }
            }
            // Types with no branch of their own, RESUME and null, use the strengthen title.
            val title = when (operationType) {
                EquipmentOperationType.STRENGTHEN -> it.context.getString(R.string.intensify)
                EquipmentOperationType.RESOLVE -> it.context.getString(R.string.resolve)
                EquipmentOperationType.REPAIR -> it.context.getString(R.string.repair)
                else -> it.context.getString(R.string.intensify)
            }
            showTitle(title)
            val rightTitle = when(operationType) {
                EquipmentOperationType.STRENGTHEN ->it.context.getString(R.string.intensify_all)
                EquipmentOperationType.RESOLVE -> it.context.getString(R.string.resolve_all)
                EquipmentOperationType.REPAIR -> it.context.getString(R.string.repair_all)
                else -> it.context.getString(R.string.intensify_all)
            }
            showRightTitle(rightTitle)
            // The right title runs submitSelected with the same 800 ms tap guard.
            it.findViewById<TextView>(R.id.dialog_title_right_tv)?.let { view ->
                view.forbidAccessibility()
                view.setOnClickListener { view ->
                    val newTime = System.currentTimeMillis()
                    if (newTime - (view as TextView).getLastClickTime() > 800 || view is Checkable) {
                        view.setLastClickTime(newTime)
                        activity.run {
                            submitSelected()
                        }
                    }
                }
            }
        }
        // A tap on the divider under an open panel closes it through togglePanel.
        binding?.bottomDivider?.let {
            val activity = this@OperationEquipDialog
            it.forbidAccessibility()
            it.setOnClickListener { view ->
                val newTime = System.currentTimeMillis()
                if (newTime - view.getLastClickTime() > 800 || view is Checkable) {
                    view.setLastClickTime(newTime)
                    activity.run {
                        togglePanel()
                    }
                }
            }
        }
        binding?.equipList?.let {
            it.adapter = backpackClassifyAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(
                SpaceLineDecoration()
                    .apply {
                        setCorners(SpaceLineDecoration.CORNERS_LAST)
                        setOrientation(RecyclerView.HORIZONTAL)
                        setMargin(0.dpToPx())
                        setLine(it.context.resolveColor(R.color.bg_interval), 1.dpToPx())
                    })
        }
        binding?.secondList?.let {
            it.adapter = backpackAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(
                SpaceLineDecoration()
                    .apply {
                        setCorners(SpaceLineDecoration.CORNERS_LAST)
                        setOrientation(RecyclerView.HORIZONTAL)
                        setMargin(0.dpToPx())
                        setLine(it.context.resolveColor(R.color.bg_interval), 1.dpToPx())
                    })
        }
        val user = UserConfig.getUser()
        // Shown only when a user is loaded and their level is at least 60.
        binding?.rightLayout?.visibility = if (user != null && user.level >= 60) View.VISIBLE else View.GONE
        binding?.selectAllCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(buttonView, isChecked)
        }
        // Hidden for REPAIR and shown for every other type.
        binding?.leftLayout?.visibility = if (operationType == EquipmentOperationType.REPAIR) View.GONE else View.VISIBLE
    }

    /**
     * refreshBackpack fills the list right away instead of waiting for an item bag emission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
        refreshBackpack()
    }

    override fun onStart() {
        super.onStart()
        // Registers again after every stop, to match the removal in onStop.
        UserConfig.getItemBagLiveData().observe(findAppCompatActivity(context)!!, itemBagObserver)
    }

    override fun onStop() {
        super.onStop()
        UserConfig.getItemBagLiveData().removeObserver(itemBagObserver)
    }

    /**
     * RESUME has no branch of its own in this dialog; titles and submitSelected treat it like a
     * missing type.
     */
    enum class EquipmentOperationType {
        STRENGTHEN, // 强化
        RESOLVE, // 分解
        REPAIR, // 修理
        RESUME,
    }
}
