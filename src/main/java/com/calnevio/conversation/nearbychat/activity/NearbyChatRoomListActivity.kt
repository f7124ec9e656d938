/*
 * Shows nearby chat rooms as swipeable tabs, one NCRListFragment per tab inside a ViewPager2.
 * initViews registers a location and login listener, shows the loading dialog and loads the tab
 * configuration. When the configuration arrives, the tabs, fragments and pager adapter are built
 * and onLoadMore starts entering the group location. The listener callbacks then dismiss the
 * dialog, show or hide the no-location view, and ask the current fragment to load. The fragments
 * list is shared by all of these steps, and onDestroy removes every listener and observer that was
 * added.
 */
package com.calnevio.conversation.nearbychat.activity

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.NbTabsBean
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.imp.ncr.NCRLocationAndLoginListener
import com.calnevio.base.imp.ncr.NCRLocationAndLoginManager
import com.calnevio.base.proxy.NcNoticeObserver
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.LocationPresenter
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.marquee.SimpleMarqueeView
import com.dorlarix.basic.view.pop.Popup
import com.dorlarix.basic.view.pop.Popups
import com.calnevio.base.viewmodel.ViewError
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.fragment.NCRListFragment
import com.calnevio.conversation.nearbychat.proxy.NCRListCallback
import com.google.android.material.tabs.TabLayout
import com.dorlarix.im.PbGroupNB

@Route(path = "/conversation/NearbyChatRoomListActivity")
class NearbyChatRoomListActivity : BaseMvvmActivity<ViewBinding>(), NCRListCallback, NcNoticeObserver {
    // The views of the layout (formerly kotlinx synthetics).
    private val tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
    /**
     * Each getter calls findViewById on every access, so nothing is cached and any view is looked
     * up again each time it is used.
     */
    private val pager2: ViewPager2 get() = findViewById(R.id.pager2)
    private val noLocation: View get() = findViewById(R.id.noLocation)
    private val marqueeView: SimpleMarqueeView get() = findViewById(R.id.marqueeView)
    private val titleBar: GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val tvEmptyNotice: TextView get() = findViewById(R.id.tvEmptyNotice)


    /**
     * Built on the first showProtocolPop call and reused after that.
     */
    private var protocolPopup: Popup? = null
    /**
     * labels and fragments stay index-aligned with the tabs, so tab i, label i and page i all
     * refer to the same entry.
     */
    private val labels = mutableListOf<String>()
    private val fragments = mutableListOf<NCRListFragment>()
    /**
     * Indexes by the pager position, so it throws while fragments is still empty before the config
     * arrives; callers check isNotEmpty first.
     */
    private val currentFragment: NCRListFragment
        get() = fragments[pager2.currentItem]

    /**
     * Keeps the loading dialog and the no-location view in step with the manager's location and
     * login progress.
     */
    private val locationLoginListener = object : NCRLocationAndLoginListener {
        override fun startLocation() {
            loadingDialog?.show()
            noLocation.visibility = View.GONE
            if (fragments.isNotEmpty()) currentFragment.loadLocation()
        }

        override fun onLoginSuccess() {
            dismissLoadingDialog()
            if (fragments.isNotEmpty()) currentFragment.loadLocation()
            noLocation.visibility = View.GONE
        }

        override fun onLocationStopped() {
            dismissLoadingDialog()
            // The toast is posted 100 ms later and skipped if the activity is finishing by then.
            noLocation?.postDelayed({
                if (isFinishing) return@postDelayed
                showToast(R.string.location_service_fail)
            }, 100)
            noLocation.visibility = View.VISIBLE
        }

        override fun onLocationTimeout() {
            dismissLoadingDialog()
            noLocation.visibility = View.VISIBLE
        }

        override fun onLocationError(code: Int, errStr: String) {
            dismissLoadingDialog()
            // Errors go through showError instead of the no-location view, which stays hidden.
            showError(ViewError(code, errStr))
            noLocation.visibility = View.GONE
        }

        override fun onLocationReceived(location: LocationPresenter.Location) {
            noLocation.visibility = View.GONE
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Selecting the tab that is already selected goes to onTabReselected, which does
            // nothing, so this listener and pagerCallback do not trigger each other in a loop.
            pager2.currentItem = tabLayout.selectedTabPosition
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // do nothing
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // do nothing
        }
    }

    private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }
    }

    /**
     * Inflates without a parent, and the inflated view becomes the binding's root.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_nearby_chat_room_list, null) }


    override fun observeLiveData() {
        // The loading dialog cannot be cancelled, so it stays up until a listener callback or the
        // config error path dismisses it.
        loadingDialog?.setCancelable(false)
    }

    override fun initData() {
        // The notice observer is removed again in onDestroy.
        NcObservable.addNoticeObserver(this)
        setupTitleBar(titleBar) {
            showProtocolPop()
        }

        tvEmptyNotice.forbidAccessibility()
        tvEmptyNotice.singleClick { onLoadMore() }
    }

    /**
     * Falls back to 0.0 for a missing coordinate, so with no location fix the fragments receive
     * (0.0, 0.0).
     */
    override fun getLocation(): PbGroupNB.LocationNB = PbGroupNB.LocationNB.newBuilder()
        .setLatitude(NCRLocationAndLoginManager.location?.latitude ?: 0.0)
        .setLongitude(NCRLocationAndLoginManager.location?.longitude ?: 0.0)
        .build()

    override fun initViews() {
        // Shows the cached notice at once; onGroupNotice replaces it when a new one arrives.
        marqueeView.applyNotice(NCRHelper.cachedNotice)
        // The listener is registered before the config loads, so location results that come in
        // early still reach it.
        NCRLocationAndLoginManager.addLocationLoginListener(locationLoginListener)
        loadingDialog?.show()
        loadTabConfig()
    }

    override fun onLoadMore() {
        NCRLocationAndLoginManager.enterGroupLocation(this, PbGroupNB.GroupNBTypes.GNBT_NearBy, null)
    }

    override fun onGroupNotice(notice: PbGroupNB.GroupNBGatewayNotice?) {
        marqueeView.applyNotice(notice)
    }

    /**
     * Tells the fragments whether further loading is allowed.
     */
    override fun canLoadMore(): Boolean = NCRLocationAndLoginManager.isNcrReady()

    override fun onDestroy() {
        fragments.clear()
        NcObservable.removeNoticeObserver(this)
        NCRLocationAndLoginManager.removeLocationLoginListener(locationLoginListener)
        // Wrapped so that a failure while removing these listeners is logged without stopping
        // super.onDestroy.
        tryOrNullLogged {
            tabLayout?.removeOnTabSelectedListener(tabListener)
            pager2?.unregisterOnPageChangeCallback(pagerCallback)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        marqueeView.pauseScrolling()
    }

    override fun onResume() {
        super.onResume()
        marqueeView.resumeScrolling()
    }

    /**
     * Loads the tab labels from the service config and builds one fragment per label.
     */
    private fun loadTabConfig() {
        ServiceConfigProxy.obtainServiceConfig<NbTabsBean>(
            "nearbygroup.json",
            Consumer { config ->
                labels.clear()
                fragments.clear()
                // The localized "all" label always comes first, so config labels [A, B] give tabs
                // [all, A, B] and three fragments.
                labels.add(getString(R.string.all_simple))
                labels.addAll(config.labels)
                labels.forEach { label ->
                    tabLayout.addTab(tabLayout.newTab().setText(label))
                    fragments.add(NCRListFragment.newInstance(label))
                }
                if (labels.isEmpty()) {
                    tabLayout.addTab(tabLayout.newTab().setText(""))
                    tabLayout.visibility = View.GONE
                    labels.add("")
                    // 当tab为空时添加一个空白fragment
                    fragments.add(NCRListFragment.newInstance(""))
                }
                // Each fragment calls back into this activity for getLocation, onLoadMore and
                // canLoadMore.
                fragments.forEach { fragment ->
                    fragment.setCallback(this@NearbyChatRoomListActivity)
                }
                tabLayout.addOnTabSelectedListener(tabListener)
                // The adapter gets the same list instance, so it pages over exactly these
                // fragments.
                pager2.adapter = Pager2Adapter(fragments)
                pager2.registerOnPageChangeCallback(pagerCallback)
                // Runs only after the fragments exist, so later listener calls to currentFragment
                // find a page.
                onLoadMore()
            },
            Consumer { viewError ->
                dismissLoadingDialog()
                showError(viewError)
            }
        )
    }

    private fun showProtocolPop() {
        // Both the popup and its text are sized to 150 dp.
        val popWidth: Int = UiUtil.dpToPxInt(150)
        val contentView = TextView(this)
        contentView.setText(R.string.nearby_chat_manage_rules)
        contentView.textSize = 16f
        contentView.setTextColor(UiUtil.getAttrColor(this, R.attr.title_bar_text_color))
        contentView.setBackgroundColor(
            UiUtil.getAttrColor(this, R.attr.title_bar_background_color)
        )
        contentView.setPadding(0, UiUtil.dpToPxInt(10), 0, UiUtil.dpToPxInt(10))
        contentView.gravity = Gravity.CENTER
        if (protocolPopup == null) {
            // The popup is created once, with the text view built in this first call as its
            // content.
            protocolPopup = Popups.createPopup(this, popWidth).setContentView(contentView)
                .setBackgroundColorAttr(R.attr.dialog_background_color)
                .setDividerHeight(UiUtil.dpToPx(0.5f))
                .setDividerColorAttr(R.attr.dialog_divider_color)
                .setShowDivider(true).setAnimationStyle(0).setCornerRadius(UiUtil.dpToPx(5f))
        }
        // Anchored to the title bar's right image.
        protocolPopup?.show(titleBar.getRightImgView())
        // The layout params are read after show, once the popup has attached the view; if they are
        // absent, the width is not set.
        contentView.layoutParams?.apply {
            this.width = popWidth
            contentView.layoutParams = this
        }
        contentView.forbidAccessibility()
        // A tap closes the popup and then opens the chat room rules page.
        contentView.singleClick {
            protocolPopup?.dismiss()
            ArouterUtils.openWebPage(HttpConstant.chatroomRuleUrl)
        }
    }

    /**
     * Serves the prebuilt fragment instances instead of creating new ones per position.
     */
    inner class Pager2Adapter(private val fragments: List<NCRListFragment>) :
        FragmentStateAdapter(this@NearbyChatRoomListActivity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        // Items are keyed by the listed instances, so the fragments restored after a recreation
        // are dropped and the listed ones, which get the location calls, are shown.
        override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

        /**
         * Must match getItemId's identity-hash keys, because FragmentStateAdapter uses it to
         * decide which saved fragments are still valid.
         */
        override fun containsItem(itemId: Long): Boolean = fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
