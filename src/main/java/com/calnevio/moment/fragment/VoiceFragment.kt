package com.calnevio.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calnevio.moment.R
import com.calnevio.moment.act.CreateMomentActivity
import com.calnevio.moment.custom.MusicRecorderView

/**
 * 发布动态的录音面板；录好的语音交给 [CreateMomentActivity.onVideoSelected]
 */
class VoiceFragment : Fragment() {
    private var recorderView: MusicRecorderView? = null

    /** Recording is allowed only while no picture or video is chosen. */
    private var recordEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = MusicRecorderView(requireContext())
        view.setRecorderListener(object : MusicRecorderView.RecorderListener {
            override fun onRecordingStarted() {}

            override fun onRecordingFinished(str: String, duration: Float) {
                (activity as? CreateMomentActivity)?.onVideoSelected(str, duration)
            }

            override fun onRecordingReset() {}
        })
        view.findViewById<View>(R.id.btn_recorder)?.isEnabled = recordEnabled
        recorderView = view
        return view
    }

    fun updateRecordState(hasMedia: Boolean, videoSelected: Boolean) {
        recordEnabled = !hasMedia && !videoSelected
        recorderView?.findViewById<View>(R.id.btn_recorder)?.isEnabled = recordEnabled
    }

    override fun onDestroyView() {
        recorderView?.release()
        recorderView = null
        super.onDestroyView()
    }
}
