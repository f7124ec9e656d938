/*
 * Base DialogFragment that inflates its ViewBinding in onCreateView, returns the binding's root as
 * the fragment's view, and then calls initView from onViewCreated. Subclasses can therefore use
 * binding inside initView. Because binding is lateinit, reading it before onCreateView throws.
 */
package com.dorlarix.basic.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * 集成 ViewBinding 的 DialogFragment 封装
 *
 * @param T ViewBinding 类型
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * 视图绑定对象
     */
    lateinit var binding: T
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs again each time the view is created, replacing the previous binding.
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 创建视图绑定对象
     *
     * @param inflater 布局填充器
     * @param container 容器视图
     * @return 视图绑定对象
     */
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * 初始化视图
     */
    protected abstract fun initView()
}
