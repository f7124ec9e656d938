/*
 * Implements ViewBinding for a layout with a RelativeLayout root, and getRoot returns the rootView
 * field as stored.
 */
package com.dalsanor.webrtclib.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WrFragmentRoomControlSingleBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
