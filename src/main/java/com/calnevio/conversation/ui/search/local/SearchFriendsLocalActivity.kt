/*
 * Searches friends by keyword through ContactsViewModel: each keyword change stores the text and
 * calls searchUser with the inherited enterType and selectedId, and results come back through
 * nativeContactLiveData. A non-empty list fills mAdapter and shows content. A null or empty list
 * switches to a network-error state whose hint highlights the keyword, and tapping that state
 * opens user-add with the keyword and closes this screen. The keyword field is shared by the
 * search callback, the hint builder and the click handler, so each of them uses the text stored by
 * the latest search.
 */
package com.calnevio.conversation.ui.search.local

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.model.ContactsViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.UType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.view.MultiStateView

/**
 * describe：搜索好友列表
 */
@Route(path = "/conversation/ContactSearchActivity")
class SearchFriendsLocalActivity : SearchLocalBaseActivity() {

    @InjectVm
    private lateinit var viewModel: ContactsViewModel
    /**
     * Last text passed to onSearchKeywordChanged. Before any search it is empty, so the hint span
     * covers zero characters and user-add receives an empty keyword.
     */
    private var keyword = ""

    override fun initEvent() {
        // The click is bound once, on the view found under R.id.empty_view in the NETERROR state.
        // If findStateView returns null, no listener is attached.
        binding.mStatusView.findStateView(MultiStateView.ViewState.NETERROR, R.id.empty_view)
            ?.let { view ->
                view.forbidAccessibility()
                view.singleClick {
                    // keyword is read when the view is clicked, not when it is bound, so user-add
                    // gets the most recent search text.
                    ArouterUtils.startUserAdd(this, keyword = keyword)
                    finish()
                }
            }
    }

    override fun initData() {
        super.initData()
        // When the extra is absent, selectedId keeps the value it already had after super.initData().
        val gid = intent.getLongExtra("group_detail_gid", selectedId)
        selectedId = gid
    }

    override fun onSearchKeywordChanged(keyword: String) {
        this.keyword = keyword
        // The results and errors of this call are handled asynchronously by the observers in
        // observeLiveData.
        viewModel.searchUser(keyword, enterType, selectedId)
    }

    /**
     * 展示网络搜索异常样式
     */
    private fun showNetError() {
        // When UType.INSTANCE.isNoneNetMore(enterType) holds, a plain empty state is shown instead of the
        // server-search prompt.
        if (UType.INSTANCE.isNoneNetMore(enterType)) {
            binding.statusView.showEmpty()
        } else {
            binding.mStatusView.setViewState(MultiStateView.ViewState.NETERROR)
            val keyColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_007EFA))

            val keyWord = SpannableString(keyword)
                .apply {
                    // The span runs from 0 to the keyword length, so for "tom" it colours
                    // characters 0 to 3. The builder then puts this string between the front and
                    // back strings, so only the keyword is coloured.
                    setSpan(keyColor, 0, keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            val spBuild = SpannableStringBuilder().apply {
                append(UiUtil.getString2(R.string.search_from_server_front))
                append(keyWord)
                append(UiUtil.getString2(R.string.search_from_server_back))
            }
            (binding.mStatusView.findStateView(MultiStateView.ViewState.NETERROR, R.id.tvStateHint) as? TextView)?.text = spBuild
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.apply {
            // Errors go to the inherited showViewError, not to showNetError.
            errorLiveData.observe(this@SearchFriendsLocalActivity) { viewError ->
                showViewError(viewError)
            }
            nativeContactLiveData.observe(this@SearchFriendsLocalActivity) { data ->
                if (data.isNullOrEmpty()) {
                    // Null and empty results are handled the same way.
                    showNetError()
                } else {
                    // setList replaces the adapter contents before the content state is shown.
                    mAdapter.setList(data)
                    binding.statusView.showContent()
                }
            }
        }
    }

    override fun onSelectedDataReceived(arr: String) {
        // Local search only hands the text to keyword; the server search goes through
        // onSearchKeywordChanged.
        viewModel.keyword = arr
    }
}
