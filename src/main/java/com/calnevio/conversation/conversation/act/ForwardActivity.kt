/*
 * Lets the user pick recent contacts or groups as targets, then forwards chat messages or shares
 * one piece of content to them. Intent extras read in initObservers set the mode and fill the view
 * model with the messages or the share content. For a merged forward, the messages come by a bus
 * event instead. The view model's recentNewList feeds the contact list and index bar, and its
 * forwardList backs the selected-target strip; both adapters call back here to refresh the strip
 * and enforce the target limit. Sending goes through the view model, whose forward and share
 * LiveData codes choose the dialog or toast shown before the page closes.
 */
package com.calnevio.conversation.conversation.act

import android.content.Intent
import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.ForwardMessageDialog
import com.calnevio.conversation.R
import com.calnevio.base.bean.MessageContent
import com.calnevio.conversation.conversation.adapter.ForwardRecentAdapter
import com.calnevio.conversation.conversation.adapter.OnForwardListSelectedListener
import com.calnevio.conversation.conversation.adapter.OnSelectRemoveListener
import com.calnevio.conversation.conversation.adapter.UserSelectedAdapter
import com.calnevio.conversation.conversation.viewmodel.ForwardViewModel
import com.calnevio.conversation.databinding.ActivityForwardLayoutBinding
import com.calnevio.conversation.search.ContactSearchResult
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.basic.view.dialog.LoadingProgressDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.suspension.SuspensionDecoration
import com.dorlarix.im.PbPayment

@Route(path = "/conversation/ForwardActivity")
class ForwardActivity : BaseMvvmActivity<ActivityForwardLayoutBinding>(), BusProxy.OnBusEvent {

    /**
     * Non-cancelable spinner shown in initObservers while the contact list loads; the first
     * contactsLiveData emission dismisses it.
     */
    private val progressDialog by lazy { LoadingDialog(this).apply { setCancelable(false) } }
    private val suspensionDecoration by lazy { SuspensionDecoration(true, this, null) }
    private lateinit var selectedAdapter: UserSelectedAdapter
    private lateinit var recentAdapter : ForwardRecentAdapter
    /**
     * Created on the first send and reused on later sends.
     */
    private var messageDialog: ForwardMessageDialog? = null
    private var loadingProgressDialog: LoadingProgressDialog? = null
    private var forwardTipsDialog: TipsDialog? = null
    private var cancelDialog: TipsDialog? = null
    private var limitDialog: TipsDialog? = null

    @InjectVm
    private lateinit var viewModel: ForwardViewModel

    /**
     * Hides the strip and the title bar's right button while nothing is picked. It returns true,
     * after showing the limit dialog, once the pick count reaches the limit. Example: with a limit
     * of 5, the fifth pick triggers the dialog.
     */
    private fun updateSelectedView(): Boolean {
        binding.rvSelected.isVisible = selectedAdapter.itemCount > 0
        binding.titleBar.setRightVisible(selectedAdapter.itemCount > 0)
        if (selectedAdapter.itemCount != 0 && selectedAdapter.itemCount >= getForwardLimitCount()) {
            showLimitDialog()
            return true
        }
        return false
    }

    /**
     * The recent-list adapter reports each check change here and asks getLimit for the cap on
     * picks.
     */
    private val selectedListener = object:OnForwardListSelectedListener{
        override fun onForwardSelectChanged(checked:Boolean,position: Int, id: Long) {
            updateSelectedView()
        }
        override fun getLimit(): Int = getForwardLimitCount()
    }
    /**
     * Removing a chip from the strip unchecks the matching row in the recent list, keeping both
     * views in step.
     */
    private val removeListener = object:OnSelectRemoveListener{
        override fun onItemRemoved(position:Int,id:Long) {
            recentAdapter.uncheckItem(position,id)
            updateSelectedView()
        }
    }

    /**
     * Built lazily by interceptBack. Only the right button has an action, which cancels the
     * forward already started in the view model.
     */
    private fun createCancelForwardDialog() {
        cancelDialog = TipsDialog.BUILD
            .create(this)
            .titleRes(R.string.cancel_forward_title)
            .messageRes(R.string.cancel_forward_message)
            .leftButtonRes(R.string.continue_str, UiUtil.getThemeColor(this, R.attr.small_title_color))
            .rightButtonRes(R.string.cancel, UiUtil.getColor(R.color.color_007EFA)) {
                viewModel.cancelForward()
            }
            .build()
    }

    /**
     * Single mode and sharing allow one target. With no messages the limit is 0. Otherwise the
     * base is 5, VIP raises it to 50 and SVIP to 100, split across the messages unless merging.
     * Example: 3 messages, VIP, not merged gives 50 / 3 = 16; SVIP gives 33. The SVIP check runs
     * after the VIP check, so it wins.
     */
    private fun getForwardLimitCount(): Int {
        return if (viewModel.singleMode || viewModel.shareContent != null) {
            1
        } else {
            val size = viewModel.messages.size
            if (size <= 0) 0 else {
                var limit = 5

                if (SpUserHelper.isVip()) {
                    limit = 50 / (if (viewModel.mergeMode) 1 else size)
                }
                if (SpUserHelper.getVipStatus() == VipStatus.SVIP) {
                    limit = 100 / (if (viewModel.mergeMode) 1 else size)
                }
                limit
            }
        }
    }

    /**
     * Returns true when leaving is allowed, meaning no forward is initialized in the view model.
     * Otherwise it shows the cancel dialog and returns false, so the page stays open.
     */
    private fun interceptBack(): Boolean {
        val sendSuccess = viewModel.initialized
        if (sendSuccess) {
            if (cancelDialog == null) {
                createCancelForwardDialog()
            }
            cancelDialog?.show()
        }
        return !sendSuccess
    }

    /**
     * Builds the progress dialog on first use and caches it in loadingProgressDialog, so the share
     * flow's show and dismiss act on the same instance.
     */
    private fun ensureLoadingProgressDialog() = loadingProgressDialog ?: LoadingProgressDialog(this)
        .setTextRes(R.string.working_do_not_exit).also {
            loadingProgressDialog = it
        }

    /**
     * Each call builds a fresh dialog into limitDialog, titled with the current limit.
     */
    private fun showLimitDialog() {
        limitDialog = TipsDialog.BUILD.create(this)
            .titleRes(R.string.notice_soft)
            .title(getString(R.string.forward_user_limit_count_def, getForwardLimitCount()))
            .knowButtonRes(R.string.sure)
            .build()
            .apply { show() }
    }

    override fun createBinding() = ActivityForwardLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        // When contacts load, the index bar and the suspension headers are rebuilt from
        // recentNewList before the adapter redraws. All three read that same list.
        viewModel.contactsLiveData.observe(this) {
            binding.mStatusView.showContent()
            progressDialog.dismiss()
            suspensionDecoration.setData(viewModel.recentNewList)
            binding.contactBar.setIndexEnabled(true)
                .setLayoutManager(binding.rvList.layoutManager as LinearLayoutManager)
                .setContacts(viewModel.recentNewList,false)
                .refreshBar()
            recentAdapter.notifyDataSetChanged()
        }
        // The forward and share answers are taken only in front: the view model is app-wide, and a
        // new forward page would take the last one's answer as its own and close.
        viewModel.forwardLiveData.observeInFront {
            binding.mStatusView.showContent()
            cancelDialog?.dismiss()
            // Result codes: 1 means the forward continues in the background, and the page closes
            // when the notice is confirmed. 0 means success: after 500 ms the "vip_ex_list" bus
            // event is posted and the page closes. -1 means failure, shown as a toast before the
            // page closes.
            when (it) {
                1 -> {
                    forwardTipsDialog = TipsDialog.BUILD
                        .create(this)
                        .messageRes(R.string.forward_background)
                        .titleRes(R.string.string_tips)
                        .knowButtonRes(R.string.sure) {
                            finish()
                        }.setCancelable3(false)
                        .build()
                    forwardTipsDialog?.show()
                }
                0 -> {
                    UiUtil.postDelayed(500) {
                        BusProxy.post("vip_ex_list")
                        finish()
                    }
                }
                -1 -> {
                    showResourceToast(R.string.forward_failure)
                    finish()
                }
            }
        }

        // A value of 1 means sharing is in progress and shows the progress dialog. Any other value
        // ends the share: the dialog is dismissed and the page closes.
        viewModel.shareLiveData.observeInFront {
            if (it == 1) {
                ensureLoadingProgressDialog().show()
            } else {
                loadingProgressDialog?.dismiss()
                // Share content with id 3 only gets a success toast. Any other share content
                // carries meta that is parsed as a ShareCouponGift.
                if (viewModel.shareContent?.id == 3){
                    showResourceToast(R.string.share_success)
                }else{
                    viewModel.shareContent?.let {
                        //如果有关联的优惠券，获取到优惠券的ID，通知优惠券变化
                        val shareCouponGift = PbPayment.ShareCouponGift.parseFrom(it.meta)
                        // Posts the coupon id so listeners of "bus_coupon_change" can refresh.
                        // Only the two listed genres get the give-success toast.
                        BusProxy.post("bus_coupon_change",shareCouponGift.coupon.id)
                        if (shareCouponGift.coupon.genre == PbPayment.CouponGenre.CG_UnBinding_Card || shareCouponGift.coupon.genre == PbPayment.CouponGenre.CG_Exposure) {
                            showResourceToast(R.string.give_success)
                        }

                    }
                }
                finish()
            }
        }
    }

    override fun initData() {
        // Both adapters wrap the view model's lists directly. recentAdapter also holds
        // selectedAdapter so that checking a row updates the selection. The view model is
        // app-wide: each forward starts with nobody picked.
        viewModel.forwardList.clear()
        selectedAdapter = UserSelectedAdapter(
            this,
            viewModel.forwardList,
            removeListener
        )
        recentAdapter = ForwardRecentAdapter(
            this,
            viewModel.recentNewList,
            selectedAdapter,
            selectedListener,
        )
        binding.rvSelected.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@ForwardActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(ItemDecoration(0, 0, UiUtil.dpToPx(10f), 0))
            adapter = selectedAdapter
        }
        binding.rvList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@ForwardActivity)
            addItemDecoration(suspensionDecoration)
            adapter = recentAdapter
        }
        // Headers are bound to the list before any data arrives, then bound again when contacts
        // load.
        suspensionDecoration.setData(viewModel.recentNewList)
        // Sets the starting state with the strip and right button hidden, because forwardList was
        // just cleared.
        updateSelectedView()
    }

    override fun initListeners() {
        super.initListeners()
        initTitleBar(
            binding.titleBar,
            {
                // The title back button closes the page only when interceptBack allows it.
                if (interceptBack()) {
                    finish()
                }
            },
            {
                // The right button does nothing with no picks. It is blocked only when picks
                // exceed the limit, while updateSelectedView already warns at equal. Example: a
                // limit of 5 with 5 picks can still send.
                if (selectedAdapter.itemCount <= 0) return@initTitleBar
                if (selectedAdapter.itemCount > getForwardLimitCount()) {
                    showLimitDialog()
                    return@initTitleBar
                }
                // A share is sent with empty text. A message forward first shows the targets and
                // messages in a dialog, and the text entered there goes to sendForward.
                if (viewModel.shareContent != null) {
                    binding.mStatusView.showLoading()
                    viewModel.sendForward("")
                } else {
                    if (messageDialog == null) {
                        messageDialog = ForwardMessageDialog(this)
                    }
                    // Dismissed before showing again so the reused dialog never stacks.
                    messageDialog?.dismiss()
                    messageDialog?.showForwardMessages(viewModel.forwardList,viewModel.messages){
                        binding.mStatusView.showLoading()
                        viewModel.sendForward(it)
                    }
                }
            }
        )
        binding.searchView.run {
            forbidAccessibility()
            singleClick {
                // Opens the directed search with request code 257.
                ArouterUtils.openDirectedSearch(this@ForwardActivity,binding.searchView.getSearchView(),257)
            }
        }
        binding.itemGroup.setOnClickListener {
            tryLogOnly {
                // The ids already picked are passed to the group list as a JSON array to exclude.
                // Example: picks with ids 7 and 9 give "[7,9]". A group chosen there returns on
                // request 121.
                val list = ArrayList<Long>()
                viewModel.forwardList.forEach { list.add(it.id) }
                val excludeGid = GsonUtils.toJson(list.toTypedArray())
                ArouterUtils.openGroupList(
                    this@ForwardActivity,
                    121,
                    GroupListExtra(2, excludeGid)
                )
            }
        }
    }

    override fun initObservers() {
        // When true, the share branch below reads a ShareContent; otherwise a message list is
        // read, unless the merge flag is set.
        val replyInfo = intent.getBooleanExtra("is_share", false)
        viewModel.singleMode = intent.getBooleanExtra("is_single", false)
        viewModel.includeSelf = intent.getBooleanExtra("is_have_file_help", true)
        viewModel.groupId = intent.getLongExtra("excludeGid", 0)
        viewModel.selfUid = intent.getLongExtra("excludeUid", 0)
        viewModel.includeAll = intent.getBooleanExtra("isNeedGroup", true)
        // recentAdapter must already exist from initData, because it is set here.
        recentAdapter.isSingleSelect = viewModel.singleMode
        binding.itemGroup.isVisible = viewModel.includeAll
        when {
            // A merge only sets the mode and the title here. The messages arrive through the
            // "merge_forward_data" bus event registered at the end of this method.
            intent.getBooleanExtra("forward_merge_data_bus", false) -> {
                viewModel.mergeMode = intent.getBooleanExtra("is_forward_merge", false)
                binding.titleBar.setTitleText(UiUtil.getString(if (viewModel.mergeMode) R.string.merge_forward else R.string.forward))
            }

            !replyInfo -> {
                binding.titleBar.setTitleText(UiUtil.getString(R.string.forward))
                val list = intent.getParcelableArrayListExtra<MessageContent>("request_forward")
                // An empty or missing message list closes the page at once, skipping the contact
                // load and the bus registration.
                if (list.isNullOrEmpty()) {
                    showResourceToast(R.string.forward_content_be_null)
                    finish()
                    return
                }
                viewModel.messages.clear()
                viewModel.messages.addAll(list)
            }

            else -> {
                binding.titleBar.setTitleText(UiUtil.getString(R.string.share_to_friends))
                val shareContent = intent.getParcelableExtra<ShareContent>("request_forward")
                // Null or unavailable share content also closes the page before loading.
                if (shareContent == null || !shareContent.isAvailable) {
                    showResourceToast(R.string.forward_content_be_null)
                    finish()
                    return
                }
                viewModel.shareContent = shareContent
            }
        }
        // The spinner stays up until contactsLiveData emits. The bus registration comes last, so
        // early exits above never register.
        progressDialog.show()
        viewModel.loadSelectList()
        BusProxy.register(this, "merge_forward_data")
    }

    /**
     * Replaces the view model's messages with the merged batch, then clears the sticky event so it
     * is not delivered again. A payload that is not a List closes the page.
     */
    override fun onEvent(tag: String, data: Any?) {
        if (tag == "merge_forward_data") {
            if (data is List<*>) {
                viewModel.messages.clear()
                @Suppress("UNCHECKED_CAST")
                viewModel.messages.addAll(data as List<MessageContent>)
                BusProxy.removeSticky(tag)
            } else {
                BusProxy.removeSticky(tag)
                showResourceToast(R.string.forward_content_be_null)
                finish()
            }
        }
    }

    /**
     * Unregistered first, so no bus event reaches a finishing page. The dialogs are dismissed to
     * avoid leaking their window.
     */
    override fun onDestroy() {
        BusProxy.unregister(this)
        super.onDestroy()
        cancelDialog?.dismiss()
        cancelDialog = null
        forwardTipsDialog?.dismiss()
        forwardTipsDialog = null
        limitDialog?.dismiss()
        limitDialog = null
        loadingProgressDialog?.dismiss()
        loadingProgressDialog = null
    }

    /**
     * 返回键拦截
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key reaches super only when interceptBack allows leaving. Otherwise it is
        // consumed while the cancel dialog shows.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (interceptBack()) {
                    super.onKeyDown(keyCode, event)
                } else {
                    false
                }
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the limit is already reached, the limit dialog shows and the returned pick is
        // ignored.
        if (updateSelectedView()) return
        // A contact picked from the search screen comes back as a ContactSearchResult.
        if (109 == requestCode && 110 == resultCode && data != null) {
            val result = data.extras?.getSerializable("request_result")
            if (result is ContactSearchResult) {
                // In single mode a second pick is dropped, keeping exactly one target.
                if (viewModel.singleMode) {
                    if (selectedAdapter.itemCount == 1) return
                }
                // The row is checked and a chip added, keeping the recent list and the strip in
                // step, then the strip and limit are rechecked.
                recentAdapter.checkItem(result.type, result.id)
                selectedAdapter.addUser(SelectedUser(result.type, result.id, result.name, result.nickname, result.avatar))
                updateSelectedView()
            }
        }else if (121 == requestCode && 122 == resultCode && data != null) {
            val result = data.extras?.getSerializable("request_result")
            if (result is ContactSearchResult) {
                if (viewModel.singleMode) {
                    if (selectedAdapter.itemCount == 1) return
                }
                recentAdapter.checkItem(result.type, result.id)
                selectedAdapter.addUser(SelectedUser(result.type, result.id, result.name, result.nickname, result.avatar))
                updateSelectedView()
            }
        }
    }
}
