package com.dorlarix.basic.view.pop;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.utils.resource.ResHelper;

import java.util.ArrayList;

/**
 * A popup listing its actions one under another, each row actionHeight px high and as wide as its
 * text needs.
 */
public class VerticalActionPopup extends NormalPopup<VerticalActionPopup>
        implements ActionAdapter.OnAdapterCallback<VerticalActionPopup> {

    private final ArrayList<Action> actions = new ArrayList<>();
    private int actionHeight;
    private int actionPadding = -1;
    private int contentBgColorAttr;

    public VerticalActionPopup(Context context, int width, int height) {
        super(context, width, height);
        this.actionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
            context.getResources().getDisplayMetrics());
    }

    public VerticalActionPopup addAction(Action action) {
        this.actions.add(action);
        return this;
    }

    public VerticalActionPopup setActionHeight(int actionHeight) {
        this.actionHeight = actionHeight;
        return this;
    }

    /** Every row is px wide (the popup's width). */
    public VerticalActionPopup actionWidth(int px) {
        return setWidth(px);
    }

    /** The list's background: the colour the theme attribute attr gives. */
    public VerticalActionPopup contentBgColorAttr(int attr) {
        this.contentBgColorAttr = attr;
        return this;
    }

    /** The left and right padding of each row's text. */
    public VerticalActionPopup actionPadding(int px) {
        this.actionPadding = px;
        return this;
    }

    /** The popup is as high as count rows. */
    public VerticalActionPopup actionCount(int count) {
        return setHeight(count * actionHeight);
    }

    @Override
    public VerticalActionPopup showAsDropDown(@NonNull View anchorView) {
        RecyclerView recyclerView = new RecyclerView(this.context);
        if (contentBgColorAttr != 0) {
            recyclerView.setBackgroundColor(ResHelper.instance.getThemeAttrValue(this.context, contentBgColorAttr));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ActionAdapter adapter = new ActionAdapter(this);
        adapter.submitList(new ArrayList<>(this.actions));
        recyclerView.setAdapter(adapter);
        this.setContentView(recyclerView);
        return super.showAsDropDown(anchorView);
    }

    @Override
    public VerticalActionPopup getPopup() {
        return this;
    }

    @Override
    public ItemView createItemView(Action action) {
        return new TextItemView(this.context, actionPadding);
    }

    @Override
    public int getActionHeight() {
        return actionHeight;
    }

    /**
     * A row with the action's text only.
     */
    private static class TextItemView extends ItemView {
        private final TextView textView;

        TextItemView(Context context, int actionPadding) {
            super(context);
            textView = new TextView(context);
            int padding = actionPadding >= 0 ? actionPadding : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            addView(textView, lp);
        }

        @Override
        public int getItemWidth(Action action) {
            return ConstraintLayout.LayoutParams.MATCH_PARENT;
        }

        @Override
        public void bind(Action action) {
            textView.setText(action.text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, action.textSizeSp);
            textView.setGravity(action.gravity | Gravity.CENTER_VERTICAL);
            if (action.textColorAttr != 0) {
                textView.setTextColor(ResHelper.instance.getThemeAttrValue(getContext(), action.textColorAttr));
            }
        }
    }
}
