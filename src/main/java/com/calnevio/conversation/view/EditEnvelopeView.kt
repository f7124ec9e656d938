/*
 * Builds the input form for sending a points red envelope in three modes: fixed points per packet,
 * a random split of a total, or points to one chosen recipient. The mode in rpType decides which
 * fields and labels updateTypeViews shows, and each mode switch clears the chosen user and both
 * inputs. Text watchers on the count and points fields report validity and a running amount to the
 * single OnEnvelopeListener, while the view itself, as an InputFilter, limits both fields to
 * positive integers or empty text. sendEnvelope rechecks the inputs, shows a toast on the first
 * problem, and otherwise hands type, count, total and user to onSubmit.
 */
package com.calnevio.conversation.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ViewEnvelopeEtBinding
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryOrNull
import com.calnevio.base.imp.InputChangedWatcher
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * Acts as its own InputFilter, so one filter instance serves both number fields.
 */
class EditEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), InputFilter {
    /**
     * Inflates the layout and attaches it to this view, so the binding's children live inside it.
     */
    private val binding = ViewEnvelopeEtBinding.inflate(LayoutInflater.from(context), this, true)
    private var onEnvelopeListener: OnEnvelopeListener? = null
    private val maxCount: Int = 5
    // 1: fixed points per packet, 2: random split of a total, 3: one designated recipient
    private var rpType: Int = 2
    /**
     * Recipient for mode 3; cleared on every mode change, so setUser must be called again after
     * switching.
     */
    private var user: UserTable? = null

    /**
     * Matched against the whole resulting text, so empty text, "0" and leading zeros all fail.
     */
    private val numberRegex = "[1-9]\\d*"

    private val mPattern by lazy { Pattern.compile(numberRegex) }

    init {
        // initView, and with it the watchers, filters and click handlers, runs only when the view
        // is built with attributes; the typed array is recycled right after.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.EditEnvelopeView).apply {
                initView()
                recycle()
            }
        }
    }

    /**
     * Re-selecting the current type returns early, so inputs and the chosen user survive; a new
     * type rebuilds the labels and clears both.
     */
    fun setRpType(d: Int) {
        if (rpType == d) {
            return
        }
        rpType = d
        updateTypeViews()
    }

    /**
     * Appends rather than replaces, so filters already on the field stay in front of this one.
     */
    private fun addFilter(et: EditText, filter: InputFilter?) {
        if (filter == null) {
            return
        }
        val filters = et.filters
        val newFilters: Array<InputFilter?>
        if (filters.isNotEmpty()) {
            newFilters = arrayOfNulls(filters.size + 1)
            System.arraycopy(filters, 0, newFilters, 0, filters.size)
            newFilters[filters.size] = filter
        } else {
            newFilters = arrayOf(filter)
        }
        et.filters = newFilters
    }

    private fun initView(){
        setTextChangeListener()
        addFilter(binding.etNmu, this)
        addFilter(binding.etScore, this)
        updateTypeViews()
        val rootLayout = binding.clRoot
        rootLayout.forbidAccessibility()
        // Root taps go straight to onSendClick; updateTypeViews enables the root only in mode 3.
        rootLayout.singleClick {
            onEnvelopeListener?.onSendClick()
        }
        val choiceView = binding.btnChoice
        choiceView.forbidAccessibility()
        choiceView.singleClick {
            showTypeDialog()
        }
    }

     /**
      * Modes 1 and 2 differ only in the points label; mode 3 hides the count field, shows the
      * avatar and an arrow on the right tag, and enables the root.
      */
     private fun updateTypeViews() {
         when (rpType) {
             1 -> {
                 binding.apply {
                     clRoot.isEnabled = false
                     rightTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                     leftTag.setText(R.string.number_of_red_envelopes)
                     rightTag.setText(R.string.red_unit)
                     etNmu.visibility = View.VISIBLE
                     imgHead.visibility = View.GONE
                     leftScore.setText(R.string.single_amount)
                 }
             }
             2 -> {
                 binding.apply {
                     clRoot.isEnabled = false
                     rightTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                     leftTag.setText(R.string.number_of_red_envelopes)
                     rightTag.setText(R.string.red_unit)
                     etNmu.visibility = View.VISIBLE
                     imgHead.visibility = View.GONE
                     leftScore.setText(R.string.red_score_total)
                 }
             }
             3 -> {
                 binding.apply {
                     clRoot.isEnabled = true
                     val arrowRes = UiUtil.getThemeDrawableRes(context, R.attr.arrow_right)
                     rightTag.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        arrowRes,
                        0
                    )
                     leftTag.setText(R.string.to_whom)
                     rightTag.setText("")
                     etNmu.visibility = View.GONE
                     imgHead.visibility = View.VISIBLE
                     leftScore.setText(R.string.str_score)
                 }
             }
         }
         // Clearing the text fires both watchers, so the listener gets invalid input and an amount
         // of 0 for the new mode.
         user = null
         resetInputs()
    }

    private fun resetInputs(){
        binding.etNmu.setText("")
        KeyboardUtils.hideSoftInput( binding.etNmu)
        binding.etNmu.clearFocus()
        binding.etScore.setText("")
        KeyboardUtils.hideSoftInput( binding.etScore)
        binding.etScore.clearFocus()
    }

    private fun setTextChangeListener(){
        // The count only matters for modes 1 and 2: mode 2 reports validity but not the amount,
        // since its total is typed directly, and mode 3 sends nothing because the count is hidden.
        binding.etNmu.addTextChangedListener(object : InputChangedWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                tryOrNull {
                    val n = binding.etNmu.text?.toString()?:""
                    val s = binding.etScore.text?.toString()?:""
                    if(rpType == 1 || rpType == 2){
                        val isValid = n.isNotEmpty() && s.isNotEmpty()
                        onEnvelopeListener?.onInputValidChanged(isValid)
                    }
                    if(rpType == 2){
                        return@tryOrNull
                    }
                    if (rpType == 1) {
                        // For example, 3 packets of 10 points report 30; an empty field counts as
                        // 0.
                        val total = checkNumber(n) * checkNumber(s)
                        onEnvelopeListener?.onAmountChanged(total)
                    }
                }
            }
        })
        binding.etScore.addTextChangedListener(object : InputChangedWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                tryOrNull {
                    val n = binding.etNmu.text?.toString()?: ""
                    val s = binding.etScore.text?.toString()?: ""
                    when (rpType) {
                        3 -> {
                            // Mode 3 is valid only once setUser has picked a recipient and points
                            // are typed.
                            val isValid = user != null && s.isNotEmpty()
                            onEnvelopeListener?.onInputValidChanged(isValid)
                        }
                        1, 2 -> {
                            val isValid = n.isNotEmpty() && s.isNotEmpty()
                            onEnvelopeListener?.onInputValidChanged(isValid)
                        }
                    }
                    // Modes 2 and 3 report the typed points as the total; mode 1 multiplies them
                    // by the count.
                    when (rpType) {
                        2, 3 -> {
                            onEnvelopeListener?.onAmountChanged(checkNumber(s))
                        }
                        1 -> {
                            val total = checkNumber(n) * checkNumber(s)
                            onEnvelopeListener?.onAmountChanged(total)
                        }
                    }
                }
            }
        })
    }

    /**
     * Items are listed random, fixed, personal; each bean's tag carries the mode number passed to
     * setRpType.
     */
    private fun showTypeDialog(){
        BottomPushDialogV2.createBuilder(context)
            .setItems(
                listOf(
                    BottomPushDialogBean(R.string.random_points_red_packet,2),
                    BottomPushDialogBean(R.string.fixed_points_red_envelope,1),
                    BottomPushDialogBean(R.string.persional_points_red_envelope,3)
                )
            )
            .setTextColor(R.color.color_C4974B)
            .setItemClickListener(object : BottomPushDialogV2.OnDialogItemClickListener {
                override fun onItemClick(clickedBean: BottomPushDialogBean) {
                    // A tag that is not an Int ignores the click, leaving mode and button title
                    // unchanged.
                    val tag = clickedBean.tag as? Int ?: return
                    setRpType(tag)
                    binding.btnChoice.setText(SimpleUtils.getRedPacketTitle(tag))
                }
            })
            .build()
            .show()
    }

    /**
     * Gives 0 when parsing fails through tryOrNull, as for the empty text of a cleared field.
     */
    private fun checkNumber(s: String): Long {
        return tryOrNull {
            s.toLong()
        }?:0
    }

    /**
     * Validates the input for the current type and passes it to the listener.
     */
    fun sendEnvelope() {
        // Checks run in a fixed order and stop at the first failure with a toast, so onSubmit is
        // reached only for input that passed every check.
        val n = binding.etNmu.text?.toString()?:""
        val p =  binding.etScore.text?.toString()?:""
        when (rpType) {
            1, 2 -> {
                if(n.isEmpty()){
                    val text = StringUtils.getString(R.string.number_of_red_envelopes)
                    UiUtil.showToast(StringUtils.getString(R.string.unfilled_envelope,text))
                    return
                }
                if(p.isEmpty()){
                    val text = StringUtils.getString(if(rpType == 1) R.string.single_amount else R.string.red_score_total)
                    UiUtil.showToast(StringUtils.getString(R.string.unfilled_envelope,text))
                    return
                }
                if (rpType == 2) {
                    val total = checkNumber(p)
                    val scoreCount = checkNumber(n)
                    // For example, 5 points over 10 packets gives 0 per packet and is refused,
                    // while 10 over 3 gives 3 and passes.
                    val singleScore = total / scoreCount
                    if (singleScore <= 0L) {
                        val text = StringUtils.getString(R.string.single_score_packet_not_one)
                        UiUtil.showToast(text)
                        return
                    }
                }
            }
            3 -> {
                if (user == null) {
                    val text = StringUtils.getString(R.string.designated_recipient)
                    UiUtil.showToast(text)
                    return
                }
                if (p.isEmpty()) {
                    val text = StringUtils.getString(R.string.str_score)
                    UiUtil.showToast(StringUtils.getString(R.string.unfilled_envelope,text))
                    return
                }
            }
        }
        // In mode 3 the count field is hidden and cleared on switching, so scoreCount is 0 there.
        val scoreCount = checkNumber(n)
        val total = if (rpType == 1) {
            checkNumber(p) * scoreCount
        } else {
            checkNumber(p)
        }
        // The minimum applies to the whole envelope: in mode 1, 2 points × 3 packets = 6 passes,
        // while 2 × 2 = 4 is refused.
        if (total < 5L) {
            val text = StringUtils.getString(R.string.no_less_than_5_points)
            UiUtil.showToast(text)
            return
        }
        // user is whatever setUser stored since the last mode change, null until then.
        onEnvelopeListener?.onSubmit(rpType, scoreCount, total, user)
    }

    /**
     * Stores the recipient and reports validity right away, since the points watcher fires only on
     * text edits; gid serves only to look up the member's display name in that group.
     */
    fun setUser(gid: Long, user: UserTable){
        this.user = user
        val text = binding.etScore.text?.toString()?:""
        val isValid = this.user != null && text.isNotEmpty()
        onEnvelopeListener?.onInputValidChanged(isValid)
        SimpleUtils.loadAvatar(context, user.avatar, user.showName,binding.imgHead,user.uid)
        // The name lookup runs on the IO thread and the label is written back on Main.
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            val name = ConversationHelper.getGroupDisplayName(gid, user.uid)
            withContext(Dispatchers.Main){
                binding.rightTag.text = name
            }
        }
    }

    // Only lets through edits that keep the text a positive integer without leading zeros
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var out = source
        if (mPattern != null) {
            // Builds the destination with the replaced range dest[dstart, dend) removed; both
            // substring arguments reduce to dend and the full length.
            val newStr = dest.toString().substring(0, dstart) +
                    dest.toString().substring(dend - dstart + dstart, dest.toString().length - dest.toString().substring(0, dstart).length + dstart)
                newStr?.let { ns ->
                    val newNumber = StringBuilder(ns).insert(dstart, source).toString()
                    // Pure insertion (dstart == dend) is kept or dropped as a whole; for example,
                    // typing 0 into an empty field would give "0" and is blocked.
                    if (dstart > dend - 1) {
                        out = if (!mPattern.matcher(newNumber).matches()) {
                            ""
                        } else {
                            source
                        }
                    } else {
                        // Replacement or deletion: an edit that empties the field is allowed, any
                        // other mismatch keeps the replaced characters; deleting the 1 of "105"
                        // would leave "05", so the filter returns "1" and the text stays "105".
                        out = if (!mPattern.matcher(newNumber).matches()) {
                            if ("" == newNumber) {
                                source
                            } else {
                                dest.toString().substring(dstart, dend)
                            }
                        } else {
                            source
                        }
                    }
                }
        }
        return out
    }

    // Shows the group's member count, hidden when it is unknown
    fun initGroupInfo(gid: Long){
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            // When Dao.getGroupInfoDao() returns null, info is null and the count label is hidden.
            val info = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
            withContext(Dispatchers.Main){
                if(info != null && info.count > 0){
                    binding.tvGroupNum.visibility = View.VISIBLE
                    binding.tvGroupNum.text = UiUtil.getFormattedString(R.string.num_people_in_this_group,info.count)
                    return@withContext
                }
                binding.tvGroupNum.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces any earlier listener; callbacks fired before this call go nowhere.
     */
    fun setOnInputListener(onListener: OnEnvelopeListener) {
        onEnvelopeListener = onListener
    }

    /**
     * Receives every output of the view; the view holds at most one listener.
     */
    interface OnEnvelopeListener {
        fun onInputValidChanged(isValid: Boolean)
        fun onAmountChanged(total: Long)

        /**
         * Called only after sendEnvelope's checks; total is at least 5 and, in mode 1, already
         * equals points × count.
         */
        fun onSubmit(
            type: Int,
            count: Long,
            total: Long,
            user: UserTable?,
        )
        /**
         * Fired by taps on the root area.
         */
        fun onSendClick()
    }
}
