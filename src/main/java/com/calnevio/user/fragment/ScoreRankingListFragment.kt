/*
 * Shows a paged score ranking for one period type, with the current user's own row pinned as a
 * list header. Pull-to-refresh and load-more gestures on the SmartRefreshLayout call ScoreVM,
 * which answers through ldRankingList as a pair of refresh flag and page, or through errorLiveData
 * on failure. periodType must be read from the arguments before the lazy adapter is first touched,
 * because the adapter is built with it. The first time the fragment is both resumed and not
 * hidden, onResume or onHiddenChanged starts one automatic refresh, guarded by scrolledOnce.
 */
package com.calnevio.user.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.ext.setupRefreshHeaderFooter
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.bean.GradeRankingBean
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ScoreGradeUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.frag.BaseMvvmFragment
import com.calnevio.base.view.wight.ConversationAvatarView
import com.calnevio.base.view.wight.PrettyVipNameView
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.user.R
import com.calnevio.user.adapter.ScoreRankingAdapter
import com.calnevio.user.vm.ScoreVM
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.im.PbUserEx.PeriodTypes
import com.dorlarix.im.PbUserEx.ScoreListInfo

class ScoreRankingListFragment : BaseMvvmFragment(), OnRefreshLoadMoreListener {

    @InjectVm
    private lateinit var vm: ScoreVM

    /**
     * Built on first access with the periodType current at that moment; touching it before
     * initListener assigns periodType throws, since the field is lateinit.
     */
    private val adapter by lazy {
        ScoreRankingAdapter(periodType)
    }

    private lateinit var headMe: View

    /**
     * Makes sure the automatic first refresh runs once, whichever of onResume or onHiddenChanged
     * gets there first.
     */
    private var scrolledOnce: Boolean = false
    /**
     * Mirrors the last onHiddenChanged value so onResume does not refresh a fragment that is
     * hidden.
     */
    private var hidden: Boolean = false
    private lateinit var periodType: PeriodTypes
    private lateinit var emptyView: View
    private lateinit var tvNotice: TextView

    /**
     * 设置自己的排名情况
     */
    private fun setMyRank(position: Int) {
        // Codes: -1 not on the list, -2 ranking switch off, -3 shielded, 0 to 2 medal images,
        // anything else a 1-based number.
        val tvRankingNum = headMe.findViewById<TextView>(R.id.tvRankingNum)
        val tvScore = headMe.findViewById<TextView>(R.id.tvScore)
        when (position) {
            -1 -> {
                //未上榜
                tvRankingNum.text = UiUtil.getString2(R.string.not_on_the_list)
                // The header view is reused across refreshes, so a medal background from an
                // earlier call has to be cleared here.
                tvRankingNum.background = null
                tvRankingNum.textSize = 12f
            }

            -2 -> {
                //隐藏名次 开关为false
                tvRankingNum.text = UiUtil.getString2(R.string.hide_str)
                tvRankingNum.background = null
            }

            -3 -> {
                // 隐藏名次
                bindMyInfo()
                tvScore.visibility = View.GONE
                tvRankingNum.text = getString(R.string.ranking_down)
            }

            0 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top1)
            }

            1 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top2)
            }

            2 -> {
                tvRankingNum.text = ""
                tvRankingNum.setBackgroundResource(R.mipmap.lev_top3)
            }

            else -> {
                // Zero-based list index to a 1-based rank, e.g. index 7 shows "8".
                tvRankingNum.text = (position + 1).toString()
                tvRankingNum.background = null
            }
        }
    }

    override fun onTitleBarReady() {

    }

    override fun initObserver() {
        super.initObserver()
        // Opens a profile only for items carrying a userTable; items without one ignore the click.
        adapter.itemClickListener = {
            it.userTable?.let { userDB ->
                ArouterUser.jumpUserInfoByCheckForceHindSendMsg(userDB.uid, 528)
            }
        }
        headMe.forbidAccessibility()
        headMe.singleClick {
            ArouterUser.jumpCurrentUser()
        }
    }

    override fun initListener() {
        // Without arguments the rest of setup is skipped, leaving periodType, headMe and emptyView
        // unset.
        arguments?.run {
            periodType = getSerializable("type") as PeriodTypes
        } ?: return
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            setupRefreshHeaderFooter(requireActivity())
            setOnRefreshLoadMoreListener(this@ScoreRankingListFragment)
        }
        // The own-rank header is added to the adapter before the adapter is attached to the
        // RecyclerView.
        headMe = LayoutInflater.from(context).inflate(R.layout.head_score_ranking_me, null)
        adapter.addHeaderView(headMe)

        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_notice_bg_white, null)
        tvNotice=emptyView.findViewById<TextView>(R.id.tvNotice)
        tvNotice.setText(R.string.score_ranking_empty_notice)
        adapter.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.rvScoreRanking).run {
            // Inside run, a bare adapter would mean the RecyclerView's property, so the fragment's
            // adapter is named explicitly.
            adapter = this@ScoreRankingListFragment.adapter
        }
        bindMyInfo()
    }

    override fun getLayoutId() = R.layout.fragment_score_ranking_list

    private fun bindMyInfo() {
        val ivHead = headMe.findViewById<ConversationAvatarView>(R.id.ivHead)
        val tvName = headMe.findViewById<PrettyVipNameView>(R.id.tvName)
        val tvGradeNum = headMe.findViewById<TextView>(R.id.tvGradeNum)
        val tvScore = headMe.findViewById<TextView>(R.id.tvScore)
        ivHead.setAvatarByUrl(
            SpUserHelper.uid2,
            SpUserHelper.nickname2,
            SpUserHelper.avatar2,
            0,
            vipExpireTm = SpUserHelper.vipExpireTime2
        )
        tvName.applyName(
            name = SpUserHelper.nickname2,
            prettyExpireTm = SpUserHelper.prettyExpireTime2,
            vipExpireTm = SpUserHelper.vipExpireTime2,
            showPretty = true, showVip = true,
            colorSet = SpUserHelper.colorSetInt2,
            isUni = SimpleUtils.hasBit1(SpUserHelper.official),
            isVef = SimpleUtils.isBit2Set(SpUserHelper.official2)
        )
        // Level comes from the stored experience value, converted to Double for ScoreGradeUtils.
        val grade = ScoreGradeUtils.scoreToMinGrade(SpUserHelper.exp2.toDouble())
        tvGradeNum.text = UiUtil.getFormattedString(R.string.grade_num_def, grade)
        // Shielded users never see their score in the header.
        if (SpUserHelper.isNearbyShieldedFunction()) tvScore.visibility=View.GONE

    }

    @SuppressLint("SetTextI18n")
    fun setUserScore(score: Int) {
        tryLogged {
            headMe.findViewById<TextView>(R.id.tvScore).run {
                // Shows the score with a leading plus, e.g. 15 becomes "+15".
                text = "+$score"
            }
        }

    }

    override fun initView() {
        super.initView()
        vm.errorLiveData.observe(this) {
            onLoadError(it)
        }
        vm.ldRankingList.observe(this) {
            onListLoaded(it)
        }
    }

    /**
     * first is true for a refresh and false for a load-more page; second holds that page's items.
     */
    private fun onListLoaded(pair: Pair<Boolean, List<GradeRankingBean>>) {
        pair.run {
            if (first) {
                // 是否刷新
                val uid2 = SpUserHelper.uid2
                // Searches the whole accumulated vm.listAll, not just this page; indexOf gives -1
                // when the user is absent, which becomes "not on the list".
                val find = vm.listAll.map { it.uid }.indexOf(uid2)
                // Shielding wins over the ranking switch, and the switch wins over the actual
                // position.
                if (SpUserHelper.isNearbyShieldedFunction()){
                    setMyRank(-3)
                } else if (SpUserHelper.scoreRankingSwitch) {
                    // 自己是否上榜
                    if (find != -1) {
                        setMyRank(find)
                    } else {
                        setMyRank(-1)
                    }
                } else {
                    setMyRank(-2)
                }

                // A page shorter than pageSize marks the end, e.g. pageSize 20 with 12 items
                // disables further loading.
                if (second.size < vm.pageSize) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
                }
                // A refresh replaces the whole list, while a load-more page below is appended.
                adapter.setNewInstance(second.toMutableList())
            } else {
                if (second.size < vm.pageSize) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
                }
                adapter.addData(second)
            }
        }
    }


    private fun onLoadError(it: ViewError) {
        // Both indicators are closed because the error does not say whether a refresh or a
        // load-more failed.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            finishLoadMore(false)
            finishRefresh(false)
        }
        dismissLoadingDialog()
        SimpleUtils.showViewError(it)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.loadMoreRanking()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.refreshRankingList(periodType)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Stored before anything else so that onResume sees the current visibility.
        this.hidden = hidden
        super.onHiddenChanged(hidden)
        if (!hidden && !scrolledOnce) {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run {
                // A zero delay starts the refresh at once; it reaches onRefresh through the
                // listener set in initListener.
                this.autoRefresh(0)
                scrolledOnce = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers a fragment shown without any hide or show toggle, where onHiddenChanged never
        // fires.
        if (!scrolledOnce && !hidden) {
            scrolledOnce = true
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(0)

        }
    }
}
