/*
 * Searches saved items and lists the results. Submitting a keyword shows the loading state and
 * calls vm.searchCollection, and the pair's second element from collectionLiveData either fills
 * mAdapter or shows the empty state. The screen registers with CollectOperateObservable in
 * initView and unregisters in onDestroy, so cancel and top-flag notifications update the listed
 * rows in place.
 */
package com.calnevio.user.activity.collection

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.proxy.collect.CollectOperateObservable
import com.calnevio.base.proxy.collect.CollectOperateObserver
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.user.databinding.ActivityCollectionSearchBinding
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.utils.Qid

@Route(path = "/user/CollectionSearchActivity")
class CollectionSearchActivity : CollectionBaseActivity<ActivityCollectionSearchBinding>(),
    CollectOperateObserver {

    override fun initView() {
        super.initView()
        CollectOperateObservable.addObserver(this)
        binding.stateView.reset()
        binding.stateView.showContent()
        // The result is null when the intent has no qid extra.
        qid = intent.getParcelableExtra<Qid>("qid")
        binding.searchCollection.setOnSearchBarListener(object :
            SearchTitleBar.OnSearchBarListener {
            override fun onInputChanged(currentText: String) {
                super.onInputChanged(currentText)
            }

            override fun onSearch(keyword: String) {
                binding.stateView.showLoading()
                vm.searchCollection(keyword)
            }

            override fun onBackClicked() {
                super.onBackClicked()
            }

            override fun onCancelClicked() {
                super.onCancelClicked()
                finish()
            }

            override fun cleanInput() {
                super.cleanInput()
            }

        })
        // setLayoutManagerDefaults returns the RecyclerView, so the adapter is set on it in the
        // same chain.
        binding.searchRv.setLayoutManagerDefaults().adapter = mAdapter
    }

    /**
     * Results only arrive through onSearch, so refreshing does nothing here.
     */
    override fun onRefresh() {
    }

    override fun observeLiveData() {
        // The state view returns to content so the loading indicator does not stay after a failed
        // search.
        vm.errorLiveData.observeInFront { error ->
            binding.stateView.showContent()
            showError(error)
        }
        vm.collectionLiveData.observeInFront { collections ->
            if (collections.second.isNullOrEmpty()) {
                mAdapter.setList(null)
                binding.stateView.showEmpty()
            } else {
                binding.stateView.showContent()
                mAdapter.setList(collections.second)
            }
        }
    }

    override fun onDestroy() {
        // The observer is removed before super.onDestroy, so no notification reaches this screen
        // after it is destroyed.
        CollectOperateObservable.removeObserver(this)
        super.onDestroy()
    }

    override fun onCollectCancelled(mid: Long) {
        mAdapter.removeByMid(mid)
        // Removing the last row switches the screen to the empty state.
        if (mAdapter.data.isNullOrEmpty())binding.stateView.showEmpty()
    }

    override fun onCollectLabelChanged(mid: Long, memo: String) {
    }

    override fun onCollectChanged(mid: Long, flag: Boolean) {
        // The flag is passed through unchanged, so the row's top state follows the notification.
        mAdapter.setTopByMid(mid, flag)
    }

    override fun createBinding(): ActivityCollectionSearchBinding {
        return ActivityCollectionSearchBinding.inflate(layoutInflater)
    }
}
