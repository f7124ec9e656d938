/*
 * Single callback that receives an expired schedule, annotated as never null.
 */
package com.dorlarix.basic.schedule;

import org.jetbrains.annotations.NotNull;

public interface OnScheduleExpireListener {
    void onScheduleExpired(@NotNull ISchedule schedule);
}
