/*
 * Base fragment for a list of circle posts: it shows the view model's pages in a linear or
 * staggered RecyclerView, acts on every item callback from the list adapters, and keeps the list
 * in step with changes broadcast through CircleObservable. A refresh first asks shouldShowAd; it
 * then either calls loadList directly or loads and renders a data-stream ad, and renderCallBack
 * parks that ad on the view model before loading the list. Each answer from contentListLive is
 * then set or appended on the adapter. The adRequestEnabled flag is shared by every ad callback
 * and tells a refresh (true) from a load-more (false). initView must run before initListener and
 * the observers, because they all use the adapter it builds; the scroll listener plays the first
 * fully visible video, and onDestroy undoes the observer, location, video and ad work.
 */
package com.calnevio.conversation.circle.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.bean.serialize.CircleSize
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.ShareCircleBottomDialog
import com.calnevio.base.view.dialog.ShareCirclePosterDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.CircleDiffCallback
import com.calnevio.conversation.circle.adapter.CircleDynamicAdapter
import com.calnevio.conversation.circle.adapter.CircleStaggeredAdapter
import com.calnevio.conversation.circle.dialog.CircleVisibleRangeDialog
import com.calnevio.conversation.circle.vm.CircleDynamicListBaseVM
import com.calnevio.conversation.databinding.FragmentGroupCircleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.disableItemAnimations
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.setDefaultColorScheme
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.interfaces.ad.OnDataStreamAdListener
import com.dorlarix.basic.interfaces.ad.OnDataStreamAdRenderListener
import com.dorlarix.basic.utils.LocationPresenter
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.ad.AdProxy
import com.calnevio.base.view.wight.EmptyControlVideo
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.frag.LazyBaseFragment
import com.dorlarix.im.PbGroupCircle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the view model, the empty-list hint and the targets of several item clicks;
 * the open hooks further down switch options, ads, location and the layout on or off.
 */
abstract class CircleDynamicBaseFragment : LazyBaseFragment<FragmentGroupCircleBinding>(),
    CircleDynamicAdapter.OnCirCleItemClickListener, CircleInfoObserver,
    LocationPresenter.OnLocationListener,
    SwipeRefreshLayout.OnRefreshListener, OnDataStreamAdListener {
    /**
     * Called again at every use; the fragment keeps no reference of its own, so each call is
     * expected to return the view model that holds this list's state.
     */
    abstract fun getViewModel(): CircleDynamicListBaseVM

    private var groupInfo: GroupInfoTable? = null
    private var tipsDialog: TipsDialog? = null
    private var shareDialog: ShareCircleBottomDialog? = null
    private var posterDialog: ShareCirclePosterDialog? = null
    private var rewardDialog: RewardDialog? = null
    private var rewardTipsDialog: TipsDialog? = null

    /**
     * Set by markNeedRefresh, also while a refresh or page load is answered in the background;
     * onResume clears it and refreshes once.
     */
    private var needRefresh = false

    //Data Stream Ad
    private var adRequestEnabled = true
    /**
     * Handed to the adapter through isSelectMode.
     */
    private var selectable: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGroupCircleBinding {
        // Inflated without the container, so the root view gets no layout params from a parent.
        return FragmentGroupCircleBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        if (selectable) {
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onGroupInfo(info: GroupCircleInfoTable) {
    }

    override fun getCurrentGroupId(): Long {
        // The id comes from obtainRooter, which initView calls.
        return getViewModel().rooter
    }

    override fun isSelectMode(): Boolean {
        return selectable
    }

    override fun onShareClick(item: CircleDynamicBean) {
        onItemDelete2(item)
    }

    /***
     * 当列表点击
     */
    override fun onItemClick(item: CircleDynamicBean) {
        onItemRecommend(item)
    }

    abstract fun onItemRecommend(item: CircleDynamicBean)

    abstract fun onContentClick2(item: CircleDynamicBean)

    abstract fun onCollectItem(item: CircleDynamicBean)

    abstract fun onItemDelete2(item: CircleDynamicBean)

    override fun onTopicClick(item: CircleDynamicBean) {
        ArouterUtils.shareCircleTopic(item)
    }

    fun onRetry() {
        onRefresh()
    }

    override fun isOperateEnabled(): Boolean {
        return true
    }

    override fun canShowTopic(): Boolean {
        return true
    }

    // 点赞
    override fun onLikeChanged(isLike: Boolean, item: CircleDynamicBean) {
        // The animation plays only when a post is liked, but the view model request is sent for a
        // like and an unlike alike.
        if (isLike) UiUtil.startSimpleAnimator(binding.likeAnimate)
        getViewModel().likeCircleDynamic(item)
    }

    override fun onContentClick(item: CircleDynamicBean) {
        onContentClick2(item)
    }

    override fun onCommentClick(item: CircleDynamicBean) {
        onCollectItem(item)
    }

    override fun onMoreClick(item: CircleDynamicBean) {
        showMoreOperateDialog(item)
    }

    override fun onItemDelete(item: CircleDynamicBean) {
        // Deletion is broadcast to all observers, this fragment included; its onDynamicUpdated
        // then shows a toast and removes the item from the list.
        CircleObservable.notifyDynamicUpdated(item)
    }

    override fun onCollectClick(item: CircleDynamicBean) {
        showRewardDialog(item)
    }

    override fun onMediaClick(
        item: CircleDynamicBean,
        position: Int,
        videoView: View?,
        imgs: List<View>
    ) {
        // Type 4 items open a video screen; the audit list opens a plain viewer with the video
        // path, every other list opens the circle video page.
        if (item.type == 4) {// 视频
            if (this is CircleAuditListFragment){
                ArouterUtils.openShowPicVideo(item.videoPath, 4)
            }else {
                ArouterUtils.openCircleVideo(item)
            }
        } else {
            val pictures = ArrayList<PictureBean>()
            for (i in item.pictures.indices) {
                // The cast assumes every entry of pictures is a CirclePicture; any other type
                // throws.
                val picture = item.pictures[i] as CirclePicture
                val size: CircleSize? = picture.size
                // A picture without a size is passed on as 0 by 0.
                val pictureBean = PictureBean(
                    picture.path,
                    size?.w ?: 0,
                    size?.h ?: 0
                )
                // imgs is read at the picture's own index, so it has to line up with pictures; the
                // on-screen position is set inside tryLogOrNull, and the picture is added either
                // way.
                tryLogOrNull { pictureBean.setXY(imgs[i]) }
                pictures.add(pictureBean)
            }
            ArouterUtils.openShowPicMore(requireActivity(), pictures, position, videoView)
        }
    }

    override fun onItemLongClick(item: CircleDynamicBean, itemView: View) {
        handleItemLongClick(item, itemView)
    }

    override fun isCheckVisible(): Boolean {
        return false
    }

    override fun onItemShare(item: CircleDynamicBean) {
        reportCircle(item)
    }

    override fun onReplyClick(item: CircleDynamicBean) {
        // Anonymous posts cannot be collected: a toast is shown and no request is sent.
        if (item.isAnonymous) {
            showToast(R.string.anon_circle_cannot_collect)
            return
        }
        // The observers of ldCircleCollectDispose and errorLiveData close this dialog again.
        val dialog = getOrCreateLoadingDialog()
        dialog?.show()
        getViewModel().collectDispose(item)
    }

    override fun onUserClick(item: CircleDynamicBean) {
        // When visibleUsers is non-empty the dialog lists those users with the flag true;
        // otherwise it lists invisibleUsers with the flag false.
        val users: LongArray =
            if (item.visibleUsers.isNotEmpty()) item.visibleUsers else item.invisibleUsers
        val dialog = CircleVisibleRangeDialog(requireContext(), item.visibleUsers.isNotEmpty(), users)
        dialog.show()
    }

    override fun onAvatarClick(item: CircleDynamicBean) {
        // Anonymous posts open nothing. A circle post checks membership first, a topic post goes
        // straight to the user page, and a post that is neither does nothing.
        if (item.isAnonymous) return
        if (getViewModel().isCircle(item.gid)) {
            // The answer comes back in a callback, so the navigation may happen after the click
            // has returned.
            getViewModel().checkSelfGroupInside(item.gid) { inGroup ->
                if (inGroup) {
                    ArouterUtils.openGroupSeeMember(item.gid, item.uid, 547)
                } else {
                    ArouterUser.jumpUserInfo(
                        item.uid,
                        547
                    )
                }
            }
        } else if (getViewModel().isTopic(item.gid)) {
            ArouterUser.jumpUserInfo(
                item.uid,
                547
            )
        }
    }

    override fun onCircleInfoClick(item: CircleDynamicBean) {
        // isCheckVisible is false here, so the base class always opens the circle main page or the
        // group info page.
        if (isCheckVisible()) return
        getViewModel().checkSelfGroupInside(item.gid){
            if (it){
                ArouterUtils.openGroupCircleMain(item.gid)
            }else{
                ArouterUtils.openGroupInfo(item.gid)
            }
        }
    }

    override fun onDynamicStateChanged(circleBean: CircleDynamicBean, flag: Boolean) {
        // Any state change shows the spinner and reloads the whole list instead of updating a
        // single row.
        binding.refreshLayout.isRefreshing = true
        onRefresh()
    }
    /*--------------------------------------- 页面控制 ---------------------------------------------*/
    private var dataLoaded = false
    private var playingVideo: EmptyControlVideo? = null
    abstract fun getEmptyHint():String
    /**
     * When scrolling stops, the first fully visible video is played. States other than idle,
     * dragging and settling pause and drop the tracked video.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // 空闲
                    playVisibleVideo()
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {} // 拖拽
                RecyclerView.SCROLL_STATE_SETTLING -> {} // 滚动
                else -> {
                    if (playingVideo != null) {
                        playingVideo!!.onVideoPause()
                        playingVideo = null
                    }
                }
            }
        }
    }

    /**
     * Built in initView; every use before that sees null.
     */
    protected var adapter: BaseQuickAdapter<CircleDynamicBean, BaseViewHolder>? = null
        private set

    /**
     * Assigned in initView; a read before initView throws.
     */
    private lateinit var emptyTv: TextView

    override fun onLazyLoad() {
        // The spinner is switched on together with the request; the contentListLive observer and
        // the error observer switch it off.
        getViewModel().refreshList()
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun initView() {
        // refreshEnabled is read only here, so setRefreshEnabled has to be called before initView
        // runs.
        binding.refreshLayout.isEnabled = refreshEnabled
        binding.refreshLayout.setDefaultColorScheme()
        binding.rvCircle.layoutManager = createLayoutManager()
        // A staggered grid gets CircleStaggeredAdapter with gap handling off; any other layout
        // gets a 10 dp divider and CircleDynamicAdapter with a diff callback.
        adapter = if (binding.rvCircle.layoutManager is StaggeredGridLayoutManager) {
            (binding.rvCircle.layoutManager as StaggeredGridLayoutManager).setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE
            )
            CircleStaggeredAdapter()
        } else {
            binding.rvCircle.addItemDecoration(
                ItemDecoration(
                    RecyclerView.VERTICAL,
                    UiUtil.getThemeColor(requireContext(), R.attr.color_F3F4F8_242425),
                    UiUtil.dpToPx(10F),
                    0
                )
            )
            CircleDynamicAdapter().apply {
                setDiffCallback(CircleDiffCallback())
            }
        }
        binding.rvCircle.run {
            setHasFixedSize(false)
            disableItemAnimations()
            // Clears the animator as well, so insertions and partial payload updates do not
            // animate.
            itemAnimator = null
            adapter = this@CircleDynamicBaseFragment.adapter
        }
        // Load-more stays off until a refresh reports more pages.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        // emptyView belongs to the fragment, not the view, so after the view is rebuilt it can
        // still sit in the old parent; it is detached first so that setEmptyView can attach it
        // again.
        emptyView.parent?.let {
            (it as ViewGroup).removeView(emptyView)
        }
        adapter?.setEmptyView(emptyView)
        emptyTv = emptyView.findViewById(R.id.tvEmptyNotice)
        emptyTv.text = getEmptyHint()
        // Fetches the rooter that getCurrentGroupId returns.
        getViewModel().obtainRooter()
        // 添加观察者
        CircleObservable.addObserver(this)
        // isLocationEnabled is true by default, so the base class always starts location; a
        // subclass that turns it off still gets location when the permission is granted.
        if (isLocationEnabled() || PermissionHelper.isLocationGranted()) {
            locationPresenter.setOnLocationListener(this)
            locationPresenter.startLocation()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Any error closes the loading dialog and the spinner before the message is shown.
        getViewModel().errorLiveData.observe(this) {
            dismissLoadingDialog()
            binding?.refreshLayout?.isRefreshing = false
            showError(it)
        }
        // The cache fills the list only until real data has arrived, so a late cache value cannot
        // overwrite fresher pages.
        getViewModel().ldListCache.observe(this) {
            if (!dataLoaded) {
                adapter?.setList(it)
            }
        }
        // Only the tab in front takes its list's answers: the app-wide list replays its last answer (an
        // earlier opening's page) as a tab starts, which was appended to the new list before its refresh.
        // A tab left while its refresh or its next page was loading refreshes again when shown.
        contentListLive().observe(this) {
            if (!isResumed) { if (binding.refreshLayout.isRefreshing || adapter?.loadMoreModule?.isLoading == true) markNeedRefresh(); return@observe }
            if (adapter == null) return@observe
            // Marks real data as shown, so the ldListCache observer stops changing the list.
            dataLoaded = true
            val isStaggeredGridLayout = binding.rvCircle.layoutManager is StaggeredGridLayoutManager

            if (it.first) {
                binding.refreshLayout.isRefreshing = false
                if (isStaggeredGridLayout) {
                    adapter?.setList(it.second)
                } else {
                    // 置顶时插入到第三项

                    //获取置顶的view
                    val firstItem = it.second.firstOrNull()
                    // With a first item of type 100000 the ad goes in at index 3, otherwise at 2.
                    // It is inserted only when the page is longer than that index: a 3-item page
                    // with index 3 keeps circleBean on the view model for a later refresh.
                    val insertIndex = if (firstItem?.type == 100000) 3 else 2
                    if (getViewModel().circleBean != null) {
                        if (it.second.size > insertIndex) {
                            // Inserts into the emitted list itself, which setList then shows.
                            it.second.add(insertIndex, getViewModel().circleBean!!)
                            getViewModel().circleBean = null
                        }
                    }
                    adapter?.setList(it.second)
                }
                // The third part says whether more pages exist: either load-more is switched on or
                // the end footer is shown.
                if (it.third) {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
                onAfterRefresh()
            } else {
                // A later page: the load-more state is updated, then the page is appended.
                if (it.third) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
                adapter?.addData(it.second)
                onAfterLoad()
                // Preloads the ad for the next page. By now adRequestEnabled is false, so
                // onDataStreamAdLoaded does not render it; the next load-more renders it through
                // renderDataStreamAd.
                if (it.third && shouldShowAd(false))
                    AdProxy.loadDataStreamAd(requireActivity(), this)
            }

        }
        getViewModel().likeCircleLiveData.observe(this) {
            // Steps out of CircleObservable while broadcasting, so its own onDynamicFlagChanged is
            // not called for the like it started; the other observers still get it. Afterwards it
            // registers again.
            CircleObservable.removeObserver(this)
            CircleObservable.notifyDynamicFlagChanged(it, false)
            CircleObservable.addObserver(this)
        }
        // The collect and reward answers are taken only by the list in front: the app-wide view
        // model hands a list opened later (another tab, the circle opened again) the last answer.
        getViewModel().ldCircleCollectDispose.observeInFront {
            dismissLoadingDialog()
            // indexOf relies on the bean's equality. A post that is no longer in the list still
            // gets a plain success toast.
            val index: Int = (adapter?.data?.indexOf(it) ?: -1)
            if (index < 0) {
                showToast(R.string.operate_success)
                return@observeInFront
            }
            // The "collect" payload lets the adapter rebind only the collect state of the row.
            adapter?.notifyItemChanged(index, "collect")
        }
        getViewModel().deleteCircleLiveData.observe(this) {
            // Removes the post the view model reports as deleted.
            adapter?.remove(it)
        }
        getViewModel().circleRewardLiveData.observeInFront {
            dismissLoadingDialog()
            // The first part marks success; on failure the second part, when present, is shown as
            // the error.
            if (it?.first == true) {
                showToast(R.string.reward_suc)
            } else {
                if (it?.second != null) {
                    showError(it.second!!)
                } else showToast(R.string.operation_failed)
            }
        }
    }

    /**
     * Bound to the fragment's lifecycle, but answers that arrive while the fragment is started and
     * not resumed are dropped; LiveData does not deliver them again to this observer.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@CircleDynamicBaseFragment) { if (isResumed) onChanged(it) }

    // The list answers this list takes; a list whose view model serves several lists takes its own.
    protected open fun contentListLive() = getViewModel().contentListLive

    override fun initListener() {
        super.initListener()
        // The click listener is wired through the concrete adapter class, because the field is
        // typed as the base adapter.
        if (adapter is CircleDynamicAdapter) {
            (adapter as CircleDynamicAdapter).setOnItemClickListener(this)
        } else if (adapter is CircleStaggeredAdapter) {
            (adapter as CircleStaggeredAdapter).setOnItemClickListener(this)
        }
        binding.rvCircle.addOnScrollListener(scrollListener)
        // Marks the load-more path. Without an ad, renderCallBack is called directly with a null
        // view, so both branches end in loadList(false, false) from renderCallBack.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            if (isDetached) return@setOnLoadMoreListener
            adRequestEnabled = false
            if (!shouldShowAd(false))
                renderCallBack.onDataStreamAdRendered(null, "")
            else
                AdProxy.renderDataStreamAd(
                    requireActivity(),
                    renderCallBack,
                    this@CircleDynamicBaseFragment
                )
        }
        binding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * While a refresh waits for an ad, any ad event loads the first page without an ad; after a
     * load-more has started, the event is ignored.
     */
    override fun onAdEvent(code: Int, msg: String, extra: Any?) {
        if (adRequestEnabled)
            getViewModel().loadList(true, false)
    }

    override fun onRefresh() {
        adRequestEnabled = true
        // force skips the minimum item count, so even an empty list can get an ad on refresh; the
        // spacing check from the last ad still applies.
        if (!shouldShowAd(true))
            getViewModel().loadList(true, false)
        else
            AdProxy.loadDataStreamAd(requireActivity(), this)
    }

    /*--------------------------------------- 按钮点击事件 ------------------------------------------*/
    /**
     * 更多操作弹出对话框
     *
     * @param bean 数据的Bean
     */
    private fun showMoreOperateDialog(bean: CircleDynamicBean) {
        // Dislike and share depend on the hooks, copy appears only for non-empty text, and report
        // only for other users' posts; with no options left, no dialog is shown.
        val builder = BottomPushDialogV2.createBuilder(requireContext())
        if (showDislikeOption()) builder.addItemRes(
            R.string.dislike,
            "disLike"
        )
        if (showShareOption()) builder.addItemRes(
            R.string.share, "share"
        )

        if (!bean.text.isEmptyText())
            builder.addItemRes(R.string.copy, "copy")

        if (bean.uid != SpUserHelper.userId) {
            builder.addItemRes(R.string.accuse, "accuse")
        }
        if (builder.getItems().isEmpty()) return
        builder.setItemClickListener(object : BottomPushDialogV2.OnDialogItemClickListener {
            override fun onItemClick(clickedBean: BottomPushDialogBean) {
                when (clickedBean.tag) {
                    "disLike" -> CircleObservable.notifyDynamicUpdated(bean)
                    "share" -> showShareCircleDialog(bean)
                    "copy" -> {
                        //复制
                        if (!bean.text.isEmptyText()) {
                            UiUtil.copyToClipboard(requireContext(), bean.text)
                            showToast(R.string.ok_copy_it)
                        }
                    }
                    // 举报
                    "accuse" -> reportCircle(bean)
                }
            }
        }).build().show()
    }

    fun reportCircle(item: CircleDynamicBean) {
        // The report query is serialized to protobuf bytes and handed to the report screen.
        val reportQuery = PbGroupCircle.GroupCircleReportQuery.newBuilder().setGid(item.gid)
            .setCid(item.id).setRuid(item.uid).setContent(item.originContentJson).build()
        val query = reportQuery.toByteArray()
        ArouterUtils.openGroupCircleReport(query)
    }

    /**
     * 数据变化
     */
    override fun onDynamicFlagChanged(bean: CircleDynamicBean, delete: Boolean) {
        // The post is looked up by id in the shown data; a post that is not shown is ignored.
        val old = getViewModel().findCircleById(bean.id, adapter?.data ?: emptyList()) ?: return
        if (delete) {
            adapter?.remove(old)
        } else {
            // Copies the new values into the shown item and redraws its row; a delete flag removes
            // the row instead.
            val newItem = old.copyFrom(bean)
            val itemIndex = adapter?.data?.indexOf(newItem) ?: -1
            if (itemIndex < 0) return
            adapter?.notifyItemChanged(itemIndex)
        }
    }

    override fun onDynamicUpdated(item: CircleDynamicBean) {
        // The toast is shown even when the post is not in this list.
        UiUtil.showToast(R.string.will_recommend_like_circle)
        val old = getViewModel().findCircleById(item.id, adapter?.data ?: emptyList())
        if (old != null) {
            adapter?.remove(old)
        }
    }

    private fun showShareCircleDialog(item: CircleDynamicBean) {
        // An open share dialog is closed, and a new dialog is built for the current item on each
        // call.
        shareDialog?.dismiss()
        shareDialog = null
        if (shareDialog == null) {
            shareDialog = ShareCircleBottomDialog(requireContext()) { isPoster ->
                if (isPoster) {
                    showPosterDialog(item)
                } else {
                    val data = SelectedEnterData(
                        type = 27,
                        shareCircle = item,
                        showItemGroup = true
                    )
                    ArouterUtils.openSelectContacts(requireActivity(), data)
                }
            }
        }
        shareDialog?.show()
    }

    private fun showPosterDialog(item: CircleDynamicBean) {
        posterDialog = null
        if (posterDialog == null) {
            posterDialog = ShareCirclePosterDialog(item) {
                // While the poster dialog is open the fragment runs its own onPause (pausing
                // video) and runs onResume when it closes, which can also start a pending refresh.
                if (it) onPause() else onResume()
            }
        }
        posterDialog?.show(requireActivity().supportFragmentManager, "1")
    }

    private fun showShareDialog(item: CircleDynamicBean) {
        lifecycleScope.launch {
            // 群信息只查询一次
            if (groupInfo == null) {
                groupInfo = Dao.groupInfoDao()?.getGroupInfo(item.gid)
            }
            withContext(Dispatchers.Main) {
                if (groupInfo != null) {
                    tipsDialog = DialogUtils.createShareCircleDialog(
                        requireContext(),
                        groupInfo?.groupName ?: ""
                    ) {
                        getViewModel().shareCircle(Qid(3, item.gid), item)
                    }
                    tipsDialog?.show()
                }
            }
        }
    }

    /**
     * 显示打赏弹出框
     */
    private fun showRewardDialog(item: CircleDynamicBean) {
        val context = requireContext()
        rewardDialog = RewardDialog(context) { score ->
            if (item.uid == SpUserHelper.userId) {
                showToast(R.string.can_t_reward_myself)
                return@RewardDialog
            }
            rewardTipsDialog?.dismiss()
            // An anonymous author's name is shown fuzzed; a missing name falls back to "Ta".
            val name: CharSequence =
                if (item.isAnonymous) UiUtil.getFuzzyText(item.user?.showName ?: "Ta") else item.user?.showName
                    ?: "Ta"
            rewardTipsDialog =
                DialogUtils.createRewardScoreDialog(requireContext(), score, name.toString(), item.isAnonymous) {
                    val dialog = getOrCreateLoadingDialog()
                    dialog?.show()
                    // The circleRewardLiveData observer closes the loading dialog and shows the
                    // result.
                    getViewModel().giveCircleScore(item.id, item.gid, score.toLong())
                }
            rewardTipsDialog?.show()
        }
        rewardDialog?.show()
    }

    /*--------------------------------------- Location ---------------------------------------------*/
    private val locationPresenterLazy = lazy { LocationPresenter(requireContext()) }
    private val locationPresenter by locationPresenterLazy

    override fun onLocationResult(location: LocationPresenter.Location?) {
        // A null location leaves the view model's values as they are.
        if (location == null) return
        getViewModel().rewardBalance = location.latitude
        getViewModel().score = location.longitude
    }

    protected open fun isLocationEnabled(): Boolean {
        return true
    }

    /*--------------------------------------- Other ------------------------------------------------*/

    private val renderCallBack = object : OnDataStreamAdRenderListener {
        // Refresh path: the ad is parked as circleBean and the first page reloads, placing it as
        // shown in the list observer. Load-more path: the ad is appended at the end before the
        // next page loads. A null view just loads.
        override fun onDataStreamAdRendered(adView: View?, adTag: String) {
            if (isDetached) return
            if (activity?.isDestroyed == true) return
            if (adRequestEnabled) {
                if (adView != null)
                    getViewModel().circleBean =
                        CircleDynamicBean(type = 999990, adTag = adTag, adView = adView)
                getViewModel().loadList(true, false)
            } else {
                if (adView != null) adapter?.addData(
                    CircleDynamicBean(
                        type = 999990,
                        adTag = adTag,
                        adView = adView
                    )
                )
                getViewModel().loadList(false, false)
            }
        }
    }

    private fun shouldShowAd(force: Boolean): Boolean {
        // Needs the adapter, so it may only run after initView.
        val data = adapter!!.data
        val dataCount = data.size
        // Ads have to be allowed by this list and by AdProxy, with a positive spacing, and the
        // list must hold at least adPercent items unless force is set.
        if (!(isAdAllowed() && !AdProxy.isAdSuppressed() && AdProxy.adPercent > 0 && (dataCount >= AdProxy.adPercent || force)))
            return false
        val lastAd =
            adapter!!.data.lastOrNull { it.type == 999990 }
        // Needs at least adPercent items after the last ad. With adPercent 5 and 12 items, an ad
        // at index 8 leaves 12 - 1 - 8 = 3, so no ad; with no ad yet, the answer is yes.
        return if (lastAd != null) dataCount - 1 - adapter!!.data.indexOf(lastAd) >= AdProxy.adPercent else true
    }

    override fun onDataStreamAdReady() {
        // No ad to show: the refresh loads the list, as onAdEvent does.
        if (adRequestEnabled)
            getViewModel().loadList(true, false)
    }

    /**
     * Renders only on the refresh path; an ad preloaded after a page stays with AdProxy until the
     * next load-more renders it.
     */
    override fun <T> onDataStreamAdLoaded(adList: List<T>) {
        if (adRequestEnabled)
            AdProxy.renderDataStreamAd(requireActivity(), renderCallBack, this)
    }

    override fun onDestroy() {
        shareDialog?.dismiss()
        shareDialog = null
        posterDialog?.dismiss()
        posterDialog = null
        // 移除观察者
        CircleObservable.removeObserver(this)
        tipsDialog?.dismiss()
        tipsDialog = null
        locationPresenter.destroy()
        tryLogOrNull {
            binding?.rvCircle?.removeOnScrollListener(scrollListener)
        }
        playingVideo?.release()
        playingVideo = null
        GSYVideoManager.releaseAllVideos()
        getViewModel().circleBean = null
        // The ids of all shown items are passed on when the fragment's ads are closed.
        val dataList = adapter?.data?.map { it.id }
        AdProxy.closeAd(this@CircleDynamicBaseFragment, dataList)
        super.onDestroy()
    }

    /**
     * -1 means no tracked video position.
     */
    private var playingPosition = -1

    /**
     * 视频滚动播放，播放可见区域的视频
     */
    private fun playVisibleVideo() {
        if (adapter == null) return
        val layoutManager = binding.rvCircle.layoutManager
        if (layoutManager == null) return
        // Only linear layouts auto-play; a staggered grid returns here.
        if (layoutManager !is LinearLayoutManager) return
        if (adapter == null) return
        // 终止上次播放的视频
        val linearLayoutManager: LinearLayoutManager = layoutManager
        val firstVisibleIndex = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = linearLayoutManager.findLastVisibleItemPosition()
        // A tracked video whose row has scrolled fully out of the visible range is paused and
        // forgotten.
        if (playingPosition in 0..firstVisibleIndex - 1 || playingPosition > lastVisibleIndex) {
            playingVideo?.onVideoPause()
            playingPosition = -1
        }

        // 遍历展示非文布局中的视频布局
        var firstVideoIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVideoIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // Positions are moved by the header count before they are used as data indexes; the two
        // checks return when the resulting range falls outside the data.
        firstVideoIndex -= adapter!!.headerLayoutCount
        val lastNum2 = lastVideoIndex - adapter!!.headerLayoutCount
        if (!(firstVideoIndex in 0 until adapter!!.data.size + adapter!!.headerLayoutCount)) {
            return
        }
        if (!(firstVideoIndex <= lastNum2 && lastNum2 < adapter!!.data.size + adapter!!.headerLayoutCount)) {
            return
        }
        var videoPosition = -1
        var videoItem: CircleDynamicBean? = null
        if (firstVideoIndex <= lastVideoIndex) {
            // The first type 4 item in the range is the one to play.
            for (i in firstVideoIndex..lastVideoIndex) {
                if (adapter!!.data[i].type == 4) {
                    videoItem = adapter!!.data[i]
                    videoPosition = i
                    break
                }
            }
        }
        if (videoItem == null || videoPosition < 0) return
        // A row that is not laid out yet has no view holder, and nothing is played.
        val findViewHolderForAdapterPosition = binding.rvCircle.findViewHolderForAdapterPosition(
            videoPosition
        ) ?: return
        val myVideo =
            findViewHolderForAdapterPosition.itemView.findViewById<EmptyControlVideo>(R.id.videoView)
                ?: return
        if (myVideo.visibility != View.VISIBLE) {
            return
        }
        // A video that is already playing is only tracked.
        if (myVideo.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            playingVideo = myVideo
            playingPosition = videoPosition
            return
        }
        // 开始新播放
        if (playingVideo != null && playingVideo?.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            playingVideo?.onVideoPause()
        }
        // A paused video resumes where it stopped; any other state starts playback from the
        // beginning.
        if (myVideo.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            myVideo.onVideoResume()
        } else {
            myVideo.startPlayLogic()
        }
        playingVideo = myVideo
        playingPosition = videoPosition
    }

    override fun onPause() {
        super.onPause()
        // The tracked video stays tracked, so the next idle scroll can resume it.
        playingVideo?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag set by markNeedRefresh and runs one visible refresh.
        if (needRefresh) {
            needRefresh = false
            binding.refreshLayout.isRefreshing = true
            onRefresh()
        }
    }

    override fun onVideoStateChanged(videoView: EmptyControlVideo) {
        // The adapter reports a video that changed state; it becomes the tracked one.
        playingVideo = videoView
    }

    override fun onVideoPlayEnd(videoView: EmptyControlVideo) {
        // A finished video is forgotten, so the next idle scroll can pick a video again.
        playingVideo = null
        playingPosition = -1
    }

    /**
     * Empty here; subclasses add long-press handling.
     */
    protected open fun handleItemLongClick(item: CircleDynamicBean, itemView: View) {

    }

    // 更多操作中是否显示“不喜欢”
    protected open fun showDislikeOption(): Boolean {
        return false
    }

    // 更多操作中是否显示“分享”
    protected open fun showShareOption(): Boolean {
        return false
    }

    /**
     * Checked first in shouldShowAd; returning false here stops every ad request from this list.
     */
    protected open fun isAdAllowed(): Boolean {
        return true
    }

    /**
     * A subclass that returns a StaggeredGridLayoutManager gets the staggered adapter and no
     * auto-play.
     */
    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    protected open fun onAfterLoad() {}

    protected open fun onAfterRefresh() {}
    private var refreshEnabled = true
    /**
     * Takes effect only when called before initView.
     */
    protected fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }

    fun setAllItemsSelected(isChecked: Boolean) {
        // With no adapter the function returns without redrawing; otherwise every item's check
        // state changes and all rows redraw.
        adapter?.data?.forEach {
            it.isCheck = isChecked
        } ?: return
        adapter?.notifyDataSetChanged()
    }

    fun scrollToTop() {
        // An empty or missing list is not scrolled.
        if (adapter?.data.isNullOrEmpty()) return
        binding.rvCircle.smoothScrollToPosition(0)
    }

    fun refreshData() {
        binding.refreshLayout.isRefreshing = true
        onRefresh()
    }

    fun setListBackground(@ColorInt color: Int) {
        binding.rvCircle.setBackgroundColor(color)
    }

    /**
     * Called from outside, and by the list observer when an answer arrives while the fragment is
     * not in front.
     */
    fun markNeedRefresh() {
        needRefresh = true
    }

    /**
     * Inflated once, with no parent, and kept for the fragment's whole life, across rebuilt views.
     */
    private val emptyViewLazy =
        lazy { LayoutInflater.from(requireContext()).inflate(R.layout.empty_group_circle, null) }
    private val emptyView by emptyViewLazy
}
