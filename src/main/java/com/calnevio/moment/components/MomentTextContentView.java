/*
 * Text view for a moment's body, built on EmoticonTextView, that colours "@name" mentions of given
 * users. highlightAppointUsers copies the content into a SpannableStringBuilder, spans each
 * literal match with appointColor, and sets the result as the text; the colour must be set before
 * that call. The constructor sets the theme title colour, 15 sp text size and caching.
 */
package com.calnevio.moment.components;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.calnevio.base.bean.serialize.AppointUser;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.emotion.EmoticonTextView;
import com.calnevio.moment.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MomentTextContentView extends EmoticonTextView {
    private int appointColor;


    public final void highlightAppointUsers(CharSequence content, List<AppointUser> appointList) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        for (AppointUser appointUser : appointList) {
            // The name is matched in its "@name" mention form. Quoting makes any regex characters in a name literal.
            Pattern pattern = Pattern.compile(Pattern.quote("@" + appointUser.getName()));
            Matcher matcher = pattern.matcher(content);

            // Every literal occurrence is spanned, so a short name also colours part of a longer
            // one: "@Al" colours the first three characters of "@Alex".
            while (matcher.find()) {
                builder.setSpan(new ForegroundColorSpan(appointColor), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        this.setText(builder);
    }

    public final void setAppointColor(int color) {
        appointColor = color;
    }



    public MomentTextContentView(Context context) {
        this(context,null,0);
    }

    public MomentTextContentView(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public MomentTextContentView(Context context, AttributeSet attributeSet, int i2) {
        super(context,attributeSet,i2);
        // The default mention colour is the same colour resource the tag chips use.
        appointColor = ResourceUtils.INSTANCE.getColor(R.color.color_007EFA);

        setTextColor(UiUtil.INSTANCE.getThemeColor(context, R.attr.title_color));
        setTextSize(TypedValue.COMPLEX_UNIT_SP,15.0f);

        setUseCache(true);
    }
}
