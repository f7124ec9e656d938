/*
 * Shows a three-column grid of pretty numbers in one of two modes: the numbers of a single grade
 * reached from the square, or the user's followed numbers. initData reads the mode, config and
 * grade from the intent. loadData picks the matching PrettyNumVM request, so it needs entryType,
 * and in square mode xchs, set first. The LiveData observers in initViews then refill the adapter,
 * and the search box and item clicks open the detail screen. Bus events can close the page or drop
 * a followed number from the list.
 */
package com.calnevio.user.activity.pretty

import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.PrettyNumSquareItemAdapter
import com.calnevio.user.databinding.ActivityPrettyNumSquareDetailBinding
import com.calnevio.user.vm.PrettyNumVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.PrettyNumSquareItemBean
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * 靓号广场详情
 */
@Route(path = "/user/PrettyNumSquareDetailActivity")
class PrettyNumSquareDetailActivity : BaseMvvmActivity<ActivityPrettyNumSquareDetailBinding>(), BusProxy.OnBusEvent {

    /**
     * Config of the chosen grade, set only in square mode by initData; loadData and square-mode
     * item clicks dereference it with !!.
     */
    private var xchs: PrettyNumConfigBean.Xchs? = null

    @InjectVm
    private lateinit var vm: PrettyNumVM

    /**
     * Anything other than TYPE_SQUARE, including a missing intent extra, takes the followed-list
     * branches.
     */
    private var entryType: String = TYPE_SQUARE
    /**
     * Passed on to the detail screen as the entry type, except where a click or search replaces it
     * locally.
     */
    private var enterType : PrettyNumEnterType = PrettyNumEnterType.EXCHANGE

    private val adapter: PrettyNumSquareItemAdapter by lazy {
        PrettyNumSquareItemAdapter(prettyMode = false)
    }

    /**
     * 靓号广场请用此页面，同时带上等级
     */
    private var grade = -1

    /**
     * Together with the page size, decides whether the next-group button shows. A first result
     * shorter than vm.pageSize hides it, while every later result shows it whatever its size.
     */
    private var firstLoad = true

    /**
     * Checks the trimmed search text in order. "0123" fails the leading-zero check and clears the
     * field, "12" fails the 3 to 12 length check with a dialog, and "123" passes.
     */
    private fun validateInput(): Boolean {
        val xidString= binding.searchGoodNumInput.text.toString().trim()
        val xid = xidString.length
        if (xidString.startsWith("0")) {
            showToast(R.string.pretty_cannot_start_with_0)
            binding.searchGoodNumInput.setText("")
            return false
        } else if (xid < 3 || xid > 12) {
            showInputError()
            return false
        }
        return true
    }

    private fun showInputError() {
        TipsDialog.create(this)
            .messageRes(R.string.id_error_please_input_num)
            .rightButtonRes(R.string.sure)
            .build()
            .show()
    }

    /**
     * "Rem_atte_pre" carries an xid string. Only in TYPE_ATTENTION mode is the first grid item
     * with that xid removed, and nothing happens if none matches.
     */
    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "pretty_suc_finish" -> {
                finish()
            }

            "Rem_atte_pre" -> {
                if (data is String && entryType == TYPE_ATTENTION) {
                    adapter.data.find { it.info.xid == data }?.let{
                        adapter.remove(it)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        loadData()
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PrettyNumSquareItemBean
            val info = item.info
            // Square items all share the page's grade config.
            if (entryType == TYPE_SQUARE) {
                ArouterUtils.openPrettyNumDetail(
                    info.xid,
                    vm.config,
                    xchs!!,
                    enterType, false
                )
            } else {
                //这里判断下,关注的靓号可能等级已经失效了
                var xchs = vm.findConfig(info.grade)
                // In the followed list, the config is looked up by the item's own grade, and a
                // missing config switches the entry type to ATTENTION.
                val enterType =
                    if (xchs == null) PrettyNumEnterType.ATTENTION else enterType
                ArouterUtils.openPrettyNumDetail(
                    info.xid,
                    vm.config,
                    xchs,
                    enterType, false
                )
            }
        }
        // Every branch returns false, so the editor action is never reported as consumed. The
        // search only starts when validation passes, and its result arrives through infoLiveData.
        binding.searchGoodNumInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!validateInput()) {
                    return@setOnEditorActionListener false
                }
                vm.loadPrettyNumByXid(binding.searchGoodNumInput.text.toString().trim())
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }
        binding.tvNextGoodNumGroup.forbidAccessibility()
        // Taps are throttled to 600 ms, and each accepted tap requests the next batch through
        // loadData.
        binding.tvNextGoodNumGroup.singleClick(600L) {
            loadData()
        }
    }

    override fun initData() {
        entryType = intent.getStringExtra("entryType") ?: ""
        vm.config = intent.getParcelableExtra<Parcelable>("prettyNumConfigBean") as? PrettyNumConfigBean
        // Cast without a null check, so the caller must supply this extra.
        enterType = intent.getSerializableExtra("enterTypeBuyExchange") as PrettyNumEnterType
        // Without a config neither mode can open details, so the page closes at once.
        if (vm.config == null) {//过滤掉没有靓号配置的情况
            finish()
            return
        }
        try {
            //从靓号广场进入
            if (entryType == TYPE_SQUARE) {
                grade = intent.getIntExtra("prettyNumGrade", -1)
                //这里加一个grade
                if (grade == -1) {
                    finish()
                    return
                } else {
                    xchs = vm.findConfig(grade)
                }
            }
        } catch (e: Exception) {
        }
        binding.goodNumList.layoutManager = GridLayoutManager(this,3)
        binding.goodNumList.adapter = adapter

        if (entryType == TYPE_SQUARE) {
            binding.titleBar.setTitleText(getString(R.string.good_num_square))
            binding.goodNumTypeText.text = xchs?.name
            binding.needInviteCountText.text = getString(R.string.obtain_this_need_invite_count,xchs?.count)
        } else {
            binding.titleBar.setTitleText(getString(R.string.attention_pretty_num_mine))
            binding.goodNumTypeText.text = getString(R.string.attention_pretty_num_list_mine)
            binding.needInviteCountText.isInvisible = true
        }
        // Fills the share view with the current user's data from SpUserHelper.
        binding.shareView.setShareData(
            SpUserHelper.getUid(),
            SpUserHelper.batIdx,
            SpUserHelper.nickname,
            ShareView.QrType.USER.ordinal,
            "",
            SpUserHelper.avatar,
            null,
            0L
        )
        // Listens for the two tags handled in onEvent, and onDestroy unregisters them.
        BusProxy.register(
            this,
            "pretty_suc_finish",
            "Rem_atte_pre"
        )
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this){
            showViewError(it)
        }
        vm.squareDetailLiveData.observe(this){
            // Square results replace the whole list rather than appending to it.
            binding.tvNextGoodNumGroup.isVisible = it.size >= vm.pageSize || !firstLoad
            firstLoad = false
            adapter.setNewInstance(it.toMutableList())
        }
        // Answers the followed-list request, so it dismisses the loading dialog that loadData
        // showed.
        vm.listByGradeLiveData.observe(this){
            dismissLoadingDialog()
            binding.tvNextGoodNumGroup.isVisible = it.size >= vm.pageSize || !firstLoad
            adapter.setNewInstance(it.toMutableList())
            firstLoad = false
        }
        // A non-null result with a non-zero id only shows the failure toast. Otherwise the detail
        // screen opens for the typed text, using SEARCH when the result is null or the page's
        // enterType with the result's xchs.
        vm.infoLiveData.observeInFront {
            dismissLoadingDialog()
            if(it != null && it.info.id != 0L){
                showSearchFailNotice()
            }else{
                val enterType = if (it == null) PrettyNumEnterType.SEARCH else enterType
                ArouterUtils.openPrettyNumDetail(binding.searchGoodNumInput.text.toString().trim(),vm.config,it?.xchs,enterType,false)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before the base teardown keeps bus events from reaching a destroyed
        // activity.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    private fun loadData(){
        if(entryType == TYPE_SQUARE){
            // Square mode requests by the stored grade and needs no loading dialog here.
            vm.loadPrettyNumsByType(xchs!!.grade,enterType)
        }else{
            // Dismissed again when listByGradeLiveData or infoLiveData delivers.
            loadingDialog?.show()
            vm.obtainAttentionPrettyNumList(isNeedAll = false, isNeedGrade = true)
        }
    }

    private fun showSearchFailNotice() {
        showToast(R.string.search_pretty_num_fail_notice)
    }

    override fun createBinding(): ActivityPrettyNumSquareDetailBinding {
        return ActivityPrettyNumSquareDetailBinding.inflate(layoutInflater)
    }

    companion object {
        const val TYPE_SQUARE = "prettyNumSquare"
        const val TYPE_ATTENTION = "prettyNumAttention"
    }
}
