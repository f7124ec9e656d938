/*
 * Holds schedules: findSchedule looks one up by a time value and may return null, addSchedule
 * registers one, start and reset act on the whole set, and expiry goes to the listener.
 */
package com.dorlarix.basic.schedule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IScheduler {
    @Nullable
    ISchedule findSchedule(long time);

    void addSchedule(@NotNull ISchedule schedule);

    void start();

    void reset();

    void setOnTaskExpireListener(@NotNull OnScheduleExpireListener listener);
}
