/*
 * Records microphone audio to AMR files in a configured directory through one shared instance.
 * startRecording creates the directory if needed, names a new file, replaces any previous
 * MediaRecorder and starts it, keeping the path for getOutputPath. stopRecording stops and frees
 * the recorder, and cancelRecording also deletes the file. The optional listener hears only the
 * start of recording.
 */
package com.calnevio.base.utils.record;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * 音频录制管理器（线程安全单例模式）
 */
public class AudioRecorderManager {
    private static AudioRecorderManager instance; // 单例实例
    private MediaRecorder recorder; // 音频录制器
    private String outputPath; // 音频输出文件路径
    private boolean recording; // 录音状态标记
    private AudioStateListener stateListener; // 状态监听器
    private String recordDir; // 声明音频文件存储目录变量

    /**
     * 音频状态监听器接口
     */
    public interface AudioStateListener {

        // 开始录音时回调
        void onRecordingStarted();

    }

    /**
     * 私有构造函数
     */
    private AudioRecorderManager(String recordDir) {
        this.recordDir = recordDir;
    }

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static AudioRecorderManager getInstance(String recordDir) {
        // The directory is used only on the first call; later calls return the existing instance
        // and ignore their argument.
        if (instance == null) {
            synchronized (AudioRecorderManager.class) {
                if (instance == null) {
                    instance = new AudioRecorderManager(recordDir);
                }
            }
        }
        return instance;
    }

    /**
     * 生成随机的录音文件名
     *
     * @return 文件名
     */
    private String generateFileName() {
        // A random UUID name keeps each recording from overwriting an earlier file in the same
        // directory.
        return UUID.randomUUID().toString() + ".amr";
    }

    /**
     * 异常处理：删除文件并取消录音
     */
    public void cancelRecording() {
        try {
            // 删除已存在的文件
            if (outputPath != null) {
                File file = new File(outputPath);
                file.delete();
                outputPath = null;
            }
        } catch (Exception ignored) {
        }

        // 异常时停止录音
        stopRecording();
    }

    /**
     * 获取录音文件路径
     *
     * @return 文件路径字符串
     */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * 获取录音音量等级(1~maxLevel)
     *
     * @return 音量等级
     */
    public int getVolumeLevel(int maxLevel) {
        if (recording && recorder != null) {
            // getMaxAmplitude gives the peak since its last call, in 0 to 32767. For maxLevel 7
            // and a peak of 16384, 7*16384/32767 is 3 in integer division, and adding 1 gives 4. A
            // full peak gives 8, which is capped to 7.
            return Math.min(maxLevel, 1 + (maxLevel * recorder.getMaxAmplitude() / 32767)); // 将振幅转换为1~maxLevel范围
        }
        return 1;
    }

    /**
     * 启动音频录制
     *
     * @return 是否启动成功
     */
    public boolean startRecording() {
        try {
            // Cleared first so that any failure below leaves the state as not recording; the
            // exception is printed and false returned.
            recording = false; // 初始化录音状态(未录)

            // 确保存储目录存在
            File dir = new File(recordDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // 生成文件名
            String name = generateFileName();
            // 创建目标文件
            File file = new File(dir, name);
            // 保存输出文件路径
            outputPath = file.getAbsolutePath();

            // 初始化录音器
            if (recorder != null) {
                // The old recorder is freed before a new one is built so its resources are not
                // kept.
                recorder.release();
            }
            recorder = new MediaRecorder();
            // 设置输出文件路径
            recorder.setOutputFile(file.getAbsolutePath());
            // 设置音频源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制音频数据格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            // 设置音频编码格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 设置录制音频数通道数
            recorder.setAudioChannels(1);
            // 设置音频采样率
            recorder.setAudioSamplingRate(8000);
            // 设置录制音频编码比特率
            recorder.setAudioEncodingBitRate(64);

            recorder.prepare(); // 准备录音
            recorder.start(); // 开始录音

            recording = true; // 更新录音状态(已录)

            // 通知录音状态： 已录
            if (stateListener != null) {
                stateListener.onRecordingStarted();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        try {
            if (recorder != null) {
                try {
                    // stop can throw, for example when no valid data was recorded. The finally
                    // block still releases and nulls the recorder so the next start builds a new
                    // one, and the outer catch swallows the exception.
                    recorder.stop();
                } finally {
                    recorder.release();
                    recorder = null;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置状态监听器
     *
     * @param listener 监听器
     */
    public void setStateListener(AudioStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * 移除状态监听器
     */
    public void removeStateListener() {
        this.stateListener = null;
    }

}
