/*
 * Shows a friends list in which one MultiTypeAdapter picks a row binder by each item's class. Int
 * items render through FriendsOperationBinder and String items through FriendsOnlineBinder.
 * initPage attaches the adapter and a vertical layout manager to friendsList, and initView2
 * supplies the items.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityRiversAndLakesFriendsBinding
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.ui.adapter.FriendsOnlineBinder
import com.fennenex.lib_ganghood.ui.adapter.FriendsOperationBinder
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.drakeet.multitype.MultiTypeAdapter

class RiversAndLakesFriendsActivity : BaseJhActivity() {

    private val binding: ActivityRiversAndLakesFriendsBinding by lazy {
        inflateBinding(
            R.layout.activity_rivers_and_lakes_friends
        )
    }

    /**
     * Int::class.javaObjectType registers java.lang.Integer, which matches the boxed Ints in the
     * items list. The primitive int class would not match them.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().also {
            it.register(Int::class.javaObjectType, FriendsOperationBinder())
            it.register(String::class.java, FriendsOnlineBinder())
        }
    }

    override fun getContentLayout() = binding.root


    override fun initPage(savedInstanceState: Bundle?) {

        //标题栏
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {
        })

        binding.friendsList.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)

        }
    }

    override fun initView2() {
        // Thirteen rows in list order: three Int rows bound by FriendsOperationBinder, then ten
        // String rows bound by FriendsOnlineBinder.
        adapter.items = listOf(1, 2, 3, "", "", "", "", "", "", "", "", "", "")
    }

    override fun onAfterCreate() {
    }

    override fun initData() {
    }

}
