package com.dorlarix.fennenex.act

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.advertising.listener.OnVideoDataObserver
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.broadcast.NotificationUnmarshalReceiver
import com.calnevio.base.constants.Constants
import com.calnevio.base.intent.share.FileShareProcessReceiver
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.conversation.frag.RecordListFragment
import com.calnevio.conversation.manager.SingleCallManager
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.navigation.MainBottomNavigationView
import com.dorlarix.basic.view.navigation.MainBottomNavigationView.Companion.TAB_CONTACT
import com.dorlarix.basic.view.navigation.MainBottomNavigationView.Companion.TAB_DISCOVER
import com.dorlarix.basic.view.navigation.MainBottomNavigationView.Companion.TAB_HISTORY
import com.dorlarix.basic.view.navigation.MainBottomNavigationView.Companion.TAB_ME
import com.dorlarix.basic.view.navigation.MainBottomNavigationView.Companion.TAB_RECOMMEND
import com.dorlarix.basic.view.navigation.MainBottomNavigationView.Companion.TAB_SEE_VIDEO
import com.dorlarix.fennenex.R
import com.dorlarix.fennenex.databinding.ActivityMainBinding
import com.dorlarix.fennenex.fragment.TabCircleRecomFragment
import com.dorlarix.fennenex.vm.CheckVM

/**
 * 主页: the bottom navigation's tabs, each a fragment built by its route and shown or hidden by its
 * tab tag. It is AppManager's root activity.
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseMvvmActivity<ActivityMainBinding>(),
    MainBottomNavigationView.OnNavigationTabSelectedListener,
    MsgUnreadCountBroadcaster.MsgCountBroadcast,
    MsgUnreadCountBroadcaster.FriendCountBroadcast,
    BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var checkVM: CheckVM

    /** Tab names double as fragment tags. */
    private var currentTab = TAB_HISTORY

    /** The tabs shown, in order; discover and see-video come and go with their switches. */
    private val tabs = arrayListOf(TAB_HISTORY, TAB_CONTACT, TAB_RECOMMEND, TAB_DISCOVER, TAB_ME)

    private val tabRoutes = mapOf(
        TAB_HISTORY to "/conversation/RecordListFragment",
        TAB_CONTACT to "/conversation/ContactFragment",
        TAB_DISCOVER to "/base/DiscoverFragment",
        TAB_ME to "/user/MeFragment"
    )

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.navigationView.setOnTabSelectedListener(this, true)
        BusProxy.instance.register(this, "is_open_see", "is_open_discover")
        MsgUnreadCountBroadcaster.addMsgCountListener(this)
        MsgUnreadCountBroadcaster.addFriendListener(this)
    }

    override fun initData() {
        // After a recreation the restored tab fragment still showing is the current tab.
        supportFragmentManager.fragments.firstOrNull { !it.isHidden && it.tag in listOf(TAB_HISTORY, TAB_CONTACT, TAB_RECOMMEND, TAB_DISCOVER, TAB_SEE_VIDEO, TAB_ME) }?.tag?.let { currentTab = it }
        applyOptionalTabs()
        // The call manager takes the calls the socket starts, outgoing and incoming.
        SingleCallManager.init()
        onTabSelected(currentTab)
        handleIntent(intent)
        // The package integrity check: a 406 answer posts checkShowLiveData.
        checkVM.checkPackage(packageCodePath)
        checkVM.reportInstallAd()
    }

    override fun initObservers() {
        super.initObservers()
        checkVM.checkShowLiveData.observe(this) { if (it) showPackageCheckDialog() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * The Discover tab's scan (request 13) comes back here, as the search screen's does; so does the
     * Chats tab's web login page (request 1), whose logout (result 300) the web banner follows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 13 && data != null) ScanUtils.disposeScanResult(data.getStringExtra("SCAN_RESULT") ?: "")
        if (requestCode == 1 && resultCode == 300) (supportFragmentManager.findFragmentByTag(TAB_HISTORY) as? RecordListFragment)?.webIsOnline(Constants.webOnline)
    }

    /**
     * A notification's conversation (or the one the splash stored), a share's friend selector and
     * a tab asked for by index (0 is the message tab).
     */
    private fun handleIntent(intent: Intent) {
        val notification = if (intent.getBooleanExtra("conversation_notification", false)) intent else BatApplication.launchIntent
        notification?.let { NotificationUnmarshalReceiver.gotoConversationWithIntent(it) }
        if (intent.getBooleanExtra("conversation_share", false)) {
            FileShareProcessReceiver.captureConversationShare(intent)
        }
        if (FileShareProcessReceiver.hasSharedPaths()) {
            FileShareProcessReceiver.openFriendSelector()
        }
        if (intent.hasExtra("main_tab_index")) {
            val tab = tabs.getOrElse(intent.getIntExtra("main_tab_index", 0)) { tabs.last() }
            binding.navigationView.setSelectedTab(tab)
            onTabSelected(tab)
        }
    }

    /**
     * Discover shows while its simple-mode switch is on; see-video also needs the name the server
     * gave it. Rebuilding the bar drops its badges, so they are set again.
     */
    private fun applyOptionalTabs() {
        tabs.remove(TAB_DISCOVER)
        tabs.remove(TAB_SEE_VIDEO)
        if (SpHoldHelper.tagIsOpenDiscover) tabs.add(3, TAB_DISCOVER)
        if (SpHoldHelper.tagIsOpenSee && SpHoldHelper.serviceTaName.isNotEmpty()) tabs.add(tabs.size - 1, TAB_SEE_VIDEO)
        binding.navigationView.setTabs(tabs)
        if (currentTab !in tabs) onTabSelected(TAB_HISTORY)
        binding.navigationView.setSelectedTab(currentTab)
        onMsgCountChanged(MsgUnreadCountBroadcaster.msgUnreadCount)
        onFriendCountChanged(MsgUnreadCountBroadcaster.friendCount)
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "is_open_see", "is_open_discover" -> applyOptionalTabs()
        }
    }

    override fun onTabSelected(tag: String) {
        if (currentTab == tag && supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        // Failures are only logged; currentTab then stays the previous tab.
        tryLogOnly {
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.findFragmentByTag(currentTab)?.let { transaction.hide(it) }
            val shown = supportFragmentManager.findFragmentByTag(tag)
            if (shown != null) transaction.show(shown) else transaction.add(R.id.nav_host_fragment, createTab(tag), tag)
            transaction.commitNowAllowingStateLoss()
            currentTab = tag
        }
    }

    private fun createTab(tag: String): Fragment = if (tag == TAB_SEE_VIDEO) {
        OnVideoDataObserver.DefaultImpls.pickVideoFragment(object : OnVideoDataObserver {
            override fun loadAdError(code: Int, reason: String, data: Any?) {}
        })
    } else if (tag == TAB_RECOMMEND) {
        TabCircleRecomFragment()
    } else {
        ARouter.getInstance().build(tabRoutes.getValue(tag)).navigation() as Fragment
    }

    override fun onBadgeDrag(tag: String) {
    }

    override fun onMsgCountChanged(num: Int) {
        binding.navigationView.setTabBadgeCount(TAB_HISTORY, num)
    }

    override fun onFriendCountChanged(count: Int) {
        binding.navigationView.setTabBadgeCount(TAB_CONTACT, count)
    }

    /** The server found this install is not the published package: the only way on is out. */
    private fun showPackageCheckDialog() {
        TipsDialog.builder.create(this)
            .message(getString(R.string.package_check_failed))
            .setCancelable3(false)
            .rightButtonRes(R.string.exit_str) { AppManager.exitApp() }
            .build().show()
    }

    override fun onDestroy() {
        BusProxy.instance.unregister(this)
        MsgUnreadCountBroadcaster.removeMsgCountListener(this)
        MsgUnreadCountBroadcaster.removeFriendListener(this)
        binding.navigationView.clearTabSelectedListener()
        // The tab fragments go with the activity.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
        super.onDestroy()
    }
}
