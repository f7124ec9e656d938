package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for pickerview (not served): picks a time between the range ends, shown as one column
 * per field its type asks for (year 1, month 2, day 4, hour 8, minute 16; 7 is the date); a
 * column lists only the values the range ends leave for the fields before it. The fields not
 * shown keep those of the selected date.
 */
public class TimePicker extends BasePicker {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final OnTimeSelectListener listener;
    private final Calendar selected = Calendar.getInstance();
    private final Calendar first = Calendar.getInstance();
    private final Calendar last = Calendar.getInstance();
    private final List<Integer> fields = new ArrayList<>();
    private final List<PickerView> columns = new ArrayList<>();

    private TimePicker(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public long getSelectedDate() {
        return selected.getTimeInMillis();
    }

    /** The lowest (or highest) value of a field: that of the range's end while the fields before it are the end's. */
    private int bound(int field, Calendar end, boolean low) {
        for (int f : FIELDS) {
            if (f == field) return end.get(field);
            if (selected.get(f) != end.get(f)) break;
        }
        return low ? selected.getActualMinimum(field) : selected.getActualMaximum(field);
    }

    private void showColumns() {
        for (int i = 0; i < columns.size(); i++) {
            int field = fields.get(i);
            int min = bound(field, first, true);
            List<String> labels = new ArrayList<>();
            for (int v = min; v <= bound(field, last, false); v++) {
                labels.add(String.format(Locale.getDefault(), field == Calendar.YEAR ? "%d" : "%02d", field == Calendar.MONTH ? v + 1 : v));
            }
            columns.get(i).setItems(labels, selected.get(field) - min);
        }
    }

    private void onColumnSelected(int field, int position) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        int value = bound(field, first, true) + position;
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (selected.before(first)) selected.setTimeInMillis(first.getTimeInMillis());
        if (selected.after(last)) selected.setTimeInMillis(last.getTimeInMillis());
        showColumns();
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
            picker.first.setTimeInMillis(containsStartDate ? startDate : startDate + DAY);
            picker.last.setTimeInMillis(endDate);
            picker.selected.setTimeInMillis(Math.max(picker.first.getTimeInMillis(), Math.min(selectedDate, endDate)));
            for (int i = 0; i < FIELDS.length; i++) {
                if ((type & (1 << i)) == 0) continue;
                int field = FIELDS[i];
                PickerView column = picker.addPicker();
                column.setOnSelectedListener((view, position) -> picker.onColumnSelected(field, position));
                picker.fields.add(field);
                picker.columns.add(column);
            }
            picker.showColumns();
            if (dialog != null) dialog.onCreate(picker);
            return picker;
        }
    }
}
