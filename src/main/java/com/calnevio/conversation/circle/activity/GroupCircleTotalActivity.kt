package com.calnevio.conversation.circle.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.circle.fragment.CircleTotalFragment
import com.calnevio.conversation.databinding.ActivityCircleTotalBinding

/**
 * 全部圈子：我加入的圈子及其动态，内容由 CircleTotalFragment 提供
 */
@Route(path = "/conversation/CircleTotalActivity")
class GroupCircleTotalActivity : BaseMvvmActivity<ActivityCircleTotalBinding>() {

    override fun createBinding() = ActivityCircleTotalBinding.inflate(layoutInflater)

    override fun initView() {
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 1

            override fun getItem(position: Int): Fragment = CircleTotalFragment()
        }
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivMsgUc.setOnClickListener { ArouterUtils.openGroupCircleMessage() }
        binding.btnPost.setOnClickListener { ArouterUtils.openGroupCircleCreateByTopic() }
    }
}
