/*
 * Shows a three-column grid of bubble items loaded through BubbleShopVM and keeps the adapter's
 * selected bubble in step with bus events. initView registers for the "bubble_use_suc" and
 * "bubble_reset" tags and builds the grid, and initObservers asks the view model for the list.
 * That list reaches onLoadMore through the observer set up in observeLiveData. Tapping an item
 * opens its detail route, while using an item goes through a BubbleUseController that is created
 * only when first needed. onDestroy releases that controller only if it exists and unregisters
 * from the bus.
 */
package com.calnevio.user.activity.bubble

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.bubble.BubbleShopAdapter
import com.calnevio.base.view.BubbleWaresView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.BubbleUseController
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityBubbleShopBinding
import com.calnevio.user.vm.BubbleShopVM
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.proxy.BusProxy

@Route(path = "/user/BubbleShopActivity")
class BubbleShopActivity : BaseMvvmActivity<ActivityBubbleShopBinding>(),
    BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: BubbleShopVM

    /**
     * Lazy, so the adapter starts with an empty list and gets its click and use callbacks from
     * createEventListener on first access.
     */
    private val bubbleAdapter by lazy {
        BubbleShopAdapter(ArrayList(), this, createEventListener())
    }

    /**
     * Stays null until an item is used, which lets onDestroy skip release when no controller was
     * ever made.
     */
    private var bubbleUseController: BubbleUseController? = null

    // Created on first use
    private val bubbleUseControllerInstance: BubbleUseController
        get() = bubbleUseController ?: BubbleUseController(this).also {
            bubbleUseController = it
        }

    override fun onEvent(tag: String, content: Any?) {
        // A "bubble_use_suc" event whose content is not a BubbleTable is ignored, and both tags
        // are checked independently.
        if (tag == "bubble_use_suc" && content is BubbleTable) {
            // The toast appears only when this screen is in front, but the selection below is
            // still updated, so a bubble used from another screen updates this grid silently.
            if (AppManager.topActivity is BubbleShopActivity) {
                showToast(R.string.setting_success)
            }
            bubbleAdapter.selectBubble(content)
        }
        if (tag == "bubble_reset") {
            bubbleAdapter.clearSelection()
        }
    }

    override fun createBinding(): ActivityBubbleShopBinding = ActivityBubbleShopBinding.inflate(layoutInflater)

    override fun observeLiveData() {
        super.observeLiveData()
        vm.bubbleList.observeInFront(::onLoadMore)
        vm.errorLiveData.observe(this) { toastError(it) }
    }

    override fun initView() {
        // Registration happens here and is undone in onDestroy, so events are received only
        // between those two points.
        BusProxy.register(this, "bubble_use_suc", "bubble_reset")
        binding.apply {
            // The title bar callback navigates to the "/user/MyBubbleActivity" route.
            setupTitleBar(titleBar) {
                ARouter.getInstance().build("/user/MyBubbleActivity").navigation()
            }

            shopList.run {
                // Three spans per row in a vertical, non-reversed layout.
                val itemDecoration = GridLayoutManager(this@BubbleShopActivity, 3, GridLayoutManager.VERTICAL, false)
                itemDecoration.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 1 take the whole row
                    override fun getSpanSize(position: Int): Int {
                        val itemViewType = bubbleAdapter.getItemViewType(position)
                        // With three spans, a type 1 item fills a row alone, and any other type
                        // uses one span, so three of them share a row.
                        return if (itemViewType == 1) {
                            3
                        } else {
                            1
                        }
                    }
                }
                layoutManager = itemDecoration
                adapter = bubbleAdapter
            }
        }
    }

    override fun onDestroy() {
        bubbleUseController?.release()
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun initObservers() {
        // Starts the load, and the result arrives later through the bubbleList observer registered
        // in observeLiveData.
        vm.obtainBubbleList()
    }

    private fun onLoadMore(list: List<BubbleTable>) {
        // An empty result leaves the adapter's current items in place instead of clearing them.
        if (list.isNotEmpty()) {
            bubbleAdapter.setTables(list.toMutableList(), true)
        }
    }

    private fun createEventListener(): BubbleWaresView.OnEvent {
        return object: BubbleWaresView.OnEvent {
            override fun onItemClick(item: BubbleTable) {
                ArouterUtils.openBubbleDetail(item)
            }

            override fun onItemUse(item: BubbleTable) {
                bubbleUseControllerInstance.useBubble(item)
            }
        }
    }

}
