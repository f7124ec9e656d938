/*
 * Hosts a swipe-refreshable paged list inside a state view and picks one of three paging adapters
 * from an integer type. The type comes either from the plvType attribute, in which case the list
 * builds itself during construction, or from setType followed by an explicit initView call.
 * initView sets up swipe-to-refresh and the state-view hints, then calls initAdapter, which puts
 * the chosen adapter with a load-state footer into a ConcatAdapter and sends its load states to
 * the state view. Callers push data through the submit methods and get clicks and captcha signs
 * through OnSearchBatListener. release detaches the load-state listener and drops the callback.
 */
package com.calnevio.base.paging

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.databinding.ViewSearchBatListBinding
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.work.adapter.PagingRankAdapter
import com.calnevio.base.work.adapter.PagingUserAdapter
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.bean.UserSearch
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.setupSwipeRefresh
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbSign

/**
 * 分页搜索列表，按类型切换用户、群组或排行适配器
 */
class PagingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every call into it goes through a safe call on the nullable listener field, so nothing is
     * delivered before setListener or after release.
     */
    interface OnSearchBatListener {
        // 点击用户
        fun onUserClick(uid: Long, type: Int)

        // 点击群
        fun onGroupClick(gid: Long)

        /**
         * Gets null when a captcha is about to be shown and the resulting sign once it is passed.
         */
        fun onSignResult(data: PbSign.Sign?)
    }

    /**
     * Declared before the init block so that initView, which init may call, finds the binding
     * already inflated.
     */
    private val binding = ViewSearchBatListBinding.inflate(LayoutInflater.from(context), this)

    private var listener: OnSearchBatListener? = null
    /**
     * Kept in a field so release can remove exactly the lambda that initAdapter registered.
     */
    private var loadStateListener: ((loadState: CombinedLoadStates) -> Unit)? = null

    /**
     * 列表类型，256 表示未设置
     */
    private var type = 256

    private val userAdapter: PagingUserAdapter by lazy { PagingUserAdapter() }
    private val rankAdapter: PagingRankAdapter by lazy { PagingRankAdapter() }
    private val groupAdapter: PagingGroupAdapter by lazy { PagingGroupAdapter() }
    private val searchAdapter: ConcatAdapter by lazy { ConcatAdapter() }

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.PagingListView)
            // A non-default attribute builds the list right away; with no attribute, or with 256,
            // the caller must use setType and then initView.
            type = typedArray.getInt(R.styleable.PagingListView_plvType, 256)
            if (type != 256) {
                initView()
            }
            typedArray.recycle()
        }
    }

    /**
     * Any type not listed, 256 included, falls back to the user adapter; for example, type 259
     * yields userAdapter.
     */
    private fun getCurrentAdapter(): BasePagingDataAdapter<*> {
        return when (type) {
            262 -> rankAdapter
            258, 261 -> groupAdapter

            257, 259,
            260 -> userAdapter

            else -> userAdapter
        }
    }

    private fun isGroupType() =
        (type == 258 || type == 261)

    /**
     * Gives the type passed to onUserClick for a search result: 259 maps to 261, 260 maps to 1026,
     * and every other type defers to SimpleUtils using the result's searchTag.
     */
    private fun resolveRequestType(content: String): Int {
        return when (type) {
            259 -> 261
            260 -> 1026
            else -> {
                SimpleUtils.getPasswordInputType(content)
            }
        }
    }

    private fun initAdapter() {
        // A refresh error whose message contains "492" shows the captcha and then refreshes. "403"
        // only shows the frequent-request error with no captcha, "200" (nothing found) the empty
        // view. Any other error shows the network error view.
        loadStateListener = { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.stateView.showContent()
                    binding.searchSrl.isRefreshing = false
                }

                is LoadState.Loading -> {
                    binding.searchSrl.isRefreshing = true
                }

                is LoadState.Error -> {
                    binding.searchSrl.isRefreshing = false
                    val error = (loadState.refresh as LoadState.Error).error
                    if (error.message?.contains("492") == true) {
                        verifyCode(true)
                        binding.stateView.showError(
                            UiUtil.instance.getString2(R.string.the_request_is_frequent)
                        )
                    } else if (error.message?.contains("403") == true) {
                        binding.stateView.showError(
                            UiUtil.instance.getString2(R.string.the_request_is_frequent)
                        )
                    } else if (error.message == "200") {
                        // The search sources answer an empty result as Error("200").
                        binding.stateView.showEmpty()
                    } else {
                        binding.stateView.showNetError()
                    }
                }
            }
            val appendLoadState = loadState.append
            if (appendLoadState is LoadState.Error) {
                // Only a 492 append failure is handled here; other append errors are left to the
                // footer's retry button.
                val error = (appendLoadState).error
                if (error.message?.contains("492") == true) {
                    // false makes a passed captcha retry the failed append instead of reloading
                    // the whole list.
                    verifyCode(false)
                }
            }
        }
        val adapter = getCurrentAdapter()
        adapter.setItemListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                tryLogOnly {
                    // Ignores clicks past the last item; with 5 items, position 5 returns without
                    // reading data.
                    if (position > adapter.itemCount - 1) {
                        return@tryLogOnly
                    }
                    when (val data = adapter.getItemData(position)) {
                        is UserSearch -> {
                            listener?.onUserClick(data.userDb.uid, resolveRequestType(data.searchTag))
                        }

                        is GroupSearch -> {
                            listener?.onGroupClick(data.groupDb.gid)
                        }

                        is GUser -> {
                            // Isolated group members only show a toast; other rank entries report
                            // uid with type 512.
                            if (data.isolate) {
                                ToastUtils.showShort(R.string.group_member_protect)
                            } else {
                                listener?.onUserClick(data.uDb.uid, 512)
                            }
                        }
                    }
                }
            }
        })
        loadStateListener?.let {
            adapter.addLoadStateListener(it) // 只需要添加一次
        }
        // The retry lambda looks up the adapter when clicked, so it uses whatever type is current
        // at that moment.
        val footerAdapter = adapter.withLoadStateFooter(
            PagingLoadStateFooter { getCurrentAdapter().retry() })
        searchAdapter.addAdapter(footerAdapter)
        // The RecyclerView shows only searchAdapter, so the other two adapters stay off screen
        // even if they receive data.
        binding.searchRv.setLayoutManagerDefaults().setAdapterDefaults(searchAdapter)
    }

    fun initView() {
        // Does nothing until a type has been set, so an early call does not attach an adapter.
        if (type == 256) return
        binding.searchSrl.setupSwipeRefresh { getCurrentAdapter().refresh() }
        if (isGroupType()) {
            val icGro = ResourceUtils.getDrawable(R.drawable.ic_icon_mk_gro)
            binding.stateView.setIconDrawable(icGro)
        }
        if (type == 262) {
            binding.stateView.setEHint(UiUtil.instance.getString2(R.string.there_is_no_active_user))
        }
        // Loading stays visible until the load-state listener reports NotLoading or Error for the
        // refresh.
        binding.stateView.reset()
        binding.stateView.showLoading()
        initAdapter()
    }

    /**
     * Suspends, so call it from a coroutine; it affects the screen only when the type selects the
     * user adapter.
     */
    suspend fun submitUserData(flow: PagingData<UserSearch>) {
        userAdapter.submitData(flow)
    }

    suspend fun submitRankData(flow: PagingData<GUser>) {
        rankAdapter.submitData(flow)
    }

    suspend fun submitGroupData(flow: PagingData<GroupSearch>) {
        groupAdapter.submitData(flow)
    }

    /**
     *  设置监听
     */
    fun setListener(listener: OnSearchBatListener): PagingListView {
        this.listener = listener
        return this
    }

    /**
     *  设置类型
     */
    fun setType(type: Int): PagingListView {
        // Only stores the value; the adapter and hints change only when initView runs next.
        this.type = type
        return this
    }

    /**
     * 展示错误 UI
     */
    fun showError(content: String?) {
        binding.stateView.showError(content)
    }

    private fun verifyCode(isRefreshSearch: Boolean) {
        listener?.onSignResult(null)
        // Both counters are reset to 0 before asking HttpImageCaptchaHelper whether to show the
        // image check.
        HttpImageCaptchaHelper.instance.setAttemptCount("CODE_TAG_SEARCH_NET", 0)
        SpHoldHelper.instance.searchTimes = 0
        HttpImageCaptchaHelper.instance.showImageVerifyIfNeeded(
            SpUserHelper.instance.uid, // uid
            "CODE_TAG_SEARCH_NET", // codeTag
            { sign ->
                listener?.onSignResult(sign)
                // A refresh failure reloads from the start, while an append failure retries only
                // the failed page.
                if (isRefreshSearch) getCurrentAdapter().refresh() else getCurrentAdapter().retry()
            }, // callback
            onError = { errorPair ->
                showError(errorPair.second)
            })
    }


    /**
     * Uses the adapter for the current type, so changing the type after initView would target a
     * different adapter than the one the listener was added to.
     */
    fun release() {
        loadStateListener?.let {
            getCurrentAdapter().removeLoadStateListener(it)
        }
        loadStateListener = null
        listener = null
    }


}
