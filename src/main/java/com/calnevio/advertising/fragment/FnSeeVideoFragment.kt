/*
 * Inflates the video layout and, once the view exists, asks FNAdLoader to load video data for the
 * hosting activity, with this fragment as the observer. Load failures come back through
 * loadAdError and appear as a short toast showing the code and the message.
 */
package com.calnevio.advertising.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calnevio.advertising.R
import com.calnevio.advertising.listener.OnVideoDataObserver
import com.calnevio.advertising.loader.FNAdLoader

class FnSeeVideoFragment : Fragment(), OnVideoDataObserver {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fn_see_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadVideo()
    }

    private fun loadVideo() {
        FNAdLoader.loadVideoData(requireActivity(), this)
    }

    override fun loadAdError(code: Int, msg: String, obj: Any?) {
        // Posting to the view runs the toast on the main thread. If the view is already gone, view
        // is null and no toast appears.
        view?.post {
            Toast.makeText(activity, "$code: $msg", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
