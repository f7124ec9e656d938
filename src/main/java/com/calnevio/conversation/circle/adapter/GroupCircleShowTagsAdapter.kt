/*
 * Shows a row of hashtag check boxes where at most one tag is selected at a time, with the
 * selection held in each bean's isChecked flag. Both user taps and addAndSelectTag clear every
 * other flag before checking one tag. They then report the change through selectionListener as
 * whether a tag became checked, the previously checked tag and the newly checked tag, and rebind
 * all rows.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import com.calnevio.base.bean.GroupCircleTagBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.im.PbGroupCircle

class GroupCircleShowTagsAdapter() : BaseQuickAdapter<GroupCircleTagBean, BaseViewHolder>(R.layout.item_group_circle_show_tag){


    var selectionListener: ((isAddToChecked: Boolean, old: GroupCircleTagBean?, update: GroupCircleTagBean?) -> Unit)? = null
    /**
     * Unchecks all existing tags, appends the new tag as checked at the end, then scrolls to it.
     * The old tag reported is the last one found checked, or null if none was.
     */
    fun addAndSelectTag(tag: PbGroupCircle.GroupCircleTag){
        var oldTag: GroupCircleTagBean? = null
        data.forEach {
            if(it.isChecked){
                oldTag = it
            }
            it.isChecked = false
        }
        val up = GroupCircleTagBean(tag, true)
        data.add(up)
        selectionListener?.invoke(true, oldTag, up)

        notifyDataSetChanged()
        recyclerView.smoothScrollToPosition(data.size -1)
    }

    fun clearSelection(){
        data.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }
    fun getSelectedTag(): GroupCircleTagBean? {
        return data.find { it.isChecked }
    }
    override fun convert(holder: BaseViewHolder, item: GroupCircleTagBean) {
        val tvMsg = holder.getView<CheckBox>(R.id.tvTag)

        tvMsg.text = SimpleUtils.wrapHashTag(item.tag.tag)
        // The CheckBox toggles itself when clicked; the rebind after notifyDataSetChanged resets
        // it from the model.
        tvMsg.isChecked = item.isChecked

        tvMsg.run {
            forbidAccessibility(this)


            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The view is a CheckBox and so is Checkable, which means this check always
                    // passes and every tap is handled.
                    if (currentTimeMillis - this@run.getLastClickTime() > 800 || this@run is Checkable) {
                        this@run.setLastClickTime(currentTimeMillis)

                        // Tapping the checked tag unchecks it and reports (false, item, null),
                        // leaving no tag selected.
                        if(item.isChecked){
                            item.isChecked = false
                            selectionListener?.invoke(false, item, null)

                            notifyDataSetChanged()
                        }else{
                            //重置其他的被选择
                            var oldTag: GroupCircleTagBean? = null
                            data.forEach {
                                if(it.isChecked){
                                    oldTag = it
                                }
                                it.isChecked = false
                            }
                            item.isChecked = true
                            selectionListener?.invoke(true, oldTag, item)

                            notifyDataSetChanged()
                        }
                        return
                    }
                }
            })
        }


    }


}
