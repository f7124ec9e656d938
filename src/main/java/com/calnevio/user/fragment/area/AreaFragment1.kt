/*
 * Shows CountryBean items in a vertical RecyclerView and forwards a tapped country to the host
 * AreaActivity. One lazily built adapter is shared by every method: onPreInit attaches it,
 * initListener wires its select callback, setCountries loads data, and getCheckedItem and
 * clearChecked read or reset the selection. Under any other host the as? cast gives null and the
 * tap is dropped.
 */
package com.calnevio.user.fragment.area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.serialize.CountryBean
import com.calnevio.user.activity.info.AreaActivity
import com.calnevio.user.adapter.AreaAdapter
import com.calnevio.user.databinding.FragmentAreaBinding
import com.dorlarix.basic.view.frag.BaseFragment

/**
 * 国籍列表
 */
@Suppress("MemberVisibilityCanBePrivate")
class AreaFragment1 : BaseFragment<FragmentAreaBinding>() {
    private val adapter: AreaAdapter<CountryBean> by lazy {
        AreaAdapter()
    }


    override fun initListener() {
        adapter.selectListener={
            (this.activity as? AreaActivity)?.onCountrySelected(it)
        }
    }

    override fun onPreInit() {
        binding?.recyclerView?.layoutManager=
            LinearLayoutManager(this.context)
        binding?.recyclerView?.adapter = adapter
    }

    fun clearChecked(){
        // Clears the flag on every row and redraws the whole list, since any row may have been the
        // checked one.
        adapter.data.forEach {
            it.isChecked=false
        }
        adapter.notifyDataSetChanged()
    }

    fun getCheckedItem() = adapter.getCheckedItem()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAreaBinding {
        return FragmentAreaBinding.inflate(layoutInflater)
    }

    fun setCountries(list: MutableList<CountryBean>) {
        adapter.setNewInstance(list)
    }

}
