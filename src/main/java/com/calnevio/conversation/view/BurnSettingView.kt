/*
 * Lets the user pick a burn interval for one conversation with a SeekBar and shows a matching
 * hint. The owner calls bind or bindBySeconds first to set the conversation id and the starting
 * position. Dragging updates the hint as the thumb moves. Releasing the thumb converts the
 * position through progress2Time, stores the value through the user DAO on a background executor
 * and broadcasts it. Step 0 means no interval, and steps 1 to 7 index both the time table and the
 * string array.
 */
package com.calnevio.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.conversation.R
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.utils.UiUtil

/**
 * 阅后即焚组件
 */
class BurnSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener {
    /**
     * Loaded on first use; entry progress-1 labels step progress, so step 1 uses the first string.
     */
    private val progressStrArray by lazy { UiUtil.instance.getStringArray2(R.array.burn_time_array) }
    private val timeHintView: AppCompatTextView
    private val seekBar: SeekBar
    /**
     * Stays 0 until bind runs; onStopTrackingTouch writes and broadcasts whatever id is here.
     */
    private var conversationId = 0L

    init {
        inflate(context, R.layout.component_burn_setting_view, this)
        timeHintView = findViewById(R.id.tvTimeHint)
        seekBar = findViewById(R.id.seekBar)

        seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Maps a step to the stored value, for example 4 gives 30. Step 0 and any step outside 1..7
     * give Int.MAX_VALUE, which time2Progress maps back to step 0.
     */
    private fun progress2Time(progress: Int): Int {
        return when (progress) {
            1 -> {
                5
            }
            2 -> {
                10
            }
            3 -> {
                15
            }

            4 -> {
                30
            }
            5 -> {
                60
            }

            6 -> {
                180
            }
            7 -> {
                300
            }
            else -> {
                Int.MAX_VALUE
            }
        }
    }

    /**
     * Inverse of progress2Time; any value not in the table, including Int.MAX_VALUE, lands on step
     * 0.
     */
    private fun time2Progress(second: Int): Int {
        return when (second) {
            5 -> {
                1
            }
            10 -> {
                2
            }
            15 -> {
                3
            }

            30 -> {
                4
            }
            60 -> {
                5
            }
            180 -> {
                6
            }
            300 -> {
                7
            }
            else -> {
                0
            }
        }
    }

    /**
     * 进度变为文字
     */
    private fun setHintContent(progress: Int) {
        timeHintView.text = if (progress == 0) {
            UiUtil.instance.getString(R.string.burn_setting_not_time_hint)
        } else {
            UiUtil.instance.getFormattedString(
                R.string.burn_setting_time_hint,
                progressStrArray[progress - 1]
            )
        }
    }

    fun bind(conversationId: Long, progress: Int) {
        this.conversationId = conversationId
        // A negative input becomes 0, so setHintContent takes its no-time branch instead of
        // indexing progressStrArray below 0.
        val safeProgress = if (progress <= 0) 0 else progress
        seekBar.progress = safeProgress
        // Setting progress from code reaches onProgressChanged with fromUser false, so the hint is
        // refreshed here directly.
        setHintContent(safeProgress)
    }

    fun bindBySeconds(conversationId: Long, second: Int) {
        bind(conversationId, time2Progress(second))
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            setHintContent(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Reads the view's own seekBar field, not the parameter; a release at step 6 stores 180.
        val burnNum: Int = progress2Time(this.seekBar.progress)

        // The write runs off the calling thread and is skipped if getUserDao returns null. The
        // broadcast below is sent at once, so receivers may run before the write finishes.
        AsyncTaskExecutors.getBoundedExecutor().execute {
            Dao.getUserDao()?.setBurn(conversationId, burnNum)
        }

        //发送广播
        ConversationSettingBroadcaster.notifyBurnSettingChanged(conversationId, burnNum)
    }
}
