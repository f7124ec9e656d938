/*
 * Spreads tasks over a bounded set of DispatchQueue threads, reusing busy queues before creating
 * new ones. execute picks a queue, moves it to the tail of busyQueues, raises its count in
 * usageCounts and posts the task. After the task runs on the worker thread, releaseQueue is passed
 * to AndroidUtilities.f and lowers the counts, returning the queue to availableQueues when it has
 * nothing outstanding. A cleanup runnable scheduled through AndroidUtilities.g every 30,000 ms
 * quits available queues that have been unused for longer than that.
 */
package com.calnevio.emotion.tgs.tgslib;

import android.os.SystemClock;

import androidx.annotation.UiThread;

import java.util.HashMap;
import java.util.LinkedList;

@SuppressWarnings("ALL")
public class DispatchQueuePool {
    private final int maxQueues;
    private final int poolId;
    private final LinkedList<DispatchQueue> availableQueues = new LinkedList<>();
    /**
     * Outstanding task count per queue; a queue is in busyQueues while its count is above zero.
     */
    private final HashMap<DispatchQueue, Integer> usageCounts = new HashMap<>();
    private final LinkedList<DispatchQueue> busyQueues = new LinkedList<>();
    private boolean cleanupScheduled;
    private int queueCount;
    private int activeCount;
    private final Runnable cleanupRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing shifts later elements left, so i and size are both decremented to revisit
            // the same index.
            if (!availableQueues.isEmpty()) {
                long currentTime = SystemClock.elapsedRealtime();
                for (int i = 0, size = availableQueues.size(); i < size; ++i) {
                    DispatchQueue queue = availableQueues.get(i);
                    // Idle means its last postRunnable was more than 30,000 ms before this check.
                    if (queue.getLastUsedTime() < currentTime - 30_000) {
                        queue.quit2();
                        availableQueues.remove(i);
                        queueCount--;
                        i--;
                        size--;
                    }
                }
            }
            // Stops rescheduling once no queues exist; the next execute schedules it again.
            if (availableQueues.isEmpty() && busyQueues.isEmpty()) {
                cleanupScheduled = false;
            } else {
                AndroidUtilities.g(this, 30_000);
                cleanupScheduled = true;
            }
        }
    };

    public DispatchQueuePool(int maxQueueCount) {
        maxQueues = maxQueueCount;
        // poolId only appears in generated thread names.
        poolId = LottieLoader.a.nextInt();
    }

    private void runAndScheduleRelease(Runnable task, DispatchQueue queue) {
        task.run();
        AndroidUtilities.f(() -> releaseQueue(queue));
    }

    private void releaseQueue(DispatchQueue queue) {
        activeCount--;
        Integer count = usageCounts.get(queue);
        // For example, a count of 2 becomes 1 and is stored; a count of 1 becomes 0 and moves the
        // queue from busy to available.
        int newCount = count - 1;
        if (newCount == 0) {
            usageCounts.remove(queue);
            busyQueues.remove(queue);
            availableQueues.add(queue);
        } else {
            usageCounts.put(queue, newCount);
        }
    }

    @UiThread
    public void execute(Runnable task) {
        DispatchQueue queue = null;
        if (!busyQueues.isEmpty()) {
            // Reuses the oldest busy queue when there are at most two active tasks per busy queue,
            // or when the limit is reached with nothing free. With activeCount 6 and 3 busy
            // queues, 6 / 2 = 3 <= 3, so a busy queue is shared; with activeCount 8, 4 > 3, so a
            // free or new queue is used.
            if (activeCount / 2 <= busyQueues.size() || (availableQueues.isEmpty() && queueCount >= maxQueues)) {
                queue = busyQueues.remove(0);
            }
        }
        if (queue == null) {
            if (availableQueues.isEmpty()) {
                // New queues start running immediately because the one-argument constructor starts
                // the thread.
                queue = new DispatchQueue(("DispatchQueuePool" + poolId + "_" + LottieLoader.a.nextInt()));
                queue.setPriority(Thread.MAX_PRIORITY);
                ++queueCount;
            } else {
                queue = availableQueues.remove(0);
            }
        }
        if (!cleanupScheduled) {
            AndroidUtilities.g(cleanupRunnable, 30_000);
            cleanupScheduled = true;
        }
        ++activeCount;
        // A reused busy queue was removed from the head, so this puts it at the tail and rotates
        // sharing across busy queues.
        busyQueues.add(queue);
        Integer count = usageCounts.get(queue);
        if (count == null) {
            count = 0;
        }
        usageCounts.put(queue, count + 1);
        final DispatchQueue selectedQueue = queue;
        queue.postRunnable(() -> runAndScheduleRelease(task, selectedQueue));
    }
}
