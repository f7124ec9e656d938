/*
 * Binds each user tag to a row that shows its name and a delete icon. Taps on the icon are
 * throttled and then passed to onDeleteListener with that row's tag, so removing the tag from the
 * list is up to the listener.
 */
package com.calnevio.user.adapter

import android.widget.Checkable
import android.widget.ImageView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class UserTagsEditAdapter(list: MutableList<UserTagBean>) :
BaseQuickAdapter<UserTagBean, BaseViewHolder>(R.layout.item_user_tag_edit,list){
    /**
     * When this is null, a delete tap still records its click time but has no other effect.
     */
    var onDeleteListener: ((UserTagBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: UserTagBean) {
        val ivDel = holder.getView<ImageView>(R.id.ivTagDel)
        ivDel.forbidAccessibility()
        ivDel.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A tap counts only if more than 800 ms have passed since the time stored on this
            // icon, and Checkable views skip the check; e.g. taps at 1000 and 1500 ms fire once.
            if ((currentTime - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(currentTime).apply {
                    onDeleteListener?.invoke(item)
                }
            }

        }
        holder.setText(R.id.tvTagName,item.tagName)


    }

}
