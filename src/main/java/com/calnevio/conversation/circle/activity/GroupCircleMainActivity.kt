/*
 * Shows one group's circle feed as a tab per circle tag, each tab backed by a GroupCircleFragment
 * inside a ViewPager2, with a header, a post button and an audit banner. Startup reads the group
 * id and role from the intent, asks the view model for the role, membership, tags and circle info,
 * and the LiveData results build the tabs and set the header, button visibility and audit state.
 * Updates pushed through the shared CircleObservable add, remove or replace tags and refresh the
 * first page. The fragments list is shared by reference with the pager adapter, so every change to
 * it must be followed by a notifyDataSetChanged call.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.dialog.CircleCreateMoreDisposeDialog
import com.calnevio.conversation.circle.fragment.GroupCircleFragment
import com.calnevio.conversation.circle.vm.CircleAuditListVM
import com.calnevio.conversation.circle.vm.GroupCircleMainVM
import com.calnevio.conversation.databinding.ActivityGroupCircleMainBinding
import com.calnevio.logger.LogUtil
import com.google.android.material.tabs.TabLayout
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.im.PbGroupCircle
import java.util.WeakHashMap

@Route(path = "/conversation/GroupCircleMainActivity")
class GroupCircleMainActivity : BaseMvvmActivity<ActivityGroupCircleMainBinding>(),
    CircleInfoObserver {

    /**
     * Holds one fragment per tab, in tab order; index i here must match tab i in tagLayout,
     * because the title bar's double-click scroll indexes this list by the selected tab position.
     */
    private val fragments: MutableList<GroupCircleFragment> by lazy {
        mutableListOf<GroupCircleFragment>()
    }

    /**
     * Wraps the same list object as fragments, so clearing or adding to fragments changes what the
     * adapter reports without building a new adapter.
     */
    private val mPageAdapter: Pager2Adapter by lazy {
        Pager2Adapter(fragments)
    }

    @InjectVm
    private lateinit var vm: GroupCircleMainVM

    @InjectVm
    private lateinit var vmAudit: CircleAuditListVM

    /**
     * Drives the pager from the tab bar; refreshTabs detaches it while it rebuilds the tabs.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.position?.let {
                binding.viewPager.currentItem = it
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Keeps the tab bar in step with swipes; getTabAt can be null while tabs are being rebuilt,
     * and any exception from selecting it is swallowed.
     */
    private val pager2CallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            try {
                binding.tagLayout.selectTab(binding.tagLayout.getTabAt(position))
            } catch (e: Exception) {
            }
            super.onPageSelected(position)
        }
    }

    /**
     * Rebuilds every tab and fragment from list, and it mutates list itself. When onCircleRemoved
     * or onTagsChanged passes vm.circleTags, the "all" tag is also inserted into the view model's
     * list.
     */
    private fun refreshTabs(list: MutableList<PbGroupCircle.GroupCircleTag>) {
        // 首个标签不是“全部”时，补上一个 id 为 0 的“全部”标签
        if (list.firstOrNull()?.id != 0L) {
            list.add(
                0,
                PbGroupCircle.GroupCircleTag.newBuilder()
                    .setId(0)
                    .setTag(getString(R.string.all))
                    .build()
            )
        }
        // Both listeners are removed before the tabs are rebuilt so that removing tabs and adding
        // the preselected tab do not move the pager halfway through the rebuild.
        fragments.clear()
        binding.tagLayout?.removeAllTabs()
        binding.tagLayout?.removeOnTabSelectedListener(tabListener)
        binding.viewPager?.unregisterOnPageChangeCallback(pager2CallBack)
        list.forEach {
            fragments.add(GroupCircleFragment().apply {
                this.putGroupArguments(vm.groupId, vm.admin, it)
            })
            // Selects the tab whose id is 0 or less, which is the "all" tab that was placed first
            // above.
            binding.tagLayout.addTab(
                binding.tagLayout.newTab().setText(it.tag),
                it.id <= 0
            )
        }
        binding.tagLayout.addOnTabSelectedListener(tabListener)
        binding.viewPager.registerOnPageChangeCallback(pager2CallBack)
        // Setting the adapter again makes ViewPager2 read the new fragments, whose fresh instances
        // get new ids from Pager2Adapter.
        binding.viewPager.adapter = mPageAdapter
        mPageAdapter.notifyDataSetChanged()
    }

    private fun showMoreDialog() {
        // Returns without showing anything until the header has been bound to group info.
        val info = binding.headView.mGroupInfoTable?.run {
            this
        } ?: return
        val isRoot =
            GroupMemberType.isRootRole(binding.headView.myRoleValue)
        // Root members see audit, settings and share; everyone else sees share only.
        val list = arrayListOf<BottomPushDialogBean>().apply {

            if (isRoot) {
                add(BottomPushDialogBean(R.string.circle_audit, "audit"))
                add(BottomPushDialogBean(R.string.set, "set"))
            }
            add(BottomPushDialogBean(R.string.share, "share"))
        }
        BottomPushDialogV2.createBuilder(this).setItems(list)
            .setItemClickListener(object : BottomPushDialogV2.OnDialogItemClickListener {
                override fun onItemClick(clickedBean: BottomPushDialogBean) {
                    if (clickedBean.tag == "share") {
                        ArouterUtils.instance.openShare(
                            vm.groupId,
                            info.xid,
                            info.groupName, info.groupAvatar,
                            true,
                            info.prettyExpireTm
                        )
                    } else if (clickedBean.tag == "set") {
                        ArouterUtils.instance.openGroupCircleManager(vm.groupId)
                    } else if (clickedBean.tag == "audit") {
                        // Audit opens the management list only when circle info has loaded,
                        // otherwise the click does nothing.
                        vm.circleInfo ?: return
                        ArouterUtils.instance.openCircleManageList(
                            arrayListOf(vm.circleInfo!!),
                            true,
                            PbGroupCircle.CircleTopicType.CTT_Circle
                        )
                    }
                }

            }).build().show()
    }

    override fun onGroupInfo(info: GroupCircleInfoTable) {
        // Updates for other groups arrive through the same observer and are ignored.
        if (info.gid != vm.groupId) return
        vm.circleInfo = info
        binding.headView.bindInfo(info)
    }

    /**
     * Appends one tag as a new last tab without rebuilding the existing tabs.
     */
    override fun onTag(tag: PbGroupCircle.GroupCircleTag) {
        vm.circleTags.add(tag)
        fragments.add(GroupCircleFragment().apply {
            this.putGroupArguments(vm.groupId, vm.admin, tag)
        })
        binding.tagLayout.addTab(binding.tagLayout.newTab().setText(tag.tag))
        mPageAdapter.notifyDataSetChanged()
        tryLogOnly {
            if (mPageAdapter.getItemCount() > 0) {
                val lastIndex = binding.tagLayout.tabCount - 1
                // The target is the larger of the current page and the last tab, so a new tag
                // normally becomes the selected page: with 3 tabs and page 0 showing, target =
                // max(0, 2) = 2.
                val target =
                    binding.viewPager.currentItem.coerceAtLeast(lastIndex)
                if (target != binding.tagLayout.selectedTabPosition) {
                    binding.tagLayout.selectTab(binding.tagLayout.getTabAt(target))
                    binding.viewPager.setCurrentItem(target, true)
                }
            }
        }
    }

    override fun onCircleRemoved(id: Long) {
        // Does nothing when the id is not one of the known tags.
        val tag = vm.circleTags.firstOrNull { it.id == id } ?: return
        vm.circleTags.remove(tag)
        refreshTabs(vm.circleTags)
    }

    override fun onTagsChanged(tags: List<PbGroupCircle.GroupCircleTag?>) {
        vm.circleTags.clear()
        vm.circleTags.addAll(tags.filterNotNull())
        refreshTabs(vm.circleTags)
    }

    override fun initEvent() {
        binding.btnPost.forbidAccessibility()
        CircleObservable.instance.addObserver(this)
        binding.titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(clickType: Int) {
                when (clickType) {
                    GeneralTitleBar.LEFT_BUTTON_CLICK -> finish()
                    GeneralTitleBar.RIGHT_BUTTON_CLICK -> showMoreDialog()
                    GeneralTitleBar.RIGHT_BUTTON_CLICK_2 -> ArouterUtils.instance.openGroupCircleSearch(vm.groupId)
                }
            }
        })
        binding.titleBar.apply {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                // Both times start at 0, which the checks below treat as "no click recorded yet".
                private var lastClickTime: Long = 0 //上一次点击的时间
                private var lastDoubleClickTime: Long = 0 //上一次双击的时间

                override fun onClick(v: View) {
                    val currentClickTime = System.currentTimeMillis() // 当前的点击时间
                    if (lastClickTime == 0L) {
                        lastClickTime = currentClickTime
                        LogUtil.instance.logVerbose("==> 第一次点击")
                        return
                    }
                    // A click that falls within 1 s of the last recorded double-click time is
                    // swallowed. Clicks at 0 and 500 ms scroll to the top, and a third click at
                    // 1200 ms is dropped because it is 700 ms after that double-click.
                    if (lastDoubleClickTime == 0L) {
                        lastDoubleClickTime = currentClickTime
                    } else if (currentClickTime - lastDoubleClickTime <= 1000L) {
                        lastClickTime = currentClickTime
                        LogUtil.instance.logVerbose("==> 距离上次双击时间太近")
                        return
                    }
                    // Scrolls the fragment of the selected tab; an index that falls outside
                    // fragments is caught and only logged.
                    if (currentClickTime - lastClickTime <= 1000L) {
                        // 与上一次点击的间隔不超过 1 秒则认为是双击
                        tryLogOnly {
                            fragments[binding.tagLayout.selectedTabPosition].scrollToTop()
                        }
                        lastDoubleClickTime = currentClickTime
                    } else {
                        LogUtil.instance.logVerbose("==> 双击时间相距较大")
                    }
                    lastClickTime = currentClickTime
                }
            })
        }
        binding.btnPost.apply {
            forbidAccessibility()
            setOnClickListener {
                val time = System.currentTimeMillis()
                // Ignores taps within 800 ms of the previous accepted one, unless the view is
                // Checkable.
                if (time - getLastClickTime(this) > 800 || this is Checkable) {
                    setLastClickTime(this, time)
                    // Root members choose between creating a post and creating a tag; other roles
                    // go straight to post creation once the permission check below passes.
                    if (GroupMemberType.isRoot(vm.admin)) {
                        CircleCreateMoreDisposeDialog(
                            this@GroupCircleMainActivity,
                            {
                                ArouterUtils.instance.openGroupCircleCreate(
                                    vm.groupId,
                                    vm.admin
                                )
                            },
                            {
                                ArouterUtils.instance.openGroupCircleTagCreate(
                                    vm.groupId
                                )
                            }
                        ).show()
                        return@setOnClickListener
                    }
                    // Missing circle info counts as setting 0. Admins are blocked only when the
                    // setting is 3, while ordinary members may post only when it is 1.
                    val auth = vm.circleInfo?.seti ?: 0
                    if (GroupMemberType.isAdmin(vm.admin)) {
                        if (auth == 3) {
                            showToast(R.string.mob_error_code_450)
                            return@setOnClickListener
                        }
                    } else if (auth != 1) {
                        showToast(R.string.mob_error_code_450)
                        return@setOnClickListener
                    }
                    ArouterUtils.instance.openGroupCircleCreate(
                        vm.groupId,
                        vm.admin
                    )
                }
            }
        }
        binding.tvAuditing.apply {
            forbidAccessibility()
            setOnClickListener {
                val time = System.currentTimeMillis()
                if (time - getLastClickTime(this) > 800 || this is Checkable) {
                    setLastClickTime(this, time)
                    // Does nothing until circle info has loaded; admin or root opens the list in
                    // its managing mode.
                    if (vm.circleInfo != null) {
                        ArouterUtils.instance.openCircleManageList(
                            arrayListOf(vm.circleInfo!!),
                            isAdminOrRoot(),
                            PbGroupCircle.CircleTopicType.CTT_Circle,
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        setStatusBarColorForTheme(binding.titleBar, R.color.color_4470EB, R.color.color_4470EB)
        // Missing extras fall back to group id 0 and role 0. The callers send the group alone, so
        // the page looks up its member's role (getUserAdmin) for Post and its choices.
        vm.groupId = intent.getLongExtra("group_detail_gid", 0)
        vm.admin = intent.getIntExtra("userRole", 0)
        vm.getUserAdmin()
        // The loading dialog is closed by the tags result or by an error, whichever arrives.
        loadingDialog?.show()
        vm.checkSelfGroupInside()
        vm.obtainCircleTags()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        vm.tagsLiveData.observe(this) {
            dismissLoadingDialog()
            refreshTabs(it.toMutableList())
        }
        vm.circleInfoLiveData.observe(this) {
            // Only data that is not local can close the page for a disabled group, so cached data
            // alone never finishes the activity.
            if (!it.isLocal && it.groupInfoDb?.isDisable() == true) {
                showToast(R.string.notify_group_disable_tips)
                finish()
                return@observe
            }
            vm.circleInfo = it.info
            // Members who are not guests get the image button on the right of the title bar, which
            // opens the more dialog.
            if (!GroupMemberType.isGuestRole(it.info?.myAdmin ?: 0)) {
                binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_IMAGE)
            }
            binding.headView.setData(it)
            it.info?.let { circle ->
                binding.btnPost.visibility =
                    if (GroupMemberType.isGuestRole(circle.myAdmin)) View.GONE else View.VISIBLE
                // Starts the audit check for this one circle; its answer arrives in
                // hasAuditLiveData.
                vmAudit.loadCircles(mutableListOf(circle), isAdminOrRoot())
            }
        }
        // The pair's second value says whether something is under audit, and the banner text
        // depends on whether the viewer can manage audits.
        vmAudit.hasAuditLiveData.observe(this) {
            if (vm.circleInfo == null) return@observe
            if (it.second) {
                if (isAdminOrRoot()) {
                    binding.tvAuditing.isVisible = true
                    binding.tvAuditing.setText(R.string.have_circle_need_audit)
                } else {
                    binding.tvAuditing.isVisible = true
                    binding.tvAuditing.setText(R.string.circle_auditing)
                }
            } else {
                binding.tvAuditing.isVisible = false
            }
        }
    }

    override fun initObservers() {
        vm.queryCircleInfo()
    }

    override fun onDestroy() {
        // Pairs with addObserver in initEvent so the shared observable stops calling this activity
        // after it is destroyed.
        CircleObservable.instance.removeObserver(this)
        binding.viewPager?.unregisterOnPageChangeCallback(pager2CallBack)
        fragments.clear()
        super.onDestroy()
    }

    override fun createBinding(): ActivityGroupCircleMainBinding {
        return ActivityGroupCircleMainBinding.inflate(layoutInflater)
    }

    /**
     * Reads the role shown in the header, not vm.admin, so it reflects the role the header was
     * bound with.
     */
    private fun isAdminOrRoot() =
        GroupMemberType.isAdmin(binding.headView.myRoleValue) || GroupMemberType.isRoot(
            binding.headView.myRoleValue
        )

    override fun onCircleStateChanged(circleId: Long, isAuf: Boolean) {
        // An approval for this group only hides the audit banner. Any other change returns to the
        // first tab and marks its feed for reloading.
        if (isAuf && circleId == vm.groupId) {
            binding.tvAuditing.isVisible = false
        } else {
            binding.viewPager.currentItem = 0
            fragments.firstOrNull()?.markNeedRefresh()
        }
    }

    override fun onLoaded() {
        // Non-managers whose circle is under audit see the banner instead of a reload of the first
        // tab.
        if (vm.circleInfo?.isAudit == true && !isAdminOrRoot()) {
            binding.tvAuditing.isVisible = true
        } else {
            binding.viewPager.currentItem = 0
            fragments.firstOrNull()?.markNeedRefresh()
        }
    }

    /**
     * Gives each fragment instance a stable id so FragmentStateAdapter tells old pages from new
     * ones. After refreshTabs replaces three fragments with ids 0, 1 and 2, the new instances get
     * 3, 4 and 5, and containsItem reports the old ids as gone so their pages are dropped.
     */
    inner class Pager2Adapter(private val list: List<Fragment>) :
        FragmentStateAdapter(this@GroupCircleMainActivity) {
        private var nextId = 0L
        /**
         * Weak keys let ids of fragments no longer in the list be discarded once those fragments
         * are no longer referenced.
         */
        private val ids = WeakHashMap<Fragment, Long>()

        /**
         * Ids only grow and are never reused, so a new instance can never take the id of an old
         * page.
         */
        private fun idOf(fragment: Fragment) = ids.getOrPut(fragment) { nextId++ }

        override fun getItemCount() = list.size

        override fun getItemId(position: Int) = idOf(list[position])

        override fun containsItem(itemId: Long) = list.any { idOf(it) == itemId }

        /**
         * Returns the fragment already stored in the list rather than creating one, so each
         * instance is handed to the pager as is.
         */
        override fun createFragment(position: Int) = list[position]
    }
}
