/*
 * Registration step for nickname and password, with both sub-steps on one screen. The visibility
 * of inputViewName shows which sub-step is active. Next validates the nickname and swaps to the
 * two password inputs. On the password sub-step it validates the pair, sends nickname and password
 * to the verify screen, and finishes. The title bar action leaves the screen from the nickname
 * sub-step. From the password sub-step it returns to nickname entry and clears both passwords. The
 * screen also finishes when the "dispose_success_finish" bus tag is posted while it is registered.
 */
package com.calnevio.user.activity.loginRegister

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityNameRegisterBinding
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar

/**
 *  注册第一步：昵称密码
 */
@Route(path = "/user/NameRegisterActivity")
class NameRegisterActivity : BaseMvvmActivity<ActivityNameRegisterBinding>(), BusProxy.OnBusEvent {

    override fun initEvent() {
        super.initEvent()
        binding.inputViewName.getEditView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // After every edit the filter runs on the same edit view, so characters it rejects are
            // removed from the typed text.
            override fun afterTextChanged(p0: Editable?) {
                //屏蔽特殊字符
                SimpleUtils.filterNonAlnumChinese(binding.inputViewName.getEditView())
            }
        })
        binding.titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(flag: Int) {
                // A visible name input means the nickname sub-step, where back leaves the screen;
                // otherwise back returns to it.
                if (binding.inputViewName.visibility == View.VISIBLE) {
                    finish()
                } else {
                    binding.titleBar.setTitleText(UiUtil.getString2(R.string.set_nick_name))
                    binding.tvHint.setText(R.string.nick_name_only_used_by_login)
                    binding.inputViewName.visibility = View.VISIBLE
                    binding.inputViewPwd1.visibility = View.GONE
                    binding.inputViewPwd2.visibility = View.GONE
                    // Clearing both fields means a later return to the password sub-step starts
                    // empty.
                    binding.inputViewPwd1.getEditView().setText("")
                    binding.inputViewPwd2.getEditView().setText("")
                }
            }
        })
        binding.btnNext.setOnClickListener {
            if (binding.inputViewName.visibility == View.VISIBLE) {
                // An empty or rejected nickname keeps the user on the nickname sub-step.
                if (TextUtils.isEmpty(binding.inputViewName.getInputContent()) ||
                    !SimpleUtils.checkNickName(this, binding.inputViewName.getInputContent())
                ) return@setOnClickListener
                binding.titleBar.setTitleText(UiUtil.getString2(R.string.set_pwd))
                binding.tvHint.setText(R.string.pwd_must_have_num_and_letter)
                binding.inputViewName.visibility = View.GONE
                binding.inputViewPwd1.visibility = View.VISIBLE
                binding.inputViewPwd2.visibility = View.VISIBLE
            } else {
                // Only a pair accepted by checkPasswordPair moves on; otherwise nothing changes.
                if (!SimpleUtils.checkPasswordPair(
                        binding.inputViewPwd1.getInputContent(),
                        binding.inputViewPwd2.getInputContent()
                    )
                ) return@setOnClickListener
                // The nickname is still read here even though its input is hidden, because hiding
                // a view keeps its text.
                val intent = ARouter.getInstance().build("/user/NameRegisterVerifyActivity")
                    .withString("nickname", binding.inputViewName.getInputContent())
                    .withString("pwd", binding.inputViewPwd1.getInputContent())
                intent.navigation(this, 0)
                // Finishing right after navigation removes this screen from the back stack.
                finish()
            }
        }
    }

    override fun initView() {
        SimpleUtils.focusEditText(this, binding.inputViewName.getEditView())
        // The bus subscription here is matched by unregister in onDestroy.
        BusProxy.instance.register(this, "dispose_success_finish")
        SimpleUtils.hidePasswordInputs(
            binding.inputViewPwd1.getEditView(),
            binding.inputViewPwd2.getEditView()
        )
    }

    override fun createBinding(): ActivityNameRegisterBinding {
        return ActivityNameRegisterBinding.inflate(layoutInflater)
    }

    override fun onEvent(tag: String, value: Any?) {
        when (tag) {
            "dispose_success_finish" -> finish()
        }
    }

    override fun onDestroy() {
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
