/*
 * Shows a bottom sheet where the user picks a score amount from the configured list and spends it
 * as a reward. The configured values are split across two banner pages: the first six go into a
 * grid backed by scoreFirstAdapter and the rest into one backed by scoreSecondAdapter, each three
 * columns wide. A click in either grid clears every other check in both grids, so getSelectedScore
 * finds at most one checked item. The user's current score is fetched on an IO thread and shown on
 * the main thread, and the reward button checks the selection against it before calling
 * rewardListener and dismissing.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.databinding.DialogRewardLayoutBinding
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.repository.CouponRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.Reward
import com.dorlarix.basic.bean.RewardChild
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setGridLayoutManager
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.util.BannerUtils

/**
 * rewardListener receives the chosen amount just before dismissal; when it is null, a valid pick
 * only closes the dialog.
 */
class RewardDialog(
    context: Context,
    private val rewardListener: ((score: Int) -> Unit)?
) : BaseDialog<DialogRewardLayoutBinding>(context) {

    private val repCoupon: CouponRepository by lazy { CouponRepository() }
    private val scoreAdapter: RewardAdapter by lazy { RewardAdapter() }
    private val scoreFirstAdapter: RewardChildAdapter by lazy { RewardChildAdapter() }
    private val scoreSecondAdapter: RewardChildAdapter by lazy { RewardChildAdapter() }
    /**
     * Stays 0 until the fetch succeeds, so before that any positive selection gets the not-enough
     * toast.
     */
    private var score: Int = 0
    private lateinit var rootView: View
    private lateinit var myScores: AppCompatTextView
    private lateinit var btnHowUse: AppCompatTextView
    private lateinit var getScores: AppCompatTextView
    private lateinit var btnReward: AppCompatTextView
    private lateinit var scoreBanner: Banner<Reward, RewardAdapter>
    private lateinit var indicator: RoundLinesIndicator

    override fun getHorizontalPaddingDp() = 0

    override fun createBinding() = DialogRewardLayoutBinding.inflate(layoutInflater)

    /**
     * The dismiss listener is attached before the window check, so it is set even when there is no
     * window and the layout step is skipped.
     */
    override fun onStart() {
        super.onStart()
        setOnDismissListener {
            onDialogDismiss(it)
        }
        val window = window ?: return
        val params = window.attributes
        params.dimAmount = 0.5f
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each non-null assertion throws if the layout lacks that id.
        rootView = findViewById(com.calnevio.base.R.id.rootView)!!
        btnHowUse = findViewById(com.calnevio.base.R.id.btnHowUse)!!
        myScores = findViewById(com.calnevio.base.R.id.myScores)!!
        getScores = findViewById(com.calnevio.base.R.id.getScores)!!
        btnReward = findViewById(com.calnevio.base.R.id.btnReward)!!
        scoreBanner = findViewById(com.calnevio.base.R.id.scoreBanner)!!
        indicator = findViewById(com.calnevio.base.R.id.indicator)!!

        rootView.setBackgroundColor(Color.TRANSPARENT)
        // The adapter is attached first and gets its pages from initBanner through setDatas.
        scoreBanner.setAdapter(scoreAdapter)
        initBanner()
        initEvent()
        // On a failed response nothing is shown and score keeps its old value; on success the body
        // is assumed non-null.
        CoroutineTaskHelper.runIoThread {
            val response = repCoupon.getExpUsedTime()
            if (response.success()) {
                CoroutineTaskHelper.runMainThread {
                    val moment = response.body!!
                    score = moment.score
                    val scores = SpanUtils()
                        .append(UiUtil.getString2(R.string.my_scores))
                        .append(score.toString())
                        .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                        .create()
                    myScores.text = scores
                }
            }
        }
    }

    private fun initEvent() {
        btnReward.forbidAccessibility()
        // A result of 0 means nothing is checked and the click does nothing. With score 50,
        // picking 80 shows the toast, while picking 30 passes 30 to the listener and dismisses.
        btnReward.singleClick {
            val currentScore = getSelectedScore()
            if (currentScore != 0) {
                if (score < currentScore) {
                    UiUtil.showToast(R.string.the_current_points_are_not_enough_to_reward)
                } else {
                    rewardListener?.invoke(currentScore)
                    dismiss()
                }
            }
        }

        btnHowUse.forbidAccessibility()
        btnHowUse.singleClick {
            ArouterUtils.openWebPage(HttpConstant.pointsRulesUrl)
            dismiss()
        }

        getScores.forbidAccessibility()
        getScores.singleClick {
            ArouterUtils.openWebPage(HttpConstant.pointsRulesUrl)
            dismiss()
        }
    }

    private fun initBanner() {
        val scoreConfig = ServiceConfigProxy.scoreConfig
        // With no configured values the banner gets no pages and no indicator, and
        // getSelectedScore returns 0.
        if (scoreConfig?.content.isNullOrEmpty()) return
        val firstAdapterData: MutableList<RewardChild> = ArrayList()
        val secondAdapterData: MutableList<RewardChild> = ArrayList()
        // With eight values, indices 0 to 5 fill the first page with index 0 pre-checked and
        // indices 6 and 7 fill the second. The lambda's score shadows the field.
        scoreConfig?.content?.forEachIndexed { index, score ->
            if (index < 6) {
                firstAdapterData.add(RewardChild(true, score, index == 0))
            } else {
                secondAdapterData.add(RewardChild(false, score))
            }
        }
        val datas = mutableListOf<Reward>()
        // A page is added only if it has items, so six or fewer values give a single page.
        if (firstAdapterData.isNotEmpty()) {
            datas.add(Reward(true, firstAdapterData))
        }
        if (secondAdapterData.isNotEmpty()) {
            datas.add(Reward(false, secondAdapterData))
        }
        scoreAdapter.setDatas(datas)
        // The indicator is attached only after the pages are set.
        scoreBanner.setIndicator(indicator, false)
    }

    inner class RewardAdapter : BannerAdapter<Reward, BaseViewHolder>(null) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val view = BannerUtils.getView(parent!!, R.layout.item_reward_score)
            return BaseViewHolder(view)
        }

        override fun onBindView(holder: BaseViewHolder?, data: Reward?, position: Int, size: Int) {
            holder ?: return
            val rewardRv = holder.getView<RecyclerView>(R.id.rewardRv)
            // Every page shares one of two adapter instances, chosen by the page's flag, and null
            // data falls back to the first; binding a page replaces that adapter's list.
            val adapter = if (data == null || data.isFirst) scoreFirstAdapter else scoreSecondAdapter
            rewardRv.setGridLayoutManager(3).adapter = adapter
            adapter.setList(data?.scoreList)
        }
    }

    inner class RewardChildAdapter : BaseQuickAdapter<RewardChild, BaseViewHolder>(R.layout.item_reward_child_score) {
        override fun convert(holder: BaseViewHolder, item: RewardChild) {
            val rewardItem = holder.getView<CheckBox>(R.id.cbBg)
            val scores = UiUtil.getFormattedString(R.string.reward_score_num, item.score)
            holder.setText(R.id.itemScore, scores)
            rewardItem.isChecked = item.isChecked
            rewardItem.forbidAccessibility()
            // Clears every check in this grid, checks the clicked item and redraws, then clears
            // the other grid based on the item's group flag.
            rewardItem.singleClick {
                data.forEach {
                    it.isChecked = false
                }
                item.isChecked = true
                notifyDataSetChanged()
                clearChildChecks(item.isInFirstConfig)
            }
        }
    }

    // 清除另一组中的选中状态
    private fun clearChildChecks(clickedInFirst: Boolean) {
        // A click in the second group clears the first group, and a click in the first clears the
        // second.
        if (!clickedInFirst) {
            scoreFirstAdapter.data.forEach {
                it.isChecked = false
            }
            scoreFirstAdapter.notifyDataSetChanged()
        } else {
            scoreSecondAdapter.data.forEach {
                it.isChecked = false
            }
            scoreSecondAdapter.notifyDataSetChanged()
        }
    }

    private fun onDialogDismiss(it: DialogInterface) {
    }

    private fun getSelectedScore(): Int {
        // The first group is searched before the second. The result is 0 when neither group has a
        // checked item, which the reward button reads as no selection.
        val firstItem = scoreFirstAdapter.data.find {
            it.isChecked
        } ?: return scoreSecondAdapter.data.find {
            it.isChecked
        }?.score ?: 0
        return firstItem.score
    }

    /**
     * Lets code outside the class close the dialog without a pick, so rewardListener is not
     * called.
     */
    fun closeDialog() {
        dismiss()
    }
}
