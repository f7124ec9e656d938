/*
 * Shows the active users for one period and lets the user delete them, either one at a time or all
 * checked rows at once. The period code from the intent decides both the list requested through
 * mViewModel and the title resource that SimpleUtils derives for setInitData and delData. A delete
 * opens a confirmation dialog, shows the loading dialog and calls delActiveUser. The outcome comes
 * back through delActiveLiveData on success or errorLiveData on failure.
 */
package com.calnevio.conversation.ui.selected.active

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.selected.base.BaseSelectedActivity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar

/**
 * 群成员或好友活跃用户
 */
@Route(path = "/conversation/UserActiveActivity")
class UserActiveActivity : BaseSelectedActivity()
{
    override fun initData()
    {
        super.initData()
        bindRefreshLayout(binding.contactSrf, false)
        // If the extra is missing the style is 0, and every getStyle() call in this class then
        // reads that value for both the request and the title.
        setStyle(intent.getIntExtra("user_active_style", 0))
        binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
        // The right-side text mode is chosen but kept hidden at first; onRightClick then switches
        // the list style through changeStyle.
        binding.titleBar.setRightVisible(false)
    }

    @InjectVm
    private lateinit var mViewModel: ActiveViewModel
    override fun observeLiveData()
    {
        super.observeLiveData()
        // Dismissing here keeps a failed delete from leaving the loading dialog shown over the
        // error.
        mViewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        mViewModel.userLiveData.observe(this) { list ->
            setInitData(list, SimpleUtils.getActiveTitleResId(getStyle()))
        }
        mViewModel.delActiveLiveData.observe(this) {
            delData(it, SimpleUtils.getActiveTitleResId(getStyle()))
        }
    }


    override fun initObservers()
    {
        // This only starts the request; the list arrives later through the userLiveData observer.
        mViewModel.getActiveUserList(getStyle())
    }

    override fun onDeleteUser(udb: UserTable)
    {
        showTipsDialog(
            getString(R.string.del_friend_dialog_content, udb.showName)
        ) {
            loadingDialog?.show()
            mViewModel.delActiveUser(listOf(udb))
        }
    }

    override fun onSingleClick()
    {
        // When canDeleteAll is false the bulk delete stops here with a toast, before any VIP check
        // or dialog.
        if (adapter.canDeleteAll().not())
        {
            showToast(R.string.add_group_managers_one)
            return
        }
        // Only VIP users get the confirm-and-delete path; others see a tip dialog that deletes
        // nothing.
        if (SpUserHelper.isVip())
        {
            showTipsDialog(R.string.are_you_sure_del_all) {
                loadingDialog?.show()
                mViewModel.delActiveUser(adapter.getCheckedTables())
            }

        } else
        {
            showTipsDialog(UiUtil.getString2(R.string.must_vip_can_handle))
        }
    }

    override fun onRightClick()
    {
        changeStyle()
    }


}
