/*
 * Base list view for emotion content that holds optional header and footer views and switches them
 * with the panel state. bindView stores the two views by type code and gives the footer a
 * throttled click that calls onFooterClick. setPanelState then shows or hides the list, header and
 * footer together.
 */
package com.calnevio.base.view.components.emotion;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.ext.ViewClickUtils;

/**
 * 表情内容列表的基类
 */
public abstract class EmotionLayout extends RecyclerView implements EmotionComponent {
    private View headerView;
    private View footerView;

    /**
     * Column count for subclasses; it is 4 unless they call setCOLUMN_NUMBER.
     */
    private int COLUMN_NUMBER = 4;

    @Override
    public void release() {
        EmotionComponent.DefaultImpls.release(this);
    }

    protected final int getCOLUMN_NUMBER() {
        return COLUMN_NUMBER;
    }

    protected final void setCOLUMN_NUMBER(int columnNumber) {
        this.COLUMN_NUMBER = columnNumber;
    }

    @Override
    public void bindView(int type, View view) {
        // Type 1 stores the header and type 4 the footer; any other type is ignored.
        if (1 == type) {
            headerView = view;
        } else if (4 == type) {
            footerView = view;
            View $this$apply = view;
            if (view == null) return;
            ViewClickUtils.forbidAccessibility($this$apply);
            // Clicks within 800 ms of the last accepted click are dropped before onFooterClick.
            $this$apply.setOnClickListener(new ThrottledClickListener($this$apply, 800L, this));
        }
    }

    @Override
    public void setIndicatorVisible(boolean visible) {
        EmotionComponent.DefaultImpls.setIndicatorVisible(this, visible);
    }

    /**
     * State 1 shows the list, with the header visible only when anim is true. State 4 hides the
     * list and shows only the footer. State 8 shows the list with header and footer hidden. Any
     * other state changes nothing.
     */
    public void setPanelState(int state, boolean anim) {
        View $this$apply3;
        View $this$apply2;
        if (state != 1) {
            if (state != 4) {
                if (state == 8) {
                    setVisibility(0);
                    $this$apply2 = headerView;
                    if ($this$apply2 != null) ViewKt.setVisible($this$apply2, false);

                    $this$apply3 = footerView;
                    if ($this$apply3 != null) ViewKt.setVisible($this$apply3, false);
                }
            } else {
                setVisibility(8);
                $this$apply2 = headerView;
                if ($this$apply2 != null) ViewKt.setVisible($this$apply2, false);

                $this$apply3 = footerView;
                if ($this$apply3 != null) ViewKt.setVisible($this$apply3, true);
            }
        } else {
            $this$apply2 = headerView;
            if ($this$apply2 != null) ViewKt.setVisible($this$apply2, anim);

            setVisibility(0);
            $this$apply3 = footerView;
            if ($this$apply3 != null) ViewKt.setVisible($this$apply3, false);
        }

    }

    public EmotionLayout(Context context) {
        super(context);
    }
}
