/*
 * Adjusts each view of the level picker as it is built: it sets the shared center decoration and
 * then passes fixed size and color values to O and N.
 */
package com.calnevio.conversation.ui.activity;

import android.graphics.Color;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.widget.PickerView;

final class JoinGroupStyleActivity$PickerInterceptor implements org.jaaksi.pickerview.picker.BasePicker.b {
    final org.jaaksi.pickerview.widget.b decoration;

    @Override
    public final void a(PickerView<Object> view,
                    LinearLayout.LayoutParams params) {
        view.setCenterDecoration(this.decoration);
        view.O(15, 24);
        view.N(-16777216, Color.parseColor("#DADADA"));
    }

    JoinGroupStyleActivity$PickerInterceptor(org.jaaksi.pickerview.widget.b decoration) {
        this.decoration = decoration;
    }
}
