/*
 * Feeds ViewPager2 one CircleVideoFragment per post in list and hands each fragment the current
 * videoCallback. Item ids come from each bean's hashCode, so containsItem and getItemId must stay
 * consistent for the pager to keep or discard fragment state correctly.
 */
package com.calnevio.conversation.circle.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.conversation.circle.fragment.CircleVideoFragment
import com.dorlarix.basic.act.BaseActivity

class CircleVideoAdapter(
    private val activity: BaseActivity<*>,
    private val list: List<CircleDynamicBean>
) : FragmentStateAdapter(activity) {

    var videoCallback: CircleVideoFragment.VideoCallback? = null

    override fun containsItem(itemId: Long): Boolean {
        // Maps the whole list on every call, so the cost grows with the number of posts.
        return list.map { it.hashCode().toLong() }.contains(itemId)
    }

    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return CircleVideoFragment.newInstance(bean = list[position]).also {
            // Assigned only at creation, so changing videoCallback later does not reach fragments
            // that already exist.
            it.callback = videoCallback
        }
    }

}
