package com.calnevio.conversation.circle.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.cache.UserCache
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.fragment.UserCircleFragment
import com.calnevio.conversation.circle.fragment.UserDynamicFragment
import com.calnevio.conversation.databinding.ActivityDynamicCircleBinding
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.os.bundleOf

/**
 * 用户的动态与圈子，extras: "uid"（用户），"gid"（来源圈子，可为 0）
 */
@Route(path = "/conversation/UserDynamicCircleActivity")
class UserCircleDynamicActivity : BaseMvvmActivity<ActivityDynamicCircleBinding>() {

    private val uid by lazy { intent.getLongExtra("uid", 0L) }

    private val tabTitles = listOf(R.string.dynamic, R.string.group_circle)

    /**
     * Tab 0 lists the user's posts, tab 1 the circles the user is in.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            UserDynamicFragment().apply { arguments = bundleOf("userId" to uid) },
            UserCircleFragment().apply { setUserId(uid) }
        )
    }

    private val mediator: TabLayoutMediator by lazy {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabTitles[position])
        }
    }

    override fun createBinding() = ActivityDynamicCircleBinding.inflate(layoutInflater)

    override fun initData() {
        binding.circleTitle.back.setOnClickListener { finish() }
        UserCache.getFromMemory(uid)?.let {
            binding.nameView.text = it.showName
            binding.circleTitle.titleName.text = it.showName
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this@UserCircleDynamicActivity) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        mediator.attach()
    }

    override fun onDestroy() {
        mediator.detach()
        super.onDestroy()
    }
}
