/*
 * Vertical text block that shows an emoticon-capable text view clipped to a set number of lines,
 * plus a toggle button that expands it to full height and collapses it again. Line count, text
 * size, colour and icon resources come from styled attributes in the constructor, while the child
 * views are looked up and wired in onFinishInflate, so the layout must contain the contentText and
 * textPlus ids. setText defers the decision to the next pre-draw pass, when the line count is
 * known: the toggle appears only if the text overflows the collapsed limit. The expanded flag is
 * shared by the click handler and setText, and only clicks notify the ExpandStatusListener.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.view.components.emotion.EmoticonTextView;
import com.calnevio.moment.R;

public class TopicExpandTextView extends LinearLayout {
    private int collapsedLines;    // 折叠时显示的行数
    private int textColor;        // 文本颜色
    private int downIconRes;       // 展开icon
    private int upIconRes;         // 折叠icon
    private boolean expanded = false;
    private ExpandStatusListener statusListener;
    private TextView expandButton;
    private EmoticonTextView contentText;
    private float textSize;

    public TopicExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_text, this);
    }

    private void readAttributes(AttributeSet attr) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attr, R.styleable.TopicExpandTextView, 0, 0);
        try {
            // Defaults: 3 collapsed lines, text size 14, and the theme's title bar text colour.
            this.collapsedLines = a.getInt(R.styleable.TopicExpandTextView_expandShowLines, 3);

            this.downIconRes = a.getResourceId(R.styleable.TopicExpandTextView_expandDownArrow, R.mipmap.btn_mainbar_down);

            this.upIconRes = a.getResourceId(R.styleable.TopicExpandTextView_expandDownArrow, R.mipmap.btn_mainbar_up);

            this.textSize = a.getFloat(R.styleable.TopicExpandTextView_expandTextSize, 14);

            this.textColor = a.getColor(R.styleable.TopicExpandTextView_expandTextColor, UiUtil.INSTANCE.getAttrColor(getContext(), R.attr.title_bar_text_color));


        } finally {
            // A TypedArray must be recycled even if a read throws, hence the finally block.
            a.recycle();
        }
    }

    public TextView getTextView() {
        return this.contentText;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Icons are only stored here; they appear at the next toggle click or setText pre-draw.
     */
    public void setIcons(int resDown, int resUp) {
        this.downIconRes = resDown;
        this.upIconRes = resUp;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();

    }

    private void initViews() {
        this.contentText = (EmoticonTextView) this.findViewById(R.id.contentText);
        // setTextSize(float) interprets the value in scaled pixels.
        this.contentText.setTextSize(textSize);
        this.contentText.setTextColor(textColor);
        // A zero or negative collapsedLines leaves the text unclipped at start.
        if (this.collapsedLines > 0) {
            this.contentText.setMaxLines(this.collapsedLines);
        }
        this.expandButton = (TextView) this.findViewById(R.id.textPlus);
        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding lifts the line cap and shows the up icon; collapsing restores the cap
                // and the down icon. The flag is updated before the listener runs, so isExpanded
                // already reports the new state.
                if (!expanded) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    expandButton.setBackgroundResource(upIconRes);
                    setExpand(true);
                } else {
                    contentText.setMaxLines(collapsedLines);
                    expandButton.setBackgroundResource(downIconRes);
                    setExpand(false);
                }
                if (statusListener != null) {
                    statusListener.onExpandChanged(isExpanded());
                }
            }
        });
    }

    /**
     * 更新文案显示
     */
    public void setText(CharSequence text) {
        // Registered before the text is set so it runs on the next draw after layout, when
        // getLineCount reflects the new text; it removes itself so it acts once per setText.
        contentText.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Only text longer than the collapsed limit gets the toggle; e.g. with a
                        // limit of 3, four lines show the button and apply the current expanded
                        // state, three lines hide it.
                        if (contentText.getLineCount() > collapsedLines) {
                            if (expanded) {
                                contentText.setMaxLines(Integer.MAX_VALUE);
                                expandButton.setBackgroundResource(upIconRes);
                            } else {
                                contentText.setMaxLines(collapsedLines);
                                expandButton.setBackgroundResource(downIconRes);
                            }
                            expandButton.setVisibility(VISIBLE);
                        } else {
                            expandButton.setVisibility(GONE);
                        }
                        // Returning true lets the current draw proceed.
                        return true;
                    }
                });
        contentText.setText(text);
    }

    public interface ExpandStatusListener {
        void onExpandChanged(boolean expanded);
    }

    public void setExpandStatusListener(ExpandStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Only records the flag; the line cap and icon follow at the next setText pre-draw or button
     * click.
     */
    public void setExpand(boolean isExpand) {
        this.expanded = isExpand;
    }

    public interface ItemClickListener {

    }

    public void setTrans(boolean isTrans) {

    }

    public void setOnItemClickListener(final ItemClickListener listener) {

    }

}
