/*
 * Province level of the area picker: shows ProvinceBean items and passes a tapped province to
 * onProvinceSelected on the host AreaActivity, doing nothing under any other host. A single lazy
 * adapter is attached in onPreInit, given its callback in initListener, filled through
 * setProvinces, and read or reset through getCheckedItem, getProvinces and clearChecked.
 */
package com.calnevio.user.fragment.area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.serialize.ProvinceBean
import com.calnevio.user.activity.info.AreaActivity
import com.calnevio.user.adapter.AreaAdapter
import com.calnevio.user.databinding.FragmentAreaBinding
import com.dorlarix.basic.view.frag.BaseFragment

/**
 * 省列表
 */
class AreaFragment2 : BaseFragment<FragmentAreaBinding>() {
    private val adapter: AreaAdapter<ProvinceBean> by lazy {
        AreaAdapter()
    }


    override fun initListener() {
        adapter.selectListener = { province ->
            val act = this.activity as? AreaActivity

            act?.onProvinceSelected(province)
        }
    }

    override fun onPreInit() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        binding?.recyclerView?.adapter = adapter
    }

    fun clearChecked() {
        adapter.data.forEach {
            it.isChecked = false
        }
        adapter.notifyDataSetChanged()
    }

    fun getCheckedItem() = adapter.getCheckedItem()

    /**
     * Exposes the rows the adapter currently holds, which are the ones last passed to
     * setProvinces.
     */
    fun getProvinces() = adapter.data

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAreaBinding {
        return FragmentAreaBinding.inflate(layoutInflater)
    }

    fun setProvinces(list: MutableList<ProvinceBean>) {
        adapter.setNewInstance(list)
    }

}
