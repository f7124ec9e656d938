/*
 * Shows the automatic-reply introduction page, with a title bar and an illustration picked by
 * theme.
 */
package com.calnevio.user.activity.set

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAutomaticResponseIntroductionBinding
import com.dorlarix.basic.utils.UiUtil

/**
 * description : 自动回复介绍
 *
 */
@Route(path = "/user/AutomaticResponseIntroActivity")
class AutomaticResponseIntroductionActivity : BaseMvvmActivity<ActivityAutomaticResponseIntroductionBinding>() {
  override fun initData() {
    setupTitleBar(binding.titleBar)
    // Only in dark mode is the image replaced; otherwise the image set by the layout stays.
    if (UiUtil.isDarkMode(this)) {
      binding.ivAutoInfo.setImageResource(R.mipmap.auto_info_dark)
    }
  }

  override fun createBinding() = ActivityAutomaticResponseIntroductionBinding.inflate(layoutInflater)
}
