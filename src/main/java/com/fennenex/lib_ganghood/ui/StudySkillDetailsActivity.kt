/*
 * Loads a sect's main page from the game network API and lists the skills it offers for study. The
 * success callback stores the page in sectMainPage and hands it to showSkills, which rebuilds the
 * adapter's list sorted by required level. Tapping a row is throttled, then checks that the
 * current user belongs to the sect shown. If so, it opens LearnKungFuDialog, and a successful
 * learn removes that row from the list. Failed requests are ignored.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivityStudySkillDetailsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleLearnSkillBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu.LearnKungFuDialog
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.blankj.utilcode.util.ActivityUtils

class StudySkillDetailsActivity : BaseJhActivity() {
    private val binding by lazy {
        inflateBinding<ActivityStudySkillDetailsBinding>(R.layout.activity_study_skill_details)
    }

    /**
     * Stays null until the first successful response; while it is null, row clicks pass the
     * throttle and then do nothing.
     */
    private var sectMainPage: Hall.sectmainpageRes? = null

    private val adapterStudySkill by lazy {
        BaseAdapter<SchoolDetailsActivity.SectArtsModel, ItemRecycleLearnSkillBinding>(
            R.layout.item_recycle_learn_skill, arrayListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                itemBingding.layoutInclude.viewIcon.loadImage(data.iconFile)
                // Shows the skill name with its level in brackets, e.g. needlev 10 gives
                // "name(10级)".
                itemBingding.layoutInclude.textName.text =
                    data.sectStudySkill.name + "(${data.sectStudySkill.needlev}级)"
                itemBingding.layoutInclude.textSilver.text =
                    "花费银两：" + data.sectStudySkill.silver + "两"
                itemBingding.layoutInclude.textStudy.text = "学习"
                itemBingding.layoutInclude.root.apply {
                    forbidAccessibility()
                    setOnClickListener {
                        // Ignore repeated clicks within 800 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        // A Checkable root skips the throttle; otherwise clicks at 0 ms and 500 ms
                        // keep only the first, and a click at 900 ms is accepted again.
                        if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                            setLastClickTime(currentTimeMillis)
                            sectMainPage?.let { sectres ->
                                if (UserConfig.getUser()?.sectId != sectres.chatid) {
                                    RexToast.showTip(
                                        ActivityUtils.getTopActivity(),
                                        this@StudySkillDetailsActivity.resources.getString(R.string.study_no_other_sect)
                                    )
                                } else {
                                    // The success listener removes the exact model bound to this
                                    // row and redraws the whole list; any exception there is
                                    // printed and swallowed.
                                    LearnKungFuDialog(mData = data, successListener = {
                                        try {
                                            datas.remove(data)
                                            notifyDataSetChanged()
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showSkills(sect: Hall.sectmainpageRes) {
        binding.run {
            // Clearing first makes each call replace the list instead of appending to it.
            adapterStudySkill.clearData()
            if (sect.studyskillsList.isNotEmpty()) {
                skillTitle.visibility = View.VISIBLE
                sect.studyskillsList.forEach {
                    // Every skill is wrapped with the first argument 1, whatever the skill.
                    adapterStudySkill.addData(SchoolDetailsActivity.SectArtsModel(1, it))
                }
            } else {
                skillTitle.visibility = View.GONE
            }
            adapterStudySkill.datas.let {
                // Sorts in place by ascending needlev, e.g. levels 30, 10, 20 become 10, 20, 30;
                // lists of zero or one item are left alone.
                if (it.size > 1) {
                    it.sortBy {
                        it.sectStudySkill.needlev
                    }
                }
            }
            // Required because the adapter's list was changed directly, so the adapter gets no
            // other signal.
            adapterStudySkill.notifyDataSetChanged()
        }
    }

    override fun initView2() {
        // Each call sends a new request, and its response replaces whatever list is shown.
        loadSectMainPage()
    }

    override fun getContentLayout(): Any? {
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.run {
            titleBar.setOnTitleBarListener(object :
                OnTitleBarListenerImpl() {})
            skillList.run {
                adapter = adapterStudySkill
                layoutManager = LinearLayoutManager(this@StudySkillDetailsActivity)
                // Draws 1 dp separator lines in bg_interval colour with no margin between rows.
                addItemDecoration(
                    SpaceLineDecoration().apply {
                        setCorners(SpaceLineDecoration.CORNERS_LAST)
                        setOrientation(RecyclerView.HORIZONTAL)
                        setMargin(0.dpToPx())
                        setLine(context.resolveColor(R.color.bg_interval), 1.dpToPx())
                    }
                )
            }
        }
    }

    override fun initData() {
    }

    override fun onAfterCreate() {
    }

    private fun loadSectMainPage() {
        NetApiGame.getInstance().sectMainPage(
            UserConfig.roomId.toInt(),
            object :
                MsgResCallBack {
                override fun requestSuccess(res: Hall.msgRes) {
                    // Stored before showSkills runs, so click handlers check membership against
                    // the same page whose skills are displayed.
                    sectMainPage = res.sectmainpage
                    showSkills(res.sectmainpage)
                }

                // On failure both sectMainPage and the current list keep their previous values.
                override fun requestFailed(message: String) {
                }
            }
        )
    }
}
