/*
 * Runs a named thread with its own Looper and Handler so other threads can post runnables to it.
 * Posting waits on a latch until run() has created the Handler, so a post made right after
 * construction blocks briefly instead of reading a null handler.
 */
package com.calnevio.emotion.tgs.tgslib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class DispatchQueue extends Thread {

    private long lastUsedTime;

    /**
     * Written on the queue's own thread in run() and read by posting threads, so it is volatile.
     */
    private volatile Handler handler = null;
    private final CountDownLatch readyLatch = new CountDownLatch(1);


    public DispatchQueue(final String threadName) {
        this(threadName, true);
    }

    public boolean postRunnable(Runnable runnable) {
        // Only this entry point updates the timestamp; postRunnableDelayed does not, so delayed
        // posts do not count as recent use.
        lastUsedTime = SystemClock.elapsedRealtime();
        return postRunnableDelayed(runnable, 0);
    }


    public boolean postRunnableDelayed(Runnable runnable, long delay) {
        try {
            // Released once by run(); if the thread is never started, this wait never ends.
            readyLatch.await();
        } catch (Exception e) {
            FileLog.logError(e);
        }
        // A delay of zero or less posts for immediate handling.
        if (delay <= 0) {
            return handler.post(runnable);
        } else {
            return handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler() {
            @Override
            public void handleMessage(Message inputMessage) {
                processMessage(inputMessage);
            }
        };
        // Counted down only after the handler field is set, so waiters always see a non-null
        // handler.
        readyLatch.countDown();
        Looper.loop();
    }
    public void processMessage(Message msg) {

    }

    /**
     * With start false the caller must call start() later, or every post blocks.
     */
    public DispatchQueue(final String threadName, boolean start) {
        setName(threadName);
        if (start) {
            start();
        }
    }


    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public void quit2() {
        Looper looper = handler.getLooper();
        looper.quit();
    }
}
