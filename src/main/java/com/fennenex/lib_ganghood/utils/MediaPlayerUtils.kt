/*
 * Singleton that plays background music through a single MediaPlayer. getSongResId chooses a raw
 * resource from the battle state and the room id, or returns -1 when nothing applies, and
 * playResource treats -1 as no track. Each play call first releases the current player and creates
 * a new one. Playback starts when asynchronous preparation completes. The music_open_or_close flag
 * in UserConfig blocks starting or resuming playback, but pausing and releasing still work.
 */
package com.fennenex.lib_ganghood.utils

import android.media.MediaPlayer
import android.net.Uri

import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.blankj.utilcode.util.LogUtils

/**
 *  音频播放工具类
 */
class MediaPlayerUtils private constructor() {

    /**
     * Null means no track is loaded. releasePlayer sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        private const val logTag = "MediaPlayerUtils"

        @Volatile
        private var instance: MediaPlayerUtils? = null

        fun getInstance(): MediaPlayerUtils {
            if (instance == null) {
                synchronized(MediaPlayerUtils::class.java) {
                    if (instance == null) {
                        instance = MediaPlayerUtils()
                    }
                }
            }
            return instance ?: throw RuntimeException("MediaPlayerUtils is null")
        }

        @JvmField
        val SONG_QINGYECUN: Int = R.raw.gh_sect_qingyecun
        @JvmField
        val SONG_SHAOLIN: Int = R.raw.gh_sect_shaolin
        @JvmField
        val SONG_TIANLONG: Int = R.raw.gh_sect_tianlong
        @JvmField
        val SONG_EMEI: Int = R.raw.gh_sect_emei
        @JvmField
        val SONG_FIGHT: Int = R.raw.gh_fight
    }

    /**
     * 获取应该播放的音乐文件
     */
    fun getSongResId(): Int {
        // The battle track takes priority over the room track. For example, room 1019 with no
        // battle entities gives SONG_QINGYECUN.
        if (UserConfig.hasBattleEntities()) {
            return SONG_FIGHT
        }
        return when (UserConfig.roomId.toInt()) {
            1001 -> SONG_SHAOLIN
            1019 -> SONG_QINGYECUN
            1003 -> SONG_EMEI
            1004 -> SONG_TIANLONG
            else -> -1
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        try {
            // If the player is null or not playing, nothing happens, and any exception from the
            // player is swallowed.
            if (this.mediaPlayer?.isPlaying == true) {
                this.mediaPlayer?.pause()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 播放本地音频
     * @param songUrl 音频文件
     * @param isLooping 是否循环播放 true 循环播放 false 播放一次
     */
    fun playResource(songUrl: Int, isLooping: Boolean) {
        if (!UserConfig.music_open_or_close) {
            return
        }
        if (songUrl == -1) {
            return
        }
        // Any previous player is stopped and released, so mediaPlayer is null here and a new
        // instance is always created.
        releasePlayer()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        try {
            mediaPlayer?.reset()
            // The resource id is turned into an android.resource URI under the app's own package.
            mediaPlayer?.setDataSource(
                AppGangHood.getApplication()!!,
                Uri.parse("android.resource://${AppGangHood.getApplication()!!.packageName}/$songUrl")
            )
            mediaPlayer?.isLooping = isLooping
            // Preparation runs asynchronously and start is called from the prepared callback, so
            // this method returns before the music plays.
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                mediaPlayer?.start()
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                mediaPlayer?.reset()
                // Returning true marks the error as handled, so the completion listener is not
                // invoked. The reset returns the player to its idle state.
                true
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 播放远端音乐文件
     */
    fun playUrl(songUrl: String) {
        if (!UserConfig.music_open_or_close) {
            return
        }
        releasePlayer()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        try {
            mediaPlayer?.reset()
            // The string is passed to setDataSource unchanged, so it must already be a playable
            // path or URL. Looping is not set here, so the remote track plays once.
            mediaPlayer?.setDataSource(songUrl)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                mediaPlayer?.start()
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                mediaPlayer?.reset()
                true
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 恢复播放
     */
    fun resumePlayback() {
        try {
            if (!UserConfig.music_open_or_close) {
                return
            }
            // Only an existing, non-playing player is started. A released player (null) stays
            // silent until a play method is called.
            if (this.mediaPlayer?.isPlaying == false) {
                this.mediaPlayer?.start()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 释放音乐播放
     */
    fun releasePlayer() {
        try {
            // The player is stopped and released before the field is cleared, so the next play
            // call builds a new MediaPlayer.
            this.mediaPlayer?.stop()
            this.mediaPlayer?.release()
            if (mediaPlayer != null) {
                this.mediaPlayer = null
            }
        } catch (ignored: Exception) {
        }
    }
}
