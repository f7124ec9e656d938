/*
 * Shows a string passed under the "extra_data" extra as enlarged full-screen text with the system
 * bars hidden. The screen closes at once when that extra is missing or empty.
 */
package com.calnevio.conversation.conversation.act

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.conversation.databinding.AvtivityTextMagnifierLayoutBinding
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.utils.UiUtil

/**
 * 全屏文本放大展示页。
 */
@Route(path = "/conversation/TextMagnifierActivity")
class TextMagnifierActivity : BaseActivity<AvtivityTextMagnifierLayoutBinding>() {

  override fun isFullscreen(): Boolean = true

  override fun createBinding(): AvtivityTextMagnifierLayoutBinding {
    return AvtivityTextMagnifierLayoutBinding.inflate(layoutInflater)
  }

  override fun initData() {
    //隐藏系统bar
    UiUtil.hideSystemUi(window)
    // A null or empty extra finishes the screen before any text is set.
    val text = intent.getStringExtra("extra_data")
    if (text.isNullOrEmpty()) {
      finish()
      return
    }
    binding.contentText.text = text
  }

  override fun initListeners() {
    super.initListeners()

  }

}
