/*
 * Bottom dialog listing selected members in a RecyclerView under a title bar. The adapter is
 * created lazily from two empty strings, so two rows appear, and tapping a row shows a toast. The
 * left icon closes the dialog and the right title text shows the function_development string as a
 * toast. Each click handler applies the same 800 ms debounce, stored per view through
 * setLastClickTime.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity

import android.content.Context
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogListOfSelectedTargetsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleListOfSelectedMembersBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.showToast

class ListOfSelectedTargetsDialog(context: Context) : BaseBindingBottomDialog<DialogListOfSelectedTargetsBinding>(context){

    private val adapter: BaseAdapter<String, ItemRecycleListOfSelectedMembersBinding> by lazy {
        val list = listOf("","")
        BaseAdapter<String, ItemRecycleListOfSelectedMembersBinding>(R.layout.item_recycle_list_of_selected_members,list).apply {
            // Each bound row gets accessibility disabled and its own click listener; the position
            // and item text are not used.
            setOnBindFunction { itemBingding: ItemRecycleListOfSelectedMembersBinding, i: Int, tags: String ->
                itemBingding.let {
                    val view = it.root
                    forbidAccessibility(view)
                    view.setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        // A click counts only if more than 800 ms passed since the last accepted
                        // one on that view, or the view is Checkable; e.g. accepted at 1000, a tap
                        // at 1500 is ignored (500), one at 1900 passes (900).
                        if (currentTimeMillis - view.getLastClickTime() > 800 || view is Checkable) {
                            view.setLastClickTime(currentTimeMillis)
                            showToast("我是已经被选中的成员")
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.dialog_list_of_selected_targets
    }

    override fun initView() {
        binding?.apply {
            targetsList.apply {
                // The qualified reference picks the dialog's lazy adapter rather than the
                // RecyclerView's own property, creating it here.
                adapter = this@ListOfSelectedTargetsDialog.adapter
                layoutManager = LinearLayoutManager(this.context)
            }

            titleBinding.apply {
                leftIcon.apply {
                    background = this.context.getDrawable(R.mipmap.btn_p_arro)
                    forbidAccessibility(this)
                    setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                            setLastClickTime(currentTimeMillis)
                            // Qualified so it dismisses the dialog instead of resolving against
                            // the icon view.
                            this@ListOfSelectedTargetsDialog.dismiss()
                        }
                    }
                }

                subtitleText.text = "已选目标列表"

                titleText.apply {
                    text = "确定"
                    forbidAccessibility(this)
                    setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                            setLastClickTime(currentTimeMillis)
                            val functionDevelopment = context.getString(R.string.function_development)
                            showToast(functionDevelopment)
                        }
                    }

                }

            }
        }
    }

}
