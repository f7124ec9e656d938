package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for pickerview (not served): picks a day between the range ends, shown as one column
 * of dates; the time of day of the selected date is kept.
 */
public class TimePicker extends BasePicker {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final OnTimeSelectListener listener;
    private final List<Long> days = new ArrayList<>();
    private PickerView pickerView;

    private TimePicker(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public long getSelectedDate() {
        return days.isEmpty() ? 0 : days.get(pickerView.getSelectedPosition());
    }

    @Override
    public void onConfirm() {
        if (listener != null) listener.onTimeSelect(this, new Date(getSelectedDate()));
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long startDate;
        private long endDate = System.currentTimeMillis();
        private long selectedDate = System.currentTimeMillis();
        private boolean containsStartDate = true;
        private int timeMinuteOffset = 1;
        private Interceptor interceptor;
        private IPickerDialog dialog;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setContainsStarDate(boolean contains) {
            containsStartDate = contains;
            return this;
        }

        public Builder setTimeMinuteOffset(int offset) {
            timeMinuteOffset = offset;
            return this;
        }

        public Builder setRangDate(long start, long end) {
            startDate = start;
            endDate = end;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setSelectedDate(long date) {
            selectedDate = date;
            return this;
        }

        public Builder dialog(IPickerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(context, listener);
            picker.interceptor = interceptor;
            picker.dialog = dialog;
            long first = containsStartDate ? startDate : startDate + DAY;
            long selected = Math.max(first, Math.min(selectedDate, endDate));
            List<String> labels = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            int selectedIndex = 0;
            for (long day = selected - ((selected - first) / DAY) * DAY; day <= endDate; day += DAY) {
                if (day == selected) selectedIndex = picker.days.size();
                picker.days.add(day);
                labels.add(format.format(new Date(day)));
            }
            picker.pickerView = picker.addPicker();
            picker.pickerView.setItems(labels, selectedIndex);
            if (dialog != null) dialog.onCreate(picker);
            return picker;
        }
    }
}
