/*
 * Shows a list of school-management rows under sticky group headers in a shared recycler-and-tips
 * layout, with a titlebar above it. onInitView hides most of the tips layout, attaches the sticky
 * decoration, layout manager and adapter to the recycler, then adds five items. The adapter's bind
 * function gives every row a throttled click listener that shows a toast. The binding, decoration
 * and adapter are all lazy, so they are first built when onInitView touches them.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivitySchoolManagementBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleSchoolManagementBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.widget.decoration.GroupListener
import com.fennenex.lib_ganghood.widget.decoration.StickyDecoration
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

class SchoolManagementActivity : BaseJhActivity() {

    /**
     * Inflated on first access, which getContentLayout triggers when the base class asks for the
     * content view.
     */
    private val binding: ActivitySchoolManagementBinding by lazy {
        inflateBinding(R.layout.activity_school_management)
    }

    override fun getContentLayout(): Any {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {})
        // Only the two dividing lines are set visible here; the tips, more-actions and
        // tips-and-tricks views are all hidden.
        binding.layoutCommonRecycleAndTips.dividingLine1.visibility = View.VISIBLE
        binding.layoutCommonRecycleAndTips.tips.visibility = View.GONE
        binding.layoutCommonRecycleAndTips.moreActions.visibility = View.GONE
        binding.layoutCommonRecycleAndTips.recycleList.apply {
            // The decoration is added before the adapter is set so it is in place for the first
            // layout pass.
            addItemDecoration(stickyDecoration)
            layoutManager = LinearLayoutManager(this@SchoolManagementActivity)
            adapter = adapterSchoolManagement
        }
        binding.layoutCommonRecycleAndTips.tipsAndTricks.visibility = View.GONE
        binding.layoutCommonRecycleAndTips.dividingLine.visibility = View.GONE

        // Each addData call appends one row, so the list shows five rows.
        adapterSchoolManagement.addData("")
        adapterSchoolManagement.addData("")
        adapterSchoolManagement.addData("")
        adapterSchoolManagement.addData("")
        adapterSchoolManagement.addData("")
    }

    /**
     * Created eagerly with the activity instance, so it already exists when the lazy
     * stickyDecoration passes it to the builder.
     */
    private val onGroupListener = object : GroupListener {
        override fun getGroupName(position: Int): String = ""
    }

    /**
     * Lazy so the ContextCompat color lookups run only once the activity has a usable context,
     * here during onInitView.
     */
    private val stickyDecoration by lazy {
        StickyDecoration.Builder.create(onGroupListener).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_F4F5F9
            )
        ).setTextColor(ContextCompat.getColor(this, R.color.color_B9B9B9)).build()
    }

    override fun onAfterCreate() {
    }

    override fun initView2() {
    }

    override fun initData() {
    }

    private val adapterSchoolManagement: BaseAdapter<String, ItemRecycleSchoolManagementBinding> by lazy {
        BaseAdapter<String, ItemRecycleSchoolManagementBinding>(
            R.layout.item_recycle_school_management,
            arrayListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                itemBingding.root.apply {
                    forbidAccessibility()
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Ignore repeated clicks within 800 ms
                            val currentTime = System.currentTimeMillis()
                            val lastClickTime = getLastClickTime()
                            // The gap must be strictly over 800 ms, and ignored clicks leave the
                            // stored time unchanged: clicks at 1000, 1500 and 1900 fire at 1000
                            // and 1900 (gap 900). Checkable views skip the throttle entirely.
                            if ((currentTime - lastClickTime) > 800L || this@apply is Checkable) {
                                setLastClickTime(currentTime)
                                showToast("")
                            }
                        }
                    })
                }
            }
        }
    }
}
