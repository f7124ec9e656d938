/*
 * A form for creating a nearby chat room from a name, a tab-chosen type, a description and a cover
 * URI, gated by a protocol checkbox. The create button is enabled only while the name is non-empty
 * and the box is checked. Submitting validates the input, shows the loading dialog and calls
 * viewModel.nbCreate. The outcome comes back through nbCreateLiveData, which opens the new room
 * and finishes, or through errorLiveData, which shows the error. The cover is picked on a separate
 * page under request code 101, and the tab labels come from the "nearbygroup.json" service config.
 */
package com.calnevio.conversation.nearbychat.activity

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Consumer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.serialize.NbTabsBean
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.NearbyChatTabView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.view.components.ItemViewSingle
import com.calnevio.base.view.et.InputEtView
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.model.NcManagerViewModel
import com.calnevio.utils.expand.singleClick

/**
 * 创建聊天室
 */
@Route(path = "/conversation/NearbyChatCreateActivity")
class NearbyChatCreateActivity : BaseMvvmActivity<ViewBinding>() {

    @InjectVm
    private lateinit var viewModel: NcManagerViewModel

    /**
     * This default is sent with the request until a cover pick returns a value.
     */
    private var backgroundUri: String = "nb://nearby_chat_bg_1"


    override fun initObservers() {
        // In front only: the view model is app-wide (the room page's errors too), and a new create
        // page would open the last created room and close.
        viewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        viewModel.nbCreateLiveData.observeInFront {
            dismissLoadingDialog()
            // Finishing after opening the room means Back does not return to the filled form.
            ArouterUtils.openNearbyChatRoom(it)
            finish()
        }
    }

    override fun initEvent() {
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.mTitle))
        findViewById<FrameLayout>(R.id.btnCreate).singleClick {
            submitCreate()
        }
        findViewById<ItemViewSingle>(R.id.itemBackground).singleClick {
            // Sends the current URI so the picker starts from it; 101 must match the branch in
            // onActivityResult.
            ArouterUtils.openNcBackground(this@NearbyChatCreateActivity, backgroundUri, 101)
        }
        findViewById<AppCompatTextView>(R.id.btnProtocol).singleClick {
            ArouterUtils.openWebPage(HttpConstant.chatroomRuleUrl)
        }
        findViewById<InputEtView>(R.id.inputName).setOnInputListener(object : InputEtView.OnInputListener {
            override fun onTextChanged2(str: String) {
                // Re-evaluated on every text change so the button tracks the name field live.
                refreshCreateButton()
            }
        })
        findViewById<CheckBox>(R.id.cbProtocol).setOnCheckedChangeListener { _, _ -> refreshCreateButton() }
    }

    private fun submitCreate() {
        val inputName = findViewById<InputEtView>(R.id.inputName)
        // Stops silently if the input's own validation fails.
        if (!inputName.checkValid()) {
            return
        }
        // The box is checked again here, and a toast is shown if it is not.
        if (!findViewById<CheckBox>(R.id.cbProtocol).isChecked) {
            showToast(R.string.check_nearby_chat_create_prople)
            return
        }
        val themeStr = findViewById<InputEtView>(R.id.inputName).etStr
        val typeStr = findViewById<NearbyChatTabView>(R.id.tabView).getSelectedTab()
        val desStr = findViewById<InputEtView>(R.id.inputDes).etStr
        // Either observer in initObservers dismisses this dialog, on success or on error.
        loadingDialog?.show()
        viewModel.nbCreate(themeStr, typeStr, desStr, backgroundUri)
    }

    override fun observeLiveData() {
        // Sets the initial state, so an empty form starts with the button disabled at alpha 0.3.
        refreshCreateButton()
        val listener = Consumer<NbTabsBean> { config ->
            findViewById<NearbyChatTabView>(R.id.tabView).setData(config.labels)
        }
        // Tab labels arrive through the listener, which fills the tab view once the config is
        // obtained.
        ServiceConfigProxy.obtainServiceConfig("nearbygroup.json", listener, null)
    }

    private fun refreshCreateButton() {
        val hasName = findViewById<InputEtView>(R.id.inputName).etStr.isNotEmpty()
        val hasCheck = findViewById<CheckBox>(R.id.cbProtocol).isChecked
        // For example, the name "abc" with the box unchecked gives false, so the button is
        // disabled and dimmed to 0.3.
        val shouldEnable = hasName && hasCheck
        findViewById<FrameLayout>(R.id.btnCreate).isEnabled = shouldEnable
        findViewById<FrameLayout>(R.id.btnCreate).alpha = if (shouldEnable) 1.0f else 0.3f
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_nearby_chat_create, null) }

    override fun initViews() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101: 选择封面返回
        when (requestCode) {
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled pick keeps the previous URI, but an OK result with no data or no
                    // extra sets it to "" rather than the default.
                    backgroundUri = data?.getStringExtra("extra_data") ?: ""
                }
            }
        }
    }
}
