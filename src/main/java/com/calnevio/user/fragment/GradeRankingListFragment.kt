/*
 * Shows one period's grade ranking as a paged list, with a header row for the signed-in user, and
 * keeps that header in step with each refresh. onPreInit reads the period type and score config
 * from the arguments, sets up the refresh layout and adapter, and binds the header from
 * SpUserHelper. onLazyLoad starts a refresh, the listener asks GradeVM for data, and GradeVM's
 * LiveData hands pages back to handleData. A refresh recomputes the user's own rank and replaces
 * the list, while load-more appends rows. A "user_dislike" bus event removes the matching row.
 */
package com.calnevio.user.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.GradeRankingBean
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.user.R
import com.calnevio.user.activity.grade.GradeRankingListActivity
import com.calnevio.user.adapter.GradeRankingAdapter
import com.calnevio.user.databinding.FragmentGradeRankingListBinding
import com.calnevio.user.vm.GradeVM
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.frag.LazyBaseFragment
import com.dorlarix.basic.view.wight.BatGradeView
import com.dorlarix.im.PbUserEx

/**
 * Acts as its own refresh/load-more listener and bus subscriber, so onRefresh, onLoadMore and
 * onEvent are called by SmartRefreshLayout and BusProxy rather than by this class.
 */
class GradeRankingListFragment : LazyBaseFragment<FragmentGradeRankingListBinding>(), OnRefreshLoadMoreListener,
    BusProxy.OnBusEvent {

    /**
     * Taken from the arguments and copied into vm.config, which the adapter and the exposure view
     * then read.
     */
    private var scoreConfig: ScoreGradeConfig? = null
    /**
     * Inflated in onPreInit and shared by bindHeadView, addSelfData, setUserScore and
     * initListener. It is null until then, so the !! reads throw if they run first.
     */
    private var headView: View? = null

    @InjectVm
    private lateinit var vm: GradeVM

    /**
     * Stays PeriodTypeNone until onPreInit reads the "type" argument. bindHeadView and
     * refreshRankingList both depend on it.
     */
    private var periodType = PbUserEx.PeriodTypes.PeriodTypeNone

    /**
     * The lazy adapter captures periodType on first access. onPreInit assigns periodType before
     * line 192 first touches the adapter, so any earlier access would build it with
     * PeriodTypeNone.
     */
    private val adapter: GradeRankingAdapter by lazy { GradeRankingAdapter(periodType) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGradeRankingListBinding =
        FragmentGradeRankingListBinding.inflate(inflater, container, false)


    /**
     * A zero-delay autoRefresh fires onRefresh through the listener set in onPreInit, so the first
     * page loads only when the fragment is lazily shown.
     */
    override fun onLazyLoad() {
        binding.refreshLayout.autoRefresh(0)
    }

    /**
     * Binds the header from the locally cached user fields in SpUserHelper, not from ranking data,
     * so it can run before any page arrives.
     */
    private fun bindHeadView() {
        val view = headView!!
        val ivHead = view.findViewById<ConversationAvatarView>(R.id.ivHead)
        val tvName = view.findViewById<PrettyVipNameView>(R.id.tvName)
        val tvGradeNum = view.findViewById<TextView>(R.id.tvGradeNum)
        val gradeView = view.findViewById<BatGradeView>(R.id.gradeView)
        val tvScore = view.findViewById<TextView>(R.id.tvScore)
        ivHead.loadUserAvatar(
            UserTable(
                uid = SpUserHelper.uid,
                nickname = SpUserHelper.nickname,
                avatar = SpUserHelper.avatar,
                vip = SpUserHelper.getVipExpireTime2()
            )
        )

        // The official flags are passed three times: raw, as a hasBit1 test and as an isBit2Set
        // test.
        tvName.bindData(
            SpUserHelper.nickname,
            SpUserHelper.prettyExpireTime,
            SpUserHelper.getVipExpireTime2(),
            false,
            true,
            false,
            false,
            false,
            SpUserHelper.colorSetInt,
            false,
            SpUserHelper.official,
            false,
            SimpleUtils.hasBit1(SpUserHelper.official),
            "",
            SimpleUtils.isBit2Set(SpUserHelper.official)
        )

        // The clamped experience feeds both the formatted number and the grade view, so the two
        // always agree.
        val score = ScoreGradeUtils.clampedScore(SpUserHelper.exp.toDouble())
        tvGradeNum.text = UiUtil.getFormattedString(
            R.string.grade_num_def,
            score,
        )
        // This is the same flag that makes handleData choose rank -3, which hides the score and
        // grade here.
        if (SpUserHelper.hasGradeBit16()) {
            gradeView.visibility = View.GONE
            tvScore.visibility = View.GONE
        } else {
            // The grade view is filled only for PeriodTypeNone, so period rankings keep whatever
            // the layout shows by default.
            if (periodType == PbUserEx.PeriodTypes.PeriodTypeNone) {
                //根据经验算等级
                gradeView.setGrade(score, false)
            }
        }
    }

    /**
     * Fills the own-user header row. [rank] is the list position, or -1 when not listed,
     * -2 when hidden and -3 when taken off the ranking.
     */
    @SuppressLint("SetTextI18n")
    private fun addSelfData(rank: Int) {
        val view = headView!!
        val tvRankingNum = view.findViewById<TextView>(R.id.tvRankingNum)
        val tvName = view.findViewById<PrettyVipNameView>(R.id.tvName)
        val tvScore = view.findViewById<TextView>(R.id.tvScore)
        val tvUpRanking = view.findViewById<TextView>(R.id.tvUpRanking)
        val tvBatId = view.findViewById<TextView>(R.id.tvBatId)
        val tvPretty = view.findViewById<TextView>(R.id.tvPretty)

        // Ranks 0 to 2 show medal backgrounds with no text. Any other non-negative rank shows rank
        // + 1, so rank 5 shows "6".
        when (rank) {
            -1 -> {
                tvRankingNum.text = UiUtil.getString2(R.string.not_on_the_list)
                tvRankingNum.textSize = 12.0f
                tvRankingNum.background = null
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

            -2 -> {
                tvRankingNum.text = UiUtil.getString2(R.string.hide_str)
                tvRankingNum.background = null
            }

            -3 -> {
                // Rebinds the header first, then shows the up-ranking button. Its click opens main
                // tab 4 only when the host activity is GradeRankingListActivity.
                bindHeadView()
                tvUpRanking.visibility = View.VISIBLE
                tvScore.visibility = View.GONE
                tvRankingNum.text = getString(R.string.ranking_down)
                tvUpRanking.forbidAccessibility()
                tvUpRanking.singleClick {
                    if (activity is GradeRankingListActivity) {
                        ArouterUtils.openMainTab(4)
                    }
                }
            }

            else -> {
                tvRankingNum.text = (rank + 1).toString()
                tvRankingNum.background = null
            }
        }

        // The multiplier from SimpleUtils is offset by 1 before it is shown, so a zero multiplier
        // displays as 1.
        tvName.setExpUpTimes(
            1 + SimpleUtils.getScoreMultiplier(
                SpUserHelper.getVipExpireTime2(),
                SpUserHelper.official,
                SpUserHelper.prettyExpireTime
            )
        )
        tvBatId.text = "ID:" + SpUserHelper.batIdx
        // tvPretty follows the same expiry check used for the VIP state, applied to
        // prettyExpireTime.
        tvPretty.visibility =
            if (SpUserHelper.isVipValid(SpUserHelper.prettyExpireTime)) View.VISIBLE else View.GONE

    }

    /**
     * The "type" argument must hold a PeriodTypes value, because the non-null cast throws on a
     * missing or different value.
     */
    override fun onPreInit() {
        val args = arguments ?: return
        periodType = args.getSerializable("type") as PbUserEx.PeriodTypes
        // Without arguments or a config, onPreInit stops early. The refresh listener, list adapter
        // and header are then never set up, and headView stays null.
        scoreConfig = args.getParcelable("config") ?: return
        // vm.config is set here, before setScoreConfig reads it and before any refresh can run.
        vm.config = scoreConfig
        binding.refreshLayout.setupSmartRefresh(requireActivity())
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.gradeRankingList.layoutManager = LinearLayoutManager(context)
        // Inflated with no parent because the adapter attaches it as a header.
        headView = LayoutInflater.from(context).inflate(R.layout.head_grade_ranking_me, null)
        // The header is added before the adapter is attached, so the first layout already includes
        // it.
        adapter.addHeaderView(checkNotNull(headView))
        binding.gradeRankingList.adapter = adapter
        adapter.setScoreConfig(vm.config)
        bindHeadView()

        // Exposure users are queried only for the daily ranking. The result arrives through
        // exposureUserLiveData, observed in onPostInit.
        if (periodType == PbUserEx.PeriodTypes.PeriodTypeDay) {
            vm.queryExposureUsers()
        }

        BusProxy.register(this, "user_dislike")
    }

    /**
     * Both finish calls run because the error does not say whether a refresh or a load-more was in
     * progress.
     */
    private fun handleError(error: ViewError) {
        binding.refreshLayout.finishLoadMore(false)
        binding.refreshLayout.finishRefresh(false)
        toastError(error)
    }

    /**
     * The triple is (isRefresh, page, noMore). The own-user header is recomputed only on refresh.
     */
    private fun handleData(data: Triple<Boolean, MutableList<GradeRankingBean>?, Boolean>) {
        val (isRefresh, list, noMore) = data
        if (isRefresh) {
            // The rank is looked up in vm.listAll, not in the page just received.
            // indexOf gives -1 when the user is absent, which addSelfData shows as "not on the
            // list".
            val ids = vm.listAll.map { it.uid }
            val rankId = ids.indexOf(SpUserHelper.uid)

            // Order matters here: bit16 wins over everything, and bit0 clear means the real rank
            // is shown. For example, index 4 shows "5", while any other case shows the hidden
            // state.
            when {
                SpUserHelper.hasGradeBit16() -> addSelfData(-3)
                SpUserHelper.isGradeBit0Clear() -> addSelfData(rankId)
                else -> addSelfData(-2)
            }

            if (!noMore) binding.refreshLayout.finishRefresh()
            else binding.refreshLayout.finishRefresh(true)
            // setNewInstance replaces all rows, so items from earlier pages are dropped on
            // refresh.
            adapter.setNewInstance(list)
        } else {
            if (!noMore) binding.refreshLayout.finishLoadMore()
            else binding.refreshLayout.finishLoadMore(true)
            // orEmpty makes a null page append nothing.
            adapter.addData(list.orEmpty())
        }
    }

    override fun initListener() {
        super.initListener()
        // Rows without a userTable uid ignore the click. 528 is passed through as given.
        adapter.itemClickListener = listener@{
            val uid = it.userTable?.uid ?: return@listener
            ArouterUser.jumpUserInfoByCheckForceHindSendMsg(uid, 528, SimpleUtils.isNotOfficialVersion())
        }

        // headView is null when onPreInit returned early, and then no header click is set.
        headView?.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUser.jumpCurrentUser()
            }
        }
    }

    override fun onPostInit() {
        super.onPostInit()
        // Observers use the fragment as owner, so they stop with its lifecycle.
        vm.errorLiveData.observe(this, ::handleError)
        vm.ldRankingList.observe(this, ::handleData)
        vm.exposureUserLiveData.observe(this) {
            binding.rankExposureView.bindExposure(it, vm.config)
        }
    }

    /**
     * Non-Long payloads are ignored. Only the first row whose scoreInfo.uid matches is removed,
     * and nothing is reloaded.
     */
    override fun onEvent(key: String, data: Any?) {
        if (key != "user_dislike") return
        val dislikeUid = data as? Long ?: return
        val index = adapter.data.indexOfFirst {
            dislikeUid == it.scoreInfo.uid
        }
        if (index >= 0) {
            adapter.removeAt(index)
        }
    }

    override fun onDestroy() {
        // This pairs with the register call in onPreInit and runs before super.onDestroy().
        BusProxy.unregister(this)
        super.onDestroy()
    }

    /**
     * This is public so the host can push a score into the header, and it overwrites only the
     * tvScore text.
     */
    fun setUserScore(score: Double) {
        tryLogOnly {
            val view = headView!!
            val tvScore = view.findViewById<TextView>(R.id.tvScore)
            // toInt() truncates toward zero, so 12.9 shows "+12". Inside tryLogOnly, a null
            // headView before onPreInit is only logged.
            tvScore.text = "+${score.toInt()}"
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.loadMoreRanking()
    }

    /**
     * Each refresh passes the current periodType, while loadMoreRanking takes no period and relies
     * on the view model's own paging state.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.refreshRankingList(periodType)
    }
}
