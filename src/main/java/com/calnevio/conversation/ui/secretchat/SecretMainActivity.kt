/*
 * Hosts the secret-chat screen: a bottom navigation bar switches between a history fragment and a
 * contact fragment, which are added once, then hidden and shown by tag. The shared `currentTab`
 * holds the tag of the visible fragment, and the same strings serve as navigation tab ids and
 * FragmentManager tags. Every record callback from the conversation message processor is passed
 * unchanged to the history fragment, whatever tab is showing. Unread counts come back from that
 * fragment and go to the history tab badge. The observer registered under key 2 in `initEvent` is
 * removed under the same key in `onDestroy`.
 */
package com.calnevio.conversation.ui.secretchat

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.frag.SecretRecordFragment
import com.calnevio.conversation.conversation.impl.CategoryRecordView
import com.calnevio.base.ifeatures.RecordObserver
import com.calnevio.conversation.databinding.ActivitySecretMainBinding
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.navigation.MainBottomNavigationView

@Route(path = "/conversation/SecretMainActivity")
class SecretMainActivity :
    BaseMvvmActivity<ActivitySecretMainBinding>(),
    MainBottomNavigationView.OnNavigationTabSelectedListener,
    CategoryRecordView.OnUnreadCountBroadcast,
    RecordObserver {
    /**
     * Starts equal to the default tab, so the first `onTabSelected` call passes the equality test
     * and depends on the fragment lookup to continue.
     */
    private var currentTab: String = "TAB_HISTORY"
    /**
     * Built through ARouter on first access. Any forwarded record callback touches it, so it can
     * exist before the history tab has been added to the FragmentManager.
     */
    private val chatFragment: SecretRecordFragment by lazy {
        ARouter.getInstance().build("/conversation/SecretRecordFragment").navigation() as SecretRecordFragment
    }
    private val contactFragment: SecretContactFragment by lazy {
        ARouter.getInstance().build("/conversation/SecretContactFragment").navigation() as SecretContactFragment
    }

    /**
     * Does nothing when no fragment carries the tag yet, as on the very first tab selection.
     */
    private fun hideTab(tag: String) {
        val f = supportFragmentManager.findFragmentByTag(tag)
        f ?: return
        supportFragmentManager.beginTransaction()
            .hide(f)
            .commitAllowingStateLoss()
    }

    /**
     * All removals share one transaction, and tags with no fragment are skipped. Allowing state
     * loss lets this run from `onDestroy`, after the state may already be saved.
     */
    private fun removeTabs(vararg tags: String) {
        if (tags.isEmpty()) {
            return
        }
        val tr = supportFragmentManager.beginTransaction()
        tags.forEach {
            val f = supportFragmentManager.findFragmentByTag(it)
            if (f != null) {
                tr.remove(f)
            }
        }
        tr.commitAllowingStateLoss()
    }

    override fun onUnreadCountChanged(
        category: String,
        count: Int,
        total: Int,
    ) {
        // Only the secret category updates anything, and `total` is not used. The count goes both
        // to the badge and to the app-wide broadcaster.
        if (category == "category_secret") {
            binding.navigationBar.setTabBadgeCount("TAB_HISTORY", count)
            MsgUnreadCountBroadcaster.instance.setSecretMsgCount(count)
        }
    }

    override fun initEvent() {
        // Key 2 must match the key passed to `removeObserver` in `onDestroy`, or this activity
        // stays registered.
        ConversationMessageProcessor.instance.recordObservable.addObserver(2, this)
        binding.navigationBar.setOnTabSelectedListener(this, true)
    }

    override fun initData() {
        AppManager.setExemptActivity(this::class.java)

        // A missing extra defaults to true, which opens the history tab.
        currentTab = if (intent.getBooleanExtra("secret_tab_ischat", true)) {
            "TAB_HISTORY"
        } else {
            "TAB_CONTACT"
        }
        binding.navigationBar.setSelectedTab(currentTab)
        // If `setSelectedTab` already fired the listener, the fragment is now found by tag and
        // this call returns early. Otherwise this call adds the first fragment.
        onTabSelected(currentTab)
        chatFragment.setUnreadCountListener(this@SecretMainActivity)
    }

    override fun onDestroy() {
        ConversationMessageProcessor.instance.recordObservable.removeObserver(2)
        binding.navigationBar?.clearTabSelectedListener()
        removeTabs("TAB_HISTORY", "TAB_CONTACT")
        super.onDestroy()
    }

    override fun onTabSelected(tab: String) {
        // Re-selecting the visible tab is ignored only once its fragment is attached. On first
        // launch `currentTab` equals `tab` but no fragment exists yet, so execution falls through.
        if (currentTab == tab && supportFragmentManager.findFragmentByTag(currentTab) != null) {
            if ("TAB_HISTORY" == tab) {
            }
            return
        }
        // The old tab is hidden before the new one is matched. An unrecognised tag therefore hides
        // the current fragment, shows nothing and leaves `currentTab` unchanged.
        hideTab(currentTab)
        if (tab == "TAB_HISTORY") {
            showTab(tab, chatFragment)
        } else if (tab == "TAB_CONTACT") {
            showTab(tab, contactFragment)
        }
    }

    override fun onBadgeDrag(tab: String) {
        if ("TAB_HISTORY" == tab) {
        }
    }

    /**
     * Reuses the fragment already attached under `tag` and ignores `f`, or else adds `f` into
     * `navContent` under that tag. `commitNow` makes the fragment findable by tag immediately,
     * which the guard in `onTabSelected` relies on.
     */
    fun showTab(
        tag: String,
        f: Fragment,
    ) {
        tryLogOnly {
            val showFragment = supportFragmentManager.findFragmentByTag(tag)
            if (showFragment != null) {
                supportFragmentManager.beginTransaction()
                    .show(showFragment)
                    .commitNowAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.navContent, f, tag)
                    .commitNowAllowingStateLoss()
            }
            // Set only after the commit line, so `hideTab` later targets the fragment that was
            // actually shown.
            currentTab = tag
        }
    }

    override fun isDarkStatusBar(): Boolean {
        return true
    }

    override fun onRecordPrepared(recordLink: Qid) {
        chatFragment.onRecordPrepared(recordLink)
    }

    override fun onRecordStopped() {
        chatFragment.onRecordStopped()
    }

    override fun onRecordStateChanged(
        recordLink: Qid,
        isPending: Boolean,
    ) {
        chatFragment.onRecordStateChanged(recordLink, isPending)
    }

    override fun onAudioChunk(
        recordLink: Qid,
        audioData: ByteArray,
        length: Int,
        isSource: Boolean,
    ) {
        chatFragment.onAudioChunk(recordLink, audioData, length, isSource)
    }

    override fun onRecordSent(
        recordLink: Qid,
        isPending: Boolean,
    ) {
        chatFragment.onRecordSent(recordLink, isPending)
    }

    override fun onRecordFinished(recordLink: Qid) {
        chatFragment.onRecordFinished(recordLink)
    }

    override fun onRecordSendResult(
        recordLink: Qid,
        isLongConnection: Boolean,
        long: Long,
        mid: Mid?,
    ) {
        chatFragment.onRecordSendResult(recordLink, isLongConnection, long, mid)
    }

    override fun onRecordReset() {
        chatFragment.onRecordReset()
    }

    override fun onRecordsDeleted2(recordQidList: List<Qid>) {
        chatFragment.onRecordsDeleted2(recordQidList)
    }

    override fun onRecordData(
        recordLink: Qid,
        data: ByteArray,
        compress: Boolean,
    ) {
        chatFragment.onRecordData(recordLink, data, compress)
    }

    override fun onRecordPayload(payload: RecordPayload) {
        chatFragment.onRecordPayload(payload)
    }

    override fun createBinding(): ActivitySecretMainBinding {
        return ActivitySecretMainBinding.inflate(layoutInflater)
    }
}
