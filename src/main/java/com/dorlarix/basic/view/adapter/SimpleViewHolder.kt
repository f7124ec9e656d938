/*
 * Generic RecyclerView holder that only wraps the given item view.
 */
package com.dorlarix.basic.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
