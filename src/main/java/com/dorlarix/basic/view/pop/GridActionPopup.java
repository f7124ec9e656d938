/*
 * Shows a list of actions as a grid inside a popup. Actions and sizes are collected through the
 * setters, and nothing is laid out until showAsDropDown, which computes the width from the column
 * count and the height from the row count, builds a ConstraintLayout holding a RecyclerView grid,
 * sets it as content and then defers to NormalPopup. The popup is also the adapter's callback,
 * handing it the popup, the item view for each action and the common row height. Default item
 * views stack an optional icon over centered text.
 */
package com.dorlarix.basic.view.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.basic.R;
import com.calnevio.utils.resource.ResHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GridActionPopup extends NormalPopup<GridActionPopup> implements ActionAdapter.OnAdapterCallback<GridActionPopup> {

    /**
     * Kept in insertion order; the adapter receives this list when the content is built at show
     * time.
     */
    private final ArrayList<Action> actions = new ArrayList<>();
    private int actionHeight;
    /**
     * Fixed width of every cell, also multiplied into the popup width; the constructor replaces
     * the WRAP_CONTENT default with itemWidth.
     */
    private int actionWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Applied to all four sides of the grid, so it is added twice to both the popup width and
     * height.
     */
    private int paddingHor;
    /**
     * Upper bound on columns; fewer actions than this give one row with one column per action.
     */
    private int maxSpanCount = 4;
    private boolean singleLine;

    public GridActionPopup(Context context, int itemWidth, int itemHeight) {
        // The height passed here is 0; computeHeight sets the real height when the popup is shown.
        super(context, itemWidth, 0);
        this.actionHeight = itemHeight;
        this.actionWidth = itemWidth;
        this.paddingHor = ResHelper.instance.getThemeDimensionPixelSize(context, R.attr.quick_action_padding_hor);

    }

    private ConstraintLayout createContentLayout() {
        ConstraintLayout layout = new ConstraintLayout(this.context);
        RecyclerView recyclerView = new RecyclerView(this.context);
        // For example 3 actions with the default maximum of 4 give 3 columns, and 9 actions give
        // 4.
        int spanCount = Math.min(this.actions.size(), this.maxSpanCount);
        LayoutManager layoutManager = new LayoutManager(this.context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setId(View.generateViewId());
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setPadding(
            paddingHor,
            paddingHor,
            paddingHor,
            paddingHor
        );
        // Padding surrounds the grid, and with clipping off, scrolled items still draw over the
        // padded border instead of being cut at it.
        recyclerView.setClipToPadding(false);

        // The popup itself is the callback, so item views and heights come from createItemView and
        // getActionHeight.
        ActionAdapter adapter = new ActionAdapter(this);
        adapter.submitList(this.actions);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this.context));
        // Wrap width lets the grid size to its columns, and match height fills the height set by
        // computeHeight.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(recyclerView, lp);
        return layout;
    }

    private int computeHeight() {
        int spanCount = Math.min(this.actions.size(), this.maxSpanCount);
        // Rows round up: 6 actions over 4 columns give ceil(1.5) = 2 rows, and with actionHeight
        // 100 and paddingHor 10 the height is 2 * 100 + 20 = 220.
        int lineNum = (int) Math.ceil((float) this.actions.size() / spanCount);
        int contentHeight = lineNum * this.actionHeight;
        int totalHeight = contentHeight + paddingHor * 2;
        // Stores the height on the popup as a side effect; showAsDropDown ignores the return
        // value.
        this.setHeight(totalHeight);
        return totalHeight;
    }

    public GridActionPopup addAction(Action action) {
        this.actions.add(action);
        return this;
    }

    @Override
    public ItemView createItemView(Action action) {
        // Delegates to an overridable hook so subclasses can supply their own item views while
        // this method keeps the callback contract.
        return createItemView2(action);
    }

    protected ItemView createItemView2(Action action) {
        // Each view is built for one action, matching the adapter's one view type per position.
        return new DefaultItemView(this.context, action, this.actionWidth, singleLine);
    }

    /** {@link #setMaxSpanCount} under the name other callers use. */
    public GridActionPopup columnCount(int column) {
        return setMaxSpanCount(column);
    }

    public GridActionPopup setMaxSpanCount(int column) {
        // Read only when the popup is shown, so it takes effect at the next showAsDropDown.
        this.maxSpanCount = column;
        return this;
    }

    public GridActionPopup setPaddingHor(int paddingHor) {
        this.paddingHor = paddingHor;
        return this;
    }

    @Override public GridActionPopup showAsDropDown(@NonNull View anchorView) {
        int totalWidth;
        // Width counts one column per action up to the maximum: with actionWidth 80 and paddingHor
        // 10, 3 actions give 3 * 80 + 20 = 260 and 6 actions give 4 * 80 + 20 = 340.
        if (this.actions.size() <= this.maxSpanCount) {
            totalWidth = this.actions.size() * this.actionWidth + paddingHor * 2;
        } else {
            totalWidth = this.maxSpanCount * this.actionWidth + paddingHor * 2;
        }

        this.setWidth(totalWidth);

        // Width and height are set before the content is built and shown, since the grid's own
        // height follows the popup's.
        computeHeight();

        // The content is rebuilt on every call from the current actions, so changes made between
        // shows are picked up.
        ConstraintLayout layout = createContentLayout();
        this.setContentView(layout);

        return super.showAsDropDown(anchorView);
    }

    public GridActionPopup setSingleLine(boolean singleLine) {
        // Read when each item view is built: true limits text to one line, false to two, both
        // ellipsized at the end.
        this.singleLine = singleLine;
        return this;
    }

    @Override
    public int getActionHeight() {
        // One height for every row; the adapter applies it to each item view and computeHeight
        // multiplies it by the row count.
        return actionHeight;
    }

    public GridActionPopup setActionHeight(int actionHeight) {
        this.actionHeight = actionHeight;
        return this;
    }

    public GridActionPopup setActionWidth(int actionWidth) {
        this.actionWidth = actionWidth;
        return this;
    }

    @Override public GridActionPopup getPopup() {
        return this;
    }

    /**
     * Grid layout manager whose default item params use the cell size and whose smooth scrolls use
     * a fixed timing.
     */
    private class LayoutManager extends GridLayoutManager {

        public LayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            // Items without params get the fixed cell size actionWidth by actionHeight.
            return new RecyclerView.LayoutParams(actionWidth, actionHeight);
        }

        @Override
        public void scrollToPosition(int position) {
            super.scrollToPosition(position);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                // The scroller asks for the time to cover each stretch of dx pixels, and a
                // constant answer makes every stretch take 100 ms regardless of distance.
                @Override protected int calculateTimeForScrolling(int dx) {
                    return 100;//这里返回需要的移动速度。
                }
            };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * Adds spacing after each cell except at the grid's right and bottom edges, and draws a black
     * line under cells outside the last row.
     */
    private static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private final Drawable divider;

        public DividerItemDecoration(Context ctx) {
            this.divider = new ColorDrawable(ContextCompat.getColor(ctx, R.color.color_000000));
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, int itemPosition, @NotNull RecyclerView parent) {
            // Is -1 when the layout manager is not a grid; the row and column checks then return
            // false.
            int spanCount = this.getSpanCount2(parent);

            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) return;

            int childCount = adapter.getItemCount();
            int dividerWidth = this.divider.getIntrinsicWidth();
            int dividerHeight = this.divider.getIntrinsicHeight();
            // Cells in the last row get no bottom offset and cells in the last column no right
            // offset, so no gap is left at the grid's outer edges.
            boolean isBottom = this.isLastRow(parent, itemPosition, spanCount, childCount);
            if (isBottom) {
                dividerHeight = 0;
            }

            boolean isRight = this.isLastColumn(parent, itemPosition, spanCount);
            if (isRight) {
                dividerWidth = 0;
            }

            outRect.set(0, 0, dividerWidth, dividerHeight);
        }

        @Override
        public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            this.drawHorizontal(c, parent);
        }

        private int getSpanCount2(RecyclerView parent) {
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            }

            return spanCount;
        }

        private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // With 4 columns, positions 3 and 7 end their rows.
                return (pos + 1) % spanCount == 0;
            }
            return false;
        }

        private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // The last row holds the remainder, or a full row when the count divides evenly: 6
                // items in 4 columns put positions 4 and 5 there, 8 items put positions 4 to 7
                // there.
                int remain = childCount % spanCount;
                return pos >= childCount - (remain == 0 ? spanCount : remain);
            }
            return false;
        }

        public void drawHorizontal(Canvas c, RecyclerView parent) {
            // Works on the children currently attached to the RecyclerView, using each child's
            // index as its position.
            int childCount = parent.getChildCount();
            int spanCount = this.getSpanCount2(parent);

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                boolean isRight = this.isLastRow(parent, i, spanCount, childCount);
                if (!isRight) {
                    int left = child.getLeft();
                    int right = child.getRight();
                    // The line starts just below the child and its bottom margin and spans the
                    // child's width.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + this.divider.getIntrinsicHeight();
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(c);
                }
            }

        }
    }

    @SuppressLint("ViewConstructor")
    private static class DefaultItemView extends ItemView {
        private final Context context;
        private final AppCompatImageView iconView;
        private final TextView textView;
        private final int actionWidth;

        public DefaultItemView(Context context, Action action, int actionWidth, boolean singleLine) {
            this(context, null, action, actionWidth, singleLine);
        }

        //固定值
        @Override
        public int getItemWidth(Action action) {
            // Ignores the action; every cell uses the width given at construction.
            return this.actionWidth;
        }

        @Override
        public void bind(Action action) {
            // The icon source is chosen in order: the drawable, then iconRes, then the theme
            // attribute; with none the icon view is hidden.
            if (action.icon != null || action.iconRes != 0) {
                if (action.icon != null) {
                    // mutate gives this view its own drawable state, so changes made to it here do
                    // not reach other users of the same drawable.
                    this.iconView.setImageDrawable(action.icon.mutate());
                } else {
                    this.iconView.setImageResource(action.iconRes);
                }

                this.iconView.setVisibility(View.VISIBLE);
            } else if (action.iconAttr != 0) {
                Drawable icon = ResHelper.instance.getThemeDrawable(context, action.iconAttr);
                this.iconView.setImageDrawable(icon);
                this.iconView.setVisibility(View.VISIBLE);
            } else {
                // With the icon gone, goneTopMargin of zero removes the gap above the text so the
                // text alone is centered.
                this.iconView.setVisibility(View.GONE);
            }

            this.textView.setText(action.text);

            // A zero attribute leaves the current text color unchanged.
            if (action.textColorAttr != 0) {
                int color = ResHelper.instance.getThemeAttrValue(this.context, action.textColorAttr);
                this.textView.setTextColor(color);
            }
        }

        public DefaultItemView(Context context, AttributeSet attrs, Action action, int actionWidth, boolean singleLine) {
            super(context, attrs);

            this.context = context;
            ResHelper resHelper = ResHelper.instance;
            this.actionWidth = actionWidth;
            int paddingHor = resHelper.getThemeDimensionPixelSize(context, R.attr.quick_action_item_padding_hor);
            int paddingVer = resHelper.getThemeDimensionPixelSize(context, R.attr.quick_action_item_padding_ver);
            this.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
            this.iconView = new AppCompatImageView(context);
            // Ids are generated before the constraints are built, since the icon and text
            // constrain to each other by id.
            this.iconView.setId(View.generateViewId());
            this.iconView.setAdjustViewBounds(true);
            this.textView = new TextView(context);
            this.textView.setId(View.generateViewId());
            // Size, line limit and weight are fixed here from the action given at construction;
            // bind does not change them.
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, action.textSizeSp);
            this.textView.setEllipsize(TextUtils.TruncateAt.END);
            if (singleLine) {
                this.textView.setMaxLines(1);
            } else {
                this.textView.setMaxLines(2);
            }
            if (action.textBold) {
                this.textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            this.textView.setGravity(Gravity.CENTER);

            // A positive iconWidth makes the icon square at that size; otherwise it wraps its
            // content.
            int iconWidth = action.iconWidth > 0 ? action.iconWidth : ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ConstraintLayout.LayoutParams clp1 = new ConstraintLayout.LayoutParams(iconWidth, iconWidth);
            clp1.startToStart = ConstraintSet.PARENT_ID;
            clp1.endToEnd = ConstraintSet.PARENT_ID;
            clp1.topToTop = ConstraintSet.PARENT_ID;
            clp1.bottomToTop = this.textView.getId();
            // The icon and text form a vertical chain between the parent's top and bottom, and the
            // packed style keeps them together and centered.
            clp1.verticalChainStyle = ConstraintSet.CHAIN_PACKED;
            this.addView(this.iconView, clp1);
            ConstraintLayout.LayoutParams clp2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            clp2.startToStart = ConstraintSet.PARENT_ID;
            clp2.endToEnd = ConstraintSet.PARENT_ID;
            clp2.topToBottom = this.iconView.getId();
            clp2.bottomToBottom = ConstraintSet.PARENT_ID;
            // Gap between icon and text while the icon is shown.
            clp2.topMargin = (int) context.getResources().getDimension(R.dimen.dp_7);
            clp2.goneTopMargin = 0;
            this.addView(this.textView, clp2);
            // The theme's selectable background gives the cell the standard touch feedback.
            Drawable background = resHelper.getThemeDrawable(context, android.R.attr.selectableItemBackground);
            this.setBackground(background);
        }
    }
}
