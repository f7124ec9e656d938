/*
 * Lists an automatic entry plus languages from two paired string arrays and applies the one
 * tapped. Each click first writes the chosen tag to SpHoldHelper.tagLanguage. An empty tag then
 * returns to the system language, and any other tag is parsed by toLocale and applied unless it
 * fails to parse or equals the previous row's locale.
 */
package com.calnevio.user.activity.set

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.SimpleSingleSelectAdapter
import com.calnevio.user.databinding.ActivitySetLanguageBinding
import com.blankj.utilcode.util.LanguageUtils
import com.dorlarix.basic.bean.serialize.LanguageBean
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.rv.OnItemLastClickListener

@Route(path = "/user/SetLanguageActivity")
class SetLanguageActivity : BaseMvvmActivity<ActivitySetLanguageBinding>() {
    private val languageList = ArrayList<LanguageBean>()
    private val adapter = SimpleSingleSelectAdapter(languageList)

    override fun createBinding(): ActivitySetLanguageBinding =
        ActivitySetLanguageBinding.inflate(layoutInflater)

    private fun loadLanguages() {
        val languages = resources.getStringArray(R.array.language_array)
        val languageTags = resources.getStringArray(R.array.language_tag_array)
        val sp = SpHoldHelper.getTagLanguage()
        // The empty tag stands for the automatic option and is selected when nothing is stored.
        languageList.add(LanguageBean("", getString(R.string.auto_language), TextUtils.isEmpty(sp)))
        // Names are indexed by the tag array's positions, so language_array needs at least as many
        // entries as language_tag_array.
        for (i in languageTags.indices) {
            languageList.add(LanguageBean(languageTags[i], languages[i], languageTags[i] == sp))
        }
    }

    override fun initListeners() {
        super.initListeners()
        adapter.setOnItemClickListener(object : OnItemLastClickListener {
            override fun onItemLastClick(view: View, currentPosition: Int, lastPosition: Int) {
                val currentBean = languageList[currentPosition]
                SpHoldHelper.tagLanguage = currentBean.languageTag
                // A negative lastPosition means there was no earlier row, which gives a null
                // locale.
                val lastBean = if (lastPosition < 0) null else languageList[lastPosition]
                val lastLocale = toLocale(lastBean?.languageTag)
                val currnetLocale = toLocale(currentBean.languageTag)
                if (TextUtils.isEmpty(currentBean.languageTag)) {
                    LanguageUtils.applySystemLanguage(true)
                } else {
                    if (currnetLocale == null) {
                        showToast(R.string.errorCode_setFail)
                        return
                    }
                    // With no earlier locale the "" fallback never matches, because a parsed
                    // locale always has a language. Example: previous "zh-CN", tapped "zh-CN", so
                    // this returns.
                    if (currnetLocale.toLanguageTag() == (lastLocale?.toLanguageTag() ?: "")) return
                    LanguageUtils.applyLanguage(
                        currnetLocale,
                        true
                    )
                }
            }
        })
    }

    override fun initData() {
        loadLanguages()
        setupTitleBar(binding.titleBar)
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvLanguage.adapter = adapter
    }

    /** Parses a BCP-47 tag such as "zh-CN"; an empty or null tag (the automatic option) gives null. */
    private fun toLocale(tag: String?): java.util.Locale? {
        if (tag.isNullOrEmpty()) return null
        val locale = java.util.Locale.forLanguageTag(tag)
        // forLanguageTag does not throw on ill-formed input, so an empty language is what marks
        // the tag as unusable.
        return if (locale.language.isNullOrEmpty()) null else locale
    }
}
