/*
 * Shows a verification form made of a header with image-code and question inputs above a list of
 * equipment items from EquimentViewModel. initObservers asks the view model for the data with
 * getVfcIdsData. Equipment updates switch the status view to content and redraw the list, and
 * errors switch it to the error state. The submit button calls viewModel.reset() only after
 * checkInput passes.
 */
package com.calnevio.user.activity.verification

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.activity.verification.adapter.EquimentAdapter
import com.calnevio.user.activity.verification.model.EquimentViewModel
import com.calnevio.user.databinding.ActivityVfcIdsBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.view.MultiStateView

@Route(path = "/user/VfcIdsActivity")
class VfcIdsActivity : BaseMvvmActivity<ActivityVfcIdsBinding>() {

    @InjectVm
    private lateinit var viewModel: EquimentViewModel

    /**
     * The adapter is built lazily over the view model's equipment list, so its first access must
     * come after vm injection.
     */
    private val mAdapter by lazy { EquimentAdapter(viewModel.getEquipmentDatas()) }

    private lateinit var etImgCode: AppCompatEditText
    private lateinit var etQuestion: AppCompatEditText
    /**
     * Checks run in order and stop at the first failure, which shows its own toast and returns
     * false. The order is image code, then question, then at least one checked item.
     */
    private fun checkInput() = with(etImgCode.text.toString().trim()) {
        when{
            isEmpty() -> { toast(UiUtil.getString2(R.string.login_vfc_input_hint_img_code)); false }
            etQuestion.text.toString().trim().isEmpty() -> { toast(UiUtil.getString2(R.string.login_vfc_question_input_hint_)); false }
            mAdapter.getCheckedItems().isEmpty() -> { toast(UiUtil.getString2(R.string.login_vfc_equment_hint_)); false }
            else -> {
                true
            }
        }
    }

    private fun initHeader(){
        // The header is added to the adapter after inflation and is never attached to a parent.
        val view = LayoutInflater.from(this).inflate(R.layout.header_vfc_ids,null,false)
        etImgCode = view.findViewById(R.id.etImgCode)
        etQuestion = view.findViewById(R.id.etQuestion)
        // The header is added before the adapter is attached to the RecyclerView.
        mAdapter.addHeaderView(view)
        binding.vfcRv.setLayoutManagerDefaults().setAdapterDefaults(mAdapter)
    }

    private fun onError(e : ViewError){
        // error must not be null here, or !! throws.
        toast(e.error!!)
        binding.statusView.setViewState(MultiStateView.ViewState.ERROR)
    }

    /**
     * Every emission shows content and redraws the list, whatever the Boolean value is.
     */
    private fun onDataChanged(e : Boolean){
        binding.statusView.setViewState(MultiStateView.ViewState.CONTENT)
        mAdapter.notifyDataSetChanged()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.getVfcIdsData()
    }

    override fun initEvent() {
        super.initEvent()
        binding.vfcNowText.apply {
            forbidAccessibility()
            singleClick {
                if (checkInput()) {
                    viewModel.reset()
                }
            }
        }
    }

    override fun initData() {
        setupTitleBar(binding.titleBar)
        // This assigns etImgCode and etQuestion, which checkInput reads.
        initHeader()
    }

    override fun initViews() {
        super.initViews()
        viewModel.errorLiveData.observe(this,::onError)
        viewModel.getEquipmentLiveData().observe(this,::onDataChanged)
    }

    override fun createBinding(): ActivityVfcIdsBinding = ActivityVfcIdsBinding.inflate(layoutInflater)


}
