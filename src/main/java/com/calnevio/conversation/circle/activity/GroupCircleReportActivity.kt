/*
 * Shows a grid of reasons for reporting a group circle and sends the one the user picks. The
 * circle to report arrives as a byte array in the intent extra and is kept unchanged. That same
 * array is used both to load the reasons and to submit the report. Reasons come back through the
 * view model's LiveData into a three-column grid. A successful submit shows a toast and closes the
 * page; an error closes the loading dialog and shows the error.
 */
package com.calnevio.conversation.circle.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.CircleReportAdapter
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.ActivityGroupCircleReportBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setGridLayoutManager
import com.dorlarix.basic.ext.singleClick

@Route(path = "/conversation/GroupCircleReportActivity")
class GroupCircleReportActivity : BaseMvvmActivity<ActivityGroupCircleReportBinding>() {

    /**
     * Holds the loaded reasons and the user's current choice, which submitReport reads.
     */
    private val mAdapter by lazy { CircleReportAdapter() }

    @InjectVm
    private lateinit var vm: GroupCircleManagerViewModel

    /**
     * Stays null when the extra is missing, so initData and submitReport both do nothing.
     */
    private var reportData: ByteArray? = null

    override fun initData() {
        // reportData is set from the intent extra in initView; when it is missing the screen is
        // finishing and nothing is loaded.
        val data = reportData ?: return
        binding.stateView.showLoading()
        vm.loadReportReasons(data)
    }

    override fun initEvent() {
        initTitleBar(binding.titleBar)
        with(binding.createButton) {
            forbidAccessibility()
            singleClick {
                submitReport()
            }
        }
    }

    override fun initView() {
        binding.reportRv.setGridLayoutManager(3)
            .setAdapter(mAdapter)
        val receivedData = intent.getByteArrayExtra("CIRCLE_REPORT_DATA")
        if (receivedData == null) {
            finish()
            return
        }
        reportData = receivedData
    }

    override fun observeLiveData() {
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        vm.circleReportReasonsLiveData.observe(this) {
            // A null or empty reason list shows the empty state instead of a blank grid.
            if (it.isNullOrEmpty()) {
                binding.stateView.showEmpty()
                return@observe
            }
            binding.stateView.showContent()
            mAdapter.setList(it)
        }
        // Only the page in front takes it: the app-wide view model hands a later report page the last
        // report's answer.
        vm.circleReportLiveData.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.report_success)
            finish()
        }
    }


    private fun submitReport() {
        // With no reason chosen, a tap does nothing: no dialog is shown and nothing is sent.
        val selectedItem = mAdapter.getSelectedItem() ?: return
        val data = reportData ?: return
        // The dialog stays up until the error observer or the success observer closes it.
        loadingDialog?.show()
        vm.reportCircle(selectedItem.id, data)
    }

    override fun createBinding(): ActivityGroupCircleReportBinding {
        return ActivityGroupCircleReportBinding.inflate(layoutInflater)
    }

}
