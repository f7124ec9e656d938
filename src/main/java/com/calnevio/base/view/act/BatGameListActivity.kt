/*
 * Shows a pageable list of games with pull-to-refresh and load-more, fed by BatGameListVM. Each
 * refresh or load-more asks the view model for a page, and its LiveData result is merged into the
 * list adapter. Errors stop both loading indicators and are shown. The first result also builds
 * the banner carousel from its banners, and later pages never rebuild it. Tapping a game with a
 * URL opens the game screen through the router, while a game with a blank URL only shows a wait
 * toast.
 */
package com.calnevio.base.view.act

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.banner.BannerImageAdapter
import com.calnevio.base.bean.BannerAdBean
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setupRefreshHeaderFooter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.view.adapter.BatGameListAdapter
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.viewmodel.BatGameListVM
import com.dorlarix.basic.bean.ViewError
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.im.PbGame
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

@Route(path = "/base/BatGameListActivity")
class BatGameListActivity : BaseMvvmActivity<ViewBinding>(), OnRefreshLoadMoreListener {
    @InjectVm
    private lateinit var vm: BatGameListVM

    private lateinit var adapter: BatGameListAdapter

    /**
     * Set to false after the first result, so the banner is set up only once per activity.
     */
    private var firstLoad = true

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_bat_game_list, null) }

    override fun initObservers() {
        super.initObservers()
        // The loading dialog shown for this first request is dismissed by either the data observer
        // or the error observer.
        getLoadingDialog()?.show()
        vm.obtainGameList(isRefresh = true)
    }

    override fun isDarkStatusBar(): Boolean {
        return true
    }

    override fun initData() {
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.titleBar))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(this)
        // adapter is lateinit and assigned in initView, so initView must already have run before
        // this line.
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    /**
     * A game without a URL is not opened yet, and only the wait toast is shown.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val gameCenter = this.adapter.getItem(position) as PbGame.GameCenter
        if (gameCenter.url.isNullOrBlank()) {
            showToast(R.string.please_wait)
            return
        }
        ArouterUtils.openBatGame(gameCenter)
    }

    override fun initView() {
        adapter = BatGameListAdapter()
        findViewById<RecyclerView>(R.id.rvGame).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setupRefreshHeaderFooter(this)
    }

    /**
     * Pull-to-refresh and load-more differ only in the isRefresh flag passed to the view model.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.obtainGameList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.obtainGameList(false)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // In front only: the view model is app-wide, so the page opened again would toast the last error.
        vm.errorLiveData.observeInFront(::onLoadError)
        vm.ldGameList.observe(this, ::onDataLoaded)
    }

    private fun onLoadError(e: ViewError) {
        dismissLoadingDialog()
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Both are finished as failed because the error does not say which of the two requests was
        // running.
        refreshLayout.finishRefresh(false)
        refreshLayout.finishLoadMore(false)
        showViewError(e)
    }

    private fun onDataLoaded(pair: Pair<Boolean, PbGame.GameCenterListQueryResponse>) {
        dismissLoadingDialog()
        // Every result, refresh or load-more, goes to updateRefreshList with the view model's page
        // size and the Boolean from the pair. The banner setup below runs only for the first
        // result.
        updateRefreshList(findViewById(R.id.refreshLayout), vm.pageSize, pair.first, pair.second.dataList.toMutableList(), adapter)
        if (!firstLoad) return
        firstLoad = false
        val bannersList = pair.second.bannersList
        // An empty banner list hides the carousel entirely.
        if (bannersList.isNullOrEmpty()) {
            findViewById<Banner<BannerAdBean, BannerImageAdapter>>(R.id.banner).visibility = View.GONE
        } else {
            findViewById<Banner<BannerAdBean, BannerImageAdapter>>(R.id.banner).visibility = View.VISIBLE

            // Each banner's image path is resolved to a full URL and paired with its click URL.
            val datas = ArrayList<BannerAdBean>(bannersList.size)
            bannersList.forEach {
                datas.add(
                    BannerAdBean(
                        FileApiUtil.resolveAvatarUrl(it.img),
                        it.url
                    )
                )
            }
            // The banner is bound to this activity's lifecycle and gets a right-aligned rectangle
            // indicator. Its selected width and spacing are converted from dp.
            val bannerAdapter = BannerImageAdapter(this, datas)
            findViewById<Banner<BannerAdBean, BannerImageAdapter>>(R.id.banner)
                .addBannerLifecycleObserver(this)
                .setIndicator(RectangleIndicator(this))
                .setIndicatorSelectedWidth(SizeUtils.dp2px(12f))
                .setIndicatorSpace(SizeUtils.dp2px(4f))
                .setIndicatorRadius(0)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setAdapter(bannerAdapter) // 绑定适配器
        }
    }
}
