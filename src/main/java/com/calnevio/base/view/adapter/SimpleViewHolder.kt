/*
 * Plain holder that adds nothing to the RecyclerView base holder.
 */
package com.calnevio.base.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
