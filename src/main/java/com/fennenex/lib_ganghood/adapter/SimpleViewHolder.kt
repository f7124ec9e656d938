package com.fennenex.lib_ganghood.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 简单ViewHolder <br/><br/>
 */

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
