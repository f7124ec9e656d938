package com.calnevio.conversation.conversation.act

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.databinding.ActivityConversationBinding
import com.calnevio.conversation.view.components.conversation.ConversationMenuView
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar

/**
 * Base of the single, group and secret chat screens. It reads the "conversation" extra, hosts the
 * fragment from createFragment() above the input layout and forwards input events to it.
 */
abstract class ConversationActivity : BaseMvvmActivity<ActivityConversationBinding>() {

    protected lateinit var conversation: Conversation

    protected var fragment: ConversationFragment? = null

    val conversationId: Long
        get() = conversation.id

    val conversationType: Int
        get() = conversation.type

    val titleBar: ConversationTitleBar
        get() = binding.titleBar

    abstract fun createFragment(): ConversationFragment

    /**
     * Called once the conversation is known, to load the title and screen-specific state.
     */
    abstract fun onConversationBound(conversationId: Long)

    /**
     * Called when the conversation may no longer be shown.
     */
    abstract fun onExitRequested()

    open fun isAnonymousEnabled(): Boolean = false

    /**
     * The peer's typing state changed.
     */
    open fun onInputStateChanged(isInputting: Boolean) {}

    override fun createBinding() = ActivityConversationBinding.inflate(layoutInflater)

    override fun initArguments(savedInstanceState: Bundle?) {
        // Without a conversation there is nothing to show.
        val extra = intent.getParcelableExtra<Conversation>("conversation")
        if (extra == null) {
            finish()
            return
        }
        conversation = extra
    }

    override fun initViews() {
        if (!::conversation.isInitialized) return
        binding.inputLayout.setContentView(binding.fragmentContainer)
        val chatFragment = createFragment()
        chatFragment.arguments = bundleOf("conversation" to conversation)
        fragment = chatFragment
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, chatFragment)
            .commit()
    }

    override fun initData() {
        if (!::conversation.isInitialized) return
        binding.inputLayout.setConversation(conversation.type, conversation.id, isAnonymousEnabled())
        binding.inputLayout.setMenus(ConversationMenuView.createMenus(conversation.type, conversation.id, false))
        onConversationBound(conversation.id)
    }

    override fun initListeners() {
        super.initListeners()
        fragment?.let { binding.inputLayout.setOnInputListener(it) }
        setupTitleBarListener()
    }

    /**
     * Default bar: the right image (the settings action, or the menu a group chat shows as 1) opens
     * the chat's settings, which the group fragment opens in onSettingClick and the single one in
     * onBindRecords; the single chat's secret tab opens its secret chat, as the secret chat's own
     * bar does; a group's speaker opens its broadcast list (onSpeakerClick); any other action
     * leaves the screen, cancel ends multi-select.
     */
    open fun setupTitleBarListener() {
        binding.titleBar.onTitleBarClickListener = object : ConversationTitleBar.OnTitleBarClickListener {
            override fun onTitleBarAction(actionId: Int) {
                if (actionId == ConversationTitleBar.ACTION_SETTING || actionId == 1) {
                    fragment?.run { onSettingClick(); onBindRecords() }
                } else if (actionId == ConversationTitleBar.ACTION_SECRET) {
                    ArouterUtils.openSingleSecretConversation(conversation)
                } else if (actionId == ConversationTitleBar.ACTION_SPEAKER) {
                    fragment?.onSpeakerClick()
                } else finish()
            }

            override fun onCancelClick() {
                fragment?.closeListCheckBox()
                binding.inputLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows or hides the input layout under the list.
     */
    fun setBottomVisible(visible: Boolean) {
        binding.inputLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun resetInput() {
        binding.inputLayout.resetInput()
    }

    /**
     * Only hiding is supported: the extra and emotion panels collapse.
     */
    fun showFunctionPanel(show: Boolean) {
        if (!show) binding.inputLayout.resetPanels()
    }

    fun insertAppoint(appoints: Array<Appoint>, append: Boolean) {
        binding.inputLayout.sendAppoints(appoints, append)
    }

    /**
     * Multi-select hides the input layout; leaving it shows the layout again.
     */
    fun setChoiceMode(enabled: Boolean) {
        binding.inputLayout.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.titleBar.setChoiceMode(enabled)
    }

    /**
     * After a reply is sent the input is reset.
     */
    fun updateReplyState(sent: Boolean) {
        if (sent) binding.inputLayout.resetInput()
    }

    fun showAtMessages(show: Boolean) {
        if (show) binding.inputLayout.resetPanels()
    }

    fun onMessageMenuShown() {
        binding.inputLayout.resetInput()
    }

    /**
     * A received message ends the peer's typing state.
     */
    fun updateReceiveState(isInputting: Boolean) {
        onInputStateChanged(isInputting)
    }

    fun updateGroupName(name: String) {
        binding.titleBar.titleText = name
    }

    fun onReplyClick(payload: MessagePayload) {
        binding.inputLayout.resetPanels()
    }

    fun handlePayloadSelected(payload: MessagePayload) {
        binding.inputLayout.resetPanels()
    }

    fun setAnonymousOnUi(anonymousId: Long) {
        binding.inputLayout.setMenuItemPoint(13, anonymousId != 0L)
    }

    /**
     * Members who are muted and not admins lose the input.
     */
    fun updateBanState(isMute: Boolean, isAdminOrRoot: Boolean) {
        setInputLocked(isMute && !isAdminOrRoot)
    }

    fun setInputLocked(locked: Boolean) {
        binding.inputLayout.isEnabled = !locked
        if (locked) binding.inputLayout.resetPanels()
    }

    /**
     * Re-applies the conversation to the input layout, e.g. after the burn service was bought.
     */
    fun refreshBurnState() {
        binding.inputLayout.setConversation(conversation.type, conversation.id, isAnonymousEnabled())
    }
}
