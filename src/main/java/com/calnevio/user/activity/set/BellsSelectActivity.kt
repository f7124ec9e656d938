/*
 * Lets the user pick a notification bell from the shared Constants.listNoticeBell list, preview
 * it, and save the choice. initData reads "type" and "name" from the intent, marks the matching
 * bell as selected, and then attaches the adapter. Each click plays the chosen bell once through a
 * single MediaPlayer field. The click then stores the bell's tag in SpHoldHelper under a key
 * chosen by type. That player is released before each new sound and again in onDestroy.
 */
package com.calnevio.user.activity.set

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.user.adapter.SimpleSingleSelectAdapter
import com.calnevio.user.databinding.ActivityBellsSelectBinding
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.rv.OnItemLastClickListener

@Route(path = "/user/BellsSelectActivity")
class BellsSelectActivity : BaseActivity<ActivityBellsSelectBinding>() {

    /**
     * The adapter is built on the shared list itself, so the isSelect flags set in initData are
     * what the rows show.
     */
    private val adapter by lazy {
        SimpleSingleSelectAdapter(Constants.listNoticeBell)
    }

    /**
     * With type 1 a click writes unactiveBells, with 2 it writes activeBells, and with any other
     * value the bell only plays.
     */
    private var type = 1
    private var name = ""

    private var player: MediaPlayer? = null

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)
        adapter.setOnItemClickListener(object : OnItemLastClickListener {
            override fun onItemLastClick(view: View, pos: Int, lastPos: Int) {
                // 播放提示声
                try {
                    // The previous player is stopped and released first, so two previews never
                    // overlap and each old player is freed before a new one is created.
                    if (player != null && player!!.isPlaying) {
                        player?.stop()
                    }
                    player?.release()
                    player = null
                    // MediaPlayer.create returns null when it fails, and then the safe calls below
                    // do nothing; any exception is swallowed, so the preference below is still
                    // saved.
                    player = MediaPlayer.create(this@BellsSelectActivity, Constants.listNoticeBell[pos].bellsResId)
                    player?.isLooping = false
                    player?.start()
                } catch (e: Exception) {
                }
                if (type == 1) {
                    SpHoldHelper.instance.unactiveBells = Constants.listNoticeBell[pos].tag
                } else if (type == 2) {
                    SpHoldHelper.instance.activeBells = Constants.listNoticeBell[pos].tag
                }
            }
        })
    }

    override fun initData() {
        type = intent.getIntExtra("type", 1)
        name = intent.getStringExtra("name").orEmpty()
        // The select flags live on the shared Constants.listNoticeBell list, so every entry is cleared
        // before the one whose name matches is marked.
        if (!TextUtils.isEmpty(name)) {
            val size = Constants.listNoticeBell.size
            for (i in 0 until size) {
                Constants.listNoticeBell[i].isSelect = false
                if (name == Constants.listNoticeBell[i].bellsName) {
                    Constants.listNoticeBell[i].isSelect = true
                }
            }
        } else {
            // When no name is passed in, the first bell is marked as the default.
            Constants.listNoticeBell.forEach { it.isSelect = false }
            Constants.listNoticeBell[0].isSelect = true
        }
        binding.bellsList.layoutManager = LinearLayoutManager(this)
        binding.bellsList.adapter = adapter
    }

    override fun createBinding(): ActivityBellsSelectBinding = ActivityBellsSelectBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // The player is released here too, so a preview still playing stops when the screen
        // closes.
        if (player != null && player!!.isPlaying) {
            player?.stop()
        }
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object
}
