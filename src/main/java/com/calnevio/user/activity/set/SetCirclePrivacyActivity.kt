/*
 * A settings screen opened through its router path, with its layout inflated from the generated
 * view binding. initListeners wires the title bar, sends each change of the itemAllSee switch,
 * with its button and new state, to onPrivacySwitchChanged, and attaches a single-click listener
 * to itemNotSee.
 */
package com.calnevio.user.activity.set

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.databinding.ActivitySetCirclePrivacyBinding
import com.dorlarix.basic.ext.singleClick

@Route(path = "/user/SetCirclePrivacyActivity")
class SetCirclePrivacyActivity : BaseMvvmActivity<ActivitySetCirclePrivacyBinding>() {

    override fun createBinding(): ActivitySetCirclePrivacyBinding {
        return ActivitySetCirclePrivacyBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        initTitleBar(binding.titleBar)

        binding.itemAllSee.setCheckedChangeListener { button, checked ->
            onPrivacySwitchChanged(button, checked)
        }
        binding.itemNotSee.singleClick {

        }
    }

    /*开关切换处理*/
    private fun onPrivacySwitchChanged(button: CompoundButton, checked: Boolean) {

    }

    override fun initData() {

    }
}
