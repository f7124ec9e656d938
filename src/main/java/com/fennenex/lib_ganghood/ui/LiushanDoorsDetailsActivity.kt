/*
 * Builds a details screen from one lazily inflated view binding, filling a header card, two list
 * sections and a bottom button in initPage. The notes section shows the fixed funItems rows
 * through funAdapter, and the records section shows bubbleAdapter, whose list starts empty. Every
 * clickable view follows the same pattern: forbidAccessibility is called on it, and its click
 * handler compares the current time with that view's stored last-click time before showing a
 * toast. The header arrow, the records more-actions view and every list row toast an empty string.
 * The button toasts its own text.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityLiushanDoorsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointLiushanBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleFunLiushanBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

class LiushanDoorsDetailsActivity : BaseJhActivity() {

    /**
     * Lazy, so the first read by getContentLayout or initPage inflates the layout, and every later
     * read gets the same instance.
     */
    private val binding by lazy { inflateBinding<ActivityLiushanDoorsBinding>(R.layout.activity_liushan_doors) }

    /**
     * One row is rendered per entry, in this order.
     */
    private val funItems = arrayListOf<LiushanFunBean>(
        LiushanFunBean(name = "申请成为捕快", value = "立即申请"),
        LiushanFunBean(name = "六扇门管理", value = "领取工资")
    )
    private val funAdapter by lazy {
        BaseAdapter<LiushanFunBean, ItemRecycleFunLiushanBinding>(R.layout.item_recycle_fun_liushan, funItems).apply {
            // Runs on every bind, so recycled row views always get their listener, colour, texts
            // and dividers set again.
            setOnBindFunction { itemBingding: ItemRecycleFunLiushanBinding, itemIndex: Int, item: LiushanFunBean ->

                val  root = itemBingding.root
                root.forbidAccessibility()
                root.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        val time = System.currentTimeMillis()
                        // Clicks are throttled to one per 800 ms per view, unless the view is
                        // Checkable. With the last accepted click at 1000, a tap at 1500 gives 500
                        // and is ignored. A tap at 1900 gives 900 and is accepted.
                        if (time - root.getLastClickTime() > 800  || root is Checkable) {
                            // The time is stored only for accepted clicks, so a burst of taps is
                            // measured from the last accepted one, not the last tap.
                            root.setLastClickTime(time)
                            showToast("")
                        }
                    }
                })
                val bankDetails = itemBingding.bankDetails
                bankDetails.valueText.setTextColor(this@LiushanDoorsDetailsActivity.resources.getColor(R.color.color_007EFF))

                bankDetails.nameText.setText(item.name)
                bankDetails.valueText.setText(item.value)

                // Each row draws only its bottom line, so stacked rows are separated by exactly
                // one divider.
                bankDetails.dividingLineTop.visibility = View.GONE
                bankDetails.dividingLineBottom.visibility = View.VISIBLE
            }
        }
    }
    private val bubbleAdapter by lazy {
        BaseAdapter<String, ItemRecycleBubblePointLiushanBinding>(
            R.layout.item_recycle_bubble_point_liushan, ArrayList<String>()).apply {
            setOnBindFunction { itemBingding: ItemRecycleBubblePointLiushanBinding, itemIndex: Int, item: String ->

                val  root = itemBingding.root
                root.forbidAccessibility()
                root.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        val time = System.currentTimeMillis()
                        if (time - root.getLastClickTime() > 800  || root is Checkable) {
                            root.setLastClickTime(time)
                            showToast("")
                        }
                    }
                })
            }
        }
    }
    /**
     * The base class receives the binding's root view, typed as Any.
     */
    override fun getContentLayout(): Any  = binding.root

    override fun initPage(savedInstanceState: Bundle?) {

        // Only the left click is overridden. Other title-bar events keep OnTitleBarListenerImpl's
        // behaviour.
        binding.viewTitlebarLiushan.setOnTitleBarListener(object:OnTitleBarListenerImpl(){
            override fun onLeftClick(v: View?) {
                showToast("开启传送正")
            }
        })
        binding.includedCurrentLiusLayout.call.text = "六扇门"
        binding.includedCurrentLiusLayout.details.text = "这里是六扇门，江湖中的有识之士都会想尽办法 加入六扇门，谋得一官半职后自然是好处多多。"
        val arrowRight = binding.includedCurrentLiusLayout.arrowRight
        arrowRight.forbidAccessibility()
        arrowRight.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val time = System.currentTimeMillis()
                if (time - arrowRight.getLastClickTime() > 800  || arrowRight is Checkable) {
                    arrowRight.setLastClickTime(time)
                    showToast("")
                }
            }
        })

        // The notes section keeps only its divider and the funAdapter list. Its tips, more-actions
        // and footer views are hidden.
        binding.includedNotesLayout.dividingLine1.visibility = View.VISIBLE
        binding.includedNotesLayout.tips.visibility = View.GONE
        binding.includedNotesLayout.moreActions.visibility = View.GONE
        binding.includedNotesLayout.tipsAndTricks.visibility = View.GONE
        binding.includedNotesLayout.recycleList.adapter = funAdapter
        // LinearLayoutManager defaults to a vertical list.
        binding.includedNotesLayout.recycleList.layoutManager = LinearLayoutManager(this)


        binding.includedRecordsLayout.tips.setText("六扇门泡点排行榜")
        val moreActions = binding.includedRecordsLayout.moreActions
        moreActions.forbidAccessibility()
        moreActions.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val time = System.currentTimeMillis()
                if (time - moreActions.getLastClickTime() > 800  || moreActions is Checkable) {
                    moreActions.setLastClickTime(time)
                    showToast("")
                }
            }
        })
        // Unlike the notes section, the records section keeps its tips, more-actions and footer
        // text visible.
        binding.includedRecordsLayout.dividingLine1.visibility = View.VISIBLE
        binding.includedRecordsLayout.recycleList.adapter = bubbleAdapter
        binding.includedRecordsLayout.recycleList.layoutManager = LinearLayoutManager(this)
        binding.includedRecordsLayout.tipsAndTricks.setText("注：在门派停留每1分钟增加1点，泡点前三名可获得珍贵奖励！")

        binding.includedLiusLayout.button.setText(resources.getString(R.string.exist_chat_room))
        val button =binding.includedLiusLayout.button
        button.forbidAccessibility()
        button.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val time = System.currentTimeMillis()
                if (time - button.getLastClickTime() > 800  || button is Checkable) {
                    button.setLastClickTime(time)
                    // The toast shows the label that was set from the exist_chat_room string.
                    showToast(button.text.toString())
                }
            }
        })
    }

    /**
     * This hook, initView2 and initData are empty overrides. All setup happens in initPage.
     */
    override fun onAfterCreate() {

    }

    override fun initView2() {

    }

    override fun initData() {

    }
}
