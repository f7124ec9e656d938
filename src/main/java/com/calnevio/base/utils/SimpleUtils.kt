package com.calnevio.base.utils

import com.calnevio.base.bean.VersionEnum
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.ClipboardManager
import android.text.SpannableStringBuilder
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calnevio.base.avatar.AvatarCreatedListener
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.avatar.LoadType
import com.calnevio.base.bean.Friends
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Constants
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.paging.GConfig
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.calnevio.base.view.dialog.BottomReportInfoDialog
import com.calnevio.file.filehandler.BatImageLoader
import com.calnevio.file.filehandler.BatDownload
import com.calnevio.file.filehandler.OnImageReadyListener
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorlarix.basic.R
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.VarPair
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.VipHonorStatus
import com.calnevio.base.bean.VipStatus
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.constans.RTCConstants
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.RoundCornerCenterCropTransform
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.ShaEncryUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.VersionUpdateUtil
import com.dorlarix.basic.view.components.GenderAgeView
import com.dorlarix.basic.view.components.badgeview.Badge
import com.dorlarix.basic.view.components.badgeview.QBadgeView
import com.dorlarix.basic.view.dialog.BatPickerDialog
import com.dorlarix.basic.view.sign.SignState
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbSignIn
import com.dorlarix.im.PbUser
import jp.wasabeef.glide.transformations.BlurTransformation
import org.jaaksi.pickerview.picker.OptionPicker
import org.json.JSONArray
import java.text.DecimalFormat
import java.text.Format
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

object SimpleUtils {

    /** This object, for callers that write `SimpleUtils.instance`. */
    @JvmField
    val instance: SimpleUtils = this

  private var lastClickTime = 0L

  private val phonePrefixes =
      arrayOf(
          "1700",
          "1701",
          "1702",
          "162",
          "1703",
          "1705",
          "1706",
          "165",
          "1704",
          "1707",
          "1708",
          "1709",
          "171",
          "167",
          "1349",
          "174",
          "140",
          "141",
          "144",
          "146",
          "148")

  fun isClickIntervalPassed(): Boolean {
    val currentTime = System.currentTimeMillis()
    // One timestamp is shared by every caller. It is updated even on a rejected tap, so taps at 0,
    // 900 and 1800 ms pass only the first, because each tap restarts the 1000 ms window.
    val isPassed = currentTime - lastClickTime >= 1000
    lastClickTime = currentTime
    return isPassed
  }

  fun checkPasswordPair(pwd1: String, pwd2: String): Boolean {
    // Either password being empty returns false without a toast. A mismatch is reported before the
    // format check.
    return if (!TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2)) {
      if (pwd1 != pwd2) {
        UiUtil.instance.showResourceToast(R.string.pwd_not_same)
        false
      } else if (!isValidPassword(pwd1) || !isValidPassword(pwd2)) {
        UiUtil.instance.showResourceToast(R.string.pwd_must_have_num_and_letter)
        false
      } else {
        true
      }
    } else {
      false
    }
  }

  /** 验证密码是否合格 必须包含字母和数字 */
  fun isValidPassword(s: String): Boolean {
    if (TextUtils.isEmpty(s)) return false
    // The password is 8 to 16 characters from digits, ASCII letters and the listed symbols. The
    // lookaheads reject a string made only of digits, only of letters, or only of symbols.
    val p =
        Pattern.compile(
            "^(?![0-9]+\$)(?![a-zA-Z]+\$)(?![\uFE49\u20AC_`~!@#\$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]+\$)[0-9A-Za-z\uFE49\u20AC_`~!@#\$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]{8,16}$")
    return p.matcher(s).matches()
  }

  fun checkNickName(context: Context, name: String): Boolean {
    if (!isNickNameAllowed(context, name)) {
      UiUtil.instance.showToastResWithContext(context, R.string.nickname_not_allow, android.widget.Toast.LENGTH_SHORT)
      return false
    }
    return true
  }

  fun isNickNameAllowed(context: Context, nickName: String): Boolean {
    val keys = context.resources.getStringArray(R.array.moment_cannot_input)
    // Spaces are removed before matching, so a listed word broken up by spaces still matches. Any
    // listed substring rejects the name.
    val s = nickName.replace(" ", "")
    for (str in keys) {
      if (s.contains(str)) {
        return false
      }
    }
    return true
  }

  /**
   * This turns standard Base64 into the unpadded URL-safe form. It drops the line breaks that
   * Base64.DEFAULT inserts, maps '+' to '-' and '/' to '_', and strips '='.
   */
  fun stripBase64Chars(unsafeBase64: String): String =
      unsafeBase64.replace("\r", "").replace("\n", "").replace("+", "-").replace("/", "_")
          .replace("=", "")

  fun encodeBase64Url(array: ByteArray): String =
      stripBase64Chars(Base64.encodeToString(array, Base64.DEFAULT))

  /**
   * This is the inverse of stripBase64Chars. It maps '-' and '_' back and pads with '=' to a
   * multiple of 4, so "YQ" becomes "YQ==". Empty input gives "".
   */
  fun toPaddedBase64(safeStr: String): String {
    if (safeStr.isEmptyText()) return ""
    var s = safeStr.replace("-", "+").replace("_", "/")
    val pad = s.length % 4
    if (pad > 0) s += "====".substring(0, 4 - pad)
    return s
  }

  fun formatDistance(distance: Float): String {
    val df: Format = DecimalFormat("0.0")
    // A negative distance means it could not be computed. Distances above 1 up to 1000 round up to
    // the next hundred meters (250 gives 300m). Above 1000 they are shown in km with one decimal
    // (1234 gives 1.2km). Distances from 0 to 1 show the 100m text.
    return if (distance.toDouble() < 0.0) {//无法计算
      UiUtil.instance.getString2(R.string.unKnow)
    } else if (distance.toDouble() > 1.0 && distance.toDouble() <= 1000.0) {
      UiUtil.instance.getFormattedString(
          R.string.nearby_distance_within,
          "${when {
            distance <= 100 -> 100L
            distance <= 200 -> 200L
            distance <= 300 -> 300L
            distance <= 400 -> 400L
            distance <= 500 -> 500L
            distance <= 600 -> 600L
            distance <= 700 -> 700L
            distance <= 800 -> 800L
            distance <= 900 -> 900L
            else -> 1000L
          }}m")
    } else if (distance.toDouble() > 1000.0) {
      "${df.format(distance / 1000)}km"
    } else {
      UiUtil.instance.getFormattedString(R.string.nearby_distance_within, "100m")
    }
  }

  /**
   * grade is used only for 69905 and 135441. Unlisted codes give "".
   */
  fun getJoinTypeText(jt: Int, grade: Long = 0L): String =
      with(UiUtil.instance) {
        when (jt) {
          0, 4096 -> getString2(R.string.jt_none)
          4352 -> getString2(R.string.jt_join_root)
          4386, 4642 -> getString2(R.string.jt_vef_admin)
          69905 -> {
            if (grade == 1L) getString2(R.string.jt_join_vip_or_svip)
            else if (grade == 2L) getString2(R.string.jt_join_svip)
            else ""
          }
          135441 -> getFormattedString(R.string.jt_join_leve, ScoreGradeUtils.gradeOf(grade))
          4368 -> getString2(R.string.jt_join_member)
          4369 -> getString2(R.string.jt_all)
          1052961 -> getString2(R.string.jt_join_question)
          1052962 -> getString2(R.string.jt_join_question_apply)
          else -> ""
        }
      }

  fun loadImageWithSpinner(
      context: Context,
      url: String,
      iv: ImageView,
      width: Int,
      height: Int,
      roundDp: Int = 0,
      listener: OnImageReadyListener? = null
  ) {
    try {
      var baseActivity: BaseActivity<*>? = null
      if (context is Activity) {
        // A dead activity returns before any view or Glide work, since Glide refuses to start
        // loads for a destroyed activity.
        if (context.isDestroyed || context.isFinishing) return
        if (context is BaseActivity<*>) baseActivity = context
      }
      val ui = UiUtil.instance
      var gapPadding = ui.dpIntToPx(40)
      val minGap = ui.dpIntToPx(30)
      //等比缩小
      if (width > 0 && height > 0) {
        val side = width.coerceAtMost(height)
        val third = side / 3
        // The spinner drawable is inset so it is a third of the shorter side, capped at minGap.
        // For side 300px with minGap 90px, third = 100 is not below minGap, so the inset is (300 -
        // 90) / 2 = 105 and the spinner is 90px. For side 60px, third = 20 is below minGap, so the
        // inset is (60 - 20) / 2 = 20 and the spinner is 20px.
        gapPadding = if (third < minGap) (side - third) / 2 else (side - minGap) / 2
      }
      iv.setImageDrawable(
          InsetDrawable(ContextCompat.getDrawable(context, R.drawable.circle_load_anim), gapPadding))
      // 启动旋转动画
      val anim = ObjectAnimator.ofInt(iv, "ImageLevel", 0, 10000)
      anim.duration = 800L
      // The animation repeats forever. It stops only through cancel() in the load callback, or
      // through the activity's loadAnimators when the host is a BaseActivity.
      anim.repeatCount = ValueAnimator.INFINITE
      anim.interpolator = LinearInterpolator()
      anim.start()
      // 添加到管理集合（跟随Activity生命周期）
      baseActivity?.getLoadAnimators()?.add(anim)
      val builder = BatImageLoader.createBuilder(context)
      val options =
          (if (roundDp > 0) {
                RequestOptions().transform(RoundCornerCenterCropTransform(ui.dpToPx(roundDp.toFloat())))
              } else {
                RequestOptions()
              })
              .error(R.drawable.img_main_deffailed)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .override(width, height)
      builder.withOptions(options)
      builder.fromPath(FileApiUtil.resolveAvatarUrl(url)).into(iv, object : OnImageReadyListener {
        override fun onImageReady(download: BatDownload?, success: Boolean) {
        // 停止并清理动画
        anim.cancel()
        baseActivity?.getLoadAnimators()?.remove(anim)
        listener?.onImageReady(download, success)
        }
      })
    } catch (e: Exception) {
      LogUtils.i("出错->" + e.message)
    }
  }

  @SuppressLint("CheckResult")
  fun loadImage(
      context: Context,
      url: String,
      iv: ImageView,
      isGif: Boolean = false,
      direct: Boolean = false,
      roundDp: Int = 0,
      listener: OnImageReadyListener? = null,
      blurRadius: Int = -1,
      width: Int = 0,
      height: Int = 0
  ) {
    try {
      var baseActivity: BaseActivity<*>? = null
      if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) return
        if (context is BaseActivity<*>) baseActivity = context
      }
      // The direct path loads through Glide with a static placeholder. It shows no spinner and
      // never calls listener.
      if (direct) {
        val builder: RequestBuilder<*> =
            (if (isGif) Glide.with(context).asGif().load(url) else Glide.with(context).load(url))
                .placeholder(R.drawable.img_main_default)
                .error(R.drawable.img_main_deffailed)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        if (width > 0 && height > 0) {
          builder.override(width, height)
        }
        if (roundDp > 0) {
          if (blurRadius >= 0) {
            builder.apply(
                RequestOptions()
                    .transform(
                        BlurTransformation(blurRadius, 3),
                        RoundCornerCenterCropTransform(UiUtil.instance.dpToPx(roundDp.toFloat())))).into(iv)
          } else {
            builder.apply(
                RequestOptions()
                    .transform(RoundCornerCenterCropTransform(UiUtil.instance.dpToPx(roundDp.toFloat()))))
                .into(iv)
          }
        } else if (blurRadius >= 0) {
          builder.apply(RequestOptions().transform(BlurTransformation(blurRadius, 3))).into(iv)
        } else {
          builder.into(iv)
        }
        baseActivity = null
      } else {
        val builder = BatImageLoader.createBuilder(context)
        val viewWidth = iv.width
        val viewHeight = iv.height
        val ui = UiUtil.instance
        var gapPadding = ui.dpIntToPx(40)
        val minGap = ui.dpIntToPx(30)
        //等比缩小
        if (viewWidth > 0 && viewHeight > 0) {
          val side = viewWidth.coerceAtMost(viewHeight)
          val third = side / 3
          // Same sizing as loadImageWithSpinner, but based on the view's current size. A view not
          // yet laid out keeps the default 40dp inset.
          gapPadding = if (third < minGap) (side - third) / 2 else (side - minGap) / 2
        }
        iv.setImageDrawable(
            InsetDrawable(ContextCompat.getDrawable(context, R.drawable.circle_load_anim), gapPadding))
        // 启动旋转动画
        val anim = ObjectAnimator.ofInt(iv, "ImageLevel", 0, 10000)
        anim.duration = 800L
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.start()
        // 添加到管理集合（跟随Activity生命周期）
        baseActivity?.getLoadAnimators()?.add(anim)
        val options =
            (if (roundDp > 0) {
                  RequestOptions().transform(RoundCornerCenterCropTransform(ui.dpToPx(roundDp.toFloat())))
                } else {
                  RequestOptions()
                })
                .error(R.drawable.img_main_deffailed)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        // In this branch the request size comes only from the view's current layout. The width and
        // height parameters are applied only on the direct path.
        if (viewWidth > 0 && viewHeight > 0) {
          options.override(viewWidth, viewHeight)
        }
        if (blurRadius >= 0) {
          if (roundDp > 0) {
            options.transform(
                BlurTransformation(blurRadius, 3),
                RoundCornerCenterCropTransform(ui.dpToPx(roundDp.toFloat())))
          } else {
            options.transform(BlurTransformation(blurRadius, 3))
          }
        }
        builder.withOptions(options)
        builder.fromPath(FileApiUtil.resolveAvatarUrl(url)).into(iv, object : OnImageReadyListener {
          override fun onImageReady(download: BatDownload?, success: Boolean) {
          // 停止并清理动画
          anim.cancel()
          baseActivity?.getLoadAnimators()?.remove(anim)
          listener?.onImageReady(download, success)
          }
        })
      }
    } catch (e: Exception) {
    }
  }

  fun loadImageWithBlur(
      context: Context,
      url: String,
      iv: ImageView,
      isGif: Boolean = false,
      direct: Boolean = false,
      roundDp: Int = 0,
      listener: OnImageReadyListener? = null,
      blur: Boolean = false,
      width: Int = 0,
      height: Int = 0
  ) {
    // A radius of 14 is used when blur is true. -1 disables blur inside loadImage.
    loadImage(context, url, iv, isGif, direct, roundDp, listener, if (blur) 14 else -1, width, height)
  }

  /** loadImage with rounded corners of radius (dp). */
  fun loadImageWithRadius(context: Context, url: String, imageView: ImageView, radius: Int) =
      loadImage(context, url, imageView, roundDp = radius)

  /** loadAvatar for a user; query asks the server for the avatar when url is empty. */
  fun loadUserAvatar(context: Context, url: String, nickname: String, imageView: ImageView, uid: Long, query: Boolean = false) =
      loadAvatar(context, url, nickname, imageView, uid, queryIfNoAvatar = query)

  /** text in color, clickable as a whole; id is the clicked item's id, -1 for none, and not shown. */
  fun buildClickableText(text: String, color: Int, id: Long, onClick: () -> Unit): CharSequence =
      SpanUtils().append(text).setForegroundColor(color).setClickSpan(
          object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
          }).create()

  fun loadImageDefault(context: Context, url: String, iv: ImageView) {
    BatImageLoader.createBuilder(context).fromPath(FileApiUtil.resolveAvatarUrl(url)).into(iv)
  }

  fun loadSvipBadge(vipLevel: Int, iv: ImageView) {
    try {
      val context = iv.context
      // The view's context may wrap an activity, so the wrapped activity is checked as well before
      // Glide starts a load for the view.
      if (context is ContextWrapper) {
        if (context.baseContext == null) return
        if (context.baseContext?.applicationContext == null) return
        val baseContext = context.baseContext
        if (baseContext is Activity && (baseContext.isDestroyed || baseContext.isFinishing)) return
      }
      if (context is Activity && (context.isDestroyed || context.isFinishing)) return
      val res =
          when (vipLevel) {
            0 -> R.mipmap.ic_svip1
            1 -> R.mipmap.ic_svip2
            2 -> R.drawable.svip3
            3 -> R.drawable.svip4
            4 -> R.drawable.svip5
            5 -> R.drawable.svip6
            6 -> R.drawable.svip7
            7 -> R.drawable.svip8
            8 -> R.drawable.svip9
            else -> -1
          }
      if (res < 0) {
        iv.setImageDrawable(null)
      } else if (vipLevel <= 1) {
        Glide.with(iv).load(res).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv)
      } else {
        Glide.with(iv).asGif().load(res).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv)
      }
    } catch (e: Exception) {
    }
  }

  fun showVipBadge(vipExpire: Long, svipInfo: Long, iv: ImageView): Boolean {
    var shown = false
    try {
      when (SpUserHelper.getVipStatus(vipExpire)) {
        VipStatus.SVIP -> loadSvipBadge(com.dorlarix.basic.utils.SpUserHelper.getHighNibble(svipInfo), iv)
        VipStatus.VIP -> iv.setImageResource(R.mipmap.ic_vip)
        else -> {
          iv.setImageDrawable(null)
          iv.background = null
          // With no VIP status both the image and the background are cleared and false is
          // returned. VIP and SVIP return true even though a failed SVIP load is silent.
          return shown
        }
      }
      shown = true
    } catch (e: Exception) {
    }
    return shown
  }

  fun loadAvatar(
      context: Context,
      avatar: String,
      name: String,
      iv: ImageView,
      queryId: Long = 0L,
      useCache: Boolean = true,
      queryIfNoAvatar: Boolean = false
  ) {
    val unknownName = UiUtil.instance.getString2(R.string.unKnow)
    val nickname = if (name.isNotEmpty()) name else unknownName
    val avatarUrl = if (avatar.isNotEmpty()) FileApiUtil.resolveAvatarUrl(avatar) else ""
    val builder =
        AvatarLoader.createBuilder(context)
            .setConversationType(1)
            .setConversationId(queryId)
            .setNickname(nickname)
            .setPath(avatarUrl)
    // A query is made only when there is no avatar URL and the caller asked for one.
    if (avatarUrl.isEmpty() && queryIfNoAvatar) {
      builder.setLoadType(LoadType.QUERY)
    }
    builder.setUseCache(useCache)
    builder.into(iv)
  }

  fun loadGroupAvatar(
      context: Context,
      qid: Long,
      imageView: ImageView,
      groupAvatar: String = "",
      groupName: String = "",
      createEnable: Boolean = true,
      listener: AvatarCreatedListener? = null
  ) {
    tryLogOnly {
      val avatarUrl = if (groupAvatar.isNotEmpty()) FileApiUtil.resolveAvatarUrl(groupAvatar) else ""
      val builder =
          AvatarLoader.createBuilder(context)
              .setConversationType(2)
              .setConversationId(qid)
              .setNickname(groupName)
              .setPath(avatarUrl)
      // With createEnable false, the avatar is only looked up, not created.
      if (!createEnable) {
        builder.setLoadType(LoadType.QUERY)
      }
      listener?.let { builder.setCreatedListener(it) }
      builder.into(imageView)
    }
  }

  fun showServiceLineTime(tv: AppCompatTextView) {
    with(UiUtil.instance) {
      val server =
          getFormattedString(R.string.service_bat_line_time_tag, getString2(R.string.service_bat_line_time))
      tv.text =
          matchingKeywordsColor(
              getString2(R.string.service_bat_line_time_tag2), server, getColor(R.color.color_A8B1B3))
    }
  }

  fun showArea(region: String, tvArea: AppCompatTextView) {
    with(UiUtil.instance) {
      val defString = getFormattedString(R.string.area_def, region)
      tvArea.text =
          matchingKeywordsColor(
              "${getString2(R.string.area_str)}：", defString, getColor(R.color.color_A8B1B3))
    }
  }

  fun showSignature(signa: String, tv: AppCompatTextView) {
    with(UiUtil.instance) {
      val s1 = collapseBlankLines(signa)
      val s2 = if (s1.isEmptyText()) getString2(R.string.user_intro_nodata) else s1
      val defString = getFormattedString(R.string.personalized_signature, s2)
      tv.text =
          matchingKeywordsColor(
              getString2(R.string.user_signature), defString, getColor(R.color.color_A8B1B3))
    }
  }

  fun showGenderAge(birthDay: Long, gender: Int, view: GenderAgeView?) {
    val range = Constants.validRange
    val minValue = range.first
    val maxValue = range.last
    val age =
        if (birthDay in minValue..maxValue) {
          -1
        } else {
          Calendar.getInstance().get(Calendar.YEAR) - TimeUtils.millis2String(birthDay, "yyyy").toInt()
        }
    // Gender 0 hides the view, and only gender 1 is passed on as true.
    view?.visibility = if (gender == 0) View.GONE else View.VISIBLE
    view?.setGenderAndAge(gender == 1, age)
  }

  fun weekDayOf(i: Int): PbSignIn.MomentSignWeekDay =
      when (i) {
        1 -> PbSignIn.MomentSignWeekDay.Monday
        2 -> PbSignIn.MomentSignWeekDay.Tuesday
        3 -> PbSignIn.MomentSignWeekDay.Wednesday
        4 -> PbSignIn.MomentSignWeekDay.Thursday
        5 -> PbSignIn.MomentSignWeekDay.Friday
        6 -> PbSignIn.MomentSignWeekDay.Saturday
        7 -> PbSignIn.MomentSignWeekDay.Sunday
        else -> PbSignIn.MomentSignWeekDay.UnUseDay
      }

  /**
   * signRecord is a bitmask keyed by the weekday enum's number. An unmatched weekday (UnUseDay) is
   * tested with its own number.
   */
  fun hasWeekDayBit(signRecord: Int): Boolean = (signRecord and getTodayWeekDay().number) > 0

  /**
   * Points depend only on r and the weekday gap. On the same weekday as lastWeekday, 2 is
   * subtracted if today's bit is already in the record. When today is earlier than lastWeekday, 2
   * is added per day of gap: r = 10, lastWeekday 5, today 3, bit unset gives 10 + 4 = 14. Any
   * other case gives 0.
   */
  fun calcSignInPoints(lastWeekday: Int, weekDaySignRecord: Int, r: Int): Int {
    val today =
        when (DateUtil.getWeekdayName(Date(TimeUtils.getNowMills()))) {
          DateUtil.getMondayText() -> 1
          DateUtil.getTuesdayText() -> 2
          DateUtil.getWednesdayText() -> 3
          DateUtil.getThursdayText() -> 4
          DateUtil.getFridayText() -> 5
          DateUtil.getSaturdayText() -> 6
          DateUtil.getSundayText() -> 7
          else -> 0
        }
    val todayWeekDay = weekDayOf(today)
    if (today == lastWeekday) {
      //当天重复签到
      return if ((todayWeekDay.number and weekDaySignRecord) > 0) r - 2 else r
    }
    if (today < lastWeekday) {
      return (if ((weekDaySignRecord and todayWeekDay.number) > 0) r - 2 else r) +
          (lastWeekday - today) * 2
    }
    return 0
  }

  fun getTodayWeekDay(): PbSignIn.MomentSignWeekDay =
      when (DateUtil.getWeekdayName(Date(TimeUtils.getNowMills()))) {
        DateUtil.getMondayText() -> PbSignIn.MomentSignWeekDay.Monday
        DateUtil.getTuesdayText() -> PbSignIn.MomentSignWeekDay.Tuesday
        DateUtil.getWednesdayText() -> PbSignIn.MomentSignWeekDay.Wednesday
        DateUtil.getThursdayText() -> PbSignIn.MomentSignWeekDay.Thursday
        DateUtil.getFridayText() -> PbSignIn.MomentSignWeekDay.Friday
        DateUtil.getSaturdayText() -> PbSignIn.MomentSignWeekDay.Saturday
        DateUtil.getSundayText() -> PbSignIn.MomentSignWeekDay.Sunday
        else -> PbSignIn.MomentSignWeekDay.UnUseDay
      }

  /**
   * Origin 1 maps to 19, origin 2 to 20, and everything else to 21. mapSignTypeToBits then turns
   * these into bits 1, 2 and 4.
   */
  fun getSignOriginCode(origin: Int): Int {
    return when (origin) {
      1 -> 19
      2 -> 20
      else -> 21
    }
  }

  /**
   * Codes outside 19..21 give 0, so they set no bit.
   */
  fun mapSignTypeToBits(type: Int): Int {
    return when (type) {
      19 -> 1
      20 -> 2
      21 -> 4
      else -> 0
    }
  }

  fun getDailyTopIcon(p: Int): Int? {
    return when (p) {
      0 -> R.mipmap.dtop_01
      1 -> R.mipmap.dtop_02
      2 -> R.mipmap.dtop_03
      3 -> R.mipmap.dtop_04
      4 -> R.mipmap.dtop_05
      5 -> R.mipmap.dtop_06
      6 -> R.mipmap.dtop_07
      7 -> R.mipmap.dtop_08
      8 -> R.mipmap.dtop_09
      9 -> R.mipmap.dtop_10
      10 -> R.mipmap.dtop_11
      11 -> R.mipmap.dtop_12
      12 -> R.mipmap.dtop_13
      13 -> R.mipmap.dtop_14
      14 -> R.mipmap.dtop_15
      15 -> R.mipmap.dtop_16
      16 -> R.mipmap.dtop_17
      17 -> R.mipmap.dtop_18
      18 -> R.mipmap.dtop_19
      19 -> R.mipmap.dtop_20
      else -> null
    }
  }

  fun getTopIcon(p: Int): Int? {
    return when (p) {
      0 -> R.mipmap.icon_top_01
      1 -> R.mipmap.icon_top_02
      2 -> R.mipmap.icon_top_03
      3 -> R.mipmap.icon_top_04
      4 -> R.mipmap.icon_top_05
      5 -> R.mipmap.icon_top_06
      6 -> R.mipmap.icon_top_07
      7 -> R.mipmap.icon_top_08
      8 -> R.mipmap.icon_top_09
      9 -> R.mipmap.icon_top_10
      10 -> R.mipmap.icon_top_11
      11 -> R.mipmap.icon_top_12
      12 -> R.mipmap.icon_top_13
      13 -> R.mipmap.icon_top_14
      14 -> R.mipmap.icon_top_15
      15 -> R.mipmap.icon_top_16
      16 -> R.mipmap.icon_top_17
      17 -> R.mipmap.icon_top_18
      18 -> R.mipmap.icon_top_19
      19 -> R.mipmap.icon_top_20
      else -> null
    }
  }

  fun buildWorkTitle(context: Context): CharSequence {
    val ui = UiUtil.instance
    val title = ui.getString2(R.string.user_work_tm)
    return SpanUtils()
        .append(ui.getString2(R.string.service_bat))
        .append(title)
        .setFontSize(12, true)
        .setForegroundColor(ui.getAttrColor(context, R.attr.small_title_color))
        .create()
  }

  fun isLastLoginStale(): Boolean {
    // If no time was ever recorded this returns false. Otherwise it returns true once 2 or more
    // whole hours have passed.
    if (SpUserHelper.getLastPullOnlineTime2() == 0L) return false
    return TimeUtils.getTimeSpan(
        TimeUtils.getNowMills(),
        SpUserHelper.getLastPullOnlineTime2(),
        TimeConstants.HOUR) >= 2
  }

  fun isUserInfoStale(): Boolean {
    // If contacts were never synced they count as stale. Otherwise they become stale after more
    // than 7 whole days.
    if (SpUserHelper.getLastContactsTime2() == 0L) {
      return true
    }
    return TimeUtils.getTimeSpan(
        TimeUtils.getNowMills(), SpUserHelper.getLastContactsTime2(), TimeConstants.DAY) > 7
  }

  fun hasKnownPhonePrefix(phone: String): Boolean {
    // At least 4 characters are required, and either the 3- or the 4-character prefix may match.
    if (phone.length < 4) return false
    val pre3 = phone.substring(0, 3)
    val pre4 = phone.substring(0, 4)
    return phonePrefixes.contains(pre3) || phonePrefixes.contains(pre4)
  }

  fun filterSensitiveWords(content: CharSequence): CharSequence {
    return SensitiveWordsFilter.getInstance().replace(content, "*")
  }

  fun getUmengChannel(): String {
    return MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
  }

  fun isNotOfficialVersion(): Boolean {
    return VersionUpdateUtil.getChannel() != "official"
  }

  fun isSelfAccount(phoneZone: Int, phone: String): Boolean {
    return phoneZone == SpUserHelper.getPhoneZone2() && phone == SpUserHelper.getPhone2()
  }

  /**
   * An offline device always reports the no-network text instead of def. The code table below is
   * used only when online and def is null or empty.
   */
  fun getErrorMessage(errCode: Int, def: CharSequence?): CharSequence {
    val message: CharSequence =
        if (!NetworkUtils.isConnected()) {
          UiUtil.instance.getString2(R.string.no_network_please_check)
        } else {
          def ?: ""
        }
    // These two codes yield an empty message even when offline. Code 493 also starts phone
    // verification as a side effect.
    if (errCode == -11111) return ""
    if (errCode == 493) { //需要进行手机号验证
      val info =
          PbUser.UserLoginStatusInfo.newBuilder().setPcs(PbUser.PhoneCheckStatus.PCS_Verify).build()
      UserHelper.checkPhoneVerify(SpUserHelper.getPhone2(), info)
      return ""
    }
    if (message.isEmpty()) {
      return with(UiUtil.instance) {
        when (errCode) {
          -10001 -> getString2(R.string.errorCode_noBody)
          -10000 -> getFormattedString(R.string.errorCode_exception, errCode.toString())
          -21001 -> getString2(R.string.balance_not_enough)
          -17001 -> getString2(R.string.sign_is_empty)
          -16001 -> getString2(R.string.labels_net_have)
          -15001 -> getString2(R.string.not_condition)
          -13001 -> getString2(R.string.errorCode_setFail)
          -9998 -> getString2(R.string.connected_service_fail)
          -99 -> getFormattedString(R.string.unknow_error_def, errCode.toString())
          -91 -> getFormattedString(R.string.unknow_error_def, errCode.toString())
          403 -> getString2(R.string.str_no_permissions)
          406 -> getString2(R.string.login_ban_ip_notice)
          421 -> getString2(R.string.opposite_add_you_in_black_list)
          427 -> getString2(R.string.errorCode_tooQuick)
          // 客户端 http 错误码429, status: Too Many Requests
          429 -> getString2(R.string.errorCode_HttpStatusTooManyRequests)
          492 -> getString2(R.string.please_repeat)
          -19004 -> getString2(R.string.error_check_by_db)
          -19003 -> getString2(R.string.error_Code_groupUpFail)
          -19002 -> getString2(R.string.error_code_groupMemberFull)
          -19001 -> getString2(R.string.error_code_joinGroupType)
          -18004 -> getString2(R.string.this_phone_binded)
          -18003 -> getString2(R.string.errorCode_thisPhoneCannotRegister)
          -18002 -> getString2(R.string.errorCode_pwdVerifyFail)
          -18001 -> getString2(R.string.errorCode_verifyFail)
          -12003 -> getString2(R.string.errorCode_destroyCannotSameAsUnlock)
          -12002 -> getString2(R.string.errorCode_unlockCannotSameAsDestroy)
          -12001 -> getString2(R.string.errorCode_unlockPwdIsSetAlready)
          -11003 -> getString2(R.string.errorCode_avatarUploadFail)
          -11002 -> getString2(R.string.errorCode_serviceDataError)
          -11001 -> getString2(R.string.errorCode_fileNothing)
          -11000 -> getString2(R.string.errorCode_fileUploadFail)
          4001 -> getString2(R.string.network_error_please_check)
          4002 -> getString2(R.string.data_is_empty)
          4003 -> getString2(R.string.data_parese_fail)
          4004 -> getString2(R.string.conn_service_time_out)
          4005 -> getString2(R.string.is_not_login)
          else -> getFormattedString(R.string.unknow_error_def, errCode.toString())
        }
      }
    }
    return message
  }

  fun checkNetworkAvailable(): Boolean {
    if (!NetworkUtils.isConnected()) {
      UiUtil.instance.showResourceToast(R.string.no_network_please_check)
      return false
    }
    return true
  }

  fun getScoreMultiplier(grade: Long, vipExpire: Long, svipExpire: Long = -1L): Double {
    // With no ScoreGradeConfig loaded the multiplier is 1.0. Otherwise it starts at 0 and adds
    // each applicable buff. Using the defaults, a valid svipExpire (0.2) plus G_VIP (0.8) plus
    // SVIP with sub 3 (0.5 + 0.3) gives 1.8.
    val pair = ServiceConfigProxy.configFileMap[ScoreGradeConfig::class.java] as VarPair<*, *>?
    val sc = pair?.second as? ScoreGradeConfig
    if (sc != null) {
      var multiplier =
          if (SpUserHelper.isVipValid(svipExpire)) {
            (sc.buffs?.pretty ?: 0.2) + 0.0
          } else {
            0.0
          }
      multiplier +=
          when (UiUtil.instance.getVipHonorStatus(grade)) {
            VipHonorStatus.G_VIP -> sc.buffs?.gvip ?: 0.8
            VipHonorStatus.P_VIP -> sc.buffs?.pvip ?: 1.2
            VipHonorStatus.D_VIP -> sc.buffs?.dvip ?: 1.5
            VipHonorStatus.GD_VIP -> sc.buffs?.gdVip ?: 1.8
            else -> 0.0
          }
      when (SpUserHelper.getVipStatus(grade)) {
        VipStatus.VIP -> multiplier += sc.buffs?.vip ?: 0.3
        VipStatus.SVIP -> {
          val sub = com.dorlarix.basic.utils.SpUserHelper.getHighNibble(vipExpire)
          multiplier += (sc.buffs?.svip ?: 0.5) + sub / 10.0
        }
        else -> {}
      }
      return multiplier
    }
    return 1.0
  }

  fun isTimeInValidRange(inputTime: Long): Boolean {
    val serverTime = ServerSync.getServerTime()
    // The input must be later than server time and have its top 16 bits clear. The server time
    // must also be below SpUserHelper.getVipExpireTimestampLow(input).
    return (inputTime > serverTime && ((inputTime shr 48) and 0xffffL) == 0L) &&
        ServerSync.getServerTime() < SpUserHelper.getVipExpireTimestampLow(inputTime)
  }

  fun getSignState(
      getDay: PbSignIn.MomentSignWeekDay,
      signRecord: Int,
      dial: PbSignIn.MomentDialStatus,
      continueSign: Boolean = false
  ): SignState {
    val today =
        when (DateUtil.getWeekdayName(Date(TimeUtils.getNowMills()))) {
          DateUtil.getMondayText() -> 1
          DateUtil.getTuesdayText() -> 2
          DateUtil.getWednesdayText() -> 3
          DateUtil.getThursdayText() -> 4
          DateUtil.getFridayText() -> 5
          DateUtil.getSaturdayText() -> 6
          DateUtil.getSundayText() -> 7
          else -> 0
        }
    val dayIndex =
        when (getDay) {
          PbSignIn.MomentSignWeekDay.Monday -> 1
          PbSignIn.MomentSignWeekDay.Tuesday -> 2
          PbSignIn.MomentSignWeekDay.Wednesday -> 3
          PbSignIn.MomentSignWeekDay.Thursday -> 4
          PbSignIn.MomentSignWeekDay.Friday -> 5
          PbSignIn.MomentSignWeekDay.Saturday -> 6
          PbSignIn.MomentSignWeekDay.Sunday -> 7
          else -> 0
        }
    // Days after today are FUTURE, with Sunday getting its own state. If today's name did not
    // match, today is 0 and every day counts as future.
    if (today < dayIndex) {
      return if (getDay == PbSignIn.MomentSignWeekDay.Sunday) SignState.FUTURE_SEVEN else SignState.FUTURE
    }
    if (today == dayIndex) {
      // All seven day bits set while continuing a sign-in streak selects one of the two reward
      // states, based on the dial status.
      if (countFlagBits(signRecord) == 7 && continueSign) {
        return if (dial == PbSignIn.MomentDialStatus.HasDial) {
          SignState.REWARD_RECEIVE
        } else {
          SignState.REWARD_RECEIVED
        }
      }
      return if ((getDay.number and signRecord) > 0) {
        if (continueSign) SignState.SUNDAY_SIGNEN else SignState.TODAY_SIGNEN
      } else {
        SignState.TODAY_NOTSIGN
      }
    }
    // Past days show SIGNED if their weekday bit is in the record and LEAK otherwise.
    return if ((getDay.number and signRecord) > 0) SignState.SIGNED else SignState.LEAK
  }

  /**
   * Only the low seven bits are counted, one per weekday, so the result is 0..7. For example,
   * 0b1010101 gives 4.
   */
  fun countFlagBits(signRecord: Int): Int {
    var r = 0
    if ((signRecord and 1) > 0) r += 1
    if ((signRecord and 2) > 0) r += 1
    if ((signRecord and 4) > 0) r += 1
    if ((signRecord and 8) > 0) r += 1
    if ((signRecord and 16) > 0) r += 1
    if ((signRecord and 32) > 0) r += 1
    if ((signRecord and 64) > 0) r += 1
    return r
  }

  fun getOnlineStatusText(lastLoginTime: Long, updateOnline: Long, loginState: Int): String {
    // A loginState of 1 shows no text at all.
    if (loginState == 1) return ""
    val one = "1"
    val ui = UiUtil.instance
    var text: String
    // When lastLoginTime is newer than updateOnline, the span is measured from lastLoginTime. Up
    // to 7 days shows the plain online label. Beyond that, 10 days gives 1 week, 40 days gives 1
    // month, and 400 days gives 1 year, using integer division.
    if (lastLoginTime - updateOnline > 0L) {
      val days = TimeUtils.getTimeSpan(ServerSync.getServerTime(), lastLoginTime, TimeConstants.DAY)
      text =
          when {
            days in 8L..28L -> {
              val weeks = (days / 7).toInt()
              ui.getFormattedString(
                  R.string.user_online_time_flag_week, if (weeks > 0) weeks.toString() else one)
            }
            days in 29L..365L -> {
              val m = (days / 30).toInt()
              ui.getFormattedString(
                  R.string.user_online_time_flag_mouth, if (m > 0) m.toString() else one)
            }
            days > 365L -> {
              ui.getFormattedString(R.string.user_online_time_flag_year, (days / 365).toInt().toString())
            }
            else -> ui.getString2(R.string.user_online_time)
          }
    } else if (lastLoginTime != 0L && updateOnline != 0L) {
      // Here the span is measured from updateOnline. Under 5 minutes shows the plain online label.
      // Otherwise the unit grows from minutes to hours, days, weeks, months and years: 90 minutes
      // gives 1 hour and 20 days gives 2 weeks.
      val hours = TimeUtils.getTimeSpan(ServerSync.getServerTime(), updateOnline, TimeConstants.HOUR)
      text =
          if (hours < 1L) {
            val mins =
                TimeUtils.getTimeSpan(ServerSync.getServerTime(), updateOnline, TimeConstants.MIN).toInt()
            if (mins < 5) {
              ui.getString2(R.string.user_online_time)
            } else {
              ui.getFormattedString(R.string.user_online_time_flag_min, mins.toString())
            }
          } else {
            val days = TimeUtils.getTimeSpan(ServerSync.getServerTime(), updateOnline, TimeConstants.DAY)
            if (days < 1L) {
              ui.getFormattedString(R.string.user_online_time_flag_hour, hours.toString())
            } else if (days in 1L..7L) {
              ui.getFormattedString(R.string.user_online_time_flag_day, days.toInt().toString())
            } else if (days in 8L..28L) { // 1-4周
              val weeks = (days / 7).toInt()
              ui.getFormattedString(
                  R.string.user_online_time_flag_week, if (weeks > 0) weeks.toString() else one)
            } else if (days in 29L..365L) { // 1-12月
              val m = (days / 30).toInt()
              ui.getFormattedString(
                  R.string.user_online_time_flag_mouth, if (m > 0) m.toString() else one)
            } else if (days > 365L) { // 12月之外
              ui.getFormattedString(R.string.user_online_time_flag_year, (days / 365).toInt().toString())
            } else {
              ui.getString2(R.string.user_online_time_flag_mouth_lot)
            }
          }
      // Any relative text is joined with the online label. Chinese appends the label directly,
      // while other languages put the label first followed by a space.
      if (text != ui.getString2(R.string.user_online_time)) {
        text =
            if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
              text + ui.getString2(R.string.user_online_time)
            } else {
              ui.getString2(R.string.user_online_time) + " " + text
            }
      }
    } else {
      // When both timestamps are 0 the generic long-ago text is shown.
      text = ui.getString2(R.string.user_online_time_flag_mouth_lot)
    }
    return text
  }

  /**
   * The line under a circle post: "<time ago>", then " · <circleName>" as a link calling
   * onCircleClick when circleName is not empty, then " · <post_as> <ip>" when ipAddress is not
   * blank (as GroupCircleUserView builds it). visibleType (-1 for others' posts) draws no mark:
   * no resource for one exists.
   */
  fun buildCircleNameSpan(
      circleName: String, visibleType: Int, createTm: Long, ipAddress: String, onCircleClick: () -> Unit
  ): CharSequence {
    val builder = SpannableStringBuilder(formatTimeAgo(createTm))
    if (circleName.isNotEmpty()) {
      builder.append(" · ")
      val start = builder.length
      builder.append(circleName)
      builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onCircleClick()
      }, start, builder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (ipAddress.isNotBlank()) {
      builder.append(" · ").append(UiUtil.instance.getString2(R.string.post_as)).append(" ").append(ipAddress)
    }
    return builder
  }

  fun formatTimeAgo(time: Long): String {
    val ui = UiUtil.instance
    // Below 1 minute the text is "just now". Then, for example, 90 minutes gives 1 hour, 3 days
    // gives 3 days, 20 days gives 2 weeks, 100 days gives 3 months, and 800 days gives 2 years.
    val hours = TimeUtils.getTimeSpan(ServerSync.getServerTime(), time, TimeConstants.HOUR)
    return if (hours < 1L) {
      val mins = TimeUtils.getTimeSpan(ServerSync.getServerTime(), time, TimeConstants.MIN).toInt()
      if (mins < 1) {
        ui.getString2(R.string.just_now)
      } else {
        ui.getFormattedString(R.string.user_online_time_flag_min, mins.toString())
      }
    } else {
      val days = TimeUtils.getTimeSpan(ServerSync.getServerTime(), time, TimeConstants.DAY)
      if (days < 1L) {
        ui.getFormattedString(R.string.user_online_time_flag_hour, hours.toString())
      } else if (days in 1L..7L) {
        ui.getFormattedString(R.string.user_online_time_flag_day, days.toInt().toString())
      } else {
        val one = "1"
        if (days in 8L..28L) {
          val weeks = (days / 7).toInt()
          ui.getFormattedString(
              R.string.user_online_time_flag_week, if (weeks > 0) weeks.toString() else one)
        } else if (days in 29L..365L) {
          val m = (days / 30).toInt()
          ui.getFormattedString(R.string.user_online_time_flag_mouth, if (m > 0) m.toString() else one)
        } else if (days > 365L) {
          ui.getFormattedString(R.string.user_online_time_flag_year, (days / 365).toInt().toString())
        } else {
          ui.getString2(R.string.user_online_time_flag_mouth_lot)
        }
      }
    }
  }

  fun removeWhitespace(input: CharSequence?): CharSequence {
    if (input == null) return ""
    // Every run of whitespace, including tabs and line breaks, is removed. "a b\tc\n" becomes
    // "abc", and null becomes "".
    val p = Pattern.compile("\\s*|\t|\r|\n")
    return p.matcher(input).replaceAll("")
  }

  fun removeNewlines(input: CharSequence?): CharSequence {
    if (input == null) return ""
    // Each line break is removed together with any whitespace right before it. "a \n b" becomes "a
    // b" because the leading space of the next line stays.
    val p = Pattern.compile("\\s*\n")
    return p.matcher(input).replaceAll("")
  }

  /**
   * Only the first character is kept, followed by 3, 5 or 10 stars for stars 0, 1 or 2, or one
   * star per character otherwise. For example, "alice" with 0 gives "a***". Empty input gives only
   * stars.
   */
  fun maskWithStars(str: String, stars: Int = 0): String {
    try {
      val dium =
          when (stars) {
            0 -> 3
            1 -> 5
            2 -> 10
            else -> str.length
          }
      val sb = StringBuilder("")
      if (str.length > 0) sb.append(str.substring(0, 1))
      repeat(dium) { sb.append("*") }
      return sb.toString()
    } catch (e: Exception) {}
    return ""
  }

  /**
   * The first three characters are kept. Lengths 4..7 mask the rest. From 8 up, l - 7 stars
   * replace indexes 3..6 and the tail from index 7 stays, so "12345678901" becomes "123****8901".
   * Length 3 or less gives "".
   */
  fun maskPhone(phone: String): String {
    if (!TextUtils.isEmpty(phone) && phone.length > 3) {
      try {
        val l = phone.length
        val sb = StringBuilder()
        sb.append(phone.substring(0, 3))
        if (4 <= l && l < 8) {
          for (ii in 3 until l) {
            sb.append("*")
          }
        } else {
          for (ii in 0 until l - 7) {
            sb.append("*")
          }
          sb.append(phone.substring(7, l))
        }
        return sb.toString()
      } catch (e: Exception) {
        return phone
      }
    }
    return ""
  }

  /**
   * A non-positive time always counts as expired.
   */
  fun isExpired(time: Long, c: Long, tu: Int): Boolean {
    return if (time <= 0L) true else TimeUtils.getTimeSpan(TimeUtils.getNowMills(), time, tu) > c
  }

  /** [value] rounded up to 2 decimals, e.g. 2.341 becomes 2.35. */
  fun toFloatRoundUp(value: Double): Float =
    java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.UP).toFloat()

  /** Whether the (trimmed) search text can be searched: it is not empty. */
  fun isValidInput(input: String): Boolean = input.isNotEmpty()

  fun roundTo2Decimals(v: Float): Float {
    // The value is scaled by 100, rounded half up, and scaled back, so 2.3456 becomes 2.35.
    return Math.round(v * 100).toFloat() / 100
  }

  fun getRedPacketTitle(kind: Int): Int {
    return when (kind) {
      1 -> R.string.fixed_points_red_envelope
      2 -> R.string.random_points_red_packet
      3 -> R.string.persional_points_red_envelope
      else -> R.string.persional_points_red_envelope
    }
  }

  fun getUpgradeHint(): String {
    val ui = UiUtil.instance
    return when (ui.getVipHonorStatus(SpUserHelper.getVipExpireTime2())) {
      VipHonorStatus.G_VIP ->
          ui.getFormattedString(R.string.group_upgrade_hint, ui.getString2(R.string.vip_gold))
      VipHonorStatus.P_VIP ->
          ui.getFormattedString(R.string.group_upgrade_hint, ui.getString2(R.string.vip_plat))
      VipHonorStatus.D_VIP ->
          ui.getFormattedString(R.string.group_upgrade_hint, ui.getString2(R.string.vip_diam))
      VipHonorStatus.GD_VIP ->
          ui.getFormattedString(R.string.group_upgrade_hint, ui.getString2(R.string.vip_gold_diamond))
      VipHonorStatus.BD_VIP ->
          ui.getFormattedString(R.string.group_upgrade_hint, ui.getString2(R.string.vip_black_diamond))
      else -> ui.getFormattedString(R.string.group_upgrade_hint, "SVIP")
    }
  }

  fun checkInputMinLength(inputStr: String, i: Int = 0): Boolean {
    // Empty input and i <= 0 always pass. Only non-empty input shorter than i shows the toast.
    if (i > 0 && inputStr.length < i && inputStr.length > 0) {
      UiUtil.instance.showToastMessage(
          UiUtil.instance.getFormattedString(R.string.search_lenth_is_arrive_min, i))
      return false
    }
    return true
  }

  fun checkSearchMinLength(inputStr: String, i: Int): Boolean {
    if (i > 0 && inputStr.length < i && inputStr.length > 0) {
      UiUtil.instance.showToastMessage(
          UiUtil.instance.getFormattedString(R.string.search_lenth_is_arrive_min, i))
      return false
    }
    return true
  }

  /**
   * All but the last character become 'x', so "abcd" becomes "xxxd". Empty input gives "xxx".
   */
  fun maskWithX(account: String): String {
    if (TextUtils.isEmpty(account)) {
      return "xxx"
    }
    return try {
      val l = account.length
      val t = account.last()
      val sb = StringBuilder()
      for (i in 1..l - 1) {
        sb.append("x")
      }
      sb.append(t).toString()
    } catch (e: Exception) {
      "xxx"
    }
  }

  /**
   * The first and last characters are kept and everything between is starred, so "abcdef" becomes
   * "a****f". Four characters is the minimum, and shorter input gives "".
   */
  fun maskAccount(account: String): String {
    if (TextUtils.isEmpty(account) || account.length <= 3) {
      return ""
    }
    return try {
      val l = account.length
      val f = account.first()
      val t = account.last()
      val sb = StringBuilder()
      sb.append(f)
      for (i in 1..l - 2) {
        sb.append("*")
      }
      sb.append(t).toString()
    } catch (e: Exception) {
      account
    }
  }

  /**
   * Like maskAccount but with no minimum length: "abc" becomes "a*c" and "ab" stays "ab".
   */
  fun maskNickname(account: String): String {
    if (TextUtils.isEmpty(account)) {
      return ""
    }
    return try {
      val l = account.length
      val f = account.first()
      val t = account.last()
      val sb = StringBuilder()
      sb.append(f)
      for (i in 1..l - 2) {
        sb.append("*")
      }
      if (l > 1) sb.append(t).toString() else sb.toString()
    } catch (e: Exception) {
      account
    }
  }

  fun maskEmail(email: String): String {
    if (TextUtils.isEmpty(email) || email.length <= 5) {
      return ""
    }
    val items = email.split("@")
    if (items.size < 2) return email
    if (items[0].length < 3) return email

    return try {
      val l0 = items[0].length
      val sb = StringBuilder()
      sb.append(items[0].substring(0, 3))
      if (4 <= l0 && l0 < 7) {
        for (ii in 3 until l0) {
          sb.append("*")
        }
      } else {
        for (ii in 0 until l0 - 6) {
          sb.append("*")
        }
        sb.append(items[0].substring(6, l0))
      }
      sb.append("@").append(items[1]).toString()
    } catch (e: Exception) {
      email
    }
  }

  /** [getPermissionAndCall] from the top activity, as the chat screens call it; nothing without one. */
  fun requestCallPermission(uid: Long, callType: Int) {
    com.dorlarix.basic.AppManager.getTopActivity()?.let { getPermissionAndCall(it, uid, callType) }
  }

  fun getPermissionAndCall(activity: Activity, uid: Long, callType: Int) {
    // A call is refused while another P2P call is active. A video call (callType 1) also needs the
    // camera.
    if (RTCConstants.p2pStatus != RTCConstants.P2pStatus.NONE) {
      UiUtil.instance.showResourceToast(R.string.in_calling)
      return
    }
    if (checkNetworkAvailable() && ApiDelegate.isConnecting()) {
      val callPermission =
          if (1 == callType) {
            listOf("CAMERA", "MICROPHONE")
          } else {
            listOf("MICROPHONE")
          }
      PermissionHelper.requestRuntimePermissions(
          UiUtil.instance.getString2(R.string.pass_permission_title),
          UiUtil.instance.getString2(R.string.permission_not_enough_can_not_video_call),
          false,
          { UiUtil.instance.startP2pCall(uid, callType) },
          {},
          { PermissionHelper.goIntentSetting(activity) },
          *callPermission.toTypedArray())
    }
  }

  fun getPhoneInputType(inputStr: String, passwordLogin: Boolean = false): Int {
    // passwordLogin gives 4, digits-only input gives 1, and anything else gives 2. An empty string
    // counts as digits-only.
    return if (isAllDigits(inputStr) && !passwordLogin) 1 else if (passwordLogin) 4 else 2
  }

  fun getUserStatusPair(bs: ByteArray?): Pair<String, Int?> {
    // ("", 0) is returned for null or unparseable data, a closed state, a server time outside
    // [startTime, expire], or an empty state. An unknown state gives an empty name and 0.
    if (bs == null) return Pair("", 0)
    val info = tryOrNull { PbMsg.UserExtraInfo.parseFrom(bs) } ?: return Pair("", 0)
    if (!info.open) return Pair("", 0)
    val currentServerTime = ServerSync.getServerTime()
    // The window is inclusive at both ends.
    if (info.expire >= currentServerTime && info.startTime <= currentServerTime) {
      if (info.state.isEmpty()) return Pair("", 0)
      val userStatusBean = Constants.getUserStatusMap()[info.state]
      val name = userStatusBean?.name ?: ""
      val imgRes = if (userStatusBean != null) userStatusBean.imgRes else 0
      return Pair(name, imgRes)
    }
    return Pair("", 0)
  }

  fun getInputTypeCode(inputStr: String, byPassword: Boolean = false, byCode: Boolean = false): Int {
    // The password and code flags take precedence over what the input looks like. The regex checks
    // run in a fixed order and the first match wins. getSwitchMask and getPasswordInputType keep
    // this same order.
    if (byPassword) return 16
    if (byCode) return 32
    return if (RegexUtils.isEmail(inputStr)) 8
    else if (RegexUtils.isMobileSimple(inputStr)) 4
    else if (isAllDigits(inputStr) && !RegexUtils.isMobileSimple(inputStr)) 1
    else 2
  }

  fun getSwitchMask(account: String, byPassword: Boolean = false, byCode: Boolean = false): Long {
    if (byPassword) return 512L
    if (byCode) return 131072L
    return if (RegexUtils.isEmail(account)) 64L
    else if (RegexUtils.isMobileSimple(account)) 32L
    else if (isAllDigits(account) && !RegexUtils.isMobileSimple(account)) 128L
    else 16L
  }

  fun getPasswordInputType(inputStr: String): Int {
    return if (RegexUtils.isEmail(inputStr)) 260
    else if (RegexUtils.isMobileSimple(inputStr)) 259
    else if (isAllDigits(inputStr) && !RegexUtils.isMobileSimple(inputStr)) 257
    else 258
  }

  /**
   * Two spaces follow every third character, including at the end, so "1234567" becomes "123  456
   * 7" and "123" becomes "123  ".
   */
  fun formatWithGroupSpacing(num: String): String {
    if (TextUtils.isEmpty(num)) {
      return ""
    }
    val nums: CharArray = num.toCharArray()
    val sb = StringBuilder()
    for (i in nums.indices) {
      sb.append(nums[i])
      // 每三位后添加空格
      if ((i + 1) % 3 == 0) {
        sb.append("  ")
      }
    }
    return sb.toString()
  }

  fun isBit0Set(value: Long): Boolean {
    return (value and 1L) > 0L
  }

  fun isBit1Set(value: Long): Boolean {
    return (value and 2L) > 0L
  }

  fun isBit2Set(value: Long): Boolean {
    return (value and 4L) > 0L
  }

  fun isBit3Set(value: Long): Boolean {
    return (value and 8L) > 0L
  }

  fun isBit4Set(value: Long): Boolean {
    return (value and 0x10L) > 0L
  }

  fun hasBit0Value(value: Long): Boolean {
    return (value and 1L) > 0L
  }

  fun hasBit1(value: Long): Boolean {
    return (value and 2L) > 0L
  }

  fun hasBit1Value(value: Long): Boolean {
    return (value and 2L) > 0L
  }

  fun showViewError(viewError: ViewError, length: Int = 0) {
    UiUtil.instance.showToastMessage(
        "${viewError.code}:${getErrorMessage(viewError.code, viewError.error ?: "")}", length)
  }

  fun showViewErrorText(viewError: ViewError, length: Int) {
    UiUtil.instance.showToastMessage(
        getErrorMessage(viewError.code, viewError.error ?: "").toString(), length)
  }

  fun removeRegexAndTrim(str: String, regEx: String): String {
    if (TextUtils.isEmpty(str)) return ""
    val m = Pattern.compile(regEx).matcher(str)
    return m.replaceAll("").trim()
  }

  fun filterEditTextByRegex(et: EditText, regEx: String) {
    val p = et.text.toString().trim()
    val k = removeRegexAndTrim(p, regEx)
    // The field is rewritten only when filtering changed the text, since setText fires
    // TextWatchers and moves the caret. Leading or trailing spaces alone also cause a rewrite.
    if (p != k) {
      et.setText(k)
      try {
        et.setSelection(k.length)
      } catch (e: Exception) {
      }
    }
  }

  fun createBadge(context: Context, tv: AppCompatTextView, color: Int): Badge {
    val badge: Badge = QBadgeView(context).bindTarget(tv)
    badge.setBadgeBackgroundColor(UiUtil.instance.getColor(color))
    badge.setShowShadow(false)
    badge.setBadgePadding(3f, true)
    badge.setBadgeGravity(Gravity.CENTER)
    badge.setBadgeTextSize(11f, true)
    badge.setBadgeTextColor(Color.WHITE)
    badge.setExactMode(false)
    return badge
  }

  fun filterNonAlnumChinese(et: EditText) {
    filterEditTextByRegex(et, "[^a-zA-Z0-9\u4E00-\u9FA5]")
  }

  fun getBubbleStyle(bubble: BubbleTable): Triple<Int, Int, String> {
    // A priced bubble wins over its grade. The price is divided by 100 for display, so 1500 gives
    // "¥ 15.0".
    return if (bubble.price > 0L) {
      Triple(
          R.drawable.corners_bubble_money,
          UiUtil.instance.getColor(R.color.color_bubble_money),
          "¥ " + bubble.price / 100f)
    } else {
      when (bubble.useGrade) {
        2 -> {
          Triple(
              R.drawable.corners_bubble_vip,
              UiUtil.instance.getColor(R.color.color_bubble_vip),
              "VIP")
        }
        3 -> {
          Triple(
              R.drawable.corners_bubble_svip,
              UiUtil.instance.getColor(R.color.color_bubble_svip),
              "SVIP")
        }
        4 -> {
          Triple(
              R.drawable.corners_bubble_gold,
              UiUtil.instance.getColor(R.color.color_bubble_gold),
              UiUtil.instance.getString2(R.string.gold))
        }
        5 -> {
          Triple(
              R.drawable.corners_bubble_ph,
              UiUtil.instance.getColor(R.color.color_bubble_platinum),
              UiUtil.instance.getString2(R.string.platinum))
        }
        6 -> {
          Triple(
              R.drawable.corners_bubble_diamond,
              UiUtil.instance.getColor(R.color.color_bubble_diamond),
              UiUtil.instance.getString2(R.string.diamond))
        }
        7 -> {
          Triple(
              R.drawable.corners_bubble_gold_diamond,
              UiUtil.instance.getColor(R.color.color_bubble_gold),
              UiUtil.instance.getString2(R.string.diamond))
        }
        else -> {
          Triple(
              R.drawable.corners_bubble_money,
              UiUtil.instance.getColor(R.color.color_bubble_money),
              "")
        }
      }
    }
  }

  fun getDialGroupWelfare(type: PbSignIn.MomentDialGroup): String {
    val welfareString =
        if (type == PbSignIn.MomentDialGroup.NewDialGroup) {
          UiUtil.instance.getString2(R.string.new_persion_welfare)
        } else {
          UiUtil.instance.getString2(R.string.sign_welfare)
        }
    return welfareString
  }

  fun getUserAgentSafe(): String {
    var ua: String =
        try {
          WebSettings.getDefaultUserAgent(UiUtil.instance.getAppContext())
        } catch (e: Throwable) {
          ""
        }
    if (ua.isEmpty()) {
      ua = System.getProperty("http.agent") ?: ""
    }
    val builder = StringBuilder()
    if (ua.isNotEmpty()) {
      for (i in 0 until ua.length) {
        val char = ua[i]
        if (char.code > 31 && char.code < 127) {
          builder.append(char)
        } else {
          builder.append(String.format("\\u%04x", char.code))
        }
      }
    }
    return builder.toString()
  }

  fun splitLinks(info: ByteArray?): List<String>? {
    if (info == null) return null
    return tryLogOrNull {
      val parseFrom = PbMsg.ConversationInfo.parseFrom(info)
      parseFrom.linksList
    }
  }

  fun wrapHashTag(tag: String): String {
    return "#$tag#"
  }

  fun requestTaskReport(profileTask: Boolean = true) {
    UiUtil.instance.runOnMainThread {
      if (profileTask) {
        // The task conversation 6000/2 is refreshed only when avatar, nickname and gender are all
        // set. Conversation 6000/3 is refreshed only when all three passwords or questions are
        // set.
        if (SpUserHelper.getAvatar2().length > 0 &&
            SpUserHelper.getNickname2().length > 0 &&
            SpUserHelper.getGender2() != 0) {
          ConversationMessageProcessor.getInstance().recordObservable
              .onRecordStateChanged(Qid.CREATOR.createType6000(2L), true)
        }
      } else {
        if (SpUserHelper.isSetLoginPwd2() &&
            SpUserHelper.isSetSecurityQues2() &&
            SpUserHelper.isSetUnlockPwd2()) {
          ConversationMessageProcessor.getInstance().recordObservable
              .onRecordStateChanged(Qid.CREATOR.createType6000(3L), true)
        }
      }
    }
  }

  fun isAccountOlderThanYears(userId: Long): Boolean {
    // The creation time is taken from the uid with getVipExpireTimestampLow (its low 48 bits). The check is more than 30 whole
    // 365-day years.
    val createTimeMs = SpUserHelper.getVipExpireTimestampLow(userId)
    val years = (TimeUtils.getTimeSpanByNow(createTimeMs, TimeConstants.DAY) / 365).toInt()
    return years > 30
  }

  /** The statement [bs] with how the friend came ([type]), as the profile's source row reads it. */
  fun createSmData(bs: ByteArray?, type: PbFriend.FriendApplyStatementDataTypes): ByteArray? {
    val result = Ref.ObjectRef<ByteArray>()
    // For null or unparseable bytes the result stays null.
    tryLogOnly(CreateSmDataWithBytes(result, type, bs ?: return null))
    return result.element
  }

  fun parseUrlParams(url: String): Map<String, String> {
    val outMap = HashMap<String, String>()
    if (url.isEmptyText()) return outMap
    // Values are not URL-decoded. Pairs without '=' are skipped, and a later duplicate key
    // overwrites an earlier one. For example, "a?x=1&y&z=2=3" gives {x=1, z=2=3}.
    if (url.indexOf("?") == -1) return outMap
    val fir = url.substring(url.indexOf("?") + 1)
    val kv = fir.split("&")
    kv.forEach {
      val index = it.indexOf("=")
      if (index < 0) return@forEach
      val k = it.substring(0, index)
      val h = it.substring(index + 1)
      outMap.put(k, h)
    }
    return outMap
  }

  fun getFriendsMaxByVip(): Int {
    // The VIP friends caps (a JSON array) are indexed by the VIP level code: 0 none, 1 VIP, 2
    // SVIP. Without caps or an entry for the level, the create maximum is used.
    return tryOrNull {
      org.json.JSONArray(SpUserHelper.TAG_FRIENDS_CAPS).getInt(com.dorlarix.basic.utils.SpUserHelper.getVipLevelCode())
    } ?: SpUserHelper.getFriendCreateMax2()
  }

  suspend fun canAddFriends(): Boolean {
    val dao = Dao.getUserDao()
    // With no user DAO the friend count is treated as 0, so adding is allowed.
    val count = if (dao == null) 0 else dao.countFriends()
    return count < getFriendsMaxByVip()
  }

  suspend fun getTopContactsData(): List<Friends> {
    val list = ArrayList<Friends>()
    val unread = MsgUnreadCountBroadcaster.getInstance().getApplyUnreadCount()
    list.add(Friends(isTop = true, unreadCount = unread, type = 1).setLetter("↑"))
    list.add(Friends(isTop = true, type = 3).setLetter("↑"))
    list.add(Friends(isTop = true, type = 6).setLetter("↑"))
    list.add(Friends(isTop = true, type = 5).setLetter("↑"))
    list.add(Friends(isTop = true, type = 4).setLetter("↑"))
    val table = UserCache.getUser(SpUserHelper.getUid2())
    if (table != null) {
      list.add(Friends(table))
    }
    return list
  }

  fun buildReportInfo(tag: List<BottomReportInfoDialog.ReportTag>, db: Any): String {
    if (db is UserTable) {
      val strBuffer = StringBuffer("")
      val signature = db.signature
      // Invalid tag JSON gives an empty list.
      val tags: Collection<String>? = parseStringList(db.tags)
      for (item in tag) {
        if (item == BottomReportInfoDialog.ReportTag.NICKNAME) {
          strBuffer.append("昵称:" + db.nickname)
          strBuffer.append(";")
        }
        if (item == BottomReportInfoDialog.ReportTag.INTRO && signature.length > 0) {
          strBuffer.append("签名:" + signature)
          strBuffer.append(";")
        }
        if (item == BottomReportInfoDialog.ReportTag.LABEL && !tags.isNullOrEmpty()) {
          strBuffer.append("标签:" + tags)
          strBuffer.append(";")
        }
      }
      return strBuffer.toString()
    }
    if (db is GroupInfoTable) {
      val strBuffer = StringBuffer("")
      val intro = db.intro
      val labels = db.labels
      for (item in tag) {
        if (item == BottomReportInfoDialog.ReportTag.NICKNAME) {
          strBuffer.append("昵称:" + db.groupName)
          strBuffer.append(";")
        }
        if (item == BottomReportInfoDialog.ReportTag.INTRO &&
            !intro.isNullOrEmpty() && intro != "null" && intro != "[]") {
          strBuffer.append("签名:" + intro)
          strBuffer.append(";")
        }
        if (item == BottomReportInfoDialog.ReportTag.LABEL &&
            !labels.isNullOrEmpty() && labels != "null" && labels != "[]") {
          strBuffer.append("标签:" + labels)
          strBuffer.append(";")
        }
      }
      return strBuffer.toString()
    }
    return ""
  }

  fun parseStringList(tags: String): List<String> {
    return try {
      val jArray = JSONArray(tags)
      val list = ArrayList<String>()
      for (i in 0 until jArray.length()) {
        list.add(jArray.optString(i))
      }
      list
    } catch (e: Exception) {
      emptyList()
    }
  }

  fun buildConversationMessage(
      qid: Qid,
      mid: Mid,
      mt: Mt,
      textContent: String,
      sendStatus: Int = 0,
      meta: MediaMeta? = null,
      content: ShareContent? = null
  ): ConversationDatabase {
    // A locally created message is sent by this user into qid, at the time of its mid.
    return ConversationDatabase(
        qid,
        key = mid.hash,
        mid = mid.original,
        fromUid = ApiDelegate.getUid(),
        toUid = qid.id,
        type = mt.msgType,
        mt = mt.id,
        shareId = content?.id ?: 0,
        timestamp = mid.time,
        messageContent = content?.meta,
        textContent = textContent,
        messageMeta = meta?.toJson() ?: "",
        sendStatus = sendStatus)
  }

  fun randomString(length: Int): String {
    val random = Random()
    val sb = StringBuffer()
    for (i in 0 until length) {
      // nextInt(62) covers exactly the 62 characters of the alphabet.
      sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[random.nextInt(62)])
    }
    return sb.toString()
  }

  fun copyToClipboard(content: String) {
    val manager = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.text = content.trim()
  }

  fun createScaleAnimation(
      fromX: Float,
      toX: Float,
      fromY: Float,
      toY: Float,
      pivotX: Float,
      pivotY: Float
  ): Animation? {
    val animation: Animation =
        ScaleAnimation(
            fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY)
    animation.duration = 500L
    return animation
  }

  /**
   * Pages are zero-based. For 25 items with pageSize 10, page 0 is items 0..9, page 2 is items
   * 20..24, and page 3 is empty because start 30 exceeds 25.
   */
  fun <T> paginate(list: List<T>, page: Int, pageSize: Int): List<T> {
    val start = page * pageSize
    return if (list.size < start) {
      emptyList()
    } else if (list.size >= start && list.size <= (page + 1) * pageSize) {
      list.subList(start, list.size)
    } else {
      list.subList(start, (page + 1) * pageSize)
    }
  }

  fun createLevelPicker(context: Context, selectedClickListener: (Int) -> Unit): OptionPicker {
    val pickerSex =
        OptionPicker.Builder(context, 1) { _, selectedPosition, _ ->
              selectedClickListener.invoke(selectedPosition[0])
            }
            .setInterceptor { view, _ ->
              view.setDrawIndicator(false)
              view.setTextSize(15, 24)
              view.setShadowsColors(null)
              view.setColor(
                  UiUtil.instance.getAttrColor(context, R.attr.title_color),
                  UiUtil.instance.getColor(R.color.color_7F7F7F))
            }
            .dialog(BatPickerDialog(context, R.string.setting_jt_join_level))
            .create()
    pickerSex.setFormatter(
        object : OptionPicker.Formatter {
          override fun format(
              picker: OptionPicker,
              level: Int,
              position: Int,
              charSequence: CharSequence
          ): CharSequence = charSequence
        })
    pickerSex.setPickerBackgroundColor(UiUtil.instance.getAttrColor(context, R.attr.color_FFFFFF_2A2A2A))
    return pickerSex
  }

  fun hidePasswordInputs(vararg etList: EditText) {
    // This runs only when RomUtils.isXiaomi() is true on API 27 and up. The transformation still masks
    // every character.
    if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      etList.forEach {
        it.inputType = InputType.TYPE_CLASS_TEXT
        it.transformationMethod = PasswordTransformationMethod.getInstance()
      }
    }
  }

  fun isValidPhone(phone: String, phoneZone: Int): Boolean {
    val s = phone.replace(" ", "")
    // Spaces are removed first and at least 7 digits are needed. Zone 86 requires a leading '1'
    // and exactly 11 characters.
    return !s.isEmptyText() && s.length >= 7 &&
        (phoneZone != 86 || s.startsWith("1") && s.length == 11)
  }

  fun checkPhoneFormat(phone: String, phoneZone: Int): Boolean {
    if (phone.isEmptyText()) {
      UiUtil.instance.showResourceToast(R.string.please_input_phone)
      return false
    }
    // Unlike isValidPhone, spaces are not removed before checking the length.
    if (phoneZone == 86 && (!phone.startsWith("1") || phone.length != 11)) {
      UiUtil.instance.showResourceToast(R.string.phone_format_error)
      return false
    }
    return true
  }

  fun isAllDigits(content: String): Boolean {
    // "[0-9]*" also matches the empty string, so "" counts as numeric.
    return Pattern.compile("[0-9]*").matcher(content).matches()
  }

  /** Group type 3 is a topic group. */
  fun isTypeThree(type: Int): Boolean = type == 3

  /** Great-circle distance in meters between two latitude/longitude points (earth radius 6371 km). */
  fun calcDistanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 2 * 6371000.0 * Math.asin(Math.sqrt(a))
  }

  /** The chat-room picture croom_bg_N of the nearby background nearby_chat_bg_N; the given id when it has none. */
  fun mapNearbyBgToCroom(resId: Int): Int {
    val res = Utils.getApp().resources
    val name = res.getResourceEntryName(resId).replace("nearby_chat_bg", "croom_bg")
    return res.getIdentifier(name, "mipmap", Utils.getApp().packageName).takeIf { it != 0 } ?: resId
  }

  /** The nearby background name nearby_chat_bg_N of the chat-room picture croom_bg_N. */
  fun mapCroomBgToNearbyName(resId: Int): String =
      Utils.getApp().resources.getResourceEntryName(resId).replace("croom_bg", "nearby_chat_bg")

  fun getGroupLimitHint(kind: Int, mem: Int): String {
    return with(UiUtil.instance) {
      when (kind) {
        // The hint shows one less than the configured create maximum.
        1, 2 -> getFormattedString(R.string.group_create_arrive_max, GConfig.getCreateMaxMem2() - 1)
        4, 5 -> {
          if (mem >= 100) {
            getFormattedString(R.string.group_num_arrive_max, 100)
          } else {
            getString2(R.string.pull_group_member_limit)
          }
        }
        6, 32 -> {
          if (mem >= 100) {
            getFormattedString(R.string.group_num_arrive_max, 100)
          } else {
            getString2(R.string.group_manager_max)
          }
        }
        11 -> getString2(R.string.share_coupon_select_group_user_limit)
        else -> getString2(R.string.group_people_arrive_max)
      }
    }
  }

  fun formatOneDecimal(num: Double): String {
    return DecimalFormat("0.0").format(num)
  }

  fun formatMoney(money: Double): String {
    return DecimalFormat("0.00").format(money)
  }

  fun formatFloatTwoDecimals(money: Float): String {
    return DecimalFormat("0.00").format(money)
  }

  fun formatCount(count: Int): String {
    if (count < 10000) {
      return count.toString()
    }
    return String.format("%.1f", count.toDouble())
  }

  fun focusEditText(activity: Activity, editText: EditText) {
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.requestFocus()
    // The soft keyboard is forced visible for this window.
    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
  }

  fun getActiveTitleResId(type: Int, withTitle: Boolean = true): Int {
    return when (type) {
      1 -> if (withTitle) R.string.group_member_active_week_title else R.string.group_member_active_week
      2 ->
          if (withTitle) R.string.group_member_active_two_week_title
          else R.string.group_member_active_two_week
      else ->
          if (withTitle) R.string.group_member_active_mouth_title else R.string.group_member_active_mouth
    }
  }

  fun getAddFriendState(state: Int): String {
    return when (state) {
      0 -> UiUtil.instance.getString2(R.string.add_friends_state_0)
      2 -> UiUtil.instance.getString2(R.string.add_friends_state_2)
      4 -> UiUtil.instance.getString2(R.string.add_friends_state_4)
      else -> UiUtil.instance.getString2(R.string.add_friends_state_null)
    }
  }

  fun getAnonymousName(uid: Long): CharSequence {
    return if (uid == SpUserHelper.getUid2()) {
      UiUtil.instance.getString2(R.string.anonymous_user) + "(" +
          UiUtil.instance.getString2(R.string.is_me) + ")"
    } else {
      UiUtil.instance.getString2(R.string.anonymous_user)
    }
  }

  fun buildCircleTagSpan(
      circleName: String,
      perm: Int,
      time: Long,
      ipAddress: String = "",
      function: (() -> Unit)? = null
  ): SpannableStringBuilder {
    val permText = if (perm == 0) UiUtil.instance.getString2(R.string.only_circle_member_see) else ""
    var name = circleName
    var hasCircle = false
    // 有权限提示时截断圈子名
    if (!permText.isEmptyText() && name.length > 8) {
      // The range 0..8 keeps 9 characters, so a 12-character name becomes its first 9 characters
      // plus "...". This only happens when the permission text is shown.
      name = name.substring(0..8) + "..."
    }
    val span = SpanUtils()
    if (!name.isEmptyText()) {
      span.appendImage(R.mipmap.icon_sq_quan, 2)
          .append(" ")
          .append(name)
          .setForegroundColor(UiUtil.instance.getColor(R.color.color_007EFA))
          .setClickSpan(
              object : ClickableSpan() {
                override fun onClick(widget: View) {
                  function?.invoke()
                }
              })
      hasCircle = true
    }
    val hasPrevious: Boolean
    if (!permText.isEmptyText()) {
      if (hasCircle) {
        span.append(" · ")
      }
      span.append(permText)
      hasPrevious = true
    } else {
      hasPrevious = hasCircle
    }
    // " · " separates only parts that are actually present. The IP part always gets a leading
    // separator.
    if (time > 0L) {
      if (hasPrevious) {
        span.append(" · ")
      }
      span.append(formatTimeAgo(time))
    }
    if (!ipAddress.isEmptyText()) {
      span.append(" · ").append(UiUtil.instance.getString2(R.string.post_as)).append(" ").append(ipAddress)
    }
    return span.create()
  }

  fun isPwdConflict(newPwd: String, type: PbUser.UserPasswordSwitches): Boolean {
    if (type == PbUser.UserPasswordSwitches.UPS_Lock) {
      val s = SpHoldHelper.getDestroyPwd2()
      // The new password's hash is compared with the stored hash of the other password. With
      // nothing stored there is no conflict.
      if (!s.isEmptyText() && encryptPwd(newPwd) == s) {
        UiUtil.instance.showResourceToast(R.string.errorCode_unlockCannotSameAsDestroy)
        return true
      }
    } else if (type == PbUser.UserPasswordSwitches.UPS_Destroy) {
      val s = SpHoldHelper.getUnlockPwd2()
      if (!s.isEmptyText() && encryptPwd(newPwd) == s) {
        UiUtil.instance.showResourceToast(R.string.errorCode_destroyCannotSameAsUnlock)
        return true
      }
    }
    return false
  }

  fun encryptPwd(pwd: String): String {
    if (pwd.isEmptyText()) {
      return ""
    }
    // The hash depends on the current uid and password salt, so the same password gives different
    // values for different accounts.
    return ShaEncryUtils.shaEncry(
        MD5Helper.md5(SpUserHelper.getUid2().toString() + pwd + com.dorlarix.basic.utils.SpUserHelper.getSalt()), "SHA-256")
  }

  fun getFriendApplySource(
      sm: PbFriend.FriendApplyStatement,
      types: PbFriend.FriendApplyStatementDataTypes? = null
  ): String? {
    val ui = UiUtil.instance
    val source: String? =
        when (sm.type) {
          PbFriend.FriendApplyTypes.FAT_SearchXid -> ui.getString2(R.string.add_friends_from_bid)
          PbFriend.FriendApplyTypes.FAT_SharedCard -> ui.getString2(R.string.add_friends_from_sharedcard)
          PbFriend.FriendApplyTypes.FAT_FriendSharedCard -> ui.getString2(R.string.friend_share)
          PbFriend.FriendApplyTypes.FAT_QrCode -> ui.getString2(R.string.add_friends_from_qrcode)
          PbFriend.FriendApplyTypes.FAT_SearchName -> ui.getString2(R.string.add_friends_from_searchname)
          PbFriend.FriendApplyTypes.FAT_SearchPhone -> ui.getString2(R.string.add_friends_from_phone)
          PbFriend.FriendApplyTypes.FAT_SearchEmail -> ui.getString2(R.string.add_friends_from_email)
          PbFriend.FriendApplyTypes.FAT_GroupUid -> {
            if (sm.hasGu() && !sm.gu.name.isNullOrEmpty()) {
              ui.getFormattedString(R.string.add_friends_from_by_group, sm.gu.name)
            } else {
              ui.getString2(R.string.add_friends_from_groupuid)
            }
          }
          PbFriend.FriendApplyTypes.FAT_SearchLabel -> ui.getString2(R.string.add_friends_from_tags)
          PbFriend.FriendApplyTypes.FAT_FriendApplyScoreList ->
              ui.getString2(R.string.add_friend_type_grade_list)
          PbFriend.FriendApplyTypes.FAT_FriendApplyMoment -> ui.getString2(R.string.moment)
          PbFriend.FriendApplyTypes.FAT_FriendApplyCircle -> ui.getString2(R.string.group_circle)
          PbFriend.FriendApplyTypes.FAT_FriendApplyGame -> ui.getString2(R.string.game_str)
          PbFriend.FriendApplyTypes.FAT_FriendApplyExposureCardRoom ->
              ui.getString2(R.string.exposure_card)
          PbFriend.FriendApplyTypes.FAT_FriendApplyIp -> ui.getString2(R.string.area_str)
          PbFriend.FriendApplyTypes.FAT_FriendApplyRecommend ->
              ui.getString2(R.string.str_recommended_users_list)
          PbFriend.FriendApplyTypes.FAT_FriendApplySign -> {
            if (sm.hasAs()) {
              when (sm.getAs().org) {
                PbFriend.FriendApplySignOrigins.FASO_Moment -> ui.getString2(R.string.moment)
                PbFriend.FriendApplySignOrigins.FASO_Nearby -> ui.getString2(R.string.nearby_str)
                else -> ui.getString2(R.string.say_hi)
              }
            } else {
              ui.getString2(R.string.say_hi)
            }
          }
          else -> null
        }
    // Without types, a string is always returned, defaulting to the search-id source. With types,
    // an unmapped apply type gives null.
    if (types == null) {
      return ui.getFormattedString(
          R.string.add_friends_from, source ?: ui.getString2(R.string.add_friends_from_bid))
    }
    return if (source != null) {
      ui.getFormattedString(
          if (types == PbFriend.FriendApplyStatementDataTypes.FASDT_Apply) R.string.fasdt_apply
          else R.string.fasdt_accept_apply,
          source)
    } else {
      null
    }
  }

  fun shouldShowTipCount(tipCount: Int): Boolean {
    return !SpUserHelper.isVipPrivileged() && tipCount <= 10
  }

  fun isAtLeast(value: Int, target: Int): Boolean {
    return value >= target
  }

  fun isRightShiftedGrade(type: Int): Boolean {
    // The type is flagged when bits 12 and up equal exactly 1 (4096..8191) or bits 16 and up equal
    // exactly 1 (65536..131071). For example, 4352 shr 12 = 1 gives true, 69905 shr 16 = 1 gives
    // true, and 1052961 gives false on both tests.
    val shifted = type shr 12
    LogUtils.i("$type->右移->$shifted")
    return shifted == 1 || type shr 16 == 1
  }

  fun toCeilFloat(d: Double): Float {
    val f = d.toFloat()
    // When the Float conversion rounds below d, 0.01 is added. For example, 0.7 becomes 0.7f
    // (about 0.69999999), so 0.71f is returned.
    return if (f < d) f + 0.01f else f
  }

  /**
   * SMALL means clientVer is lower, BIG means it is higher. Empty strings or fewer than three
   * parts count as EQUALITY. The parts are weighted 2^20, 2^10 and 1.
   */
  fun compareVersion(clientVer: String, serviceVer: String): VersionEnum {
    val clientItem = clientVer.split(".")
    val serviceItem = serviceVer.split(".")
    if (clientVer.isEmpty() || serviceVer.isEmpty() || clientItem.size < 3 || serviceItem.size < 3) {
      return VersionEnum.EQUALITY
    }
    var diff = (serviceItem[0].toInt() - clientItem[0].toInt()) shl 20
    diff += (serviceItem[1].toInt() - clientItem[1].toInt()) shl 10
    diff += serviceItem[2].toInt() - clientItem[2].toInt()
    return if (diff > 0) VersionEnum.SMALL else if (diff < 0) VersionEnum.BIG else VersionEnum.EQUALITY
  }

  /** The first letter A–Z of the name's pinyin, or "#" for anything else. */
  /** The bottle-throw animation: the bottle flies up and fades, then is put back and onEnd runs. */
  fun startThrowBottleAnim(activity: Activity, view: ImageView, onEnd: () -> Unit) {
    view.animate().translationY(-view.height * 2f).alpha(0f).setDuration(800L).withEndAction {
      view.translationY = 0f
      view.alpha = 1f
      onEnd()
    }.start()
  }

  /** The net animation: the net swings out and back, then onEnd runs. */
  fun startGetBottleAnim(activity: Activity, view: ImageView, onEnd: () -> Unit) {
    view.animate().rotation(30f).setDuration(400L).withEndAction {
      view.animate().rotation(0f).setDuration(400L).withEndAction { onEnd() }.start()
    }.start()
  }

  fun getPinyinInitial(name: String): String {
    val initial = com.dorlarix.basic.utils.language.PinYinUtil.instance.toPinyin(name, true).take(1)
    return if (initial.matches("[A-Z]".toRegex())) initial else "#"
  }
}
