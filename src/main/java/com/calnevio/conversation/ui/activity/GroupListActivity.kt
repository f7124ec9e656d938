/*
 * Shows an expandable list of groups whose behaviour is set by a GroupListExtra from the launching
 * intent. A tap on a group can return it to the caller, open its conversation or share a circle to
 * it, and a multi-select mode can delete groups. initData reads the extra, finishing at once if it
 * is absent, and sets up the list and the delete mode. initObservers asks GroupListViewModel to
 * load, and initViews subscribes to its LiveData, which fills the adapter, removes deleted rows or
 * finishes with a result. enterData must be assigned before anything that reads it.
 */
package com.calnevio.conversation.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.SecondNode
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupListBinding
import com.calnevio.conversation.search.ContactSearchResult
import com.calnevio.conversation.ui.group.list.GroupNodeAdapter
import com.calnevio.conversation.ui.model.GroupListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar

@Route(path = "/conversation/GroupListActivity")
class GroupListActivity : BaseMvvmActivity<ActivityGroupListBinding>() {

    @InjectVm
    private lateinit var vm: GroupListViewModel

    /**
     * Built on first use and played by showBottomBg when the bottom bar appears.
     */
    private val showAnimate by lazy {
        SimpleUtils.createScaleAnimation(0f, 1f, 0f, 1f, 1f, 1f)
    }

    /**
     * Played by hideBottomBg when the bottom bar is hidden.
     */
    private val dissAnimate by lazy {
        SimpleUtils.createScaleAnimation(1f, 0f, 1f, 0f, 1f, 1f)
    }

    /**
     * One adapter instance is shared by the click listeners, the select-mode helpers and every
     * LiveData observer.
     */
    private val expandAdapter by lazy {
        GroupNodeAdapter()
    }

    /**
     * Assigned only in initData; any read before that throws, so the one early reader checks
     * isInitialized.
     */
    private lateinit var enterData: GroupListExtra

    override fun createBinding(): ActivityGroupListBinding
        = ActivityGroupListBinding.inflate(layoutInflater)

    override fun initObservers() {
        // Skips the load when initData has not assigned enterData, for example after a missing
        // extra finished the screen.
        if (::enterData.isInitialized) {
            vm.queryGroupList(enterData)
        }
    }

    override fun initListeners() {
        setupTitleBar(binding.titleBar, onRightClick = { changeSelectStyle() })

        binding.searchView.apply {
            forbidAccessibility()
            val clickView: View = this
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Example: a click 500 ms after the last accepted one is dropped, one at 900 ms
                // passes; views implementing Checkable bypass the throttle.
                if (currentTimeMillis - clickView.getLastClickTime() > 800L || clickView is Checkable) {
                    clickView.setLastClickTime(currentTimeMillis)
                    // Hands the same extra to the search screen, so its results are handled under
                    // the same mode.
                    ArouterUtils.openGroupSearch(this@GroupListActivity, binding.searchView.getSearchView(), enterData)
                }
            }
        }

        expandAdapter.setOnItemChildClickListener { adapter, view, position ->
            onChildItemClick(adapter, view, position)
        }

        binding.deleteButton.apply {
            forbidAccessibility()
            val clickView: View = this
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - clickView.getLastClickTime() > 800L || clickView is Checkable) {
                    clickView.setLastClickTime(currentTimeMillis)
                    // After confirmation the loading dialog stays up until the exit or error
                    // observer dismisses it; the whole adapter data is passed so the view model
                    // sees every row.
                    showTipsDialog(R.string.are_you_sure_del_all_group) {
                        loadingDialog?.show()
                        vm.exitGroupAll(expandAdapter.data, enterData)
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.stateView.showLoading()

        // The screen cannot work without this extra, since every later branch reads enterData.
        val tData = intent.getParcelableExtra<GroupListExtra>("common_enterData")
        if (tData == null) {
            finish()
            return
        }

        enterData = tData

        binding.titleBar.setTitleText(tData.getListTitle())

        binding.rvGroupList
            .setLayoutManagerDefaults()
            .setAdapter(expandAdapter)

        // Must follow the enterData assignment because it reads the delete-box flag.
        setupDelBoxStyle()
        if (tData.isExpandOnly()) {
            expandAdapter.lockParentClicks()
        }
    }

    private fun onChildItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = tryLogOnly {
        // The cast assumes these child views exist only in second-level rows; it runs inside
        // tryLogOnly.
        val childNode = adapter.data[position] as SecondNode
        val data = childNode.groupInfoDb
        when (view.id) {
            R.id.clChild -> {
                handleGroupResult(data)
            }
            R.id.checkBox -> {
                expandAdapter.onItemCheck(position)
            }
            R.id.btnDel -> {
                val msg = getString(R.string.del_group_dialog_content, data.groupName)
                showTipsDialog(msg) {
                    loadingDialog?.show()
                    // The last argument is true only when the entry type is 5.
                    vm.exitGroup(data.gid, childNode, enterData.type == 5)
                }
            }
        }
    }

    private fun handleGroupResult(data: GroupInfoTable) {
        when (enterData.type) {
            // Types 2, 3 and 4 wrap the group in a ContactSearchResult with type 3, blank content
            // and keywords, and no VIP data.
            2, 3, 4 -> {
                val res = ContactSearchResult().apply {
                    name = data.groupName
                    pinyin = data.namePinyin
                    content = ""
                    avatar = data.groupAvatar
                    keywords = ""
                    type = 3
                    id = data.gid
                    batIdx = data.xid
                    prettyExpireTm = data.prettyExpireTm
                    isVip = false
                    vipExpireTm = 0
                    nickname = data.groupName
                    nickPinyin = data.namePinyin
                }
                val retIntent = Intent().apply {
                    putExtra("request_result", res)
                }
                // Uses result code 122 rather than RESULT_OK; onActivityResult here also accepts
                // only 122.
                setResult(122, retIntent)
                finish()
            }
            // Types 7 and 10 return the GroupInfoTable itself with RESULT_OK.
            7, 10 -> {
                val retIntent = Intent().apply {
                    putExtra("request_result", data)
                }
                setResult(Activity.RESULT_OK, retIntent)
                finish()
            }
            9 -> {
                val activeConfig = ServiceConfigProxy.groupActiveConfig
                val sGrade = activeConfig?.groupGrade ?: -1
                // Example: with groupGrade 3, a level-2 group shows the level-up dialog and
                // returns nothing, while a level-3 group is returned. A missing config gives -1,
                // which skips the check.
                if (sGrade >= 0 && data.level in 0..<sGrade) {
                    showTipsDialog(
                        getString(R.string.use_group_reco_card_hint_def, sGrade),
                        rightRes = R.string.how_level_up,
                        okListener = {
                            ArouterUtils.openWebView(HttpConstant.groupRulesUrl)
                        },
                    )
                    return
                }
                val retIntent = Intent().apply {
                    putExtra("request_result", data)
                }
                setResult(Activity.RESULT_OK, retIntent)
                finish()
            }
            6 -> {
                // Without a circle to share, a tap in this mode does nothing.
                val shareCircle = enterData.shareCircle ?: return
                showTipsDialog(UiUtil.getFormattedString(R.string.circle_share_to_group_hint, data.groupName)) {
                    // The outcome arrives through shareSuccessLiveData, which finishes the screen
                    // on success.
                    vm.shareCircle(Qid(3, data.gid), shareCircle)
                }
            }

            else -> {
                // Any other type opens the conversation and keeps this screen open; the flag is
                // the negation of isMiniGroup.
                ArouterUtils.openGroupConversation(this@GroupListActivity, data.gid, !data.isMiniGroup)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }

        // The pair carries a flag that hides the title bar's right action, and the node list; a
        // null or empty list shows the empty state instead.
        vm.groupListLiveData.observe(this) {
            dismissLoadingDialog()
            // Runs on every list emission, so each reload resets delete mode to its non-editing
            // state.
            hideLoading()
            if (it.second.isNullOrEmpty()) {
                binding.stateView.showEmpty()
            } else {
                binding.stateView.showContent()
                expandAdapter.setList(it.second)
                if (it.first) {
                    binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
                }
            }
        }

        vm.exitGroupLiveData.observeInFront {
            showToast(R.string.delete_success)
            dismissLoadingDialog()
            try {
                // A null child, or a failed parent lookup or cast, lands in the catch block, which
                // reloads the whole list instead of patching it.
                val groupChildNode = it!!
                val parentNode = expandAdapter.findParentNode(groupChildNode)
                val parentData = expandAdapter.data[parentNode] as BaseNode

                expandAdapter.nodeRemoveData(parentData, groupChildNode)
                // The parent row is rebound so it reflects the removed child.
                expandAdapter.notifyItemChanged(parentNode)
            } catch (e: Exception) {
                vm.queryGroupList(enterData)
            }
        }

        vm.shareSuccessLiveData.observeInFront {
            dismissLoadingDialog()
            // Success returns true under result code 122 and closes the screen; failure only shows
            // a toast.
            if (it) {
                showToast(R.string.share_success)
                val retIntent = Intent().apply {
                    putExtra("request_result", true)
                }
                setResult(122, retIntent)
                finish()
            } else {
                showToast(R.string.share_fail)
            }
        }
    }

    /**
     * 启动多选删除模式
     */
    private fun setupDelBoxStyle() {
        // Only the delete-box mode hides search and shows the title text action.
        if (!enterData.isDelBoxStyle()) {
            return
        }
        binding.searchView.visibility = View.GONE

        expandAdapter.enterSelectMode()

        binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
    }

    /**
     * Resets the multi-select delete state after the list is loaded.
     */
    private fun hideLoading() {
        // Outside delete-box mode there is no select state to reset.
        if (!enterData.isDelBoxStyle()) {
            return
        }
        expandAdapter.enterEditMode()
        hideBottomBg()
        binding.titleBar.setRightText(R.string.select_all)
    }


    private fun changeSelectStyle() {
        // The callback receives the new edit state: editing shows the bottom bar and offers
        // cancel, otherwise the bar hides and "select all" returns.
        expandAdapter.changeState { isEditState ->
            if (isEditState) {
                showBottomBg()
            } else {
                hideBottomBg()
            }
            binding.titleBar.setRightText(
                if (!isEditState) {
                    R.string.select_all
                } else {
                    R.string.select_all_cancle
                }
            )
        }
    }

    private fun showBottomBg() {
        // The visibility check stops the animation replaying when the bar is already shown.
        if (binding.viewBgBottom.visibility != View.VISIBLE) {
            binding.viewBgBottom.visibility = View.VISIBLE
            binding.viewBgBottom.startAnimation(showAnimate)
        }
    }

    private fun hideBottomBg() {
        // Likewise avoids replaying the hide animation on an already hidden bar.
        if (binding.viewBgBottom.visibility == View.VISIBLE) {
            binding.viewBgBottom.visibility = View.GONE
            binding.viewBgBottom.startAnimation(dissAnimate)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        // Only result code 122 for request 121 is handled; the returned group goes through
        // handleGroupResult, so a group picked elsewhere follows the same path as a tap here.
        if (resultCode == 122) {
            when (requestCode) {
                121 -> {
                    val res = data.getParcelableExtra<GroupInfoTable>("request_result")
                    if (res != null) {
                        handleGroupResult(res)
                    }
                }
            }
        }
    }
}
