/*
 * Serves a fixed list of PhotoViewerFragment pages to a ViewPager in list order; the page count is
 * the list size, so positions index the list directly.
 */
package com.calnevio.base.view.imgshow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PhotoViewerPagerAdapter(private var mData: List<PhotoViewerFragment>,
                              fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return mData[position]
    }

    override fun getCount(): Int {
        return mData.size
    }
}
