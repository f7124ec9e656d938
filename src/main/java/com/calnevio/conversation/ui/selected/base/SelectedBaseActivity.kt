/*
 * Abstract base screen for picking users from a contact list. initData reads a SelectedEnterData
 * from the intent and uses it to configure the list adapter, the select-all button and the refresh
 * layout. Subclasses pass loaded users to showUsers, which reveals the content, shows the title's
 * confirm button and fills both the adapter and the indexed contact bar. The adapter and the
 * search slide view stay in step: removing a chip unchecks its row, and slide changes refresh the
 * count in the title. enterData is lateinit, so any method reading it must run after initData has
 * set it.
 */
package com.calnevio.conversation.ui.selected.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.work.adapter.SelectedUserAdapter
import com.calnevio.base.work.view.SearchSlideView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySelectContactsBinding
import com.calnevio.conversation.ui.selected.SelectUserViewModel
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.bean.Slide
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.singleClick

/**
 * 选择用户父类
 */
abstract class SelectedBaseActivity :
    BaseGpmProgressActivity<ActivitySelectContactsBinding>(),
    SelectedUserAdapter.OnItemClickListener {

    //--------------------------------------------公共参数------------------------------------------------------

    /**
     * 当前群聊
     */
    private var groupInfoTable: GroupInfoTable? = null

    @InjectVm
    protected lateinit var viewModel: SelectUserViewModel

    /**
     * Set only in initData. Reading it earlier, or after initData has finished the activity for a
     * missing extra, throws.
     */
    protected lateinit var enterData: SelectedEnterData
    protected var adapter: SelectedUserAdapter? = null

    private fun initAdapter() {
        updateRightText()
        // With selectedType 0 the chip strip is hidden, and updateRightText and
        // setTitleRightVisible return early, so the confirm button keeps the hidden state set in
        // initData.
        if (enterData.selectedType() == 0) binding.searchSlideView.visibility = View.GONE
        adapter = SelectedUserAdapter.createBuilder().setLimit(enterData.maxNum) {
            val hint = SimpleUtils.getGroupLimitHint(enterData.type, enterData.maxNum)
            // Runs when a pick would pass maxNum. For example, type 4 with maxNum 50 shows the
            // full-group error tip, while type 4 with maxNum 200, or any other type, shows the
            // computed hint as a toast.
            if (enterData.type == 4 && enterData.maxNum < 100) {
                TipsUtils.showErrorTip(
                    this@SelectedBaseActivity,
                    ErrorTip.APPLY_GROUP_FULL
                )
            } else {
                showToast(hint)
            }
        }.setSelectMode(enterData.selectedType()).setSlideView(binding.searchSlideView)
            .setItemClickListener(this)
            .build()
        // 搜索列表滑动监听
        binding.searchSlideView
            .setOnSlideListener(object : SearchSlideView.OnSlideListener {
                //滑动删除的item
                override fun onSlideRemoved(item: Slide) {
                    // Removing a chip by swiping unchecks the row with the same id, so the list
                    // and the chips agree before the count is refreshed.
                    adapter?.syncCheckboxBySlide(item.id, false)
                    updateRightText()
                }

                override fun onSlidesChanged() {
                    updateRightText()
                }

                override fun onTagClick() {
                    viewModel.launchOnIoTryCatchPrintTrack({
                        // When no uids are selected, this stays an empty string and is passed to
                        // the search screen as is. The JSON is built off the main thread, and
                        // navigation happens only after switching back.
                        var uidArrByGson = ""
                        val bean = binding.searchSlideView.getUids()
                        if (bean != null && bean.isNotEmpty()) uidArrByGson = GsonUtils.toJson(
                            bean.toTypedArray()
                        )
                        viewModel.switchMainThread {
                            // Note that the two search routes take gid and type in opposite
                            // argument order.
                            if (enterData.isJumpSearchGroup()) {
                                ArouterUtils.openSearchLocalGroup(
                                    this@SelectedBaseActivity,
                                    binding.searchSlideView.getSearchIcon(),
                                    uidArrByGson,
                                    enterData.gid,
                                    enterData.type
                                )
                            } else ArouterUtils.openContactSearch(
                                this@SelectedBaseActivity,
                                binding.searchSlideView.getSearchIcon(),
                                uidArrByGson,
                                enterData.type,
                                enterData.gid
                            )
                        }
                    })
                }
            })

        binding.rvContacts.apply {
            // With no item animator, rows redraw in place when their checkbox state changes.
            itemAnimator = null
            addItemDecoration(decoration)
            setLayoutManagerDefaults().adapter = this@SelectedBaseActivity.adapter
        }

    }


    private fun initSelectedAllEvent() {
        if (enterData.isSelectedAll()) {
            binding.btnSelectedAll.visibility = View.VISIBLE
            binding.btnSelectedAll.forbidAccessibility()
            binding.btnSelectedAll.singleClick {
                // The clicked view is passed to the adapter, which toggles the select-all state
                // itself.
                adapter?.changeSelectedState(it)
            }
        }
    }

    private fun updateContactList(list: List<GUser>) {
        decoration.setData(list)
        // The index bar is set up only when load-more is off. The cast throws if the list's layout
        // manager is not a LinearLayoutManager.
        if (!isLoadMoreEnabled) {
            binding.contactBar.setIndexEnabled(true)
                .setLayoutManager(binding.rvContacts.layoutManager as LinearLayoutManager)
                .setContacts(list, false).refreshBar()
        }
    }

    private fun setupRefresh() {
        // The refresh layout is bound with false only for entries that do not use refresh.
        if (!enterData.useRefresh()) bindRefreshLayout(binding.contactSrf, false)
    }


    /**
     * 初始化bindData
     */
    override fun initData() {
        setStateView(binding.stateView)
        binding.titleBar.setRightVisible(false) //加载完成之前禁止点击
        // If the intent carries no SelectedEnterData, the activity finishes and returns at once.
        // The init calls below read the lateinit enterData and would throw if they ran.
        intent.getParcelableExtra<SelectedEnterData>("selected_enterData")?.let {
            enterData = it
            groupId = it.gid
        } ?: run {
            finish()
            return
        }

        // These steps must follow the assignment above, because each one reads enterData.
        initAdapter()
        initSelectedAllEvent()
        setupRefresh()
    }

    override fun onDestroy() {
        // The adapter is released before the base teardown runs.
        adapter?.release()
        super.onDestroy()
    }

    /**
     * 初始化显示现有群组成员列表
     */
    fun showUsers(data: List<GUser>) {
        // The first call ends the loading state. Later calls repeat the step harmlessly and
        // replace both the adapter list and the index data.
        binding.stateView.showContent() //第一次初始化成员列表完成，隐藏加载框
        setTitleRightVisible(true)
        adapter?.setList(data)
        updateContactList(data)
    }

    fun setTitleRightVisible(visible: Boolean) {
        if (enterData.selectedType() == 0) return
        binding.titleBar.setRightVisible(visible)
    }

    /**
     * 更新确认按钮右边文字显示
     */
    fun updateRightText() {
        if (enterData.selectedType() == 0) return
        // The count comes from the slide view's selectedNum, not from the adapter, so it shows the
        // chips currently present.
        binding.titleBar.setRightText(
            getString(
                R.string.next_step_number,
                binding.searchSlideView.selectedNum
            )
        )
    }

    override fun onUserTableClick(table: UserTable) {
        super.onUserTableClick(table)
    }

    override fun createBinding(): ActivitySelectContactsBinding {
        return ActivitySelectContactsBinding.inflate(layoutInflater)
    }

    fun setSearchList(mList: List<GUser>) {
        // Marks the given users in the chip strip. The adapter's checkboxes are not touched here.
        binding.searchSlideView.markSelected(mList)
    }


    protected fun getGroupInfoTable(): GroupInfoTable? {
        return groupInfoTable
    }

    /**
     * Open so subclasses can report a different type. The default reads enterData and so requires
     * initData to have run.
     */
    open fun getEnterType(): Int {
        return enterData.type
    }


    /**
     * Nothing in this class assigns groupInfoTable, so it stays null until a subclass calls this.
     */
    protected fun setGroupInfoTable(groupInfoTable: GroupInfoTable?) {
        this.groupInfoTable = groupInfoTable
    }
}
