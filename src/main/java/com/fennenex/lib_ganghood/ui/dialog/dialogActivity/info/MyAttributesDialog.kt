/*
 * Shows a bottom dialog with the player's attributes in five two-column grids: base stats,
 * meditation (打坐), equipment, title and medicine bonuses. initView sets up the title bar, attaches
 * one lazily built adapter to each grid, and then asks NetApiGame for the user. When the request
 * succeeds, the user is saved to UserConfig and bindUserInfo clears and refills every adapter from
 * the response. The base grid always receives its fixed rows. The other four sections only receive
 * rows for values above zero, and they hide their header and list when nothing was added.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogMyAttributesLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemMyInfoPropertyListLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.click
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoPropertyModel
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.blankj.utilcode.util.ActivityUtils

/**
 * The context defaults to the current top activity from ActivityUtils, so the dialog can be
 * created and shown without passing a context.
 */
class MyAttributesDialog(context: Context = ActivityUtils.getTopActivity()) :
    BaseBindingBottomDialog<DialogMyAttributesLayoutBinding>(context) {
        
    /**
     * Each of the five adapters starts with an empty mutable list and uses the same item layout.
     * Because they are lazy, each is built the first time initView assigns it to its grid, and
     * bindUserInfo later reuses that same instance.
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

    /**
     * Holds only the meditation row, which bindUserInfo adds when seatmp is positive.
     */
    private val propertyDaZuoAdapter by lazy {
        BaseAdapter<UserInfoPropertyModel, ItemMyInfoPropertyListLayoutBinding>(
            R.layout.item_my_info_property_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->

            }
        }
    }

    /**
     * Filled from the response's attrequip block.
     */
    private val propertyEquipAdapter by lazy {
        BaseAdapter<UserInfoPropertyModel, ItemMyInfoPropertyListLayoutBinding>(
            R.layout.item_my_info_property_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->

            }
        }
    }

    /**
     * Filled from the response's titleattr block.
     */
    private val propertyTitleAdapter by lazy {
        BaseAdapter<UserInfoPropertyModel, ItemMyInfoPropertyListLayoutBinding>(
            R.layout.item_my_info_property_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->

            }
        }
    }

    /**
     * Filled from the response's addattr block.
     */
    private val propertyMedicineAdapter by lazy {
        BaseAdapter<UserInfoPropertyModel, ItemMyInfoPropertyListLayoutBinding>(
            R.layout.item_my_info_property_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->

            }
        }
    }

    /**
     * Returns the layout resource ID for the DialogMyAttributesLayoutBinding used as this dialog's
     * binding type.
     */
    override fun getLayoutId(): Any {
        return R.layout.dialog_my_attributes_layout
    }

    /**
     * The order matters: the title bar and all five grids are wired first, and only then is the
     * request sent. Whenever the response arrives, its rows land in adapters that are already
     * attached to their lists.
     */
    override fun initView() {
        binding?.apply {
            root?.apply {
                // The left image in the shared title bar works as a back button and closes this
                // dialog.
                findViewById<ImageView>(R.id.dialog_title_left_image)?.apply {
                    loadImage(this, R.mipmap.btn_p_arro)
                    // 盲文适配
                    forbidAccessibility()
                    // Uses the labelled this so that dismiss targets the dialog and not the
                    // ImageView receiver of the apply block.
                    click {
                        this@MyAttributesDialog.dismiss()
                    }
                }

                findViewById<TextView?>(R.id.dialog_title_tv)?.apply {
                    // Reads the string through the root view's context, so nothing is set if the
                    // binding or its root is null.
                    text = root?.context?.getString(R.string.player_all_attributes)
                }
            }
        }

        // 属性
        binding?.propertyList?.apply {
            adapter = propertyAdapter
            // The span count of 2 must match the first argument to
            // GHGridColumnSpaceItemDecoration, so a column change has to update both. The spacing
            // is 14 dp converted to whole pixels.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GHGridColumnSpaceItemDecoration(2, dpToPx(14).toInt(), false))
        }

        // 打坐
        binding?.propertyDazuoList?.apply {
            adapter = propertyDaZuoAdapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GHGridColumnSpaceItemDecoration(2, dpToPx(14).toInt(), false))
        }

        // 装备
        binding?.propertyEquipList?.apply {
            adapter = propertyEquipAdapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GHGridColumnSpaceItemDecoration(2, dpToPx(14).toInt(), false))
        }

        // 称谓
        binding?.propertyTitleList?.apply {
            adapter = propertyTitleAdapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GHGridColumnSpaceItemDecoration(2, dpToPx(14).toInt(), false))
        }

        // 丹药
        binding?.propertyMedicineList?.apply {
            adapter = propertyMedicineAdapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GHGridColumnSpaceItemDecoration(2, dpToPx(14).toInt(), false))
        }

        // 初始化UI
        initAfterViews()
        // 请求数据
        requestUserInfo()
    }

    /**
     * UI初始化
     */
    private fun initAfterViews() {

    }

    /**
     * 请求用户信息
     */
    private fun requestUserInfo() {
        (NetApiGame.getInstance().getUser(object : MsgResCallBack {
            // The user is stored in UserConfig before binding because bindUserInfo reads the user
            // back from UserConfig rather than from the response.
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setUser(res.getuser.user)
                bindUserInfo(res.getuser)
            }

            override fun requestFailed(message: String) {

            }
        }))
    }

    /**
     * 绑定信息
     */
    private fun bindUserInfo(data: Hall.getuserRes) {
        // If UserConfig returns no user, the method stops before clearing anything, so the grids
        // keep whatever rows they already showed.
        val user = UserConfig.getUser() ?: return
        // The level is shown with a "Lv" prefix: level 12 becomes "Lv12". The experience bar
        // receives the current and maximum experience as a pair.
        binding?.rankText?.text = "Lv${user.level}"
        binding?.rankView?.setExperience(user.exp, user.maxexp)
        // All five adapters are emptied before refilling so that a repeated response does not
        // duplicate rows. This also makes the later size checks reflect only the current response.
        propertyAdapter.clearData()
        propertyDaZuoAdapter.clearData()
        propertyEquipAdapter.clearData()
        propertyMedicineAdapter.clearData()
        propertyTitleAdapter.clearData()

        // 属性列表数据区域
        propertyAdapter.addData(UserInfoPropertyModel("威望：", "${user.reputation}"))
        // The base list always gets the same 14 rows in this order, including zero values. Current
        // and maximum pairs are joined with a slash: hp 80 with maxhp 100 shows "80/100".
        // Multiplier-style values get a percent sign appended: critMultiple 150 shows "150%".
        propertyAdapter.addData(UserInfoPropertyModel("银两：", "${user.silver}"))
        propertyAdapter.addData(UserInfoPropertyModel("攻击：", "${user.atk}"))
        propertyAdapter.addData(UserInfoPropertyModel("防御：", "${user.def}"))
        propertyAdapter.addData(UserInfoPropertyModel("生命：", "${user.hp}/${user.maxhp}"))
        propertyAdapter.addData(UserInfoPropertyModel("内力：", "${user.mp}/${user.maxmp}"))
        propertyAdapter.addData(UserInfoPropertyModel("命中：", "${user.hit}"))
        propertyAdapter.addData(UserInfoPropertyModel("闪避：", "${user.miss}"))
        propertyAdapter.addData(UserInfoPropertyModel("暴击：", "${user.crit}"))
        propertyAdapter.addData(UserInfoPropertyModel("暴伤：", "${user.critMultiple}%"))
        propertyAdapter.addData(UserInfoPropertyModel("增伤：", "${user.injury}%"))
        propertyAdapter.addData(UserInfoPropertyModel("免伤：", "${user.noinjury}%"))
        propertyAdapter.addData(UserInfoPropertyModel("幸运：", "${user.lucky}"))
        propertyAdapter.addData(UserInfoPropertyModel("暴击率：", "${user.critRate}%"))

        // 打坐
        binding?.dazuoTitleText?.visibility = if (data.user.seatmp > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The meditation header and list are shown only when seatmp is above zero. Zero or
        // negative values use GONE, so the section takes up no space.
        binding?.propertyDazuoList?.visibility = if (data.user.seatmp > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This section reads data.user from the response, while the base list reads the user held
        // in UserConfig.
        if (data.user.seatmp > 0) {
            propertyDaZuoAdapter.addData(UserInfoPropertyModel("内力：", "${data.user.seatmp}"))
        }

        // 装备
        val attrEquip = data.attrequip
        // Each of the eleven equipment bonuses gets a row only when it is above zero, and the rows
        // keep this fixed order. For example, if only atk is 30, the list has exactly one row,
        // "攻击：30". Unlike the base list, this section has no reputation, silver, current hp/mp or
        // crit-rate rows.
        if (attrEquip.atk > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("攻击：", "${attrEquip.atk}"))
        }
        if (attrEquip.def > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("防御：", "${attrEquip.def}"))
        }
        if (attrEquip.maxhp > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("血量上限：", "${attrEquip.maxhp}"))
        }
        if (attrEquip.maxmp > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("内力上限：", "${attrEquip.maxmp}"))
        }
        if (attrEquip.hit > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("命中：", "${attrEquip.hit}"))
        }
        if (attrEquip.miss > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("闪避：", "${attrEquip.miss}"))
        }
        if (attrEquip.crit > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("暴击：", "${attrEquip.crit}"))
        }
        if (attrEquip.critMultiple > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("暴伤：", "${attrEquip.critMultiple}%"))
        }
        if (attrEquip.injury > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("增伤：", "${attrEquip.injury}%"))
        }
        if (attrEquip.lucky > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("幸运：", "${attrEquip.lucky}"))
        }
        if (attrEquip.noinjury > 0) {
            propertyEquipAdapter.addData(UserInfoPropertyModel("免伤：", "${attrEquip.noinjury}%"))
        }
        // Visibility is decided from the adapter's row count after all the checks above. If every
        // bonus is zero, the header and grid are both hidden. This depends on the earlier
        // clearData, because otherwise old rows would keep the section visible.
        binding?.equipTitleText?.visibility = if (propertyEquipAdapter.data.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.propertyEquipList?.visibility = if (propertyEquipAdapter.data.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 丹药
        val addattr = data.addattr
        // Medicine bonuses follow the same above-zero rule and the same field order as the
        // equipment section, but read from addattr.
        if (addattr.atk > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("攻击：", "${addattr.atk}"))
        }
        if (addattr.def > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("防御：", "${addattr.def}"))
        }
        if (addattr.maxhp > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("血量上限：", "${addattr.maxhp}"))
        }
        if (addattr.maxmp > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("内力上限：", "${addattr.maxmp}"))
        }
        if (addattr.hit > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("命中：", "${addattr.hit}"))
        }
        if (addattr.miss > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("闪避：", "${addattr.miss}"))
        }
        if (addattr.crit > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("暴击：", "${addattr.crit}"))
        }
        if (addattr.critMultiple > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("暴伤：", "${addattr.critMultiple}%"))
        }
        if (addattr.injury > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("增伤：", "${addattr.injury}%"))
        }
        if (addattr.lucky > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("幸运：", "${addattr.lucky}"))
        }
        if (addattr.noinjury > 0) {
            propertyMedicineAdapter.addData(UserInfoPropertyModel("免伤：", "${addattr.noinjury}%"))
        }
        // The section is hidden when no medicine value was positive.
        binding?.medicineTitleText?.visibility = if (propertyMedicineAdapter.data.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.propertyMedicineList?.visibility = if (propertyMedicineAdapter.data.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }


        // 称谓
        val titleAttr = data.titleattr
        // Title bonuses also repeat the equipment pattern, reading from titleattr.
        if (titleAttr.atk > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("攻击：", "${titleAttr.atk}"))
        }
        if (titleAttr.def > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("防御：", "${titleAttr.def}"))
        }
        if (titleAttr.maxhp > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("血量上限：", "${titleAttr.maxhp}"))
        }
        if (titleAttr.maxmp > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("内力上限：", "${titleAttr.maxmp}"))
        }
        if (titleAttr.hit > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("命中：", "${titleAttr.hit}"))
        }
        if (titleAttr.miss > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("闪避：", "${titleAttr.miss}"))
        }
        if (titleAttr.crit > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("暴击：", "${titleAttr.crit}"))
        }
        if (titleAttr.critMultiple > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("暴伤：", "${titleAttr.critMultiple}%"))
        }
        if (titleAttr.injury > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("增伤：", "${titleAttr.injury}%"))
        }
        if (titleAttr.lucky > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("幸运：", "${titleAttr.lucky}"))
        }
        if (titleAttr.noinjury > 0) {
            propertyTitleAdapter.addData(UserInfoPropertyModel("免伤：", "${titleAttr.noinjury}%"))
        }
        // This uses the same row-count test as the other optional sections: the title header and
        // grid appear only if at least one title row was added.
        binding?.titleText?.visibility = if (propertyTitleAdapter.data.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.propertyTitleList?.visibility = if (propertyTitleAdapter.data.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
