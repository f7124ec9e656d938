/*
 * Composes and posts a text-and-media entry in one of three layouts chosen by the "enterType"
 * extra: 0 shows circle options and tags, 2 requires a topic, and any other value shows only the
 * basic fields. initView copies the intent extras into the view model and hides or shows options
 * per layout. initListeners wires the clicks, the tag prefix in the editor, the emoji panel and
 * the location lookup, and onActivityResult takes back the picked media, topic or circle. A post
 * tap validates the input and calls vm.startCreateCircleWithSign; the ldCircleCreate observer then
 * shows a toast, notifies CircleObservable and closes the page. The view model holds the state
 * shared by the UI and the post call: group id, role, topic and location.
 */
package com.calnevio.conversation.circle.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.GroupCircleTagBean
import com.calnevio.base.bean.LocalMediaSelectBean
import com.calnevio.base.bean.OpenedCircleListBean
import com.calnevio.base.database.entity.DraftTable
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.emotion.EmotionUtils
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setOnThrottleClickListener as setOnSingleClickListener
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.LocationPresenter
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SoftKeyBoardListener
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.adapter.LocalPicChooseAdapter
import com.calnevio.base.view.components.ItemViewSwitch
import com.calnevio.base.view.wight.AddressView
import com.calnevio.base.view.wight.CircleCreateEdittext
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.GroupCircleShowTagsAdapter
import com.calnevio.conversation.circle.fragment.EmojiFragment
import com.calnevio.conversation.circle.vm.CircleDynamicCreateVM
import com.calnevio.utils.expand.emptyByteArray
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.PictureMimeType
import com.dorlarix.im.PbGroupCircle

/**
 * 创建动态 及 创建帖子，内容相似
 */
@Route(path = "/conversation/GroupCircleCreateActivity")
class CircleDynamicCreateActivity : BaseMvvmActivity<ViewBinding>(), CircleInfoObserver,
    LocationPresenter.OnLocationListener {

    /**
     * Injected through InjectVm and read everywhere: initView writes the mode, group id, role and
     * topic id into it, and the post click and observers read them back.
     */
    @InjectVm
    private lateinit var vm: CircleDynamicCreateVM

    /**
     * Time of the emoji-button tap that hid the keyboard; onKeyboardHidden leaves the bottom panel
     * open if the keyboard closes within 500 ms of it, so the emoji panel can take the keyboard's
     * place.
     */
    private var lastEmojiTime = 0L
    /**
     * Up to 9 images, or a single video; which limit applies is decided by the first picked item.
     */
    private val maxPicCount = 9
    private val maxVideoCount = 1//视频数
    private val maxTagCount = 5//标签数
    /**
     * Request codes that onActivityResult dispatches on; they must stay distinct.
     */
    private val picRequestCode = 60
    private val topicRequestCode = 70
    private val circleRequestCode = 80
    /**
     * Read lazily from resources and checked only when an emoji is inserted.
     */
    private val contentMaxLength by lazy { resources.getInteger(R.integer.group_circle_content_max_length) }
    private val picAdapter by lazy { LocalPicChooseAdapter(this) }
    private val tagAdapter by lazy { GroupCircleShowTagsAdapter() }
    /**
     * Released in onDestroy; results come back through onLocationResult once initView registers
     * this activity as its listener.
     */
    private val locationPresenter by lazy { LocationPresenter(this) }
    /**
     * Added into fLayoutEmoji in initView; its height is set to the keyboard height when the
     * keyboard appears.
     */
    private val emojiFragment by lazy { EmojiFragment() }

    /**
     * Both role checks read vm.admin, which starts from the "userRole" extra.
     */
    private fun isMember(): Boolean {
        return GroupMemberType.isMember(vm.admin)
    }

    private fun isRoot(): Boolean {
        return GroupMemberType.isRoot(vm.admin)
    }

    /**
     * Called when a topic is matched from topicTagsLiveData or picked in the topic screen: it
     * hides the picker row and shows the topic name instead. Type 1 gets its own icon and a
     * two-part hint whose second line is set to 11sp; any other type gets the plain hint.
     */
    private fun showTopic(topic: PbGroupCircle.Topic) {
        findViewById<View>(R.id.cLayoutSelect).visibility = View.GONE

        findViewById<View>(R.id.tvTopic).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvTopic).text = topic.name
        if (topic.type == 1) {
            findViewById<AppCompatTextView>(R.id.tvTopic).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_icon_nm_topic,
                0,
                0,
                0
            )
            findViewById<CircleCreateEdittext>(R.id.etContent).hint = SpanUtils()
                .append(getString(R.string.create_topic_anony_hint1))
                .append("\n")
                .append(getString(R.string.create_topic_anony_hint2))
                .setFontSize(11, true)
                .create()
        } else {
            findViewById<AppCompatTextView>(R.id.tvTopic).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_icon_quan_topic,
                0,
                0,
                0
            )
            findViewById<CircleCreateEdittext>(R.id.etContent).hint =
                getString(R.string.join_tag_comm_with_other)
        }
    }

    override fun onTag(tag: PbGroupCircle.GroupCircleTag) {
        val v = findViewById<AppCompatTextView>(R.id.tvCreateTag)
        // The create-tag entry is only for roots while the list is below maxTagCount, and it is
        // checked after the new tag is added.
        tagAdapter.addAndSelectTag(tag)
        // Example: with 4 tags, adding a fifth makes the size 5, which is not below maxTagCount,
        // so the entry is hidden.
        v.visibility = if (isRoot() && tagAdapter.data.size < maxTagCount) View.VISIBLE else View.GONE
    }

    override fun onGroupInfo(info: GroupCircleInfoTable) {

    }

    /**
     * The layout is inflated without a parent, and every view is then looked up by id with
     * findViewById.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_group_circle_create, null) }

    override fun initData() {
        super.initData()
        // Circle info is fetched only in circle mode (the group's, by gid). circleInfoLiveData and
        // the audit toast depend on it.
        if (vm.isCircle()) {
            vm.getCircleInfo()
        }
    }

    /**
     * All six tappable views share itemClickListener through the throttled click helper, so quick
     * repeat taps are filtered before the when branch runs.
     */
    override fun initListeners() {
        super.initListeners()
        findViewById<AppCompatImageView>(R.id.ivBack).setOnSingleClickListener(itemClickListener)
        findViewById<TextView>(R.id.tvPost).setOnSingleClickListener(itemClickListener)
        findViewById<AppCompatTextView>(R.id.tvCreateTag).setOnSingleClickListener(itemClickListener)
        findViewById<AppCompatImageView>(R.id.ivEmoji).setOnSingleClickListener(itemClickListener)
        findViewById<ConstraintLayout>(R.id.cLayoutSelect).setOnSingleClickListener(itemClickListener)
        findViewById<AppCompatTextView>(R.id.tvTopic).setOnSingleClickListener(itemClickListener)

        //switch选择器初始化，手动构建
        findViewById<CheckBox>(R.id.cbAnonyBottomBg).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<CheckBox>(R.id.cbAnonyBottom).isChecked = isChecked
            // Setting cbAnonyBottomBg from cbAnonyFloat's listener also fires this listener; the
            // isPressed check keeps that programmatic change from writing back into cbAnonyFloat,
            // so only a real tap on the bottom switch reaches the floating one.
            if (buttonView.isPressed) {
                // 按钮由用户操作，需要控制悬浮框
                findViewById<CheckBox>(R.id.cbAnonyFloat).isChecked = isChecked
            }
        }
        // cbAnonyFloat is the box read as the anonymous flag at post time; the bottom background
        // box only mirrors it.
        findViewById<CheckBox>(R.id.cbAnonyFloat).setOnCheckedChangeListener { _, isChecked ->
            findViewById<CheckBox>(R.id.cbAnonyBottomBg).isChecked = isChecked
            if (isChecked) {
                // 允许分享至圈子 和 允许匿名 互斥
                findViewById<ItemViewSwitch>(R.id.itemShareToGroup).setChecked(false)
            }
        }
        findViewById<ItemViewSwitch>(R.id.itemShareToGroup).setCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 允许分享至圈子 和 允许匿名 互斥
                findViewById<CheckBox>(R.id.cbAnonyFloat).isChecked = false
            }
        }
        // When the adapter asks to add media, the first selected item sets the picker mode: a
        // video limits it to 1 video, an image limits it to images with 9 allowed, and an empty
        // list allows 9 of any type. Items already chosen are passed to the gallery along with the
        // limit.
        picAdapter.setSelectionCallback { it ->
            if (it) {
                var isVideo = false
                var maxCount = maxPicCount
                var mimeType = SelectMimeType.ofAll()
                val item = picAdapter.getItems().firstOrNull()
                if (item != null) {
                    if (PictureMimeType.isHasVideo(item.localMedia.mimeType)) {
                        isVideo = true
                        maxCount = maxVideoCount
                        mimeType = SelectMimeType.ofVideo()
                    } else {
                        mimeType = SelectMimeType.ofImage()
                    }
                }
                MediaSelectorUtil.openGallery2(
                    isVideo,
                    maxCount,
                    this@CircleDynamicCreateActivity,
                    picRequestCode,
                    mimeType,
                    picAdapter.getItems().map { it.localMedia }
                )
            }
        }
        // The watcher is detached while the tag prefix is rewritten, so removing the old tag is
        // not read by onTextChanged as the user deleting it, which would clear the selection
        // again. The tag text is always kept at index 0 of the editor.
        tagAdapter.selectionListener = { isSelected, lastTag, newTag ->
            findViewById<CircleCreateEdittext>(R.id.etContent).removeTextChangedListener(
                textWatcher
            )
            val text = findViewById<CircleCreateEdittext>(R.id.etContent).text
            if (lastTag != null) {
                //清理掉上一个tag
                if ((text?.length ?: 0) >= SimpleUtils.wrapHashTag(lastTag.tag.tag).length) {
                    // Example: if the wrapped old tag is 6 characters and the text is 20, the
                    // first 6 are removed; if the text is only 4 characters, nothing is removed.
                    text?.delete(0, SimpleUtils.wrapHashTag(lastTag.tag.tag).length)
                    findViewById<CircleCreateEdittext>(R.id.etContent).forceSelectionBehind = false
                }
            }
            if (isSelected && newTag != null) {
                //插入一个新的tag
                val content = SimpleUtils.wrapHashTag(newTag.tag.tag)
                // The tag is shown as a bitmap drawn at the editor's text size in color_007EFA,
                // attached over the tag's characters as a span.
                val mask = UiUtil.createTextBitmap(
                    content,
                    findViewById<CircleCreateEdittext>(R.id.etContent).textSize,
                    UiUtil.getColor(R.color.color_007EFA)
                )
                val spannableFactory = Spannable.Factory.getInstance()
                val tagSpan = spannableFactory.newSpannable(content)
                // With INCLUSIVE_EXCLUSIVE, text typed at the span's start joins the span while
                // text typed right after the tag stays outside it.
                tagSpan.setSpan(
                    DraftTable.Regex.AppointSpan(mask),
                    0,
                    content.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text?.insert(0, tagSpan)
                findViewById<CircleCreateEdittext>(R.id.etContent).forceSelectionBehind = true
            }
            findViewById<CircleCreateEdittext>(R.id.etContent).addTextChangedListener(textWatcher)
        }
        findViewById<CircleCreateEdittext>(R.id.etContent).addTextChangedListener(textWatcher)
        // Emoji are appended only while the plain text length plus the emoji string fits
        // contentMaxLength, and a delete-image signal adds nothing here. Example: with a limit of
        // 500, 498 characters plus a 3-character emoji string gives 501 and is dropped.
        emojiFragment.setSendCallback { deleteImg, emotionStr ->
            if (findViewById<CircleCreateEdittext>(R.id.etContent).text.toString().length + emotionStr.length <= contentMaxLength && !deleteImg) {
                val spans: Spannable = EmotionUtils.toSpannable(this, emotionStr)
                (findViewById<CircleCreateEdittext>(R.id.etContent) as EditText?)?.append(spans)
            }
        }
        // The bottom panel follows the keyboard. Hiding the keyboard closes the panel unless the
        // emoji button was tapped in the last 500 ms.
        SoftKeyBoardListener.attach(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun onKeyboardHidden(keyBoardHeight: Int) {
                if ((System.currentTimeMillis() - lastEmojiTime) > 500) {
                    findViewById<ConstraintLayout>(R.id.cLayoutBottom).visibility = View.GONE
                }
            }

            override fun onKeyboardShown(keyBoardHeight: Int) {
                // After a 150 ms delay the panel is shown, and the emoji frame takes the
                // keyboard's height so the emoji grid fills the same space once the keyboard is
                // gone.
                findViewById<ConstraintLayout>(R.id.cLayoutBottom).postDelayed({
                    findViewById<ConstraintLayout>(R.id.cLayoutBottom).visibility = View.VISIBLE
                    if (keyBoardHeight > 0) {
                        val lp = findViewById<FrameLayout>(R.id.fLayoutEmoji).layoutParams
                        lp.height = keyBoardHeight
                        findViewById<FrameLayout>(R.id.fLayoutEmoji).layoutParams = lp
                    }
                }, 150)
            }
        })
        findViewById<ConstraintLayout>(R.id.cLayoutBottom).setOnClickListener {
            // 消费点击，避免穿透到下层
        }
        // A tap shows the locating state and starts a lookup whose answer arrives in
        // onLocationResult.
        findViewById<AddressView>(R.id.viewAddress).setOnAddressClickListener(object : AddressView.OnAddressClickListener {
            override fun onAddressClick() {
                findViewById<AddressView>(R.id.viewAddress).showLocating()
                locationPresenter.startLocation()
            }

            override fun onCloseClick() {
                // Zeroes the same three fields that onLocationResult fills.
                vm.score = 0.0
                vm.rewardBalance = 0.0
                vm.keyword = ""
            }

        })

    }

    /**
     * Extras map as enterType to circleType, gid to groupId, userRole to admin and topicId to
     * circleId2, each defaulting to 0. Only mode 1 sets rooter, to the current user's id.
     */
    override fun initView() {
        vm.circleType = intent.getIntExtra("enterType", 0)

        vm.groupId = intent.getLongExtra("gid", 0)
        vm.admin = intent.getIntExtra("userRole", 0)
        vm.circleId2 = intent.getLongExtra("topicId", 0)
        if (vm.circleType == 1) {
            vm.rooter = SpUserHelper.getUid()
        }
        // Committed synchronously, so the fragment is attached to fLayoutEmoji before this method
        // goes on.
        supportFragmentManager.beginTransaction().add(R.id.fLayoutEmoji, emojiFragment, emojiFragment::class.java.simpleName).commitNowAllowingStateLoss()

        UiUtil.disableParentInterceptOnTouch(findViewById<CircleCreateEdittext>(R.id.etContent))
        findViewById<CircleCreateEdittext>(R.id.etContent).isFocusable = true
        findViewById<CircleCreateEdittext>(R.id.etContent).isFocusableInTouchMode = true
        picAdapter.setMaxCount(maxPicCount)
        findViewById<RecyclerView>(R.id.rvSelected).adapter = picAdapter
        // Mode 2 (topic) hides every circle option, the anonymous boxes and the tags, shows the
        // picker row for a topic, and loads topic tags so topicTagsLiveData can match circleId2.
        when (vm.circleType) {
            2 -> {
                findViewById<ItemViewSwitch>(R.id.itemShareToGroup).visibility = View.GONE
                findViewById<ItemViewSwitch>(R.id.itemKeepTop).visibility = View.GONE
                findViewById<ItemViewSwitch>(R.id.itemNoComment).visibility = View.GONE

                findViewById<CheckBox>(R.id.cbAnonyBottomBg).visibility = View.GONE
                findViewById<CheckBox>(R.id.cbAnonyBottom).visibility = View.GONE
                findViewById<CheckBox>(R.id.cbAnonyFloat).visibility = View.GONE

                findViewById<RecyclerView>(R.id.rvTags).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvCreateTag).visibility = View.GONE
                findViewById<View>(R.id.lineBottom).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvTopic).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cLayoutSelect).visibility = View.VISIBLE
                vm.obtainTopicTags()
            }
            // Mode 0 (circle): without a group id the row asks the user to pick a joined circle
            // and no tags are loaded; with one, pin and create-tag are shown only to roots and the
            // circle's tags are fetched.
            0 -> {
                findViewById<RecyclerView>(R.id.rvTags).adapter = tagAdapter
                findViewById<ItemViewSwitch>(R.id.itemNoComment).visibility = View.VISIBLE
                findViewById<ItemViewSwitch>(R.id.itemOnlyCircleSee).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvTopic).visibility = View.GONE
                if (vm.groupId == 0L) {
                    //未传递有效圈子，则显示选择圈子，否则不显示
                    findViewById<ItemViewSwitch>(R.id.itemKeepTop).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.tvCreateTag).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cLayoutSelect).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.tvSelect).setText(R.string.select_one_joined_group)
                    findViewById<ImageFilterView>(R.id.ivSelect).setImageResource(R.mipmap.ic_tj_gro)
                } else {
                    findViewById<ItemViewSwitch>(R.id.itemKeepTop).visibility = if (isRoot()) View.VISIBLE else View.GONE
                    findViewById<AppCompatTextView>(R.id.tvCreateTag).visibility = if (isRoot()) View.VISIBLE else View.GONE
                    findViewById<ConstraintLayout>(R.id.cLayoutSelect).visibility = View.GONE
                    vm.obtainCircleTags()
                }
            }
            else -> {
                //普通，不显示任何非基本选项
                findViewById<ItemViewSwitch>(R.id.itemShareToGroup).visibility = View.GONE
                findViewById<ItemViewSwitch>(R.id.itemKeepTop).visibility = View.GONE
                findViewById<ItemViewSwitch>(R.id.itemNoComment).visibility = View.GONE
                findViewById<ItemViewSwitch>(R.id.itemOnlyCircleSee).visibility = View.GONE

                findViewById<RecyclerView>(R.id.rvTags).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvCreateTag).visibility = View.GONE
            }
        }
        // The loading dialog cannot be cancelled, so the only ways out of a post in progress are
        // the error observer and the success observer.
        getLoadingDialog()?.setCancelable(false)
        CircleObservable.addObserver(this)
        locationPresenter.setOnLocationListener(this)

    }

    override fun initObservers() {
        super.initObservers()
        // Errors close the dialog and re-enable tvPost, which the post click disables.
        vm.errorLiveData.observe(this, {
            dismissLoadingDialog()
            findViewById<TextView>(R.id.tvPost).isClickable = true
            showError(it)
        })
        // For members only, the share switch is hidden when the circle is audited; a null value
        // changes nothing.
        vm.ldCircleInfo.observe(this) {
            if (it == null) {
                return@observe
            }
            if (isMember()) {
                findViewById<ItemViewSwitch>(R.id.itemShareToGroup).visibility = if (it.isAudit) View.GONE else View.VISIBLE
            }
        }
        // The list is replaced by the fetched tags. Example: 4 tags keep the create entry for
        // roots; 5 hide it.
        vm.tagsLiveData.observe(this, {
            tagAdapter.setList(it.map { tag -> GroupCircleTagBean(tag) })
            findViewById<AppCompatTextView>(R.id.tvCreateTag).visibility = if (isRoot() && it.size < maxTagCount) View.VISIBLE else View.GONE
        })
        // The first topic whose id equals the topicId extra becomes vm.topic; if none match,
        // vm.topic is left as it was, and a null topic blocks posting in mode 2.
        vm.topicTagsLiveData.observe(this, {
            for (topic in it) {
                if (topic.id == vm.circleId2) {
                    vm.topic = topic
                    showTopic(topic)
                    break
                }
            }
        })
        // Only the page in front takes it: the app-wide view model hands a later post page the last
        // post's answer, which closed it as it opened.
        vm.ldCircleCreate.observeInFront {
            dismissLoadingDialog()
            // A circle or topic post: members posting to an audited circle get the pending-audit
            // toast, everyone else the success toast, and the circle page reloads or shows its banner.
            if (vm.isTopic() || vm.isCircle()) {
                if (vm.circleInfoTable?.isAudit == true) {
                    if (isMember()) {
                        showToast(R.string.circle_post_in_audit)
                    } else {
                        showToast(R.string.create_bottle_success)
                    }
                } else {
                    showToast(R.string.create_bottle_success)
                }
                CircleObservable.notifyLoaded()
            } else if (!vm.isCircle()){
                showToast(R.string.post_moment_success_wait_check)
                CircleObservable.notifyReset()
            }
            finish()
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {

    }

    /**
     * A result without data is ignored whatever the result code, so a picker that returns nothing
     * leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        when (requestCode) {
            picRequestCode -> {
                val select = PictureSelector.obtainSelectorList(data)
                if (select == null || select.isEmpty()) {
                    return
                }
                // The new selection replaces the previous items entirely, and the limit follows
                // its first item: 1 for video, 9 otherwise.
                val isVideo = PictureMimeType.isHasVideo(select.first().mimeType)
                picAdapter.setMaxCount(if (isVideo) maxVideoCount else maxPicCount)
                picAdapter.setItems(select.toList().map { LocalMediaSelectBean(it) })

            }
            topicRequestCode -> {
                // The topic comes back as serialized protobuf bytes; an empty or missing array is
                // ignored, and parseFrom throws on bytes it cannot parse.
                val buffer = data.getByteArrayExtra("topicTagArray") ?: emptyByteArray()
                if (buffer.isEmpty()) {
                    return
                }
                val topic = PbGroupCircle.Topic.parseFrom(buffer)
                vm.topic = topic
                showTopic(vm.topic!!)
            }
            circleRequestCode -> {//当前选择的圈子
                data.getParcelableExtra<OpenedCircleListBean>("selectCircle")
                    ?.let {
                        onCircleSelected(it)
                    }
            }
        }
    }

    /**
     * Checks run in order: seti or gid at or below 0 is a data error, seti 3 needs
     * openedCircle.rooter, and after the role for circle.gid is fetched, seti 2 refuses members.
     * Only then does the UI switch to the new circle on the main thread.
     */
    private fun onCircleSelected(openedCircle: OpenedCircleListBean) {
        val circle = openedCircle.circle
        if (circle.seti <= 0 || circle.gid <= 0) {
            showToast(R.string.data_error)
            return
        }
        if (circle.seti == 3 && !openedCircle.rooter) {
            showToast(R.string.group_circle_setting_permission_admin)
            return
        }
        vm.launch {//判断管理
            vm.getUserAdmin(circle.gid) {
                if (circle.seti == 2 && isMember()) {
                    //分享到管理的圈子
                    showToast(R.string.group_circle_setting_permission_admin_root)
                    return@getUserAdmin
                }
                vm.launchOnUi {
                    if (vm.groupId != 0L && circle.gid != vm.groupId) {
                        // When switching away from another group, the trimmed text is written back
                        // with every occurrence of the wrapped tag removed, because the old
                        // circle's tags no longer apply, and the tag list is emptied.
                        val content = findViewById<CircleCreateEdittext>(R.id.etContent).text?.toString()?.trim()
                        val tag = tagAdapter.getSelectedTag()
                        if (!content.isNullOrBlank() && tag != null) {
                            val theTag = SimpleUtils.wrapHashTag(tag.tag.tag)
                            if (content!!.startsWith(theTag)) {
                                findViewById<CircleCreateEdittext>(R.id.etContent).setText(content.replace(theTag, ""))
                            }
                        }
                        tagAdapter.setList(listOf())
                    }
                    // Picking the circle already shown stops here, so its tags and avatar are not
                    // reloaded.
                    if (vm.groupId == circle.gid) {
                        return@launchOnUi
                    }
                    vm.groupId = circle.gid
                    vm.obtainCircleTags()
                    // The icon is resized to 36dp before the group avatar replaces the
                    // placeholder.
                    val lp = findViewById<ImageFilterView>(R.id.ivSelect).layoutParams
                    if (lp != null) {
                        lp.height = UiUtil.dpToPxInt(36)
                        lp.width = UiUtil.dpToPxInt(36)
                        findViewById<ImageFilterView>(R.id.ivSelect).layoutParams = lp
                    }
                    SimpleUtils.loadGroupAvatar(
                        this@CircleDynamicCreateActivity,
                        vm.groupId,
                        findViewById<ImageFilterView>(R.id.ivSelect),
                        circle.avatar,
                        circle.name,
                        true
                    )
                    findViewById<AppCompatTextView>(R.id.tvSelect).text = circle.name
                    findViewById<ItemViewSwitch>(R.id.itemKeepTop).visibility = if (isRoot()) View.VISIBLE else View.GONE
                    findViewById<AppCompatTextView>(R.id.tvCreateTag).visibility = if (isRoot()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Detects the user deleting the whole tag prefix in one edit. Only changes at index 0 that
     * remove at least 3 characters are checked, and selection is cleared when the removed count
     * equals the wrapped tag's length. Example: a 7-character wrapped tag deleted at the start
     * clears it; 7 characters removed elsewhere, or 8 removed at the start, do not.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (start != 0 || before < 3) {
                return
            }
            val tag = tagAdapter.getSelectedTag()
            if (tag != null && SimpleUtils.wrapHashTag(tag.tag.tag).length == before) {//文字全删除
                tagAdapter.clearSelection()
                findViewById<CircleCreateEdittext>(R.id.etContent).forceSelectionBehind = false
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    private val itemClickListener = View.OnClickListener {
        when (it.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvCreateTag -> {
                ArouterUtils.openCreateTag(vm.groupId)
            }
            // Toggles between the keyboard and the emoji panel: if the keyboard is up, the tap
            // time is recorded before hiding it, so the keyboard listener keeps the bottom panel
            // open; otherwise the keyboard is shown.
            R.id.ivEmoji -> {
                if (KeyboardUtils.isSoftInputVisible(this)) {//软键盘显示着
                    lastEmojiTime = System.currentTimeMillis()
                    // 隐藏软键盘
                    UiUtil.hideSoftInput(findViewById<CircleCreateEdittext>(R.id.etContent))
                    return@OnClickListener
                }
                UiUtil.showSoftInput(findViewById<CircleCreateEdittext>(R.id.etContent))

            }
            R.id.tvTopic -> {//选择话题
                ArouterUtils.openTopicSelect(this, vm.circleId2, topicRequestCode)
            }
            // The same row picks a circle in mode 0 and a topic in every other mode.
            R.id.cLayoutSelect -> {//选择圈子
                if (vm.circleType == 0) {
                    ArouterUtils.openCircleSelect(this, circleRequestCode)
                } else {//话题选择
                    ArouterUtils.openTopicSelect(this, vm.circleId2, topicRequestCode)
                }
            }
            // Mode 0 needs a group and mode 2 needs a topic. The text gets its blank lines
            // collapsed, every copy of the selected tag's text removed, and is trimmed; empty text
            // is allowed only when media is attached.
            R.id.tvPost -> {//发送
                if (vm.circleType == 0) {
                    //帖子
                    if (vm.groupId == 0L) {
                        showToast(R.string.please_select_group)
                        return@OnClickListener
                    }
                }
                if (vm.circleType == 2 && vm.topic == null) {
                    showToast(R.string.please_select_topic)
                    return@OnClickListener
                }
                val temp = UiUtil.collapseBlankLines(findViewById<CircleCreateEdittext>(R.id.etContent).text.toString())
                val tag = tagAdapter.getSelectedTag()
                val content = if (tag != null) {
                    temp.replace(SimpleUtils.wrapHashTag(tag.tag.tag), "").trim()
                } else {
                    temp.trim()
                }
                if (content.isNullOrBlank()) {
                    //文字空
                    if (picAdapter.getItems().isNullOrEmpty()) {
                        showToast(R.string.post_content_cannot_empty)
                        return@OnClickListener
                    }
                }

                val dialog = getLoadingDialog()
                dialog?.show()
                findViewById<TextView>(R.id.tvPost).isClickable = false
                // tvPost stays disabled until the error observer re-enables it or the page
                // finishes. The no-comment switch is inverted because it is passed as permission
                // to comment.
                vm.startCreateCircleWithSign(
                    content,
                    picAdapter.getItems(),
                    tagAdapter.getSelectedTag(),
                    findViewById<ItemViewSwitch>(R.id.itemShareToGroup).isSwitchOn(),
                    findViewById<ItemViewSwitch>(R.id.itemKeepTop).isSwitchOn(),
                    !findViewById<ItemViewSwitch>(R.id.itemNoComment).isSwitchOn(),
                    findViewById<ItemViewSwitch>(R.id.itemOnlyCircleSee).isSwitchOn(),
                    findViewById<CheckBox>(R.id.cbAnonyFloat).isChecked
                )
            }
        }
    }

    /**
     * A null result clears the address. Otherwise the label joins city and district with "·",
     * adding the separator only when both are non-blank. Example: city "A" and district "B" give
     * "A·B", and a blank district gives just "A".
     */
    override fun onLocationResult(location: LocationPresenter.Location?) {
        if (location == null) {
            findViewById<AddressView>(R.id.viewAddress).setAddress("")
            return
        }
        // score and rewardBalance hold latitude and longitude, and keyword holds the label.
        // onCloseClick resets all three.
        vm.score = location.latitude
        vm.rewardBalance = location.longitude
        val sb = StringBuilder()
        sb.append(location.cityName)
        if (!location.district.isNullOrBlank()) {
            if (!location.cityName.isNullOrBlank()) {
                sb.append("·")
            }
            sb.append(location.district)
        }
        vm.keyword = sb.toString()
        findViewById<AddressView>(R.id.viewAddress).setAddress(vm.keyword, true)
    }

    /**
     * The first back press closes the keyboard and bottom panel; only a press with the panel
     * already hidden leaves the page.
     */
    override fun onBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.cLayoutBottom).visibility == View.VISIBLE) {
            KeyboardUtils.hideSoftInput(this)
            findViewById<ConstraintLayout>(R.id.cLayoutBottom).visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    /**
     * Undoes what setup registered: the circle observer, the location presenter and the editor's
     * text watcher.
     */
    override fun onDestroy() {
        CircleObservable.removeObserver(this)
        locationPresenter.destroy()
        (findViewById<CircleCreateEdittext>(R.id.etContent) as EditText?)?.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }
}
