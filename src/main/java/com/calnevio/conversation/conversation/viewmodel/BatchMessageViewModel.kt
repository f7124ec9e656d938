/*
 * Backs a screen of stored batch messages. It loads and deletes them through the batch message DAO
 * on the IO dispatcher and reports results through LiveData fields. It also plays one voice clip
 * at a time, with an animation on the given image view.
 */
package com.calnevio.conversation.conversation.viewmodel

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BatchMessageDatabase
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.VoiceController
import com.dorlarix.basic.utils.audio.AudioPlayHandler

class BatchMessageViewModel : BaseViewModel() {

    private val _messageList = MutableLiveData<List<BatchMessageDatabase>>()
    val messageList: LiveData<List<BatchMessageDatabase>>
        get() = _messageList

    /**
     * Posts 0 before work starts and, in clearAllMessage, 1 once the messages are deleted.
     */
    private val _loadingState = MutableLiveData<Int>()
    val loadingState: LiveData<Int>
        get() = _loadingState

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int>
        get() = _progress

    companion object

    private val rep by lazy {
        Dao.getBatchMessageDao()
    }

    /**
     * Set when playback starts and cleared when it completes or is stopped; stopAudio acts only
     * while it is true.
     */
    private var playing = false
    private var audioPlayHandler: AudioPlayHandler? = null


    fun playAudio(path: String, context: Context, ivAudio: AppCompatImageView) {
        // Stopping the previous clip first keeps a single clip playing and ends its animation.
        stopAudio()
        VoiceController.play(context, path, object : VoiceController.OnPlayAudioListener {
            override fun onStart() {
                // Each playback gets a new handler, whose animation runs on the view passed in.
                audioPlayHandler = AudioPlayHandler()
                audioPlayHandler?.startAnimation(ivAudio, false)
                playing = true
            }

            override fun onComplete() {
                playing = false
                audioPlayHandler?.stopAnimation()
            }

            override fun onError(errorMsg: String?) {
            }
        })
    }

    fun stopAudio() {
        if (playing) {
            VoiceController.stop()
            // The player is released after stopping, so the next play starts from a fresh player.
            VoiceController.release()
            audioPlayHandler?.stopAnimation()
            playing = false
        }
    }

    fun clearAllMessage() {
        // A failure posts ViewError(1) here and ViewError(2) when loading, so observers can tell
        // which action failed.
        launchOnIoTryCatch({
            _loadingState.postValue(0)
            Dao.getBatchMessageDao()?.deleteAllMessages()
            _loadingState.postValue(1)
        }, {
            errorLiveData.postValue(ViewError(1))
        })

    }

    fun deleteMsgByLocal(msg: BatchMessageDatabase) {
        launchOnIo {
            Dao.getBatchMessageDao()?.deleteSuspend(msg)
        }
    }

    fun getLocalMessage() {
        launchOnIoTryCatch({
            _loadingState.postValue(0)
            // A null DAO makes listData null, and null is then posted to messageList.
            val listData = Dao.getBatchMessageDao()?.getAllMessages()
            _messageList.postValue(listData)
        }, {
            errorLiveData.postValue(ViewError(2))
        })

    }


}
