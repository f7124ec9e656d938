package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pickerview's OptionPicker (not served): picks one option of a list, shown as one
 * column per level; only the first level is listed.
 */
public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    /** Turns an option's text into the text shown for it. */
    public interface Formatter {
        CharSequence format(OptionPicker picker, int level, int position, CharSequence charSequence);
    }

    private final int hierarchy;
    private final OnOptionSelectListener listener;
    private final List<OptionDataSet> options = new ArrayList<>();
    private Formatter formatter;
    private PickerView pickerView;

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        this.hierarchy = hierarchy;
        this.listener = listener;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        showOptions(pickerView.getSelectedPosition());
    }

    public void setData(List<? extends OptionDataSet> options) {
        this.options.clear();
        this.options.addAll(options);
        showOptions(0);
    }

    /** Selects the option whose value is the first of values. */
    public void setSelectedWithValues(String... values) {
        for (int i = 0; values.length > 0 && i < options.size(); i++) {
            if (options.get(i).getValue().equals(values[0])) showOptions(i);
        }
    }

    private void showOptions(int selected) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            CharSequence text = options.get(i).getCharSequence();
            labels.add(String.valueOf(formatter == null ? text : formatter.format(this, 0, i, text)));
        }
        pickerView.setItems(labels, selected);
    }

    @Override
    public void onConfirm() {
        if (listener == null || options.isEmpty()) return;
        int position = pickerView.getSelectedPosition();
        int[] positions = new int[hierarchy];
        OptionDataSet[] selected = new OptionDataSet[hierarchy];
        positions[0] = position;
        selected[0] = options.get(position);
        listener.onOptionSelect(this, positions, selected);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;
        private Interceptor interceptor;
        private IPickerDialog dialog;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder dialog(IPickerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public OptionPicker create() {
            OptionPicker picker = new OptionPicker(context, Math.max(1, hierarchy), listener);
            picker.interceptor = interceptor;
            picker.dialog = dialog;
            picker.pickerView = picker.addPicker();
            if (dialog != null) dialog.onCreate(picker);
            return picker;
        }
    }
}
