/*
 * Lazily supplies a corner radius in whole pixels, read from a dimension resource through the
 * captured context, with the fraction dropped by the int cast.
 */
package com.calnevio.moment.components;

import android.content.Context;

import com.calnevio.moment.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CornerSizeProvider extends Lambda<Integer> implements Function0<Integer> {
    final Context $context;

    CornerSizeProvider(Context context) {
        super(0);
        this.$context = context;
    }


    @Override
    public final Integer invoke() {
        return (int) this.$context.getResources().getDimension(R.dimen.dp_10);
    }
}
