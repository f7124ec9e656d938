/*
 * A swipe-row adapter for a black list. Each row shows the entry's display name. Tapping the user
 * area passes the entry's uid to itemClickListener, and tapping the delete button closes the swipe
 * menu and passes the uid to deleteListener. Both taps share the same 800 ms per-view debounce,
 * and a missing userDb makes the uid 0. filterOutUid builds a list without a given uid and leaves
 * the adapter's data as it is.
 */
package com.calnevio.conversation.ui.adapter

import android.widget.Checkable
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.BlackEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class BlackListAdapter :
    BaseQuickAdapter<BlackEntity, BaseViewHolder>(R.layout.item_backlist_swipe) {
    /**
     * Both listeners are optional and assigned by the owner. While one is null its taps still
     * update the last click time but do nothing else.
     */
    var itemClickListener: ((uid: Long) -> Unit)? = null
    var deleteListener: ((uid: Long) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: BlackEntity) {
        val viewSwipe = holder.getView<SwipeMenuLayout>(R.id.swipeView)
        holder.setText(R.id.tvName, item.getShowName())
        val llDel: LinearLayout = holder.getView(R.id.imgBtnDel)
        val llUser = holder.getView<ConstraintLayout>(R.id.llUser)
        llUser.forbidAccessibility()
        // ignore repeated clicks within 800 ms
        llUser.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - llUser.getLastClickTime() > 800L || it is Checkable) {
                llUser.setLastClickTime(current)
                if (itemClickListener != null) {
                    itemClickListener?.invoke(item.userDb?.uid ?: 0L)
                }
            }
        }
        llDel.forbidAccessibility()
        llDel.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - llDel.getLastClickTime() > 800L || it is Checkable) {
                llDel.setLastClickTime(current)
                // The swipe menu is closed only when a delete listener exists, so without one the
                // open menu stays open.
                if (deleteListener != null) {
                    viewSwipe.quickClose()
                    deleteListener?.invoke(item.userDb?.uid ?: 0L)
                }
            }
        }
    }

    /**
     * Returns a new filtered list; the caller must set it on the adapter. Entries whose userDb is
     * null always stay, since a null uid never equals the given uid.
     */
    fun filterOutUid(uid: Long): List<BlackEntity> {
        return data.filter {
            it.userDb?.uid != uid
        }
    }
}
