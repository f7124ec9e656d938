package com.calnevio.moment.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;
import com.dorlarix.basic.utils.FileApiUtil;
import com.dorlarix.basic.view.components.GenderAgeView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * <apiNote>
 * 动态头部：头像、昵称、性别年龄、时间，以及推荐标记、打招呼和更多按钮
 * </apiNote>
 */
public final class MomentHeaderView extends LinearLayout {

    private final RoundedImageView avatarView;
    private final AppCompatTextView nameView;
    private final GenderAgeView genderAgeView;
    private final AppCompatTextView timeView;
    private final AppCompatTextView recommendView;
    private final AppCompatTextView hiView;
    private final AppCompatTextView moreView;

    /**
     * Null until setOnHeaderClickListener is called; clicks are dropped while it is null.
     */
    private HeaderClickListener headerClickListener = null;

    public MomentHeaderView(@NonNull Context context) {
        this(context, null, 0);
    }

    public MomentHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        final int avatarSize = UiUtil.INSTANCE.dpToPx(40f);
        avatarView = new RoundedImageView(context);
        avatarView.setOval(true);
        addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        // 昵称、性别年龄和时间在头像右侧竖排
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        LayoutParams columnParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        columnParams.setMarginStart(UiUtil.INSTANCE.dpToPx(10f));
        addView(column, columnParams);
        nameView = newText(context, 15f);
        column.addView(nameView);
        genderAgeView = new GenderAgeView(context);
        column.addView(genderAgeView);
        timeView = newText(context, 12f);
        column.addView(timeView);
        recommendView = newText(context, 12f);
        recommendView.setText(R.string.moment_header_recommend);
        recommendView.setVisibility(GONE);
        addView(recommendView);
        hiView = newText(context, 13f);
        hiView.setText(R.string.say_hi);
        addView(hiView);
        moreView = newText(context, 13f);
        moreView.setText(R.string.moment_header_more);
        addView(moreView);
        bindClickListeners();
    }

    private static AppCompatTextView newText(Context context, float sp) {
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    /**
     * The hi and more buttons are also bound by the views that host this header, which replaces
     * these listeners.
     */
    private void bindClickListeners() {
        setOnClickListener(v -> {
            if (headerClickListener != null) headerClickListener.onHeaderClicked();
        });
        avatarView.setOnClickListener(v -> {
            if (headerClickListener != null) headerClickListener.onAvatarClicked();
        });
        nameView.setOnClickListener(v -> {
            if (headerClickListener != null) headerClickListener.onNameClicked();
        });
        hiView.setOnClickListener(v -> {
            if (headerClickListener != null) headerClickListener.onHiClicked();
        });
        moreView.setOnClickListener(v -> {
            if (headerClickListener != null) headerClickListener.onMoreClicked();
        });
    }

    public final void updateHeader(String headImage, String postName, int gender, long birthday, long prettyExpireTm,
                                   long vipExpireTm, double score, int colorSet, String timeText,
                                   boolean cannotComment, boolean cannotSayHi) {
        SimpleUtils.INSTANCE.loadAvatar(getContext(), FileApiUtil.INSTANCE.resolvePathUrl(headImage), postName, avatarView,
                0L, true, false);
        nameView.setText(postName);
        SimpleUtils.INSTANCE.showGenderAge(birthday, gender, genderAgeView);
        setTimeText(timeText, cannotComment, cannotSayHi);
    }

    public final void setTimeText(String timeText, boolean cannotComment, boolean cannotSayHi) {
        timeView.setText(timeText);
    }

    public final void setMoreVisible(boolean visible) {
        moreView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setHiVisible(boolean visible) {
        hiView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setRecommendVisible(boolean visible) {
        recommendView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final String getHiContent() {
        return hiView.getText().toString();
    }

    public final void setHiContent(String content) {
        hiView.setText(content);
    }

    public final View getHiView() {
        return hiView;
    }

    public final View getMoreView() {
        return moreView;
    }

    public final void setOnHeaderClickListener(HeaderClickListener listener) {
        headerClickListener = listener;
    }

    public interface HeaderClickListener {
        void onHeaderClicked();

        void onAvatarClicked();

        void onNameClicked();

        void onHiClicked();

        default void onTopClicked() {
        }

        default void onMoreClicked() {
        }

        /**
         * The default bodies, for implementations that forward to them explicitly.
         */
        final class HeaderClickListenerDefaults {
            public static void onTopClicked(HeaderClickListener listener) {
            }

            public static void onMoreClicked(HeaderClickListener listener) {
            }
        }
    }
}
