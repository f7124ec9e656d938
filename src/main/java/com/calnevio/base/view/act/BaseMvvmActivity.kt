/*
 * Gives screens that use a ViewBinding shared MVVM plumbing: view models are injected before the
 * base creation runs, and LiveData can be observed so that only a resumed screen reacts. It also
 * finishes SmartRefreshLayout paging and fills the adapter, shows tip, VIP and error dialogs, and
 * anchors guide popups once layout is done. Dialogs kept in fields are closed when the activity is
 * destroyed. The lazily built floating icon is taken off the content root on every pause, and
 * FloatMenuListener reaches it through the companion accessor.
 */
package com.calnevio.base.view.act

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.calnevio.base.constants.Router
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.TipsUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.GameFloatIcon
import com.dorlarix.basic.view.dialog.FloatMenuDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.rv.PauseLoadImageListener

abstract class BaseMvvmActivity<T:ViewBinding> : BaseActivity<T>() {

    /**
     * 构造获取glide
     */
    protected val glideRequestManager by lazy { Glide.with(this) }
    /**
     * Lazily built on the same Glide request manager, so it is tied to this activity's lifecycle.
     */
    protected val pauseLoadImageListener by lazy { PauseLoadImageListener( glideRequestManager) }

    /**
     * Private and lazy: the first call to getFloatIconOf, including the one in onPause, creates
     * it.
     */
    private val floatIcon by lazy {
        GameFloatIcon(this)
    }

    private val floatFilterClassNames: List<String> by lazy {
        listOf(
                Router.getClassName("/user/UnlockDestroyInputActivity"),
                Router.getClassName("/user/ForgetUnlockDestroyPwdActivity"),
                Router.getClassName("/user/FingerVerifyActivity"),
                Router.getClassName("/app/SplashActivity"),
                Router.getClassName("/conversation/SingleCallActivity2"),
                Router.getClassName("/user/AccountManageActivity"),
                Router.getClassName("/user/PhoneEmailActivity"),
                Router.getClassName("/conversation/ReportAdviceActivity"),
                Router.getClassName("/conversation/ImgPreviewActivity")
        )
    }

    private val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Called once per page result. A full page (list.size >= pageSize) takes the first branch of
     * each pair and a short or empty page takes the second; for example, with pageSize 20, 20
     * items finish with success and 7 finish with no more data. A refresh replaces the adapter data, while a later
     * page appends to it.
     */
    protected fun <T> updateRefreshList(
            refreshLayout: SmartRefreshLayout,
            pageSize: Long,
            isRefresh: Boolean,
            list: MutableList<T>,
            adapter: BaseQuickAdapter<T, BaseViewHolder>
    ) {
        if (isRefresh) {
            if (list.size >= pageSize) {
                refreshLayout.finishRefresh(true)
            } else {
                refreshLayout.finishRefreshWithNoMoreData()
            }
            adapter.setNewInstance(list)
        } else {
            // A page of exactly pageSize counts as full, so one more load runs; with pageSize 20
            // and 20 items in all, the next page is empty and ends with no more data while an
            // empty list is appended.
            if (list.size >= pageSize) {
                refreshLayout.finishLoadMore(true)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter.addData(list)
        }
    }

    companion object {
        /**
         * Lets FloatMenuListener reach the private floatIcon without the field being made public.
         */
        fun getFloatIconOf(activity: BaseMvvmActivity<*>): GameFloatIcon {
            return activity.floatIcon
        }
    }

    /**
     * Only the screen in front takes the view model's answer: the view models are app-wide
     * (VmInjector), so on opening or coming back a screen would get an earlier screen's last result.
     */
    protected fun <V> LiveData<V>.observeInFront(onChanged: (V) -> Unit) =
        observe(this@BaseMvvmActivity) { if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) onChanged(it) }

    /**
     * Holds the one tips dialog currently shown; each showTipsDialog overload closes it before
     * replacing it.
     */
    protected var tipsDialog: TipsDialog? = null
    var vipTipsDialog: TipsDialog? = null

    /**
     * The right button opens the VIP main screen with argument 6 when isVipCenter is true,
     * otherwise the raffle benefits screen; msgRed defaults to a string resource.
     */
    protected fun showGotoVipCenterDialog(
            msgRed: String = UiUtil.getString2(R.string.add_group_num_svip_hint),
        isVipCenter:Boolean = true
    ) {
        vipTipsDialog = TipsDialog.BUILD.create(this)
                .titleRes(R.string.audio_notice)
                .message(msgRed)
                .leftButtonRes(R.string.cancel, UiUtil.getThemeColor(this, R.attr.title_color))
                .rightButtonRes(R.string.open_at_once, UiUtil.getColor(R.color.color_007EFA)) {
                    if (isVipCenter) {
                        ArouterUtils.openVipMain(this, 6)
                    } else {
                        ArouterUtils.openRaffleBenefits()
                    }
                }
                .build()
        vipTipsDialog?.show()
    }

    /**
     * view 布局完成后在其上显示引导提示
     */
    protected fun showGuideView(
            view: View?,
            textRes: Int,
            skipGuide: Boolean,
            onShown: ((Boolean) -> Unit)?
    ) {
        // If any check fails, nothing is shown and onShown is not called at all, so callers get no
        // false callback.
        if (!isFinishing && !skipGuide && view != null && view.isVisible) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so the popup is shown only once, even
                    // though global layout fires again on later layouts.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Running after layout means the view already has its size and position when
                    // the popup is anchored to it.
                    UiUtil.showPopupText(this@BaseMvvmActivity, UiUtil.getString2(textRes), view)
                    onShown?.invoke(true)
                }
            })
        }
    }

    protected fun showErrorTip(isLimitUserOther: Boolean) {
        // The loading dialog is dismissed first so it does not stay over the error tip.
        dismissLoadingDialog()
        TipsUtils.showErrorTip(this,
                if (isLimitUserOther) ErrorTip.LIMIT_USER_OTHER else ErrorTip.LIMIT_USER_MYSELF)
    }

    protected fun showTipsDialog(
            @StringRes messageRes: Int,
            @StringRes titleRes: Int = R.string.string_tips,
            @StringRes rightRes: Int = R.string.sure,
            isCancelable: Boolean = true,
            okListener: (() -> Unit)? = null
    ) {
        // Closing the previous dialog keeps a single tips dialog on screen, since the field is
        // overwritten next.
        tipsDialog?.close()
        tipsDialog = TipsDialog.BUILD.create(this)
                .titleRes(titleRes)
                .messageRes(messageRes)
                .leftButtonRes(R.string.cancel, UiUtil.getColor(R.color.color_007EFA))
                .setCancelable3(isCancelable)
                .rightButtonRes(rightRes, UiUtil.getColor(R.color.color_007EFA)) {
                    // okListener is optional; with null the right button only runs the builder's
                    // own handling.
                    okListener?.invoke()
                }
                .build()
        tipsDialog?.show()
    }

    /**
     * 带message的dialog
     */
    protected fun showTipsDialog(
            message: CharSequence,
            @StringRes titleRes: Int = R.string.string_tips,
            @StringRes rightRes: Int = R.string.sure,
            gravity: Int = Gravity.CENTER,
            isCancelable: Boolean = true,
            cancelListener: (() -> Unit)? = null,
            okListener: (() -> Unit)? = null
    ) {
        // Same replace-the-previous-dialog rule as the resource-message overload, with gravity and
        // a cancel callback added.
        tipsDialog?.close()
        tipsDialog = TipsDialog.BUILD.create(this)
                .titleRes(titleRes)
                .message(message)
                .gravity(gravity)
                .setCancelable3(isCancelable)
                .leftButtonRes(R.string.cancel, UiUtil.getColor(R.color.color_007EFA)) {
                    cancelListener?.invoke()
                }
                .rightButtonRes(rightRes, UiUtil.getColor(R.color.color_007EFA)) {
                    okListener?.invoke()
                }
                .build()
        tipsDialog?.show()
    }

    /**
     * Screens that build their views in initView get it from initViews; initData is optional here.
     */
    open fun initView() {}

    override fun initViews() = initView()

    /**
     * Empty default, so subclasses override it only when they have data to load.
     */
    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the view model fields are set before any of the
        // base class's creation steps.
        VmInjector.injectActivity(this)
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        // Dialogs are closed before super.onDestroy so no dialog window stays attached to a
        // finished activity, and the fields are cleared afterwards.
        tipsDialog?.close()
        tipsDialog = null
        vipTipsDialog?.close()
        vipTipsDialog = null
        floatMenuDialog?.dismiss()
        floatMenuDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        tryOrNull {
            // The floating icon is removed from the system content root every time the screen
            // leaves the foreground.
            val rootView = findViewById<ViewGroup>(android.R.id.content)
            rootView.removeView(getFloatIconOf(this))
        }
    }

    private var floatMenuDialog: FloatMenuDialog? = null

    override fun onResume() {
        super.onResume()
    }
}
