/*
 * Searches message records inside a date range and opens the conversation a result belongs to. The
 * start and end bounds in epoch millis come from the intent, and both the search bar and the reset
 * button rerun viewModel.searchRecords with them. The results come back as a Boolean on
 * searchResultLiveData, and the list itself is read from viewModel.searchResults. The reset button
 * drives a two-step picker, start date then end date, through the endPicking flag. Tapping a
 * result routes to the group or single conversation screen, or to openInputSecret when the
 * sender's user row has a non-empty bas.
 */
package com.calnevio.conversation.search

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityRecordTimeSearchBinding
import com.calnevio.conversation.search.multi.RecordSearchSimpleAdapter
import com.calnevio.conversation.search.viewmodel.RecordSearchViewModel
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.DateUtil
import org.jaaksi.pickerview.picker.TimePicker

@Route(path = "/conversation/RecordTimeSearchActivity")
class RecordTimeSearchActivity: BaseMvvmActivity<ActivityRecordTimeSearchBinding>() {

    @InjectVm
    private lateinit var viewModel: RecordSearchViewModel

    private val mAdapter by lazy {
        RecordSearchSimpleAdapter()
    }

    private var timePicker: TimePicker? = null
    /**
     * Both bounds are epoch millis, and 0 means the intent gave none.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * False while the picker asks for the start date and true while it asks for the end date;
     * showPickerView reads it to choose the title and which bound to set.
     */
    private var endPicking = false

    override fun createBinding(): ActivityRecordTimeSearchBinding {
        return ActivityRecordTimeSearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra leaves a bound at 0, and initObservers still searches with that value.
        startTime = intent.getLongExtra("conversation_record_date_start", 0L)
        endTime = intent.getLongExtra("conversation_record_date_end", 0L)
        updateDateRangeText()
        // The anchor is -1 when the intent has no conversation_qid.
        viewModel.anchorId = intent.getLongExtra("conversation_qid", -1)
        binding.stateView.showLoading()

        binding.rvRecord.adapter = mAdapter

        binding.searchBar.setOnSearchBarListener(object :SearchTitleBar.OnSearchBarListener{

            override fun onInputChanged(s: String) {
                super.onInputChanged(s)
            }

            override fun onSearch(keyword: String) {
                binding.stateView.showLoading()
                viewModel.searchPath = keyword
                // A typed keyword passes 1, while every other search on this page passes 5; the
                // old results are not cleared here.
                viewModel.searchRecords(1, startTime, endTime)
            }

            override fun onBackClicked() {
                super.onBackClicked()
            }

            override fun onCancelClicked() {
                finishAfterTransition()
            }

            override fun cleanInput() {
                binding.stateView.showLoading()
                viewModel.searchPath = ""
                // The old results are dropped before the reload so the observer cannot show them
                // again.
                viewModel.searchResults.clear()
                viewModel.searchRecords(5, startTime, endTime)
            }
        })

        binding.btnReset.apply {
            forbidAccessibility(this)

            // 800毫秒内的重复点击不处理
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A Checkable view always passes. Otherwise a tap at 1500 ms after one at 1000 ms
                // gives 500, which is not above 800, so it is ignored and the stored time is kept.
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    // The picker sequence always restarts at the start date.
                    endPicking = false
                    showPickerView()
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position -> onResultItemClick(adapter,view,position) }
    }

    override fun onDestroy() {
        timePicker = null
        super.onDestroy()
    }


    private fun onResultItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Guards against a stale position after the list has been replaced.
        if (position < 0 || position >= adapter.data.size) return
        val result = adapter.data[position] as? RecordSearchResult ?: return

        val record = result.record
        // The conversation type comes from the payload when the record is a MessagePayload and
        // from result.type otherwise; isGroupChat below follows the same rule.
        val conversation = if (record !is MessagePayload) {
            Conversation(
                result.type,
                result.id,
                appointRecord = result.midHash,
            )
        } else {
            Conversation(
                record.conversationType,
                result.id,
                appointRecord = result.midHash,
            )
        }

        val isGroupChat = if (record !is MessagePayload) {
            ConversationHelper.instance.isGroupChat(result.type)
        } else {
            ConversationHelper.instance.isGroupChat(record.conversationType)
        }

        if (isGroupChat) {
            ARouter.getInstance().build("/conversation/GroupConversationActivity")
                .withParcelable("conversation", conversation)
                .navigation()
        } else {

            // The sender lookup is suspending. A null userDao or user row falls through to the
            // single conversation, and the error handler opens it too, so a failed lookup still
            // navigates.
            viewModel.launchOnUiTryCatchWithDefaults({
                val userTable = Dao.userDao?.getUserByIdSuspend(result.fromId)

                if (userTable != null) {
                    LogUtils.d("进去检查密信" + "->" + userTable.bas)

                    if (!userTable.bas.isEmptyString()) {
                        ArouterUtils.instance.openInputSecret(conversation, userTable.bas)
                        binding.searchBar.hideKeyboard()
                        return@launchOnUiTryCatchWithDefaults
                    }
                }

                openSingleConversation(conversation)
            }, {
                LogUtil.e(it)
                openSingleConversation(conversation)
            })

        }
        // This runs at once on both branches, before the lookup finishes on the single-chat path.
        binding.searchBar.hideKeyboard()
    }

    private fun openSingleConversation(conversation: Conversation){
        ARouter.getInstance()
            .build("/conversation/SingleConversationActivity")
            .withParcelable(
                "conversation",
                conversation
            )
            .navigation()
        binding.searchBar.hideKeyboard()
    }

    private fun showPickerView() {
        // Each call builds a new picker and replaces the stored reference.
        timePicker = DateUtil.createTimePicker(
            this,
            if (!endPicking) R.string.starting_time else R.string.endting_time
        ) {
            val time = TimeUtils.date2String(it, "yyyy-MM-dd HH:mm:ss")

            if (!endPicking) {
                // Only the date part before the space is kept and pinned to midnight, so any time
                // picked on a day starts the range at that day's 00:00:00.
                startTime = TimeUtils.string2Millis(time.split(" ")[0] + " 00:00:00")
                endPicking = true
                // The end picker is opened from inside the start picker's callback.
                showPickerView() // 接着选择结束时间
            } else {
                // The end is pinned to 23:59:59. Picking the same day twice leaves end 86,399,000
                // ms after start, which passes the check below.
                endTime = TimeUtils.string2Millis(time.split(" ")[0] + " 23:59:59")
                if (startTime != 0L && endTime != 0L && endPicking) {
                    // An end day before the start day only shows a toast. The new bounds stay
                    // stored, but the text and list are not refreshed.
                    if (endTime <= startTime) {
                        showToast(R.string.selected_time_limit)
                    } else {
                        updateDateRangeText()
                        binding.stateView.showLoading()
                        viewModel.searchRecords(5, startTime, endTime)
                    }
                }
            }
        }
        timePicker?.show()
    }

    private fun updateDateRangeText() {
        // Both bounds use the same day-level format, so the text shows dates without times.
        val startDate = TimeUtils.millis2String(startTime, "yyyy年MM月dd日")
        val endDate = TimeUtils.millis2String(endTime, "yyyy年MM月dd日")
        binding.tvTime.text = "${startDate}-${endDate}"
    }

    override fun observeLiveData() {
        // In front only: the keyword page's last answer, handed over at open, is not this page's.
        viewModel.searchResultLiveData.observeInFront {
            dismissLoadingDialog()

            // True means viewModel.searchResults holds the hits; false clears the adapter and
            // shows the empty state.
            if (it){
                binding.stateView.showContent()
                mAdapter.setList(viewModel.searchResults)
            }else{
                binding.stateView.showEmpty()
                mAdapter.setList(null)
            }
        }
    }

    override fun initObservers() {
        // The search bar opens empty: the shared view model may still hold the keyword search's path.
        viewModel.searchPath = ""
        // The first search uses the range handed over by the intent.
        viewModel.searchRecords(5, startTime, endTime)
    }
}
