/*
 * Builds a prison-cell details screen from fixed content: a header card with a title, a
 * description and a clickable arrow, then two RecyclerView sections, each laid out vertically. The
 * first section shows PrisonFunBean name/value rows, and the second is for bubble-point rows. The
 * view binding and both adapters are created lazily. initPage wires them together, so it runs
 * after the property initializers have filled funBeans.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityPrisonDetailsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointPrisonBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleFunPrisonBinding
import com.fennenex.lib_ganghood.ext.appear
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.forbidDoubleClick
import com.fennenex.lib_ganghood.ext.hide
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

class PrisonDetailsActivity : BaseJhActivity() {
    /**
     * Inflated on first access, which happens in getContentLayout or initPage, whichever the base
     * activity calls first.
     */
    private val binding: ActivityPrisonDetailsBinding by lazy {
        inflateBinding(R.layout.activity_prison_details)
    }

    override fun getContentLayout() = binding.root

    override fun initPage(savedInstanceState: Bundle?) {

        //标题栏
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {

        })

        // The header texts are fixed strings. The arrow ignores accessibility focus and shows a
        // toast through the double-click-guarded listener.
        binding.personInformationLayout.apply {
            call.text = "牢房详情"
            details.text = "良民绝不可能在这里，既然已经来了这里，那么 你就好好待着吧。时间要呆够。"

            arrowRight.forbidAccessibility()
            arrowRight.forbidDoubleClick {

                showToast("哈哈")
            }
        }

        // This section hides every extra element (dividers, tips, more actions) and leaves only
        // its list, which renders funBeans.
        binding.secondRecycleAndTipsLayout.apply {
            dividingLine1.hide()
            tips.hide()
            moreActions.hide()
            recycleList.let {
                it.adapter = funAdapter
                it.layoutManager = LinearLayoutManager(this@PrisonDetailsActivity)
            }

            tipsAndTricks.hide()
            dividingLine.hide()
        }


        // This list uses bubbleAdapter, whose backing list starts empty, so the section draws no
        // rows.
        binding.recycleAndTipsLayout.apply {
            recycleList.let {
                it.adapter = bubbleAdapter
                it.layoutManager = LinearLayoutManager(this@PrisonDetailsActivity)
            }

        }

    }

    /**
     * The property initializer runs at construction, before initPage reads funAdapter. The lazy
     * adapter therefore sees this one-row list and not null.
     */
    private val funBeans: ArrayList<PrisonFunBean> = arrayListOf<PrisonFunBean>().apply {
        add(PrisonFunBean("监狱剩余时间", "30分钟43秒"))
    }


    private val funAdapter: BaseAdapter<PrisonFunBean, ItemRecycleFunPrisonBinding> by lazy {
        val adapter = BaseAdapter<PrisonFunBean, ItemRecycleFunPrisonBinding>(
            R.layout.item_recycle_fun_prison,
            funBeans
        )
        // Each row gets its top divider shown, and the bean's name and value go into the inner
        // detail layout. The row root ignores accessibility and double clicks.
        adapter.setOnBindFunction { binding, position, item ->
            binding.root.let {
                it.forbidAccessibility()
                it.forbidDoubleClick()
            }
            binding.bankDetailsLayout.apply {
                dividingLineTop.appear()
                nameText.text = item.name
                valueText.text = item.value
            }

        }

        return@lazy adapter
    }

    /**
     * It is backed by a new empty ArrayList, so the bind function below runs only once items are
     * added to that list.
     */
    private val bubbleAdapter:BaseAdapter<String,ItemRecycleBubblePointPrisonBinding> by lazy {
        val adapter = BaseAdapter<String, ItemRecycleBubblePointPrisonBinding>(
            R.layout.item_recycle_bubble_point_prison,
            ArrayList<String>()
        )
        adapter.setOnBindFunction { binding, position, item ->

            binding.root.let {
                it.forbidAccessibility()
                it.forbidDoubleClick {
                    showToast("")
                }
            }

        }

        return@lazy adapter
    }
    override fun onAfterCreate() {
    }

    override fun initData() {


    }

    override fun initView2() {
    }


}
