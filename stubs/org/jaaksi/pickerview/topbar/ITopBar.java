package org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

/** Stand-in for pickerview (not served): the bar above a picker, with its buttons and title. */
public interface ITopBar {
    View getTopBarView();

    TextView getBtnCancel();

    TextView getBtnConfirm();

    TextView getTitleView();
}
