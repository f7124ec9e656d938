/*
 * Shows one drift bottle (text or voice) at the top and a flipped chat list of its answers below,
 * and lets the user reply by typed text or recorded voice. initViews reads the bottle, chat uid
 * and bottle id from the intent and closes the screen if the bottle or id is missing.
 * observeLiveData asks the view model for the first page, and initObservers routes answers and
 * history pages back into the list adapter. Voice playback shares voicePlaying and playingMsgId
 * across playVoice, playAudioFile and stopVoice. Audio is cached in the voice directory under the
 * message id and downloaded on a miss.
 */
package com.calnevio.conversation.ui.driftbottle

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.model.bean.serialize.Bottle
import com.calnevio.base.model.bean.serialize.BottleChatMsg
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.DateUtil
import com.calnevio.base.utils.FileApiUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.VoiceController
import com.dorlarix.basic.utils.audio.AudioPlayHandler
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.base.view.act.BaseBottomDialogActivity
import com.calnevio.base.view.act.BottomType
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.view.input.BottleInputView
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.driftbottle.adapter.DriftBottleChatListAdapter
import com.calnevio.conversation.ui.driftbottle.model.MyBottleViewModel
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.dorlarix.im.PbBottle
import java.io.File

/**
 * Opened through this route path and expects the extras "bottle_entity", "bottle_chat_uid",
 * "bottle_id" and optionally "bottle_answer_name".
 */
@Route(path = "/conversation/DriftbottleAnswerActivity")
class DriftbottleAnswerActivity: BaseBottomDialogActivity<ViewBinding>(){

    /**
     * True from the player's onStart until onComplete, onError or a stop; playVoice and stopVoice
     * only stop the player when it is set.
     */
    private var voicePlaying = false
    private var bottle: Bottle? = null
    /**
     * Zero means there is no chat partner, so initViews hides the input box and the report button.
     */
    private var chatUid = 0L
    /**
     * Also used as the message id for the bottle's own audio, so that file is cached as
     * <bottleId>.mp3.
     */
    private var bottleId = 0L

    @InjectVm
    private lateinit var viewModel: MyBottleViewModel

    /**
     * Created on the first playVoice call and drives the playing animation on the tapped icon.
     */
    private var audioHandler: AudioPlayHandler? = null

    private var voiceDialog: BottomVoiceDialog? = null

    private val mListAdapter: DriftBottleChatListAdapter by lazy {
        DriftBottleChatListAdapter()
    }

    /**
     * The directory is created in initViews if it does not exist yet.
     */
    private val fileAudio: File by lazy {
        val path = FileApiUtil.getVoiceDir(UiUtil.getContext())
        File(path)
    }

    /**
     * Holds -1 when nothing is playing, so a second tap on the same item can be treated as a stop.
     */
    private var playingMsgId: Long = -1

    /**
     * Looks up the cache by message id first, for example msgId 42 maps to <voiceDir>/42.mp3; only
     * a miss triggers a download, and download errors are dropped without a toast.
     */
    private fun loadAndPlayVoice(msgId: Long, audioUrl: String, imgView: AppCompatImageView, isChat: Boolean = false){
        val targetFile = File(fileAudio.path + "/$msgId.mp3")
        if (targetFile.exists()) {
            playAudioFile(targetFile.path, msgId, imgView, isChat)
        } else {
            DownloadUtil.startSimpleDownload(
                FileApiUtil.resolveAvatarUrl(audioUrl),
                targetFile.absolutePath,
                object : DownloadUtil.OnDownloadListener{
                    override fun onComplete(download: Download) {
                        // The download can finish after the screen has closed, so it plays nothing
                        // at that point.
                        if (isFinishing || isDestroyed) return
                        try {
                            playAudioFile(targetFile.path, msgId, imgView, isChat)
                        }catch (e: Exception) { } // 播放失败静默处理
                    }

                    override fun onError(download: Download?, error: Errors, throwable: Throwable?) { }

                    override fun onProgress(download: Download) { }
                }
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecycler() {
        val recyclerView = findViewById<RecyclerView>(R.id.answerRv)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Returns false so the list still scrolls and its children still get clicks; the touch
        // only hides the keyboard.
        recyclerView.setOnTouchListener { view, motionEvent ->
            onTouchHideKeyboard(view, motionEvent)
        }
        recyclerView.adapter = mListAdapter
    }

    private fun onTouchHideKeyboard(view: View, e: MotionEvent): Boolean{
        if (KeyboardUtils.isSoftInputVisible(this)){
            KeyboardUtils.hideSoftInput(this)
        }
        return false
    }

    private fun initDialog() {
        // A finished recording is sent at once as an audio answer with its length in whole
        // seconds, for example 2500 ms becomes 2.
        voiceDialog = BottomVoiceDialog(this, object: BottomVoiceDialog.OnRecoederListener {
            override fun onSendVoice(path: String, mills: Long) {  }

            override fun onRecordFinished(path: String, mills: Long) {
                LogUtils.d("录音地址-->$path")
                viewModel.answerQuestion(bottleId, PbBottle.BottleType.Audio, "", path,(mills / 1000))
            }
        }, keyboardListener = {
            hideInput()
        })
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ){
        // Only view types 2, 3 and 4 react to child clicks; the voice bubble plays that message
        // and the avatar opens the sender's profile.
        val viewType = adapter.getItemViewType(position)
        val chatMsg = adapter.data[position] as BottleChatMsg
        if (viewType == 2 || viewType == 3 || viewType == 4){
            if (view.id == R.id.clVoice){
                playVoice(chatMsg.msgId, chatMsg.voiceUrl, view.findViewById(R.id.voiceIcon), true)
            } else if(view.id == R.id.imgHead) {
                ArouterUser.jumpUserInfo(chatMsg.uid, 0x211)
            }
        }
    }

    /**
     * Only a positive height, meaning the keyboard opened, scrolls the list; closing the keyboard
     * does nothing.
     */
    private fun onKeyboardChanged(height: Int){
        if (height > 0){ // 键盘弹出
            scrollToBottomDelayed()
        }
    }

    private fun scrollToBottomDelayed(){
        // Posting waits for the pending layout pass, so items that were just added are counted
        // when scrolling to the end.
        findViewById<RecyclerView>(R.id.answerRv).post{
            scrollToBottom()
        }
    }

    private fun scrollToBottom(){
        findViewById<RecyclerView>(R.id.answerRv).scrollToPosition(mListAdapter.itemCount - 1)
    }

    /**
     * The whole refresh layout is mirrored vertically, and the footer title is mirrored again so
     * its text stays upright.
     */
    private fun initRefresh() {
        // 内部footer
        val inFooter = findViewById<ClassicsFooter>(R.id.footer).findViewById<View>(InternalClassics.ID_TEXT_TITLE)
        inFooter.scaleY = -1f
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.answerRfl)
        refreshLayout.layout.scaleY = -1f
        // Pull-to-refresh is off and only load-more is used; auto load is off so the user must
        // pull, and a short list can still fetch older history.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        // 列表上下翻转，所以交换边界判断
        refreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
            override fun canRefresh(content: View?): Boolean {
                return super.canLoadMore(content)
            }

            override fun canLoadMore(content: View?): Boolean {
                return super.canRefresh(content)
            }
        })
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }
    }

    private fun onLoadMore(it: RefreshLayout){
        LogUtils.d("触发加载更多")
        // The page comes back through mBottleMsgAnswerListLiveData into onHistoryLoaded with
        // isLoadMore set.
        viewModel.getBottleMsgAnswer(isLoadMore = true, bid = bottleId)
    }

    /**
     * After a 200 ms delay this focuses the text input and shows the keyboard, even though the
     * method names say hide and close.
     */
    private fun hideInput(){
        UiUtil.runDelayed (200){
            closeInput()
        }
    }

    private fun closeInput(){
        findViewById<BottleInputView>(R.id.bottleInputView).focusInput()
        KeyboardUtils.showSoftInput(this)
    }

    private fun initTopView(){
        // Nothing is shown when there is no bottle; the send time is read from the database inside
        // the view model's coroutine, and a missing record formats time 0.
        bottle?.let { model ->
            findViewById<GeneralTitleBar>(R.id.answerTitle).setTitleText(intent.getStringExtra("bottle_answer_name")?:"")
            findViewById<AppCompatTextView>(R.id.nickName).text = model.nickName

            viewModel.launch {
                val record = Dao.instance.getBottleListDao()?.getCreatedAt(bottleId)
                var createdAt = 0L
                if (record == null){
                    findViewById<AppCompatTextView>(R.id.bottleTime).text = DateUtil.formatDateOrWeekday(0)
                } else{
                     createdAt = record ?: 0L
                    findViewById<AppCompatTextView>(R.id.bottleTime).text = DateUtil.formatDateOrWeekday(createdAt)
                }
            }
            // 1:文本   2:语音
            if (model.type == 1) {
                findViewById<ViewAnimator>(R.id.viewAnimTop).displayedChild = 0
                findViewById<AppCompatTextView>(R.id.bottleContent).text = model.content
                findViewById<AppCompatTextView>(R.id.bottleContent).movementMethod = ScrollingMovementMethod.getInstance()
            } else if (model.type == 2) {
                findViewById<ViewAnimator>(R.id.viewAnimTop).displayedChild = 1
                findViewById<AppCompatTextView>(R.id.bottleNetAutioTime).text =
                    model.audioTime.toString() + "”"
            }
        }

    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Loads the first page and relies on bottleId having been set in initViews.
        viewModel.getBottleMsgAnswer(isLoadMore = false, bid = bottleId)
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_driftbottle_answer, null) }

    /**
     * Returns the bottle owner's avatar, or an empty string when there is no bottle or no avatar.
     */
    fun getBottleUserAvatar(): String {
        return bottle?.avator?:""
    }


    override fun initEvent() {
        super.initEvent()
        val clBottleAudio = findViewById<ConstraintLayout>(R.id.clBottleAudio)
        clBottleAudio.forbidAccessibility()
        // Taps closer than 800 ms to the last accepted tap are ignored; for example, a tap at 1500
        // after one at 1000 is dropped.
        clBottleAudio.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - clBottleAudio.getLastClickTime() > 800 || clBottleAudio is Checkable) {
                clBottleAudio.setLastClickTime(now)
                // The bottle's own audio plays under bottleId, so tapping it again while it plays
                // stops it.
                bottle?.let {
                    playVoice(
                        bottleId,
                        it.audio, findViewById<AppCompatImageView>(R.id.bottleNetAutioIcon)
                    )
                }
            }
        }
        findViewById<BottleInputView>(R.id.bottleInputView).setOnInputListener(object : BottleInputView.OnInputListener{
            // A typed answer is sent only while a bottle is loaded.
            override fun onInputSubmitted(inputStr: String) {
                bottle?.let {
                    viewModel.answerQuestion(bottleId, PbBottle.BottleType.Text, inputStr)
                }

            }
            override fun onVoiceClick() {
                // Any playing voice is stopped first, and the record dialog opens only if
                // microphone permission is granted.
                stopVoice()
                PermissionHelper.requestRuntimePermissions(
                    UiUtil.getString2(R.string.pass_permission_title),
                    UiUtil.getString2(R.string.record_permission_hint),
                    onGranted = { voiceDialog?.show() },
                    permissions = *arrayOf("MICROPHONE")
                )
            }
        })
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        // Registered on the window and unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(window){
            onKeyboardChanged(it)
        }
    }

    /**
     * Does nothing unless audio is playing; otherwise it stops the player and the animation and
     * clears the playing id.
     */
    fun stopVoice()  {
        if (voicePlaying) {
            VoiceController.pause()
            VoiceController.stop()
            audioHandler?.stop()
            voicePlaying = false
            playingMsgId = -1
        }
    }

    override fun initViews() {
        BarUtils.setStatusBarColor(this, UiUtil.getColor(R.color.color_100B29))
        BarUtils.setStatusBarLightMode(this, false)
        initDialog()
        initTitleBar(findViewById<GeneralTitleBar>(R.id.answerTitle)) {
            showReportDialog(BottomType.REPORT_BOTTLE_USER, chatUid)
        }
        bottle = intent.getParcelableExtra<Parcelable>("bottle_entity") as? Bottle
        chatUid = intent.getLongExtra("bottle_chat_uid", 0L)
        bottleId = intent.getLongExtra("bottle_id", 0)
        // A missing bottle or zero id ends the screen before any view setup runs.
        if (bottle == null || bottleId == 0L) {
            finish()
            return
        }
        if (chatUid == 0L){
            findViewById<BottleInputView>(R.id.bottleInputView).setVisible(false)
            findViewById<GeneralTitleBar>(R.id.answerTitle).setRightVisible(false)
        }
        if (!fileAudio.exists()) fileAudio.mkdirs()
        initTopView()
        initRefresh()
        initRecycler()
    }

    override fun initObservers() {
        super.initObservers()
        with(viewModel){
            errorLiveData.observe(this@DriftbottleAnswerActivity) { err ->
                showViewError(err)
            }
            // The value is a pair of a success flag and the sent message; the history pair carries
            // the isLoadMore flag and the page.
            mAnswerLiveData.observeInFront {
                onMessageSent(it)
            }
            mBottleMsgAnswerListLiveData.observeInFront {
                onHistoryLoaded(it)
            }
        }
    }

    private fun onMessageSent(message: Pair<Boolean, BottleChatMsg?>){
        // On success the second value is expected to be non-null; it is appended at the end and
        // the list scrolls down.
        if (message.first){
            mListAdapter.addData(message.second!!)
            scrollToBottomDelayed()
        }
    }

    private fun onHistoryLoaded(result: Pair<Boolean, Any?>){
        val isLoadMore = result.first
        // An empty, null or wrongly typed first page turns load-more off, and a non-empty one
        // replaces the list.
        if (!isLoadMore){
            try {
                val items = result.second as? MutableList<BottleChatMsg>
                if (items.isNullOrEmpty()){
                    findViewById<SmartRefreshLayout>(R.id.answerRfl).setEnableLoadMore(false)
                } else{
                    mListAdapter.setNewInstance(result.second as MutableList<BottleChatMsg>)
                    scrollToBottomDelayed()
                }
            }catch (ignored: Exception){
                findViewById<SmartRefreshLayout>(R.id.answerRfl).setEnableLoadMore(false)
            }

        } else{
            val items = result.second as? MutableList<BottleChatMsg>
            // An empty older page marks no more data; otherwise the load ends at once as a success
            // and the older items are inserted at index 0.
            if (items.isNullOrEmpty()) {
                findViewById<SmartRefreshLayout>(R.id.answerRfl).finishLoadMoreWithNoMoreData()
            } else {
                findViewById<SmartRefreshLayout>(R.id.answerRfl).finishLoadMore(0, true, false)
                mListAdapter.addData(0, items)
            }
        }

    }

    /**
     * Works as a toggle. If message 5 is playing, tapping 5 again only stops it, while tapping 7
     * stops 5 and then starts 7. An empty URL shows a failure toast.
     */
    private fun playVoice(msgId: Long, audioUrl: String, imgView: AppCompatImageView, isChat: Boolean = false) {
        if (voicePlaying) {
            VoiceController.pause()
            VoiceController.stop()
            audioHandler?.stop()
            voicePlaying = false
            if (msgId == playingMsgId) {
                playingMsgId = -1
                return
            }
        }
        if (audioHandler == null) {
            audioHandler = AudioPlayHandler()
        }
        if (audioUrl.isEmpty()) {
            showToast(R.string.bottle_audio_play_fail)
            return
        }
        loadAndPlayVoice(msgId, audioUrl, imgView, isChat)
    }

    private fun playAudioFile(localPath: String, msgId: Long, imgView: AppCompatImageView, isChat: Boolean = false) {
        // The flags are set only in onStart, so voicePlaying stays false while a file is still
        // downloading; an error or the end of playback clears them and the animation.
        VoiceController.play(this, localPath, object : VoiceController.OnPlayAudioListener {
            override fun onStart() {
                voicePlaying = true
                playingMsgId = msgId
                audioHandler?.start(imgView, isChat)
            }

            override fun onError(message: String?) {
                voicePlaying = false
                playingMsgId = -1
                audioHandler?.stop()
                showToast(R.string.bottle_audio_play_fail)
            }

            override fun onComplete() {
                voicePlaying = false
                playingMsgId = -1
                audioHandler?.stop()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback, removes the keyboard listener registered in initEvent and drops the
        // record dialog.
        VoiceController.stop()
        // 解绑
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        KeyboardUtils.hideSoftInput(window)
        voiceDialog?.dismiss()
        voiceDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses while the screen is in the background and resumes in onResume.
        VoiceController.pause()
    }

    override fun onResume() {
        super.onResume()
        VoiceController.resume()
    }
}
