/*
 * Shows a progress dialog with a description that can be set before or after its view exists. The
 * text is kept in description, initView applies it, and each setter updates the view only once it
 * has been found.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class LoadingProgressDialog(context: Context) :BaseDialog(context){
    private var descriptionView:AppCompatTextView? = null
    /**
     * This stays empty until a setter runs, so the view shows no text by default.
     */
    private var description:CharSequence = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_loading_progress_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        descriptionView = findViewById(R.id.tvDescription)

        descriptionView?.text = description
    }

    /**
     * Returns this for chaining, e.g. LoadingProgressDialog(ctx).setDescriptionRes(id).show().
     */
    fun setDescriptionRes(@StringRes desRes:Int):LoadingProgressDialog{
        description = UiUtil.instance.getString(desRes)
        descriptionView?.text = description
        return this
    }

    fun setDescription(description: CharSequence):LoadingProgressDialog{
        this.description = description
        descriptionView?.text = description
        return this
    }
}
