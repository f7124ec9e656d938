/*
 * Hosts a circle recommendation screen in a tab by placing a CircleRecommendFragment into this
 * fragment's frameLayout container.
 */
package com.dorlarix.fennenex.fragment

import com.calnevio.base.view.frag.BaseFragment
import com.calnevio.conversation.circle.fragment.CircleRecommendFragment
import com.dorlarix.fennenex.R

/**
 * 圈子推荐Fragment
 *
 */
class TabCircleRecomFragment : BaseFragment() {

    override fun onTitleBarReady() {
    }

    override fun initListener() {
        // Checking the tag stops a restored or repeated setup from adding a second child fragment.
        if (childFragmentManager.findFragmentByTag("circleFrag") == null) {
            childFragmentManager.beginTransaction().add(R.id.frameLayout, CircleRecommendFragment(), "circleFrag").commitNowAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_circle_recomm
    }
}
