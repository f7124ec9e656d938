/*
 * Shows a fixed detail screen: a header card with the default icon, a title and a description, and
 * a one-row list built from funList by BaseAdapter. The countdown value is stored text, not
 * computed. Tapping the header arrow opens HuashanCountdownDialog. Sections of the included list
 * layout other than the list are hidden, and the later lifecycle hooks do nothing.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityHuashanDetailsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleFunHuashanBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.ui.dialog.HuashanCountdownDialog
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.blankj.utilcode.util.SizeUtils

class HuashanDetailsActivity : BaseJhActivity() {

    private val binding: ActivityHuashanDetailsBinding by lazy {
        inflateBinding(layoutResId = R.layout.activity_huashan_details)
    }

    /**
     * The adapter gets this list as dataList, so its single entry is the only row; the countdown
     * text never changes.
     */
    private val funList = ArrayList<HuashanFunBean>().apply {
        add(HuashanFunBean(name = "华山论剑倒计时", value = "3天2小时45分钟43秒"))
    }

    /**
     * Created on first use, when onInitView assigns it to recycleList.
     */
    private val funAdapter: BaseAdapter<HuashanFunBean, ItemRecycleFunHuashanBinding> by lazy {
        BaseAdapter<HuashanFunBean, ItemRecycleFunHuashanBinding>(
            layoutId = R.layout.item_recycle_fun_huashan,
            dataList = funList
        ).apply {
            // Runs for each bound row. Each bind sets a new click listener, which replaces the one
            // set before on that view.
            setOnBindFunction { itemBingding, _, item ->
                itemBingding.bankItem.apply {
                    // Gives 18 dp of inset on the left of the name; the arrow gets the same inset
                    // on its right below.
                    nameText.setPadding(SizeUtils.dp2px(18f), 0, 0, 0)
                    nameText.text = item.name
                    valueText.text = item.value
                    arrowRight.forbidAccessibility()
                    arrowRight.setOnClickListener {
                        // ignore clicks repeated within 800 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - arrowRight.getLastClickTime() > 800L || arrowRight is Checkable) {
                            arrowRight.setLastClickTime(currentTimeMillis)
                            showToast("")
                        }
                    }

                    arrowRight.setPadding(0, 0, SizeUtils.dp2px(18f), 0)

                }
            }
        }
    }

    override fun createContentView(): Any {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // An empty subclass, so every title bar callback keeps what OnTitleBarListenerImpl does.
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {

        })

        binding.personInformation.apply {
            headPortrait.setImageResource(R.mipmap.gh_icon_user_default)

            call.text = "华山"
            details.text = "这里定期会举办华山论剑，感觉自己有能力的小 伙伴都可以来试试。"

            arrowRight.forbidAccessibility()
            arrowRight.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - arrowRight.getLastClickTime() > 800L || arrowRight is Checkable) {
                    arrowRight.setLastClickTime(currentTimeMillis)
                    // Each accepted tap builds and shows a new dialog instance.
                    HuashanCountdownDialog(this@HuashanDetailsActivity).show()
                }
            }
        }

        binding.secondRecycleAndTips.apply {
            // With the divider, tips, more actions and tipsAndTricks all set to GONE, only the
            // list stays visible in this section.
            dividingLine1.visibility = View.GONE
            tips.visibility = View.GONE
            moreActions.visibility = View.GONE

            recycleList.apply {
                // Padding is cleared so the rows' own 18 dp insets set the spacing.
                setPadding(0, 0, 0, 0)
                // LinearLayoutManager's default orientation is vertical.
                layoutManager = LinearLayoutManager(this@HuashanDetailsActivity)
                adapter = funAdapter
            }

            tipsAndTricks.visibility = View.GONE
        }
    }

    override fun onAfterCreate() {
    }

    override fun initData() {
    }

    override fun initData2() {
    }
}
