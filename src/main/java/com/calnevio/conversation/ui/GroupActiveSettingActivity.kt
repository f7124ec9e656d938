/*
 * Lets a group's score reward be switched on or off, and set up as a fixed or random amount per
 * award drawn from a total pool. initObservers asks the view model for the user's remaining score
 * and the group's current reward settings, and the myScoreLiveData observer fills the switch,
 * radio group and fields from them. Turning the switch off sends a close request at once. Turning
 * it on only reveals the form, and the finish button checks the inputs before sending an open
 * request.
 */
package com.calnevio.conversation.ui

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.AcivityGroupActiveSettingBinding
import com.calnevio.conversation.ui.model.GroupActiveRankViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.UiUtil

/**
 * 积分设置
 */
@Route(path = "/conversation/GroupActiveSettingActivity")
class GroupActiveSettingActivity :
    BaseMvvmActivity<AcivityGroupActiveSettingBinding>() {

    /**
     * Stays -1 until initData reads the intent extra. If the extra is absent, every request goes
     * out with -1.
     */
    private var groupId = -1L

    @InjectVm
    private lateinit var mViewModel: GroupActiveRankViewModel

    override fun initEvent() {
        // Checking only shows the form and sends nothing. Unchecking sends the close request,
        // whose result observer either hides the form or flips the switch back.
        binding.itemSwitch.setCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.groupDetail.isVisible = true
            } else {
                loadingDialog?.show()
                mViewModel.groupScoreRewardClose(groupId)
            }
        }
        // Toggles between the single-amount field and the min/max pair. Any other checkedId leaves
        // both views as they are.
        binding.rewardGroup.setOnCheckedChangeListener { group, checkedId ->
            when {
                checkedId == R.id.rbRandom -> {
                    binding.etReward.isVisible = false
                    binding.llRandom.isVisible = true
                }
                checkedId == R.id.rbFixed -> {
                    binding.etReward.isVisible = true
                    binding.llRandom.isVisible = false
                }
            }
        }

        binding.btnFinish.singleClick {
            commit()
        }
    }

    /**
     * Checks run in order and stop at the first failure with its toast. For example, a total of
     * 1500 passes, 1005 fails the divisible-by-10 rule and 900 fails the 1000 minimum.
     */
    private fun commit() {
        //总积分
        val totalScore = tryOrNull {
            // An empty field yields null, falls back to 0 and is caught by the check below.
            binding.etTotal.text?.toString()?.toLong()
        } ?: 0
        if (totalScore <= 0) {
            showToast(R.string.input_total_score)
            return
        }
        //总积分不少于1000，并且可以被10整除
        if (totalScore < 1000 || (totalScore % 10) != 0L) {
            showToast(R.string.input_total_score_limit)
            return
        }
        // If neither radio button is checked, all three stay 0 and the open request is sent with
        // min and max of 0.
        var reward = 0L
        var min = 0L
        var max = 0L
        if (binding.rewardGroup.checkedRadioButtonId == R.id.rbFixed) {
            reward = tryOrNull {
                binding.etReward.text?.toString()?.toLong()
            } ?: 0
            if (reward <= 0) {
                showToast(R.string.input_pre_score)
                return
            }
            if (reward > totalScore) {
                //每次积分
                showToast(R.string.input_pre_score_linit)
                return
            }
            // Fixed mode is sent as a range whose min and max are the same value, which is how the
            // loader later recognises it.
            min = reward
            max = reward
        } else if (binding.rewardGroup.checkedRadioButtonId == R.id.rbRandom) {
            //积分区间
            min = tryOrNull {
                binding.etRewardMin.text?.toString()?.toLong()
            } ?: 0
            //积分区间
            max = tryOrNull {
                binding.etRewardMax.text?.toString()?.toLong()
            } ?: 0
            // The range must be strict. Equal values such as 10 and 10 are rejected here and can
            // only be entered in fixed mode.
            if (min <= 0 || max <= 0 || min >= max) {
                showToast(R.string.input_check_in_bonus_points_interval)
                return
            }
            if (min > totalScore) {
                //每次积分
                showToast(R.string.score_min_limit)
                return
            }
            if (max > totalScore) {
                //每次积分
                showToast(R.string.score_max_limit)
                return
            }
        }
        KeyboardUtils.hideSoftInput(this)
        loadingDialog?.show()
        // The arguments go max before min, the reverse of the local declaration order.
        mViewModel.groupScoreRewardOpen(groupId, totalScore, max, min)
    }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1)
        initTitleBar(binding.titleBar)
    }

    override fun observeLiveData() {
        mViewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }

        mViewModel.groupRewardCloseLiveData.observeInFront {
            dismissLoadingDialog()
            // The pair's first value marks success and its second is the remaining score. On
            // success the form is hidden and the score text is rebuilt in the same bold, coloured
            // style as the initial load.
            if (it.first) {
                binding.groupDetail.isVisible = false
                val span = SpanUtils()
                    .append(getString(R.string.your_current_surplus))
                    .append(" ${it.second.toString()} ")
                    .setBold()
                    .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                    .append(getString(R.string.str_score))
                    .create()
                binding.tvScoreResidue.text = span
            } else {
                // The close failed, so the switch is put back to the state it had before the user
                // unchecked it.
                binding.itemSwitch.setSwitch(!binding.itemSwitch.isChecked())
            }
        }
        mViewModel.groupSignSettingLiveData.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.setting_success)
            finish()
        }

        // Unlike the other observers, this one uses observe with the activity as owner and does
        // not dismiss the loading dialog.
        mViewModel.myScoreLiveData.observe(this) { res ->
            val span = SpanUtils()
                .append(getString(R.string.your_current_surplus))
                .append(" ${res.first.toString()} ")
                .setBold()
                .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                .append(getString(R.string.str_score))
                .create()
            binding.tvScoreResidue.text = span
            val freezeInfo = res.second
            // Only this bit test of the switch field decides whether the reward is on. A null
            // freezeInfo counts as 0, which means off.
            val isOpenReward = SimpleUtils.hasBit1Value(freezeInfo?.switch ?: 0L)
            binding.itemSwitch.setSwitch(isOpenReward)
            if (isOpenReward) {
                binding.groupDetail.isVisible = true
                val min = freezeInfo?.minScore ?: 0L
                val max = freezeInfo?.maxScore ?: 0L
                val score = freezeInfo?.score ?: 0L
                //单次积分
                val isPreState = (min == max)
                binding.rewardGroup.check(if (isPreState) R.id.rbFixed else R.id.rbRandom)
                binding.etReward.apply {
                    if (isPreState) {
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }
                binding.llRandom.apply {
                    if (isPreState) {
                        isVisible = false
                    } else {
                        isVisible = true
                    }
                }
                // Zero or missing values are shown as an empty field rather than "0".
                binding.etTotal.setText(
                    if (score > 0) {
                        score.toString()
                    } else {
                        ""
                    }
                )
                if (isPreState) {
                    binding.etReward.setText(
                        if (max > 0) {
                            max.toString()
                        } else {
                            ""
                        }
                    )
                } else {
                    binding.etRewardMin.setText(
                        if (min > 0) {
                            min.toString()
                        } else {
                            ""
                        }
                    )
                    binding.etRewardMax.setText(
                        if (max > 0) {
                            max.toString()
                        } else {
                            ""
                        }
                    )
                }
            } else {
                binding.groupDetail.isVisible = false
            }
        }
    }

    override fun initObservers() {
        // Reads groupId, so initData must have run before this is called.
        mViewModel.queryMyScore(groupId)
    }

    override fun createBinding(): AcivityGroupActiveSettingBinding {
        return AcivityGroupActiveSettingBinding.inflate(layoutInflater)
    }
}
