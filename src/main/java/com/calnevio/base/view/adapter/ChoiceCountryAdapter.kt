/*
 * Shows a list of countries, each row giving the country's name and number code, and reports row
 * taps to one optional listener. The list passed in is kept as is, and getItemCount and
 * onBindViewHolder read it directly. Rows are inflated from item_choice_country_layout and wrapped
 * in BaseViewHolder. A tap goes through the lambda set in onBindViewHolder to dispatchItemClick,
 * which calls the listener only if setOnItemClickListener was called first.
 */
package com.calnevio.base.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.R
import com.dorlarix.basic.bean.CountryRep
import com.dorlarix.basic.view.rv.BaseViewHolder
import com.calnevio.base.view.rv.OnItemClickListener

class ChoiceCountryAdapter(
    activity: Context,
    list: MutableList<CountryRep>
) : RecyclerView.Adapter<BaseViewHolder<CountryRep?>>() {
    private var context: Context = activity
    private var countries: MutableList<CountryRep> = list
    private var inflater: LayoutInflater

    private var itemClickListener: OnItemClickListener? = null

    init {
        inflater = LayoutInflater.from(activity)
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CountryRep?>, position: Int) {
        val country = countries[position]
        (holder.getView(R.id.tvCountry) as TextView)
            .setText(country.countryName)
        (holder.getView(R.id.tvCode) as TextView)
            .setText(country.countryNum)
        // Each bind replaces the handler, so a reused row reports the position it was last bound
        // to.
        holder.itemView.setOnClickListener { v: View? ->
            dispatchItemClick(
                this@ChoiceCountryAdapter,
                position,
                v
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CountryRep?> {
        val inflate: View = inflater.inflate(R.layout.item_choice_country_layout, null)
        return BaseViewHolder<CountryRep?>(inflate)
    }

    companion object {
        private fun dispatchItemClick(
            adapter: ChoiceCountryAdapter, position: Int,
            view: View?
        ) {
            // If no listener is set, a tap does nothing.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener!!.onItemClick(view!!, position)
            }
        }
    }
}
