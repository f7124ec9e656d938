/*
 * Callback contract that reports forward-list check changes by type and id, and supplies an
 * integer limit.
 */
package com.calnevio.conversation.conversation.adapter

interface OnForwardListSelectedListener {
    fun onForwardSelectChanged(checked: Boolean, type: Int, id: Long)

    fun getLimit(): Int
}
