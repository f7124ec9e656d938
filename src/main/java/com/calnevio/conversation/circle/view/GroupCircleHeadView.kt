/*
 * Shows a group circle's avatar, name, formatted intro, owner and a join button, with the click
 * handlers wired once in init. The handlers read mGid and myRoleValue when clicked, so they act on
 * whatever bindInfo or setData stored last. Both setData branches fill the same fields from
 * data.info, but only the non-local branch keeps groupInfoDb and shows or hides the join button.
 * bindInfo updates the gid and display fields but leaves myRoleValue unchanged.
 */
package com.calnevio.conversation.circle.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ViewGroupCircleHeadBinding
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class GroupCircleHeadView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {
    /**
     * 0 means no group is bound yet; the avatar click checks for it.
     */
    var mGid = 0L
    /**
     * Taken from info.myAdmin and tested with the GroupMemberType role helpers.
     */
    var myRoleValue = 0;
    private val binding = ViewGroupCircleHeadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by the non-local branch of setData; a local call keeps the earlier value.
     */
    var mGroupInfoTable: GroupInfoTable? = null

    init {
        binding.imgGroupHead.forbidAccessibility()
        binding.imgGroupHead.singleClick {
            // The manager screen opens only for a bound gid and a root role; any other click does
            // nothing.
            if (mGid != 0L && GroupMemberType.isRootRole(myRoleValue)) {
                ArouterUtils.instance.openGroupCircleManager(mGid)
            }
        }
        binding.tvSummary.forbidAccessibility()
        binding.tvSummary.singleClick {
            // Passes the current gid and role to the settings screen.
            ArouterUtils.instance.openGroupCircleSetting(this@GroupCircleHeadView.mGid, this@GroupCircleHeadView.myRoleValue)
        }
        binding.btnJoin.forbidAccessibility()
        //加入按钮
        binding.btnJoin.singleClick {
            ArouterUtils.instance.openGroupInfo(mGid)
        }
    }

    fun bindInfo(cicleInfo: GroupCircleInfoTable) {
        this.mGid = cicleInfo.gid
        // The gid is stored first because the avatar load below uses it.
        SimpleUtils.loadGroupAvatar(context, mGid, binding.imgGroupHead, cicleInfo.avatar)
        binding.cName.text = cicleInfo.name
        binding.tvSummary.text = UiUtil.instance.getFormattedString(R.string.subm_simple, cicleInfo.intro)
    }

    fun setData(data: HeadData) {
        // The local branch leaves the join button's visibility as it was.
        if (data.isLocal) {
            data.info?.let {
                myRoleValue = it.myAdmin
                this.mGid = it.gid
                SimpleUtils.loadGroupAvatar(context, mGid, binding.imgGroupHead, it.avatar)
                binding.cName.text = it.name
                binding.tvSummary.text = UiUtil.instance.getFormattedString(R.string.subm_simple, it.intro)
            }
            data.owner?.let {
                // The owner row is bound only when showName is non-empty; otherwise it keeps its
                // earlier content.
                if (it.showName.isNotEmpty()) {
                    binding.onWer.bindDataWithBytes(it.showName, it.prettyExpireTm, it.vip, true, true, userBytes = it.sets,
                        flags = it.official, checkOfficialFlag = true, showSfzIcon = it.isVefSfz)
                }
            }
        } else {
            // Stored even when null, so it replaces any earlier value.
            mGroupInfoTable = data.groupInfoDb
            data.info?.let {
                myRoleValue = it.myAdmin
                this.mGid = it.gid
                SimpleUtils.loadGroupAvatar(context, mGid, binding.imgGroupHead, it.avatar)
                binding.cName.text = it.name
                binding.tvSummary.text = UiUtil.instance.getFormattedString(R.string.subm_simple, it.intro)
                // Visible only when myRoleValue is a guest role; any other role hides it with
                // GONE.
                binding.btnJoin.visibility = if (GroupMemberType.isGuestRole(myRoleValue)) VISIBLE else GONE;
            }
            data.owner?.let {
                if (it.showName.isNotEmpty()) {
                    binding.onWer.bindDataWithBytes(it.showName, it.prettyExpireTm, it.vip, true, true, userBytes = it.sets,
                        flags = it.official, checkOfficialFlag = true, showSfzIcon = it.isVefSfz)
                }
            }
        }
    }
}
