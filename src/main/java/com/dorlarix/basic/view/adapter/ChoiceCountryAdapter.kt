/*
 * Lists countries as rows showing countryName and countryNum, each reporting its click through an
 * optional OnItemClickListener. The constructor keeps the given list by reference and builds the
 * inflater. Nothing here notifies the view of later list changes, so item count and binding read
 * whatever the list holds at that time.
 */
package com.dorlarix.basic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorlarix.basic.R
import com.dorlarix.basic.bean.CountryRep
import com.dorlarix.basic.view.rv.BaseViewHolder
import com.dorlarix.basic.view.rv.OnItemClickListener

class ChoiceCountryAdapter(activity: Context, list: List<CountryRep>) :
    RecyclerView.Adapter<BaseViewHolder<CountryRep>>() {

    private var context: Context
    private var countries: List<CountryRep>
    private var itemClickListener: OnItemClickListener? = null
    private var inflater: LayoutInflater

    override fun onBindViewHolder(holder: BaseViewHolder<CountryRep>, position: Int) {
        val item = countries[position]

        val tvCountry = holder.getView<TextView>(R.id.tvCountry)
        val tvCode = holder.getView<TextView>(R.id.tvCode)
        tvCountry.text = item.countryName
        tvCode.text = item.countryNum

        // The position is captured when the row is bound; with no listener set, clicks do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(it,position)
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CountryRep> {
        val itemView = inflater.inflate(R.layout.item_choice_country_layout, null)
        return BaseViewHolder(itemView);
    }

    /**
     * Can be set before or after rows are bound, since each click reads the field only when it
     * happens.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    init {
        context = activity
        countries = list
        inflater = LayoutInflater.from(activity)
    }
}
