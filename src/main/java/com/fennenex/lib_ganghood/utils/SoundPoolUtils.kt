/*
 * Plays short raw sound resources through one lazily created SoundPool singleton. play and
 * playRepeat first stop any stream already started for the same resource. They then load the
 * resource asynchronously and record the sample id in pendingLoads with its loop count. When
 * loading finishes, onLoadComplete takes that entry, starts playback and stores the stream id in
 * streamMap under the resource id, where pause, resume and stop look it up. release tears down the
 * pool and both maps and drops the singleton, so the next getInstance builds a fresh pool.
 */
package com.fennenex.lib_ganghood.utils

import android.media.SoundPool
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.blankj.utilcode.util.AppUtils
import java.util.HashMap

/**
 *
 * Description:音效管理
 */
class SoundPoolUtils private constructor() {
    private var soundPool: SoundPool?
    private val streamMap: HashMap<Int, Int> = hashMapOf() //资源ID new对应的streamId
    private val pendingLoads: HashMap<Int, Pair<Int, Int>> = hashMapOf() //sampleId对应的资源ID和循环次数

    @Synchronized
    private fun onLoadComplete(pool: SoundPool, sampleId: Int) {
        // Returns early when the sample id has no pending entry, for example when release cleared
        // the map during loading. Removing the entry means each load plays at most once.
        val (resId, loop) = pendingLoads.remove(sampleId) ?: return
        // Uses full volume on both channels, priority 0 and rate 1, with the loop count from the
        // entry (0 plays once, -1 loops). This overwrites any earlier stream id for the resource,
        // so streamMap reaches only the latest stream.
        streamMap[resId] = pool.play(sampleId, 1f, 1f, 0, loop, 1f)
    }

    /**
     * A nonzero isFly always wins over type. For example, (0, 2) gives FIGHT_KNIFE, (1, 2) gives
     * FIGHT_FLY and (0, 7) gives -1.
     */
    fun getFightSoundId(isFly: Int, type: Int): Int {
        if (isFly != 0) {
            return FIGHT_FLY
        }
        return when (type) {
            0 -> FIGHT_FIST
            1 -> FIGHT_SWORD
            2 -> FIGHT_KNIFE
            3 -> FIGHT_LANCE
            else -> -1
        }
    }

    /**
     * Types 5, 13 and 14 share DRUG. Any other type returns -1, which play and playRepeat treat as
     * nothing to play.
     */
    fun getSoundIdByType(type: Int): Int {
        return when (type) {
            2 -> PRICELESS
            3 -> FIGHT_HIDDEN_WEAPONS
            5, 13, 14 -> DRUG
            else -> -1
        }
    }

    init {
        soundPool = SoundPool.Builder().setMaxStreams(MAX_STREAMS).build()
    }

    companion object {
        private const val TAG = "SoundPoolUtils"
        /**
         * Upper bound on streams the pool plays at the same time.
         */
        private const val MAX_STREAMS = 5

        @Volatile
        private var instance: SoundPoolUtils? = null

        @JvmField
        val FIGHT_KNIFE = R.raw.gh_fight_knife

        @JvmField
        val FIGHT_SWORD = R.raw.gh_fight_sword

        @JvmField
        val FIGHT_LANCE = R.raw.gh_fight_lance

        @JvmField
        val FIGHT_FIST = R.raw.gh_fight_fist

        @JvmField
        val FIGHT_FLY = R.raw.gh_fight_fly

        @JvmField
        val PRICELESS = R.raw.gh_priceless

        @JvmField
        val FIGHT_HIDDEN_WEAPONS = R.raw.gh_fight_hidden_weapons

        @JvmField
        val FIGHT_READY = R.raw.gh_fight_ready

        @JvmField
        val DRUG = R.raw.gh_drug

        @JvmField
        val LEVEL_UP = R.raw.gh_level_up

        @JvmField
        val MOVE = R.raw.gh_move

        @JvmField
        val TRANSLATION = R.raw.gh_translation

        fun getInstance(): SoundPoolUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = SoundPoolUtils()
                    }
                }
            }
            return instance ?: throw RuntimeException("SoundPoolUtils is null")
        }
    }

    /**
     * 播放
     */
    fun play(resId: Int) {
        // Three gates come before any loading: the sound setting, the -1 sentinel from the lookup
        // helpers, and the app being in the foreground.
        if (!UserConfig.music_open_or_close) {
            return
        }
        if (resId == -1) {
            return
        }
        // Returns without playing unless AppUtils.isAppForeground() returns true.
        if (!AppUtils.isAppForeground()) {
            return
        }

        //先播放之前看有无播放，有就停下
        if (soundPool == null) {
            // Rebuilds the pool after release has set it to null.
            soundPool = SoundPool.Builder().setMaxStreams(MAX_STREAMS).build()
        }
        // Stops the earlier stream of the same resource before reloading, so replaying a sound
        // cuts it off instead of layering.
        stop(resId)
        //进行加载,第一个参数：上下文，第二个参数：资源Id，第三个参数：优先级
        soundPool?.apply {
            // Each load is matched by its sample id; the stream id is stored only once loading
            // finishes.
            setOnLoadCompleteListener { soundPool, sampleId, _ ->
                //加载完成，播放
                onLoadComplete(soundPool, sampleId)
            }
            // Holding the instance lock across load and registration keeps onLoadComplete, which
            // locks the same object, from looking up the sample id before it is in pendingLoads.
            synchronized(this@SoundPoolUtils) {
                val loadId = load(
                    AppGangHood.getApplication(), resId, 0)
                // A loop count of 0 plays the sound once.
                pendingLoads[loadId] = resId to 0
            }
        }
    }

    /**
     * @param repeatTime 循环次数 0代表不循环 -1代表循环
     */
    fun playRepeat(resId: Int, repeatTime: Int) {
        if (!UserConfig.music_open_or_close) {
            return
        }
        if (resId == -1) {
            return
        }
        if (!AppUtils.isAppForeground()) {
            return
        }

        //先播放之前看有无播放，有就停下
        if (soundPool == null) {
            soundPool = SoundPool.Builder().setMaxStreams(MAX_STREAMS).build()
        }
        stop(resId)
        //进行加载,第一个参数：上下文，第二个参数：资源Id，第三个参数：优先级
        soundPool?.apply {
            setOnLoadCompleteListener { soundPool, sampleId, _ ->
                //加载完成，播放
                onLoadComplete(soundPool, sampleId)
            }
            synchronized(this@SoundPoolUtils) {
                val loadId = load(
                    AppGangHood.getApplication(), resId, 0)
                // repeatTime goes straight through as the SoundPool loop count.
                pendingLoads[loadId] = resId to repeatTime
            }
        }
    }

    @Synchronized
    fun pause(resId: Int) {
        val streamId = streamMap[resId]
        if (soundPool != null && streamId != null) {
            soundPool?.pause(streamId)
        }
    }

    /**
     * 暂停所有
     */
    fun pauseAll() {
        // Walks every stream id ever recorded since the last release, including streams that have
        // already finished.
        if (soundPool != null) {
            for ((_, value) in streamMap) {
                soundPool?.pause(value)
            }
        }
    }

    @Synchronized
    fun resume(resId: Int) {
        val streamId = streamMap[resId]
        if (soundPool != null && streamId != null) {
            soundPool?.resume(streamId)
        }
    }

    /**
     * 恢复所有
     */
    fun resumeAll() {
        if (soundPool != null) {
            for ((_, value) in streamMap) {
                soundPool?.resume(value)
            }
        }
    }

    @Synchronized
    fun stop(resId: Int) {
        // Only the most recent stream per resource is stopped, and its entry stays in streamMap
        // afterwards.
        val streamId = streamMap[resId]
        if (soundPool != null && streamId != null) {
            soundPool?.stop(streamId)
        }
    }

    /**
     * 停止所有
     */
    fun stopAll() {
        if (soundPool != null) {
            for ((_, value) in streamMap) {
                soundPool?.stop(value)
            }
        }
    }

    /**
     * 释放
     */
    fun release() {
        soundPool?.autoPause()
        soundPool?.release()
        soundPool = null
        // Clearing both maps means a load finishing after release is ignored by onLoadComplete.
        // Nulling instance makes getInstance build a new pool.
        streamMap.clear()
        pendingLoads.clear()
        instance = null
    }
}
