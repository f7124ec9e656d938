/*
 * TextWatcher extension whose DefaultImpls supplies static no-op beforeTextChanged and
 * afterTextChanged, each taking the watcher as its first argument. An implementation that forwards
 * to them keeps behavior only in onTextChanged.
 */
package com.dorlarix.basic.interfaces;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InputChangedWatcher extends TextWatcher {

    public static final class DefaultImpls {
        public static void beforeTextChanged(@NotNull InputChangedWatcher inputChangedWatcher, @Nullable CharSequence s, int start, int count, int after) {

        }

        public static void afterTextChanged(@NotNull InputChangedWatcher inputChangedWatcher, @Nullable Editable s) {
        }

    }
}
