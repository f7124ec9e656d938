/*
 * Shows a screen that lists KungFuModel entries, each row with an icon, a name, a description and
 * a checkbox. The view binding and the list adapter are both lazy. The layout is inflated by
 * whichever of getContentLayout or initPage reaches binding first, and the adapter is built when
 * initPage attaches it to the list. The adapter starts with an empty list, so rows appear only
 * after items are added to it, and checkbox changes on any row are routed to onCheckedChanged.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager

import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivityAttackAllocationBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleSkillAllocationBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.model.KungFuModel
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

//攻击分配页
class AttackAllocationActivity : BaseJhActivity() {
    private val datas: MutableList<KungFuModel> by lazy {
        ArrayList()
    }
    private val binding by lazy {
        inflateBinding<ActivityAttackAllocationBinding>(R.layout.activity_attack_allocation)
    }

    override fun getContentLayout(): Any {
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.apply {
            // The anonymous listener overrides nothing, so title bar events get only the behaviour
            // OnTitleBarListenerImpl itself defines.
            viewTitleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {})
            dataList.apply {
                var manager = LinearLayoutManager(this@AttackAllocationActivity)
                adapter = adapterSkill
                layoutManager = manager
                addItemDecoration(SpaceLineDecoration().apply {
                    setCorners(SpaceLineDecoration.CORNERS_LAST)
                    setOrientation(RecyclerView.HORIZONTAL)
                    setMargin(dpToPx(0))
                    // Each divider is 1 dp thick, drawn in the bg_interval colour, with a margin
                    // of 0.
                    setLine(resolveColor(context, R.color.bg_interval), dpToPx(1))
                })
            }
        }
    }

    override fun initView2() {

    }

    override fun initData() {

    }

    override fun onAfterCreate() {

    }

    /**
     * Each bound row shows the item's iconFile as its image and its data.name and data.strdesc as
     * its two texts.
     */
    private val adapterSkill: BaseAdapter<KungFuModel, ItemRecycleSkillAllocationBinding> by lazy {
        BaseAdapter<KungFuModel, ItemRecycleSkillAllocationBinding>(
            R.layout.item_recycle_skill_allocation,
            mutableListOf()
        )
            .apply {
                setOnBindFunction { itemBingding, adapterPosition, data ->
                    itemBingding.apply {
                        image.loadImage(data.iconFile)
                        nameText.text = "${data.data.name}"
                        costText.text = "${data.data.strdesc}"
                        // Binding a recycled row again replaces its checkbox listener, so each row
                        // keeps only one listener, and buttonView identifies which checkbox
                        // changed.
                        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                            onCheckedChanged(buttonView, isChecked)
                        }
                    }
                }
            }
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
}
