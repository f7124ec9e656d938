/*
 * Shows the media messages of one conversation as a four-column grid grouped under sticky date
 * headers, and opens a preview when a thumbnail is tapped. The conversation id comes from the
 * intent and is handed to the view model before the search starts. The view model's result flag
 * then drives onRecordsLoaded, which converts raw table rows off the main thread and rebuilds the
 * shared results list. The adapter reads results directly, so each rebuild must finish before
 * notifyDataSetChanged. Both the rebuild and the download callback lock on results while they
 * touch it. The FileFetcher listener is registered in initListeners and removed in onDestroy.
 */
package com.calnevio.conversation.search.media

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.conversation.act.MediaPreviewActivity
import com.calnevio.conversation.databinding.ActivityMediaRecordLayoutBinding
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.viewmodel.RecordSearchViewModel
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.FileTask
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.interfaces.OnItemClickedListener
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.stickyitem.OnStickyChangeListener
import com.dorlarix.basic.view.stickyitem.StickyItemDecoration
import java.io.File

@Route(path = "/conversation/MediaRecordActivity")
class MediaRecordActivity : BaseMvvmActivity<ActivityMediaRecordLayoutBinding>(),
    OnItemClickedListener<StickyEntity<RecordSearchResult>>,
    OnStickyChangeListener, FileFetcher.FileDownloadEndListener {
    @InjectVm
    private lateinit var viewModel: RecordSearchViewModel

    /**
     * This is the adapter's own data source, passed by reference. It holds header entries with a
     * null value interleaved with record entries, and it is guarded by its own monitor during
     * rebuilds and download updates.
     */
    private val results: ArrayList<StickyEntity<RecordSearchResult>> by lazy {
        ArrayList()
    }

    private val adapter: MediaRecordAdapter by lazy {
        MediaRecordAdapter(this, results, this)
    }

    override fun initObservers() {
        super.initObservers()
        // Must be set before searchRecords so that both the query and later download matching use
        // this conversation; a missing extra leaves -1.
        viewModel.anchorId = intent.getLongExtra("conversation_qid", -1)
        viewModel.searchRecords(2)
    }

    override fun createBinding(): ActivityMediaRecordLayoutBinding {
        return ActivityMediaRecordLayoutBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()
        FileFetcher.addEndListener(this)
        setupTitleBar(binding.titleBar)
    }

    override fun initData() {
        binding.rvRecords.layoutManager = this.layoutManager
        val itemDecor = StickyItemDecoration(binding.stickyContainer, MediaRecordAdapter.headerType)
        itemDecor.setOnStickyChangeListener(this)
        binding.rvRecords.addItemDecoration(itemDecor)
        // Adds 2 dp spacing between cells, converted to pixels for the device density.
        val gridDec = GridSpacingItemDecoration(Int.MAX_VALUE, UiUtil.dpToPx(2f), false)
        binding.rvRecords.addItemDecoration(gridDec)
        binding.rvRecords.adapter = adapter
    }

    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(this, 4)
    }

    override fun initViews() {
        super.initViews()
        // Each emission of the search flag is routed to onRecordsLoaded.
        viewModel.searchResultLiveData.observeInFront { t ->
            onRecordsLoaded(t)
        }

    }

    /**
     * Only successful downloads that produced a file are applied. The task's conversation type and
     * long are reduced with Qid.calcChecksum and compared with anchorId, so downloads for other
     * conversations are ignored. The first record whose midHash equals the task key gets its
     * media's originalLocal set to the file's size, path and name, and the loop then stops; header
     * entries are skipped by the null value check.
     */
    override fun onFileDownloadEnded(result: Boolean, task: FileTask, file: File?) {
        if (result && file != null) {
            val anchorId = Qid.calcChecksum(task.conversationType, task.conversationLong)
            if (anchorId == viewModel.anchorId) {
                synchronized(results) {
                    for (i in 0 until results.size) {
                        val record = results[i].value ?: continue
                        if (record.midHash == task.key) {
                            val msgContent = record.record as MessageContent
                            msgContent.mediaMeta?.media?.apply {
                                originalLocal = MetaFileInfo(
                                    file.length(),
                                    file.absolutePath,
                                    file.name
                                )
                            }
                            break
                        }
                    }


                }
            }
        }
    }

    private fun onRecordsLoaded(result: Boolean) {
        // Results tagged with any other record type are ignored, so only the search started with
        // type 2 updates this screen.
        if (2 != viewModel.recordType) {
            return
        }
        binding.loadingView.visibility = View.GONE
        // On failure the view model's list is emptied and the empty text replaces the content
        // view.
        if (!result) {
            viewModel.searchResults.clear()
            binding.tvEmpty.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
            adapter.notifyDataSetChanged()
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
            loadRecords()
        }
        LogUtil.logInfo("==> Record result size:${viewModel.searchResults.size}")
    }

    override fun onDestroy() {
        super.onDestroy()
        FileFetcher.removeEndListener(this)
    }

    private fun loadRecords() {
        // The first block runs off the main thread. It replaces each ConversationSingleTable or
        // ConversationGroupTable row with the MessageContent it converts to, and leaves null
        // records and other types as they are. The second block then rebuilds results under its
        // lock and refreshes the whole adapter, since headers and positions may all change.
        SimpleAsyncTask.runWithLifecycle(this, {
            viewModel.searchResults.forEach {
                val record = it.record
                if (record == null) {
                    return@forEach
                }
                when (record) {
                    is ConversationSingleTable -> {
                        it.record = record.toMessageContentWorkerThread(true)
                    }
                    is ConversationGroupTable -> {
                        it.record = record.toMessageContentWorkerThread(true)
                    }
                    else -> {}
                }
            }
        }, {
            synchronized(results) {
                groupResultsByDate()
            }
            adapter.notifyDataSetChanged()
        })
    }

    // Builds the list as a header per date followed by that date's records
    private fun groupResultsByDate() {
        results.clear()
        // A linked map keeps dates in the order they are first met. For example, records dated D1,
        // D1, D2 produce header D1, two records, header D2, one record.
        val dateMap = linkedMapOf<String, java.util.ArrayList<RecordSearchResult>>()
        // The list is reversed in place, so searchResults itself keeps the new order and the
        // grouping follows it.
        viewModel.searchResults.reverse()
        viewModel.searchResults.forEach {
            val date = DateUtil.formatDate(it.timestamp)
            val dateList = dateMap.getOrPut(date) {
                ArrayList()
            }
            dateList.add(it)
        }
        dateMap.keys.forEach {
            val list = dateMap[it] ?: return@forEach
            // A header entry has a null value and carries only the date string. Code that walks
            // results skips these entries.
            results.add(
                StickyEntity(
                    null,
                    MediaRecordAdapter.headerType,
                    it
                )
            )
            list.forEach { record ->
                results.add(
                    StickyEntity(
                        record,
                        MediaRecordAdapter.recordType,
                        it
                    )
                )
            }
        }
    }

    /**
     * StickyItemDecoration calls this with the adapter position of the header to pin; the
     * container is updated for that position and then shown.
     */
    override fun onStickyShow(position: Int) {
        binding.stickyContainer.updateSticky(position)
        binding.stickyContainer.visibility = View.VISIBLE
    }

    override fun onStickyHide() {
        binding.stickyContainer.resetSticky()
        // INVISIBLE rather than GONE keeps the container's layout space while it is hidden.
        binding.stickyContainer.visibility = View.INVISIBLE
    }

    /**
     * Collects every record of type 2 or 3 that has media metadata into a bundle list for the
     * preview. It finds the clicked item's index within that list by midHash instead of using the
     * adapter position, because headers and other records are left out. For example, header, media
     * A, header, media B clicked gives clickPosition 1. If nothing matches, the preview opens at
     * 0.
     */
    override fun onItemClicked(position: Int, data: StickyEntity<RecordSearchResult>?) {
        if (data == null) {
            return
        }
        val mediaList = ArrayList<MediaBundle>()
        var clickPosition = 0
        // Work on a snapshot of the current items
        val localCopy = ArrayList(results)
        // The anchor id is decoded back into the conversation type and id that each bundle needs.
        val qid = IdUtils.decodeQid(viewModel.anchorId)
        for (i in 0 until  localCopy.size) {
            val result = localCopy[i].value ?: continue
            val record = result.record as MessageContent
            if (record.type != 2 && record.type != 3) {
                continue
            }
            val fileMeta = record.mediaMeta?.media ?: continue
            val mediaBundle = ConversationHelper.buildMediaBundle(
                qid.type,
                qid.id,
                record,
                fileMeta
            )
            mediaList.add(mediaBundle)
            if (result.midHash == data.value?.midHash) {
                clickPosition = mediaList.size - 1
            }
        }
        // The bundles travel through MediaPreviewActivity's static holder, which is cleared first;
        // the route then carries only the start index.
        MediaPreviewActivity.clearMediaBundles()
        MediaPreviewActivity.setMediaBundles(mediaList)
        ARouter.getInstance().build("/conversation/MediaPreviewActivity")
            .withInt("media_position", clickPosition)
            .navigation(this, 115)
    }
}
