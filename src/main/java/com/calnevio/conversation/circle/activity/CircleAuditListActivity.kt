/*
 * Hosts one CircleAuditListFragment and forwards the intent's circles list, manage flag and topic
 * type to it as arguments. In manage mode the bottom bar is shown and the fragment is made
 * selectable. The select-all checkbox and the agree and refuse buttons all act through the
 * fragment, and each data update from the fragment clears the checkbox.
 */
package com.calnevio.conversation.circle.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.fragment.CircleAuditListFragment
import com.calnevio.conversation.databinding.ActivityCircleManageListBinding
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.im.PbGroupCircle

/**
 * 圈子申请记录
 */
@Route(path = "/conversation/CircleManageListActivity")
class CircleAuditListActivity : BaseMvvmActivity<ActivityCircleManageListBinding>() {

    /**
     * Looks the fragment up by its simple class name, the same tag used when adding it, so a
     * fragment the system restored is reused rather than duplicated.
     */
    private val fragment: CircleAuditListFragment by lazy {
        supportFragmentManager.findFragmentByTag(CircleAuditListFragment::class.java.simpleName)
            as? CircleAuditListFragment ?: CircleAuditListFragment()
    }

    private fun handleCheckedChange(button: CompoundButton, isChecked: Boolean) {
        // 检查是否为用户手动操作
        if (!button.isPressed) {
            // Skips changes made in code, such as the reset in the update callback, so clearing
            // the checkbox does not deselect every item.
            return
        }

        // 更新Fragment中的所有项选中状态
        fragment.setAllItemsSelected(isChecked)
    }


    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)


        fragment.setOnDataUpdated {
            binding.checkAll.setChecked(false)
        }
        binding.checkAll.setOnCheckedChangeListener { button, isChecked ->
            handleCheckedChange(button, isChecked)
        }
        binding.agreeText.singleClick {
            fragment.submitSelectedAudit(true)
        }
        binding.refuseText.singleClick {
            fragment.submitSelectedAudit(false)
        }
    }

    override fun initData() {
        val groups = intent.getParcelableArrayListExtra<Parcelable>("circles")
        val isManage = intent.getBooleanExtra("isManage", false)
        // The caller must pass a CircleTopicType under "type", or this cast throws.
        val type = intent.getSerializableExtra("type") as PbGroupCircle.CircleTopicType
        fragment.apply {
            arguments = Bundle().apply {
                putParcelableArrayList("circles",groups)
                putBoolean("isManage", isManage)
                putSerializable("type", type)
            }
        }
        binding.cLayoutBottom.visibility = if (isManage) View.VISIBLE else View.GONE
        // 设置Fragment的选择模式
        fragment.setSelectable(isManage)
        // A reused fragment is already attached, and adding it a second time would fail.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fLayout, fragment, fragment.javaClass.simpleName)
                .commitNowAllowingStateLoss()
        }
    }

    override fun createBinding(): ActivityCircleManageListBinding {
        return ActivityCircleManageListBinding.inflate(layoutInflater)
    }

}
