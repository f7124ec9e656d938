/*
 * Lets the user pick a name color for a group and returns it to the caller. The list of colors
 * comes from UiUtil, and the group's stored color is looked up through SimpleAsyncTask so the
 * matching entry starts checked. The adapter's select interceptor records each pick, and the title
 * bar action hands the latest pick back as the activity result.
 */
package com.calnevio.user.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.adapter.NameColorAdapter
import com.calnevio.user.databinding.ActivityColorSelectBinding
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.basic.bean.NameColorBean

/**
 * description ：颜色选择
 */
@Route(path = "/user/ColorSelectActivity")
class ColorSelectActivity : BaseMvvmActivity<ActivityColorSelectBinding>() {

    private var selectedColor: NameColorBean? = null
    /**
     * -1 stands for "no group id given" and is also the intent default.
     */
    private var groupId: Long = -1L
    private val adapter by lazy { NameColorAdapter() }

    override fun initObservers() {
        val beans = mutableListOf<NameColorBean>().apply { addAll(UiUtil.instance.getNameColorBeans())}
        SimpleAsyncTask.instance.run({
            Dao.groupInfoDao?.getGroupInfo(groupId)
        }) { groupInfo ->
            val color = groupInfo?.nameColor ?: -1
            beans.forEach { bean ->
                bean.isCheck = bean.colorInt == color
            }
            adapter.setList(beans)
        }
    }

    override fun initListeners() {
        setupTitleBar(binding.titleBar) {
            // With no pick the activity finishes without setting a result; otherwise the last bean
            // the interceptor recorded is returned under "select_color".
            val bean = selectedColor
            if(bean != null){
                setResult(Activity.RESULT_OK, Intent().putExtra("select_color", bean))
                finish()
            }else{
                finish()
            }
        }
        adapter.setSelectInterceptor {
            // Records the bean the adapter passes, then returns true to the adapter.
            selectedColor = it
            true
        }
    }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        binding.rvColor.adapter = adapter
    }

    override fun createBinding(): ActivityColorSelectBinding {
        return ActivityColorSelectBinding.inflate(layoutInflater)
    }
}
