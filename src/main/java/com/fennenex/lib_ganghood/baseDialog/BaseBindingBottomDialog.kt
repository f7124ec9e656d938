/*
 * Bottom dialog base that turns the layout from getLayout into a data binding and uses the
 * binding's root as its content before calling init. The binding is built lazily, the first time
 * either onCreate or the binding property reads it. Its lifecycle owner is the context activity.
 * Subclasses reach their views through binding.
 */
package com.fennenex.lib_ganghood.baseDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils

/**
 * name：底部弹窗基类，带databinding
 */
abstract class BaseBindingBottomDialog<BD : ViewDataBinding>(context: Context = ActivityUtils.getTopActivity()) : BaseBottomDialog(context) {

    /**
     * An Int is inflated as a layout id with no parent and then bound, and a View is bound
     * directly. Any other type throws.
     */
    private val mBindingLazy = lazy {
        when (val layout = getLayout()) {
            is Int -> DataBindingUtil.bind<BD>(LayoutInflater.from(context).inflate(layout, null, false))
            is View -> DataBindingUtil.bind<BD>(layout)
            else -> throw RuntimeException("布局文件错误")
        }?.apply {
            // The lifecycle owner is the context itself when it is an AppCompatActivity. A context
            // that matches neither branch throws, so the default top activity has to be an
            // AppCompatActivity.
            lifecycleOwner =
                when {
                    context is AppCompatActivity -> context
                    (context as? Fragment) != null -> context as LifecycleOwner
                    else -> throw RuntimeException("上下文传入错误！！")
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the binding or its root is null, this throws instead of showing an empty dialog.
        mBindingLazy.value?.root?.let {
            setContentView(it)
        } ?: throw RuntimeException("布局文件错误")
        init()
    }

    protected val binding: BD?
        get() = mBindingLazy.value
}
