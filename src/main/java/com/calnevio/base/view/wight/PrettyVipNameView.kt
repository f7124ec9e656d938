/*
 * A single-line name row that shows a display name with optional tags and icons after it: a pretty
 * tag, a VIP tag, an admin icon, two image icons, an extra text tag, and an expedite-times tag
 * inflated on demand. Callers pass raw expiry times and flags to applyName, directly or through
 * bindUser, applyNameWithSets or showOfficialName. applyName turns them into visibility, text,
 * background and name colour, and stores the two expiry times. The click listener re-reads those
 * stored times at click time, so its validity flags follow the most recent applyName or setName
 * call.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.bean.VipStatus
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getThemeColor
import com.calnevio.base.ext.intDpToPx
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.singleClick
import com.calnevio.base.ext.spToPx
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.AdminIconView

/**
 * 显示靓号图标与 VIP 标签
 */
class PrettyVipNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The click type codes passed as the first argument of the listener set in
     * setOnViewClickListener, one per clickable child.
     */
    companion object {
        const val CLICK_NAME = 0 //0默认点击名称View
        const val CLICK_PRETTY_TAG = 1 //1点击靓号图标
        const val CLICK_VIP_TAG = 2 //2点击VIP标签
        const val CLICK_ONLY_ICON = 3 //3点击ONLY图标
        const val CLICK_VEF_ICON = 4 //4点击vef认证图标
    }

    /**
     * Read by the click handlers to recompute isPrettyValid when a click happens; setName resets
     * it to 0.
     */
    private var prettyExpireTm: Long = 0L //记录最后一次设置时的靓号过期时间

    private var vipExpireTm: Long = 0L //记录最后一次设置时的vip过期时间

    private var viewClickListener: ((clickType: Int, isPrettyValid: Boolean, isVipValid: Boolean) -> Unit)? = null //View点击事件

    private var iconScale = 1f //图标缩放比例

    private var lineSpacing = 1f // 行间距

    @ColorInt
    private var textColor: Int = getThemeColor(R.attr.title_color)

    var tvName: AppCompatTextView //名称
    /**
     * Becomes null after the first setExpUpTimes call, which marks the stub as already inflated.
     */
    private var stubLast: ViewStub? = null
    private var prettyTagView: AppCompatTextView //靓号标签
    private var vipTagView: AppCompatTextView //VIP标签
    private var adminIconView: AdminIconView //管理员图标
    private var onlyIconView: AppCompatImageView
    private var vefIconView: AppCompatImageView
    private var tvTag: TextView

    private var nameSize = 0f //名称字体大小

    val nameView: TextView
        get() = tvName

    init {
        val view = ViewGroup.inflate(context, R.layout.view_pretty_vip_name, this)
        tvName = view.findViewById(R.id.tvPrettyName)
        stubLast = view.findViewById(R.id.stubLast)
        prettyTagView = view.findViewById(R.id.tvPrettyTag)
        vipTagView = view.findViewById(R.id.tvVip)
        adminIconView = view.findViewById(R.id.icon)
        onlyIconView = view.findViewById(R.id.iconOnly)
        vefIconView = view.findViewById(R.id.iconVef)
        // Searched from the inner layout: findViewById starts at the view itself, and the moment rows
        // give this view the id tvTag (MomentAdapter looks it up by that id).
        tvTag = getChildAt(0).findViewById(R.id.tvTag)
        // TypedArray has no setTextColor, so the call inside this block goes to the view's own
        // setTextColor and also stores the colour in the field; the local textColor starts from
        // the theme title_color, so a missing nameColor attribute keeps that colour.
        context.obtainStyledAttributes(attrs, R.styleable.PrettyVipNameView).run {
            nameSize = getDimension(R.styleable.PrettyVipNameView_nameSize, spToPx(12).toFloat())

            val textColor = getColor(R.styleable.PrettyVipNameView_nameColor, textColor)

            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)

            setTextColor(textColor)

            // Worked example: with the default 12sp name and sp scaling equal to dp scaling at 2x,
            // nameSize is 24px, and 24 + 8 gives 32px; 16dp is also 32px, so iconScale comes out
            // as 1.
            lineSpacing = nameSize + intDpToPx(4)

            iconScale = intDpToPx(16) / lineSpacing

            prettyTagView.visibility = if (getBoolean(R.styleable.PrettyVipNameView_showFlag, false)) VISIBLE else GONE
            vipTagView.visibility = if (getBoolean(R.styleable.PrettyVipNameView_showVip, false)) VISIBLE else GONE
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)

            // The TypedArray must be recycled once all attributes have been read; reading from it
            // after this line is not allowed.
            recycle()
        }

        // The admin icon stays hidden until setAdminIcon is called with show = true, which
        // applyName does for official accounts.
        adminIconView.visibility = View.GONE
    }

    open fun onAfterInflate() {

    }

    fun showCopyIdIcon() {
        val drawable = ContextCompat.getDrawable(context, R.mipmap.btn_info_copyid)
        // The padding of 10 is in raw pixels, so it does not scale with screen density; the
        // drawable goes in the end (right) slot.
        tvName.compoundDrawablePadding = 10
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * The isUni and isVef defaults are worked out with safe calls before the null check, so a null
     * user still gets false. A null user returns without touching any view, which leaves whatever
     * an earlier bind showed.
     */
    fun bindUser(userDb: UserTable?, isShowPrettyTag: Boolean = false, isShowVipTag: Boolean = false, showPrettyGray: Boolean = false, showVipGray: Boolean = false, tvTagStr: String = "",isUni:Boolean = userDb?.isUni ?: false,isVef:Boolean = userDb?.isVefSfz ?: false) {
        if (userDb == null) return
        val pubSet = SpUserHelper.isUserPubSetBit32AndVip(userDb.switches, userDb.vip)
        val colorSet = UserHelper.parseUserColor(userDb.sets)
        // pubSet takes the eighth positional slot, so it is passed to applyName as isHideBatId.
        applyName(userDb.showName, userDb.prettyExpireTm, userDb.vip, isShowPrettyTag, isShowVipTag, showPrettyGray, showVipGray, pubSet, colorSet, isOfficial = userDb.isOfficial(),isUni=isUni, tvTagStr = tvTagStr, isVef = isVef)
    }
    /**
     * @param vipExpireTm  VIP过期时间，是否显示vip会根据此字段处理
     *
     * @param showVip      是否显示 VIP 标签
     *
     * @param showVipGray 在showVip为true时可设置，设为true则vip标签会显示并置灰
     *
     * @param showPrettyGray 不是有效靓号时可设置，设为true则 “靓”标签会显示并置灰
     *
     * @param isHideBatId 是否要隐藏名称为bat Id情况：用于名字为bat Id时，会按照手机号格式隐藏
     */
    fun applyName(name: CharSequence, prettyExpireTm: Long, vipExpireTm: Long = 0, showPretty: Boolean = false, showVip: Boolean = false, showPrettyGray: Boolean = false,
                  showVipGray: Boolean = false, isHideBatId: Boolean = false, colorSet: Int = -1, isGroup: Boolean = false, isOfficial: Boolean = false, isUni: Boolean = false, tvTagStr: String = "", isVef: Boolean = false) {
        val isPretty = SpUserHelper.isPrettyExpireValid(prettyExpireTm)
        // Called before anything else, so the admin icon style uses the pretty state worked out
        // from prettyExpireTm.
        setAdminIcon(isOfficial, isPretty, colorSet, isGroup)
        this.prettyExpireTm = prettyExpireTm//设置新的靓号过期时间

        this.vipExpireTm = vipExpireTm//设置新的VIP过期时间
        val vipStatus = SpUserHelper.resolveVipStatus(vipExpireTm)
        val isVip = vipStatus == VipStatus.SVIP
        val batId = UiUtil.getString2(R.string.bat_id)
        // Worked example: if the name has no more characters than the bat_id string, it cannot
        // contain that string plus anything else, so it is shown as given. The masked format is
        // used only when the status is SVIP, hiding is asked for and the name contains that
        // string.
        if (name.length <= batId.length) {
            tvName.text = name
        } else if (isVip && isHideBatId && name.contains(batId)) {
            tvName.text = UiUtil.getFormattedString(R.string.bat_id_format, UiUtil.getString2(R.string.hide_batId_with_start))
        } else {
            tvName.text = name
        }

        // Clears the image background that applyHistoryVip may have set on the name view.
        tvName.background = null

        // In group mode the pretty tag is text-free and only shows for a valid pretty with
        // showPretty; showPrettyGray has no effect, and both image icons are hidden.
        if (isGroup) {
            if (isPretty) {
                prettyTagView.text = ""
                prettyTagView.setBackgroundResource(R.mipmap.icon_l_igro)
            }
            setPrettyTagVisible(isPretty && showPretty)
            onlyIconView.visibility = View.GONE
            vefIconView.visibility = View.GONE
        } else {
            // The text is reset here because the group branch blanks it, and the same view may be
            // reused for both kinds of row.
            prettyTagView.setText(R.string.pretty)
            if (isPretty) {
                prettyTagView.setBackgroundResource(R.drawable.bg_corners_red_2dp)
                setPrettyTagVisible(showPretty)
            } else {
                prettyTagView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                setPrettyTagVisible(showPrettyGray)
            }
            onlyIconView.isVisible = isUni
            vefIconView.isVisible = isVef
        }

        UserHelper.setNameColor(context, tvName, isPretty, vipStatus, colorSet, textColor, isGroup)

        setVipTag(vipExpireTm, showVip, showVipGray)

        // A blank tvTagStr, including the default empty string, hides the extra tag.
        tvTag.isVisible = !tvTagStr.isNullOrBlank()
        tvTag.text = tvTagStr
    }

    fun applyNameWithSets(name: CharSequence, prettyExpireTm: Long, vipExpireTm: Long = 0, showPretty: Boolean = false, showVip: Boolean = false, showPrettyGray: Boolean = false, showVipGray: Boolean = false, isHideBatId: Boolean = false, sets: ByteArray?, isGroup: Boolean = false, isOfficial: Boolean = false, isUni: Boolean = false, tvTagStr: String = "", isVef: Boolean = false) {
        // Converts the raw sets bytes into the colour value with UserHelper.parseUserColor, then
        // passes them on positionally up to isOfficial.
        applyName(name, prettyExpireTm, vipExpireTm, showPretty, showVip, showPrettyGray, showVipGray, isHideBatId, UserHelper.parseUserColor(sets), isGroup, isOfficial, tvTagStr = tvTagStr, isUni = isUni, isVef = isVef)
    }

    /**
     * 群名片为官方号时，设置显示名称、官方图标显示、靓号
     */
    fun showOfficialName(name: CharSequence, prettyExpireTm: Long, isOfficial: Boolean, colorSet: Int = -1) {
        // Always runs in group mode with showPretty true and a VIP expiry of 0, so the VIP tag is
        // hidden and name hiding is off.
        applyName(name, prettyExpireTm, 0, true, false, false, false, false, colorSet, true, isOfficial)
    }

    fun applyHistoryVip(vipExpireTm: Long) {
        // The current text is read before the branch, so the else branch writes back whatever is
        // shown now; after an SVIP call has blanked the text, only applyName or setName brings a
        // name back.
        val name = tvName.text
        when (SpUserHelper.resolveVipStatus(vipExpireTm)) {
            VipStatus.SVIP -> {
                tvName.text = ""
                tvName.setBackgroundResource(R.mipmap.btn_hisvip)
            }

            else -> {
                tvName.text = name
                tvName.background = null
            }
        }
    }

    fun setAdminIcon(show: Boolean, isPretty: Boolean = false, colorSet: Int = -1, isGroup: Boolean = false) {
        adminIconView.isVisible = show
        // Returning early leaves the icon's earlier role style in place while it is hidden.
        if (!show) {
            return
        }
        adminIconView.setOfficialType(isGroup)
        GroupHelpUtils.applyRoleTextStyle(adminIconView, isPretty, colorSet, isGroup)
    }


    fun setPrettyTagVisible(pretty: Boolean) {
        prettyTagView.isVisible = pretty
    }

    /**
     * VIP and SVIP always show a yellow tag with red text, and a trailing space is added after the
     * label; other states show a gray tag only when showVipGray is set.
     */
    fun setVipTag(vipExpireTm: Long, showVip: Boolean, showVipGray: Boolean) {
        if (!showVip) {
            vipTagView.visibility = View.GONE
            return
        }
        val status = SpUserHelper.resolveVipStatus(vipExpireTm)
        when (status) {
            VipStatus.VIP -> {
                vipTagView.visibility = View.VISIBLE
                vipTagView.setTextColor(UiUtil.getColor(R.color.color_DA2319))
                vipTagView.text = "${UiUtil.getString2(R.string.vip_upper_str)} "
                vipTagView.setBackgroundResource(R.drawable.bg_corners_yellow_2dp)
            }

            VipStatus.SVIP -> {
                vipTagView.visibility = View.VISIBLE
                vipTagView.setTextColor(UiUtil.getColor(R.color.color_DA2319))
                vipTagView.text = "${UiUtil.getString2(R.string.svip_upper_str)} "
                vipTagView.setBackgroundResource(R.drawable.bg_corners_yellow_2dp)
            }

            VipStatus.SVIP_PAST -> {
                vipTagView.isVisible = showVipGray
                // Because of the early return, showVip is always true here, so the gray SVIP
                // styling is applied even when showVipGray keeps the tag hidden.
                if (showVip) {
                    vipTagView.setTextColor(UiUtil.getColor(R.color.white))
                    vipTagView.text = "${UiUtil.getString2(R.string.svip_upper_str)} "
                    vipTagView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                }
            }

            else -> {
                vipTagView.isVisible = showVipGray
                if (showVipGray) {
                    vipTagView.setTextColor(UiUtil.getColor(R.color.white))
                    vipTagView.text = "${UiUtil.getString2(R.string.vip_upper_str)} "
                    vipTagView.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                }
            }
        }
    }

    fun setExpUpTimes(times: Double) {
        // A ViewStub can be inflated only once, since inflating takes it out of its parent;
        // setting the field to null makes later calls skip straight to updating the text.
        stubLast?.let {
            it.layoutResource = R.layout.view_exp_up_times_tag
            it.inflate()
            stubLast = null
        }

        // Shown with Double.toString, so 1.5 shows as "1.5" and 2.0 as "2.0".
        findViewById<AppCompatTextView>(R.id.tvExpediteTimes).text = times.toString()
    }

    @Deprecated(message = "列表中尽量使用 setText")
    fun setName(name: CharSequence) {
        // Tags and icons keep their current state. Resetting both expiry times to 0 means any
        // later click reports validity computed from 0.
        tvName.text = name
        tvName.setTextColor(textColor)
        prettyExpireTm = 0L
        vipExpireTm = 0L
    }

    /**
     * Applies the same pixel size to the name and the extra tag; lineSpacing and iconScale keep
     * the values worked out in init.
     */
    fun setNameSize(sizePX: Float) {
        nameSize = sizePX
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
    }

    fun setNotSfzShow(isVef: Boolean) {
        // Always makes the icon visible; the flag only chooses which image it shows.
        vefIconView.visibility = View.VISIBLE
        vefIconView.setImageResource(if (isVef) R.mipmap.icon_name_aut else R.mipmap.icon_name_autge)
    }

    fun setNotUniShow(isUni: Boolean) {
        onlyIconView.visibility = View.VISIBLE
        onlyIconView.setImageResource(if (isUni) R.mipmap.icon_only else R.mipmap.icon_onlyg)
    }

    /**
     * 设置各View的点击事件
     */
    fun setOnViewClickListener(listener: (clickType: Int, isPrettyValid: Boolean, isVipValid: Boolean) -> Unit) {
        // Each handler works out both validity flags from the stored expiry fields when the click
        // happens, not when the listener is registered.
        viewClickListener = listener
        tvName.forbidAccessibility()
        tvName.singleClick {
            val isVipValid = SpUserHelper.hasVipOrHonor(vipExpireTm)
            val isPrettyValid = SpUserHelper.isPrettyExpireValid(prettyExpireTm)
            listener?.invoke(CLICK_NAME, isPrettyValid, isVipValid)
        }
        prettyTagView.forbidAccessibility()
        prettyTagView.singleClick {
            val isVipValid = SpUserHelper.hasVipOrHonor(vipExpireTm)
            val isPrettyValid = SpUserHelper.isPrettyExpireValid(prettyExpireTm)
            listener?.invoke(CLICK_PRETTY_TAG, isPrettyValid, isVipValid)
        }
        vipTagView.forbidAccessibility()
        vipTagView.singleClick {
            val isVipValid = SpUserHelper.hasVipOrHonor(vipExpireTm)
            val isPrettyValid = SpUserHelper.isPrettyExpireValid(prettyExpireTm)
            listener?.invoke(CLICK_VIP_TAG, isPrettyValid, isVipValid)
        }
        onlyIconView.forbidAccessibility()
        onlyIconView.singleClick {
            val isVipValid = SpUserHelper.hasVipOrHonor(vipExpireTm)
            val isPrettyValid = SpUserHelper.isPrettyExpireValid(prettyExpireTm)
            listener?.invoke(CLICK_ONLY_ICON, isPrettyValid, isVipValid)
        }
        vefIconView.forbidAccessibility()
        vefIconView.singleClick {
            val isVipValid = SpUserHelper.hasVipOrHonor(vipExpireTm)
            val isPrettyValid = SpUserHelper.isPrettyExpireValid(prettyExpireTm)
            listener?.invoke(CLICK_VEF_ICON, isPrettyValid, isVipValid)
        }
    }

    /**
     * 设置文字颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        tvName.setTextColor(color)
        // The stored colour is what setName reapplies and what applyName passes to
        // UserHelper.setNameColor.
        textColor = color
    }

    fun setTextColorAttr(@AttrRes attrRes: Int) {
        // Resolves the attribute against the current theme through getThemeColor, then stores the
        // colour like setTextColor does.
        val color = getThemeColor(attrRes)
        setTextColor(color)
    }

    fun setTextColorRes(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
