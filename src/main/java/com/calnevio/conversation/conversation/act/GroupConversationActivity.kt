/*
 * Runs a group chat screen that uses one lazily created GroupConversationFragment both as the
 * conversation fragment and as the input menu's click handler. When a conversation is bound, an IO
 * coroutine loads the group row, passes it to the fragment, then switches to Main to set the title
 * and mute state. After a risk check it may also overlay a closable risk banner. Group-change
 * broadcasts, registered in initListeners, re-apply the title for the matching gid, and onDestroy
 * unregisters and cancels the load job.
 */
package com.calnevio.conversation.conversation.act

import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.contact.GroupInfoBroadcast
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.proxy.GroupProxy
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.conversation.frag.GroupConversationFragment
import com.calnevio.conversation.view.GroupRiskBannerView
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.ext.tryLogOnly
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@Route(path = "/conversation/GroupConversationActivity")
class GroupConversationActivity : ConversationActivity(), GroupInfoBroadcast, CoroutineScope {
    private val scope = MainScope()
    /**
     * Delegating to the MainScope means every launch in this class starts on the main dispatcher
     * unless a dispatcher is given.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var updateJob: Job? = null
    /**
     * Lazy holder so createFragment, the menu listener and the load coroutine all share the same
     * fragment instance.
     */
    private val groupFragmentLazy: Lazy<GroupConversationFragment> = lazy { GroupConversationFragment() }

    private var riskBanner:GroupRiskBannerView?=null

    /**
     * With a false flag nothing is added. Otherwise the banner spans the container width, and
     * closing it stores the current server time as this group's risk time in a background task.
     */
    private fun addRiskBanner(flag:Boolean){
        if(!flag){
            return
        }
        riskBanner = GroupRiskBannerView(this)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.fragmentContainer.addView(riskBanner,layoutParams)
        riskBanner?.setCloseListener {
            binding.fragmentContainer.removeView(riskBanner)
            CoroutineTaskHelper.runTask(task = {
                Dao.getGroupInfoDao()?.updateRiskTime(conversationId,ServerSync.getServerTime())
            })
        }
    }

    override fun onExitRequested() {
        finish()
    }

    override fun onConversationBound(conversationId: Long) {
        // Kept so onDestroy can cancel a load still running.
        updateJob = launch(Dispatchers.IO) {
            try {
                val dao = Dao.getGroupInfoDao() ?: return@launch
                val groupInfo = dao.loadGroupInfo(conversationId) ?: return@launch
                // Runs on the IO thread, before any UI update.
                getGroupFragment().updateGroupInfo(groupInfo)
                withContext(Dispatchers.Main) {
                    applyGroupInfo(groupInfo)
                }
                // The risk query runs on IO between the two hops to Main, so the title appears
                // before the banner decision.
                val riskFlag = GroupProxy.queryGroupRiskShow(groupInfo)
                withContext(Dispatchers.Main){
                    addRiskBanner(riskFlag)
                }
            } catch (ex: Exception) {
                // Exceptions from the DAO, fragment or risk query are only logged.
                LogUtil.e(ex)
            }
        }
    }

    private fun applyGroupInfo(groupInfo: GroupInfoTable) {
        binding.titleBar.setMute(MuteConfigGetter.isGroupMuted(groupInfo.gid))
        binding.titleBar.setTitleByGroupTable(groupInfo)
    }

    override fun initListeners() {
        super.initListeners()
        binding.inputLayout?.getHorizontalMenu()?.setOnMenuClickListener(getGroupFragment())
        ContactBroadcaster.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup errors are logged instead of thrown.
        tryLogOnly {
            ContactBroadcaster.unregister(this)
            binding.inputLayout?.getHorizontalMenu()?.clearListener()
            updateJob?.cancel()
            updateJob = null
        }
    }

    override fun onGroupInfoChanged(vararg groups: GroupInfoTable) {
        // Returns when no broadcast group's gid equals conversationId; otherwise only the first
        // match is applied.
        val index = groups.firstOrNull {
            it.gid == conversationId
        } ?: return
        applyGroupInfo(index)
    }

    private fun getGroupFragment(): GroupConversationFragment {
        return groupFragmentLazy.value
    }

    fun setInputMenuItemEnabled(enabled:Boolean){
        binding.inputLayout?.setMenuItemEnabled(13,enabled)
    }

    override fun createFragment(): ConversationFragment {
        return getGroupFragment()
    }
}
