/*
 * Runs a keyword search inside one category chosen by the launching intent and lists the hits from
 * the view model's shared result list. The intent sets the search type, whether a picked result is
 * handed back to the caller, and optional preset keywords that show the loading view and fill the
 * search bar. Submitting a keyword calls the view model, and its live data then toggles the empty
 * label, hides loading and refreshes the adapter. What a click does depends on the search type: it
 * either returns the result, opens a user or chat, or opens a conversation or record list.
 */
package com.calnevio.conversation.search

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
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
import com.calnevio.conversation.databinding.ActivityDirectedSearchBinding
import com.calnevio.conversation.search.adapter.DirectedSearchAdapter
import com.calnevio.conversation.search.viewmodel.DirectedSearchViewModel
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Qid

@Route(path = "/conversation/DirectedSearchActivity")
class DirectedSearchActivity : BaseMvvmActivity<ActivityDirectedSearchBinding>() {
    @InjectVm
    private lateinit var viewModel: DirectedSearchViewModel

    /**
     * The adapter wraps the view model's own list rather than a copy, so clearing or filling that
     * list and then notifying the adapter is what changes the rows; it must not be touched before
     * the view model is injected.
     */
    private val adapter by lazy {
        viewModel.searchResults.let { DirectedSearchAdapter(this, it) }
    }

    override fun initObservers() {
        super.initObservers()
        // With no "directed" extra the type is 0x100, which is neither a pick type nor the record
        // type, so clicks on its results do nothing.
        viewModel.searchType = intent.getIntExtra("directed", 0x100)
        viewModel.recordSearchEnabled = intent.getBooleanExtra("request_return", false)
        // A missing keywords extra becomes empty, which skips the preset search below.
        var keywords = intent.getStringExtra("keywords")
        if (keywords == null) {
            keywords = ""
        }
        adapter.maxLength = viewModel.searchType
        if (!TextUtils.isEmpty(keywords)) {
            binding.run {
                // Loading is shown here and hidden only when the result live data next emits.
                loadingView?.visibility = View.VISIBLE
                searchBar?.setSearchKeywords(keywords)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvent() {
        super.initEvent()
        binding.searchBar?.setOnSearchBarListener(searchBarListener)
        binding.refreshLayout?.let {
            it.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                    super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                    // Pulling the header down is treated as leaving the input, so the keyboard is
                    // dismissed.
                    hideKeyboard()
                }
            })
        }
        // The touch handler returns false so the list still scrolls and delivers item clicks after
        // the keyboard is hidden.
        binding.rvList?.setOnTouchListener { view: View, event: MotionEvent -> onTouchDismiss(view, event) }
        adapter.listener = (object : DirectedSearchAdapter.OnDirectedSearchItemClickListener {
            override fun onItemClick(result: SearchResult) {
                val searchType = viewModel.searchType
                // Types 0x101 and 0x102 take the pick branch at the bottom, 0x103 takes the record
                // branch, and any other type ignores the click.
                if (searchType != 0x101 && searchType != 0x102) {
                    if (searchType == 0x103) {
                        // This cast throws if a result in this mode is not a RecordSearchResult.
                        val recordSearchResult = result as RecordSearchResult
                        // A conversation with several matching records opens the record list
                        // filtered by the same keywords; with one match the conversation opens
                        // straight at that record's midHash.
                        if (recordSearchResult.count > 1) {
                            ARouter.getInstance().build("/conversation/RecordSearchActivity")
                                .withLong("conversation_qid", Qid.CREATOR.calcChecksum(result.type, result.id))
                                .withBoolean("has_keywords", true)
                                .withString("keywords", result.keywords)
                                .withString("conversation_name", result.name)
                                .navigation()
                        } else {
                            val conversation = Conversation(
                                type = result.type,
                                id = result.id,
                                appointRecord = recordSearchResult.midHash
                            )
                            // For a non-group chat the user is read from the database: a non-empty
                            // bas opens the secret input first, while no user row, an empty bas or
                            // a failed lookup all open the conversation directly.
                            if (!ConversationHelper.instance.isGroupChat(result.type)) {
                                viewModel.launchOnUiTryCatchWithDefaults(
                                    block = {
                                        Dao.instance.userDao()?.getUserByIdSuspend(result.id)?.let {
                                            LogUtils.d("进去检查密信->${it.bas}")
                                            if (!it.bas.isEmptyText()) {
                                                ArouterUtils.openInputSecret(conversation, it.bas)
                                                hideKeyboard()
                                            } else {
                                                navigateToConversation(conversation)
                                            }
                                        } ?: navigateToConversation(conversation)
                                    },
                                    onError = { error ->
                                        LogUtil.e(error)
                                        navigateToConversation(conversation)
                                    }
                                )
                            } else {
                                ARouter.getInstance().build("/conversation/GroupConversationActivity")
                                    .withParcelable("conversation", conversation)
                                    .navigation()
                            }
                        }
                        // This runs before the user lookup coroutine ends, so the paths inside it
                        // hide the keyboard again after navigating.
                        hideKeyboard()
                    }
                } else {
                    // When the caller asked for a result, the picked item goes back under
                    // "request_result" with result code 0x6e and this page closes instead of
                    // navigating.
                    if (viewModel.recordSearchEnabled) {
                        hideKeyboard()
                        val intent = Intent().putExtra("request_result", result)
                        setResult(0x6e, intent)
                        finish()
                    } else if (ConversationHelper.instance.isGroupChat(result.type)) {
                        ArouterUtils.jumpToSingleChatById(result.id)
                    } else {
                        openUserInfo(result.id)
                    }
                }
            }
        })
    }

    private fun navigateToConversation(conversation: Conversation) {
        ARouter.getInstance().build("/conversation/SingleConversationActivity")
            .withParcelable("conversation", conversation)
            .navigation()
        hideKeyboard()
    }

    override fun initData() {
        binding.run {
            // Item animations are off and every update is a full notifyDataSetChanged, so rows
            // redraw without animating.
            rvList?.setHasFixedSize(true)
            rvList?.setItemAnimator(null)
            rvList?.setLayoutManager(LinearLayoutManager(this@DirectedSearchActivity))
            rvList?.setAdapter(adapter)
            // The empty label stays hidden until the first search reports no results.
            tvEmpty?.visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()
        // The live data carries whether results are non-empty; an empty result clears the shared
        // list so old rows disappear. In front only: the view model is app-wide, so the page opened
        // again would say an earlier search's "No data" over its own keywords' search.
        viewModel.searchResultLiveData.observeInFront { notEmpty ->
            if (!notEmpty) {
                viewModel.searchResults.clear()
                binding.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding.tvEmpty?.visibility = View.GONE
            }
            binding.loadingView?.visibility = View.GONE
            // Every emission refreshes all rows, since the adapter reads the shared list directly.
            adapter.notifyDataSetChanged()
        }
    }

    private val searchBarListener = object : SearchTitleBar.OnSearchBarListener {
        // The back action is left empty; leaving goes through cancel.
        override fun onBackClicked() {
        }

        override fun onCancelClicked() {
            finishAfterTransition()
        }

        override fun cleanInput() {
            // Clearing the input empties the shared list so the old hits disappear at once.
            viewModel.searchResults.clear()
            try {
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                // Retry the refresh once the list is no longer busy
                binding.rvList?.postDelayed({
                    // A failure of this second attempt is only logged.
                    tryLogOnly { adapter.notifyDataSetChanged() }
                }, 200)
            }
        }

        override fun onSearch(keyword: String) {
            binding.loadingView?.visibility = View.VISIBLE
            // Results come back through searchResultLiveData, observed in initViews.
            viewModel.directedSearchByKeywords(keyword)
        }

        // Typing alone does not search; only a submitted keyword does.
        override fun onInputChanged(inputStr: String) {
        }
    }

    private fun onTouchDismiss(view: View, event: MotionEvent): Boolean {
        hideKeyboard()
        return false
    }

    private fun openUserInfo(id: Long) {
        ArouterUser.jumpUserInfo(id)
        hideKeyboard()
    }

    override fun createBinding() = ActivityDirectedSearchBinding.inflate(layoutInflater)
}
