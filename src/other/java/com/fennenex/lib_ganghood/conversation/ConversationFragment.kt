package com.fennenex.lib_ganghood.conversation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.utils.common.Stopwatch
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.annotation.InjectVm
import com.fennenex.lib_ganghood.base.LazyBaseFragment
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.conversation.adapter.MsgRandomSys
import com.fennenex.lib_ganghood.conversation.adapter.NConversationAdapter
import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.bean.UserInfo
import com.fennenex.lib_ganghood.conversation.model.NConversationViewModel
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObservable
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObserver
import com.fennenex.lib_ganghood.databinding.FragmentGhConverdationBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.isScrollable
import com.fennenex.lib_ganghood.ext.isScrolledToEnd
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.ui.GHConversationActivity
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.CombatToolDialog
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import java.util.Objects

class ConversationFragment : LazyBaseFragment<FragmentGhConverdationBinding>(), ChatUiObserver,
    NConversationAdapter.OnConversationAdapterListener {

    companion object {
        fun newInstance(type: Int): Fragment {
            return ConversationFragment().apply {
                Bundle().apply {
                    putInt("CHAT_TYPE", type)
                }.run {
                    arguments = this
                }
            }
        }
    }

    var chatType: Int = 0

    @InjectVm
    private var mViewModel: NConversationViewModel? = null

    val records: MutableList<MsgParentPayload> by lazy { ArrayList<MsgParentPayload>() }
    private val appointStopwatch: Stopwatch by lazy { Stopwatch("Appoint stopwatch") }
    private val touchStopwatch: Stopwatch by lazy { Stopwatch("Touch event stopwatch") }
    private val mMsgAdapter: NConversationAdapter by lazy { NConversationAdapter() }

    //标记是否手机触摸屏幕
    private var touching: Boolean = false

    override fun layoutId(): Int {
        return R.layout.fragment_gh_converdation
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        mMsgAdapter.initAdapter(this)
        // Falls back to 0 when no arguments were set.
        chatType = arguments?.getInt("CHAT_TYPE") ?: 0
        ChatUiObservable.addObserver(this)
        // The adapter gets this same list, so records added later show up after a notify.
        mMsgAdapter.setData(records)
        binding.cList.run {
            adapter = mMsgAdapter
            addItemDecoration(GHGridColumnSpaceItemDecoration(2, 5.dpToPx().toInt(), false))
            layoutManager = LinearLayoutManager(requireContext())
            setOnTouchListener { _, event -> onRecyclerTouch(event) }
            //监听滚动事件，抵达底部时清空消息数
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reaching the end clears the count without scrolling again.
                    if (binding.cList.isScrolledToEnd()) {
                        refreshTips(false, false)
                    }
                }
            })
        }
        binding.tvTips.run {
            forbidAccessibility()
            singleClick(800L) {
                // Clearing touching sends refreshTips into the reset branch, which hides the tip
                // and scrolls to the bottom.
                touching = false
                refreshTips()
            }
        }
    }

    override fun refresh() {
        binding.cList.postDelayed({
            binding.cList.layoutManager?.scrollToPosition(records.lastIndex)
        }, 100)
    }

    private var newMessageCount = 0

    /**
     * 更新新消息的数量
     *
     * @param handle 是否计入新消息，否：清空计数并隐藏提示
     */
    fun refreshTips(handle: Boolean = true, scrollToBottom: Boolean = true) {
        // The counting branch returns before the assignment, so only the else branch writes 0. A
        // message is counted only while resumed, scrollable, touched and handle is true; any other
        // call clears the count and hides the tip.
        newMessageCount = if (isResumed && binding.cList.isScrollable() && touching && handle) {
            newMessageCount++
            binding.tvTips.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
                text = "${newMessageCount}条新消息"
            }
            return
        } else {
            0
        }
        binding.tvTips.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }
            text = ""
            if (scrollToBottom) refresh()
        }
    }

    /**
     * 标记所有系统消息为已阅读
     */
    private fun markSysMessages(payload: MsgParentPayload) {
        // Only a payload of type 60003 marks the earlier system messages.
        if (payload.msgType == 60003) {
            records.forEachIndexed { index, msgParentPayload ->
                if (msgParentPayload is MsgRandomSys && index != (records.size - 1)) {
                    if (!msgParentPayload.isHandleFlag()) {
                        msgParentPayload.handle = true
                    }
                }
            }
            mMsgAdapter.notifyDataSetChanged()
        }
    }

    private fun onRecyclerTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!touching) {
                    touching = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touching) {
                    touching = false
                }
            }
        }
        //检查艾特消息展示时间，间隔小于2s，不关闭艾特消息区域
        if (appointStopwatch.elapsedTime in 1..1999) {
            return false
        }
        appointStopwatch.stop()
        //检查最后一次触摸事件差，超过5s自动关闭增加流程视图
        val duration = touchStopwatch.elapsedTime
        // A zero or over-5000 ms touch gap closes the input layout, except in chat type 4 while
        // the input is showing.
        if (isUserVisible() && (duration == 0L || duration > 5000)) {
            if (!(chatType == 4 && chatActivity.isInputShowing())) {
                chatActivity.closeInputLayout()
            }
            appointStopwatch.start()
        }
        // Always false, so the list still receives the touch and scrolls normally.
        return false
    }

    override fun onUserInfoClick(info: UserInfo?) {
        info ?: return
        val appoint = Appoint(info.name, info.uid)
        chatActivity.startAppoint(arrayOf(appoint), false)
    }

    override fun onUserNameClick(info: UserInfo?) {
        activity?.let {
            if (info != null) {
                CombatToolDialog(it, info.uid).show()
            }
        }
    }

    override fun onMessageRemoved(msg: NMessageContent) {
        handleMessage(msg)
    }

    private fun handleMessage(mc: NMessageContent) {
        // Holds the records lock so concurrent callers add payloads one at a time.
        synchronized(records) {
            if (chatType == 2 && mc.isChatMsg()) {
                // A null payload returns from the whole method. Only one chat type can match, so
                // no later branch is skipped.
                val payload = mc.toMcPayload() ?: return
                addMessage(payload)
            }
            if (chatType == 3 && mc.isFightMsg()) {
                val payload = mc.toMcPayload() ?: return
                addMessage(payload)
            }
            if (chatType == 4 && mc.isSysMsg()) {
                val payload = mc.toMcPayload() ?: return
                addMessage(payload)
            }
            if (chatType == 6 && mc.isChatAtMsg()) {
                mc.toMcPayload()?.apply { addMessage(this) }
            }
        }
    }

    private fun addMessage(payload: MsgParentPayload) {
        records.add(payload)
        mMsgAdapter.notifyItemInserted(records.lastIndex)
        // The tip count is updated before the system messages are marked and the whole list is
        // redrawn.
        refreshTips()
        markSysMessages(payload)
    }

    private val chatActivity: GHConversationActivity
        get() {
            // Throws when detached, and ClassCastException when the host is another activity.
            Objects.requireNonNull(activity, "Parent activity be null. or fragment not detached activity.")
            return if (activity !is GHConversationActivity) {
                throw ClassCastException("${checkNotNull(activity)::class.java.simpleName} can't cast ConversationActivity.class")
            } else {
                activity as GHConversationActivity
            }
        }

    override fun onFirstVisible() {
    }

    override fun onVisible() {
    }

    override fun onInvisible() {
    }

    override fun onDestroyView() {
        // Pairs with the addObserver call in initView.
        ChatUiObservable.removeObserver(this)
        super.onDestroyView()
    }
}
