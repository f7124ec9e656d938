package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/** Stand-in for pickerview (not served): the dialog a picker is shown in. */
public interface IPickerDialog {
    /** Called once when the picker is built, to put the picker's view into the dialog. */
    void onCreate(BasePicker picker);

    void showDialog();
}
