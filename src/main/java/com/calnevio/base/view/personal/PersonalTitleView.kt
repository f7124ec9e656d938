/*
 * Renders a profile title bar: a name, or a status text for a killed or disabled user, plus an
 * optional gender/age badge and a right-side control that is either an icon or a text button.
 * `bindUser` and `setUser` store the current `UserTable` and redraw, and `updateAlias` and
 * `setGpMemberName` later redraw from that stored user. XML attributes are read once in `init`,
 * then the three click handlers are wired to forward taps to an `OnTitleListener`.
 */
package com.calnevio.base.view.personal

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.databinding.ViewPersonalTitleBinding
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.PrettyVipNameView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil

class PersonalTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; it is
     * declared above `init` so the bindings exist when `init` runs.
     */
    private val binding =
        ViewPersonalTitleBinding.inflate(LayoutInflater.from(context), this, true)
    private var titleListener: OnTitleListener? = null
    /**
     * Its default of true is the fallback passed to `getBoolean`, so it must be initialised before
     * `init`, which it is by declaration order.
     */
    private var showMore = true

    private var groupMember: GroupMemberTable? = null
    var userDb: UserTable? = null
        private set

    /**
     * Edits the stored user in place and redraws through `setUser` with its defaults (age shown,
     * ID check automatic); with no stored user nothing is redrawn, but `onUpdated` still runs and
     * receives null.
     */
    fun updateAlias(alias: CharSequence, bs: ByteArray?, onUpdated: ((UserTable?) -> Unit)?) {
        userDb?.apply {
            this.alias = alias.toString()
            this.links = bs
            setUser(this)
        }
        onUpdated?.let { it(userDb) }
    }

    fun bindUser(
        isContact: Boolean,
        isGroupMember: Boolean,
        user: UserTable?,
        member: GroupMemberTable?
    ) {
        // Both references are saved before any branch, so they are kept even when an early return
        // skips drawing.
        this.groupMember = member
        this.userDb = user
        // For a contact, the user data is not drawn: the icon is made invisible and a fixed
        // protection string replaces the name.
        if (isContact) {
            setRightVisible(false)
            setDisplayName(UiUtil.getString2(R.string.group_member_protect))
        } else {
            // A null user leaves whatever was shown before.
            if (user == null) return
            // Kill is tested first, so a user both killed and disabled shows the kill text;
            // `setDisplayName` also hides the age badge here.
            if (user.isKill() || user.isDisable()) {
                setDisplayName(
                    UiUtil.getString2(
                        if (user.isKill()) R.string.user_is_kill else R.string.user_is_diable
                    )
                )
                return
            }
            // A group member's name takes priority, falling back to the user's own `showName` when
            // `member` is null.
            binding.tvNameTitle.bindDataWithBytes(
                member?.showName ?: user.showName,
                user.prettyExpireTm,
                user.vip,
                userBytes = user.sets
            )
            setAgeVisible(true)
            SimpleUtils.showGenderAge(user.birthday, user.userGender(), binding.genderAgeView)
        }
    }

    fun resetState() {
        setAgeVisible(false)
        setRightVisible(false)
    }

    fun hideMoreAndSure() {
        binding.imgMore.visibility = View.GONE
        binding.btnSure.visibility = View.GONE
    }

    init {
        // Runs only when built from XML; with `rightIsText` the text button replaces the icon.
        attrs?.run {
            // R引用这里访问的是自己项目中的R文件
            val typedArray: TypedArray =
                context.obtainStyledAttributes(this, R.styleable.PersonalTitleView)
            showMore = typedArray.getBoolean(R.styleable.PersonalTitleView_showMore, showMore)
            val rightIsText =
                typedArray.getBoolean(R.styleable.PersonalTitleView_rightIsText, false)
            if (rightIsText) {
                binding.imgMore.visibility = View.GONE
                binding.btnSure.visibility = View.VISIBLE
            }
            // Recycled after all reads, because the array must not be used afterwards.
            typedArray.recycle()
        }
        // Also applies with no attributes, but then `showMore` is still true.
        if (!showMore) {
            binding.imgMore.visibility = View.GONE
        }

        initEvent()
    }

    // Each click handler ignores repeated clicks within 800 ms
    private fun initEvent() {
        binding.imgBack.run {
            forbidAccessibility()
            setOnClickListener {
                val nowTime = System.currentTimeMillis()
                // Checkable views skip the 800 ms throttle; only an accepted click updates
                // `lastClickTime`.
                if (nowTime - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = nowTime
                    titleListener?.onMoreClick2()
                }
            }
        }
        binding.imgMore.run {
            forbidAccessibility()
            setOnClickListener {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = nowTime
                    // With a stored user this reports its uid first, then calls `onSureClick`
                    // whether or not a user is stored.
                    userDb?.let {
                        titleListener?.onUserClick(it.uid)
                    }
                    titleListener?.onSureClick()
                }
            }
        }
        binding.btnSure.run {
            forbidAccessibility()
            setOnClickListener {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = nowTime
                    titleListener?.onSureClick()
                }
            }
        }
    }

    /**
     * A null user only clears the stored reference and leaves the display unchanged; passing false
     * for `isAutoVerifyId` forces `hasIdCard` to false.
     */
    fun setUser(user: UserTable?, isShowAge: Boolean = true, isAutoVerifyId: Boolean = true) {
        userDb = user
        if (user != null) {
            if (user.isKill() || user.isDisable()) {
                setDisplayName(
                    UiUtil.getString2(
                        if (user.isKill()) R.string.user_is_kill else R.string.user_is_diable
                    )
                )
                return
            }

            binding.tvNameTitle.bindUser(
                user,
                hasIdCard = if (isAutoVerifyId) user.isVefSfz else false
            )
            setAgeVisible(isShowAge)
            if (isShowAge) {
                SimpleUtils.showGenderAge(user.birthday, user.userGender(), binding.genderAgeView)
            }
        }
    }

    /**
     * The age badge is hidden unless `isAge` is true, so status texts never show age.
     */
    fun setDisplayName(name: CharSequence, isAge: Boolean = false) {
        binding.tvNameTitle.setName(name)
        setAgeVisible(isAge)
    }

    fun setAgeVisible(isVisible: Boolean) {
        binding.genderAgeView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing without a stored user and leaves age visibility as it was.
     */
    fun setGpMemberName(name: String) {
        userDb?.run {
            if (this.isKill() || this.isDisable()) {
                setDisplayName(
                    UiUtil.getString2(
                        if (this.isKill()) R.string.user_is_kill else R.string.user_is_diable
                    )
                )
                return
            }

            binding.tvNameTitle.bindDataWithBytes(
                name,
                this.prettyExpireTm,
                this.vip,
                userBytes = this.sets
            )
        }
    }

    /**
     * Always leaves exactly one of the icon and text button visible.
     */
    fun setRightType(isText: Boolean) {
        binding.imgMore.visibility = if (isText) View.GONE else View.VISIBLE
        binding.btnSure.visibility = if (isText) View.VISIBLE else View.GONE
    }

    fun getTitleView(): PrettyVipNameView? {
        return binding.tvNameTitle
    }

    fun setOnTitleListener(titleListener: OnTitleListener) {
        this.titleListener = titleListener
    }

    fun setRightText(txt: String) {
        binding.btnSure.text = txt
    }

    /**
     * Uses INVISIBLE rather than GONE, so the icon's space stays in the layout; the text button is
     * left untouched.
     */
    fun setRightVisible(b: Boolean) {
        binding.imgMore.visibility = if (b) View.VISIBLE else View.INVISIBLE
    }

    interface OnTitleListener {
        /**
         * The only method without a default body, so every listener must implement it; the back
         * button calls it.
         */
        fun onMoreClick2()
        /**
         * Default bodies (here and below), so listeners only override what they need.
         */
        fun onUserClick(uid: Long) {}
        fun onSureClick() {}
        fun onMoreClick() {}
    }
}
