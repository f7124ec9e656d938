/*
 * Inflates the fragment's layout through DataBinding, caches the root view and runs subclass hooks
 * in a fixed order. onCreateView builds the view and calls initView only on the first call for
 * this instance. onViewCreated then runs onViewReady, observeLiveData and initData each time it is
 * called. binding is unbound in onDestroy.
 */
package com.fennenex.lib_ganghood.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment(){
    /**
     * Once set, it is returned as is from onCreateView, even after onDestroyView. So initBinding
     * and initView run once per fragment instance.
     */
    private var rootView: View? = null
    protected lateinit var binding: B


    /**
     * The binding's lifecycle owner is this fragment. Overrides must still assign binding, since
     * getBinding and onDestroy read it.
     */
    protected open fun initBinding(inflater: LayoutInflater, container: ViewGroup?){
        //进行DataBinding的初始化
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        //让DataBinding持有LifecycleOwner
        binding.lifecycleOwner = this
        // Replaces the view inflated in onCreateView, so the view returned is the binding's root.
        rootView = binding.root
    }

    protected fun isFragmentActive() : Boolean {
        val activity = activity
        // True only while added, not detached, and attached to an activity that is not finishing.
        return isAdded && !isDetached && (activity != null) && !activity!!.isFinishing
    }


    /**
     * 布局ID
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化一些简单的静态能力
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    open fun onVisible() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (rootView != null)
            return rootView

        rootView = inflater.inflate(getLayoutId(), container, false)
        initBinding(inflater,container)
        initView(savedInstanceState)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The check keeps onDestroy from throwing when binding was never assigned, for example if
        // the view was never created.
        if (::binding.isInitialized)
            binding.unbind()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        observeLiveData()
        initData()
    }

    /**
     * Runs after onViewReady, to wire observers and listeners.
     */
    open fun observeLiveData() {
    }

    /**
     * Runs after observeLiveData.
     */
    open fun initData() {
    }

    /**
     * 页面初始化时完成rootView的创建后，用来做一些初始化的事情，例如view的具体显示，
     * ViewStub的加载等等
     */
    open fun onViewReady() {
        // no-op
    }
}
