/*
 * Shows a ranking screen with one list fragment per period tab: total, day, week and month.
 * initData takes the score grade config from the cached service config map, or asks GradeVM to
 * fetch it. Tabs are built only once vm.config is set, because the fragment arguments and the
 * notice text read it with non-null assertions. Each tab's view id and fragment tag both equal its
 * stored show code, so selecting a tab removes the fragment tagged with currentTab and shows or
 * adds the one for the new code. currentTab survives recreation through the saved state, and user
 * grade info from the VM pushes day, week and month scores into the matching fragments.
 */
package com.calnevio.user.activity.grade

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityGradeRankingListBinding
import com.calnevio.user.fragment.GradeRankingListFragment
import com.calnevio.user.vm.BatShopViewModel
import com.calnevio.user.vm.GradeVM
import com.blankj.utilcode.util.FragmentUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.im.PbUserEx

/**
 * Registered under this route path so ARouter navigation can open the screen.
 */
@Route(path = "/user/GradeRankingListActivity")
class GradeRankingListActivity : BaseMvvmActivity<ActivityGradeRankingListBinding>() {

    /**
     *  vm 引入
     */
    @InjectVm
    private lateinit var vm: GradeVM

    /**
     * Its coupon count result decides which renew dialog is shown.
     */
    @InjectVm
    private lateinit var vmStore: BatShopViewModel

    /**
     * Holds the show code of the fragment last shown, which is also its view id and fragment tag;
     * it stays 0 until a tab is shown or a saved value is restored.
     */
    private var currentTab: Int = 0                                       // 当前选中的Tab下标

    /**
     *  屏幕旋转时保存状态
     */
    private val currentTabKey = "CurrentTab"

    /**
     *  Kotlin By Lazy 代理
     */
    private val vipStatusLazy = lazy { SpUserHelper.getVipStatus(SpUserHelper.getVipExpireTime2()) }
    /**
     * Evaluated once, on first access, so VIP or pretty state that changes while the screen is
     * open is not picked up by the notice or by the button.
     */
    private val isPrettyLazy = lazy { SpUserHelper.isVipValid(SpUserHelper.prettyExpireTime) }
    /**
     * Insertion order is kept, so keys.first() in initTabs is the first code from the stored show
     * list that matched a known tab.
     */
    private val mapFragmentLazy = lazy { LinkedHashMap<Int, GradeRankingListFragment>() }

    //初始化添加Tab
    private fun addTabButton(text: String, id: Int, isChecked: Boolean) {
        // The button id is the show code, so the RadioGroup checked-change listener can pass
        // checkedId straight to selectTab.
        val radioButton = RadioButton(this)
        radioButton.id = id
        radioButton.layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, UiUtil.dpToPx(27f))
        radioButton.isChecked = isChecked
        radioButton.text = text
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        if (UiUtil.isDarkMode(this)) {
            radioButton.setTextColor(UiUtil.getColor(R.color.text_color_check_gray_gray))
        } else {
            radioButton.setTextColor(UiUtil.getColor(R.color.text_color_check_black_gray))
        }
        // With the radio circle removed, only the selector background marks the checked state.
        radioButton.buttonDrawable = null
        radioButton.setBackgroundResource(R.drawable.select_semicircle_check_black_trans)
        val hp = UiUtil.dpToPx(10f)
        radioButton.setPadding(hp, 0, hp, 0)
        radioButton.minWidth = UiUtil.dpToPx(60f)
        radioButton.gravity = Gravity.CENTER
        binding.radioGroup.addView(radioButton)//添加至容器
        // The params are read back after addView, given start and end margins, and assigned again
        // so the added view lays out with them.
        val layoutParams = radioButton.layoutParams as RadioGroup.LayoutParams
        layoutParams.setMarginStart(UiUtil.dpToPx(15f))
        layoutParams.setMarginEnd(UiUtil.dpToPx(15f))
        radioButton.layoutParams = layoutParams
    }

    //初始化Tab集合
    private fun initTabs() {
        //显示开通服务的提示
        updateVipNotice()
        //显示对应的Tab
        val listShow = SpHoldHelper.getGradeRankingShow()
        // The group is hidden only for exactly one entry; for example, a list of [0] shows the
        // total list with no tab bar.
        binding.radioGroup.isVisible = listShow.size != 1 //显示单个时,隐藏
        // Codes other than 0, 3, 4 and 5 get no tab or fragment, and only the entry at index 0
        // starts checked, so an unknown first code leaves no tab checked.
        listShow.forEachIndexed { index, i ->
            if (mapFragment.size > 4) return@forEachIndexed
            when (i) {
                0 -> {
                    addTabButton(getString(R.string.ranking_total), i, index == 0)
                    val fragment = GradeRankingListFragment().attachPeriodArguments(PbUserEx.PeriodTypes.PeriodTypeNone)
                    mapFragment[i] = fragment
                }
                3 -> {
                    addTabButton(getString(R.string.ranking_day), i, index == 0)
                    val fragment = GradeRankingListFragment().attachPeriodArguments(PbUserEx.PeriodTypes.PeriodTypeDay)
                    mapFragment[i] = fragment
                }
                4 -> {
                    addTabButton(getString(R.string.ranking_week), i, index == 0)
                    val fragment = GradeRankingListFragment().attachPeriodArguments(PbUserEx.PeriodTypes.PeriodTypeWeek)
                    mapFragment[i] = fragment
                }
                5 -> {
                    addTabButton(getString(R.string.ranking_month), i, index == 0)
                    val fragment = GradeRankingListFragment().attachPeriodArguments(PbUserEx.PeriodTypes.PeriodTypeMonth)
                    mapFragment[i] = fragment
                }
            }
        }
        // An empty map means no known code was found; nothing is shown and no user info is
        // requested.
        if (mapFragment.isEmpty()) return
        // For example, a show list of [4, 0] puts the week tab first and shows it.
        val first = mapFragment.keys.first()
        selectTab(first)
        //请求用户信息详情
        vm.obtainUserPublicInfo(SpUserHelper.uid)
    }

    /**
     * If no fragment carries the currentTab tag, nothing is removed. Because the previous fragment
     * is removed rather than hidden, showTabFragment usually finds no fragment under the new tag
     * and adds the stored instance.
     */
    private fun removeCurrentFragment() {
        val show = FragmentUtils.findFragment(supportFragmentManager, currentTab.toString())
        show?.let { FragmentUtils.remove(it) }
    }

    //选中对应的Tab项
    private fun selectTab(id: Int) {
        removeCurrentFragment()
        showTabFragment(id, mapFragment[id])
    }

    /**
     * Returns the same fragment with its period type under "type" and the config under "config".
     * It needs vm.config to be set, which initTabs guarantees only after initData or ldConfig.
     */
    private fun GradeRankingListFragment.attachPeriodArguments(type: PbUserEx.PeriodTypes) = apply {
        arguments = Bundle().apply {
            putSerializable("type", type)
            putParcelable("config", vm.config!!)
        }
    }

    /**
     * The text depends on two checks: whether pretty is valid and the VIP level. Each buff value
     * is shown plus one; for example, buffs.svip of 2 shows "3". In the pretty branch the notice
     * group is explicitly hidden only for SVIP; otherwise its visibility is left as it is.
     */
    private fun updateVipNotice() {
        if (isPretty) {
            binding.btnOpenSer.text = getString(R.string.dredge_str)
            when (vipStatus) {
                VipStatus.SVIP -> {
                    binding.groupOpenSerNotice.isVisible = false
                }
                VipStatus.VIP -> {
                    binding.tvNoticeSerExpedite.text = getString(R.string.svip_user_expedite_exception_def, (vm.config!!.buffs!!.svip + 1).toString())
                    binding.tvNoticeSerExpedite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lev_vipbat, 0, 0, 0)
                }
                else -> {
                    binding.tvNoticeSerExpedite.text = getString(R.string.vip_user_expedite_exception_def, (vm.config!!.buffs!!.vip + 1).toString())
                    binding.tvNoticeSerExpedite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lev_vipbat, 0, 0, 0)
                }
            }
        } else {
            binding.groupOpenSerNotice.isVisible = true
            binding.btnOpenSer.text = getString(R.string.buy_str)
            when (vipStatus) {
                VipStatus.SVIP, VipStatus.VIP -> {
                    binding.tvNoticeSerExpedite.text = getString(R.string.pretty_user_expedite_exception_new_def, (vm.config!!.buffs!!.pretty + 1).toString())
                }
                else -> {
                    binding.tvNoticeSerExpedite.text = getString(R.string.pretty_user_expedite_exception_def, (vm.config!!.buffs!!.pretty + 1).toString())
                }
            }
        }
    }

    /**
     * The first item's label follows the stored grade bit. Tapping it asks the VM to switch to the
     * opposite state, and the second item opens the ranking explanation page. The dialog is
     * dismissed before either action.
     */
    private fun showRankingOptionsDialog() {
        val isHide = SpUserHelper.isGradeBit0Clear()
        val hintContent = getString(if (isHide) R.string.close_grade_ranking else R.string.open_grade_ranking)
        val hintDesc = UiUtil.getString2(R.string.ranking_explain)
        val lineColor = UiUtil.getColor(R.color.color_007EFA)
        val data = arrayListOf(
                BottomPushDialogBean(hintContent, lineColor),
                BottomPushDialogBean(hintDesc, lineColor)
        )
        BottomPushDialog(
                context = this,
                items = data,
                listener = object : BottomPushDialog.OnDialogItemClickListener {
                    override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
                        dialog.dismiss()
                        when (position) {
                            0 -> vm.switchGradeRanking(!isHide)
                            1 -> ArouterUtils.openWebPage("https://web.example/GrowthSystem/rankingdes.html ")
                        }
                    }
                }
        ).show()
    }

    //显示某个Tab
    private fun showTabFragment(tab: Int, fragment: GradeRankingListFragment?) {
        // A null fragment, for example a checked id with no entry in the map, leaves both the view
        // and currentTab unchanged.
        if (fragment == null) return
        // An existing fragment with this tag is shown again; otherwise the stored one is added to
        // the container under the tag so removeCurrentFragment can find it later.
        val find = FragmentUtils.findFragment(supportFragmentManager, tab.toString())
        if (find != null) {
            FragmentUtils.show(find)
        } else {
            FragmentUtils.add(supportFragmentManager, fragment, R.id.fLayoutContainer, tab.toString())
        }
        currentTab = tab
    }

    override fun initEvent() {
        super.initEvent()
        // The title bar action opens the ranking options dialog.
        setupTitleBar(binding.titleBar) { showRankingOptionsDialog() }
        // Matches the label set in updateVipNotice: users without pretty go to the pretty purchase
        // page, and the others go to the VIP page.
        binding.btnOpenSer.singleClick {
            if (!isPretty) {
                ArouterUtils.openMyPretty()
            } else {
                ArouterUtils.openVip()
            }
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectTab(checkedId)
        }
    }

    override fun initData() {
        UMEvent.onRank()
        // The map value is a pair whose second element is cast safely. If the entry is missing or
        // of another type, a loading dialog is shown and the config is fetched, and the ldConfig
        // observer then builds the tabs.
        val config = ServiceConfigProxy.configFileMap[ScoreGradeConfig::class.java]?.second as? ScoreGradeConfig
        if (config == null) {
            loadingDialog?.show()
            vm.obtainJsonConfig()
        } else {
            vm.config = config
            initTabs()
        }
        // The tip stays visible until rankingHaveSee is true.
        binding.tipView.setTipVisible(!SpUserHelper.rankingHaveSee)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        //观察 vm 数据
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()                      //移除 加载菊花
            toastError(it)                  //显示 错误信息
        }
        // The emitted value is not read; initTabs works from vm.config.
        vm.ldConfig.observe(this) {
            dismissLoadingDialog()                       //移除 加载菊花
            initTabs()                        //初始化页面Tab
        }
        vm.ldSwitchGradeRanking.observeInFront {
            showToast(R.string.operate_success)
        }
        // Only the day, week and month tabs (codes 3, 4, 5) receive a user score; the total tab
        // gets none.
        vm.ldUserGradeInfo.observe(this) {
            mapFragment.forEach { (k, _) ->
                when (k) {
                    3 -> {
                        mapFragment[k]?.setUserScore(it.day.score)
                    }
                    4 -> {
                        mapFragment[k]?.setUserScore(it.week.score)
                    }
                    5 -> {
                        mapFragment[k]?.setUserScore(it.month.score)
                    }
                }
            }
        }
        // A recover count above zero means the user holds a card, which changes the dialog's
        // button and action.
        vmStore.couponNumLiveData.observeInFront {
            dismissLoadingDialog()                       //移除 加载菊花
            showRenewUpRankingDialog(it.recover > 0)
        }
    }

    /**
     * If there is no saved state, currentTab keeps its default of 0. A saved value is restored
     * before super runs.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentTab = savedInstanceState.getInt(currentTabKey, currentTab)
        }
        super.initArguments(savedInstanceState)
    }

    /**
     * The map is cleared before super.onDestroy, dropping this activity's references to its tab
     * fragments.
     */
    override fun onDestroy() {
        mapFragment.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(currentTabKey, currentTab)
        super.onSaveInstanceState(outState)
    }

    /**
     * Created on first access through mapFragmentLazy.
     */
    private val mapFragment: LinkedHashMap<Int, GradeRankingListFragment> by mapFragmentLazy

    private val vipStatus: VipStatus by vipStatusLazy

    private val isPretty: Boolean by isPrettyLazy

    /**
     * Only when the user has no card does the button open the score lottery; with a card, the
     * callback does nothing further.
     */
    private fun showRenewUpRankingDialog(hasCard: Boolean) {
        showTipsDialog(titleRes = R.string.relist_card, messageRes = R.string.renew_up_ranking_card_user_notice_msg, rightRes = if (hasCard) R.string.renew_up_ranking_at_once else R.string.get_renew_up_ranking_card) {
            if (!hasCard) {
                ArouterUtils.openScoreLottery()
            }
        }
    }

    /**
     * Inflates the view binding from the activity's layout inflater.
     */
    override fun createBinding(): ActivityGradeRankingListBinding {
        return ActivityGradeRankingListBinding.inflate(layoutInflater)
    }
}
