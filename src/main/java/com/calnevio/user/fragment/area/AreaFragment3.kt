/*
 * City level of the area picker: lists CityBean items and sends a tapped city to onCitySelected on
 * the host AreaActivity. Unlike the two other lists it offers no getter for the checked item, so
 * the host only fills it through setCities and resets it with clearChecked. The lazy adapter does
 * not depend on binding, so setCities can run while binding is still null.
 */
package com.calnevio.user.fragment.area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.serialize.CityBean
import com.calnevio.user.activity.info.AreaActivity
import com.calnevio.user.adapter.AreaAdapter
import com.calnevio.user.databinding.FragmentAreaBinding
import com.dorlarix.basic.view.frag.BaseFragment

/**
 * 市、县列表
 */
class AreaFragment3 : BaseFragment<FragmentAreaBinding>() {
    private val adapter: AreaAdapter<CityBean> by lazy {
        AreaAdapter()
    }


    override fun initListener() {
        adapter.selectListener = {
            val act = this.activity as? AreaActivity
            act?.onCitySelected(it)
        }
    }

    override fun onPreInit() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        binding?.recyclerView?.adapter = adapter
    }

    fun clearChecked() {
        // Every row is unchecked and the full list redrawn, because any row may have held the
        // check.
        adapter.data.forEach {
            it.isChecked = false
        }
        adapter.notifyDataSetChanged()
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAreaBinding {
        return FragmentAreaBinding.inflate(layoutInflater)
    }

    fun setCities(list: MutableList<CityBean>) {
        adapter.setNewInstance(list)
    }

}
