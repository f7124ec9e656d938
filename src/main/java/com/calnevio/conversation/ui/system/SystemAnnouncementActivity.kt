package com.calnevio.conversation.ui.system

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.ext.setRecyclerAdapter
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.model.SystemViewModel

@Route(path = "/conversation/SystemAnnouncementActivity")
class SystemAnnouncementActivity : BaseMvvmActivity<ViewBinding>(),
    MsgUnreadCountBroadcaster.MsgCountBroadcast {

    @InjectVm
    private lateinit var mViewModel: SystemViewModel

    /**
     * This is lazy because mViewModel is lateinit and injected after construction, so touching the
     * adapter before injection throws. The adapter keeps the view model's systemDatas list itself,
     * so notifyDataSetChanged shows whatever that list holds at that moment.
     */
    private val adapter: SystemAdapter by lazy {
        SystemAdapter(this, mViewModel.systemDatas)
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_system_notification_layout, null) }


    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.getSystemNoticeDataByDb()
    }

    override fun initData() {
        super.initData()
        // This is paired with removeMsgCountListener in onDestroy, so the broadcaster stops
        // calling back once the activity is destroyed.
        MsgUnreadCountBroadcaster.getInstance().addMsgCountListener(this)

        findViewById<ConstraintLayout>(R.id.groupLeft)
            .setOnClickListener { onBackClick() }
        val helper = findViewById<AppCompatTextView>(R.id.tvHelper)
        helper.forbidAccessibility()
        // Ignores repeated clicks within 800 ms
        helper.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - helper.getLastClickTime() > 800 || helper is Checkable) {
                helper.setLastClickTime(curClickTime)
                ArouterUtils.instance.openWebPage(HttpConstant.helpCenterUrl)
            }
        }

        val kefu = findViewById<AppCompatTextView>(R.id.tvKefu)
        kefu.forbidAccessibility()
        // This uses the same 800 ms repeat-click guard as the helper button, and Checkable views
        // bypass it.
        kefu.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - kefu.getLastClickTime() > 800 || kefu is Checkable) {
                kefu.setLastClickTime(curClickTime)
                ArouterUtils.instance.openCustomServer()
            }
        }
    }

    override fun initViews() {
        adapter.onItemClickListener = {
            ArouterUtils.instance.openWebPage(it)
        }

        findViewById<RecyclerView>(R.id.contentList).let {
            it.setupLayoutManager().setRecyclerAdapter(adapter)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Any emitted error, whatever value it carries, switches to the empty state.
        mViewModel.errorLiveData.observe(this){
            findViewById<MultiStateView>(R.id.mStatusView).setViewState(
                MultiStateView.ViewState.EMPTY
            )
        }

        mViewModel.systemLiveData.observe(this){
            // false means there is nothing to show. The empty state is set and the adapter is not
            // notified.
            if (!it){
                findViewById<MultiStateView>(R.id.mStatusView).setViewState(
                    MultiStateView.ViewState.EMPTY
                )
                return@observe
            }

            findViewById<MultiStateView>(R.id.mStatusView).setViewState(
                MultiStateView.ViewState.CONTENT
            )

            adapter.notifyDataSetChanged()
            try {
                // Jumps to the last item. Any exception thrown by the scroll is swallowed.
                findViewById<RecyclerView>(R.id.contentList).scrollToPosition(adapter.itemCount - 1)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onMsgCountChanged(num: Int) {
        // Zero or negative counts hide the badge. Counts above 99 are capped in the text, e.g. 150
        // shows "99+" and 42 shows "42".
        findViewById<AppCompatTextView>(R.id.tvLeft).visibility =
            if (num > 0) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.tvLeft).text =
            if (num > 99) "99+" else num.toString()
    }

    override fun onDestroy() {
        MsgUnreadCountBroadcaster.getInstance().removeMsgCountListener(this)
        super.onDestroy()
    }

    private fun onBackClick() {
        finish()
    }
}
