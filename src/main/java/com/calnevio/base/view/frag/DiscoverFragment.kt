package com.calnevio.base.view.frag

import android.view.View
import android.view.ViewTreeObserver
import android.widget.Checkable

import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.banner.BannerImageAdapter
import com.calnevio.base.bean.BannerAdBean
import com.calnevio.base.bean.event.NearbyLocationEvent
import com.calnevio.base.bean.event.OpenMomEvent
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.DiscoverHideBean
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.dorlarix.basic.ext.setOnSingleClick
import com.calnevio.base.jh.FloatHelper
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.VersionUpdateUtil
import com.dorlarix.basic.utils.ad.AdProxy
import com.calnevio.base.view.components.ItemViewSimple
import com.dorlarix.basic.view.dialog.TipsDialog
import com.calnevio.base.viewmodel.DiscoverVM
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

/** 发现Tab */
@Route(path = "/base/DiscoverFragment")
class DiscoverFragment : BaseMvvmFragment(), View.OnClickListener, BusProxy.OnBusEvent,
    MsgUnreadCountBroadcaster.FriendCountBroadcast,
    MsgUnreadCountBroadcaster.MomManagerMsgBroadcast, MsgUnreadCountBroadcaster.CircleMsgBroadcast {
    // The views of the layout (formerly kotlinx synthetics).
    private val itemBatDeclare: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemBatDeclare)
    private val itemBatGame: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemBatGame)
    private val itemInviteWeal: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemInviteWeal)
    private val itemRanking: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemRanking)
    private val itemScan: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemScan)
    private val itemScoreRanking: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemScoreRanking)
    private val itemSearchSearch: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemSearchSearch)
    private val itemSeeCircle: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemSeeCircle)
    private val itemSeeVideo: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemSeeVideo)
    private val itemWelfare: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemWelfare)
    private val itemBatGh: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemBatGh)
    private val itemBottle: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemBottle)
    private val itemMoment: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemMoment)
    private val itemNearby: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemNearby)
    private val itemNearbyChat: com.dorlarix.basic.view.components.ItemViewSimple get() = requireView().findViewById(R.id.itemNearbyChat)
    /**
     * Each getter calls findViewById again on every read, and requireView throws while the
     * fragment has no view, so none of these may be read before the view is created or after it is
     * destroyed.
     */
    private val banner: com.youth.banner.Banner<BannerAdBean, BannerImageAdapter> get() = requireView().findViewById(R.id.banner)
    private val lLayout: android.widget.LinearLayout get() = requireView().findViewById(R.id.lLayout)
    private val titleBar: com.dorlarix.basic.view.components.GeneralTitleBar get() = requireView().findViewById(R.id.titleBar)


    @InjectVm
    private lateinit var vm: DiscoverVM

    override fun getLayoutId() = R.layout.fragment_discover

    /**
     * The observers use the fragment itself as LifecycleOwner, not its view, so each stays
     * registered until the fragment is destroyed.
     */
    override fun initView() {
        super.initView()
        // 观察顶部banner广告数据
        vm.ldTopAds.observe(this) { handleAdsLoaded(it) }
        // 观察Hide配置
        vm.ldHide.observe(this) { onHideConfigLoaded(it) }
        // 观察跳转链接
        vm.ldSignUrl.observe(this) { navigateToRoute(it) }
    }

    override fun initListener() {
        BusProxy.register(this, "discover_event_mom_nearby")
        // The welfare dot shows unless the stored stamp falls on today, and the BAT row shows its
        // dot while rePoSecSch is zero or below, that is until onClick stores a time. The
        // broadcaster block then sets the markers from counts that exist before any callback
        // comes.
        itemWelfare.setRedPointShow(!TimeUtils.isToday(SpUserHelper.redPointWelfare))
        itemBatDeclare.setRedPointShow(SpHoldHelper.rePoSecSch <= 0)
        MsgUnreadCountBroadcaster.run {
            onMomAllChanged(instance.momTotal)
            onCircleHasNewChanged(instance.hasNew)
        }
        //顶部
        refreshBanner()
        // 加载Hide配置
        vm.loadDiscoverHideConfig()
        loadSeeVideoSwitch()
        //精灵畅玩
        itemBatGh.isVisible = false
    }

    /**
     * 展示配置控制的item
     */
    private fun showServiceConfigHide(bean: DiscoverHideBean) {
        // Entries are sorted ascending by sort and appended to the end of lLayout in that order,
        // so sorts 3, 1, 2 appear as 1, 2, 3. An entry is skipped when show is false, when the
        // current channel is listed in unShow, or when action is blank.
        val channel = SimpleUtils.getUmengChannel()
        bean.hide.sortedBy { it.sort }.forEach { hise ->
            if (hise.show.not() || hise.unShow.contains(channel)
                || hise.action.isNullOrBlank()
            ) {
                return@forEach
            }
            val item = ItemViewSimple(requireContext()).apply {
                id = R.id.id_discover_config_item
                setLeftImage(hise.icon ?: "")
                setLeftTitle(hise.name)
            }
            lLayout.addView(item)
            item.forbidAccessibility()
            item.setOnClickListener {
                // Click guard kept on the view: with an accepted click at 1000 ms, a click at 1500
                // is dropped (500 is not over 800) and one at 1900 is taken (900 > 800). A
                // Checkable view skips the wait.
                val lastClick = item.getLastClickTime()
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > 800 || item is Checkable) {
                    item.setLastClickTime(currentTime)
                    if (hise.action.startsWith("api://")) {
                        vm.getJumpWebSign(hise.ids)
                    } else {
                        ArouterUtils.openRoute(hise.action)
                    }
                }
            }
        }
    }

    private fun refreshBanner() {
        // With ads off, no request is made and the title bar is shown at once. Otherwise the
        // visibility and the guide are settled in handleAdsLoaded once ldTopAds posts.
        if (AdProxy.isAdSuppressed()) {
            banner.isVisible = false
            titleBar.isVisible = true
            showMomentGuide()
            return
        }
        vm.loadTopAd()
    }

    /**
     * The guide runs only while no display time has been stored (zero or below). When itemMoment
     * is hidden it returns before storing, so a later call can try again.
     */
    private fun showMomentGuide() {
        activity ?: return
        if (requireActivity().isFinishing) return
        if (SpHoldHelper.getGuideShowDiscoverMoment() <= 0) {
            if (itemMoment.isVisible.not()) return
            // Waiting for a layout pass gives the anchor image its real position before the popup
            // is placed. The listener removes itself first, so the tip is shown at most once per
            // registration.
            itemMoment.getLeftImageView().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    itemMoment.getLeftImageView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 引导用户打开“广场”
                    UiUtil.showPopupTip(activity!!, UiUtil.getString2(R.string.click_there_open_moment), itemMoment.getLeftImageView())
                }
            })
            // Stored right after the listener is added and before the popup appears, so the guide
            // is not offered again even if that layout pass never happens.
            SpHoldHelper.setGuideShowDiscoverMoment(ServerSync.currentServerTime())
        }
    }

    private fun handleAdsLoaded(list: ArrayList<AdConfigBeanItem>?) {
        // Only the first scene with pos "find_top" counts. Each media URL of each ad becomes one
        // page that shares the ad's link: two ads with two and one media give three pages, and the
        // first two open the first ad's url. A null list, no matching scene, or null ads or medias
        // leave the list empty.
        val adScene = list?.firstOrNull { it.pos == "find_top" }
        val bannerList = ArrayList<BannerAdBean>()
        adScene?.ads?.forEach { ads ->
            // 去除空数组的情况
            ads.medias?.forEach { mediaUrl ->
                bannerList.add(BannerAdBean(mediaUrl, ads.url))
            }
        }
        if (bannerList.size > 0) {
            // 有广告，则将标题栏去掉
            val adapter = BannerImageAdapter(requireActivity(), bannerList)
            // Ties the banner to this fragment's lifecycle. Every posted list configures the
            // indicator and sets a new adapter again.
            banner.addBannerLifecycleObserver(this)
            banner.setIndicator(RectangleIndicator(activity))
            banner.setIndicatorSelectedWidth(SizeUtils.dp2px(12f))
            banner.setIndicatorSpace(SizeUtils.dp2px(4f))
            banner.setIndicatorRadius(0)
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            banner.setAdapter(adapter)
            banner.isVisible = true
            titleBar.isVisible = false
        } else {
            // 没有广告，则启用标题栏
            banner.isVisible = false
            titleBar.isVisible = true
        }
        // Runs after the banner and title bar visibility is settled in both branches, as
        // refreshBanner does on the ad-off path.
        showMomentGuide()
    }

    private fun onHideConfigLoaded(bean: DiscoverHideBean) {
        showServiceConfigHide(bean)
    }

    private fun navigateToRoute(signedUrl: String) {
        ArouterUtils.openRoute(signedUrl)
    }

    private fun loadSeeVideoSwitch() {
        // The config is read from "view_video_way.json". On the Huawei channel the callback
        // returns at once and leaves the row as the layout has it; otherwise the row is hidden and
        // its title is taken from the config.
        ServiceConfigProxy.obtainServiceConfig<SeeVideoSwitchBean>("view_video_way.json", { config ->
                if (VersionUpdateUtil.isHuaweiChannel()) return@obtainServiceConfig
                itemSeeVideo?.let {
                    // 入口始终隐藏
                    it.isVisible = config.item.show && false
                    it.setLeftTitle(config.item.name)
                }
        }, null)
    }

    /**
     * 隐藏附近功能
     */
    fun hideNearby(isShowLocation: Boolean) {
        itemNearby.isVisible = false
    }

    private fun showNearByPersonDialog() {
        // When the callback gets true, nearbyCanShow is cleared, so onClick opens the nearby page
        // directly from then on. In both cases the page is opened. The dialog is kept in
        // tipsDialog so that onDestroy can dismiss it.
        tipsDialog = DialogUtils.showNearbyPersonDialog(requireContext()) {
            if (it) {
                SpUserHelper.nearbyCanShow = false
            }
            ArouterUtils.openNearbyPerson()
        }
    }

    private var tipsDialog: TipsDialog? = null

    /**
     * Only the tag registered in initListener is handled. The payload is tested against both event
     * types: an OpenMomEvent sets whether the moment row is visible, and a NearbyLocationEvent
     * hides the nearby row.
     */
    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "discover_event_mom_nearby" -> {
                // 广场显隐界面配置
                if (data is OpenMomEvent) {
                    // 控制是否展示广场
                    itemMoment.isVisible = data.isOpenMoment
                }
                if (data is NearbyLocationEvent) {
                    hideNearby(data.isOpenNearbyLocation)
                }
            }
        }
    }

    override fun onMomAllChanged(count: Int) {
        itemMoment.setRedPointShow(count > 0)
    }

    override fun onCircleCountChanged(count: Int, msgType: Int) {
        // Only msgType 0 is handled. A positive count shows the number; zero or less clears it,
        // and the red point then follows hasNew alone.
        if (msgType != 0) return
        when {
            count > 0 -> itemSeeCircle?.setPointNum(count)
            count <= 0 -> itemSeeCircle?.setPointNum(0).apply {
                // 确保圈子总数为0时，红点也能消失
                itemSeeCircle?.setRedPointShow(MsgUnreadCountBroadcaster.instance.hasNew)
            }
        }
    }

    override fun onCircleHasNewChanged(hasNew: Boolean) {
        // The dot shows if either source has something: with hasNew false and circleCount 3 it is
        // still shown.
        itemSeeCircle?.setRedPointShow(hasNew || MsgUnreadCountBroadcaster.instance.circleCount > 0)
    }

    /**
     * Reached only by the rows bound in initObserver; rows added from the hide config use their
     * own listener.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.itemMoment -> navigateTo("/moment/MomentMainActivity")//广场
            R.id.itemBottle -> ArouterUtils.openBottle()//漂流瓶
            R.id.itemScan -> ScanUtils.intentToScanActivity(requireActivity(), 13)//扫一扫
            R.id.itemBatDeclare -> {
                // A positive stamp means initListener no longer shows this dot on later visits.
                // The bus post tells other listeners to clear their markers.
                SpHoldHelper.putRePoSecSch(System.currentTimeMillis())
                itemBatDeclare.setRedPointShow(false)
                BusProxy.post("red_point_welfare_clear")
                ArouterUtils.openRoute(HttpConstant.securityUrl)
            }//BAT宣言
            R.id.itemSearchSearch -> ArouterUtils.openSearch()//搜索
            R.id.itemWelfare -> {
                ArouterUtils.openWelfare()
                // Stamping today's server time keeps the dot hidden until the date changes, as
                // initListener tests it with isToday.
                SpUserHelper.redPointWelfare = ServerSync.currentServerTime()
                itemWelfare.setRedPointShow(false)
                BusProxy.post("red_point_welfare_clear")
            }//福利
            R.id.itemRanking -> ArouterUtils.openGradeRankingList()//存在感榜
            R.id.itemScoreRanking -> ArouterUtils.openScoreRanking()//积分榜
            // People nearby: the location notice comes first, until the user asks for no more reminders.
            R.id.itemNearby -> if (SpUserHelper.nearbyCanShow) showNearByPersonDialog() else ArouterUtils.openNearbyPerson()
            R.id.itemInviteWeal -> navigateTo("/user/InviteNewUserDataActivity")//邀请有惊喜
            R.id.itemBatGame -> ArouterUtils.openBatGameList()//休闲游戏
            R.id.itemSeeCircle -> {
                //圈子总数
                SpHoldHelper.putIsCirLaTm(ServerSync.currentServerTime())
                MsgUnreadCountBroadcaster.instance.updateHasNew(false)
                navigateTo("/conversation/CircleTotalActivity")
            }
            R.id.itemSeeVideo -> AdProxy.startSeeVideoActivity(requireActivity())//看视频赚钱
            R.id.itemNearbyChat -> {
                // 附近的趣聊
                UMEvent.onNearby()
                ArouterUtils.openNearbyChat()
            }
            R.id.itemBatGh -> FloatHelper.onJhEntranceClick(requireContext())// 精灵畅玩
        }
    }

    /**
     * Undoes the bus registration from initListener and the three broadcaster listeners from
     * initObserver. Dismissing the dialog before super keeps it from outliving its window.
     */
    override fun onDestroy() {
        BusProxy.unregister(this)
        tipsDialog?.dismiss()
        tipsDialog = null
        MsgUnreadCountBroadcaster.run {
            instance.removeFriendListener(this@DiscoverFragment)
            instance.removeMomManagerListener(this@DiscoverFragment)
            instance.removeCircleListener(this@DiscoverFragment)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the name and visibility follow later config changes. The
        // title is replaced only when the name is not blank, and a null config leaves the row
        // hidden.
        if (ServiceConfigProxy.getBatGameConfig()?.name.isNullOrBlank().not()) {
            itemBatGame.setLeftTitle(ServiceConfigProxy.getBatGameConfig()!!.name)
        }
        itemBatGame.isVisible = ServiceConfigProxy.getBatGameConfig()?.isShowDiscover() == true
    }

    /**
     * The broadcaster interfaces require these callbacks; friend and the other moment counts do
     * not change this screen.
     */
    override fun onFriendCountChanged(count: Int) {
    }

    override fun onFriendTagChanged(count: Int) {
    }

    override fun onFriendTotalChanged(count: Int) {
    }

    override fun onMomCountChanged(count: Int) {
    }

    override fun onMomHighChanged(count: Int) {
    }

    override fun onMomStarChanged(count: Int) {
    }

    override fun onMomTypeThreeChanged(count: Int) {
    }

    override fun onTitleBarReady() {
    }

    override fun loadData() {
        super.loadData()
        MsgUnreadCountBroadcaster.run {
            // Passing msgType 0 lets the stored count pass the filter in onCircleCountChanged, so
            // the row starts out matching the broadcaster.
            onCircleCountChanged(instance.circleCount, 0)
            onCircleHasNewChanged(instance.hasNew)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Adds the listeners that onDestroy removes. Each fixed row gets this fragment as its
        // listener through setOnSingleClick, so its clicks end up in onClick. itemBatGh is bound
        // even though initListener hides it.
        MsgUnreadCountBroadcaster.run {
            instance.addFriendListener(this@DiscoverFragment)
            instance.addMomManagerListener(this@DiscoverFragment)
            instance.addCircleListener(this@DiscoverFragment)
        }
        itemMoment.setOnSingleClick(this) // 广场
        itemBottle.setOnSingleClick(this) // 漂流瓶
        itemScan.setOnSingleClick(this) // 扫一扫
        itemWelfare.setOnSingleClick(this) // 福利小站
        itemBatDeclare.setOnSingleClick(this) // BAT宣言
        itemSearchSearch.setOnSingleClick(this) // 搜索
        itemRanking.setOnSingleClick(this) // 排行
        itemNearby.setOnSingleClick(this) // 附近
        itemInviteWeal.setOnSingleClick(this) // 邀请有惊喜
        itemBatGame.setOnSingleClick(this) // BAT休闲娱乐
        itemSeeCircle.setOnSingleClick(this) // 圈子总数
        itemSeeVideo.setOnSingleClick(this) // 看视频赚钱
        itemNearbyChat.setOnSingleClick(this) // 附近的趣聊
        itemScoreRanking.setOnSingleClick(this) // 积分榜
        itemBatGh.setOnSingleClick(this) // 精灵畅玩
    }
}
