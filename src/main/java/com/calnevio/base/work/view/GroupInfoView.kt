/*
 * A ConstraintLayout that shows a group's avatar, title and intro, or a group circle's, with an
 * optional extra block holding the xid, member count and creation time. The init block reads the
 * styled attributes once: giv_type picks the layout variant, and a title size, a fixed title and a
 * background colour may also be set. It then wires debounced clicks, where the avatar opens a
 * picture preview and the info row calls the registered listener. bindGroupInfo stores a
 * GroupInfoTable in gpDb and fills the views, while updateGroupInfo redraws only the fields that
 * differ from that stored entity. The mutators, comparison helpers and updateGroupInfo act on
 * gpDb, so they do nothing, or return false, until a group has been bound.
 */
package com.calnevio.base.work.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.databinding.ViewGroupInfoBinding
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrElse
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this view.
     */
    private val binding = ViewGroupInfoBinding.inflate(LayoutInflater.from(context), this, true)

    // 群数据库实体
    var gpDb: GroupInfoTable? = null
        /**
         * Outside code replaces the entity only through bindGroupInfo, setGroupInfo,
         * updateGroupInfo or updateGpDb, while setMute and updateGroupTitle change fields of the
         * held object in place.
         */
        private set

    // 群圈数据库实体
    var circleDb: GroupCircleInfoTable? = null
        /**
         * Set only by setCircleInfo; the avatar click falls back to its avatar when the group has
         * none.
         */
        private set

    private var editType: Boolean = false
    private var onInfoClickListener: OnInfoClickListener? = null

    /**
     * onInfoClick is called by the info row's click handler; onItemClick has an empty default, so
     * implementers may leave it out.
     */
    interface OnInfoClickListener {
        fun onInfoClick()
        fun onItemClick() {}
    }

    /**
     * Holds the giv_type value; updateGroupInfo also reads it, redrawing the avatar only for types
     * 0 and 1 and the title only for type 0.
     */
    private var type = 0
    private var showAvatar = true
    private var showTitle = true
    /**
     * True only for type 2; it turns on the xid, member count and creation-time line in
     * bindGroupInfo.
     */
    private var showExtra = false// 高级模式

    init {
        // The TypedArray must stay open until every attribute is read; it is recycled after the
        // background colour is read.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.GroupInfoView)

        type = attr.getInt(R.styleable.GroupInfoView_giv_type, 0)

        // Values other than 0 to 3 keep the layout's defaults. For example, type 3 keeps the
        // avatar but resizes it to a 51dp square and limits the intro to three lines.
        when (type) {
            0 -> {
                binding.submitText.maxLines = 3
            }

            1 -> {
                showAvatar = false
                binding.submitText.maxLines = 12
            }

            2 -> {
                showExtra = true
            }

            3 -> {
                val layoutParams = binding.imgGroupHead.layoutParams
                layoutParams.width = SizeUtils.dp2px(51f)
                layoutParams.height = SizeUtils.dp2px(51f)
                binding.imgGroupHead.layoutParams = layoutParams
                binding.submitText.maxLines = 3
            }
        }

        // -1 marks an absent attribute; getDimension returns pixels, which are passed on
        // unchanged.
        val titleSize = attr.getDimension(R.styleable.GroupInfoView_giv_titleSize, -1f)

        if (titleSize != -1f) {
            binding.gpTitle.setNameSize(titleSize)
        }

        val title = attr.getString(R.styleable.GroupInfoView_giv_title)

        if (title != null) {
            binding.gpTitle.bindName(title, 0, 0)
            // A fixed XML title turns showTitle off, so bindGroupInfo won't replace it with the
            // group name.
            showTitle = false
        }

        // Set only here, so the extra block's visibility depends on the type alone.
        binding.clCtm.isVisible = showExtra

        // 设置背景色
        val default =
            UiUtil.getThemeColor(context, R.attr.color_FFFFFF_242425)
        // getColor already returns default when the attribute is absent; the second lambda
        // supplies the same default if the read fails.
        val background =
            tryLogOrElse({ attr.getColor(R.styleable.GroupInfoView_giv_background, default) }, {
                default
            })
        // During construction the view has no parent yet, so rootView resolves to this view
        // itself.
        rootView.setBackgroundColor(background)
        attr.recycle()

        binding.imgGroupHead.isVisible = showAvatar
        val headImage = binding.imgGroupHead
        headImage.forbidAccessibility()
        // 防止重复点击（800ms 内只响应一次）
        headImage.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Only a click accepted here updates the stored time. Clicks at 1000, 1500 and 1900
            // ms: the second is ignored (500 ≤ 800), and the third runs because 1900 − 1000 = 900.
            // Checkable views skip the interval check.
            if (currentTimeMillis - headImage.getLastClickTime() > 800 || headImage is Checkable) {
                headImage.setLastClickTime(currentTimeMillis)
                // The group avatar takes priority; the circle avatar is used only when the group's
                // is null or empty, and with neither nothing opens.
                val imgUrl = gpDb?.groupAvatar
                if (!imgUrl.isNullOrEmpty()) {
                    ArouterUtils.jumpToSingPicturePreview(context, binding.imgGroupHead, imgUrl)
                } else {
                    val circleImgUrl = circleDb?.avatar
                    if (!circleImgUrl.isNullOrEmpty()) {
                        ArouterUtils.jumpToSingPicturePreview(context, binding.imgGroupHead, circleImgUrl)
                    }
                }
            }
        }
        val infoRoot = binding.infoRootLayout
        infoRoot.forbidAccessibility()
        infoRoot.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Same 800 ms guard as the avatar; with no listener registered the click does nothing.
            if (currentTimeMillis - infoRoot.getLastClickTime() > 800 || infoRoot is Checkable) {
                infoRoot.setLastClickTime(currentTimeMillis)
                onInfoClickListener?.onInfoClick()
            }
        }
    }

    /**
     * 对数据库对象进行免打扰更新
     */
    fun setMute(value: Int) {
        // Changes only the held entity, not any view, and does nothing when no group is bound.
        gpDb?.isMute = value
    }

    /**
     * 对数据库对象进行xid更新
     */
    fun updateGroupTitle(xid: String) {
        gpDb?.apply {
            this.xid = xid
            // The expiry is stored as Long.MAX_VALUE, and the title is redrawn with that value
            // right after.
            this.prettyExpireTm = Long.MAX_VALUE
            binding.gpTitle.bindName(groupName, prettyExpireTm, official, getGroupNameColor())
        }
    }

    /**
     * 计算对应数据库对象的群人数
     */
    fun computeMemberLimit(curCount: Int, validEtm: Long): Int {
        // With no bound group, cap and grade both fall back to 0 before being passed on.
        return GConfig.getRemainingSlots(gpDb?.cap ?: 0, curCount, validEtm, gpDb?.grade ?: 0)
    }

    /**
     * 判断对应数据库对象的经纬度是否和需要更新的值有变化
     */
    fun isLocationChanged(
        latitude: Double,
        longitude: Double,
        locaddress: String,
        loctitle: String,
    ): Boolean {
        gpDb?.let {
            // All four values must match for false. For example, same coordinates and title but a
            // different address gives true. With no bound group the result is false, as in the
            // other is…Changed helpers.
            return it.latitude != latitude || it.longitude != longitude || it.locaddress != locaddress || it.loctitle != loctitle
        }
        return false
    }

    /**
     * 判断是否对群标签有变动
     */
    fun isLabelsChanged(labels: String): Boolean {
        gpDb?.let {
            // False both when the labels match and when no group is bound.
            return it.labels != labels
        }
        return false
    }

    /**
     * 判断是否对群名颜色有变动
     */
    fun isNameColorChanged(value: Int): Boolean {
        gpDb?.let {
            // Compares against the stored nameColor; false when no group is bound.
            return it.nameColor != value
        }
        return false
    }

    /**
     * 判断是否对群xid有变动
     */
    fun isXidChanged(xid: String): Boolean {
        gpDb?.let {
            // Compares against the stored xid; false when no group is bound.
            return it.xid != xid
        }
        return false
    }

    /**
     * 直接进行群组数据库bean的绑定
     */
    fun bindGroupInfo(
        db: GroupInfoTable?, isEdit: Boolean = false, onlineCount: Int = 0, isPreview: Boolean = false
    ) {
        // A null entity hides the whole view and keeps the previously bound gpDb.
        if (db == null) {
            this.isVisible = false
            return
        }

        gpDb = db
        // An empty avatar is not loaded here; setGroupInfo follows up with refreshAvatar for that
        // case.
        if (showAvatar && db.groupAvatar.isNotEmpty()) {
            // 设置头像
            SimpleUtils.loadGroupAvatar(context, db.gid, binding.imgGroupHead, db.groupAvatar)
        }

        // Skipped when an XML title was supplied, which keeps that fixed title.
        if (showTitle) {
            // 群昵称
            binding.gpTitle.bindName(
                db.groupName,
                db.prettyExpireTm,
                db.official,
                db.getGroupNameColor(),
            )
        }

        if (this.showExtra) {
            // vip群组
            val isVIP = SpUserHelper.isVipValid(db.prettyExpireTm)
            // 群xid赋值
            binding.idTagText.text = db.xid
            // 设置群xid颜色
            val color = if (isVIP) {
                UiUtil.getThemeColor(context, R.attr.pretty_color)
            } else {
                UiUtil.getColor(R.color.color_7F7F7F)
            }
            binding.idTagText.setTextColor(color)
            // 赋值群人数
            binding.peopleNum.text = UiUtil.getFormattedString(
                R.string.group_id_def_num,
                onlineCount,
            )

            binding.peopleNum.isVisible = !db.isHideGroupMemberCount()
            binding.flGroupTag.isVisible = !db.isHideGroupMemberCount()
        }

        // 介绍为空的处理
        var inroText = if (db.intro.isEmpty()) {
            UiUtil.getString2(R.string.group_intro_nodata)
        } else {
            db.intro
        }

        // 群主信息
        if (this.showExtra) {
            val creatTime =
                UiUtil.getFormattedString(R.string.group_this_creat_time, DateUtil.formatRelativeDate(db.createTime))
            inroText = "$creatTime\n$inroText"
        }

        // 设置简介信息
        binding.submitText.text = inroText
        //设置是否为可编辑模式
        setEditType(isEdit)

        if (isPreview) {
            // The level lookup runs on the IO thread for this gid alone. A missing entry counts as
            // 0, and only a positive grade is shown, applied back on the main thread because views
            // are touched there.
            CoroutineTaskHelper.runIoThread {
                val gGrade = GroupCache.getGroupLevels(longArrayOf(db.gid), false).let {
                    it[db.gid] ?: 0L
                }
                withContext(Dispatchers.Main) {
                    if (gGrade > 0) {
                        binding.gpTitle.setGrade(gGrade)
                    }
                }
            }
        }
    }

    /**
     * 设置群信息实体
     */
    fun setGroupInfo(info: PbGroup.GroupInfo, onlineCount: Int) {
        // A new entity is filled from the protobuf rather than reusing gpDb, and binding leaves
        // edit mode off because isEdit takes its default.
        val groupInfoTable = GroupInfoTable()
        DbConverter.updateGroupInfoTable(groupInfoTable, info)
        bindGroupInfo(db = groupInfoTable, onlineCount = onlineCount)
        refreshAvatar()
    }

    /**
     * 头像为空时重新设置头像
     */
    fun refreshAvatar() {
        val avatar = gpDb?.groupAvatar
        // Runs only for a bound group whose avatar is exactly empty; it loads with an empty URL
        // and the group's gid.
        if (avatar != null && avatar.isEmpty()) {
            // gpDb is non-null here because the avatar was just read from it on the same thread.
            SimpleUtils.loadGroupAvatar(context, gpDb!!.gid, binding.imgGroupHead, "")
        }
    }

    /**
     * Overwrites the intro text directly; a later bind or intro change in updateGroupInfo replaces
     * it.
     */
    fun setSubm(sub: String) {
        binding.submitText.text = sub
    }

    /**
     * 更新群组信息（根据type不同更新内容不同）
     */
    fun updateGroupInfo(info: GroupInfoTable, imgView: ImageView? = null) {
        // Nothing happens, and info is not stored, when no group is bound. The stored entity is
        // replaced only at the end, so every check compares old against new.
        gpDb?.let {
            if (it.groupAvatar != info.groupAvatar) {
                if (type == 0 || type == 1) {  // 显示头像
                    // A caller-supplied ImageView receives the new avatar instead of this view's
                    // own.
                    val targetImage = imgView ?: binding.imgGroupHead
                    SimpleUtils.loadGroupAvatar(context, info.gid, targetImage, info.groupAvatar)
                }
            }
            if (it.groupName != info.groupName) {
                if (type == 0) {     // 显示名字
                    binding.gpTitle.bindName(info.groupName, info.prettyExpireTm, info.official, info.getGroupNameColor())
                }
            }
            if (it.nameColor != info.nameColor) {
                if (type == 0) {     // 显示名字
                    binding.gpTitle.bindName(info.groupName, info.prettyExpireTm, info.official, info.getGroupNameColor())
                }
            }
            if (it.intro != info.intro) {
                // The no-intro placeholder is used for an empty intro, but the extra mode's
                // creation-time line is not added back here.
                binding.submitText.text = info.intro.ifEmpty {
                    UiUtil.getString2(R.string.group_intro_nodata)
                }
            }
            if (it.xid != info.xid) {
                if (type == 0) {     // 显示名字
                    binding.gpTitle.bindName(info.groupName, info.prettyExpireTm, info.official, info.getGroupNameColor())
                }
            }
            updateGpDb(info)
        }
    }

    fun updateGpDb(info: GroupInfoTable) {
        // Replaces the entity without touching any view.
        gpDb = info
    }

    fun setCircleInfo(circleDb: GroupCircleInfoTable?) {
        // A null argument is ignored and the previous circle stays.
        circleDb ?: return
        this.circleDb = circleDb

        SimpleUtils.loadGroupAvatar(context, circleDb.gid, binding.imgGroupHead, circleDb.avatar)
        binding.gpTitle.bindName(circleDb.name, 0, 0)
        // The intro area shows the edit_circle_avatar string instead of any intro.
        binding.submitText.text = UiUtil.getString2(R.string.edit_circle_avatar)
    }

    fun setEditType(isEdit: Boolean) {
        this.editType = isEdit
        binding.ivArrowRight.isVisible = isEdit
        // A disabled view does not run its click listener, so onInfoClick only fires in edit mode.
        binding.infoRootLayout.isEnabled = isEdit
    }


    fun getGpAvatar(): String {
        // Empty string when no group is bound.
        return gpDb?.groupAvatar ?: ""
    }

    fun getGpXid(): String {
        return gpDb?.xid ?: ""
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnInfoClickListener(onInfoClickListener: OnInfoClickListener) {
        this.onInfoClickListener = onInfoClickListener
    }

    /** The group's info may be changed: it is not within a ban time. True when no group is bound. */
    fun isGroupInfoEnable(): Boolean = gpDb?.isDisable() != true

    /** The bound group's status is normal (1). */
    fun isNormalEnable(): Boolean = gpDb?.status == 1

    /**
     * The viewer's standing that the settings' member rows (alias, pinned message, group name)
     * check with GroupMemberType.isMember: a member's (4) once the group is bound, which the
     * settings page does for the group's members only, and root's (15), which the rows refuse,
     * before. The rows themselves are shown by role.
     */
    val gpMemberAuth: Int get() = if (gpDb == null) 15 else 4

    /**
     * Each helper builds a single-notice dialog with notify_group_disable_tips from the given
     * activity and shows it at once.
     */
    companion object {
        /** Tells that the banned group's info can't be changed now. */
        fun showGroupInfoChangeAlert(activity: Activity, member: GroupMemberTable?, gid: Long) {
            DialogUtils.createSingleNoticeDialogWithDefaults(activity, activity.getString(R.string.notify_group_disable_tips)).show()
        }

        /** Tells that the group id can't be set while the group is not in its normal state. */
        fun showDistributeVirtualGidAlert(activity: Activity, x: Long, gid: Long) {
            DialogUtils.createSingleNoticeDialogWithDefaults(activity, activity.getString(R.string.notify_group_disable_tips)).show()
        }
    }
}
