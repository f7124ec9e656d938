/*
 * Wraps a lazily built CompositeAudioPlayer and forwards every INAudioPlayer call to it. A
 * companion object tracks one current player, plus an audio mode and an earpiece flag shared by
 * all instances. Callers get players through create, which applies the shared earpiece flag and
 * the saved audio mode, then makes the new player current. replacePlayer and stopAndNotifyListener
 * stop the current player and report onPlaybackStopped to the listener it kept. setEarpieceMode
 * switches the output of a playing current player and resumes it at its position.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.media.AudioManager
import android.net.Uri
import com.calnevio.utils.common.SystemServiceUtil
import com.blankj.utilcode.util.Utils
import java.io.File

class NAudioPlayer private constructor() : INAudioPlayer {
    /**
     * Built on the first delegated call, using the application context.
     */
    private val audioPlayer by lazy {
        CompositeAudioPlayer(Utils.getApp())
    }
    private val delegate: INAudioPlayer
        get() = audioPlayer
    /**
     * Kept here as well so notifyEventListener can report a stop to the listener directly.
     */
    private var eventListener : INAudioPlayer.OnAudioPlayerEventListener? = null

    override fun seekAndPlay(mills: Long) = delegate.seekAndPlay(mills)


    override fun setAutoChange(autoChange: Boolean) = delegate.setAutoChange(autoChange)


    override fun setSource(uri: Uri) = delegate.setSource(uri)


    override fun setAudioMode(audioMode: Int) = delegate.setAudioMode(audioMode)


    override fun setSourceFile(file: File) = delegate.setSourceFile(file)


    override fun setEarpieceOnly(onlyEarpiece: Boolean) = delegate.setEarpieceOnly(onlyEarpiece)


    override fun getProgress(): INAudioPlayer.Progress = delegate.getProgress()


    override fun playFrom(mills: Long) = delegate.playFrom(mills)


    override fun isPlaying(): Boolean = delegate.isPlaying()

    fun notifyEventListener(){
        eventListener?.onPlaybackStopped()
    }

    override fun pause() = delegate.pause()


    override fun release() = delegate.release()


    override fun setAudioPlayerEventListener(eventListener: INAudioPlayer.OnAudioPlayerEventListener) {
        this.eventListener = eventListener
        delegate.setAudioPlayerEventListener(eventListener)
    }

    override fun stop()= delegate.stop()

    companion object {
        private var currentPlayer: NAudioPlayer? = null
        // Read once, when the companion is initialized, and applied by create to every player;
        // falls back to MODE_NORMAL when no AudioManager is returned.
        private var savedAudioMode = SystemServiceUtil.getAudioManager(Utils.getApp())?.mode ?: AudioManager.MODE_NORMAL
        private var earpieceMode = false

        fun create(playerListener: INAudioPlayer.OnAudioPlayerEventListener): NAudioPlayer {
            val player = NAudioPlayer()
            player.setEarpieceOnly(earpieceMode)
            player.setAutoChange(true)
            player.setAudioPlayerEventListener(playerListener)
            player.setAudioMode(savedAudioMode)

            currentPlayer = player
            return checkNotNull(currentPlayer)
        }

        fun getCurrent():NAudioPlayer? {
            return currentPlayer
        }

        fun releaseAll() {
            stopAndRelease()
            currentPlayer = null
        }
        // Only drops the reference; the player is neither stopped nor released here.
        fun releaseIfCurrent(player:NAudioPlayer) {
            if (currentPlayer != null && player == currentPlayer) {
                currentPlayer = null
            }
        }
        @Synchronized
        fun setEarpieceMode(earpiece: Boolean) {
            // Only a change of mode touches the player. If it is playing, switching the output is
            // followed by a seek to its current position so playback resumes where it was. The
            // flag is stored either way, so players created later pick it up.
            if (currentPlayer != null && earpieceMode != earpiece) {
                if (currentPlayer?.isPlaying() == true) {
                    currentPlayer?.setEarpieceOnly(earpiece)
                    val progress = currentPlayer?.getProgress()
                    if (progress != null) {
                        currentPlayer?.seekAndPlay(progress.currentMills)
                    }
                }
            }
            earpieceMode = earpiece
        }
        fun replacePlayer(player: NAudioPlayer) {
            // The old listener is told playback stopped before the old player is stopped and
            // replaced.
            currentPlayer?.notifyEventListener()
            currentPlayer?.stop()
            currentPlayer = player
        }

        fun stopAndRelease(){
            currentPlayer?.stop()
            currentPlayer?.release()
        }

        @Synchronized
        fun stopAndNotifyListener(){
            currentPlayer?.stop()
            currentPlayer?.notifyEventListener()
        }
    }
}
