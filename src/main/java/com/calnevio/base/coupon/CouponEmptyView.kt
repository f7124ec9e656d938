/*
 * Shows the empty state for a coupon list as an icon, a hint line and one button. The layout is
 * inflated once in init, and showEmpty can be called again later to restyle the same three views.
 * showEmpty picks a setup routine from couponType, and each routine picks an icon and a hint from
 * isUser. isUser 1 always picks the first icon and hint, and a few routines give 0 and other
 * values separate hints. Only the fallback routine can show the button, and only when isUser is 1;
 * every routine it dispatches by number hides it.
 */
package com.calnevio.base.coupon

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.singleClick

class CouponEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The three child views are found once in init and reused by every setup routine, so each
     * showEmpty call overwrites the state left by the one before it.
     */
    private val icon: AppCompatImageView
    private val hint: AppCompatTextView
    private val button: AppCompatTextView

    init {
        // With attachToRoot true, the layout is added as children of this view and the root is
        // returned, so the lookups below search this view's own children; they must run in init
        // because the fields are non-null vals.
        val view = LayoutInflater.from(context).inflate(R.layout.view_coupon_empty, this, true)
        icon = view.findViewById(R.id.emptyCouponIcon)
        hint = view.findViewById(R.id.tvEmptyHint)
        button = view.findViewById(R.id.tvEmptyBtn)
    }

    /**
     * Fallback for any couponType that showEmpty does not list, such as 17 or -1. With isUser 1
     * the button shows the get_coupon text, the hint is empty_coupon_unused and the icon is
     * icon_mk_cou. With isUser 0 the button is gone, the hint is empty_coupon_used and the icon is
     * icon_mk_ucou. With isUser 2 the hint is empty_coupon_expired and the icon is still
     * icon_mk_ucou.
     */
    private fun initAllView(isUser: Int) {
        button.visibility = if (isUser == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Only this routine sets the button text; the other routines leave whatever text the
        // button already has.
        button.text = UiUtil.instance.getString2(R.string.get_coupon)
        hint.text = when (isUser) {
            1 -> {
                UiUtil.instance.getString2(R.string.empty_coupon_unused)
            }
            0 -> {
                UiUtil.instance.getString2(R.string.empty_coupon_used)
            }
            else -> {
                UiUtil.instance.getString2(R.string.empty_coupon_expired)
            }
        }
        if (isUser == 1) {
            icon.setImageResource(R.mipmap.icon_mk_cou)
        } else {
            icon.setImageResource(R.mipmap.icon_mk_ucou)
        }
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * Each case is a distinct constant, so the order of the branches does not matter. Types 12 and
     * 13 share one routine and differ only in a flag, and activityClass is used only by type 7.
     */
    fun showEmpty(couponType: Int, isUser: Int, activityClass: Class<out Activity>?) {
        when (couponType) {
            0 -> {
                initDiscountEmptyView(isUser)
            }
            8 -> {
                initGroupPrettyEmptyView(isUser)
            }
            3 -> {
                initExpEmptyView(isUser)
            }
            9 -> {
                initUniEmptyView(isUser)
            }
            6 -> {
                initRelBanView(isUser)
            }
            4 -> {
                initReListEmptyView(isUser)
            }
            1 -> {
                initVipExchangeEmptyView(isUser)
            }
            5 -> {
                initModifyEmptyView(isUser)
            }
            11 -> {
                initExposureEmptyView(isUser)
            }
            2 -> {
                initIdCouponEmpty(isUser)
            }
            10 -> {
                initModifyBindEmptyView(isUser)
            }
            7 -> {
                initCountLotteryEmptyView(isUser, activityClass)
            }
            12 -> {
                initRecoCardEmpty(isUser, true)
            }
            13 -> {
                initRecoCardEmpty(isUser, false)
            }
            14 -> {
                initPrettySerCardEmpty(isUser)
            }
            15 -> {
                initGroupCapCardEmpty(isUser)
            }
            16 -> {
                initGradeCardEmpty(isUser)
            }
            else -> {
                initAllView(isUser)
            }
        }

    }

    /**
     * The hint changes with isUser but the button stays hidden; the click block attached here does
     * nothing.
     */
    private fun initGradeCardEmpty(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.kq_3dj else R.mipmap.kq_3dj2)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.not_grade_card_click_obtain)
        } else {
            UiUtil.instance.getString2(R.string.not_used_grade_card)
        }
        button.singleClick {

        }
    }

    /**
     * The icon pair is icon_mk_qrl for isUser 1 and icon_mk_qrlh for any other value; the hint
     * follows the same split.
     */
    private fun initGroupCapCardEmpty(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_qrl else R.mipmap.icon_mk_qrlh)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.havent_group_cap_coupon_click_obtain)
        } else {
            UiUtil.instance.getString2(R.string.havent_group_cap_coupon)
        }
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * For any isUser other than 1, the grey-suffixed icon icon_lfwg and the used-coupon hint are
     * chosen.
     */
    private fun initPrettySerCardEmpty(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_lfw else R.mipmap.icon_lfwg)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.havent_pretty_ser_coupon_click_obtain)
        } else {
            UiUtil.instance.getString2(R.string.havent_used_pretty_ser_coupon)
        }
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * The card label is read with context.getString rather than UiUtil and then placed into a
     * format string. Example: type 12 passes true and picks reco_user_card, type 13 picks
     * reco_group_card. With isUser 1 the label fills two format arguments, otherwise it fills one.
     */
    private fun initRecoCardEmpty(isUser: Int, isPrivateCard: Boolean) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_tj else R.mipmap.icon_mk_tjg)
        val des = context.getString(if (isPrivateCard) R.string.reco_user_card else R.string.reco_group_card)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getFormattedString(R.string.have_not_card_click_btn_obtain_def, des, des)
        } else {
            UiUtil.instance.getFormattedString(R.string.have_not_used_card_def, des)
        }
        button.singleClick { ArouterUtils.instance.openScoreLottery() }
    }

    /**
     * activityClass is passed through from showEmpty and is read only when the button is clicked,
     * not at setup.
     */
    private fun initCountLotteryEmptyView(isUser: Int, activityClass: Class<out Activity>?) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_voucher else R.mipmap.icon_uvoucher)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.havent_count_coupon_click_obtain)
        } else {
            UiUtil.instance.getString2(R.string.havent_used_count_coupon)
        }
        // If activityClass is null the click does nothing. Otherwise AppManager is asked for a
        // running instance of that class; if one is found it is finished, and if none is found the
        // merge-rebate route opens with 7.
        button.singleClick {
            activityClass?.apply {
                AppManager.findActivity(this)?.run {
                    finish()
                } ?: ArouterUtils.instance.openMergeRebate(7)
            }
        }
    }

    /**
     * This routine sets only the icon and the hint and attaches no click block.
     */
    private fun initIdCouponEmpty(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_iddh else R.mipmap.icon_mk_uiddh)
        hint.text = UiUtil.instance.getString2(if (isUser == 1) {
            R.string.empty_id_coupon_hint
        } else {
            R.string.empty_id_coupon_used_hint
        })
    }

    /**
     * The modify-bind hint and the icon_mk_change or icon_mk_cg icon both depend only on whether
     * isUser is 1.
     */
    private fun initModifyBindEmptyView(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_change else R.mipmap.icon_mk_cg)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.havent_modify_bind_coupon_click_obtain)
        } else {
            UiUtil.instance.getString2(R.string.havent_used_modify_bind)
        }
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * Any isUser other than 1 gets the used exposure hint and the icon_mk_exposb icon.
     */
    private fun initExposureEmptyView(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_expos else R.mipmap.icon_mk_exposb)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.empty_exposure_card)
        } else {
            UiUtil.instance.getString2(R.string.empty_exposure_card_used)
        }
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * This is the only dispatched routine whose click block opens the group square route (with a
     * null argument) instead of the score lottery.
     */
    private fun initGroupPrettyEmptyView(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_groups else R.mipmap.icon_ugroups)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.havent_group_coupon_click_obtain)
        } else {
            UiUtil.instance.getString2(R.string.havent_used_group_coupon)
        }
        button.singleClick {
            ArouterUtils.instance.openGroupPrettySquare(null)
        }
    }

    /**
     * Like the ID routine, this one sets no click block; the hint is set before the icon, and the
     * order has no effect.
     */
    private fun initVipExchangeEmptyView(isUser: Int) {
        button.visibility = View.GONE
        hint.text = UiUtil.instance.getString2(if (isUser == 1) {
            R.string.empty_vip_exchange
        } else {
            R.string.empty_vip_exchange_used
        })
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_dhm else R.mipmap.icon_mk_udhm)
    }

    /**
     * The relist hint and icon both switch on isUser being 1, and the click block opens the score
     * lottery.
     */
    private fun initReListEmptyView(isUser: Int) {
        button.visibility = View.GONE
        hint.text = UiUtil.instance.getString2(if (isUser == 1) {
            R.string.empty_relist_coupon_hint
        } else {
            R.string.empty_relist_coupon_used_hint
        })
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_relist else R.mipmap.icon_mk_relisth)
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * Any value other than 1, including 0 and expired values, gets the used hint and the
     * icon_mk_modh icon.
     */
    private fun initModifyEmptyView(isUser: Int) {
        button.visibility = View.GONE
        hint.text = UiUtil.instance.getString2(if (isUser == 1) {
            R.string.empty_modify_coupon_hint
        } else {
            R.string.empty_modify_coupon_used_hint
        })
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_mod else R.mipmap.icon_mk_modh)
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * The hint and icon match the fallback routine for the same isUser, but the button is always
     * hidden and its text is left unchanged.
     */
    private fun initDiscountEmptyView(isUser: Int) {
        button.visibility = View.GONE
        hint.text = when (isUser) {
            1 -> {
                UiUtil.instance.getString2(R.string.empty_coupon_unused)
            }
            0 -> {
                UiUtil.instance.getString2(R.string.empty_coupon_used)
            }
            else -> {
                UiUtil.instance.getString2(R.string.empty_coupon_expired)
            }
        }

        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_cou else R.mipmap.icon_mk_ucou)
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * The hint is split three ways but the icon only two ways. Example: isUser 2 gives the expired
     * hint with the icon_mk_uexp icon, the same icon as isUser 0.
     */
    private fun initExpEmptyView(isUser: Int) {
        button.visibility = View.GONE
        hint.text = when (isUser) {
            1 -> {
                UiUtil.instance.getString2(R.string.empty_exp_coupon_hint)
            }
            0 -> {
                UiUtil.instance.getString2(R.string.empty_exp_coupon_used_hint)
            }
            else -> {
                UiUtil.instance.getString2(R.string.empty_exp_coupon_expired_hint)
            }
        }
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_exp else R.mipmap.icon_mk_uexp)
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * Both hint resources share the click_obtain stem; the second one, with the _used suffix,
     * covers every isUser other than 1.
     */
    private fun initUniEmptyView(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_mk_na else R.mipmap.icon_mk_una)
        hint.text = if (isUser == 1) {
            UiUtil.instance.getString2(R.string.havent_uni_coupon_click_obtain)
        } else {
            UiUtil.instance.getString2(R.string.havent_uni_coupon_click_obtain_used)
        }
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }

    /**
     * The icon is icon_jie for isUser 1 and icon_jie_1 otherwise, and the hint is resolved from
     * the chosen resource id in a single call.
     */
    private fun initRelBanView(isUser: Int) {
        button.visibility = View.GONE
        icon.setImageResource(if (isUser == 1) R.mipmap.icon_jie else R.mipmap.icon_jie_1)
        hint.text = UiUtil.instance.getString2(if (isUser == 1) {
            R.string.havent_rel_ban_card_click_obtain
        } else {
            R.string.havent_used_rel_ban_card
        })
        button.singleClick {
            ArouterUtils.instance.openScoreLottery()
        }
    }
}
