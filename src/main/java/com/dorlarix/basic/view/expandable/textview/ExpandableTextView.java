package com.dorlarix.basic.view.expandable.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first {@link #COLLAPSED_LINES} lines until expanded. With expanding
 * enabled a tap switches between the two states and tells the click listener the new one; without,
 * the text takes no tap, so it reaches the row.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int COLLAPSED_LINES = 4;

    private StatusType currStatus = StatusType.STATUS_CONTRACT;
    private boolean expandEnabled;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        applyStatus();
        setOnClickListener(v -> {
            if (!expandEnabled) {
                return;
            }
            setCurrStatus(currStatus == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
            if (listener != null) {
                listener.onClick(currStatus);
            }
        });
        setClickable(false);
    }

    public void setContent(CharSequence content) {
        setText(content);
    }

    public void setExpandEnabled(boolean enabled) {
        expandEnabled = enabled;
        setClickable(enabled);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    public StatusType getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(StatusType status) {
        currStatus = status;
        applyStatus();
    }

    private void applyStatus() {
        setMaxLines(currStatus == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
