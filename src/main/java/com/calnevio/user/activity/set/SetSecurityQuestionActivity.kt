/*
 * Lets the user pick three security questions and type answers, then submits them through
 * SecurityQuestionVM. initView reads the question type and an optional sign from the intent, shows
 * the loading dialog and asks the view model for questions. When ldSecuQues fires, all three
 * selector views get the same vm.otherQuestions list, so a selection made in any of them is
 * counted across that list. Text changes decide whether the title bar's right button shows, the
 * title bar action opens a confirmation dialog, and a successful save returns RESULT_OK and closes
 * the screen.
 */
package com.calnevio.user.activity.set

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySetSecurityQuestionBinding
import com.calnevio.user.dialog.SureSecurityQuesDialog
import com.calnevio.user.vm.SecurityQuestionVM
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ItemSelectBean
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.wight.ItemQuesSelectView
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSign

@Route(path = "/user/SetSecurityQuestionActivity")
class SetSecurityQuestionActivity : BaseMvvmActivity<ActivitySetSecurityQuestionBinding>(),
    ItemQuesSelectView.OnItemSelectListener {
    @InjectVm
    private lateinit var vm: SecurityQuestionVM

    ///安全问题类型，由调用方传入
    private var securityType = PbBottle.SecurityType.SecurityNone

    private var sign: PbSign.Sign? = null

    /**
     * Counts selected items in the shared list; unless exactly three are selected it returns
     * without touching the button, otherwise the button shows only when all three answers are
     * non-empty.
     */
    private fun updateRightVisible() {
        var selectSum = 0
        vm.otherQuestions.forEach {
            if (it.isSelected) {
                selectSum++
            }
        }
        if (selectSum != 3) {
            return
        }
        binding.titleBar.setRightVisible(
            !binding.itemQues1.getInputText().isEmptyText() && !binding.itemQues2.getInputText().isEmptyText() && !binding.itemQues3.getInputText().isEmptyText()
        )
    }

    private fun showSecurityQuesDialog() {
        // Only the selected items go to the dialog, and anything other than exactly three stops
        // with a toast.
        val list = vm.otherQuestions.filterTo(arrayListOf()) { it.isSelected }
        if (list.size != 3) {
            showToast(R.string.please_select_3_ques)
            return
        }
        SureSecurityQuesDialog(this, list) {
            submitSecurityQuestions(it)
        }.show()
    }

    private fun submitSecurityQuestions(list: List<ItemSelectBean>) {
        loadingDialog?.show()
        // The outcome comes back through ldSetSecuQues or errorLiveData, and both observers
        // dismiss the loading dialog shown here.
        vm.setUserQuestions(list, sign, securityType)
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar) {
            showSecurityQuesDialog()
        }
        binding.itemQues1.setOnItemSelectListener(this)
        binding.itemQues2.setOnItemSelectListener(this)
        binding.itemQues3.setOnItemSelectListener(this)
    }

    override fun initView() {
        binding.titleBar.setRightVisible(false)
        // Without this extra, securityType keeps its SecurityNone default.
        intent.getSerializableExtra("setQuesType")?.also {
            securityType = it as PbBottle.SecurityType
        }

        // A missing or empty array leaves sign null, and since sign is assigned only after
        // parseFrom returns, a parse failure also leaves it null.
        intent.getByteArrayExtra("modifySign")?.takeIf { !it.isNullOrEmpty() }?.also { bytes ->
            tryLogOrNull {
                sign = PbSign.Sign.parseFrom(bytes)
            }
        }

        loadingDialog?.show()
        vm.obtainSecurityQuestion(SpUserHelper.instance.uid, false)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }

        vm.ldSecuQues.observe(this) {
            dismissLoadingDialog()
            binding.itemQues1.setNewList(vm.otherQuestions)
            binding.itemQues2.setNewList(vm.otherQuestions)
            binding.itemQues3.setNewList(vm.otherQuestions)
        }

        vm.ldSetSecuQues.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.setting_success)
            // Callers can read the "set_secu_ques" flag to learn that the questions were saved.
            setResult(Activity.RESULT_OK, Intent().putExtra("set_secu_ques", true))
            finish()
        }
    }

    /**
     * Opening one selector's choices hides the other two, so at most one choice list is open at a
     * time.
     */
    override fun onItemSelectShow(view: View) {
        when (view.id) {
            R.id.itemQues1 -> {
                binding.itemQues2.hideChoices()
                binding.itemQues3.hideChoices()
            }

            R.id.itemQues2 -> {
                binding.itemQues1.hideChoices()
                binding.itemQues3.hideChoices()
            }

            R.id.itemQues3 -> {
                binding.itemQues1.hideChoices()
                binding.itemQues2.hideChoices()
            }
        }
    }
    /**
     * Every answer edit re-evaluates whether the right button should show.
     */
    override fun onTextChanged3(editable: Editable?) {
        updateRightVisible()
    }

    override fun createBinding() = ActivitySetSecurityQuestionBinding.inflate(layoutInflater)
}
