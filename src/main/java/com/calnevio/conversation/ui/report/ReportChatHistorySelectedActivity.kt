/*
 * Shows a conversation's message history in a paged, vertically flipped list so a user can pick
 * messages for a report or, in the other mode, take watermarked screenshots of it. initData reads
 * the conversation Qid and the mode from the intent and builds the list, then initObservers starts
 * the first load, whose result arrives through refreshLiveData. Paging gestures call the view
 * model, and its LiveData observers add pages to viewModel.records before notifying the adapter. A
 * search screen sends a record key back over BusProxy, which either scrolls to a loaded record or
 * loads a page around it. Report mode posts the checked messages on the bus, while screenshot mode
 * hands screenshots back as the activity result.
 */
package com.calnevio.conversation.ui.report

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.adapter.ScrollLinearLayoutManager
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.impl.ConversationRefreshSBDAdapterImpl
import com.calnevio.conversation.databinding.ActivityReportSelectedChatHistoryBinding
import com.calnevio.conversation.ui.report.model.ReportRecordViewModel
import com.calnevio.conversation.view.components.ScreenshotBarLayout
import com.calnevio.conversation.view.watermark.WatermarkUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.ext.disableItemAnimations
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * Registered as an ARouter route so it is opened by path; the activity is its own refresh,
 * adapter-item, bus and screenshot listener.
 */
@Route(path = "/conversation/ReportChatHistorySelectedActivity")
class ReportChatHistorySelectedActivity:
        BaseMvvmActivity<ActivityReportSelectedChatHistoryBinding>(),
        OnLoadMoreListener, OnRefreshListener,
        ConversationAdapter.OnConversationAdapterItemListener,
        BusProxy.OnBusEvent, ScreenshotBarLayout.OnScreenshotListener {

    /**
     * Conversation being shown; set only in initData from the conversation_qid extra and passed to
     * every view-model load.
     */
    private lateinit var qid: Qid
    private lateinit var adapter: ConversationAdapter
    /**
     * Never assigned in this class; holds records, the list that the observers edit and that
     * initAdapter hands to the adapter.
     */
    @InjectVm
    private lateinit var viewModel: ReportRecordViewModel
    /**
     * Created on first use; initAdapter attaches it, the scroll helpers read its positions, and
     * the first-page observer clears its stackFromEnd.
     */
    private val layoutManager by lazy {
        ScrollLinearLayoutManager(this)
    }
    /**
     * Attached to rootGroup lazily, so the loading, empty and content calls all act on the same
     * attached view.
     */
    private val stateView by lazy {
        StateView.attach(binding.rootGroup)
    }
    /**
     * Key of the message picked in search; -1 until an event arrives, and message keys are
     * compared against it when looking for the row.
     */
    private var recordId = -1L

    /**
     * True when selecting records to report, false in screenshot mode; decided once in initData
     * from REPORT_TYPE.
     */
    private var reportMode = true

    override fun createBinding(): ActivityReportSelectedChatHistoryBinding {
        return ActivityReportSelectedChatHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Refresh starts disabled; only a search page whose third flag is true turns it back on. The
     * loading state stays until the first page arrives.
     */
    override fun initObservers() {
        setupRefresh(false)
        stateView.showLoading()

        loadReportInfo()
        // The first page comes back through refreshLiveData.
        viewModel.refreshFirstIn(qid)
    }

    override fun initEvent() {
        // The search screen posts the chosen record key on this channel; onDestroy unregisters it.
        BusProxy.register(this, "report_chat_history_search")

        binding.titleBar.setOnTitleListener(object : PersonalTitleView.OnTitleListener {
            override fun onUserClick(id: Long) {
                super.onUserClick(id)
            }

            override fun onMoreClick2() {
                finish()
            }

            // The right button works by mode: report mode returns the checked messages, otherwise
            // the current screenshots go to the personal screenshot screen.
            override fun onSureClick() {
                if(reportMode) {
                    sendSelectedRecords()
                } else {
                    ArouterUtils.openPersonalScreenShot(this@ReportChatHistorySelectedActivity,
                            qid, binding.screenshotBar.getScreenshots())
                }
            }
        })

        binding.searchView.forbidAccessibility()
        // Opens the search with a checksum of the conversation type and id; the picked record
        // returns through onEvent.
        binding.searchView.singleClick {
            ArouterUser.jumpReportRecordSearch(
                Qid.calcChecksum(qid.type, qid.id)
            )
        }
    }

    override fun initData() {
        // Without a conversation there is nothing to load, so the activity closes; qid is
        // lateinit, so reading it before this assignment would throw.
        val cid = intent.getParcelableExtra<Qid>("conversation_qid")
        if(cid == null) {
            finish()
            return
        }
        qid = cid

        // A missing REPORT_TYPE defaults to 101, so report mode is the default and any other value
        // selects screenshot mode.
        reportMode = intent.getIntExtra("REPORT_TYPE", 101) == 101

        if(reportMode) {
            binding.titleBar.setRightType(true)
        } else {
            binding.titleBar.setRightType(false)

            // In screenshot mode the right button appears only for a private chat whose recipient
            // is not a special one.
            if (ConversationHelper.isPrivateChat(qid.type)
                    && !ConversationHelper.isSpecialRecipient(qid.type, qid.id)) {
                binding.titleBar.setRightVisible(true)
            } else {
                binding.titleBar.setRightVisible(false)
            }
        }

        // qid is assigned before this point because initScreenshotBar can fall back to qid.id for
        // the conversation id.
        initRefreshLayout()
        initAdapter()

        initScreenshotBar()
    }

    fun sendSelectedRecords() {
        // Checked records in list order; with none checked a hint is shown and the screen stays
        // open.
        val selectedPairs = collectSelectedPairs()
        if (selectedPairs.isEmpty()) {
            showToast(R.string.report_selected_none_hint)
            return
        }

        val selectedContents = selectedPairs.map { it.second }
        // Only the message contents are posted, so the positions collected alongside them are
        // dropped before the activity closes.
        BusProxy.post("report_chat_history_data", selectedContents)
        finish()
    }

    override fun observeLiveData() {
        // First page: records are appended, the list is scrolled to its last row, stackFromEnd is
        // cleared, and the title and selection mode are applied.
        viewModel.refreshLiveData.observeInFront { list ->
            if(list.isNullOrEmpty()) {
                // An empty first page shows the empty state and closes load-more.
                stateView.showEmpty()
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@observeInFront
            }

            binding.refreshLayout.finishLoadMore()
            viewModel.records.addAll(list)
            adapter.notifyDataSetChanged()

            scrollRecordEnd()

            layoutManager.stackFromEnd = false
            refreshTitleRight()

            // A short page means nothing older is left; for example with a page size of 20, a page
            // of 12 records ends load-more.
            if (list.size < viewModel.pageSize) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            // The count selector is built from the record count known at this point.
            initSingleReportRadio()
            stateView.showContent()
        }

        // Older records go to the front of the list, and only the inserted range is notified so
        // existing rows keep their positions.
        viewModel.loadMoreLiveData.observeInFront {list ->
            if(list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@observeInFront
            }

            viewModel.records.addAll(0, list)
            if(list.size < viewModel.pageSize) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }

            tryLogOrNull {
                adapter.notifyItemRangeInserted(0, list.size)
            }
        }

        // A page replaces the whole list. second enables load-more (onLoadMore, older records) and
        // third enables refresh (onRefresh, newer records). When either is false, that direction
        // is closed.
        viewModel.refreshSearchLiveData.observe(this) {
            if(it == null) return@observe
            viewModel.records.clear()

            if(it.second) {
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            if(it.third) {
                binding.refreshLayout.setEnableRefresh(true)
            } else {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableRefresh(false)
            }

            // Once the page is in place, the list jumps to the record chosen in search and marks
            // it.
            viewModel.records.addAll(it.first)
            adapter.notifyDataSetChanged()

            scrollToTargetRecord()
        }

        viewModel.loadMoreSearchLiveData.observe(this) {list ->
            binding.refreshLayout.finishRefresh()
            if(list.isNullOrEmpty()) return@observe

            viewModel.records.addAll(list)
            tryLogOrNull {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Load-more stays on but must be pulled by hand because auto load is off, and it works even
     * when the list does not fill the screen; refresh follows the flag.
     */
    private fun setupRefresh(enableRefresh: Boolean) {
        val refreshLayout = binding.refreshLayout
        refreshLayout.setEnableRefresh(enableRefresh)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setEnableScrollContentWhenLoaded(true)
        refreshLayout.setEnableScrollContentWhenRefreshed(true)
    }

    private fun initRefreshLayout() {
        // the refresh layout is flipped vertically, so the classic header/footer views are flipped back
        val classicsViewId = InternalClassics.ID_TEXT_TITLE
        binding.footer.findViewById<View>(classicsViewId).scaleY = -1f
        binding.header.findViewById<View>(classicsViewId).scaleY = -1f
        binding.refreshLayout.run {
            layout.scaleY = -1f
            setOnRefreshListener(this@ReportChatHistorySelectedActivity)
            setOnLoadMoreListener(this@ReportChatHistorySelectedActivity)
            // The SmartRefresh scroll boundary decider decides when the list may trigger refresh
            // or load-more.
            setScrollBoundaryDecider(ConversationRefreshSBDAdapterImpl())
        }
    }

    private fun initAdapter() {
        // Up to 30 off-screen rows are kept, and item animations are turned off both through the
        // extension and by clearing itemAnimator.
        binding.conversationList.setItemViewCacheSize(30)
        binding.conversationList.setHasFixedSize(false)
        binding.conversationList.disableItemAnimations()
        binding.conversationList.itemAnimator = null
        adapter = ConversationAdapter(this, glideRequestManager, viewModel.viewModelScope)
        binding.conversationList.layoutManager = this.layoutManager
        binding.conversationList.adapter = adapter
        adapter.setConversationAdapterItemListener(this)
        // Observers change viewModel.records and then notify the adapter without assigning
        // contents again.
        adapter.contents = viewModel.records
    }

    /**
     * Only called after a non-empty first page, so lastIndex is at least 0.
     */
    private fun scrollRecordEnd() {
        layoutManager.scrollToPosition(viewModel.records.lastIndex)
        // If the last row is not fully visible after the first scroll, the scroll is repeated 300
        // ms later inside tryOrNull.
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        if (lastVisible < viewModel.records.lastIndex) {
            // not at the end yet: scroll again after a short delay
            binding.conversationList.postDelayed({
                tryOrNull {
                    layoutManager.scrollToPosition(viewModel.records.lastIndex)
                }
            }, 300L)
        }
    }

    private fun scrollToTargetRecord() {
        // Looks up the record by message key; when the page does not contain recordId, nothing is
        // scrolled or marked.
        val index = viewModel.records.indexOfFirst {
            it.message.key == recordId
        }
        if(index >= 0) {
            layoutManager.scrollToPositionWithOffset(index, 0)
            // isSearch marks the row for the adapter, and only that row is rebound.
            viewModel.records[index].isSearch = true
            adapter.notifyItemChanged(index)
        }
    }

    override fun onEvent(source: String, event: Any?) {
        when(source) {
            "report_chat_history_search" -> {
                // Events that are not Long keys are ignored.
                if(event == null || event !is Long) return
                recordId = event.toLong()
                val index = viewModel.records.indexOfFirst {
                    it.message.key == recordId
                }
                if(index >= 0) {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    viewModel.records[index].isSearch = true
                    adapter.notifyItemChanged(index)
                } else {
                    // The record is not loaded yet, so a page around it is requested; the refreshSearchLiveData
                    // observer then scrolls to it.
                    viewModel.loadRefreshBySearch(qid, event)
                }
            }

            else -> {

            }
        }
    }

    private fun refreshTitleRight() {
        // Selection is possible only in report mode, and avatars follow qid.isTypeOne; the whole
        // list is rebound to apply both.
        adapter.selectable = reportMode
        adapter.showAvatar = qid.isTypeOne
        adapter.notifyDataSetChanged()

        // The right text starts at a count of 0. Report mode in a private chat uses the finish
        // text, which onSelectedCountChanged then leaves alone, while every other case shows the
        // selected count.
        if(!reportMode || !ConversationHelper.isPrivateChat(qid.type)) {
            binding.titleBar.setRightText(UiUtil.getFormattedString(R.string.complete_title_right, 0))
        } else {
            binding.titleBar.setRightText(UiUtil.getFormattedString(R.string.finish, 0))
        }
    }

    /**
     * The item callbacks from here to onMediaClick either have empty bodies or only call the
     * interface's default.
     */
    override fun onItemLongClick(position: Int) {
    }

    override fun onReadClick(position: Int) {
    }

    override fun onProblemKeyClick(messagePayload: MessagePayload, problemKey: ProblemKey) {
        super.onProblemKeyClick(messagePayload, problemKey)
    }

    override fun onStatusClick(position: Int) {
    }

    /**
     * Keeps the title count in step with the selection, except in report mode for a private chat,
     * where refreshTitleRight set a fixed text.
     */
    override fun onSelectedCountChanged(count: Int) {
        if(reportMode && ConversationHelper.isPrivateChat(qid.type)) return

        binding.titleBar.setRightText(UiUtil.getFormattedString(R.string.complete_title_right, count))
    }

    override fun onMessageReply(messagePayload: MessagePayload) {
    }

    override fun onMessageForward(messagePayload: MessagePayload) {
        super.onMessageForward(messagePayload)
    }

    override fun onMessageDelete(messagePayload: MessagePayload) {
        super.onMessageDelete(messagePayload)
    }

    override fun onAvatarClick(position: Int) {
    }

    override fun onSelectClick(position: Int) {
    }

    override fun onContentViewClick(position: Int, anchor: View, holder: MessageContentViewHolder) {
    }

    override fun onContentClick(position: Int) {
    }

    override fun onContentDoubleClick(position: Int) {
    }

    override fun onCreateGroupNote(messagePayload: MessagePayload, quote: Quote?) {
    }

    override fun onCommentGroupNote(messagePayload: MessagePayload, quote: Quote?) {
    }

    override fun onMessageSelect(messagePayload: MessagePayload) {
    }

    override fun onNotificationUserClick(messagePayload: MessagePayload, user: NotificationUser) {
    }

    override fun onMessageLongClick(messagePayload: MessagePayload) {
        super.onMessageLongClick(messagePayload)
    }

    override fun onMediaClick(position: Int, mediaMeta: MediaMeta) {
    }

    /**
     * Each direction passes the conversation to the view model, and its pages come back through
     * the LiveData observers above.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadMoreDown(qid)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(qid)
    }

    /**
     * Show and hide the loading dialog around a screenshot upload when one exists; the uploaded
     * URL is not used.
     */
    override fun onUploadStart() {
        loadingDialog?.show()
    }

    override fun onUploadFinished(url: String?) {
        loadingDialog?.dismiss()
    }

    /**
     * Any change to the screenshots ends the screen, and the whole list goes back under extra_data
     * with RESULT_OK.
     */
    override fun onScreenshotsChanged(screenshots: List<String>) {
        val data = Intent()
        data.putStringArrayListExtra("extra_data", ArrayList(screenshots))
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?: return
        // Only a successful result for request code 188 that carries extra_data restores
        // screenshots into the bar; other results are ignored.
        if(resultCode == RESULT_OK && requestCode == 188) {
            val screenshots = data.getStringArrayListExtra("extra_data")
            screenshots?: return
            binding.screenshotBar.setInitScreenshots(screenshots)
        }
    }

    override fun onDestroy() {
        // Unregistered before the base teardown so search events stop reaching this activity.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    /**
     * Fallback title: a fixed name with the more and sure actions hidden.
     */
    private fun setupTitle() {
        binding.titleBar.setDisplayName(getString(R.string.chat_evidence_single))
        binding.titleBar.hideMoreAndSure()
    }

    private fun loadReportInfo() {
        // The title lookup runs off the main thread and each view update is switched back to it;
        // any failure falls back to setupTitle.
        viewModel.launchOnIoTryCatch(
            tryBlock = {
                when (qid.type) {
                    // Type 1 uses the cached user, type 2 a fixed service name and type 3 the
                    // stored group info; other types leave the title unchanged.
                    1 -> {
                        val chatPatner = UserCache.get(qid.id)
                        viewModel.switchMainThread {
                            if (chatPatner != null) {
                                binding.titleBar.setUser(chatPatner, false, false)
                            } else {
                                setupTitle()
                            }
                        }
                    }
                    2 -> {
                        viewModel.switchMainThread {
                            binding.titleBar.setDisplayName(getString(R.string.service_bat))
                        }
                    }
                    3 -> {
                        val groupInfo = Dao.getGroupInfoDao()?.loadGroupInfo(qid.id)
                        viewModel.switchMainThread {
                            // The title view is fetched only when group info exists; if either is
                            // missing the fallback title is used.
                            val tv = groupInfo?.let {
                                binding.titleBar.getTitleView()
                            }
                            if(groupInfo != null && tv != null) {
                                tv.bindData(groupInfo.groupName, groupInfo.prettyExpireTm, groupInfo.official)
                            } else {
                                setupTitle()
                            }
                        }
                    }
                }
            },
            catchBlock = {
                setupTitle()
            }
        )
    }

    private fun initSingleReportRadio() {
        // The count selector is shown only in report mode for private chats.
        if(!reportMode) return

        if(!ConversationHelper.isPrivateChat(qid.type)) return

        // The limit comes from REPORT_SELECTED_NUM, 0 when absent, and is passed along with the
        // record count.
        val chatNumLimit = intent.getIntExtra("REPORT_SELECTED_NUM", 0)
        binding.radioView.setChatNumLimit(viewModel.records.size, chatNumLimit) { idx ->
            val clickIdx = viewModel.records.size - 1 - idx
            for(i in viewModel.records.size - 1 downTo 0) {
                if(i >= 0 && i < viewModel.records.size) {
                    viewModel.records[i].isChecked = i > clickIdx
                }
            }
            adapter.notifyDataSetChanged()
        }
        binding.radioView.visibility = View.VISIBLE
        binding.tipView.visibility = View.VISIBLE
    }

    private fun collectSelectedPairs(): Array<Pair<Int, MessageContent>> {
        // Each checked record is paired with its position, in list order.
        val pairs = mutableListOf<Pair<Int, MessageContent>>()
        for (position in viewModel.records.indices) {
            val payload = viewModel.records[position]
            if (payload.isChecked) {
                pairs.add(Pair(position, payload.message))
            }
        }
        return pairs.toTypedArray()
    }

    private fun initScreenshotBar() {
        // Screenshot mode only: the bar is shown and the content view gets a watermark.
        if(!reportMode) {
            binding.screenshotBar.visibility = View.VISIBLE
            // A conversation_id of 0 or a missing extra falls back to qid.id.
            val conversationId = intent.getLongExtra("conversation_id", 0L).let { if (it == 0L) qid.id else it }
            // The evidence code is signed from the current user id and that conversation id, and
            // it appears on the watermark's second line.
            val evidenceCode = FeatureUtil.makeSign(SpUserHelper.getUid(), conversationId)
            WatermarkUtils.attach(
                this,
                binding.contentView,
                WatermarkUtils.WatermarkConfig(
                    content = "蝙蝠防伪验证\n${evidenceCode}"
                )
            )
            // The bar captures contentView, which carries the watermark, and reports uploads and
            // changes to this activity.
            binding.screenshotBar.setScreenshotView(binding.contentView)
            binding.screenshotBar.setScreenshotListener(this)

            // Screenshots passed in by the caller are restored into the bar; without them nothing
            // more is done.
            val extraData = intent.getStringArrayListExtra("extra_data")
            extraData?: return

            binding.screenshotBar.setInitScreenshots(extraData)
        }
    }
}
