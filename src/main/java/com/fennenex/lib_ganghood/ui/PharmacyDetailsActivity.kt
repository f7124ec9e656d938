/*
 * Shows a pharmacy screen listing items that can be bought with silver. initPage attaches a lazily
 * built adapter and a divider decoration to the drug list, and initView2 starts the pharmacy
 * request through NetApiGame. On success, showPharmacies wraps each entry of the response's
 * pharmacy list in a SectDrugModel and adds it to that same adapter. Tapping a row opens
 * BuyThingDialog for that row's item, and a failed request leaves the list as it was.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivityPharmacyDetailsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBuyMedicinesBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BuyThingDialog
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

/**
 * 药房
 */
class PharmacyDetailsActivity : BaseJhActivity() {
    private val binding by lazy { inflateBinding<ActivityPharmacyDetailsBinding>(R.layout.activity_pharmacy_details) }
    private val buyMedicinesAdapter by lazy {
        BaseAdapter<SchoolDetailsActivity.SectDrugModel, ItemRecycleBuyMedicinesBinding>(
            R.layout.item_recycle_buy_medicines, mutableListOf()
        ).apply {
            // Each row shows the model's icon file, the item name and its silver cost, all read
            // from the SectDrugModel built in showPharmacies.
            setOnBindFunction { itemBingding, position, data ->
                itemBingding.itemBuyThingsLayout.imageView.loadImage(data.iconFile)
                itemBingding.itemBuyThingsLayout.nameText.text = data.item.name.toString()
                itemBingding.itemBuyThingsLayout.costText.text =
                    "所需银两：${data.item.silver}两"
                // The dialog receives the raw item from the model, not the wrapper.
                itemBingding.itemBuyThingsLayout.root.singleClick {//点击弹出购买框
                    BuyThingDialog(mData = data.item).show()
                }
            }
        }
    }

    private fun requestPharmacy() {
        NetApiGame.getInstance().pharmacy(object : MsgResCallBack {
            override fun requestSuccess(msgRes: Hall.msgRes) {
                showPharmacies(msgRes.pharmacy)
            }

            override fun requestFailed(message: String) {

            }
        })
    }

    private fun showPharmacies(sectmainpage: Hall.pharmacyRes) {
        val binding = binding
        // Clearing first makes each response replace the rows instead of adding to those from an
        // earlier call, and an empty list leaves no rows.
        buyMedicinesAdapter.clearData()
        if (!sectmainpage.pharmaciesList.isEmpty()) {
            sectmainpage.pharmaciesList.forEach {
                // Each entry is wrapped with the first argument fixed at 3, and the response's
                // list order is kept.
                buyMedicinesAdapter.addData(
                    SchoolDetailsActivity.SectDrugModel(
                        3,
                        it
                    )
                )
            }
        }
    }

    override fun getContentLayout(): View? {
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {

        })
        binding.drugList.run {
            adapter = buyMedicinesAdapter
            layoutManager =
                LinearLayoutManager(this@PharmacyDetailsActivity)
            // Zero margin, with the line colour resolved from bg_interval against this list's
            // context.
            val spaceLineDecoration = SpaceLineDecoration().apply {
                setCorners(SpaceLineDecoration.CORNERS_LAST)
                setOrientation(RecyclerView.HORIZONTAL)
                setMargin(0.dpToPx())
                setLine(resolveColor(context, R.color.bg_interval), 1.dpToPx())//分割线：1dp
            }
            addItemDecoration(spaceLineDecoration)
        }
    }

    override fun onAfterCreate() {
    }

    override fun initView2() {
        // The request starts here rather than in initPage, so the adapter's initially empty list
        // stays empty until the response arrives.
        requestPharmacy()
    }

    override fun initData() {

    }
}
