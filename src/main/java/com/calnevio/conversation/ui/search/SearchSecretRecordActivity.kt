/*
 * Runs a keyword search through SearchSecretViewModel and shows the results as stacked
 * SearchItemGroup views. A search from the bar sets the status view to loading and asks the view
 * model to search. The view model then emits a Boolean, and the observer rebuilds the list from
 * viewModel.searchResults or shows the empty state. Every group shares one click listener. It
 * opens a user, a conversation or the record search screen, depending on the group's type and the
 * result's match count.
 */
package com.calnevio.conversation.ui.search

import android.widget.LinearLayout
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivitySearchSecretRecordBinding
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.SearchResult
import com.calnevio.conversation.ui.search.model.SearchSecretViewModel
import com.calnevio.conversation.view.components.search.OnSearchItemClickListener
import com.calnevio.conversation.view.components.search.SearchItemGroup
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.SearchTitleBar
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.Qid

@Route(path = "/conversation/SearchSecretRecordActivity")
class SearchSecretRecordActivity : BaseMvvmActivity<ActivitySearchSecretRecordBinding>() {

    @InjectVm
    private lateinit var viewModel: SearchSecretViewModel

    /**
     * One instance is shared by every SearchItemGroup built in initViews, and each click arrives
     * with that group's searchType.
     */
    private val searchItemGroupListener = object : OnSearchItemClickListener {
        override fun onSearchResultClick(type: Int, searchResult: SearchResult) {
            when (type) {

                257 -> {
                    // Type 257 results are opened by their id alone through openConversationByQid.
                    openConversationByQid(searchResult.id)
                }

                259 -> {
                    // The cast assumes every type-259 result is a RecordSearchResult. More than
                    // one match opens the record search screen scoped to that conversation; a
                    // single match opens the conversation at the matched record.
                    if ((searchResult as RecordSearchResult).count > 1) {
                        // conversation_qid is built from the result's type and id with
                        // Qid.calcChecksum, and has_keywords with keywords carries the current
                        // search into that screen.
                        ARouter.getInstance().build("/conversation/RecordSearchActivity")
                            .withLong(
                                "conversation_qid",
                                Qid.calcChecksum(searchResult.type, searchResult.id)
                            )
                            .withBoolean("has_keywords", true)
                            .withString("keywords", searchResult.keywords)
                            .withString("conversation_name", searchResult.name).navigation()
                        hideKeyboard()
                    } else {
                        // appointRecord takes midHash so the opened conversation can point at the
                        // matched record.
                        val conversation = Conversation(
                            type = searchResult.type,
                            id = searchResult.id,
                            appointRecord = searchResult.midHash
                        )
                        // For private chats the user is read from the database inside the view
                        // model's launcher. A user with a non-empty bas goes through
                        // openInputSecret. A null Dao, a missing user, an empty bas or any thrown
                        // error falls back to openSingleConversation.
                        if (ConversationHelper.isPrivateChat(searchResult.type)) {
                            viewModel.launchOnUiTryCatchWithDefaults(
                                block = {
                                    val user = Dao.getUserDao()?.getUserById(searchResult.id)
                                    if (user != null && !user.bas.isNullOrEmpty()) {
                                        ArouterUtils.openInputSecret(conversation, user.bas)
                                        binding.searchBar.hideKeyboard()
                                    } else {
                                        openSingleConversation(conversation)
                                    }
                                },
                                onError = {
                                    openSingleConversation(conversation)
                                }
                            )
                        }
                    }
                }
            }
        }

        // Text clicks are ignored on this screen.
        override fun onSearchTextClick(type: Int, keywords: String) {
        }
    }


    /**
     * Passes the conversation as a Parcelable extra, then hides the keyboard.
     */
    private fun openSingleConversation(conversation: Conversation) {
        ARouter.getInstance().build("/conversation/SingleConversationActivity")
            .withParcelable("conversation", conversation).navigation()
        binding.searchBar.hideKeyboard()
    }


    private fun openConversationByQid(qid: Long) {
        // For isSelf ids the single chat opens; for any other id the user's profile opens and the
        // keyboard is hidden.
        if (ConversationHelper.isSelf(qid)) {
            ArouterUtils.jumpToSingleChatById(qid)
        } else {
            ArouterUser.jumpUserInfo(qid)
            hideKeyboard()
        }
    }

    override fun createBinding(): ActivitySearchSecretRecordBinding {
        return ActivitySearchSecretRecordBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.searchBar.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun onSearch(keyword: String) {
                // Loading stays shown until the observer in initViews switches to EMPTY or
                // CONTENT.
                binding.statusView.setViewState(MultiStateView.ViewState.LOADING)
                viewModel.searchSecretByKeywords(keyword)
            }

            override fun cleanInput() {
                // Only the status changes; result views already in searchGroup are not removed
                // here.
                binding.statusView.setViewState(MultiStateView.ViewState.CONTENT)
            }

            override fun onCancelClicked() {
                onBackPressed()
            }

            override fun onBackClicked() {
                onBackPressed()
            }

        })
    }

    override fun initData() {

    }

    override fun initViews() {
        // The emitted Boolean only says whether anything was found. The groups themselves come
        // from viewModel.searchResults, so that list must be filled before true is posted.
        viewModel.searchResultsLiveData.observe(this) {
            // Old groups are removed on both paths, so results from an earlier keyword never stay
            // on screen.
            binding.searchGroup?.removeAllViews()
            if (!it) {
                binding.statusView.setViewState(MultiStateView.ViewState.EMPTY)
                return@observe
            }
            // Each pair is (search type, results) and empty lists are skipped. For example, [(257,
            // []), (259, [a, b])] produces a single group with two rows.
            for (i in viewModel.searchResults.indices) {
                val searchItem: Pair<Int, List<SearchResult>> = viewModel.searchResults[i]
                if (searchItem.second.isNotEmpty()) {
                    val searchItemGroup = SearchItemGroup(this)
                    searchItemGroup.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    searchItemGroup.searchType = searchItem.first
                    searchItemGroup.showResults(searchItem.second, false)
                    searchItemGroup.setOnSearchItemClickListener(searchItemGroupListener)
                    binding.searchGroup?.addView(searchItemGroup)
                }
            }
            binding.statusView.setViewState(MultiStateView.ViewState.CONTENT)
        }
    }
}
