/*
 * Sets an inflated view binding as the activity's content view, leaving every lifecycle hook
 * empty.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivitySelectFriendsBinding
import com.fennenex.lib_ganghood.inflateBinding

class SelectFriendsActivity : BaseJhActivity() {

    private val mBinding: ActivitySelectFriendsBinding by lazy {
        inflateBinding(R.layout.activity_select_friends)
    }

    override fun getContentLayout(): Any {
        return mBinding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // This bare reference only evaluates the lazy delegate, inflating the layout if
        // getContentLayout has not already done so.
        mBinding
    }

    override fun onAfterCreate() {

    }

    override fun initView2() {
    }

    override fun initData() {
    }
}
