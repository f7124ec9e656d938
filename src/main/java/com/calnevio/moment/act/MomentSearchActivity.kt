/*
 * Runs the moment search screen. A MultiStateView shows its ERROR state for the idle layout (hot
 * tags, search history and the app bar), EMPTY when there are no hot tags, and CONTENT for
 * results. initData asks the view model for hot tags and history, and the observers fill the
 * adapters and switch the state. Submitting a search stores the keyword, asks for matching tags
 * with a true flag and swaps in a fresh result fragment; the next-tags button asks again with a
 * false flag. The fields hasHotTags, searchHint and keyword carry state between the observers and
 * the input listeners.
 */
package com.calnevio.moment.act

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.entity.MomSearchHisTable
import com.calnevio.utils.thread.ThreadUtils
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.ext.isVisible
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.btn.LoadingButton
import com.calnevio.base.view.text.TagTextView
import com.calnevio.base.view.wight.SearchTitleBar
import com.dorlarix.basic.bean.ViewError
import com.calnevio.base.work.adapter.MomentHotAdapter
import com.calnevio.base.work.view.AppBarStateChangeListener
import com.calnevio.moment.R
import com.calnevio.moment.adapter.MomHisAdapter
import com.calnevio.moment.fragment.TopicMomentFragment
import com.calnevio.moment.vm.MomentSearchViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.dorlarix.im.PbMoment.MomentHotTagsEntry
import com.dorlarix.im.PbMoment.MomentTagsEntry

@Route(path = "/moment/MomentSearchActivity")
class MomentSearchActivity : BaseMvvmActivity<ViewBinding>() {

    /**
     * Lateinit, so any lifecycle hook below that runs before it is assigned throws.
     */
    @InjectVm
    private lateinit var mViewModel: MomentSearchViewModel

    /**搜索结果*/
    private var resultFragment: TopicMomentFragment? = null
    /**
     * Written only by the hot tags observer. Read when the input is cleared, to choose between the
     * ERROR state (the hot tag layout) and EMPTY.
     */
    private var hasHotTags: Boolean = false

    /**
     * Holds the first hot tag's text; onSearch falls back to it when the submitted input is empty.
     */
    private var searchHint: String = ""
    /**
     * The last submitted keyword; the next-tags button searches again with it.
     */
    private var keyword: String = ""

    /**
     * These views sit inside the view for the ERROR state, so they are looked up through
     * findStateView rather than directly. Lazy defers the lookup until first use, after the layout
     * is inflated, and the nullable cast lets callers use ?. on the result.
     */
    private val hotRecyclerView by lazy {
        val stateView = findViewById<MultiStateView>(R.id.mStatusView)
        stateView.findStateView(
            MultiStateView.ViewState.ERROR, R.id.HotRv
        ) as RecyclerView?
    }

    private val hisRecyclerView by lazy {
        val stateView = findViewById<MultiStateView>(R.id.mStatusView)
        stateView.findStateView(
            MultiStateView.ViewState.ERROR, R.id.rvHisTopic
        ) as RecyclerView?
    }

    /**
     * Container of the history section; it is hidden whenever the history list is empty.
     */
    private val hisRootLayout by lazy {
        val stateView = findViewById<MultiStateView>(R.id.mStatusView)
        stateView.findStateView(
            MultiStateView.ViewState.ERROR, R.id.clHisRoot
        ) as ConstraintLayout?
    }

    private val appBarLayout by lazy {
        val stateView = findViewById<MultiStateView>(R.id.mStatusView)
        stateView.findStateView(
            MultiStateView.ViewState.ERROR, R.id.searchAbl
        ) as AppBarLayout?
    }

    private val hotAdapter: MomentHotAdapter by lazy {
        MomentHotAdapter()
    }

    private val hisAdapter: MomHisAdapter by lazy {
        MomHisAdapter()
    }

    /**
     * Rebuilds the tag cloud from scratch on every call, because removeAllViews runs first. A
     * later page of tags therefore replaces the shown tags rather than being added to them.
     */
    private fun renderTagViews(list: List<MomentTagsEntry>) {
        val flexboxLayout = findViewById<FlexboxLayout>(R.id.fBoxLayoutTag)
        flexboxLayout?.removeAllViews()  // 清空旧标签

        list.forEach { item ->
            val tagView = TextView(this).apply {
                text = item.tag
                textSize = 12f
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                maxWidth = ResourceUtils.dp2px(150f)
                setTextColor(ResourceUtils.getColor(R.color.color_007EFA))
                setBackgroundResource(R.drawable.corners_blue_light_12dp)

                val paddingPx = ResourceUtils.dp2px(15f)
                val paddingVerticalPx = ResourceUtils.dp2px(8f)
                setPadding(paddingPx, paddingVerticalPx, paddingPx, paddingVerticalPx)

                // Adding the view inside apply lets the FlexboxLayout give it default layout
                // params, which is why the params type check can follow.
                flexboxLayout?.addView(this)
            }

            val params = tagView.layoutParams
            // Each side gets 5dp, so two neighbouring tags end up 10dp apart.
            if (params is FlexboxLayout.LayoutParams) {
                val marginPx = ResourceUtils.dp2px(5f)
                params.setMargins(marginPx, marginPx, marginPx, marginPx)
            }
            // Assigning the params back makes the new margins take effect on the next layout.
            tagView.layoutParams = params

            // 防止重复点击
            tagView.forbidAccessibility()
            tagView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Ignores a tap that comes within 800 ms of the last accepted one. For example,
                // taps at 1000 and 1500 ms differ by 500, so the second one is dropped.
                if (currentTime - tagView.lastClickTime > 800L || tagView is Checkable) {
                    tagView.lastClickTime = currentTime
                    ArouterUtils.openTag(item.tag, true, item.times)
                }
            }
        }
    }

    /**
     * Creates a new fragment for every search and puts it into fLayoutFill, tagged with its class
     * name. The commit runs synchronously, so the fragment is already attached when searchTopic is
     * called at the end.
     */
    private fun showResultFragment(topic: String) {
        resultFragment = TopicMomentFragment()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fLayoutFill,
                resultFragment!!,
                resultFragment!!.javaClass.simpleName
            ).commitNowAllowingStateLoss()

        val args = Bundle()
        args.putBoolean("moment_search_tag_only_tag", false)
        resultFragment?.arguments = args

        resultFragment?.searchTopic(topic, false)
    }

    override fun initView() {
        hotRecyclerView?.let { recy ->
            recy.setupLayoutManager()
            hotAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            recy.adapter = hotAdapter
        }

        hisRecyclerView?.let { recy ->
            recy.setupLayoutManager()
            hisAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            recy.adapter = hisAdapter
        }

        // Collapsing the app bar takes focus away from the search input; the other states only
        // log.
        appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        //展开状态
                        LogUtils.d("展开")
                    }
                    State.COLLAPSED -> {
                        //折叠状态
                        findViewById<SearchTitleBar>(R.id.searchTitle).clearInputFocus()
                        LogUtils.d("关闭")
                    }
                    State.IDLE -> {
                        //中间状态
                        LogUtils.d("..........")
                    }
                }
            }
        })
    }

    /**
     * The layout is inflated without a parent and wrapped in a ViewBinding lambda that returns it
     * as the root. Views are then found with findViewById, not through generated binding fields.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_moment_search, null) }

    override fun initData() {
        super.initData()

        // Both results arrive through hotTagsLiveData and historyLiveData, which initObservers
        // watches.
        mViewModel.momentHotTags()
        mViewModel.queryMomHis()
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<SearchTitleBar>(R.id.searchTitle).setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun cleanInput() {
                LogUtils.d("输入为空")
            }

            // Acts only when the text becomes empty, returning to the hot tag layout or the empty
            // state. Typed text changes nothing until a search is submitted.
            override fun onInputChanged(inputStr: String) {
                if (inputStr.isEmpty()) {
                    if (hasHotTags) {
                        findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.ERROR)
                    } else {
                        findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY)
                    }
                    LogUtils.d("输入为空1")
                }
            }

            override fun onBackClicked() {
                onBackPressed()
            }

            override fun onSearch(str: String) {
                // With hot tags loaded, an empty submission searches the first hot tag: if that
                // tag is "travel", keyword becomes "travel".
                keyword = if (str.isNotEmpty()) str else searchHint

                findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.CONTENT)
                // The true flag asks for the first set of tags; the result fragment searches the
                // same keyword.
                mViewModel.momentTagSearch(true, keyword)
                showResultFragment(keyword)
            }

            override fun onCancelClicked() {
                onBackPressed()
            }
        })

        hotAdapter.setOnItemClickListener { adapter, _, position ->
            findViewById<SearchTitleBar>(R.id.searchTitle).clearInputFocus()
            // The cast assumes that hotAdapter holds only MomentHotTagsEntry items, as set by the
            // hot tags observer.
            val item = adapter.data[position] as MomentHotTagsEntry
            ArouterUtils.openTag(item.tag, true, item.times)
        }

        // 防止重复点击
        val btnNextTags = findViewById<LoadingButton>(R.id.btnNextTags)
        btnNextTags.forbidAccessibility()
        btnNextTags.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Uses a 500 ms debounce. startLoading leads to onStartLoading below, which makes the
            // actual request.
            if (currentTime - btnNextTags.lastClickTime > 500L || btnNextTags is Checkable) {
                btnNextTags.lastClickTime = currentTime
                findViewById<LoadingButton>(R.id.btnNextTags).startLoading()
            }
        }
        findViewById<LoadingButton>(R.id.btnNextTags).setOnStatusChangedListener(object : LoadingButton.OnStatusChangedListener {

            override fun onStatusChanged(isLoading: Boolean) {
            }

            override fun onStartLoading() {
                // The false flag asks for the next tags for the stored keyword. The
                // tagSearchLiveData observer stops the button's loading once the response arrives.
                mViewModel.momentTagSearch(false, keyword)
            }
        })

        hotRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // As soon as the user starts dragging the hot list, the soft keyboard is hidden if
                // it is showing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val isKeyboardActive = KeyboardUtils.isSoftInputVisible(this@MomentSearchActivity)
                    if (isKeyboardActive) {
                        KeyboardUtils.hideSoftInput(this@MomentSearchActivity)
                    }
                }
            }
        })

        // The bounds check skips clicks whose position is no longer in the adapter's data.
        hisAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position >= 0 && hisAdapter.data.size > position) {
                val item = adapter.data[position] as MomSearchHisTable
                when (view.id) {
                    R.id.imgHisClose -> {
                        // The database row is deleted off the main thread, then the list is
                        // updated on the main thread. The index is looked up again by item because
                        // the list may have changed while the delete ran. When the last entry
                        // goes, the whole history section is hidden.
                        mViewModel.launchOnIo {
                            AppDatabase.getInstance().momHisDao().deleteByName(item.hisName)

                            mViewModel.switchMainThread {
                                val index = hisAdapter.data.indexOf(item)
                                if (index >= 0) {
                                    hisAdapter.removeAt(index)
                                }
                                if (hisAdapter.data.isNullOrEmpty()) {
                                    hisRootLayout?.let {
                                        it.isVisible = false
                                    }
                                }
                            }
                        }
                    }

                    R.id.hisRoot -> {
                        // A history entry opens its tag with false and a count of 0, unlike hot
                        // tags, which pass true and their own count.
                        ArouterUtils.openTag(item.hisName, false, 0)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        mViewModel.errorLiveData.observe(this, object : Observer<ViewError> {
            override fun onChanged(event: ViewError) {
                showError(event)
            }
        })

        mViewModel.hotTagsLiveData.observe(this, object : Observer<List<MomentHotTagsEntry>?> {
            override fun onChanged(data: List<MomentHotTagsEntry>?) {
                // Focuses the input 300 ms after any hot tags result, whether or not it is empty.
                UiUtil.runDelayed(300L) {
                    findViewById<SearchTitleBar>(R.id.searchTitle).focusInput()
                }

                if (!data.isNullOrEmpty()) {
                    hasHotTags = true
                    // The ERROR state is the view that holds the hot tag list and history, so it
                    // is shown when tags exist.
                    findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.ERROR)
                    hotAdapter.setNewInstance(data.toMutableList())

                    // The first tag becomes the input hint. Allowing empty input lets onSearch use
                    // that hint as the keyword.
                    ThreadUtils.runOnUiThread {
                        searchHint = data[0].tag

                        findViewById<SearchTitleBar>(R.id.searchTitle).setSearchHint(searchHint)
                        findViewById<SearchTitleBar>(R.id.searchTitle).setInputCanNull(true)
                    }
                } else {
                    hasHotTags = false
                    findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY)
                }
            }

        })

        mViewModel.tagSearchLiveData.observe(this, object : Observer<Triple<Boolean, Boolean, List<MomentTagsEntry>?>> {
            override fun onChanged(r: Triple<Boolean, Boolean, List<MomentTagsEntry>?>) {
                // Every tag search result, first or later, switches to results and stops the
                // button's loading.
                findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.CONTENT)
                findViewById<LoadingButton>(R.id.btnNextTags).stopLoading()

                // When the first value is true, the tag header and cloud are shown or hidden
                // depending on whether the list is empty. The second value decides whether the
                // next-tags button is shown.
                if (r.first) {
                    if (r.third.isNullOrEmpty()) {
                        findViewById<TagTextView>(R.id.tvTagTag).visibility = View.GONE
                        findViewById<FlexboxLayout>(R.id.fBoxLayoutTag).visibility = View.GONE
                    } else{
                        findViewById<TagTextView>(R.id.tvTagTag).visibility = View.VISIBLE
                        findViewById<FlexboxLayout>(R.id.fBoxLayoutTag).visibility = View.VISIBLE

                        renderTagViews(r.third!!)
                    }

                    findViewById<LoadingButton>(R.id.btnNextTags).visibility = if (!r.second) View.GONE else View.VISIBLE
                } else {
                    // For a later request, only a non-empty list redraws the cloud. An empty one
                    // leaves the previous tags on screen, since renderTagViews would otherwise
                    // clear them.
                    if (!r.third.isNullOrEmpty()) {
                        renderTagViews(r.third!!)
                    }
                }
            }
        })


        mViewModel.historyLiveData.observe(this, object : Observer<List<MomSearchHisTable>?> {
            override fun onChanged(list: List<MomSearchHisTable>?) {
                // A null or empty history hides the section; otherwise the section is shown and
                // the adapter gets a mutable copy.
                if (list.isNullOrEmpty()) {
                    hisRootLayout?.let {
                        it.isVisible = false
                    }
                } else {
                    hisRootLayout?.let {
                        it.isVisible = true
                    }

                    hisAdapter.setNewInstance(list.toMutableList())
                }
            }
        })
    }
}
