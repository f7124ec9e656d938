/*
 * Hosts a video fragment full screen behind a translucent status bar and shows ad load errors as
 * toasts. The fragment comes lazily from the observer interface's default picker and replaces the
 * container's content once in onCreate. The back view finishes the activity, with repeated clicks
 * throttled.
 */
package com.calnevio.advertising.activity

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.calnevio.advertising.R
import com.calnevio.advertising.listener.OnVideoDataObserver
import com.calnevio.utils.expand.forbidAccessibility

import qiu.niorgai.StatusBarCompat

class SeeVideoActivity : FragmentActivity(), OnVideoDataObserver {

    /**
     * Created on first access, which is the getFragment call in onCreate.
     */
    private val fragment = lazy { OnVideoDataObserver.DefaultImpls.pickVideoFragment(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarCompat.translucentStatusBar(this, true)
        setContentView(R.layout.activity_video_content)
        // If the picker gives null, the container stays empty.
        getFragment()?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fLayoutParen, it)
                .commitNowAllowingStateLoss()
        }
        findViewById<View>(R.id.ivBack).apply {
            forbidAccessibility()
            // Ignore repeated clicks within 800 ms
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                val lastTime = (getTag(1766613352) as? Long) ?: 0L
                // The first click always passes because lastTime starts at 0. With clicks at 1000
                // and 1500 ms, the second is ignored because 500 is not over 800. Checkable views
                // skip the throttle.
                if (currentTime - lastTime > 800 || this is Checkable) {
                    setTag(1766613352, currentTime)
                    finish()
                }
            }
        }
    }

    private fun getFragment(): Fragment? = fragment.value

    override fun loadAdError(code: Int, msg: String, extra: Any?) {
        // Posting to the UI thread lets the toast be shown from a callback on any thread. Only msg
        // is shown.
        runOnUiThread {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
