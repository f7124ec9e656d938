package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pickerview (not served): one column of a picker, showing its selected item between
 * its neighbours; a vertical drag moves the selection by one item per item height.
 */
public class PickerView extends View {
    /** Told when a drag moves the selection. */
    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int selectedPosition);
    }

    /** Rows shown: the selected item and one on each side. */
    private static final int ROWS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int selectedPosition;
    /** Height of one item, in dp. */
    private int itemSize = 50;
    private boolean drawIndicator = true;
    private int[] shadowsColors;
    private int outColor = Color.GRAY;
    private int centerColor = Color.BLACK;
    private float downY;
    private int downPosition;
    private OnSelectedListener onSelectedListener;

    public PickerView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
    }

    public void setItems(List<String> items, int selectedPosition) {
        this.items.clear();
        this.items.addAll(items);
        this.selectedPosition = Math.max(0, Math.min(selectedPosition, items.size() - 1));
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setDrawIndicator(boolean drawIndicator) {
        this.drawIndicator = drawIndicator;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setShadowsColors(int[] colors) {
        shadowsColors = colors;
    }

    /** Text sizes in sp of the outer items and the centre item. */
    public void setTextSize(int minSp, int maxSp) {
        paint.setTextSize(maxSp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
    }

    private float itemHeight() {
        return itemSize * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedPosition;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up brings the next items to the centre, as on a wheel.
                int moved = Math.round((downY - event.getY()) / itemHeight());
                int position = Math.max(0, Math.min(downPosition + moved, items.size() - 1));
                if (position != selectedPosition) {
                    selectedPosition = position;
                    invalidate();
                    if (onSelectedListener != null) onSelectedListener.onSelected(this, position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float center = getHeight() / 2f;
        if (drawIndicator) {
            paint.setColor(outColor);
            canvas.drawLine(0, center - itemHeight() / 2, getWidth(), center - itemHeight() / 2, paint);
            canvas.drawLine(0, center + itemHeight() / 2, getWidth(), center + itemHeight() / 2, paint);
        }
        for (int row = -(ROWS / 2); row <= ROWS / 2; row++) {
            int position = selectedPosition + row;
            if (position < 0 || position >= items.size()) continue;
            paint.setColor(row == 0 ? centerColor : outColor);
            float y = center + row * itemHeight() - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(position), getWidth() / 2f, y, paint);
        }
    }
}
