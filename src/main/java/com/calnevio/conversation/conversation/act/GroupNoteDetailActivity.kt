/*
 * Shows the records of a group note as a paged list, driven by NoteDetailViewModel. The intent
 * supplies the group id, a byte payload, a note count and a forward flag, and the page closes when
 * the id is zero or the payload is empty. Each load result arrives through loadLiveData and is
 * merged into viewModel.records, which is the same list the adapter renders. Paging runs in two
 * phases tracked by initialLoad: at first the load-more gesture is active, and after the go-to-top
 * button finds more data, the list is reloaded and the refresh gesture takes over. A sticky bus
 * event supplies the message that the title bar action forwards, while audio download and group
 * member callbacks redraw single rows.
 */
package com.calnevio.conversation.conversation.act

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.GroupNoteAdapter
import com.calnevio.conversation.conversation.impl.ConversationRefreshSBDAdapterImpl
import com.calnevio.conversation.conversation.impl.RecyclerViewPreload
import com.calnevio.conversation.conversation.viewmodel.NoteDetailViewModel
import com.calnevio.conversation.databinding.ActivityGroupNoteDetailLayoutBinding
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.disableItemAnimations
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.utils.record.AudioPlayerManager
import java.io.File

@Route(path = "/conversation/GroupNoteDetailActivity")
class GroupNoteDetailActivity: BaseMvvmActivity<ActivityGroupNoteDetailLayoutBinding>(),
    OnLoadMoreListener,
    OnRefreshListener,
    AudioFetcher.OnAudioDownListener,
    GroupMemberCache.GroupQueryFeedback, BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var viewModel: NoteDetailViewModel

    override fun createBinding() = ActivityGroupNoteDetailLayoutBinding.inflate(layoutInflater)

    private val layoutManager by lazy { LinearLayoutManager(this) }
    /** 预加载控制器 */
    private val preloader by lazy { RecyclerViewPreload() }
    //初始化加载标识
    private var initialLoad = true

    private var adapter: GroupNoteAdapter? = null
    private var noteCount = 0
    /**
     * Turns on exactly one of the two gestures. False, the starting state set in initData, leaves
     * only load-more; true leaves only pull-to-refresh, matching the two paging phases.
     */
    private fun setRefreshState(canGestureRefresh: Boolean) {
        binding.refreshLayout?.apply {
            setEnableRefresh(canGestureRefresh)
            setEnableLoadMore(!canGestureRefresh)
        }
    }
    /**
     * 音频下载进度
     * @param task AudioTask: 任务
     * @param progress Int: 进度
     */
    override fun onDownloadProgress(task: AudioFetcher.AudioTask, progress: Int) { }
    /**
     *
     * @param task AudioTask: 任务
     * @param file File?: 文件
     */
    override fun onDownloadFinished(success: Boolean, task: AudioFetcher.AudioTask, file: File?) {
        // A successful callback whose file does not exist counts as a failure and falls through to
        // the toast.
        if (success && file?.exists() == true) {
            // Linear search for the record with the task's key. The index stays -1 when no shown
            // record matches, and the validity check below then skips the update.
            var index = -1
            for (i in viewModel.records.indices) {
                if (viewModel.records[i].key == task.key) {
                    index = i
                    break
                }
            }
            if (viewModel.records.isIndexValidFor(index)) {
                val item = viewModel.records[index]
                item.downloadedFilePath = file.absolutePath
                item.isDownloading = false
                // Only the matching row is redrawn, so it picks up the local path and leaves its
                // downloading state.
                adapter?.notifyItemChanged(index)
            }
        } else
            showToast(R.string.download_failure)
    }

    /**
     *
     * @param task AudioTask: 任务
     */
    override fun onDownloadQueued(task: AudioFetcher.AudioTask) { }

    /**
     * 总线回调
     * @param tag String: 指令
     * @param data Any?: 数据
     */
    override fun onEvent(tag: String, data: Any?) {
        if (tag == "st_group_note_msg_co" && data is MessageContent) {
            viewModel.content = data
            // The sticky entry is removed once its content is stored, so this page consumes it.
            BusProxy.instance.removeSticky("st_group_note_msg_co")
        }
    }
    /**
     * @param refreshLayout RefreshLayout: SmartRefreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no more data, the gesture is finished and switched off instead of sending a
        // request. Otherwise the next page is requested, passing initialLoad for the current
        // phase.
        if (!viewModel.hasMore) {
            //没有更多了
            refreshLayout.finishLoadMoreWithNoMoreData()
            refreshLayout.setEnableLoadMore(false)
            return
        }
        //加载更多
        viewModel.load(false, initialLoad)
    }
    /**
     * @param refreshLayout RefreshLayout: SmartRefreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Counterpart of onLoadMore for the refresh gesture, which is the active one once
        // initialLoad is false. It makes the same non-reset load call.
        if (!viewModel.hasMore) {
            //没有更多了
            refreshLayout.finishRefreshWithNoMoreData()
            refreshLayout.setEnableRefresh(false)
            return
        }
        //加载更多
        viewModel.load(false, initialLoad)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.targetId = intent.getLongExtra("group_detail_gid", 0)
        viewModel.bytes = intent.getByteArrayExtra("extra_data") ?: emptyBytes()
        viewModel.canForward = !intent.getBooleanExtra("isGroupProtect", false)
        // Without a group id or payload there is nothing to load, so the page closes before it
        // registers on the bus or creates the adapter.
        if (0L == viewModel.targetId || viewModel.bytes.isNullOrEmpty()) {
            finish()
            return
        }
        BusProxy.instance.register(this, "st_group_note_msg_co")
        noteCount = intent.getIntExtra("extra_length", 0)
        // A count of 12 gives the detail title followed by (12). Zero or a negative count shows
        // the plain title.
        if (noteCount <= 0)
            binding.titleBar.setTitleText(UiUtil.instance.getString2(R.string.group_note_detail))
        else {
            binding.titleBar.setTitleText(String.format("%s(%d)", UiUtil.instance.getString2(R.string.group_note_detail), noteCount))
        }
        // The adapter gets viewModel.records itself, so the observer in initViews changes that
        // list and then sends the matching notify calls.
        adapter = GroupNoteAdapter(this, viewModel.targetId, viewModel.records)
        binding.noteList.adapter = adapter
        //显示加载动画
        binding.loadingView.isVisible = true
        //加载初始数据
        viewModel.load(true, initialLoad)
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            // Nothing happens until the bus has delivered the message. In protected groups, a
            // toast replaces the forward screen.
            if (null != viewModel.content) {
                if (viewModel.canForward) {
                    ArouterUtils.instance.forwardMessages(
                        arrayListOf(viewModel.content!!),
                        viewModel.targetId
                    )
                } else {
                    showToast(R.string.group_member_protect)
                }
            }
        }
        // Both singletons keep this activity as a listener until onDestroy removes it.
        GroupMemberCache.instance.addFeedback(this)
        AudioFetcher.instance.addOnAudioDownListener(this)
    }

    override fun initData() {
        // The header and footer titles are mirrored so their text reads upright inside the refresh
        // layout, which is itself mirrored just below.
        binding.footer.findViewById<View>(InternalClassics.ID_TEXT_TITLE).scaleY = -1f
        binding.header.findViewById<View>(InternalClassics.ID_TEXT_TITLE).scaleY = -1f
        binding.refreshLayout.apply {
            scaleY = -1f
            // Starts in the first phase, with only load-more enabled.
            setRefreshState(false)
            setOnLoadMoreListener(this@GroupNoteDetailActivity)
            setOnRefreshListener(this@GroupNoteDetailActivity)
            setScrollBoundaryDecider(ConversationRefreshSBDAdapterImpl())
        }
        layoutManager.stackFromEnd = false
        binding.noteList.setLayoutManager(layoutManager)
        binding.noteList.disableItemAnimations()
        binding.noteList.itemAnimator = null
        // The reload callback reuses onLoadMore, so its no-more-data check also applies to
        // preloading.
        preloader.bind(binding.noteList, viewModel.records, true, 5)
        preloader.setOnReloadListener {
            onLoadMore(binding.refreshLayout)
        }
        binding.gotoTopButton.bind(binding.noteList, object : com.dorlarix.basic.view.GotoTopButton.OnGoTopListener { override fun onGoTop() {
            // Pressing the button scrolls to position 0. While still in the first phase, it also
            // decides whether to switch phases.
            if (viewModel.records.isNotEmpty()) {
                binding.noteList.scrollToPosition(0)
            }
            if (initialLoad) {
                preloader.setHasMore(viewModel.hasMore)
                //是否还有顶部数据
                if (viewModel.hasMore) {
                    // Switching phase sets initialLoad to false and makes refresh the only
                    // gesture. It ends the pending animations of both gestures, rebinds the
                    // preloader with false, and sends a reset load that replaces the list.
                    initialLoad = false
                    setRefreshState(true)
                    binding.refreshLayout.finishRefresh(0, true, false)
                    binding.refreshLayout.finishLoadMore(0, true, false)
                    preloader.bind(binding.noteList, viewModel.records, false, 5)
                    //显示加载动画
                    binding.loadingView.isVisible = true
                    viewModel.load(true, initialLoad)
                } else {
                    // With nothing more to fetch, both gestures are marked as having no more data
                    // and initialLoad stays true.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                }
            }
        } })
    }

    override fun initViews() {
        super.initViews()
        viewModel.loadLiveData.observe(this) {
            binding.loadingView.isVisible = false
            // A null list resets the no-more-data state on the preloader and the refresh layout
            // without touching the records.
            if (null == it.third) {
                preloader.setHasMore(true)
                binding.refreshLayout.setNoMoreData(false)
                return@observe
            }
            val records = it.third ?: return@observe
            // An empty page ends only the gesture of the current phase: load-more while
            // initialLoad is true, refresh after that.
            if (records.isEmpty()) {
                if (initialLoad) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                    binding.refreshLayout.setEnableRefresh(false)
                }
                preloader.setHasMore(false)
                return@observe
            }
            // A full page means more may follow. Fifteen or more records give hasMore true;
            // fourteen give false, and the active gesture is switched off.
            val hasMore = records.size >= 15
            preloader.setHasMore(hasMore)
            // A reset result clears the list before the new records are merged.
            if (it.first) viewModel.records.clear()
            if (initialLoad) {
                // In the first phase, pages go to the front of the list; in the second, they go to
                // the end.
                viewModel.records.addAll(0, records)
                if (hasMore) {
                    // Inside this branch hasMore is true, so the third argument is always false.
                    binding.refreshLayout.finishLoadMore(0, true, !hasMore)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                viewModel.records.addAll(records)
                if (hasMore) {
                    binding.refreshLayout.finishRefresh(0, true, !hasMore)
                } else {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                    binding.refreshLayout.setEnableRefresh(false)
                }
            }
            if (it.first) {
                adapter?.notifyDataSetChanged()
                if (initialLoad) {
                    // After a reset, the view jumps to the last row in the first phase and to the
                    // first row in the second.
                    binding.noteList.scrollToPosition(viewModel.records.lastIndex)
                } else {
                    binding.noteList.scrollToPosition(0)
                }
            } else {
                if (initialLoad) {
                    adapter?.notifyItemRangeInserted(0, records.size)
                } else {
                    // Appended rows start at the old size. With 20 rows and 15 new ones, the list
                    // holds 35 and the inserted range is positions 20 to 34.
                    adapter?.notifyItemRangeInserted(viewModel.records.size - records.size, records.size)
                }
            }
        }
        // In front only: the view model is app-wide, so the page opened again would toast the last error.
        viewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
    }

    override fun onDestroy() {
        // The singletons and the bus drop this activity before it is destroyed. The audio player
        // is released, and the preloader is released after super.onDestroy.
        GroupMemberCache.instance.removeFeedback(this)
        AudioFetcher.instance.removeOnAudioDownListener(this)
        AudioPlayerManager.release()
        BusProxy.instance.unregister(this)
        super.onDestroy()
        preloader.release()
    }

    override fun onMemberUpdated(gid: Long, uid: Long, groupBundle: GroupMemberBundle) {
        // Updates for other groups are ignored.
        if (viewModel.targetId != gid) return
        viewModel.launch {
            val indexes = ArrayList<Int>()
            // Every row by that member is redrawn, since one member can own several records. The
            // notify calls run inside tryLogOnly.
            for (i in viewModel.records.indices) {
                if (viewModel.records[i].uid == uid)
                    indexes.add(i)
            }
            tryLogOnly {
                for (index in indexes) {
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }
}
