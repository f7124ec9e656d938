/*
 * Lists circle tags and switches between a normal mode and an edit mode. In edit mode the side
 * icons appear and rows can be dragged. toggleEditMode flips the mode, reports the new mode and
 * button label, rebinds every row and turns dragging on only in edit mode. resetEditMode forces
 * normal mode. Clicking a row's left icon hands its tag to tagClickListener, and removeTagById
 * drops a tag from the list.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbGroupCircle.GroupCircleTag

class CircleTagAdapter : BaseQuickAdapter<GroupCircleTag, BaseViewHolder>(R.layout.item_circle_manager), DraggableModule {

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_EDIT = 1

    }

    var tagClickListener: ((tag: GroupCircleTag) -> Unit)? = null

    /**
     * Holds VIEW_TYPE_NORMAL or VIEW_TYPE_EDIT. It is only a mode flag and is never returned as a
     * RecyclerView view type.
     */
    private var editMode = VIEW_TYPE_NORMAL

    fun toggleEditMode(callback: ((mode: Int, title: String) -> Unit)?) {
        editMode = if (editMode == VIEW_TYPE_NORMAL) VIEW_TYPE_EDIT else VIEW_TYPE_NORMAL
        // The label is the edit string after switching to normal mode and the finish string after
        // switching to edit mode.
        callback?.invoke(
            editMode,
            if (editMode == VIEW_TYPE_NORMAL) UiUtil.getString2(R.string.str_edit) else UiUtil.getString2(R.string.finish)
        )
        // A full rebind is needed because every row's icon visibility depends on the mode.
        notifyDataSetChanged()
        draggableModule.isDragEnabled = editMode == VIEW_TYPE_EDIT
    }


    override fun convert(holder: BaseViewHolder, item: GroupCircleTag) {
        holder.setText(R.id.tvTag, item.tag)
        // Both side icons are gone in normal mode and visible in edit mode.
        holder.setGone(R.id.tagLeft, editMode == VIEW_TYPE_NORMAL)
        holder.setGone(R.id.tagRight, editMode == VIEW_TYPE_NORMAL)
        holder.getView<AppCompatImageView>(R.id.tagLeft).apply {
            forbidAccessibility()//禁止无障碍阅读
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val time = System.currentTimeMillis()
                    // Same 800 ms debounce as the report list: quicker repeat taps are dropped
                    // unless the icon is Checkable.
                    if (time - getLastClickTime() > 800 || this@apply is Checkable) {
                        setLastClickTime(time)
                        // item is the tag bound to this holder when convert last ran.
                        tagClickListener?.invoke(item)
                    }
                }
            })
        }
    }

    fun removeTagById(id: Long) {
        // Only the first tag with that id is removed. An unknown id leaves the list unchanged.
        data.find { it.id == id }?.let {
            remove(it)
        }
    }

    fun resetEditMode() {
        editMode = VIEW_TYPE_NORMAL
        notifyDataSetChanged()
        // Unlike toggleEditMode, this invokes no callback, so the caller must update any button
        // label itself.
        draggableModule.isDragEnabled = false
    }
}
