package com.calnevio.moment.act

import android.content.Intent
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.constant.TimeConstants
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.broadcast.BroadcastManager
import com.calnevio.base.ext.singleClick
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.CommonUtils
import com.calnevio.base.view.MultiStateView
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.view.msg.MsgView
import com.calnevio.moment.R
import com.calnevio.moment.vm.MomentVM
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.im.PbMoment.MomentCallStatus
import java.util.ArrayList

@Route(path = "/moment/SayHiListActivity")
class MomentSayHiListActivity : SayHiBaseActivity(), BroadcastManager.Listener {

    @InjectVm
    private lateinit var vm: MomentVM

    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.sayHiList(true)
    }

    override fun onStarChanged(count: Int) {
        findViewById<MsgView>(R.id.msgStar).apply {
            setCount(count)
        }
    }

    override fun onAtMeChanged(count: Int) {
        LogUtils.d("通知执行@$count")
        findViewById<MsgView>(R.id.msgAtMe).apply {
            setCount(count)
        }
    }

    override fun onCommentChanged(count: Int) {
        findViewById<MsgView>(R.id.msgComment).apply {
            setCount(count)
        }
    }

    override fun onGreetingChanged(count: Int) {
        setGreeting(count)
    }

    override fun initView() {
        super.initView()
        updateHeader(false)
        // The listener registered here is removed in onDestroy, so the manager never keeps a
        // destroyed activity.
        BroadcastManager.instance.addListener(this)

        //首次进来更新数据
        BroadcastManager.instance.getStarCount().let {
            onStarChanged(it)
        }

        BroadcastManager.instance.getAtMeCount().let {
            onAtMeChanged(it)
        }

        BroadcastManager.instance.getCommentCount().let {
            onCommentChanged(it)
        }

        BroadcastManager.instance.getGreetingCount().let {
            onGreetingChanged(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastManager.instance.removeListener(this)
    }

    override fun initData() {
        super.initData()
        vm.sayHiList(true)
    }

    override fun initListeners() {
        super.initListeners()

        setupTitleBar(findViewById<GeneralTitleBar>(R.id.titleBar))

        setCallback {
            //全部忽略
            if (adapter.data.size > 0) {
                // The dialog is closed by the call result or the error observer, both of which
                // call hideLoading.
                loadingDialog?.show()
                // Ignore-all sends no item and position -1. It is only sent when the list has
                // rows.
                vm.sayHiDispose(null, MomentCallStatus.UN_USE_CALL, -1)
            }
        }

        findViewById<AppCompatTextView>(R.id.clearGreet).singleClick {
            tipsDialog?.apply {
                show()
            }
        }

        findViewById<MsgView>(R.id.msgStar).singleClick {
            ArouterUtils.goStarList()
        }

        findViewById<MsgView>(R.id.msgAtMe).singleClick {
            ArouterUtils.goAtMeList()
        }

        findViewById<MsgView>(R.id.msgComment).singleClick {
            ArouterUtils.goCommentList()
        }

        findViewById<MsgView>(R.id.msgMyMoment).singleClick {
            ArouterUtils.goMyMoment()
        }

        adapter.apply {
            setOnItemChildClickListener { _, view, position ->
                val item = this.data[position] as SayHiBean
                when (view.id) {
                    R.id.tvIgnore -> {
                        loadingDialog?.show()
                        vm.sayHiDispose(item, MomentCallStatus.IGNORE, position)
                    }
                    R.id.tvAgree -> {
                        loadingDialog?.show()
                        vm.sayHiDisposeAgree(item, position)
                    }
                    else -> {

                    }
                }
            }

            //item点击
            setOnItemClickListener { _, _, position ->
                val item = this.data[position] as SayHiBean
                ArouterUtils.goSayHiDetail(
                    this@MomentSayHiListActivity,
                    item,
                    !SimpleUtils.isExpired(item.createAt, 24, TimeConstants.HOUR)
                )
            }
        }
    }

    override fun initObservers() {
        super.initObservers()

        //等待
        vm.countDownLiveData.observe(this) {
            showErrorTip(it)
        }

        //抛异常
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        //获取招呼列表
        vm.sayHiListLiveData.observe(this) {
            //通知刷新布局
            CommonUtils.finishRefresh(
                findViewById<SmartRefreshLayout>(R.id.refreshLayout),
                it.first,
                it.second?.size ?: 0
            )
            // When the first flag is true, the page replaces the list. An empty page hides the
            // clear button and shows the empty state. When the flag is false, the page is
            // appended, and an empty page leaves the list unchanged.
            if (it.first) {
                // A refresh also re-reads the greeting count so the badge matches the new list.
                onGreetingChanged(BroadcastManager.instance.getGreetingCount())
                //刷新
                if (!it.second.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.clearGreet).visibility = View.VISIBLE
                    setViewState2(MultiStateView.ViewState.CONTENT)
                    adapter.setNewInstance(it.second?.toMutableList())
                } else {
                    findViewById<AppCompatTextView>(R.id.clearGreet).visibility = View.GONE
                    setViewState2(MultiStateView.ViewState.EMPTY)
                }
            } else {
                //加载更多
                if (!it.second.isNullOrEmpty()) {
                    adapter.addData(it.second!!)
                }
            }
        }

        // Only the page in front takes it: the app-wide view model hands the list opened again its
        // last answer, and coming back from a greeting's page that page's agree (always row 0),
        // which onActivityResult applies to its own row.
        vm.sayHiCallLiveData.observeInFront {
            dismissLoadingDialog()
            //刷新Item
            when (it.second) {
                // AGREE maps to status 2 and IGNORE to 3. Any other status, such as the
                // UN_USE_CALL sent by ignore-all, maps to 1, which clears the whole list.
                MomentCallStatus.AGREE -> 2
                MomentCallStatus.IGNORE -> 3
                else -> 1
            }.apply {
                //全部处理
                if (this == 1) {
                    adapter.setNewInstance(ArrayList())
                    setViewState2(MultiStateView.ViewState.EMPTY)
                } else {
                    //局部处理
                    if (it.first < adapter.data.size) {
                        (adapter.data[it.first] as SayHiBean).status = this
                        // Adapter positions count header views but data indexes do not, so the
                        // header count is added to reach the right row.
                        adapter.notifyItemChanged(it.first + adapter.headerLayoutCount)
                    }
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.sayHiList(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only result code 111 with an intent carries an updated bean. The first row with the same
        // id takes its status, and a bean with no match changes nothing.
        if (intent != null && resultCode == 111) {
            //单个回调刷新Item
            val momentAddModel = intent.getParcelableExtra<SayHiBean>("bean")
            if (momentAddModel != null) {
                for (i in 0 until adapter.data.size) {
                    if ((adapter.data[i] as SayHiBean).id == momentAddModel.id) {
                        (adapter.data[i] as SayHiBean).status = momentAddModel.status
                        adapter.notifyItemChanged(i + adapter.headerLayoutCount)
                        break
                    }
                }
            }
        }
    }

    override fun onNoticeChanged(count: Int) {
    }
}
