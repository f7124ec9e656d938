package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

/** Stand-in for pickerview (not served): a row of picker columns shown in a dialog. */
public abstract class BasePicker {

    /** Lets the caller style each column before it is added. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final LinearLayout container;
    protected IPickerDialog dialog;
    protected Interceptor interceptor;

    protected BasePicker(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
    }

    protected PickerView addPicker() {
        PickerView pickerView = new PickerView(container.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) interceptor.intercept(pickerView, params);
        container.addView(pickerView, params);
        return pickerView;
    }

    public LinearLayout view() {
        return container;
    }

    public void setPickerBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    /** Whether the current selection may be confirmed. */
    public boolean canSelected() {
        return true;
    }

    /** Hands the current selection to the listener. */
    public abstract void onConfirm();

    public void show() {
        if (dialog != null) dialog.showDialog();
    }
}
