/*
 * Shows one saved item, read from intent extras, together with its owner's name, id and avatar,
 * and lets the user play, open, forward or delete it. initData fills the header and detail view,
 * then hands the item to the view model through initCollect, and every later action goes through
 * that view model. observeLiveData ties the view model's loading flag to a dialog the user cannot
 * cancel, and a delete result closes the screen. The title bar action opens a two-row bottom
 * dialog whose first row forwards and second row deletes, and onDestroy stops any playback.
 */
package com.calnevio.user.activity.collection

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityCollectDetailBinding
import com.calnevio.user.vm.CollectionViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbTypes

@Route(path = "/user/CollectionDetailActivity")
class CollectionDetailActivity : BaseMvvmActivity<ActivityCollectDetailBinding>() {
    //接收数据
    private var userInfo: UserTable? = null
    /**
     * When null, the item area stays empty and clicks, forward and delete do nothing.
     */
    private var collectInfo: CollectSerializable? = null

    companion object

    @InjectVm
    private lateinit var vm: CollectionViewModel
    /**
     * Lazy, so the bottom dialog is built on the first title bar click and reused after that.
     */
    private val collectionOptionDialog by lazy { createOptionDialog() }
    /**
     * It cannot be cancelled, so it only closes when loadingState turns false or an error with
     * code 9090 arrives.
     */
    private val detailLoadingDialog: LoadingDialog by lazy { LoadingDialog(this).apply { setCancelable(false) } }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Both keys must match the ones the caller put in the intent, or the fields stay null.
        userInfo = intent.getParcelableExtra("USER_INFO")
        collectInfo = intent.getSerializableExtra("COLLECT_INFO") as CollectSerializable?
        //初始化用户信息
        userInfo?.let {
            // A true result masks the id, so the text reads "Bat ID: *****" instead of the real
            // batId.
            val isHideId = SpUserHelper.isAllowedWithVip(it.switches, it.vip)
            binding.nameText.text = it.nickname
            binding.idText.text = "Bat ID: ${if (isHideId) "*****" else it.batId}"
            SimpleUtils.loadAvatar(this, it.avatar, it.nickname, binding.ivHeadImage)
        }
        //初始化收藏信息
        collectInfo?.let {
            // Memo items hide the top group and use the memorandum title; other source types show
            // both.
            binding.groupTop.visibility = if (it.stype == PbCollect.MsgSrcTypes.MST_Memo) View.GONE else View.VISIBLE
            binding.detailView.showCollect(it)
            binding.timeText.text = String.format(getString(R.string.collection_at), DateUtil.formatRelativeDate(it.ctm))
            binding.titleBar.setTitleText(getString(if (it.stype == PbCollect.MsgSrcTypes.MST_Memo) R.string.str_memorandum else R.string.collection))
            // This must run before forwarding, because forwardCollect parses vm.collect, not
            // collectInfo.
            vm.initCollect(it)
        }

        binding.detailView.apply {
            forbidAccessibility(this)
            // Text types ignore clicks, audio plays the detail view's audio, and every other type
            // opens through openDetail.
            singleClick {
                collectInfo?.let { data ->
                    when (data.type) {
                        PbTypes.MsgTypes.MT_Text,PbTypes.MsgTypes.MT_TextEx -> {}
                        PbTypes.MsgTypes.MT_Audio -> {
                            vm.playAudio(this@CollectionDetailActivity, binding.detailView.audio)
                        }

                        else -> {
                            vm.openDetail(data)
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): ActivityCollectDetailBinding {
        return ActivityCollectDetailBinding.inflate(layoutInflater)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.loadingState.observe(this) {
            if (it) detailLoadingDialog.show() else detailLoadingDialog.dismiss()
        }
        // Code 9090 only closes the loading dialog and shows nothing; any other error goes to
        // showError.
        vm.errorLiveData.observeInFront {
            if (it.code == 9090) {
                detailLoadingDialog.dismiss()
            } else showError(it)
        }
        vm.delCollectLiveData.observeInFront {
            // A delete result closes the screen, which also takes the option dialog with it.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops audio started from the detail view so it does not keep playing after the
        // screen is gone.
        vm.stopPlayback()
    }

    override fun initView() {
        setupTitleBar(binding.titleBar) {
            collectionOptionDialog.show()
        }
    }

    private fun deleteCollect() {
        collectInfo?.let {
            // The dialog is not dismissed here; it closes when delCollectLiveData finishes the
            // activity.
            vm.delete(it.mid)
        }
    }

    private fun forwardCollect(){
        collectInfo?.let {
            // Audio is refused before the dialog is dismissed, so the dialog stays open after the
            // toast.
            if(it.type == PbTypes.MsgTypes.MT_Audio){
                showToast(R.string.voice_can_not_forward)
                return
            }
            val msg = ConversationHelper.parseCollectMessage(vm.collect)
            collectionOptionDialog.dismiss()
            // A null parse result shows a data error toast instead of opening forwarding.
            if(msg!=null){
                ArouterUtils.forwardMessages(arrayListOf(msg))
            }else showToast(R.string.data_error)
        }
    }

    private fun createOptionDialog(): BottomPushDialog {
        val listData = arrayListOf(
            BottomPushDialogBean(
                getString(R.string.forward),
                UiUtil.getColor(R.color.color_007EFA)
            ),
            BottomPushDialogBean(
                getString(R.string.delete),
                UiUtil.getColor(R.color.color_FF0000)
            )
        )
        val listener = object : BottomPushDialog.OnDialogItemClickListener {
            override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
                // Positions follow listData order, so 0 forwards and any other position deletes.
                if(position == 0){
                    forwardCollect()
                }else deleteCollect()
            }
        }
        return BottomPushDialog(this, listData, listener)
            .apply { setTitle(R.string.option_collect) }
    }
}
