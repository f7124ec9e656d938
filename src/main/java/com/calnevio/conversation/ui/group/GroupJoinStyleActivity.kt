/*
 * Lets the user choose how others may join a group, either editing an existing group's setting or
 * picking one for a group that is being created. The group id extra decides the mode. With an id,
 * the current style is loaded through GroupManagerViewModel, shown on the radio group, and saved
 * back through the view model from the title bar action. Without an id, the choice is returned to
 * the caller as result extras. The radio group listener keeps joinStyle and jtvValue matched to
 * the checked button, while the level picker and AnswerQuestionDialog supply the grade and the
 * question text that some styles need.
 */
package com.calnevio.conversation.ui.group

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.AnswerQuestionDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityJoinGroupStyleBinding
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.R as BasicR
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import org.jaaksi.pickerview.picker.OptionPicker

@Route(path = "/conversation/GroupJoinStyleActivity")
class GroupJoinStyleActivity : BaseMvvmActivity<ActivityJoinGroupStyleBinding>() {

    @InjectVm
    private lateinit var viewModel: GroupManagerViewModel

    /**
     * Stays -1 when the intent has no group id, and initData treats that as create mode.
     */
    private var groupId: Long = -1

    private var isCreate = false

    /**
     * Only built in edit mode, so in create mode the picker calls on it do nothing.
     */
    private var picker: OptionPicker? = null

    private var answerDialog: AnswerQuestionDialog? = null

    // Join type code (jt); jtvValue holds its extra value (membership tier or level grade value)
    private var joinStyle = 4386

    /**
     * The grade shown on rbJoinLeve; setLevel and applyJtvLevel always update it together with
     * jtvValue.
     */
    private var level = 5
    private var jtvValue = 0L

    override fun createBinding(): ActivityJoinGroupStyleBinding {
        return ActivityJoinGroupStyleBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        // Requests the saved style; the reply arrives on mJtTypeLiveData, which is observed in
        // initViews.
        viewModel.getJoinGroupStyle(groupId)
    }

    override fun initListeners() {
        super.initListeners()
        // In create mode the choice is only validated and returned; in edit mode it is sent to the
        // server.
        setupTitleBar(binding.titleBar) {
            if (isCreate) {
                returnSelectedStyle()
            } else {
                // The two styles that carry a jtv value need the current user to have VIP or honor
                // status; otherwise a toast is shown and nothing is submitted.
                if (joinStyle == 69905 || joinStyle == 135441) {
                    if (!SpUserHelper.hasVipOrHonor()) {
                        showToast(UiUtil.getString2(R.string.must_vip_can_handle))
                        return@setupTitleBar
                    }
                }
                if (joinStyle == 1052962) {
                    // 回答问题解决的submit，如果是Apply按钮
                    answerDialog?.let { dialog ->
                        val problem = dialog.getProblem()
                        if (TextUtils.isEmpty(problem)) {
                            setDialogError(false)
                        } else {
                            submitJoinStyle(problem, "")
                        }
                    }
                } else if (joinStyle == 1052961) {
                    // 回答问题加入 Submit
                    answerDialog?.let { dialog ->
                        val problem = dialog.getProblem()
                        val answer = dialog.getAnswer()

                        if (TextUtils.isEmpty(problem) || TextUtils.isEmpty(answer)) {
                            setDialogError(true)
                        } else {
                            submitJoinStyle(problem, answer)
                        }
                    }
                } else {
                    // Styles without a question send empty problem and answer strings.
                    submitJoinStyle("", "")
                }
            }
        }


        binding.rbJoinLeve.forbidAccessibility()
        binding.rbJoinLeve.singleClick {
            // The picker is shown first and then preselects the current grade, so it opens on the
            // level already displayed.
            picker?.show()
            picker?.setSelectedWithValues(level.toString())
        }

        binding.rbJoinQuestionApply.forbidAccessibility()
        binding.rbJoinQuestionApply.singleClick {
            // Clicking a question option also sets the dialog's answer field visibility: hidden
            // for the apply-with-question style, shown for the question-and-answer style.
            setDialogError(false)
        }

        binding.rbJoinQuestion.forbidAccessibility()
        binding.rbJoinQuestion.singleClick {
            setDialogError(true)
        }

        binding.joinTypeGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            when(checkedId) {
                R.id.rbNone -> {
                    joinStyle = 4096
                }
                R.id.rbAll -> {
                    joinStyle = 4369
                }
                R.id.rbVef -> {
                    joinStyle = 4386
                }
                R.id.rbJoinMember -> {
                    joinStyle = 4368
                }
                R.id.rbJoinRoot -> {
                    joinStyle = 4352
                }
                R.id.rbJoinVipOrSvip -> {
                    joinStyle = 69905
                    jtvValue = 1
                }
                R.id.rbJoinSvip -> {
                    joinStyle = 69905
                    jtvValue = 2
                }
                R.id.rbJoinLeve -> {
                    joinStyle = 135441
                    // jtvValue 1 or 2 is a tier left over from the VIP buttons, so it is replaced.
                    // For example, pick rbJoinSvip (jtvValue 2) and then rbJoinLeve: setLevel(5)
                    // recomputes jtvValue from grade 5.
                    if (jtvValue == 1L || jtvValue == 2L) {
                        setLevel(5)
                    }
                }
                R.id.rbJoinQuestionApply -> {
                    joinStyle = 1052962
                }
                R.id.rbJoinQuestion -> {
                    joinStyle = 1052961
                }
            }
        }

    }

    override fun initViews() {
        super.initViews()
        viewModel.errorLiveData.observeInFront {
            // Both the error and success paths close the loading dialog that submitJoinStyle
            // opened.
            dismissLoadingDialog()
            showViewError(it)
        }
        viewModel.mGroupInfoSettingLiveData.observeInFront {
            showToast(R.string.setting_success)
            dismissLoadingDialog()
            val result = Intent()
            // Reports the saved style and its extra value to the caller before closing.
            result.putExtra("JT_RESULT", joinStyle)
            result.putExtra("JTV_RESULT", jtvValue)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        viewModel.mJtTypeLiveData.observe(this) {
            // The first element holds jt and jtv, and the second and third hold the stored
            // question and answer. A null first element shows the empty state.
            if (it?.first != null) {
                binding.stateView.showContent()
                binding.titleBar.setRightVisible(true)
                joinStyle = it.first!!.jt
                with(joinStyle) {
                    checkStyleOption(this, it.first!!.jtv)
                }
                answerDialog?.setProblemAndAnswer(it.second, it.third)
            } else {
                binding.stateView.showEmpty()
            }
        }
    }

    private fun checkStyleOption(style: Int, jtv: Long) {
        when(style) {
            // Two codes map to one button each here (0 and 4096, 4386 and 4642). A code not
            // listed, or 69905 with a jtv other than 1 or 2, leaves the selection unchanged.
            0, 4096 -> {
                binding.joinTypeGroup.check(R.id.rbNone)
            }
            4352 -> {
                binding.joinTypeGroup.check(R.id.rbJoinRoot)
            }
            4386, 4642 -> {
                binding.joinTypeGroup.check(R.id.rbVef)
            }
            69905 -> {
                when(jtv) {
                    1L -> {
                        binding.joinTypeGroup.check(R.id.rbJoinVipOrSvip)
                    }
                    2L -> {
                        binding.joinTypeGroup.check(R.id.rbJoinSvip)
                    }
                }
            }
            135441 -> {
                binding.joinTypeGroup.check(R.id.rbJoinLeve)
                // Runs after check so the loaded jtv replaces the default grade that the listener
                // may have applied through setLevel(5).
                applyJtvLevel(jtv)
            }
            4368 -> {
                binding.joinTypeGroup.check(R.id.rbJoinMember)
            }
            4369 -> {
                binding.joinTypeGroup.check(R.id.rbAll)
            }
            1052961 -> {
                binding.joinTypeGroup.check(R.id.rbJoinQuestion)
            }
            1052962 -> {
                binding.joinTypeGroup.check(R.id.rbJoinQuestionApply)
            }
        }
    }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1)
        // A missing group id switches the screen to create mode.
        isCreate = groupId == -1L
        initDialogs()
        if (isCreate) {
            // The caller's current style is preselected, with 4386 as the default when none is
            // passed.
            val defaultJtvValue = intent.getIntExtra("JT_RESULT_VALUE", 4386)
            joinStyle = defaultJtvValue
            binding.stateView.showContent()
            // jtvValue is still 0 here, so a 69905 style checks nothing, and those options are
            // hidden in create mode anyway.
            checkStyleOption(joinStyle, jtvValue)
            // 创建模式隐藏非目标选项
            binding.rbJoinVipOrSvip.visibility = View.GONE
            binding.rbJoinSvip.visibility = View.GONE
            binding.rbJoinLeve.visibility = View.GONE
            binding.view1.visibility = View.GONE
            binding.view2.visibility = View.GONE
            binding.view3.visibility = View.GONE
        } else {
            binding.stateView.showLoading()
            binding.titleBar.setRightVisible(false)
            // Initialises jtvValue and the level button text from the default grade of 5 before
            // the saved style arrives.
            setLevel(level)
        }
    }

    private fun initDialogs() {
        // The dialog's confirm action either returns the result in create mode or submits the
        // entered text directly.
        answerDialog = AnswerQuestionDialog(this@GroupJoinStyleActivity) { questions, answer ->
            if (isCreate) {
                returnSelectedStyle()
            } else {
                submitJoinStyle(questions, answer)
            }
        }

        if (isCreate) {
            // Question text from a previous visit is restored, using an empty string when either
            // extra is missing.
            val createProblem = intent.getStringExtra("CREATE_GROUP_PROBLEM")
            val createAnswer = intent.getStringExtra("CREATE_GROUP_ANSWER")
            answerDialog?.setProblemAndAnswer(createProblem ?: "", createAnswer ?: "")
        } else {
            picker = SimpleUtils.createLevelPicker(this@GroupJoinStyleActivity) {
                setLevel(it)
            }
        }
    }

    fun setDialogError(isAnswerError: Boolean) {
        // Reconfigures the dialog so that the answer field is visible only for the
        // question-and-answer style.
        answerDialog?.setAnswerVisible(isAnswerError)
    }

    // In create mode the chosen style is handed back to the caller instead of being saved
    private fun returnSelectedStyle() {
        // Uses the same validation as the edit-mode title bar action, but returns the result
        // instead of saving it.
        when (joinStyle) {
            1052961 -> {
                answerDialog?.let { dialog ->
                    val problem = dialog.getProblem()
                    val answer = dialog.getAnswer()
                    if (!TextUtils.isEmpty(problem) && !TextUtils.isEmpty(answer)) {
                        returnResult(problem, answer)
                    } else {
                        setDialogError(true)
                    }
                }
            }
            1052962 -> {
                answerDialog?.let { dialog ->
                    val problem = dialog.getProblem()
                    if (TextUtils.isEmpty(problem)) {
                        setDialogError(false)
                    } else {
                        returnResult(problem, "")
                    }
                }
            }
            else -> {
                returnResult("", "")
            }
        }
    }

    /**
     * Unlike the edit-mode success path, this result carries the question text and no JTV_RESULT
     * extra.
     */
    private fun returnResult(problem: String, answer: String) {
        val result = Intent()
        result.putExtra("JT_RESULT", joinStyle)
        result.putExtra("STYLE_RETURN_PROBLEM", problem)
        result.putExtra("STYLE_RETURN_ANSWER", answer)
        setResult(Activity.RESULT_OK, result)
        finish()
    }


    private fun submitJoinStyle(question: String, answer: String) {
        // The loading dialog stays open until errorLiveData or mGroupInfoSettingLiveData emits.
        loadingDialog?.show()
        viewModel.setGroupInfoIntro(
            UGP(
                gid = groupId,
                type = GroupInfoEventType.JTSTYLE,
                jt = joinStyle,
                problem = question,
                answer = answer,
                jtv = jtvValue
            )
        )
    }

    private fun setLevel(level: Int) {
        this.level = level
        // Goes from grade to value through ScoreGradeUtils.thresholdOf. applyJtvLevel goes the
        // other way.
        this.jtvValue = ScoreGradeUtils.thresholdOf(level)
        binding.rbJoinLeve.text = UiUtil.matchingKeywordsColor(
            getString(R.string.level_num, this.level),
            getString(R.string.jt_join_leve, this.level),
            UiUtil.getColor(BasicR.color.color_007EFA)
        )
    }

    private fun applyJtvLevel(jtvValue: Long) {
        // Derives the grade from a stored value through ScoreGradeUtils.gradeOf and keeps that
        // value unchanged.
        this.level = ScoreGradeUtils.gradeOf(jtvValue)
        this.jtvValue = jtvValue
        binding.rbJoinLeve.text = UiUtil.matchingKeywordsColor(
            getString(R.string.level_num, this.level),
            getString(R.string.jt_join_leve, this.level),
            UiUtil.getColor(BasicR.color.color_007EFA)
        )
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window does not outlive
        // it.
        answerDialog?.dismiss()
        answerDialog = null
        picker = null
        super.onDestroy()
    }

}
