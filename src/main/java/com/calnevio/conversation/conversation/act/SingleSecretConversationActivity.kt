/*
 * Shows a secret one-to-one chat that is always anonymous and uses a secure window. It finishes as
 * soon as the app goes to the background, because it registers for app status changes in
 * initListeners and unregisters in onDestroy. The title bar gets its own click handling, while
 * conversation binding and exit requests are left as no-ops. A purchase dialog triggers
 * refreshBurnState once a purchase succeeds.
 */
package com.calnevio.conversation.conversation.act

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.conversation.frag.SingleSecretConversationFragment
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

@Route(path = "/conversation/SingleSecretConversationActivity")
//密聊
class SingleSecretConversationActivity : ConversationActivity(), Utils.OnAppStatusChangedListener {

    override fun createFragment(): ConversationFragment {
        return SingleSecretConversationFragment()
    }

    override fun initListeners() {
        super.initListeners()
        AppUtils.registerAppStatusChangedListener(this)
    }

    override fun setupTitleBarListener() {
        // The bar is reset before the secret-chat listener is installed. The setting action
        // opens settings, the secret action reopens this conversation, and any other id finishes
        // the screen.
        binding.titleBar.reset()
        binding.titleBar.onTitleBarClickListener = object : ConversationTitleBar.OnTitleBarClickListener {
            override fun onTitleBarAction(actionId: Int) {
                when (actionId) {
                    ConversationTitleBar.ACTION_SETTING -> {
                        ArouterUtils.openSecretChatSetting(conversationId)
                    }

                    ConversationTitleBar.ACTION_SECRET -> {
                        ArouterUtils.openSingleSecretConversation(conversation)
                    }

                    else -> {
                        finish()
                    }
                }
            }

            // Cancelling leaves checkbox selection in the list and makes the input layout visible
            // again.
            override fun onCancelClick() {
                fragment?.closeListCheckBox()
                binding.inputLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onConversationBound(conversationId: Long) {
    }

    override fun isAnonymousEnabled(): Boolean {
        return true
    }

    override fun isSecureWindow(): Boolean {
        return true
    }

    override fun onForeground(activity: Activity?) {
    }

    /**
     * Going to the background finishes the screen, so a secret chat is never left open behind the
     * app.
     */
    override fun onBackground(activity: Activity?) {
        finish()
    }

    /**
     * Cleanup runs before super.onDestroy, and the dialog reference is cleared so a later show
     * builds a new one.
     */
    override fun onDestroy() {
        ConversationSettingBroadcaster.clearListeners()
        buyVipDialog?.resetState()
        buyVipDialog = null
        AppUtils.unregisterAppStatusChangedListener(this)
        super.onDestroy()
    }

    override fun onExitRequested() {
    }

    private var buyVipDialog: BuyServiceListDialog? = null
    /**
     * Each call builds a new dialog with service type 1 and replaces the stored reference.
     * refreshBurnState runs only when the listener reports a purchase.
     */
    fun showBuyVipDialog() {
        buyVipDialog = BuyServiceListDialog.newBuilder(this)
          .setServiceType(1)
          .setBuyListener { isBuy ->
              if (isBuy) {
                  refreshBurnState()
              }
          }
          .build()
        buyVipDialog?.show()
    }
}
