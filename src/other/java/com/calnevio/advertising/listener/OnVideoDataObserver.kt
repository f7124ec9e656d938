/*
 * Video ad observer contract that picks one of two video fragments at random for display, and by
 * default does nothing when the ad is destroyed.
 */
package com.calnevio.advertising.listener

import androidx.fragment.app.Fragment
import com.calnevio.advertising.fragment.FnSeeVideoFragment
import com.calnevio.advertising.fragment.ZjSeeVideoFragment

interface OnVideoDataObserver : OnAdObserver {
    /**
     * 创建随机视频Fragment
     */
    fun createRandomVideoFragment(): Fragment {
        // Values 0–4 out of 0–9 choose FnSeeVideoFragment, so each fragment type has a 5-in-10
        // chance.
        return if ((0..9).random() <= 4) {
            FnSeeVideoFragment()
        } else {
            ZjSeeVideoFragment()
        }
    }

    fun showVideoFragment(fragment: Fragment)

    override fun onAdDestroy() {}
}
