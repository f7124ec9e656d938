/*
 * Lists the circles the user has joined and returns the one tapped to the caller as the
 * "selectCircle" extra with RESULT_OK. A loading dialog opens when the list is requested and
 * closes on either the list or an error. Typing in the search box filters the view model's full
 * circleList by name, without reloading. When the list is empty, the placeholder's button opens
 * the circle-finding page instead. btnJoin and emptyView are assigned in initData and used in
 * initListeners, so initData must run first.
 */
package com.calnevio.conversation.circle.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.SelectJoinedCircleListAdapter
import com.calnevio.conversation.circle.vm.GroupCircleTotalVM
import com.calnevio.conversation.databinding.ActivityUserJoinedCircleListBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isBlankStr
import com.dorlarix.basic.ext.singleClick

@Route(path = "/conversation/UserJoinedCircleListActivity")
class SelectJoinedCircleListActivity : BaseMvvmActivity<ActivityUserJoinedCircleListBinding>() {
    /**
     * Placeholder shown by the adapter when there are no circles; holds the join button.
     */
    private lateinit var emptyView: View

    private val adapter: SelectJoinedCircleListAdapter by lazy { SelectJoinedCircleListAdapter() }

    /**
     * Button inside emptyView, found in initData.
     */
    private lateinit var btnJoin: TextView

    @InjectVm
    private lateinit var vmTotal: GroupCircleTotalVM

    override fun initObservers() {
        super.initObservers()
        loadingDialog?.show()
        // Results come back through circleListLiveData or errorLiveData, both of which dismiss the
        // loading dialog.
        vmTotal.obtainOpenedCircleList(false, false, false)
    }

    override fun createBinding() = ActivityUserJoinedCircleListBinding.inflate(layoutInflater)

    override fun initListeners() {
        setupTitleBar(binding.titleBar)
        btnJoin.forbidAccessibility()
        // Opens the circle-finding page from the empty state instead of returning a result.
        btnJoin.singleClick {
            ArouterUtils.instance.openCircleFind()
        }
        // The tapped item goes back to the caller as the "selectCircle" extra, then the page
        // closes.
        adapter.itemClickListener = {
            val intent = Intent()
            intent.putExtra("selectCircle", it)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // With no loaded circles, typing leaves the adapter untouched.
                if (vmTotal.circleList.isNullOrEmpty()) return
                val text = binding.etSearch.text.toString().trim()
                // A blank query after trimming restores the whole list.
                if (text.isBlankStr()) {
                    adapter.setList(vmTotal.circleList)
                } else {
                    // Filters the full list each time rather than the currently shown items, so
                    // deleting characters widens the results again. The match ignores case and
                    // accepts any substring: "ab" matches "My Abc".
                    adapter.setList(vmTotal.circleList!!.filter {
                        it.circle.name.contains(text, true)
                    })
                }
            }
        })
    }

    override fun initData() {
        binding.circleList.adapter = adapter
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_join_group, null)
        btnJoin = emptyView.findViewById(R.id.btn)
        adapter.setEmptyView(emptyView)
    }

    override fun initViews() {
        super.initViews()
        vmTotal.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        vmTotal.circleListLiveData.observe(this) {
            dismissLoadingDialog()
            // The search box is hidden when there are no circles to search.
            binding.etSearch.isVisible = it.isNotEmpty()
            adapter.setList(it)
        }
    }
}
