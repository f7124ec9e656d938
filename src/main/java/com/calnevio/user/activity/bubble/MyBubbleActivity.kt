/*
 * Lists the user's own bubbles from BubbleShopVM, lets them set one and lets them restore the
 * default from the title bar. initView hides the title bar's right button, sets up the adapter and
 * divider, and registers for "bubble_use_suc". initEvent wires the title callback and the view
 * model observers, and initObservers then queries the list. Restoring shows a loading dialog until
 * onUsedResult receives the operation result.
 */
package com.calnevio.user.activity.bubble

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.BubbleUseController
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityMyBubbleBinding
import com.calnevio.user.vm.BubbleShopVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration

@Route(path = "/user/MyBubbleActivity")
class MyBubbleActivity : BaseMvvmActivity<ActivityMyBubbleBinding>(),
    BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: BubbleShopVM

    /**
     * Lazy, so the call in onDestroy creates a controller even if none was used.
     */
    private val bubbleUseController by lazy { BubbleUseController(this) }

    private val mAdapter by lazy { MyBubbleAdapter() }

    override fun onEvent(tag: String, content: Any?) {
        // Only "bubble_use_suc" events with BubbleTable content refresh the list state, and the
        // content itself is not passed to the adapter.
        if (tag != "bubble_use_suc") {
            return
        }

        if (content !is BubbleTable) {
            return
        }

        mAdapter.setStateById()
    }

    override fun createBinding(): ActivityMyBubbleBinding = ActivityMyBubbleBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.apply {
            setupTitleBar(titleBar) {
                // When no bubble is selected, the title action does nothing.
                if (mAdapter.hasSelectedBubble()) {
                    loadingDialog?.show()
                    vm.restoreDefault()
                }
            }
        }
        vm.errorLiveData.observe(this) { toastError(it) }
        vm.myBubbleList.observe(this, Observer(::initRecyclerView))
        vm.operationResult.observeInFront(::onUsedResult)
    }

    override fun initView() {
        // Stays hidden until a non-empty list arrives in initRecyclerView.
        binding.titleBar.setRightVisible(false)
        initAdapter()
        // Adds a divider in the theme's divider_color with a size of 1 dp converted to pixels.
        binding.bubbleRv.addItemDecoration(
            ItemDecoration(
                1,
                UiUtil.getThemeColor(this, R.attr.divider_color),
                UiUtil.dpToPx(1f),
                0
            )
        )
        BusProxy.register(this, "bubble_use_suc")
    }

    override fun onDestroy() {
        bubbleUseController.release()
        loadingDialog?.dismiss()
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun initObservers() {
        vm.queryBubbleMyselfList()
    }

    private fun initRecyclerView(list: List<MyBubble>?) {
        // A null or empty list shows the empty state, and the title button stays hidden.
        if (list.isNullOrEmpty()) {
            binding.mStatusView.setViewState(MultiStateView.ViewState.EMPTY)
            return
        }
        binding.titleBar.setRightVisible(true)
        binding.mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
        mAdapter.setList(list)
    }

    private fun initAdapter() {
        // A true flag sets the bubble through the controller, and a false flag opens its detail
        // page.
        mAdapter.bubbleSelectListener = { bubble, isSelected ->
            if (isSelected) {
                bubbleUseController.goSetBubble(bubble)
            } else {
                ArouterUtils.openBubbleDetail(bubble)
            }
        }

        binding.bubbleRv.setLayoutManagerDefaults().setAdapterDefaults(mAdapter)
    }

    private fun onUsedResult(success: Boolean) {
        loadingDialog?.dismiss()
        // On failure only the dialog is dismissed, so there is no toast and the list state stays
        // as it was.
        if (success) {
            showToast(R.string.setting_success)
            mAdapter.setStateById()
            // After a successful restore, the adapter state is refreshed first and then the
            // controller's static reset is called.
            BubbleUseController.resetBubble()
        }
    }

}
