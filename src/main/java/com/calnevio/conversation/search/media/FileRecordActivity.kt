/*
 * Shows a conversation's file records as a list grouped under sticky date headers, and opens a
 * detail screen when a record is tapped. On start, the view model gets the conversation id from
 * the intent and is asked for records of type 3. Its loading LiveData switches between the empty
 * view and the list, and keyword searches from the search bar come back through a second LiveData.
 * Both paths go through showResults, which converts stored rows to message content, then refills
 * the list the adapter reads and refreshes it.
 */
package com.calnevio.conversation.search.media

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityFileRecordLayoutBinding
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.adapter.FileRecordsAdapter
import com.calnevio.conversation.search.viewmodel.RecordSearchViewModel
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.FileRecord
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.interfaces.OnItemClickedListener
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.view.stickyitem.OnStickyChangeListener

@Route(path = "/conversation/FileRecordActivity")
class FileRecordActivity : BaseMvvmActivity<ActivityFileRecordLayoutBinding>(),
    OnStickyChangeListener,
    OnItemClickedListener<StickyEntity<RecordSearchResult>> {

    @InjectVm
    private lateinit var viewModel: RecordSearchViewModel
    /**
     * Backing list handed to the adapter when it is created; groupResultsByDate clears and refills
     * this same instance, so the adapter only needs notifyDataSetChanged afterwards.
     */
    private val results by lazy { arrayListOf<StickyEntity<RecordSearchResult>>() }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private val adapter by lazy { FileRecordsAdapter(this, results, this) }
    /**
     * Last non-blank search term, passed to the adapter each time results are regrouped; set back
     * to empty when the input is cleared.
     */
    private var keyword = ""

    override fun initObservers() {
        super.initObservers()
        // A missing extra yields -1 as the anchor id.
        viewModel.anchorId = intent.getLongExtra("conversation_qid", -1)
        binding.searchBar.setHintName(getString(R.string.str_file))
        binding.searchBar.hideKeyboard()
        KeyboardUtils.hideSoftInput(this)
        // Starts the initial load; its outcome arrives through searchResultLiveData in
        // onLoadingStateChanged.
        viewModel.searchRecords(3)
    }

    override fun onStickyShow(position: Int) {
        binding.stickyContainer.updateSticky(position)
        binding.stickyContainer.visibility = View.VISIBLE
    }

    override fun initListeners() {
        super.initListeners()
        binding.searchBar.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun onInputChanged(inputStr: String) {}

            override fun cleanInput() {
                keyword = ""
                // Clearing the input shows the full list from the initial load again without a new
                // query.
                showResults(viewModel.searchResults)
            }

            override fun onCancelClicked() {
                finish()
            }

            override fun onBackClicked() {
                finish()
            }

            override fun onSearch(keyword: String) {
                // Blank input keeps the current list and keyword unchanged.
                if (keyword.isBlankString()) return
                this@FileRecordActivity.keyword = keyword
                viewModel.searchFileByKeywords(keyword)
            }
        })
    }

    override fun onStickyHide() {
        binding.stickyContainer.resetSticky()
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        binding.stickyContainer.visibility = View.INVISIBLE
    }

    override fun initData() {
        binding.rvRecords.setHasFixedSize(true)
        binding.rvRecords.layoutManager = layoutManager
        binding.rvRecords.adapter = adapter
    }

    override fun onItemClicked(position: Int, record: StickyEntity<RecordSearchResult>?) {
        record ?: return
        // Header rows carry no record and do nothing when tapped.
        if (record.position == MediaRecordAdapter.headerType) return
        val result = record.value ?: return
        val data = result.record
        // Only records that showResults has converted to MessageContent can be opened; taps on any
        // other record type are ignored.
        if (data !is MessageContent) return
        val meta = FileRecord(
            result.type,
            data.mid,
            data.key,
            data.mediaMeta?.media?.original,
            data.fileLocal,
            data.copyFile
        )
        ARouter.getInstance().build("/conversation/FileDetailActivity").withParcelable("conversation_meta", meta).navigation()
    }

    override fun initViews() {
        super.initViews()
        viewModel.searchResultLiveData.observeInFront { onLoadingStateChanged(it) }
        viewModel.keywordsResultLiveData.observeInFront { onResultsUpdated(it) }
    }

    private fun onResultsUpdated(results: List<RecordSearchResult>?) {
        // Null or empty keyword results are dropped, so a search with no hits leaves the previous
        // list on screen.
        if (results.isNullOrEmpty()) return
        showResults(results)
    }

    private fun showResults(results: List<RecordSearchResult>) {
        // The first block replaces each single or group table row with its MessageContent in
        // place, so the list passed in, such as the view model's searchResults, is changed too;
        // rows of other types or without a record stay as they are. The second block regroups the
        // rows and refreshes the list.
        SimpleAsyncTask.run(this, {
            results.forEach { s ->
                val m = s.record ?: return@forEach
                when(m) {
                    is ConversationSingleTable -> {
                        s.record = m.toMessageContentWorkerThread(true)
                    }
                    is ConversationGroupTable -> {
                        s.record = m.toMessageContentWorkerThread(true)
                    }
                }
            }
        }) {
            groupResultsByDate(results)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onLoadingStateChanged(ended: Boolean) {
        // Loading events for any record type other than 3 leave this screen untouched.
        if (3 != viewModel.recordType) return
        binding.loadingView.visibility = View.GONE
        // When the flag is false, the stored results are cleared and the empty text replaces the
        // list; when it is true, the list is rebuilt from the stored results.
        if (!ended) {
            viewModel.searchResults.clear()
            binding.tvEmpty.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
            adapter.notifyDataSetChanged()
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
            showResults(viewModel.searchResults)
        }
        LogUtil.logInfo("==> Record result size:${viewModel.searchResults.size}")
    }

    // Builds the sticky list: a date header followed by the records of that date.
    private fun groupResultsByDate(it: List<RecordSearchResult>) {
        results.clear()
        // LinkedHashMap keeps dates in the order they first appear, e.g. records dated A, B, A
        // become header A, record 1, record 3, header B, record 2.
        val map = LinkedHashMap<String, ArrayList<RecordSearchResult>>()
        it.forEach { t ->
            val key = DateUtil.formatDate(t.timestamp)
            var list = map[key]
            if (list == null) {
                list = arrayListOf()
                map[key] = list
            }
            list.add(t)
        }
        map.keys.forEach { k ->
            val records = map[k] ?: return@forEach
            results.add(StickyEntity(
                headName = k,
                position = MediaRecordAdapter.headerType
            ))
            records.forEach { record ->
                results.add(StickyEntity(
                    value = record,
                    headName = k,
                    position = MediaRecordAdapter.recordType
                ))
            }
        }
        // Runs before showResults notifies the adapter, so the refreshed rows use the current
        // keyword.
        adapter.setKeywords(keyword)
    }

    override fun createBinding(): ActivityFileRecordLayoutBinding =
        ActivityFileRecordLayoutBinding.inflate(layoutInflater)

}
