/*
 * Shows a searchable list of members from the hide/display setting and lets the user remove
 * entries from it. Typed keywords go to UserInfoSettingVM.searchCloaking, and the results come
 * back through cloakSearchLiveData to fill the adapter and set the status view. A delete tap sends
 * the uid and row position to delUserInvisible. The position returned on cloakingDelLiveData
 * removes that row and posts its uid on the bus.
 */
package com.calnevio.user.activity.set

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.search.SearchContactsAdapter
import com.calnevio.user.databinding.ActivityCloakingSearchBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.view.MultiStateView.ViewState

/**
 * Display and hide member search
 */
@Route(path = "/user/CloakingSearchActivity")
class CloakingSearchActivity : BaseMvvmActivity<ActivityCloakingSearchBinding>() {

    @InjectVm
    private lateinit var mViewModel: UserInfoSettingVM

    private val mAdapter by lazy { SearchContactsAdapter().apply { mode = 1 } }

    override fun initEvent() {
        mAdapter.uidClickListener = {}
        // This assignment replaces the empty listener set on the previous line, so tapping a uid
        // opens that user's info page.
        mAdapter.uidClickListener = {
            ArouterUser.jumpUserInfo(it)
        }
        // The row position goes to the view model along with the uid, so the delete result can say
        // which row to remove.
        mAdapter.deleteListener = { udb, pos ->
            loadingDialog?.show()
            mViewModel.delUserInvisible(udb.uid, pos)
        }
        binding.searchTitleBar.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            /**
             * Search method
             */
            override fun onSearch(keyword: String) {
                // Loading is shown only when no results are on screen, so earlier results stay
                // visible while a new search runs.
                if (binding.mStatusView.viewState != ViewState.CONTENT) {
                    binding.mStatusView.setViewState(ViewState.LOADING)
                }
                mViewModel.searchCloaking(keyword)
            }

            override fun cleanInput() {
                // Clearing the input switches the status view to its ERROR state rather than
                // emptying the list.
                binding.mStatusView.setViewState(ViewState.ERROR)
            }

            override fun onInputChanged(s: String) {
                super.onInputChanged(s)
            }

            override fun onCancelClicked() {
                onBackPressed()
            }

            override fun onBackClicked() {
                onBackPressed()
            }
        })
    }

    override fun observeLiveData() {
        // -------------------------------------- error event --------------------------------------
        mViewModel.errorLiveData.observe(this) {
            // Both the search and delete paths can fail here, so any loading dialog opened by a
            // delete is closed.
            dismissLoadingDialog()
            toastError(it)
        }

        // -------------------------------------- del event --------------------------------------
        mViewModel.cloakingDelLiveData.observe(this) {
            dismissLoadingDialog()
            val size = mAdapter.data.size
            // The returned position is checked against the current list size, so an out-of-range
            // value is ignored. For example, position 3 with 3 rows is skipped.
            if (it in 0 until size) {
                // The uid is read before removeAt, because afterwards that index holds the next
                // row.
                val uid = mAdapter.data[it].userDb.uid
                BusProxy.post("busTag:del_invisible_member", uid)
                mAdapter.removeAt(it)
            }
        }


        // -------------------------------------- observer --------------------------------------
        mViewModel.cloakSearchLiveData.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty result shows the empty state and leaves the adapter's old rows
                // in place.
                binding.mStatusView.setViewState(ViewState.EMPTY)
            } else {
                binding.mStatusView.setViewState(ViewState.CONTENT)
                mAdapter.setList(list)
            }
        }
    }


    override fun createBinding(): ActivityCloakingSearchBinding {
        return ActivityCloakingSearchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.cloakRv.setLayoutManagerDefaults().setAdapterDefaults(mAdapter)
    }
}
