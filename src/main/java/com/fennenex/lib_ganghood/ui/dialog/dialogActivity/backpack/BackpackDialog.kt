/*
 * Shows the player's item bag as a bottom dialog with a slide-down category panel above a list of
 * items. It observes the item-bag LiveData from UserConfig. Each update rebuilds Backpack wrappers
 * and marks as new the items whose ids appear in the JSON list in UserConfig.lastThings. It then
 * groups the items by showType into category entries, with an "all" entry first, and fills both
 * lists. Tapping a category filters the item list and collapses the panel, and lastIndex lets that
 * filter be applied again after a refresh. Tapping an item clears its new mark and opens
 * ItemHandlingDialog. Dismissing stops the observation and clears lastThings.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogBackpackLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemBackpackClassifyLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemBackpackListLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.findAppCompatActivity
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.widget.QualityColor
import com.fennenex.lib_ganghood.widget.guide.AtViewClickListener
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.common.reflect.TypeToken

/**
 * The context defaults to the top activity at construction time and must belong to an
 * AppCompatActivity, because observeUserConfig needs one. dismissListener runs last in the dismiss
 * listener, after the observer is removed and lastThings is cleared.
 */
class BackpackDialog(
    context: Context = ActivityUtils.getTopActivity(),
    val dismissListener: (() -> Unit)? = null
) : BaseBindingBottomDialog<DialogBackpackLayoutBinding>(context) {

    /**
     * A null list becomes an empty result; otherwise each item is wrapped in order with every flag
     * false.
     */
    private fun toBackpacks(data: MutableList<Hall.itemdata>?) =
        (data ?: mutableListOf()).let { items -> MutableList(items.size) { Backpack(items[it]) } }

    /**
     * Position in the category list of the last tapped entry, or -1 if none has been tapped. The
     * category list is rebuilt on each update, so the position is applied to the new list, and an
     * index that no longer exists is ignored by the catch in updateUIData.
     */
    private var lastIndex = -1
    /**
     * Changes only in the animation end callbacks, so during a running animation it still holds
     * the previous state.
     */
    private var isExpanded = false

    //背包列表的分类
    data class BackpackClassify(
        val name: String,
        val data: MutableList<Backpack>,
        var isSelect: Boolean = false
    ) {

        /**
         * For example, name "A" with three items gives "A(3)".
         */
        val displayName: String
            get() = "$name(${data.size})"
    }

    /**
     * 背包物品
     */
    data class Backpack(
        val itemData: Hall.itemdata,
        var isEquipment: Boolean = false,
        var select: Boolean = false,
        var isNew: Boolean = false,
    ) {
        /**
         * Codes 1 to 10 map to the enum constants in declaration order; any other code gives none,
         * whose label is empty.
         */
        fun toEquipType(type: Int): EquipType {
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
                else -> EquipType.none
            }
        }

        //属性介绍 包括主要属性和附加属性
        fun buildAttributeDetail(): StringBuilder {
            val builder = StringBuilder("")
            if (itemData.level > 0) {
                builder.append("等级:    Lv" + itemData.level + "\n")
            }
            if (itemData.maxhp > 0) {
                builder.append("耐久:    " + itemData.equiphp + "/" + itemData.maxhp + "\n")//耐久度
            }
            // basicProList is read as pairs of (type code, value), and only even indices start a
            // pair; e.g. [1, 20, 7, 5] gives the attack label "+20" and the crit label "+5". The
            // lucky line that follows has no trailing newline.
            for (i in 0 until itemData.basicProList.size) {
                if (i % 2 == 0) {
                    builder.append(toEquipType(itemData.basicProList[i]).content + ":    +" + itemData.basicProList[i + 1] + "\n")
                }
            }
            //属性的增加
            if (itemData.lucky > 0) {
                builder.append("幸运:    +" + itemData.lucky)    //装备的幸运加成
            }
            return builder
        }


        //战斗属性加成
        fun buildCombatStats(): StringBuilder {
            val builder = StringBuilder("")
            if (itemData.atk > 0) {
                builder.append("攻击: +" + itemData.atk + "\n")
            }
            if (itemData.def > 0) {
                builder.append("防御: +" + itemData.def + "\n")
            }
            if (itemData.hp > 0) {
                builder.append("血量: +" + itemData.hp + "\n")
            }
            if (itemData.mp > 0) {
                builder.append("内力: +" + itemData.mp + "\n")
            }
            if (itemData.hit > 0) {
                builder.append("命中: +" + itemData.hit + "\n")
            }
            if (itemData.miss > 0) {
                builder.append("闪避: +" + itemData.miss + "\n")
            }
            if (itemData.crit > 0) {
                builder.append("暴击: +" + itemData.crit + "\n")
            }
            if (itemData.critMultiple > 0) {
                builder.append("暴伤: +" + itemData.critMultiple + "%\n")
            }
            if (itemData.injury > 0) {
                builder.append("增伤: +" + itemData.injury + "%\n")
            }
            return builder
        }

        /**
         * Builds the action buttons from the arguments rather than from itemData. For type 5, hp
         * 80 and maxhp 100 add repair; hp 100, maxhp 90 and cfgmaxhp 100 add recover instead.
         * Breakdown and discard are offered only when not equipped. Type 4 with itemType 12 omits
         * use.
         */
        fun getUseTypes(
            type: Int,
            used: Boolean,
            hp: Int,
            maxhp: Int,
            cfgmaxhp: Int,
            itemType: Int
        ): MutableList<EquipUseType> {
            val list = mutableListOf<EquipUseType>()
            when (type) {
                1 -> {
                    list.add(EquipUseType.present)
                    list.add(EquipUseType.dice)
                }//赠送  扔弃
                2 -> {
                    list.add(EquipUseType.dice)
                }//扔弃
                3 -> {
                    list.add(EquipUseType.use)  //使用
                    list.add(EquipUseType.dice)
                }
                4 -> {
                    if (itemType != 12) {
                        list.add(EquipUseType.use)
                    }
                    list.add(EquipUseType.present) //赠送  扔弃
                    list.add(EquipUseType.dice)
                }
                5 -> {
                    list.add(if (used) EquipUseType.unload else EquipUseType.assemble)//卸下  装备
                    if (hp < maxhp) {
                        list.add(EquipUseType.repair)//修理
                    } else if (maxhp < cfgmaxhp) {
                        list.add(EquipUseType.recover)//修复
                    }
                    list.add(EquipUseType.strengthen)//强化
                    if (!used) {
                        list.add(EquipUseType.breakdown)//分解装备
                        list.add(EquipUseType.dice)//扔弃
                    }
                }
                6 -> {

                    list.add(EquipUseType.dice)
                }//扔弃
                else -> list.add(EquipUseType.dice)//扔弃
            }
            return list
        }

        //装备介绍等级
        fun getLevelText(): String {
            return if (itemData.level > 0) {
                "${itemData.level}级"
            } else ""
        }

        /**
         * For example, name "Sword" with uplev 2 while equipped gives "Sword +2(已装备)".
         */
        fun getNameWithUpgrade(): String {
            return "${itemData.name}${if (itemData.uplev > 0) " +${itemData.uplev}" else ""}${if (itemData.isequip) "(已装备)" else ""}"
        }

        /**
         * Items whose showType is not 5 show their count when it is above zero, e.g. "Herb" with
         * count 3 gives "Herb x3". Items with showType 5 never show a count.
         */
        fun getNameWithCount(): String {
            return if (itemData.showType != 5) {    //如果不是装备
                "${if (itemData.count > 0) itemData.name + " x" + itemData.count else itemData.name}${if (itemData.uplev > 0) " +${itemData.uplev}" else ""}${if (!itemData.isequip) "" else "(已装备)"}"
            } else {
                "${itemData.name}${if (itemData.uplev > 0) " +${itemData.uplev}" else ""}${if (!itemData.isequip) "" else "(已装备)"}"
            }
        }

        /**
         * Whether an item that has durability has used it all up.
         */
        fun isLifeDie(): Boolean = itemData.maxhp > 0 && itemData.equiphp <= 0

        /**
         * Resolves the colour through the application context; the !! throws if AppGangHood has no
         * application.
         */
        fun getQualityColor(): Int {
            return ContextCompat.getColor(
                AppGangHood.getApplication()!!, QualityColor.colorForQuality(itemData.quality)
            )
        }
    }

    /**
     * Rows hold the same Backpack objects as the category entries, so clearing isNew here also
     * affects every category that contains the item.
     */
    private val backpackAdapter by lazy {
        BaseAdapter<Backpack, ItemBackpackListLayoutBinding>(
            R.layout.item_backpack_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBinding, position, data ->
                itemBinding.root.forbidAccessibility()
                itemBinding.root.singleClick {
                    removeRedPoint(position, data)
                    ItemHandlingDialog(mData = data).show()
                }
            }
        }
    }

    /**
     * A tap filters the item list, which also toggles the panel, and records the position so a
     * later data refresh can filter again.
     */
    private val backpackClassifyAdapter by lazy {
        BaseAdapter<BackpackClassify, ItemBackpackClassifyLayoutBinding>(
            R.layout.item_backpack_classify_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBinding, position, data ->
                itemBinding.root.forbidAccessibility()
                itemBinding.root.singleClick {
                    applyClassifySelection(itemBinding, position, true, data)
                    lastIndex = position
                }
            }
        }
    }

    /**
     * Lazily created once, so the same instance is passed to observe and to removeObserver on
     * dismiss.
     */
    private val observer by lazy {
        Observer<Hall.itembagRes?> {
            updateUIData(it)
        }
    }

    override fun getLayoutId(): Any = R.layout.dialog_backpack_layout

    /**
     * The adapters are attached before observation starts, because LiveData delivers its current
     * value to a new observer once the owner is active, and that value goes straight into these
     * adapters.
     */
    override fun initView() {
        binding?.secondList?.apply {
            adapter = backpackAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceLineDecoration().apply {
                setCorners(SpaceLineDecoration.CORNERS_LAST)
                setOrientation(RecyclerView.HORIZONTAL)
                setMargin(0.dpToPx())
                setLine(context.resolveColor(R.color.bg_interval), 1.dpToPx())
            })
        }

        binding?.firstList?.apply {
            adapter = backpackClassifyAdapter
            layoutManager = LinearLayoutManager(context)
        }

        initEvent()
        observeUserConfig()
    }

    /**
     * Only a guidance entry with type 3 and index 3 is handled. Its tip is anchored to the second
     * child view of the item list, so nothing appears while fewer than two rows are laid out.
     * Clicking the tip reports that entry's id.
     */
    private fun handleTaskGuide(data: Hall.guidanceRes) {
        for ((index, it) in data.itemsList.withIndex()) {
            if (it.type == 3 && it.index == 3) {
                //显示引导提示
                val list = binding?.secondList
                if (list?.getChildAt(1) != null) {
                    GuidePopupUtils.getInstance().show(
                        list.context,
                        list.getChildAt(1)!!,
                        it.tips,
                        object : AtViewClickListener {
                            override fun onViewClick(view: View) {
                                NetApiGame.getInstance().clickGuidance(it.id, null)
                            }
                        })
                }
            }
        }
    }

    private fun observeUserConfig() {
        // The activity is the lifecycle owner, and the observer is removed when the dialog is
        // dismissed. The call throws if the context has no AppCompatActivity.
        UserConfig.getItemBagLiveData().observe(findAppCompatActivity(context)!!, observer)
    }

    /**
     * The title and the scrim both toggle the category panel. The first icon opens
     * AddBackpackDialog on this dialog's context, and the second icon closes the dialog.
     */
    private fun initEvent() {
        binding?.titleText?.apply {

            forbidAccessibility()
            singleClick {
                togglePanel()
            }
        }
        binding?.emptyView?.apply {
            forbidAccessibility()
            singleClick{
                togglePanel()
            }
        }
        binding?.firstIcon?.apply {
            forbidAccessibility()
            singleClick{
                this@BackpackDialog.context.let(::AddBackpackDialog).show()
            }
        }
        binding?.secondIcon?.apply {
            forbidAccessibility()
            singleClick{
                dismiss()
            }
        }
        // Clearing lastThings here means items will no longer be marked as new the next time the
        // bag is shown.
        setOnDismissListener {
            UserConfig.getItemBagLiveData().removeObserver(observer)
            UserConfig.lastThings = ""
            dismissListener?.invoke()
        }
    }

    /**
     * Keeps exactly one entry selected by clearing every flag before setting this one. It then
     * replaces the item list with the entry's items. The title becomes "name(count/maxcount)",
     * using maxcount from the current item bag.
     */
    private fun applyClassifySelection(
        itemBinding: ItemBackpackClassifyLayoutBinding?,
        position: Int,
        openOrClose: Boolean = true,
        data: BackpackClassify
    ) {//根据分类筛选背包中的物品
        if (openOrClose) {
            togglePanel()
        }
        backpackClassifyAdapter.datas.forEach { it.isSelect = false }
        data.isSelect = true
        backpackClassifyAdapter.notifyDataSetChanged()
        backpackAdapter.clearData()
        backpackAdapter.addDatas(data.data)
        binding?.titleText?.text =
            "${data.name}(${data.data.size}/${UserConfig.getItemBag()?.maxcount.toString()})"
    }

    /**
     * Acts only on items marked new. The flag is cleared and the row redrawn before the stored
     * list is touched, so the mark disappears even if parsing fails. The item id is then removed
     * from the JSON id list, and the list is written back. Any exception is printed and ignored.
     */
    private fun removeRedPoint(position: Int, backpack: Backpack) {
        if (!backpack.isNew) return
        backpack.isNew = false
        backpackAdapter.notifyItemChanged(position)
        try {

            val lastThings = GsonUtils.fromJson<MutableList<Int>>(
                UserConfig.lastThings,
                object : TypeToken<MutableList<Int>>() {}.type
            )
            lastThings.remove(backpack.itemData.id)
            val string = GsonUtils.toJson(lastThings)
            UserConfig.lastThings = string
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Collapsing fades the scrim out and slides the category list up by 245dp, hiding both views
     * only when the slide ends. Expanding makes them visible first so the fade-in and the slide
     * down from -245dp to 0 can be seen.
     */
    private fun togglePanel() {
        //显示或隐藏背包分类列表
        if (isExpanded) {
            ObjectAnimator.ofFloat(binding?.emptyView, "alpha", 1f, 0f).start() //降低透明度
            val anim = ObjectAnimator.ofFloat(binding?.firstList, "translationY", 0f, (-245).dpToPx().toFloat())
            anim.start()
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    binding?.firstList?.isVisible = false
                    binding?.emptyView?.isVisible = false
                    isExpanded = false  //折叠
                }

                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
        } else {
            binding?.firstList?.isVisible = true
            binding?.emptyView?.isVisible = true
            ObjectAnimator.ofFloat(binding?.emptyView, "alpha", 0f, 1f).start()
            val anim = ObjectAnimator.ofFloat(
                binding?.firstList,
                "translationY",
                (-245).dpToPx().toFloat(),
                0f
            )
            anim.start()
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    isExpanded = true
                }

                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }
            })
        }
    }

    private fun updateUIData(itembag: Hall.itembagRes?) {//刷新背包的数据   同时分出所有的子类
        // An empty item list or a null bag clears both lists.
        val arr = ArrayList<Backpack>()
        itembag?.itemlistList?.forEach {
            arr.add(Backpack(it))
        }
        // An empty lastThings skips marking. Otherwise every item whose id appears in the parsed
        // list is flagged as new, and a parse failure leaves all flags false.
        if (UserConfig.lastThings.isNotEmpty()) {
            try {
                val lastThings = GsonUtils.fromJson<MutableList<Int>>(
                    UserConfig.lastThings,
                    object : TypeToken<MutableList<Int>>() {}.type
                )
                arr.forEach {
                    lastThings.forEach { id ->
                        if (it.itemData.id == id) {
                            it.isNew = true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        backpackClassifyAdapter.clearData()
        backpackAdapter.clearData()
        // Keyed by showType, so each type gets one category however many items share it. Types
        // outside 1 to 6 get the same name as the "all" entry.
        val classifyTypes = hashMapOf<Int, String?>().apply {
            itembag?.itemlistList?.forEach {
                put(it.showType, getClassifyName(it.showType))
            }
        }
        //第一个是全部的子类列表
        backpackClassifyAdapter.addData(BackpackClassify(getClassifyName(0), arr, true))
        // Categories follow the HashMap's iteration order. For example, showTypes 5, 1, 5 give the
        // entries all(3), then one entry for type 1 holding one item and one for type 5 holding
        // two, in that map order.
        classifyTypes.keys.forEach { type ->
            classifyTypes[type]?.let { className ->
                val newArr = filterByType(arr, type)
                backpackClassifyAdapter.addData(BackpackClassify(className, newArr))
            }
        }

        backpackAdapter.addDatas(arr)
        binding?.titleText?.text =
            "我的背包(${arr.size}/${UserConfig.getItemBag()?.maxcount.toString()})"

        // Applies the remembered category to the rebuilt list without toggling the panel. An index
        // past the new list size throws and is silently ignored, which leaves the full list shown.
        if (lastIndex != -1) {
            try {
                applyClassifySelection(
                    null,
                    -1,
                    false,
                    backpackClassifyAdapter.datas[lastIndex]
                )
            } catch (_: Exception) {
            }
        }
        // The 300 ms delay gives the list time to lay out rows, because handleTaskGuide anchors to
        // a child view.
        binding?.secondList?.postDelayed({
            UserConfig.getGuidance()?.let { handleTaskGuide(it) }
        }, 300)

    }

    /**
     * 0 and any unknown type map to the "all" label.
     */
    private fun getClassifyName(type: Int): String {
        return when (type) {
            1 -> "材料"
            2 -> "暗器"
            3 -> "毒药"
            4 -> "道具"
            5 -> "装备"
            6 -> "其他"
            else -> "我的背包"
        }
    }

    /**
     * Keeps the original order; a null input gives an empty list.
     */
    private fun filterByType(datas: MutableList<Backpack>?, type: Int): MutableList<Backpack> {
        val newArr = mutableListOf<Backpack>()
        datas?.forEach {//属特性别的筛选
            if (it.itemData.showType == type) {
                newArr.add(it)
            }
        }
        return newArr
    }

    //武器类的首要属性
    enum class EquipType(val content: String) {
        atk("攻击"),//攻击
        def("防御"),//防御
        hp("血量"),
        mp("内力"),
        hit("命中"),
        miss("闪躲"),
        crit("暴击"),
        critMul("暴伤"),
        injury("增伤"),
        noinjury("免伤"),
        none(""),
    }

    /**
     * content is the button label, and none has an empty label.
     */
    enum class EquipUseType(val content: String) {
        assemble("装备"),
        use("使用"),
        unload("卸下"),
        present("赠送"),
        repair("修理"),
        recover("修复"),
        strengthen("强化"),
        breakdown("分解"),
        dice("丢弃"),
        none("")//什么也不显示
    }
}
