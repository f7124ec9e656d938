/*
 * Declares a logging front end in which LogAdapter instances are added and cleared, and tag
 * returns a Printer so calls can chain. The level methods take a message with optional args, json,
 * xml and object take one nullable value, and log takes a priority, tag, message and throwable
 * directly.
 */
package com.calnevio.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogAdapter;

public interface Printer {

  void addAdapter(@NonNull LogAdapter adapter);

  Printer tag(@Nullable String tag);

  void d(@NonNull String message, @Nullable Object... args);

  void e(@NonNull String message, @Nullable Object... args);

  void e(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

  void w(@NonNull String message, @Nullable Object... args);

  void i(@NonNull String message, @Nullable Object... args);

  void v(@NonNull String message, @Nullable Object... args);

  void wtf(@NonNull String message, @Nullable Object... args);

  void json(@Nullable String json);

  void xml(@Nullable String xml);

  void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable
      throwable);

  void object(@Nullable Object object);

  void clearAdapters();
}
