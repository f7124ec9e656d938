/*
 * Lets the user pick a name color from UiUtil's list and returns the choice to the caller, with
 * the color passed in as selectedColorInt shown as checked. The adapter's select interceptor
 * stores the tapped bean, and the title bar action hands it back under select_color with
 * RESULT_OK.
 */
package com.calnevio.base.view.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.calnevio.base.adapter.NameColorAdapter
import com.dorlarix.basic.bean.NameColorBean
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.act.BaseActivity

/**
 * 颜色选择
 * */
@Route(path = "/base/ColorSelectActivity")
class ColorSelectActivity : BaseActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: com.dorlarix.basic.view.components.GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val rvColor: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvColor)


    private var selectedColor: NameColorBean? = null
    private val adapter by lazy { NameColorAdapter() }
    private var selectedColorValue = Color.WHITE

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_color_select, null) }

    override fun initObservers() {
        super.initObservers()
        val list = mutableListOf<NameColorBean>()
        list.addAll(UiUtil.getNameColorBeans())
        // Marks exactly those beans whose colorInt equals selectedColorValue, which initData sets
        // from the intent and which is white by default.
        list.forEach { color ->
            color.isCheck = color.colorInt == selectedColorValue
        }
        adapter.setList(list)
    }


    override fun initEvent() {
        super.initEvent()
        setupTitleBarListeners(titleBar, {
            // With nothing tapped, the activity closes without calling setResult, so the caller
            // gets Android's default canceled result.
            if (selectedColor == null) {
                finish()
                return@setupTitleBarListeners
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("select_color", selectedColor!!))
            finish()
        })
        adapter.setSelectInterceptor {
            selectedColor = it
            true
        }
    }


    override fun initData() {
        selectedColorValue = intent.getIntExtra("selectedColorInt", Color.WHITE)
        rvColor.adapter = adapter
    }

}
