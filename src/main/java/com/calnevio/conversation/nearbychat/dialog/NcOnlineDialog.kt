/*
 * A bottom dialog that pages through three NcOnlineFragment lists in a ViewPager2, with a
 * TabLayout for titles. Every page gets the same ncInfo bytes and a different type constant.
 * Swiping is turned off, so only tab selection changes the page. Each show() asks the pages that
 * have already loaded to fetch again. release() dismisses the dialog and unlinks the tabs from the
 * pager.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.conversation.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NcOnlineDialog(mContext: AppCompatActivity,private val ncInfo: ByteArray):BaseDialog(mContext) {

    val activity: AppCompatActivity = mContext
    /**
     * The order here must match fragments: position 1 gets the nc_grade title and the TYPE_GRADE
     * page.
     */
    private val tabTitles = listOf(
        R.string.audio_default,
        R.string.nc_grade,
        R.string.nc_activi
    )

    /**
     * Lazy, so findViewById runs on first use in setupViewPager, after the layout exists.
     */
    private val mediator by lazy {
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewPager)
        ) { tab, position -> tab.text = UiUtil.getString2(tabTitles[position]) };
    }

    /**
     * The three fragments are created once and reused on every show of this dialog instance.
     */
    private val fragments by lazy { listOf(
        NcOnlineFragment.newInstance(NcOnlineFragment.TYPE_DEFAULT,ncInfo),
        NcOnlineFragment.newInstance(NcOnlineFragment.TYPE_GRADE,ncInfo),
        NcOnlineFragment.newInstance(NcOnlineFragment.TYPE_ACTIVITY,ncInfo)
    ) }


    override fun getLayoutId(): Int {
        return R.layout.dialog_nc_online
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViewPager()
    }

    fun release() {
        dismiss()
        mediator.detach()
    }

    private fun setupViewPager() {
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // A limit of 3 with three pages keeps every page alive once it has been created.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = fragments.size
        // The adapter is hosted by the activity's fragment manager and returns the prebuilt
        // instances by position.
        findViewById<ViewPager2>(R.id.viewPager).adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        };
        // The mediator is attached after the adapter is set, because TabLayoutMediator needs an
        // adapter when it attaches.
        mediator.attach();
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        getWindow()?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // replaces any earlier dismiss listener with a no-op
        setOnDismissListener {
        }
        val window = window ?: return

        val attrs = window.attributes
        attrs.dimAmount = 0.5f
        attrs.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attrs
    }

    override fun show() {
        super.show()
        // Pages that have not loaded yet are skipped here; they fetch through their own lazyLoad
        // instead.
        fragments.filter { it.isLoaded() }.forEach(NcOnlineFragment::refreshData)
    }
}
