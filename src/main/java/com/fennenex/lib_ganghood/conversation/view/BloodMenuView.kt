/*
 * Shows health and mana values for the player and another participant, plus a state button, a
 * close button, a level label and a chat badge, all inflated from one layout into this
 * ConstraintLayout. Callers push data in through the event appliers, the signed-change methods and
 * the bar updaters, which find the target child by id on every call rather than caching
 * references. Four controls forward clicks to an optional listener through an 800 ms debounce.
 * collapsePanel and expandPanel swap between two groups of children. raiseLayout and lowerLayout
 * slide the two panel frames, keeping each frame's raised flag in its view tag.
 */
package com.fennenex.lib_ganghood.conversation.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.event.UpdateBuffRoundSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateUserSeatReplySucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.widget.BadgeView
import com.fennenex.lib_ganghood.widget.GHTextView
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.skin.SkinManager

class BloodMenuView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Built only on first use by setChatBadgeCount or bindBadgeToState, with all four badge
     * margins set to zero.
     */
    private val mBadgeViewChat: BadgeView by lazy {
        BadgeView(context).apply { setBadgeMargin(0, 0, 0, 0) }
    }

    /**
     * Nullable, so a debounced click made before a listener is assigned calls nothing.
     * setLastClickTime still runs, so that click still starts a new 800 ms window.
     */
    var listener: OnMenuStateListener? = null

    init {
        // Inflation must run before the lookups below, because every findViewById in this class
        // depends on the children added here with this view as parent.
        LayoutInflater.from(context).inflate(R.layout.view_blood_menu, this)
        // Clicks within 800 ms of the previous one are ignored
        findViewById<GHTextView>(R.id.mGhTextViewHp).apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // The stored time changes only when a click is accepted, so the window counts from
                // the last accepted click. For example, with an accepted click at 1000 ms, a click
                // at 1500 ms is dropped (500 is not above 800) and one at 1900 ms passes (900). If
                // the view implements Checkable, the time test is skipped and every click passes.
                if (currentTimeMillis - getLastClickTime(this) > 800 || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    listener?.onMenuHidden()
                }
            }
        }
        findViewById<GHTextView>(R.id.mGhTextViewMp).apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800 || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    listener?.onMenuHidden()
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.btnState).apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800 || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    // The state icon reports onMenuShown, while the two text labels above report
                    // onMenuHidden for the same kind of tap.
                    listener?.onMenuShown()
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.btnClose).apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800 || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    listener?.onMenuToggled()
                }
            }
        }
        SkinManager.register(this@BloodMenuView)
    }


    /**
     * Accepts any object and does nothing unless it is one of the two event types. It writes to
     * the mGhTextViewHp and mGhTextViewMp labels, not to the mGhTextViewOther labels used by
     * showOtherHpChange. A seat reply shows only gains: an addhp or addmp of zero or less shows
     * nothing.
     */
    fun applyOtherEvent(event: Any) {
        if (event is UpdateUserSeatReplySucceedEvent) {
            if (event.userSeatReplyRes.addhp > 0) {
                // The safe call skips the update if the layout has no view with this id, instead
                // of throwing.
                findViewById<GHTextView>(R.id.mGhTextViewHp)?.apply {
                    showText(R.color.color_FF2020, "+${event.userSeatReplyRes.addhp}", false)
                }
            }
            if (event.userSeatReplyRes.addmp > 0) {
                findViewById<GHTextView>(R.id.mGhTextViewMp)?.apply {
                    showText(R.color.color_007EFF, "+${event.userSeatReplyRes.addmp}", false)
                }
            }
        } else if (event is UpdateBuffRoundSucceedEvent) {
            // A buff round shows any nonzero delta. For example, dthp 5 becomes "+5" and dthp -3
            // becomes "-3", because the minus sign comes from the number itself, so only positive
            // values need a prefix.
            if (event.buffRoundRes.dthp != 0) {
                findViewById<GHTextView>(R.id.mGhTextViewHp)?.apply {
                    showText(
                        R.color.color_FF2020,
                        if (event.buffRoundRes.dthp > 0) {
                            "+${event.buffRoundRes.dthp}"
                        } else {
                            "${event.buffRoundRes.dthp}"
                        },
                        false
                    )
                }
            }
            if (event.buffRoundRes.dtmp != 0) {
                findViewById<GHTextView>(R.id.mGhTextViewMp)?.apply {
                    showText(
                        R.color.color_007EFF,
                        if (event.buffRoundRes.dtmp > 0) {
                            "+${event.buffRoundRes.dtmp}"
                        } else {
                            "${event.buffRoundRes.dtmp}"
                        },
                        false
                    )
                }
            }
        }

    }

    /**
     * Same rules as applyOtherEvent, but it writes to the mGhTextViewSelfHp and mGhTextViewSelfMp
     * labels. These are the same labels that showSelfHpChange and showHpMessage write to.
     */
    fun applySelfEvent(event: Any) {
        if (event is UpdateUserSeatReplySucceedEvent) {
            if (event.userSeatReplyRes.addhp > 0) {
                findViewById<GHTextView>(R.id.mGhTextViewSelfHp)?.apply {
                    showText(R.color.color_FF2020, "+${event.userSeatReplyRes.addhp}", false)
                }
            }
            if (event.userSeatReplyRes.addmp > 0) {
                findViewById<GHTextView>(R.id.mGhTextViewSelfMp)?.apply {
                    showText(R.color.color_007EFF, "+${event.userSeatReplyRes.addmp}", false)
                }
            }
        } else if (event is UpdateBuffRoundSucceedEvent) {
            if (event.buffRoundRes.dthp != 0) {
                findViewById<GHTextView>(R.id.mGhTextViewSelfHp)?.apply {
                    showText(
                        R.color.color_FF2020,
                        if (event.buffRoundRes.dthp > 0) {
                            "+${event.buffRoundRes.dthp}"
                        } else {
                            "${event.buffRoundRes.dthp}"
                        },
                        false
                    )
                }
            }
            if (event.buffRoundRes.dtmp != 0) {
                findViewById<GHTextView>(R.id.mGhTextViewSelfMp)?.apply {
                    showText(
                        R.color.color_007EFF,
                        if (event.buffRoundRes.dtmp > 0) {
                            "+${event.buffRoundRes.dtmp}"
                        } else {
                            "${event.buffRoundRes.dtmp}"
                        },
                        false
                    )
                }
            }
        }
    }

    /**
     * Raises the chosen frame by 20 pixels once. The tag works as a raised flag, so a second call
     * while raised returns early. A null tag counts as lowered. Nothing else may put a non-Boolean
     * tag on these frames, or the cast throws.
     */
    fun raiseLayout(self: Boolean) {
        if (self) {
            if (findViewById<FrameLayout>(R.id.fl_layout_self).tag != null) {
                if (findViewById<FrameLayout>(R.id.fl_layout_self).tag as Boolean) return
            }
            findViewById<FrameLayout>(R.id.fl_layout_self).tag = true
            // The animator starts explicitly from 0, so the move always runs from the resting
            // position over ObjectAnimator's default duration.
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_layout_self), "translationY", 0f, -20f).start()
        } else {
            if (findViewById<FrameLayout>(R.id.fl_layout_other).tag != null) {
                if (findViewById<FrameLayout>(R.id.fl_layout_other).tag as Boolean) return
            }
            findViewById<FrameLayout>(R.id.fl_layout_other).tag = true
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_layout_other), "translationY", 0f, -20f).start()
        }

    }

    /**
     * Reverse of raiseLayout. A tag of false returns early. A null tag does not return early, so
     * the first call on a frame that was never raised still plays the -20 to 0 animation and
     * records false.
     */
    fun lowerLayout(self: Boolean) {
        if (self) {
            if (findViewById<FrameLayout>(R.id.fl_layout_self).tag != null) {
                if (!(findViewById<FrameLayout>(R.id.fl_layout_self).tag as Boolean)) return
            }
            findViewById<FrameLayout>(R.id.fl_layout_self).tag = false
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_layout_self), "translationY", -20f, 0f).start()
        } else {
            if (findViewById<FrameLayout>(R.id.fl_layout_other).tag != null) {
                if (!(findViewById<FrameLayout>(R.id.fl_layout_other).tag as Boolean)) return
            }
            findViewById<FrameLayout>(R.id.fl_layout_other).tag = false
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_layout_other), "translationY", -20f, 0f).start()
        }
    }

    /**
     * Skips a zero change and formats the sign: content 7 gives "+7", content -4 gives "-4".
     * seatId and isShowIcon are passed unchanged to showText, and its other callers pass a color
     * resource in that first position.
     */
    fun showOtherHpChange(seatId: Int, content: Int, isShowIcon: Boolean) {
        if (content == 0) return
        findViewById<GHTextView>(R.id.mGhTextViewOtherHp)?.apply {
            showText(seatId, if (content > 0) "+$content" else "$content", isShowIcon)
        }
    }

    fun showOtherMpChange(seatId: Int, content: Int, isShowIcon: Boolean) {
        if (content == 0) return
        findViewById<GHTextView>(R.id.mGhTextViewOtherMp)?.apply {
            showText(seatId, if (content > 0) "+$content" else "$content", isShowIcon)
        }
    }

    fun showSelfHpChange(seatId: Int, content: Int, isShowIcon: Boolean) {
        if (content == 0) return
        findViewById<GHTextView>(R.id.mGhTextViewSelfHp)?.apply {
            showText(seatId, if (content > 0) "+$content" else "$content", isShowIcon)
        }
    }

    fun showSelfMpChange(seatId: Int, content: Int, isShowIcon: Boolean) {
        if (content == 0) return
        findViewById<GHTextView>(R.id.mGhTextViewSelfMp)?.apply {
            showText(seatId, if (content > 0) "+$content" else "$content", isShowIcon)
        }
    }

    /**
     * An empty message is skipped. isShowSelf chooses between the self and other hp labels, and no
     * icon is requested.
     */
    fun showHpMessage(seatId: Int, content: String, isShowSelf: Boolean) {
        if (content.isEmpty()) return
        if (isShowSelf) {
            findViewById<GHTextView>(R.id.mGhTextViewSelfHp)?.apply {
                showText(seatId, content, false)
            }
        } else {
            findViewById<GHTextView>(R.id.mGhTextViewOtherHp)?.apply {
                showText(seatId, content, false)
            }
        }
    }

    /**
     * Sets both bar pairs of the expanded panel. Each hp bar gets the plain ratio: hp 30 of 120
     * gives 0.25. The ratio is not clamped here, and a zero max gives NaN or Infinity from float
     * division rather than an exception.
     */
    fun updateLifeBars(
        otherHp: Int, otherMaxHp: Int, otherMp: Int, otherMaxMp: Int,
        selfHp: Int, selfMaxHp: Int, selfMp: Int, selfMaxMp: Int
    ) {

        findViewById<LifeTagView>(R.id.tv_hp_other).apply {
            setBcgColor(ContextCompat.getColor(context, R.color.color_FF2020))
            setDinsColor(ContextCompat.getColor(context, R.color.white))
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_FF2020_80))
            setPercent(otherHp.toFloat() / otherMaxHp.toFloat())
        }
        findViewById<LifeTagView>(R.id.tv_mp_other).apply {
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
            // When mana exceeds its maximum, the bar shows only the excess, with the solid color
            // as background. For example, mp 150 of max 100 gives (150-100)/100 = 0.5. Otherwise
            // mp 40 of 100 gives 0.4 on the translucent background with a white fill.
            if (otherMp > otherMaxMp) {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF))
                setDinsColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setPercent((otherMp - otherMaxMp).toFloat() / otherMaxMp.toFloat())
            } else {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setDinsColor(ContextCompat.getColor(context, R.color.white))
                setPercent(otherMp.toFloat() / otherMaxMp.toFloat())
            }
        }

        findViewById<LifeTagView>(R.id.tv_hp_self).apply {
            setBcgColor(ContextCompat.getColor(context, R.color.color_FF2020))
            setDinsColor(ContextCompat.getColor(context, R.color.white))
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_FF2020_80))
            // Dividing a Float by an Int gives the same float result as the explicit toFloat on
            // both sides used for the other participant.
            setPercent(selfHp.toFloat() / selfMaxHp)
        }
        findViewById<LifeTagView>(R.id.tv_mp_self).apply {
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
            if (selfMp > selfMaxMp) {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF))
                setDinsColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setPercent((selfMp - selfMaxMp).toFloat() / selfMaxMp)
            } else {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setDinsColor(ContextCompat.getColor(context, R.color.white))
                setPercent(selfMp.toFloat() / selfMaxMp)
            }
        }
    }

    /**
     * A null user is ignored. The values fill both the text labels and two bar pairs, so the
     * collapsed-row bars and the expanded self bars show the same numbers after each call.
     */
    fun updateSelfLife(info: Hall.User?) {
        if (info == null) return
        // The labels take the form prefix:value/max, so hp 80 with maxhp 100 shows the prefix
        // followed by 80/100.
        findViewById<AppCompatTextView>(R.id.tvHp).text = "气血:${info.hp}/${info.maxhp}"
        findViewById<AppCompatTextView>(R.id.tvMp).text = "内力:${info.mp}/${info.maxmp}"
        findViewById<LifeTagView>(R.id.tv_hp_self_normal).apply {
            setBcgColor(ContextCompat.getColor(context, R.color.color_FF2020))
            setDinsColor(ContextCompat.getColor(context, R.color.white))
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_FF2020_80))
            setPercent(info.hp.toFloat() / info.maxhp)
        }
        findViewById<LifeTagView>(R.id.tv_mp_self_normal).apply {
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
            // Uses the same overflow rule as updateLifeBars: above maxmp, only the excess over
            // maxmp is shown as a fraction of maxmp.
            if (info.mp > info.maxmp) {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF))
                setDinsColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setPercent((info.mp - info.maxmp).toFloat() / info.maxmp)
            } else {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setDinsColor(ContextCompat.getColor(context, R.color.white))
                setPercent(info.mp.toFloat() / info.maxmp)
            }
        }



        // These are the same self bars that updateLifeBars sets, so whichever method runs last
        // decides what they show.
        findViewById<LifeTagView>(R.id.tv_hp_self).apply {
            setBcgColor(ContextCompat.getColor(context, R.color.color_FF2020))
            setDinsColor(ContextCompat.getColor(context, R.color.white))
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_FF2020_80))
            setPercent(info.hp.toFloat() / info.maxhp)
        }
        findViewById<LifeTagView>(R.id.tv_mp_self).apply {
            setDinsStokeColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
            if (info.mp > info.maxmp) {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF))
                setDinsColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setPercent((info.mp - info.maxmp).toFloat() / info.maxmp)
            } else {
                setBcgColor(ContextCompat.getColor(context, R.color.color_007EFF_80))
                setDinsColor(ContextCompat.getColor(context, R.color.white))
                setPercent(info.mp.toFloat() / info.maxmp)
            }
        }
    }

    /**
     * A count of zero returns before touching the badge, so any earlier count stays visible. Any
     * other value, negative included, is passed on. The target is set on every call, before the
     * count.
     */
    fun setChatBadgeCount(num: Int) {
        if (num == 0) return
        mBadgeViewChat.setTargetView(findViewById<AppCompatImageView>(R.id.btnState))
        mBadgeViewChat.setBadgeCount(num)
    }

    /**
     * Points the lazily created badge at the same state button that setChatBadgeCount targets.
     */
    fun bindBadgeToState() {
        mBadgeViewChat.bindTarget(findViewById<AppCompatImageView>(R.id.btnState))
    }

    fun setLevelText(info: Hall.User?) {
        if (info == null) return
        findViewById<AppCompatTextView>(R.id.tvLevel).text = "Lv${info.level}"
    }

    /**
     * GONE takes the whole menu out of layout, unlike the INVISIBLE used for the children in
     * collapsePanel and expandPanel.
     */
    fun setMenuVisible(visible: Boolean) {
        visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Returns the same state button that carries the chat badge and triggers onMenuShown.
     */
    fun getStateView(): View {
        return findViewById<AppCompatImageView>(R.id.btnState)
    }

    /**
     * Shows the compact row and hides both panel frames and the close button. INVISIBLE keeps
     * their space in the layout, so nothing shifts when the panel switches. The state button is
     * left unchanged by both modes.
     */
    fun collapsePanel() {
        findViewById<GHTextView>(R.id.mGhTextViewHp).visibility = View.VISIBLE
        findViewById<GHTextView>(R.id.mGhTextViewMp).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvLevel).visibility = View.VISIBLE

        findViewById<FrameLayout>(R.id.fl_layout_other).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.fl_layout_self).visibility = View.INVISIBLE
        findViewById<AppCompatImageView>(R.id.btnClose).visibility = View.INVISIBLE
    }

    /**
     * Exact inverse of collapsePanel, so calling the two in either order always leaves one group
     * visible and the other invisible.
     */
    fun expandPanel() {
        findViewById<GHTextView>(R.id.mGhTextViewHp).visibility = View.INVISIBLE
        findViewById<GHTextView>(R.id.mGhTextViewMp).visibility = View.INVISIBLE
        findViewById<AppCompatTextView>(R.id.tvLevel).visibility = View.INVISIBLE

        findViewById<FrameLayout>(R.id.fl_layout_other).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fl_layout_self).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.btnClose).visibility = View.VISIBLE
    }

    /**
     * Same effect as assigning the listener property. It replaces any earlier listener.
     */
    fun setStateListener(listener: OnMenuStateListener) {
        this.listener = listener
    }

    fun setOtherName(name: String) {
        findViewById<AppCompatTextView>(R.id.tv_name_other).text = name
    }

    fun setSelfName(name: String) {
        findViewById<AppCompatTextView>(R.id.tv_name_self).text = name
    }

    fun getHpNormalView(): View {
        return findViewById<GHTextView>(R.id.mGhTextViewHp)
    }

    /**
     * Values 0, 1 and 2 select their own icons. Every other value, including negative ones, falls
     * through to the last icon.
     */
    fun setStateIcon(state: Int) {
        val res = when (state) {
            0 -> R.mipmap.gh_icon_state_normal
            1 -> R.mipmap.gh_icon_state_dead
            2 -> R.mipmap.gh_icon_state_fight
            else -> R.mipmap.gh_icon_state_dazuo
        }
        findViewById<AppCompatImageView>(R.id.btnState).setImageResource(res)
    }

    fun onSkinChanged() {
    }
}
