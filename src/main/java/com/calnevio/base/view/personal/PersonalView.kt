/*
 * Renders one user's profile header from a UserTable: nickname, id line, signature, grade badge,
 * area, tags, avatar and ranking icons, and routes taps to other screens. bindUser is the entry
 * point; it stores the user and the masking flag, then fills each sub-view and starts background
 * lookups for grade, area and rank. The click listeners registered in init read userDb and
 * maskSensitive when they fire, so they follow whatever was bound last. Grade results arrive off
 * the main thread and reach the UI through setGrade. cancelGradeJob lets the host stop a pending
 * grade lookup.
 */
package com.calnevio.base.view.personal

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.databinding.ViewPersonalHeadBinding
import com.calnevio.base.http.repository.GradeRepository
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.viewmodel.AreaVM
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.flexbox.FlexboxLayout
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isBlankText
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.calnevio.base.view.text.RadiusBackgroundSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class PersonalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the head layout becomes a child of this
     * ConstraintLayout during construction.
     */
    private val binding: ViewPersonalHeadBinding =
        ViewPersonalHeadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the running grade lookup so a later checkGrade or cancelGradeJob can cancel it; it
     * stays null until the first network query.
     */
    private var gradeJob: Job? = null

    /**
     * The last non-null user passed to bindUser; click handlers read it at tap time, and outside
     * code can read it but not assign it.
     */
    var userDb: UserTable? = null
        private set

    // 是否脱敏展示：为 true 时昵称 / batId 打星，并屏蔽头像、id、等级、标签等点击跳转
    private var maskSensitive = false

    private val areaVm by lazy { AreaVM() }
    private val gradeRep by lazy { GradeRepository() }
    private val userRep by lazy { UserRepository() }
    /**
     * Lazy, so the hint's original text is captured on the first setGrade before that text is
     * replaced; later calls reuse this prefix instead of stacking badges.
     */
    private val gradeHintPrefix by lazy { binding.gradeHint.text.toString() }

    init {
        // With no XML attributes nothing is read, and the container keeps its layout background.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PersonalView)
            val backgroundColor =
                typedArray.getColor(R.styleable.PersonalView_pvBackgroundColor, Color.WHITE)
            // A color equal to the white default is treated as "not set" and leaves the layout
            // background alone.
            if (backgroundColor != Color.WHITE) {
                binding.container.setBackgroundColor(backgroundColor)
            }
            // Recycling returns the TypedArray to the framework, so it must not be read after this
            // line.
            typedArray.recycle()
        }
        initEvent()
    }

    fun checkGrade(userDb: UserTable) {
        // A positive grade already stored locally is shown without a network query.
        // Cancel any earlier lookup so a late result for a previously bound user cannot overwrite
        // this one's grade.
        gradeJob?.cancel()
        if (userDb.grade > 0) {
            setGrade(userDb.grade)
            return
        }

        gradeJob = CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            val result = userRep.queryUserGrade(userDb.uid)
            if (!result.success()) {
                // A failed query falls back to the stored grade, which is zero or less on this
                // path, so setGrade shows it as level 1.
                return@runIoThreadTryCatchPrintTrack setGrade(userDb.grade)
            }
            // The fetched grade is written to the local user row, and the row's grade is what gets
            // shown; a null row shows grade 0, which displays as level 1.
            val userTable = DbConverter.instance.updateUserGrade(userDb.uid, result.body!!.data)
            //更新本地缓存
            setGrade(userTable?.grade ?: 0)
        }
    }

    /**
     * Listeners are registered once and read the current userDb and maskSensitive when fired, so
     * rebinding needs no re-registration.
     */
    private fun initEvent() {
        //头像点击
        binding.imgHead.forbidAccessibility()
        binding.imgHead.setOnClickListener {
            // 800ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a last click at 1000 ms and a new one at 1500 ms differ by 500, which is
            // not over 800, so the tap is ignored; Checkable views always pass.
            if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                val user = userDb
                // Preview opens only once a user is bound and has a non-empty avatar.
                if (user != null && user.avatar.isNotEmpty()) {
                    ArouterUtils.jumpToSingPicturePreview(context, binding.imgHead.getAvatarView(), user.avatar)
                }
            }
        }

        //自定义签名长按
        binding.tvPersonalizedSignature.setOnLongClickListener {
            userDb?.let {
                if (it.signature.isNotEmpty()) {
                    SimpleUtils.copyToClipboard(it.signature)
                    UiUtil.showToast(R.string.ok_copy_it)
                }
            }
            // Returning true consumes the long press even when there was nothing to copy.
            return@setOnLongClickListener true
        }

        binding.tvNickName.setOnViewClickListener { rootLtType, _, _ ->
            if (maskSensitive) return@setOnViewClickListener
            // Only type 3 opens the help page; every other type does nothing.
            when (rootLtType) {
                3 -> {
                    ArouterUtils.openWebHelpPage()
                }
            }
        }

        binding.tvBatId.setOnViewClickListener { rootLtType, _, showCopyIdIcon ->
            if (maskSensitive) return@setOnViewClickListener
            // Type 0 copies the id, or opens the grade page when the copy icon is shown but the
            // name text is blank; type 1 opens the pretty-id page and type 2 the grade page.
            when (rootLtType) {
                0 -> {
                    if (showCopyIdIcon && binding.tvBatId.tvName.text.toString().isBlankText()) {
                        //id 暂未设置
                        ArouterUtils.openGradeMain()
                    } else {
                        val batId = userDb?.batId
                        SimpleUtils.copyToClipboard(batId!!)
                        UiUtil.showToast(R.string.ok_copy_it)
                    }
                }

                1 -> {
                    ArouterUtils.openMyPretty()
                }

                2 -> {
                    ArouterUtils.openGradeMain()
                }

                else -> {}
            }
        }

        //等级点击
        binding.gradeView.forbidAccessibility()
        binding.gradeView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                val user = userDb
                // Taps on a masked or unbound view are swallowed after the debounce check.
                if (!maskSensitive && user != null) {
                    ArouterUtils.openGradeMain(user)
                }
            }
        }
    }

    /**
     * Fills the id line, showing batId as stars when masked, and passes VIP, pretty-id expiry,
     * official flags and verification state to the id view.
     */
    private fun setBatID(user: UserTable) {
        binding.tvBatId.visibility = VISIBLE
        // The same VIP check decides both hideWithSVip and whether the VIP name style is applied.
        val vip = SpUserHelper.isAllowedWithVip(user.switches, user.vip)
        binding.tvBatId.bindDataWithBytes(
            UiUtil.getFormattedString(
                R.string.bat_id_format,
                if (maskSensitive) SimpleUtils.maskWithStars(user.batId, 1) else user.batId
            ),
            user.prettyExpireTm,
            user.vip,
            showPrettyFlag = true,
            showVipIcon = true,
            hideWithSVip = vip,
            userBytes = user.sets,
            flags = user.official,
            showSfzIcon = user.isVefSfz
        )

        if (vip) {
            binding.tvBatId.applyVipNameStyle(user.vip)
        }

        // The copy icon appears only when the id text is non-empty and the view is not masked.
        if (!binding.tvBatId.tvName.text.isNullOrEmpty() && !maskSensitive) {
            binding.tvBatId.showCopyIdIcon()
        }
    }

    /**
     * Builds one chip per parsed tag in the flexbox, or hides the box when there are no tags.
     */
    private fun setTags(keywords: String) {
        val tagList = SimpleUtils.parseStringList(keywords).map { UserTagBean(it, 0) }
        if (tagList.isEmpty()) {
            binding.fBoxLayout.visibility = GONE
            return
        }

        binding.fBoxLayout.visibility = VISIBLE
        // Old chips are removed first so that rebinding does not duplicate them.
        binding.fBoxLayout.removeAllViews()
        tagList.forEach { tag ->
            val textView = AppCompatTextView(context)
            textView.text = tag.tagName
            textView.textSize = 11f
            textView.setSingleLine()
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.maxWidth = UiUtil.dpToPx(150f)
            textView.setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
            textView.setBackgroundResource(R.drawable.bg_corners_blue_2dp)
            val dp5 = UiUtil.dpToPx(5f)
            val dp4 = UiUtil.dpToPx(4f)
            textView.setPadding(dp5, dp4, dp5, dp4)
            binding.fBoxLayout.addView(textView)

            // Margins are set after addView, because the chip carries FlexboxLayout.LayoutParams
            // only after it has been added; each side gets 2dp.
            val layoutParams = textView?.layoutParams
            if (layoutParams is FlexboxLayout.LayoutParams) {
                val dp2 = UiUtil.dpToPx(2f)
                layoutParams.setMargins(dp2, dp2, dp2, dp2)
            }
            textView?.layoutParams = layoutParams

            textView.forbidAccessibility()
            textView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    // The mask flag is checked at tap time, so chips built before a later masked
                    // bind also stop navigating.
                    if (!maskSensitive) {
                        ArouterUtils.openTagUserList(tag.tagName)
                    }
                }
            }
        }
    }

    // masked 为 true 时昵称、batId 打星显示，且不响应点击跳转
    fun bindUser(userData: UserTable?, masked: Boolean = false) {
        // A null user returns early and leaves the previous binding and flags untouched.
        if (userData == null) return
        // The flag is set before any sub-view is filled, because nickname formatting, setBatID and
        // the listeners all read it.
        maskSensitive = masked
        userDb = userData

        //昵称
        val nickName =
            UiUtil.getFormattedString(
                R.string.alias_format,
                if (userData.nickname.isBlankText()) UiUtil.getString2(R.string.unKnow) else (if (masked) SimpleUtils.maskWithStars(
                    userData.nickname
                ) else userData.nickname)
            )
        binding.tvNickName.bindData(
            nickName,
            0L
        )
        // The nickname copy icon is shown only for isUni users and only when the view is not
        // masked.
        if (userData.isUni && !masked) binding.tvNickName.showCopyIdIcon()

        //签名
        SimpleUtils.showSignature(userData.signature, binding.tvPersonalizedSignature)

        //等级
        checkGrade(userData)

        // The area is looked up only when isBit17Clear holds for the user's switches; otherwise it
        // is hidden.
        if (!SpUserHelper.isBit17Clear(userData.switches)) {
            binding.tvArea.visibility = GONE
        } else {
            areaVm.appealIpLoc(userData.uid) { data ->
                if (this@PersonalView.context == null) return@appealIpLoc

                // A blank result hides the area text.
                if (data.isBlankText()) {
                    binding.tvArea?.visibility = GONE
                } else {
                    binding.tvArea?.visibility = VISIBLE
                    SimpleUtils.showArea(data, binding.tvArea)
                }
            }
        }

        //标签
        setTags(userData.tags)

        //禁用
        if (userData.isKill() || userData.isDisable()) {
            maskSensitive = true // 禁用账号固定脱敏展示，后续 setBatID 等不再暴露敏感信息
            // Disabled views ignore taps, and the avatar is replaced with the theme's
            // disabled-head drawable instead of the user's picture.
            binding.imgHead.setEnabled(false)
            binding.tvBatId.setEnabled(false)
            binding.gradeView.setEnabled(false)
            binding.imgHead.getAvatarView().setImageResource(
                UiUtil.getAttrDrawableRes(
                    context,
                    R.attr.ic_disable_head
                )
            )
            setBatID(userData)
        } else {
            binding.imgHead.setEnabled(true)
            binding.tvBatId.setEnabled(true)
            binding.gradeView.setEnabled(true)
            binding.imgHead.bindUser(
                userData.avatar,
                userData.showName,
                userData.uid,
                userData.vip
            )
            setBatID(userData)
        }

        // The ranking lookup runs on every bind, whether or not the view is masked.
        setRankingIcon(userData.uid)
    }

    /**
     * A grade of zero or less displays as level 1: grade 0 shows 1 and grade 7 shows 7. The text
     * is rebuilt on the UI thread from the saved prefix plus a spaced, rounded badge, so repeated
     * calls replace the badge rather than add to it.
     */
    private fun setGrade(grade: Int) {
        val local = if (grade <= 0) 1 else grade
        ThreadUtils.runOnUiThread {
            val span = SpanUtils().appendSpace(10)
                .append(UiUtil.getFormattedString(R.string.grade_num_def, local))
                .setFontSize(10, true)
                .setSpans(RadiusBackgroundSpan(Color.WHITE, UiUtil.getColor(R.color.color_FF9D3B), 5))
                .create()
            binding.gradeHint.text = gradeHintPrefix
            binding.gradeHint.append(span)
            binding.gradeView.setGrade(local)
        }
    }

    private fun setRankingIcon(uid: Long) {
        areaVm.launchOnIoTryCatchPrintTrack {
            // Both rank queries run at the same time through async and are then awaited; each
            // result maps to an icon resource or to null.
            val rankDeferred = async {
                gradeRep.isInGradeRank20(uid)
            }

            val rankDayDeferred = async {
                gradeRep.isInGradeDayRank20(uid)
            }

            val totalRanking = rankDeferred.await()
            val dayRanking = rankDayDeferred.await()

            val totalRankResId = SimpleUtils.getTopIcon(totalRanking)
            val dayRankResId = SimpleUtils.getDailyTopIcon(dayRanking)

            // On the main thread, any icon that was found hides the nickname text and shows that
            // icon; a null result leaves the views unchanged.
            withContext(Dispatchers.Main) {
                totalRankResId?.let {
                    binding.tvNickName?.visibility = GONE
                    binding.imgTop?.visibility = VISIBLE
                    binding.imgTop?.setImageResource(it)
                }

                dayRankResId?.let {
                    binding.tvNickName?.visibility = GONE
                    binding.imgDayRank?.visibility = VISIBLE
                    binding.imgDayRank?.setImageResource(it)
                }
            }
        }
    }

    /**
     * Cancels only the grade lookup; the area and rank coroutines are not tracked here.
     */
    fun cancelGradeJob() {
        gradeJob?.cancel()
    }
}
