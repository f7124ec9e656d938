/*
 * Lets the user find people or groups. A radio group switches between two fragments that are
 * resolved through the router, placed in one container and tagged by tab index. The search hint,
 * the labels and searchType follow the chosen tab. When the activity is launched with
 * SEARCH_ROOT_ONLY_GROUP, the tabs are hidden and only group search is shown. It also shows the
 * user's own id with a link to their QR card, fills in share data, offers a title-bar menu for
 * scanning or sharing, and asks for contacts permission one second after observers are set up.
 * currentTab is written to saved state and read back from it, and scan results come back through
 * onActivityResult with request code 13.
 */
package com.calnevio.conversation.ui.search.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.utils.SpecialPermissionHelper
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.menu.ContactMenu
import com.calnevio.conversation.databinding.ActivitySearchBatRootBinding
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.FragmentUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.calnevio.base.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * 查找联系人/群组,扫描二维码
 */
@Route(path = "/conversation/AddContactGroupActivity")
class SearchBatRootActivity : BaseMvvmActivity<ActivitySearchBatRootBinding>() {

    /**
     * Created the first time the menu is opened and kept for reuse, then dismissed and cleared in
     * onDestroy.
     */
    private var contactMenu: ContactMenu? = null
    private var rootOnlyGroup = false

    // tab index: 0 = people, 1 = group
    private var currentTab = 0
    /**
     * The same Bundle key is used by initArguments to read currentTab and by onSaveInstanceState
     * to write it.
     */
    private val tabKey = "CurrentTab"
    // search type: 1 = people, 2 = group
    private var searchType = 1

    /**
     * Built on first access from switchTab, so a group-only launch, which only calls switchTab(1),
     * touches just findGroupFragment.
     */
    private val findPeopleFragment: FragmentFindPeople by lazy {
        (ARouter.getInstance()
            .build("/conversation/FragmentFindPeople").navigation() as FragmentFindPeople)
    }

    private val findGroupFragment: FragmentFindGroup by lazy {
        (ARouter.getInstance()
            .build("/conversation/FragmentFindGroup").navigation() as FragmentFindGroup)
    }

    override fun createBinding(): ActivitySearchBatRootBinding {
        return ActivitySearchBatRootBinding.inflate(layoutInflater)
    }

    override fun initArguments(bundle: Bundle?) {
        bundle?.let {
            // If the key is missing, currentTab keeps its value of 0. The restored value decides
            // which tagged fragment the next switchTab removes. For example, a state saved on tab
            // 1 followed by switchTab(0) in initData removes the fragment tagged "1".
            currentTab = it.getInt(tabKey, currentTab)
        }
        super.initArguments(bundle)
    }

    //移除当前原有的fragment
    private fun removeCurrentFragment() {
        // Fragments are tagged with their tab index as a string, and if no fragment has that tag,
        // nothing is removed.
        val cFragment = FragmentUtils.findFragment(supportFragmentManager, currentTab.toString())
        cFragment?.let { FragmentUtils.remove(it) }
    }

    private fun switchTab(position: Int) {
        // The old fragment is removed rather than hidden. Going from 0 to 1 removes "0" and adds
        // "1", and going back to 0 removes "1" and then re-adds the same lazy findPeopleFragment,
        // because "0" is no longer found. A position other than 0 or 1 removes the current
        // fragment and shows nothing.
        removeCurrentFragment()
        when (position) {
            0 -> showFragment(position, findPeopleFragment)
            1 -> showFragment(position, findGroupFragment)
        }
    }

    override fun initData() {
        // This extra decides the initial tab, whether the radio group is shown, and whether
        // searchType starts at 2.
        rootOnlyGroup = intent.getBooleanExtra("SEARCH_ROOT_ONLY_GROUP", false)
        binding.titleBar.setTitleVisible(rootOnlyGroup)
        binding.rgTop.visibility = if (rootOnlyGroup) View.GONE else View.VISIBLE
        if (rootOnlyGroup) {
            searchType = 2
            binding.searchView.setHint(UiUtil.instance.getString2(R.string.str_search_group_labels))
            binding.leftTag.setText(R.string.str_recommended_groups)
            binding.rightTag.setText(R.string.str_how_recommended_groups)
        }
        switchTab(if (rootOnlyGroup) 1 else 0)
        binding.tvMyBatId.text = String.format(
            UiUtil.instance.getString2(R.string.str_my_id),
            SpUserHelper.instance.batIdx2
        )
        binding.shareView.setShareData(
            shareId = SpUserHelper.instance.uid,
            xid = SpUserHelper.instance.batIdx2,
            userName = SpUserHelper.instance.nickname2,
            qrType = ShareView.QrType.USER.ordinal,
            avatarUrl = SpUserHelper.instance.avatar2
        )
    }

    override fun initListeners() {
        // The title bar's action opens the contact menu anchored on the bar's right view.
        setupTitleBar(binding.titleBar) { showContactMenu(binding.titleBar.getRightView()) }
        binding.tvMyBatId.forbidAccessibility()
        binding.tvMyBatId.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // This debounce lets a click through only if more than 800 ms have passed since
                // the last accepted one on this view, and Checkable views always pass. For
                // example, clicks at 0 ms and 500 ms open the QR card once.
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    openMyQrCode()
                }
            }
        binding.searchView.forbidAccessibility()
        binding.searchView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    //搜索页面
                    ArouterUtils.instance.openAddFriendsSearch(
                        this,
                        binding.searchView.getSearchView(),
                        isDirectSend = searchType == 1
                    )
                }
            }
        // Each checked change updates searchType and the labels before swapping fragments, so the
        // search view and the right tag match the shown tab.
        binding.rgTop.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.raFindPeople -> {
                    searchType = 1
                    binding.searchView.setHint(UiUtil.instance.getString2(R.string.str_search_user))
                    binding.leftTag.setText(R.string.str_recommended_users)
                    binding.rightTag.setText(R.string.str_how_recommended_users)
                    switchTab(0)
                }
                R.id.raBtnMan -> {
                    searchType = 2
                    binding.searchView.setHint(UiUtil.instance.getString2(R.string.str_search_group_labels))
                    binding.leftTag.setText(R.string.str_recommended_groups)
                    binding.rightTag.setText(R.string.str_how_recommended_groups)
                    switchTab(1)
                }
            }
        }
        binding.rightTag.forbidAccessibility()
        binding.rightTag.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    // The rules page is picked from currentTab, which switchTab sets, and not from
                    // searchType.
                    if (currentTab == 0) {
                        ArouterUtils.instance.openCouponRules(12)
                    } else {
                        //查找群组
                        ArouterUtils.instance.openCouponRules(13)
                    }
                }
            }
    }

    override fun initObservers() {
        super.initObservers()
        // The request is delayed by 1000 ms, and the activity may finish within that time, so the
        // state is checked again before asking.
        ThreadUtils.instance.postToUiThreadDelayed(1000) {
            if (isFinishing.not() && isDestroyed.not()) {
                SpecialPermissionHelper.requestContactsPermission(this)
            }
        }
    }

    /** My QR card page (type 1 = user code). */
    private fun openMyQrCode() {
        // Sends the same uid, id, nickname and avatar that initData gives to shareView.
        ARouter.getInstance().build("/user/QrCodeActivity")
            .withInt("extra_type_qr_code", 1)
            .withLong("extra_type_qr_code_id", SpUserHelper.instance.uid)
            .withString("qr_code_bidx", SpUserHelper.instance.batIdx2)
            .withString("qr_code_show_name", SpUserHelper.instance.nickname2)
            .withString("extra_type_qr_code_avatar", SpUserHelper.instance.avatar2)
            .navigation()
    }

    private fun showContactMenu(view: View) {
        // Built once, and later taps reuse the same menu and listener.
        if (contactMenu == null) {
            contactMenu = ContactMenu(this@SearchBatRootActivity, 3).also {
                it.setOnMenuClickListener(object : ContactMenu.OnMenuClickListener {
                    override fun onMenuClick(type: Int) {
                        when (type) {
                            7 -> //扫一扫
                                ScanUtils.intentToScanActivity(
                                    this@SearchBatRootActivity,
                                    13
                                )
                            8 -> {
                                //二维码
                                openMyQrCode()
                            }
                            9 -> {
                                //分享微信
                                binding.shareView.shareToWeChat()
                            }
                            10 -> {
                                //分享QQ
                                binding.shareView.shareToQq()
                            }
                        }
                    }
                })
            }
        }
        contactMenu?.show(view)
    }

    /**
     * 显示指定的fragment
     */
    private fun showFragment(position: Int, fragment: Fragment) {
        // A fragment already tagged with this index is shown; otherwise the lazily built fragment
        // is added under that tag. currentTab is set last so the next removeCurrentFragment
        // targets this tab.
        val sFragment = FragmentUtils.findFragment(supportFragmentManager, position.toString())
        if (null != sFragment) FragmentUtils.show(sFragment)
        else FragmentUtils.add(supportFragmentManager, fragment, R.id.contentfl,position.toString())
        currentTab = position
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A scan that returns no intent is ignored, and a missing SCAN_RESULT is passed on as an
        // empty string.
        if (data == null) return
        if (requestCode == 13) {
            val result = data.getStringExtra("SCAN_RESULT")
            ScanUtils.disposeScanResult(result ?: "")
        }
    }

    override fun onDestroy() {
        // The popup is dismissed and the reference cleared before the activity is destroyed, so
        // the menu does not outlive it.
        contactMenu?.let {
            it.dismiss()
            contactMenu = null
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the shown tab so that initArguments can restore currentTab after the activity is
        // recreated.
        outState.putInt(tabKey, currentTab)
        super.onSaveInstanceState(outState)
    }
}
