package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for pickerview (not served): one column of a picker, drawing its selected item. */
public class PickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int selectedPosition;
    private int itemSize = 5;
    private boolean drawIndicator = true;
    private int[] shadowsColors;
    private int outColor = Color.GRAY;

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
        paint.setColor(centerColor);
        this.outColor = outColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemSize * getResources().getDisplayMetrics().density * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(items.get(selectedPosition), getWidth() / 2f, y, paint);
    }
}
