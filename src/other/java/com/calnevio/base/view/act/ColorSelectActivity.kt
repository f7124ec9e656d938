package com.calnevio.base.view.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.calnevio.base.adapter.NameColorAdapter
import com.calnevio.base.bean.NameColorBean
import com.calnevio.base.utils.UiUtil

/**
 * 颜色选择
 * */
@Route(path = "/base/ColorSelectActivity")
class ColorSelectActivity : BaseActivity() {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: com.dorlarix.basic.view.components.GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val rvColor: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvColor)


    // Stays null until a colour is tapped. Backing out with null sets no result.
    private var selectedColor: NameColorBean? = null
    private val adapter by lazy { NameColorAdapter() }
    private var selectedColorValue = Color.WHITE

    override fun onPreInit() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_color_select
    }

    override fun onPostInit() {
        super.onPostInit()
        val list = mutableListOf<NameColorBean>()
        list.addAll(UiUtil.getNameColorBeans())
        // Only the entry whose colorInt equals the incoming colour is marked checked. If none
        // match, nothing is checked.
        list.forEach { color ->
            color.isCheck = color.colorInt == selectedColorValue
        }
        adapter.setList(list)
    }


    override fun initEvent() {
        super.initEvent()
        // Back is the only way to return a pick, under "select_color".
        titleBar.setupTitleBarBackClick {
            if (selectedColor == null) {
                finish()
                return@setupTitleBarBackClick
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("select_color", selectedColor!!))
            finish()
        }
        adapter.setOnColorSelectListener {
            selectedColor = it
            true
        }
    }


    override fun initView() {
        // Falls back to white when the caller passes no colour.
        selectedColorValue = intent.getIntExtra("selectedColorInt", Color.WHITE)
        rvColor.adapter = adapter
    }

}
