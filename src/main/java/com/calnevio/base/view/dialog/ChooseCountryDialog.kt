/*
 * Shows a full-screen dialog that lists country entries, with a letter side bar for jumping to a
 * section, and reports the picked entry. Construction inflates the views and starts
 * loadInBackground on the IO executor. That step builds the entries from a string-array resource,
 * gives each an initial via SimpleUtils.getPinyinInitial and sorts them into countries. It then
 * posts hideLoading through UiUtil.runOnSingleThread to hide the progress bar and bind the list
 * and side bar. The countries list is shared by the adapter, the side bar and the click handler,
 * so adapter positions are indexes into it.
 */
package com.calnevio.base.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.model.bean.CountryBean
import com.dorlarix.basic.bean.CountryRep
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.adapter.ChoiceCountryAdapter
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.components.SideBar
import com.calnevio.base.view.rv.OnItemClickListener
import java.util.Collections

class ChooseCountryDialog constructor(private val context: Context) {
    private val dialog: Dialog
    private val contentView: View
    private lateinit var adapter: ChoiceCountryAdapter
    private var onChoiceListener: OnChoiceListener? = null
    /**
     * Filled once by loadCountries and afterwards only read; the same list object is handed to the
     * adapter.
     */
    private val countries: MutableList<CountryRep> = ArrayList()
    private var rvChoice: RecyclerView? = null
    private var tvContent: TextView? = null
    private var sideBar: SideBar? = null
    private var progressBar: ProgressBar? = null
    /**
     * Load country
     */
    private fun loadInBackground() {
        // Loading finishes before hideLoading runs, so the adapter is first built over the full
        // sorted list.
        loadCountries()
        UiUtil.runOnSingleThread { hideLoading() }
    }

    private fun buildCountryList(): List<CountryBean> {
        val countryList: MutableList<CountryBean> = ArrayList()
        val countries = context.resources.getStringArray(R.array.country_code_list)
        for ((index, country) in countries.withIndex()) {
            // Each resource entry is split on '*' with trailing empty parts dropped; at least two
            // parts are needed, or indexing [1] throws.
            val countryArray =
                country.split(Regex("\\*")).dropLastWhile { it.isEmpty() }.toTypedArray()
            countryList.add(
                CountryBean(
                    index, countryArray[0], countryArray[1]
                )
            )
        }
        for (index in countryList.indices) {
            val countryName = countryList[index].getCountryName()
            // Names longer than 20 characters are cut: a 25-character name becomes its first 20
            // characters plus "...", 23 in all, and the initial letter is later taken from this
            // cut name.
            if (countryName.length > 20) {
                countryList[index].setCountryName("${countryName.substring(0, 20)}...")
            }
        }
        return countryList
    }

    private fun setupSideBar(layoutManager: LinearLayoutManager) {
        sideBar?.setTextView(tvContent)
        sideBar?.setOnTouchingLetterChangedListener { s ->
            if (countries.isEmpty()) {
                return@setOnTouchingLetterChangedListener
            }
            // Because countries is sorted by letter, the first match is the start of that letter's
            // section, and scrolling with offset 0 puts it at the top. A letter with no entries
            // leaves the list where it is.
            for (index in countries.indices) {
                if (countries[index].getLetter()
                        .equals(s[0].toString(), ignoreCase = true)
                ) {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    layoutManager.setStackFromEnd(true)
                    break
                }
            }
        }
    }

    /**
     * Hide the progress bar
     */
    private fun hideLoading() {
        progressBar?.visibility = View.GONE
        setupRecyclerView()
    }


    /**
     * set up the recycler view
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvChoice?.layoutManager = layoutManager
        adapter = ChoiceCountryAdapter(context, countries)
        rvChoice?.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // With no listener set, a tap only dismisses the dialog.
                if (onChoiceListener != null) {
                    onChoiceListener?.onChoice(countries[position])
                }
                dismissDialog()
            }
        })
        setupSideBar(layoutManager)
    }

    /**
     * Builds the country entries with their initial letters and sorts them
     */
    private fun loadCountries() {
        val countryList = buildCountryList()
        for (countryBean in countryList) {
            val letter = SimpleUtils.getPinyinInitial(countryBean.countryName)
            val countryRep = CountryRep()
            countryRep.setCountryName(countryBean.countryName)
            countryRep.setCountryNum(countryBean.countryNumber)
            countryRep.setSimpleCountryNum(countryBean.simpleCountryNumber)
            countryRep.setLetter(letter)
            countries.add(countryRep)
        }
        // Sorting happens on the loading thread before the list is bound to any adapter.
        Collections.sort(countries, SortComparator())
    }

    /**
     * Close the dialog
     */
    fun dismissDialog() {
        if (isDialogShowing()) {
            dialog.dismiss()
        }
    }

    /**
     * Check whether the dialog box is displayed
     *
     * @return true if the dialog is showing
     */
    fun isDialogShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * Shows the dialog
     */
    fun showDialog() {
        if (!isDialogShowing()) {
            dialog.show()
        }
    }

    fun setOnChoiceListener(onChoiceListener: OnChoiceListener) {
        this.onChoiceListener = onChoiceListener
    }

    /**
     * Orders entries by their letter field. Null entries, a blank letter on either side and any
     * thrown exception give -1, and letters equal ignoring case give 0. "@" sorts before
     * everything else and "#" after it. Other pairs use case-sensitive String.compareTo, so "B"
     * against "a" gives a negative result (66 - 97).
     */
    private class SortComparator : Comparator<CountryRep> {
        /**
         * Whether the text is null, empty or blank
         */
        private fun isBlank(msg: String?): Boolean {
            // True for null, empty or whitespace-only text.
            return msg.isNullOrEmpty() || msg.isNullOrBlank()
        }

        override fun compare(lhs: CountryRep?, rhs: CountryRep?): Int {
            if (lhs == null || rhs == null) {
                return -1
            }
            try {
                if (isBlank(lhs.letter) || isBlank(rhs.letter)) {
                    return -1
                }
                if (lhs.letter.equals(rhs.letter, ignoreCase = true)) {
                    return 0
                }
                if ("@" == lhs.letter || "#" == rhs.letter) {
                    return -1
                }
                return if ("#" == lhs.letter || "@" == rhs.letter)  {
                    1
                } else {
                    lhs.letter.compareTo(rhs.letter)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return -1
        }
    }

    interface OnChoiceListener {
        /**
         * Select the country
         */
        fun onChoice(countryRep: CountryRep)
    }

    init {
        dialog = Dialog(context, R.style.Choice_Country_Dialog)
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_country_code, null)
        rvChoice = contentView.findViewById(R.id.rvCountryChoose)
        tvContent = contentView.findViewById(R.id.tv_content)
        sideBar = contentView.findViewById(R.id.sideBar)
        progressBar = contentView.findViewById(R.id.loadingProgress)
        val title = contentView.findViewById<GeneralTitleBar>(R.id.title)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        title.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(action: Int) {
                dismissDialog()
            }
        })
        val window = dialog.window
        var params: WindowManager.LayoutParams? = null
        // If the dialog has no window, params stays null and no layout change is applied.
        if (window != null) {
            params = window.attributes
        }
        if (params != null) {
            params.gravity = Gravity.CENTER
        }
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Loading starts last, after every view field is found, since the posted hideLoading reads
        // progressBar, rvChoice and sideBar.
        UiUtil.runOnIoExecutor { loadInBackground() }
    }
}
