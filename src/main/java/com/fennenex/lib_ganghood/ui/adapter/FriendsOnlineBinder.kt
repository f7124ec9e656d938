/*
 * Binds String items in a multitype list to the friends-online row layout. onCreateViewHolder
 * inflates item_recycle_friends_online, and the holder looks up each row view once at construction
 * so later binding can reuse the references.
 */
package com.fennenex.lib_ganghood.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.drakeet.multitype.ItemViewBinder

class FriendsOnlineBinder : ItemViewBinder<String, FriendsOnlineBinder.FriendsOnlineBinderViewHolder>() {
    /**
     * Each lookup runs once per holder; an ID missing from the layout makes the non-null property
     * assignment fail when the holder is constructed, and a view of another type fails the cast.
     */
    class FriendsOnlineBinderViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val onlineTips: AppCompatTextView = view.findViewById(R.id.view_online_tips)
        val rankingIcon: AppCompatImageView = view.findViewById(R.id.view_ranking)
        val headPortrait: View = view.findViewById(R.id.view_head_portrait)
        val titleAndBlood: LifeTagView = view.findViewById(R.id.view_title_and_qiandblood)
        val status: AppCompatTextView = view.findViewById(R.id.view_status)
        val nickname: AppCompatTextView = view.findViewById(R.id.view_nickname)
        val bubblePoint: AppCompatTextView = view.findViewById(R.id.view_bubble_point_display)
    }
    override fun onBindViewHolder(holder: FriendsOnlineBinderViewHolder, item: String) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FriendsOnlineBinderViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // XML layout params are kept.
        return FriendsOnlineBinderViewHolder(inflater.inflate(R.layout.item_recycle_friends_online, parent, false))
    }

}
