package org.jaaksi.pickerview.dialog;

/** Stand-in for pickerview (not served): defaults shared by picker dialogs. */
public final class DefaultPickerDialog {
    public static boolean sDefaultCanceledOnTouchOutside = true;

    private DefaultPickerDialog() {
    }
}
