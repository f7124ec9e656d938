/*
 * Declares a RecyclerView adapter with an empty constructor, along with an inner ViewHolder that
 * has a protected constructor and no fields of its own.
 */
package com.calnevio.conversation.conversation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MessageGroupSelectGroupAdapter() :
    RecyclerView.Adapter<MessageGroupSelectGroupAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    inner class ViewHolder protected constructor(view: View) : RecyclerView.ViewHolder(view) {}
}
