/*
 * Turns an EditText into a group pretty-number search that runs when the search IME action fires.
 * The input is checked first: it must not start with 0 and must be 3 to 12 characters after
 * trimming. The group pretty config must already be in ServiceConfigProxy. GroupPrettyVM then runs
 * the lookup on an IO coroutine, and the result opens the pretty-number detail in SEARCH or BUY
 * mode or shows a toast.
 */
package com.calnevio.user.vm

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calnevio.base.bean.serialize.GroupPrettyConfigBean
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbTypes

class GroupPrettySearchModule {
    /**
     * Created on the first search and reused by every later search made through this module.
     */
    private val vm: GroupPrettyVM by lazy { GroupPrettyVM() }

    private fun showInputError(mContext: Context) {
        TipsDialog.builder.create(mContext).messageRes(R.string.id_error_please_input_num).rightButtonRes(R.string.sure).build().show()
    }

    private fun validateInput(editText: EditText): Boolean {
        val searchText = editText.text.toString().trim()
        val len = searchText.length
        // The leading-zero check runs before the length check, so "05" clears the field with a
        // toast instead of opening the length dialog.
        if (searchText.startsWith("0")) {
            UiUtil.instance.showToast(R.string.pretty_cannot_start_with_0)
            editText.setText("")
            return false
        }
        // Length is measured on the trimmed text, so "12" or a 13-character entry opens the dialog
        // and the typed text is kept.
        if (len < 3 || len > 12) {
            showInputError(editText.context)
            return false
        }
        return true
    }

    // On the search IME action, validates the input and looks up the pretty number for the group
    fun setSearchInputView(editText: EditText, selectGroup: GroupInfoTable?) {
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!validateInput(editText)) {
                    return@setOnEditorActionListener false
                }
                // A missing config stops the search here with a toast, before any coroutine
                // starts.
                val xchs = ServiceConfigProxy.instance.configFileMap[GroupPrettyConfigBean::class.java]?.second as? GroupPrettyConfigBean
                if (xchs == null) {
                    UiUtil.instance.showToast(R.string.obtain_config_fail)
                    return@setOnEditorActionListener false
                }
                CoroutineTaskHelper.instance.runIoThreadTryCatch({
                    val searchText = editText.text.toString().trim()
                    vm.config = (ServiceConfigProxy.instance.configFileMap[GroupPrettyConfigBean::class.java]?.second as? GroupPrettyConfigBean)
                    vm.searchPrettyNum(searchText, PbTypes.IdTypes.IT_Group){
                        // The pair holds the found info first and the error second; when both are
                        // null, nothing was found and the SEARCH page opens with the typed text
                        // and no group.
                        if (it.first == null && it.second == null) {//未搜索到靓号 吆喝购买
                            ArouterUtils.instance.openGroupPrettyDetail(PrettyNumEnterType.SEARCH, null, searchText, null)
                        } else if (it.second != null) {//搜索失败
                            UiUtil.instance.showToast(SimpleUtils.getErrorMessage(it.second!!.code, it.second?.error))
                        } else if (it.first != null) {//搜索成功
                            // An id of 0 leads to BUY once the grade matches a config entry; any
                            // other id shows the already-used toast.
                            when (it.first!!.info.id) {
                                0L -> {
                                    val find = vm.findConfig(it.first!!.info.grade)
                                    if (find != null) {
                                        ArouterUtils.instance.openGroupPrettyDetail(PrettyNumEnterType.BUY, selectGroup, it.first!!.info.xid, find)
                                    } else {//获取失败 进入吆喝购买页面
                                        ArouterUtils.instance.openGroupPrettyDetail(PrettyNumEnterType.SEARCH, null, searchText, null)
                                    }
                                }
                                //已售出
                                else -> UiUtil.instance.showToast(R.string.pretty_num_is_used_notice)
                            }
                        }
                    }
                }, { it ->
                    UiUtil.instance.showToast("" + it.message)
                })
                // Returns false even after the search starts, so the action is not reported as
                // consumed.
                return@setOnEditorActionListener false
            }
            false
        }
    }

}
