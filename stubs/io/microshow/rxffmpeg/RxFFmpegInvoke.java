// Stand-in for RxFFmpegInvoke of the RxFFmpeg library (native ffmpeg over JNI, not served on Maven
// Central). It cannot transcode: runCommand copies the "-i" input to the output path (the last
// argument) and reports progress, finish, error or cancel to the listener as the library does.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private volatile IFFmpegListener ffmpegListener;
    private volatile boolean exited;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public IFFmpegListener getFfmpegListener() {
        return ffmpegListener;
    }

    public void setFfmpegListener(IFFmpegListener ffmpegListener) {
        this.ffmpegListener = ffmpegListener;
    }

    /**
     * Runs the command on the calling thread and returns when it has ended.
     */
    public int runCommand(String[] command) {
        exited = false;
        int index = java.util.Arrays.asList(command).indexOf("-i");
        File input = index < 0 || index + 1 >= command.length ? null : new File(command[index + 1]);
        File output = new File(command[command.length - 1]);
        if (input == null || !input.isFile()) {
            return error("No such input file");
        }
        long total = input.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                if (exited) {
                    IFFmpegListener listener = ffmpegListener;
                    if (listener != null) listener.onCancel();
                    return 255;
                }
                out.write(buffer, 0, read);
                done += read;
                IFFmpegListener listener = ffmpegListener;
                if (listener != null) listener.onProgress((int) (done * 100 / total), done);
            }
        } catch (Exception e) {
            return error(e.getMessage());
        }
        IFFmpegListener listener = ffmpegListener;
        if (listener != null) listener.onFinish();
        return 0;
    }

    private int error(String message) {
        IFFmpegListener listener = ffmpegListener;
        if (listener != null) listener.onError(message);
        return 1;
    }

    /**
     * Stops the running command, which then reports onCancel.
     */
    public void exit() {
        exited = true;
    }

    public void onDestroy() {
        exited = true;
        ffmpegListener = null;
    }
}
