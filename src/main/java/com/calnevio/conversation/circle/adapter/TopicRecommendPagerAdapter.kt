/*
 * Pages the fixed list of circle posts in a ViewPager2, one fragment per post, with the page count
 * taken from the list size.
 */
package com.calnevio.conversation.circle.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.conversation.circle.fragment.TopicRecommendPagerFragment
import com.dorlarix.basic.act.BaseActivity

class TopicRecommendPagerAdapter(activity: BaseActivity<*>, private val circleDynamics: List<CircleDynamicBean>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = circleDynamics.size

    override fun createFragment(position: Int): Fragment {
        // Each page gets a new fragment that receives its post through the bean property.
        return TopicRecommendPagerFragment().apply { bean = circleDynamics[position] }
    }
}
