/*
 * Lets the user pick contacts from a list and turns the selection into an action chosen by
 * enterData.type: opening a chat, creating a group, posting the list on the event bus, asking a
 * view model to add, remove or promote group members, or returning an activity result.
 * initObservers sets the title and starts loading users, initEvent wires the group item and the
 * title bar confirm action, and observeLiveData reacts to each view model result, mostly by
 * dismissing the loading dialog and finishing. The selection is read from the search slide view's
 * uids and mapped through the adapter. Group info delivered by gInfoLiveData is stored with
 * setGroupInfoTable and read later by the type 4 branch and the refresh layout setup.
 */
package com.calnevio.conversation.ui.selected

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.CreateGroupBusBean
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.viewmodel.ForwardViewModel
import com.calnevio.conversation.ui.selected.base.SelectedBaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.bean.Slide
import com.dorlarix.basic.bean.serialize.Appoint
import com.calnevio.base.bean.serialize.Uid
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/conversation/SelectContactsActivity")
class SelectContactsActivity : SelectedBaseActivity() {
    /**
     * Sends the type 4 pull-into-group request; its outcome arrives through pullUserLiveData and
     * its failures through errorLiveData.
     */
    @InjectVm
    private lateinit var mGpApplyViewModel: GpApplyViewModel

    /**
     * Shares circle content when a type 27 user is confirmed, reporting back through
     * shareSuccessLiveData.
     */
    @InjectVm
    private lateinit var vmForward: ForwardViewModel

    override fun initObservers() {
        binding.titleBar.setTitleText(enterData.titleResId)

        binding.itemGroup.isVisible = enterData.showItemGroup
        // Loading only starts here; the users arrive later in the userLiveData observer and group
        // details in gInfoLiveData.
        viewModel.loadUsers(enterData)

        // For type 10 the notify item gets its own icon and text; the text is filled again with
        // the member count once gInfoLiveData arrives.
        if (enterData.type == 10) {
            binding.imgNotify.setImageResource(R.mipmap.icon_news_at)
            binding.tvNotify.text = getString(R.string.mentioned_all_contains)
        }
    }

    override fun initEvent() {
        forbidAccessibility(binding.itemGroup)
        // The group item does something different per type, and any type not listed here leaves
        // the click without effect.
        binding.itemGroup.singleClick {
            when (enterData.type) {
                9 -> {
                    ArouterUtils.openGroupList(
                        this,
                        requestCode = 121,
                        extra = GroupListExtra(4)
                    )
                }
                11 -> {
                    // Type 11 refuses to open the group list once any user is already chosen, so
                    // users and a group cannot be picked together.
                    if (binding.searchSlideView.selectedNum > 0) {
                        showToastRes(R.string.share_coupon_select_group_user_limit)
                        return@singleClick
                    }
                    ArouterUtils.openGroupList(
                        this,
                        requestCode = 121,
                        extra = GroupListExtra(2)
                    )
                }
                // Type 10 returns the adapter's empty appoint list directly; returnAppoints does
                // nothing if that list is null or empty.
                10 -> returnAppoints(adapter?.getEmptyAppointList())
                27 -> ArouterUtils.openGroupList(
                    this,
                    requestCode = 121,
                    extra = GroupListExtra(
                        type = 6,
                        shareCircle = enterData.shareCircle
                    )
                )
            }
        }
        setupTitleBar(binding.titleBar) {
            // A null adapter yields a null list, which is handled like an empty selection by the
            // toast below.
            val list = adapter?.getUserTablesByUids(binding.searchSlideView.getUids())?.toMutableList()
            if (list.isNullOrEmpty()) {
                showToast(getString(R.string.add_group_managers_one))
                return@setupTitleBar
            }
            when (enterData.type) {
                // Exactly one user opens a single chat and leaves this screen open; two or more go
                // to group creation with the member list and the adapter's item count, and this
                // screen finishes.
                1, 2 -> if (list.size == 1) {
                    ArouterUtils.jumpToSingleChatById(list[0].uid)
                } else {
                    navigateTo("/conversation/CreateGroupActivity")
                    BusProxy.postSticky(
                        tag = "busTag:create_group_member",
                        data = CreateGroupBusBean(adapter?.itemCount ?: 0, list),
                    )
                    finish()
                }
                3 -> {
                    //返回通讯录选择用户
                    BusProxy.post("select_contact_normal", list)
                    finish()
                }
                4 -> {
                    // Type 4 needs the group info stored by the gInfoLiveData observer, so
                    // confirming before it arrives only shows an error toast.
                    if (getGroupInfoTable() == null) {
                        showToast(getString(R.string.get_group_info_error))
                        return@setupTitleBar
                    }
                    loadingDialog?.show()
                    mGpApplyViewModel.pullUserToGroup(
                        gid = getGroupInfoTable()!!.gid,
                        jt = getGroupInfoTable()!!.joinType,
                        type = getGroupInfoTable()!!.groupType,
                        list = list
                    )
                }
                5 -> {
                    loadingDialog?.show()
                    // Completion is handled by the ldLetMemberOut observer, which also dismisses
                    // the loading dialog.
                    viewModel.letMemberOut(list, enterData.gid)
                }
                6, 32 -> {
                    loadingDialog?.show()
                    // Types 6 and 32 share one call; the third argument is true only for type 32.
                    viewModel.groupAddManager(enterData.gid, list, enterData.type == 32)
                }
                7 -> {
                    BusProxy.post(
                        tag = "busTag:add_chatsecret_member",
                        data = CreateGroupBusBean(adapter?.itemCount ?: 0, list),
                    )
                    finish()
                }
                8 -> {
                    BusProxy.post(
                        tag = "busTag:add_invisible_member",
                        data = CreateGroupBusBean(adapter?.itemCount ?: 0, list),
                    )
                    finish()
                }
                9 -> {
                    // Each selected uid is wrapped in Uid, and the whole list is passed on as Uids
                    // to the friend label save screen.
                    val ids = ArrayList<Uid>(list.size)
                    list.forEach { ids.add(Uid(it.uid)) }
                    ArouterUtils.openFriendsLabelsSave(
                        true,
                        Uids(ids)
                    )
                    finish()

                }
                12 -> {
                    val ids = ArrayList<Uid>(list.size)
                    list.forEach { ids.add(Uid(it.uid)) }
                    // Returns the selected uids under extra_data with result code 125.
                    setResult(125,
                        Intent().putExtra("extra_data", Uids(ids)))
                    finish()
                }
                10 -> {
                    // If no appoints can be built from the selection, nothing happens and the
                    // screen stays open.
                    val appoints = adapter?.buildAppointList(list)
                    if (!appoints.isNullOrEmpty()) {
                        returnAppoints(appoints)
                    }
                }
                26 -> {
                    loadingDialog?.show()
                    viewModel.pullSelect(list)
                }
                31 -> {
                    // Deletion waits for the confirmation dialog; on success delFriendsLiveData
                    // resets the selection and reloads the list.
                    showTipsDialog(R.string.are_you_sure_del_all) {
                        loadingDialog?.show()
                        viewModel.delFriends(list)
                    }
                }
            }
        }
    }

    override fun observeLiveData() {
        mGpApplyViewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            when {
                // Unless enterData asks for tip dialogs, pull errors go to the generic error view;
                // otherwise code 426 gets its own tip and any other error shows its message or a
                // fallback text.
                !enterData.showErrorTipsDialog() -> showViewError(it)
                it.code == 426 -> TipsUtils.showErrorTip(this, ErrorTip.APPLY_GROUP_FULL)
                else -> TipsUtils.showErrorTip(this, ErrorTip.GROUP_PULL_USER, it.error ?: "邀请失败，请稍后重试！")
            }
        }
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        // setSuccessData gets the isFail flag and three blocks; the first preselects users whose
        // uid is in defaultSelected, for example defaultSelected 5 and 7 with loaded uids 5 and 9
        // yields one slide for 5, marked checked.
        viewModel.userLiveData.observe(this) { mList ->
            setSuccessData(isFail = mList.isNullOrEmpty(), {
                //选中默认
                val slideList = ArrayList<Slide>()
                if (enterData.defaultSelected.isNotEmpty()) {
                    mList?.forEach {
                        if (enterData.defaultSelected.contains(it.uDb.uid)) {
                            slideList += Slide(
                                1,
                                it.uDb.uid,
                                it.uDb.showName,
                                it.uDb.avatar,
                                it.uDb.vip
                            )
                            it.isChecked = true
                        }
                    }
                    if (slideList.isNotEmpty()) {
                        binding.searchSlideView.addUsers(slideList)
                    }
                }
                // Both branches show the users, but only without load-more does the adapter also
                // receive enterData.sUid through addSlideData.
                if (this.isLoadMoreEnabled) {
                    showUsers(mList!!)
                } else {
                    showUsers(mList!!)
                    adapter?.addSlideData(enterData.sUid)
                }
            }, {
                // This block fills the search list and appends the same users to the adapter.
                setSearchList(mList!!)
                adapter?.addData(mList!!)
            }, {
                binding.searchSlideView.isVisible = false
            })
        }
        mGpApplyViewModel.pullUserLiveData.observeInFront {
            dismissLoadingDialog()
            // True means the invite waits for approval; false means the users were added, so a
            // GPM_ADD group info change is posted. The screen finishes in both cases.
            if (it) {
                showToastRes(R.string.invite_suc_wait_apply)
            } else {
                showToastRes(R.string.operate_success)
                BusProxy.post("bus_tag_group_info_change", GroupInfoEvent(GroupInfoEventType.GPM_ADD))
            }
            finish()
        }
        viewModel.gInfoLiveData.observe(this) {
            // Privacy mode is turned on only for type 28 and only when the group info reports
            // isHelp.
            adapter?.setPrivacyMode(it.isHelp && enterData.type == 28)
            total = it.count
            setGroupInfoTable(it.gpinfo)
            // The member count fills the mention-all text of the @ picker.
            if (enterData.type == 10) {
                binding.tvNotify.text = getString(R.string.mentioned_all_contains, it.count)
            }
            // Type 4 never uses the ten-thousand refresh mode; other types follow the stored group
            // info flag, which counts as false when no group info is stored.
            val isTenThousand = if (getEnterType() == 4) false else getGroupInfoTable()?.isTenThousand == true
            bindRefreshLayout(binding.contactSrf, isTenThousand)
        }
        viewModel.ldLetMemberOut.observeInFront {
            dismissLoadingDialog()
            showToastRes(R.string.remove_group_manager_success)
            // The removed members sent back by the view model are posted with a GPM_DEL change so
            // listeners can update.
            BusProxy.post(
                "bus_tag_group_info_change", GroupInfoEvent(
                    GroupInfoEventType.GPM_DEL, gpmDelList = it
                )
            )
            finish()
        }
        viewModel.groupAddManagerLiveData.observeInFront {
            dismissLoadingDialog()
            // Either flag being true counts as success; otherwise the third value carries the
            // error, which is shown.
            if (it.first || it.second) {
                BusProxy.post(
                    "bus_tag_group_info_change", GroupInfoEvent(
                        GroupInfoEventType.GPMM_ADD
                    )
                )
                finish()
            } else {
                showViewError(it.third!!)
            }
        }
        viewModel.pullSecretLiveData.observeInFront {
            dismissLoadingDialog()
            showToastRes(R.string.operate_success)
            finish()
        }
        viewModel.progressLiveData.observe(this) {
            addProgress(it)
        }
        vmForward.shareSuccessLiveData.observeInFront {
            if (it) {
                showToastRes(R.string.share_success)
                finish()
            } else {
                showToastRes(R.string.share_fail)
            }
        }
        viewModel.delFriendsLiveData.observeInFront {
            dismissLoadingDialog()
            // The select-all state is cleared before reloading so the reloaded list does not keep
            // the deleted users selected.
            adapter?.resetSelectState(binding.btnSelectedAll)
            viewModel.loadUsers(enterData)
        }
    }

    /**
     * Sends the appoints back under conversation_appoint with result code 120 and closes the
     * screen; a null or empty list leaves it open.
     */
    private fun returnAppoints(list: ArrayList<Appoint>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        //返回appoint
        val intent = Intent()
        intent.putExtra("conversation_appoint", list)
        setResult(120, intent)
        finish()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page counter is advanced before the request, so the first load-more asks for the
        // page after the current one.
        page += 1
        viewModel.thousandLoadMore(groupId, page)
    }

    /**
     * Only types 27 and 28 react to a single user click; every other type ignores it here.
     */
    override fun onUserClick(user: GUser) {
        when (enterData.type) {
            27 -> {
                val shareData = enterData.shareCircle
                // Without share data the click is ignored and no dialog is shown.
                if (shareData == null) {
                    return
                }
                showTipsDialog(
                    UiUtil.getFormattedString(R.string.circle_share_to_group_hint, user.showName)
                ) {
                    vmForward.shareCircle(Qid(1, user.uDb.uid), shareData)
                }
            }
            28 -> {
                val intent = Intent()
                // Returns the clicked user's record under extra_data with result code 125.
                intent.putExtra("extra_data", user.uDb)
                setResult(125, intent)
                finish()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored entirely, including the group list check below.
        if (data == null) {
            return
        }
        // Any request code other than 24 and 0 with RESULT_OK is treated as a search result
        // carrying a uid, read as 0 when absent. With load-more the user is looked up in the
        // database off the main thread and toggled on the main thread; otherwise the checkbox is
        // synced by uid.
        if (24 != requestCode && 0 != requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val uid = data.getLongExtra("search_local_selected_data", 0)
                if (isLoadMoreEnabled) {
                    viewModel.launchOnIoTryCatchPrintTrack {
                        val db = Dao.userDao()?.queryUserById(uid)
                        withContext(Dispatchers.Main) {
                            adapter?.toggleSelectByTable(db)
                        }
                    }
                } else {
                    adapter?.syncCheckboxBySearch(uid)
                }
            }
        }
        // When the group list opened with request code 121 answers with 122, only type 27 closes
        // this screen as well.
        if (121 == requestCode && 122 == resultCode) {
            if (enterData.type == 27) {
                finish()
            }
        }
    }
}
