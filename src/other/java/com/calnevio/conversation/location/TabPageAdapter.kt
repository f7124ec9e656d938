/*
 * Serves fragments and tab titles from two lists that share the same positions.
 */
package com.calnevio.conversation.location

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPageAdapter(fm: FragmentManager, var list: List<Fragment>, var title: List<String>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = list[position]

    override fun getPageTitle(position: Int): CharSequence? {
        // Throws IndexOutOfBoundsException if title has fewer entries than list, because getCount
        // counts only list.
        return title[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // 不调用父类实现，已创建的页面不会被移除
    }

}
