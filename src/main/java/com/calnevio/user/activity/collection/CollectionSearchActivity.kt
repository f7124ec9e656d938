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
        // Paired with removeObserver in onDestroy; while registered, cancel and flag changes made
        // on other screens update these results.
        CollectOperateObservable.addObserver(this)
        // The state view stays idle until the first search runs, rather than showing empty.
        binding.stateView.reset()
        binding.stateView.showIdle()
        setQid(intent.getParcelableExtra<Qid>("qid"))
        binding.searchCollection.setOnSearchBarListener(object :
            SearchTitleBar.OnSearchBarListener {
            override fun onInputChanged(currentText: String) {
                super.onInputChanged(currentText)
            }

            override fun onSearch(keyword: String) {
                binding.stateView.showLoading()
                viewModel.searchCollection(keyword)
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
        setLayoutManagerDefaults(binding.searchRv).adapter = adapter
    }

    /**
     * Results only come from onSearch, so a refresh has nothing to reload here.
     */
    override fun onRefresh() {
    }

    override fun observeLiveData() {
        viewModel.errorLiveData.observe(this) { error ->
            showError(error)
        }
        // Only the list in the pair's second element is used; null or empty shows the empty state.
        viewModel.collectionLiveData.observe(this) { collections ->
            if (collections.second.isNullOrEmpty()) {
                binding.stateView.showEmpty()
            } else {
                binding.stateView.showContent()
                adapter.setList(collections.second)
            }
        }
    }

    override fun onDestroy() {
        CollectOperateObservable.removeObserver(this)
        super.onDestroy()
    }

    override fun onCollectCancelled(mid: Long) {
        adapter.removeItem(mid)
        // Removing the last result switches to the empty state.
        if (adapter.data.isNullOrEmpty())binding.stateView.showEmpty()
    }

    /**
     * Memo edits do not change how search results are shown.
     */
    override fun onCollectChanged(mid: Long, memo: String) {
    }

    override fun onCollectFlagChanged(mid: Long, flag: Boolean) {
        adapter.updateFlag(mid, flag)
    }

    override fun createBinding(): ActivityCollectionSearchBinding {
        return ActivityCollectionSearchBinding.inflate(layoutInflater)
    }
}
