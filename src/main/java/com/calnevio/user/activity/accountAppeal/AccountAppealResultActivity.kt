/*
 * Shows a banned account's appeal history as a paged list with pull-to-refresh and load-more. A
 * refresh asks the view model for the ban reason and the first page, while load-more asks only for
 * the next page. Both answers come back through LiveData observers, which stop the refresh or load
 * state and fill the adapter. The bottom button switches between reply, which opens a new appeal
 * with vm.banXid, and login. The choice depends on canCommit from the ban reason and the second
 * flag of each list result. A bus event under "bus_appeal_post_commit" starts a fresh refresh, and
 * the registration is dropped in onDestroy.
 */
package com.calnevio.user.activity.accountAppeal

import com.calnevio.base.utils.UserHelper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.AccountAppealResultAdapter
import com.calnevio.user.databinding.ActivityAccountAppealResultBinding
import com.calnevio.user.vm.AccountAppealVM
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/user/AccountAppealResultActivity")
class AccountAppealResultActivity: BaseMvvmActivity<ActivityAccountAppealResultBinding>(),
        OnRefreshLoadMoreListener, BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: AccountAppealVM
    /**
     * Holds the latest ban reason's flag. The list observer, which can fire after the reason
     * arrives, uses it to bring back the reply button.
     */
    private var canCommit = false
    private val adapter: AccountAppealResultAdapter by lazy { AccountAppealResultAdapter() }

    /**
     * Reloads the ban reason and page one (true) together, so canCommit and the list stay in step.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.obtainBanReason()
        vm.loadAppealList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.loadAppealList(false)
    }

    override fun initEvent() {
        super.initEvent()
        initTitleBar(binding.titleBar) {
           navigateToLogin()
        }

        binding.btn.singleClick {
            // The action depends on the button's current text compared with the string resources.
            // The text set by the observers therefore acts as the button's mode, and a text
            // matching neither does nothing.
            if (binding.btn.text == UiUtil.getString(R.string.reply)) {
                ArouterUtils.openAccountAppeal(vm.banXid)
                finish()
            } else if (binding.btn.text == UiUtil.getString(R.string.login)) {
                navigateToLogin()
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.run {
            setupSmartRefresh(this@AccountAppealResultActivity)
            setOnRefreshLoadMoreListener(this@AccountAppealResultActivity)
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@AccountAppealResultActivity)
            adapter = this@AccountAppealResultActivity.adapter
        }

        // The title uses the extra directly. An absent extra puts an empty id into the format
        // string.
        val batId = intent.getStringExtra("batId") ?: ""
        binding.titleBar.setTitleText("${UiUtil.formatString(R.string.bat_id_format, batId)}${UiUtil.getString(R.string.appeal_str)}")
        // autoRefresh with no delay starts a refresh, which goes through onRefresh and loads the
        // first page on entry.
        binding.refreshLayout.autoRefresh(0)

        BusProxy.register(this, "bus_appeal_post_commit")
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.run {
            errorLiveData.observeInFront {
                // Both are stopped as failed, because either a refresh or a load-more may have
                // been running.
                binding.refreshLayout.finishLoadMore(false)
                binding.refreshLayout.finishRefresh(false)

                showError(it)
                // A 401 clears the saved appeal text and time, opens the login chooser and closes
                // this screen.
                if (it.code == 401) {
                    SpHoldHelper.run {
                        appealTextTo = ""
                        appealTimeUser = 0
                    }
                    ArouterUtils.openLoginChoose()
                    finish()
                }
            }

            ldBanReason.observe(this@AccountAppealResultActivity) {
                canCommit = it.canCommit
                // A false value never hides the button here. It only keeps the reply text from
                // being set.
                if (canCommit) {
                    binding.btn.visibility = View.VISIBLE
                    binding.btn.text = UiUtil.getString(R.string.reply)
                }
            }

            ldAppealList.observe(this@AccountAppealResultActivity) {
                // first tells a refresh, which replaces the list, from a load-more, which appends
                // to it. third is the page. A page shorter than vm.pageSize marks the end: with
                // pageSize 10, a page of 7 stops further load-more.
                if (it.first) {
                    if (it.third.size < vm.pageSize) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    adapter.setNewInstance(it.third.toMutableList())
                } else {
                    if (it.third.size < vm.pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    adapter.addData(it.third)
                }

                // A false second flag turns the button into login and clears the saved appeal
                // fields. Otherwise reply shows again only if canCommit is set.
                if (!it.second) {
                    binding.btn.visibility = View.VISIBLE
                    binding.btn.text = UiUtil.getString(R.string.login)
                    SpHoldHelper.run {
                        appealTextTo = ""
                        appealTimeUser = 0
                    }
                } else if (canCommit){
                    binding.btn.visibility = View.VISIBLE
                    binding.btn.text = UiUtil.getString(R.string.reply)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super so that no later bus event refreshes a destroyed screen.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    /**
     * Used by the title-bar back action and the login button. It only calls logout.
     */
    private fun navigateToLogin() {
        UserHelper.logout()
    }

    override fun onEvent(tag: String, value: Any?) {
        // 收到申诉提交事件后重新加载
        binding.refreshLayout.autoRefresh(0)
    }

    override fun createBinding(): ActivityAccountAppealResultBinding =
            ActivityAccountAppealResultBinding.inflate(layoutInflater)
}
