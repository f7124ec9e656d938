/*
 * Offers a single-choice list of appearance codes and applies the chosen one app-wide. The codes
 * are 0 to follow the system, 1 for dark and 2 for light, and each row carries its code as its
 * string tag. A click that would change the look opens a confirmation dialog. Cancelling restores
 * the previous mark, while applying stores the code, sets the AppCompat default night mode and
 * relaunches the app.
 */
package com.calnevio.user.activity.set

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.SimpleSingleSelectAdapter
import com.calnevio.user.databinding.ActivitySetLanguageBinding
import com.blankj.utilcode.util.AppUtils
import com.dorlarix.basic.bean.serialize.LanguageBean
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.rv.OnItemLastClickListener

@Route(path = "/user/SetDarkModeActivity")
class SetDarkModeActivity : BaseMvvmActivity<ActivitySetLanguageBinding>() {
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; each qualifying click replaces
     * it.
     */
    private var tipsDialog9: TipsDialog? = null
    private val languageList = ArrayList<LanguageBean>()
    /**
     * The handlers index languageList by row position, so its order must match the rows this
     * adapter shows.
     */
    private val adapter = SimpleSingleSelectAdapter(languageList)

    override fun createBinding(): ActivitySetLanguageBinding =
        ActivitySetLanguageBinding.inflate(layoutInflater)

    /**
     * Marks the entry whose code equals the stored one. The follow-system row exists only on
     * Android 10 or later, so on older devices row 0 is code 1, and codes are read from tags
     * rather than positions.
     */
    private fun loadDarkModeOptions() {
        val darkMode = SpHoldHelper.applyDarkMode
        if (SdkVersionUtil.isAndroid10OrLater()) {
            languageList.add(
                LanguageBean(
                    "0",
                    getString(R.string.dark_mode_setting_system),
                    darkMode == 0
                )
            )
        }
        languageList.add(
            LanguageBean(
                "1",
                getString(R.string.dark_mode_setting_dark),
                darkMode == 1
            )
        )
        languageList.add(
            LanguageBean(
                "2",
                getString(R.string.dark_mode_setting_light),
                darkMode == 2
            )
        )
    }

    override fun initListeners() {
        super.initListeners()
        adapter.setOnItemClickListener(object : OnItemLastClickListener {
            override fun onItemLastClick(view: View, currentPosition: Int, lastPosition: Int) {
                val currentBean = languageList[currentPosition]
                val sp = SpHoldHelper.applyDarkMode
                // Choosing the stored code again opens no dialog.
                if (currentBean.languageTag == sp.toString()) {
                    return
                }

                // While following the system, choosing the mode already on screen would change
                // nothing, so the click returns and the stored 0 stays. Example: the system is
                // dark and the user taps tag "1"; isDarkMode is true, so nothing happens.
                if (sp == 0) {
                    if (UiUtil.isDarkMode(this@SetDarkModeActivity) && currentBean.languageTag == "1") {
                        return
                    }
                    if (!UiUtil.isDarkMode(this@SetDarkModeActivity) && currentBean.languageTag == "2") {
                        return
                    }
                }

                tipsDialog9 = TipsDialog.BUILD.create(this@SetDarkModeActivity)
                    .setCancelable3(false)
                    .titleRes(R.string.dark_mode_setting)
                    .messageRes(R.string.dark_mode_setting_apply_message)
                    .leftButtonRes(R.string.cancel) {
                        // Marks only lastPosition again and redraws, so the list matches the
                        // stored code, which is left unchanged.
                        tryLogOnly {
                            for (i in languageList.indices) {
                                languageList[i].isSelect = lastPosition == i
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    .rightButtonRes(R.string.apply, UiUtil.getColor(R.color.color_007EFA)) {
                        // Every tag here is "0", "1" or "2", so toInt cannot fail, and the stored
                        // code matches the mode set below.
                        SpHoldHelper.applyDarkMode = currentBean.languageTag.toInt()

                        when (SpHoldHelper.applyDarkMode) {
                            0 -> {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                            }

                            1 -> {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                            }

                            2 -> {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                            }
                        }

                        AppUtils.relaunchApp()
                    }
                    .build()
                tipsDialog9?.show()
            }
        })
    }

    override fun initData() {
        // Options are loaded before the adapter is attached so the first layout already has them.
        loadDarkModeOptions()
        binding.titleBar.setTitleText(UiUtil.getString2(R.string.dark_mode_setting))
        setupTitleBar(binding.titleBar)
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvLanguage.adapter = adapter
    }

    // --- 销毁页面的时候，关闭弹窗 ---
    override fun onDestroy() {
        super.onDestroy()
        tipsDialog9?.dismiss()
        // Dropping the reference also releases the dialog built with this activity as its context.
        tipsDialog9 = null
    }
}
