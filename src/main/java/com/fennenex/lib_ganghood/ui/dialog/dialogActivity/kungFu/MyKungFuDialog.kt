/*
 * Shows the current user's skills in a bottom dialog. initUI sets up the title bar close button
 * and attaches two RecyclerViews with the same divider style, then calls loadSkills. loadSkills
 * fetches the skills for the user id and replaces the contents of martialArtsAdapter, wrapping
 * each result in a KungFuModel. While subscribed on EventBus, the dialog reloads when an
 * UpdateKungFuOperationSucceedEvent arrives, which LearnKungFuDialog posts after a successful
 * study. Tapping a skill row opens KungFuDetailsDialog for that model.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogMyKungFuLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemMartialArtsLauyoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.event.UpdateKungFuOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.model.KungFuModel
import com.blankj.utilcode.util.ActivityUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The context defaults to the current top activity.
 */
class MyKungFuDialog(context: Context = ActivityUtils.getTopActivity())
    : BaseBindingBottomDialog<DialogMyKungFuLayoutBinding>(context) {

    /**
     * The adapter is created lazily on first access in initUI and starts with an empty list; only
     * loadSkills fills it.
     */
    private val martialArtsAdapter by lazy {
        BaseAdapter<KungFuModel, ItemMartialArtsLauyoutBinding>(
                R.layout.item_martial_arts_lauyout, arrayListOf()
        ).also {
            it.setOnBindFunction { itemBingding, position, data ->
                itemBingding.root.also { itemView ->
                    itemView.forbidAccessibility()
                    // Each bound row gets its own throttled click listener, so the last-click time
                    // is tracked per row view.
                    itemView.setOnClickListener { view ->
                        // Ignore repeated clicks within 800 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        if ((currentTimeMillis - view.getLastClickTime()) > 800 || view is Checkable) {
                            view.setLastClickTime(currentTimeMillis)
                            // The detail dialog reads the tapped model from the map under the key
                            // "data".
                            KungFuDetailsDialog(mutableMap = mutableMapOf("data" to data)).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * This adapter uses the same row layout and model type as martialArtsAdapter and is attached
     * to quackList in initUI.
     */
    private val quackAdapter by lazy {
        BaseAdapter<KungFuModel, ItemMartialArtsLauyoutBinding>(
                R.layout.item_martial_arts_lauyout, arrayListOf()
        ).also {
            it.setOnBindFunction { itemBingding, position, data ->

            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the adapter changes made by
     * loadSkills run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateKungFuOperationSucceed(event: UpdateKungFuOperationSucceedEvent){
        loadSkills()
    }

    private fun loadSkills() {
        // If no user is stored, the request is sent with id 0.
        NetApiGame.getInstance().skills(UserConfig.getUser()?.id ?: 0, object : MsgResCallBack {
            override fun requestSuccess(msgRes: Hall.msgRes) {
                // Clearing first makes a reload replace the list instead of appending to it. The
                // skills are then added in the order the response lists them.
                martialArtsAdapter.clearData()
                msgRes.skills.skilllistList.forEach { result ->
                    martialArtsAdapter.addData(KungFuModel(result))
                }
            }

            override fun requestFailed(message: String) {

            }
        })
    }

    override fun getLayoutId(): Any = R.layout.dialog_my_kung_fu_layout

    override fun initUI() {
        binding?.root?.also {
            // The title bar views are looked up by id with safe calls, so any view missing from
            // the layout is simply skipped.
            it.findViewById<ImageView>(R.id.dialog_title_left_image)?.also { lay ->
                lay.loadImage(R.mipmap.gh_btn_p_close)
                lay.forbidAccessibility()
                lay.setOnClickListener { view ->
                    val currentTimeMillis = System.currentTimeMillis()
                    // The same 800 ms gate applies to the close button, so a rapid double tap
                    // dismisses only once.
                    if ((currentTimeMillis - view.getLastClickTime()) > 800 || view is Checkable) {
                        view.setLastClickTime(currentTimeMillis)
                        dismiss()
                    }
                }
            }
            it.findViewById<TextView>(R.id.dialog_title_tv)?.also { lay ->
                lay.text = it.context.getString(R.string.my_kung_fu)
            }
            it.findViewById<TextView>(R.id.dialog_title_right_tv)?.also { lay ->

            }
        }

        binding?.martialArtsList?.also {
            it.adapter = martialArtsAdapter
            // LinearLayoutManager uses its default vertical orientation here. The decoration draws
            // a 1 dp line in the bg_interval colour with zero margin.
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(SpaceLineDecoration().also { dividerItemDecoration ->
                dividerItemDecoration.setCorners(SpaceLineDecoration.CORNERS_LAST)
                dividerItemDecoration.setOrientation(RecyclerView.HORIZONTAL)
                dividerItemDecoration.setMargin(0.dpToPx())
                dividerItemDecoration.setLine(it.context.resolveColor(R.color.bg_interval), 1.dpToPx())
            })
        }

        // This list gets the same layout manager and divider setup as martialArtsList.
        binding?.quackList?.also {
            it.adapter = quackAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(SpaceLineDecoration().also { dividerItemDecoration ->
                dividerItemDecoration.setCorners(SpaceLineDecoration.CORNERS_LAST)
                dividerItemDecoration.setOrientation(RecyclerView.HORIZONTAL)
                dividerItemDecoration.setMargin(0.dpToPx())
                dividerItemDecoration.setLine(it.context.resolveColor(R.color.bg_interval), 1.dpToPx())
            })
        }

        initEmptyHook()

        // Loading runs last, after the adapter is attached, so the fetched skills go into a list
        // that is already on screen.
        loadSkills()
    }

    private fun initEmptyHook() {

    }
}
