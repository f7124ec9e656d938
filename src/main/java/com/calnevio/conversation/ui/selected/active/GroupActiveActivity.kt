/*
 * Shows a group's active members and lets the user page through them and delete them one at a time
 * or in bulk. initData asks ActiveViewModel for the first page, and onLoadMore asks for later
 * pages. Delete requests also go through the view model. observeLiveData sends each result into
 * the adapter, the title count and the loading dialog. The shared page counter is reset to 0 on
 * refresh and before a bulk delete, and grows by one on each load-more.
 */
package com.calnevio.conversation.ui.selected.active

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.selected.base.BaseSelectedActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/conversation/GroupActiveActivity")
class GroupActiveActivity : BaseSelectedActivity() {

    @InjectVm
    private lateinit var mViewModel: ActiveViewModel

    /**
     * The active-week style the screen was opened with ("user_active_style", 0 when missing).
     */
    private val mWeeks by lazy { intent.getIntExtra("user_active_style", 0) }

    override fun onSingleClick() {
        // Bulk delete needs adapter.canDeleteAll(); otherwise a toast is shown and no request is
        // sent.
        if (!adapter.canDeleteAll()) {
            showToast(R.string.add_group_managers_one)
            return
        }
        // Only VIP users reach the confirm dialog; others just get a tips dialog and nothing is
        // deleted.
        if (SpUserHelper.isVip()) {
            showTipsDialog(R.string.are_you_sure_del_all, R.string.del_friend_dialog_title) {
                loadingDialog?.show()
                // Resetting page here means the next load-more after the delete asks for page 1.
                page = 0
                // The uids come from mViewModel.pageActiveList, filtered through
                // adapter.getUncheckedUids, and are sent with the inverse of the adapter's
                // delete-mode flag.
                mViewModel.delActiveGroup(
                    adapter.getUncheckedUids(mViewModel.pageActiveList.map { it.uid }),
                    groupId,
                    !adapter.isDelMode()
                )
            }
        } else {
            showTipsDialog(UiUtil.getString2(R.string.must_vip_can_handle))
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter goes up before the request, so the first load-more after a refresh asks for
        // page 1.
        page++
        mViewModel.queryGroupActiveMore(page, !adapter.isDelMode())
    }

    override fun initData() {
        super.initData()
        page = 0
        mViewModel.queryGroupActiveRefresh(groupId, getListTipResId())
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setTitle(SimpleUtils.getActiveTitleResId(mWeeks, false))
        bindRefreshLayout(binding.contactSrf, true)
        // This reads the same extra as mWeeks, so the style and the title always follow one value.
        val style = intent.getIntExtra("user_active_style", 0)
        setStyle(style)
        // The right button is laid out but kept hidden until a non-empty list arrives and
        // setRightVisible(true) runs.
        binding.titleBar.setRightDisplay(View.VISIBLE)
        binding.titleBar.setRightVisible(false)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        mViewModel.userLiveData.observe(this) {
            dismissLoadingDialog()
            // The first callback replaces the list and shows the count, the second appends rows,
            // and the third hides the right button and shows a count of 0.
            setSuccessData(it.isNullOrEmpty(), {
                binding.stateView.showContent()
                adapter.setList(it)
                setRightVisible(true)
                binding.titleBar.setTitleText(
                    getString(
                        SimpleUtils.getActiveTitleResId(mWeeks),
                        mViewModel.pageActiveList.size
                    )
                )
            }, {
                // The !! throws if a null list reaches this callback.
                adapter.addData(it!!)
            }, {
                setRightVisible(false)
                adapter.switchEditMode(true)
                hideBgBottom()
                binding.titleBar.setTitleText(
                    getString(
                        SimpleUtils.getActiveTitleResId(mWeeks),
                        0
                    )
                )
            })
        }
        mViewModel.delActiveLiveData.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.operate_success)
            adapter.removeByUids(it)
            // The title count comes from mViewModel.pageActiveList, not from the adapter's
            // remaining rows.
            binding.titleBar.setTitleText(
                getString(
                    SimpleUtils.getActiveTitleResId(mWeeks),
                    mViewModel.pageActiveList.size
                )
            )
            // Everything shown was deleted: reload from the first page
            if (adapter.data.isNullOrEmpty()) {
                binding.stateView.showLoading()
                page = 0
                // The reload uses queryGroupActiveMore with page 0, not queryGroupActiveRefresh,
                // so groupId and the tip id are not passed again.
                mViewModel.queryGroupActiveMore(0, !adapter.isDelMode())
            }
        }
        mViewModel.activeNum.observe(this) {
            // total is twice the reported number, so 5 gives 10.
            total = it * 2
        }
        mViewModel.progressLiveData.observe(this) {
            addProgress(it)
        }
    }

    /**
     * A single delete skips the VIP check and leaves page unchanged.
     */
    override fun onDeleteUser(udb: UserTable) {
        showTipsDialog(R.string.are_you_sure_del_this_member) {
            loadingDialog?.show()
            mViewModel.delActiveGroup(listOf(udb.uid), groupId, !adapter.isDelMode())
        }
    }

    override fun onRightClick() {
        changeStyle()
    }

    fun getListTipResId(): Int {
        // The tip id comes from mWeeks through SimpleUtils.getSignOriginCode.
        return SimpleUtils.getSignOriginCode(mWeeks)
    }
}
