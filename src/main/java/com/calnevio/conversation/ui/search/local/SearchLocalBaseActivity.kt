/*
 * Base screen for local contact search. initData reads the entry type from the intent, wires the
 * search bar and configures the shared adapter. Subclasses supply results through
 * onSearchKeywordChanged and earlier selections through onSelectedDataReceived. The entry type
 * then steers three things: the adapter mode, what an item tap does and what a delete tap does. A
 * tap either opens another screen, posts a bus event and closes, or returns the chosen id to the
 * caller under the same extra key that is used for the incoming selection.
 */
package com.calnevio.conversation.ui.search.local

import android.content.Intent
import androidx.core.view.ViewCompat
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.search.SearchContactsAdapter
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityContactSearchBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.proxy.BusProxy

abstract class SearchLocalBaseActivity : BaseMvvmActivity<ActivityContactSearchBinding>() {

    // entry type passed in by the caller, decides adapter mode and click handling
    protected var enterType: Int = 0
        private set
    /**
     * Stays -1 unless a subclass assigns it; with entry type 14 a tap is dropped while it is still
     * -1.
     */
    protected var selectedId: Long = -1L
    protected val mAdapter: SearchContactsAdapter by lazy {
        SearchContactsAdapter()
    }

    /**
     * initObservers calls this with the non-empty selection string from the intent, for every
     * entry type except 0, 24, 14 and 26; the base version does nothing.
     */
    open fun onSelectedDataReceived(arr: String) {
    }

    /**
     * Sends the id back as a Long extra under search_local_selected_data, the same key that
     * initObservers reads as a String on the way in.
     */
    private fun finishWithResult(id: Long) {
        val intent = Intent().apply {
            putExtra("search_local_selected_data", id)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun initAdapter() {
        mAdapter.apply {
            uidClickListener = { id ->
                handleItemClick(id)
            }
            deleteListener = { user, _ ->
                onItemDelClick(user)
            }
        }
        binding.contactSearchRv.setLayoutManagerDefaults().apply {
            mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            adapter = mAdapter
            // The mode groups entry types, for example type 17 gives 0, type 31 gives 1, and an
            // unlisted type such as 15 falls through to 2.
            mAdapter.mode = when (enterType) {
                0, 14, 17, 24, 25, 26 -> 0

                16, 18, 31 -> 1

                else -> 2
            }
        }
    }

    private fun handleItemClick(id: Long) {
        // Types 16 and 18 act only through the delete callback, so plain taps are ignored for
        // them.
        if (!canSelect()) return
        when (enterType) {
            14 -> {
                if (selectedId == -1L) return
                ArouterUtils.openGroupSeeMember(selectedId, id)
            }

            15 -> {
                BusProxy.post("group_black_event", id)
                finish()
            }

            24, 25, 31
                -> {
                ArouterUser.jumpFriendInfo(id)
            }

            else -> {
                // Any other type, for example 0 or 17, hands the tapped id back to the caller and
                // closes.
                finishWithResult(id)
            }
        }
    }

    /**
     * Only types 16, 18 and 31 react, so a delete tap under any other type does nothing; type 31
     * asks for confirmation in a dialog before returning the uid.
     */
    private fun onItemDelClick(user: UserTable) {
        when (enterType) {
            16 -> {
                BusProxy.post("group_black_event", user.uid)
                finish()
            }

            18 -> {
                finishWithResult(user.uid)
            }

            31 -> {
                val content = getString(R.string.del_friend_dialog_content, user.showName)
                showTipsDialog(content) {
                    finishWithResult(user.uid)
                }
            }
        }
    }

    private fun canSelect(): Boolean {
        return enterType != 18 && enterType != 16
    }

    override fun initObservers() {
        when (enterType) {
            0, 24, 14, 26
                -> {

            }

            else -> {
                val selectedDataStr = intent.getStringExtra("search_local_selected_data")
                // A missing or empty extra skips the subclass hook.
                if (!selectedDataStr.isNullOrEmpty()) {
                    onSelectedDataReceived(selectedDataStr)
                }
            }
        }
    }

    override fun initData() {
        // This has to run before initAdapter, because the adapter mode is chosen from enterType.
        enterType = intent.getIntExtra("search_local_enter_type", 0)
        ViewCompat.setTransitionName(binding.searchBar, "image")
        initAdapter()
        binding.searchBar.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun onSearch(keyword: String) {
                // The status view stays in loading until the subclass shows results; cleanInput
                // switches back to the content view.
                binding.statusView.showLoading()
                onSearchKeywordChanged(keyword)
            }

            override fun cleanInput() {
                binding.statusView.showContent()
            }

            override fun onInputChanged(s: String) {
                super.onInputChanged(s)
            }

            override fun onCancelClicked() {
                onBackPressed()
            }

            override fun onBackClicked() {
                onBackPressed()
            }
        })
    }

    open fun onSearchKeywordChanged(keyword: String) {
    }

    override fun createBinding() = ActivityContactSearchBinding.inflate(layoutInflater)
}
