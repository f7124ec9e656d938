/*
 * Runs the screen where a user reports a conversation target, or files a complaint when the qid
 * passes isTypeTwo. The intent's qid and optional group id drive everything. The view model loads
 * the reasons, which fill a bottom dialog, and the user info, which decides whether proof is
 * required. Chat messages come back through a bus event, and screenshots come back through
 * onActivityResult. On submit, the chosen reason, text and screenshots go to either the complaint
 * call or the report call. Success is signalled through reportLiveData, which closes the screen.
 */
package com.calnevio.conversation.ui.report

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupReportBinding
import com.calnevio.conversation.ui.report.model.ReportViewModel
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.withLayoutManager
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.adapter.ScreenShotAdapter
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.calnevio.base.view.rv.FullyGridLayoutManager
import com.dorlarix.im.PbMoment

@Route(path = "/conversation/ReportActivity")
class ReportActivity : BaseMvvmActivity<ActivityGroupReportBinding>(), BusProxy.OnBusEvent {
    private val stateView by lazy { StateView.wrap(binding.scRoot) }
    /**
     * Set in initData from the intent; every later use needs it set, or the lateinit access
     * throws.
     */
    private lateinit var mQid: Qid

    @InjectVm
    private lateinit var viewModel: ReportViewModel
    private var reasonDialog: BottomPushDialogV2? = null
    /**
     * -1 means the screen was not opened from a group detail.
     */
    private var groupId: Long = -1

    /**
     * Stays null until an item in the reason dialog is tapped, and submitReport refuses to send
     * while it is null.
     */
    private var reasonId: Long? = null
    private var reason: String? = null

    private lateinit var mScreenShotAdapter: ScreenShotAdapter
    /**
     * Number of chat messages picked for proof, shown on chatItem and passed to the history
     * picker.
     */
    private var historyNum = 0
    private var userTable: UserTable? = null

    private val isComplaint get() = mQid.isTypeTwo()

    override fun createBinding(): ActivityGroupReportBinding {
        return ActivityGroupReportBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        // Reads mQid, so initData must already have filled it.
        viewModel.getReportReason(mQid, groupId)
    }

    override fun initEvent() {
        BusProxy.register(this, "report_chat_history_data")
        initTitleBar(binding.titleBar)
        binding.ivsReportWhy.forbidAccessibility()
        binding.ivsReportWhy.singleClick {
            reasonDialog?.show()
        }
        binding.chatItem.forbidAccessibility()
        binding.chatItem.singleClick {
            ArouterUtils.openReportChatHistorySelected(resolveQid(), historyNum)
        }

        binding.commitText.forbidAccessibility()
        binding.commitText.singleClick {
            submitReport()
        }
    }

    private fun submitReport() {
        val reasonId = this.reasonId
        if (reasonId == null) {
            toast(R.string.be_report_because)
            return
        }
        val list = mScreenShotAdapter.getList()
        // groupProof is shown only when the loaded user has a non-empty bas, and only then is at
        // least one chat message or screenshot required.
        if (binding.groupProof.visibility == View.VISIBLE) {
            val chatHistoryData = viewModel.mReportChatHistorys
            if (chatHistoryData.isNullOrEmpty() && list.isEmpty()) {
                toast(R.string.report_must_selected_one_hint)
                return
            }
        }
        // checkValidDefault returning false stops submission; it is told whether the proof group
        // is visible.
        val isEmpty = !binding.inputView.checkValidDefault(binding.groupProof.visibility == View.VISIBLE)
        if (isEmpty) {
            return
        }
        val content = binding.inputView.etStr
        loadingDialog?.show()
        if (isComplaint) {
            viewModel.complainCustomerService(
                mQid.id,
                reasonId,
                content,
                list
            )
        } else {
            viewModel.commitReport(
                mQid,
                reason!!,
                content,
                reasonId,
                list,
                if (mQid.type == 1 || groupId != -1L) PbMoment.MomentUserReportType.U_TYPE
                else PbMoment.MomentUserReportType.G_TYPE,
                userTable
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 188 is the request code that initScreenshotAdapter passes to the picker, and its
                // "extra_data" list replaces the adapter's screenshots.
                188 -> {
                    val data = data.getStringArrayListExtra("extra_data") ?: return
                    updatePhotoNum(data.size)
                    mScreenShotAdapter.setNewData(data)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }


    override fun initData() {
        stateView.showLoading()
        // The view model is app-wide: the messages chosen for an earlier report are not this one's.
        viewModel.mReportChatHistorys.clear()
        // With no qid the method returns early, so the adapter is never created; onDestroy checks
        // for this.
        mQid = intent.getParcelableExtra("conversation_qid") ?: return
        groupId = intent.getLongExtra("group_detail_gid", -1)
        if (isComplaint) {
            binding.titleBar.setTitle(R.string.complaint)
            binding.ivsReportWhy.setLeftTitle(R.string.complaint_because)
            binding.reportPsText.text = UiUtil.getString2(R.string.complaint_ps)
        }
        // The limit of 6 must match the 6 shown by updatePhotoNum.
        initScreenshotAdapter(binding.picAddRv, 6)
        updateHistoryNum(0)
        updatePhotoNum(0)
    }

    private fun updateHistoryNum(size: Int) {
        historyNum = size
        binding.chatItem.setRightContentText(
            getString(R.string.report_chat_history_num_hint, historyNum)
        )
    }

    private fun updatePhotoNum(size: Int) {
        // Shows count against the fixed maximum, for example 2 of 6.
        binding.pictureTagItem.setRightContentText(
            getString(R.string.report_photo_num, size, 6)
        )
    }

    private fun resolveQid(): Qid {
        // Opened from a group detail with a user qid: use a type 3 qid built from the group id
        return if (groupId != -1L) {
            // For example, groupId 42 with a type 1 qid gives Qid.create(3, 42), and any other
            // type keeps mQid.
            if (mQid.type == 1) {
                Qid.create(3, groupId)
            } else {
                mQid
            }
        } else {
            mQid
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        // Only a true value closes the screen; the loading dialog is dismissed in both cases.
        viewModel.reportLiveData.observeInFront {
            dismissLoadingDialog()
            if (it) {
                if (isComplaint) {
                    toast(R.string.complaint_success)
                } else {
                    toast(R.string.report_success)
                }
                finish()
            }
        }
        // The pair carries the reason text first and a success flag second. The dialog is built
        // only on success, so reasonDialog stays null after a failed load.
        viewModel.reportReasonLiveData.observe(this) {
            reason = it.first
            if (it.second) {
                stateView.showContent()
                initDialog()
                binding.ivsReportWhy.visibility = View.VISIBLE
            } else {
                stateView.showError()
            }
        }
        viewModel.userInfoLiveData.observe(this) {
            userTable = it
            // A null user counts as having no bas, so proof is hidden and the plain hint is shown.
            val bas = !it?.bas.isNullOrEmpty()
            binding.groupProof.visibility = if (bas) {
                View.VISIBLE
            } else View.GONE

            // When proof is required, the hint gets an appended optional marker drawn in grey.
            binding.reportPsText.text = when {
                !bas -> {
                    getString(R.string.report_ps)
                }

                else -> {
                    SpanUtils()
                        .append(getString(R.string.report_ps))
                        .append("(${getString(R.string.str_optional)})")
                        .setForegroundColor(getColor(R.color.color_7F7F7F))
                        .create()
                }
            }
        }
    }

    private fun initDialog() {
        val builder = BottomPushDialogV2.createBuilder(this)
        // Each pair is an id and a label. Tapping an item shows the label and stores the id, which
        // submitReport sends.
        viewModel.reportReasonList.forEach { reasonPair ->
            builder.addItem(BottomPushDialogBean(reasonPair.second) {
                binding.ivsReportWhy.setRightContentText(reasonPair.second)
                reasonId = reasonPair.first
            })
        }
        reasonDialog = builder.build()
    }

    private fun initScreenshotAdapter(picAddList: RecyclerView, maxNum: Int) {
        mScreenShotAdapter = ScreenShotAdapter(this, maxNum)
        picAddList.withLayoutManager(
            FullyGridLayoutManager(
                this,
                3,
                RecyclerView.VERTICAL,
                false
            )
        )
            .setAdapterDefaults(mScreenShotAdapter)
        // A true value means the add cell was tapped: the keyboard is hidden and the picker opens
        // with the current list. A false value means the list changed, so only the count is
        // refreshed.
        mScreenShotAdapter.onSelectChanged = {
            if (it) {
                KeyboardUtils.hideSoftInput(this)
                ArouterUtils.openReportChatHistory(
                    this,
                    resolveQid(),
                    188,
                    mScreenShotAdapter.getList(),
                    mQid.id
                )
            } else {
                updatePhotoNum(mScreenShotAdapter.getDataCount())
            }
        }
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "report_chat_history_data" -> {
                // The whole selection is replaced, not appended, and any element that is not a
                // MessageContent is dropped.
                if (data != null && data is List<*>) {
                    viewModel.mReportChatHistorys.clear()
                    viewModel.mReportChatHistorys.addAll(data.filterIsInstance<MessageContent>())
                    updateHistoryNum(viewModel.mReportChatHistorys.size)
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun onDestroy() {
        reasonDialog?.dismiss()
        reasonDialog = null
        BusProxy.unregister(this)
        super.onDestroy()
        // The screenshot files are deleted on a background thread after teardown. The
        // isInitialized check covers the early return in initData.
        AsyncTaskExecutors.unboundedExecutor.execute {
            if (::mScreenShotAdapter.isInitialized) {
                FileApiUtil.deleteFiles(mScreenShotAdapter.getList())
            }
        }
    }
}
