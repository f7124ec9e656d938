/*
 * Lets the user choose up to five moment tags, starting from any passed in under the
 * "moment_tag_selected" extra, and returns them under the same key with RESULT_OK. Typing in the
 * search bar shows a row echoing the text and asks the view model for matching tags, whose results
 * fill the list adapter. Tapping the echo row or a list item goes through addTag, which normalizes
 * the name, applies the limit and duplicate rules, and adds a removable chip to the flex layout.
 * selectedTags and the chips change together: each chip's view tag holds its bean, and deleting
 * the chip removes that bean.
 */
package com.calnevio.moment.act

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.utils.ListFilters
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.view.wight.SearchTitleBar
import com.dorlarix.basic.bean.ViewError
import com.calnevio.moment.R
import com.calnevio.moment.adapter.MomentTagAdapter
import com.calnevio.moment.vm.MomentSearchViewModel
import com.google.android.flexbox.FlexboxLayout

/**
 * 自定义标签界面
 */
@Route(path = "/moment/CustomMomentTagActivity")
class CustomMomentTagActivity : BaseMvvmActivity<ViewBinding>() {
    /**
     * Being lateinit, it must be injected before initObservers or a search uses it, otherwise
     * access throws.
     */
    @InjectVm
    private lateinit var vmTag: MomentSearchViewModel
    /**
     * addTag refuses once selectedTags.size reaches this value, so the fifth tag is accepted and a
     * sixth only shows a toast.
     */
    private val maxTagCount = 5
    /**
     * Ordered list of chosen beans, sent back as the result; duplicates are detected by tag text,
     * while deletion removes the exact bean stored on the chip.
     */
    private val selectedTags = ArrayList<MomentTagBean>()

    private val adapter by lazy {
        MomentTagAdapter()
    }
    override fun initListeners() {
        // Only while the list can scroll both up and down, so not at either edge, any vertical
        // move clears the search input's focus; both directions do the same thing.
        findViewById<RecyclerView>(R.id.rvRelevantTags).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.canScrollVertically(-1) && recyclerView.canScrollVertically(1)) {
                    if (dy < 0) {
                        onScrollUp()
                    } else if (dy > 0) {
                        onScrollDown()
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            private fun onScrollUp() {
                findViewById<SearchTitleBar>(R.id.searchView).clearInputFocus()
            }

            private fun onScrollDown() {
                findViewById<SearchTitleBar>(R.id.searchView).clearInputFocus()
            }
        })
        // The title bar action refuses to finish with no tags chosen; otherwise it returns the
        // current list and closes.
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.titleBar)) {
            if (selectedTags.isEmpty()) {
                UiUtil.showToastResource(this@CustomMomentTagActivity, R.string.please_choose_tag)
                return@setupTitleBar
            }
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("moment_tag_selected", selectedTags))
            finish()
        }

        findViewById<SearchTitleBar>(R.id.searchView).setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun cleanInput() {
                // Clearing hides only the echo row; the suggestion list keeps its items until the
                // input-changed callback empties it.
                findViewById<ConstraintLayout>(R.id.parentTag).visibility = View.GONE
            }

            override fun onBackClicked() {
                super.onBackClicked()
            }

            override fun onSearch(keyword: String) {
            }

            override fun onCancelClicked() {
            }

            override fun onInputChanged(inputStr: String) {
                if (inputStr.isEmpty()) {
                    findViewById<ConstraintLayout>(R.id.parentTag).visibility = View.GONE
                    // The label's visibility is decided from the data after the adapter is
                    // cleared.
                    adapter.setNewInstance(arrayListOf())
                    findViewById<TextView>(R.id.textViewHotTags).visibility = if (adapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                } else {
                    // Non-empty input shows the echo row with the raw text and starts a search;
                    // results arrive through tagSearchLiveData.
                    findViewById<ConstraintLayout>(R.id.parentTag).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTagName).text = inputStr
                    vmTag.momentTagSearch(true, inputStr)
                }
            }
        })

        val parentTag = findViewById<ConstraintLayout>(R.id.parentTag)
        parentTag.forbidAccessibility()
        parentTag.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A click is accepted only if more than 800 ms passed since the last accepted one, so
            // a fast double tap adds the tag once; a Checkable view always passes.
            if (currentTimeMillis - parentTag.lastClickTime > 800L || parentTag is Checkable) {
                parentTag.lastClickTime = currentTimeMillis
                // The echoed text is filtered, then wrapped by addTagByName; addTag still strips
                // spaces and '#', so a typed "# a b" becomes "ab" before the checks.
                addTagByName(ListFilters.filterText(findViewById<TextView>(R.id.tvTagName).text).toString())
            }
        }
        adapter.setOnTagClick {
            addTag(it)
        }
    }

    override fun initView() {
        // Incoming tags go through addTag, so they get the same normalization, duplicate check and
        // limit; any beyond five are dropped with a toast each.
        intent.getParcelableArrayListExtra<MomentTagBean>("moment_tag_selected")?.let {
            if (!it.isNullOrEmpty()) {
                addTags(it)
            }
        }
        findViewById<ConstraintLayout>(R.id.parentTag).visibility = View.GONE

        findViewById<RecyclerView>(R.id.rvRelevantTags).apply {
            layoutManager = LinearLayoutManager(this@CustomMomentTagActivity)
            adapter = this@CustomMomentTagActivity.adapter
        }
        findViewById<TextView>(R.id.tvTagHint).text = ResourceUtils.getString(R.string.get_custom_tag)
        findViewById<TextView>(R.id.tvTagName).setTextColor(ResourceUtils.getColor(R.color.color_007EFA))
        // The search input accepts at most 10 characters.
        UiUtil.setMaxLength(findViewById<SearchTitleBar>(R.id.searchView).inputView, 10)
        findViewById<TextView>(R.id.textViewHotTags).visibility = if (adapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initObservers() {
        super.initObservers()
        vmTag.errorLiveData.observe(this, Observer<ViewError> { errorEvent ->
            showError(errorEvent)
        })

        // Only it.third, the result list, is used; each entry becomes a bean with id 0 and its
        // times value converted with toInt as totalCount.
        vmTag.tagSearchLiveData.observe(this, Observer {
            // An empty result hides the label and clears the previous list from the adapter.
            findViewById<TextView>(R.id.textViewHotTags).visibility = if (it.third.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!it.third.isNullOrEmpty()) {
                val list = ArrayList<MomentTagBean>()
                it.third!!.forEach {
                    list.add(MomentTagBean(0L, it.tag, totalCount = it.times.toInt()))
                }
                adapter.setNewInstance(list)
            } else {
                adapter.setNewInstance(arrayListOf())
            }
        })
    }

    /**
     * The inflated layout becomes the binding root; the class looks views up by id rather than
     * through binding fields.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_custom_moment_tag, null) }

    private fun addTag(tag: MomentTagBean) {
        // Normalizing mutates the passed bean itself, including adapter items. The limit is
        // checked before emptiness, so at five tags even an empty name shows the limit toast.
        tag.tag = tag.tag.replace(" ", "").replace("#", "")
        if (selectedTags.size >= maxTagCount) {
            UiUtil.showToast(this, UiUtil.getFormattedString(R.string.selcet_tag_cannot_bigger_than_def, maxTagCount))
            return
        }
        if (tag.tag.isEmpty()) {
            return
        }
        // Duplicates are matched on the normalized text with exact, case-sensitive comparison.
        for (k in selectedTags) {
            if (k.tag == tag.tag) {
                UiUtil.showToastResource(this, R.string.cannot_select_same_tag)
                return
            }
        }

        val rootView = LayoutInflater.from(this).inflate(R.layout.layout_tag_view, null)
        val tvName = rootView.findViewById<TextView>(R.id.tvTag)
        val ivDelete = rootView.findViewById<ImageView>(R.id.ivDelete)
        selectedTags.add(tag)
        // The bean is stored on the chip so the delete handler removes the same object it added.
        rootView.tag = tag
        tvName.text = UiUtil.getFormattedString(R.string.jin_symbol_def, tag.tag)

        ivDelete.forbidAccessibility()
        ivDelete.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ivDelete.lastClickTime > 800L || ivDelete is Checkable) {
                ivDelete.lastClickTime = currentTimeMillis
                // Removing the bean frees a slot, so a later addTag can succeed again.
                selectedTags.remove(rootView.tag as MomentTagBean)
                findViewById<FlexboxLayout>(R.id.flexTagLayout).removeView(rootView)
            }
        }
        findViewById<FlexboxLayout>(R.id.flexTagLayout).addView(rootView)
        // Layout params are read only after addView, because inflating with a null parent leaves
        // the view without any; the parent supplies margin-capable params.
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, ResourceUtils.dp2px(6f), 0, ResourceUtils.dp2px(6f))
        rootView.layoutParams = params
    }

    private fun addTagByName(name: String) {
        // The name is wrapped in the formatted string first; addTag then strips spaces and '#'
        // from the result.
        val tag = MomentTagBean(0L, UiUtil.getFormattedString(R.string.jin_symbol_def, name), 0)
        addTag(tag)
    }

    private fun addTags(tags: List<MomentTagBean>) {
        // Tags are added in order, and a rejected one does not stop the rest.
        tags.forEach {
            addTag(it)
        }
    }
}
