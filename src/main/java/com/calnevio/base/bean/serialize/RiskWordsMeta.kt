package com.calnevio.base.bean.serialize

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil.getString

/**
 * //30 消息包含风险词
 */
class RiskWordsMeta: NotificationConvert {
    /**
     * The class has no fields, so the text is always the same.
     */
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.SENSITIVE_WORDS, this)
    }
    override fun toNotificationString(): String {
        return getString(R.string.msg_contains_risk)
    }
}
