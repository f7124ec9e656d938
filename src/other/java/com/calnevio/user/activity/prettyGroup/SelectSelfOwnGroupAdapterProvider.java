/*
 * Serves as the lazy initializer for SelectSelfOwnGroupActivity's adapter: a stateless singleton
 * zero-argument function whose invoke builds a new SelectSelfOwnGroupAdapter on each call.
 */
package com.calnevio.user.activity.prettyGroup;

import com.calnevio.user.adapter.SelectSelfOwnGroupAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelectSelfOwnGroupAdapterProvider extends Lambda<SelectSelfOwnGroupAdapter> implements Function0<SelectSelfOwnGroupAdapter> {
    public static final SelectSelfOwnGroupAdapterProvider INSTANCE = new SelectSelfOwnGroupAdapterProvider();

    SelectSelfOwnGroupAdapterProvider() {
        super(0);
    }

    @Override
    public final SelectSelfOwnGroupAdapter invoke() {
        return new SelectSelfOwnGroupAdapter();
    }
}
