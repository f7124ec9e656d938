/*
 * Writes Throwable stack traces to a timestamped text file under a logs folder of the app's
 * external files directory, doing the file writes on a dedicated DispatchQueue. A lazily created
 * singleton sets the file up once. logError prints the trace to standard error and, when a writer
 * exists, queues writeError to append one line for the throwable and one per stack frame.
 */
package com.calnevio.emotion.tgs.tgslib;

import org.apache.commons.lang3.time.FastDateFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;

/**
 * <pre>
 * @Description: 日志工具类
 * <pre/>
 */
@SuppressWarnings("ALL")
public class FileLog {
    private OutputStreamWriter writer = null;
    private FastDateFormat dateFormat = null;
    private DispatchQueue logQueue = null;
    private File logFile = null;
    private File logsDir = null;
    private boolean initialized;
    private File tempFile = null;

    public static void logError(Throwable e) {
        // Ensures setup has been attempted before checking writer and logQueue.
        initialize();
        e.printStackTrace();
        if (getInstance().writer != null) {
            getInstance().logQueue.postRunnable(() -> writeError(e));
        } else {
            e.printStackTrace();
        }
    }

    public void setupLogFile() {
        // Set after any attempt that got past the directory lookup, even when opening the file
        // failed, so a failed file setup is not retried and writer stays null.
        if (initialized) {
            return;
        }
        // File names follow day_month_year_hour_minute_second with a .txt suffix, in US locale.
        dateFormat = FastDateFormat.getInstance("dd_MM_yyyy_HH_mm_ss", Locale.US);
        try {
            File dir = LottieLoader.c.getExternalFilesDir(null);
            // Returns without marking initialized, so the next call tries again.
            if (dir == null) {
                return;
            }
            File logsDir = new File(dir.getAbsolutePath() + "/logs");
            logsDir.mkdirs();
            logFile = new File(logsDir, dateFormat.format(System.currentTimeMillis()) + ".txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            logQueue = new DispatchQueue("logQueue");
            logFile.createNewFile();
            FileOutputStream stream = new FileOutputStream(logFile);
            writer = new OutputStreamWriter(stream);
            // Flushed at once so the header reaches the file even if nothing else is logged.
            writer.write("-----start log " + dateFormat.format(System.currentTimeMillis()) + "-----\n");
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialized = true;
    }

    public FileLog() {
        // Setting up in the constructor means getInstance hands out an instance whose setup has
        // already been tried; later initialize calls return early.
        setupLogFile();
    }

    public static void initialize() {
        getInstance().setupLogFile();
    }

    private static volatile FileLog Instance = null;

    /**
     * Double-checked locking on the volatile field creates at most one instance across threads;
     * the local copy avoids a second volatile read on the fast path.
     */
    public static FileLog getInstance() {
        FileLog localInstance = Instance;
        if (localInstance == null) {
            synchronized (FileLog.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new FileLog();
                }
            }
        }
        return localInstance;
    }

    /**
     * Runs on logQueue's thread; every line carries the current time and the same tag, and one
     * flush follows all frames. Write errors are printed, not thrown.
     */
    private static void writeError(Throwable e) {
        try {
            getInstance().writer.write(getInstance().dateFormat.format(System.currentTimeMillis()) + " E/tmessages: " + e + "\n");
            StackTraceElement[] stack = e.getStackTrace();
            for (int i = 0; i < stack.length; i++) {
                getInstance().writer.write(getInstance().dateFormat.format(System.currentTimeMillis()) + " E/tmessages: " + stack[i] + "\n");
            }
            getInstance().writer.flush();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

}
