/*
 * Lets the user pick a voice effect from a list and record a voice message with a press-and-hold
 * button, then hands the finished file to a listener. The RecyclerView adapter keeps exactly one
 * RecordAudioTypeBean checked and mirrors it in checkedType. The AudioRecordButton callbacks drive
 * the recording dialog and the button text. When a recording ends with the first (original) type,
 * the raw path goes straight to the listener. Otherwise SoundTouch writes a pitch- and
 * speed-shifted copy next to the original on an IO thread, and that copy's path is delivered on
 * the main thread.
 */
package com.calnevio.conversation.view.components.conversation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.RecordAudioTypeBean
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.rv.BaseViewHolder
import net.surina.soundtouch.SoundTouch
import java.io.File

class ConversationRecordAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Being a fun interface, callers can pass a lambda. It receives the final file path (the
     * original or the shifted copy) and the duration the button reported.
     */
    fun interface OnRecordFinishListener {
        fun onRecordFinish(filePath: String, millis: Long)
    }

    private var recordType = 0
    private var duration = 0L
    private var recordFinishListener: OnRecordFinishListener? = null

    // The first entry is the original voice; the others are pitch/speed shifted with SoundTouch
    private val audioRecordTypes by lazy {
        arrayListOf(
            RecordAudioTypeBean(
                R.mipmap.icon_voi_ori,
                context.getString(R.string.audio_orgin),
                0f,
                1f,
                true
            ),
            RecordAudioTypeBean(
                R.mipmap.icon_voi_unc,
                context.getString(R.string.audio_uncle),
                -7f,
                1f
            ),
            RecordAudioTypeBean(
                R.mipmap.icon_voi_sis,
                context.getString(R.string.audio_loli),
                6f,
                1.1f
            ),
            RecordAudioTypeBean(
                R.mipmap.icon_voi_wom,
                context.getString(R.string.audio_aunt),
                3f,
                0.7f
            ),
            RecordAudioTypeBean(
                R.mipmap.icon_voi_zha,
                context.getString(R.string.audio_bubble),
                -4f,
                0.2f
            )
        )
    }

    /**
     * Reading the lazy list here builds it during construction. Because the first bean has
     * isChecked true, checkedType and the checked flags agree from the start.
     */
    private var checkedType = audioRecordTypes.first()
    val checked: RecordAudioTypeBean
        get() = checkedType

    private val recordFormat = "wav"
    private var canRecord: Boolean = true

    private val recordingDialog: RecordingDialog by lazy { RecordingDialog(context) }

    private var soundTouch: SoundTouch? = null

    private lateinit var recordButton: AudioRecordButton

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_conversation_record_audio_type_choose, this)

        val rvAudioType = findViewById<RecyclerView>(R.id.rvAudioType)
        recordButton = findViewById(R.id.tvRecord)

        // The adapter reads audioRecordTypes by position and changes the beans' isChecked flags in
        // place. The list itself is the selection state.
        rvAudioType.adapter = object : RecyclerView.Adapter<BaseViewHolder<RecordAudioTypeBean>>() {
            override fun onBindViewHolder(holder: BaseViewHolder<RecordAudioTypeBean>, position: Int) {
                val recordAudioTypeBean = audioRecordTypes[position]

                val ivTypeIcon = holder.getView<AppCompatImageView>(R.id.ivType)
                val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)

                ivTypeIcon.setBackgroundResource(recordAudioTypeBean.imageSrc)
                // The selection overlay is drawn over the type's background icon. Resource 0
                // clears the overlay on rows that are not selected.
                ivTypeIcon.setImageResource(if (recordAudioTypeBean.isChecked) R.mipmap.icon_voi_sel else 0)
                tvTypeName.text = recordAudioTypeBean.typeName
                ivTypeIcon.forbidAccessibility()
                ivTypeIcon.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Repeat taps within 800 ms of the last recorded click on this icon are
                    // ignored. The check is skipped when the icon implements Checkable.
                    if (currentTimeMillis - ivTypeIcon.getLastClickTime() > 800 || ivTypeIcon is Checkable) {
                        ivTypeIcon.setLastClickTime(currentTimeMillis)
                        if (!recordAudioTypeBean.isChecked) {
                            // Clearing every flag before setting one keeps exactly one type
                            // checked. notifyDataSetChanged then rebinds all rows so the overlay
                            // moves.
                            audioRecordTypes.forEach { it.isChecked = false }
                            recordAudioTypeBean.isChecked = true
                            checkedType = recordAudioTypeBean
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RecordAudioTypeBean> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_record_audio_type, parent, false)
                return BaseViewHolder(inflate)
            }

            override fun getItemCount(): Int {
                return audioRecordTypes.size
            }
        }

        // The "wav" format string is passed to the button before the listener is attached.
        recordButton.setRecordType(recordFormat)
        recordButton.setOnRecorderListener(object : AudioRecordButton.OnRecorderListener {

            // The Qid is built from recordType and duration as stored by setRecordParams. They
            // stay at 0 and 0L if that method was never called.
            override fun getQid(): Qid {
                return Qid(this@ConversationRecordAudioView.recordType, duration)
            }

            override fun onRecordStart() {
                canRecord = false
                // FLAG_IGNORE_GLOBAL_SETTING makes the long-press haptic fire even when the user
                // has turned haptics off system-wide.
                recordButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                if (!recordingDialog.isShowing) {
                    recordingDialog.show()
                }
                recordButton.text = UiUtil.instance.getString2(R.string.release_to_talk)
            }

            // Shows the dialog if it is not already showing. It then switches the button text and
            // the dialog's cancel state to match whether releasing now would cancel.
            override fun onWillCancel(isCanceled: Boolean) {
                if (!recordingDialog.isShowing) {
                    recordingDialog.show()
                }
                if (isCanceled) {
                    recordButton.text = UiUtil.instance.getString2(R.string.release_to_cancel_send)
                } else {
                    recordButton.text = UiUtil.instance.getString2(R.string.release_to_talk)
                }
                recordingDialog.setCancelState(isCanceled)
            }

            override fun onRecordFinished(path: String, million: Long) {
                tryLogOnly {
                    canRecord = true
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                    // Only index 0 (the original voice) skips processing. Example: choosing the
                    // third entry gives index 2, so the file is shifted by its tones and speed
                    // before delivery.
                    if (audioRecordTypes.indexOf(checked) <= 0) {
                        recordButton.text = UiUtil.instance.getString2(R.string.press_to_talk)
                        recordFinishListener?.onRecordFinish(path, million)
                    } else {
                        recordButton.text = UiUtil.instance.getString2(R.string.loading_wait)
                        // The first block runs on an IO thread. Every failure in it throws an
                        // Exception whose message is the localized alter_voice_fail text. The
                        // second block receives that exception and shows its message as a toast.
                        CoroutineTaskHelper.runIoThreadTryCatch(
                            {
                                val originFile = File(path)
                                if (!FileApiUtil.isValidFile(originFile)) {
                                    throw Exception(UiUtil.instance.getString2(R.string.alter_voice_fail))
                                }
                                val originName = originFile.nameWithoutExtension

                                // The copy keeps the folder and extension but uses a nanoTime
                                // stem. Example: /dir/abc.wav becomes /dir/123456789.wav.
                                val targetFile = File(originFile.parentFile, originFile.name.replace(originName, System.nanoTime().toString()))

                                // An existing file at the target path is deleted and recreated, so
                                // processing starts from an empty file. If the delete or the
                                // create fails, processing aborts.
                                if (targetFile.exists()) {
                                    val delete = targetFile.delete()
                                    if (!delete) {
                                        throw Exception(UiUtil.instance.getString2(R.string.alter_voice_fail))
                                    }
                                    val createNewFile = targetFile.createNewFile()
                                    if (!createNewFile) {
                                        throw Exception(UiUtil.instance.getString2(R.string.alter_voice_fail))
                                    }
                                } else {
                                    val createNewFile = targetFile.createNewFile()
                                    if (!createNewFile) {
                                        throw Exception(UiUtil.instance.getString2(R.string.alter_voice_fail))
                                    }
                                }
                                val targetPath = targetFile.absolutePath

                                LogUtil.logError("==> Config:${checked}")
                                // A fresh local SoundTouch is configured for each file. The
                                // finally block closes it even if processFile throws.
                                soundTouch?.close()
                                val mySoundTouch = SoundTouch()
                                mySoundTouch.setPitchSemiTones(checked.tones)
                                mySoundTouch.setSpeed(checked.speed)
                                val returnCode = try {
                                    mySoundTouch.processFile(path, targetPath)
                                } finally {
                                    mySoundTouch.close()
                                }
                                // A non-zero return code means the conversion failed. SoundTouch's
                                // error string is logged before the generic failure is raised.
                                if (returnCode != 0) {
                                    val errorString = SoundTouch.getErrorString()
                                    LogUtil.logError("==> Fail message:$errorString")
                                    throw Exception(UiUtil.instance.getString2(R.string.alter_voice_fail))
                                }
                                // The output is checked again after conversion, so an unusable
                                // file is reported as a failure instead of being delivered.
                                if (!FileApiUtil.isValidFile(targetFile)) {
                                    throw Exception(UiUtil.instance.getString2(R.string.alter_voice_fail))
                                }
                                LogUtil.logError("==> Alter file path:${targetFile.absolutePath} ")
                                // This block runs on the IO thread. The button text and the
                                // listener call are posted to the main thread.
                                CoroutineTaskHelper.runMainThread {
                                    recordButton.text = UiUtil.instance.getString2(R.string.press_to_talk)
                                    recordFinishListener?.onRecordFinish(targetPath, million)
                                }
                            },
                            {
                                // Restores the idle button text on failure. No listener call is
                                // made, so the caller gets nothing for this recording.
                                CoroutineTaskHelper.runMainThread { recordButton.text = UiUtil.instance.getString2(R.string.press_to_talk) }
                                UiUtil.instance.showToast("" + it.message)
                            }
                        )
                    }
                }
            }

            // A recording that is too short restores the idle state and shows a toast. It never
            // reaches the finish listener.
            override fun onTooShort() {
                tryLogOnly {
                    canRecord = true
                    UiUtil.instance.showToast(R.string.recorder_time_too_short)
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                    recordButton.text = UiUtil.instance.getString2(R.string.press_to_talk)
                }
            }

            // Cancelling restores the idle state the same way, without a toast and without calling
            // the listener.
            override fun onCancel() {
                tryLogOnly {
                    canRecord = true
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                    recordButton.text = UiUtil.instance.getString2(R.string.press_to_talk)
                }
            }
        })
    }

    /**
     * Tears down recording. It unregisters the soft-input listener on the hosting Activity's
     * window (only when the context is an Activity), then closes SoundTouch, destroys the record
     * button and dismisses the dialog.
     */
    fun resetRecording() {
        if (context is Activity) {
            KeyboardUtils.unregisterSoftInputChangedListener((context as Activity).window)
        }
        soundTouch?.close()

        recordButton.destroy()

        recordingDialog.dismiss()
    }

    /**
     * Stores the values that getQid reads and the listener that receives finished recordings. Call
     * it before the user records. With a null listener, finished files are produced but not
     * delivered.
     */
    fun setRecordParams(
        recordType: Int,
        duration: Long,
        recordFinishListener: OnRecordFinishListener?,
    ) {
        this.recordType = recordType
        this.duration = duration
        this.recordFinishListener = recordFinishListener
    }
}
