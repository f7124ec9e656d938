/*
 * Shows a list of users for one clean category, taken from the CLEAN_FRIENDS_TYPE intent extra,
 * and deletes the users chosen from it. FriendsCleanViewModel loads the list, which goes to
 * setInitData. All three delete paths (bulk confirm, a single row, or a user picked on the search
 * page) show the loading dialog and call ActiveViewModel.delActiveUser, whose result goes to
 * delData. Errors from either view model close the loading dialog and show the error view.
 */
package com.calnevio.conversation.ui.selected

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.model.FriendsCleanViewModel
import com.calnevio.conversation.ui.selected.active.ActiveViewModel
import com.calnevio.conversation.ui.selected.base.BaseSelectedActivity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.view.components.GeneralTitleBar

@Route(path = "/conversation/FriendsCleanListActivity")
class FriendsCleanListActivity : BaseSelectedActivity() {

    /**
     * vm only loads the list; mViewModel handles every deletion.
     */
    @InjectVm private lateinit var vm: FriendsCleanViewModel
    @InjectVm private lateinit var mViewModel: ActiveViewModel

    /**
     * Stays 0 when the extra is missing, and also selects the label string through FriendsHelper.
     * initObservers reads it, so it must be set before that call or type 0 is loaded.
     */
    private var cleanType = 0
    override fun initData() {
        super.initData()
        bindRefreshLayout(binding.contactSrf, false)
        cleanType = intent.getIntExtra("CLEAN_FRIENDS_TYPE", 0)
        binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
        binding.titleBar.setRightVisible(false)
        showSlideView()
    }

    override fun onSearchClick() {
        // The local search page reports the picked user back via onActivityResult (request code 31)
        ArouterUtils.openContactSearch(
            this,
            binding.slideView.getSearchIcon(),
            code = 31
        )
    }

    override fun onRightClick() {
        changeStyle()
    }

    override fun onSingleClick() {
        // Bulk delete goes ahead only when canDeleteAll allows it; otherwise a toast is shown and
        // nothing is deleted.
        if (adapter.canDeleteAll()) {
            showTipsDialog(R.string.are_you_sure_del_all) {
                loadingDialog?.show()
                mViewModel.delActiveUser(adapter.getCheckedTables())
            }
        } else {
            showToastRes(R.string.add_group_managers_one)
        }
    }

    override fun initObservers() {
        // This loads the list for cleanType rather than registering observers; results arrive
        // through mcleanUserListLiveData.
        vm.obtainRemoveSelfList(cleanType)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }

        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }

        vm.mcleanUserListLiveData.observeInFront {
            setInitData(it, FriendsHelper.getFriendTypeStringRes(cleanType))
        }

        mViewModel.delActiveLiveData.observeInFront {
            delData(
                it,
                FriendsHelper.getFriendTypeStringRes(cleanType),
                messageResId = R.string.delete_friends_successfully
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 31
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // A missing extra gives 0L. If getTableByUid finds no row for the id, nothing is
            // deleted and no message is shown.
            val selectedId = data.getLongExtra("search_local_selected_data", 0L)
            val table = adapter.getTableByUid(selectedId)
            if (table != null) {
                loadingDialog?.show()
                mViewModel.delActiveUser(listOf(table))
            }
        }

    }

    /**
     * Deletes a single row after a confirmation that names the user by showName.
     */
    override fun onDeleteUser(udb: UserTable) {
        val content = getString(R.string.del_friend_dialog_content, udb.showName)
        showTipsDialog(content) {
            loadingDialog?.show()
            mViewModel.delActiveUser(listOf(udb))
        }
    }

}
