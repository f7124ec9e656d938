/*
 * Shows a grade page for the current user when the launching intent carries no "userDatabase"
 * extra, and for the passed user otherwise. initData reads the intent, binds the profile and asks
 * GradeVM for its config. When ldConfig delivers the config, the activity requests public info and
 * today's score, and those LiveData results drive refreshGradeView and the today-progress ring.
 * Both refresh methods read SpUserHelper or userDatabase depending on isSelf. For the current user
 * the page also follows bus events for pretty, VIP and exp changes and reposts the computed grade.
 */
package com.calnevio.user.activity.grade

import com.dorlarix.basic.bean.PrettyNumEnterType
import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityGradeMainBinding
import com.calnevio.user.vm.GradeVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUserEx
import kotlin.math.ceil
import kotlin.math.floor

@Route(path = "/user/GradeMainActivity")
class GradeMainActivity : BaseMvvmActivity<ActivityGradeMainBinding>(),
  BusProxy.OnBusEvent {
  /**
   * Chooses the data source everywhere: true reads SpUserHelper, false reads userDatabase fields.
   */
  private var isSelf = false
  /**
   * Null on the current user's page; the non-null assertions on it sit only in branches where
   * isSelf is false.
   */
  private var userDatabase: UserTable? = null

  @InjectVm
  private lateinit var viewModel: GradeVM
  /**
   * Starts at 1 and is replaced by ScoreGradeUtils.floorScore of the received score.
   */
  private var gradeNum = 1
  /**
   * Set by the ldUserGradeInfo observer; refreshGradeView does nothing while it is null.
   */
  private var userGradeInfo: PbUserEx.UserPubInfo? = null

  /**
   * Feeds speedup data to the upgrade view and picks the pretty-section texts and button label
   * from pretty status and VIP tier; returns with no change until the config is loaded.
   */
  private fun refreshVipView() {
    val jsonConfig = viewModel.config ?: return
    // A missing buff counts as 0.0, so a displayed multiplier (buff + 1) falls back to 1.0.
    val prettyMultiplier = jsonConfig.buffs?.pretty ?: 0.0
    val vipMultiplier = jsonConfig.buffs?.vip ?: 0.0
    val svipMultiplier = jsonConfig.buffs?.svip ?: 0.0

    val vipTime = if (isSelf) SpUserHelper.vipExpireTime else userDatabase!!.vip
    val vipStatus = SpUserHelper.getVipStatus(vipTime)
    val prettyStatus = if (isSelf) {
      SpUserHelper.isVipValid(SpUserHelper.prettyExpireTime)
    } else {
      userDatabase!!.isPretty()
    }

    binding.viewUpgrade.setUserSpeedupTimes(
      if (isSelf) SpUserHelper.uid else userDatabase!!.uid,
      if (isSelf) SpUserHelper.nickname else userDatabase!!.nickname,
      if (isSelf) SpUserHelper.avatar else userDatabase!!.avatar,
      if (isSelf) SpUserHelper.prettyExpireTime else userDatabase!!.prettyExpireTm,
      if (isSelf) SpUserHelper.vipExpireTime else userDatabase!!.vip,
      if (isSelf) SpUserHelper.official else userDatabase!!.official,
      prettyMultiplier,
      vipMultiplier,
      svipMultiplier,
      jsonConfig.buffs?.gvip ?: 0.0,
      jsonConfig.buffs?.pvip ?: 0.0,
      jsonConfig.buffs?.dvip ?: 0.0,
      jsonConfig.buffs?.gdVip ?: 0.0,
      jsonConfig.buffs?.bdVip ?: 0.0
    )
    // With pretty active, SVIP only relabels the button, VIP is shown the SVIP multiplier and
    // anyone else the VIP multiplier; a vip buff of 0.2 shows "1.2".
    if (prettyStatus) {
      when (vipStatus) {
        VipStatus.SVIP -> {
          binding.btnPrettyUpgrade.text = getString(R.string.exchange_str)
        }

        VipStatus.VIP -> {
          binding.textViewPrettyExpedite.text = getString(R.string.bat_vip_expedite)
          binding.textViewPrettyExpediteException.text = getString(
            R.string.svip_user_expedite_exception_def,
            (svipMultiplier + 1).toString()
          )
          // The button's click handler compares against this label to choose a route, so these
          // labels also decide navigation.
          binding.btnPrettyUpgrade.text = getString(R.string.dredge_str)
        }

        else -> {
          binding.textViewPrettyExpedite.text = getString(R.string.bat_vip_expedite)
          binding.textViewPrettyExpediteException.text = getString(
            R.string.vip_user_expedite_exception_def,
            (vipMultiplier + 1).toString()
          )
          binding.btnPrettyUpgrade.text = getString(R.string.dredge_str)
        }
      }
    } else {
      // Without pretty, the page promotes the pretty multiplier, with separate wording for VIP or
      // SVIP holders.
      binding.textViewPrettyExpedite.text = getString(R.string.bat_pretty_num_expedite)
      if (vipStatus == VipStatus.VIP || vipStatus == VipStatus.SVIP) {
        binding.textViewPrettyExpediteException.text = getString(
          R.string.pretty_user_expedite_exception_new_def,
          (prettyMultiplier + 1).toString()
        )
      } else {
        binding.textViewPrettyExpediteException.text = getString(
          R.string.pretty_user_expedite_exception_def,
          (prettyMultiplier + 1).toString()
        )
      }
      binding.btnPrettyUpgrade.text = getString(R.string.exchange_str)
    }
  }

  /**
   * Fills the grade label, current exp, distance ring, buff ring and the days-to-next-grade text.
   */
  private fun refreshGradeView() {
    if (userGradeInfo == null) {
      return
    }
    var gradeNum1 = gradeNum
    if (gradeNum1 <= 1) {
      gradeNum1 = 1
    }
    binding.tvGrade.text = getString(R.string.grade_num_def, gradeNum1)
    binding.gradeView.setGrade(gradeNum1)
    binding.tvNowExp.text =
      getString(R.string.exp_now_def, floor(userGradeInfo!!.score).toInt())
    // Score needed for the next grade: with a threshold of 400 and a score of 300, del is 100 and
    // the ring shows "100" at progress 1 - 100/400 = 0.75.
    val gradeToScore = ScoreGradeUtils.squareScale(gradeNum1 + 1.0)
    val del = gradeToScore - userGradeInfo!!.score
    binding.progressViewDistance.setTextAndProgress(
      ceil(del).toInt().toString(),
      1 - (del / gradeToScore).toFloat()
    )

    // Everything below needs the config buffs; the grade and distance parts above are already
    // drawn when it returns.
    if (viewModel.config == null) {
      return
    }
    val vipEnd = if (isSelf) SpUserHelper.vipExpireTime else userDatabase?.vip ?: 0L
    val officialEnd = if (isSelf) SpUserHelper.official else userDatabase?.official ?: 0L
    val prettyEnd = if (isSelf) SpUserHelper.prettyExpireTime else userDatabase?.prettyExpireTm ?: 0L
    // scoreUp is the current bonus built from the VIP, official and pretty expiry values.
    val scoreUp = SimpleUtils.getScoreMultiplier(vipEnd, officialEnd, prettyEnd)

    val official = if (isSelf)
      SpUserHelper.official
    else
      userDatabase?.official ?: 0L
    // The high nibble of official is an auth level; each level adds 0.1 to the SVIP term of the
    // full scale.
    val authLevel = SpUserHelper.getHighNibble(official)

    val buffs = viewModel.config!!.buffs
    // These defaults apply only when buffs is absent.
    val gdVip = buffs?.gdVip ?: 1.8
    val pretty = buffs?.pretty ?: 0.3
    val svip = buffs?.svip ?: 0.5

    // Highest reachable multiplier, used as the full scale of the buff ring
    val sumScorePer = gdVip + pretty + (svip + authLevel / 10.0)
    val scorePerX = scoreUp + 0.1
    // An empty ring for zero bonus; otherwise 0.1 is added to the numerator and 0.001 to the
    // denominator, which stays nonzero when the scale sums to 0. With the defaults and authLevel
    // 0, the scale is 2.6, so scoreUp 0.5 gives 0.6/2.601 ≈ 0.23.
    val perMin = if (scoreUp == 0.0) 0.0f else (scorePerX / (sumScorePer + 0.001)).toFloat()

    // The label shows the total multiplier 1 + scoreUp, formatted by SimpleUtils.formatMoney.
    binding.progressViewBuffs.setTextAndProgress(
      SimpleUtils.formatMoney(1.0 + scoreUp),
      perMin
    )
    // Remaining score divided by the daily task total, rounded up: del 100 with a daily total of
    // 30 gives 4 days.
    val days = ceil(del / viewModel.sumTaskScores()).toInt()
    binding.tvDistanceGrowGrade.text =
      getString(R.string.distance_upgrade_need_def, gradeNum1 + 1, days)
    if (isSelf) {
      // Listeners of "me_refresh_grade" receive the grade displayed here, clamped to at least 1.
      BusProxy.post("me_refresh_grade", gradeNum1)
    }
  }

  private fun bindUserInfo(
    uid: Long,
    nickname: String,
    avatar: String?,
    birthday: Long,
    gender: Int,
    prettyExpireTime: Long,
    vipExpireTime: Long,
    official: Long,
    batIdx: String,
    userPubSet: Long,
    colorSet: Int
  ) {
    // A missing avatar is passed as an empty string.
    binding.ivHead.bindUser(avatar ?: "", nickname, uid, vipExpireTime)
    binding.tvName.bindData(
      nickname,
      prettyExpireTime,
      vipExpireTime,
      color = colorSet
    )
    binding.tvName.updateGenderAge(birthday, gender)
    // Guess: the old setNameData(first/batShow/showIpLocation) maps to bindData with both flags
    // shown; the IP-location switch (isAllowedWithVip(userPubSet, ...)) has no bindData slot.
    binding.tvBatId.bindData(
      getString(R.string.bat_id_format, batIdx),
      prettyExpireTime,
      vipExpireTime,
      showPrettyFlag = true,
      showVipIcon = true,
      color = colorSet,
      flags = official
    )
    val pretty = SpUserHelper.isVipValid(prettyExpireTime)
    val vip = SpUserHelper.hasVipAccess(vipExpireTime)
    // The upgrade view is updated here only when the config's buffs exist.
    viewModel.config?.buffs?.let {
      binding.viewUpgrade.setUserSpeedupTimes(
        uid,
        nickname,
        avatar ?: "",
        prettyExpireTime,
        vipExpireTime,
        official,
        it.pretty,
        it.vip,
        it.svip,
        it.gvip,
        it.pvip,
        it.dvip,
        it.gdVip,
        it.bdVip
      )
    }
    // The upgrade button appears only on the user's own page.
    binding.btnPrettyUpgrade.visibility = if (isSelf) View.VISIBLE else View.GONE
    // The speed icon sits beside the grade when either VIP access or pretty is valid.
    if (vip || pretty) {
      binding.tvGrade.setCompoundDrawablesWithIntrinsicBounds(
        R.mipmap.icon_batspeed,
        0,
        0,
        0
      )
    } else {
      binding.tvGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
    // The gray "open" prompts show only on the own page, each for a membership the user lacks.
    binding.openPrettyGray.visibility = if (isSelf && !pretty) View.VISIBLE else View.GONE
    binding.openVipGray.visibility = if (isSelf && !vip) View.VISIBLE else View.GONE
  }

  /**
   * Uses SpUserHelper values when no user was passed, and the parcel's fields otherwise.
   */
  private fun loadUserInfo() {
    if (userDatabase == null) {
      bindUserInfo(
        SpUserHelper.uid,
        SpUserHelper.nickname,
        SpUserHelper.avatar,
        SpUserHelper.birthday,
        SpUserHelper.getLowByte(),
        SpUserHelper.prettyExpireTime,
        SpUserHelper.vipExpireTime,
        official = SpUserHelper.official,
        SpUserHelper.batIdx,
        SpUserHelper.userPubSet.inv(),
        SpUserHelper.colorSetInt
      )
      return
    }
    bindUserInfo(
      userDatabase!!.uid,
      userDatabase!!.showName,
      userDatabase!!.avatar,
      userDatabase!!.birthday,
      userDatabase!!.userGender(),
      userDatabase!!.prettyExpireTm,
      userDatabase!!.vip,
      userDatabase!!.official,
      userDatabase!!.batId,
      userDatabase!!.switches,
      UserHelper.parseUserColor(userDatabase!!.sets)
    )
  }

  @SuppressLint("SetTextI18n")
  override fun onEvent(tag: String, data: Any?) {
    if (isSelf) {
      bindUserInfo(
        SpUserHelper.uid,
        SpUserHelper.nickname,
        SpUserHelper.avatar,
        SpUserHelper.birthday,
        SpUserHelper.getLowByte(),
        SpUserHelper.prettyExpireTime,
        SpUserHelper.vipExpireTime,
        official = SpUserHelper.official,
        SpUserHelper.batIdx,
        SpUserHelper.userPubSet,
        SpUserHelper.colorSetInt
      )
      refreshVipView()
      refreshGradeView()
      if (tag == "exp_refresh") {
        viewModel.obtainJsonConfig()
      }
    }
  }

  override fun initListeners() {
    super.initListeners()
    setupTitleBar(binding.titleBar) {
      // The ranking list opens only once the config has loaded.
      if (viewModel.config != null) {
        ArouterUtils.openGradeRankingList()
      }
    }
    binding.tvBatGrow.apply {
      forbidAccessibility()
      singleClick {
        ArouterUtils.openWebPage(HttpConstant.growthSystemUrl)
      }
    }
    binding.btnPrettyUpgrade.apply {
      forbidAccessibility()
      singleClick {
        // Routes by the label refreshVipView set: the dredge text goes to the pretty-number
        // square, any other label to the user's own pretty page.
        if (text == getString(R.string.dredge_str)) {
          ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.EXCHANGE)
        } else {
          ArouterUtils.openMyPretty()
        }
      }
    }
    binding.openVipGray.apply {
      forbidAccessibility()
      singleClick {
        ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.EXCHANGE)
      }
    }
    binding.openPrettyGray.apply {
      forbidAccessibility()
      singleClick {
        ArouterUtils.openMyPretty()
      }
    }
    // Positions 0 and 1 open the user's own pretty page unless the view reports an error, position
    // 2 opens the square, and other positions do nothing.
    binding.tvBatId.setOnViewClickListener { pos, error, _ ->
      when (pos) {
        0, 1 -> {
          if (error) {
            return@setOnViewClickListener
          }
          ArouterUtils.openMyPretty()
        }

        2 -> {
          ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.EXCHANGE)
        }
      }
    }
    binding.progressViewGrowed.apply {
      forbidAccessibility()
      singleClick {
        // The today-detail list opens only from the user's own page.
        if (isSelf) {
          ARouter.getInstance().build("/user/TodayScrollDetailListActivity").navigation()
        }
      }
    }
  }

  @SuppressLint("SetTextI18n")
  override fun initData() {
    loadingDialog?.show()
    // With no extra, userDatabase stays null and the page shows the current user.
    userDatabase = intent.getParcelableExtra("userDatabase")
    // No user passed in means the page shows the current user
    isSelf = userDatabase == null
    if (!isSelf && userDatabase == null) {
      finish()
      return
    }

    // Placeholder ring texts shown until the config and score data arrive.
    binding.progressViewBuffs.setText("1.0")
    binding.progressViewGrowed.setText("0")
    loadUserInfo()

    loadingDialog?.show()
    // Starts the load chain; the results are handled by the ldConfig observer registered in
    // initViews.
    viewModel.obtainJsonConfig()

    // The bus is registered only for the own page, and onDestroy unregisters under the same
    // condition.
    if (isSelf) {
      BusProxy.register(
        this, "me_refresh_pretty",
        "me_refresh_vip", "exp_refresh",
      )
    }
  }

  override fun isDarkStatusBar(): Boolean = true

  @SuppressLint("SetTextI18n")
  override fun initViews() {
    super.initViews()
    viewModel.errorLiveData.observe(this) {
      dismissLoadingDialog()
      showViewError(it)
    }
    // A null config only ends loading. Otherwise the observer requests public info and today's
    // score for the shown uid, then rebinds the VIP section and profile.
    viewModel.ldConfig.observe(this) {
      if (viewModel.config == null) {
        dismissLoadingDialog()
        return@observe
      }
      val uid = if (isSelf) {
        SpUserHelper.uid
      } else {
        // Falls back to uid 0 when no user is available.
        userDatabase?.uid ?: 0L
      }
      viewModel.obtainUserPublicInfo(uid)
      viewModel.obtainUserTodayScore(uid)
      refreshVipView()
      loadUserInfo()
    }

    viewModel.ldTodaySore.observe(this) {
      dismissLoadingDialog()
      val todayScores = it
      val dailyLimit = viewModel.sumTaskScores()
      // Ring progress is today's score over the daily task total: 15 of 30 gives 0.5 with the text
      // "15".
      val val0 = todayScores / dailyLimit
      binding.progressViewGrowed.setTextAndProgress(it.toInt().toString(), val0.toFloat())
    }

    viewModel.ldUserGradeInfo.observe(this) {
      userGradeInfo = it
      // The grade is recomputed from the score before each redraw.
      gradeNum = ScoreGradeUtils.floorScore(it.score)
      refreshGradeView()
    }
  }

  override fun onDestroy() {
    // Mirrors the registration condition in initData, so only a registered activity unregisters.
    if (isSelf) {
      BusProxy.unregister(this)
    }
    super.onDestroy()
  }

  override fun createBinding(): ActivityGradeMainBinding {
    return ActivityGradeMainBinding.inflate(layoutInflater)
  }
}
