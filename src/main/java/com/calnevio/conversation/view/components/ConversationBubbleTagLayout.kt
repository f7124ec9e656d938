/*
 * Shows a single-line nickname followed by a person icon layout, both created in code and placed
 * in a packed horizontal chain. bindUser pushes identity flags and a color parsed from bytes into
 * the icon layout, then setNickname sets the name's color and text. The remaining setters forward
 * to one of the two children.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.UserHelper
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.utils.UiUtil

class ConversationBubbleTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    private val nicknameView: ConversationFontSizeTextView
    private val personIconLayout: ConversationPersonIconLayout

    init {
        // Ids are generated before the views exist because each child's constraints reference the
        // other's id.
        val nicknameId = generateViewId()
        val personIconId = generateViewId()
        nicknameView = ConversationFontSizeTextView(context).apply {
            includeFontPadding = false
            setType(258)
            setFontSize(FontSizeHelper.currentSize)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            id = nicknameId
        }

        personIconLayout = ConversationPersonIconLayout(context).apply {
            id = personIconId
        }

        val nicknameLayoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = UiUtil.dpToPx(2F)
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            // Ending at the icon's start, with a packed chain, zero bias and constrainedWidth,
            // keeps the pair at the start edge. A long nickname then shrinks and ends in an
            // ellipsis instead of pushing the icon past the parent's end.
            endToStart = personIconId
            horizontalChainStyle = LayoutParams.CHAIN_PACKED
            constrainedWidth = true
            horizontalBias = 0F
        }

        val personIconLayoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToEnd = nicknameId
        }

        addView(nicknameView, nicknameLayoutParam)
        addView(personIconLayout, personIconLayoutParam)
    }

    fun setNickname(nickname: String, prettyId: Boolean, vipStatus: VipStatus, userColor: Int, color: Int) {
        personIconLayout.setPrettyId(prettyId)
        UserHelper.setNameColor(context, nicknameView, prettyId, vipStatus, userColor, color)
        nicknameView.text = nickname
    }

    fun bindUser(nickname: String, prettyId: Boolean, vipStatus: VipStatus = VipStatus.NONE, bytes: ByteArray? = null, color: Int = UiUtil.getColor(R.color.color_7F7F7F), official: Boolean = false, uni: Boolean = false, vef: Boolean = false, batId:String = "") {
        // The icon layout is bound and its flags set first; setNickname then sets the pretty-id
        // state on the icon layout again before coloring and filling the nickname.
        personIconLayout.bind(batId, prettyId, vipStatus, UserHelper.parseUserColor(bytes), color)
        personIconLayout.setVef(vef)
        personIconLayout.setUni(uni)
        personIconLayout.setOfficial(official)
        setNickname(nickname, prettyId, vipStatus, UserHelper.parseUserColor(bytes), color)
    }

    fun reset() {
        // Only the icon layout is reset; the nickname text and color stay until the next
        // setNickname or bindUser.
        personIconLayout.reset()
    }



    fun setPersonRange(start: Long, end: Long) {
        personIconLayout.setRange(start, end)
    }

    fun setManager(manager: Int) {
        personIconLayout.setManager(manager)
    }

    fun setNicknameTextSize(size: Int) {
        // The size from FontSizeHelper is applied in sp units, so it scales with the system font
        // setting.
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeHelper.getDescribeSize(size).toFloat())
    }

    fun setOfficial(official: Boolean) {
        personIconLayout.setOfficial(official)
    }
}
