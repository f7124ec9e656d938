/*
 * A schedule is a time span given by start and end times, and OnTaskListener receives a task
 * whenever it changes.
 */
package com.dorlarix.basic.schedule;

import org.jetbrains.annotations.NotNull;

public interface ISchedule {

    long getStartTime();

    long getEndTime();

    interface OnTaskListener {
        void onTaskChanged(@NotNull IScheduleTask task);
    }
}
