/*
 * Payment entry point: a caller registers a PayResultListener against an Activity through
 * addListener, which returns a Payment. Results come back as paySuccess with an optional result,
 * or as payFailed with a ViewError. The DefaultImpls helpers forward to these methods and can
 * replace an argument with null.
 */
package com.dorlarix.basic.pay;

import android.app.Activity;

import com.dorlarix.basic.bean.ViewError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Payment {

    @NotNull
    Payment addListener(@NotNull Activity context, @Nullable PayResultListener listener);

    interface PayResultListener {

        void paySuccess(@Nullable Object result);

        void payFailed(@NotNull ViewError error);

        final class DefaultImpls {
            /**
             * Calls paySuccess on the listener; a non-null marker throws
             * UnsupportedOperationException, and bit 1 of mask swaps the result for null, e.g.
             * mask 1 gives paySuccess(null) while mask 0 passes result.
             */
            public static void paySuccess(PayResultListener listener, Object result, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException(
                            "Super calls with default arguments not supported in this target, function: paySuccess"
                    );
                } else {
                    listener.paySuccess((mask & 1) != 0 ? null : result);
                }
            }
        }


    }

    final class DefaultImpls {
        /**
         * Forwards to addListener; a non-null marker throws, and bit 2 of mask swaps the listener
         * for null while context always passes through, e.g. mask 2 gives addListener(context,
         * null) but mask 1 keeps listener.
         */
        public static Payment addListener(Payment payment, Activity context, PayResultListener listener, int mask, Object marker){
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: addListener"
                );
            } else {
                return payment.addListener(context, (mask & 2) != 0 ? null : listener);
            }
        }

    }
}
