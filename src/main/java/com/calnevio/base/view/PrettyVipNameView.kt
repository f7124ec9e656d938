/*
 * Shows a user's display name in a row with optional badges: pretty-number tag, VIP icon, official
 * role icon, uniqueness and ID icons, a text tag, a state image, and lazily inflated grade,
 * experience-boost or gender/age tags. XML attributes set the starting size, color and badge
 * visibility. After that, bindUser, bindDataWithBytes and bindName all go through bindData, which
 * sets every badge from expiry timestamps and flags. bindData also stores the pretty and VIP
 * timestamps, and the click listeners read those stored values when a click happens, so clicks
 * reflect the most recent bind.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.Checkable
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnevio.base.R
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.dpIntToPx
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.getThemeColor
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.spIntToPx
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GenderAgeView
import kotlin.jvm.JvmOverloads

/**
 * 显示靓号和vip的UserName
 */
class PrettyVipNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public name text view; nameView exposes the same instance read-only.
     */
    var tvName: AppCompatTextView
    /**
     * Stub shared by setGrade and setExpUpTimes. Whichever runs first inflates its own layout and
     * clears this field. After that, the other method cannot inflate, so its view stays null and
     * its calls do nothing.
     */
    private var gradeStub: ViewStub?
    private var gradeNumView: AppCompatTextView? = null
    /**
     * Inflated once by the first updateGenderAge call, then cleared so later calls reuse
     * genderAgeView.
     */
    private var genderAgeStub: ViewStub?
    private var genderAgeView: GenderAgeView? = null
    /**
     * Set only when setExpUpTimes is the method that inflates gradeStub.
     */
    private var expediteTimesView: AppCompatTextView? = null
    private var prettyTagView: AppCompatTextView
    private var vipIcon: AppCompatImageView
    private var stateImage: AppCompatImageView
    /**
     * Kept hidden from construction until updateOfficialIcon shows it.
     */
    private var adminIconView: AdminIconView
    private var onlyIconView: AppCompatImageView
    private var sfzIconView: AppCompatImageView
    private var tagView: TextView

    /**
     * Last pretty-number expiry passed to bindData (zeroed by setName); click callbacks derive
     * isPretty from it.
     */
    private var prettyExpireTm: Long = 0
    /**
     * Last VIP expiry from bindData, zeroed by setName; click callbacks derive hasVip from it.
     */
    private var vipExpireTm: Long = 0
    private var onViewClickListener: ((type: Int, isPretty:Boolean, hasVip:Boolean) -> Unit)? =
        null

    /** 限制行距 */
    private var spacingRatio = 1f
    /** 名字行高 */
    private var lineHeight = 1f

    /**
     * Text size in pixels. It is shared by the name and tag views so both stay the same size.
     */
    private var nameSize: Float = 0f

    /**
     * Fallback name color. It starts as the theme's title_color and is replaced on each
     * setTextColor call. bindData passes it to setNameColor, and setName reapplies it.
     */
    @ColorInt
    private var nameColor: Int = this.getThemeColor(R.attr.title_color)

    /**
     * Inflates the layout with this view as parent, looks up every child, then applies styled
     * attributes.
     */
    init {
        val view = View.inflate(context, R.layout.view_pretty_vip_name, this)
        tvName = view.findViewById(R.id.tvPrettyName)
        gradeStub = view.findViewById(R.id.stubLast)
        genderAgeStub = view.findViewById(R.id.stubLast2)
        prettyTagView = view.findViewById(R.id.tvPrettyTag)
        vipIcon = view.findViewById(R.id.ivVip)
        stateImage = view.findViewById(R.id.imgState)
        adminIconView = view.findViewById(R.id.icon)
        onlyIconView = view.findViewById(R.id.iconOnly)
        sfzIconView = view.findViewById(R.id.iconVef)
        tagView = view.findViewById(R.id.tvTag)

        // The attribute array must be released by the recycle call below once all values have been
        // read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PrettyVipNameView)
        nameSize = ta.getDimension(R.styleable.PrettyVipNameView_nameSize, spIntToPx(12))
        // Without a nameColor attribute, the theme color already held in nameColor is kept.
        val color = ta.getColor(R.styleable.PrettyVipNameView_nameColor, nameColor)
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
        // Goes through setTextColor so the nameColor field is updated as well as the text view.
        setTextColor(color)
        lineHeight = nameSize + dpIntToPx(4)
        spacingRatio = dpIntToPx(16) / lineHeight
        val showFlag = ta.getBoolean(R.styleable.PrettyVipNameView_showFlag, false)
        prettyTagView.visibility = if (showFlag) View.VISIBLE else View.GONE
        val showVip = ta.getBoolean(R.styleable.PrettyVipNameView_showVip, false)
        vipIcon.visibility = if (showVip) View.VISIBLE else View.GONE
        // A value of 0 (attribute absent) or less leaves the name view's own max width unchanged.
        val maxWidth = ta.getDimension(R.styleable.PrettyVipNameView_nameMaxWidth, 0f)
        if (maxWidth > 0) {
            tvName.maxWidth = maxWidth.toInt()
        }
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
        ta.recycle()
        adminIconView.visibility = View.GONE
    }

    /**
     * Expects pixels. Applies the size to the name and tag views at once so they stay matched.
     */
    fun setNameSize(size: Float) {
        nameSize = size
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
    }

    /**
     * Besides coloring the text, stores the color as the fallback that later binds and setName
     * use.
     */
    fun setTextColor(@ColorInt color: Int) {
        tvName.setTextColor(color)
        this.nameColor = color
    }

    fun setTextColorAttr(@AttrRes attr: Int) {
        setTextColor(getThemeColor(attr))
    }

    fun setTextColorRes(@ColorRes res:Int) {
        setTextColor(ContextCompat.getColor(context, res))
    }

    val nameView: TextView
        get() = tvName

    private fun setPrettyTagVisible(visible: Boolean) {
        prettyTagView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Chooses the VIP icon from the status of vipExpireTm. vipShow=false hides the icon whatever
     * the status. VIP and SVIP always show an icon. Any other status shows the grey icon only when
     * showGoneVip is true.
     */
    private fun updateVipIcon(vipExpireTm: Long, switches: Long, vipShow:Boolean, showGoneVip: Boolean) {
        if (!vipShow) {
            vipIcon.visibility = View.GONE
            return
        }
        val sh = SpUserHelper.instance
        when (sh.getVipStatus(vipExpireTm)) {
            VipStatus.VIP -> {
                vipIcon.visibility = View.VISIBLE
                vipIcon.setImageResource(R.mipmap.ic_vip)
            }
            VipStatus.SVIP -> {
                vipIcon.visibility = View.VISIBLE
                // The SVIP badge is chosen from the high nibble of switches. bindData passes its
                // flags argument here.
                SimpleUtils.loadSvipBadge(sh.getHighNibble(switches), vipIcon)
            }
            VipStatus.SVIP_PAST -> {  // 过期 显示过期图标
                vipIcon.visibility = if (showGoneVip) View.VISIBLE else View.GONE
                if (vipShow) {
                    // vipShow is already known to be true here, so the grey icon is always set,
                    // even when it stays hidden.
                    vipIcon.setImageResource(R.mipmap.ic_vipb)
                }
            }
            else -> {
                vipIcon.visibility = if (showGoneVip) View.VISIBLE else View.GONE
                if (showGoneVip) {
                    vipIcon.setImageResource(R.mipmap.ic_vipb)
                }
            }
        }
    }

    /**隐藏等级*/
    fun hideGrade() {
        gradeNumView?.visibility = View.GONE
    }

    /**
     * Adds a copy icon at the end of the name, with a fixed 10-pixel gap.
     */
    fun showCopyIdIcon() {
        val drawableEnd = ContextCompat.getDrawable(context, R.mipmap.btn_info_copyid)
        tvName.compoundDrawablePadding = 10
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
    }

    /**
     * The first call inflates the gender/age tag and drops the stub. Every call then passes the
     * values to SimpleUtils for display.
     */
    fun updateGenderAge(genderBit: Long, ageDiff: Int) {
        genderAgeStub?.let {
            it.layoutResource = R.layout.view_gender_age_tag
            genderAgeView = it.inflate().findViewById(R.id.viewGenderAge)
            it.visibility = View.VISIBLE
            genderAgeStub = null
        }
        SimpleUtils.showGenderAge(genderBit, ageDiff, genderAgeView)
    }

    /**
     * The last three defaults read the user object, so they are computed before the null check
     * below.
     */
    fun bindUser(
        u: UserTable?, showPrettyFlag: Boolean = false, showVipIcon: Boolean = false,
        showPrettyFlag2: Boolean = false, showVipIcon2: Boolean = false,
        tvTagStr: String = "",
        hasOnly: Boolean = u?.isUni?:false,
        hasIdCard: Boolean = u?.isVefSfz?:false,
        hasCheckOfficial: Boolean = true
    ) {
        // With a null user the method returns and the views keep whatever the previous bind set.
        u ?: return
        val isSvip = SpUserHelper.instance.isAllowedWithVip(u.switches, u.vip)
        val color = UserHelper.instance.parseUserColor(u.sets)
        // The positional isSvip lands in hideWithSVip, not in official. flags comes from
        // u.official, so bit 0 of that field controls the admin icon, and the same value reaches
        // updateVipIcon as switches. official itself stays false, so the non-official badge branch
        // runs.
        bindData(
            u.showName, u.prettyExpireTm, u.vip, showPrettyFlag, showVipIcon,
            showPrettyFlag2, showVipIcon2, isSvip,
            color,
            flags = u.official, checkOfficialFlag = hasCheckOfficial, showOnlyIcon = hasOnly,
            tvTagStr = tvTagStr, showSfzIcon = hasIdCard
        )
    }

    /**
     *
     * @param name CharSequence
     * @param prettyExpired Long
     * @param vipExpireTm Long
     * @param showPrettyFlag Boolean  是靓号时，是否显示靓号标签
     * @param showVipIcon Boolean  是否显示VIP标签
     * @param showPrettyFlag2 Boolean 非靓号时，是否显示靓号标签
     * @param showVipIcon2 Boolean 非会员时，是否显示过期会员标签
     * @param hideWithSVip Boolean SVIP时，隐藏BATID
     * @param color Int
     * @param official Boolean 官方
     * @param flags Long
     * @param checkOfficialFlag Boolean
     * @param showOnlyIcon Boolean
     * @param tvTagStr String
     * @param showSfzIcon Boolean
     */
    fun bindData(
        name: CharSequence, prettyExpired: Long, vipExpireTm: Long = 0,
        showPrettyFlag: Boolean = false, showVipIcon: Boolean = false,
        showPrettyFlag2: Boolean = false, showVipIcon2: Boolean = false,
        hideWithSVip: Boolean = false,
        color: Int = -1, official: Boolean = false, flags: Long = 0, checkOfficialFlag: Boolean = true,
        showOnlyIcon: Boolean = false, tvTagStr: String = "",
        showSfzIcon: Boolean = false,iconRes:Int = 0
    ) {
        // Sets every badge from scratch on each call, so a reused view does not keep state from an
        // earlier bind.
        val sh = SpUserHelper.instance
        val isPretty = sh.isVipValid(prettyExpired)
        // The admin icon appears only when checkOfficialFlag is true and bit 0 of flags is set.
        val showUserOfficial = if (checkOfficialFlag) SimpleUtils.hasBit0Value(flags) else false
        // isPretty is passed in the isSvip slot of updateOfficialIcon.
        updateOfficialIcon(showUserOfficial, isPretty, color, official)
        this.prettyExpireTm = prettyExpired
        this.vipExpireTm = vipExpireTm
        val status = sh.getVipStatus(vipExpireTm)
        val isSvip = status == VipStatus.SVIP
        val ui = UiUtil.instance
        val batIdStr = ui.getString2(R.string.bat_id)
        // Names no longer than the bat_id string are shown unchanged. A longer name is replaced
        // with the masked bat_id format only if the status is SVIP, hideWithSVip is true and the
        // name contains that string.
        if (name.length <= batIdStr.length) {
            tvName.text = name
        } else {
            if (isSvip && hideWithSVip && name.contains(batIdStr)) {
                val idFo = ui.getString2(R.string.hide_batId_with_start)
                tvName.text = ui.getFormattedString(R.string.bat_id_format, idFo)
            } else {
                tvName.text = name
            }
        }
        // Clears any SVIP background left by applyVipNameStyle.
        tvName.background = null
        // Official accounts never show the uniqueness or ID icons, whatever showOnlyIcon and
        // showSfzIcon say. Their pretty tag is image-only and is shown only when the account is
        // pretty and showPrettyFlag is true.
        if (official) {
            if (isPretty) {
                prettyTagView.text = ""
                prettyTagView.setBackgroundResource(R.mipmap.icon_l_igro)
            }
            setPrettyTagVisible(isPretty && showPrettyFlag) // 是靓号则显示
            onlyIconView.visibility = View.GONE
            sfzIconView.visibility = View.GONE
        } else {
            // Resets the tag text, because the official branch may have blanked it on an earlier
            // bind.
            prettyTagView.setText(R.string.pretty)
            // Pretty numbers get the red tag, controlled by showPrettyFlag. Others get the grey
            // tag, controlled by showPrettyFlag2.
            if (isPretty) {
                prettyTagView.setBackgroundResource(R.drawable.bg_corners_red_2dp)
                setPrettyTagVisible(showPrettyFlag)
            } else {
                prettyTagView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                setPrettyTagVisible(showPrettyFlag2)
            }
            // Only 唯一号认证
            onlyIconView.visibility = if (showOnlyIcon) View.VISIBLE else View.GONE
            // IDCard 实名认证
            sfzIconView.visibility = if (showSfzIcon) View.VISIBLE else View.GONE
        }
        // 按状态设置名字颜色
        UserHelper.instance.setNameColor(context, tvName, isPretty, status, color, nameColor, official)
        // flags goes to updateVipIcon as switches, which selects the SVIP badge.
        updateVipIcon(vipExpireTm, flags, showVipIcon, showVipIcon2)
        // 显示对应的Tag标签
        tagView.visibility = if (tvTagStr.isEmptyText()) View.GONE else View.VISIBLE
        tagView.text = tvTagStr
        // The state image is shown only for an iconRes above 0. The default 0 hides it.
        if (iconRes > 0) {
            stateImage.setImageResource(iconRes)
            stateImage.visibility = VISIBLE
        } else {
            stateImage.visibility = GONE
        }
    }

    /**
     * 使用用户byte数据解析名字颜色
     * @param name CharSequence
     * @param prettyExpired Long
     * @param vipExpireTm Long
     * @param showPrettyFlag Boolean
     * @param showVipIcon Boolean
     * @param showPrettyFlag2 Boolean
     * @param showVipIcon2 Boolean
     * @param hideWithSVip Boolean
     * @param userBytes ByteArray?
     * @param official Boolean
     * @param flags Long
     * @param checkOfficialFlag Boolean
     * @param showOnlyIcon Boolean
     * @param tvTagStr String
     * @param showSfzIcon Boolean
     */
    fun bindDataWithBytes(
        name: CharSequence, prettyExpired: Long, vipExpireTm: Long = 0,
        showPrettyFlag: Boolean = false, showVipIcon: Boolean = false,
        showPrettyFlag2: Boolean = false, showVipIcon2: Boolean = false,
        hideWithSVip: Boolean = false,
        userBytes: ByteArray?, official: Boolean = false, flags: Long = 0, checkOfficialFlag: Boolean = true,
        showOnlyIcon: Boolean = false, tvTagStr: String = "", showSfzIcon: Boolean = false,iconRes:Int = 0
    ) {
       // This local shadows the nameColor field. The parsed value is passed only as bindData's
       // color argument, and the fallback field is left unchanged.
       val nameColor = UserHelper.instance.parseUserColor(userBytes);
        bindData(name,prettyExpired,vipExpireTm,showPrettyFlag,
            showVipIcon,showPrettyFlag2,showVipIcon2,hideWithSVip,nameColor,official,flags,checkOfficialFlag,
            showOnlyIcon,tvTagStr,showSfzIcon,iconRes)
    }

    /**
     * 绑定名字
     */
    fun bindName(
        name: CharSequence, prettyExpired: Long, flags: Long, color: Int = -1, checkOfficialFlag: Boolean = true
    ) {
        // The positional true and false are showPrettyFlag and showVipIcon, so the VIP icon is
        // hidden. official = true also hides the uniqueness and ID icons. vipExpireTm is stored as
        // 0.
        bindData(name, prettyExpired, 0, true, false, checkOfficialFlag = checkOfficialFlag, official = true, flags = flags, color = color)
    }

    /**
     * 设置名字的样式
     * - SVIP 隐藏名字，显示会员背景图
     * - 其他 恢复名字，去掉背景
     *
     * @param vipExpireTm Long
     */
    fun applyVipNameStyle(vipExpireTm: Long) {
        // The current text is read before the branch. The non-SVIP path writes it back unchanged
        // and only clears the background.
        val str = tvName.text
        when (SpUserHelper.instance.getVipStatus(vipExpireTm)) {
            VipStatus.SVIP -> {
                tvName.text = ""
                tvName.setBackgroundResource(R.mipmap.btn_hisvip)
            }
            else -> {
                tvName.text = str
                tvName.setBackgroundResource(0)
            }
        }
    }

    /**
     * 设置用户等级
     */
    fun setGrade(grade: Long?) {
        // A null, zero or negative grade hides the grade view. On the first valid grade the stub
        // is inflated, unless setExpUpTimes already used it.
        if (grade != null && grade > 0) {
            gradeStub?.let {
                it.layoutResource = R.layout.view_grade_tag
                gradeNumView = it.inflate().findViewById(R.id.tvGradeNum)
                it.visibility = View.VISIBLE
                gradeStub = null
            }
            gradeNumView?.visibility = View.VISIBLE
            // Sets the text on every valid call, so a later grade replaces an earlier one.
            gradeNumView?.text = UiUtil.instance.getFormattedString(R.string.grade_num_def, grade)
        } else {
            hideGrade()
        }
    }

    /**
     * 设置官方图标
     * @param official Boolean
     */
    fun updateOfficialIcon(official: Boolean, isSvip: Boolean = false,color:Int = -1, isOfficically: Boolean = false) {
        adminIconView.visibility = if (official) View.VISIBLE else View.GONE
        if (official) {
            adminIconView.setOfficialType(isOfficically);
            GroupHelpUtils.instance.applyRoleTextStyle(adminIconView, isSvip, color, isOfficically);
        }
    }

    /**
     * Lazily inflates the boost tag into gradeStub. If setGrade took the stub first,
     * expediteTimesView stays null and the text is not set.
     */
    fun setExpUpTimes(expediteTimes: Double) {
        gradeStub?.let {
            it.layoutResource = R.layout.view_exp_up_times_tag
            expediteTimesView = it.inflate().findViewById(R.id.tvExpediteTimes)
            it.visibility = View.VISIBLE
            gradeStub = null
        }
        expediteTimesView?.text = SimpleUtils.formatOneDecimal(expediteTimes)
    }

    /**
     * 设置名字
     * @param name CharSequence
     */
    @Deprecated("列表中尽量使用 setText")
    fun setName(name: CharSequence) {
        // Writes the text and the fallback color directly, skipping the badges. It also zeroes
        // both stored timestamps, so later clicks evaluate them as 0.
        tvName.text = name
        tvName.setTextColor(nameColor)
        prettyExpireTm = 0
        vipExpireTm = 0
    }

    /**
     * 设置真实姓名认证图标
     */
    fun setNotSfzShow(isShow: Boolean) {
        // Always makes the icon visible; the flag only picks which of the two images it shows.
        sfzIconView.visibility = View.VISIBLE
        sfzIconView.setImageResource(if (isShow) R.mipmap.icon_name_aut else R.mipmap.icon_name_autge)
    }

    /**
     * Only 认证图标
     */
    fun setNotUniShow(isShow: Boolean) {
        // Like setNotSfzShow: the icon is always shown, and the flag chooses the image.
        onlyIconView.visibility = View.VISIBLE
        onlyIconView.setImageResource(if (isShow) R.mipmap.icon_only else R.mipmap.icon_onlyg)
    }

    /**
     * 设置点击各图标的监听
     * @param onViewClickListener Function3<@[ParameterName] Int, @[ParameterName] Boolean, @[ParameterName] Boolean, Unit>
     */
    fun setOnViewClickListener(onViewClickListener: (type: Int, isPretty:Boolean, hasVip:Boolean) -> Unit) {
        // Type codes passed to the callback: 0 name, 1 pretty tag, 2 VIP icon, 3 uniqueness icon,
        // 4 ID icon.
        this.onViewClickListener = onViewClickListener
        tvName.forbidAccessibility()
        tvName.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            // Debounce of 800 ms from the last accepted click. For example, with an accepted click
            // at 1000, a click at 1500 is dropped (gap 500) and one at 1900 passes (gap 900).
            // Dropped clicks do not update the stored time.
            if (nowTime - tvName.getLastClickTime() > 800 || tvName is Checkable) {
                tvName.setLastClickTime(nowTime)
                val sh = SpUserHelper.instance
                // Status comes from the stored timestamps at click time, not at bind time.
                val hasVip = sh.hasVipAccess(vipExpireTm)
                val isPretty = sh.isVipValid(prettyExpireTm)
                // Calls the lambda given to this method, the same one just stored in the field.
                onViewClickListener.let { it(0, isPretty, hasVip) }
            }
        }
        prettyTagView.forbidAccessibility()
        prettyTagView.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - prettyTagView.getLastClickTime() > 800 || prettyTagView is Checkable) {
                prettyTagView.setLastClickTime(nowTime)
                val sh = SpUserHelper.instance
                val hasVip = sh.hasVipAccess(vipExpireTm)
                val isPretty = sh.isVipValid(prettyExpireTm)
                onViewClickListener.let { it(1, isPretty, hasVip) }
            }
        }
        vipIcon.forbidAccessibility()
        vipIcon.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - vipIcon.getLastClickTime() > 800 || vipIcon is Checkable) {
                vipIcon.setLastClickTime(nowTime)
                val sh = SpUserHelper.instance
                val hasVip = sh.hasVipAccess(vipExpireTm)
                val isPretty = sh.isVipValid(prettyExpireTm)
                onViewClickListener.let { it(2, isPretty, hasVip) }
            }
        }
        onlyIconView.forbidAccessibility()
        onlyIconView.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - onlyIconView.getLastClickTime() > 800 || onlyIconView is Checkable) {
                onlyIconView.setLastClickTime(nowTime)
                val sh = SpUserHelper.instance
                val hasVip = sh.hasVipAccess(vipExpireTm)
                val isPretty = sh.isVipValid(prettyExpireTm)
                onViewClickListener.let { it(3, isPretty, hasVip) }
            }
        }
        sfzIconView.forbidAccessibility()
        sfzIconView.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - sfzIconView.getLastClickTime() > 800 || sfzIconView is Checkable) {
                sfzIconView.setLastClickTime(nowTime)
                val sh = SpUserHelper.instance
                val hasVip = sh.hasVipAccess(vipExpireTm)
                val isPretty = sh.isVipValid(prettyExpireTm)
                onViewClickListener.let { it(4, isPretty, hasVip) }
            }
        }
    }

    companion object

}
