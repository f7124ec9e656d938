/*
 * Runs the global search screen: the search bar hands each keyword to the view model, and an
 * observer redraws the results as one group view per non-empty result list, followed by an entry
 * for searching the server. Clicks on results are routed to a profile, a single chat, a group
 * chat, the chat-record list, or back to the caller as an activity result. That last path is used
 * only when the "request_return" extra turned on recordSearchEnabled. The keyword field is shared
 * state: it is written by onSearch and cleanInput, and read when results are drawn.
 */
package com.calnevio.conversation.search

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivityGlobalSearchBinding
import com.calnevio.conversation.search.viewmodel.GlobalSearchViewModel
import com.calnevio.conversation.view.components.search.OnSearchItemClickListener
import com.calnevio.conversation.view.components.search.SearchFromServer
import com.calnevio.conversation.view.components.search.SearchItemGroup
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.Qid

@Route(path = "/conversation/GlobalSearchActivity")
class GlobalSearchActivity : BaseMvvmActivity<ActivityGlobalSearchBinding>() {

    @InjectVm
    private lateinit var viewModel: GlobalSearchViewModel

    /**
     * onSearch shows the loading view and hides the list and hint; the results observer in
     * initViews reverses this when data arrives.
     */
    private val searchBarListener = object : SearchTitleBar.OnSearchBarListener {

        override fun onBackClicked() {

        }

        override fun onCancelClicked() {
            finishAfterTransition()
        }

        // Clearing resets the stored keyword, drops every result view and brings the hint back, so
        // a later redraw starts from an empty keyword.
        override fun cleanInput() {
            keyword = ""
            binding.searchGroup?.removeAllViews()
            binding.refreshLayout.visibility = View.GONE

            binding.tvHint?.visibility = View.VISIBLE
        }


        override fun onInputChanged(inputStr: String) {

        }

        override fun onSearch(keyword: String) {
            binding.loadingView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.tvHint.visibility = View.GONE

            // The parameter shadows the field, so the qualifier is what makes this write the
            // activity's keyword, which the observer later passes to SearchFromServer.
            this@GlobalSearchActivity.keyword = keyword
            viewModel.searchContactsByKeywords(keyword)
        }


    }

    //搜索分组内item点击事件监听
    private val searchItemGroupListener = object : OnSearchItemClickListener {
        // Opens the directed search with request code 109 and passes recordSearchEnabled on as
        // request_return; a code 110 reply is handled in onActivityResult.
        override fun onSearchTextClick(searchType: Int, keywords: String) {
            // 109: 定向搜索的请求码
            ARouter.getInstance().build("/conversation/DirectedSearchActivity")
                .withInt("directed", searchType)
                .withString("keywords", keywords)
                .withBoolean("request_return", viewModel.recordSearchEnabled)
                .navigation(this@GlobalSearchActivity, 109)
            // Only the keyboard is hidden; the activity stays alive so it can still receive the
            // directed search's result.
            closeActivity()
        }

        override fun onSearchResultClick(conversationType: Int, result: SearchResult) {
            // Any conversationType other than these three falls through the when and the click
            // does nothing.
            when (conversationType) {
                257 -> {
                    openConversationById(result.id)
                }

                258 -> {
                    // In record-search mode the picked result goes back to the caller with code
                    // 110 and the page finishes; otherwise a single chat with the result's id
                    // opens.
                    if (viewModel.recordSearchEnabled) {
                        closeActivity()
                        setResult(110, Intent().putExtra("request_result", result))
                        finishAfterTransition()
                    } else {
                        closeActivity()
                        ArouterUtils.openSingleChat(result.id)
                    }
                }

                259 -> {  //选中聊天记录
                    val recordSearchResult = result as RecordSearchResult
                    // More than one matching record opens the record list for that conversation,
                    // keyed by a checksum of type and id; one or fewer opens the chat itself.
                    if (recordSearchResult.count > 1) {
                        ARouter.getInstance()
                            .build("/conversation/RecordSearchActivity")
                            .withLong(
                                "conversation_qid",
                                Qid.calcChecksum(result.type, result.id)
                            )
                            .withBoolean("has_keywords", true)
                            .withString("keywords", result.keywords)
                            .withString("conversation_name", result.name)
                            .navigation()
                        closeActivity()
                    } else {
                        val midHash = recordSearchResult.midHash
                        // appointRecord carries midHash so the opened chat can be positioned at
                        // the matched record.
                        val conversation = Conversation(result.type, result.id, appointRecord = midHash)

                        if (ConversationHelper.isGroupChat(result.type)) { //在id的聊天页面上 定位搜索结果
                            ARouter.getInstance()
                                .build("/conversation/GroupConversationActivity")
                                .withParcelable("conversation", conversation)
                                .navigation()
                            closeActivity()
                        } else {
                            //联系人展开 直接跳聊天窗口
                            viewModel.launchOnUiTryCatchWithDefaults({
                                val user = Dao.userDao?.getUserById(result.id)
                                if (user != null) {
                                    LogUtils.d("进去检查密信->${!user.bas.isNullOrEmpty()}");
                                    //看看有没有密信
                                    if (!user.bas.isNullOrEmpty()) { //直接进密信 聊天窗口
                                        ArouterUtils.openInputSecret(conversation, user.bas)
                                        closeActivity()
                                    } else { //直接进入普通聊天窗口
                                        startSingleConversation(conversation)
                                    }
                                } else {
                                    startSingleConversation(conversation)
                                }
                            }, {
                                //联系人展开 直接进入 聊天窗口
                                LogUtil.logErrorThrowable(it)
                                startSingleConversation(conversation)
                            })
                        }
                    }
                }
            }
        }
    }


    override fun initData() {
    }

    override fun initObservers() {
        super.initObservers()
        //是否是 选择联系人
        viewModel.recordSearchEnabled =
            intent.getBooleanExtra("request_return", false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        super.initListeners()
        binding.searchBar.setOnSearchBarListener(searchBarListener)

        // Dragging the refresh header means the list is being pulled, so the keyboard is hidden to
        // free the screen.
        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {
                super.onHeaderMoving(
                    header,
                    isDragging,
                    percent,
                    offset,
                    headerHeight,
                    extendHeight
                )
                KeyboardUtils.hideSoftInput(this@GlobalSearchActivity)
            }
        })

        // Returning false leaves the touch unconsumed, so children still get it; the listener only
        // hides the keyboard.
        binding.searchGroup.setOnTouchListener { _, _ ->
            closeActivity()
            false
        }

        binding.findPeople.apply {
            forbidAccessibility(this)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTimeMills = System.currentTimeMillis()
                    // Example: last click stored at 1000 ms, new click at 1500 gives 500, so it is
                    // ignored; a click at 1900 gives 900, passes, and 1900 is stored. Checkable
                    // views skip this check.
                    val waitScale = currentTimeMills - getLastClickTime(v)
                    // 800ms 内的重复点击不处理
                    if (waitScale > 800L || v is Checkable) {
                        setLastClickTime(v, currentTimeMills)
                        v as AppCompatTextView
                        KeyboardUtils.hideSoftInput(this@GlobalSearchActivity)
                        ArouterUtils.openMessageTab()
                    }
                }
            })
        }

        // Same 800 ms click filter as findPeople, and the same action of hiding the keyboard and
        // opening the message tab.
        binding.findGroup.apply {
            forbidAccessibility(this)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTimeMills = System.currentTimeMillis()
                    val waitScale = currentTimeMills - getLastClickTime(v)
                    if (waitScale > 800L || v is Checkable) {
                        setLastClickTime(v, currentTimeMills)
                        v as AppCompatTextView
                        KeyboardUtils.hideSoftInput(this@GlobalSearchActivity)
                        ArouterUtils.openMessageTab()
                    }
                }
            })
        }
    }

    override fun initViews() {
        super.initViews()
        // Every emission rebuilds the whole list. removeAllViews stops results of earlier searches
        // from stacking up.
        // In front only: the view model is app-wide, so the page opened again would list the last
        // search's results under its empty search bar.
        viewModel.searchResultsLiveData.observeInFront {
            binding.loadingView?.visibility = View.GONE
            binding.refreshLayout?.visibility = View.VISIBLE
            binding.tvHint?.visibility = View.GONE

            binding.searchGroup?.removeAllViews()
            // The emitted value is not read; the loop walks viewModel.searchResults as (type,
            // list) pairs and builds a group only for non-empty lists, so empty categories leave
            // no header.
            for (i in viewModel.searchResults.indices) {
                val results = viewModel.searchResults[i]
                if (results.second.isNotEmpty()) {
                    val searchItemGroup = SearchItemGroup(this)
                    searchItemGroup.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    searchItemGroup.searchType = results.first
                    searchItemGroup.showResults(results.second, false)
                    searchItemGroup.setOnSearchItemClickListener(searchItemGroupListener)

                    binding.searchGroup?.addView(searchItemGroup)
                }
            }

            // Added after the groups on every emission, even when all lists are empty, so a server
            // search for the current keyword is always offered.
            val searchFromServer = SearchFromServer(this)
            searchFromServer.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            binding.searchGroup?.addView(searchFromServer)
            searchFromServer.setSearchContent(keyword)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 109: 定向搜索的请求码, 110: 带回搜索结果的返回码
        if (109 == requestCode && 110 == resultCode && data != null) {
            if (viewModel.recordSearchEnabled) {
                closeActivity()
                setResult(110, data)
                finishAfterTransition()
            }
        }
    }

    /**
     * The last submitted search term; it is empty before any search and after cleanInput.
     */
    private var keyword: String = ""

    /**
     * Hides the soft keyboard before the screen is left or its results are touched.
     */
    private fun closeActivity() = KeyboardUtils.hideSoftInput(this)

    /**
     * For any id that is not the user's own, the user info page opens and the keyboard is hidden
     * afterwards.
     */
    private fun openConversationById(qid: Long) {
        // Picking yourself (the file helper entry) opens the chat with yourself and returns early
        // without calling closeActivity.
        if (ConversationHelper.isSelf(qid)) {
            ArouterUtils.jumpToSingleChatById(qid)
            return
        }
        ArouterUser.jumpUserInfo(qid)
        closeActivity()
    }

    private fun startSingleConversation(conversation: Conversation) {
        // The conversation is sent as a parcel under "conversation"; this page is not finished, so
        // going back returns to the search results.
        ARouter.getInstance().build("/conversation/SingleConversationActivity").withParcelable(
            "conversation",
            conversation
        )
            .navigation()
        closeActivity()
    }

    /**
     * Inflated from this activity's layoutInflater; the base class owns the returned binding that
     * every binding access above reads.
     */
    override fun createBinding(): ActivityGlobalSearchBinding {
        return ActivityGlobalSearchBinding.inflate(layoutInflater)
    }

}
