/*
 * Shows a group's activity grade screen. It reads a GroupInfoTable passed in the intent and fills
 * the header and the pretty-number multiplier table from it. It then asks the view model for the
 * group's current active score and draws level progress when that score arrives. The lateinit
 * groupDb is assigned only in initData, so setDataView, setScoreView and the settings click
 * handler all depend on that having happened. If the intent extra or the service active config is
 * missing, the screen toasts and finishes early.
 */
package com.calnevio.conversation.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.ActiveCapsConfig
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupActiveGradeBinding
import com.calnevio.conversation.ui.model.GroupActiveGradeVM
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/conversation/GroupActiveGradeActivity")
class GroupActiveGradeActivity : BaseMvvmActivity<ActivityGroupActiveGradeBinding>() {

    @InjectVm
    private lateinit var vm: GroupActiveGradeVM
    /**
     * Assigned in initData from the "groupDb" intent extra; every other method reads the group id,
     * name, cap and level from it.
     */
    private lateinit var groupDb: GroupInfoTable


    override fun createBinding(): ActivityGroupActiveGradeBinding {
        return ActivityGroupActiveGradeBinding.inflate(layoutInflater)
    }

    private fun setDataView() {

        // The settings button is only shown to the group owner
        SimpleAsyncTask.run({
            // The owner lookup runs in SimpleAsyncTask's first block; a null dao or null owner row
            // yields 0L instead of a member id.
            Dao.getGroupMemberInfoDao()
                ?.queryOwnerBlocking(groupDb.gid)
                ?.memberId ?: 0L
        }) {
            // The button is visible only when the owner's member id equals the logged-in uid.
            binding.btnGoSet.isVisible = it == SpUserHelper.uid
        }


        SimpleUtils.loadGroupAvatar(this, groupDb.gid,
            binding.ivAvatar, groupDb.groupAvatar, groupDb.groupName)

        binding.tvName.bindData(groupDb.groupName, groupDb.prettyExpireTm, 0, true, color = UserHelper.parseColor(groupDb.nameColor))

        binding.idTextView.text = getString(R.string.bat_id_format2, groupDb.xid)

        binding.prettyUpBinding.tvCap1.text = getString(R.string.ten_thou_grop_def, 1)
        binding.prettyUpBinding.tvCap2.text = getString(R.string.ten_thou_grop_def, 2)
        binding.prettyUpBinding.tvCap3.text = getString(R.string.ten_thou_grop_def, 3)
        binding.prettyUpBinding.tvCap5.text = getString(R.string.ten_thou_grop_def, 5)


        binding.prettyUpBinding.tvTimes1.text = getString(R.string.times_str_def, "1.1")
        binding.prettyUpBinding.tvTimes2.text = getString(R.string.times_str_def, "1.2")
        binding.prettyUpBinding.tvTimes3.text = getString(R.string.times_str_def, "1.3")
        binding.prettyUpBinding.tvTimes5.text = getString(R.string.times_str_def, "1.5")

        // Stays 1.0 unless the group is pretty and its cap is one of the four listed values; for
        // example cap 20000 highlights the second image and gives 1.2.
        var rate = 1.0


        if (groupDb.isPretty()){
            rate = when(groupDb.cap){
                10000 -> {
                    binding.prettyUpBinding.ivPretty1.setImageResource(R.mipmap.ylh_img_1)
                    1.1
                }
                20000 -> {
                    binding.prettyUpBinding.ivPretty2.setImageResource(R.mipmap.ylh_img_2)
                    1.2
                }
                30000 -> {
                    binding.prettyUpBinding.ivPretty3.setImageResource(R.mipmap.ylh_img_3)
                    1.3
                }
                50000 -> {
                    binding.prettyUpBinding.ivPretty5.setImageResource(R.mipmap.ylh_img_5)
                    1.5
                }
                else -> {
                    1.0
                }
            }

        }

        // Shows the formatted multiplier, such as 1.2, only when a listed cap matched; otherwise
        // shows the normal-group text.
        binding.prettyUpBinding.tvUpTimes.text = if (rate > 1){
            getString(R.string.group_pretty_up_times_def, SimpleUtils.formatOneDecimal(rate))
        }else{
            getString(R.string.normal_group_up_times)
        }

    }


    override fun initViews() {
        super.initViews()
        // Any error closes the loading dialog before showing the error view.
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            this.showViewError(it)
        }

        // Each new score value redraws the whole grade and progress section.
        vm.ldGroupActiveValue.observe(this) {
            setScoreView(it)
        }

    }

    override fun initData() {
        setTransparentStatusBar(binding.titleBar)
        val groupDb = intent.getParcelableExtra<GroupInfoTable>("groupDb")

        // The config is checked here because setScoreView later dereferences it with !!.
        if (groupDb == null || ServiceConfigProxy.groupActiveConfig == null) {
            this.showToast(R.string.data_error)
            finish()
            return
        }
        // Qualified to assign the property rather than the local val of the same name.
        this@GroupActiveGradeActivity.groupDb = groupDb

        setDataView()

        vm.obtainGroupActiveValue(this@GroupActiveGradeActivity.groupDb.gid)


    }

    override fun initListeners() {
        setupTitleBar(binding.titleBar)

        binding.btnGoSet.run {

            forbidAccessibility()
            setOnClickListener(object:View.OnClickListener{
                override fun onClick(v:View) {
                    val itemLastClickTime = this@run.getLastClickTime()
                    val currentClickTime = System.currentTimeMillis()
                    // Clicks within 800 ms of the last recorded one are dropped, unless the view
                    // is Checkable.
                    if (currentClickTime - itemLastClickTime <= 800L && this@run !is Checkable){
                        return
                    }
                    //设置当前的点击时间为最后一次点击时间
                    this@run.setLastClickTime(currentClickTime)

                    this@run as Button

                    ArouterUtils.openGroupActiveSetting(groupDb.gid)
                }
            })

        }
    }


    @SuppressLint("SetTextI18n")
    private fun setScoreView(nowScore: Int) {
        // The whole render runs inside tryLogOrNull.
        tryLogOrNull {
            val serviceGroupActiveConfig = ServiceConfigProxy.groupActiveConfig!!

            serviceGroupActiveConfig.run {

                this.dailySign.setActiveValueText(binding.tvSign2)

                this.dailySignVideo.setActiveValueText(binding.tvSignVideo2)

                this.msg.setActiveValueText(binding.tvSpeak2)

                this.postCircle.setActiveValueText(binding.tvPostCircle2)

                //默认第一个是级别0 等级， 等级 如果没有一个为0的话，以下逻辑会崩
                if (!(this.capsConfig.firstOrNull()?.cap == 0)){
                    this.capsConfig.add(0, ActiveCapsConfig(0,0))
                }

                // Levels of zero or below are shown as Lv.0.
                val level = (if(groupDb.level > 0) groupDb.level else 0L).toInt()


                binding.activeGradeBadge.text = "Lv.$level"
                binding.nowGradeBadge.text = "Lv.$level"
                binding.nextGradeTextView.text = "Lv.${level + 1}"


                // The entry at index level holds the score threshold of the current level.
                var nowCap = this.capsConfig[level]

                // The last index is the top level, so only the top panel and the current score are
                // shown, with no next-level data.
                if (level == this.capsConfig.size - 1){
                    binding.groupTop.visibility = View.VISIBLE
                    binding.groupUpgrade.visibility = View.GONE
                    binding.nowActiveValueTextView.text = SpanUtils()
                        .append(getString(R.string.now_group_active_value_))
                        .append(nowScore.toString())
                        .setBold()
                        .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                        .create()


                }else{

                    val nextCap = this.capsConfig[level + 1]
                    binding.groupTop.visibility = View.GONE
                    binding.groupUpgrade.visibility = View.VISIBLE

                    binding.nowActiveTextView.text = UiUtil.matchingKeywordsColor(nowCap.score.toString(), getString(R.string.active_value_def, nowCap.score))
                    binding.nextActiveTextView.text = UiUtil.matchingKeywordsColor(nextCap.score.toString(), getString(R.string.active_value_def, nextCap.score))
                    binding.upHintTextView.text =  getString(R.string.group_active_grade_up_times_def, nextCap.score)


                    // needPoint never goes negative; a score at or above the next threshold gives
                    // 0.
                    val needPoint = if (nextCap.score >= nowScore) nextCap.score - nowScore else 0
                    // With nowCap 100, nextCap 300 and score 250, need is 50 and progress is 100 -
                    // 50/200*100 = 75. A score of 50 gives need 250 and progress -25, which the
                    // next step clamps to 0.
                    val progress =  (100f - ((needPoint.toFloat() / (nextCap.score - nowCap.score)) * 100f)).toInt()
                    binding.run {
                        val progressValue = if (progress < 0) {
                            0
                        } else if (progress > 100) {
                            100
                        } else {
                            progress
                        }
                        progressView.progress = progressValue

                        // progressView.width is in pixels and is 0 before layout, which leaves the
                        // icon at the 60 dp base offset.
                        val progressW = progressValue.toFloat()/100f * progressView.width


                        // Moves the progress icon's guideline to a 60 dp start offset plus the
                        // filled width of the bar.
                        guideProgressIcon.setGuidelineBegin(UiUtil.dpToPx(60f) + progressW.toInt())
                        tvNeedPoint.text = getString(R.string.this_group_active_num_def, nowScore.toString())
                    }
                }


            }
        }
    }




    /**
     * Renders the Int as a bold, colored "+N" followed by the active-value label, for example "+5"
     * and then the label text.
     */
    private fun Int.setActiveValueText(textView: TextView){
        textView.text = SpanUtils()
            .append("+$this").setBold().setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
            .append(getString(R.string.active_value))
            .create()
    }
}
