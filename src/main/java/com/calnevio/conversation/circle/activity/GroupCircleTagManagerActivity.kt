/*
 * Lists a group's circle tags and lets the user delete one after a confirm dialog, or switch to
 * edit mode and submit the whole list. Requests go out through the view model (obtainCircleTags,
 * groupCircleTagDelete, editCircleTags), and the answers come back through LiveData observers that
 * update the adapter and the empty or content state. Successful deletes and edits are broadcast
 * through CircleObservable, and tags added elsewhere arrive through onTag. The page registers as
 * an observer in initView and unregisters in onDestroy.
 */
package com.calnevio.conversation.circle.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.CircleTagAdapter
import com.calnevio.conversation.circle.vm.GroupCircleListVM
import com.calnevio.conversation.databinding.ActivityGroupCircleTagManagerBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManager
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbGroupCircle

/**
 * 标签管理、编辑
 */
@Route(path = "/conversation/GroupCircleTagManagerActivity")
class GroupCircleTagManagerActivity : BaseMvvmActivity<ActivityGroupCircleTagManagerBinding>(),
    CircleInfoObserver {

    @InjectVm
    private lateinit var vm: GroupCircleListVM

    private val mAdapter by lazy {
        CircleTagAdapter()
    }

    override fun initObservers() {
        // The loading view stays until tagsLiveData answers and updateEmptyState swaps it for the
        // empty or content view.
        binding.stateView.showLoading()
        vm.obtainCircleTags()
    }

    private fun updateEmptyState() {
        // The title's right action is hidden when there are no tags, since there is nothing to
        // edit.
        if (mAdapter.data.isNullOrEmpty()) {
            binding.mTitle.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
            binding.stateView.showEmpty()
        } else {
            binding.mTitle.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
            binding.stateView.showContent()
        }
    }

    override fun initView() {
        CircleObservable.addObserver(this)
        // A missing extra gives -1, which is passed to the view model unchanged.
        val groupID = intent.getLongExtra("group_detail_gid", -1)
        vm.groupId = groupID
        setupTitleBar(binding.mTitle) {
            // The toggle reports a state and the title text to show. Any state other than 1
            // submits the adapter's current list.
            mAdapter.toggleEditMode { state, text ->
                binding.mTitle.setRightText(text)
                if (state != 1) {
                    loadingDialog?.show()
                    vm.editCircleTags(mAdapter.data)
                }
            }
        }
        mAdapter.tagClickListener = { showDelDialog(it) }
        binding.tagRv.setLayoutManager().setAdapterDefaults(mAdapter)

    }

    override fun observeLiveData() {
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        vm.tagsLiveData.observe(this) { tags ->
            if (tags.isNullOrEmpty().not()) {
                mAdapter.setList(tags)
            }
            updateEmptyState()
        }
        vm.circleTagDelLiveData.observe(this) {
            dismissLoadingDialog()
            // The emitted value is the deleted tag's id. It is broadcast first, then removed from
            // this list.
            CircleObservable.notifyCircleRemoved(it)
            mAdapter.removeTagById(it)
            updateEmptyState()
        }
        // Only the page in front takes it: the app-wide view model hands the page opened again the
        // last order's answer.
        vm.tagSortLiveData.observeInFront {
            dismissLoadingDialog()
            // On failure the list stays open and edit mode is reset so the user can try again.
            if (it) {
                showToastRes(R.string.operate_success)
                CircleObservable.notifyTagsChanged(mAdapter.data)
                finish()
            } else {
                mAdapter.resetEditMode()
            }
        }
    }

    private fun showDelDialog(tag: PbGroupCircle.GroupCircleTag) {
        tipsDialog = DialogUtils.createDelCircleDialog(this, tag.tag) {
            loadingDialog?.show()
            vm.groupCircleTagDelete(vm.groupId, tag.id)
        }
        tipsDialog?.show()
    }

    /**
     * A tag created elsewhere is appended to the end of the list.
     */
    override fun onTag(tag: PbGroupCircle.GroupCircleTag) {
        mAdapter.addData(tag)
        updateEmptyState()
    }

    override fun onGroupInfo(info: GroupCircleInfoTable) {
    }

    override fun createBinding() = ActivityGroupCircleTagManagerBinding.inflate(layoutInflater)


    override fun onDestroy() {
        // The dialog is dismissed and the observer removed so neither outlives this activity.
        tipsDialog?.dismiss()
        tipsDialog = null
        CircleObservable.removeObserver(this)
        super.onDestroy()
    }
}
