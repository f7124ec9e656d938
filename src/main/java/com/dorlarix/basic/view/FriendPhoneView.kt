package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlarix.im.PbFriend

/**
 * Lists a friend's phone numbers (the contacts of a serialized PbFriend.LinkInfo), one row each,
 * and hides itself when there are none. Tapping a row hands its number to the click listener.
 */
class FriendPhoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var itemClickListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        itemClickListener = listener
    }

    fun setPhones(links: ByteArray?) {
        removeAllViews()
        val phones = if (links == null || links.isEmpty()) emptyList()
        else PbFriend.LinkInfo.parseFrom(links).contactsList.map { it.phone }.filter { it.isNotEmpty() }
        val padding = (12 * resources.displayMetrics.density).toInt()
        phones.forEach { phone ->
            addView(TextView(context).apply {
                text = phone
                setPadding(0, padding, 0, padding)
                setOnClickListener { itemClickListener?.invoke(phone) }
            })
        }
        visibility = if (phones.isEmpty()) GONE else VISIBLE
    }
}
