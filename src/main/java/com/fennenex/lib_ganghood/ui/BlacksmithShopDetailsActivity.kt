/*
 * Shows a blacksmith screen with a horizontal row of three entries (make, resolve, repair) that
 * open dialogs, and a vertical list of purchasable equipment loaded from the game server. initPage
 * attaches both lazily built adapters to their RecyclerViews. initView2 then requests smithy data,
 * and the success callback clears the purchase adapter and refills it. Taps in both lists go
 * through the same 800 ms repeat-click check on lastClickTime, which is skipped when the row root
 * is Checkable.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivityBlacksmithShopDetailsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecyclePurchaseEquipmentBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleQuickEntranceBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.lastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BuyThingDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.EquipMakeDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.OperationEquipDialog
import com.fennenex.lib_ganghood.widget.decoration.HorizontalItemDecoration
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils

class BlacksmithShopDetailsActivity : BaseJhActivity()  {
    /**
     * Inflated on first access, which happens in getContentLayout, so every later use of binding
     * sees the same view tree.
     */
    private val binding: ActivityBlacksmithShopDetailsBinding by lazy {
        inflateBinding(R.layout.activity_blacksmith_shop_details)
    }

    /**
     * The order of the three labels matters, because both the icon choice and the click action use
     * position % 3 to map index 0 to make, 1 to resolve and 2 to repair.
     */
    private val entranceAdapter by lazy {
        val data = arrayListOf(
            resources.getString(R.string.make),
            resources.getString(R.string.resolve),
            resources.getString(R.string.repair)
        )

        BaseAdapter<String, ItemRecycleQuickEntranceBinding>(R.layout.item_recycle_quick_entrance, data).apply {

            setOnBindFunction { binding, position, item ->
                binding.viewMoveChart.loadImage(iconForPosition(position), isCircle = false)
                binding.label.text = item
                binding.root.run {
                    forbidAccessibility()
                    setOnClickListener {
                        // 800ms 内防重复点击
                        val currentTimeMillis = System.currentTimeMillis()
                        // When the root view implements Checkable, this flag lets every tap
                        // through and skips the 800 ms window.
                        val canShrink: Boolean = if (binding.root is Checkable) true else false
                        // lastClickTime is only updated when a tap is accepted. For example, taps
                        // at 1000 ms and 1500 ms open a dialog once, and a third tap at 1900 ms is
                        // accepted again.
                        if (currentTimeMillis - lastClickTime > 800 || canShrink) {
                            lastClickTime = currentTimeMillis
                            when (position % 3) {
                                0 -> { // 制造
                                    // 判断等级
                                    if ((UserConfig.getUser()?.level ?: 0) < 10) {
                                        // Reached when the user's level is below 10. A null user
                                        // counts as level 0, so the tip is shown instead of
                                        // EquipMakeDialog.
                                        RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.tips_level_lower))
                                    } else {
                                        EquipMakeDialog().show()
                                    }
                                }

                                1 -> { // 分解
                                    // Resolve and repair open the same dialog class; only the
                                    // "type" entry in the param map tells them apart.
                                    OperationEquipDialog(param = mapOf("type" to OperationEquipDialog.EquipmentOperationType.RESOLVE)).show()
                                }

                                2 -> { // 修复
                                    OperationEquipDialog(param = mapOf("type" to OperationEquipDialog.EquipmentOperationType.REPAIR)).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts empty and is filled only by populateSmithies after a successful smithy request.
     */
    private val purchaseAdapter by lazy {
        BaseAdapter<SchoolDetailsActivity.SectEquipModel, ItemRecyclePurchaseEquipmentBinding>(
            R.layout.item_recycle_purchase_equipment,
            ArrayList()
        ).apply {
            setOnBindFunction { binding, position, item ->
                binding.layoutInclude.run {
                    // The icon depends on the model and the row position, not on the item alone.
                    viewIcon.loadImage(item.getIconResId(position), isCircle = false)
                    tvName.text = item.item.name.toString()
                    tvPrice.text = "所需银两：${item.item.silver}两"
                    root.run {
                        forbidAccessibility()
                        setOnClickListener {
                            // 800ms 内防重复点击
                            val currentTimeMillis = System.currentTimeMillis()
                            val canShrink: Boolean = if (root is Checkable) true else false
                            if (currentTimeMillis - lastClickTime > 800 || canShrink) {
                                lastClickTime = currentTimeMillis
                                // The dialog receives the raw server item wrapped by the model,
                                // not the model itself.
                                BuyThingDialog(mData = item.item).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun iconForPosition(position: Int): Int {
        // Uses the same index mapping as the click handler. For example, position 4 gives 4 % 3 =
        // 1 and shows the resolve icon. The else branch is only reached for a negative position,
        // where Kotlin's remainder is negative.
        return when (position % 3) {
            0 -> R.mipmap.gh_icon_make
            1 -> R.mipmap.gh_icon_resolve
            2 -> R.mipmap.gh_icon_repair
            else -> R.mipmap.gh_icon_make
        }
    }

    override fun getContentLayout() = binding.root

    override fun initPage(savedInstanceState: Bundle?) {


        // An empty subclass of the listener implementation, so the title bar keeps that class's
        // default handling.
        binding.titleBar.setOnTitleBarListener(object: OnTitleBarListenerImpl() {

        })

        binding.makeList.run {
            adapter = entranceAdapter
            layoutManager = LinearLayoutManager(this@BlacksmithShopDetailsActivity, RecyclerView.HORIZONTAL, false)

            // Adds 15 as spacing between the horizontal entry cells; HorizontalItemDecoration
            // decides how the value is applied.
            addItemDecoration(HorizontalItemDecoration(15, context))
        }

        binding.equipList.run {
            adapter = purchaseAdapter
            layoutManager = LinearLayoutManager(this@BlacksmithShopDetailsActivity)
            // Draws a 1 dp divider in the bg_interval color with zero margin, with corner handling
            // set to CORNERS_LAST.
            addItemDecoration(SpaceLineDecoration().also {decoration ->
                decoration.setCorners(SpaceLineDecoration.CORNERS_LAST)
                decoration.setOrientation(RecyclerView.HORIZONTAL)
                decoration.setMargin(dpToPx(0)
                )
                decoration.setLine(context.resolveColor(R.color.bg_interval), dpToPx(1))
            }
            )
        }
    }

    override fun onAfterCreate() {

    }

    override fun initData() {
    }

    override fun initView2() {
        // The list only gets data through this request; nothing else fills it.
        requestSmithy()
    }

    private fun requestSmithy(){
        NetApiGame.getInstance().smithy(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                populateSmithies(res.smithy)
            }

            // Failures are ignored, so the purchase list keeps whatever it showed before, which is
            // empty on the first load.
            override fun requestFailed(message: String) {
            }
        })
    }

    private fun populateSmithies(sectmainpage: Hall.smithyRes) {
        binding
        purchaseAdapter.run {
            // Clearing first keeps a repeated request from adding duplicate rows. An empty server
            // list leaves the adapter empty.
            clearData()
            if (sectmainpage.smithiesList.isNotEmpty()) {
                sectmainpage.smithiesList.forEach {
                    // Each smithy entry is wrapped with the fixed first argument 2 before it is
                    // added.
                    addData(SchoolDetailsActivity.SectEquipModel(2, it))
                }
            }
        }
    }
}
