/*
 * Click listener with an empty body, shared as one instance, used to consume taps inside the
 * filter panel.
 */
package com.calnevio.moment.act;

import android.view.View;

final class NoOpClickListener implements android.view.View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {}
}
