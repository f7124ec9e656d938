/*
 * Shows one drift bottle (text, audio or coupon) or an empty "nothing found" card, and turns its
 * two action buttons into listener callbacks. bindBottle is the entry point. It picks the
 * visibility set for the bottle type, then either fills the fields and stores the bottle, or falls
 * back to the empty layout. The fields hasBottle and bottle are shared by the click handlers and
 * decide which callback fires. Every action click ends by dropping the stored bottle and telling
 * the listener with onBottleCleared(null).
 */
package com.calnevio.base.work.view

import com.calnevio.base.bean.Conversation
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.singleClick
import com.calnevio.base.message.Qid
import com.calnevio.base.model.bean.serialize.BottleGetEntity
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.im.PbBottle
import kotlinx.android.synthetic.main.view_bottle_net_item.view.*

class BottleNetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // onBottleCleared receives null when the view drops its bottle, and receives the new bottle
    // when one is shown.
    interface BottleHandleListener {
        fun onBottleOpened(bottle: BottleGetEntity)
        fun onBottleCleared(bottle: BottleGetEntity?)
        fun onBottleReply(bid: Long, isCoupon: Boolean)
        fun onThrowBottle()
        fun onFindMore()
        fun onCouponOpened(bottle: BottleGetEntity)
    }

    // When true, the buttons act on the stored bottle. When false, they offer throwing one or
    // finding more.
    private var hasBottle = true
    private var bottle: BottleGetEntity? = null
    private var listener: BottleHandleListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottle_net_item,this)

        btnReport.forbidAccessibility()
        // Opens a conversation with the bottle sender's uid. It does nothing once the bottle has
        // been cleared.
        btnReport.singleClick {
            bottle?.let {
                ArouterUtils.openConversation(Conversation(1, it.uid))
            }
        }

        btnBottleBack.forbidAccessibility()
        // With a bottle, the reply callback carries the bottle id and whether the bottle is a
        // coupon. Either way, clearBottle runs after the action callback, so the listener sees the
        // action first and the clear second.
        btnBottleBack.singleClick {
            if(hasBottle){
                bottle?.let {
                    listener?.onBottleReply(bid = it.id, isCoupon = it.type == PbBottle.BottleType.Coupon)
                }
            }else{
                listener?.onFindMore()
            }
            clearBottle()
        }

        btnAnswerNet.forbidAccessibility()
        // Coupons go to onCouponOpened and other bottle types go to onBottleOpened. An empty card
        // asks the listener to throw a bottle.
        btnAnswerNet.singleClick {
            if(hasBottle){
                bottle?.let {
                    if (it.type == PbBottle.BottleType.Coupon) {
                        listener?.onCouponOpened(it)
                    }else{
                        listener?.onBottleOpened(it)
                    }
                }
            }else{
                listener?.onThrowBottle()
            }
            clearBottle()
        }
    }

    // hasBottle is left unchanged here. A second click while it is still true finds bottle null,
    // so no action callback is sent, only another onBottleCleared(null).
    private fun clearBottle() {
        listener?.onBottleCleared(null)
        this.bottle = null
    }

    //空漂流瓶
    private fun setEmptyLayout(netNum:Int) {
        // netNum is formatted into the "more" button label. For example, 3 fills the
        // bottle_net_more placeholder with 3.
        hasBottle = false
        clearBottle()

        btnBottleBack.text = UiUtil.getString(R.string.drift_bottle_throw)
        btnAnswerNet.text = UiUtil.getFormattedString(R.string.bottle_net_more, netNum)

        imgHead.isVisible = false
        tvBottleOwner.isVisible = false
        clContent.isVisible = false
        tvBottleTitle.isVisible = false
        tvSubm.isVisible = false
        imgTag.isVisible = false
        btnTimes.isVisible = false
        btnReport.isVisible = false
        tvNoFind.isVisible = true
    }

    private fun setHaveBottleLayout(bottle: BottleGetEntity) {
        // The listener receives the bottle before it is stored, which mirrors the null
        // notification in clearBottle.
        listener?.onBottleCleared(bottle)
        this.bottle = bottle
        hasBottle = true

        btnBottleBack.text = UiUtil.getString(R.string.bottle_throw_back)
        btnAnswerNet.text = if(bottle.type == PbBottle.BottleType.Coupon){
            UiUtil.getString(R.string.coupon_look)
        }else{
            UiUtil.getString(R.string.reply)
        }
    }

    // Compared with Text, Audio also shows imgTag. Coupon also shows imgTag and tvSubm but hides
    // btnReport. Any other type leaves visibility as it was.
    private fun setLayoutShow(type: PbBottle.BottleType) {
        when (type) {
            PbBottle.BottleType.Text -> {
                imgHead.isVisible = true
                tvBottleOwner.isVisible = true
                clContent.isVisible = true
                tvBottleTitle.isVisible = true
                tvSubm.isVisible = false
                imgTag.isVisible = false
                btnTimes.isVisible = true
                btnReport.isVisible = true
                tvNoFind.isVisible = false
            }
            PbBottle.BottleType.Audio -> {
                imgHead.isVisible = true
                tvBottleOwner.isVisible = true
                clContent.isVisible = true
                tvBottleTitle.isVisible = true
                tvSubm.isVisible = false
                imgTag.isVisible = true
                btnTimes.isVisible = true
                btnReport.isVisible = true
                tvNoFind.isVisible = false
            }
            PbBottle.BottleType.Coupon -> {
                imgHead.isVisible = true
                tvBottleOwner.isVisible = true
                clContent.isVisible = true
                tvBottleTitle.isVisible = true
                tvSubm.isVisible = true
                imgTag.isVisible = true
                btnTimes.isVisible = true
                btnReport.isVisible = false
                tvNoFind.isVisible = false
            }
            else->{}
        }
    }

    fun bindBottle(bottle: BottleGetEntity?,netNum:Int) {
        if (bottle == null) {
            setEmptyLayout(netNum)
            return
        }
        // Visibility is set before the payload is checked. If the payload is missing,
        // setEmptyLayout runs afterwards and hides those views again.
        setLayoutShow(bottle.type)

        when (bottle.type) {
            PbBottle.BottleType.Text,
            PbBottle.BottleType.Audio -> {
                // Text and Audio bottles need the bottles payload. Without it, the empty layout is
                // shown instead.
                bottle.bottles?.let {
                    setHaveBottleLayout(bottle)
                    SimpleUtils.loadAvatar(context, it.avator, it.nickName, imgHead, bottle.uid)
                    tvBottleOwner.text = resources.getString(R.string.bottle_net_from, it.nickName)
                    btnTimes.text = resources.getString(
                        R.string.bottle_create_times,
                        TimeUtils.millis2String(bottle.createdAt, "yyyy-MM-dd HH:mm")
                    )
                    if (bottle.type == PbBottle.BottleType.Text) {
                        tvBottleTitle.text = it.content
                    } else {
                        // The audio length is followed by a closing mark, so 12 shows as 12”.
                        tvBottleTitle.text = "${it.audioTime}”"
                        imgTag.setImageResource(R.mipmap.icon_c_audio4)
                    }
                } ?: setEmptyLayout(netNum)
            }
            PbBottle.BottleType.Coupon -> {
                bottle.coupon?.let {
                    setHaveBottleLayout(bottle)
                    imgHead.setImageResource(R.mipmap.img_dri_note)
                    imgTag.setImageResource(R.mipmap.icon_mk_coul)
                    tvBottleOwner.text = resources.getString(R.string.message_type_coupons_)
                    tvBottleTitle.text = it.name
                    // A blank coupon description falls back to a generic hint string.
                    tvSubm.text = if(it.des.isNullOrBlank()) {
                        UiUtil.getString(R.string.bottle_coupon_tag_hint)
                    }else {
                        it.des
                    }
                    // Coupons show the current time rather than the bottle's createdAt.
                    btnTimes.text = resources.getString(R.string.bottle_create_times, TimeUtils.getNowString())
                } ?: setEmptyLayout(netNum)
            }
            else->setEmptyLayout(netNum)
        }
    }

    // Until a listener is set, every callback is skipped through the safe calls.
    fun setBottleHandleListener(handleListener: BottleHandleListener){
        listener = handleListener
    }
}
