/*
 * Shows the chat list as one page per category, keeping three structures in step: categoryViews
 * (list order equals pager position and tab index), categoryViewMap (category key to page) and the
 * view model's category map (key to Qid list). The view model's categories event builds pages and
 * tabs through applyCategories, then loads records that onRecordsReceived files into pages by
 * category. Record, connection, login and category-change callbacks route each Qid to its page
 * through viewModel.findCategory, and category edits update the view model's map and the pages
 * together. The title bar shows connection state and hosts batch delete and the home menu;
 * onDestroy undoes initEvent's registrations.
 */
package com.calnevio.conversation.conversation.frag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.constants.Constants
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.OnCategoryChangedListener
import com.calnevio.base.ifeatures.OperatePipe
import com.calnevio.base.ifeatures.RecordObserver
import com.calnevio.base.ifeatures.SecretRecordChannel
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.utils.SpecialPermissionHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.CategoryRecordView
import com.calnevio.conversation.conversation.menu.HomeMenu
import com.calnevio.conversation.conversation.viewmodel.RecordListViewModel
import com.calnevio.conversation.databinding.FragmentRecordListBinding
import com.calnevio.conversation.view.components.conversation.CategoryTab
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.TcpConnectListener
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.google.android.material.tabs.TabLayout
import com.google.protobuf.MessageLite
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.frag.VisibleMvvmFragment
import com.dorlarix.im.PbUser
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

/**
 * 消息列表
 */
@Route(path = "/conversation/RecordListFragment")
class RecordListFragment : VisibleMvvmFragment<FragmentRecordListBinding>(), RecordObserver,
    TcpConnectListener, OnAutoLoginListener, OperatePipe,
    CategoryRecordView.BatchOperateCheckEvent, CategoryRecordView.OnUnreadCountBroadcast,
    OnCategoryChangedListener, SecretRecordChannel {
    /**
     * 分组页面列表
     */
    private val categoryViews = Collections.synchronizedList(mutableListOf<CategoryRecordView>())

    /**
     * 分组名称与分组页面的映射
     */
    private val categoryViewMap = Collections.synchronizedMap(mutableMapOf<String, CategoryRecordView>())

    /**
     * 分组未读消息数量
     */
    private val unreadCounts = mutableMapOf<String, Int>()

    /**
     * 分组适配器
     */
    private var pagerAdapter: FragmentStateAdapter? = null

    /**
     * 是否处于批量编辑模式
     */
    private var batchMode = false

    private var pendingTabRemoval = false

    /**
     * Injected view model; getCategoryMap() is read and changed in place by the category callbacks
     * below, and findCategory(qid) gives the key used to pick a page from categoryViewMap.
     */
    @InjectVm
    private lateinit var viewModel: RecordListViewModel

    /**
     * 首页更多菜单
     */
    private var homeMenu: HomeMenu? = null

    /**
     * 页面切换监听
     */
    private val pageChangeListener = PagerSelectedListener()

    /**
     * 标签切换监听
     */
    private val tabChangedListener = TabChangedListener()

    /**
     * 提示弹窗
     */
    private var tipsDialogRef: WeakReference<TipsDialog>? = null

    /**
     * 删除确认弹窗
     */
    private var deleteConfirmDialogRef: WeakReference<TipsDialog>? = null

    /**
     * 分组页面id生成器
     */
    private val idGenerator = AtomicLong()

    /**
     * 提醒我分组页面
     */
    private var remindCategoryView: CategoryRecordView? = null

    /**
     * 电话日志提示延迟
     */
    private var phoneCallLogDelay: Long = 3500L  // 延迟3.5秒

    /**
     * 显示电话日志提示的任务
     */
    private val showPhoneCallLogTask = Runnable {
        // All three checks must hold when the delayed task fires; setting suppressPhoneCallLog
        // afterwards means the permission request is made at most once, because onHiddenChanged
        // does not reschedule it once the flag is set.
        if (isFragmentVisible && !suppressPhoneCallLog && isShowingNow()) {
            SpecialPermissionHelper.requestCallLogPermission(requireContext())
            suppressPhoneCallLog = true
        }
    }

    /**
     * 电话日志提示任务是否已排队
     */
    private var isTaskScheduled = false

    /**
     * 电话日志提示是否已显示过
     */
    private var suppressPhoneCallLog = false

    /**
     * 是否可见
     */
    private var isFragmentVisible = false // 精确可见状态

    /**
     * 设置分组标签标题及未读标记
     */
    private fun setTabTitle(tab: TabLayout.Tab, key: String, show: Boolean) {
        // The title comes from categoryTitle, so the two built-in keys get localized text and any
        // other key is shown as is; tabs without a CategoryTab custom view are left unchanged.
        val title = categoryTitle(key)
        (tab.customView as? CategoryTab)?.let {
            it.setTitle(title)
            it.setUnreadVisible(show)
        }
    }

    /**
     * 更新tcp状态
     */
    private fun updateConnectState(state: ConnectSate) {
        // ADDRESS_FAILURE and DISCONNECTION show the "not connected" title, CONNECTING shows the
        // loading text, and every other state depends on the message processor as in the branch
        // below.
        when (state) {
            ConnectSate.ADDRESS_FAILURE, ConnectSate.DISCONNECTION -> {
                binding.titleBar?.setLoadingVisible(false)
                binding.titleBar?.setSubtitleVisible(false)
                binding.titleBar?.setTitleVisible(true)
                binding.titleBar?.setTitleText(
                    UiUtil.formatString(
                        R.string.message_center_extra,
                        UiUtil.getString(R.string.un_connect)
                    )
                )
            }

            ConnectSate.CONNECTING -> {
                binding.titleBar?.setLoadingVisible(true)
                binding.titleBar?.setLoadingText(UiUtil.getString(R.string.connecting))
            }

            else -> {
                // For any other state: an attached processor gives the plain main title, one that
                // is only initialized shows the "receiving messages" loading text, and otherwise
                // the main title is shown.
                if (ConversationMessageProcessor.getOrCreate().isAttached()) {
                    showMainChatTitle()
                } else if (ConversationMessageProcessor.getOrCreate().isInitialized()) {
                    binding.titleBar?.setLoadingVisible(true)
                    binding.titleBar?.setLoadingText(UiUtil.getString(R.string.message_receiving))
                } else {
                    showMainChatTitle()
                }
            }
        }
    }

    /**
     * 显示主聊天标题
     */
    private fun showMainChatTitle() {
        binding.titleBar?.setLoadingVisible(false)
        binding.titleBar?.setSubtitleVisible(false)
        binding.titleBar?.setTitleVisible(true)
        binding.titleBar?.setTitleText(UiUtil.getString(R.string.main_chat))
    }

    /**
     * 应用分类数据到界面
     */
    private fun applyCategories(categoryMap: Map<String, List<Qid>>) {
        // Both page structures are rebuilt from scratch, so a page that is not in categoryMap is
        // dropped; only the remind page instance outlives this call through remindCategoryView.
        categoryViews.clear()
        categoryViewMap.clear()

        // 为每个分类构建视图
        for (categoryEntry in categoryMap) {
            val categoryKey = categoryEntry.key
            val qidList = ArrayList<Qid>()
            qidList.addAll(categoryEntry.value)

            // Page ids come from one counter stepped by 3, so successive pages get 3, 6, 9 and so
            // on; the adapter's getItemId and containsItem rely on these ids being distinct.
            val currentId = idGenerator.addAndGet(3)
            val currentFragment =
                if ("category_remind" == categoryKey) {
                    // The remind page is created once and then reused, so a later rebuild keeps
                    // the same instance and its id instead of taking a new one.
                    if (remindCategoryView == null) {
                        remindCategoryView = RemindFragment(currentId).apply {
                            setItemId(currentId)
                        }
                    }
                    checkNotNull(remindCategoryView)
                } else {
                    // Every other key gets a fresh RecordFragment seeded with a copy of that
                    // category's Qid list, so later changes to the view model's list do not reach
                    // this argument.
                    RecordFragment.newInstance(categoryKey, currentId, qidList).apply {
                        setItemId(currentId)
                    }
                }

            categoryViews.add(currentFragment)
            categoryViewMap[categoryKey] = currentFragment

            // This fragment becomes the page's unread-count and batch-check listener; onDestroy
            // and onCategoryRemoved set both back to null.
            currentFragment.setUnreadCountListener(this@RecordListFragment)
            currentFragment.setBatchOperateCheckListener(this@RecordListFragment)
        }

        // refreshTabs adds one tab per page in categoryViews order, so tab index and pager
        // position stay the same.
        refreshTabs()

        // The offscreen limit equals the page count, so every category page stays alive and keeps
        // receiving updates while not shown.
        binding.pager?.offscreenPageLimit = categoryViews.size
        pagerAdapter?.notifyDataSetChanged()

        // Batch mode is reset only when the pager was away from the first page, then the pager
        // jumps to page 0 without animation.
        binding.pager?.let { pager ->
            if (pager.currentItem != 0) {
                resetBatchMode()
            }

            pager.setCurrentItem(0, false)
        }
    }

    /**
     * 添加提醒我分组
     */
    private fun addRemindCategory(): CategoryRecordView {
        // Creates the remind page on first need (id from the same counter) and appends it to both
        // page structures and, if present, the tab strip.
        if (remindCategoryView == null) {
            val remindId = idGenerator.addAndGet(3)
            remindCategoryView = RemindFragment(remindId).apply {
                setItemId(remindId)
            }
        }

        val record = checkNotNull(remindCategoryView)
        record.setBatchOperateCheckListener(this@RecordListFragment)
        record.setUnreadCountListener(this@RecordListFragment)
        categoryViewMap["category_remind"] = record
        categoryViews.add(record)

        // Without a tab layout only the page structures and listeners are updated; no tab is
        // created and the adapter is not notified.
        if (binding.tabLayout == null) {
            return record
        }
        val existingRemoveMeTab = getRemindTab() != null
        val tab = binding.tabLayout.newTab()
        val tabView = CategoryTab(requireContext())
        tabView.setTitle(getCategoryTitle(record))
        tab.setCustomView(tabView)
        tabView.setTabSelected(false)
        // With no trailing tab tagged 2048 the new tab is appended; otherwise it goes in at
        // tabCount - 2.
        if (!existingRemoveMeTab) {
            binding.tabLayout.addTab(tab)
        } else {
            binding.tabLayout.addTab(tab, binding.tabLayout.tabCount - 2)
        }
        // The tab group is visible only when more than one tab exists; a single category hides the
        // strip.
        binding.tabGroup?.visibility =
            if (binding.tabLayout.tabCount > 1) View.VISIBLE else View.GONE
        // The page was appended, so the adapter is told about an insertion at the last index of
        // categoryViews.
        pagerAdapter?.notifyItemInserted(categoryViews.lastIndex)
        return record
    }

    /**
     * 刷新分组
     */
    private fun refreshTabs() {
        // Adds tabs for each page by index, selecting only index 0 and showing the unread mark
        // when the page's unreadCount() is above zero; existing tabs are not removed here.
        for (index in 0 until categoryViews.size) {
            val record = categoryViews[index]
            val tab = binding.tabLayout.newTab()
            val tabView = CategoryTab(requireContext()).apply {
                setTitle(getCategoryTitle(record))
                setTabSelected(0 == index)
                setUnreadVisible(record.unreadCount() > 0)
            }
            tab.setCustomView(tabView)
            binding.tabLayout.addTab(tab, index, 0 == index)
        }

        binding.tabGroup?.visibility =
            if (binding.tabLayout.tabCount > 1) View.VISIBLE else View.GONE
    }

    /**
     * 获取分组标题
     */
    private fun categoryTitle(name: String): String {
        // Only "category_normal" and "category_remind" map to string resources; any other key is
        // the user-visible name itself.
        return when (name) {
            "category_normal" -> UiUtil.getString(R.string.message)
            "category_remind" -> UiUtil.getString(R.string.remind_records)
            else -> name
        }
    }

    /**
     * 获取末尾的提醒标签
     */
    private fun getRemindTab(): CategoryTab? {
        // Returns the last tab's CategoryTab only when there are at least two tabs and its
        // getTabTag() equals 2048; any other case gives null.
        if (binding.tabLayout == null) {
            return null
        }

        if (binding.tabLayout.tabCount <= 1) {
            return null
        }

        val tab = binding.tabLayout.getTabAt(binding.tabLayout.tabCount - 1)
        val tabView = tab?.customView as? CategoryTab
        if (null == tabView || 2048 != tabView.getTabTag()) {
            return null
        }

        return tabView
    }

    /**
     * 刷新tcp状态
     */
    private fun refreshConnectState() {
        // A DISCONNECTION state is shown as CONNECTING while the device network is up, and as
        // disconnected only when the network is down.
        val state = ApiDelegate.getConnectState()
        if (ConnectSate.ADDRESS_FAILURE == state) {
            updateConnectState(ConnectSate.ADDRESS_FAILURE)
        } else if (ConnectSate.DISCONNECTION == state) {
            updateConnectState(
                if (NetworkUtils.isConnected()) {
                    ConnectSate.CONNECTING
                } else {
                    ConnectSate.DISCONNECTION
                }
            )
        } else if (ConnectSate.CONNECTING == state) {
            updateConnectState(ConnectSate.CONNECTING)
        } else {
            showMainChatTitle()
        }
        // While the API is reconnecting, the title is overridden again: a ready processor shows
        // "receiving messages", otherwise the main title.
        if (!ApiDelegate.isReconnecting()) return
        if (ConversationMessageProcessor.getOrCreate()
                .isReady()
        ) {
            binding.titleBar?.setLoadingVisible(true)
            binding.titleBar?.setLoadingText(UiUtil.getString(R.string.message_receiving))
        } else {
            showMainChatTitle()
        }
    }

    /**
     * 根据Qid查找对应的 RecordPayload
     */
    private fun findRecordPayload(
        receiveList: List<Pair<Qid, RecordPayload?>>,
        qid: Qid
    ): RecordPayload? {
        // Matches on checksum, not object identity, and returns the payload of the first matching
        // pair; a missing Qid or a null payload both give null.
        return receiveList.firstOrNull { it.first.checksum == qid.checksum }?.second
    }

    /**
     * 通知记录状态变化
     */
    private fun notifyRecordStateChanged(qid: Qid, isSend: Boolean) {
        // A Qid whose category has no page is dropped silently.
        val category = viewModel.findCategory(qid)
        categoryViewMap[category]?.onRecordStateChanged(qid, isSend)
    }

    /**
     * 移除提醒标签
     */
    private fun removeRemindTabIfAny() {
        // Removes the last tab only when it is a CategoryTab whose getTabTag() equals 2048 and at
        // least two tabs exist, then updates the tab group's visibility.
        pendingTabRemoval = false
        if (binding.tabLayout == null) {
            return
        }

        if (binding.tabLayout.tabCount <= 1) {
            return
        }

        val index: Int = binding.tabLayout.tabCount - 1
        val tab = binding.tabLayout.getTabAt(index)
        val tabView = tab?.customView as? CategoryTab
        if (null == tabView) {
            return
        }

        if (2048 != tabView.getTabTag()) {
            return
        }

        binding.tabLayout.removeTabAt(index)
        binding.tabGroup?.visibility =
            if (binding.tabLayout.tabCount > 1) View.VISIBLE else View.GONE
    }

    /**
     * 获取分类标题
     */
    private fun getCategoryTitle(record: CategoryRecordView): String {
        // When the page has no category name, the key is found by reverse lookup in
        // categoryViewMap; if that also fails the empty name is passed to categoryTitle.
        var categoryKey = record.getCategoryName()
        if (categoryKey.isEmpty()) {
            val entries = categoryViewMap.filterValues { it == record }.keys
            if (entries.isNotEmpty()) {
                categoryKey = entries.first()
            }
        }
        return categoryTitle(categoryKey)
    }

    /**
     * 获取首页更多菜单
     */
    private fun getHomeMenu(): HomeMenu {
        // Created lazily on the first right-button tap and dismissed and cleared in onDestroy.
        if (null == homeMenu) {
            homeMenu = HomeMenu(requireContext())
        }
        return checkNotNull(homeMenu)
    }

    /**
     * 取消其他分组选择
     */
    private fun deselectOthers(exceptIndex: Int) {
        // Every page other than exceptIndex loses its checkboxes and leaves batch mode, so only
        // one page can be in batch mode.
        for (i in 0 until categoryViews.size) {
            if (i != exceptIndex) {
                categoryViews[i].apply {
                    setBatchCheckable(false)
                    setBatchOperateMode(false)
                }
            }
        }
    }

    /**
     * 显示确认删除对话框
     */
    private fun showConfirmDeleteDialog() {
        // An earlier confirm dialog still held by the weak reference is dismissed first, so at
        // most one is shown.
        deleteConfirmDialogRef?.get()?.dismiss()

        val deleteConversationHistoryDialog = TipsDialog
            .create(requireContext())
            .titleRes(R.string.notice)
            .messageRes(R.string.confirm_delete_conversation_history)
            .leftButtonRes(
                R.string.cancel,
                UiUtil.getColor(R.color.color_007EFA)
            )
            .rightButtonRes(
                R.string.sure,
                UiUtil.getColor(R.color.color_007EFA)
            ) {
                // On confirm the current page deletes its checked rows and batch mode ends;
                // without a pager only batch mode ends.
                binding.pager?.let { pager ->
                    categoryViews[pager.currentItem].deleteChecked()
                    resetBatchMode()
                } ?: run {
                    resetBatchMode()
                }
            }
            .build()

        // Held weakly so this fragment does not keep a closed dialog alive; onDestroy dismisses it
        // if still reachable.
        deleteConfirmDialogRef = WeakReference(deleteConversationHistoryDialog)
        deleteConversationHistoryDialog.show()
    }

    /**
     * Undoes what initEvent registered and detaches this fragment from every page before the base
     * teardown.
     */
    override fun onDestroy() {
        homeMenu?.dismiss()
        homeMenu = null

        tipsDialogRef?.get()?.dismiss()
        deleteConfirmDialogRef?.get()?.dismiss()

        // 移除分组监听
        tryLogOrNull {
            // Listener removal is wrapped so a failure here is logged and does not stop the rest
            // of the teardown.
            binding.tabLayout?.removeOnTabSelectedListener(tabChangedListener)
        }

        tryLogOrNull {
            binding.pager?.unregisterOnPageChangeCallback(pageChangeListener)
        }

        // 解除分组页面回调
        remindCategoryView?.apply {
            setUnreadCountListener(null)
            setBatchOperateCheckListener(null)
        }
        for (record in categoryViews) {
            record.apply {
                setUnreadCountListener(null)
                setBatchOperateCheckListener(null)
            }
        }

        // 移除监听
        ApiDelegate.removeTcpConnectListener(this)
        ApiDelegate.removeAutoLoginListener(this)

        // Observer key 1 is the same key used in initEvent and onAutoLogin.
        ConversationMessageProcessor.getOrCreate().recordObservable
            .removeObserver(1)
        ConversationMessageProcessor.getOrCreate()
            .categoryChangedListener = null

        super.onDestroy()
    }

    /**
     * Send results are routed to the page of the Qid's category; a Qid with no page is ignored.
     */
    override fun onRecordSendResult(qid: Qid, ok: Boolean, duration: Long, mid: Mid?) {
        val category = viewModel.findCategory(qid)
        categoryViewMap[category]?.onRecordSendResult(qid, ok, duration, mid)
    }

    /**
     * Every payload goes to its own category page; one flagged onlyRemindMe is also sent to the
     * remind page, which is created first if missing.
     */
    override fun onRecordPayload(payload: RecordPayload) {
        com.calnevio.utils.thread.ThreadUtils.assertMainThread()
        val category = viewModel.findCategory(payload.realQid)
        categoryViewMap[category]?.onRecordPayload(payload)
        if (!payload.onlyRemindMe) return
        if (categoryViewMap["category_remind"] == null) {
            addRemindCategory()
        }
        // The remind copy is delivered 200 ms later through the pager's message queue, after
        // addRemindCategory has registered the page.
        binding.pager?.postDelayed(
            { remindCategoryView?.onRecordPayload(payload) },
            200
        )
    }

    override fun onRecordPrepared(qid: Qid) {
        ThreadUtils.assertMainThread()
        val category = viewModel.findCategory(qid)
        categoryViewMap[category]?.onRecordPrepared(qid)
    }

    /**
     * Data that is not for playback is also copied to the remind page, if one exists; playback
     * data goes only to the owning page.
     */
    override fun onRecordData(qid: Qid, data: ByteArray, isPlay: Boolean) {
        com.calnevio.utils.thread.ThreadUtils.assertMainThread()
        val category = viewModel.findCategory(qid)
        categoryViewMap[category]?.onRecordData(qid, data, isPlay)
        if (isPlay) return
        categoryViewMap["category_remind"]?.onRecordData(qid, data, isPlay)
    }

    /**
     * Every page in the map is reset, including the remind page when present.
     */
    override fun onRecordReset() {
        ThreadUtils.assertMainThread()
        for ((_, record) in categoryViewMap) {
            record.onRecordReset()
        }
    }

    /**
     * Clears notifications, shows the current connection state, asks for categories and starts the
     * delayed call-log permission check.
     */
    override fun onPostInit() {
        ConversationMessageProcessor.getOrCreate().notification?.clearAllNotify()

        refreshConnectState()
        viewModel.loadCategories()
        // 启动电话日志检测
        isFragmentVisible = true
        // The task runs after phoneCallLogDelay (3500 ms) and again checks visibility before
        // acting.
        ThreadUtils.postToUiThreadDelayed(phoneCallLogDelay, showPhoneCallLogTask)
        isTaskScheduled = true
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        // Each page refreshes its own list; the order follows the map, not the tab order.
        for ((_, value) in categoryViewMap) {
            value.refreshList()
        }
    }

    /**
     * Categories must be applied before records are loaded, because onRecordsReceived files
     * records into the pages built by applyCategories.
     */
    override fun observeLiveData() {
        viewModel.run {
            getRefreshEvent().run {
                observe(this@RecordListFragment) {
                    // A refresh event reloads categories, which fires the categories event again
                    // and rebuilds every page.
                    loadCategories()
                }
            }

            getCategoriesEvent().run {
                observe(this@RecordListFragment) { categoryMap ->
                    applyCategories(categoryMap)
                    // The chats are filed into the tabs just made.
                    viewModel.loadRecords(::onRecordsReceived)
                    // Runs after the pages exist, on every categories event.
                    viewModel.updateSecretFriendsUnreadCount()
                }
            }

            // The state event is observed with no action.
            getStateEvent().run {
                observe(this@RecordListFragment) {
                }
            }
        }
    }

    /**
     * Only removes the trailing remind tab; the pages and their data are left as they are.
     */
    fun clearConversations() {
        removeRemindTabIfAny()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        FragmentRecordListBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.stateView.setDeviceData(Constants.webOnline)
        // The adapter hands out the page objects held in categoryViews instead of making new
        // fragments, so creation and removal of pages is driven by those lists.
        pagerAdapter = object : FragmentStateAdapter(this@RecordListFragment) {

            override fun getItemCount(): Int = categoryViews.size

            override fun createFragment(position: Int): Fragment {
                // Only RecordFragment and RemindFragment are accepted; any other page type throws
                // IllegalArgumentException.
                val record = categoryViews[position]
                return when (record) {
                    is RecordFragment -> record
                    is RemindFragment -> record
                    else -> throw IllegalArgumentException("请检查分组类型")
                }
            }

            // Uses the page ids from the counter, so after a reorder or removal the adapter keeps
            // a fragment only while a page with that id is still in categoryViews.
            override fun containsItem(itemId: Long): Boolean {
                // 检查当前项是否已经存在
                for (index in categoryViews.indices) {
                    if (categoryViews[index].getRecordId() == itemId) return true
                }
                return false
            }

            override fun getItemId(position: Int): Long {
                return categoryViews[position].getRecordId()
            }
        }
        binding.pager?.adapter = pagerAdapter
    }

    /**
     * Registers this fragment with the message processor, the API delegate, the tab strip and the
     * pager; onDestroy removes each of them.
     */
    override fun initEvent() {
        super.initEvent()

        ConversationMessageProcessor.getOrCreate().recordObservable
            .addObserver(1, this@RecordListFragment)
        ConversationMessageProcessor.getOrCreate().categoryChangedListener = this

        ApiDelegate.addTcpConnectListener(this)
        ApiDelegate.addAutoLoginListener(this)

        binding.tabLayout?.addOnTabSelectedListener(tabChangedListener)

        binding.pager?.registerOnPageChangeCallback(pageChangeListener)

        // The left button enters batch mode on the current page, or shows the delete confirmation
        // when already in batch mode; it does nothing with no pages or on a trailing remind page.
        processTitleBarListener(binding.titleBar, {
            binding.pager?.let { pager ->
                if (!batchMode) {
                    if (categoryViews.isEmpty()) {
                        return@processTitleBarListener
                    }

                    if (pager.currentItem == categoryViews.lastIndex && categoryViews[categoryViews.lastIndex] is RemindFragment) {
                        return@processTitleBarListener
                    }

                    batchMode = true
                    binding.titleBar?.setLeftText(R.string.delete_all)
                    binding.titleBar?.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
                    categoryViews[pager.currentItem].setBatchOperateMode(true)
                } else {
                    showConfirmDeleteDialog()
                }
            }
        }, {
            // The right button leaves batch mode when active; otherwise it opens the home menu
            // anchored to the title bar's right view.
            if (batchMode) {
                exitBatchMode()
            } else {
                binding.titleBar?.getRightView()?.let { anchorView ->
                    getHomeMenu().showAt(anchorView)
                }
            }
        })

        // 搜索视图点击事件
        binding.searchView.setOnClickListener(RecordListSearchClickListener(binding.searchView, 800L, this))

        // Each click listener is built with an 800 ms argument; the category button is optional in
        // the layout.
        binding.categoryMore?.let { it.setOnClickListener(RecordListMessageGroupClickListener(it, 800L)) }

        // 状态设备点击事件
        binding.stateView.setOnClickListener(RecordListStateClickListener(binding.stateView, 800L, this))
    }

    /**
     * 滚动至未读位置
     */
    fun gotoNewsMessagePosition() {
        // 防止Fragment未附加或销毁
        if (!isDetached && view != null) {
            // Only the currently shown page scrolls to its unread row; errors are logged and
            // returned as null.
            tryLogOrNull {
                binding.pager?.let { pager ->
                    if (categoryViews.isEmpty()) {
                        return@tryLogOrNull
                    }

                    categoryViews[pager.currentItem].scrollToUnread()
                }
            }
        }
    }

    /**
     * Routes an update of one Qid to its category page; the changed flag is passed through
     * unchanged.
     */
    fun onDataChanged(qid: Qid, changed: Boolean) {
        val category = viewModel.findCategory(qid)
        categoryViewMap[category]?.onRecordUpdated(qid, changed)
    }

    override fun onRecordStateChanged(qid: Qid, isSend: Boolean) {
        // Runs at once on the main thread; from any other thread the same work is posted to the UI
        // thread.
        if (UiUtil.isMainThread()) {
            notifyRecordStateChanged(qid, isSend)
            return
        }
        // 更新Item状态
        ThreadUtils.postToUiThread {
            notifyRecordStateChanged(qid, isSend)
        }
    }

    /**
     * The key moves in both the page map and the view model's map, and the page takes the new
     * name, keeping its tab index.
     */
    override fun onCategoryRenamed(oldName: String, newName: String) {
        ThreadUtils.assertMainThread()

        val record = categoryViewMap[oldName] ?: return
        val index = categoryViews.indexOf(record)
        categoryViewMap.remove(oldName)
        categoryViewMap[newName] = record

        viewModel.getCategoryMap()[oldName]?.let {
            viewModel.getCategoryMap().remove(oldName)
            viewModel.getCategoryMap()[newName] = it
        }

        record.setCategoryName(newName)

        // A page not found in categoryViews keeps the renamed maps but no tab title is changed;
        // the tab shows newName raw, not through categoryTitle.
        if (-1 == index) return
        val tab = binding.tabLayout?.getTabAt(index)
        (tab?.customView as? CategoryTab)?.setTitle(newName)  // 分组标题
    }

    /**
     * Rebuilds the page order as the normal page first, then the given keys in order, then the
     * remind page; keys without a page are skipped, e.g. ["work","home"] gives [normal, work,
     * home, remind].
     */
    override fun onCategoriesReordered(newSortCategory: List<String>) {
        ThreadUtils.assertMainThread()  // 确保在主线程
        if (binding.pager == null) {
            return
        }
        val reordered = mutableListOf<CategoryRecordView>()
        for (categoryKey in newSortCategory) {
            val record = categoryViewMap[categoryKey] ?: continue
            reordered.add(record)  // 重新排序分组
        }
        categoryViewMap["category_normal"]?.let {
            reordered.add(0, it) // 默认分组
        }
        categoryViewMap["category_remind"]?.let {
            reordered.add(it) // 提醒我分组
        }
        categoryViews.clear()
        categoryViews.addAll(reordered)
        // All tabs are dropped and rebuilt from the new order, so tab index again matches page
        // position.
        binding.tabLayout?.removeAllTabs()  // 清空标签并重新添加
        refreshTabs()

        binding.pager?.offscreenPageLimit = categoryViews.size  // 更新缓存页数量
        // If the adapter throws during the change, the same notification is retried once 200 ms
        // later with errors only logged.
        try {
            pagerAdapter?.notifyDataSetChanged()
        } catch (_: Exception) {
            binding.pager?.postDelayed({
                tryLogOnly { pagerAdapter?.notifyDataSetChanged() }
            }, 200)
        }

        // Batch mode is reset only when leaving a page other than the first, then the pager
        // returns to page 0.
        if (binding.pager.currentItem != 0) {
            resetBatchMode()
        }
        binding.pager?.setCurrentItem(0, false) // 默认切换到第一个分组
        binding.tabGroup?.visibility =
            if (binding.tabLayout.tabCount > 1) View.VISIBLE else View.GONE  // 控制标签组的显示或隐藏
    }

    /**
     * The view model's lists are updated first, so the Qid moves in the data even when one of the
     * two pages is missing.
     */
    override fun onItemMoved(qid: Qid, fromCategory: String, toCategory: String) {
        ThreadUtils.assertMainThread()

        viewModel.getCategoryMap()[fromCategory]?.remove(qid)
        viewModel.getCategoryMap()[toCategory]?.add(qid)

        val sendingCategory = categoryViewMap[fromCategory] ?: return
        val receiveCategory = categoryViewMap[toCategory] ?: return

        // 移动消息卡片
        val removed = sendingCategory.getRecordPayload(qid)
        // A Qid with no payload in the source page is still added to the target as a pair with a
        // null payload.
        if (removed != null) {
            receiveCategory.addConversation(qid, removed)
        } else {
            receiveCategory.addConversationList(listOf(Pair(qid, removed)))
        }
        sendingCategory.removeConversation(qid)
    }

    /**
     * ownCategory true moves the Qids from the normal category into targetCategory; false moves
     * them from targetCategory back into normal, in both the view model and the pages.
     */
    override fun onCategoryAdded(
        targetCategory: String,
        ownCategory: Boolean,
        qidList: List<Qid>
    ) {
        ThreadUtils.assertMainThread()

        val record = categoryViewMap[targetCategory] ?: return
        val that: MutableList<Pair<Qid, RecordPayload?>> = mutableListOf()
        if (ownCategory) {
            // 加入
            viewModel.getCategoryMap()[targetCategory]?.addAll(qidList)
            viewModel.getCategoryMap()["category_normal"]?.removeAll(qidList)

            // Without a normal page the view model lists have already changed but no rows move
            // between pages.
            val normal =
                categoryViewMap["category_normal"] ?: return
            for (qid in qidList) {
                val removed = normal.getRecordPayload(qid)
                that.add(Pair(qid, removed))
            }

            normal.removeConversationList(qidList)
            record.addConversationList(that)
        } else {
            // 移除
            viewModel.getCategoryMap()[targetCategory]?.removeAll(qidList)
            viewModel.getCategoryMap()["category_normal"]?.addAll(qidList)

            // Payloads are read before removal, since removeConversationList drops them from the
            // page.
            for (qid in qidList) {
                val removed = record.getRecordPayload(qid)
                that.add(Pair(qid, removed))
            }

            record.removeConversationList(qidList)
            val normal =
                categoryViewMap["category_normal"]
            normal?.addConversationList(that)
        }
    }

    /**
     * Moves every Qid of the removed category back to the normal category, then drops its page,
     * tab and unread count.
     */
    override fun onCategoryRemoved(targetCategory: String) {
        ThreadUtils.assertMainThread()

        val record = categoryViewMap[targetCategory] ?: return
        // The page is detached first so no further unread or batch callbacks reach this fragment.
        record.setUnreadCountListener(null)
        record.setBatchOperateCheckListener(null)

        val qidList = viewModel.getCategoryMap()[targetCategory]
        val that = mutableListOf<Pair<Qid, RecordPayload?>>()
        if (qidList != null) {
            for (qid in qidList) {
                val removed = record.getRecordPayload(qid)
                that.add(Pair(qid, removed))
            }
            viewModel.getCategoryMap()["category_normal"]?.addAll(qidList)
        }

        tryLogOnly { unreadCounts.remove(targetCategory) }

        if (that.isNotEmpty()) {
            categoryViewMap["category_normal"]?.addConversationList(that)
        }
        // Page 0 is asked to rebind after the Qids were added back to the normal category.
        pagerAdapter?.notifyItemChanged(0)
        viewModel.getCategoryMap().remove(targetCategory)

        // A page not in categoryViews stops here with the maps already updated; otherwise page,
        // tab and adapter item are removed at the same index.
        val index = categoryViews.indexOf(record)
        if (-1 == index) return
        categoryViews.removeAt(index)
        binding.tabLayout?.removeTabAt(index)
        pagerAdapter?.notifyItemRemoved(index)
        binding.tabGroup?.visibility =
            if (binding.tabLayout.tabCount > 1) View.VISIBLE else View.GONE
    }

    /**
     * Adds a new category page holding qidList, placed before the remind page when one exists, and
     * moves those Qids out of the normal category.
     */
    override fun onCategoryItemsChanged(targetCategory: String, qidList: List<Qid>) {
        ThreadUtils.assertMainThread()

        if (binding.tabLayout == null) return

        val qids = mutableListOf<Qid>()
        qids.addAll(qidList)
        viewModel.getCategoryMap()[targetCategory] = qids

        // The new page gets its id from the shared counter, e.g. the next value after 9 is 12.
        val newMid = idGenerator.addAndGet(3)
        val record =
            RecordFragment.newInstance(targetCategory, newMid, qids).apply {
                setItemId(newMid)
            }

        val existingRemindMeCategory = categoryViewMap["category_remind"] != null
        val existingRemindMeTab = getRemindTab() != null

        if (existingRemindMeCategory) {
            // With a remind category present the new page goes just before the last page, keeping
            // the remind page last.
            categoryViews.add(categoryViews.lastIndex, record)
        } else {
            categoryViews.add(record)
        }

        categoryViewMap[targetCategory] = record
        record.setUnreadCountListener(this@RecordListFragment)
        record.setBatchOperateCheckListener(this@RecordListFragment)

        val tab = binding.tabLayout.newTab()
        tab.setCustomView(CategoryTab(requireContext()).apply {
            setTitle(targetCategory)
            setTabSelected(false)
        })

        // The tab goes at lastIndex - 1 when a remind page exists, before a trailing tagged tab
        // when only that exists, and at the end otherwise.
        when {
            existingRemindMeCategory -> binding.tabLayout.addTab(
                tab,
                categoryViews.lastIndex - 1,
                false
            )

            existingRemindMeTab -> binding.tabLayout.addTab(
                tab,
                binding.tabLayout.tabCount - 1,
                false
            )

            else -> binding.tabLayout.addTab(tab)
        }

        binding.tabGroup?.visibility =
            if (binding.tabLayout.tabCount > 1) View.VISIBLE else View.GONE
        binding.pager?.offscreenPageLimit = categoryViews.size
        // The insert position matches where the page went in categoryViews.
        pagerAdapter?.notifyItemInserted(
            if (existingRemindMeCategory) {
                categoryViews.lastIndex - 1
            } else {
                categoryViews.lastIndex
            }
        )

        // Without a normal page the new page and tab stay, but start without moved rows.
        val normal = categoryViewMap["category_normal"] ?: return
        val that = mutableListOf<Pair<Qid, RecordPayload?>>()
        val normalList = viewModel.getCategoryMap()["category_normal"]
        for (qid in qidList) {
            val removed = normal.getRecordPayload(qid)
            that.add(Pair(qid, removed))
            normalList?.remove(qid)
        }
        normal.removeConversationList(qidList)
        record.addConversationList(that)
    }

    /**
     * Stores this category's unread count, broadcasts the total of all non-remind categories,
     * updates the tab mark and drops the remind page once it has nothing unread.
     */
    override fun onUnreadCountChanged(category: String, localUnreadCount: Int, totalUnreadCount: Int) {
        ThreadUtils.assertMainThread()

        unreadCounts[category] = localUnreadCount

        // 提醒我分组以外的未读数汇总
        if ("category_remind" != category) {
            // The total is summed again from the stored counts, e.g. normal 3, work 2 and remind 5
            // broadcast 5; a remind update does not change the broadcast.
            val normal = unreadCounts.filterKeys {
                it != "category_remind"
            }
            var amount = 0
            for ((_, c) in normal) {
                amount += c
            }

            MsgUnreadCountBroadcaster.getInstance().setMsgUnreadCount(amount)
        }

        // A category with no page updates the stored count and broadcast only.
        val record =
            categoryViewMap.filterKeys { it == category }.values.firstOrNull() ?: return

        var index = -1
        for (index1 in categoryViews.indices) {
            if (categoryViews[index1] == record) {
                index = index1
                break
            }
        }

        if (-1 == index || index < 0 || index >= categoryViews.size) return
        val tab =
            binding.tabLayout?.getTabAt(index)
                ?: return

        setTabTitle(
            tab,
            category,
            localUnreadCount > 0
        )

        // A remind page reaching zero unread is taken out of the maps, the tab strip and the
        // pager, and the pager goes back to page 0.
        if (record is RemindFragment) {
            if (localUnreadCount == 0) {
                // The removed instance stays in remindCategoryView, so addRemindCategory and
                // applyCategories reuse it later.
                remindCategoryView = categoryViewMap.remove("category_remind")
                remindCategoryView?.setUnreadCountListener(null)
                remindCategoryView?.setBatchOperateCheckListener(null)
                viewModel.getCategoryMap()
                    .remove("category_remind")
                binding.tabLayout?.removeTabAt(index)
                categoryViews.removeAt(index)
                pagerAdapter?.notifyItemRemoved(index)
                binding.pager?.setCurrentItem(0)
                binding.tabGroup?.visibility =
                    if (binding.tabLayout.tabCount > 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Restores the main title, then on a non-empty list reloads all records and tells each
     * category page which of its Qids came from the pull.
     */
    override fun onOfflinePullFinish(qidList: List<Qid>) {
        ThreadUtils.assertMainThread()

        binding.titleBar?.setLoadingVisible(false)
        binding.titleBar?.setSubtitleVisible(false)
        binding.titleBar?.setTitleVisible(true)
        binding.titleBar?.setTitleText(UiUtil.getString(R.string.main_chat))

        if (qidList.isEmpty()) {
            return
        }

        val result = mutableSetOf<Qid>()
        // Copied into a set so each Qid is grouped only once.
        result.addAll(qidList)

        // The pulled chats were stored meanwhile: they are loaded onto the tabs.
        viewModel.loadRecords(::onRecordsReceived)
        val classification = viewModel.groupByCategory(result)
        for ((category, chunkList) in classification) {
            categoryViewMap[category]?.onOfflinePullFinish(chunkList)
        }

        // Reads the remind count off the main thread and does nothing when it is zero or the DAO
        // is null.
        viewModel.launchOnUi {
            val remindCount = Dao.getRemindDao()?.countSuspend() ?: 0
            if (remindCount <= 0) {
                return@launchOnUi
            }
            // A missing remind page is created and reset 200 ms later; an existing one is reset at
            // once.
            if (categoryViewMap["category_remind"] == null) {
                addRemindCategory()
                binding.pager?.postDelayed(
                    { remindCategoryView?.onRecordReset() },
                    200
                )
                return@launchOnUi
            }
            remindCategoryView?.onRecordReset()
        }
    }

    // Record-observer and secret-channel events this tab takes no action on.
    override fun onRecordStopped() {}
    override fun onRecordBegin() {}

    /** Deleted records from the record observer, handled as [onRecordsDeleted]. */
    override fun onRecordsDeleted2(qid: List<Qid>) = onRecordsDeleted(qid)

    /**
     * Groups the deleted Qids by category and removes each group from its page; categories without
     * a page are skipped.
     */
    override fun onRecordsDeleted(qidList: List<Qid>) {
        val classification = viewModel.groupByCategory(
            mutableSetOf<Qid>().apply {
                addAll(qidList)
            })

        if (classification.isEmpty()) {
            return
        }

        for ((category, chunkList) in classification) {
            if (chunkList.isNotEmpty()) {
                categoryViewMap[category]?.removeConversationList(chunkList, false)
            }
        }
    }

    /**
     * Every page empties itself; the pages and tabs remain.
     */
    override fun onRecordsCleared() {
        ThreadUtils.assertMainThread()

        for ((_, record) in categoryViewMap) {
            record.clearConversations()
        }
    }

    /**
     * Drops the remind tab, clears the secret friends data and resets every page, in that order.
     */
    fun onRecordsCleared2() {
        clearConversations()
        SecretFriends.clear3()
        onRecordReset()
    }

    /**
     * Groups the loaded pairs by category and adds each group to its page, skipping rows the page
     * already holds with a newer time.
     */
    override fun onRecordsReceived(qidList: List<Pair<Qid, RecordPayload?>>) {
        val classification = viewModel.groupByCategory(
            mutableSetOf<Qid>().apply {
                val keys = mutableListOf<Qid>()
                for (qidPair in qidList) {
                    keys.add(qidPair.first)
                }
                addAll(keys)
            })

        if (classification.isEmpty()) {
            return
        }

        for ((category, chunkList) in classification) {
            if (chunkList.isNotEmpty()) {
                // A row is kept when its loaded time is at least the page's current time, e.g.
                // loaded 100 against shown 150 is skipped; a null payload counts as newest and a
                // row the page lacks counts as 0.
                val content = arrayListOf<Pair<Qid, RecordPayload?>>().run {
                    for (qid in chunkList) {
                        val found = findRecordPayload(qidList, qid)
                        // A row a message pushed while the list loaded is newer than the load: it stays.
                        if ((found?.lastTime ?: Long.MAX_VALUE) >= (categoryViewMap[category]?.getRecordPayload(qid)?.lastTime ?: 0L)) add(Pair(qid, found))
                    }

                    toList()
                }

                if (content.isNotEmpty()) {
                    categoryViewMap[category]?.addConversationList(content, false)
                }
            }
        }
    }

    /**
     * 重置批量操作模式
     */
    private fun resetBatchMode() = exitBatchMode()

    /**
     * Audio chunks follow the same category routing as the other record events.
     */
    override fun onAudioChunk(qid: Qid, data: ByteArray, sn: Int, isStop: Boolean) {
        val category = viewModel.findCategory(qid)
        categoryViewMap[category]?.onAudioChunk(qid, data, sn, isStop)
    }

    /**
     * Turns batch mode off and restores the title bar; without a pager nothing changes, and only
     * the current page is told to leave batch mode.
     */
    fun exitBatchMode() {
        binding.pager ?: return
        batchMode = false

        binding.titleBar?.setLeftText(R.string.str_edit)
        binding.titleBar?.setRightDisplay(GeneralTitleBar.DISPLAY_IMAGE)

        if (categoryViews.isEmpty()) {
            return
        }

        categoryViews[binding.pager.currentItem].setBatchOperateMode(false)
    }

    /**
     * Outside batch mode check events are ignored; inside it the left button shows "select all".
     */
    override fun onBatchOperateCheck() {
        if (!batchMode) return
        binding.titleBar?.setLeftText(R.string.select_all)
    }

    /**
     * Read by callers outside this fragment to tell whether batch editing is active.
     */
    fun isBatchMode(): Boolean = batchMode

    /**
     * A state of 2 with code 200 shows "receiving messages" and publishes the web device state
     * taken from the login response; a state of 1 shows connecting.
     */
    override fun onAutoLogin(state: Int, code: Long, error: String?, response: MessageLite?) {
        if (2 == state && 200L == code) {
            ConversationMessageProcessor.getOrCreate().isReady()
            binding.titleBar?.setLoadingVisible(true)
            binding.titleBar?.setLoadingText(UiUtil.getString(R.string.message_receiving))

            var isOnline = false
            var os = 0
            (response as? PbUser.UserLoginQueryResponse)?.run {
                val deviceList = this.infoList
                val first = deviceList.firstOrNull()
                // The device counts as online when the info list has at least one entry, and os is
                // taken from that first entry or 0.
                isOnline = first != null
                os = first?.os ?: 0
            }

            webIsOnline(
                WebOnlineBean(
                    isOnline,
                    "",
                    os
                )
            )
        }

        // The observer is added again with key 1 on every auto-login callback, whatever the state.
        ConversationMessageProcessor.getOrCreate().recordObservable
            .addObserver(1, this@RecordListFragment)

        if (1 == state) {
            updateConnectState(ConnectSate.CONNECTING)
        }
    }

    /**
     * 更新网页端在线状态
     */
    fun webIsOnline(webOnLine: WebOnlineBean) {
        // Failures while updating the device view are logged only.
        tryLogOnly { binding.stateView.setDeviceData(webOnLine) }
    }

    /**
     * Routed to the category page of the Qid, if there is one.
     */
    override fun onRecordFinished(qid: Qid) {
        val category = viewModel.findCategory(qid)
        categoryViewMap[category]?.onRecordFinished(qid)
    }

    /**
     * The fault code is not used; only the state drives the title.
     */
    override fun onConnectStateChanged(state: ConnectSate, faultCode: Int) {
        updateConnectState(state)
    }

    /**
     * Hiding cancels the pending call-log task; showing schedules it again only if the request has
     * not been made yet.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentVisible = !hidden

        if (hidden) {
            ThreadUtils.removeFromUiThread(showPhoneCallLogTask)
            isTaskScheduled = false
        } else {
            if (!suppressPhoneCallLog) {
                ThreadUtils.postToUiThreadDelayed(phoneCallLogDelay, showPhoneCallLogTask)
                isTaskScheduled = true
            }
        }
    }

    /**
     * Notifications are cleared each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        ConversationMessageProcessor.getOrCreate().notification?.clearAllNotify()
    }

    /**
     * 切换分组监听
     */
    inner class TabChangedListener : TabLayout.OnTabSelectedListener {
        /**
         * Index of the last tab accepted by selectTabInternal, used to go back when a tagged last
         * tab is tapped.
         */
        private var lastPosition: Int = 0  // 上次选中的位置

        override fun onTabSelected(tab: TabLayout.Tab?) {
            selectTabInternal(tab)  // 当标签被选中时调用内部方法
        }

        /**
         * The old tab's highlight is left alone when the newly selected tab is the tagged last
         * tab.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val selectedTab = (tab?.customView as? CategoryTab) ?: return
            val selectedIndex = binding.tabLayout.selectedTabPosition
            val selectTab = binding.tabLayout.getTabAt(selectedIndex)
            val selectCustomView = selectTab?.customView ?: return
            if (selectCustomView == getRemindTab()) return  // 如果选中的标签是提醒标签，则直接返回，不执行后续逻辑
            selectedTab.setTabSelected(false)  // 将当前标签设置为未选中状态
        }

        /**
         * A reselected tab goes through the same steps, so tapping the current tab again also
         * resets batch mode.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            selectTabInternal(tab)
        }

        /**
         * 内部方法，处理标签选中逻辑
         * @param tab 被选中的标签对象
         */
        private fun selectTabInternal(tab: TabLayout.Tab?) {
            // Switches the pager to the tab's index and resets batch state, unless the tab is the
            // tagged last tab.
            val selectedTab = (tab?.customView as? CategoryTab) ?: return  // 获取选中的标签视图，非空则继续
            val index = tab.position
            val removeMeTab = getRemindTab()
            // Selecting the tagged last tab is undone: it loses its highlight and the tab at
            // lastPosition is selected again.
            if (index == binding.tabLayout.tabCount - 1 && removeMeTab != null && selectedTab == removeMeTab) {
                selectedTab.setTabSelected(false)  // 将当前标签设置为未选中状态
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(lastPosition))  // 选择之前选中的标签
                return  // 返回，不执行后续逻辑
            }
            lastPosition = tab.position
            selectedTab.setTabSelected(true)  // 将当前标签设置为选中状态
            binding.pager?.setCurrentItem(index, false)  // 切换到相应的页面
            resetBatchMode()  // 重置批量操作模式
            deselectOthers(index)  // 取消其他分组的选择
            // The left button is disabled while the trailing remind page is shown and enabled on
            // every other page.
            if (index == categoryViews.lastIndex && "category_remind" == categoryViews[index].getCategoryName()) {
                binding.titleBar?.setLeftTextEnable(false)  // 如果当前标签是提醒标签，则禁用左侧文本
            } else {
                binding.titleBar?.setLeftTextEnable(true)  // 否则，启用左侧文本
            }
        }
    }

    /**
     * 页面切换监听
     */
    inner class PagerSelectedListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Keeps the tab strip in step with swipes: scrolls the strip, resets batch mode, clears
         * checkboxes on every page and highlights only the tab at position.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)  // 当页面选中时调用父类方法

            binding.tabLayout?.setScrollPosition(position, 0f, true)  // 设置标签滚动位置
            resetBatchMode()  // 重置批量操作模式

            val record = categoryViews[position]  // 获取当前页对应的类别视图
            record.apply {
                setBatchCheckable(false)
                setBatchOperateMode(false)  // 取消编辑模式
            }
            deselectOthers(position)  // 取消其他页的选择

            for (index in 0 until categoryViews.size) {
                val tabAt = binding.tabLayout?.getTabAt(index) ?: continue
                val tabView = tabAt.customView as? CategoryTab
                tabView?.setTabSelected(position == index)  // 设置当前页的标签为选中状态，其他为未选中
                // The left button state depends only on position, so it is the same after every
                // pass of the loop: disabled on a trailing remind page, enabled otherwise.
                if (position == categoryViews.lastIndex && "category_remind" == categoryViews[position].getCategoryName()) {
                    binding.titleBar?.setLeftTextEnable(false)  // 如果当前是提醒分类，则禁用左侧文本
                } else {
                    binding.titleBar?.setLeftTextEnable(true)  // 否则，启用左侧文本
                }
            }
        }
    }
}
