/*
 * Shows the current user's profile in a bottom dialog: avatar, titled name, sect, level and
 * experience bar, a property grid, a tools list, equipment slots and any active battle buffs.
 * initView attaches three RecyclerViews to lazily built adapters, calls initEvent to wire clicks
 * and observe the user LiveData, then calls getData. getData sends two requests: the user reply is
 * stored through UserConfig.setUser and updateView runs when the observed user emits, while the
 * equipment reply rebuilds the slot rows and may show a guide popup. The callback given to each
 * equipment list dialog calls getData again, and dismiss removes the observer.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogMyInfoLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemMyInfoPropertyListLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemMyInfoToolsListLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemMyinfoEquipLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.EquipmentListDialog
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoEquipModel
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoPropertyModel
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoStateModel
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.widget.QualityColor
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.fennenex.lib_ganghood.widget.guide.AtViewClickListener
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.fennenex.lib_ganghood.findAppCompatActivity
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.resolveColor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils

/**
 * The default context is the activity on top when the dialog is constructed, so a dialog built
 * without an argument attaches to whichever screen is in front at that moment.
 */
class MyInfoDialog(context: Context = ActivityUtils.getTopActivity()) : BaseBindingBottomDialog<DialogMyInfoLayoutBinding>(context) {

    /**
     * Kept as a field so that dismiss can remove the same instance that initEvent registered.
     */
    private val userObserver = Observer<Hall.User?> { updateView(it) }

    override fun dismiss() {
        // Removing the observer before the base dismiss stops updateView from being called on a
        // closed dialog, since the activity lifecycle outlives it.
        UserConfig.getUserLiveData().removeObserver(userObserver)
        super.dismiss()
    }


    private val toolsAdapter by lazy {
        BaseAdapter<UserInfoStateModel, ItemMyInfoToolsListLayoutBinding>(
            R.layout.item_my_info_tools_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                itemBingding.root.forbidAccessibility()
                // Only the first row reacts; clicks on any other position do nothing.
                itemBingding.root.singleClick {
                    if (i == 0) {
                        GHQuackDialog().show()
                    }
                }
            }
        }
    }

    /**
     * Rows come only from updateView, which adds six label and value pairs laid out in a
     * two-column grid.
     */
    private val propertyAdapter by lazy {
        BaseAdapter<UserInfoPropertyModel, ItemMyInfoPropertyListLayoutBinding>(
            R.layout.item_my_info_property_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->

            }
        }
    }


    private val equipAdapter by lazy {
        BaseAdapter<UserInfoEquipModel, ItemMyinfoEquipLayoutBinding>(
            R.layout.item_myinfo_equip_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                itemBingding.titleTv.text = data.seat
                // A positive upgrade level is appended to the name, so name "Sword" with uplev 3
                // shows "Sword +3"; zero or a negative value shows the bare name.
                if (data.data.uplev > 0) {
                    itemBingding.equipNameTv.text = data.data.name.plus(" +${data.data.uplev}")
                } else {
                    itemBingding.equipNameTv.text = data.data.name.toString()
                }
                // redShow comes from UserConfig.canEquip in getData, so the red dot tracks that
                // check for the slot and its item.
                itemBingding.menuRedIv.isVisible = data.redShow
                // The name color is chosen by the item's quality through QualityColor.
                itemBingding.equipNameTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        QualityColor.colorForQuality(data.data.quality)
                    )
                )
                itemBingding.root.forbidAccessibility()
                itemBingding.root.singleClick {
                    // The slot type is chosen by adapter position, not by data.seat: 0 weapon, 1
                    // clothing, 2 pants, 3 ornaments. Rows past index 3 do nothing, so the
                    // server's list order must match this mapping.
                    when (i) {
                        0 -> {
                            // The trailing callback refetches both the user and the equipment
                            // list, so changes made in the slot dialog show up here.
                            EquipmentListDialog(param = mapOf("type" to EquipmentListDialog.EquipmentType.WEAPON)) {
                                getData()
                            }.show()
                        }

                        1 -> {
                            EquipmentListDialog(param = mapOf("type" to EquipmentListDialog.EquipmentType.CLOTHING)) {
                                getData()
                            }.show()
                        }

                        2 -> {
                            EquipmentListDialog(param = mapOf("type" to EquipmentListDialog.EquipmentType.PANTS)) {
                                getData()
                            }.show()
                        }

                        3 -> {
                            EquipmentListDialog(param = mapOf("type" to EquipmentListDialog.EquipmentType.ORNAMENTS)) {
                                getData()
                            }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The two requests are independent and may complete in either order. Both failure handlers are
     * empty, so a failed request leaves the current view as it is.
     */
    private fun getData() {
        NetApiGame.getInstance().getUser(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                // The view is not touched here; it refreshes only through userObserver when the
                // user LiveData emits.
                UserConfig.setUser(res.getuser.user)
            }

            override fun requestFailed(message: String) {

            }

        })


        NetApiGame.getInstance().equipList(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                // Each entry becomes one row model. The !! throws if UserConfig has no name for a
                // returned seat.
                val list = mutableListOf<UserInfoEquipModel>().apply {
                    res.equiplist.listList.forEach {
                        add(
                            UserInfoEquipModel(
                                seat = UserConfig.getSeatName(it.seat)!!,
                                redShow = UserConfig.canEquip(it.seat, it.itemid),
                                data = UserConfig.getItemById(it.itemid)
                            )
                        )
                    }
                }
                // Replaces every row rather than merging, so a repeated getData never duplicates
                // slots.
                updateEquipList(list)
                // The 300 ms delay lets the RecyclerView lay out the new rows, so handleTaskGuide
                // can find a child to anchor on. Nothing is posted if the binding is already gone.
                binding?.equipList?.postDelayed({
                    UserConfig.getGuidance()?.let {
                        handleTaskGuide(it)
                    }
                }, 300)
            }

            override fun requestFailed(message: String) {
            }
        })
    }

    /**
     * Only guidance items with type 2 and index 2 show a popup, and each one is anchored on the
     * list's first attached child. If the list or that child is missing, the item is skipped
     * without error.
     */
    private fun handleTaskGuide(data: Hall.guidanceRes) {
        data.itemsList.forEachIndexed { _, guidanceitem ->
            if (guidanceitem.type == 2 && guidanceitem.index == 2) {
                val recyclerView = binding?.equipList ?: return@forEachIndexed
                val parentView = recyclerView.getChildAt(0) ?: return@forEachIndexed
                GuidePopupUtils.getInstance().show(
                    recyclerView.context,
                    parentView,
                    guidanceitem.tips,
                    object : AtViewClickListener {
                        override fun onViewClick(view: View) {
                            // Tapping the popup reports the guidance id to the server with no
                            // callback, so the result is not handled.
                            NetApiGame.getInstance().clickGuidance(guidanceitem.id, null)
                        }
                    })
            }
        }
    }

    private fun initEvent() {
        binding?.headView?.forbidAccessibility()
        // The header opens the profile dialog, and the strategy text below opens the attributes
        // dialog. Both use singleClick, which wraps the click handling.
        binding?.headView?.singleClick {
            MyProfileDialog(
            ).show()
        }

        binding?.lookStrategyText?.forbidAccessibility()
        binding?.lookStrategyText?.singleClick {
            //我的属性界面
            MyAttributesDialog(

            ).show()
        }

        // The observer's lifecycle is the host activity, not this dialog, so it is removed in
        // dismiss. The context must resolve to an AppCompatActivity, or the !! throws.
        UserConfig.getUserLiveData()
            .observe(findAppCompatActivity(context)!!, userObserver)
    }

    /**
     * A null list leaves the equipment list empty, because the clear step always runs first.
     */
    private fun updateEquipList(data: MutableList<UserInfoEquipModel>?) {
        equipAdapter.clearData()
        data?.forEach {
            equipAdapter.addData(it)
        }
    }

    /**
     * A null user skips the profile section, but the battle-state section below still runs.
     */
    private fun updateView(user: Hall.User?) {
        user?.let { currentUser ->
            binding?.midHeadImage?.loadImage(
                FileApiUtils.resolvePath(user?.logo ?: ""),
                isCircle = true
            )
            // A non-empty title is prefixed in brackets, so title "Hero" with nickname "Li" shows
            // "[Hero] • Li". The name color follows UserConfig's mapping of the justice value.
            binding?.midNameText?.text = if (currentUser.strTitle.isNotEmpty()) "[${currentUser.strTitle}] • ${currentUser.nickname}" else currentUser.nickname
            binding?.midNameText?.setTextColor(
                ColorUtils.getColor(
                    UserConfig.getColorForState(
                        currentUser.justice
                    )
                )
            )
            binding?.midBirthText?.text =
                UserConfig.getUserSect(currentUser.sectId.toString()).title.toString()
            binding?.describeText?.text = "元始天尊：燃灯同是紫霄宫停道之人，因此..."
            // Level 12 is shown as "Lv12".
            binding?.rankText?.text = "Lv" + currentUser.level
            binding?.rankView?.setExperience(currentUser.exp, currentUser.maxexp)

            toolsAdapter.clearData()
            // The grid is cleared and rebuilt on every emission so repeated updates do not stack
            // rows. HP and MP are shown as current over max, for example "120/200".
            propertyAdapter.clearData()
            propertyAdapter.addData(UserInfoPropertyModel("威望：", "${currentUser.reputation}"))
            propertyAdapter.addData(UserInfoPropertyModel("银两：", "${currentUser.silver}"))
            propertyAdapter.addData(UserInfoPropertyModel("攻击：", "${currentUser.atk}"))
            propertyAdapter.addData(UserInfoPropertyModel("防御：", "${currentUser.def}"))
            propertyAdapter.addData(UserInfoPropertyModel("生命：", "${currentUser.hp}/${currentUser.maxhp}"))
            propertyAdapter.addData(UserInfoPropertyModel("内力：", "${currentUser.mp}/${currentUser.maxmp}"))
        }


        //处理战斗状态显示
        UserConfig.getBattleEntity()?.let { data ->
            val stateStr = StringBuilder()
            // The buff names are joined with commas and no trailing comma, so buffs A, B and C
            // give "A,B,C".
            if (data.entity.buffsList.isNotEmpty()) {
                data.entity.buffsList.forEachIndexed { index, buffItem ->
                    if (index == data.entity.buffsList.size - 1) {
                        stateStr.append(buffItem.name)
                    } else {
                        stateStr.append("${buffItem.name},")
                    }
                }
            }
            // The label and text are hidden when there are no buffs. If there is no battle entity,
            // these views keep whatever they showed before.
            binding?.stateTitleText?.isVisible = data.entity.buffsList.isNotEmpty()
            binding?.stateText?.isVisible = data.entity.buffsList.isNotEmpty()
            binding?.stateText?.text = stateStr.toString()
        }
    }


    /**
     * Returns a layout resource id that the base class uses to inflate the binding.
     */
    override fun getLayoutId(): Any {
        return R.layout.dialog_my_info_layout
    }

    override fun initView() {
        binding?.root?.run {
            // The close button in the title bar calls this class's dismiss, which also removes the
            // user observer.
            findViewById<ImageView>(R.id.dialog_title_left_image)?.apply {
                loadImage(R.mipmap.gh_btn_p_close)
                this.forbidAccessibility()
                this.singleClick {
                    this@MyInfoDialog.dismiss()
                }
            }

            findViewById<TextView>(R.id.dialog_title_tv)?.apply {
                this.text = this@run.context.getString(R.string.my_information)
            }
        }

        // The tools and equipment lists are vertical, with a 1 dp divider in the bg_interval color
        // and no margin.
        binding?.toolsList?.apply {
            adapter = toolsAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceLineDecoration().apply {
                setCorners(SpaceLineDecoration.CORNERS_LAST)
                setOrientation(RecyclerView.HORIZONTAL)
                setMargin(0.dpToPx())
                setLine(
                    resolveColor(context, R.color.bg_interval),
                    lineWidth = 1.dpToPx()
                )
            })
        }

        binding?.propertyList?.apply {
            adapter = propertyAdapter
            // The property pairs fill two columns with 14 dp of spacing between them.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GHGridColumnSpaceItemDecoration(2, 14.dpToPx().toInt(), false))
        }

        binding?.equipList?.apply {
            adapter = equipAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceLineDecoration().apply {
                setCorners(SpaceLineDecoration.CORNERS_LAST)
                setOrientation(RecyclerView.HORIZONTAL)
                setMargin(0.dpToPx())
                setLine(
                    resolveColor(context, R.color.bg_interval),
                    lineWidth = 1.dpToPx()
                )
            })
        }
        // initEvent runs before getData, so the observer is already attached when the user reply
        // is stored.
        initEvent()
        getData()
    }
}
