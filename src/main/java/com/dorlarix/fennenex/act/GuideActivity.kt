/*
 * Shows a three-page onboarding pager with a dot indicator and, on entry, a non-cancelable terms
 * dialog with two tappable links. initData builds the dots, attaches the adapter and then shows
 * the dialog. initEvent wires the start button on the last page and the page-change callback that
 * recolors the dots. Agreeing saves the guide and notice flags, calls the application's privacy
 * hook and, after a 1.5 s loading pause, reports an install event; disagreeing exits the app. The
 * start button launches the app and closes this screen, and onDestroy unregisters the callback and
 * dismisses the dialog.
 */
package com.dorlarix.fennenex.act

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.calnevio.base.BatApplication2
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.user.repository.AdCallBackRepository
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.ClickableSpannable
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.fennenex.R
import com.dorlarix.fennenex.adapter.GuideAdapter
import com.dorlarix.fennenex.databinding.ActivityGuideBinding
import com.dorlarix.im.PbAppeal
import java.lang.ref.WeakReference

@Route(path = "/app/GuideActivity")
class GuideActivity: BaseActivity<ActivityGuideBinding>() {

    /**
     * Held weakly so the activity field does not keep the dialog alive; onDestroy dismisses and
     * clears it.
     */
    private var tipsDialogRef: WeakReference<TipsDialog>? = null

    /**
     * The three pages are inflated once, on first access, and the same instances feed the adapter,
     * the dot count and the start-button lookup, so all three stay in step.
     */
    private val listGuideView: List<View> by lazy {
        mutableListOf<View>().apply {
            add(LayoutInflater.from(this@GuideActivity).inflate(R.layout.layout_guide1, null))
            add(LayoutInflater.from(this@GuideActivity).inflate(R.layout.layout_guide2, null))
            add(LayoutInflater.from(this@GuideActivity).inflate(R.layout.layout_guide3, null))
        }
    }

    private fun isNeedShowProtocolDialog() {
        val userAgreement = UiUtil.getString2(R.string.protocol_user)
        val privacyPolicy = UiUtil.getString2(R.string.protocol_privacy)
        val fullText = UiUtil.getFormattedString(R.string.protocol_see_notice, userAgreement, privacyPolicy)

                // The formatted notice must contain both names verbatim, because indexOf returns
                // -1 when a name is absent and the span ranges below are built from these offsets.
                val userStart = fullText.indexOf(userAgreement)
        val privacyStart = fullText.indexOf(privacyPolicy)
        
        val spannable = SpannableString(fullText)
        val link = ContextCompat.getColor(this, R.color.color_007EFA)
                val underLineSpan = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = link
            }
        }
        // Each link span covers exactly the name's characters, from its start to start plus
        // length, and tapping it opens the matching web page.
        spannable.setSpan(object : ClickableSpannable(link) {
            override fun onClick(view: View?) {
                ArouterUtils.openWebUrl(HttpConstant.userProtocolUrl)
            }
        }, userStart, userStart + userAgreement.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpannable(link) {
            override fun onClick(view: View?) {
                ArouterUtils.openWebUrl(HttpConstant.privacyPolicyUrl)
            }
        }, privacyStart, privacyStart + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        
        // A dialog is built only when none is still held, so a repeated call shows the existing
        // one.
        if (tipsDialogRef?.get() == null) {
            tipsDialogRef = WeakReference(TipsDialog.builder.create(this@GuideActivity)
                .spanMessage(spannable).setCancelable3(false)
                .leftButtonRes(R.string.disagree) {
                    // With the dialog non-cancelable, disagreeing is the only way out besides
                    // agreeing, and it exits the app.
                    AppManager.exitApp()
                }
                .rightButtonRes(R.string.agree) {
                    SpHoldHelper.isShowAppGuide = true
                    SpHoldHelper.isShowProtocolNoticeDialog = true
                    loadingDialog?.setCancelable(false)
                    loadingDialog?.show()
                    // The non-cancelable loading dialog stays up for 1500 ms, then it is dismissed
                    // before the install event is reported; the privacy hook below runs at once,
                    // before this delay ends.
                    UiUtil.postDelayed(1500) {
                        dismissLoadingDialog()
                        adInstallCallBack()
                    }
                    (UiUtil.getAppContext() as BatApplication2).onPrivacyAgreed()
                }.build()
            )
        }

        tipsDialogRef?.get()?.show()
    }

    override fun initObservers() {
        super.initObservers()
        // Stores the current version name as the guide version each time the screen initializes.
        SpHoldHelper.guideVersion = AppUtils.getAppVersionName()
    }

    override fun initEvent() {
        super.initEvent()
        // The start button exists only in the last page, so it is looked up at index size - 1.
        val btnStart = listGuideView[listGuideView.size - 1].findViewById<Button>(R.id.btnStart)
        forbidAccessibility(btnStart)
        btnStart.setOnClickListener {
            // Ignore repeated taps within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A tap passes when more than 800 ms have passed since the stored click time; taps at
            // 1000 ms and 1500 ms give a 500 ms gap, so the second is ignored. A Checkable button
            // skips this check.
            if (currentTimeMillis - btnStart.getLastClickTime() > 800L || btnStart is Checkable) {
                                btnStart.setLastClickTime(currentTimeMillis)
                                ArouterUtils.launchApp()
                finish()
            }
        }
        // Registered here and unregistered in onDestroy.
        binding.viewPager.registerOnPageChangeCallback(pagerCallback)
    }

    override fun initData() {
        // The dots are created before the adapter is set, so select(0) already has children to
        // color.
        setGuidePoint()
        binding.viewPager.setAdapter(GuideAdapter(listGuideView))
        isNeedShowProtocolDialog()
    }

        override fun onDestroy() {
        binding?.viewPager?.unregisterOnPageChangeCallback(pagerCallback)
        tipsDialogRef?.get()?.dismiss()
        tipsDialogRef?.clear()
        tipsDialogRef = null
        super.onDestroy()
    }

    /**
     * Wrapped in tryLogOnly, so a failure to report is only logged and does not reach the dialog's
     * button handler.
     */
    private fun adInstallCallBack() = tryLogOnly {
        AdCallBackRepository().adCallBack(PbAppeal.AppealAdvertisingEvt.AAE_Install)
    }

        private fun setGuidePoint() = tryLogOnly {
        
        // The same 8 dp value is the dot's width, height and every margin, so the dots are 8 dp
        // squares with 16 dp between neighbours.
        val padding = UiUtil.dpToPx(8f)
        // One dot per page, added in page order, so a child's index equals the page position
        // passed to select.
        for (index in 0 until listGuideView.size) {
            val guidePoint = View(this)
            val layoutParams = LinearLayout.LayoutParams(padding, padding)
            layoutParams.setMargins(padding, padding, padding, padding)
            guidePoint.layoutParams = layoutParams
            guidePoint.isClickable = false
            guidePoint.id = View.generateViewId()
                        binding.groupType.addView(guidePoint)
        }
        select(0)
    }
    
        private fun select(position: Int) = tryLogOnly {
        // Out-of-range positions are ignored; otherwise the selected dot gets the light drawable
        // and every other dot the dark one.
        if (position in 0 until binding.groupType.childCount) {
                        for (index in 0 until binding.groupType.childCount) {
                binding.groupType.getChildAt(index)?.apply {
                    if (position == index) {
                        setBackgroundResource(R.drawable.select_blue_light)
                    } else setBackgroundResource(R.drawable.select_blue_dark)
                }
            }
        }
    }
    
        /**
         * Recolors the dots on every page change, swipes included.
         */
        private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            select(position)
        }
    }

    override fun createBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }
}
