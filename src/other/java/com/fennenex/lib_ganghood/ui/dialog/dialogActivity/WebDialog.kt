/*
 * Dialog activity with a title bar. After the base class initialises, onInit installs the web
 * layout and then wires the title bar. The bar's left image closes the dialog through the 800 ms
 * click debounce. The title text is written to the title TextView and also kept in the title
 * field.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogWebLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime

class WebDialog(context: Context) : DialogActivity<DialogWebLayoutBinding>(context) {
    private var title = ""
    /**
     * Does nothing if binding or its root is null. The back image is looked up under the root
     * view.
     */
    private fun setupTitleBar() {
        binding?.root?.apply {
            val bar = findViewById<ImageView>(R.id.dialog_title_left_image)
            bar?.let { image ->
                image.loadImage(R.mipmap.btn_p_arro)
                forbidAccessibility(image)
                // Ignore repeated clicks within 800 ms
                image.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - getLastClickTime(image) > 800L || image is Checkable) {
                        setLastClickTime(image, currentTimeMillis)
                        dismiss()
                    }
                }
            }
            setTitle("测试标题")
        }
    }

    private fun setTitle(title: String) {
        // If the title TextView is not found, the text is skipped but the title field is still
        // updated.
        findViewById<TextView>(R.id.dialog_title_tv)?.text = title
        this.title = title
    }


    override fun onInit(height: Int) {
        super.onInit(height)
        // The content layout must be set before setupTitleBar, because the title views are found
        // by id.
        setContentLayout(R.layout.dialog_web_layout)
        setupTitleBar()
    }
}
