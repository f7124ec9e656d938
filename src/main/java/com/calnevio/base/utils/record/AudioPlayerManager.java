/*
 * Plays one clip at a time through a single MediaPlayer kept in static fields, so every call acts
 * on the same player. The play methods reset or create it, load the source synchronously with
 * prepare and start it. pause, resume and switchStreamType act on whatever is loaded, and release
 * frees the player so the next play call builds a new one.
 */
package com.calnevio.base.utils.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class AudioPlayerManager {

    private static MediaPlayer mediaPlayer;

    /**
     * Set by playFromPath and cleared by playFromUri; release and switchStreamType reuse whatever
     * it holds.
     */
    private static MediaPlayer.OnCompletionListener completionListener;

    /**
     * Last path given to playFromPath, which switchStreamType reloads; playFromUri and release
     * leave it unchanged.
     */
    private static String currentPath = "";

    public static String getCurrentPath() {
        return currentPath;
    }

    public static boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    /**
     * Only pause sets this, so resume restarts only a player this class paused, never one that was
     * stopped or never started.
     */
    private static boolean paused = false;

    /**
     * Returning false makes MediaPlayer also call its completion listener after the error. Only
     * the handler from whichever method first created the player is attached.
     */
    private static boolean onErrorFromPath(MediaPlayer player, int what, int extra) {
        mediaPlayer.reset();
        return false;
    }

    private static boolean onErrorFromUri(MediaPlayer player, int what, int extra) {
        mediaPlayer.reset();
        return false;
    }

    private static boolean onErrorOnSwitch(MediaPlayer player, int what, int extra) {
        mediaPlayer.reset();
        return false;
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    public static void playFromPath(String path, MediaPlayer.OnCompletionListener completionListener) {
        AudioPlayerManager.completionListener = completionListener;
        paused = false;
        currentPath = path;
        if (mediaPlayer != null) {
            // Reset clears the previous source so setDataSource can be called again on the reused
            // player.
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(AudioPlayerManager::onErrorFromPath);
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On a load failure the listener is still called, so callers get the same end signal
            // as after a normal finish.
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
        }
    }

    public static void playFromUri(Context context, Uri uri) {
        completionListener = null;
        paused = false;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(AudioPlayerManager::onErrorFromUri);
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void resume() {
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
            paused = false;
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                if (completionListener != null) {
                    // The listener receives a null player here, so it must not rely on its
                    // argument. Afterwards mediaPlayer is null until a play call creates it again.
                    completionListener.onCompletion(null);
                }
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Acts only while playing. Reset discards the position, so the clip restarts from its
     * beginning on STREAM_MUSIC for the speaker, or STREAM_VOICE_CALL otherwise.
     */
    public static void switchStreamType(boolean isSpeaker) {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            if (mediaPlayer != null) {
                mediaPlayer.reset();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnErrorListener(AudioPlayerManager::onErrorOnSwitch);
            }
            try {
                if (isSpeaker) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setDataSource(currentPath);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
