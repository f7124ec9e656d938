/*
 * Builds bottom action sheets for report, dislike, bottle and album actions, plus a bottle coupon
 * prompt, on top of the confirmation dialogs of BaseDialogActivity. showReportDialog picks the
 * entries for a BottomType, and each entry's lambda runs when it is tapped. Those lambdas hand
 * report, share or gallery actions to ArouterUtils, ContactProxy or MediaSelectorUtil. At most one
 * sheet is held in bottomDialog: a new call dismisses the previous one, and onDestroy dismisses it
 * before the parent's cleanup runs. The bottle entries and the coupon button call open hooks that
 * subclasses override; here those hooks do nothing.
 */
package com.calnevio.base.view.act

import androidx.viewbinding.ViewBinding
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.model.bean.serialize.BottleGetEntity
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.basic.view.dialog.TipsDialog

abstract class BaseBottomDialogActivity<T : ViewBinding> : BaseDialogActivity<T>() {

    /**
     * Holds only the sheet shown last, so it can be dismissed when it is replaced or when the
     * activity is destroyed.
     */
    private var bottomDialog: BottomPushDialogV2? = null

    fun showReportDialog(
        type: BottomType, target: Any? = null,
        gid: Long = -1, role: Int = 0,
        showDislike: Boolean = false,
    ) {
        val builder = BottomPushDialogV2.createBuilder(this)
        val isUser = target is UserTable
        // A UserTable target gives a qid built from 1 and its uid, and a GroupInfoTable gives one
        // built from 3 and its gid. Any other target, such as the Long of a bottle report, leaves
        // qid null.
        val qid = if (isUser) Qid.CREATOR.create(1, (target as UserTable).uid)
        else if (target is GroupInfoTable) Qid.CREATOR.create(3, target.gid)
        else null
        when (type) {
            BottomType.REPORT_USER_NORMAL -> {
                builder.addItem(
                    BottomPushDialogBean(R.string.user_info_report) {
                        ContactProxy.reportAvatar(target)
                    }
                )
                // The dislike entry appears only when requested and the target is a user. Tapping
                // it stores the uid, posts it with the "user_dislike" bus event and closes this
                // activity.
                if (showDislike && target is UserTable) {
                    builder.addItem(
                        BottomPushDialogBean(R.string.dislike) {
                            SpHoldHelper.addDislikeUser(target.uid)
                            BusProxy.post("user_dislike", target.uid)
                            finish()
                        }
                    )
                }
            }

            BottomType.REPORT_GROUP_MEMBER -> {
                // Without a user target the method returns here, so no sheet is built and any
                // sheet already shown stays open.
                if (!isUser) return
                builder.addItem(BottomPushDialogBean(R.string.user_chat_report) {
                    ArouterUtils.openReport(qid, gid)
                })
                builder.addItem(BottomPushDialogBean(R.string.user_info_report) {
                    ContactProxy.reportAvatar(target)
                })
            }

            BottomType.REPORT_GROUP_DETAIL -> {
                // Members with the root role see only the share entry; every other role also gets
                // both group report entries.
                val isOwner = GroupMemberType.isRoot(role)
                builder.addItem(BottomPushDialogBean(R.string.share_group_chat) {
                    // The share entry is added for any target, but tapping it does nothing unless
                    // the target is a GroupInfoTable.
                    if (target !is GroupInfoTable) return@BottomPushDialogBean
                    ArouterUtils.openShare(
                        target.gid, target.xid, target.groupName, target.groupAvatar,
                        true,
                        target.prettyExpireTm
                    )
                })
                if (!isOwner) {
                    builder.addItem(BottomPushDialogBean(R.string.group_info_report) {
                        ContactProxy.reportAvatar(target)
                    })
                    builder.addItem(BottomPushDialogBean(R.string.group_chat_report) {
                        ArouterUtils.openReport(qid)
                    })
                }
            }

            BottomType.REPORT_GROUP -> {
                builder.addItem(BottomPushDialogBean(R.string.group_info_report) {
                    ContactProxy.reportAvatar(target)
                })
                // Guest roles get only the info report, without the chat report.
                if (!GroupMemberType.isGuestRole(role)) {
                    builder.addItem(BottomPushDialogBean(R.string.group_chat_report) {
                        ArouterUtils.openReport(qid)
                    })
                }
            }

            BottomType.REPORT_FRIEND -> {
                builder.addItem(BottomPushDialogBean(R.string.user_chat_report) {
                    ArouterUtils.openReport(qid)
                }).addItem(BottomPushDialogBean(R.string.user_info_report) {
                    ContactProxy.reportAvatar(target)
                })
            }

            BottomType.REPORT_BOTTLE_USER -> {
                // The target is the bottle chat's uid.
                if (target !is Long) return
                builder.addItem(BottomPushDialogBean(R.string.user_chat_report) {
                    // The qid computed above is null for a Long target, so the report id is built
                    // here from the Long itself.
                    ArouterUtils.openReport(Qid.CREATOR.create(1, target))
                })
            }

            BottomType.BOTTLESETTING -> {
                // Both entries call open hooks, so this sheet does something only in a subclass
                // that overrides them.
                builder.addItem(BottomPushDialogBean(R.string.bottle_setting_info) { onOpenSettingClick() })
                builder.addItem(BottomPushDialogBean(R.string.bottle_clear_all) { onClearAllClick() })
            }

            // The picked image comes back to onActivityResult with request code 188.
            BottomType.ALBUM -> builder.addItem(BottomPushDialogBean(R.string.choose_from_album) {
                MediaSelectorUtil.openImageGallery(this)
            })

            else -> {}
        }
        // Dismissing first keeps a single sheet open; after two calls in a row, only the second
        // sheet is shown and referenced.
        bottomDialog?.dismiss()
        bottomDialog = builder.build().also { it.show() }
    }

    /** The coupon found in a fished coupon bottle; its button calls [receiveBottleCoupon] with the bottle id. */
    fun showBottleCouponDialog(bottle: BottleGetEntity) {
        val coupon = bottle.coupon
        TipsDialog.create(this).titleRes(R.string.bottle_coupon_got)
            .message(if (coupon == null) "" else "${coupon.name}\n${coupon.des}")
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.bottle_coupon_receive, listener = { receiveBottleCoupon(bottle.id) })
            .build().show()
    }

    /** Receives the coupon of the bottle with this id; the bottle screen sends the request. */
    open fun receiveBottleCoupon(money: Long) {}

    /** The bottle-settings sheet's "my bottle info" entry; the bottle screen opens its settings. */
    open fun onOpenSettingClick() {}

    /** The bottle-settings sheet's "clear all" entry; the bottle screen asks and clears. */
    open fun onClearAllClick() {}

    /**
     * Runs before super.onDestroy, so this sheet is dismissed before BaseDialogActivity closes its
     * own dialogs.
     */
    override fun onDestroy() {
        bottomDialog?.dismiss()
        bottomDialog = null
        super.onDestroy()
    }
}
