/*
 * A card that shows one user's avatar, name, grade, pretty-ID badge, optional ID text, score
 * multiplier and optional show-times text. It stays hidden until bindExposure fills it from an
 * Exposure and makes it visible. bindExposure also saves the user's uid, which the top area's
 * click listener reads to open that user's info page. Clicks are debounced, and they do nothing
 * until a user with a positive uid has been bound.
 */
package com.calnevio.user.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.user.R
import com.calnevio.user.databinding.ViewExposureBinding
import com.calnevio.utils.expand.forbidAccessibility
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class RankExposureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * An empty showTimes, the default, hides the show-times label.
     */
    data class Exposure(val udb: UserTable, val showTimes: CharSequence = "")

    private val binding = ViewExposureBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Zero until bindExposure runs, which keeps clicks inert before binding.
     */
    private var uid = 0L

    init {
        // Hidden until there is a user to show.
        visibility = View.GONE
        val cl = binding.clTop
        cl.forbidAccessibility()
        cl.setOnClickListener {
            // 防双击
            val currentTimeMillis = System.currentTimeMillis()
            // The tag holds the time of the last accepted click; on the first click it is null and
            // counts as 0, so that click always passes.
            val lastClickTime = cl.getTag(1766613352) as? Long
            // A click passes only if more than 800 ms have passed since the last accepted one. For
            // example, after an accepted click at 1000 ms, a click at 1500 ms (500 ms later) is
            // ignored and leaves the tag alone, and one at 1900 ms (900 ms later) passes.
            if (currentTimeMillis - (lastClickTime
                    ?: 0L) > 800L || cl is Checkable
            ) {
                cl.setTag(1766613352, currentTimeMillis)
                if (uid > 0) {
                    ArouterUser.jumpUserInfoByCheckForceHindSendMsg(
                        uid,
                        549,
                        SimpleUtils.isNotOfficialVersion(),
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindExposure(data: Exposure, config: ScoreGradeConfig?) {
        val userTable = data.udb
        // Saved here so the click listener opens this user's page.
        uid = userTable.uid
        visibility = View.VISIBLE
        binding.ivHead.loadUserAvatar(userTable, 0)
        binding.tvName.bindUser(userTable, false, true)
        binding.tvGradeNum.text =
            UiUtil.instance.getFormattedString(R.string.grade_num_def, userTable.grade)
        // The pretty badge follows the expiry time of the user's pretty status.
        binding.tvPretty.isVisible = SpUserHelper.isVipValid(userTable.prettyExpireTm)
        // The ID text is hidden when the helper allows it for the user's switches and VIP level;
        // otherwise it shows the batId after an "ID:" prefix.
        if (SpUserHelper.isAllowedWithVip(userTable.switches, userTable.vip)) {
            binding.tvBatId.visibility = View.GONE
        } else {
            binding.tvBatId.visibility = View.VISIBLE
            binding.tvBatId.text = "ID:${userTable.batId}"
        }
        // The multiplier starts at 1 and adds the extra times; for example, getScoreMultiplier
        // returning 2 shows 3.
        binding.tvName.setExpUpTimes(
            1 + SimpleUtils.getScoreMultiplier(
                userTable.vip,
                userTable.official,
                userTable.prettyExpireTm
            )
        )
        if (data.showTimes.isNotEmpty()) {
            binding.tvShowTimes.visibility = VISIBLE
            binding.tvShowTimes.text = data.showTimes
        } else {
            binding.tvShowTimes.visibility = GONE
        }
        binding.gradeView.setGrade(userTable.grade)
    }
}
