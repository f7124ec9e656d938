/*
 * Searches the chat records of one conversation by keyword and offers entry points to its media,
 * file, audio and vote records and to a day-range search. initData reads the intent extras into
 * the view model and builds the list adapter over viewModel.searchResults. A search starts from
 * the search bar, or automatically from initObservers when the intent brought keywords, by calling
 * viewModel.searchRecords(1). The searchResultLiveData observer then switches between the hint,
 * the empty toast and the list. Because adapter is lateinit and assigned in initData,
 * initListeners and cleanInput need initData to have run first.
 */
package com.calnevio.conversation.search

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityRecordSearchBinding
import com.calnevio.conversation.search.adapter.RecordSearchAdapter
import com.calnevio.conversation.search.viewmodel.RecordSearchViewModel
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import org.jaaksi.pickerview.picker.TimePicker

/**
 * 聊天记录搜索
 */
@Route(path = "/conversation/RecordSearchActivity")
class RecordSearchActivity: BaseMvvmActivity<ActivityRecordSearchBinding>() {

    @InjectVm
    private lateinit var viewModel: RecordSearchViewModel

    /**
     * Read from the intent in initData. When true, tapping a result reports it over the bus and
     * closes the page instead of opening a chat.
     */
    private var isReport = false
    private lateinit var adapter: RecordSearchAdapter
    // 搜索条件相关
    /** 开始时间 */
    private var startTime: Long? = null
    /** 结束时间 */
    private var endTime: Long? = null

    // 时间选择器
    private var pickerView: TimePicker? = null

    /**
     * Bridges the search bar to the view model. Both onSearch and cleanInput work on the same
     * viewModel.searchResults list that the adapter was given.
     */
    private val searchBarListener = object : SearchTitleBar.OnSearchBarListener {
        override fun onSearch(keyword: String) {
            // The loading view stays up until the result observer in initViews hides it.
            binding.loadingView.visibility = View.VISIBLE
            viewModel.searchPath = keyword
            // A new keyword always restarts at page 1.
            viewModel.searchRecords(1)
        }

        override fun onInputChanged(inputStr: String) {
        }

        override fun onBackClicked() {
        }

        override fun onCancelClicked() {
            finishAfterTransition()
        }

        override fun cleanInput() {
            // Emptying the input drops the old results at once, without waiting for a new answer
            // from the view model.
            viewModel.searchResults.clear()
            adapter.notifyDataSetChanged()
        }
    }

    private fun navigateToConversation(conversation:Conversation){
        ARouter.getInstance()
            .build("/conversation/SingleConversationActivity")
            .withParcelable("conversation",conversation)
            .navigation()
        hideKeyboard()
    }

    /**
     * 打开时间选择器
     */
    private fun showPickerView() {
        // One method serves both steps. With startTime still null this call asks for the start
        // day, and its callback calls showPickerView again, which now asks for the end day. The
        // date-picker click resets both fields first.
        val isStart = startTime == null
        val timePicker =
            DateUtil.instance.createTimePicker(this, if (isStart) R.string.starting_time else R.string.endting_time) {
                if (isStart) {
                    // The picked moment is formatted, cut at the space to keep only the date, and
                    // pinned to 00:00:00. A pick at 15:30 on some day therefore starts at that
                    // day's midnight.
                    startTime = TimeUtils.string2Millis(TimeUtils.date2String(it, "yyyy-MM-dd HH:mm:ss").split(" ")[0] + " 00:00:00")
                    showPickerView()
                } else {
                    // The end day is pinned to 23:59:59 so that the whole last day is included.
                    endTime = TimeUtils.string2Millis(TimeUtils.date2String(it, "yyyy-MM-dd HH:mm:ss").split(" ")[0] + " 23:59:59")
                    if (startTime != null && endTime != null) {
                        LogUtils.d("开始->${TimeUtils.millis2String(startTime!!)}--${TimeUtils.millis2String(endTime!!)}")
                        // Choosing the same day for start and end passes, because 23:59:59 is
                        // 86,399 seconds after 00:00:00. Only an end day before the start day
                        // fails. On failure startTime is kept, and only another date-picker click
                        // clears it.
                        if ((endTime ?: 0L) > (startTime ?: 0L)) {
                            ArouterUser.jumpRecordTimeSearch(viewModel.anchorId, startTime!!, endTime!!)
                            // Both are cleared after the jump so that the next picker opens at the
                            // start step again.
                            startTime = null
                            endTime = null
                        } else {
                            showToast(R.string.selected_time_limit)
                        }
                    }
                }
            }
        // The reference is kept only so onDestroy can drop it.
        pickerView = timePicker
        timePicker?.show()
    }

    /**
     * 初始化提示，并按传入的关键词执行搜索
     */
    override fun initObservers() {
        super.initObservers()

        // The hint is shown only when the page was not opened with keywords.
        binding.hintItem.isVisible = !viewModel.isExactMatch
        if (viewModel.isExactMatch) {
            if (!viewModel.searchPath.isEmptyText()){
                binding.loadingView.visibility = View.VISIBLE
                // setHintName gets viewModel.keyword, which initData fills from the
                // conversation_name extra. The search text itself comes from searchPath.
                binding.searchBar.setHintName(viewModel.keyword)
                binding.searchBar.setSearchKeywords(viewModel.searchPath)
                // The search waits 100 ms, and the isFinishing check skips it if the page is
                // already closing by then.
                UiUtil.instance.postDelayed(100) {
                    if (!isFinishing){
                        viewModel.searchRecords(1)
                        hideKeyboard()
                    }
                }
            }
        }
    }

    /**
     * 注册事件监听
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        super.initListeners()
        binding.searchBar.setOnSearchBarListener(searchBarListener)

        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                // Pulling the refresh header also closes the soft keyboard.
                KeyboardUtils.hideSoftInput(this@RecordSearchActivity)
            }
        })

        // 触摸列表时隐藏键盘
        binding.rvList.setOnTouchListener { _, _ ->
            hideKeyboard()
            // Returning false leaves the touch unconsumed, so the list still scrolls.
            false
        }

        adapter.setListener(object : RecordSearchAdapter.OnRecordClickListener {
            override fun onRecordClick(searchResult: RecordSearchResult) {
                if (isReport) {
                    // In report mode the tapped record's midHash is posted under the
                    // report_chat_history_search event, and no conversation is opened.
                    BusProxy.instance.post("report_chat_history_search", searchResult.midHash)

                    hideKeyboard()
                    finish()

                    return
                }

                // appointRecord carries the tapped record's midHash into the opened conversation.
                val conversation = Conversation(
                        type = searchResult.type,
                        id = searchResult.id,
                        appointRecord = searchResult.midHash
                )

                // For a one-to-one chat the local user is looked up first. A non-empty bas opens
                // the secret input instead of the chat. A missing user or a failed lookup opens
                // the chat directly.
                if (!ConversationHelper.instance.isGroupChat(searchResult.type)){
                    viewModel.launchOnUiTryCatchWithDefaults(
                            block = {
                                val user = Dao.getUserDao()?.getUserByIdSuspend(searchResult.id)
                                user?.let {
                                    LogUtils.d("进去检查密信->${it.bas}")
                                    if (!it.bas.isEmptyText()){
                                        ArouterUtils.instance.openInputSecret(conversation, it.bas)
                                        hideKeyboard()
                                    }else{
                                        navigateToConversation(conversation)
                                    }
                                } ?:run {
                                    navigateToConversation(conversation)
                                }
                            },
                            onError = {
                                LogUtil.instance.logErrorThrowable(it)
                                navigateToConversation(conversation)
                            }
                    )
                }else{
                    ARouter.getInstance()
                            .build("/conversation/GroupConversationActivity")
                            .withParcelable("conversation",conversation)
                            .navigation()
                }
                // This runs right after the lookup is launched, not after it finishes.
                hideKeyboard()
            }
        })

        // 跳转媒体聊天记录
        binding.btnMedia.singleClick {
            it as AppCompatTextView

            // The media, file and audio pages all receive the conversation through the same
            // conversation_qid extra, holding viewModel.anchorId.
            ARouter.getInstance()
                .build("/conversation/MediaRecordActivity")
                .withLong("conversation_qid", viewModel.anchorId)
                .navigation()
            binding.searchBar.hideKeyboard()
        }
        // 跳转文件聊天记录
        binding.btnFile.singleClick {
            it as AppCompatTextView

            KeyboardUtils.hideSoftInput(this)
            ARouter.getInstance()
                    .build("/conversation/FileRecordActivity")
                    .withLong("conversation_qid", viewModel.anchorId)
                    .navigation()
            binding.searchBar.hideKeyboard()
        }
        // 跳转音频聊天记录
        binding.btnAudio.singleClick {
            it as AppCompatTextView

            ARouter.getInstance()
                .build("/conversation/RecordAudioActivity")
                .withLong("conversation_qid", viewModel.anchorId)
                .navigation()
            binding.searchBar.hideKeyboard()
        }
        // 跳转投票聊天记录
        binding.tvVote.singleClick {
            it as TextView
            ARouter.getInstance()
                .build("/conversation/GroupVoteRecordActivity")
                .withLong("conversation_qid", viewModel.anchorId)
                .navigation()
        }
        // 搜索时间
        binding.tvDate.singleClick {
            it as TextView
            startTime = null
            endTime = null
            binding.searchBar.hideKeyboard()
            showPickerView()
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // The extra key is read exactly as spelled here. If it is absent, report mode is off.
        isReport = intent.getBooleanExtra("RECOED_SEARCH_IS_REPORT", false)
        // If no conversation_qid is passed, anchorId becomes -1.
        viewModel.anchorId = intent.getLongExtra("conversation_qid", -1)
        viewModel.isExactMatch = intent.getBooleanExtra("has_keywords", false)
        if (viewModel.isExactMatch) {
            // Keywords are only read when has_keywords is true. Otherwise searchPath keeps
            // whatever the view model already held.
            viewModel.searchPath = intent.getStringExtra("keywords") ?: ""
            viewModel.keyword = intent.getStringExtra("conversation_name") ?: ""
        }

        if (isReport) {
            // Report mode hides groupFile.
            binding.groupFile.visibility = View.GONE
        }

        binding.rvList.setHasFixedSize(true)
        // Every change goes through notifyDataSetChanged, and with the animator removed no item
        // animations run.
        binding.rvList.itemAnimator = null
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // The adapter is built over viewModel.searchResults. cleanInput and the result observer
        // change that list and then call notifyDataSetChanged.
        adapter = RecordSearchAdapter(this, viewModel.searchResults)
        binding.rvList.adapter = adapter
        val qid = Qid.fromEncoded(viewModel.anchorId)
        // The vote entry and its divider line are shown only when the decoded Qid has isTypeThree
        // set.
        binding.tvVote.visibility = if (qid.isTypeThree) View.VISIBLE else View.GONE
        binding.line3.visibility = if (qid.isTypeThree) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        super.initViews()
        // Only the answers that come while this page is in front are its own: the view model is
        // app-wide, and the date page's or an earlier page's last answer is handed over at open.
        viewModel.searchResultLiveData.observeInFront {
            // Answers are handled only while viewModel.recordType equals 1. For any other value
            // the observer returns without touching the views.
            if (1 != viewModel.recordType) {
                return@observeInFront
            }
            
            // A false answer clears the list, restores the hint under the same exact-match rule as
            // initObservers, hides the list and shows the empty-result toast.
            if (!it){
                viewModel.searchResults.clear()
                binding.hintItem.isVisible = !viewModel.isExactMatch
                binding.refreshLayout.visibility = View.GONE
                toast(R.string.search_result_empty)
            }else{
                binding.hintItem.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
            binding.loadingView.visibility = View.GONE
            LogUtil.instance.logInfo("==> Record result size:${viewModel.searchResults.size}")

            // The header names whoever is on the first result. With no results, the text is left
            // as it was.
            if (viewModel.searchResults.isNotEmpty()) {
                binding.tvWho.text =
                    UiUtil.instance.getFormattedString(R.string.who_records, viewModel.searchResults[0].name)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Dropping the picker reference lets the picker and its callback be released with the
        // page.
        pickerView = null
        super.onDestroy()
    }

    override fun createBinding(): ActivityRecordSearchBinding {
        return ActivityRecordSearchBinding.inflate(layoutInflater)
    }
}
