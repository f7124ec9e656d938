/*
 * Shows the user's collected items as a paged list with type filters, search, memo creation and a
 * link to the password settings. If the collection switch is on, initObservers sends the user to
 * the password input screen first, and the list loads only after that screen returns with
 * requestCode 55. Otherwise the first page loads at once. Refresh and load-more both go through
 * requestList, which passes the adapter's findMinMid result to the VM, and the Boolean in
 * collectionLiveData's pair decides whether a result replaces the list or extends it. The activity
 * registers with CollectOperateObservable so that changes reported elsewhere update the adapter,
 * and it unregisters in onDestroy.
 */
package com.calnevio.user.activity.collection

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.constants.Constants
import com.calnevio.base.proxy.collect.CollectOperateObservable
import com.calnevio.base.proxy.collect.CollectOperateObserver
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.user.databinding.ActivityCollectionBinding
import com.calnevio.user.vm.CollectPwdVM
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.wight.CollectionTabView
import com.dorlarix.im.PbTypes

@Route(path = "/user/CollectionActivity")
class CollectionActivity : CollectionBaseActivity<ActivityCollectionBinding>(),
        OnRefreshListener, OnLoadMoreListener, CollectOperateObserver {

    @InjectVm private lateinit var vmPwd: CollectPwdVM
    override fun createBinding(): ActivityCollectionBinding = ActivityCollectionBinding.inflate(layoutInflater)

    /**
     * Shared by the password input and search screens; a result carrying this code either finishes
     * the activity or triggers a refresh.
     */
    private val requestCode: Int = 55

    override fun initObservers() {
        if (SpUserHelper.isCollectSwitchOn(Constants.collectConfig))
            ArouterUtils.openCollectInputPwd(0, this, requestCode) else requestList(true)
    }

    override fun initListeners() {
        CollectOperateObservable.addObserver(this)
        // The title bar action opens the password settings screen by its route path.
        setupTitleBar(binding.titleBar) { navigateTo("/user/CollectSetPwdActivity") }
        binding.tabView.onItemClick = object : CollectionTabView.OnItemClick {
            // A type filter asks the VM for a list using the adapter's current minimum mid
            // together with the chosen type.
            override fun onTypeClick(type: PbTypes.MsgTypes) =  vm.obtainCollectionList(mAdapter.findMinMid(), type )
        }
        binding.refreshLayout.run {
            setupSmartRefresh(this, this@CollectionActivity)
            setOnRefreshListener(this@CollectionActivity)
            setOnLoadMoreListener(this@CollectionActivity)
        }
        binding.searchBar.singleClick {
            ArouterUtils.openCollectionSearch(this@CollectionActivity, qid, requestCode)
        }
        binding.memoButton.singleClick { ArouterUtils.openEditSend(this@CollectionActivity, BigEditData(9)) }
    }

    override fun initData() {
        super.initData()
        // qid comes from the launching intent and is passed on to the search screen.
        qid = intent.getParcelableExtra("qid")
        binding.rvCollection.setLayoutManagerDefaults().adapter = mAdapter
    }

    override fun initViews() {
        vm.run {
            collectionLiveData.observeInFront {
                // When first is true, the page replaces the list: an empty or null result clears
                // the adapter and shows the empty state. When first is false, the items are
                // appended.
                if (it.first) {
                    binding.refreshLayout.finishRefresh()
                    if (it.second.isNullOrEmpty()) {
                        mAdapter.setList(null)
                        binding.stateView.showEmpty()
                    } else {
                        binding.stateView.showContent()
                        mAdapter.setList(it.second)
                        // Resetting the no-more-data state lets load-more run again after an
                        // earlier page reached the end.
                        binding.refreshLayout.resetNoMoreData()
                    }
                } else if (it.second.isNullOrEmpty().not()) {
                    mAdapter.addData(it.second!!)
                    // The load-more finishes as successful after a 300 ms delay, with more data
                    // still allowed.
                    binding.refreshLayout.finishLoadMore(300, true, false)
                } else binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            errorLiveData.observeInFront {
                // For error code 40005, the password VM's switch is set on and the input screen
                // opens again; every other error is shown as it is.
                if (it.code == 40005) {
                    vmPwd.updateConfigSwitch(true)
                    ArouterUtils.openCollectInputPwd(0, this@CollectionActivity)
                } else showError(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored in both branches below.
        data ?: return
        // Code 9 with RESULT_OK carries the edited text under "edit_send_result_data", and that
        // text is handed to vm.addMemo.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            val mobileDataString = data.getStringExtra("edit_send_result_data") ?: return
            vm.addMemo(mobileDataString)
        } else if (this.requestCode == requestCode) {
            // The "backClick" flag closes this activity; otherwise autoRefresh(0) starts a refresh
            // at once, which reloads the first page through onRefresh.
            if (data.getBooleanExtra("backClick", false)) finish() else binding.refreshLayout.autoRefresh(0)
        }
    }

    override fun onDestroy() {
        CollectOperateObservable.removeObserver(this)
        super.onDestroy()
    }

    /**
     * The initial load and refresh pass true, while load-more passes false; the VM receives only
     * the mid that findMinMid computes from this flag.
     */
    private fun requestList(isMore: Boolean) {
        vm.obtainCollectionList(mAdapter.findMinMid(isMore))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) = requestList(false)

    override fun onRefresh(refreshLayout: RefreshLayout) = requestList(true)

    override fun onCollectCancelled(mid: Long) = mAdapter.removeByMid(mid)
    /**
     * This callback from CollectOperateObservable reloads the first page, the same as a
     * pull-to-refresh.
     */
    override fun onRefresh() =  requestList(true)

    override fun onCollectChanged(mid: Long, top: Boolean) {
        // Pinning updates the item in place, whereas unpinning reloads the first page instead of
        // reordering the adapter.
        if (top) {
            mAdapter.setTopByMid(mid, top)
        } else {
            requestList(true)
        }
    }

    override fun onCollectLabelChanged(mid: Long, memo: String) {
        mAdapter.changeMemo(mid, memo)
    }
}
