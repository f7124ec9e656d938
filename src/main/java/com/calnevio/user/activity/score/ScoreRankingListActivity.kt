/*
 * Builds a score ranking screen with one radio button and one ScoreRankingListFragment for each
 * period code read from SpHoldHelper, and shows only the fragment whose button is checked. The
 * period code is shared state: it is both the button id and the key in mapFragment, which is how
 * the radio group listener finds the fragment to show. initCheckButtonData creates the buttons and
 * fragments, adds every fragment hidden, then shows the one for the first listed period. The title
 * bar action opens a bottom dialog that either asks ScoreVM to flip the ranking switch or opens
 * the rules page, and the observers report errors and a success toast.
 */
package com.calnevio.user.activity.score

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.model.bean.BottomPushDialogBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.view.dialog.BottomPushDialogV2
import com.calnevio.user.R
import com.calnevio.user.fragment.ScoreRankingListFragment
import com.calnevio.user.vm.GradeVM
import com.calnevio.user.vm.ScoreVM
import com.dorlarix.im.PbUserEx
import qiu.niorgai.StatusBarCompat
import java.util.LinkedHashMap

@Route(path = "/user/ScoreRankingListActivity")
class ScoreRankingListActivity : BaseMvvmActivity<ViewBinding>() {
    @InjectVm
    private lateinit var vm: ScoreVM

    @InjectVm
    private lateinit var vmGrade: GradeVM

    /**
     * Keys are period codes (0, 3, 4 or 5), the same values used as RadioButton ids; LinkedHashMap
     * keeps insertion order, so fragments are added in the order the period list gives.
     */
    private val mapFragment by lazy {
        LinkedHashMap<Int, ScoreRankingListFragment>()
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_score_ranking_list, null) }

    override fun initData() {
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.titleBar)) {
            showRankingOptions()
        }
        // Every fragment in the map is shown or hidden in one transaction; a checkedId with no map
        // entry, such as -1 when the group is cleared, leaves all of them hidden.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            supportFragmentManager.beginTransaction().apply {
                mapFragment.forEach { entry ->
                    if (entry.key == checkedId) {
                        show(entry.value)
                    } else {
                        hide(entry.value)
                    }
                }
            }.commitNow()
        }
    }

    /**
     * btnId is the period code, for example 3 for the day button, so the checked-change listener
     * can look it up in mapFragment directly.
     */
    private fun addCheckButton(text: String, btnId: Int, isCheck: Boolean) {
        val radioButton = RadioButton(this)
        radioButton.id = btnId
        radioButton.layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            UiUtil.instance.dpToPx(27f)
        )
        radioButton.isChecked = isCheck
        radioButton.text = text
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        radioButton.setTextColor(getColorStateList(R.color.text_color_check_blue_gray))
        // Removing the radio circle leaves the background selector and the text colour state list
        // as the only signs of the checked state.
        radioButton.setButtonDrawable(null)
        radioButton.setBackgroundResource(R.drawable.select_semicircle_check_blue_trans)
        val dp10 = UiUtil.instance.dpToPx(10f)
        radioButton.setPadding(dp10, 0, dp10, 0)
        radioButton.minWidth = UiUtil.instance.dpToPx(60f)
        radioButton.gravity = Gravity.CENTER

        // Margins are set on the params the button holds after it is added, then reassigned so the
        // new margins are laid out.
        findViewById<RadioGroup>(R.id.radioGroup).addView(radioButton)
        val params = radioButton.layoutParams as RadioGroup.LayoutParams
        params.marginStart = UiUtil.instance.dpToPx(15f)
        params.marginEnd = UiUtil.instance.dpToPx(15f)
        radioButton.layoutParams = params
    }

    override fun initView() {
        UMEvent.instance.onScoreRank()

        StatusBarCompat.translucentStatusBar(this, true)
        initCheckButtonData()
        vmGrade.obtainUserPublicInfo(SpUserHelper.uid2)
    }

    /**
     * With exactly one period there is nothing to switch, so the radio group is hidden; codes
     * other than 0, 3, 4 and 5 get neither a button nor a fragment.
     */
    private fun initCheckButtonData() {
        val availablePeriods = SpHoldHelper.getScoreGradeRankShow()
        findViewById<RadioGroup>(R.id.radioGroup).visibility =
            if (availablePeriods.size == 1) View.GONE else View.VISIBLE
        for (index in availablePeriods.indices) {
            if (mapFragment.size > 4) break
            // Period codes: 0 total, 3 day, 4 week, 5 month
            when (val period = availablePeriods[index]) {
                0 -> {
                    // Only the button for the first listed period starts checked, for example the
                    // day button when the list is [3, 0].
                    addCheckButton(getString(R.string.ranking_total), period, index == 0)
                    // The total ranking maps to PeriodTypeNone rather than to a dated period.
                    mapFragment[period] = createCheckFragment(PbUserEx.PeriodTypes.PeriodTypeNone)
                }
                3 -> {
                    addCheckButton(getString(R.string.ranking_day), period, index == 0)
                    mapFragment[period] = createCheckFragment(PbUserEx.PeriodTypes.PeriodTypeDay)
                }
                4 -> {
                    addCheckButton(getString(R.string.ranking_week), period, index == 0)
                    mapFragment[period] = createCheckFragment(PbUserEx.PeriodTypes.PeriodTypeWeek)
                }
                5 -> {
                    addCheckButton(getString(R.string.ranking_month), period, index == 0)
                    mapFragment[period] = createCheckFragment(PbUserEx.PeriodTypes.PeriodTypeMonth)
                }
            }
        }
        // With no recognised period there are no fragments to add, so the container stays empty.
        if (mapFragment.isEmpty()) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            // Fragments the manager restored after a recreation are removed, so only this set shows.
            supportFragmentManager.fragments.filterIsInstance<ScoreRankingListFragment>().forEach { remove(it) }
            // Every fragment is added to the same container under the same tag and hidden straight
            // away; the next transaction makes one of them visible.
            for (key in mapFragment.keys) {
                val fragment: Fragment = mapFragment[key] ?: continue
                add(R.id.fLayoutContainer, fragment, ScoreRankingListFragment::class.java.simpleName)
                hide(fragment)
            }
        }.commitNow()
        // The first listed period's fragment is shown, which matches the button checked at index
        // 0; for the list [3, 0] the day fragment appears and the total fragment stays hidden.
        if (availablePeriods.size > 0 && mapFragment.size > 0) {
            supportFragmentManager.beginTransaction().apply {
                show(mapFragment[availablePeriods[0]]!!)
            }.commitNow()
        }
    }

    /**
     * The period reaches the fragment as a serialized enum under the "type" argument key.
     */
    private fun createCheckFragment(periodTypes: PbUserEx.PeriodTypes): ScoreRankingListFragment {
        val bundle = Bundle()
        bundle.putSerializable("type", periodTypes)
        val fragment = ScoreRankingListFragment()
        fragment.arguments = bundle
        return fragment
    }

    private fun showRankingOptions() {
        // The switch state is read once when the dialog is built, so both the item label and the
        // value sent on click come from this snapshot.
        val switchOn = SpUserHelper.isScoreRankingOn()
        val tipsSwitch =
            if (switchOn) getString(R.string.close_grade_ranking) else getString(R.string.open_grade_ranking)

        val items = arrayListOf(
            BottomPushDialogBean(
                tipsSwitch,
                UiUtil.instance.getColor(R.color.color_007EFA),
                "switch"
            ),
            BottomPushDialogBean(
                UiUtil.instance.getString(R.string.score_ranking_explain),
                UiUtil.instance.getColor(R.color.color_007EFA),
                "explain"
            )
        )
        BottomPushDialogV2.createBuilder(this)
            .setItems(items)
            .setOnItemClickListener2(object : BottomPushDialogV2.OnDialogItemClickListener {
                override fun onItemClick(clickedBean: BottomPushDialogBean) {
                    // Each item's data string ("switch" or "explain") selects the action; any
                    // other tag does nothing.
                    val tag = clickedBean.data
                    if (tag == "switch") {
                        // Requests the opposite of the state shown in the label, so a ranking that
                        // is on is asked to turn off.
                        vm.switchScoreRanking(!switchOn)
                    } else if (tag == "explain") {
                        ArouterUtils.instance.openWebPage(HttpConstant.rankingRuleUrl)
                    }
                }
            })
            .build().show()
    }

    override fun initObservers() {
        super.initObservers()

        // Any error from ScoreVM closes the loading dialog before the message is shown.
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        vm.ldScoreSwitch.observeInFront {
            showToast(R.string.operate_success)
        }
    }

    /**
     * Clears the map's references to the fragments before the base class finishes teardown.
     */
    override fun onDestroy() {
        mapFragment.clear()
        super.onDestroy()
    }
}
