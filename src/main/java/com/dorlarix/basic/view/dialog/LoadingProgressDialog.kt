/*
 * A progress dialog whose description text is kept in a field, so setTextRes works both before and
 * after the view exists. Before initView runs, only the field changes and initView copies it in.
 * Afterwards, the text view is updated at once.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.dorlarix.basic.databinding.DialogLoadingProgressLayoutBinding
import com.dorlarix.basic.utils.UiUtil

class LoadingProgressDialog(context: Context) : BaseDialog<DialogLoadingProgressLayoutBinding>(context) {

    private var textView: AppCompatTextView? = null

    private var text: CharSequence = ""

    override fun initView(savedInstanceState: Bundle?) {
        textView = binding.description
        textView?.text = text
    }

    /**
     * Returns this, so the call can be chained with show().
     */
    fun setTextRes(@StringRes resId: Int): LoadingProgressDialog {
        text = UiUtil.instance.getString2(resId).also {
            textView?.text = it
        }
        return this
    }

    override fun createBinding(): DialogLoadingProgressLayoutBinding =
        DialogLoadingProgressLayoutBinding.inflate(layoutInflater)
}
