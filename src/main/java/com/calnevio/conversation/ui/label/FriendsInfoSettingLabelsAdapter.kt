/*
 * Lists label chips (item type 0) and a text-input row (item type 1) in one adapter. The input row
 * forwards its trimmed text on each edit through textChangedListener, and on the IME "next" action
 * through submitListener. canAddLabel rejects duplicates and enforces a cap of 100 chips. addLabel
 * and addLabels insert one slot before the last row, which keeps an edit row appended by
 * addEditItem at the end. getLabelsWith gathers the chip texts for output.
 */
package com.calnevio.conversation.ui.label

import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calnevio.base.imp.InputChangedWatcher
import com.dorlarix.basic.utils.UiUtil

class FriendsInfoSettingLabelsAdapter : BaseMultiItemQuickAdapter<LabelsSet, BaseViewHolder>(null) {
    init {
        // 0: 普通标签, 1: 输入框
        addItemType(0, R.layout.item_friend_labels_setting)
        addItemType(1, R.layout.item_friend_labels_edit)
        // Clicks on btnClose in chip rows go to the adapter's child-click listener rather than the
        // item listener.
        addChildClickViewIds(R.id.btnClose)
    }

    override fun convert(holder: BaseViewHolder, item: LabelsSet) {
        when (holder.itemViewType) {
            0 -> {
                val bindTv = holder.getView<AppCompatTextView>(R.id.tagName)
                bindTv.text = item.lab
            }

            1 -> {
                val labelsEt = holder.getView<AppCompatEditText>(R.id.labelsEt)
                // Returning true consumes the "next" action so focus stays put. Blank input only
                // shows a toast and leaves the field unchanged.
                labelsEt.setOnEditorActionListener { view, actionId, keyEvent ->
                    if (EditorInfo.IME_ACTION_NEXT == actionId) {
                        val key = labelsEt.text.toString().trim()
                        if (key.isEmpty()) {
                            UiUtil.showToast(R.string.et_hint_tip_new)
                        } else {
                            submitListener?.invoke(key)
                            labelsEt.setText("")
                        }
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }

                (labelsEt.getTag(R.id.labelsEt) as? InputChangedWatcher)?.let {
                    labelsEt.removeTextChangedListener(it)
                }
                val watcher = object : InputChangedWatcher {
                    override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                        val key = labelsEt.text.toString().trim()
                        textChangedListener?.invoke(key)
                    }
                }
                labelsEt.setTag(R.id.labelsEt, watcher)
                labelsEt.addTextChangedListener(watcher)
            }
        }
    }

    /**
     * @param currentEtStr editText 输入的文字
     * @return 返回所有标签
     */
    fun getLabelsWith(currentEtStr: String = ""): MutableList<String> {
        val list = mutableListOf<String>()
        // Tracks whether the typed text already equals a chip. With chips [a, b], "b" gives [a,
        // b], "c" gives [a, b, c], and empty input adds nothing.
        var hasContain = false
        data.forEach {
            if (it.itemType == 0) {
                list.add(it.lab)
                if (it.lab == currentEtStr) hasContain = true
            }
        }
        if (!hasContain && currentEtStr.isNotEmpty()) list.add(currentEtStr)
        return list
    }

    /**
     * 判断是否可以再添加label
     */
    fun canAddLabel(input: String): Boolean {
        val labList = getLabelsWith()
        labList.firstOrNull { it == input }?.let {
            UiUtil.showToast(R.string.et_hint_tip_have)
            return false
        }

        // Counts only chips, since getLabelsWith() is called with empty input, so 100 existing
        // chips block the next one.
        if (labList.size >= 100) {
            UiUtil.showToast(UiUtil.getFormattedString(R.string.et_tip_max_arrive, 100))
            return false
        }

        return true
    }

    fun addEditItem() {
        addData(LabelsSet(itemType = 1))
    }

    /**
     * 添加一个label
     */
    fun addLabel(lab: String) {
        // With 3 chips plus the edit row (4 items), this inserts at index 3, just ahead of the
        // edit row. With 0 or 1 items, it inserts at 0.
        this.addData(if (itemCount - 1 <= 0) 0 else itemCount - 1, LabelsSet(lab))
    }

    /**
     * 添加多个label
     */
    fun addLabels(lab: MutableList<String>) {
        addData(
            if (itemCount - 1 <= 0) 0 else itemCount - 1,
            lab.map { LabelsSet(it) })
    }

    /**
     * 删除一个label
     */
    fun removeLabel(lab: String) {
        // Finding the row depends on how LabelsSet defines equality against a freshly built
        // instance.
        remove(LabelsSet(lab))
    }

    var submitListener: ((String) -> Unit)? = null
    var textChangedListener: ((String) -> Unit)? = null

    companion object

}
