/*
 * Turns a bilateral-recall switch event into display text and into a NotificationMeta tagged
 * MetaFlag.BILATERAL_RECALL_SWITCH. isAutoOpen takes precedence over all other fields; otherwise
 * the text depends on whether uid passes isSelf and on the isAgree and isOpen pair.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/**
 * Des:  双向撤回开关通知
 * @ClassName:      BilateralRecallSwitchMeta
 */
class BilateralRecallSwitchMeta(
    /**
     * 发起请求的用户
     * 如果是自己，就是当前用户uid,否则是对方的uid
     * */
    val uid: Long,
    /**
     * 当前是开启还是关闭状态
     */
    val isOpen: Boolean,
    /**
     * 为null表示等待中,否则代表同意还是拒绝
     */
    val isAgree: Boolean?,
    /**
     * 是否是双方开启的提示
     */
    val isAutoOpen: Boolean = false
) : NotificationConvert {

    override fun toNotificationString(): String {
        return if (isAutoOpen) {
            UiUtil.getString2(R.string.both_open_br_call)
        } else {
            val tar: String
            val whose: String
            // When isSelf(uid) holds the subject is you and the other party is friend; otherwise
            // the subject is opposite and the other party is you.
            if (isSelf(uid)) {
                tar = UiUtil.getString2(R.string.you_str)
                whose = UiUtil.getString2(R.string.friend)
            } else {
                tar = UiUtil.getString2(R.string.opposite_str)
                whose = UiUtil.getString2(R.string.you_str)
            }
            // A null isAgree with isOpen gives the waiting-for-agreement format using both names;
            // null with isOpen false gives the close message; true and false give agree and
            // refuse, each prefixed by the subject only.
            when (isAgree) {
                null -> {
                    if (isOpen) {
                        UiUtil.getFormattedString(
                            R.string.request_open_br_recall_wait_agree_format,
                            tar,
                            whose
                        )
                    } else {
                        tar + UiUtil.getString2(R.string.close_bilateral_recall)
                    }
                }
                true -> {
                    tar + UiUtil.getString2(R.string.agree_open_bilateral_recall)
                }
                else -> {
                    tar + UiUtil.getString2(R.string.refuse_open_bilateral_recall)
                }
            }
        }
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.BILATERAL_RECALL_SWITCH, this)
    }
}
