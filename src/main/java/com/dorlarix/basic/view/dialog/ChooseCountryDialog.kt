/*
 * Builds a full-screen dialog that lists countries with their phone codes, ordered by initial
 * letter, and reports the one tapped. The constructor inflates the layout, sizes the window and
 * then loads the list on an IO executor. There, buildCountryBeans splits the string-array
 * resource, loadCountries wraps each entry in a CountryRep carrying an initial from getInitial and
 * sorts them, and a task posted through UiUtil hides the progress bar and attaches the adapter and
 * side bar. The countries list is shared by the loader, the adapter, side-bar scrolling and item
 * clicks, which all use positions in its sorted order. Tapping a row calls the listener and
 * dismisses the dialog.
 */
package com.dorlarix.basic.view.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.CountryBean
import com.dorlarix.basic.bean.CountryRep
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.language.PinYinUtil
import com.dorlarix.basic.view.adapter.ChoiceCountryAdapter
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.components.SideBar
import com.dorlarix.basic.view.rv.OnItemClickListener

/**
 * 选择区域对话框
 */
class ChooseCountryDialog(private var context: Context) {

    /**
     * Created in init, so the !! uses in show, dismiss and isShowing depend on the constructor
     * having completed.
     */
    private var dialog: Dialog? = null

    private var view: View? = null

    private var listener: OnChoiceListener? = null

    private var recyclerView: RecyclerView? = null

    private var contentText: TextView? = null

    private var sideBar: SideBar? = null

    private var loadingProgress: ProgressBar? = null

    private var adapter: ChoiceCountryAdapter? = null

    /**
     * Filled once on the IO executor before setupRecyclerView runs; adapter positions, click
     * positions and side-bar scrolling all index into this sorted list.
     */
    private val countries: MutableList<CountryRep> = ArrayList()

    fun dismiss() {
        if (isShowing()) {
            dialog!!.dismiss()
        }
    }

    /**
     * 显示对话框
     */
    fun show() {
        //如果已经显示了，则不要在显示了，直接返回。
        if (isShowing()) {
            return
        }
        dialog!!.show()
    }

    /**
     * 判断对话框是否正在显示
     */
    fun isShowing():Boolean {
        return dialog!!.isShowing
    }

    /**
     * 设置选择监听器
     *
     * @param onChoiceListener
     */
    fun setOnChoiceListener(onChoiceListener: OnChoiceListener) {
        this.listener = onChoiceListener
    }

    init {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_country_code, null)
        recyclerView = view!!.findViewById(R.id.rvCountryChoose)
        contentText = view!!.findViewById(R.id.tv_content)
        sideBar = view!!.findViewById(R.id.sideBar)
        loadingProgress = view!!.findViewById(R.id.loadingProgress)
        val generalTitleBar: GeneralTitleBar = view!!.findViewById(R.id.title)
        dialog = Dialog(context, R.style.Choice_Country_Dialog)
        //将自定义的view填入对话框
        dialog!!.setContentView(view!!)
        dialog!!.setCancelable(true)
        generalTitleBar.setOnTitleBarClickListener(object : GeneralTitleBar.NoDoubleClickedListener {
            override fun onTitleBarClick(type: Int) {
                dismiss()
            }
        })
        // Centres the window and sets both its width and height to MATCH_PARENT so the dialog
        // covers the screen; each step is skipped when the window or its attributes are null.
        val win: Window? = dialog!!.window
        var params: WindowManager.LayoutParams? = null
        if (win != null) {
            params = win.attributes
        }
        if (params != null) {
            params.gravity = Gravity.CENTER
        }
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (win != null) {
            win.attributes = params
        }
        //获取国家队列
        UiUtil.instance!!.runOnIoExecutor{
            initCountries()
        }
    }



    /**
     * 初始化国家列表
     */
    private fun initCountries(){
        loadCountries()
        // hideLoading changes views, so it is posted through UiUtil instead of being called on the
        // IO executor that ran loadCountries.
        UiUtil.instance!!.postTask {
            hideLoading()
        }
    }

    /**
     * 隐藏加载进度条并初始化列表
     */
    private fun hideLoading() {
        loadingProgress?.visibility = View.GONE
        setupRecyclerView()
    }

    /**
     * 构建国家队列bean
     *
     * @return
     */
    private fun buildCountryBeans(): List<CountryBean> {
        val list: MutableList<CountryBean> = ArrayList()
        val countryCodeList = context.resources.getStringArray(R.array.country_code_list)
        for ((index, s) in countryCodeList.withIndex()) {
            //将字符串集按*分割，存入数组
            val ss: Array<String> = s.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Each entry must hold at least two '*'-separated parts, which are passed in order to
            // CountryBean after the entry's array index; trailing empty parts are dropped by the
            // split.
            list.add(CountryBean(index, ss[0], ss[1]))
        }
        for (i in list.indices){
            // Names longer than 20 characters keep their first 20 and get "..." appended, so a
            // 25-character name becomes 23 characters.
            if (list[i].getName().length>20){
                var replace:String = list[i].getName().substring(0,20)
                replace = "$replace..."
                list[i].setName(replace)
            }
        }

        return list
    }



    private fun setupSideBar(linearLayoutManager: LinearLayoutManager) {
        sideBar?.setTextView(contentText)
        //该字母首次出现的位置
        sideBar?.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String?) {
                scrollToLetter(linearLayoutManager,s)

            }
        })
    }


    /**
     * RecyclerView滚动到特定位置
     *
     * @param linearLayoutManager
     * @param s             选中的字母
     */
    private fun scrollToLetter(
        linearLayoutManager: LinearLayoutManager,
        s: String?
    ) {

        if (countries.isEmpty()) {
            return
        }

        for (i in countries.indices){
            // Scans in sorted order and scrolls the first country whose letter equals the touched
            // string's first character, ignoring case, to the top of the list; later matches are
            // skipped by the break.
            if (countries[i].letter.equals(s!![0].toString(),ignoreCase = true)){
                linearLayoutManager.scrollToPositionWithOffset(i,0)
                linearLayoutManager.stackFromEnd = true
                break
            }
        }

    }

    private fun setupRecyclerView() {

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = linearLayoutManager
        adapter = ChoiceCountryAdapter(context, countries)

        recyclerView?.adapter = adapter

        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // position indexes countries directly, which lines up because the adapter was
                // built on this same list.
                listener?.onCountryChosen(countries[position])
                dismiss()
            }
        })

        setupSideBar(linearLayoutManager)

    }

    private fun loadCountries() {
        val countryBeans = buildCountryBeans()
        for (countryBean in countryBeans) {
            val name: String = countryBean.name
            val initial = getInitial(name)
            val country = CountryRep()
            country.setCountryName(countryBean.name)
            country.setCountryNum(countryBean.phone)
            country.setSimpleCountryNum(countryBean.phoneDigits)
            country.setLetter(initial)
            countries.add(country)
        }
        // Sorting happens once, after every entry has been added, so rows appear ordered by their
        // initial letter.
        countries.sortWith(SortComparator())
    }

    /**
     * Takes the first character of the pinyin for the name; an empty pinyin, or a first character
     * that is not an uppercase A–Z, becomes "#", so a pinyin starting with lowercase "z" also
     * gives "#".
     */
    fun getInitial(name: String): String {
        val pinyin = PinYinUtil.instance!!.toPinyin(name, true)
        var initial = pinyin
        if (!TextUtils.isEmpty(initial)) {
            initial = initial.substring(0, 1)
        } else {
            initial = "#"
        }
        if (!initial.matches("[A-Z]".toRegex())) {
            initial = "#"
        }
        return initial
    }



    /**
     * 选择监听器
     *
     */
    interface OnChoiceListener {
        /**
         * 国家选择回调
         * @param country
         */
        fun onCountryChosen(country:CountryRep)
    }

    private class SortComparator : Comparator<CountryRep> {
        /**
         * A blank letter on either side returns -1 and equal letters (ignoring case) return 0.
         * Otherwise "@" sorts first, "#" sorts last, and the rest fall back to String compareTo.
         * Null arguments, or an exception before index is changed, give -1.
         */
        override fun compare(o1: CountryRep?, o2:CountryRep?): Int {
            var index = -1
            if (o1 != null && o2 != null) {
                try {
                    //判断是否为空""
                    if (isBlank(o1.letter) || isBlank(o2.letter)) {
                        return -1
                    } else if (o1.letter.equals(o2.letter, ignoreCase = true)) {
                        index = 0
                    } else if ("@" == o1.letter || "#" == o2.letter) {
                        index = -1
                    } else if ("#" == o1.letter || "@" == o2.letter) {
                        index = 1
                    } else {
                        return o1.letter.compareTo(o2.letter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return index
        }

        private fun isBlank(str:String?):Boolean {
            return str == null || str.isEmpty() || str.isBlank()
        }
    }

}
