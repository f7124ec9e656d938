/*
 * Shows a bottom-aligned dialog with two tabs, each hosting an AutomaticFragment in
 * R.id.contentDate: one for a start time and one, built with false, for an end time. Selecting a
 * tab hides the fragment tagged with the current tab index, then shows or adds the fragment for
 * the new tab under its own index. The confirm button starts disabled and is enabled once the end
 * tab has been opened. On click it checks both selected times against the server clock and passes
 * them to onConfirm only when they are valid.
 */
package com.dorlarix.basic.view.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.TabNormal
import com.dorlarix.basic.databinding.DialogAutoResTimeBinding
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class AutomaticResponseTimeDialog(
    private val onConfirm: (Long, Long) -> Unit,
) : BaseDialogFragment<DialogAutoResTimeBinding>() {
    /**
     * Cached from dialog?.window in initView for the layout setup there.
     */
    private var window: Window? = null
    /**
     * Index of the tab whose fragment is showing; it is also that fragment's tag, which
     * removeCurrentFragment looks up.
     */
    private var currentTab = 0
    /**
     * Lazy because requireContext() only works once the fragment is attached; setupTabs, called
     * from initView, makes the first read.
     */
    private val tabs: ArrayList<CustomTabEntity> by lazy {
        arrayListOf<CustomTabEntity>(
            TabNormal(requireContext().getString(R.string.start_time)),
            TabNormal(requireContext().getString(R.string.end_time)),
        )
    }
    private val startFragment: AutomaticFragment by lazy {
        AutomaticFragment()
    }
    private val endFragment by lazy {
        AutomaticFragment(false)
    }

    private fun removeCurrentFragment() {
        // Hides rather than removes, so showFragment can show the same fragment again later.
        val currentFragment = FragmentUtils.findFragment(childFragmentManager, currentTab.toString())
        if (currentFragment != null) FragmentUtils.hide(currentFragment)
    }

    private fun setupTabs() {
        binding.tabLayout.setTabData(tabs)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                onTabSelected(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Shows the start tab's fragment when the dialog first appears.
        selectTab(0)

    }

    private fun selectTab(position: Int) {
        removeCurrentFragment()
        when (position) {
            0 -> {
                showFragment(position, startFragment)
            }

            1 -> {
                showFragment(position, endFragment)
                // This is the only place the button is enabled, and it is never disabled again, so
                // the user must visit the end tab once before confirming.
                binding.sure.isEnabled = true
            }
        }
    }

    /**
     * tag is the tab index; a fragment already added under that tag is shown again, otherwise the
     * given one is added, so each AutomaticFragment is added at most once.
     */
    private fun showFragment(tag: Int, fragment: Fragment?) {
        if (fragment == null) return
        val tagFt = FragmentUtils.findFragment(childFragmentManager, tag.toString())
        if (tagFt != null) {
            FragmentUtils.show(tagFt)
        } else {
            FragmentUtils.add(
                childFragmentManager,
                fragment,
                R.id.contentDate,
                tag.toString()
            )
        }
        currentTab = tag
    }


    override fun initView() {
        window = dialog?.window
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.BottomCompatDialog)
        }
        // With no window, initView returns here and neither the buttons nor the tabs are set up.
        val params = window?.attributes ?: return
        params.apply {
            gravity = Gravity.BOTTOM
            width = resources.displayMetrics.widthPixels
            window?.setAttributes(this)
        }
        binding.sure.isEnabled = false
        binding.sure.singleClick {
            val startTime = startFragment.getSelectedTime()
            val endTime = endFragment.getSelectedTime()
            // 开始时间相对服务器当前时间的分钟差
            val timeSpan = TimeUtils.getTimeSpan(
                startTime,
                ServerSync.getServerTime(),
                60000
            )
            LogUtils.d("时间-->${timeSpan}")
            when {
                // Past start times are checked first; after that the end must be strictly later
                // than the start, so equal times are rejected.
                timeSpan <= -1 -> UiUtil.instance.showToast(R.string.time_is_over_now)
                endTime <= startTime -> UiUtil.instance.showToast(R.string.time_is_over_now2)
                else -> {
                    onConfirm(startTime, endTime)
                    dismiss()
                }
            }
        }

        binding.cancel.singleClick {
            dismiss()
        }
        setupTabs()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAutoResTimeBinding {
        return DialogAutoResTimeBinding.inflate(layoutInflater)
    }

    private fun onTabSelected(position: Int) {
        selectTab(position)
    }

    override fun dismiss() {
        super.dismiss()
    }
}
