/*
 * A task bound to one schedule; start launches it and setOnTaskListener installs an
 * ISchedule.OnTaskListener for it.
 */
package com.dorlarix.basic.schedule;

import org.jetbrains.annotations.NotNull;

public interface IScheduleTask {

    @NotNull
    ISchedule getSchedule();

    void start();

    void setOnTaskListener(@NotNull ISchedule.OnTaskListener l);
}
