/*
 * Shows circle-related messages in four tabs, each a GroupCircleMessageFragment created with index
 * 0 to 3 and paired with the title at the same position. initData first calls
 * MsgUnreadCountBroadcaster, then sets up the title bar, then installs a FragmentStateAdapter and
 * attaches the TabLayoutMediator. onDestroy detaches the mediator.
 */
package com.calnevio.conversation.circle.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.fragment.GroupCircleMessageFragment
import com.calnevio.conversation.databinding.ActivityGroupCircleMessageBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 圈子相关消息
 */
@Route(path = "/conversation/GroupCircleMessageActivity")
class GroupCircleMessageActivity : BaseMvvmActivity<ActivityGroupCircleMessageBinding>() {

    /**
     * Lazy, so binding is ready when it is first read; setupViewPager and onDestroy attach and
     * detach this single instance.
     */
    private val mediator: TabLayoutMediator by lazy {
        // Each tab takes its title from tabTitles[position], so titles must stay in the same
        // order as fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabTitles[position])
        }
    }

    private val tabTitles = listOf(
        R.string.all,
        R.string.msg_comment,
        R.string.msg_star,
        R.string.system_notify
    )

    /**
     * Built once on first access, and the adapter hands out these same instances. The item count
     * comes from this list, so tabTitles needs at least as many entries.
     */
    private val fragments: List<GroupCircleMessageFragment> by lazy {
        listOf(
            GroupCircleMessageFragment.newInstance(0),
            GroupCircleMessageFragment.newInstance(1),
            GroupCircleMessageFragment.newInstance(2),
            GroupCircleMessageFragment.newInstance(3)
        )
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this@GroupCircleMessageActivity) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Attached only after the adapter is set, because the mediator builds its tabs from the
        // adapter's item count.
        mediator.attach()
    }

    override fun initData() {
        // Called on entry with type 0 and count 0, before the pager is built.
        MsgUnreadCountBroadcaster.instance.setUnreadCountByType(0, 0)
        initTitleBar(binding.titleBar)
        setupViewPager()
    }

    override fun onDestroy() {
        mediator.detach()
        super.onDestroy()
    }

    override fun createBinding() = ActivityGroupCircleMessageBinding.inflate(layoutInflater)

}
