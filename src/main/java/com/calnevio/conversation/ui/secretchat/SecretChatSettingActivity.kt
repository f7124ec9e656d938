/*
 * Shows the settings screen for one secret chat. It has a notification switch stored in
 * SpHoldHelper and a burn-after-reading setting for one conversation. initView reads
 * conversationId from the intent, and initData depends on that value for its lookup. initData then
 * runs a database query on an IO coroutine and switches to Main to either bind burnSetting or hide
 * it. The activity is its own CoroutineScope, backed by a MainScope, and it cancels the data job
 * in onDestroy.
 */
package com.calnevio.conversation.ui.secretchat

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivitySecretChatSettingBinding
import com.dorlarix.basic.utils.SpHoldHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@Route(path = "/conversation/SecretChatSettingActivity")
class SecretChatSettingActivity : BaseMvvmActivity<ActivitySecretChatSettingBinding>(), CoroutineScope {
    /**
     * MainScope uses a SupervisorJob on the Main dispatcher, so coroutines launched through this
     * activity start on the UI thread unless a dispatcher is given.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    /**
     * Stays 0 when the intent has no "conversation_id" extra, and the user lookup then runs with
     * 0.
     */
    private var conversationId: Long = 0L
    private var dataJob: Job? = null


    override fun createBinding(): ActivitySecretChatSettingBinding {
      return ActivitySecretChatSettingBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        initTitleBar(binding.titleBar)
        binding.apply {
            // Each toggle saves the flag and broadcasts a burn status change, so listeners
            // elsewhere can refresh.
            itemTop.setCheckedChangeListener { buttonView, isChecked->
                SpHoldHelper.isOpenSecretNotification = isChecked
                 ConversationSettingBroadcaster.notifyBurnStatusChanged()
            }
        }
    }

    override fun initView() {
        conversationId = intent.getLongExtra("conversation_id", 0L)

        binding.itemTop.setSwitch(SpHoldHelper.isOpenSecretNotify())
    }

    override fun initData() {
        //IO线程查数据库
        dataJob=launch(Dispatchers.IO) {
            try {
                // If getUserDao() returns null, userTable is also null and the setting is hidden,
                // just as when no row matches.
                val userTable = Dao.getUserDao()?.getUserByIdSuspend(conversationId)
                //切换到主线程操作UI
                withContext(Dispatchers.Main) {
                    binding.apply {
                        // 只有特定联系人才显示阅后即焚设置
                        if (userTable != null) {
                            burnSetting.bindBySeconds(conversationId,userTable.burn)
                        } else {
                            burnSetting.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.burnSetting.visibility = View.GONE
                }
            }
        }

    }


    override fun onDestroy() {
        // Cancelling the job keeps its Main block from touching binding after the view is gone.
        dataJob?.cancel()
        dataJob=null
        super.onDestroy()
    }

}
