/*
 * TextWatcher with a nested DefaultImpls holder of static no-op afterTextChanged and
 * beforeTextChanged methods that take the watcher first, matching Kotlin's interface-default
 * convention.
 */
package com.dorlarix.basic.view.components;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kotlin文本输入监听
 */
public interface SimpleTextWatcher extends TextWatcher {
    final class DefaultImpls {
        public static void afterTextChanged(@NotNull SimpleTextWatcher watcher, @Nullable Editable s) {}

        public static void beforeTextChanged(@NotNull SimpleTextWatcher watcher, @Nullable CharSequence s,
                                             int start, int count, int after) {}
    }
}
