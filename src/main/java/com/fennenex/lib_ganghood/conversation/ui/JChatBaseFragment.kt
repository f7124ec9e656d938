/*
 * Renders a conversation's messages in a RecyclerView and sends taps on them to the hosting
 * GHConversationActivity. initView wires up the list, its scroll listener and the item-child click
 * handlers. initEvent then registers this fragment with ChatUiObservable, and onDestroyView
 * removes it again. Each subclass overrides one ChatUiObserver callback to pass messages into
 * addMessage, which keeps the list sorted by time and then either scrolls to the bottom or shows
 * the newTips banner. Two stopwatches limit how often a touch on the list closes the input layout.
 */
package com.fennenex.lib_ganghood.conversation.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.expand.forbidAccessibility
import com.calnevio.utils.expand.tryIgnore
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.annotation.InjectVm
import com.fennenex.lib_ganghood.base.JBaseFragment
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.bean.NMsgDirection
import com.fennenex.lib_ganghood.conversation.model.NConversationViewModel
import com.fennenex.lib_ganghood.conversation.nadapter.JhChatAdapter
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObservable
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObserver
import com.fennenex.lib_ganghood.event.UpdateRandomEventState
import com.fennenex.lib_ganghood.ext.isScrolledToEnd
import com.fennenex.lib_ganghood.ui.GHConversationActivity
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.CombatToolDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info.MyInfoDialog
import com.fennenex.lib_ganghood.widget.decoration.JItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class JChatBaseFragment : JBaseFragment(), ChatUiObserver {

    @InjectVm
    protected lateinit var mViewModel: NConversationViewModel

    /**
     * While this holds an elapsed value from 1 to 1999, handleChatTouch returns early, so touches
     * right after a close are ignored.
     */
    private val appointStopwatch by lazy { Stopwatch("JAppoint stopwatch") }
    private val touchStopwatch by lazy { Stopwatch("JTouch event stopwatch") }

    protected val mAdapter by lazy { JhChatAdapter() }
    protected val mLinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    override fun getLayoutId(): Int {
        return R.layout.jh_fragment_chat
    }

    override fun initData() {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.chatRv).apply {
            layoutManager = mLinearLayoutManager
            addItemDecoration(
                JItemDecoration(
                    1,
                    0,
                    SizeUtils.dp2px(5f),
                    0
                )
            )
            adapter = mAdapter
            // The touch listener always returns false, so the RecyclerView still receives every
            // touch and keeps scrolling.
            setOnTouchListener { view, event ->
                handleChatTouch(view, event)
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // A positive dx is ignored; only events with dx of zero or less reach the end
                    // check.
                    if (dx > 0) {
                        return
                    }


                    // Reaching the last item means the user has seen the newest message, so the
                    // "new message" banner is hidden.
                    if (this@apply.isScrolledToEnd()) {

                        (this@JChatBaseFragment.view?.findViewById<View>(R.id.newTips)).let {
                            if (it != null) {
                                if (it.visibility == View.VISIBLE) {
                                    (this@JChatBaseFragment.view?.findViewById<View>(R.id.newTips))?.visibility = View.GONE
                                }
                            }
                        }

                    }
                }

            })

        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }

        mAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            handleItemChildLongClick(adapter, view, position)
        }

    }

    /**
     * Example: a touch arrives while appointStopwatch reads 500, so it returns at once. A later
     * touch stops that stopwatch, and if the fragment is visible and touchStopwatch reads 0 or
     * more than 5000, it may close the input and restart appointStopwatch.
     */
    private fun handleChatTouch(view: View, event: MotionEvent): Boolean {
        val appointStopElapsed = appointStopwatch.elapsedTime
        if (appointStopElapsed in 1..1999) {
            return false
        }
        appointStopwatch.stop()
        val touchStopwatchElapsed = touchStopwatch.elapsedTime
        if (isFragmentVisible()) {

            if (touchStopwatchElapsed == 0L || touchStopwatchElapsed > 5000L) {
                if (!(activity as GHConversationActivity).isInputShowing()) {
                    getChatActivity()?.closeInputLayout()
                }
                appointStopwatch.start()
            }

        }

        return false
    }

    /**
     * The index is checked against the adapter data before the item is cast. Messages with no
     * userInfo, and monster messages, ignore clicks.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position in 0..adapter.data.size - 1) {
            val messageContent = adapter.getItem(position) as NMessageContent
            val userInfo = messageContent.userInfo ?: return
            if (messageContent.userInfo?.isMonster == true) {
                return
            }

            when (view.id) {

                R.id.layout_header -> {

                    activity?.let {
                        // Tapping your own avatar opens your info dialog. Tapping anyone else's
                        // avatar opens the tool dialog for that sender's uid.
                        if (messageContent.direction == NMsgDirection.SENT.ordinal) {
                            MyInfoDialog().show()
                        } else {
                            CombatToolDialog(it, userInfo.uid).show()
                        }

                    }

                }

            }
        }
    }

    /**
     * Returns false for out-of-range positions, sent messages and messages without userInfo. Any
     * other long press is consumed, even when it is not on the avatar.
     */
    private fun handleItemChildLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        if (position in 0..adapter.data.size - 1) {


            val messageContent = adapter.getItem(position) as NMessageContent

            if (messageContent.direction == NMsgDirection.SENT.ordinal) {
                return false
            }
            val userInfo = messageContent.userInfo ?: return false

            when (view.id) {

                R.id.layout_header -> {

                    val appoint = Appoint(
                        name = userInfo.name,
                        uid = userInfo.uid
                    )

                    // Long-pressing a received avatar hands that sender's name and uid to the
                    // activity as a single Appoint.
                    getChatActivity()?.sendAppoints(arrayOf(appoint), false)

                }

            }

            return true
        }

        return false
    }

    private fun getChatActivity(): GHConversationActivity? {
        return activity as? GHConversationActivity
    }

    override fun initEvent() {
        // Registration here is paired with removeObserver in onDestroyView, so callbacks stop once
        // the view is gone.
        ChatUiObservable.addObserver(this)

        val newTips = requireView().findViewById<View>(R.id.newTips)

        newTips.forbidAccessibility()

        newTips.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ignore repeated clicks within 800 ms
                val currentTime = System.currentTimeMillis();
                // The last click time is stored as a tag on the view itself, under the given key,
                // and defaults to 0 before the first click.
                val lastClickTime = newTips.getTag(1766613352) as? Long ?: 0L
                // Clicks within 800 of the previous one are dropped unless the view is Checkable.
                if (currentTime - lastClickTime <= 800 && newTips !is Checkable) {
                    return;
                }
                newTips.setTag(1766613352, currentTime);
                val view = requireView().findViewById<View>(R.id.newTips)
                view.visibility = View.GONE
                scrollToBottom()
            }
        })
    }

    override fun initObserver() {
    }

    /**
     * These overrides only forward to the interface defaults. Each subclass overrides the single
     * callback whose messages it should display.
     */
    override fun onReceiveMessage(message: NMessageContent) {
        super<ChatUiObserver>.onReceiveMessage(message)
    }

    override fun onNormalMessage(message: NMessageContent) {
        super<ChatUiObserver>.onNormalMessage(message)
    }

    override fun onMessageUpdated(message: NMessageContent) {
        super<ChatUiObserver>.onMessageUpdated(message)
    }

    override fun onMessageRemoved(message: NMessageContent) {
        super<ChatUiObserver>.onMessageRemoved(message)
    }

    override fun appendMessage(message: NMessageContent) {
        super<ChatUiObserver>.appendMessage(message)
    }

    override fun onAtMessage(message: NMessageContent) {
        super<ChatUiObserver>.onAtMessage(message)
    }

    /**
     * refresh only scrolls to the bottom and does not reload any data.
     */
    override fun refresh() {
        scrollToBottom()
    }

    /**
     * The adapter's data list is the lock, so appending and sorting happen together.
     */
    fun addMessage(msg: NMessageContent) {
        synchronized(mAdapter.data) {
            mAdapter.addData(msg)
            try {
                if (mAdapter.data.size > 1) {
                    // sortBy is a stable sort, so messages with equal time keep the order in which
                    // they arrived.
                    mAdapter.data.sortBy {
                        it.time
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // This runs in finally, so the list is redrawn even if sorting throws.
                mAdapter.notifyDataSetChanged()
            }

            // Every added message asks the activity to show this fragment.
            getChatActivity()?.showFragment(this)

            if (msg.direction != NMsgDirection.SENT.ordinal) {
                val chatRv = requireView().findViewById<RecyclerView>(R.id.chatRv)
                // If the list can still scroll down, the user is reading older messages. An
                // incoming message then shows the banner instead of jumping to the bottom. Sent
                // messages always scroll.
                if (chatRv.canScrollVertically(1)) {
                    requireView().findViewById<View>(R.id.newTips).visibility = View.VISIBLE
                } else {
                    scrollToBottom()
                }
            } else {
                scrollToBottom()
            }
        }
    }

    fun scrollToBottom() {
        tryIgnore {
            view?.findViewById<RecyclerView>(R.id.chatRv)?.let {
                // The scroll is posted so it runs after the pending layout. The RecyclerView is
                // looked up again inside the post because the view may have changed by then.
                it.post {
                    view?.findViewById<RecyclerView>(R.id.chatRv)?.let {
                        it.layoutManager?.scrollToPosition(mAdapter.data.size - 1)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        ChatUiObservable.removeObserver(this)
        super.onDestroyView()
    }

    /**
     * This runs on the main thread and marks every message as handled, then redraws all rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomEventStateUpdate(event: UpdateRandomEventState) {
        val data = mAdapter.data
        if (data.isEmpty()) {
            return
        }
        data.forEach { it.isHandle = true }

        mAdapter.notifyDataSetChanged()
    }

}
