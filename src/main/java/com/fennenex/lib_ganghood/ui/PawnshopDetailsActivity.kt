/*
 * Shows a pawnshop detail screen in which initPage fills the title bar, the header block and a
 * ranking-list section with fixed text and click handlers, and taps on the pawn function label
 * open a PawnshopDialog. The ranking list uses a lazily created adapter holding three empty-string
 * items. No request or data loading runs, and onAfterCreate, initView2 and initData have empty
 * bodies.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityPawnshopDetailsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointPawnshopBinding
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.ui.dialog.PawnshopDialog
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

/**
 * 典当
 */
class PawnshopDetailsActivity : BaseJhActivity() {
    /**
     * Lazy, so the layout is inflated on first access; getContentLayout and initPage both read
     * this property and so share one binding instance.
     */
    private val binding by lazy { inflateBinding<ActivityPawnshopDetailsBinding>(R.layout.activity_pawnshop_details) }
    private val bubblePointAdapter by lazy {
        BaseAdapter<String, ItemRecycleBubblePointPawnshopBinding>(
            R.layout.item_recycle_bubble_point_pawnshop, mutableListOf("", "", "")
        ).apply {
            // The bound data is never read, so every row looks the same: a toast click handler on
            // the item root, the check box hidden and the bubble text shown, all set again on each
            // bind.
            setOnBindFunction { itemBingding, position, data ->
                itemBingding.commonItem.root.singleClick {
                    showToast("")
                }
                itemBingding.commonItem.checkBox.visibility = View.GONE
                itemBingding.commonItem.bubbleText.visibility = View.VISIBLE
            }
        }
    }

    override fun getContentLayout(): View = binding.root

    override fun initPage(savedInstanceState: Bundle?) {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {})
        binding.personInformationLayout.run {
            headPortrait.setImageResource(R.mipmap.gh_icon_user_default)
            call.text = "当铺详情"
            details.text = "要是实在穷的叮当响，就来这里典当点东西吧。 这里收，看酒下菜。"
            arrowRight.singleClick {
                showToast("查看更多")
            }
        }
        binding.pawnFunctionName.singleClick {
            PawnshopDialog(this).show()
        }
        binding.recycleAndTipsLayout.run {
            dividingLine1.visibility = View.VISIBLE
            tips.text = "典当泡点排行榜"
            // The clicked view arrives as it, so the toast shows that view's current text rather
            // than a fixed string.
            moreActions.singleClick {
                showToast(it.text.toString())
            }
            recycleList.adapter = bubblePointAdapter
            recycleList.layoutManager = LinearLayoutManager(this@PawnshopDetailsActivity)
            recycleList.setPadding(0, 0, 0, 0)
            tipsAndTricks.text = "注：在门派停留每1分钟增加1点，泡点前三名可获得珍贵奖励！"
        }
    }

    override fun onAfterCreate() {

    }

    override fun initView2() {
    }

    override fun initData() {

    }
}
