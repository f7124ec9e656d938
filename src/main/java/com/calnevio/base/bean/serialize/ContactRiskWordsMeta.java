package com.calnevio.base.bean.serialize;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.GsonUtils;
import com.calnevio.base.utils.UiUtil;
import com.dorlarix.basic.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactRiskWordsMeta implements NotificationConvert {

    @Override
    @NotNull
    public NotificationMeta convertMeta() {
        // Wraps this, as JSON, in a meta tagged with its type code (what create() does for the
        // Kotlin metas; create is inline and cannot be called from Java).
        return new NotificationMeta(MetaFlag.CONTACT_RISK_WORDS, GsonUtils.toJson(this));
    }

    @Override
    @WorkerThread
    @Nullable
    public NotificationSpan toNotificationSpannable() throws java.io.IOException {
        // The default returns null, so this notice has no spannable form, only the plain string.
        return NotificationConvert.DefaultImpls.toNotificationSpannable(this);
    }

    @Override
    @NotNull
    public String toNotificationString() {
        return UiUtil.instance.getString2(R.string.chat_contact_risk_notice);
    }
}
