/*
 * Screen for creating or editing a friend label, meaning a name plus a member list. initView reads
 * the intent extras that choose create or edit mode. initObservers passes an optional Uids extra
 * to the view model, whose labelsEditListLiveData fills the list. Members are added through the
 * contact picker, whose result in onActivityResult is resolved through the user DAO, and removed
 * in edit mode from the adapter's own list. updateLabels keeps the decoration, index bar, adapter
 * and member count on one list. The title bar action creates or updates the label, and the create,
 * delete or bus result finishes the screen.
 */
package com.calnevio.conversation.ui.label

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.et.InputEtView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityFriendsLabelsSaveBinding
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.suspension.SuspensionDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/conversation/FriendsLabelsSaveActivity")
class FriendsLabelsSaveActivity: BaseMvvmActivity<ActivityFriendsLabelsSaveBinding>(),
    BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var mViewModel: FriendsLabelsViewModel

    /**
     * updateLabels hands this decoration the same list as the adapter so its section headers line
     * up with the rows.
     */
    private val mDecoration: SuspensionDecoration by lazy {
        SuspensionDecoration(true, this, null)
    }
    private val mAdapter: LabelsUserAdapter by lazy {
        LabelsUserAdapter()
    }

    //编辑模式
    private var editMode = false

    //标签id
    private var editLabelId = 0L

    /**
     * Read from the "labels_is_create" extra. It picks labelsCreate or labelsUpdate on save, hides
     * the delete button and picks the title.
     */
    private var isCreateLabels = false

    /**
     * The name as it was when the screen opened, sent to labelsUpdate beside the new name. It
     * stays empty in create mode or when the name extra is absent.
     */
    private var editName = ""

    override fun createBinding(): ActivityFriendsLabelsSaveBinding {
        return ActivityFriendsLabelsSaveBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        super.initObservers()
        // Without this extra no member list is requested, so labelsEditListLiveData does not fire
        // and the state view keeps its initial state.
        val uids = intent.getParcelableExtra<Uids>("extra_data")
        uids?.let {
            mViewModel.editLabels(it)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.inputView.setOnInputListener(object : InputEtView.OnInputListener {
            override fun onTextChanged2(inputStr: String) {
                // The save action is enabled only while the input is non-empty, although initView
                // first enables it unconditionally.
                binding.titleBar.setRightBgClickable(inputStr.isNotEmpty())
            }
        })

        setupTitleBar(binding.titleBar) {
            // Saving proceeds only when the input check passes; the given string is passed as the
            // empty-input message.
            if(binding.inputView.checkValidDefault(emptyToastStr = getString(R.string.login_vfc_input_hint))){
                val tagName = binding.inputView.etStr
                if (isCreateLabels) {
                    loadingDialog?.show()
                    mViewModel.labelsCreate(tagName, mAdapter.getUsers())
                } else {
                    loadingDialog?.show()
                    // editLabelId is 0 when the intent had no "labels_edit_id". The loading dialog
                    // is dismissed by the create or error observer.
                    mViewModel.labelsUpdate(editName, tagName, mAdapter.getUsers(), editLabelId)
                }
            }
        }

        binding.btnAddUser.singleClick {
            tryLogOnly {
                binding.inputView.hideKeyboard()
                // Stays an empty string when there are no members; otherwise it becomes a JSON
                // array of the current members' uids for the picker.
                var uids = ""
                if (mAdapter.data.isNotEmpty()) {
                    mAdapter.data.map {
                        it.userDb.uid
                    }.apply {
                        uids = GsonUtils.toJson(this.toTypedArray())
                    }
                }
                ArouterUtils.openSelectContacts(this,
                    SelectedEnterData(
                        12,
                        uids,
                        0L,
                        0L,
                        Int.MAX_VALUE
                    )
                )
            }
        }

        binding.editLabels.singleClick {
            // Each tap flips the mode; the button text and the adapter's deleteMode follow it.
            editMode = !editMode
            binding.editLabels.setText(if (editMode) getString(R.string.labels_cancel_edit) else getString(
                R.string.str_edit
            ))
            mAdapter.deleteMode = editMode
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(position in 0 until mAdapter.data.size){
                val data = adapter.data[position] as FriendsLabelsBean
                when (view.id) {
                    R.id.btnDel -> {
                        // apply returns mAdapter.data itself, so the member is removed in place,
                        // only the first uid match. updateLabels then re-sets that same list so
                        // the index bar and count shrink too.
                        mViewModel.launch {
                            val newData = mAdapter.data.apply {
                                val iterator = iterator()
                                while (iterator.hasNext()) {
                                    if (data.userDb.uid == iterator.next().userDb.uid) {
                                        iterator.remove()
                                        break
                                    }
                                }
                            }
                            updateLabels(newData)
                        }
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if(position in 0 until mAdapter.data.size) {
                val itemData = adapter.data[position] as FriendsLabelsBean
                ArouterUser.jumpUserInfoByTable(itemData.userDb)
            }
        }

        binding.delLabels.singleClick {
            loadingDialog?.show()
            // The delete request uses editLabelId; labelsDelLiveData dismisses the dialog and
            // closes the screen.
            mViewModel.delFriendGroup(editLabelId)
        }
    }

    //添加   删除   列表   更新adapter
    private fun updateLabels(data: MutableList<FriendsLabelsBean>) {
        // The contact bar casts the list's layout manager to LinearLayoutManager, so this must run
        // after initView has installed it. Passing one list to all three views keeps positions
        // consistent.
        mDecoration.setData(data)
        binding.contactBar
            .setIndexEnabled(true)
            .setLayoutManager(binding.userAddRv.layoutManager as LinearLayoutManager)
            .setContacts(data, true)
            .refreshBar()
        mAdapter.setList(data)
        binding.tagMembers.text = getString(R.string.labels_member_num, data.size)
    }

    override fun initView() {
        binding.titleBar.setRightBgClickable(true)
        // Registered for this tag only; onDestroy unregisters.
        BusProxy.register(this, "bus_friend_labels_save")

        isCreateLabels = intent.getBooleanExtra("labels_is_create", false)
        editLabelId = intent.getLongExtra("labels_edit_id", 0L)
        val editStr = intent.getStringExtra("labels_edit_name")
        // The name is prefilled only in edit mode, so a create screen starts empty even if a name
        // extra is present.
        if(editStr != null && !isCreateLabels){
            editName = editStr
            binding.inputView.setEtText(editStr, false)
        }
        binding.delLabels.visibility = if(isCreateLabels) View.GONE else View.VISIBLE
        binding.titleBar.setTitleText(
            if (isCreateLabels) getString(R.string.labels_setting) else getString(
                R.string.contact_labels
            )
        )

        //UI层
        binding.userAddRv.apply {
            addOnScrollListener(pauseLoadImageListener)
            //右侧字母导航设置
            addItemDecoration(mDecoration)

            // This installs the layout manager that updateLabels later casts.
            setLayoutManagerDefaults().setAdapterDefaults(mAdapter)
        }
    }

    override fun onEvent(tag: String, data: Any?) {
        when(tag){
            "bus_friend_labels_save" -> {
                // A null or non-Boolean payload is ignored, and false keeps the screen open.
                val result = data as? Boolean?: return
                if(result){
                    finish()
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        mViewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        mViewModel.labelsDelLiveData.observeInFront {
            dismissLoadingDialog()
            finish()
        }

        // Both branches close the screen once create or update succeeds.
        mViewModel.labelsCreateLiveData.observeInFront {
            dismissLoadingDialog()
            if(isCreateLabels){
                finish()
            }else{
                finish()
            }
        }

        // A null or empty list shows the empty state and hides the edit toggle, since there is
        // nothing to delete.
        mViewModel.labelsEditListLiveData.observe(this) {
            if(it.isNullOrEmpty()){
                binding.stateView.showEmpty()
                binding.editLabels.visibility = View.GONE
            }else {
                binding.editLabels.visibility = View.VISIBLE
                binding.stateView.showContent()
                updateLabels(it.toMutableList())
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair is handled; any other result is ignored.
        if(requestCode == 10 && resultCode == 125){
            val extra = data?.getParcelableExtra<Uids>("extra_data")?:return
            // Runs on the IO dispatcher. Existing members come first, snapshotted from the
            // adapter, followed by each picked uid that the user DAO resolves. Uids with no local
            // user row, or a null DAO, are skipped. The UI update then switches back to the main
            // thread.
            mViewModel.launchOnIoTryCatchPrintTrack {
                extra.uidList?.run {
                    //把已经有的加上新增加后的
                    val newList = mutableListOf<FriendsLabelsBean>()
                    newList.addAll(mAdapter.data)
                    for(uidBean in this) {
                        Dao.getUserDao()?.queryUserById(uidBean.uid)?.let {
                            val labelsBean = FriendsLabelsBean(it)
                            newList.add(labelsBean)
                        }
                    }
                    //更新全部
                    withContext(Dispatchers.Main) {
                        if (newList.isEmpty()) {
                            binding.editLabels.visibility = View.GONE
                            binding.stateView.showEmpty()
                        } else {
                            binding.editLabels.visibility = View.VISIBLE
                            binding.stateView.showContent()
                            updateLabels(newList)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProxy.unregister(this)
    }
}
