/*
 * Backs a ViewPager2 with one recommendation page per circle classify: FragmentStateAdapter takes
 * the page count from getItemCount and builds each page through createFragment.
 */
package com.calnevio.conversation.circle.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnevio.base.view.act.BaseActivity
import com.calnevio.conversation.circle.fragment.CircleRecommendContentFragment
import com.dorlarix.im.PbGroupCircle

class CircleRecomContentPagerAdapter(val activity: BaseActivity, val classifies: List<PbGroupCircle.GroupCircleClassify>) :
    FragmentStateAdapter(activity) {

    /**
     * An empty classifies list yields a pager with no pages.
     */
    override fun getItemCount(): Int {
        return classifies.size
    }

    override fun createFragment(position: Int): Fragment {
        return CircleRecommendContentFragment().apply {
            arguments = Bundle().apply {
                // Each page receives only its classify's id, under the "typeId" key.
                putLong("typeId", classifies[position].id)
            }
        }
    }
}
